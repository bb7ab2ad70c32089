/*
 * Static helpers for a barcode decoder SDK on Android, in three groups. License helpers find,
 * rename and copy LicenseFile.v2c in the app's external files directory, read it as text, and turn
 * license bit masks into sets of symbologies or performance features, writing or restoring each
 * symbology's stored settings along the way. Configuration strings go from configurationCodeParser
 * through splitHashFields and applyConfigLine to the string or integer appliers, which store
 * values in preferences and pass them to the decoder through CortexDecoderLibrary.CRD_Set. Image
 * helpers convert NV21, RGB and bitmap frames, rotate them for portrait screens, swap axes for 90
 * or 270 degree cameras, pick preview sizes and save files.
 */
package com.quasavex.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.quasavex.camera.CameraWrapper;
import com.quasavex.camera.Resolution;
import com.quasavex.decoder.CortexDecoderLibrary;
import com.quasavex.internal.Debug;
import com.quasavex.licensing.LicenseStatusCode;
import com.quasavex.symbology.Symbologies;
import com.quasavex.symbology.SymbologyType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Every member is static and there are no instance fields, so the class is used only through its
 * static methods. Deprecation warnings are suppressed for the whole class because it calls
 * android.hardware.Camera, Display.getWidth/getHeight and Environment.getExternalStorageDirectory.
 */
@SuppressWarnings({"deprecation"})
public class Utilities {
    // The tag is the decoder library's simple class name rather than this class's, so log lines
    // from these helpers are filed under the same tag as the decoder's own messages.
    private static final String TAG = CortexDecoderLibrary.class.getSimpleName();

    // Resolved once, when the class loads. It is used only to build licenseFile, so changing
    // storage roots later at runtime has no effect on that path.
    private static final File externalStorageDir = Environment.getExternalStorageDirectory();
    // Built by string concatenation of the storage root's path with "/LicenseFile.v2c". This is
    // the source that copyLicenseToStorage reads. It is a different file from the same-named copy
    // in the app's external files directory, which the rename, exists and read methods use.
    private static final File licenseFile = new File(externalStorageDir + "/LicenseFile.v2c");

    // Public, mutable and shared by every caller, starting at 0. Inside convertArrayToByteBuffer a
    // parameter with the same name shadows it, so that method reads its argument and not this
    // field.
    public static int nonce = 0;

    // Native pixel format conversions.
    public static native void RGB32To8bitGrayscale(int[] rgbInt, byte[] luminance);
    // The body lives in a native library that must already be loaded, or the first call throws
    // UnsatisfiedLinkError. It takes the same two arrays as the declaration above, with the
    // conversion direction named the other way.
    public static native void RGB32From8bitGrayscale(int[] rgbInt, byte[] luminance);
    // Used by reallyFastGetBitmap, which passes an int array of width*height entries. The yuv
    // array is expected to hold a full NV21 frame at those dimensions.
    public static native void NV21ToRGB32(byte[] yuv, int[] rgb, int width, int height);
    // It takes a single array and returns nothing, so any conversion it makes is written back into
    // that same array.
    public static native void RGB32ToGrayscale(int[] rgb);

    // The mask 1<<bitNum picks one bit, counting from the least significant bit as 0. For example,
    // num 5 (binary 101) gives true for bitNum 0 and 2 and false for bitNum 1. Java takes shift
    // counts mod 32, so bitNum 32 would test bit 0 again.
    private static boolean isBitSet(int num, int bitNum) {
        return (num & 1<<bitNum) != 0;
    }

    // Drops the first 4 and the last 2 characters, then returns the text between each pair of
    // consecutive unquoted '#' characters. Anything before the first '#' and after the last one is
    // discarded, and fewer than two '#' gives an empty array. Example: "XXXX#101 1 1#102 0 1#YY"
    // trims to "#101 1 1#102 0 1#", with '#' at 0, 8 and 16, giving "101 1 1" and "102 0 1". Input
    // shorter than 6 characters throws StringIndexOutOfBoundsException, which
    // configurationCodeParser guards against.
    private static String[] splitHashFields(final String _license) {
        // Remove the start value and end value of license.
        String license = _license.substring(4, _license.length()-2);

        // char separator '#' and find all unquoted indices.
        List<Integer> indices = findUnquotedIndices(license, '#');
        List<String> fields = new ArrayList<>();
        // create list of license string depending on index value of '#'
        for (int loop = 0; loop < indices.size()-1; loop++) {
            // The start is index+1 and the end index is exclusive, so neither delimiter is kept.
            // Two adjacent '#' characters produce an empty field, which the caller skips.
            fields.add(license.substring(indices.get(loop)+1, indices.get(loop+1)));
        }
        return fields.toArray(new String[0]);
    }

    // Applies the same 4-and-2 character trim as splitHashFields, then removes every "CDSDKLIC"
    // and every double quote, anywhere in the text. Spaces survive, so a trimmed `"CDSDKLIC"
    // "xyz"` becomes " xyz" with a leading space.
    private static String stripLicenseWrapper(final String _license) {
        // Remove the start value and end value of license.
        String license = _license.substring(4, _license.length()-2);
        // Remove CDSDKLIC text string from license.
        license = license.replace("CDSDKLIC", "");
        // replaceAll takes a regular expression, but a double quote has no special meaning in one,
        // so every quote is removed literally.
        license = license.replaceAll("\"", "");
        return  license;
    }

    // Splits only when there are exactly two unquoted spaces, returning three parts. Quotes are
    // kept inside a part: `805 "a b" 1` has unquoted spaces at 3 and 9, giving "805", `"a b"` and
    // "1". Any other count of unquoted spaces returns an empty array, and applyConfigLine then
    // ignores the line because it needs exactly three parts.
    private static String[] splitSpaceFields(final String _license) {
        // char separator ' ' and find all unquoted indices.
        List<Integer> indices = findUnquotedIndices(_license, ' ');
        List<String> fields = new ArrayList<>();
        // create list of license string depending on index value of ' '
        if (indices.size() == 2) {
            fields.add(_license.substring(0, indices.get(0)));
            fields.add(_license.substring(indices.get(0)+1, indices.get(1)));
            // The third part runs to the end of the string, so trailing text after the flag,
            // including further quoted spaces, stays attached to it.
            fields.add(_license.substring(indices.get(1)+1));
        }
        return fields.toArray(new String[0]);
    }

    // A single pass flips the quoted state at each double quote and records the target character
    // only while outside quotes, so the returned indices are in ascending order. With an
    // unbalanced quote, everything after the last opening quote counts as quoted and contributes
    // no indices. Example: for `a "b c" d` and ' ', the indices are 1 and 7. The space at 4 is
    // inside quotes and is skipped.
    private static List<Integer> findUnquotedIndices(final String string, final char character){
        boolean quoted = false;
        char[] array = string.toCharArray();
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < array.length; i++){
            if (array[i] == '"') {
                if (quoted == true) { quoted = false; }
                else { quoted = true; }
            }
            if (array[i] == character && quoted == false) { indices.add(i); }
        }
        return indices;
    }

    // Reads the whole file into a newly allocated direct buffer sized from the channel, then
    // rewinds it to position 0 for the reader. If opening or sizing fails, the buffer passed in is
    // returned unchanged. If the read itself fails, the new, partly filled buffer is returned. A
    // file larger than Integer.MAX_VALUE bytes casts to a wrong or negative size, and
    // allocateDirect then throws IllegalArgumentException, which this catch does not handle.
    public static ByteBuffer readRawByteBufferFile(String filename, ByteBuffer buf){
        Debug.debug(TAG,"readRawByteBufferFile(" + filename + ")");
        FileChannel channel;
        try {
            channel = new FileInputStream(filename).getChannel();
            buf = ByteBuffer.allocateDirect((int)channel.size());
            channel.read(buf);
            buf.rewind();
            Debug.debug(TAG, "readRawByteBufferFile(" + filename + ") completed.");
        } catch (IOException e) {
            Log.e(TAG, "Could not read raw bytes: ", e);
        }
        return buf;
    }
    // Writes the buffer from position 0 up to its limit into the CortexDecoder folder under the
    // app's external files directory. The prefix is used as the whole file name, with no extension
    // added. If getExternalFilesDir returns null, File treats the child as a path relative to the
    // working directory.
    public static void saveRawByteBuffer(Context context, String prefix, ByteBuffer buf){
        Debug.debug(TAG,"saveRawByteBuffer(" + prefix + ")");
        // Rewinding before the write makes the whole buffer go out, not just the part after a
        // position left by an earlier reader. The rewind after the write returns the position to 0
        // for the caller.
        buf.rewind();
        File mediaDir = context.getExternalFilesDir(null);
        File dirCDK = new File(mediaDir, "CortexDecoder");
        if (!dirCDK.exists()){
            dirCDK.mkdirs();
        }
        File file = new File(dirCDK, prefix);

        FileChannel channel;
        try {
            // Opening a FileOutputStream truncates any existing file with this name, so a repeated
            // prefix replaces the earlier dump.
            channel = new FileOutputStream(file).getChannel();
            channel.write(buf);
            channel.close();
            buf.rewind();
            Debug.debug(TAG,"saveRawByteBuffer(" + prefix + ") completed.");
        } catch (IOException e) {
            Log.e(TAG, "Could not write raw bytes: ", e);
        }
    }
    // Shared by saveJpeg and savePng. JPEG gets the "jpg" extension and any other format gets
    // "png", so a WEBP format would still be named .png. Example: prefix "frame1" with JPEG is
    // written to CortexDecoder/frame1.jpg and then handed to the media scanner.
    private static void saveBitmap2(Context context, String prefix, Bitmap bitmap, Bitmap.CompressFormat format) {
        Debug.debug(TAG,"saveBitmap(" + prefix + ")");

        String extension;
        if (format == Bitmap.CompressFormat.JPEG) {
            extension = "jpg";
        } else {
            extension = "png";
        }

        File mediaDir = context.getExternalFilesDir(null);

        // mkdirs creates missing parent folders too. Its result is not checked, so a failure shows
        // up only when the output stream cannot be opened.
        File dirCDK = new File(mediaDir, "CortexDecoder");
        if (!dirCDK.exists()){
            dirCDK.mkdirs();
        }

        File file = new File(dirCDK, String.format("%s.%s", prefix, extension));
        Log.i(TAG, "Saving image \"" + file + "\"");
        try {

            // createNewFile returns false when the file already exists. The stream opened next
            // truncates and overwrites it either way.
            file.createNewFile();

            FileOutputStream fostream = new FileOutputStream(file);
            // The quality of 80 applies to JPEG. PNG is lossless, so the number has no effect on
            // the .png output.
            bitmap.compress(format, 80, fostream);
            fostream.close();

            // Now scan it so it can show up in the media
            scanMediaFile(context, file);

            Debug.debug(TAG,"saveBitmap(" + prefix + ") done");
        } catch (IOException e) {
            Log.e(TAG, "Could not write jpeg: ", e);
        }
    }

    // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the file's URI so the media index picks up
    // the new image. sendBroadcast returns at once, so the file may not be listed yet when this
    // method returns.
    private static void scanMediaFile(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    // Maps codes 0 and 0x41 to valid and 2 to expired. Every other value, negatives included,
    // falls to the default and maps to invalid. The initial assignment never survives, because
    // each branch of the switch overwrites it.
    public static LicenseStatusCode convertLicenseResponseCodeToLicenseStatusCode(int responseCode) {
        LicenseStatusCode licenseStatusCode = LicenseStatusCode.LicenseStatus_LicenseValid;

        Log.d(TAG, "responseCode="+responseCode);

        switch(responseCode) {
            case 0:
                licenseStatusCode = LicenseStatusCode.LicenseStatus_LicenseValid;
                break;

            case 2:
                licenseStatusCode = LicenseStatusCode.LicenseStatus_LicenseExpired;
                break;

            case 0x41:
                licenseStatusCode = LicenseStatusCode.LicenseStatus_LicenseValid;
                break;

            default:
                licenseStatusCode = LicenseStatusCode.LicenseStatus_LicenseInvalid;
        }

        return licenseStatusCode;
    }

    // Lists the files ending in ".v2c" (a case-sensitive match) in the app's external files
    // directory and renames the most recently modified one to LicenseFile.v2c. It returns true
    // whenever at least one such file exists, whatever renameTo reports. It returns false when the
    // directory is null or holds no .v2c file, and in that second case nothing is logged.
    public static boolean checkAndRenameLicenseFileOnDevice(Context context) {
        Debug.debug(TAG, "Renaming the license file");
        File mediaDir = context.getExternalFilesDir(null);

        if (mediaDir != null) {
            // Gets only the files with .v2c extension.
            File[] mediaFiles = mediaDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".v2c");
                }
            });

            // listFiles returns null when the directory cannot be read, so both the null check and
            // the length check are needed before indexing.
            if (mediaFiles != null && mediaFiles.length > 0) {
                // Sorts the files based on last modified date and time for the case
                // if there is more than one license files are present.
                if(mediaFiles.length >1)
                {
                    Arrays.sort(mediaFiles, new Comparator<File>() {
                        @Override
                        public int compare(File lhs, File rhs) {
                            // Sorts newest first: when rhs is newer it returns 1, so lhs moves
                            // after rhs. Example: lhs modified at 100 and rhs at 200 gives 1,
                            // putting rhs at index 0. Comparing with conditionals rather than
                            // subtracting the two long times avoids narrowing a long difference to
                            // int.
                            return rhs.lastModified() > lhs.lastModified() ? 1 : lhs.lastModified() > rhs.lastModified() ? -1 : 0;
                        }
                    });
                }
                Debug.debug(TAG, "License File renamed to LicenseFile.v2c");
                // Older .v2c files keep their own names. If the newest file is already
                // LicenseFile.v2c, it is renamed onto itself.
                mediaFiles[0].renameTo(new File(mediaDir, "LicenseFile.v2c"));

                // Below API 30 the copy from the storage root then overwrites the file just
                // renamed. If the root file cannot be opened, copyFile opens no output stream, so
                // the renamed file is left as it was.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                    copyLicenseToStorage(context);

                return true;
            }
        }
        else
            Debug.debug(TAG, "Error in getting the .v2c file from External Storage Directory.");

        return false;
    }

    // Copies the license file from the external storage root into the app's files directory.
    private static void copyLicenseToStorage(Context context) {
        // The destination is the same path that the rename above targets and that
        // checkIfLicenseFileExistsInExtStrgDirectory and getLicenseContentString read.
        File headFile = new File(context.getExternalFilesDir(null), "LicenseFile.v2c");
        try {
            copyFile(licenseFile, headFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Copies in 1 KB chunks until read returns -1. Exceptions raised while opening or copying are
    // caught and printed inside, so the declared IOException can only come from close in the
    // finally block. The output is opened after the input, so a missing source never truncates the
    // destination, but a failure mid-copy leaves a partial destination.
    private static void copyFile(File src, File dst) throws IOException {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(dst);
            byte[] buff = new byte[1024];
            int len;
            while ((len = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null)
                inputStream.close();
            if (outputStream != null)
                outputStream.close();
        }
    }

    // Masks away sign extension to give 0 to 255. For example, (byte)-1 gives 255 and (byte)0x80
    // gives 128.
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }
    
    // Checks only the copy in the app's external files directory, not the one at the storage root.
    // If getExternalFilesDir returns null, the check falls back to a relative "LicenseFile.v2c"
    // under the process working directory.
    public static boolean checkIfLicenseFileExistsInExtStrgDirectory(Context context) {
        Debug.debug(TAG, "Check if the license file is already present in the device.");
        File headFile = new File(context.getExternalFilesDir(null), "LicenseFile.v2c");
        if (headFile.exists())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Walks the bits of licensedSym from bit 0. Each set bit from 0 to 28 adds one symbology type
    // and either restores that symbology's stored settings or writes its defaults. Example:
    // licensedSym 5 (binary 101) sets bits 0 and 2, giving GC and QR. A mask of 0 gives "0", whose
    // bit 0 is clear, so the set is empty. Set bits above 28 match no case and are ignored.
    public static HashSet<SymbologyType> getLicensedSym(Context context, int licensedSym, boolean restoreStoredSettings) {
        HashSet<SymbologyType> symbologies = new HashSet<>();

        // The binary string's length is the position of the highest set bit plus one, so the loop
        // stops there. A negative mask gives 32 characters, so all 32 bits are examined.
        String binString = Integer.toBinaryString(licensedSym);

        for (int i = 0; i < binString.length(); i++) {
            if (isBitSet(licensedSym, i)) {
                // Reset for every bit, so a flag read for one symbology never carries into another
                // case.
                boolean bVal = false;
                switch (i) {
                    case 0:
                        symbologies.add(SymbologyType.SymbologyType_GC);
                        Symbologies.GoCodeProperties goCodeProperties = new Symbologies.GoCodeProperties();
                        if (restoreStoredSettings) {
                            goCodeProperties.restoreSavedSettings(context);
                        } else {
                            goCodeProperties.setDefaults(context);
                        }
                        break;
                    case 1:
                        symbologies.add(SymbologyType.SymbologyType_DataMatrix);
                        Symbologies.DataMatrixProperties dataMatrixProperties = new Symbologies.DataMatrixProperties();
                        if (restoreStoredSettings) {
                            dataMatrixProperties.restoreSavedSettings(context);
                        } else {
                            dataMatrixProperties.setDefaults(context);
                        }
                        break;
                    case 2:
                        symbologies.add(SymbologyType.SymbologyType_QR);
                        Symbologies.QRProperties qrProperties = new Symbologies.QRProperties();
                        if (restoreStoredSettings) {
                            qrProperties.restoreSavedSettings(context);
                        } else {
                            qrProperties.setDefaults(context);
                        }
                        break;
                    case 3:
                        symbologies.add(SymbologyType.SymbologyType_Aztec);
                        Symbologies.AztecProperties aztecProperties = new Symbologies.AztecProperties();
                        if (restoreStoredSettings) {
                            aztecProperties.restoreSavedSettings(context);
                        } else {
                            aztecProperties.setDefaults(context);
                        }
                        break;
                    case 4:
                        symbologies.add(SymbologyType.SymbologyType_MC);
                        Symbologies.MaxiCodeProperties maxiProperties = new Symbologies.MaxiCodeProperties();
                        if (restoreStoredSettings) {
                            maxiProperties.restoreSavedSettings(context);
                        } else {
                            maxiProperties.setDefaults(context);
                        }
                        break;
                    case 5:
                        symbologies.add(SymbologyType.SymbologyType_PDF417);
                        Symbologies.PDF417Properties pdf417Properties = new Symbologies.PDF417Properties();
                        if (restoreStoredSettings) {
                            pdf417Properties.restoreSavedSettings(context);
                        } else {
                            pdf417Properties.setDefaults(context);
                        }
                        break;
                    case 6:
                        symbologies.add(SymbologyType.SymbologyType_MPDF);
                        Symbologies.MicroPDF417Properties microPDFProperties = new Symbologies.MicroPDF417Properties();
                        if (restoreStoredSettings) {
                            microPDFProperties.restoreSavedSettings(context);
                        } else {
                            microPDFProperties.setDefaults(context);
                        }
                        break;
                    case 7:
                        symbologies.add(SymbologyType.SymbologyType_CCA);
                        // Cases 7, 8 and 9 each create their own CompositeCodeProperties and, when
                        // not restoring, call the same setDefaults, so with several of those bits
                        // set it runs once per bit. When restoring, each case reads only its own
                        // component flag and writes it back, instead of calling
                        // restoreSavedSettings.
                        Symbologies.CompositeCodeProperties compositeCodeProperties = new Symbologies.CompositeCodeProperties();
                        if (restoreStoredSettings) {
                            bVal = compositeCodeProperties.isCcaDecodingEnabled(context);
                            compositeCodeProperties.setCcaDecodingEnabled(context, bVal);
                        } else {
                            compositeCodeProperties.setDefaults(context);
                        }
                        break;
                    case 8:
                        symbologies.add(SymbologyType.SymbologyType_CCB);
                        compositeCodeProperties = new Symbologies.CompositeCodeProperties();
                        if (restoreStoredSettings) {
                            bVal = compositeCodeProperties.isCcbDecodingEnabled(context);
                            compositeCodeProperties.setCcbDecodingEnabled(context, bVal);
                        } else {
                            compositeCodeProperties.setDefaults(context);
                        }
                        break;
                    case 9:
                        symbologies.add(SymbologyType.SymbologyType_CCC);
                        compositeCodeProperties = new Symbologies.CompositeCodeProperties();
                        if (restoreStoredSettings) {
                            bVal = compositeCodeProperties.isCccDecodingEnabled(context);
                            compositeCodeProperties.setCccDecodingEnabled(context, bVal);
                        } else {
                            compositeCodeProperties.setDefaults(context);
                        }
                        break;
                    case 10:
                        symbologies.add(SymbologyType.SymbologyType_Code39);
                        Symbologies.Code39Properties code39Properties = new Symbologies.Code39Properties();
                        if (restoreStoredSettings) {
                            code39Properties.restoreSavedSettings(context);
                        } else {
                            code39Properties.setDefaults(context);
                        }
                        break;
                    case 11:
                        symbologies.add(SymbologyType.SymbologyType_Interleaved2of5);
                        Symbologies.Interleaved2of5Properties i2of5Properties = new Symbologies.Interleaved2of5Properties();
                        if (restoreStoredSettings) {
                            i2of5Properties.restoreSavedSettings(context);
                        } else {
                            i2of5Properties.setDefaults(context);
                        }
                        break;
                    case 12:
                        symbologies.add(SymbologyType.SymbologyType_Codabar);
                        Symbologies.CodabarProperties codabarProperties = new Symbologies.CodabarProperties();
                        if (restoreStoredSettings) {
                            codabarProperties.restoreSavedSettings(context);
                        } else {
                            codabarProperties.setDefaults(context);
                        }
                        break;
                    case 13:
                        symbologies.add(SymbologyType.SymbologyType_Code128);
                        Symbologies.Code128Properties code128Properties = new Symbologies.Code128Properties();
                        if (restoreStoredSettings) {
                            code128Properties.restoreSavedSettings(context);
                        } else {
                            code128Properties.setDefaults(context);
                        }
                        break;
                    case 14:
                        symbologies.add(SymbologyType.SymbologyType_Code93);
                        Symbologies.Code93Properties code93Properties = new Symbologies.Code93Properties();
                        if (restoreStoredSettings) {
                            code93Properties.restoreSavedSettings(context);
                        } else {
                            code93Properties.setDefaults(context);
                        }
                        break;
                    case 15:
                        symbologies.add(SymbologyType.SymbologyType_UPCA);
                        Symbologies.UPCAProperties upcaProperties = new Symbologies.UPCAProperties();
                        if (restoreStoredSettings) {
                            upcaProperties.restoreSavedSettings(context);
                        } else {
                            upcaProperties.setDefaults(context);
                        }
                        break;
                    case 16:
                        symbologies.add(SymbologyType.SymbologyType_UPCE);
                        Symbologies.UPCEProperties upceProperties = new Symbologies.UPCEProperties();
                        if (restoreStoredSettings) {
                            upceProperties.restoreSavedSettings(context);
                        } else {
                            upceProperties.setDefaults(context);
                        }
                        break;
                    case 17:
                        symbologies.add(SymbologyType.SymbologyType_EAN13);
                        Symbologies.EAN13Properties ean13Properties = new Symbologies.EAN13Properties();
                        if (restoreStoredSettings) {
                            ean13Properties.restoreSavedSettings(context);
                        } else {
                            ean13Properties.setDefaults(context);
                        }
                        break;
                    case 18:
                        symbologies.add(SymbologyType.SymbologyType_EAN8);
                        Symbologies.EAN8Properties eanProperties = new Symbologies.EAN8Properties();
                        if (restoreStoredSettings) {
                            eanProperties.restoreSavedSettings(context);
                        } else {
                            eanProperties.setDefaults(context);
                        }
                        break;
                    case 19:
                        symbologies.add(SymbologyType.SymbologyType_DB14);
                        Symbologies.GS1DataBar14Properties omniTrunProperties = new Symbologies.GS1DataBar14Properties();
                        // Unlike most cases there is no setDefaults here. The omni/truncated flag
                        // is written as true unless restoring, in which case the stored flag is
                        // read and written back unchanged.
                        bVal = true;
                        if (restoreStoredSettings) {
                            bVal = omniTrunProperties.isOmniTruncatedDecodingEnabled(context);
                        }
                        omniTrunProperties.setOmniTruncatedDecodingEnabled(context, bVal);
                        break;
                    case 20:
                        symbologies.add(SymbologyType.SymbologyType_DataBarStacked);
                        Symbologies.GS1DataBar14Properties stackedProperties = new Symbologies.GS1DataBar14Properties();
                        // Cases 20 to 23 default the stacked, limited, expanded and
                        // expanded-stacked flags to false, each through a fresh
                        // GS1DataBar14Properties. So, unlike case 19, a licensed bit alone does
                        // not turn these decodings on.
                        if (restoreStoredSettings) {
                            bVal = stackedProperties.isStackedDecodingEnabled(context);
                            stackedProperties.setStackedDecodingEnabled(context, bVal);
                        } else {
                            stackedProperties.setStackedDecodingEnabled(context, false);
                        }
                        break;
                    case 21:
                        symbologies.add(SymbologyType.SymbologyType_DataBarLimited);
                        Symbologies.GS1DataBar14Properties limitedProperties = new Symbologies.GS1DataBar14Properties();
                        if (restoreStoredSettings) {
                            bVal = limitedProperties.isLimitedDecodingEnabled(context);
                            limitedProperties.setLimitedDecodingEnabled(context, bVal);
                        } else {
                            limitedProperties.setLimitedDecodingEnabled(context, false);
                        }
                        break;
                    case 22:
                        symbologies.add(SymbologyType.SymbologyType_DataBarExpanded);
                        Symbologies.GS1DataBar14Properties expandedProperties = new Symbologies.GS1DataBar14Properties();
                        if (restoreStoredSettings) {
                            bVal = expandedProperties.isExpandedDecodingEnabled(context);
                            expandedProperties.setExpandedDecodingEnabled(context, bVal);
                        } else {
                            expandedProperties.setExpandedDecodingEnabled(context, false);
                        }
                        break;
                    case 23:
                        symbologies.add(SymbologyType.SymbologyType_DataBarExpandedStacked);
                        Symbologies.GS1DataBar14Properties stackedExpandedProperties = new Symbologies.GS1DataBar14Properties();
                        if (restoreStoredSettings) {
                            bVal = stackedExpandedProperties.isExpandedStackDecodingEnabled(context);
                            stackedExpandedProperties.setExpandedStackDecodingEnabled(context, bVal);
                        } else {
                            stackedExpandedProperties.setExpandedStackDecodingEnabled(context, false);
                        }
                        break;
                    case 24:
                        symbologies.add(SymbologyType.SymbologyType_HanXin);
                        Symbologies.HanXinCodeProperties hanXinCodeProperties = new Symbologies.HanXinCodeProperties();
                        if (restoreStoredSettings) {
                            hanXinCodeProperties.restoreSavedSettings(context);
                        } else {
                            hanXinCodeProperties.setDefaults(context);
                        }
                        break;
                    case 25:
                        symbologies.add(SymbologyType.SymbologyType_QRMicro);
                        Symbologies.MicroQRProperties microQRProperties = new Symbologies.MicroQRProperties();
                        if (restoreStoredSettings) {
                            microQRProperties.restoreSavedSettings(context);
                        } else {
                            microQRProperties.setDefaults(context);
                        }
                        break;
                    case 26:
                        symbologies.add(SymbologyType.SymbologyType_QRModel1);
                        // This case shares QRProperties with case 2. When restoring, it calls the
                        // same restoreSavedSettings again. Otherwise it only turns Model 1
                        // decoding on and does not call setDefaults.
                        Symbologies.QRProperties model1QRProperties = new Symbologies.QRProperties();
                        if (restoreStoredSettings) {
                            model1QRProperties.restoreSavedSettings(context);
                        } else {
                            bVal = true;
                            model1QRProperties.setModel1DecodingEnabled(context, bVal);
                        }
                        break;
                    case 27:
                        symbologies.add(SymbologyType.SymbologyType_GridMatrix);
                        Symbologies.GridMatrixProperties gridProeprties = new Symbologies.GridMatrixProperties();
                        if(restoreStoredSettings) {
                            gridProeprties.restoreSavedSettings(context);
                        } else {
                            gridProeprties.setDefaults(context);
                        }
                        break;
                    case 28:
                        symbologies.add(SymbologyType.SymbologyType_DC);
                        Symbologies.DotCodeProperties dotCodeProperties = new Symbologies.DotCodeProperties();
                        if(restoreStoredSettings) {
                            dotCodeProperties.restoreSavedSettings(context);
                        }
                        else {
                            dotCodeProperties.setDefaults(context);
                        }
                        break;
                }
            }
        }
        return symbologies;
    }

    // Builds the set of licensed extended symbologies from the license bit mask.
    public static HashSet<SymbologyType> getLicensedExtendedSym(Context context, int licensedExtendedSym, boolean restoreParsings) {
        // Uses the same bit walk as getLicensedSym over a second mask, covering bits 0 to 26.
        // Example: 513 (binary 1000000001) sets bits 0 and 9, giving Code11 and Code49. Bits 10
        // and 26 only add their type and touch no stored settings. Set bits above 26 are ignored.
        HashSet<SymbologyType> symbologies = new HashSet<>();

        String binString = Integer.toBinaryString(licensedExtendedSym);

        for (int i = 0; i < binString.length(); i++) {
            if (isBitSet(licensedExtendedSym, i)) {
                switch (i) {
                    case 0:
                        symbologies.add(SymbologyType.SymbologyType_Code11);
                        Symbologies.Code11Properties code11Properties = new Symbologies.Code11Properties();
                        if (restoreParsings) {
                            code11Properties.restoreSavedSettings(context);
                        } else {
                            code11Properties.setDefaults(context);
                        }
                        break;
                    case 1:
                        symbologies.add(SymbologyType.SymbologyType_Code32);
                        Symbologies.Code32Properties code32Properties = new Symbologies.Code32Properties();
                        if (restoreParsings) {
                            code32Properties.restoreSavedSettings(context);
                        } else {
                            code32Properties.setDefaults(context);
                        }
                        break;
                    case 2:
                        symbologies.add(SymbologyType.SymbologyType_Plessy);
                        Symbologies.PlesseyProperties plesseyProperties = new Symbologies.PlesseyProperties();
                        if (restoreParsings) {
                            plesseyProperties.restoreSavedSettings(context);
                        } else {
                            plesseyProperties.setDefaults(context);
                        }
                        break;
                    case 3:
                        symbologies.add(SymbologyType.SymbologyType_MSIPlessy);
                        Symbologies.MSIPlesseyProperties msiPlesseyProperties = new Symbologies.MSIPlesseyProperties();
                        if (restoreParsings) {
                            msiPlesseyProperties.restoreSavedSettings(context);
                        } else {
                            msiPlesseyProperties.setDefaults(context);
                        }
                        break;
                    case 4:
                        symbologies.add(SymbologyType.SymbologyType_Telepen);
                        Symbologies.TelepenProperties telepenProperties = new Symbologies.TelepenProperties();
                        if (restoreParsings) {
                            telepenProperties.restoreSavedSettings(context);
                        } else {
                            telepenProperties.setDefaults(context);
                        }
                        break;
                    case 5:
                        symbologies.add(SymbologyType.SymbologyType_Trioptic);
                        Symbologies.TriopticProperties triopticProperties = new Symbologies.TriopticProperties();
                        if (restoreParsings) {
                            triopticProperties.restoreSavedSettings(context);
                        } else {
                            triopticProperties.setDefaults(context);
                        }
                        break;
                    case 6:
                        symbologies.add(SymbologyType.SymbologyType_Pharmacode);
                        Symbologies.PharmacodeProperties pharmacodeProperties = new Symbologies.PharmacodeProperties();
                        if (restoreParsings) {
                            pharmacodeProperties.restoreSavedSettings(context);
                        } else {
                            pharmacodeProperties.setDefaults(context);
                        }
                        break;
                    case 7:
                        symbologies.add(SymbologyType.SymbologyType_Matrix2of5);
                        Symbologies.Matrix2of5Properties matrix2of5Properties = new Symbologies.Matrix2of5Properties();
                        if (restoreParsings) {
                            matrix2of5Properties.restoreSavedSettings(context);
                        } else {
                            matrix2of5Properties.setDefaults(context);
                        }
                        break;
                    case 8:
                        symbologies.add(SymbologyType.SymbologyType_Straight2of5);
                        Symbologies.Straight2of5Properties straight2of5Properties = new Symbologies.Straight2of5Properties();
                        if (restoreParsings) {
                            straight2of5Properties.restoreSavedSettings(context);
                        } else {
                            straight2of5Properties.setDefaults(context);
                        }
                        break;
                    case 9:
                        symbologies.add(SymbologyType.SymbologyType_Code49);
                        Symbologies.Code49Properties code49Properties = new Symbologies.Code49Properties();
                        if (restoreParsings) {
                            code49Properties.restoreSavedSettings(context);
                        } else {
                            code49Properties.setDefaults(context);
                        }
                        break;
                    case 10:
                        symbologies.add(SymbologyType.SymbologyType_Codr16k);
                        break;
                    case 11:
                        symbologies.add(SymbologyType.SymbologyType_CodablockF);
                        Symbologies.CodablockFProperties codablockFProperties = new Symbologies.CodablockFProperties();
                        if (restoreParsings) {
                            codablockFProperties.restoreSavedSettings(context);
                        } else {
                            codablockFProperties.setDefaults(context);
                        }
                        break;
                    case 12:
                        symbologies.add(SymbologyType.SymbologyType_USPSPostnet);
                        Symbologies.USPSPostnetProperties uspsPostnetProperties = new Symbologies.USPSPostnetProperties();
                        if (restoreParsings) {
                            uspsPostnetProperties.restoreSavedSettings(context);
                        } else {
                            uspsPostnetProperties.setDefaults(context);
                        }
                        break;
                    case 13:
                        symbologies.add(SymbologyType.SymbologyType_USPSPlanet);
                        Symbologies.USPSPlanetProperties uspsPlanetProperties = new Symbologies.USPSPlanetProperties();
                        if (restoreParsings) {
                            uspsPlanetProperties.restoreSavedSettings(context);
                        } else {
                            uspsPlanetProperties.setDefaults(context);
                        }
                        break;
                    case 14:
                        symbologies.add(SymbologyType.SymbologyType_USPSIntelligentMail);
                        Symbologies.USPSIntelligentMailProperties uspsIntelligentMailProperties = new Symbologies.USPSIntelligentMailProperties();
                        if (restoreParsings) {
                            uspsIntelligentMailProperties.restoreSavedSettings(context);
                        } else {
                            uspsIntelligentMailProperties.setDefaults(context);
                        }
                        break;
                    case 15:
                        symbologies.add(SymbologyType.SymbologyType_AustraliaPost);
                        Symbologies.AustraliaPostProperties australiaPostProperties = new Symbologies.AustraliaPostProperties();
                        if (restoreParsings) {
                            australiaPostProperties.restoreSavedSettings(context);
                        } else {
                            australiaPostProperties.setDefaults(context);
                        }
                        break;
                    case 16:
                        symbologies.add(SymbologyType.SymbologyType_DutchPost);
                        Symbologies.DutchPostProperties dutchPostProperties = new Symbologies.DutchPostProperties();
                        if (restoreParsings) {
                            dutchPostProperties.restoreSavedSettings(context);
                        } else {
                            dutchPostProperties.setDefaults(context);
                        }
                        break;
                    case 17:
                        symbologies.add(SymbologyType.SymbologyType_JapanMail);
                        Symbologies.JapanPostProperties japanPostProperties = new Symbologies.JapanPostProperties();
                        if (restoreParsings) {
                            japanPostProperties.restoreSavedSettings(context);
                        } else {
                            japanPostProperties.setDefaults(context);
                        }
                        break;
                    case 18:
                        symbologies.add(SymbologyType.SymbologyType_RoyalMail);
                        Symbologies.RoyalMailProperties royalMailProperties = new Symbologies.RoyalMailProperties();
                        if (restoreParsings) {
                            royalMailProperties.restoreSavedSettings(context);
                        } else {
                            royalMailProperties.setDefaults(context);
                        }
                        break;
                    case 19:
                        symbologies.add(SymbologyType.SymbologyType_UPU);
                        Symbologies.UPUProperties upuProperties = new Symbologies.UPUProperties();
                        if (restoreParsings) {
                            upuProperties.restoreSavedSettings(context);
                        } else {
                            upuProperties.setDefaults(context);
                        }
                        break;
                    case 20:
                        symbologies.add(SymbologyType.SymbologyType_KoreaPost);
                        Symbologies.KoreaPostProperties koreaPostProperties = new Symbologies.KoreaPostProperties();
                        if (restoreParsings) {
                            koreaPostProperties.restoreSavedSettings(context);
                        } else {
                            koreaPostProperties.setDefaults(context);
                        }
                        break;
                    case 21:
                        symbologies.add(SymbologyType.SymbologyType_HongKong2of5);
                        Symbologies.HongKong2of5Properties hongKong2of5Properties = new Symbologies.HongKong2of5Properties();
                        if (restoreParsings) {
                            hongKong2of5Properties.restoreSavedSettings(context);
                        } else {
                            hongKong2of5Properties.setDefaults(context);
                        }
                        break;
                    case 22:
                        symbologies.add(SymbologyType.SymbologyType_NEC2of5);
                        Symbologies.NEC2of5Properties nec2of5Properties = new Symbologies.NEC2of5Properties();
                        if (restoreParsings) {
                            nec2of5Properties.restoreSavedSettings(context);
                        } else {
                            nec2of5Properties.setDefaults(context);
                        }
                        break;
                    case 23:
                        symbologies.add(SymbologyType.SymbologyType_IATA2of5);
                        Symbologies.IATA2of5Properties iata2of5Properties = new Symbologies.IATA2of5Properties();
                        if (restoreParsings) {
                            iata2of5Properties.restoreSavedSettings(context);
                        } else {
                            iata2of5Properties.setDefaults(context);
                        }
                        break;
                    case 24:
                        symbologies.add(SymbologyType.SymbologyType_CanadaPost);
                        Symbologies.CanadaPostProperties canadaPostProperties = new Symbologies.CanadaPostProperties();
                        if (restoreParsings) {
                            canadaPostProperties.restoreSavedSettings(context);
                        } else {
                            canadaPostProperties.setDefaults(context);
                        }
                        break;
                    case 25:
                        symbologies.add(SymbologyType.SymbologyType_BC412);
                        Symbologies.BC412Properties bc412Properties = new Symbologies.BC412Properties();
                        if (restoreParsings) {
                            bc412Properties.restoreSavedSettings(context);
                        } else {
                            bc412Properties.setDefaults(context);
                        }
                        break;
                    case 26:
                        symbologies.add(SymbologyType.SymbologyType_TLC39);
                        break;
                }
            }
        }
        return symbologies;
    }

    // Builds the set of licensed performance features from the license bit mask.
    public static HashSet<CortexDecoderLibrary.CD_PerformanceType> getLicensedPerformanceSet(int performance) {
        // Maps bits 0 to 6 of the mask to performance types and reads or writes no settings.
        // Example: 18 (binary 10010) sets bits 1 and 4, giving MULTICODE and PARSE_GS1. Higher set
        // bits match no case and are dropped.
        HashSet<CortexDecoderLibrary.CD_PerformanceType> licensedPerformance_list = new HashSet<>();

        String binString = Integer.toBinaryString(performance);

        for (int i = 0; i < binString.length(); i++) {
            if (isBitSet(performance, i)){
            switch (i) {
                case 0:
                    licensedPerformance_list.add(CortexDecoderLibrary.CD_PerformanceType.CD_PerformanceType_LOW_CONTRAST);
                    break;
                case 1:
                    licensedPerformance_list.add(CortexDecoderLibrary.CD_PerformanceType.CD_PerformanceType_MULTICODE);
                    break;
                case 2:
                    licensedPerformance_list.add(CortexDecoderLibrary.CD_PerformanceType.CD_PerformanceType_DPM);
                    break;
                case 3:
                    licensedPerformance_list.add(CortexDecoderLibrary.CD_PerformanceType.CD_PerformanceType_PARSE_DL);
                    break;
                case 4:
                    licensedPerformance_list.add(CortexDecoderLibrary.CD_PerformanceType.CD_PerformanceType_PARSE_GS1);
                    break;
                case 5:
                    licensedPerformance_list.add(CortexDecoderLibrary.CD_PerformanceType.CD_PerformanceType_PARSE_UDI);
                    break;
                case 6:
                    licensedPerformance_list.add(CortexDecoderLibrary.CD_PerformanceType.CD_PerformanceType_VERIFIER);
                    break;
                }
            }
        }
        return licensedPerformance_list;
    }

    // Reads the license copy in the app's external files directory as UTF-8 and joins its lines
    // with '\n'. That turns "\r\n" endings into "\n" and always ends a non-empty result with '\n'.
    // contents is assigned only after the whole file has been read, so any exception, including a
    // missing file, returns "" and never a partial text.
    public static String getLicenseContentString(Context context)
    {
        Debug.debug(TAG, "Reading the license file to activate");
        String contents="";
        try {
            File file = new File(context.getExternalFilesDir(null), "LicenseFile.v2c");
            FileInputStream fIS = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fIS,"UTF-8"));
            String strLine = "";
            StringBuilder sB = new StringBuilder();
            while((strLine = reader.readLine()) != null)  {
                sB.append(strLine).append('\n');
            }
            contents = sB.toString();
            Debug.debug(TAG, "License file read, " + contents.length() + " characters");
        } catch(Exception e) {
            Log.e(TAG, "Error reading the license file " + e.getMessage());
        }

        return contents;
    }

    // Null-terminated byte buffer for string CRD_Set calls.
    public static ByteBuffer convertStringToByteBuffer(String message) {
        // The array is one byte longer than the string, and new arrays start zeroed, so the buffer
        // ends with a 0 terminator. Example: "ab" gives 0x61 0x62 0x00. Each char is cast to byte,
        // keeping only its low 8 bits, so U+00E9 stays 0xE9 but U+20AC becomes 0xAC. The direct
        // buffer is rewound, so whoever reads it starts at the first byte.
        byte[] bytes = new byte[message.length() + 1];
        char[] chars = message.toCharArray();
        for (int i = 0; i < message.length(); i++) bytes[i] = (byte) chars[i];
        ByteBuffer buf = ByteBuffer.allocateDirect(bytes.length);
        buf.put(bytes);
        buf.rewind();
        return buf;
    }

    // Byte buffer for string CRD_Set settings.
    public static ByteBuffer convertArrayToByteBuffer(char[] nonce) {
        // Same char-to-byte narrowing as convertStringToByteBuffer, but with no trailing zero: the
        // buffer length equals the array length. applyBarcodeStringSetting sends its values
        // through this method.
        byte[] bytes = new byte[nonce.length];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) nonce[i];
        ByteBuffer buf = ByteBuffer.allocateDirect(bytes.length);
        buf.put(bytes);
        buf.rewind();
        return buf;
    }

    // Gives the display name for each listed type. A type without a case logs an error and returns
    // "ERROR". A null symType throws NullPointerException, because switching on an enum reads its
    // ordinal.
    public static String stringFromSymbologyType(SymbologyType symType){
        switch (symType) {
            case SymbologyType_Undefined:
                return "Undefined";
            case SymbologyType_GC:
                return "Go Code";
            case SymbologyType_DataMatrix:
                return "Data Matrix";
            case SymbologyType_QR:
                return "QR Code";
            case SymbologyType_Aztec:
                return "Aztec";
            case SymbologyType_MC:
                return "MaxiCode";
            case SymbologyType_PDF417:
                return "PDF417";
            case SymbologyType_MPDF:
                return "MicroPDF417";
            case SymbologyType_Code39:
                return "Code 39";
            case SymbologyType_Interleaved2of5:
                return "Interleaved 2 of 5";
            case SymbologyType_Codabar:
                return "Codabar";
            case SymbologyType_Code128:
                return "Code 128";
            case SymbologyType_Code93:
                return "Code 93";
            case SymbologyType_UPCA:
                return "UPC-A";
            case SymbologyType_UPCE:
                return "UPC-E";
            case SymbologyType_EAN13:
                return "EAN-13";
            case SymbologyType_EAN8:
                return "EAN-8";
            case SymbologyType_DB14:
                return "GS1 DataBar Omni/Truncated";
            case SymbologyType_CCA:
                return "CCA";
            case SymbologyType_CCB:
                return "CCB";
            case SymbologyType_CCC:
                return "CCC";
            case SymbologyType_DataBarStacked:
                return "GS1 DataBar Stacked/Stacked Omni";
            case SymbologyType_DataBarLimited:
                return "GS1 DataBar Limited";
            case SymbologyType_DataBarExpanded:
                return "GS1 DataBar Expanded";
            case SymbologyType_DataBarExpandedStacked:
                return "GS1 DataBar Expanded Stacked";
            case SymbologyType_HanXin:
                return "Han Xin";
            case SymbologyType_QRMicro:
                return "Micro QR Code";
            case SymbologyType_QRModel1:
                return "Model 1 QR Code";
            case SymbologyType_CustomNC:
                return "Custom NC";
            case SymbologyType_Custom02:
                return "Custom 02";
            case SymbologyType_Extended:
                return "Extended";
            case SymbologyType_Code11:
                return "Code 11";
            case SymbologyType_Code32:
                return "Code 32";
            case SymbologyType_Plessy:
                return "Plessey";
            case SymbologyType_MSIPlessy:
                return "MSI Plessey";
            case SymbologyType_Telepen:
                return "Telepen";
            case SymbologyType_Trioptic:
                return "Trioptic";
            case SymbologyType_Pharmacode:
                return "Pharmacode";
            case SymbologyType_Matrix2of5:
                return "Matrix 2 of 5";
            case SymbologyType_Straight2of5:
                return "Straight 2 of 5";
            case SymbologyType_Code49:
                return "Code 49";
            case SymbologyType_Codr16k:
                return "Codr 16k";
            case SymbologyType_CodablockF:
                return "Codablock F";
            case SymbologyType_USPSPostnet:
                return "USPS Postnet";
            case SymbologyType_USPSPlanet:
                return "USPS Planet";
            case SymbologyType_USPSIntelligentMail:
                return "USPS Intelligent Mail";
            case SymbologyType_AustraliaPost:
                return "Australia Post";
            case SymbologyType_DutchPost:
                return "Dutch Post";
            case SymbologyType_JapanMail:
                return "Japan Mail";
            case SymbologyType_RoyalMail:
                return "Royal Mail";
            case SymbologyType_UPU:
                return "UPU";
            case SymbologyType_KoreaPost:
                return "Korea Post";
            case SymbologyType_HongKong2of5:
                return "Hong Kong 2 of 5";
            case SymbologyType_NEC2of5:
                return "NEC 2 of 5";
            case SymbologyType_IATA2of5:
                return "IATA 2 of 5";
            case SymbologyType_CanadaPost:
                return "Canada Post";
            case SymbologyType_Pro1:
                return "Pro1";
            case SymbologyType_BC412:
                return "BC412" ;
            case SymbologyType_GridMatrix:
                return "Grid Matrix" ;
            case SymbologyType_DataBarStacked_CCA:
                return "DataBar Stacked CCA";
            case SymbologyType_DataBarStacked_CCB:
                return "DataBar Stacked CCB";
            case SymbologyType_DataBarStacked_CCC:
                return "DataBar Stacked CCC";
            case SymbologyType_DataBarLimited_CCA:
                return "DataBar Limited CCA";
            case SymbologyType_DataBarLimited_CCB:
                return "DataBar Limited CCB";
            case SymbologyType_DataBarLimited_CCC:
                return "DataBar Limited CCC";
            case SymbologyType_DataBarExpanded_CCA:
                return "DataBar Expanded CCA";
            case SymbologyType_DataBarExpanded_CCB:
                return "DataBar Expanded CCB";
            case SymbologyType_DataBarExpanded_CCC:
                return "DataBar Expanded CCC";
            case SymbologyType_DataBarExpandedStacked_CCA:
                return "DataBar Expanded Stacked CCA";
            case SymbologyType_DataBarExpandedStacked_CCB:
                return "DataBar Expanded Stacked CCB";
            case SymbologyType_DataBarExpandedStacked_CCC:
                return "DataBar Expanded Stacked CCC";
            case SymbologyType_Code128_CCA:
                return "Code 128 CCA";
            case SymbologyType_Code128_CCB:
                return "Code 128 CCB";
            case SymbologyType_Code128_CCC:
                return "Code 128 CCC";
            case SymbologyType_DB14_CCA:
                return "GS1 DataBar 14 CCA";
            case SymbologyType_DB14_CCB:
                return "GS1 DataBar 14 CCB";
            case SymbologyType_DB14_CCC:
                return "GS1 DataBar 14 CCC";
            case SymbologyType_UPCA_CCA:
                return "UPC-A CCA";
            case SymbologyType_UPCA_CCB:
                return "UPC-A CCB";
            case SymbologyType_UPCA_CCC:
                return "UPC-A CCC";
            case SymbologyType_UPCE_CCA:
                return "UPC-E CCA";
            case SymbologyType_UPCE_CCB:
                return "UPC-E CCB";
            case SymbologyType_UPCE_CCC:
                return "UPC-E CCC";
            case SymbologyType_EAN13_CCA:
                return "EAN-13 CCA";
            case SymbologyType_EAN13_CCB:
                return "EAN-13 CCB";
            case SymbologyType_EAN13_CCC:
                return "EAN-13 CCC";
            case SymbologyType_EAN8_CCA:
                return "EAN-8 CCA";
            case SymbologyType_EAN8_CCB:
                return "EAN-8 CCB";
            case SymbologyType_EAN8_CCC:
                return "EAN-8 CCC";
            case SymbologyType_DC:
                return "DotCode";
            default:
                Log.e(TAG, "Unknown symbology type " + symType);
                return "ERROR";
        }
    }

    // Parses a configuration code and applies each of its setting lines.
    public static void configurationCodeParser(Context context, String configurationString) {
        // Ignore empty or too short configuration strings
        if (configurationString.trim().equals("") || configurationString.length() < 6) {
            // Rejects blank strings and anything under 6 characters, since the 4-and-2 character
            // trim in splitHashFields would throw on them. A null string throws
            // NullPointerException at trim.
            return;
        }

        // Each field is meant to be one setting line of the form "property value flag", such as
        // "101 1 1". Fields keep their exact spacing.
        String[] fields = splitHashFields(configurationString);

        for (String field : fields)
        {
            // Whitespace-only fields are skipped. Other fields are passed on untrimmed, so a
            // leading space matters: " 101 1 1" splits on spaces into "", "101", "1", "1", which
            // is four parts, and applyConfigLine ignores it.
            if (field.trim().equals("") || field.length() == 0) {
                continue;
            }

            applyConfigLine(context, field);
        }

    }

    // Strips the wrapper from a license configuration string.
    public static String configurationLicParser(Context context, String configurationString) {
        // Ignore empty or too short configuration strings
        if (configurationString.trim().equals("") || configurationString.length() < 30) {
            // A blank string, or one under 30 characters, returns the literal "InvalidString"
            // instead of being stripped. Callers therefore get that text back rather than an
            // exception or null.
            return "InvalidString";
        }

        return stripLicenseWrapper(configurationString);
    }

    // This method is intended for configuring properties sections.
    private static void applyConfigLine(Context context, String _str) {

        // A plain split(" ") is replaced by the quote-aware split whenever a quote appears, so a
        // quoted value may contain spaces. Consecutive spaces in the plain split produce empty
        // parts, which change the part count and cause the line to be ignored.
        String[] propsLine = _str.split(" ");
        if (_str.contains("\"")) {
            propsLine = splitSpaceFields(_str);
        }
        int iValue;

        boolean val = false;

        // Only lines with exactly three parts (property, value, flag) have any effect. Others are
        // dropped without a log.
        if (propsLine.length == 3) {
            // Only the exact text "1" sets the flag. "01", "true" or "2" leave it false.
            if (propsLine[2].equals("1")) {
                val = true;
            }

            // If propsLine[1] is string Value
            if (propsLine[1].length() > 1 && propsLine[1].contains("\"")) {
                // A value is treated as a string when it is longer than one character and contains
                // a quote. All quotes are removed. Example: `805 "abc" 1` sends "abc" for property
                // 805 with the flag set.
                String sValue = propsLine[1].replaceAll("\"", "");
                applyBarcodeStringSetting(context, propsLine[0], sValue, val);
            } else {
                // If propsLine[1] is Integer Value
                try {
                    // An unquoted value must parse as an int. A non-number such as abc is logged
                    // and the whole line is dropped. Example: "101 1 1" yields 1 with the flag
                    // set, so the integer applier stores the DataMatrix enable preference as 1 and
                    // sends CRD_Set(101, 1).
                    iValue = Integer.parseInt(propsLine[1]);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Invalid configuration value: " + propsLine[1]);
                    return;
                }
                applyBarcodeIntSetting(context, propsLine[0], iValue, val);
            }
        }
    }

    // Unlike the integer path, this sends the value to the decoder whether or not the flag is set.
    // The flag only decides whether the value is also stored in preferences, and only for
    // properties 803 to 809. A non-numeric property makes Integer.parseInt throw
    // NumberFormatException, which is not caught here.
    private static void applyBarcodeStringSetting(Context context, String property, String value, boolean val) {
        char[] strValue;
        int intValue;
        Log.i("Config Barcode:", property + " : " + value);
        intValue = Integer.parseInt(property);
        strValue = value.toCharArray();
        // Goes through convertArrayToByteBuffer, so the decoder receives exactly the value's
        // length with no terminating zero byte.
        CortexDecoderLibrary.CRD_Set(intValue, convertArrayToByteBuffer(strValue));
        if(val) {
            switch (property) {
                case "803":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_PERF_DataParsing_DLParsing_String", value);
                    break;
                case "804":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_PERF_DataFormatting_String", value);
                    break;
                case "805":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_PERF_StrMatchReplace_String", value);
                    break;
                case "806":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_PERF_GS1Parsing_String", value);
                    break;
                case "807":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_PERF_UDIParsing_String", value);
                    break;
                case "808":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_PERF_ISOParsing_String", value);
                    break;
                case "809":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_PERF_ISO1Parsing_String", value);
                    break;
                default:
                    break;
            }
        }
    }

    // Stores a numeric setting and passes it to the decoder; only flagged settings are applied.
    private static void applyBarcodeIntSetting(Context context, String property, int value, boolean val) {
        Log.i("Config Barcode:", property + " : " + value);
        // With the flag false, the line is only logged: nothing is stored and nothing reaches the
        // decoder. Property codes without a case return from the default branch, so the CRD_Set at
        // the end runs only for the listed codes.
        if ( val ) {
            // enabled is 1 only for a value of exactly 1, so 0, 2 or -1 all become 0. Example:
            // "111 5 1" stores 0 for the Code39 enable key and sends 0. decoderValue starts as
            // this 0/1 value, and cases that take a raw number overwrite it with value.
            int enabled = value == 1 ? 1 : 0;
            int decoderValue = enabled;
            switch (property) {
                case "100":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GoCode_Enable", enabled);
                    break;
                case "101":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DataMatrix_Enable", enabled);
                    break;
                case "102":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_QR_ENABLE", enabled);
                    break;
                case "103":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Aztec_Enable", enabled);
                    break;
                case "104":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MaxiCode_Enable", enabled);
                    break;
                case "105":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_PDF417_Enable", enabled);
                    break;
                case "106":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MicroPDF417_Enable", enabled);
                    break;
                case "107":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CompositeCode_ComponentAEnable", enabled);
                    break;
                case "108":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CompositeCode_ComponentBEnable", enabled);
                    break;
                case "109":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CompositeCode_ComponentCEnable", enabled);
                    break;
                case "110":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code128_Enable", enabled);
                    break;
                case "111":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_Enable", enabled);
                    break;
                case "112":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code93_Enable", enabled);
                    break;
                case "113":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Interleaved2Of5_Enable", enabled);
                    break;
                case "114":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Codabar_Enable", enabled);
                    break;
                case "115":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCA_Enable", enabled);
                    break;
                case "116":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCE_Enable", enabled);
                    break;
                case "117":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN13_Enable", enabled);
                    break;
                case "118":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN8_Enable", enabled);
                    break;
                case "119":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", enabled);
                    break;
                case "120":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_StackedDecoding", enabled);
                    break;
                case "121":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_LimitedDecoding", enabled);
                    break;
                case "122":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding", enabled);
                    break;
                case "123":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", enabled);
                    break;
                case "127":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_HanXin_Enable", enabled);
                    break;
                case "128":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MicroQR_Enable", enabled);
                    break;
                case "129":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_QR_Model1", enabled);
                    break;
                case "130":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GridMatrix_Enable", enabled);
                    break;
                case "133":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DotCode_Enable", enabled);
                    break;
                case "140":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code11_Enable", enabled);
                    break;
                case "141":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code32_Enable", enabled);
                    break;
                case "142":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Plessey_Enable", enabled);
                    break;
                case "143":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MSIPlessey_Enable", enabled);
                    break;
                case "144":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Telepen_Enable", enabled);
                    break;
                case "145":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Trioptic_Enable", enabled);
                    break;
                case "146":
                    // Whatever value the line carries, the PharmaCode enable preference is stored
                    // as 0 and the decoder is sent 0.
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_PharmaCode_Enable", 0);
                    decoderValue = 0;
                    break;
                case "147":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Matrix2Of5_Enable", enabled);
                    break;
                case "148":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Straight2Of5_Enable", enabled);
                    break;
                case "149":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code49_Enable", enabled);
                    break;
                case "151":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CodaBlock_Enable", enabled);
                    break;
                case "152":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_HongKong2Of5_Enable", enabled);
                    break;
                case "153":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_USPSPostnet_Enable", enabled);
                    break;
                case "154":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_USPSPlanet_Enable", enabled);
                    break;
                case "155":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_USPSIntelligentMail_Enable", enabled);
                    break;
                case "156":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPU_Enable", enabled);
                    break;
                case "157":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_AustraliaPost_Enable", enabled);
                    break;
                case "158":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DutchPost_Enable", enabled);
                    break;
                case "159":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_JapanPost_Enable", enabled);
                    break;
                case "160":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_RoyalMail_Enable", enabled);
                    break;
                case "161":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_KoreaPost_Enable", enabled);
                    break;
                case "162":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_NEC2Of5_Enable", enabled);
                    break;
                case "163":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Iata2Of5_Enable", enabled);
                    break;
                case "164":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CanadaPost_Enable", enabled);
                    break;
                case "165":
                    // Like case 146, this forces both the stored BC412 enable preference and the
                    // decoder value to 0, whatever value is given.
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_BC412_Enable", 0);
                    decoderValue = 0;
                    break;
                case "200":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_Checksum", value);
                    decoderValue = value;
                    break;
                case "201":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Interleaved2Of5_Checksum", value);
                    decoderValue = value;
                    break;
                case "202":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Codabar_Checksum", value);
                    decoderValue = value;
                    break;
                case "203":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_FullASCII", enabled);
                    break;
                case "204":
                    // Even values are stored as given. Odd values are stored as 8, but the decoder
                    // still gets the original number. Example: "204 7 1" stores 8 and sends 7,
                    // while "204 10 1" stores 10 and sends 10.
                    if (value % 2 == 0) {
                        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", value);
                    } else {
                        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8);
                    }
                    decoderValue = value;
                    break;
                case "207":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCE_Expansion", enabled);
                    break;
                case "209":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DataMatrix_Polarity", value);
                    decoderValue = value;
                    break;
                case "210":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_QR_Mirror", value);
                    decoderValue = value;
                    break;
                case "211":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Aztec_Polarity", value);
                    decoderValue = value;
                    break;
                case "212":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GoCode_Polarity", value);
                    decoderValue = value;
                    break;
                case "214":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GridMatrix_Polarity", value);
                    decoderValue = value;
                    break;
                case "215":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DotCode_Polarity", value);
                    decoderValue = value;
                    break;
                case "217":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DataMatrix_Mirror", enabled);
                    break;
                case "218":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_QR_Polarity", enabled);
                    break;
                case "219":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Aztec_MirrorDecoding", enabled);
                    break;
                case "222":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GridMatrix_MirrorDecoding", enabled);
                    break;
                case "223":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DotCode_MirrorDecoding", enabled);
                    break;
                case "225":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DataMatrix_RectDecoding", enabled);
                    break;
                case "239":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code11_Checksum", value);
                    decoderValue = value;
                    break;
                case "241":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MSIPlessey_Checksum", value);
                    decoderValue = value;
                    break;
                case "242":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MSIPlessey_StripChecksum", enabled);
                    break;
                case "243":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_PharmaCode_MinimumBars", value);
                    decoderValue = value;
                    break;
                case "244":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_PharmaCode_MaximumBars", value);
                    decoderValue = value;
                    break;
                case "245":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_PharmaCode_MinimumValue", value);
                    decoderValue = value;
                    break;
                case "246":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_PharmaCode_MaximumValue", value);
                    decoderValue = value;
                    break;
                case "247":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_PharmaCode_ReverseDecoding", enabled);
                    // The preference keeps the normalised 0/1 flag, but the decoder is sent 0
                    // whatever the value.
                    decoderValue = 0;
                    break;
                case "249":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code11_StripChecksum", enabled);
                    break;
                case "250":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCA_ConvertToEAN13", enabled);
                    break;
                case "251":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN8_ConvertToEAN13", enabled);
                    break;
                case "254":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCA_StripUPCASysNumberDigit", enabled);
                    break;
                case "255":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCE_StripUPCESysNumberDigit", enabled);
                    break;
                case "256":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCA_StripCheckDigit", enabled);
                    break;
                case "257":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCE_StripCheckDigit", enabled);
                    break;
                case "258":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN13_StripCheckDigit", enabled);
                    break;
                case "259":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN8_StripCheckDigit", enabled);
                    break;
                case "260":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Codabar_StripStartStopChar", enabled);
                    break;
                case "261":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_StripStartStopChar", enabled);
                    // The decoder takes the inverse of the stored flag here.
                    decoderValue = value == 1 ? 0 : 1;
                    break;
                case "262":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Trioptic_StripStartStopChar", enabled);
                    // As in case 261, the decoder gets the inverse of the stored 0/1 flag: value 1
                    // sends 0, and any other value sends 1. Example: "262 1 1" stores 1 and sends
                    // 0.
                    decoderValue = value == 1 ? 0 : 1;
                    break;
                case "271":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_BC412_ReverseDecoding", enabled);
                    break;
                case "278":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCA_Supplement2Digit", enabled);
                    break;
                case "279":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCE_Supplement2Digit", enabled);
                    break;
                case "280":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN13_Supplement2Digit", enabled);
                    break;
                case "281":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN8_Supplement2Digit", enabled);
                    break;
                case "282":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCA_Supplement5Digit", enabled);
                    break;
                case "283":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCE_Supplement5Digit", enabled);
                    break;
                case "284":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN13_Supplement5Digit", enabled);
                    break;
                case "285":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN8_Supplement5Digit", enabled);
                    break;
                case "286":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCA_SupplementAddSpace", enabled);
                    break;
                case "287":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCE_SupplementAddSpace", enabled);
                    break;
                case "288":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN13_SupplementAddSpace", enabled);
                    break;
                case "289":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN8_SupplementAddSpace", enabled);
                    break;
                case "290":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCA_SupplementRequired", enabled);
                    break;
                case "291":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_UPCE_SupplementRequired", enabled);
                    break;
                case "292":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN13_SupplementRequired", enabled);
                    break;
                case "293":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_EAN8_SupplementRequired", enabled);
                    break;
                case "296":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", enabled);
                    break;
                // These four codes have no store call and leave decoderValue alone, so the decoder
                // receives the normalised 0/1 value.
                case "359":
                case "360":
                case "361":
                case "362":
                    // Passed to the decoder only, not stored.
                    break;
                // Codes 500 to 518 and 811 store and send the raw integer with no range check, so
                // negative or very large numbers pass straight through.
                case "500":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_MinimumLength", value);
                    decoderValue = value;
                    break;
                case "501":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Codabar_MinimunLength", value);
                    decoderValue = value;
                    break;
                case "502":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code128_MinimumLength", value);
                    decoderValue = value;
                    break;
                case "503":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code93_MinimumLength", value);
                    decoderValue = value;
                    break;
                case "510":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Iata2Of5_MinimunLength", value);
                    decoderValue = value;
                    break;
                case "511":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MSIPlessey_MinimumLength", value);
                    decoderValue = value;
                    break;
                case "514":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Straight2Of5_Checksum", value);
                    decoderValue = value;
                    break;
                case "515":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Iata2Of5_Checksum", value);
                    decoderValue = value;
                    break;
                case "516":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Matrix2Of5_Checksum", value);
                    decoderValue = value;
                    break;
                case "517":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_NEC2Of5_Checksum", value);
                    decoderValue = value;
                    break;
                case "518":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_HongKong2Of5_Checksum", value);
                    decoderValue = value;
                    break;
                case "810":
                    PrefUtil.storeSettingsToPreferences(context, "CDSDK_PERF_DataFormatting_Enable", enabled);
                    break;
                case "811":
                    PrefUtil.storeSettingsToPreferences(context, "cdsdk_format_output_option_validation", value);
                    decoderValue = value;
                    break;
                default:
                    // Returning here, rather than breaking, is what stops unknown codes from
                    // reaching CRD_Set.
                    return;
            }
            // The preference is written before the decoder call. Integer.parseInt cannot fail at
            // this point, because every case that reaches this line matched a numeric label.
            CortexDecoderLibrary.CRD_Set(Integer.parseInt(property), decoderValue);
        }
    }

    // For a camera orientation of 90 or 270 degrees, swaps the rectangle's x and y coordinates
    // (left with top, right with bottom), transposing it across the diagonal. Example: Rect(10,
    // 20, 110, 70) at 90 gives Rect(20, 10, 70, 110). Any other orientation, 180 included, returns
    // an unchanged copy. The result is always a new object. A null roi returns before the camera
    // is touched, so a null camera throws only when roi is non-null.
    public static Rect fixRect(Rect roi, CameraWrapper camera) {
        if (roi == null)
            return null;

        int cameraRotation = camera.getDisplayOrientationWrtCamera();
        Rect scaledRoi;
        if ((cameraRotation == 90) || (cameraRotation == 270)) {
            // Swap x-y
            scaledRoi = new Rect(roi.top, roi.left, roi.bottom, roi.right);
        } else {
            scaledRoi = new Rect(roi);
        }

        return scaledRoi;
    }

    // Float version of the Rect overload, with the same swap at 90 or 270 degrees, a copy
    // otherwise, and the same null handling. Example: RectF(0.1, 0.2, 0.5, 0.9) at 270 gives
    // RectF(0.2, 0.1, 0.9, 0.5).
    public static RectF fixRect(RectF roi, CameraWrapper camera) {
        if (roi == null) {
            return null;
        }

        int cameraRotation = camera.getDisplayOrientationWrtCamera();
        RectF rotatedRoi;
        if ((cameraRotation == 90) || (cameraRotation == 270)) {
            // Swap x-y
            rotatedRoi = new RectF(roi.top, roi.left, roi.bottom, roi.right);
        } else {
            rotatedRoi = new RectF(roi);
        }

        return rotatedRoi;
    }

    // Swaps the dimensions when the camera orientation is 90 or 270. Example: 1920x1080 at 90
    // gives 1080x1920, and at 0 or 180 stays 1920x1080. There is no null guard here, so a null
    // camera throws NullPointerException.
    public static Size fixSize(int width, int height, CameraWrapper camera) {
        Size size;
        int cameraRotation = camera.getDisplayOrientationWrtCamera();
        if ((cameraRotation == 90) || (cameraRotation == 270)) {
            size = new Size(height, width);
        } else {
            size = new Size(width, height);
        }

        return size;
    }

    // Same swap as the int overload. A null size returns null before the camera is queried, and
    // otherwise a new Size is always returned, so the caller's object is never shared.
    public static Size fixSize(Size fSize, CameraWrapper camera) {
        if (fSize == null) {
            return null;
        }

        Size size;
        int cameraRotation = camera.getDisplayOrientationWrtCamera();
        if ((cameraRotation == 90) || (cameraRotation == 270)) {
            size = new Size(fSize.height, fSize.width);
        } else {
            size = new Size(fSize.width, fSize.height);
        }

        return size;
    }

    // Converts an NV21 frame to an RGB bitmap through a YUV-to-RGB color matrix
    public static Bitmap fastGetBitmap(byte[] data, int width, int height) {
        // One int per luma sample. fillRgbFromYuv packs Y, U and V into the R, G and B channels,
        // so the first bitmap holds raw YUV numbers, not displayable colours.
        int[] rgb = new int[width * height];
        fillRgbFromYuv(width, height, data, rgb);
        Bitmap bm = Bitmap.createBitmap(rgb, width, height, Bitmap.Config.ARGB_8888);

        // Despite its name, this target receives the colour-converted picture drawn through the
        // filter below, at the same size as the source.
        Bitmap grayscale = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(grayscale);

        Paint paint = new Paint();
        ColorMatrix grayscaleMatrix = new ColorMatrix();
        grayscaleMatrix.setYUV2RGB();
        // This matrix keeps R (Y) and alpha and subtracts 128 from G (U) and B (V), centring
        // chroma on zero. setConcat(a, b) applies b first, so the offset comes before the
        // YUV-to-RGB step. Because the two form one matrix, the negative intermediate values are
        // not clamped between the steps. Example: Y=128, U=128, V=128 becomes a neutral grey of
        // 128 in every channel.
        ColorMatrix offset = new ColorMatrix(new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, -128, 0,
                0, 1, 0, -128, 0, 0, 0, 1, 0});
        ColorMatrix combo = new ColorMatrix();
        combo.setConcat(grayscaleMatrix, offset);
        paint.setColorFilter(new ColorMatrixColorFilter(combo));
        c.drawBitmap(bm, 0, 0, paint);

        return grayscale;
    }

    // Converts an NV21 frame to an RGB bitmap natively
    public static Bitmap reallyFastGetBitmap(byte[] data, int width, int height) {
        // The native call fills the packed pixels in one step, with no colour-filter pass. data
        // must hold an NV21 frame for the given width and height, and the result is a direct
        // ARGB_8888 bitmap of width by height.
        int[] rgb = new int[width * height];
        NV21ToRGB32(data, rgb, width, height);
        return Bitmap.createBitmap(rgb, width, height, Bitmap.Config.ARGB_8888);
    }

    // Covers four fixed resolutions. Any other value is logged and yields Size(0, 0) rather than
    // null, so callers must check for zero dimensions. A null resolution throws
    // NullPointerException from the enum switch.
    public static Size resolutionToSize(Resolution resolution) {
        switch (resolution) {
            case Resolution_3840x2160:
                return new Size(3840, 2160);
            case Resolution_1920x1080:
                return new Size(1920, 1080);
            case Resolution_1280x720:
                return new Size(1280, 720);
            case Resolution_640x480:
                return new Size(640, 480);
            default:
                Log.e(TAG, "Unknown value for resolution: " + resolution);
                return new Size(0, 0);
        }
    }

    // Packs each NV21 pixel's Y, U and V bytes into the R, G and B channels.
    private static void fillRgbFromYuv(int frameWidth, int frameHeight, byte[] data, int[] rgb) {
        // In NV21, width*height Y bytes are followed by interleaved V/U byte pairs, one pair for
        // each 2x2 block of pixels. vIndex starts at the first chroma byte and the U byte follows
        // it.
        int vIndex = frameWidth * frameHeight;
        int rowParity = 0;
        int outIndex = 0;
        int yIndex = 0;
        for (int y = 0; y < frameHeight; y++) {
            // Each row starts its U byte one past the current row's V start.
            int uIndex = vIndex + 1;
            // Chroma rows are shared by two luma rows
            int nextRowVIndex = rowParity * frameWidth + vIndex;
            // After an even row, nextRowVIndex equals this row's start, so the next row reuses the
            // same chroma row. After an odd row, it moves forward by width bytes. Example: rows 0
            // and 1 read chroma from offset width*height, rows 2 and 3 from width*height+width.
            rowParity = (rowParity + 1) & 1;
            int step = 0;
            for (int x = 0; x < frameWidth; x++) {
                rgb[outIndex] = Color.rgb(data[yIndex] & 0xFF, data[uIndex] & 0xFF, data[vIndex] & 0xFF);
                outIndex++;
                yIndex++;
                uIndex += step;
                vIndex += step;
                // step alternates 0, 2, 0, 2, so chroma advances two bytes after every odd column.
                // Pixels 0 and 1 share the first V/U pair, pixels 2 and 3 the next.
                step = (step + 2) & 2;
            }
            vIndex = nextRowVIndex;
        }
    }

    // Writes prefix.jpg at quality 80 into the CortexDecoder folder under the app's external files
    // directory, replacing any earlier file with that name, then asks the media scanner to index
    // it.
    public static void saveJpeg(Context context, String prefix, Bitmap bitmap) {
        saveBitmap2(context, prefix, bitmap, Bitmap.CompressFormat.JPEG);
    }

    // Writes prefix.png, lossless, to the same folder as saveJpeg, with the same overwrite and
    // media-scan behaviour.
    public static void savePng(Context context, String prefix, Bitmap bitmap) {
        saveBitmap2(context, prefix, bitmap, Bitmap.CompressFormat.PNG);
    }

    // A saturation of 0 mixes each pixel into a luminance-weighted grey and leaves alpha as it
    // was. The output is a new ARGB_8888 bitmap the size of the original, whatever the original's
    // config.
    public static Bitmap convertImageToGrayScale(Bitmap original) {
        Bitmap grayscale = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(grayscale);
        Paint paint = new Paint();
        ColorMatrix grayscaleMatrix = new ColorMatrix();
        grayscaleMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
        c.drawBitmap(original, 0, 0, paint);
        return grayscale;
    }

    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3)
    {
        // Big-endian: b0 becomes the top byte. Masking after each shift removes the sign bits that
        // bytes carry into int. Example: 0x01, 0x02, 0x03, 0xFF gives 0x010203FF, which is
        // 16909311. A first byte of 0x80 or more gives a negative result.
        return (b0 << 24 & 0xFF000000) | (b1 << 16 & 0x00FF0000) | (b2 << 8 & 0x0000FF00) | (b3 & 0x000000FF);
    }

    // Maps a symbology to its decoder handle by the enum's ordinal.
    public static int symbologyHandle(SymbologyType symbologyType) {
        // The mapping uses declaration order, so inserting or reordering SymbologyType constants
        // silently changes the result. Ordinals without a case return 0, and ordinals 0, 30 and 54
        // all return 1.
        switch (symbologyType.ordinal()) {
            case 0:
                return 1;
            case 2:
                return 101;
            case 3:
                return 102;
            case 4:
                return 103;
            case 5:
                return 104;
            case 6:
                return 105;
            case 7:
                return 106;
            case 8:
                return 111;
            case 9:
                return 113;
            case 10:
                return 114;
            case 11:
                return 110;
            case 12:
                return 112;
            case 13:
                return 115;
            case 14:
                return 116;
            case 15:
                return 117;
            case 16:
                return 118;
            case 25:
                return 127;
            case 26:
                return 128;
            case 30:
                return 1;
            case 31:
                return 140;
            case 32:
                return 141;
            case 33:
                return 142;
            case 34:
                return 143;
            case 35:
                return 144;
            case 36:
                return 145;
            case 38:
                return 147;
            case 39:
                return 148;
            case 40:
                return 149;
            case 43:
                return 153;
            case 44:
                return 154;
            case 45:
                return 155;
            case 46:
                return 157;
            case 47:
                return 158;
            case 48:
                return 159;
            case 49:
                return 160;
            case 50:
                return 156;
            case 51:
                return 161;
            case 52:
                return 152;
            case 53:
                return 162;
            case 54:
                return 1;
            case 55:
                return 164;
            case 58:
                return 130;
            default:
                return 0;
        }
    }

    // Decodes with the ASCII charset, which replaces bytes above 0x7F with the replacement
    // character. The fallback uses the platform default charset and applies only if "ASCII" is not
    // recognised.
    public static String makeAsciiString(byte[] data) {
        try {
            return new String(data, "ASCII");
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }

    // "HEX", matched in any case, gives two lowercase hex digits per byte, with negative bytes
    // formatted unsigned. Example: {0x0A, (byte) 0xFF} gives "0aff". Any other name is used as a
    // charset, and an unsupported one falls back to the platform default. A null encodingType
    // throws NullPointerException.
    public static String makeStringUsingCharset(byte[] data, String encodingType) {
        if (encodingType.equalsIgnoreCase("HEX")) {
            StringBuilder sb = new StringBuilder();
            for (byte decodeBytes : data) {
                sb.append(String.format("%02x", decodeBytes));
            }
            return sb.toString();
        } else {
            try {
                return new String(data, encodingType);
            } catch (UnsupportedEncodingException e) {
                return new String(data);
            }
        }
    }

    // Rotates a single-byte-per-pixel frame 90 degrees clockwise
    public static byte[] rotateBytesToMatchCamera(byte[] bytes, int width, int height, Context context) {
        // Rotates 90 degrees clockwise whatever the screen orientation, so the output is height
        // wide and width tall. Only the first width*height bytes are read, so an NV21 chroma plane
        // is dropped. Example: width 3, height 2, rows "abc" and "def" give rows "da", "eb", "fc".
        long start = System.currentTimeMillis();
        byte[] result = new byte[width*height];

        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                // Source pixel (x, y) goes to output row x, column height-1-y. Each output row is
                // height pixels long, which is why x is multiplied by height.
                int newIndex = x*height+(height-y-1);
                result[newIndex] = bytes[y * width + x];
            }
        }

        long stop = System.currentTimeMillis();

        Debug.verbose(TAG, "Rotate time " + (stop-start) + " ms");

        return result;
    }

    // Rotate bitmap to match camera
    public static Bitmap rotateBitmapToMatchCamera(Bitmap bm, Context context) {
        // Rotates only when the display is taller than it is wide. Square and landscape displays
        // return the same bitmap object untouched.
        int orientation = getScreenOrientation(context);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Rotate the image 90 degrees in portrait
            long start = System.currentTimeMillis();

            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // The new bitmap has swapped dimensions, and the true flag smooths it with filtering.
            // The source bitmap is not changed.
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

            long stop = System.currentTimeMillis();

            Debug.verbose(TAG, "Rotate time " + (stop-start) + " ms");
        }

        return bm;
    }

    // Rotates RGB pixels 90 degrees clockwise in portrait
    public static int[] rotateRgbToMatchCamera(int[] rgb, int width, int height, Context context) {
        // Same clockwise mapping as rotateBytesToMatchCamera, but applied only in portrait.
        // Otherwise the input array itself is returned, not a copy, so later writes by the caller
        // affect both.
        int orientation = getScreenOrientation(context);
        int[] result = rgb;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            long start = System.currentTimeMillis();

            result = new int[width*height];

            for (int x = 0; x < width; ++x) {
                for (int y = 0; y < height; ++y) {
                    int newIndex = x*height+(height-y-1);
                    result[newIndex] = rgb[y * width + x];
                }
            }

            long stop = System.currentTimeMillis();

            Debug.verbose(TAG, "Rotate time " + (stop-start) + " ms");
        }

        return result;
    }

    // Compares the default display's current pixel width and height. Equal sides give the square
    // constant, taller gives portrait and wider gives landscape, and rotating the device changes
    // the answer.
    private static int getScreenOrientation(Context context)
    {
        int orientation;
        int width;
        int height;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        width = display.getWidth();
        height = display.getHeight();

        if(width == height) {
            orientation = Configuration.ORIENTATION_SQUARE;
        } else {
            if(width < height) {
                orientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }

        return orientation;
    }

    // Returns the display's rotation constant (0 to 3 for 0, 90, 180 and 270 degrees), not an
    // angle in degrees.
    @SuppressWarnings("deprecation")
    public static int getDisplayRotation(Context context) {
        WindowManager winManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));

        return winManager.getDefaultDisplay().getRotation();
    }

    // Picks the supported preview size with the smallest sum of absolute width and height
    // differences. With a strict less-than, ties keep the earlier size. Example: for 1280x720,
    // 1920x1080 scores 640+360=1000 and 640x480 scores 640+240=880, so 640x480 wins. A null camera
    // or an empty list returns null.
    public static Size getClosestPreviewSize(Camera camera, int width, int height) {
        Debug.verbose(TAG, "getClosestPreviewSize(" + width + ", " + height + ")");

        if (camera == null) {
            return null;
        }

        Camera.Size bestSize = null;
        double smallestError = Double.MAX_VALUE;

        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();

        if ((sizes != null) && (sizes.size() != 0)) {
            for (Camera.Size size : sizes) {
                Debug.verbose(TAG, "Found preview size " + size.width + " x " + size.height);
                double widthError = Math.abs(size.width - width);
                double heightError = Math.abs(size.height - height);
                if (widthError + heightError < smallestError) {
                    smallestError = widthError + heightError;
                    bestSize = size;
                }
            }

            return new Size(bestSize.width, bestSize.height);
        }

        return null;
    }

    // Target height is sqrt(desiredImageSize*desiredWidth*aspectRatio), and target width is that
    // height divided by aspectRatio. The closest size is then chosen by the same summed difference
    // as getClosestPreviewSize. Example: 1280, 720 and 0.75 give sqrt(691200), about 831, and a
    // width of 1108. The int product overflows above Integer.MAX_VALUE and turns negative, and the
    // square root of a negative is NaN, which casts to 0.
    public static Size getClosestPreviewSizeROICamera1(List<Camera.Size> sizes, int desiredImageSize, int desiredWidth, double aspectRatio) {
        Camera.Size bestSize = null;

        if ((sizes == null) || (sizes.size() == 0)) {
            return null;
        }

        // A ratio above 1 is inverted after logging, so 4/3 is treated as 0.75. That keeps the
        // computed height no larger than the width.
        if (aspectRatio > 1.0) {
            Log.e(TAG, "getClosestPreviewSizeROICamera1: aspect ratio > 1!");
            aspectRatio = 1.0 / aspectRatio;
        }

        int height = (int) Math.sqrt(desiredImageSize * desiredWidth * aspectRatio);
        int width = (int) (height / aspectRatio);

        double smallestError = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double widthError = Math.abs(size.width - width);
            double heightError = Math.abs(size.height - height);
            if (widthError + heightError < smallestError) {
                smallestError = widthError + heightError;
                bestSize = size;
            }
        }

        Debug.verbose(TAG, "getClosestPreviewSizeROICamera1 returns size " + bestSize.width + " x " + bestSize.height);
        return new Size(bestSize.width, bestSize.height);
    }

    // Performs the same calculation as the Camera1 version over an array of android.util.Size,
    // which exists only from API 21. Below that, sizes is ignored and the two desired numbers come
    // back unchanged as width and height. A null or empty array returns null.
    public static Size getClosestPreviewSizeROICamera2(final android.util.Size[] sizes, int desiredImageSize, int desiredWidth, double aspectRatio) {
        Debug.debug(TAG, "getClosestPreviewSizeROICamera2(" + desiredImageSize + ", " + desiredWidth + ")");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.util.Size bestSize = null;

            if ((sizes == null) || (sizes.length == 0)) {
                return null;
            }

            if (aspectRatio > 1.0) {
                Log.e(TAG, "getClosestPreviewSizeROICamera2: aspect ratio > 1!");
                aspectRatio = 1.0 / aspectRatio;
            }

            int height = (int) Math.sqrt(desiredImageSize * desiredWidth * aspectRatio);
            int width = (int) (height / aspectRatio);

            double smallestError = Double.MAX_VALUE;
            for (android.util.Size size : sizes) {
                double widthError = Math.abs(size.getWidth() - width);
                double heightError = Math.abs(size.getHeight() - height);
                if (widthError + heightError < smallestError) {
                    smallestError = widthError + heightError;
                    bestSize = size;
                }
            }

            Debug.verbose(TAG, "getClosestPreviewSizeROICamera2 returns size " + bestSize.getWidth() + " x " + bestSize.getHeight());
            return new Size(bestSize.getWidth(), bestSize.getHeight());
        } else {
            // No size matching happens on this path. desiredImageSize becomes the width and
            // desiredWidth the height.
            return new Size(desiredImageSize, desiredWidth);
        }
    }
}
