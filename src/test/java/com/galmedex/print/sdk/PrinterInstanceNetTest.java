package com.galmedex.print.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A network PrinterInstance reaching a printer on loopback, and failing where none listens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterInstanceNetTest {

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
                assertEquals(15, printer.printTable(table));
                printer.closeConnection();

                ByteArrayOutputStream got = new ByteArrayOutputStream();
                InputStream in = client.getInputStream();
                for (int b; (b = in.read()) != -1; ) {
                    got.write(b);
                }
                assertEquals("Tea     2 8.00\n", new String(got.toByteArray(), Charset.forName("GBK")));
            }
        }
    }

    @Test
    public void connectToClosedPortFailsAndWritesNothing() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        PrinterInstance printer = new PrinterInstance("127.0.0.1", port, new Handler(Looper.getMainLooper()));
        printer.openConnection();
        for (int i = 0; i < 100 && printer.getPrinterStatus() == 105 && !printer.isConnected() && i < 20; i++) {
            Thread.sleep(20);
        }
        assertFalse(printer.isConnected());
        assertEquals(-1, printer.printText("x"));
    }
}
