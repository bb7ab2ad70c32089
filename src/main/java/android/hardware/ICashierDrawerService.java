/*
 * Carries the cash drawer's two calls over binder. A service subclasses Stub and implements both
 * methods. Clients wrap the service's binder with asInterface, which returns that same object when
 * it lives in this process and otherwise a Proxy that packs each call into a parcel. The Proxy
 * writes the interface token and any argument under a fixed transaction code. onTransact checks
 * the token, reads the argument in the same order, calls the matching method and writes an
 * exception header before the int result.
 */
package android.hardware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the "cashier_drawer" system service (the cash drawer), reached by
 * {@link DrawerDevice} through ServiceManager: openCashierDrawer(pulse) and getDrawerState().
 */
public interface ICashierDrawerService extends IInterface {
    int openCashierDrawer(int delay) throws RemoteException;
    int getDrawerState() throws RemoteException;

    abstract class Stub extends Binder implements ICashierDrawerService {
        public static final String DESCRIPTOR = "android.hardware.ICashierDrawerService";

        public Stub() {
            // Lets queryLocalInterface in asInterface return this object, so callers in the same
            // process skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICashierDrawerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICashierDrawerService) {
                return (ICashierDrawerService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered before the token check, so this request needs no token in data.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case FIRST_CALL_TRANSACTION + 0: {
                    // Code FIRST_CALL_TRANSACTION + 0 (value 1) is openCashierDrawer and + 1 is
                    // getDrawerState; the Proxy must send the same numbers.
                    int result = openCashierDrawer(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 1: {
                    int result = getDrawerState();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICashierDrawerService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Always recycles data. Recycles the reply only when transact or readException throws;
             * otherwise the caller owns it and must recycle it.
             */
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
            public int openCashierDrawer(int delay) throws RemoteException {
                Parcel data = start();
                // Only the int argument follows the token, matching the single readInt in
                // onTransact.
                data.writeInt(delay);
                Parcel reply = call(FIRST_CALL_TRANSACTION + 0, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getDrawerState() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(FIRST_CALL_TRANSACTION + 1, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
