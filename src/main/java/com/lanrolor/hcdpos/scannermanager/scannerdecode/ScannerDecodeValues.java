package com.lanrolor.hcdpos.scannermanager.scannerdecode;

public class ScannerDecodeValues {
    private static final String TAG = "HCDPOSJAR.ScannerDecodeValues";

    /**
     *  There are three kinds of modules that need to choose one:
     *  SCANNERCODE_TYPE_UNKNOWN: no module choose.
     *  SCANNERCODE_TYPE_HARDWARE: serial port device scanner.
     *  SCANNERCODE_TYPE_SOFTWARE: Software decode scanner.
     */
    public static final int SCANNERCODE_TYPE_UNKNOWN = 0;
    public static final int SCANNERCODE_TYPE_HARDWARE = 1;
    public static final int SCANNERCODE_TYPE_SOFTWARE = 2;

    /**
     * Software Scanner class.
     */
    public static class SoftwareShowType {
        /**
         * Used by the no-preview start, which passes a SurfaceTexture and no holder.
         */
        public static final int SHOW_NULL = 1;  //Only decode, not show on the screen.
        /**
         * Used by the preview start, which passes a SurfaceHolder and no texture.
         */
        public static final int SHOW_PREVIEW = 2; //Decode and show on the screen(SurfaceView).
    }

    /**
     * Message codes are kept in the 1001-1009 range, away from the scanner type and show type
     * values.
     */
    public static class SoftwareScanMessageType {
        public static final int MESSAGE_AUTO_FOCUS = 1001;
        public static final int MESSAGE_DECODE = 1002;
        public static final int MESSAGE_DECODE_FAILED = 1003;
        public static final int MESSAGE_DECODE_SUCCEEDED = 1004;
        public static final int MESSAGE_ENCODE = 1005;
        public static final int MESSAGE_ENCODE_FAILED = 1006;
        public static final int MESSAGE_QUIT = 1007;
        public static final int MESSAGE_RESTART_PREVIEW = 1008;
        public static final int MESSAGE_RETURN_SCAN_RESULT = 1009;
    }
}
