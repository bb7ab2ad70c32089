/*
 * Renders the login, environment, password, saved-account, home, notification, shift, shift-log
 * and deposit-date screens, with their popups and dialogs, into PNG files. For each one, usable
 * checks that the named controls exist, carry text or a hint, and lie within the window. Tests
 * seed the server's rows, then reach each screen through the helpers of LoginJobsTest,
 * AccountAndHomeJobsTest and ShiftJobsTest. A popup is found through a private field of its owner
 * (read by reflection, unwrapping Kotlin lazy delegates) or as the latest popup window shown.
 */
package com.talvilia.cashpos;

import static com.talvilia.cashpos.ShiftJobsTest.decor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean;
import com.talvilia.cashpos.ui.MainActivity;
import com.talvilia.cashpos.ui.activity.ChangeWorkActivity;
import com.talvilia.cashpos.ui.activity.EnvironmentActivity;
import com.talvilia.cashpos.ui.activity.SplashActivity;
import com.talvilia.cashpos.ui.activity.TurnDetailActivity;
import com.talvilia.cashpos.ui.activity.TurnLogActivity;
import com.talvilia.cashpos.ui.activity.login.LoggedInActivity;
import com.talvilia.cashpos.ui.activity.login.ResetPwdActivity;
import com.talvilia.cashpos.ui.activity.login.VerifyCodeActivity;
import com.talvilia.cashpos.ui.views.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import razerdp.basepopup.BasePopupWindow;
import stubs.server.StubServer;

/**
 * The start, home and shift screens and their popups, drawn at 1280x800 into target/screens: the controls that their
 * jobs use carry a word (text or hint) and are seen whole in the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StartHomeShiftScreensTest {

    /**
     * The size of the overlay bitmap in pixels; a window drawn over a screen is also measured
     * against it.
     */
    private static final int W = 1280;
    private static final int H = 800;
    private StubServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        server.state().reset();
        // After the reset, LoginJobsTest.online sets the device up as having internet.
        LoginJobsTest.online();
    }

    /** Draws the screen into target/screens/name.png, with the window over it (a popup's or a dialog's) if one is given. */
    private static void shot(Activity a, View over, String name) throws Exception {
        // The path is relative to the working directory.
        File file = new File("target/screens/" + name + ".png");
        // 600 ms of looper time lets show animations finish before drawing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // The activity alone is written first; with an overlay, the same file is overwritten below
        // by screen plus window.
        AppRunner.screenshot(a, file);
        if (over == null) {
            return;
        }
        View root = over.getRootView();
        // A root with no layout params, or with a MATCH_PARENT width, fills 1280x800 exactly. Any
        // other root is measured AT_MOST and takes its own size up to the screen. Only the width
        // decides the mode for both dimensions.
        boolean full = root.getLayoutParams() == null || root.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
        int mode = full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        root.measure(View.MeasureSpec.makeMeasureSpec(W, mode), View.MeasureSpec.makeMeasureSpec(H, mode));
        // The layout gives getWidth and getHeight the measured size that centring uses.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor(a).draw(canvas);
        // Centres the window: a 600x400 popup is drawn at (340, 200), from (1280 - 600) / 2 and
        // (800 - 400) / 2.
        canvas.translate((W - root.getWidth()) / 2f, (H - root.getHeight()) / 2f);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static PopupWindow popup() {
        // Idles first so a popup shown from a posted runnable is registered; the result is null if
        // none was ever shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the owner's popup (a field of it), once it shows. */
    private static View shown(Object owner, String popup) {
        // Polls the owner's field for up to 60 s until the popup is showing, then takes its
        // content view from BasePopupWindow.
        assertTrue(popup + " not shown", LoginJobsTest.until(x -> showing(owner, popup)));
        return ((BasePopupWindow) field(owner, popup)).getContentView();
    }

    /** The content of the popup that shows last, once it is the one holding the view. */
    private static View latest(int id) {
        // popup() is read afresh on each check, since the latest window can change while waiting;
        // the id check tells the wanted popup apart from an earlier one still showing.
        assertTrue(LoginJobsTest.until(x -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(id) != null));
        return popup().getContentView();
    }

    private static View dialog() {
        // Assumes a dialog has been shown; the chain has nothing to return otherwise.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The controls are worded (text or hint, for text views) and seen whole in the window. */
    private static void usable(View root, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            // The resource entry name labels each failure message.
            String name = root.getResources().getResourceEntryName(id);
            assertTrue(name + " missing", v != null);
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                // A text view passes with text or a non-empty hint; other views only need to be in
                // the window.
                assertTrue(name + " has no word", t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0);
            }
            android.graphics.Rect r = new android.graphics.Rect();
            // The visible rect only feeds the failure message; AppRunner.inWindow decides.
            v.getGlobalVisibleRect(r);
            assertTrue(name + " not in the window: " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + " shown " + r,
                    AppRunner.inWindow(v));
        }
    }

    /** The first row of the list (it has one). */
    private static View firstRow(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        // Only rows already laid out count, so the list must have bound at least one.
        assertTrue(root.getResources().getResourceEntryName(list) + " has no row", rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        LoginJobsTest.click(root, id);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f;
            try {
                // A Kotlin "by lazy" property is stored in a field with a $delegate suffix, so
                // that name is tried when the plain one is missing.
                f = owner.getClass().getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                f = owner.getClass().getDeclaredField(name + "$delegate");
            }
            f.setAccessible(true);
            Object v = f.get(owner);
            // Reading a Lazy's value creates it if needed, so this read may build the popup.
            return (T) (v instanceof kotlin.Lazy ? ((kotlin.Lazy<?>) v).getValue() : v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean showing(Object owner, String popup) {
        BasePopupWindow p = field(owner, popup);
        // A field still null counts as not showing, so shown keeps waiting.
        return p != null && p.isShowing();
    }

    @Test
    public void loginByAccountOrSmsCodeTheStoreChoiceAndTheDataSync() throws Exception {
        // Follows the splash to the login screen.
        Activity login = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        shot(login, null, "login");
        usable(decor(login), R.id.tvAccountPwdOpt, R.id.tvSmsCodeOpt, R.id.etUserName, R.id.etPassword,
                R.id.cbRememberPwd, R.id.tvForgetPwd, R.id.btnLogin, R.id.viewUserIcon);
        // In account mode the SMS phone field is outside the window, so the two modes do not both
        // show.
        assertTrue(!AppRunner.inWindow(login.findViewById(R.id.et_phone)));

        click(decor(login), R.id.tvSmsCodeOpt);
        type(decor(login), R.id.et_phone, "13800138000");
        shot(login, null, "login-sms");
        usable(decor(login), R.id.et_phone, R.id.etVerifyCode, R.id.tvGetCode, R.id.btnLogin);
        assertTrue(!AppRunner.inWindow(login.findViewById(R.id.etUserName)));
        click(decor(login), R.id.tvGetCode);
        // The code comes from the server's record of the last SMS sent to that number; the wait is
        // not asserted, so a missing code only fails later in the flow.
        LoginJobsTest.until(x -> server.state().lastSmsCode("13800138000") != null);
        type(decor(login), R.id.etVerifyCode, server.state().lastSmsCode("13800138000"));
        click(decor(login), R.id.btnLogin);
        // Logging in with the code brings up the store choice held in the login screen's
        // mStoreChoosePopup field.
        View stores = shown(login, "mStoreChoosePopup");
        shot(login, stores, "login-store");
        usable(stores, R.id.tvTitle, R.id.ivClose, R.id.rvStoreList, R.id.tvLoginStore);
        usable(firstRow(stores, R.id.rvStoreList), R.id.tvStoreTitle, R.id.tvStoreNum);

        // Robolectric runs the frames the app asks for by moving the clock on itself, so when the sync's answers are all
        // in, one idle could run the popup's whole show (its progress animations and dismissal): the frames wait for the
        // test's clock until the popup is seen
        ShadowChoreographer.setPaused(true);
        click(stores, R.id.tvLoginStore);
        View sync = shown(login, "mDataSyncLoadingPopup");
        // Frames resume once the popup is captured, so the sync can run to its end and open the
        // home screen.
        ShadowChoreographer.setPaused(false);
        shot(login, sync, "login-data-sync");
        usable(sync, R.id.bpv, R.id.tvTip);
        assertTrue(LoginJobsTest.next(login) instanceof MainActivity);
    }

    @Test
    public void environmentChoiceAndForgottenPassword() throws Exception {
        Activity login = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        // Ten taps on the user icon are what open the environment screen.
        for (int i = 0; i < 10; i++) {
            login.findViewById(R.id.viewUserIcon).performClick();
        }
        Activity env = LoginJobsTest.next(login);
        assertTrue(String.valueOf(env), env instanceof EnvironmentActivity);
        shot(env, null, "environment");
        int[] envs = {R.id.rbAppEnvPro, R.id.rbAppEnvPre, R.id.rbAppEnvTst, R.id.rbAppEnvTst2, R.id.rbAppEnvTst3, R.id.rbAppEnvDev};
        usable(decor(env), envs);
        RadioGroup group = env.findViewById(R.id.rgAppEnvSet);
        for (int id : envs) {
            // All six buttons must be direct children of the one RadioGroup for checking one to
            // uncheck the others.
            assertEquals(group, env.findViewById(id).getParent());
        }
        assertEquals(R.id.rbAppEnvPro, group.getCheckedRadioButtonId());
        // another choice unchecks the current one; not switching puts it back
        click(decor(env), R.id.rbAppEnvTst);
        assertEquals(R.id.rbAppEnvTst, group.getCheckedRadioButtonId());
        click(dialog(), R.id.tvCancel);
        assertEquals(R.id.rbAppEnvPro, group.getCheckedRadioButtonId());

        // The login screen is still alive under the environment screen, so its forget-password
        // link is clicked directly.
        click(decor(login), R.id.tvForgetPwd);
        Activity verify = LoginJobsTest.next(login);
        assertTrue(String.valueOf(verify), verify instanceof VerifyCodeActivity);
        shot(verify, null, "verify-code");
        usable(decor(verify), R.id.etShopId, R.id.et_phone, R.id.etSrcCode, R.id.ivGetCaptcha, R.id.etInputCode,
                R.id.tvGetCode, R.id.btnLogin);
        // Waits for the server to issue a captcha; its text is typed back as the answer.
        LoginJobsTest.until(x -> server.state().lastCaptchaText() != null);
        // the screen has the captcha's answer, and then the send's answer (which clears the code field), before typing on
        assertTrue(AppRunner.settle());
        type(decor(verify), R.id.etShopId, "10086");
        type(decor(verify), R.id.et_phone, "13800138000");
        type(decor(verify), R.id.etSrcCode, server.state().lastCaptchaText());
        click(decor(verify), R.id.tvGetCode);
        LoginJobsTest.until(x -> server.state().lastSmsCode("13800138000") != null);
        assertTrue(AppRunner.settle());
        type(decor(verify), R.id.etInputCode, server.state().lastSmsCode("13800138000"));
        click(decor(verify), R.id.btnLogin);
        Activity reset = LoginJobsTest.next(verify);
        assertTrue(String.valueOf(reset), reset instanceof ResetPwdActivity);
        shot(reset, null, "reset-password");
        usable(decor(reset), R.id.etNewPwd, R.id.etNewPwdAgain, R.id.viewPwdState, R.id.btnLogin);
    }

    @Test
    public void savedAccountsToLogInAgainOrSwitch() throws Exception {
        Activity main = AccountAndHomeJobsTest.login("10086001", "123456");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // drain runs on the home screen before the app is launched again. After a stored login,
        // the splash is expected to open the saved-account screen this time.
        LoginJobsTest.drain(main);
        Activity logged = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        assertTrue(String.valueOf(logged), logged instanceof LoggedInActivity);
        shot(logged, null, "logged-in");
        usable(decor(logged), R.id.tvShopName, R.id.tvUserName, R.id.etPassword, R.id.viewPwdState, R.id.cbRememberPwd,
                R.id.tvForgetPwd, R.id.btnLogin, R.id.tvSwitchAccount);

        click(decor(logged), R.id.tvSwitchAccount);
        click(decor(logged), R.id.tv_delete);
        // After the list is expanded and tv_delete is clicked, the account list is expected to
        // settle at two rows.
        LoginJobsTest.until(x -> ((RecyclerView) logged.findViewById(R.id.recyclerView)).getChildCount() == 2);
        shot(logged, null, "logged-in-accounts");
        usable(decor(logged), R.id.tvAccountNumber, R.id.tv_delete, R.id.viewLoggedCloseExpand, R.id.recyclerView);
        usable(firstRow(decor(logged), R.id.recyclerView), R.id.iconView, R.id.tvUserName, R.id.tvPhone, R.id.viewDelete);
        // With the list expanded, the login button must not be within the window.
        assertTrue(!AppRunner.inWindow(logged.findViewById(R.id.btnLogin)));
    }

    @Test
    public void homeScreenTopBarAndItsPanels() throws Exception {
        // A warning row of appType 1 on the server, whose text the banner must show.
        JsonObject warn = new JsonObject();
        warn.addProperty("appType", 1);
        warn.addProperty("warnContent", "门店服务将于3天后到期，请及时续费");
        warn.addProperty("warnPopUrl", "renewal");
        server.state().addRow("warnPops", warn);
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        ViewGroup banner = main.findViewById(R.id.tvWarnBanner);
        // The banner holds two text views. Their texts are joined, so the warning passes in either
        // one.
        assertTrue(LoginJobsTest.until(x -> banner.getChildCount() == 2 && (((TextView) banner.getChildAt(0)).getText() + "|"
                + ((TextView) banner.getChildAt(1)).getText()).contains("门店服务将于3天后到期")));
        // (Robolectric's ViewAnimator does not switch which of the banner's two texts shows: the words are read above)
        shot(main, null, "home");
        usable(decor(main), R.id.tvTitle, R.id.tvHelp, R.id.ivPrinter, R.id.ivWifi, R.id.ivNotice, R.id.ivUserIcon,
                R.id.vpModules, R.id.tvWarnBanner, R.id.ivCloseBookTip);
        RecyclerView tiles = main.findViewById(R.id.rvHomeItem);
        // Only the tiles bound on the current page are checked.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            usable(tiles.getChildAt(i), R.id.tvModuleName, R.id.vModuleIcon);
        }

        TopBar bar = main.findViewById(R.id.topBar);
        click(decor(main), R.id.ivWifi);
        View wifi = shown(bar, "wifiStatePopup");
        shot(main, wifi, "home-wifi");
        usable(wifi, R.id.tvTitle, R.id.ivWifi, R.id.tvState, R.id.btnGoSystemNetwork);
        ((BasePopupWindow) field(bar, "wifiStatePopup")).dismiss();

        click(decor(main), R.id.tvHelp);
        // The help popup is found as the latest popup holding a webView, not through an owner's
        // field.
        View help = latest(R.id.webView);
        shot(main, help, "home-help");
        // the web view measures nothing under Robolectric (no web engine); the popup gives it the room below the title
        usable(help, R.id.tvTitle, R.id.ivClose);
        popup().dismiss();

        click(decor(main), R.id.ivUserIcon);
        View panel = shown(bar, "personalPopup");
        shot(main, panel, "home-personal");
        usable(panel, R.id.tvTitle, R.id.tvLoginOff, R.id.tvShopName, R.id.viewUserInfo, R.id.btnChangeWork,
                R.id.btnOpenCashBox, R.id.cslDataUpdate, R.id.csl1, R.id.tvVersionCode, R.id.tvPosInfo, R.id.csl4, R.id.csl5);
        click(panel, R.id.csl4);
        // The download popup is a field of the personal popup, not of the top bar.
        View download = shown(field(bar, "personalPopup"), "mAppDownloadPopup");
        shot(main, download, "home-app-download");
        usable(download, R.id.tvTitle, R.id.ivUrlCode, R.id.tvCodeTip, R.id.ivClose);
        // Closing each code popup leaves the personal panel showing for the next row click.
        click(download, R.id.ivClose);
        click(panel, R.id.csl5);
        View service = shown(field(bar, "personalPopup"), "mOnlineCustomerPopup");
        shot(main, service, "home-online-customer");
        usable(service, R.id.tvTitle, R.id.ivUrlCode, R.id.tvCodeTip, R.id.ivClose);
        click(service, R.id.ivClose);
    }

    @Test
    public void notificationCentreWithItsTakeawayAndSystemMessages() throws Exception {
        // A new takeaway order row on the server, and a matching notification added to the app
        // view model, so the centre lists a row with reject and agree buttons.
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "WM20261214001");
        order.addProperty("orderSource", 1);
        order.addProperty("status", "new");
        server.state().addRow("waimaiOrders", order);
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        AppKt.getAppViewModel().addWmNotificationBean(new WaimaiNotificationBean("美团新订单", "您有一个新的美团外卖订单", "WM20261214001", 1, 1));
        click(decor(main), R.id.ivNotice);
        View centre = shown(main.findViewById(R.id.topBar), "notificationPopup");
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(centre).contains("您有一个新的美团外卖订单")));
        shot(main, centre, "home-notices");
        usable(centre, R.id.tabLayout, R.id.rvNotification);
        usable(firstRow(centre, R.id.rvNotification), R.id.tvTitle, R.id.tvContent, R.id.tvViewDetail, R.id.btnReject, R.id.btnAgree);

        // Reject opens a dialog with a refund reason; confirming it ends that flow.
        firstRow(centre, R.id.rvNotification).findViewById(R.id.btnReject).performClick();
        shot(main, dialog(), "home-notices-reject");
        usable(dialog(), R.id.tvLsTitle, R.id.tvLsTip, R.id.refundReasonLayout, R.id.refundReasonTv, R.id.tvConfirm, R.id.tvCancel);
        click(dialog(), R.id.tvConfirm);

        TabLayout tabs = centre.findViewById(R.id.tabLayout);
        // Tab 1 lists system messages, and the wait looks for one the server provides.
        tabs.getTabAt(1).select();
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(centre).contains("系统升级通知")));
        shot(main, centre, "home-notices-system");
        usable(tabs.getTabAt(1).getCustomView(), R.id.tvText);
        usable(firstRow(centre, R.id.rvInboxMsg), R.id.tvTitle, R.id.tv_time, R.id.tvView);
        firstRow(centre, R.id.rvInboxMsg).findViewById(R.id.tvView).performClick();
        // Tapping view on a message opens a detail pane inside the same popup. The pane is ready
        // once it is visible and its content is non-empty.
        assertTrue(LoginJobsTest.until(x -> centre.findViewById(R.id.layoutDetailContent).getVisibility() == View.VISIBLE
                && ((TextView) centre.findViewById(R.id.tvDetailContent)).length() > 0));
        shot(main, centre, "home-notices-detail");
        usable(centre, R.id.ivDetailClose, R.id.tvDetailTitle, R.id.tvDetailTime, R.id.tvDetailContent);
    }

    @Test
    public void shiftStartUnsettledOrdersDetailAndHandOver() throws Exception {
        // A dish is put into the cashier's cart through the server's HTTP API before login, so an
        // unsettled order exists and the hand-over stops at mConfirmNotSettledPopup.
        post("10086001", "cashier/dish/outer/shoppingCar/addDish", "{sizeId:'100101'}");
        Activity main = AccountAndHomeJobsTest.home("10086001", "123456");
        assertTrue(AccountAndHomeJobsTest.clickText(main, "交班"));
        Activity work = LoginJobsTest.next(main);
        assertTrue(String.valueOf(work), work instanceof ChangeWorkActivity);
        // A fresh account's shift screen starts in the closed state, with btnStartWork.
        LoginJobsTest.until(x -> work.findViewById(R.id.cslStateClose).getVisibility() == View.VISIBLE);
        shot(work, null, "shift");
        usable(decor(work), R.id.btnStartWork, R.id.btnWatchRecord);

        click(decor(work), R.id.btnStartWork);
        View begin = shown(work, "mBeginTurnPopup");
        type(begin, R.id.etPrice, "200");
        shot(work, begin, "shift-begin");
        usable(begin, R.id.tvBeginTurnText, R.id.ivClose, R.id.tvName, R.id.etPrice, R.id.keypadView, R.id.btnBeginTurn);
        click(begin, R.id.btnBeginTurn);
        assertTrue(LoginJobsTest.until(x -> work.findViewById(R.id.cslStateOpen).getVisibility() == View.VISIBLE));
        // a cash and a scan order of the shift, for the detail's pay rows
        ShiftJobsTest.finishedOrder(server, "10086001", 3000, 11);
        ShiftJobsTest.finishedOrder(server, "10086001", 2000, 1);
        shot(work, null, "shift-open");
        usable(decor(work), R.id.tvChangeManTip, R.id.tvChangeMan, R.id.tvStartTimeTip, R.id.tvStartTimeDate,
                R.id.tvChangeTimeTip, R.id.tvChangeTimeHour, R.id.tvOrderTip, R.id.tvOrderNumber, R.id.tvUnTurnLog,
                R.id.btnStartWorkStateStart, R.id.btnWatchRecordStateStart);

        click(decor(work), R.id.btnStartWorkStateStart);
        View unsettled = shown(work, "mConfirmNotSettledPopup");
        shot(work, unsettled, "shift-unsettled");
        usable(unsettled, R.id.tvTips, R.id.btnContinue, R.id.tvGoOrder, R.id.btnLater);
        click(unsettled, R.id.btnContinue);
        Activity detail = LoginJobsTest.next(work);
        assertTrue(String.valueOf(detail), detail instanceof TurnDetailActivity);
        // 230.00 is the 200 float plus the 30.00 of the 3000-fen order; the 2000-fen order of type
        // 1 is not counted as cash.
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(decor(detail)).contains("230.00")));
        shot(detail, null, "shift-detail");
        usable(decor(detail), R.id.tabLayoutDate, R.id.tvStartTime, R.id.tvCurrentAmountTitle, R.id.tvCurrentAmount,
                R.id.tvCashAmountTitle, R.id.tvCashAmount, R.id.tvBackupAmountTitle, R.id.tvBackupAmount, R.id.tvBackupAmountModify,
                R.id.tvSubmitAmountTitle, R.id.tvSubmitAmount, R.id.tvCurrentStatisticTitle, R.id.rvAmountStatistic,
                R.id.tvOrderStatisticTitle, R.id.tvNotSettled, R.id.tvCouponText, R.id.tvDepositText, R.id.tvOnCreditText,
                R.id.btnOnlyEndTurn, R.id.btnTurnPrint);
        usable(firstRow(decor(detail), R.id.rvAmountStatistic), R.id.tvMode, R.id.tvCount, R.id.tvSubTotal);

        click(decor(detail), R.id.tvBackupAmountModify);
        View backup = latest(R.id.keypadView);
        shot(detail, backup, "shift-detail-backup");
        usable(backup, R.id.tvTitle, R.id.ivClose, R.id.etPrice, R.id.keypadView);
        // Closed without editing, so the float stays 200.
        click(backup, R.id.ivClose);

        click(decor(detail), R.id.btnTurnPrint);
        View confirm = shown(detail, "mConfirmEndTurnPopup");
        shot(detail, confirm, "shift-detail-confirm");
        usable(confirm, R.id.tvTips, R.id.btnExitEndTurn, R.id.btnCancel);
        click(confirm, R.id.btnExitEndTurn);
        assertTrue(LoginJobsTest.until(x -> !server.state().isTurnStarted("10086001")));
    }

    private void post(String account, String path, String json) throws Exception {
        // A raw POST straight to the server, outside the app, carrying the token the server holds
        // for that account. The body is sent as given, with unquoted keys and single-quoted
        // strings.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", server.state().loginToken(account));
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter reads the whole reply as one token. A reply without "code":0 fails
            // the test with the path and the reply; an empty reply makes next throw.
            String answer = in.useDelimiter("\\A").next();
            assertTrue(path + ": " + answer, answer.contains("\"code\":0"));
        }
    }

    @Test
    public void shiftLogsWithTheirFilterAndTheSupervisorsAuthorization() throws Exception {
        // the manager's shift handed over, the cashier's still open
        post("10086000", "cashier/merchant/outer/turn/beginTurn", "{userAccount:'10086000',backupAmount:10000}");
        post("10086000", "cashier/merchant/outer/turn/loginOutTurn", "{}");
        post("10086001", "cashier/merchant/outer/turn/beginTurn", "{userAccount:'10086001',backupAmount:10000}");
        Activity home = AccountAndHomeJobsTest.home("10086000", "888888");
        assertTrue(AccountAndHomeJobsTest.clickText(home, "交班"));
        Activity managerWork = LoginJobsTest.next(home);
        // The manager's own shift has ended, so the screen shows the closed state with
        // btnWatchRecord.
        LoginJobsTest.until(x -> managerWork.findViewById(R.id.cslStateClose).getVisibility() == View.VISIBLE);
        click(decor(managerWork), R.id.btnWatchRecord);
        Activity log = LoginJobsTest.next(managerWork);
        assertTrue(String.valueOf(log), log instanceof TurnLogActivity);
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(decor(log)).contains("李店长")));
        shot(log, null, "shift-log");
        usable(decor(log), R.id.tabLayout, R.id.tvTurnTime, R.id.tvStartTime, R.id.tvEndTime, R.id.tvToday, R.id.tvYesterday,
                R.id.tvLastSeven, R.id.tvLastMonth, R.id.tvTurnUserText, R.id.rlTurnUser, R.id.includeTitle, R.id.rlPageSize);
        usable(firstRow(decor(log), R.id.recyclerView), R.id.tvTurnId, R.id.tvItemTurnUser, R.id.tvTurnBeginTime,
                R.id.tvTurnEndTime, R.id.tvCurrentAmount, R.id.tvPrintReport, R.id.tvOperation);

        click(decor(log), R.id.rlTurnUser);
        View cashiers = shown(log, "mCashierListPopup");
        // The cashier list fills asynchronously; at least one row must bind.
        assertTrue(LoginJobsTest.until(x -> ((RecyclerView) cashiers.findViewById(R.id.rvCashiers)).getChildCount() > 0));
        shot(log, cashiers, "shift-log-cashiers");
        usable(cashiers, R.id.rvCashiers);
        ((BasePopupWindow) field(log, "mCashierListPopup")).dismiss();

        ((TabLayout) log.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 lists open shifts, whose rows offer 授权交班.
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(decor(log)).contains("授权交班")));
        shot(log, null, "shift-log-open");
        usable(decor(log), R.id.tvNumber, R.id.tvName, R.id.tvTime, R.id.tvPay, R.id.tvOperate);
        usable(firstRow(decor(log), R.id.recyclerView), R.id.tvTurnId, R.id.tvName, R.id.tv_time, R.id.tvPay, R.id.tvOperate);
        firstRow(decor(log), R.id.recyclerView).findViewById(R.id.tvOperate).performClick();
        // The authorise popup is the latest popup holding tvLoginAuthorize.
        View auth = latest(R.id.tvLoginAuthorize);
        shot(log, auth, "shift-log-authorize");
        usable(auth, R.id.ivClosePop, R.id.tvLoginAuthorizeTitle, R.id.etUserName, R.id.etPassword, R.id.tvAccountPwdOpt,
                R.id.tvSmsCodeOpt, R.id.tvLoginAuthorize);
    }

    @Test
    public void dateChoiceOfTheDishStorageSearch() throws Exception {
        // The setting is switched on in the server's settings before login, so the 菜品押金 tile is on
        // offer.
        server.state().settings().addProperty("checkDishDeposit", true);
        Activity main = ShiftJobsTest.login("10086000", "888888");
        assertTrue(ShiftJobsTest.clickTile(main, "菜品押金"));
        Activity biz = ShiftJobsTest.next(main);
        // Waits out the click guard after the tile click.
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tvDepositHistory).performClick();
        assertTrue(LoginJobsTest.until(x -> biz.findViewById(R.id.tv_day_select) != null));
        // the search bar (DepositSearchConditionView) that holds the date field and its popup
        View search = (View) biz.findViewById(R.id.tv_day_select).getParent().getParent();
        click(decor(biz), R.id.tv_day_select);
        View dates = shown(search, "dateSelectPopup");
        shot(biz, dates, "date-select");
        usable(dates, R.id.ivClose, R.id.tvTitle, R.id.tvMonth1, R.id.tvMonth3, R.id.tvMonth6, R.id.tvMonth12, R.id.tvStart,
                R.id.tvEnd, R.id.btnConfirm);
        // Tapping the start date turns the popup to its picker, whose group must then be in the
        // window.
        click(dates, R.id.tvStart);
        shot(biz, dates, "date-select-picker");
        usable(dates, R.id.pickerTimeGroup, R.id.btnConfirm);
    }
}
