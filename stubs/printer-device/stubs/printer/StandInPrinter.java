/*
 * Stand-in for a network receipt/label printer (the "raw" TCP printing port, 9100 on a real printer).
 * Listens on a loopback TCP port, keeps every byte it receives, and answers the status queries the printer code sends:
 * DLE EOT n (1 printer, 2 offline cause, 3 error, 4 paper sensor), GS r n (paper sensor), GS a n (automatic status
 * back: 4 bytes at once), and the TSPL query ESC ! ? (one status byte). Paper out and cover open are set by a test.
 * answerSearches() also answers the network printer searches on loopback UDP: the SPRT one ("SPRT-Info" on 3289:
 * lines MAC, model, maker, serial) and the MHT one ("MHT_SEARCH_PRINTER" on 9000: "ip,model,version,MAC").
 * Run alone: java stubs.printer.StandInPrinter [port]   (default 9100; prints the port it listens on).
 */
package stubs.printer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInPrinter implements Closeable {
    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final List<DatagramSocket> udps = new CopyOnWriteArrayList<>();
    private volatile boolean paperOut;
    private volatile boolean coverOpen;
    private volatile int connections;
    /** The MAC this printer reports to the searches. */
    public static final String MAC = "00-1A-2B-3C-4D-5E";
    public static final String SERIAL = "SP2026001";

    public StandInPrinter(int port) throws IOException {
        server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "stand-in-printer-" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    public static void main(String[] args) throws Exception {
        StandInPrinter p = new StandInPrinter(args.length > 0 ? Integer.parseInt(args[0]) : 9100).answerSearches();
        System.out.println("stand-in printer listening on 127.0.0.1:" + p.getPort());
        Thread.currentThread().join();
    }

    public String getHost() { return "127.0.0.1"; }

    /** Answers the SPRT (UDP 3289) and MHT (UDP 9000) network searches on loopback until closed. */
    public StandInPrinter answerSearches() throws IOException {
        answer(3289, "SPRT-Info", MAC + "\nSP-POS88\nSPRT\n" + SERIAL + "\n");
        answer(9000, "MHT_SEARCH_PRINTER", getHost() + ",MHT-80,1.0," + MAC);
        return this;
    }

    private void answer(int port, String request, String reply) throws IOException {
        DatagramSocket udp = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        udps.add(udp);
        Thread t = new Thread(() -> {
            byte[] buf = new byte[512];
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            while (!udp.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    if (new String(p.getData(), 0, p.getLength(), StandardCharsets.ISO_8859_1).startsWith(request)) {
                        udp.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                    }
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in-printer-udp-" + port);
        t.setDaemon(true);
        t.start();
    }

    public int getPort() { return server.getLocalPort(); }

    public void setPaperOut(boolean paperOut) { this.paperOut = paperOut; }

    public void setCoverOpen(boolean coverOpen) { this.coverOpen = coverOpen; }

    /** How many connections were accepted so far. */
    public int connections() { return connections; }

    public byte[] received() {
        synchronized (received) { return received.toByteArray(); }
    }

    /** The bytes received, read as GBK text (commands appear as control characters). */
    public String receivedText() { return new String(received(), EscPos.GBK); }

    public void clear() {
        synchronized (received) { received.reset(); }
    }

    /** Waits until the received text contains the given text; false on timeout. */
    public boolean await(String text, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            if (receivedText().contains(text)) return true;
            Thread.sleep(20);
        }
        return receivedText().contains(text);
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (DatagramSocket s : udps) s.close();
        for (Socket s : clients) {
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                connections++;
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "stand-in-printer-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            byte[] buf = new byte[4096];
            byte[] pending = new byte[0];
            int n;
            while ((n = in.read(buf)) > 0) {
                synchronized (received) { received.write(buf, 0, n); }
                byte[] data = new byte[pending.length + n];
                System.arraycopy(pending, 0, data, 0, pending.length);
                System.arraycopy(buf, 0, data, pending.length, n);
                int done = answer(data, out);
                pending = new byte[data.length - done];
                System.arraycopy(data, done, pending, 0, pending.length);
            }
        } catch (IOException ignored) {
        } finally {
            clients.remove(s);
        }
    }

    /** Answers the status queries in data; returns how many bytes are settled (a query cut in two waits). */
    private int answer(byte[] d, OutputStream out) throws IOException {
        int i = 0;
        while (i < d.length) {
            int b = d[i] & 0xFF;
            if (b == EscPos.DLE || b == EscPos.GS || b == EscPos.ESC) {
                if (i + 2 >= d.length) return i;
                int c = d[i + 1] & 0xFF, n = d[i + 2] & 0xFF;
                if (b == EscPos.DLE && c == EscPos.EOT) { out.write(dleEot(n)); out.flush(); i += 3; continue; }
                // The n byte of GS r n is read but never checked, so the paper sensor byte comes
                // back whatever n asks for; an ESC/POS printer answers GS r 2 with the drawer
                // kick-out connector status instead.
                if (b == EscPos.GS && c == 'r') { out.write(paperSensor()); out.flush(); i += 3; continue; }
                if (b == EscPos.GS && c == 'a') { if (n != 0) { out.write(autoStatus()); out.flush(); } i += 3; continue; }
                if (b == EscPos.ESC && c == '!' && n == '?') { out.write(tsplStatus()); out.flush(); i += 3; continue; }
            }
            i++;
        }
        return i;
    }

    private int dleEot(int n) {
        switch (n) {
            case 1: return 0x12 | (paperOut || coverOpen ? 0x08 : 0);
            case 2: return 0x12 | (coverOpen ? 0x04 : 0) | (paperOut ? 0x20 : 0);
            case 4: return 0x12 | (paperOut ? 0x6C : 0);
            default: return 0x12;
        }
    }

    private int paperSensor() { return paperOut ? 0x0F : 0x00; }

    private byte[] autoStatus() {
        return new byte[]{(byte) ((coverOpen ? 0x20 : 0) | (paperOut || coverOpen ? 0x08 : 0)), 0, (byte) (paperOut ? 0x0F : 0), 0x0F};
    }

    private int tsplStatus() { return (coverOpen ? 0x01 : 0) | (paperOut ? 0x04 : 0); }
}
