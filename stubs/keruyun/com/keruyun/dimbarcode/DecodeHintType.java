/*
 * Stand-in for com.keruyun.dimbarcode.DecodeHintType (barcode decoder hints; not in the tree).
 * Its only caller (com.lanrolor SoftwareScanCode) uses it as a map key type.
 */
package com.keruyun.dimbarcode;

public enum DecodeHintType {
    POSSIBLE_FORMATS, CHARACTER_SET, TRY_HARDER, PURE_BARCODE
}
