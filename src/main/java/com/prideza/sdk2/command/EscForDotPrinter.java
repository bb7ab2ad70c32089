package com.prideza.sdk2.command;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.prideza.jzint.JzInt;
import com.prideza.jzint.JzintSymbol;
import com.prideza.sdk2.BitmapUtils;

/**
 * 针打打印机专用的ESC命令
 */
public class EscForDotPrinter extends Esc {
    /**
     * This command is used to set whether the printer recovers from an error.
     */
    @Override
    public void setRestoreOnError(boolean set) {
        // Only the third byte differs between the two branches: 0 when recovery is requested, 2
        // otherwise; both emit the same three-byte sequence starting 0x10 0x05.
        if (set) {
            buffer.append(new byte[]{0x10, 0x05, 0});
        } else {
            buffer.append(new byte[]{0x10, 0x05, 2});
        }
    }

    /**
     * Renders the QR code locally through zint into a bitmap and sends it as a bit image, so the
     * printer never receives a native QR command.
     */
    public void addQrcode(int width, int height, String data) {
        JzintSymbol symbol = new JzintSymbol();
        symbol.width = width;
        symbol.height = height;
        // Scale grows with the requested width so larger targets are rendered at higher resolution
        // before resizing; e.g. width 210 gives 2 + 210/42 = 7.0.
        symbol.scale = 2 + ((float) width / 42f);
        symbol.input_mode = JzintSymbol.DATA_MODE;
        symbol.symbology = JzintSymbol.BARCODE_QRCODE;
        Bitmap qrbitmap = JzInt.create(symbol, data, Typeface.DEFAULT, true, true, 0, 1);
        // The rendered bitmap is then resized to exactly width x height, so the scale above only
        // affects rendering detail, not the final size.
        qrbitmap = BitmapUtils.resizeWithMode(qrbitmap, width, height, true);
        addBitmap(qrbitmap, false);
    }

    /**
     * Renders a one-dimensional barcode through zint and prints it as a bitmap; unlike addQrcode,
     * the result is not resized to width x height.
     */
    public void addBarcode(int barcodeType, int width, int height, boolean showHRChar, int fontsize, String dataStr) {
        JzintSymbol symbol = new JzintSymbol();
        symbol.width = width;
        symbol.height = height;
        symbol.show_hrt = showHRChar ? 1 : 0;
        symbol.fontsize = fontsize;
        symbol.input_mode = JzintSymbol.DATA_MODE;
        // Map the ESC barcode type to a zint symbology; any other type uses Code 128
        int barcodeTypeZint = JzintSymbol.BARCODE_CODE128;
        switch (barcodeType) {
            case Esc.BARCODE_UPC_A:
                barcodeTypeZint = JzintSymbol.BARCODE_UPCA;
                break;
            case Esc.BARCODE_UPC_E:
                barcodeTypeZint = JzintSymbol.BARCODE_UPCE;
                break;
            case Esc.BARCODE_EAN13:
                barcodeTypeZint = JzintSymbol.BARCODE_EANX;
                break;
            case Esc.BARCODE_EAN8:
                barcodeTypeZint = JzintSymbol.BARCODE_EANX;
                break;
            case Esc.BARCODE_CODE39:
                barcodeTypeZint = JzintSymbol.BARCODE_CODE39;
                break;
            case Esc.BARCODE_ITF:
                barcodeTypeZint = JzintSymbol.BARCODE_ITF14;
                break;
            case Esc.BARCODE_CODABAR:
                barcodeTypeZint = JzintSymbol.BARCODE_CODABAR;
                break;
            case Esc.BARCODE_CODE93:
                barcodeTypeZint = JzintSymbol.BARCODE_CODE93;
                break;
        }
        symbol.symbology = barcodeTypeZint;

        // The sixth argument is 2 when human-readable text is shown and 0 otherwise, so it follows
        // showHRChar.
        Bitmap barcodeBitmap = JzInt.create(symbol, dataStr, Typeface.DEFAULT, true, true, showHRChar ? 2 : 0, 1);
        addBitmap(barcodeBitmap, false);
    }

    /**
     * This command is used to print the image stored in the flash area (nv bitmaps),
     * and if the data stored in the area has been exceeded, the printer will print meaningless data.
     *
     * @param flashImageIndex flash存储的图片索引
     * @deprecated
     */
    @Override
    @Deprecated
    public void addBitmapFromFlash(int flashImageIndex, boolean bDithering, boolean bUserThreshold) {
        super.addBitmapFromFlash(flashImageIndex, bDithering, bUserThreshold);
    }

    /**
     * This command is used to print the image stored in the memory.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void addBitmapFromMemory(boolean bDithering, boolean bUserThreshold) {
        super.addBitmapFromMemory(bDithering, bUserThreshold);
    }

    /**
     * Using Bit-Image Mode to Print Bitmap.
     */
    @Override
    public void addBitmap(Bitmap bitmap, boolean bisClusteredAlgorithm) {
        // Always forwards mode 0, so callers of the two-argument form cannot select another
        // bit-image mode.
        super.addBitmap(bitmap, bisClusteredAlgorithm, 0);
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public void addBitmap(Bitmap bitmap, boolean bisClusteredAlgorithm, int mode) {
        super.addBitmap(bitmap, bisClusteredAlgorithm, mode);
    }

    /**
     * This command is used to store QR code data in the memory.
     * The data stored in the memory area will be removed after the printer is shut down.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setQrcodeToMemory(String qrcodeToMemory) {
        super.setQrcodeToMemory(qrcodeToMemory);
    }

    /**
     * This command is used to print the QR code contained in the memory,
     * and printing meaningless data if the QR code is not saved in the memory
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void addQrcodeFromMemory() {
        super.addQrcodeFromMemory();
    }

    /**
     * This command is used to reverse the printing color of printing data.
     * After the printer is powered off, the printing color will return to normal printing.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setReverseColor(boolean b) {
        super.setReverseColor(b);
    }

    /**
     * This command is used to print the one-dimensional bar code.
     *
     * @param dataString 条码的数据
     * @deprecated
     */
    @Override
    @Deprecated
    public void addBarcode(int type, String dataString) {
        super.addBarcode(type, dataString);
    }

    /**
     * This command is used to set the bar code height.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setBarcodeHeight(int height) {
        super.setBarcodeHeight(height);
    }

    /**
     * This command is used to set bar code human readable text font.
     * The font is for HRI (Human Readable Interpretation) characters.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setBarcodeHumanReadTextFont(int fontType) {
        super.setBarcodeHumanReadTextFont(fontType);
    }

    /**
     * This command is used to set the position of Human Readable Interpretation (HRI) characters
     * when printing a barcode.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setBarcodeHumanReadTextLocation(int textPosition) {
        super.setBarcodeHumanReadTextLocation(textPosition);
    }

    /**
     * This command is used to set the 1-dimensional barcode module width.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setBarcodeModuleWidth(int width) {
        super.setBarcodeModuleWidth(width);
    }

    /**
     * This command is used to set the QR code's module size.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setQrcodeModuleSize(int size) {
        super.setQrcodeModuleSize(size);
    }

    /**
     * This command is used to set the error correction level of the QR code.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setQrcodeErrorLevel(int errorLevel) {
        super.setQrcodeErrorLevel(errorLevel);
    }

    /**
     * This command is used to prints the data in the print buffer,
     * and the printer returns to the state of receiving printing data on the spot
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void printAndKeepInPageMode() {
        super.printAndKeepInPageMode();
    }

    /**
     * This command is used to prints the data in the page area once as a whole,
     * and returns to receiving the state of printing data in the spot,
     * but clears the printing buffer before using this command.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void printAndExitPageMode() {
        super.printAndExitPageMode();
    }

    /**
     * This command is used to delete all the characters in the current printing buffer when the printer is in page mode.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setClearPageModeBuffer() {
        super.setClearPageModeBuffer();
    }

    /**
     * This command is used to make the printer enter page mode
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setEnterPageMode() {
        super.setEnterPageMode();
    }

    /**
     * This command is used to set the reference point of the print area and the position of the print area in page mode.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setPrintAreaInPageMode(int x, int y, int width, int length) {
        super.setPrintAreaInPageMode(x, y, width, length);
    }

    /**
     * This command is used to move the current position of print to the left of the print area
     * after the horizontal offset,
     * but does not change the position of the vertical direction.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void moveCursorRelativeTo(int offset) {
        super.moveCursorRelativeTo(offset);
    }

    /**
     * This command is used to move the current print position to the left of the print area
     * after the horizontal offset, but does not change the vertical position.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void moveCursorTo(int position) {
        super.moveCursorTo(position);
    }

    /**
     * This command is used to obtain the printer's brand.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void getPrinterBrand() {
        super.getPrinterBrand();
    }

    /**
     * This command is used to obtain the printer's model.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void getPrinterModel() {
        super.getPrinterModel();
    }

    /**
     * This command is used to obtain the printer status.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void getPrinterStatus() {
        super.getPrinterStatus();
    }

    /**
     * This command is used to set the 90-degree rotation of the print content.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setRotation90(boolean b) {
        super.setRotation90(b);
    }

    /**
     * This command is used to enable and disable a printer.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setPrintEnable(boolean b) {
        super.setPrintEnable(b);
    }

    /**
     * This command is used to set the printer to buzzer and LED lights at each print time.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setBeepAndLedLightOnPrint(int buzzerNum, int onTime, int offTime) {
        super.setBeepAndLedLightOnPrint(buzzerNum, onTime, offTime);
    }

    /**
     * This command is used to set the width of the printable area
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setPrintableWidth(int width) {
        super.setPrintableWidth(width);
    }

    /**
     * This command is used to set the left margin of the printable area.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setMarginLeft(int marginLeft) {
        super.setMarginLeft(marginLeft);
    }

    /**
     * This command is used to set the horizontal and vertical motion unit.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setMotionUnit(int xmu, int ymu) {
        super.setMotionUnit(xmu, ymu);
    }

    /**
     * This command is used to set the horizontal and vertical scaling of characters.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setTextMultiply(int widthMulti, int heightMulti) {
        super.setTextMultiply(widthMulti, heightMulti);
    }

    /**
     * This command is used to open the cash box out of print and real time sending.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setOpenCashDrawerRT(int pin, int ontime, int offtime) {
        super.setOpenCashDrawerRT(pin, ontime, offtime);
    }

    /**
     * This command is used to store pictures to flash.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setBitmapToFlash(boolean overlay, Bitmap... bitmaps) {
        super.setBitmapToFlash(overlay, bitmaps);
    }

    /**
     * This command is used to store pictures in memory,
     * and the pictures data in the memory area will be removed after the printer is shut down.
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public void setBitmapToMemory(Bitmap bmp, boolean over_write) {
        super.setBitmapToMemory(bmp, over_write);
    }
}
