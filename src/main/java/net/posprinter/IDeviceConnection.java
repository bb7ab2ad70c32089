/*
 * connect takes an info string whose format depends on the connection type and reports through
 * IPOSListener codes. isConnect() answers at once, while isConnect(byte[], callback) and readData
 * hand their results to callbacks.
 */
package net.posprinter;

import java.util.List;

import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IStatusCallback;

/**
 * A link to one printer (USB, serial ...). Writes queued by sendData go out in order on a
 * writer thread; sendSync/readSync work on the caller's thread.
 */
public interface IDeviceConnection {

    void connect(String info, IPOSListener listener);

    void close();

    boolean isConnect();

    /**
     * Reports the status through IStatusCallback rather than a return value.
     */
    void isConnect(byte[] info, IStatusCallback callback);

    void sendData(byte[] data);

    void sendData(List<byte[]> data);

    int sendSync(byte[] data);

    byte[] readSync(int timeout);

    void readData(int timeout, IDataCallback callback);

    void readData(IDataCallback callback);

    void setSendCallback(IStatusCallback callback);
}
