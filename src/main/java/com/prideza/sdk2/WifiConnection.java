/*
 * Connects to a printer over TCP, checking the IP string first and then opening the socket on the
 * background pool with a four-second connect timeout. On success the socket's streams feed
 * BaseConnection and notifyConnected starts its threads, while a separate loop pings the host
 * every second and disconnects on the first failure. Writes made on the main thread are moved to
 * the pool, and the caller waits for them.
 */
package com.prideza.sdk2;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class WifiConnection extends BaseConnection {
  public static final String TAG = "i0";

  public Socket socket;
  public String ip;
  public int port;
  public InetAddress address;
  public SocketAddress socketAddress;

  public WifiConnection(Context context, String ip, int port, ConnectionListenerInternal
      listener) {
    super(context, listener);
    type = ConnectType.WIFI;
    this.ip = ip;
    this.port = port;
  }

  @Override public void connect2() {
    // Empty or invalid addresses fail synchronously on the caller's thread, while network failures
    // are reported from a pool thread.
    if(TextUtils.isEmpty(ip)){
      Logger.logErrorTagged(TAG,"ip is null or empty");
      notifyConnectFail();
      return;
    }

    if(!NetworkUtils.parseIpAllowZero(ip, new byte[4])){
      Logger.logErrorTagged(TAG,"The IP address is invalid");
      notifyConnectFail();
      return;
    }

    BackgroundExecutor.submit2(new Runnable() {
      @Override public void run() {
        // A new Socket is made for each attempt, and on any failure it is closed before
        // notifyConnectFail.
        socket = new Socket();
        try {
          address = Inet4Address.getByName(ip);
          socketAddress = new InetSocketAddress(address, port);
          socket.connect(socketAddress, 4000);
          inputStream = socket.getInputStream();
          outputStream = socket.getOutputStream();
          // Streams are assigned before notifyConnected because the read and write threads use
          // them at once.
          socket.setKeepAlive(true);

          notifyConnected();
          // Reached only if the connect and stream setup all succeeded.
          startPing(address.getHostAddress());

        } catch (Exception e) {
          Logger.logErrorTagged(TAG, e);
          try {
            if (socket != null) socket.close();
          } catch (IOException ex) {
            Logger.logErrorTagged(TAG, ex);
          }

          notifyConnectFail();
        }
      }
    });
  }

  /** 每秒发送一次ping测试连接 */
  public final void startPing(final String ip) {
    BackgroundExecutor.submit2(new Runnable() {
      @Override public void run() {
        try {
          // Ends after the first failed ping, or on the first one-second tick after the connection
          // is dropped by any path.
          while (true) {
            Thread.sleep(1000);
            if (isConnected()) {
              if (!NetworkUtils.ping(ip)) {
                Logger.logError("Failed to ping ip: " + ip);
                // Checked again because another thread may have disconnected while the ping ran.
                if (isConnected()) {
                  disconnect();
                }
                break;
              }
            } else {
              break;
            }
          }
        } catch (InterruptedException e) {
          Logger.logErrorTagged(TAG, e);
        }
        Logger.logInfo("Stop ping thread.");
      }
    });
  }

  @Override public void disconnect() {
    try {
      // The socket is closed before the base class closes its streams and notifies the listener.
      if (socket != null) {
        socket.close();
        socket = null;
      }
    } catch (IOException e) {
      Logger.logErrorTagged(TAG, e);
    }
    super.disconnect();
  }

  @Override public void writeRange(final byte[] bytes, final int offset, final int length)
      throws IOException {
    //当且仅当当前为UI线程时，使用线程池异步执行IO操作，防止阻塞UI线程
    if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
      Future<Boolean> future = BackgroundExecutor.submit3(new Callable<Boolean>() {
        @Override public Boolean call() throws Exception {
          WifiConnection.super.writeRange(bytes, offset, length);
          return isConnected();
        }
      });
      try {
        //阻塞UI线程，直到写入完成
        future.get();
      } catch (ExecutionException | InterruptedException e) {
        e.printStackTrace();
        throw new IOException(e.getMessage());
      }
    } else {
      super.writeRange(bytes, offset, length);
    }
  }

  @Override public void write(byte[] bytes) throws IOException {
    // Routed through writeRange so whole-array writes, including those from WriteThread, get the
    // same main-thread handling.
    writeRange(bytes, 0, bytes.length);
  }

}
