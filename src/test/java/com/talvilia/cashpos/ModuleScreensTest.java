/*
 * Robolectric tests that open the cash register's module screens at a 1280x800 landscape size,
 * save each one as a PNG under target/screens, and check that the controls those jobs use carry
 * words and lie fully inside their window. Every test builds up stub server state first, then logs
 * in or builds activities directly, and drives the screens through clicks, typed text and polling
 * waits borrowed from ShiftJobsTest and OrderJobsTest. A full screen goes through screen, a dialog
 * through draw, and a popup through one of the popup overloads. Each of these renders to a file
 * and then hands its views to worded or seen for the assertions.
 */
package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.data.model.bean.PayMethodType;
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit;
import com.talvilia.cashpos.flutter.base.FlutterHostActivity;
import com.talvilia.cashpos.ui.OrderJobsTest;
import com.talvilia.cashpos.ui.activity.CashBoxSettingActivity;
import com.talvilia.cashpos.ui.activity.DeputyScreenSettingActivity;
import com.talvilia.cashpos.ui.activity.ElectricScaleActivity;
import com.talvilia.cashpos.ui.activity.ScaleBarCodeSettingActivity;
import com.talvilia.cashpos.ui.dialog.RefundDepositPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import razerdp.basepopup.BasePopupWindow;
import stubs.server.StubServer;

/**
 * The module screens of the home tiles drawn at 1280x800 (target/screens/*.png): the controls their jobs use are
 * worded and seen whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleScreensTest {

    /**
     * A fresh stub server for each test; tests change its state before logging in so that the
     * screens load that data.
     */
    private StubServer server;

    /**
     * Runs before every test, so each test starts against a newly started stub server.
     */
    @Before
    public void setUp() {
        server = ShiftJobsTest.online();
    }

    /** The screen a home tile opens, started as the system starts it. */
    private static ActivityController<? extends Activity> openTile(Activity main, String tile) throws Exception {
        // The pause and the tile click come before any read of the next started intent, so the
        // intent read belongs to this click.
        ShiftJobsTest.pause();
        assertTrue(tile, ShiftJobsTest.clickTile(main, tile));
        // A one-element array lets the polling lambda hand back the intent, because a lambda can
        // only capture an effectively final local.
        Intent[] next = new Intent[1];
        // Polls until the main screen has asked to start an activity; the click only records the
        // intent and does not create the screen.
        assertTrue(ShiftJobsTest.until(x -> (next[0] = shadowOf(main).getNextStartedActivity()) != null));
        // Resolves the intent's component class and builds that activity with the same intent,
        // taking it through create, start and resume the way the system would.
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup();
    }

    /**
     * Writes the activity's screenshot before checking the given ids in its whole decor view, so
     * the picture is saved even when a check then fails; returns the activity so that calls can
     * chain.
     */
    private static Activity screen(String name, Activity a, int... ids) throws Exception {
        AppRunner.screenshot(a, png(name));
        worded(a.getWindow().getDecorView(), ids);
        return a;
    }

    /**
     * Both draw and screen send their files here, so a name such as "scale" ends up as
     * target/screens/scale.png.
     */
    private static File png(String name) {
        return new File("target/screens/" + name + ".png");
    }

    /** Draws a window of its own (a dialog or a popup) as laid out in the 1280x800 screen; a dialog floats. */
    private static View draw(View root, String name, boolean floating) throws Exception {
        // A dialog gets its own window with its own size, so it is laid out by idling the main
        // looper rather than being forced to the full screen.
        if (floating) {
            // the window manager lays the dialog's window out in the screen
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } else {
            // A popup's root is measured at exactly 1280x800 and placed at the origin, so its
            // content is laid out as it would be over the full screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1280, 800);
        }
        // The bitmap is always full-screen size; a floating dialog smaller than that is drawn at
        // the bitmap's top left, and the rest stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens on first use; FileOutputStream would fail if the folder were
        // missing.
        png(name).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png(name))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return root;
    }

    /**
     * Takes the popup that ShiftJobsTest.popup() reports, draws it from its window root, and
     * checks the ids inside the popup's content only, so the same id in the screen underneath
     * can't satisfy the check.
     */
    private static View popup(String name, int... ids) throws Exception {
        View content = ShiftJobsTest.popup();
        draw(content.getRootView(), name, false);
        worded(content, ids);
        return content;
    }

    /**
     * Works on one given popup instance rather than the latest one shown, which matters when
     * another popup may appear in the meantime; it waits for that popup to show before drawing it.
     */
    private static View popup(BasePopupWindow popup, String name, int... ids) throws Exception {
        assertTrue(name, ShiftJobsTest.until(x -> popup.isShowing()));
        draw(popup.getContentView().getRootView(), name, false);
        worded(popup.getContentView(), ids);
        return popup.getContentView();
    }

    /**
     * Each view is seen whole and worded: a text or hint, an image's description, the texts a list or panel shows.
     */
    private static void worded(View root, int... ids) {
        // Each id is first looked up and asserted present, then checked for words according to the
        // kind of view, and always checked for being fully in its window last.
        for (int id : ids) {
            View v = own(root, id);
            // The resource entry name is used only to name the failing control in the assertion
            // messages.
            String name = root.getResources().getResourceEntryName(id);
            assertTrue(name + " is missing", v != null);
            // An EditText is a TextView too, so an empty input field passes on its hint alone.
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                assertTrue(name + " has no word", t.getText().length() > 0 || (t.getHint() != null && t.getHint().length() > 0));
            } else if (v instanceof ImageView) {
                assertTrue(name + " has no word", v.getContentDescription() != null && v.getContentDescription().length() > 0);
            } else if (v instanceof ViewGroup && !(v instanceof WebView)) {
                assertTrue(name + " shows no word", !AppRunner.texts(v).isEmpty());
            }
            assertTrue(name + " is not seen whole", AppRunner.inWindow(v));
        }
    }

    /** The view of that id, the root's own child first (a list's rows may reuse the id). */
    private static View own(View root, int id) {
        // Looks at the root's direct children before searching depth-first. Example: a row that
        // holds a tv_name and also a nested list whose rows reuse tv_name yields its own tv_name,
        // not the first one found in a nested row.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (((ViewGroup) root).getChildAt(i).getId() == id) {
                    return ((ViewGroup) root).getChildAt(i);
                }
            }
        }
        // Falls back to findViewById, which also matches the root itself and returns null when the
        // id is absent; worded asserts against that null.
        return root.findViewById(id);
    }

    /** Views that show the job's content (a page, a picture) and need no word: seen whole. */
    private static void seen(View root, int... ids) {
        // Content views such as a web page or a background picture are only checked for being
        // fully visible, not for words.
        for (int id : ids) {
            assertTrue(root.getResources().getResourceEntryName(id) + " is not seen whole", AppRunner.inWindow(root.findViewById(id)));
        }
    }

    /**
     * Sets the text directly, skipping the keyboard and keypads, so only what the screen reads
     * from the field on confirm is exercised.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Covers the sold-out list: the empty list, the setting dialog in its plain and cycle forms, a
     * saved setting that adds one row, and reopening the dialog from that row.
     */
    @Test
    public void sellOutListAndSetting() throws Exception {
        // Every test that goes through the home screen logs in with the same fixed stub account
        // first.
        Activity main = ShiftJobsTest.login("10086000", "888888");
        Activity sell = openTile(main, "沽清").get();
        // Waits for the menu to show the dish before the first picture, so the menu is not drawn
        // empty.
        assertTrue(ShiftJobsTest.shows(sell, "宫保鸡丁"));
        screen("sell_out_empty", sell, R.id.tvDishListTip, R.id.menuView);

        assertTrue(ShiftJobsTest.clickText(ShiftJobsTest.decor(sell), "宫保鸡丁"));
        // Keeps this dialog and its decor view; later steps reuse them instead of asking for the
        // latest dialog again.
        Dialog setting = ShadowDialog.getLatestDialog();
        View d = setting.getWindow().getDecorView();
        draw(d, "sell_out_setting", true);
        worded(d, R.id.tvTitle, R.id.ivClose, R.id.tvSumSetting, R.id.tvCycleSetting, R.id.tvSumAndCycleSetting, R.id.tvRulerTip,
                R.id.et_sum_count, R.id.tvSumEtTitle, R.id.tvSumClear, R.id.tvConfirmSetting);
        // Choosing the combined mode makes the day fields show, and they are checked in the second
        // picture.
        d.findViewById(R.id.tvSumAndCycleSetting).performClick();
        d.findViewById(R.id.et_day_count).requestFocus();
        draw(d, "sell_out_setting_cycle", true);
        worded(d, R.id.et_sum_count, R.id.et_day_count, R.id.et_day_remain_count, R.id.tvDayEtTitle, R.id.tvDayRemainTitle,
                R.id.tvDayClear, R.id.tvDayRemainClear, R.id.keypadDayCount, R.id.tvConfirmSetting);
        // Fills the total, daily and remaining counts before confirming, so the saved setting
        // carries all three values.
        type(d, R.id.et_sum_count, "2");
        type(d, R.id.et_day_count, "5");
        type(d, R.id.et_day_remain_count, "3");
        d.findViewById(R.id.tvConfirmSetting).performClick();
        TextView size = sell.findViewById(R.id.tvSellOutSize);
        // The sold-out count is polled until it reads "1", meaning the one dish set a moment ago
        // is now listed.
        assertTrue(ShiftJobsTest.until(x -> "1".contentEquals(size.getText())));
        screen("sell_out", sell, R.id.tvSellOutSize, R.id.tv_clear, R.id.tvName, R.id.tvNumber, R.id.tvDayRemainNumber, R.id.tvUnit,
                R.id.recyclerView, R.id.menuView);

        // a sold-out row opens the setting with its cancel
        RecyclerView rows = sell.findViewById(R.id.recyclerView);
        // Clicks the first row once the list is drawn, which is the dish just set sold out.
        rows.getChildAt(0).performClick();
        // the setting dialog itself: the latest dialog may be a request's loading dialog, shown and gone
        assertTrue(ShiftJobsTest.until(x -> setting.isShowing()));
        // Draws the same decor view as before, since the row reopens the kept dialog; its cancel
        // control is among the views checked.
        draw(d, "sell_out_setting_sold", true);
        worded(d, R.id.tvCancel, R.id.tvConfirmSetting);
    }

    /**
     * Follows the dish-deposit flow from end to end: the add form, choosing items with a quantity
     * popup, the days popup, saving, the manage list with its take popup and record tab, then the
     * history page.
     */
    @Test
    public void dishStorageAddManageAndHistory() throws Exception {
        // The deposit setting is switched on in the server state before login, so the app reads it
        // at sign-in.
        server.state().settings().addProperty("checkDishDeposit", true);
        Activity main = ShiftJobsTest.login("10086000", "888888");
        ActivityController<? extends Activity> bizScreen = openTile(main, "菜品押金");
        Activity biz = bizScreen.get();
        screen("deposit_add_empty", biz, R.id.tvAddDeposit, R.id.tvDepositManage, R.id.tvDepositHistory, R.id.tv_add,
                R.id.tv_empty_add, R.id.et_name, R.id.et_phone, R.id.tv_day, R.id.tv_waiter, R.id.et_mark, R.id.checkbox,
                R.id.tv_confirm);

        // Calls to pause come before each click that opens another screen or popup.
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_empty_add).performClick();
        Activity choose = ShiftJobsTest.next(biz);
        assertTrue(ShiftJobsTest.shows(choose, "可乐(瓶)"));
        screen("deposit_choose_empty", choose, R.id.tv_clear, R.id.tv_empty, R.id.tv_confirm, R.id.menuView);
        assertTrue(ShiftJobsTest.clickText(ShiftJobsTest.decor(choose), "可乐(瓶)"));
        // The item popup's quantity field is filled with 2 and confirmed, which the choose screen
        // then shows as a selected row.
        View pick = popup("deposit_choose_popup", R.id.tv_name, R.id.ivClose, R.id.tv_whole, R.id.tv_open, R.id.et_ammount,
                R.id.keypadView, R.id.btn_confirm);
        type(pick, R.id.et_ammount, "2");
        ShiftJobsTest.pause();
        pick.findViewById(R.id.btn_confirm).performClick();
        screen("deposit_choose", choose, R.id.tv_choose_num, R.id.tv_clear, R.id.selectRecyclerView, R.id.tv_delete,
                R.id.iv_minus, R.id.tv_count_opt, R.id.iv_add, R.id.tv_confirm);
        ShiftJobsTest.pause();
        choose.findViewById(R.id.tv_confirm).performClick();
        // Takes the add screen through pause and resume, as happens when returning to it from the
        // choose screen, before its item list is drawn and checked.
        bizScreen.pause().resume();
        screen("deposit_add", biz, R.id.tv_clear, R.id.tv_add, R.id.tv_title, R.id.tv_num, R.id.tv_weight, R.id.tv_operate,
                R.id.recyclerView);
        // The row checks search the first list row only, so these ids come from that row and not
        // from the form around it.
        worded(((RecyclerView) biz.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tv_name, R.id.tv_count, R.id.tv_delete);

        type(biz.getWindow().getDecorView(), R.id.et_name, "张三");
        type(biz.getWindow().getDecorView(), R.id.et_phone, "13700137000");
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_day).performClick();
        View days = popup("deposit_days", R.id.tvTitle, R.id.ivClose, R.id.tvDay15, R.id.tvDay30, R.id.tvMonth2, R.id.tvMonth3,
                R.id.tvMonth6, R.id.tvForever, R.id.etDay, R.id.btnConfirm);
        ShiftJobsTest.pause();
        days.findViewById(R.id.btnConfirm).performClick();
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_confirm).performClick();
        // Saving is judged by the toast's text, polled until the latest toast reads the success
        // message.
        assertTrue(ShiftJobsTest.until(x -> "添加寄存物品成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

        ShiftJobsTest.pause();
        biz.findViewById(R.id.tvDepositManage).performClick();
        assertTrue(ShiftJobsTest.shows(biz, "张三 13700137000"));
        // The manage page is a fragment found by its tag, and its own view is checked, so ids
        // shared with the add form resolve inside this page.
        View manage = ((FragmentActivity) biz).getSupportFragmentManager().findFragmentByTag("DepositManageFragment").getView();
        // Waits until the first ticket's name is filled in, so the picture shows the loaded record
        // and not an empty list.
        assertTrue(ShiftJobsTest.until(x -> ((TextView) manage.findViewById(R.id.tv_name)).length() > 0));
        screen("deposit_manage", biz);
        worded(manage, R.id.et_phone, R.id.tv_day_type, R.id.tv_day_select, R.id.tv_status, R.id.tv_status_select,
                R.id.tv_clear, R.id.tv_query, R.id.ticketRecycleView, R.id.tv_name, R.id.tv_order_id, R.id.tabLayout,
                R.id.lltContainer, R.id.tv_take);
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_take).performClick();
        // the take popup itself: the latest popup may be another screen's, shown meanwhile
        BasePopupWindow takePopup = OrderJobsTest.lazyPopup(((FragmentActivity) biz).getSupportFragmentManager()
                .findFragmentByTag("DepositManageFragment"), "mTakePopup");
        View take = popup(takePopup, "deposit_take", R.id.ivClose, R.id.tvTitle, R.id.tvName, R.id.tvTakeCount, R.id.recyclerView,
                R.id.tv_waiter_select, R.id.et_mark, R.id.checkbox, R.id.tv_confirm);
        worded(((RecyclerView) take.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tv_name, R.id.iv_minus, R.id.tv_take_count,
                R.id.iv_add);
        // Closes the take popup before switching tabs, so the record tab's picture is not covered
        // by it.
        take.findViewById(R.id.ivClose).performClick();
        TabLayout tabs = biz.findViewById(R.id.tabLayout);
        // Selects the second tab, which shows the record view inside lltContainer.
        tabs.selectTab(tabs.getTabAt(1));
        screen("deposit_manage_record", biz, R.id.lltContainer);

        ShiftJobsTest.pause();
        biz.findViewById(R.id.tvDepositHistory).performClick();
        FragmentActivity f = (FragmentActivity) biz;
        // The history fragment and its view are created after the click, so both are polled for
        // before use.
        assertTrue(ShiftJobsTest.until(x -> f.getSupportFragmentManager().findFragmentByTag("DepositHistoryFragment") != null
                && f.getSupportFragmentManager().findFragmentByTag("DepositHistoryFragment").getView() != null));
        View history = f.getSupportFragmentManager().findFragmentByTag("DepositHistoryFragment").getView();
        RecyclerView flows = history.findViewById(R.id.recyclerView);
        // Waits until the history list holds exactly one entry, from the single deposit added
        // earlier in this test.
        assertTrue(ShiftJobsTest.until(x -> flows.getAdapter().getItemCount() == 1));
        screen("deposit_history", biz);
        worded(history, R.id.et_phone, R.id.tv_day_type, R.id.tv_query, R.id.tv_operate, R.id.tv_user, R.id.tv_dish, R.id.tv_time,
                R.id.tv_mark, R.id.recyclerView, R.id.tv_total_page, R.id.tv_page_size);
    }

    /**
     * The setting pages are built directly instead of through home tiles; logging in first gives
     * them a signed-in session to load with.
     */
    @Test
    public void settingPagesOfTheSettingsModule() throws Exception {
        ShiftJobsTest.login("10086000", "888888");
        Activity box = Robolectric.buildActivity(CashBoxSettingActivity.class).setup().get();
        screen("cash_box", box, R.id.tvTitle, R.id.recyclerView, R.id.tvConfirm);

        Activity scale = Robolectric.buildActivity(ElectricScaleActivity.class).setup().get();
        screen("scale", scale, R.id.tv_title, R.id.switch_state, R.id.tvScaleName, R.id.tvScaleStatus, R.id.tvSwitchScale,
                R.id.tvAddSwitch);
        ShiftJobsTest.pause();
        scale.findViewById(R.id.tvAddSwitch).performClick();
        // Clicks the first scale in the list, after which the connect control is expected to carry
        // words.
        View pick = popup("scale_select", R.id.tvTitle, R.id.ivClose, R.id.rvScaleList);
        RecyclerView scales = pick.findViewById(R.id.rvScaleList);
        scales.getChildAt(0).performClick();
        worded(pick, R.id.tvConnect);
        ShiftJobsTest.pause();
        pick.findViewById(R.id.tvConnect).performClick();
        // The popup that appears after tapping connect is saved as the connect-failure picture,
        // and its close control is checked.
        popup("scale_connect_fail", R.id.tvClose);

        Activity barcode = Robolectric.buildActivity(ScaleBarCodeSettingActivity.class).setup().get();
        screen("scale_barcode", barcode, R.id.layoutBarcodeType1, R.id.layoutBarcodeType2, R.id.layoutBarcodeType3,
                R.id.layoutBarcodeType4);

        Activity ads = Robolectric.buildActivity(DeputyScreenSettingActivity.class).setup().get();
        // The add-image button is polled until visible before the empty picture is taken, since
        // the page shows it only after loading.
        assertTrue(ShiftJobsTest.until(x -> ads.findViewById(R.id.btnAddImg).getVisibility() == View.VISIBLE));
        screen("screen_ads_empty", ads, R.id.tvTitle, R.id.tvTips, R.id.btnAddImg);
        ads.findViewById(R.id.btnAddImg).performClick();
        View modes = popup("screen_ads_modes", R.id.layoutSingle, R.id.layoutDouble, R.id.btnConfirm);
        // Picks single mode and confirms, which leads to the single-image upload control checked
        // next.
        modes.findViewById(R.id.layoutSingle).performClick();
        modes.findViewById(R.id.btnConfirm).performClick();
        screen("screen_ads_single_upload", ads, R.id.btnUploadSingleImg);

        // Seeds the server with two screen ads, then builds a new settings page so that it loads
        // them.
        ModuleJobsTest.twoScreenAds(server);
        Activity shown = Robolectric.buildActivity(DeputyScreenSettingActivity.class).setup().get();
        RecyclerView images = shown.findViewById(R.id.rvImg);
        // Waits both for two adapter items and for rows to be laid out, because the first row's
        // delete button is checked next.
        assertTrue(ShiftJobsTest.until(x -> images.getAdapter().getItemCount() == 2 && images.getChildCount() > 0));
        screen("screen_ads", shown, R.id.rvImg, R.id.btnPrevious, R.id.btnNext, R.id.singleAddMoreBtn, R.id.singleModifyBtn,
                R.id.singleModeChangeBtn);
        worded(images.getChildAt(0), R.id.btnDelete);
        // the double mode: two pictures side by side
        ShiftJobsTest.pause();
        // Opens the mode popup from the single-mode page and switches to double, then waits for
        // the double-mode control before the last picture.
        shown.findViewById(R.id.singleModeChangeBtn).performClick();
        View twoModes = ShiftJobsTest.popup();
        twoModes.findViewById(R.id.layoutDouble).performClick();
        twoModes.findViewById(R.id.btnConfirm).performClick();
        ShiftJobsTest.until(x -> shown.findViewById(R.id.doubleModeChangeBtn).getVisibility() == View.VISIBLE);
        screen("screen_ads_double", shown, R.id.rvImg, R.id.doubleModeChangeBtn);
    }

    /**
     * Drives the pay-authorisation to-do twice: once with one server state, where it opens a guide
     * screen, and once with another, where it opens a popup.
     */
    @Test
    public void payAuthGuideThenThePopup() throws Exception {
        // This state is set before login, so the app's to-do task is present once the home screen
        // has loaded.
        server.state().part("payAuth").addProperty("leshuaState", 0);
        Activity main = ShiftJobsTest.login("10086000", "888888");
        assertTrue(ShiftJobsTest.until(x -> com.talvilia.cashpos.app.AppKt.getAppViewModel().getTodoTask().getValue() != null));
        main.findViewById(R.id.tvTodoTask).performClick();
        // The guide screen is only pictured and checked for its top bar and background image; no
        // ids are passed for word checks.
        Activity guide = screen("pay_auth_guide", ShiftJobsTest.next(main));
        seen(guide.getWindow().getDecorView(), R.id.topBar, R.id.bgGuide);

        server.state().part("payAuth").addProperty("leshuaState", 1);
        server.state().part("payAuth").addProperty("wxAuthState", 0);
        // Asks the view model to fetch the authorisation state again after the server state
        // changes, then polls until the to-do reflects the new WeChat state.
        com.talvilia.cashpos.app.AppKt.getAppViewModel().getPayAuthState();
        assertTrue(ShiftJobsTest.until(x -> com.talvilia.cashpos.app.AppKt.getAppViewModel().getTodoTask().getValue().getWxAuthState() == 0));
        main.findViewById(R.id.tvTodoTask).performClick();
        popup("pay_auth", R.id.tvTitle, R.id.tvTips, R.id.ivClose, R.id.tvTitleWechat, R.id.tvWechatState, R.id.tvTitleAlipay,
                R.id.tvAlipayState, R.id.tvWechatGuide);
    }

    @Test
    public void webScreensAndThePrintHistory() throws Exception {
        // Builds one print-history task row from string fields, then adds its numeric and boolean
        // fields separately; it is stored before login so the print history shows it.
        JsonObject task = new JsonObject();
        for (String[] f : new String[][]{{"id", "900001"}, {"createTime", "2026-12-14 12:00:00"}, {"orderNo", "SO20261214001"},
                {"takeNo", "8"}, {"tableNo", ""}, {"content", "{}"}, {"ticketTypeName", "结账单"}, {"ticketType", "1-1"},
                {"syjPrinterId", "1"}, {"syjPrinterName", "前台打印机"}, {"failReason", "打印机缺纸"}}) {
            task.addProperty(f[0], f[1]);
        }
        task.addProperty("printResult", 3);
        task.addProperty("redo", false);
        task.addProperty("received", true);
        server.state().addRow("printTasks", task);
        Activity main = ShiftJobsTest.login("10086000", "888888");
        // Each tile below opens a web screen, so only its container is checked for being seen
        // whole.
        Activity report = openTile(main, "报表").get();
        screen("report", report);
        seen(report.getWindow().getDecorView(), R.id.web_view_layout);
        Activity deposit = openTile(main, "押金").get();
        screen("deposit_h5", deposit);
        seen(deposit.getWindow().getDecorView(), R.id.fl_web);
        // The deposit web screen's top bar must show both of its tab labels.
        assertTrue(AppRunner.texts(deposit.findViewById(R.id.topBar)).containsAll(java.util.Arrays.asList("收押金", "押金明细")));

        FlutterHostActivity host = (FlutterHostActivity) openTile(main, "订单").get();
        // Calls the Flutter bridge's openH5Page handler as Dart would, passing a URL built on the
        // app's H5 base address, which leads the host to start a web activity.
        host.getFlutterEngine().getDartExecutor().callFromDart("FlutterBridge", "openH5Page", Collections.singletonMap("url",
                com.talvilia.cashpos.app.network.Config.INSTANCE.getURL_H5_BASE() + "zzg-yard-restaurant-syj/#/order-help"));
        Activity web = screen("webview", ShiftJobsTest.next(host));
        seen(web.getWindow().getDecorView(), R.id.webViewContainer);

        // The printer icon on the home screen opens the print history screen directly.
        main.findViewById(R.id.ivPrinter).performClick();
        Activity print = ShiftJobsTest.next(main);
        // Waits until the history top bar exists and the list has laid out at least one row, which
        // is the seeded task.
        assertTrue(ShiftJobsTest.until(x -> print.findViewById(R.id.historyTopBar) != null
                && ((RecyclerView) print.findViewById(R.id.recyclerView)).getChildCount() > 0));
        screen("print_history", print, R.id.printerSelector, R.id.typeSelector, R.id.orderInputEdit, R.id.searchButton,
                R.id.clearButton, R.id.refreshButton, R.id.historyTitleBar, R.id.recyclerView, R.id.historyBottomBar);
        ShiftJobsTest.pause();
        print.findViewById(R.id.printerSelector).performClick();
        // The printer selector's popup is checked only for its list.
        popup("print_history_printers", R.id.rvHistoryCommon);
    }

    /**
     * Pays an order by deposit: it searches deposits by phone through the keypad, pictures the
     * result list, and then pictures the refund popup filled from the server's first deposit.
     */
    @Test
    public void depositPayOnTheOrderScreen() throws Exception {
        OrderJobsTest.prepare();
        Activity order = OrderJobsTest.orderScreen(false);
        OrderJobsTest.tapDish(order, "米饭");
        // The pay methods need a cart on the server, so the test polls until the server cart for
        // the order screen holds a dish.
        assertTrue(AppRunner.runUntil(x -> server.state().fastCart("10086001") != null
                && server.state().fastCart("10086001").getAsJsonArray("dishList").size() > 0));
        // Opens the full pay-method list first and waits for the order detail to load before
        // choosing the deposit method in it.
        OrderJobsTest.choosePay(order, R.id.rvQuickPayList, PayMethodType.MORE_PAY);
        assertTrue(AppRunner.runUntil(x -> ((com.talvilia.cashpos.ui.activity.OrderMealActivity) order).getMViewModel()
                .getMOrderDetail().getValue() != null));
        OrderJobsTest.choosePay(order, R.id.rvPayMethod, PayMethodType.DEPOSIT_PAY);
        View search = popup("deposit_pay_search", R.id.tvTitle, R.id.ivClose, R.id.etDepositInfo, R.id.keypadView);
        // Types through the on-screen keypad rather than setting text, and asserts that the field
        // shows exactly the digits tapped.
        OrderJobsTest.tapKeys(search.findViewById(R.id.keypadView), "13800001111");
        assertEquals("13800001111", ((TextView) search.findViewById(R.id.etDepositInfo)).getText().toString());
        ((com.talvilia.cashpos.ui.views.NumKeypadView) search.findViewById(R.id.keypadView)).getConfirmBtn().performClick();
        // After confirming, the same popup swaps in its deposit list; it is drawn again under a
        // new name once the list is visible.
        assertTrue(ShiftJobsTest.until(x -> search.findViewById(R.id.layoutDepositList).getVisibility() == View.VISIBLE));
        View list = popup("deposit_pay_list", R.id.tvConsumeAmount, R.id.tvDepositPrice, R.id.rvDepositList, R.id.btnConfirm);
        worded(((RecyclerView) list.findViewById(R.id.rvDepositList)).getChildAt(0), R.id.tvUserName, R.id.tvRemainPre,
                R.id.tvDepositRemain, R.id.tvPhoneNumPre, R.id.tvPhoneNum, R.id.tvDepositIdPre, R.id.tvDepositId);

        // The refund popup is read from the activity's mRefundDepositPopup field and filled from
        // the server's first deposit row, parsed with Gson into a Deposit.
        RefundDepositPopup refund = (RefundDepositPopup) OrderJobsTest.lazyPopup(order, "mRefundDepositPopup");
        Deposit d = new Gson().fromJson(server.state().rows("deposits").get(0), Deposit.class);
        // Shows the popup before setting its deposit, then waits until its main layout is visible
        // before it is drawn and checked.
        refund.showPopupWindow();
        refund.setDeposit(d, 1000);
        assertTrue(ShiftJobsTest.until(x -> refund.getContentView().findViewById(R.id.layoutMain).getVisibility() == View.VISIBLE));
        popup(refund, "deposit_refund", R.id.ivClose, R.id.tvConsumeTip, R.id.tvId, R.id.tvRemain, R.id.tvPayWayCash,
                R.id.tvCanRefund, R.id.tvRefundAmount, R.id.btnConfirm);
    }
}
