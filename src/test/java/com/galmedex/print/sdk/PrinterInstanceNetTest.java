package com.galmedex.print.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import FenlaTix.CallbackNETAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A network PrinterInstance reaching a printer on loopback, and failing where none listens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterInstanceNetTest {

    /**
     * Polls every 20 ms for at most about 2 s and returns either way, so each caller asserts the
     * state itself afterwards.
     */
    private static void waitForState(PrinterInstance printer, boolean connected) throws InterruptedException {
        for (int i = 0; i < 100 && printer.isConnected() != connected; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void printsTextAndTableToLoopbackPrinter() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            PrinterInstance printer = new PrinterInstance("127.0.0.1", server.getLocalPort(), new Handler(Looper.getMainLooper()));
            printer.setEncoding("GBK");
            printer.openConnection();
            try (Socket client = server.accept()) {
                waitForState(printer, true);
                assertTrue(printer.isConnected());

                Table table = new Table("Tea;2;8.00", ";", new int[]{6, 3, 5});
                table.setColumnAlignRight(true);
                // Widths 6, 3 and 5 give "Tea   ", "  2" and " 8.00". That is 14 characters plus
                // the newline, so 15 bytes, with the first column still left-aligned.
                assertEquals(15, printer.printTable(table));
                printer.closeConnection();

                ByteArrayOutputStream got = new ByteArrayOutputStream();
                InputStream in = client.getInputStream();
                // read() returns -1 only once closeConnection has closed the printer's side, so
                // the loop collects every byte that was sent.
                for (int b; (b = in.read()) != -1; ) {
                    got.write(b);
                }
                assertEquals("Tea     2 8.00\n", new String(got.toByteArray(), Charset.forName("GBK")));
            }
        }
    }

    @Test
    public void connectToClosedPortReportsFailureAndWritesNothing() throws Exception {
        int port;
        // A port freed just after binding has, for the moment, nobody listening on it.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        List<Integer> states = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> states.add(msg.what));
        PrinterInstance printer = new PrinterInstance("127.0.0.1", port, handler);
        printer.openConnection();
        for (int i = 0; i < 100 && states.isEmpty(); i++) {
            Thread.sleep(20);
            // The failure arrives as a handler message, so the main looper is idled on each pass
            // to let the callback record msg.what.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one message is expected, and its what must be 102.
        assertEquals(Collections.singletonList(102), states);
        assertFalse(printer.isConnected());
        assertEquals(-1, printer.printText("x"));
    }

    @Test
    public void modeAndDrawerCommandsReachLoopbackPrinter() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            PrinterInstance printer = new PrinterInstance("127.0.0.1", server.getLocalPort(), new Handler(Looper.getMainLooper()));
            printer.openConnection();
            try (Socket client = server.accept()) {
                waitForState(printer, true);
                printer.setPrintModel(false, false, false, false, false);
                printer.openCashbox(true, true);
                printer.closeConnection();

                ByteArrayOutputStream got = new ByteArrayOutputStream();
                InputStream in = client.getInputStream();
                for (int b; (b = in.read()) != -1; ) {
                    got.write(b);
                }
                // The expected bytes are ESC ! with 0 for all five flags off, then ESC p for
                // drawer 0 and for drawer 1, each followed by the timing bytes 60 and 255.
                assertArrayEquals(new byte[]{0x1b, 0x21, 0, 0x1b, 0x70, 0, 60, (byte) 255, 0x1b, 0x70, 1, 60, (byte) 255},
                        got.toByteArray());
            }
        }
    }

    @Test
    public void labelBarcodeAndSoundCommandsAreBuilt() throws Exception {
        TsplCommand label = new TsplCommand();
        label.setBarCode(10, 20, "128", 80, 1, 0, 2, "12345");
        label.setSound(2, 100);
        // The single width argument 2 appears twice, filling both of the bar-width fields that
        // TSPL's BARCODE takes.
        assertEquals("BARCODE 10,20,\"128\",80,1,0,2,2,\"12345\"\nSOUND 2,100\n",
                new String(label.getCommand(), Charset.forName("GBK")));
    }

    @Test
    public void labelQrCodeCommandIsBuilt() throws Exception {
        TsplCommand label = new TsplCommand();
        label.setQrCode(10, 20, "L", 4, 0, "abc");
        // The builder inserts A, TSPL's automatic mode, between cell width 4 and rotation 0.
        assertEquals("QRCODE 10,20,L,4,A,0,\"abc\"\n", new String(label.getCommand(), Charset.forName("GBK")));
    }

    /** 26 bytes fit a row; the 13th two-byte character would straddle it and starts the second row. */
    @Test
    public void wrappedLabelTextKeepsTwoByteCharactersWhole() throws Exception {
        TsplCommand label = new TsplCommand();
        // "A" takes 1 byte and twelve 菜 take 24, for 25 bytes. The next 菜 would make 27 bytes,
        // over the limit, so it goes on a second TEXT line at y 24.
        label.setMultilineText(40, 0, 0, 1, 1, 0, "A" + "菜".repeat(13));
        assertEquals("TEXT 0,0,\"TSS24.BF2\",0,1,1,\"A" + "菜".repeat(12) + "\"\r\n"
                        + "TEXT 0,24,\"TSS24.BF2\",0,1,1,\"菜\"\r\n",
                new String(label.getCommand(), Charset.forName("GBK")));
    }

    /** The native engine's function 3 passes the read timeout before the send timeout. */
    @Test
    public void networkCallbackTakesReadTimeoutForSocket() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            CallbackNETAPI api = new CallbackNETAPI();
            api.mSocket = new Socket("127.0.0.1", server.getLocalPort());
            try (Socket client = server.accept()) {
                // The socket is connected before the call, so OpenTest only changes options on it.
                // Of the two timeouts 1500 and 700, getSoTimeout must then report 1500.
                assertEquals(0, api.OpenTest(3, null, 0, null, 0, 1500, 700, null, 0));
                assertEquals(1500, api.mSocket.getSoTimeout());
            } finally {
                api.mSocket.close();
            }
        }
    }
}
