/*
 * Each settings object is a thin handle over stored preferences. Reads go only to preferences.
 * Writes go to preferences first and then, when the property number is positive, to the decoder
 * through CortexDecoderLibrary.CRD_Set. Nothing is cached in the objects, so any number of
 * instances share the same state. restoreSavedSettings replays the stored value, or the default
 * when none is stored, to bring the decoder back in line with preferences.
 */
package com.quasavex.symbology;

import android.content.Context;

import com.quasavex.decoder.CortexDecoderLibrary;
import com.quasavex.util.PrefUtil;

/**
 * Per-symbology decoder settings. Each flag is kept in preferences under the same key the
 * configuration-code parser (Utilities) uses and sent to the decoder as its numbered property
 * (0 = the decoder has no property for it; only stored).
 */
public class Symbologies {

    /**
     * A stored int becomes a boolean by equality with 1, so a stored 2 reads as false. A missing
     * key falls back to 1 or 0 taken from defValue.
     */
    static boolean read(Context context, String key, boolean defValue) {
        return PrefUtil.getIntSetting(context, key, defValue ? 1 : 0) == 1;
    }

    /**
     * Preferences are written before the decoder is told, so the value is kept even when nothing
     * is sent. CRD_Set's return value is ignored.
     */
    static void apply(Context context, String key, int property, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, key, enabled ? 1 : 0);
        if (property > 0) {
            CortexDecoderLibrary.CRD_Set(property, enabled ? 1 : 0);
        }
    }

    /** One symbology switched on or off as a whole. */
    public static class SymbologyProperties {
        /**
         * The preference key shared with the configuration-code parser; changing it would leave
         * previously stored values unread.
         */
        private final String key;
        /**
         * Any number not above 0 means the flag is stored but never sent.
         */
        private final int property;
        /**
         * Serves both as the read fallback when nothing is stored and as the value setDefaults
         * writes.
         */
        private final boolean defaultEnabled;

        SymbologyProperties(String key, int property, boolean defaultEnabled) {
            this.key = key;
            this.property = property;
            this.defaultEnabled = defaultEnabled;
        }

        public boolean isEnabled(Context context) {
            // For DataMatrix, which defaults on, this returns true while nothing is stored; after
            // setEnabled(false) it reads the stored 0 and returns false.
            return read(context, key, defaultEnabled);
        }

        public void setEnabled(Context context, boolean enabled) {
            apply(context, key, property, enabled);
        }

        public void setDefaults(Context context) {
            // Overwrites the stored value, so afterwards isEnabled no longer depends on the
            // default.
            setEnabled(context, defaultEnabled);
        }

        public void restoreSavedSettings(Context context) {
            // Replays the effective value: the stored flag, or the default if none is stored, is
            // written back and, for a positive property, resent to the decoder.
            setEnabled(context, isEnabled(context));
        }
    }

    /**
     * Each subclass below only fixes key, property number and default. All behaviour is inherited,
     * so adding a symbology means one more subclass of this shape.
     */
    public static class GoCodeProperties extends SymbologyProperties {
        public GoCodeProperties() {
            super("CDSDK_SYM_GoCode_Enable", 100, false);
        }
    }

    public static class DataMatrixProperties extends SymbologyProperties {
        public DataMatrixProperties() {
            // On by default, so with nothing stored, restoreSavedSettings stores 1 and sends 1 to
            // property 101.
            super("CDSDK_SYM_DataMatrix_Enable", 101, true);
        }
    }

    public static class AztecProperties extends SymbologyProperties {
        public AztecProperties() {
            super("CDSDK_SYM_Aztec_Enable", 103, true);
        }
    }

    public static class MaxiCodeProperties extends SymbologyProperties {
        public MaxiCodeProperties() {
            super("CDSDK_SYM_MaxiCode_Enable", 104, false);
        }
    }

    public static class PDF417Properties extends SymbologyProperties {
        public PDF417Properties() {
            super("CDSDK_SYM_PDF417_Enable", 105, true);
        }
    }

    public static class MicroPDF417Properties extends SymbologyProperties {
        public MicroPDF417Properties() {
            super("CDSDK_SYM_MicroPDF417_Enable", 106, false);
        }
    }

    /**
     * Numbers jump from 106 to 110 because 107 to 109 belong to the composite components further
     * down.
     */
    public static class Code128Properties extends SymbologyProperties {
        public Code128Properties() {
            super("CDSDK_SYM_Code128_Enable", 110, true);
        }
    }

    public static class Code39Properties extends SymbologyProperties {
        public Code39Properties() {
            super("CDSDK_SYM_Code39_Enable", 111, true);
        }
    }

    public static class Code93Properties extends SymbologyProperties {
        public Code93Properties() {
            super("CDSDK_SYM_Code93_Enable", 112, true);
        }
    }

    public static class Interleaved2of5Properties extends SymbologyProperties {
        public Interleaved2of5Properties() {
            super("CDSDK_SYM_Interleaved2Of5_Enable", 113, true);
        }
    }

    public static class CodabarProperties extends SymbologyProperties {
        public CodabarProperties() {
            super("CDSDK_SYM_Codabar_Enable", 114, true);
        }
    }

    public static class UPCAProperties extends SymbologyProperties {
        public UPCAProperties() {
            super("CDSDK_SYM_UPCA_Enable", 115, true);
        }
    }

    public static class UPCEProperties extends SymbologyProperties {
        public UPCEProperties() {
            super("CDSDK_SYM_UPCE_Enable", 116, true);
        }
    }

    public static class EAN13Properties extends SymbologyProperties {
        public EAN13Properties() {
            super("CDSDK_SYM_EAN13_Enable", 117, true);
        }
    }

    public static class EAN8Properties extends SymbologyProperties {
        public EAN8Properties() {
            super("CDSDK_SYM_EAN8_Enable", 118, true);
        }
    }

    /**
     * Properties 119 to 123 go to the GS1 DataBar modes and 129 to QR Model 1, hence the gaps
     * around this number and the next two.
     */
    public static class HanXinCodeProperties extends SymbologyProperties {
        public HanXinCodeProperties() {
            super("CDSDK_SYM_HanXin_Enable", 127, false);
        }
    }

    public static class MicroQRProperties extends SymbologyProperties {
        public MicroQRProperties() {
            super("CDSDK_SYM_MicroQR_Enable", 128, false);
        }
    }

    public static class GridMatrixProperties extends SymbologyProperties {
        public GridMatrixProperties() {
            super("CDSDK_SYM_GridMatrix_Enable", 130, false);
        }
    }

    public static class DotCodeProperties extends SymbologyProperties {
        public DotCodeProperties() {
            super("CDSDK_SYM_DotCode_Enable", 133, false);
        }
    }

    public static class Code11Properties extends SymbologyProperties {
        public Code11Properties() {
            super("CDSDK_SYM_Code11_Enable", 140, false);
        }
    }

    public static class Code32Properties extends SymbologyProperties {
        public Code32Properties() {
            super("CDSDK_SYM_Code32_Enable", 141, false);
        }
    }

    public static class PlesseyProperties extends SymbologyProperties {
        public PlesseyProperties() {
            super("CDSDK_SYM_Plessey_Enable", 142, false);
        }
    }

    public static class MSIPlesseyProperties extends SymbologyProperties {
        public MSIPlesseyProperties() {
            super("CDSDK_SYM_MSIPlessey_Enable", 143, false);
        }
    }

    public static class TelepenProperties extends SymbologyProperties {
        public TelepenProperties() {
            super("CDSDK_SYM_Telepen_Enable", 144, false);
        }
    }

    public static class TriopticProperties extends SymbologyProperties {
        public TriopticProperties() {
            super("CDSDK_SYM_Trioptic_Enable", 145, false);
        }
    }

    public static class PharmacodeProperties extends SymbologyProperties {
        public PharmacodeProperties() {
            // With property 0 the flag is stored and isEnabled reports it, but setEnabled never
            // reaches the decoder.
            super("CDSDK_SYM_PharmaCode_Enable", 0, false);
        }
    }

    public static class Matrix2of5Properties extends SymbologyProperties {
        public Matrix2of5Properties() {
            super("CDSDK_SYM_Matrix2Of5_Enable", 147, false);
        }
    }

    public static class Straight2of5Properties extends SymbologyProperties {
        public Straight2of5Properties() {
            super("CDSDK_SYM_Straight2Of5_Enable", 148, false);
        }
    }

    public static class Code49Properties extends SymbologyProperties {
        public Code49Properties() {
            super("CDSDK_SYM_Code49_Enable", 149, false);
        }
    }

    public static class CodablockFProperties extends SymbologyProperties {
        public CodablockFProperties() {
            super("CDSDK_SYM_CodaBlock_Enable", 151, false);
        }
    }

    public static class HongKong2of5Properties extends SymbologyProperties {
        public HongKong2of5Properties() {
            super("CDSDK_SYM_HongKong2Of5_Enable", 152, false);
        }
    }

    /**
     * The postal symbologies take consecutive properties 153 to 161, all off by default.
     */
    public static class USPSPostnetProperties extends SymbologyProperties {
        public USPSPostnetProperties() {
            super("CDSDK_SYM_USPSPostnet_Enable", 153, false);
        }
    }

    public static class USPSPlanetProperties extends SymbologyProperties {
        public USPSPlanetProperties() {
            super("CDSDK_SYM_USPSPlanet_Enable", 154, false);
        }
    }

    public static class USPSIntelligentMailProperties extends SymbologyProperties {
        public USPSIntelligentMailProperties() {
            super("CDSDK_SYM_USPSIntelligentMail_Enable", 155, false);
        }
    }

    public static class UPUProperties extends SymbologyProperties {
        public UPUProperties() {
            super("CDSDK_SYM_UPU_Enable", 156, false);
        }
    }

    public static class AustraliaPostProperties extends SymbologyProperties {
        public AustraliaPostProperties() {
            super("CDSDK_SYM_AustraliaPost_Enable", 157, false);
        }
    }

    public static class DutchPostProperties extends SymbologyProperties {
        public DutchPostProperties() {
            super("CDSDK_SYM_DutchPost_Enable", 158, false);
        }
    }

    public static class JapanPostProperties extends SymbologyProperties {
        public JapanPostProperties() {
            super("CDSDK_SYM_JapanPost_Enable", 159, false);
        }
    }

    public static class RoyalMailProperties extends SymbologyProperties {
        public RoyalMailProperties() {
            super("CDSDK_SYM_RoyalMail_Enable", 160, false);
        }
    }

    public static class KoreaPostProperties extends SymbologyProperties {
        public KoreaPostProperties() {
            super("CDSDK_SYM_KoreaPost_Enable", 161, false);
        }
    }

    public static class NEC2of5Properties extends SymbologyProperties {
        public NEC2of5Properties() {
            super("CDSDK_SYM_NEC2Of5_Enable", 162, false);
        }
    }

    public static class IATA2of5Properties extends SymbologyProperties {
        public IATA2of5Properties() {
            super("CDSDK_SYM_Iata2Of5_Enable", 163, false);
        }
    }

    public static class CanadaPostProperties extends SymbologyProperties {
        public CanadaPostProperties() {
            super("CDSDK_SYM_CanadaPost_Enable", 164, false);
        }
    }

    public static class BC412Properties extends SymbologyProperties {
        public BC412Properties() {
            // Another stored-only switch: setEnabled here touches preferences alone.
            super("CDSDK_SYM_BC412_Enable", 0, false);
        }
    }

    /** QR code, with the older Model 1 as a separate switch. */
    public static class QRProperties extends SymbologyProperties {
        /**
         * Model 1 has its own key, property 129 and default off, independent of the main QR
         * switch.
         */
        static final String MODEL1 = "CDSDK_SYM_QR_Model1";

        public QRProperties() {
            super("CDSDK_SYM_QR_ENABLE", 102, true);
        }

        public boolean isModel1DecodingEnabled(Context context) {
            // Model 1 is read without consulting the main QR flag, so it can read as on while QR
            // reads as off.
            return read(context, MODEL1, false);
        }

        public void setModel1DecodingEnabled(Context context, boolean enabled) {
            apply(context, MODEL1, 129, enabled);
        }

        @Override
        public void restoreSavedSettings(Context context) {
            // The main QR flag is replayed first, then Model 1, so both decoder properties are
            // resent.
            super.restoreSavedSettings(context);
            setModel1DecodingEnabled(context, isModel1DecodingEnabled(context));
        }
    }

    /** The three composite (2-D over linear) components, each switched on its own. */
    public static class CompositeCodeProperties {
        /**
         * These are keys only; the property numbers 107, 108 and 109 live in the setters.
         */
        static final String CCA = "CDSDK_SYM_CompositeCode_ComponentAEnable";
        static final String CCB = "CDSDK_SYM_CompositeCode_ComponentBEnable";
        static final String CCC = "CDSDK_SYM_CompositeCode_ComponentCEnable";

        public boolean isCcaDecodingEnabled(Context context) {
            return read(context, CCA, false);
        }

        public void setCcaDecodingEnabled(Context context, boolean enabled) {
            apply(context, CCA, 107, enabled);
        }

        public boolean isCcbDecodingEnabled(Context context) {
            return read(context, CCB, false);
        }

        public void setCcbDecodingEnabled(Context context, boolean enabled) {
            apply(context, CCB, 108, enabled);
        }

        public boolean isCccDecodingEnabled(Context context) {
            return read(context, CCC, false);
        }

        public void setCccDecodingEnabled(Context context, boolean enabled) {
            apply(context, CCC, 109, enabled);
        }

        /**
         * All three components end up stored and sent as 0, matching their read defaults. This
         * class has no restoreSavedSettings, so stored flags reach the decoder only through these
         * setters.
         */
        public void setDefaults(Context context) {
            setCcaDecodingEnabled(context, false);
            setCcbDecodingEnabled(context, false);
            setCccDecodingEnabled(context, false);
        }
    }

    /** GS1 DataBar: omnidirectional/truncated, stacked, limited, expanded, expanded stacked. */
    public static class GS1DataBar14Properties {
        /**
         * Omni/truncated is the only GS1 DataBar mode that reads as on when nothing is stored.
         */
        static final String OMNI = "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding";
        static final String STACKED = "CDSDK_SYM_GS1DataBar14_StackedDecoding";
        static final String LIMITED = "CDSDK_SYM_GS1DataBar14_LimitedDecoding";
        static final String EXPANDED = "CDSDK_SYM_GS1DataBar14_ExpandedDecoding";
        static final String EXPANDED_STACK = "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding";

        public boolean isOmniTruncatedDecodingEnabled(Context context) {
            return read(context, OMNI, true);
        }

        /**
         * Sends property 119; the five GS1 DataBar modes use the consecutive numbers 119 to 123.
         */
        public void setOmniTruncatedDecodingEnabled(Context context, boolean enabled) {
            apply(context, OMNI, 119, enabled);
        }

        public boolean isStackedDecodingEnabled(Context context) {
            return read(context, STACKED, false);
        }

        public void setStackedDecodingEnabled(Context context, boolean enabled) {
            apply(context, STACKED, 120, enabled);
        }

        public boolean isLimitedDecodingEnabled(Context context) {
            return read(context, LIMITED, false);
        }

        public void setLimitedDecodingEnabled(Context context, boolean enabled) {
            apply(context, LIMITED, 121, enabled);
        }

        public boolean isExpandedDecodingEnabled(Context context) {
            return read(context, EXPANDED, false);
        }

        public void setExpandedDecodingEnabled(Context context, boolean enabled) {
            apply(context, EXPANDED, 122, enabled);
        }

        public boolean isExpandedStackDecodingEnabled(Context context) {
            return read(context, EXPANDED_STACK, false);
        }

        /**
         * This class has neither setDefaults nor restoreSavedSettings, so these modes reach the
         * decoder only when a setter is called.
         */
        public void setExpandedStackDecodingEnabled(Context context, boolean enabled) {
            apply(context, EXPANDED_STACK, 123, enabled);
        }
    }
}
