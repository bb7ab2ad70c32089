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
    String getPrinterName() throws RemoteException;
    int getState(int arg0) throws RemoteException;
    int getErrorCode(int arg0) throws RemoteException;
    void initialize() throws RemoteException;
    void powerOn() throws RemoteException;
    void powerOff() throws RemoteException;
    int printAndLineFeed() throws RemoteException;
    int printAndFeed(int arg0) throws RemoteException;
    int printAndReverseFeed(int arg0) throws RemoteException;
    int printAndFeedNLine(byte arg0) throws RemoteException;
    int printAndReverseFeedNLine(byte arg0) throws RemoteException;
    int setTextLineSpace(byte arg0) throws RemoteException;
    int selectPageMode() throws RemoteException;
    int selectCharacterFont(byte arg0) throws RemoteException;
    int setCharacterSet(byte arg0) throws RemoteException;
    int setJustification(int arg0) throws RemoteException;
    int setLeftMargin(int arg0) throws RemoteException;
    int getTransmitStatus(int arg0, byte[] arg1) throws RemoteException;
    int setPrintDensity(byte arg0) throws RemoteException;
    int setPrintSpeed(byte arg0) throws RemoteException;
    int cutPaper(int arg0, int arg1) throws RemoteException;
    int printText(String arg0, int arg1, int arg2, int arg3) throws RemoteException;
    int printBarCode(int arg0, String arg1, int arg2, int arg3, int arg4, int arg5) throws RemoteException;
    int printQRCode(String arg0, int arg1, int arg2, int arg3) throws RemoteException;
    int printBitmap(Bitmap arg0, byte arg1, byte arg2, int arg3) throws RemoteException;
    int writeData(byte[] arg0) throws RemoteException;
    byte[] readData(int arg0) throws RemoteException;

    abstract class Stub extends Binder implements ICashierPrinterService {
        public static final String DESCRIPTOR = "android.hardware.ICashierPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICashierPrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICashierPrinterService) {
                return (ICashierPrinterService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case FIRST_CALL_TRANSACTION + 0: {
                    String result = getPrinterName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 1: {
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
                    int result = cutPaper(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 21: {
                    int result = printText(data.readString(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 22: {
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
                    byte[] result = readData(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICashierPrinterService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }

            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public String getPrinterName() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 0, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getState(int arg0) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 1, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getErrorCode(int arg0) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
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
            public int printAndFeed(int arg0) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 7, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndReverseFeed(int arg0) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 8, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndFeedNLine(byte arg0) throws RemoteException {
                Parcel data = start();
                data.writeByte(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 9, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printAndReverseFeedNLine(byte arg0) throws RemoteException {
                Parcel data = start();
                data.writeByte(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 10, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setTextLineSpace(byte arg0) throws RemoteException {
                Parcel data = start();
                data.writeByte(arg0);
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
            public int selectCharacterFont(byte arg0) throws RemoteException {
                Parcel data = start();
                data.writeByte(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 13, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setCharacterSet(byte arg0) throws RemoteException {
                Parcel data = start();
                data.writeByte(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 14, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setJustification(int arg0) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 15, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setLeftMargin(int arg0) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 16, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getTransmitStatus(int arg0, byte[] arg1) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                data.writeByteArray(arg1);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 17, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setPrintDensity(byte arg0) throws RemoteException {
                Parcel data = start();
                data.writeByte(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 18, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int setPrintSpeed(byte arg0) throws RemoteException {
                Parcel data = start();
                data.writeByte(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 19, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int cutPaper(int arg0, int arg1) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                data.writeInt(arg1);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 20, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printText(String arg0, int arg1, int arg2, int arg3) throws RemoteException {
                Parcel data = start();
                data.writeString(arg0);
                data.writeInt(arg1);
                data.writeInt(arg2);
                data.writeInt(arg3);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 21, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printBarCode(int arg0, String arg1, int arg2, int arg3, int arg4, int arg5) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                data.writeString(arg1);
                data.writeInt(arg2);
                data.writeInt(arg3);
                data.writeInt(arg4);
                data.writeInt(arg5);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 22, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printQRCode(String arg0, int arg1, int arg2, int arg3) throws RemoteException {
                Parcel data = start();
                data.writeString(arg0);
                data.writeInt(arg1);
                data.writeInt(arg2);
                data.writeInt(arg3);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 23, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int printBitmap(Bitmap arg0, byte arg1, byte arg2, int arg3) throws RemoteException {
                Parcel data = start();
                arg0.writeToParcel(data, 0);
                data.writeByte(arg1);
                data.writeByte(arg2);
                data.writeInt(arg3);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 24, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int writeData(byte[] arg0) throws RemoteException {
                Parcel data = start();
                data.writeByteArray(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 25, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public byte[] readData(int arg0) throws RemoteException {
                Parcel data = start();
                data.writeInt(arg0);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 26, data);
                try {
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
