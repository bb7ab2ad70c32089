/*
 * One-method callback that delivers a value, such as UDP reply bytes.
 */
package com.prideza.sdk2;

public interface PrinterResponse<T> {
    void onPrinterResponse(T r);
}
