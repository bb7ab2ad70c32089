/*
 * Serial-port connection that opens a device file through SerialControl from an info string of the
 * form path,baud, and passes the file's streams to AbstractConnection's queueing and polling.
 * openPort sets connected only after both streams are obtained. A write failure clears connected,
 * which stops the base class's WriteLoop and readSync. closePort releases the output stream, the
 * input stream and the control in that order, and null-checks each, so a second close does nothing
 * more.
 */
package app.connection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.posprinter.serial.SerialControl;
import printer.CommandResult;
import printer.ResultCode;

public class SerialConnection extends AbstractConnection {
    private OutputStream outputStream;//串口输出
    private SerialControl serialControl;//串口
    private InputStream inputStream;//串口输入

    @Override
    public CommandResult closePort() {
        if (outputStream != null) {
            // connected is cleared only in this branch, because openPort sets it only after
            // outputStream has been assigned.
            connected = false;
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = null;
        }
        if (serialControl != null) {
            serialControl.close();
            serialControl = null;
        }
        // Success is always reported; errors while closing are only printed.
        return new CommandResult(ResultCode.ClosePortSuccess, "Close serial connection success !\n");
    }

    @Override
    public CommandResult openPort(String portInfo) {

        try {

            // "/dev/ttyS1,115200" splits into a device path and a baud rate, and extra fields are
            // ignored. Fewer than two fields are rejected. A baud rate that is not a number throws
            // NumberFormatException, which the catch below turns into OpenPortFailed.
            String[] data = portInfo.split(",");

            if (data.length < 2) {
                return new CommandResult(ResultCode.OpenPortFailed, "info Format error!");
            }
            serialControl = new SerialControl(new File(data[0]), Integer.parseInt(data[1]), 0);
            outputStream = serialControl.getOutputStream();
            inputStream = serialControl.getInputStream();

            connected = true;

        } catch (Exception e) {
            e.printStackTrace();
            return new CommandResult(ResultCode.OpenPortFailed, e.getMessage());
        }
        return new CommandResult(ResultCode.OpenPortSuccess, "Open Serial port success !\n");
    }

    @Override
    public CommandResult writeBytes(byte[] bytes) {
        if (!connected) {
            return new CommandResult(ResultCode.WriteDataFailed, "serial port was closed !\n");
        }
        try {
            outputStream.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing connected makes WriteLoop exit and makes later writes fail at once with the
            // closed-port result.
            connected = false;
            return new CommandResult(ResultCode.WriteDataFailed, e.toString());
        }
        // The third argument carries the number of bytes written.
        return new CommandResult(ResultCode.WriteDataSuccess, "Send " + bytes.length + " bytes .\n", bytes.length);
    }

    @Override
    public CommandResult writeBytesRange(byte[] bytes,int off,int len) {
        if (!connected) {
            return new CommandResult(ResultCode.WriteDataFailed, "serial port was closed !\n");
        }
        try {
            outputStream.write(bytes, off, len);
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            return new CommandResult(ResultCode.WriteDataFailed, e.toString());
        }
        return new CommandResult(ResultCode.WriteDataSuccess, "Send " + len + " bytes .\n", len);
    }

    @Override
    public CommandResult readAvailable() {
        if (!connected || serialControl == null) {
            return new CommandResult(ResultCode.ReadDataFailed, "Serial port was close !\n");
        }
        try {
            // available() does not block. When it returns zero, the NO DATA result makes readSync
            // sleep and poll again. The payload array has the size that available() reported, not
            // the count read() returned.
            int num = inputStream.available();
            if ( num > 0) {
                byte[] readData = new byte[num];
                int readRes= inputStream.read(readData,0, readData.length);
                CommandResult cr=new CommandResult(ResultCode.ReadDataSuccess, "Read " + readRes+ " bytes .\n", readRes);
                cr.setPayload(readData);
                return cr;
            } else {
                return new CommandResult(ResultCode.ReadDataFailed, "NO DATA");
            }
        } catch (Exception e) {
            // A read error, unlike a write error, leaves connected unchanged.
            return new CommandResult(ResultCode.ReadDataFailed, e.toString());
        }
    }

    @Override
    public boolean isConnect() {
        return connected;
    }
}
