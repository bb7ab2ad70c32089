/*
 * Turns one label image into printer commands for the CPCL, ESC, TSC or ZPL instruction set chosen
 * in a PrinterConfig. buildCommands scales the bitmap to the label size in dots and rotates it if
 * asked. It then hands the bitmap to the builder for that set, and each builder reads the same
 * config fields for speed, density, offsets, paper type, tear mode, beep and bitmap encoding. When
 * slicing is on and the image is taller than 720 rows, ESC, TSC and ZPL cut it into horizontal
 * strips with sliceBitmap; TSC and ZPL do this only on continuous paper.
 */
package com.prideza.sdk2;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.command.CpclCommand;
import com.prideza.sdk2.command.EscCommand;
import com.prideza.sdk2.command.TscCommand;
import com.prideza.sdk2.command.ZplCommand;
import com.prideza.sdk2.command.zpl.BitmapDataFormat;
import com.prideza.sdk2.command.zpl.LengthUnit;
import com.prideza.sdk2.model.Dpi;
import com.prideza.sdk2.model.PaperType;
import com.prideza.sdk2.model.PrintMode;
import com.prideza.sdk2.model.TearMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建标签指令
 */

public class PrintCommandBuilder {
    /**
     * slice bitmap
     * @param tempBitmap bitmap
     * @param bitmapSize the height of each slice
     * @return the list of slices
     */

    public static List<Bitmap> sliceBitmap(Bitmap tempBitmap,int bitmapSize){
        List<Bitmap> bitmaps = new ArrayList<>();
        int bitmapCount;
        // Strip count is height divided by bitmapSize, rounded up, e.g. 1000 rows at 144 give 6
        // full strips plus one, so 7; bitmapSize must be positive.
        if (tempBitmap.getHeight()%bitmapSize==0){
            bitmapCount = tempBitmap.getHeight()/bitmapSize;
        }else {
            bitmapCount = tempBitmap.getHeight()/bitmapSize+1;
        }
        for (int i=0;i<bitmapCount;i++){
            Bitmap bitmap;
            // The last strip takes whatever rows remain, e.g. 1000 - 144*6 = 136, or a full strip
            // when the height divides evenly.
            if (i==bitmapCount-1) {
                bitmap = Bitmap.createBitmap(tempBitmap, 0, bitmapSize*i, tempBitmap.getWidth(), tempBitmap.getHeight()-bitmapSize*i, null, false);
            }else {
                bitmap = Bitmap.createBitmap(tempBitmap, 0, bitmapSize*i, tempBitmap.getWidth(), bitmapSize, null, false);
            }
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    public static List<Command> buildCommands(PrinterConfig profile, Bitmap bitmap, int amount) {
        // Label size is converted to dots at 8 per unit for DPI_203 and 12 otherwise, e.g. a width
        // of 50 gives 400 or 600 dots.
        int targetWidth = profile.getDpi() == Dpi.DPI_203 ? profile.getLabelWidth()*8 : profile.getLabelWidth() * 12;
        int targetHeight = profile.getDpi() == Dpi.DPI_203 ? profile.getLabelHeight()*8 : profile.getLabelHeight() * 12;
        bitmap = BitmapUtils.resize(bitmap, targetWidth, targetHeight);
        // Rotation is in degrees; a 90 or 270 turn swaps width and height, and the builders below
        // take their sizes from the rotated bitmap.
        if (profile.getRotation() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(profile.getRotation());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // An instruction set with no case here returns this empty list.
        List<Command> commands = new ArrayList<>();
        switch (profile.getInstruction()) {
            case CPCL:
                commands = buildCpclCommands(profile, bitmap, amount);
                break;
            case ESC:
                commands = buildEscCommands(profile, bitmap, amount);
                break;
            case TSC:
                commands = buildTscCommands(profile, bitmap, amount);
                break;
            case ZPL:
                commands = buildZplCommands(profile, bitmap, amount);
                break;
        }
        return commands;
    }

    public static List<Command> buildCpclCommands(PrinterConfig profile, Bitmap bitmap, int amount) {
        List<Command> commands = new ArrayList<>();

        CpclCommand cpclCommand = new CpclCommand();
        // The header line carries the x offset, a 200 or 300 resolution pair, the image height in
        // dots and amount, so copies are requested here and a single command is returned whatever
        // amount is.
        cpclCommand.addCommand((profile.getDpi() == Dpi.DPI_203 ? "\r\n! " + profile
                .getxOffset() + " 200 200 " : "\r\n! " + profile.getxOffset() + " 300 300 ") + bitmap.getHeight() + " " + amount + "\r\n");
        cpclCommand.addPagewidth(bitmap.getWidth());
        // Speed is cast to int, dropping any fraction.
        cpclCommand.addCommand("SPEED " + (int) profile.getSpeed() + "\r\n");

        if (profile.isBeep()) {
            cpclCommand.addBeep(100);
        }
        cpclCommand.addJustification(CpclCommand.ALIGNMENT.CENTER);
        cpclCommand.addBitmap(0, 0, bitmap, profile.isCompressBitmap(), profile.isBitmapShake());
        cpclCommand.addPrint();
        commands.add(cpclCommand);

        return commands;
    }

    public static List<Command> buildEscCommands(PrinterConfig profile, Bitmap bitmap, int amount) {
        List<Command> commands = new ArrayList<>();
        EscCommand escCommand = new EscCommand();
        escCommand.addInitializePrinter();
        escCommand.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        // Continuous paper gets a leading line feed and black-line paper a two-byte control
        // sequence; other paper types add nothing here.
        if (profile.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS) {
            escCommand.addPrintAndLineFeed();
        } else if (profile.getPaperType() == PaperType.PAPER_TYPE_BLACK_LINE) {
            escCommand.addCommand(new byte[]{0x1D, 0x0C});
        }
        // Images up to 720 rows, or any image when slicing is off, go out as one bitmap; taller
        // ones are sent as consecutive 100-row strips in the same command.
        if (!profile.isSlice() || bitmap.getHeight()<=720) {
            escCommand.addBitmap(bitmap, bitmap.getWidth(), profile.isBitmapShake());
        }else {
            List<Bitmap> bitmaps = sliceBitmap(bitmap,100);
            for (Bitmap b : bitmaps) {
                escCommand.addBitmap(b,b.getWidth(), profile.isBitmapShake());
            }
        }
        // Only CUT adds a cut; other tear modes add nothing here.
        if (profile.getTearMode() == TearMode.CUT) {
            escCommand.addCutAndFeedPaper((byte) 0x00);
        }

        if (profile.isBeep()) {
            escCommand.addSound((byte) 50, (byte) 10);
        }

        // The same command object is added amount times, so the list holds repeated references,
        // and an amount of zero or less yields an empty list.
        for (int i = 0; i < amount; i++) {
            commands.add(escCommand);
        }

        return commands;
    }

    public static List<Command> buildTscCommands(PrinterConfig profile, Bitmap bitmap, int amount) {
        List<Command> commands = new ArrayList<>();

        // The compression choice applies to every bitmap in both paths below.
        TscCommand.BITMAP_MODE bitmapMode = profile.isCompressBitmap() ? TscCommand.BITMAP_MODE
                .OVERWRITE_COMPRESS : TscCommand.BITMAP_MODE.OVERWRITE;

        // One command holds the whole label unless slicing is on, the image is over 720 rows and
        // the paper is continuous; the else branch prints 144-row strips as separate labels.
        if (!profile.isSlice()|| bitmap.getHeight()<=720||profile.getPaperType()!=PaperType.PAPER_TYPE_CONTINUOUS) {
            TscCommand tscCommand = new TscCommand();
            // Label size goes back from dots to the config's units by integer division, e.g. 405
            // dots at DPI_203 give 50.
            int labelWidth = profile.getDpi() == Dpi.DPI_203 ? bitmap.getWidth()/8 : bitmap.getWidth()/12;
            int labelHeight = profile.getDpi() == Dpi.DPI_203 ? bitmap.getHeight()/8 : bitmap.getHeight()/12;
            tscCommand.addSize(labelWidth,labelHeight);
            tscCommand.addCls();
            if (profile.isBeep()) {
                tscCommand.addSound(50, 10);
            }
            tscCommand.addCommand("DENSITY " + profile.getDensity() + "\r\n");
            tscCommand.addCommand("SPEED " + profile.getSpeed() + "\r\n");

            // Continuous paper gets a zero gap, interval paper the configured gap, and every other
            // type a BLINE line with the black-line height.
            if (profile.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS) {
                tscCommand.addGap(0);
            } else if (profile.getPaperType() == PaperType.PAPER_TYPE_INTERVAL) {
                tscCommand.addGap(profile.getGap());
            } else {
                tscCommand.addCommand("BLINE " + profile.getBlackLineHeight() + " mm,0 mm\r\n");
            }

            tscCommand.addReference(profile.getxOffset(), profile.getyOffset());

            // Each listed tear mode sets all three of tear, peel and cutter explicitly; a mode not
            // listed sets none of them.
            switch (profile.getTearMode()) {
                case TEAR:
                    tscCommand.addCommand("SET TEAR ON\r\n");
                    tscCommand.addCommand("SET PEEL OFF\r\n");
                    tscCommand.addCommand("SET CUTTER OFF\r\n");
                    break;
                case PEEL:
                    tscCommand.addCommand("SET TEAR OFF\r\n");
                    tscCommand.addCommand("SET PEEL ON\r\n");
                    tscCommand.addCommand("SET CUTTER OFF\r\n");
                    break;
                case CUT:
                    tscCommand.addCommand("SET TEAR OFF\r\n");
                    tscCommand.addCommand("SET PEEL OFF\r\n");
                    tscCommand.addCommand("SET CUTTER 1\r\n");
                    break;
                case CUT_END:
                    tscCommand.addCommand("SET TEAR OFF\r\n");
                    tscCommand.addCommand("SET PEEL OFF\r\n");
                    tscCommand.addCommand("SET CUTTER BATCH\r\n");
                    break;
            }
            tscCommand.addBitmap(0, 0, bitmap, bitmap.getWidth(), bitmapMode, profile.isBitmapShake());
            // Copies are requested here with amount, so one command serves all copies.
            tscCommand.addPrint(amount);
            commands.add(tscCommand);
        }else {
            // At least 6 strips result, since the height is over 720 and 720/144 = 5, so the first
            // and last strips are always distinct.
            List<Bitmap> bitmaps = sliceBitmap(bitmap,144);
            // The first strip carries the page setup (gap, density, offset, speed) and turns tear,
            // peel and cutter off; only the last strip applies the configured tear mode.
            Bitmap bitmap0 = bitmaps.get(0);
            TscCommand tscCommand0 = new TscCommand();
            int labelWidth0 = profile.getDpi() == Dpi.DPI_203 ? bitmap0.getWidth()/8 : bitmap0.getWidth()/12;
            int labelHeight0 = profile.getDpi() == Dpi.DPI_203 ? bitmap0.getHeight()/8 : bitmap0.getHeight()/12;
            tscCommand0.addSize(labelWidth0,labelHeight0);
            tscCommand0.addCls();
            if (profile.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS) {
                tscCommand0.addGap(0);
            } else if (profile.getPaperType() == PaperType.PAPER_TYPE_INTERVAL) {
                tscCommand0.addGap(profile.getGap());
            } else {
                tscCommand0.addBlineGap(profile.getBlackLineHeight());
            }
            tscCommand0.addCommand("DENSITY " + profile.getDensity() + "\r\n");
            tscCommand0.addReference(profile.getxOffset(), profile.getyOffset());
            tscCommand0.addCommand("SET CUTTER OFF\r\n");
            tscCommand0.addCommand("SET TEAR OFF\r\n");
            tscCommand0.addCommand("SET PEEL OFF\r\n");
            tscCommand0.addCommand("SPEED " + profile.getSpeed() + "\r\n");
            tscCommand0.addBitmap(0, 0, bitmap0, bitmap0.getWidth(), bitmapMode, profile.isBitmapShake());
            // Each strip is printed once as its own label.
            tscCommand0.addPrint(1);
            commands.add(tscCommand0);
            // The strip is recycled right after it is added, so nothing may touch it afterwards;
            // the middle and last strips follow the same pattern.
            bitmap0.recycle();

            for (int i=0;i<bitmaps.size();i++){
                // Only the middle strips are handled here; index 0 was sent above and the last one
                // follows.
                if(i != 0 && i != bitmaps.size()-1) {
                    Bitmap bitmap1 = bitmaps.get(i);
                    TscCommand tscCommand1 = new TscCommand();
                    int labelWidth1 = profile.getDpi() == Dpi.DPI_203 ? bitmap1.getWidth()/8 : bitmap1.getWidth()/12;
                    int labelHeight1 = profile.getDpi() == Dpi.DPI_203 ? bitmap1.getHeight()/8 : bitmap1.getHeight()/12;
                    tscCommand1.addSize(labelWidth1, labelHeight1);
                    tscCommand1.addCls();
                    // Middle and last strips keep the x offset but use a y of 0, so only the first
                    // strip carries the configured y offset.
                    tscCommand1.addReference(profile.getxOffset(), 0);
                    tscCommand1.addBitmap(0, 0, bitmap1, bitmap1.getWidth(), bitmapMode, profile.isBitmapShake());
                    tscCommand1.addPrint(1);
                    commands.add(tscCommand1);
                    bitmap1.recycle();
                }
            }

            Bitmap bitmap2 = bitmaps.get(bitmaps.size()-1);
            TscCommand tscCommand2 = new TscCommand();
            int labelWidth2 = profile.getDpi() == Dpi.DPI_203 ? bitmap2.getWidth()/8 : bitmap2.getWidth()/12;
            int labelHeight2 = profile.getDpi() == Dpi.DPI_203 ? bitmap2.getHeight()/8 : bitmap2.getHeight()/12;
            tscCommand2.addSize(labelWidth2,labelHeight2);
            tscCommand2.addCls();
            tscCommand2.addReference(profile.getxOffset(), 0);

            // The last strip applies the configured tear mode, with the same settings as the
            // single-command path.
            switch (profile.getTearMode()) {
                case TEAR:
                    tscCommand2.addCommand("SET TEAR ON\r\n");
                    tscCommand2.addCommand("SET PEEL OFF\r\n");
                    tscCommand2.addCommand("SET CUTTER OFF\r\n");
                    break;
                case PEEL:
                    tscCommand2.addCommand("SET TEAR OFF\r\n");
                    tscCommand2.addCommand("SET PEEL ON\r\n");
                    tscCommand2.addCommand("SET CUTTER OFF\r\n");
                    break;
                case CUT:
                    tscCommand2.addCommand("SET TEAR OFF\r\n");
                    tscCommand2.addCommand("SET PEEL OFF\r\n");
                    tscCommand2.addCommand("SET CUTTER 1\r\n");
                    break;
                case CUT_END:
                    tscCommand2.addCommand("SET TEAR OFF\r\n");
                    tscCommand2.addCommand("SET PEEL OFF\r\n");
                    tscCommand2.addCommand("SET CUTTER BATCH\r\n");
                    break;
            }
            tscCommand2.addBitmap(0, 0, bitmap2, bitmap2.getWidth(), bitmapMode, profile.isBitmapShake());
            tscCommand2.addPrint(1);
            commands.add(tscCommand2);
            bitmap2.recycle();
        }
        return commands;
    }

    public static List<Command> buildZplCommands(PrinterConfig profile, Bitmap bitmap, int amount) {
        List<Command> commands = new ArrayList<>();

        // The header holds the page setup and is sent as its own command before the body.
        ZplCommand header = new ZplCommand();

        /* 准备一段打印前的指令*/
        header.setCommandFormatDelimiter(',')
                .setCleanUpAfterPrint(true)
                .setCodeValidation(false)
                .setDefaultFont('0', 30, 40)
                .setHorizontalMirror(false)
                .setVerticalReverse(false)
                .setGlobalLengthUnit(LengthUnit.DOT)
                .setSize(bitmap.getWidth(), bitmap.getHeight())
                .setDensity(profile.getDensity())
                .setOffset(profile.getxOffset(), profile.getyOffset())
                .setSpeed((int) profile.getSpeed());

        // Any print mode other than DIRECT_THERMAL maps to THERMAL_TRANSFER.
        com.prideza.sdk2.command.zpl.PrintMode mode = profile.getPrintMode() == PrintMode.DIRECT_THERMAL ?
                com.prideza.sdk2.command.zpl.PrintMode.DIRECT_THERMAL : com.prideza.sdk2.command.zpl.PrintMode.THERMAL_TRANSFER;
        header.setPrintMode(mode);

        // Tear mode is switched on only for TEAR, which also sets a tear offset of 20; every other
        // mode turns it off.
        boolean enableTearMode = profile.getTearMode() == TearMode.TEAR;
        header.setTearMode(enableTearMode);
        if (profile.getTearMode() == TearMode.TEAR) {
            header.setTearOffset(20);
        }
        // Paper type maps to the ZPL type with its gap or black-line height; black-line paper also
        // feeds to the line after printing, and any unlisted type falls back to AUTO.
        if (profile.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS) {
            header.setPaperType(com.prideza.sdk2.command.zpl.PaperType.CONTINUOUS, 0);
        } else if (profile.getPaperType() == PaperType.PAPER_TYPE_INTERVAL) {
            header.setPaperType(com.prideza.sdk2.command.zpl.PaperType.GAP, profile.getGap());
        } else if (profile.getPaperType() == PaperType.PAPER_TYPE_BLACK_LINE) {
            header.setPaperType(com.prideza.sdk2.command.zpl.PaperType.BLACKLINE, profile.getBlackLineHeight());
            header.setFeedToBlackLineAfterPrint();
        } else {
            header.setPaperType(com.prideza.sdk2.command.zpl.PaperType.AUTO, 0);
        }

        commands.add(header);

        // Unlike TSC, the strips all go into one body on one label, each placed below the previous
        // one.
        if (profile.isSlice()&&bitmap.getHeight()>720&&profile.getPaperType()==PaperType.PAPER_TYPE_CONTINUOUS) {

            List<Bitmap> bitmaps = sliceBitmap(bitmap,144);
            ZplCommand body = new ZplCommand();
            body.moveTo(0, 0);
            // moveY accumulates strip heights, so strips start at 0, 144, 288 and so on,
            // rebuilding the original image.
            int moveY = 0;
            for (int i=0;i<bitmaps.size();i++){
                Bitmap tempBitmap = bitmaps.get(i);
                body.moveTo(0,moveY);
                moveY = moveY + tempBitmap.getHeight();
                body.addBitmap(tempBitmap,
                        profile.isCompressBitmap() ?
                                BitmapDataFormat.COMPRESS :
                                BitmapDataFormat.ASCII,
                        profile.isBitmapShake()
                );
                // Each strip is recycled right after being added to the body.
                tempBitmap.recycle();
            }
            // The print count is set once on the body, so the copies cover the whole reassembled
            // image.
            body.setPrintCount(amount);
            commands.add(body);

        }else {
            /* 组合BODY的指令*/
            ZplCommand body = new ZplCommand();
            body.moveTo(0, 0);
            body.addBitmap(bitmap,
                    profile.isCompressBitmap() ?
                            BitmapDataFormat.COMPRESS :
                            BitmapDataFormat.ASCII,
                    profile.isBitmapShake()
            );
            body.setPrintCount(amount);
            commands.add(body);
        }

        return commands;
    }
}
