/*
 * Walks the print centre and the home screen's popups the way a cashier would at 1280x800, against
 * the stub server. It checks each control used in check, which records a fault if the control is
 * missing, has neither text nor hint, or is not fully inside the window. Faults pile up in one
 * list and are asserted empty once at the end of each test, so a run reports every problem at
 * once. Popups are found through the window manager's list of root views rather than through the
 * activity. shot draws the activity and the windows above it into a PNG for each step, so the
 * layouts can be looked at after the run.
 */
package com.talvilia.cashpos.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talvilia.cashpos.AccountAndHomeJobsTest;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.LoginJobsTest;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.data.model.bean.print.PaperWidth;
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand;
import com.talvilia.cashpos.data.model.bean.print.PrinterType;
import com.talvilia.cashpos.data.model.bean.print.Stall;
import com.talvilia.cashpos.data.model.bean.print.StallListRsp;
import com.talvilia.cashpos.db.entity.Printer;
import com.talvilia.cashpos.ui.dialog.PrinterUsePopup;
import com.talvilia.cashpos.ui.activity.PrintCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import stubs.printer.StandInPrinter;

/**
 * The print centre as a cashier sees it at 1280x800: its printer tab with the popups that add and set up a printer,
 * its stall tab with the stall screens and their popups, and the app's common popups and dialogs where the home
 * screen's jobs show them; each control the job uses is worded and inside the window (pictures in target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintCentreScreensTest {
    /**
     * Only the printer-adding test creates one, which is why tearDown checks for null.
     */
    private StandInPrinter device;
    /**
     * Each entry has the form screen/entry-name: fault, for example
     * search/printer_search_top_close: missing.
     */
    private final List<String> faults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppRunner.server().state().reset();
        // Brings the app online against the freshly reset server before any screen is opened.
        LoginJobsTest.online();
        // the device's Wi-Fi lease, which the printers' network search reads (Robolectric has none)
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
    }

    @After
    public void tearDown() throws Exception {
        if (device != null) {
            device.close();
        }
    }

    /** Taps a view: the app drops a tap within 500 ms of the last one. */
    private static void tap(View root, int id) {
        // The deadline is 510 ms of wall-clock time past now, just over the app's 500 ms window.
        // AppRunner.runUntil keeps the app's work running while it waits.
        long at = System.currentTimeMillis() + 510;
        AppRunner.runUntil(x -> System.currentTimeMillis() > at);
        root.findViewById(id).performClick();
    }

    /** The windows on the screen (activities, popups, dialogs), bottom to top. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            // WindowManagerGlobal keeps every attached window's root view in mViews, in the order
            // they were added. Reflection is the only way the test reaches that list.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied so that windows opening or closing while a caller loops do not change the
            // list under it.
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of that id under root, its children walked as they are drawn. */
    private static View find(View root, int id) {
        // Depth-first and child order, returning the first match, or null when no view under root
        // has the id.
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The popup (or dialog) window that shows that view, once the app has opened it. */
    private static View popup(int holds) {
        // A one-slot array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        assertTrue(AppRunner.runUntil(x -> {
            for (View root : windows()) {
                View v = find(root, holds);
                // An activity's own decor view is skipped, so only popups and dialogs count. The
                // loop does not stop at a hit, so when several windows hold a shown view with the
                // id, the last one in the list wins.
                if (!(root.getContext() instanceof Activity && root == ((Activity) root.getContext()).getWindow().getDecorView())
                        && v != null && v.isShown()) {
                    // the window's content (a popup's root view does not look up its content by id)
                    while (v.getParent() != root) {
                        v = (View) v.getParent();
                    }
                    found[0] = v;
                }
            }
            // Polling keeps going until some window has shown the view, and popup fails through
            // the assertTrue if that never happens.
            return found[0] != null;
        }));
        return found[0];
    }

    /** Notes each of the views that is not worded (text or hint) or not seen whole in the window. */
    private void check(String screen, View root, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            // The entry name turns the id into its resource name, so faults read by name rather
            // than by number.
            String name = screen + "/" + root.getResources().getResourceEntryName(id);
            if (v == null) {
                faults.add(name + ": missing");
                continue;
            }
            // a check box is worded by the name beside it (checked with it)
            if (v instanceof TextView && !(v instanceof CompoundButton) && ((TextView) v).getText().length() == 0 && (((TextView) v).getHint() == null
                    || ((TextView) v).getHint().length() == 0)) {
                faults.add(name + ": no word");
            }
            // AppRunner.inWindow decides the bounds check, and the fault records the view's
            // measured size.
            if (!AppRunner.inWindow(v)) {
                faults.add(name + ": not in window " + v.getWidth() + "x" + v.getHeight());
            }
        }
    }

    /**
     * Draws the activity and the windows over it (popups, dialogs), each laid out in the 1280x800 screen as its window
     * parameters say.
     */
    private static void shot(Activity activity, String name) throws Exception {
        // Windows are drawn from the activity's decor upward, bottom to top. Math.max keeps the
        // start at 0 when the decor is not in the list and indexOf returns -1.
        List<View> roots = windows();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots.subList(Math.max(0, roots.indexOf(decor)), roots.size())) {
            // Views that are hidden, or that are not window roots with WindowManager layout
            // parameters, are not drawn.
            if (root.getVisibility() != View.VISIBLE || !(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            // the activity's own windows: its decor, its popups (tied to the decor) and dialogs (to the activity)
            if (root != decor && lp.token != decor.getWindowToken() && lp.token != activity.getWindow().getAttributes().token) {
                continue;
            }
            // Each root is measured against the 1280x800 screen as its own layout parameters ask.
            root.measure(spec(lp.width, 1280), spec(lp.height, 800));
            Rect at = new Rect();
            // Gravity.apply places the measured window inside the screen. For example, a 600x400
            // popup with CENTER gravity and offsets of 0 lands at (340, 200).
            Gravity.apply(lp.gravity, root.getMeasuredWidth(), root.getMeasuredHeight(), new Rect(0, 0, 1280, 800), lp.x, lp.y, at);
            // Laid out at the origin and moved by the canvas translation, so the view keeps its
            // own coordinates while it is drawn at its place on the screen.
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first shot. PNG quality 100 is ignored by the lossless
        // format.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int spec(int size, int screen) {
        // MATCH_PARENT takes the whole screen side, and WRAP_CONTENT lets the window size itself
        // up to the screen. Any other value is an exact pixel size: a width of 600 becomes EXACTLY
        // 600, and WRAP_CONTENT becomes AT_MOST 1280.
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /** The print centre opened from the home grid's print tile. */
    private Activity printCentre() {
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        // the tile is on the grid's second page
        ((ViewPager2) main.findViewById(R.id.vpModules)).setCurrentItem(1, false);
        // The wait for the 打印 text makes sure the page switch has bound the tile before clickText
        // looks for it.
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(main.getWindow().getDecorView()).contains("打印")));
        assertTrue(AccountAndHomeJobsTest.clickText(main, "打印"));
        // The started activity is built from the home screen's next intent. Its class is part of
        // the message if the assertion fails.
        Activity centre = LoginJobsTest.next(main);
        assertTrue(String.valueOf(centre), centre instanceof PrintCenterActivity);
        return centre;
    }

    @Test
    public void printersTabAddsANetworkPrinterThroughItsPopups() throws Exception {
        device = new StandInPrinter(9100).answerSearches();
        Activity centre = printCentre();
        View screen = centre.getWindow().getDecorView();
        assertTrue(AppRunner.runUntil(x -> screen.findViewById(R.id.printer_center_list_add) != null));
        shot(centre, "print-centre");
        check("centre", screen, R.id.printer_center_list_add);

        tap(screen, R.id.printer_center_list_add);
        View search = popup(R.id.printer_search_list);
        RecyclerView found = search.findViewById(R.id.printer_search_list);
        // The search list is ready once it shows both the SPRT and MHT brand keys.
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(found).containsAll(List.of(PrinterBrand.SPRT.getKey(), PrinterBrand.MHT.getKey()))));
        shot(centre, "printer-search");
        check("search", search, R.id.printer_search_top_close, R.id.printer_search_manual_add_usb, R.id.printer_search_manual_add_net);
        check("search-row", found.getChildAt(0), R.id.printer_search_list_item_name, R.id.printer_search_list_item_brand,
                R.id.printer_search_list_item_btn);

        tap(search, R.id.printer_search_manual_add_usb);
        View usb = popup(R.id.connectedNextStep);
        shot(centre, "printer-usb-guide");
        check("usb-guide", usb, R.id.printerGuideTopClose, R.id.printerGuideStepIv, R.id.connectedNextStep);
        // The step image on the USB guide goes back to the search popup, which is looked up again
        // since it may be a new window.
        tap(usb, R.id.printerGuideStepIv);
        search = popup(R.id.printer_search_list);

        tap(search, R.id.printer_search_manual_add_net);
        View guide = popup(R.id.connectedNextStep);
        shot(centre, "printer-net-guide");
        check("net-guide", guide, R.id.printerGuideTopClose, R.id.printerGuideStepIv, R.id.connectedNextStep);
        // The network guide's next step leads to the manual form with four IP fields.
        tap(guide, R.id.connectedNextStep);
        View manual = popup(R.id.IP1);
        shot(centre, "printer-net-manual");
        check("net-manual", manual, R.id.printerGuideTopClose, R.id.printerGuideStepIv, R.id.IP1, R.id.IP2, R.id.IP3, R.id.IP4,
                R.id.printerGuideVideoBtn, R.id.connectedNextStep);
        tap(manual, R.id.printerGuideVideoBtn);
        View video = popup(R.id.printerGuideVideoTopClose);
        shot(centre, "printer-net-video");
        check("net-video", video, R.id.printerGuideVideoTopClose);
        // The video popup is closed before the IP is entered, so the manual form is on top again.
        tap(video, R.id.printerGuideVideoTopClose);

        String[] parts = {"127", "0", "0", "1"};
        int[] fields = {R.id.IP1, R.id.IP2, R.id.IP3, R.id.IP4};
        // One field per part of the address: 127, 0, 0 and 1 go into IP1 to IP4.
        for (int i = 0; i < 4; i++) ((TextView) manual.findViewById(fields[i])).setText(parts[i]);
        tap(manual, R.id.connectedNextStep);
        View add = popup(R.id.printer_add_next_btn);
        ((TextView) add.findViewById(R.id.printer_name_edt)).setText("前台网络打印机");
        shot(centre, "printer-add");
        check("add", add, R.id.printer_add_top_close, R.id.printer_add_back_iv, R.id.printer_add_usb_title, R.id.printer_name_edt,
                R.id.printer_type_small_ticket, R.id.printer_type_label, R.id.IP_1, R.id.IP_2, R.id.IP_3, R.id.IP_4,
                R.id.printer_sprt_brand_tv, R.id.printer_mht_brand_tv, R.id.printer_xy_brand_tv, R.id.printer_rd_brand_tv,
                R.id.printer_gb_brand_tv, R.id.printer_xby_brand_tv, R.id.printer_zj_brand_tv, R.id.printer_aibao_brand_tv,
                R.id.printer_aojia_brand_tv, R.id.printer_zq_brand_tv, R.id.printer_hy_brand_tv, R.id.printer_hs_brand_tv,
                R.id.printer_deli_brand_tv, R.id.printer_paper_width_58, R.id.printer_paper_width_80, R.id.printer_add_next_btn);
        // The GB brand is chosen before next is tapped.
        tap(add, R.id.printer_gb_brand_tv);
        tap(add, R.id.printer_add_next_btn);

        View use = popup(R.id.printer_use_finish_btn);
        RecyclerView stalls = use.findViewById(R.id.printer_use_stall_cash_list);
        assertTrue(AppRunner.runUntil(x -> stalls.getChildCount() > 0));
        shot(centre, "printer-use");
        check("use", use, R.id.printer_add_use_close, R.id.printer_use_step_iv, R.id.printer_use_stall_manage_btn, R.id.printer_use_finish_btn);
        check("use-row", stalls.getChildAt(0), R.id.use_stall_cb, R.id.use_stall_name, R.id.use_stall_print_area, R.id.use_stall_print_ticket);
        ((CompoundButton) stalls.getChildAt(0).findViewById(R.id.use_stall_cb)).setChecked(true);
        tap(use, R.id.printer_use_finish_btn);
        // The printer list in the app's view model gains the new name only after the finish has
        // gone through.
        assertTrue(AppRunner.runUntil(x -> AppKt.getAppViewModel().getPrinterList().stream().anyMatch(p -> "前台网络打印机".equals(p.getDeviceName()))));

        RecyclerView printers = screen.findViewById(R.id.printCenterList);
        // The test waits for two rows in the printer list before checking the first one.
        assertTrue(AppRunner.runUntil(x -> printers.getChildCount() == 2));
        shot(centre, "print-centre-printer");
        check("printer-row", printers.getChildAt(0), R.id.printer_center_list_item_name, R.id.printer_center_list_item_status,
                R.id.printer_center_list_item_info, R.id.printer_center_list_item_ip, R.id.printer_center_list_item_stall,
                R.id.printer_center_list_item_btn);
        // The first row's button opens the set-up popup, whose enable, delete and test-print
        // controls are checked without being tapped.
        tap(printers.getChildAt(0), R.id.printer_center_list_item_btn);
        View setup = popup(R.id.printer_setup_enable);
        shot(centre, "printer-setup");
        check("setup", setup, R.id.printer_add_use_close, R.id.setup_base_printer_name, R.id.setup_base_printer_status,
                R.id.setup_base_printer_info, R.id.setup_base_printer_edit, R.id.setup_stall_printer_edit, R.id.printer_setup_enable,
                R.id.printer_setup_delete, R.id.printer_setup_print_test);
        // Any fault recorded along the way fails here, with all of them joined one per line.
        assertEquals("", String.join("\n", faults));
    }

    /** Opens the add card (the last row) of the stall list's current tab: the screen that sets up a new stall. */
    private Activity addStall(Activity centre, RecyclerView stalls) {
        // The stall list is ready when its last row shows the add card. Rows bind one after
        // another, so a nonzero count alone is not enough.
        assertTrue(AppRunner.runUntil(x -> stalls.getChildCount() > 0
                && stalls.getChildAt(stalls.getChildCount() - 1).findViewById(R.id.stall_manage_list_add).getVisibility() == View.VISIBLE));
        View add = stalls.getChildAt(stalls.getChildCount() - 1);
        check("stall-add-card", add, R.id.stall_manage_list_add);
        // Same 510 ms wait as tap, but here the clicked view is the card row itself rather than a
        // child found by id.
        long at = System.currentTimeMillis() + 510;
        AppRunner.runUntil(x -> System.currentTimeMillis() > at);
        add.performClick();
        return LoginJobsTest.next(centre);
    }

    @Test
    public void stallTabOpensTheStallScreensAndTheirPopups() throws Exception {
        Activity centre = printCentre();
        View screen = centre.getWindow().getDecorView();
        tap(screen, R.id.stallManage);
        assertTrue(AppRunner.runUntil(x -> screen.findViewById(R.id.stallManageList) != null));
        RecyclerView stalls = screen.findViewById(R.id.stallManageList);
        // More than one row means at least one stall besides the add card has been bound.
        assertTrue(AppRunner.runUntil(x -> stalls.getChildCount() > 1));
        shot(centre, "stall-manage");
        check("stalls", screen, R.id.stallManageCashLl, R.id.stallManageCookLl, R.id.stallManageLabelLl);
        check("stall-row", stalls.getChildAt(0), R.id.stall_manage_list_item_name, R.id.stall_manage_list_item_count,
                R.id.stall_manage_list_item_area, R.id.stall_manage_list_item_ticket);

        Activity cash = addStall(centre, stalls);
        View form = cash.getWindow().getDecorView();
        // The cash form is loaded once its print area reads 全部. Only then are its lists read.
        assertTrue(AppRunner.runUntil(x -> "全部".contentEquals(((TextView) form.findViewById(R.id.stall_cash_add_print_area)).getText())));
        RecyclerView tickets = form.findViewById(R.id.stall_manage_ticket_list);
        RecyclerView reports = form.findViewById(R.id.stall_manage_report_list);
        RecyclerView order = form.findViewById(R.id.stall_cash_dish_print_order_rv);
        RecyclerView merge = form.findViewById(R.id.stall_cash_dish_merge_dish_rv);
        shot(cash, "stall-cash-add");
        check("cash-add", form, R.id.printer_name_edt, R.id.stall_cash_add_print_area, R.id.stall_cash_order_source,
                R.id.stall_cash_add_save, R.id.stall_cash_add_cancel);
        // Every bound chip of both the print-order list and the merge list is checked, not just
        // the first.
        for (RecyclerView chips : List.of(order, merge)) {
            for (int i = 0; i < chips.getChildCount(); i++) check("cash-chip", chips.getChildAt(i), R.id.stall_cash_dish_print_order_name);
        }
        check("cash-ticket", tickets.getChildAt(0), R.id.stall_ticket_type_name, R.id.stall_ticket_type_value);
        check("cash-report", reports.getChildAt(0), R.id.print_ticket_type_item_cb, R.id.print_ticket_type_item_name);

        tap(form, R.id.stall_cash_add_print_area);
        View area = popup(R.id.print_area_popup_ok);
        RecyclerView tables = area.findViewById(R.id.print_area_right_list);
        // The area popup's table list fills after it opens, so its first row is only checked once
        // it exists.
        assertTrue(AppRunner.runUntil(x -> tables.getChildCount() > 0));
        shot(cash, "printer-area");
        check("area", area, R.id.printer_area_top_close, R.id.print_area_all_cb, R.id.print_area_popup_ok);
        check("area-all", area.findViewById(R.id.print_area_right_all_select), R.id.print_area_list_item_cb, R.id.print_area_list_item_name);
        check("area-region", ((RecyclerView) area.findViewById(R.id.print_area_left_list)).getChildAt(0), R.id.simple_text_tv);
        check("area-table", tables.getChildAt(0), R.id.print_area_list_item_cb, R.id.print_area_list_item_name);
        tap(area, R.id.print_area_popup_ok);

        tap(form, R.id.stall_cash_order_source);
        View source = popup(R.id.print_order_source_popup_ok);
        RecyclerView sources = source.findViewById(R.id.print_order_source_list);
        assertTrue(AppRunner.runUntil(x -> sources.getChildCount() > 0));
        shot(cash, "print-order-source");
        check("source", source, R.id.printer_order_source_top_close, R.id.print_order_source_all_cb, R.id.print_order_source_popup_ok);
        check("source-row", sources.getChildAt(0), R.id.print_area_list_item_cb, R.id.print_area_list_item_name);
        tap(source, R.id.print_order_source_popup_ok);

        // The first ticket row's value opens the count popup.
        tap(tickets.getChildAt(0), R.id.stall_ticket_type_value);
        View count = popup(R.id.print_count_2);
        shot(cash, "print-count");
        check("count", count, R.id.print_count_0, R.id.print_count_1, R.id.print_count_2);
        tap(count, R.id.print_count_2);
        // Picking the third choice writes 打印2份 back into that row.
        assertTrue(AppRunner.runUntil(x -> "打印2份".contentEquals(((TextView) tickets.getChildAt(0).findViewById(R.id.stall_ticket_type_value)).getText())));
        // Cancel finishes the cash form without saving, so the centre is on top again for the next
        // tab.
        tap(form, R.id.stall_cash_add_cancel);
        assertTrue(cash.isFinishing());

        // Switching to the kitchen tab changes what addStall finds as the last row, so the add
        // card it opens belongs to that tab.
        tap(screen, R.id.stallManageCookLl);
        Activity cook = addStall(centre, stalls);
        View cookForm = cook.getWindow().getDecorView();
        assertTrue(AppRunner.runUntil(x -> "全部".contentEquals(((TextView) cookForm.findViewById(R.id.stall_cook_add_print_area)).getText())));
        RecyclerView cookTickets = cookForm.findViewById(R.id.stall_manage_ticket_list);
        shot(cook, "stall-cook-add");
        check("cook-add", cookForm, R.id.printer_name_edt, R.id.all_order_print, R.id.seperate_order_print, R.id.dish_cut_up_print,
                R.id.type_cut_up_print, R.id.package_merge_print, R.id.package_seperate_print, R.id.stall_cook_add_print_area,
                R.id.stall_cook_add_print_dish, R.id.stall_cook_add_meituan_print_dish, R.id.stall_cook_add_eleme_print_dish,
                R.id.stall_cook_add_save, R.id.stall_cook_add_cancel);
        // The last ticket row is the one checked, since its layout carries the check box and name
        // ids.
        check("cook-ticket", cookTickets.getChildAt(cookTickets.getChildCount() - 1), R.id.print_ticket_type_item_cb, R.id.print_ticket_type_item_name);
        tap(cookForm, R.id.stall_cook_add_print_dish);
        View dishes = popup(R.id.print_dish_popup_ok);
        RecyclerView dishList = dishes.findViewById(R.id.print_dish_right_list);
        assertTrue(AppRunner.runUntil(x -> dishList.getChildCount() > 0));
        shot(cook, "printer-dish");
        check("dish", dishes, R.id.printer_dish_top_close, R.id.print_dish_all_cb, R.id.print_dish_popup_ok);
        check("dish-row", dishList.getChildAt(0), R.id.print_area_list_item_cb, R.id.print_area_list_item_name);
        // The dish popup is closed without confirming, and the cook form is then cancelled.
        tap(dishes, R.id.printer_dish_top_close);
        tap(cookForm, R.id.stall_cook_add_cancel);
        assertTrue(cook.isFinishing());

        tap(screen, R.id.stallManageLabelLl);
        Activity label = addStall(centre, stalls);
        View labelForm = label.getWindow().getDecorView();
        RecyclerView labelTickets = labelForm.findViewById(R.id.stall_manage_ticket_list);
        // The label form is ready once its ticket list shows its two rows.
        assertTrue(AppRunner.runUntil(x -> labelTickets.getChildCount() == 2));
        shot(label, "stall-label-add");
        check("label-add", labelForm, R.id.printer_name_edt, R.id.stall_label_add_print_area, R.id.stall_label_add_print_dish,
                R.id.stall_cook_add_meituan_print_dish, R.id.stall_cook_add_eleme_print_dish, R.id.stall_label_add_save,
                R.id.stall_label_add_cancel);
        check("label-ticket", labelTickets.getChildAt(1), R.id.print_area_list_item_cb, R.id.print_area_list_item_name);
        assertEquals("", String.join("\n", faults));
    }

    /** Whether the window of that view is showing (the clock moving on: the home screen's prompts are delayed). */
    private static boolean showing(int holds) {
        // LoginJobsTest.until moves the clock while it polls, which the delayed prompts of the
        // home screen need.
        return LoginJobsTest.until(x -> windows().stream().anyMatch(r -> {
            View v = find(r, holds);
            return v != null && v.isShown();
        }));
    }

    /**
     * The app's common popups and dialogs where the home screen's jobs show them: the second screen prompt, the
     * logout question, the keypad of the shift's float and the turn log's page selector with its page size list.
     */
    @Test
    public void commonPopupsAndDialogsOfTheHomeScreenJobs() throws Exception {
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        View home = main.getWindow().getDecorView();
        // The second-screen prompt appears after a delay on the home screen, so the test waits for
        // it before looking up its window.
        assertTrue(showing(R.id.btnCancel));
        View prompt = popup(R.id.btnCancel);
        shot(main, "common-choose");
        check("choose", prompt, R.id.tvTitle, R.id.tvContent, R.id.btnConfirm, R.id.btnCancel);
        tap(prompt, R.id.btnCancel);

        tap(home, R.id.ivUserIcon);
        // The user icon opens a popup whose log-off item asks for confirmation in a dialog, found
        // through ShadowDialog.
        tap(popup(R.id.tvLoginOff), R.id.tvLoginOff);
        assertTrue(AppRunner.runUntil(x -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shot(main, "base-dialog");
        check("base-dialog", ask, R.id.tvContent, R.id.tvCancel, R.id.tvConfirm);
        tap(ask, R.id.tvCancel);
        // Cancelling must dismiss the dialog without logging out, or the shift steps below could
        // not run.
        assertTrue(AppRunner.runUntil(x -> !ShadowDialog.getLatestDialog().isShowing()));

        assertTrue(AccountAndHomeJobsTest.clickText(main, "交班"));
        Activity shift = LoginJobsTest.next(main);
        tap(shift.getWindow().getDecorView(), R.id.btnStartWork);
        View begin = popup(R.id.keypadView);
        shot(shift, "num-keypad");
        View keypad = begin.findViewById(R.id.keypadView);
        check("keypad", keypad, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7,
                R.id.layout8, R.id.layout9, R.id.layoutPoint, R.id.ivPoint, R.id.layout0, R.id.layoutBackspaceOr00, R.id.ivBackspace);
        // The keypad's texts in order: digits, the point and zero. The backspace key has no text,
        // so it adds nothing to the list.
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0"), AppRunner.texts(keypad));
        tap(keypad, R.id.layout2);
        tap(keypad, R.id.layout0);
        // Tapping 2 then 0 builds the float amount 20 in the price field.
        assertEquals("20", ((TextView) begin.findViewById(R.id.etPrice)).getText().toString());
        tap(begin, R.id.ivClose);

        tap(shift.getWindow().getDecorView(), R.id.btnWatchRecord);
        Activity log = LoginJobsTest.next(shift);
        View logs = log.getWindow().getDecorView();
        shot(log, "turn-log");
        // The page size row opens a list popup, whose first row is checked once the list has
        // bound.
        tap(logs, R.id.rlPageSize);
        View sizes = popup(R.id.rvPageSize);
        RecyclerView sizeList = sizes.findViewById(R.id.rvPageSize);
        assertTrue(AppRunner.runUntil(x -> sizeList.getChildCount() > 0));
        shot(log, "page-size");
        check("page-size", sizeList.getChildAt(0), R.id.tvCashier);
        assertEquals("", String.join("\n", faults));
    }

    /** A shop's twelve cash stalls (ids 1 to 12), more than the stall list of a printer popup shows at once. */
    private static StallListRsp twelveCashStalls() {
        // Twelve cash stalls with ids 1 to 12, and no kitchen or label stalls. That is enough rows
        // that the first ones leave the screen when the list scrolls to its end.
        ArrayList<Stall> cash = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            cash.add(new Stall(i, 1, "收银台" + i, false, 0, "", "全部", "结账单", null));
        }
        return new StallListRsp(cash, new ArrayList<>(), new ArrayList<>());
    }

    /** Scrolls the list to its end and back to its top: the top rows are bound again. */
    private static void scrollDownAndBack(RecyclerView list) {
        // Waiting for position 0 to lose its holder proves the top row was recycled, so the scroll
        // back binds it again from the adapter's data. The results of both waits are ignored, and
        // the checks after them decide.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRunner.runUntil(x -> list.findViewHolderForAdapterPosition(0) == null);
        list.scrollToPosition(0);
        AppRunner.runUntil(x -> list.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void printerUsePopupKeepsTheStallsTickedAcrossAScroll() throws Exception {
        Activity centre = printCentre();
        // a 58 mm printer that prints for stall 1
        Printer printer = new Printer(7L, null, "127.0.0.1", "前台网络打印机", PrinterType.SMALL_TICKET.getKey(), "GB",
                PaperWidth.W58.getKey(), "1", null, null);
        Set<Integer> chosen = new HashSet<>();
        boolean[] finished = {false};
        // Only finish does anything in the listener below: it records the chosen ids and marks the
        // popup as finished.
        PrinterUsePopup popup = new PrinterUsePopup(centre, printer, twelveCashStalls(), 1001);
        popup.setOnSelectDeviceUseListener(new PrinterUsePopup.OnSelectDeviceUseListener() {
            @Override
            public void goBack(Printer p, int source) {
            }

            @Override
            public void finish(Printer p, HashSet<Integer> ids) {
                chosen.addAll(ids);
                finished[0] = true;
            }

            @Override
            public void stallManage() {
            }
        });
        popup.showPopupWindow();
        View use = popup(R.id.printer_use_finish_btn);
        RecyclerView stalls = use.findViewById(R.id.printer_use_stall_cash_list);
        // Waits until the second row has a holder before its check box is touched.
        assertTrue(AppRunner.runUntil(x -> stalls.findViewHolderForAdapterPosition(1) != null));
        // the cashier moves the printer from stall 1 to stall 2, looks down the list and back up
        ((CompoundButton) stalls.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.use_stall_cb)).setChecked(true);
        ((CompoundButton) stalls.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.use_stall_cb)).setChecked(false);
        scrollDownAndBack(stalls);
        // The tick must come back after rebinding, which means the popup keeps the choice in its
        // data and not only in the recycled view.
        assertTrue(((CompoundButton) stalls.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.use_stall_cb)).isChecked());
        // the first row still carries the 收银 title
        assertEquals(View.VISIBLE, stalls.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.printer_use_stall_name).getVisibility());
        tap(use, R.id.printer_use_finish_btn);
        assertTrue(AppRunner.runUntil(x -> finished[0]));
        // Stall 1 was unticked and stall 2 ticked, so the finish must pass exactly the set {2}.
        assertEquals(Set.of(2), chosen);
    }
}
