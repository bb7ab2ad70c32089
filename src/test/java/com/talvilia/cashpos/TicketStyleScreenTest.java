/*
 * Drives the print centre's ticket-template tab end to end against the test server: log in, open
 * the print tile, start the centre from the intent the home screen fired, then open the template
 * tab and wait for its setting layout to fill. The test edits and saves a slogan, and checks the
 * server's template list and the fragment's view model to tell a first save from an edit. It
 * switches between ticket types and reads back what each one shows. It ends by recreating the
 * activity to check the screen is rebuilt. The helpers read views by id, so they need the screen
 * already drawn.
 */
package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.ui.activity.PrintCenterActivity;
import com.talvilia.cashpos.ui.fragment.TicketStyleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The ticket-template screen (打印 tile, 小票样式 tab): 结账单 opens with its sections, a slogan is saved, saved again as an
 * edit of the same template and read back; the screen drawn at 1280x800.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketStyleScreenTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The server is reset and brought online through ShiftJobsTest before each test, and every
        // later server lookup reads this instance's state.
        server = ShiftJobsTest.online();
    }

    /** The shop's saved 结账单 templates (ticket category 1, type 3) on the stand-in. */
    private List<JsonObject> settleTemplates() {
        // Keeps only entries whose ticketCategory is 1 and ticketType is 3, in server order. With
        // no "templateList" key the list comes back empty, so a size check of 1 means exactly one
        // saved template of that kind.
        List<JsonObject> out = new ArrayList<>();
        JsonObject ticket = server.state().part("ticket");
        if (ticket.has("templateList")) {
            for (JsonElement e : ticket.getAsJsonArray("templateList")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("ticketCategory").getAsInt() == 1 && t.get("ticketType").getAsInt() == 3) out.add(t);
            }
        }
        return out;
    }

    private static boolean worded(View v) {
        TextView t = (TextView) v;
        // True when either the text or a non-empty hint is present, so an empty input field that
        // shows a hint still counts as worded; any view that is not a TextView fails the cast.
        return t.getText().length() > 0 || (t.getHint() != null && t.getHint().length() > 0);
    }

    private static void shown(View v) {
        assertTrue(v + " has no word", worded(v));
        // Second check: the view must lie fully inside the window at the configured 1280x800
        // landscape size, not merely exist.
        assertTrue(((TextView) v).getText() + " is not seen whole", AppRunner.inWindow(v));
    }

    /** The label of a setting row (PrintItemSettingView) of the given id. */
    private static View label(View root, int row) {
        // Two lookups: the row by its own id, then the name label inside that row, because every
        // setting row reuses the same inner label id.
        return root.findViewById(row).findViewById(R.id.print_item_setting_name);
    }

    /** The place in the setting layout of the section that holds the view of that id. */
    private static int section(View screen, int id) {
        ViewGroup layout = screen.findViewById(R.id.ticket_style_setting_layout);
        View v = screen.findViewById(id);
        // Climbs from the view to the ancestor that is a direct child of the setting layout; the
        // view must sit inside that layout or the climb runs past it.
        while (v.getParent() != layout) {
            v = (View) v.getParent();
        }
        // The child index gives section order: index 0 is the header, so on the settle ticket the
        // base section is 1 and the bottom section is 4.
        return layout.indexOfChild(v);
    }

    private static void save(View screen) {
        // Pauses before the click so earlier async work settles; both saves go through here so
        // each one starts from a quiet screen.
        ShiftJobsTest.pause();
        screen.findViewById(R.id.ticket_style_save_template).performClick();
    }

    @Test
    public void settleTemplateShowsItsSectionsAndItsSloganIsSavedThenEdited() throws Exception {
        Activity main = ShiftJobsTest.login("10086000", "888888");
        assertTrue(ShiftJobsTest.clickTile(main, "打印"));
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda record the started intent, because a lambda can
        // only capture effectively final locals; polling repeats until the home screen has fired
        // it.
        assertTrue(ShiftJobsTest.until(x -> (next[0] = shadowOf(main).getNextStartedActivity()) != null));
        // The print centre is built from that exact intent and fully set up, and the controller is
        // kept for the later recreate.
        ActivityController<PrintCenterActivity> controller = Robolectric.buildActivity(PrintCenterActivity.class, next[0]).setup();
        Activity centre = controller.get();
        View screen = ShiftJobsTest.decor(centre);
        ShiftJobsTest.pause();
        screen.findViewById(R.id.ticketStyleSetup).performClick();
        // the header the screen keeps and the four sections of 结账单: base, dishes, order info, bottom
        assertTrue(ShiftJobsTest.until(x -> screen.findViewById(R.id.ticket_style_setting_layout) != null
                && ((ViewGroup) screen.findViewById(R.id.ticket_style_setting_layout)).getChildCount() == 5));
        // The fragment is found by its simple class name as tag; its view model is read later to
        // learn when the saved template has come back with an id.
        TicketStyleFragment fragment = (TicketStyleFragment) ((FragmentActivity) centre).getSupportFragmentManager()
                .findFragmentByTag(TicketStyleFragment.class.getSimpleName());
        assertNotNull(fragment);

        AppRunner.screenshot(centre, new File("target/screens/ticket_style_settle.png"));
        // the print centre's tabs (in its top bar)
        for (int id : new int[]{R.id.printerManage, R.id.stallManage, R.id.ticketStyleSetup, R.id.printTask}) {
            // Tabs are only checked for wording, not for full visibility, unlike the controls
            // below.
            assertTrue(worded(screen.findViewById(id)));
        }
        for (int id : new int[]{R.id.ticket_style_save_template, R.id.ticket_style_back_default, R.id.tvItemTitle, R.id.sloganEdt}) {
            shown(screen.findViewById(id));
        }
        for (int row : new int[]{R.id.ticketName, R.id.dish_info, R.id.sumPayable, R.id.slogan}) {
            shown(label(screen, row));
            // Each row's check box must also be inside the window, not just its label.
            assertTrue(AppRunner.inWindow(screen.findViewById(row).findViewById(R.id.print_item_setting_ck)));
        }
        assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).contains("· 结账单"));

        // the slogan printed and written: the template is added
        screen.findViewById(R.id.slogan).findViewById(R.id.print_item_setting_ck).performClick();
        ((TextView) screen.findViewById(R.id.sloganEdt)).setText("欢迎光临");
        // First save: no template of this kind exists yet, so the server gains one.
        save(screen);
        // Waits for exactly one settle template whose top-level slogan is the typed text.
        assertTrue(ShiftJobsTest.until(x -> settleTemplates().size() == 1
                && "欢迎光临".equals(settleTemplates().get(0).get("slogan").getAsString())));
        // The bottom section's slogan entry must carry print 0 after the one click on the slogan
        // row's check box.
        assertEquals(0, settleTemplates().get(0).getAsJsonObject("templateSetting").getAsJsonObject("bottomSetting")
                .getAsJsonObject("slogan").get("print").getAsInt());
        // and read back, so that the next save edits it
        assertTrue(ShiftJobsTest.until(x -> fragment.getMViewModel().getTicketStyleSettingLiveData().getValue().getId() != null));
        ((TextView) screen.findViewById(R.id.sloganEdt)).setText("欢迎再来");
        // Second save after the id arrived: the template count must stay at 1 and only the slogan
        // changes, which shows the save edited the existing entry.
        save(screen);
        assertTrue(ShiftJobsTest.until(x -> "欢迎再来".equals(settleTemplates().get(0).get("slogan").getAsString())));
        assertEquals(1, settleTemplates().size());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // another ticket type and back: the screen shows the saved slogan
        ShiftJobsTest.pause();
        assertTrue(ShiftJobsTest.clickText(screen, "· 预结单"));
        // Waiting until the field no longer holds the saved slogan proves the other ticket type
        // loaded its own values before switching back.
        assertTrue(ShiftJobsTest.until(x -> !"欢迎再来".contentEquals(((TextView) screen.findViewById(R.id.sloganEdt)).getText())));
        ShiftJobsTest.pause();
        assertTrue(ShiftJobsTest.clickText(screen, "· 结账单"));
        // Returning must restore the slogan from the saved template, not from text left in the
        // field.
        assertTrue(ShiftJobsTest.until(x -> "欢迎再来".contentEquals(((TextView) screen.findViewById(R.id.sloganEdt)).getText())));

        // a deposit ticket's sections: pay info and bar code
        ShiftJobsTest.pause();
        assertTrue(ShiftJobsTest.clickText(screen, "· 订金凭证"));
        // The deposit ticket's rows exist only after its layout loads, so both ids are polled for
        // before use.
        assertTrue(ShiftJobsTest.until(x -> screen.findViewById(R.id.paymentType) != null && screen.findViewById(R.id.depositNoForBarCode) != null));
        AppRunner.screenshot(centre, new File("target/screens/ticket_style_deposit.png"));
        shown(label(screen, R.id.paymentType));
        shown(label(screen, R.id.depositNoForBarCode));
        // between the base and the bottom sections
        assertTrue(section(screen, R.id.ticketName) < section(screen, R.id.paymentType));
        assertTrue(section(screen, R.id.paymentType) < section(screen, R.id.depositNoForBarCode));
        assertTrue(section(screen, R.id.depositNoForBarCode) < section(screen, R.id.slogan));

        // a configuration change builds the screen again and keeps its view model (closing the print centre runs
        // its printer search, which reads the device's Wi-Fi lease; Robolectric has none)
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        // Recreate tears down and rebuilds the activity; the new decor view must be fetched,
        // because the old screen reference belongs to the destroyed window.
        controller.recreate();
        View again = ShiftJobsTest.decor(controller.get());
        ShiftJobsTest.pause();
        again.findViewById(R.id.ticketStyleSetup).performClick();
        assertTrue(ShiftJobsTest.until(x -> again.findViewById(R.id.ticketName) != null && again.findViewById(R.id.slogan) != null));
        // After the rebuild the base section again sits right after the header.
        assertEquals(1, section(again, R.id.ticketName));
    }
}
