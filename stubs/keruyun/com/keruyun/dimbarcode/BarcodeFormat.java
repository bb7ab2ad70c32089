/*
 * Stand-in for com.keruyun.dimbarcode.BarcodeFormat (barcode decoder types; not in the tree).
 * Its only caller (com.lanrolor SoftwareScanCode) uses it as a type argument: the formats to decode.
 */
package com.keruyun.dimbarcode;

public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, PDF_417, QR_CODE, UPC_A, UPC_E
}
