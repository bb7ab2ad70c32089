package com.prideza.jzint;

/**
 * Settings and results for one barcode symbol. Field names and numeric codes follow the zint
 * library's symbol struct.
 */
public class JzintSymbol {
    
    /**
     * Option, symbology and output codes share one int namespace, and several values repeat. For
     * example, BARCODE_CODE11 and UNICODE_MODE are both 1, and ULTRA_COMPRESSION equals
     * BARCODE_AZRUNE. Each code is only meaningful in the field it is written to.
     */
    public static final int
        ULTRA_COMPRESSION = 0x0080,// 128,
        GS1_MODE = 0x0002,// 2,
        READER_INIT = 0x0010,// 16,  /* DM only */
        ESCAPE_MODE = 0x0008,// 8,
        DATA_MODE = 0x0000,// 0,
    
        UNICODE_MODE = 0x0001,// 1,  /* Use Unicode, default does not */
    
    
        BARCODE_NO_ASCII = 0x0001,// 1,
        BARCODE_CODE11 = 0x0001,// 1,
        BARCODE_BIND = 0x0002,// 2,
        BARCODE_C25MATRIX = 0x0002,// 2,
        BARCODE_C25IATA = 0x0004,// 4,
        BARCODE_C25INTER = 0x0003,// 3,  /* Interleaved 2 of 5 */
        BARCODE_BOX = 0x0004,// 4,
        BARCODE_STDOUT = 0x0008,// 8,
        BARCODE_C25LOGIC = 0x0006,// 6,
        BARCODE_C25IND = 0x0007,// 7,
        BARCODE_CODE39 = 0x0008,// 8,
        BARCODE_EXCODE39 = 0x0009,// 9,
        BARCODE_EANX = 0x000D,// 13,
        BARCODE_EANX_CHK = 0x000E,// 14,
        BARCODE_EAN128 = 0x0010,// 16,
        BARCODE_CODABAR = 0x0012,// 18,
        BARCODE_CODE128 = 0x0014,// 20,
        BARCODE_DPLEIT = 0x0015,// 21,
        BARCODE_DPIDENT = 0x0016,// 22,
        BARCODE_CODE16K = 0x0017,// 23,
        BARCODE_CODE49 = 0x0018,// 24,
        BARCODE_CODE93 = 0x0019,// 25,
        BARCODE_FLAT = 0x001C,// 28,
        BARCODE_RSS14 = 0x001D,// 29,
        BARCODE_RSS_LTD = 0x001E,// 30,
        BARCODE_RSS_EXP = 0x001F,// 31,
        BARCODE_TELEPEN = 0x0020,// 32, /* Telepen Alpha */
        BARCODE_UPCA = 0x0022,// 34,
        BARCODE_UPCA_CHK = 0x0023,// 35,
        BARCODE_UPCE = 0x0025,// 37,
        BARCODE_UPCE_CHK = 0x0026,// 38,
        BARCODE_POSTNET = 0x0028,// 40,
        BARCODE_MSI_PLESSEY = 0x002F,// 47,
        BARCODE_FIM = 0x0031,// 49, /* Facing Identification Mark */
        BARCODE_LOGMARS = 0x0032,// 50, /* LOGMARS version of Code 39 */
        BARCODE_PHARMA = 0x0033,// 51,
        BARCODE_PZN = 0x0034,// 52, /* German Pharmacode */
        BARCODE_PHARMA_TWO = 0x0035,// 53, /* Two-track Pharmacode */
        BARCODE_PDF417 = 0x0037,// 55,
        BARCODE_PDF417TRUNC = 0x0038,// 56,
        BARCODE_MAXICODE = 0x0039,// 57,
        BARCODE_QRCODE = 0x003A,// 58,
        BARCODE_CODE128B = 0x003c,// 60,
        BARCODE_AUSPOST = 0x003F,// 63, /* Australia Post Standard Customer */
        BARCODE_AUSREPLY = 0x0042,// 66, /* Australia Post Reply Paid */
        BARCODE_AUSROUTE = 0x0043,// 67, /* Australia Post Routing */
        BARCODE_AUSREDIRECT = 0x0044,// 68, /* Australia Post Redirection */
        BARCODE_ISBNX = 0x0045,// 69,
        BARCODE_RM4SCC = 0x0046,// 70, /* Royal Mail 4-state Customer Code */
        BARCODE_DATAMATRIX = 0x0047,// 71,
        BARCODE_EAN14 = 0x0048,// 72,
        BARCODE_VIN = 0x0049,// 73, /* Vehicle Identification Number */
        BARCODE_CODABLOCKF = 0x004A,// 74,
    
        BARCODE_NVE18 = 0x004B,// 75, /* UCC/EAN-128 */
        BARCODE_JAPANPOST = 0x004C,// 76,
        BARCODE_KOREAPOST = 0x004D,// 77,
        BARCODE_RSS14STACK = 0x004F,// 79,
        BARCODE_RSS14STACK_OMNI = 0x0050,// 80,
        BARCODE_RSS_EXPSTACK = 0x0051,// 81,
        BARCODE_PLANET = 0x0052,// 82, /* USPS PLANET */
        BARCODE_MICROPDF417 = 0x0054,// 84,
        BARCODE_ONECODE = 0x0055,// 85,    /* USPS Intelligent Mail (also known as USPS OneCode) */
        BARCODE_PLESSEY = 0x0056,// 86, /* UK Plessey */
        BARCODE_TELEPEN_NUM = 0x0057,// 87, /* Telepen Numeric */
        BARCODE_ITF14 = 0x0059,// 89,
        BARCODE_KIX = 0x005A,// 90, /* Klant index - Dutch Royal TNT Post barcodes (all symbol types) */
        BARCODE_AZTEC = 0x005C,// 92,
        BARCODE_DAFT = 0x005D,// 93, /* DAFT Code */
    
        BARCODE_MICROQR = 0x0061,// 97,
        BARCODE_HIBC_128 = 0x0062,// 98,
        BARCODE_HIBC_AZTEC = 0x0070,// 112,
        BARCODE_DOTCODE = 0x0073,// 115,
        BARCODE_HANXIN = 0x0074,// 116,
        BARCODE_AZRUNE = 0x0080,// 128,
        BARCODE_CODE32 = 0x0081,// 129, /* Italian Pharmacode */
        BARCODE_EANX_CC = 0x0082,// 130,
        BARCODE_EAN128_CC = 0x0083,// 131,
        BARCODE_RSS14_CC = 0x0084,// 132,
        BARCODE_RSS_LTD_CC = 0x0085,// 133,
        BARCODE_RSS_EXP_CC = 0x0086,// 134,
        BARCODE_UPCA_CC = 0x0087,// 135,
        BARCODE_UPCE_CC = 0x0088,// 136,
        BARCODE_RSS14STACK_CC = 0x0089,// 137,
        BARCODE_RSS14_OMNI_CC = 0x008A,// 138,
        BARCODE_RSS_EXPSTACK_CC = 0x008B,// 139,
        BARCODE_CHANNEL = 0x008C,// 140, /* ChannelCode */
        BARCODE_CODEONE = 0x008D,// 141,
        BARCODE_GRIDMATRIX = 0x008E,// 142,
        BARCODE_UPNQR = 0x008F,// 143,
        BARCODE_ULTRA = 0x0090,// 144,
        BARCODE_RMQR = 0x0091,// 145,
    
        BARCODE_MAILMARK = 0x0079,// 121,
    
        BARCODE_HIBC_39 = 0x0063,// 99,
    
        BARCODE_HIBC_DM = 0x0066,// 102,
        BARCODE_HIBC_QR = 0x0068,// 104,
        BARCODE_HIBC_PDF = 0x006A,// 106,
        BARCODE_HIBC_MICPDF = 0x006C,// 108,
        BARCODE_HIBC_BLOCKF = 0x006E,// 110,
    
        BARCODE_DOTTY_MODE = 0x0100,// 256,
    
        OUT_BUFFER = 0,               // Draw to buffer
        OUT_SVG_FILE = 10,    // Save as SVG file
        OUT_EPS_FILE = 20,    // Save as EPS file
        OUT_EMF_FILE = 30,    // Save as EMF file
        OUT_PNG_FILE = 100,     // Save as PNG file
        OUT_BMP_FILE = 120,     // Save as BMP file
        OUT_GIF_FILE = 140,     // Save as GIF file
        OUT_PCX_FILE = 160,     // Save as PCX file
        OUT_TIF_FILE = 200,     // Save as TIF file

    
        OUT_JPG_FILE = 180,     // Save as JPG file

    
        ZINT_DEBUG_PRINT = 1,
        ZINT_DEBUG_TEST = 2,
    
        CMYK_COLOUR = 0x80,              // 128        /* CMYK colour */
        DM_SQUARE = 100,                   /* Use square Data Matrix */
        DM_DMRE = 101,                     /* Use Data Matrix Rectangular Extension */
        BOLD_TEXT = 0x0040,// 64,
        SMALL_TEXT = 0x0020,// 32,
        GS1_GS_SEPARATOR = 0x0200,// 512,
    
        ZINT_VERSION_MAJOR = 2,
        ZINT_VERSION_MINOR = 8,
        ZINT_VERSION_RELEASE = 0,
    
        ZINT_WARN_INVALID_OPTION = 2,        /* Invalid option given */
        ZINT_WARN_USES_ECI = 3,                /* Automatically added ECI code */
    
    // Errors which halt processing the input data
        ZINT_ERROR_TOO_LONG = 5,            /* Input data wrong length */
        ZINT_ERROR_INVALID_DATA = 6,        /* Input data incorrect */
        ZINT_ERROR_INVALID_CHECK = 7,       /* Input check digit incorrect */
        ZINT_ERROR_INVALID_OPTION = 8,      /* Invalid option given */
        ZINT_ERROR_ENCODING_PROBLEM = 9,    /* Error occurred during in encoding for this symbology */
        ZINT_ERROR_FILE_ACCESS = 10,         /* File error */
        ZINT_ERROR_MEMORY = 11,                /* Insufficient memory for internal storage */
        ZINT_FULL_MULTIBYTE = 200;            /* Test full multibyte as ECI value (>=ZINT_FULL_MULTIBYTE) */
    
    /**
     * Input fields are filled in before encoding. Width, bitmap_byte_length, bitmap_width,
     * bitmap_height and rows are outputs written back by the encoder.
     */
    public int
        symbology = JzintSymbol.BARCODE_CODE128,
        height  = 0,
        whitespace_width  = 0,      /* Use default value */
        border_width    = 0,        /* Use default value */
        output_options = 0,
        option_1   = -1,           /* Use default value */
        option_2    = 0,
        option_3    = 0,
        show_hrt     = 1,           /* Show Human Readable Text */
        input_mode = DATA_MODE,
        eci   = 0,          /* Use default value */
        fontsize    = 8,            /* Use default value */
        debug   = 0,
        // Output set by the encoder
        width = 0,
        bitmap_byte_length = 0,
        bitmap_width = 0,
        bitmap_height = 0,
        rows = 0;
    
    
    /**
     * Colours are hex RRGGBB strings stored as bytes without a terminator, using the platform
     * default charset.
     */
    public byte[] fgcolour = "000000".getBytes(),
            bgcolour = "ffffff".getBytes(),
            outfile = "out.png".getBytes();
    
    public float scale = 1.0f;
    
    /**
     * Fixed-size buffers: text holds up to 128 bytes, and encoded_data allows 200 rows of 143
     * bytes. Row_height has one entry per encoded row, so its length must stay equal to the number
     * of rows in encoded_data.
     */
    public byte[] text = new byte[128];
    public byte[] primary = new byte[128];
    public byte[][] encoded_data = new byte[200][143];
    public int row_height[] = new int[200];
    public byte[] errtxt = new byte[100];
    /**
     * This stays null until the encoder writes back its raster output. Its length is then given by
     * bitmap_byte_length.
     */
    public byte[] bitmap = null;
    public float dot_size = 0.8f;
}
