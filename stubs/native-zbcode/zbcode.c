/*
 * Stand-in for the barcode encoder libzbcode.so (com.prideza.jzint.JzInt.encodeBarcode), which cannot be had.
 * Written from its Java callers: JzInt.create is reached only from EscForDotPrinter.addQrcode / addBarcode, which ask
 * for QR codes and a dozen one-dimensional symbologies rendered as RGB pixels. A renderer of all of them would
 * outgrow its callers, so this stand-in encodes nothing: it answers null, which JzInt handles as "encoding failed"
 * (create logs it and returns no bitmap).
 */
#include <jni.h>

JNIEXPORT jobject JNICALL Java_com_prideza_jzint_JzInt_encodeBarcode(JNIEnv *env, jclass cls, jobject symbol,
                                                                     jstring text) {
    (void) env; (void) cls; (void) symbol; (void) text;
    return NULL;
}
