/*
 * Declares the String names of barcode decoder options: one or more keys per symbology, plus
 * performance, output-formatting and cdsdk_dc_ option names. The fields hold only names, never
 * setting values. Every field is a compile-time constant, so Java copies its text into each class
 * that references it, and a changed value reaches those classes only when they are recompiled.
 * Values come in two spellings, mixed-case CDSDK_SYM_ and CDSDK_PERF_ names and lower-case cdsdk_
 * names, and any comparison needs the exact text.
 */
package com.quasavex.util;

public class CortexDecoderKeys
{
	// AZTEC
	public static final String CDSDK_SYM_AZ_ENABLE								= "CDSDK_SYM_Aztec_Enable";
	/**
	 * Besides its enable key, Aztec has separate keys for mirrored decoding and for polarity. The
	 * same enable, mirror and polarity trio recurs below for DotCode, Grid Matrix and QR.
	 */
	public static final String CDSDK_SYM_AZ_MIRROR								= "CDSDK_SYM_Aztec_MirrorDecoding";
	public static final String CDSDK_SYM_AZ_POLARITY							= "CDSDK_SYM_Aztec_Polarity";

	/**
	 * From here the linear symbologies pair an _Enable key with option keys such as _Checksum,
	 * _StripChecksum or _MinimumLength. As the values show, the constant names shorten the
	 * symbology, for example C11 for Code11 and C128 for Code128.
	 */
	public static final String CDSDK_SYM_BC412_ENABLE							= "CDSDK_SYM_BC412_Enable";
	public static final String CDSDK_SYM_BC412_REVERSEDECODING					= "CDSDK_SYM_BC412_ReverseDecoding";
	public static final String CDSDK_SYM_C11_CHECKSUM							= "CDSDK_SYM_Code11_Checksum";
	public static final String CDSDK_SYM_C11_ENABLE								= "CDSDK_SYM_Code11_Enable";
	public static final String CDSDK_SYM_C11_STRIPCHECKSUM						= "CDSDK_SYM_Code11_StripChecksum";
	public static final String CDSDK_SYM_C128_ENABLE							= "CDSDK_SYM_Code128_Enable";
	/**
	 * The same _MinimumLength suffix recurs for Code39, Code93 and MSIPlessey, while the Iata2Of5
	 * and Codabar values spell it MinimunLength, so those two must be matched with that exact
	 * text.
	 */
	public static final String CDSDK_SYM_C128_MINLENGTH							= "CDSDK_SYM_Code128_MinimumLength";
	
	/**
	 * Code32 has only an enable key.
	 */
	public static final String CDSDK_SYM_C32_ENABLE								= "CDSDK_SYM_Code32_Enable";
	
	public static final String CDSDK_SYM_C39_CHECKSUM							= "CDSDK_SYM_Code39_Checksum";
	public static final String CDSDK_SYM_C39_ENABLE								= "CDSDK_SYM_Code39_Enable";
	public static final String CDSDK_SYM_C39_FULL_ASCII							= "CDSDK_SYM_Code39_FullASCII";
	public static final String CDSDK_SYM_C39_MINLENGTH							= "CDSDK_SYM_Code39_MinimumLength";
	public static final String CDSDK_SYM_C39_SEND_STARTSTOP						= "CDSDK_SYM_Code39_StripStartStopChar";
	public static final String CDSDK_SYM_C49_ENABLE								= "CDSDK_SYM_Code49_Enable";
	public static final String CDSDK_SYM_C93_ENABLE								= "CDSDK_SYM_Code93_Enable";
	public static final String CDSDK_SYM_C93_MINLENGTH							= "CDSDK_SYM_Code93_MinimumLength";
	/**
	 * GS1 DataBar has one enable key plus five variant keys, Expanded, ExpandedStack, Limited,
	 * OmniTruncated and Stacked, each with a value ending in Decoding.
	 */
	public static final String CDSDK_SYM_DB14_ENABLE							= "CDSDK_SYM_GS1DataBar14_Enable";
	public static final String CDSDK_SYM_DB14_EXPANDED							= "CDSDK_SYM_GS1DataBar14_ExpandedDecoding";
	public static final String CDSDK_SYM_DB14_EXPANDED_STACKED					= "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding";
	public static final String CDSDK_SYM_DB14_LIMITED							= "CDSDK_SYM_GS1DataBar14_LimitedDecoding";
	public static final String CDSDK_SYM_DB14_OMNITRUNCATED						= "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding";
	public static final String CDSDK_SYM_DB14_STACKED							= "CDSDK_SYM_GS1DataBar14_StackedDecoding";
	public static final String CDSDK_SYM_HK25_CHECKSUM							= "CDSDK_SYM_HongKong2Of5_Checksum";
	public static final String CDSDK_SYM_HK25_ENABLE							= "CDSDK_SYM_HongKong2Of5_Enable";
	/**
	 * Interleaved 2 of 5 has five keys: quiet zone, checksum, enable, length plus quiet zone, and
	 * rejecting partial decodes. That is more than any other 2-of-5 variant here, where Hong Kong,
	 * Matrix, NEC and Straight have two keys each and IATA has three.
	 */
	public static final String CDSDK_SYM_I25_ALLOW_SHORT_QUIETZONE				= "CDSDK_SYM_Interleaved2Of5_QuietZone";

	
	public static final String CDSDK_SYM_I25_CHECKSUM							= "CDSDK_SYM_Interleaved2Of5_Checksum";
	public static final String CDSDK_SYM_I25_ENABLE								= "CDSDK_SYM_Interleaved2Of5_Enable";
	public static final String CDSDK_SYM_I25_LENGTH								= "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone";
	public static final String CDSDK_SYM_I25_REJECT_PARTIAL						= "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode";
	public static final String CDSDK_SYM_IATA25_CHECKSUM						= "CDSDK_SYM_Iata2Of5_Checksum";
	public static final String CDSDK_SYM_IATA25_ENABLE							= "CDSDK_SYM_Iata2Of5_Enable";
	public static final String CDSDK_SYM_IATA25_MINLENGTH						= "CDSDK_SYM_Iata2Of5_MinimunLength";
	public static final String CDSDK_SYM_M25_CHECKSUM							= "CDSDK_SYM_Matrix2Of5_Checksum";
	public static final String CDSDK_SYM_M25_ENABLE								= "CDSDK_SYM_Matrix2Of5_Enable";
	/**
	 * MicroPDF417 has only an enable key, separate from the PDF417 enable key further down.
	 */
	public static final String CDSDK_SYM_MICRO_PDF_ENABLE						= "CDSDK_SYM_MicroPDF417_Enable";
	/**
	 * MSI Plessey has four keys: checksum, enable, minimum length and stripping the checksum.
	 * Plain Plessey has its own enable key near the end.
	 */
	public static final String CDSDK_SYM_MSI_PLE_CHECKSUM						= "CDSDK_SYM_MSIPlessey_Checksum";
	public static final String CDSDK_SYM_MSI_PLE_ENABLE							= "CDSDK_SYM_MSIPlessey_Enable";
	public static final String CDSDK_SYM_MSI_PLE_MINLENGTH						= "CDSDK_SYM_MSIPlessey_MinimumLength";
	public static final String CDSDK_SYM_MSI_PLE_STRIP_CHEKCSUM					= "CDSDK_SYM_MSIPlessey_StripChecksum";
	public static final String CDSDK_SYM_NEC25_CHECKSUM							= "CDSDK_SYM_NEC2Of5_Checksum";
	public static final String CDSDK_SYM_NEC25_ENABLE							= "CDSDK_SYM_NEC2Of5_Enable";
	/**
	 * Telepen has only an enable key.
	 */
	public static final String CDSDK_SYM_TLP_ENABLE								= "CDSDK_SYM_Telepen_Enable";
	
	// PERF OPTIONS
	public static final String CDSDK_PERF_VERIFICATION							= "CDSDK_PERF_VERIFICATION";
	/**
	 * This key and CDSDK_PERF_VERIFICATION are the only PERF keys whose value repeats the constant
	 * name exactly. The six that follow use the lower-cased constant name as their value.
	 */
	public static final String CDSDK_PERF_DPM									= "CDSDK_PERF_DPM";
	public static final String CDSDK_PERF_UNDEFINED								= "cdsdk_perf_undefined";
	public static final String CDSDK_PERF_MULTICODE								= "cdsdk_perf_multicode";
	public static final String CDSDK_PERF_LOW_CONTRAST							= "cdsdk_perf_low_contrast";
	/**
	 * The three parse keys (UDI, GS1, DL) each have a matching _String key in the
	 * FORMAT_OUTPUT_CONFIG_STRING group below.
	 */
	public static final String CDSDK_PERF_PARSE_UDI								= "cdsdk_perf_parse_udi";
	public static final String CDSDK_PERF_PARSE_GS1								= "cdsdk_perf_parse_gs1";
	public static final String CDSDK_PERF_PARSE_DL								= "cdsdk_perf_parse_dl";

	/**
	 * Six lower-case cdsdk_dc_ keys: cdsdk_dc_lks, an API key, a sampling frequency and a sampling
	 * interval, an end point and a policy. Only the names live here, not the values. They share
	 * the DC abbreviation with the DotCode keys below, so searching for DC alone finds both
	 * groups.
	 */
	public static final String CDSDK_DC_LKS										= "cdsdk_dc_lks";
	public static final String CDSDK_DC_API_KEY									= "cdsdk_dc_api_key";
	public static final String CDSDK_DC_SAMPLING_FREQ							= "cdsdk_dc_sampling_freq";
	public static final String CDSDK_DC_SAMPLING_INTERVAL						= "cdsdk_dc_sampling_interval";
	public static final String CDSDK_DC_END_POINT								= "cdsdk_dc_end_point";
	public static final String CDSDK_DC_POLICY									= "cdsdk_dc_policy";

	/**
	 * PharmaCode has six keys: enable, reverse decoding, and two min/max pairs, one bounding the
	 * decoded value and one the number of bars.
	 */
	public static final String CDSDK_SYM_PHARMA_ENABLE							= "CDSDK_SYM_PharmaCode_Enable";
	public static final String CDSDK_SYM_PHARMA_MAX_VAL							= "CDSDK_SYM_PharmaCode_MaximumValue";
	public static final String CDSDK_SYM_PHARMA_MIN_VAL							= "CDSDK_SYM_PharmaCode_MinimumValue";
	public static final String CDSDK_SYM_PHARMA_MAX_NUMBARS						= "CDSDK_SYM_PharmaCode_MaximumBars";
	public static final String CDSDK_SYM_PHARMA_MIN_NUMBARS						= "CDSDK_SYM_PharmaCode_MinimumBars";
	public static final String CDSDK_SYM_PHARMA_REV_DECODE						= "CDSDK_SYM_PharmaCode_ReverseDecoding";
	
	/**
	 * UPC-A, EAN-13, EAN-8 and UPC-E share one option set: enable, supplement add-space, strip
	 * check digit, require supplement, and 2-digit and 5-digit supplement keys. Beyond it, UPC-A
	 * and UPC-E add a strip-system-number key, UPC-A and EAN-8 add a convert-to-EAN13 key, and
	 * UPC-E adds expansion and System1 keys.
	 */
	public static final String CDSDK_SYM_UPCA_ENABLE							= "CDSDK_SYM_UPCA_Enable";
	public static final String CDSDK_SYM_UPCA_ADDSPACE							= "CDSDK_SYM_UPCA_SupplementAddSpace";
	/**
	 * As their values show, the _STRIP_CHAR constants name check-digit stripping.
	 */
	public static final String CDSDK_SYM_UPCA_STRIP_CHAR						= "CDSDK_SYM_UPCA_StripCheckDigit";
	public static final String CDSDK_SYM_UPCA_STRIP_NUM_SYS						= "CDSDK_SYM_UPCA_StripUPCASysNumberDigit";
	public static final String CDSDK_SYM_UPCA_REQUIRE_SUPPLEMENT				= "CDSDK_SYM_UPCA_SupplementRequired";
	public static final String CDSDK_SYM_UPCA_SUPPLEMENT_2_DIGIT				= "CDSDK_SYM_UPCA_Supplement2Digit";
	public static final String CDSDK_SYM_UPCA_SUPPLEMENT_5_DIGIT				= "CDSDK_SYM_UPCA_Supplement5Digit";
	public static final String CDSDK_SYM_UPCA_TO_EAN13							= "CDSDK_SYM_UPCA_ConvertToEAN13";

	public static final String CDSDK_SYM_EAN13_ADDSPACE							= "CDSDK_SYM_EAN13_SupplementAddSpace";
	public static final String CDSDK_SYM_EAN13_ENABLE							= "CDSDK_SYM_EAN13_Enable";
	public static final String CDSDK_SYM_EAN13_REQUIRE_SUPPLEMENT				= "CDSDK_SYM_EAN13_SupplementRequired";
	public static final String CDSDK_SYM_EAN13_STRIP_CHAR						= "CDSDK_SYM_EAN13_StripCheckDigit";
	public static final String CDSDK_SYM_EAN13_SUPPLEMENT_2_DIGIT				= "CDSDK_SYM_EAN13_Supplement2Digit";
	public static final String CDSDK_SYM_EAN13_SUPPLEMENT_5_DIGIT				= "CDSDK_SYM_EAN13_Supplement5Digit";

	public static final String CDSDK_SYM_EAN8_ENABLE							= "CDSDK_SYM_EAN8_Enable";
	public static final String CDSDK_SYM_EAN8_ADDSPACE							= "CDSDK_SYM_EAN8_SupplementAddSpace";
	public static final String CDSDK_SYM_EAN8_STRIP_CHAR						= "CDSDK_SYM_EAN8_StripCheckDigit";
	public static final String CDSDK_SYM_EAN8_REQUIRE_SUPPLEMENT				= "CDSDK_SYM_EAN8_SupplementRequired";
	public static final String CDSDK_SYM_EAN8_SUPPLEMENT_2_DIGIT				= "CDSDK_SYM_EAN8_Supplement2Digit";
	public static final String CDSDK_SYM_EAN8_SUPPLEMENT_5_DIGIT				= "CDSDK_SYM_EAN8_Supplement5Digit";
	public static final String CDSDK_SYM_EAN8_TO_EAN13							= "CDSDK_SYM_EAN8_ConvertToEAN13";

	public static final String CDSDK_SYM_UPCE_ENABLE							= "CDSDK_SYM_UPCE_Enable";
	public static final String CDSDK_SYM_UPCE_ADDSPACE							= "CDSDK_SYM_UPCE_SupplementAddSpace";
	public static final String CDSDK_SYM_UPCE_STRIP_CHAR						= "CDSDK_SYM_UPCE_StripCheckDigit";
	public static final String CDSDK_SYM_UPCE_STRIP_NUM_SYS						= "CDSDK_SYM_UPCE_StripUPCESysNumberDigit";
	public static final String CDSDK_SYM_UPCE_REQUIRE_SUPPLEMENT				= "CDSDK_SYM_UPCE_SupplementRequired";
	public static final String CDSDK_SYM_UPCE_SUPPLEMENT_2_DIGIT				= "CDSDK_SYM_UPCE_Supplement2Digit";
	public static final String CDSDK_SYM_UPCE_SUPPLEMENT_5_DIGIT				= "CDSDK_SYM_UPCE_Supplement5Digit";
	public static final String CDSDK_SYM_UPCE_EXPANSION							= "CDSDK_SYM_UPCE_Expansion";
	public static final String CDSDK_SYM_UPCE_SYSTEM1							= "CDSDK_SYM_UPCE_System1";
	
	/**
	 * Each postal symbology has a single enable key: Australia, Canada, Dutch, Japan, Korea, Royal
	 * Mail, UPU and the three USPS kinds, spread through this part of the class.
	 */
	public static final String CDSDK_SYM_AUSTRALIAPOST_ENABLE					= "CDSDK_SYM_AustraliaPost_Enable";
	/**
	 * Codabar has four keys: start/stop stripping, checksum, enable and minimum length.
	 */
	public static final String CDSDK_SYM_CBAR_STRIP_STARTSTOP					= "CDSDK_SYM_Codabar_StripStartStopChar";
	public static final String CDSDK_SYM_CBAR_CHECKSUM							= "CDSDK_SYM_Codabar_Checksum";
	public static final String CDSDK_SYM_CBAR_ENABLE							= "CDSDK_SYM_Codabar_Enable";
	public static final String CDSDK_SYM_CBAR_MINLENGTH							= "CDSDK_SYM_Codabar_MinimunLength";
	public static final String CDSDK_SYM_CANADAPOST_ENABLE						= "CDSDK_SYM_CanadaPost_Enable";
	/**
	 * Composite Code has a master enable key plus one enable key each for components A, B and C.
	 */
	public static final String CDSDK_SYM_CC_ENABLE								= "CDSDK_SYM_CompositeCode_Enable";
	public static final String CDSDK_SYM_CCA_ENABLE								= "CDSDK_SYM_CompositeCode_ComponentAEnable";
	public static final String CDSDK_SYM_CCB_ENABLE								= "CDSDK_SYM_CompositeCode_ComponentBEnable";
	public static final String CDSDK_SYM_CCC_ENABLE								= "CDSDK_SYM_CompositeCode_ComponentCEnable";
	
	/**
	 * CodaBlock has only an enable key.
	 */
	public static final String CDSDK_SYM_CBLK_ENABLE							= "CDSDK_SYM_CodaBlock_Enable";
	public static final String CDSDK_SYM_DC_ENABLE								= "CDSDK_SYM_DotCode_Enable";
	public static final String CDSDK_SYM_DC_POLARITY							= "CDSDK_SYM_DotCode_Polarity";
	public static final String CDSDK_SYM_DC_MIRROR								= "CDSDK_SYM_DotCode_MirrorDecoding";
	/**
	 * Data Matrix adds a rectangular-decoding key to the enable, polarity and mirror set.
	 */
	public static final String CDSDK_SYM_DM_ENABLE								= "CDSDK_SYM_DataMatrix_Enable";
	public static final String CDSDK_SYM_DM_POLARITY							= "CDSDK_SYM_DataMatrix_Polarity";
	public static final String CDSDK_SYM_DM_RECT_DECODING						= "CDSDK_SYM_DataMatrix_RectDecoding";
	public static final String CDSDK_SYM_DM_MIRROR								= "CDSDK_SYM_DataMatrix_Mirror";
	public static final String CDSDK_SYM_DUTCHPOST_ENABLE						= "CDSDK_SYM_DutchPost_Enable";
	/**
	 * GoCode has enable and polarity keys but no mirror key.
	 */
	public static final String CDSDK_SYM_GC_ENABLE								= "CDSDK_SYM_GoCode_Enable";
	public static final String CDSDK_SYM_GC_POLARITY							= "CDSDK_SYM_GoCode_Polarity";

	public static final String CDSDK_SYM_GM_ENABLE								= "CDSDK_SYM_GridMatrix_Enable";
	public static final String CDSDK_SYM_GM_MIRROR								= "CDSDK_SYM_GridMatrix_MirrorDecoding";
	public static final String CDSDK_SYM_GM_POLARITY							= "CDSDK_SYM_GridMatrix_Polarity";
	
	public static final String CDSDK_SYM_HX_ENABLE								= "CDSDK_SYM_HanXin_Enable";
	public static final String CDSDK_SYM_JAPANPOST_ENABLE						= "CDSDK_SYM_JapanPost_Enable";
	public static final String CDSDK_SYM_KOREAPOST_ENABLE						= "CDSDK_SYM_KoreaPost_Enable";
	public static final String CDSDK_SYM_MAXICODE_ENABLE						= "CDSDK_SYM_MaxiCode_Enable";
	public static final String CDSDK_SYM_PDF417_ENABLE							= "CDSDK_SYM_PDF417_Enable";
	/**
	 * This value ends in upper-case ENABLE, unlike the _Enable suffix of every other symbology
	 * key, so it must be matched with that casing.
	 */
	public static final String CDSDK_SYM_QR_ENABLE								= "CDSDK_SYM_QR_ENABLE";
	public static final String CDSDK_SYM_QR_MIRROR								= "CDSDK_SYM_QR_Polarity";
	public static final String CDSDK_SYM_QR_MODEL1_ENABLE						= "CDSDK_SYM_QR_Model1";
	public static final String CDSDK_SYM_QR_POLARITY							= "CDSDK_SYM_QR_Mirror";
	
	public static final String CDSDK_SYM_ROYAL_MAIL_ENABLE						= "CDSDK_SYM_RoyalMail_Enable";
	public static final String CDSDK_SYM_TRI_ENABLE								= "CDSDK_SYM_Trioptic_Enable";
	public static final String CDSDK_SYM_UPU_ENABLE								= "CDSDK_SYM_UPU_Enable";
	public static final String CDSDK_SYM_USPS_INTELLIGENTMAIL_ENABLE 			= "CDSDK_SYM_USPSIntelligentMail_Enable";
	public static final String CDSDK_SYM_USPS_PLANET_ENABLE						= "CDSDK_SYM_USPSPlanet_Enable";
	public static final String CDSDK_SYM_USPS_POSTNET_ENABLE					= "CDSDK_SYM_USPSPostnet_Enable";
	public static final String CDSDK_SYM_S25_CHECKSUM							= "CDSDK_SYM_Straight2Of5_Checksum";
	public static final String CDSDK_SYM_S25_ENABLE								= "CDSDK_SYM_Straight2Of5_Enable";
	/**
	 * Trioptic's two keys are split: enable sits a few lines above, and start/stop stripping is
	 * here.
	 */
	public static final String CDSDK_SYM_TRI_STARTSTOP							= "CDSDK_SYM_Trioptic_StripStartStopChar";
	/**
	 * Micro QR has its own enable key, apart from the QR keys above.
	 */
	public static final String CDSDK_SYM_MICRO_QR_ENABLE						= "CDSDK_SYM_MicroQR_Enable";

	public static final String CDSDK_SYM_PLESSEY_ENABLE							= "CDSDK_SYM_Plessey_Enable";

	/**
	 * Seven _String keys, all with CDSDK_PERF_ values despite the FORMAT_OUTPUT prefix of their
	 * constants. They name string settings for UDI, GS1, DL, ISO and ISO1 parsing, and for string
	 * match-replace and data formatting.
	 */
	public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_UDI			= "CDSDK_PERF_UDIParsing_String";
	public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_SMR			= "CDSDK_PERF_StrMatchReplace_String";
	public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_DFT			= "CDSDK_PERF_DataFormatting_String";
	public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_GS1			= "CDSDK_PERF_GS1Parsing_String";
	public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_DLP			= "CDSDK_PERF_DataParsing_DLParsing_String";
	public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_ISO			= "CDSDK_PERF_ISOParsing_String";
	public static final String CDSDK_FORMAT_OUTPUT_CONFIG_STRING_ISO1			= "CDSDK_PERF_ISO1Parsing_String";

	/**
	 * Of the two output-option keys, validation has a lower-case cdsdk_format_ value. Formatting
	 * uses the CDSDK_PERF_DataFormatting_ prefix, pairing as an _Enable key with the
	 * DataFormatting _String key above.
	 */
	public static final String CDSDK_FORMAT_OUTPUT_OPTION_VALIDATION			= "cdsdk_format_output_option_validation";
	public static final String CDSDK_FORMAT_OUTPUT_OPTION_FORMATTING			= "CDSDK_PERF_DataFormatting_Enable";
}
