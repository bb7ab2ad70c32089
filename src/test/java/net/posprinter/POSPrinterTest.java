/*
 * Checks the bytes POSPrinter writes to its IDeviceConnection, using a Recorder connection that
 * keeps everything sent and returns a preset reply to reads. One test checks the framing around a
 * line of text and the cut command; the other checks how the single status byte is turned into a
 * status code, including the case where no reply arrives.
 */
package net.posprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.List;

import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IStatusCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ESC/POS bytes POSPrinter sends for a ticket, and how it reads the printer's status byte. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class POSPrinterTest {

    /** Keeps what is sent; answers status reads with a fixed reply. */
    private static class Recorder implements IDeviceConnection {
        /**
         * Collects bytes across all calls and is never cleared, so the status test's last
         * assertion sees every query sent.
         */
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        /**
         * Empty by default; an empty reply simulates a printer that gives no answer.
         */
        byte[] reply = new byte[0];

        @Override public void connect(String info, IPOSListener listener) { }
        @Override public void close() { }
        @Override public boolean isConnect() { return true; }
        /**
         * Always reports status 1 through the callback.
         */
        @Override public void isConnect(byte[] info, IStatusCallback callback) { callback.receive(1); }
        @Override public void sendData(byte[] data) { sent.write(data, 0, data.length); }
        @Override public void sendData(List<byte[]> data) { for (byte[] d : data) sendData(d); }
        /**
         * Reports the whole buffer as sent.
         */
        @Override public int sendSync(byte[] data) { sendData(data); return data.length; }
        @Override public byte[] readSync(int timeout) { return reply; }
        @Override public void readData(int timeout, IDataCallback callback) { callback.receive(reply); }
        @Override public void readData(IDataCallback callback) { callback.receive(reply); }
        @Override public void setSendCallback(IStatusCallback callback) { }
    }

    @Test
    public void ticketLineIsCenteredBoldDoubleSizeThenReset() {
        Recorder connection = new Recorder();
        new POSPrinter(connection)
                .printText("T1\n", 1, POSPrinter.FNT_BOLD, 0x11)
                .cutHalfAndFeed(1);

        // Expected framing: alignment 1, print mode 0, bold on, reverse 0, underline 0 and
        // character size 0x11 (double width and height in ESC/POS), then the text, then the same
        // settings reset to 0, then GS V 66 1, a feed-and-partial-cut.
        byte[] expected = {
                0x1b, 'a', 1, 0x1b, '!', 0, 0x1b, 'E', 1, 0x1d, 'B', 0, 0x1b, '-', 0, 0x1d, '!', 0x11,
                'T', '1', '\n',
                0x1b, 'a', 0, 0x1b, '!', 0, 0x1b, 'E', 0, 0x1d, 'B', 0, 0x1b, '-', 0, 0x1d, '!', 0,
                0x1d, 'V', 66, 1};
        assertArrayEquals(expected, connection.sent.toByteArray());
    }

    @Test
    public void statusQueryMapsCoverPaperAndMissingReply() {
        Recorder connection = new Recorder();
        POSPrinter printer = new POSPrinter(connection);
        int[] status = new int[1];

        // 0x24 sets both 0x20 (paper end) and 0x04 (cover open) of the DLE EOT 2 reply; the
        // printer reports 16, not 32.
        connection.reply = new byte[]{0x24};
        printer.printerStatus(s -> status[0] = s);
        assertEquals("cover bit wins over paper bit", 16, status[0]);

        connection.reply = new byte[]{0x20};
        printer.printerStatus(s -> status[0] = s);
        assertEquals(32, status[0]);

        // With no reply byte the status is -1.
        connection.reply = new byte[0];
        printer.printerStatus(s -> status[0] = s);
        assertEquals(-1, status[0]);
        // Each of the three queries sends DLE EOT 2 (0x10 0x04 2), including the one that got no
        // reply, so nine bytes are sent in all.
        assertArrayEquals(new byte[]{0x10, 0x04, 2, 0x10, 0x04, 2, 0x10, 0x04, 2}, connection.sent.toByteArray());
    }
}
