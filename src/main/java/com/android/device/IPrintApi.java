/*
 * Carries the printer service's thirty-six calls over binder. A service subclasses Stub and
 * implements them, and clients pass its binder to asInterface, which returns the service object
 * itself in the same process and otherwise a private Proxy. A Proxy method starts a parcel with
 * the interface token, appends its arguments and sends it through call, under a transaction code
 * equal to FIRST_CALL_TRANSACTION plus the method's position in the list. onTransact checks the
 * token, reads the arguments in the same order and types, runs the method, and replies with an
 * exception header and any result. Beyond the shared descriptor nothing else links the two sides,
 * so codes and argument order must stay in step.
 */
package com.android.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the built-in printer service ("com.evsatix.zedprint.aidl"): the service
 * implements {@link Stub}; clients get a proxy from {@link Stub#asInterface}.
 */
public interface IPrintApi extends IInterface {
    /**
     * The nine string getters take no argument and occupy FIRST_CALL_TRANSACTION + 0 to + 8; each
     * returns whatever string, possibly null, the service wrote.
     */
    String getPrinterFactory() throws RemoteException;
    String getPrinterAppVersion() throws RemoteException;
    String getPrinterDevType() throws RemoteException;
    String getPrinterDensity() throws RemoteException;
    String getPrinterTemp() throws RemoteException;
    String getPrinterStepLen() throws RemoteException;
    String getPrinterProductDate() throws RemoteException;
    String getPrinterProductDevID() throws RemoteException;
    String getPrinterName() throws RemoteException;
    /**
     * command crosses as one int; the result is the service's int, unchanged.
     */
    int getState(int command) throws RemoteException;
    int getErrorCode(int command) throws RemoteException;
    /**
     * The only void calls are initialize and printUpdate, whose replies carry nothing after the
     * exception header.
     */
    void initialize() throws RemoteException;
    int printAndLineFeed() throws RemoteException;
    int printAndFeed(int lines) throws RemoteException;
    int printAndReverseFeed(int lines) throws RemoteException;
    /**
     * Byte-typed arguments use writeByte and readByte. A count above 127 must be cast by the
     * caller and arrives negative; for example, (byte) 130 arrives as -126.
     */
    int printAndFeedNLine(byte lines) throws RemoteException;
    int printAndReverseFeedNLine(byte lines) throws RemoteException;
    /**
     * Takes no argument, unlike setTextLineSpace right after it, which sends one byte.
     */
    int setDefaultTextLineSpace() throws RemoteException;
    int setTextLineSpace(byte space) throws RemoteException;
    int selectCharacterFont(byte charfont) throws RemoteException;
    int setCharacterSet(byte charset) throws RemoteException;
    int setJustification(int align_mode) throws RemoteException;
    /**
     * SetLeftMargin and SetRightMargin sit at FIRST_CALL_TRANSACTION + 22 and + 23, and each sends
     * one int.
     */
    int SetLeftMargin(int lef) throws RemoteException;
    int SetRightMargin(int rig) throws RemoteException;
    /**
     * msg is sent to the service only. The Stub's createByteArray gives the service its own copy
     * and nothing is read back, so the int result is the only output.
     */
    int getTransmitStatus(int command, byte[] msg) throws RemoteException;
    int setPrintDensity(byte value) throws RemoteException;
    int setPrintSpeed(byte value) throws RemoteException;
    /**
     * value is written before index, and the + 27 case reads them in that order.
     */
    int cutPaper(int value, int index) throws RemoteException;
    /**
     * option, size and font follow the text as three ints, in that order.
     */
    int printText(String text, int option, int size, int font) throws RemoteException;
    int printBarCode(int format, String text, int ProportionValue, int DirectionMode, int AddCharMode, int LeftIndent) throws RemoteException;
    int printQRCode(String text, int pagewidth, int direction, int model) throws RemoteException;
    /**
     * Only fileName's string crosses the binder; the image data itself is not part of this
     * request.
     */
    int printImage(String fileName, byte printAlgorithm, byte paperWidth, int direction) throws RemoteException;
    /**
     * Unlike printImage, the image bytes travel in the parcel itself, followed by two bytes and an
     * int.
     */
    int printBitmap(byte[] bitmapData, byte paperWidth, byte model, int density) throws RemoteException;
    int writeData(byte[] bytes) throws RemoteException;
    /**
     * Returns the service's array, or null when the service returned null.
     */
    byte[] readData(int timeout) throws RemoteException;
    /**
     * Void and placed last at + 35, so code 36 is the highest code onTransact dispatches.
     */
    void printUpdate(String filePath) throws RemoteException;

    abstract class Stub extends Binder implements IPrintApi {
        public static final String DESCRIPTOR = "com.android.device.IPrintApi";

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface find this object for
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out. A binder from another process, or one whose local interface is
         * not an IPrintApi, gets a new Proxy on every call.
         */
        public static IPrintApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPrintApi) {
                return (IPrintApi) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Handled ahead of the token check, so the descriptor query needs no token in data.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Throws SecurityException if the token is not this descriptor, before any argument is
            // read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                // Codes follow declaration order: with FIRST_CALL_TRANSACTION equal to 1,
                // getPrinterFactory is code 1 and printUpdate is code 36.
                case FIRST_CALL_TRANSACTION + 0: {
                    String result = getPrinterFactory();
                    // writeNoException comes before the string because the Proxy's readException
                    // reads that header first.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 1: {
                    String result = getPrinterAppVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 2: {
                    String result = getPrinterDevType();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 3: {
                    String result = getPrinterDensity();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 4: {
                    String result = getPrinterTemp();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 5: {
                    String result = getPrinterStepLen();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 6: {
                    String result = getPrinterProductDate();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 7: {
                    String result = getPrinterProductDevID();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 8: {
                    String result = getPrinterName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 9: {
                    // The single int read here is the one the Proxy wrote after the token.
                    int result = getState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 10: {
                    int result = getErrorCode(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 11: {
                    // Void: only the exception header is written, and the Proxy reads nothing
                    // more.
                    initialize();
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 12: {
                    int result = printAndLineFeed();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 13: {
                    int result = printAndFeed(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 14: {
                    int result = printAndReverseFeed(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 15: {
                    // readByte matches the Proxy's writeByte for the byte-typed counts.
                    int result = printAndFeedNLine(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 16: {
                    int result = printAndReverseFeedNLine(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 17: {
                    // There is no argument to read; only the result is written.
                    int result = setDefaultTextLineSpace();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 18: {
                    int result = setTextLineSpace(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 19: {
                    int result = selectCharacterFont(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 20: {
                    int result = setCharacterSet(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 21: {
                    int result = setJustification(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 22: {
                    int result = SetLeftMargin(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 23: {
                    int result = SetRightMargin(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 24: {
                    // The int is read before the array, the order the Proxy wrote them; the array
                    // is a new copy made by createByteArray.
                    int result = getTransmitStatus(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 25: {
                    int result = setPrintDensity(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 26: {
                    int result = setPrintSpeed(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 27: {
                    // The first int is value and the second is index; Java evaluates arguments
                    // left to right, so the read order is fixed.
                    int result = cutPaper(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 28: {
                    // Reads the string first and then option, size and font, mirroring the Proxy's
                    // writes in printText.
                    int result = printText(data.readString(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 29: {
                    // format is an int read ahead of the text string, then ProportionValue,
                    // DirectionMode, AddCharMode and LeftIndent, in that order.
                    int result = printBarCode(data.readInt(), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 30: {
                    // text, then pagewidth, direction and model as three ints.
                    int result = printQRCode(data.readString(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 31: {
                    // The path string is read first, then two bytes and the int direction.
                    int result = printImage(data.readString(), data.readByte(), data.readByte(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 32: {
                    // The raw image bytes come first as a new array, then paperWidth, model and
                    // density.
                    int result = printBitmap(data.createByteArray(), data.readByte(), data.readByte(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 33: {
                    int result = writeData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 34: {
                    // A null result is written as a null array, which the Proxy's createByteArray
                    // returns as null.
                    byte[] result = readData(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 35: {
                    // Void, so after printUpdate returns only the exception header goes back.
                    printUpdate(data.readString());
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Any other code, such as those Binder itself defines, goes to Binder's own
                    // onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Private, so the only way to get one is asInterface; each instance just wraps the remote
         * binder.
         */
        private static class Proxy implements IPrintApi {
            /**
             * Binder of the service process; every request goes through its transact.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, unlike the Stub, which returns itself.
                return remote;
            }

            /**
             * Sends one synchronous transaction (flags 0) and owns both parcels. data is recycled
             * in every case, the reply only when transact or readException throws; otherwise the
             * caller reads the result and must recycle the reply.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    // Turns an exception the service reported through its header back into a
                    // thrown exception here, before the caller reads any result.
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }

            /**
             * Every request begins with the interface token, which enforceInterface on the service
             * side checks.
             */
            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public String getPrinterFactory() throws RemoteException {
                Parcel data = start();
                // Must stay equal to the case in onTransact that calls getPrinterFactory; a
                // mismatch would run a different method on the service.
                Parcel reply = call(FIRST_CALL_TRANSACTION + 0, data);
                try {
                    return reply.readString();
                } finally {
                    // In finally so the reply goes back to the pool even if reading the string
                    // throws.
                    reply.recycle();
                }
            }

            @Override
            public String getPrinterAppVersion() throws RemoteException {
                Parcel data = start();
                // Each string getter sends only the token and differs from the others only in its
                // code, here FIRST_CALL_TRANSACTION + 1, so code 2.
                Parcel reply = call(FIRST_CALL_TRANSACTION + 1, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getPrinterDevType() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 2, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getPrinterDensity() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 3, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getPrinterTemp() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 4, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getPrinterStepLen() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 5, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getPrinterProductDate() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 6, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getPrinterProductDevID() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 7, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getPrinterName() throws RemoteException {
                Parcel data = start();
                // getPrinterName is the last string getter, at FIRST_CALL_TRANSACTION + 8, so code
                // 9.
                Parcel reply = call(FIRST_CALL_TRANSACTION + 8, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getState(int command) throws RemoteException {
                Parcel data = start();
                // The int is the only argument, read by data.readInt in the + 9 case.
                data.writeInt(command);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 9, data);
                try {
                    // Read inside try so the finally recycles the reply even if the read throws.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getErrorCode(int command) throws RemoteException {
                Parcel data = start();
                // Same shape as getState but at + 10; the int result comes back unchanged.
                data.writeInt(command);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 10, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void initialize() throws RemoteException {
                Parcel data = start();
                // There is no result to read; a reported service exception was already thrown by
                // call, so the reply can be recycled at once.
                Parcel reply = call(FIRST_CALL_TRANSACTION + 11, data);
                reply.recycle();
            }

            @Override
            public int printAndLineFeed() throws RemoteException {
                Parcel data = start();
                // No argument; the service's int result is read from the reply.
                Parcel reply = call(FIRST_CALL_TRANSACTION + 12, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndFeed(int lines) throws RemoteException {
                Parcel data = start();
                // An int count, unlike printAndFeedNLine, which sends a single byte.
                data.writeInt(lines);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 13, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndReverseFeed(int lines) throws RemoteException {
                Parcel data = start();
                // lines crosses as an int; the + 14 case reads it with readInt.
                data.writeInt(lines);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 14, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndFeedNLine(byte lines) throws RemoteException {
                Parcel data = start();
                // writeByte here pairs with readByte in the + 15 case; both sides must use the
                // same type.
                data.writeByte(lines);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 15, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndReverseFeedNLine(byte lines) throws RemoteException {
                Parcel data = start();
                // A byte, read back with readByte in the + 16 case.
                data.writeByte(lines);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 16, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setDefaultTextLineSpace() throws RemoteException {
                Parcel data = start();
                // Sends only the token; the + 17 case reads nothing before calling
                // setDefaultTextLineSpace.
                Parcel reply = call(FIRST_CALL_TRANSACTION + 17, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setTextLineSpace(byte space) throws RemoteException {
                Parcel data = start();
                // space is one byte; values above 127 must be cast and arrive negative.
                data.writeByte(space);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 18, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int selectCharacterFont(byte charfont) throws RemoteException {
                Parcel data = start();
                // charfont is one byte, read with readByte in the + 19 case.
                data.writeByte(charfont);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 19, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setCharacterSet(byte charset) throws RemoteException {
                Parcel data = start();
                // charset is one byte, read with readByte in the + 20 case.
                data.writeByte(charset);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 20, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setJustification(int align_mode) throws RemoteException {
                Parcel data = start();
                // align_mode is a full int, read with readInt in the + 21 case.
                data.writeInt(align_mode);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 21, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int SetLeftMargin(int lef) throws RemoteException {
                Parcel data = start();
                // lef crosses as one int, and the + 22 case hands it to SetLeftMargin unchanged.
                data.writeInt(lef);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 22, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int SetRightMargin(int rig) throws RemoteException {
                Parcel data = start();
                // Same shape as SetLeftMargin, at the next code, + 23.
                data.writeInt(rig);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 23, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getTransmitStatus(int command, byte[] msg) throws RemoteException {
                Parcel data = start();
                data.writeInt(command);
                // The array follows the int; it is not read back after the call, so msg is
                // unchanged for the caller.
                data.writeByteArray(msg);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 24, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setPrintDensity(byte value) throws RemoteException {
                Parcel data = start();
                // value is one byte for both density and speed; the + 25 and + 26 cases read it
                // with readByte.
                data.writeByte(value);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 25, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setPrintSpeed(byte value) throws RemoteException {
                Parcel data = start();
                data.writeByte(value);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 26, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int cutPaper(int value, int index) throws RemoteException {
                Parcel data = start();
                // value then index, the order the + 27 case reads them.
                data.writeInt(value);
                data.writeInt(index);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 27, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printText(String text, int option, int size, int font) throws RemoteException {
                Parcel data = start();
                // Text first, then option, size and font; the Stub reads them in the same order in
                // the + 28 case.
                data.writeString(text);
                data.writeInt(option);
                data.writeInt(size);
                data.writeInt(font);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 28, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printBarCode(int format, String text, int ProportionValue, int DirectionMode, int AddCharMode, int LeftIndent) throws RemoteException {
                Parcel data = start();
                // format goes before the text string; moving either write would misalign every
                // later read in the + 29 case.
                data.writeInt(format);
                data.writeString(text);
                data.writeInt(ProportionValue);
                data.writeInt(DirectionMode);
                data.writeInt(AddCharMode);
                data.writeInt(LeftIndent);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 29, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printQRCode(String text, int pagewidth, int direction, int model) throws RemoteException {
                Parcel data = start();
                // Text, then pagewidth, direction and model, read back in that order in the + 30
                // case.
                data.writeString(text);
                data.writeInt(pagewidth);
                data.writeInt(direction);
                data.writeInt(model);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 30, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printImage(String fileName, byte printAlgorithm, byte paperWidth, int direction) throws RemoteException {
                Parcel data = start();
                // Only the file name string is sent, followed by the two bytes and direction.
                data.writeString(fileName);
                data.writeByte(printAlgorithm);
                data.writeByte(paperWidth);
                data.writeInt(direction);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 31, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printBitmap(byte[] bitmapData, byte paperWidth, byte model, int density) throws RemoteException {
                Parcel data = start();
                // The image bytes travel in the parcel ahead of paperWidth, model and density.
                data.writeByteArray(bitmapData);
                data.writeByte(paperWidth);
                data.writeByte(model);
                data.writeInt(density);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 32, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int writeData(byte[] bytes) throws RemoteException {
                Parcel data = start();
                // A null array is carried as null; the service's int result is returned unchanged.
                data.writeByteArray(bytes);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 33, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public byte[] readData(int timeout) throws RemoteException {
                Parcel data = start();
                // timeout crosses as one int; the caller stays blocked in transact until the
                // service answers.
                data.writeInt(timeout);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 34, data);
                try {
                    // createByteArray returns a new array owned by the caller, or null when the
                    // service sent a null array.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void printUpdate(String filePath) throws RemoteException {
                Parcel data = start();
                data.writeString(filePath);
                // Void, so the reply holds only the exception header that call already checked; it
                // is recycled without reading.
                Parcel reply = call(FIRST_CALL_TRANSACTION + 35, data);
                reply.recycle();
            }
        }
    }
}
