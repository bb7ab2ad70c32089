/*
 * Carries the cashier printer's twenty-seven calls over binder. A service subclasses Stub and
 * implements them, and clients pass the service's binder to asInterface, which returns that object
 * itself when it lives in this process and otherwise a Proxy. Each Proxy method takes a parcel
 * holding the interface token from start, appends its arguments and sends them through call under
 * its own transaction code. onTransact checks the token, reads the arguments back in the same
 * order and types, runs the method, and writes an exception header followed by any result. The
 * code numbers and the argument order form the whole contract between the two processes, so a
 * change on one side must be mirrored on the other.
 */
package android.hardware;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the "cashier_printer" system service (the built-in printer), reached by
 * {@link PrinterDevice} through ServiceManager. printText(text, font, alignment, attribute bits
 * ATTRIBUTE_BIT_*); getErrorCode gives ERR_* bits; cutPaper(mode CUT_MODE_*, distance).
 */
public interface ICashierPrinterService extends IInterface {
    /**
     * Declared order matches the transaction codes: getPrinterName is FIRST_CALL_TRANSACTION + 0
     * and readData is + 26.
     */
    String getPrinterName() throws RemoteException;
    /**
     * timeoutMills crosses as a plain int, and the caller's thread stays blocked in transact until
     * the service replies.
     */
    int getState(int timeoutMills) throws RemoteException;
    int getErrorCode(int timeoutMills) throws RemoteException;
    /**
     * The three void calls return nothing over the wire: onTransact writes only the exception
     * header, and the Proxy reads nothing after it.
     */
    void initialize() throws RemoteException;
    void powerOn() throws RemoteException;
    void powerOff() throws RemoteException;
    int printAndLineFeed() throws RemoteException;
    int printAndFeed(int feedLines) throws RemoteException;
    int printAndReverseFeed(int backwardLines) throws RemoteException;
    /**
     * Byte parameters are sent with writeByte and read with readByte, so only the range -128 to
     * 127 survives; for example, printAndFeedNLine((byte) 200) arrives as -56.
     */
    int printAndFeedNLine(byte feedLines) throws RemoteException;
    int printAndReverseFeedNLine(byte backwardLines) throws RemoteException;
    int setTextLineSpace(byte lineSpace) throws RemoteException;
    int selectPageMode() throws RemoteException;
    int selectCharacterFont(byte fontType) throws RemoteException;
    int setCharacterSet(byte charSet) throws RemoteException;
    int setJustification(int alignment) throws RemoteException;
    int setLeftMargin(int marginDpi) throws RemoteException;
    /**
     * status only travels to the service. The service works on a fresh copy made by
     * createByteArray and nothing is read back into the caller's array, so the int result is the
     * only output.
     */
    int getTransmitStatus(int timeoutMills, byte[] status) throws RemoteException;
    int setPrintDensity(byte printDensity) throws RemoteException;
    int setPrintSpeed(byte printSpeed) throws RemoteException;
    /**
     * mode and n cross as two ints in that order; the int result is whatever the service's
     * cutPaper returned.
     */
    int cutPaper(int mode, int n) throws RemoteException;
    int printText(String text, int font, int alignment, int attribute) throws RemoteException;
    /**
     * Six values, with the string second; the Stub reads them in exactly this order in the + 22
     * case.
     */
    int printBarCode(int type, String content, int height, int width, int alignment, int text) throws RemoteException;
    int printQRCode(String text, int model, int unitsize, int errlevel) throws RemoteException;
    /**
     * bmp must not be null, because the Proxy calls writeToParcel on it directly and the Stub
     * rebuilds it with Bitmap.CREATOR without a null marker.
     */
    int printBitmap(Bitmap bmp, byte mode, byte alignLeft, int maxWidth) throws RemoteException;
    int writeData(byte[] bytes) throws RemoteException;
    /**
     * Returns whatever array the service produced, or null when the service returns null, since
     * writeByteArray and createByteArray carry null through.
     */
    byte[] readData(int timeout) throws RemoteException;

    abstract class Stub extends Binder implements ICashierPrinterService {
        public static final String DESCRIPTOR = "android.hardware.ICashierPrinterService";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface can find it for
            // same-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null rather than a Proxy, so callers whose service lookup failed
         * must check the result.
         */
        public static ICashierPrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only for a binder created in this process by a Stub; the cast then lets
            // calls run directly with no parcels.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICashierPrinterService) {
                return (ICashierPrinterService) local;
            }
            return new Proxy(obj);
        }

        /**
         * The Stub is its own binder, whereas a Proxy returns the remote binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface-descriptor query is handled before enforceInterface, so it works
            // without a token in data.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Throws SecurityException when the token written by the Proxy's start is not this
            // descriptor, so no argument is read from a parcel meant for another interface.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                // Each case number is the method's position in the list. For example,
                // FIRST_CALL_TRANSACTION is 1, so getPrinterName travels as code 1 and readData as
                // 27.
                case FIRST_CALL_TRANSACTION + 0: {
                    String result = getPrinterName();
                    // The exception header goes first because the Proxy's readException consumes
                    // it before any result is read.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 1: {
                    // getState and getErrorCode each take the one int the Proxy wrote after the
                    // token.
                    int result = getState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 2: {
                    int result = getErrorCode(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 3: {
                    // No result follows the header, matching the void signature; the Proxy
                    // recycles the reply without reading from it.
                    initialize();
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 4: {
                    powerOn();
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 5: {
                    powerOff();
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 6: {
                    int result = printAndLineFeed();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 7: {
                    int result = printAndFeed(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 8: {
                    int result = printAndReverseFeed(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 9: {
                    // Bytes are read with readByte to match the Proxy's writeByte, one value per
                    // call.
                    int result = printAndFeedNLine(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 10: {
                    int result = printAndReverseFeedNLine(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 11: {
                    int result = setTextLineSpace(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 12: {
                    int result = selectPageMode();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 13: {
                    int result = selectCharacterFont(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 14: {
                    int result = setCharacterSet(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 15: {
                    int result = setJustification(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 16: {
                    int result = setLeftMargin(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 17: {
                    // Reads the int before the array, the order in which the Proxy wrote them.
                    int result = getTransmitStatus(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 18: {
                    int result = setPrintDensity(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 19: {
                    int result = setPrintSpeed(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 20: {
                    // The first int read is mode and the second the distance, the order in which
                    // the Proxy writes them; swapping either side would silently exchange the two
                    // values.
                    int result = cutPaper(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 21: {
                    // Java evaluates arguments left to right, so the string is read first, then
                    // font, alignment and attribute, mirroring the Proxy's writes.
                    int result = printText(data.readString(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 22: {
                    // Reads type before content because the Proxy writes the int type ahead of the
                    // string; the four ints after it are height, width, alignment and text.
                    int result = printBarCode(data.readInt(), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 23: {
                    int result = printQRCode(data.readString(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 24: {
                    // The bitmap is rebuilt first, consuming exactly what writeToParcel produced,
                    // so the two bytes and the width that follow are read from the right place.
                    int result = printBitmap(Bitmap.CREATOR.createFromParcel(data), data.readByte(), data.readByte(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 25: {
                    int result = writeData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 26: {
                    // A null array from readData is written as such, and the Proxy's
                    // createByteArray turns it back into null.
                    byte[] result = readData(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                default:
                    // Codes outside 1 to 27, other than the descriptor query, go to Binder's own
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The constructor is package-private, so code outside this package gets a Proxy only
         * through asInterface.
         */
        public static class Proxy implements ICashierPrinterService {
            /**
             * The binder of the service process; every call goes through its transact.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends one synchronous transaction (flags 0) and owns both parcels. data is always
             * recycled, and the reply is recycled here only when transact or readException throws;
             * otherwise the caller must recycle it.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the service reported through its header, instead of
                    // returning a reply with no result in it.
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
             * Every request starts with the interface token, which onTransact checks with
             * enforceInterface before reading arguments.
             */
            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public String getPrinterName() throws RemoteException {
                Parcel data = start();
                // The code here must equal the case in onTransact that calls getPrinterName, or
                // the service would run a different method.
                Parcel reply = call(FIRST_CALL_TRANSACTION + 0, data);
                try {
                    return reply.readString();
                } finally {
                    // Recycled in finally so the parcel returns to the pool even when reading the
                    // result throws.
                    reply.recycle();
                }
            }

            /**
             * Sends timeoutMills as the only argument and returns the service's int as is.
             */
            @Override
            public int getState(int timeoutMills) throws RemoteException {
                Parcel data = start();
                data.writeInt(timeoutMills);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 1, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getErrorCode(int timeoutMills) throws RemoteException {
                Parcel data = start();
                data.writeInt(timeoutMills);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 2, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void initialize() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 3, data);
                // There is no result to read, so the reply is recycled at once; a reported service
                // exception was already thrown by call.
                reply.recycle();
            }

            @Override
            public void powerOn() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 4, data);
                reply.recycle();
            }

            @Override
            public void powerOff() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 5, data);
                reply.recycle();
            }

            /**
             * Carries no argument after the token, like selectPageMode; only the int result comes
             * back.
             */
            @Override
            public int printAndLineFeed() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 6, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndFeed(int feedLines) throws RemoteException {
                Parcel data = start();
                // The int count follows the token and is read back by data.readInt in the + 7
                // case.
                data.writeInt(feedLines);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 7, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndReverseFeed(int backwardLines) throws RemoteException {
                Parcel data = start();
                data.writeInt(backwardLines);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 8, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            /**
             * Written with writeByte to match data.readByte in the + 9 case.
             */
            @Override
            public int printAndFeedNLine(byte feedLines) throws RemoteException {
                Parcel data = start();
                data.writeByte(feedLines);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 9, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndReverseFeedNLine(byte backwardLines) throws RemoteException {
                Parcel data = start();
                data.writeByte(backwardLines);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 10, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setTextLineSpace(byte lineSpace) throws RemoteException {
                Parcel data = start();
                data.writeByte(lineSpace);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 11, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int selectPageMode() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 12, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int selectCharacterFont(byte fontType) throws RemoteException {
                Parcel data = start();
                data.writeByte(fontType);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 13, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setCharacterSet(byte charSet) throws RemoteException {
                Parcel data = start();
                data.writeByte(charSet);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 14, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setJustification(int alignment) throws RemoteException {
                Parcel data = start();
                // alignment here and marginDpi in setLeftMargin each cross as one int; their
                // meaning is left to the service.
                data.writeInt(alignment);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 15, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setLeftMargin(int marginDpi) throws RemoteException {
                Parcel data = start();
                data.writeInt(marginDpi);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 16, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getTransmitStatus(int timeoutMills, byte[] status) throws RemoteException {
                Parcel data = start();
                data.writeInt(timeoutMills);
                // The array is written after the int, matching the read order in the + 17 case; it
                // is not read back after the call.
                data.writeByteArray(status);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 17, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setPrintDensity(byte printDensity) throws RemoteException {
                Parcel data = start();
                // Density and speed both use single bytes, so values outside -128 to 127 are cut
                // down by the caller's cast.
                data.writeByte(printDensity);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 18, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setPrintSpeed(byte printSpeed) throws RemoteException {
                Parcel data = start();
                data.writeByte(printSpeed);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 19, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int cutPaper(int mode, int n) throws RemoteException {
                Parcel data = start();
                data.writeInt(mode);
                // mode is written first and the distance second; the + 20 case reads them in that
                // order.
                data.writeInt(n);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 20, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printText(String text, int font, int alignment, int attribute) throws RemoteException {
                Parcel data = start();
                // Text first, then font, alignment and attribute, each a separate int the Stub
                // reads back in the + 21 case.
                data.writeString(text);
                data.writeInt(font);
                data.writeInt(alignment);
                data.writeInt(attribute);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 21, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printBarCode(int type, String content, int height, int width, int alignment, int text) throws RemoteException {
                Parcel data = start();
                data.writeInt(type);
                // content is written between type and height, the position from which the + 22
                // case reads it.
                data.writeString(content);
                data.writeInt(height);
                data.writeInt(width);
                data.writeInt(alignment);
                data.writeInt(text);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 22, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printQRCode(String text, int model, int unitsize, int errlevel) throws RemoteException {
                Parcel data = start();
                data.writeString(text);
                // model, unitsize and errlevel follow the text as three ints, the order the + 23
                // case reads.
                data.writeInt(model);
                data.writeInt(unitsize);
                data.writeInt(errlevel);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 23, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printBitmap(Bitmap bmp, byte mode, byte alignLeft, int maxWidth) throws RemoteException {
                Parcel data = start();
                // Flattens bmp ahead of the bytes and the width, since the + 24 case rebuilds the
                // bitmap before reading them.
                bmp.writeToParcel(data, 0);
                data.writeByte(mode);
                data.writeByte(alignLeft);
                // maxWidth goes last, as an int after the two single bytes mode and alignLeft.
                data.writeInt(maxWidth);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 24, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int writeData(byte[] bytes) throws RemoteException {
                Parcel data = start();
                // A null array is carried as null, and the service's int result comes back
                // unchanged.
                data.writeByteArray(bytes);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 25, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public byte[] readData(int timeout) throws RemoteException {
                Parcel data = start();
                data.writeInt(timeout);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 26, data);
                try {
                    // createByteArray gives a new array owned by the caller, or null when the
                    // service sent none.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
