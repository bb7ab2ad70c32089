package com.prideza.sdk2.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prideza.sdk2.PrinterFinder;
import com.prideza.sdk2.R;
import com.prideza.sdk2.command.Esc;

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
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        activity.connectWifiPrinter("127.0.0.1", 9100);

        ListView list = activity.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        String label = ((TextView) row.findViewById(R.id.text)).getText().toString();
        assertTrue(label, label.endsWith(":127.0.0.1:9100"));

        list.performItemClick(row, 0, 0);
        assertEquals(activity.getString(R.string.wifi_not_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchWithLocationOffReturnsToIdle() {
        PrinterConnectActivity activity = Robolectric.buildActivity(PrinterConnectActivity.class).setup().get();
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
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
        assertArrayEquals("菜单".getBytes("GB18030"), text.getData());

        Bitmap bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        Esc flash = new Esc();
        flash.setBitmapToFlash(false, bitmap);
        byte[] expected = new byte[3 + 4 + 16];
        System.arraycopy(new byte[]{28, 'q', 1, 2, 0, 1, 0}, 0, expected, 0, 7);
        Arrays.fill(expected, 7, expected.length, (byte) 0xff);
        assertArrayEquals(expected, flash.getData());
    }
}
