/*
 * Tests the printer chooser screen and the SDK's ESC and TSC command builders under Robolectric.
 * Screen tests start PrinterConnectActivity and set up the shadowed system services: Wi-Fi state,
 * location providers and the Bluetooth adapter. They then act through the activity's methods or
 * list clicks and read back the list, the search views or the latest toast. Builder tests append
 * commands to one Esc or TscCommand and compare the whole result byte for byte.
 */
package com.prideza.sdk2.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prideza.sdk2.ConnectType;
import com.prideza.sdk2.PrinterContentProvider;
import com.prideza.sdk2.PrinterFinder;
import com.prideza.sdk2.R;
import com.prideza.sdk2.command.Esc;
import com.prideza.sdk2.command.TscCommand;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The printer chooser as the host opens it: a device added by address is listed, and needs Wi-Fi to connect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterConnectActivityTest {

    @Before
    public void setUp() {
        // the screen's network search goes to this machine
        PrinterFinder.broadcastAddress = "127.0.0.1";
    }

    @Test
    public void addedNetworkPrinterIsListedAndRefusedWithoutWifi() {
        PrinterConnectActivity activity = Robolectric.buildActivity(PrinterConnectActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is reported as DISCONNECTED, so the row click below takes the no-Wi-Fi path.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        activity.connectWifiPrinter("127.0.0.1", 9100);

        ListView list = activity.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        String label = ((TextView) row.findViewById(R.id.text)).getText().toString();
        // Only the end of the label is checked, host and port after a colon, so any prefix the row
        // adds is left open.
        assertTrue(label, label.endsWith(":127.0.0.1:9100"));

        // The click must stop at the wifi_not_connect toast instead of connecting.
        list.performItemClick(row, 0, 0);
        assertEquals(activity.getString(R.string.wifi_not_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchWithLocationOffReturnsToIdle() {
        PrinterConnectActivity activity = Robolectric.buildActivity(PrinterConnectActivity.class).setup().get();
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and network providers off, the search has to end straight away:
        // progress hidden and the button text back to search.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        activity.clickSearch(null);

        assertEquals(View.GONE, activity.searchProgress.getVisibility());
        assertEquals(activity.getString(R.string.search), activity.searchText.getText().toString());
    }

    @Test
    public void escCommandsCarryTextAndFlashBitmap() throws Exception {
        Esc text = new Esc();
        text.addText("菜单");
        // The text is sent as its GB18030 bytes, with nothing added before or after.
        assertArrayEquals("菜单".getBytes("GB18030"), text.getData());

        Bitmap bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        Esc flash = new Esc();
        flash.setBitmapToFlash(false, bitmap);
        // For a 16 by 8 all-black bitmap the header is FS q with 1 image, then width 2,0 and
        // height 1,0 in units of 8 dots. That leaves 2 × 1 × 8 = 16 data bytes, every bit set as
        // 0xff.
        byte[] expected = new byte[3 + 4 + 16];
        System.arraycopy(new byte[]{28, 'q', 1, 2, 0, 1, 0}, 0, expected, 0, 7);
        Arrays.fill(expected, 7, expected.length, (byte) 0xff);
        assertArrayEquals(expected, flash.getData());
    }

    @Test
    public void escKanjiAndPageModeCommands() {
        Esc esc = new Esc();
        esc.setTextFont(Esc.TEXT_FONT_24_PX);
        esc.setTextFont(Esc.TEXT_FONT_KANJI);
        esc.setTextKanjiMultiply(true);
        esc.setEnterPageMode();
        esc.printAndKeepInPageMode();
        esc.printAndExitPageMode();
        // The 24 px font cancels kanji (FS .) and picks font 0 (ESC M 0), then the kanji font
        // turns kanji on (FS &) and multiply adds FS W 1. After ESC L come ESC FF, which prints
        // and stays in page mode, and FF, which prints and leaves it.
        assertArrayEquals(new byte[]{28, '.', 27, 'M', 0, 28, '&', 28, 'W', 1, 27, 'L', 27, 12, 12}, esc.getData());
    }

    @Test
    public void escQrCodeAndFormatCommands() {
        Esc esc = new Esc();
        esc.initPrinter();
        esc.setTextMultiply(1, 2);
        esc.setReverseColor(true);
        esc.setDefaultLineSpace();
        esc.setTabPositions((byte) 8);
        esc.setPrintStartToBlackMark();
        esc.setQrcodeModuleSize(4);
        esc.setQrcodeErrorLevel(Esc.QRCODE_ERROR_LEVEL_M);
        esc.addQrcode("A");
        // setTextMultiply(1, 2) packs into the single GS ! byte 0x12, the first argument in the
        // high nibble. The QR store uses length 4,0, which is 3 + 1 for "A", and printing follows
        // with function 81.
        assertArrayEquals(new byte[]{27, '@', 29, '!', 0x12, 29, 'B', 1, 27, '2', 27, 'D', 8, 0, 29, 12,
                29, '(', 'k', 3, 0, 49, 67, 4, 29, '(', 'k', 3, 0, 49, 69, 0x31,
                29, '(', 'k', 4, 0, 49, 80, 48, 'A', 29, '(', 'k', 3, 0, 49, 81, 48}, esc.getData());
    }

    @Test
    public void tscLabelCommandsAreBuilt() {
        // The constructor alone writes the SIZE and GAP lines that head the output: 40 by 30 mm,
        // and a 2 mm gap.
        TscCommand tsc = new TscCommand(40, 30, 2);
        tsc.addCls();
        tsc.addQRCode(10, 20, "L", 4, 0, "abc");
        tsc.addBlineGap(3);
        tsc.addOffset(1);
        tsc.addLoadPcxFile(0, 0, "A.PCX");
        tsc.addPartialCutter(true);
        tsc.addPeel(true);
        tsc.addPrintKey(true);
        tsc.addReprint(true);
        tsc.addTear(true);
        // Every line ends in \r\n, and each flag passed as true is written as ON.
        assertEquals("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\nQRCODE 10,20,L,4,A,0,\"abc\"\r\n"
                        + "BLINE 3 mm,0 mm\r\nOFFSET 1 mm\r\nPUTPCX 0,0,\"A.PCX\"\r\nSET PARTIAL_CUTTER ON\r\n"
                        + "SET PEEL ON\r\nSET PRINTKEY ON\r\nSET REPRINT ON\r\nSET TEAR ON\r\n",
                new String(tsc.getCommand(), StandardCharsets.US_ASCII));
    }

    /** The user is asked to turn Bluetooth on and does not: no broadcast comes, the search still ends. */
    @Test
    public void bluetoothSearchEndsWhenEnableRequestGoesUnanswered() {
        // Robolectric does not create content providers by itself, so this one is set up before
        // the finder runs.
        Robolectric.setupContentProvider(PrinterContentProvider.class);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // A one-element array lets the anonymous listener set the flag from inside its method.
        boolean[] completed = {false};
        new PrinterFinder().searchPrinters(ConnectType.BLUETOOTH, new PrinterFinder.SimpleSearchPrinterResultListener() {
            @Override
            public void onSearchCompleted() {
                completed[0] = true;
            }
        });
        // Advances the main looper 31 s in one step and runs every post due by then. No broadcast
        // ever comes, so the search has to end from something posted within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(completed[0]);
    }
}
