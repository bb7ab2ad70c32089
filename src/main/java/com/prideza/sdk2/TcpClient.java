/*
 * Keeps one TCP connection to a host. connect opens the socket and starts a background reader that
 * passes every received chunk to a listener. send writes raw bytes, and disconnect closes the
 * stream and socket and clears both fields. The socket and output stream are shared between these
 * methods and the reader task.
 */
package com.prideza.sdk2;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

public class TcpClient {
    public String host;
    public int port;

    public Socket socket;
    public OutputStream outputStream;

    public TcpClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public boolean connect(final PrinterResponse<byte[]> responseListener) {
        // An open, connected socket is reused, and no second reader is started.
        if (socket != null && !socket.isClosed() && socket.isConnected()) {
            return true;
        }

        try {
            // The Socket constructor connects synchronously, so on Android this must run off the
            // main thread.
            socket = new Socket(host, port);
            // With no-delay on, small command writes go out without waiting to be batched.
            socket.setTcpNoDelay(true);
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        //监听socket的输入情况,异步
        BackgroundExecutor.submit2(new Runnable() {
            @Override
            public void run() {
                try {
                    // The outer loop stops once read returns -1 (end of stream), or if the socket
                    // field is cleared or an IOException is thrown, for
                    // example when the socket closes.
                    while (socket!=null && responseListener != null) {
                        InputStream inputStream = socket.getInputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        // Each chunk is copied to exactly len bytes, since the buffer is reused on
                        // the next read.
                        while ((len = inputStream.read(buffer, 0, 1024))!=-1) {
                            //将结果callback
                            responseListener.onPrinterResponse(Arrays.copyOfRange(buffer, 0, len));
                        }
                        break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    public void disconnect() {
        if (socket!=null){
            try {
                // If either close throws, the fields are not cleared.
                outputStream.close();
                socket.close();
                outputStream = null;
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void send(byte[] data) throws IOException {
        // Writes are skipped silently when not connected or when the data is null or empty.
        if(socket!=null && data!=null && data.length>0 && outputStream !=null) {
            Log.d("TcpClient",String.format("write %d bytes",data.length));
            outputStream.write(data);
        }
    }
}
