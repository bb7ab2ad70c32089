/*
 * Listens for UDP datagrams on one local port and forwards each payload to a listener, and sends
 * datagrams from that listening socket or from a throwaway one. open starts a blocking receive
 * loop on the shared background pool; close2 clears the listener and closes the socket, which
 * makes a blocked receive throw and ends the loop. The socket field is shared between the caller's
 * thread and the loop, and the loop clears it only if it still holds its own socket.
 */
package com.prideza.sdk2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;

public class UdpMonitor {
    public DatagramSocket socket;
    public PrinterResponse<byte[]> responseListener;
    public int port;

    public void close2() {
        Logger.logInfo("close udp monitor --> " + port);
        responseListener = null;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public void open(final int port, PrinterResponse<byte[]> responseListener)
            throws SocketException {
        // Opening the same port while a socket is live does nothing and keeps the earlier
        // listener; a different port first closes the current one.
        if(this.port != port || socket == null) {
            if(this.port != port) {
                close2();
            }
            Logger.logInfo("open udp monitor --> " + port);
            this.port = port;
            this.responseListener = responseListener;

            BackgroundExecutor.submit2(new Runnable() {
                @Override public void run() {
                    DatagramSocket own = null;
                    try {
                        own = new DatagramSocket(port);
                        // socket is set only once bound, so until the pool thread gets here, send
                        // falls back to a temporary socket.
                        socket = own;
                        // The single 1024-byte packet is reused; a larger datagram is cut to 1024
                        // bytes, and getLength gives the bytes actually received.
                        DatagramPacket packet = new DatagramPacket(new byte[1024], 0, 1024);
                        while (socket != null) {
                            //处于阻塞状态，需要关闭Socket解除
                            socket.receive(packet);
                            byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                            Logger.logInfo(String.format("udp read %d bytes from [%s:%d]: %s",
                                    data.length, packet.getAddress().getHostAddress(),
                                    packet.getPort(), new String(data)));
                            if (UdpMonitor.this.responseListener != null) {
                                UdpMonitor.this.responseListener.onPrinterResponse(data);
                            }
                        }
                    } catch (IOException e) {
                        // When close2 has nulled socket the exception is the expected shutdown
                        // path and is not printed.
                        if (socket != null) {
                            e.printStackTrace();
                        }
                    } finally {
                        if (own != null) {
                            own.close();
                            // Keeps a newer socket, opened for another port after this one was
                            // replaced, from being cleared.
                            if (socket == own) {
                                socket = null;
                            }
                        }
                    }
                }
            });
        }
    }

    public synchronized void send(String ip, int port, byte[] data) throws IOException {
        send(ip, port, data, 0, data.length);
    }

    public synchronized void send(String ip, int port, byte[] data, int offset,
            int length) throws IOException {
        DatagramPacket sendPacket = new DatagramPacket(data, offset, length,
                InetAddress.getByName(ip), port);

        // Sending from the listening socket gives the datagram the monitored port as its source
        // port.
        if (socket != null) {
            socket.send(sendPacket);
        } else {
            // Otherwise a system-chosen port is bound just for this datagram and closed
            // afterwards.
            DatagramSocket socket = new DatagramSocket();//随机一个端口
            socket.send(sendPacket);
            socket.close();
        }
        Logger.logInfo(String.format("udp write %d bytes: %s", length, new String(data)));
    }
}
