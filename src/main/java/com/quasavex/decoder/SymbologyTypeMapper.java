/*
 * Converts integer symbology codes reported by the native decoder into SymbologyType values, and
 * loads the two native libraries with System.loadLibrary. There are two independent lookup tables,
 * getSymbologyType for current codes and getLegacySymbologyType for legacy codes, and many
 * integers appear in both with different meanings (4 is QR in one and Plessy in the other), so a
 * caller must already know which table a code belongs to. Neither lookup throws; an unknown code
 * yields SymbologyType_Undefined. The loaders also never throw, and a failed load shows up only in
 * the log.
 */
package com.quasavex.decoder;

import android.util.Log;

import com.quasavex.symbology.SymbologyType;

/**
 * Stateless holder of static helpers; nothing here needs an instance or a particular call order.
 */
class SymbologyTypeMapper {

    // Native values are bit flags; composite symbologies add the CC-A/B/C flag (128, 256, 512) to the base value.
    public static SymbologyType getSymbologyType(final int nativeDecoderSymbologyType) {
        // Codes 1 and 2 are tested before the switch, but they give the same results as extra
        // cases would, so the order of these checks carries no meaning.
        if (nativeDecoderSymbologyType == 1) {
            return SymbologyType.SymbologyType_GC;
        }
        if (nativeDecoderSymbologyType == 2) {
            return SymbologyType.SymbologyType_DataMatrix;
        }

        // Each case needs an exact match, and the value is not split into bits. A code carrying
        // two base flags, such as 4 + 8 = 12, falls through to Undefined.
        switch (nativeDecoderSymbologyType) {
            case 4:
                return SymbologyType.SymbologyType_QR;


            // Several of the largest codes sit high in the int range (33554432 is 2^25 and
            // 134217728 is 2^27), so a caller must pass the full 32-bit value without truncating
            // it.
            case 33554432:
                return SymbologyType.SymbologyType_QRMicro;

            case 67108864:
                return SymbologyType.SymbologyType_QRModel1;

            case 16:
                return SymbologyType.SymbologyType_MC;


            case 8:
                return SymbologyType.SymbologyType_Aztec;

            case 32:
                return SymbologyType.SymbologyType_PDF417;

            case 64:
                return SymbologyType.SymbologyType_MPDF;


            // A composite flag alone, with no base symbology added, maps to its own CC-only type
            // rather than to Undefined.
            case 128:
                return SymbologyType.SymbologyType_CCA;

            case 256:
                return SymbologyType.SymbologyType_CCB;

            case 512:
                return SymbologyType.SymbologyType_CCC;

            case 16777216:
                return SymbologyType.SymbologyType_HanXin;

            case 134217728:
                return SymbologyType.SymbologyType_GridMatrix;

            case 32768:
                return SymbologyType.SymbologyType_UPCA;

            // Composite example: UPC-A is 32768, and adding the CC-A flag 128 gives 32896. The
            // CC-B and CC-C variants below are 32768 + 256 = 33024 and 32768 + 512 = 33280.
            case 32896:
                return SymbologyType.SymbologyType_UPCA_CCA;

            case 33024:
                return SymbologyType.SymbologyType_UPCA_CCB;

            case 33280:
                return SymbologyType.SymbologyType_UPCA_CCC;

            case 65536:
                return SymbologyType.SymbologyType_UPCE;

            case 65664:
                return SymbologyType.SymbologyType_UPCE_CCA;

            case 65792:
                return SymbologyType.SymbologyType_UPCE_CCB;

            case 66048:
                return SymbologyType.SymbologyType_UPCE_CCC;

            case 131072:
                return SymbologyType.SymbologyType_EAN13;

            case 131200:
                return SymbologyType.SymbologyType_EAN13_CCA;

            case 131328:
                return SymbologyType.SymbologyType_EAN13_CCB;

            case 131584:
                return SymbologyType.SymbologyType_EAN13_CCC;

            case 262144:
                return SymbologyType.SymbologyType_EAN8;

            case 262272:
                return SymbologyType.SymbologyType_EAN8_CCA;

            case 262400:
                return SymbologyType.SymbologyType_EAN8_CCB;

            case 262656:
                return SymbologyType.SymbologyType_EAN8_CCC;

            case 524288:
                return SymbologyType.SymbologyType_DB14;

            case 524416:
                return SymbologyType.SymbologyType_DB14_CCA;

            case 524544:
                return SymbologyType.SymbologyType_DB14_CCB;

            case 524800:
                return SymbologyType.SymbologyType_DB14_CCC;

            case 2097152:
                return SymbologyType.SymbologyType_DataBarLimited;

            case 2097280:
                return SymbologyType.SymbologyType_DataBarLimited_CCA;

            case 2097408:
                return SymbologyType.SymbologyType_DataBarLimited_CCB;

            case 2097664:
                return SymbologyType.SymbologyType_DataBarLimited_CCC;

            case 4194304:
                return SymbologyType.SymbologyType_DataBarExpanded;

            case 4194432:
                return SymbologyType.SymbologyType_DataBarExpanded_CCA;

            case 4194560:
                return SymbologyType.SymbologyType_DataBarExpanded_CCB;

            case 4194816:
                return SymbologyType.SymbologyType_DataBarExpanded_CCC;

            // Code 128 also has composite variants: 8192 + 128 = 8320. Code 39, Code 93,
            // Interleaved 2 of 5 and Codabar have no composite cases, so for example 1024 + 128 =
            // 1152 returns Undefined.
            case 8192:
                return SymbologyType.SymbologyType_Code128;

            case 8320:
                return SymbologyType.SymbologyType_Code128_CCA;

            case 8448:
                return SymbologyType.SymbologyType_Code128_CCB;

            case 8704:
                return SymbologyType.SymbologyType_Code128_CCC;

            case 1024:
                return SymbologyType.SymbologyType_Code39;

            case 16384:
                return SymbologyType.SymbologyType_Code93;

            case 2048:
                return SymbologyType.SymbologyType_Interleaved2of5;

            case 4096:
                return SymbologyType.SymbologyType_Codabar;

            case 1048576:
                return SymbologyType.SymbologyType_DataBarStacked;

            case 1048704:
                return SymbologyType.SymbologyType_DataBarStacked_CCA;

            case 1048832:
                return SymbologyType.SymbologyType_DataBarStacked_CCB;

            case 1049088:
                return SymbologyType.SymbologyType_DataBarStacked_CCC;

            case 8388608:
                return SymbologyType.SymbologyType_DataBarExpandedStacked;

            case 8388736:
                return SymbologyType.SymbologyType_DataBarExpandedStacked_CCA;

            case 8388864:
                return SymbologyType.SymbologyType_DataBarExpandedStacked_CCB;

            case 8389120:
                return SymbologyType.SymbologyType_DataBarExpandedStacked_CCC;

            case 268435456:
                return SymbologyType.SymbologyType_DC;

            case 536870912:
                return SymbologyType.SymbologyType_Custom02;

            case 1073741824:
                return SymbologyType.SymbologyType_CustomNC;

        }

        // Reached for any code without an exact case, including 0 and negative values; this table,
        // unlike the legacy one, has no entry for either.
        return SymbologyType.SymbologyType_Undefined;
    }

    /**
     * Lookup for legacy codes, also by exact match. Its values overlap the current table (for
     * example 256 is Straight2of5 here but CCB there), so the result depends only on which method
     * the caller chooses.
     */
    public static SymbologyType getLegacySymbologyType(final int legacySymbologyType) {
        switch (legacySymbologyType) {
            case 4:
                return SymbologyType.SymbologyType_Plessy;

            case 1:
                return SymbologyType.SymbologyType_Code11;

            case 256:
                return SymbologyType.SymbologyType_Straight2of5;

            case 128:
                return SymbologyType.SymbologyType_Matrix2of5;

            case 16:
                return SymbologyType.SymbologyType_Telepen;

            case 512:
                return SymbologyType.SymbologyType_Code49;

            case 8:
                return SymbologyType.SymbologyType_MSIPlessy;

            case 2048:
                return SymbologyType.SymbologyType_CodablockF;

            case 32:
                return SymbologyType.SymbologyType_Trioptic;

            case 1024:
                return SymbologyType.SymbologyType_Codr16k;

            case 33554432:
                return SymbologyType.SymbologyType_BC412;

            case 2:
                return SymbologyType.SymbologyType_Code32;

            case 64:
                return SymbologyType.SymbologyType_Pharmacode;

            case 2097152:
                return SymbologyType.SymbologyType_HongKong2of5;

            // Zero is a real entry in this table and maps to Extended, so a zero legacy code is
            // never reported as Undefined.
            case 0:
                return SymbologyType.SymbologyType_Extended;

            case 4194304:
                return SymbologyType.SymbologyType_NEC2of5;

            // Integer.MIN_VALUE is the sign bit alone (0x80000000), the only negative code either
            // table accepts.
            case Integer.MIN_VALUE:
                return SymbologyType.SymbologyType_Pro1;
            case 131072:
                return SymbologyType.SymbologyType_JapanMail;
            case 32768:
                return SymbologyType.SymbologyType_AustraliaPost;
            case 262144:
                return SymbologyType.SymbologyType_RoyalMail;
            case 8388608:
                return SymbologyType.SymbologyType_IATA2of5;
            case 4096:
                return SymbologyType.SymbologyType_USPSPostnet;
            case 8192:
                return SymbologyType.SymbologyType_USPSPlanet;
            case 16384:
                return SymbologyType.SymbologyType_USPSIntelligentMail;
            case 65536:
                return SymbologyType.SymbologyType_DutchPost;
            case 524288:
                return SymbologyType.SymbologyType_UPU;
            case 1048576:
                return SymbologyType.SymbologyType_KoreaPost;
            case 16777216:
                return SymbologyType.SymbologyType_CanadaPost;
        }
        // Any value without an exact case ends here, including a sum of two legacy flags.
        return SymbologyType.SymbologyType_Undefined;
    }

    /**
     * Loads the decoder library by its short name; the Android runtime adds the lib prefix and the
     * .so suffix, which gives the file name in the log messages.
     */
    public static void loadCortexDecoderLibrary() {
        try {
            Log.i("NativeLib", "Loading native decoder library \"libcortexdecoder.so\"");
            System.loadLibrary("cortexdecoder");
        } catch (Exception | Error error) {
            Log.e("NativeLibError", "Error loading native decoder library \"libcortexdecoder.so\":", error);
        }
    }

    /**
     * Same pattern as the decoder loader, for the rus library. A failure is likewise logged and
     * not rethrown, and the error goes to the NativeLib tag rather than NativeLibError.
     */
    public static void loadRusLibrary() {
        try {
            Log.i("NativeLib", "Loading native rus library \"librus.so\"");
            System.loadLibrary("rus");
        } catch (Exception | Error error) {
            Log.e("NativeLib", "Error loading native rus library \"librus.so\":", error);
        }
    }
}
