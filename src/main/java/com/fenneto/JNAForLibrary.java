/*
 * Binds the native print engine through JNA: each method maps by name to a library function,
 * OpenPrinter yields the handle that the other printer calls take, and QueryStatus works without
 * one.
 */
package com.fenneto;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * The print functions of the native engine libpossdkshared: attribute strings in, printer
 * commands out through the transport callbacks registered by UsbSDK / NETSDK / UsbClassSDK.
 * Strings are NUL-terminated; functions return a printer handle or a ConstValue code.
 */
public interface JNAForLibrary extends Library {

    /**
     * Loads the library when the interface is first initialised; if it cannot be found, JNA throws
     * UnsatisfiedLinkError and every later use fails.
     */
    JNAForLibrary INSTANCE = Native.loadLibrary("possdkshared", JNAForLibrary.class);

    int OpenPrinter(Pointer devName, Pointer portPara);

    int ClosePrinter(int printerIndex);

    int PrintContent(int printerIndex, int encodeId, Pointer content);

    int PrintText(int printerIndex, Pointer text, Pointer attrib);

    /** Writes "<len>,<payload>" into buffer. */
    int QueryStatus(int type, Pointer buffer);

    int PaperCut(int printerIndex, int cutMode, int feedLines);

    int FeedLines(int printerIndex, int lines);

    int BarCodePrint(int printerIndex, int symbology, Pointer data, int length, Pointer attrib);

    int PrintImageFile(int printerIndex, Pointer fileName, Pointer attrib);

    int PrintDownloadedImage(int printerIndex, int logoId, int bmpId, Pointer attrib);

    int DownloadImage(int printerIndex, int logoId, Pointer fileName, Pointer attrib);
}
