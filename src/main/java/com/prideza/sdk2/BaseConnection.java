/*
 * Turns a pair of byte streams into a queued, asynchronous command channel for a printer. A
 * subclass opens its streams and then calls notifyConnected, which sets connected and starts one
 * writer thread and one reader thread; both loop only while connected is true. WriteThread drains
 * a bounded deque, writes each command's bytes and, when the command has its own response
 * listener, registers it with ReadThread. ReadThread hands each chunk read to the oldest pending
 * command and to the connection-wide listener, and schedules a timeout per command. disconnect
 * clears the flag, wakes the writer and closes the streams, which also ends a blocked read.
 */
package com.prideza.sdk2;

import android.content.Context;

import com.prideza.sdk2.command.Command;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseConnection {
  public Context context;
  /**
   * Volatile because the writer, reader and timeout threads each poll it to decide whether to keep
   * going.
   */
  public volatile boolean connected;
  public ConnectionListenerInternal listener;
  public InputStream inputStream;
  public OutputStream outputStream;
  public ConnectType type;
  public ReadThread readThread;
  public WriteThread writeThread;
  public PrinterResponse<byte[]> responseListener;

  public BaseConnection(Context context, ConnectionListenerInternal listener) {
    // Stores the application context rather than the caller's, so the connection does not retain
    // an Activity passed in.
    this.context = context.getApplicationContext();
    this.listener = listener;
  }

  /**
   * Returns -1 at end of stream, which ReadThread treats as a lost connection.
   */
  public int read(byte[] buffer) throws IOException {
    if (inputStream != null) {
      return inputStream.read(buffer);
    } else {
      throw new IOException("OutputStream is null");
    }
  }

  public int read(byte[] buffer, int offset, int count) throws IOException {
    if (inputStream != null) {
      return inputStream.read(buffer, offset, count);
    } else {
      throw new IOException("OutputStream is null");
    }
  }

  public abstract void connect2();

  public void notifyConnectFail() {
    Logger.logInfoTagged("Connection", "Printer connect fail");
    if (listener != null) {
      listener.onPrinterConnectFail();
    }
  }

  public void notifyConnected() {
    Logger.logInfoTagged("Connection", "Printer connected");
    // Must be true before the threads start, since each run loop exits at once when it is false.
    connected = true;
    //不论客户端是否设置响应处理回调，都启动读取进程
    readThread = new ReadThread();
    // readThread is assigned before the writer exists because WriteThread calls
    // readThread.addCommand and resets its responseLength.
    readThread.start();

    writeThread = new WriteThread();
    writeThread.start();

    if (listener != null) {
      listener.onPrinterConnected();
    }
  }

  public void setResponseListener(PrinterResponse<byte[]> responseListener) {
    this.responseListener = responseListener;
  }

  public boolean sendCommand(Command command, final PrinterResponse<byte[]> responseListener) {
    boolean result = false;
    // Returns false without queueing when not connected or before notifyConnected; otherwise the
    // result is whether the queue, bounded at 1000, accepted the command.
    if (connected && writeThread != null) {
      command.setResponseListener(responseListener);
      result = writeThread.enqueue(command);
    }
    return result;
  }

  /** 断开连接 */
  public void disconnect() {
    Logger.logInfoTagged("Connection", "Printer disconnect");
    // Clearing the flag first makes both loops exit after their current step; the empty command
    // then wakes a writer blocked in takeFirst and is skipped because its length is zero.
    connected = false;
    if (writeThread != null) {
      writeThread.enqueue(new Command() {
        @Override public byte[] getCommand() {
          //返回空数据，解除底层的阻塞
          return new byte[0];
        }
      });
    }
    // Closing the input stream makes a blocked read fail; since connected is already false, that
    // IOException does not call disconnect again.
    try {
      if (inputStream != null) {
        inputStream.close();
        inputStream = null;
      }
      if (outputStream != null) {
        outputStream.close();
        outputStream = null;
      }
    } catch (IOException e) {
      Logger.logErrorTagged("Connection", e);
    }

    if (listener != null) {
      listener.onPrinterDisconnect();
    }
  }

  public void writeRange(byte[] bytes, int offset, int length) throws IOException {
    if (outputStream != null) {
      outputStream.write(bytes, offset, length);
    } else {
      throw new IOException("OutputStream is null");
    }
  }

  public boolean sendBytes(byte[] bytes) {
    boolean result = false;
    if (connected && writeThread != null) {
      result = writeThread.enqueueBytes(bytes);
    }
    return result;
  }

  public ConnectType getType() {
    return type;
  }

  public void write(byte[] bytes) throws IOException {
    if (outputStream != null) {
      outputStream.write(bytes);
    } else {
      throw new IOException("OutputStream is null");
    }
  }

  public boolean isConnected() {
    return connected;
  }

  public class WriteThread extends Thread {
    public final BlockingDeque<Command> commandQueue = new LinkedBlockingDeque<>(1000);

    public boolean enqueue(Command command) {
      boolean result = false;
      if (command != null) {
        result = commandQueue.offerLast(command);
      }
      return result;
    }

    public boolean enqueueBytes(final byte[] bytes) {
      boolean result = false;
      // Null or empty arrays are refused and false returned.
      if (bytes != null && bytes.length > 0) {
        result = commandQueue.offerLast(new Command() {
          @Override public byte[] getCommand() {
            return bytes;
          }
        });
      }
      return result;
    }

    @Override public void run() {
      super.run();
      while (connected) {
        Command command;
        byte[] bytes2send = null;
        try {
          // Blocks until a command arrives; after disconnect the empty command wakes it so the
          // while condition is checked again.
          command = commandQueue.takeFirst();
          bytes2send = command.getCommand();
          // Checked again after the wait so a command taken during disconnect is not written to
          // closed streams.
          if (connected) {
            if (bytes2send != null && bytes2send.length > 0) {
              //如有回调处理，加入ReadThread处理指令返回数据
              if (command.getResponseListener() != null) {
                // Registration happens before the write so a fast reply cannot arrive before the
                // command is pending in ReadThread.
                readThread.addCommand(command);
              }
              if (command.isReadUntilTimeout()) {
                //清除旧数据
                readThread.responseLength = 0;
              }

              Logger.logInfoTagged("Connection", "write " + bytes2send.length + " bytes");
              BaseConnection.this.write(bytes2send);
              // ReadThread compares this timestamp with the response timeout when deciding whether
              // to keep accumulating.
              command.setWriteTimeStamp(System.currentTimeMillis());
            }
          }
        } catch (IOException e) {
          // A write failure while still connected tears down the link; failures after disconnect
          // are only swallowed.
          if (connected) {
            Logger.logErrorTagged("Connection", e);
            disconnect();
          }
        } catch (Exception e) {
          Logger.logErrorTagged("Connection", e);
        }
      }
      Logger.logErrorTagged("Connection", "Lost connection, stop WriteThread!");
      commandQueue.clear();
    }
  }

  public class ReadThread extends Thread {
    public ScheduledExecutorService timeoutExecutor;
    /**
     * Each read fills at most 1024 bytes; the 2048-byte responseBuffer collects several chunks for
     * read-until-timeout commands.
     */
    public final byte[] readBuffer = new byte[1024];
    public final byte[] responseBuffer = new byte[2048];
    /** 当前返回数据长度 */
    public int responseLength = 0;
    public final BlockingDeque<Command> pendingCommands = new LinkedBlockingDeque<>(100);

    public boolean addCommand(final Command command) {
      // The scheduler is created on first use and created again after run shuts it down at the end
      // of a connection.
      if (timeoutExecutor == null || timeoutExecutor.isShutdown()) {
        timeoutExecutor = Executors.newScheduledThreadPool(5);
      }

      //延时处理回调
      timeoutExecutor.schedule(new Runnable() {
        @Override public void run() {
          PrinterResponse<byte[]> responseListener = command.getResponseListener();
          // A successful remove means no reply has taken the command yet, so the timeout wins; if
          // ReadThread already polled it, nothing happens.
          if (pendingCommands.remove(command)) {//已经超时
            if (responseListener != null) {
              responseListener.onPrinterResponse(null);
            }

            // For read-until-timeout commands the listener next gets the accumulated bytes, e.g.
            // three chunks of 100 bytes give a 300-byte copy, or null if nothing arrived.
            if (command.isReadUntilTimeout() && responseListener != null) {
              //处理累加的数据
              if (responseLength > 0) {
                responseListener.onPrinterResponse(Arrays.copyOf(responseBuffer, responseLength));
              } else {
                responseListener.onPrinterResponse(null);
              }
              responseLength = 0;
            }
          }
        }
      }, command.getResponseTimeout(), TimeUnit.MILLISECONDS);
      // Returns false when 100 commands are already pending.
      return pendingCommands.offerLast(command);
    }

    @Override public void run() {
      super.run();

      while (connected) {
        try {
          int size = BaseConnection.this.read(readBuffer);
          if (size > 0) {
            Logger.logInfoTagged("Connection", "read " + size + " bytes");
            // Only the oldest pending command receives data; peek leaves it queued until the code
            // decides whether to accumulate.
            Command command = pendingCommands.peek();
            if (command != null && command.getResponseListener() != null) {
              boolean moved = true;
              // Accumulates while the command reads until timeout, the chunk fits (1900 + 200
              // exceeds 2048, so it does not) and the timeout has not elapsed; otherwise the
              // command is completed with this chunk alone.
              if (command.isReadUntilTimeout()
                  && responseLength + size <= responseBuffer.length
                  && (System.currentTimeMillis() - command.getWriteTimeStamp() < command
                  .getResponseTimeout())) {
                //累加超时的数据
                System.arraycopy(readBuffer, 0, responseBuffer, responseLength, size);
                responseLength += size;
                moved = false;
              }

              if (moved) {
                pendingCommands.poll();
                command.getResponseListener().onPrinterResponse(Arrays.copyOf(readBuffer, size));
              }
            }
            //添加全局回调
            if (responseListener != null) {
              responseListener.onPrinterResponse(Arrays.copyOf(readBuffer, size));
            }
          } else if (size < 0 && connected) {
            Logger.logErrorTagged("Connection", "End of stream on read data");
            disconnect();
          }
        } catch (IOException e) {
          if (connected) {
            Logger.logErrorTagged("Connection", "IOException on read data");
            Logger.logErrorTagged("Connection", e);
            disconnect();
          }
        }
      }
      Logger.logErrorTagged(BaseConnection.class.getName(),
          "Connection was lost, stop ReadThread!");
      // With pending commands dropped, their scheduled timeouts find nothing to remove and stay
      // silent.
      pendingCommands.clear();
      if (timeoutExecutor != null && !timeoutExecutor.isShutdown()) {
        timeoutExecutor.shutdown();
        timeoutExecutor = null;
      }
    }
  }
}
