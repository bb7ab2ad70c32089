/*
 * Runs whole cashier journeys from SplashActivity against StubServer. The journeys cover logging
 * in and keeping saved accounts, resetting a password, switching environment, and the home
 * screen's grid, banner, notice centre and personal panel. Each test starts from a reset server
 * state and drives real activities by view id or by visible text. It waits for results with
 * LoginJobsTest's polling helpers. login and home are shared entry points for reaching a logged-in
 * screen, and clickText finds a tappable view by its text across the whole laid-out screen.
 */
package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.app.util.AppEnvironment;
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean;
import com.talvilia.cashpos.repository.LoginAccountManager;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.MainActivity;
import com.talvilia.cashpos.ui.activity.EnvironmentActivity;
import com.talvilia.cashpos.ui.activity.SellOutActivity;
import com.talvilia.cashpos.ui.activity.SplashActivity;
import com.talvilia.cashpos.ui.activity.login.LoggedInActivity;
import com.talvilia.cashpos.ui.activity.login.LoginActivity;
import com.talvilia.cashpos.ui.activity.login.ResetPwdActivity;
import com.talvilia.cashpos.ui.activity.login.VerifyCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Saved accounts, password reset, environment switch and the home grid, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndHomeJobsTest {

    /**
     * The server whose state the tests seed and inspect.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Resetting the server state removes rows and codes left by an earlier test.
        server = AppRunner.server();
        server.state().reset();
        LoginJobsTest.online();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        LoginJobsTest.click(root, id);
    }

    private static void click(Activity a, int id) {
        LoginJobsTest.click(decor(a), id);
    }

    /** Clicks the clickable view that holds the given text (a grid tile, a list row). */
    public static boolean clickText(Activity a, String text) {
        // Waits until 510 ms of wall-clock time have passed and lays the screen out before
        // searching.
        long at = System.currentTimeMillis() + 510;
        LoginJobsTest.until(x -> System.currentTimeMillis() > at);
        layOutWhole(a);
        return clickTextNow(decor(a), text);
    }

    static boolean clickTextNow(View root, String text) {
        // An invisible view hides its whole subtree, so none of its children is searched.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares the whole text, so a label that only contains the text does not
        // match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            // Climbs to the nearest view with a click listener, for example from a tile's label to
            // the tile. If no view has one, it stops at the top view.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            // If this click runs no listener, it returns false and the search goes on with the
            // next sibling.
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickTextNow(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the whole screen out at its width and full height: the placeholder layouts stack every view. */
    private static void layOutWhole(Activity a) {
        View d = decor(a);
        // The width is kept exact; the UNSPECIFIED height lets the content be as tall as it needs.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    static Activity login(String user, String pwd) {
        // When the splash leads elsewhere, for example to LoggedInActivity after earlier logins,
        // LoginActivity is launched directly.
        Activity login = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        if (!(login instanceof LoginActivity)) {
            login = AppRunner.launch(LoginActivity.class);
        }
        type(login, R.id.etUserName, user);
        type(login, R.id.etPassword, pwd);
        LoginJobsTest.drain(login);
        click(decor(login), R.id.btnLogin);
        // Returns whatever activity the login starts, which is MainActivity on success.
        return LoginJobsTest.next(login);
    }

    @Test
    public void savedAccountsSwitchAndDelete() {
        // Two logins leave two saved accounts, and the later one, 10086000, is shown on the next
        // start.
        assertTrue(login("10086001", "123456") instanceof MainActivity);
        Activity main = login("10086000", "888888");
        assertTrue(main instanceof MainActivity);
        LoginJobsTest.drain(main);
        Activity logged = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        assertTrue(String.valueOf(logged), logged instanceof LoggedInActivity);
        // The screen shows the last account either by name or by phone; either one is accepted.
        assertTrue(AppRunner.texts(decor(logged)).contains("李店长") || AppRunner.texts(decor(logged)).contains("13900139000"));

        click(logged, R.id.tvSwitchAccount);
        // The heading counts the saved accounts, which is two after the two logins.
        LoginJobsTest.until(x -> AppRunner.texts(decor(logged)).contains("员工账号2个"));
        // The first tv_delete click turns deletion on, so tapping 10086000's row removes that
        // account.
        click(logged, R.id.tv_delete);
        assertTrue(clickText(logged, "李店长"));
        LoginJobsTest.until(x -> LoginAccountManager.getInstance().getAccounts().size() == 1);
        assertEquals(1, LoginAccountManager.getInstance().getAccounts().size());

        // A second tv_delete click turns deletion off, so tapping the remaining row logs in as
        // 10086001.
        click(logged, R.id.tv_delete);
        assertTrue(clickText(logged, "王小明"));
        assertTrue(LoginJobsTest.next(logged) instanceof MainActivity);
        assertEquals("10086001", Repository.getInstance().getLoginInfo().getUserAccount());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        Activity login = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        click(login, R.id.tvForgetPwd);
        Activity verify = LoginJobsTest.next(login);
        assertTrue(verify instanceof VerifyCodeActivity);
        // The captcha exists on the server once the screen has asked for it; its text is read back
        // as the answer typed below.
        LoginJobsTest.until(x -> server.state().lastCaptchaText() != null);
        // the screen has the captcha's answer (its session) and, further on, the send's answer (which clears the code
        // field) before the cashier types on
        assertTrue(AppRunner.settle());
        type(verify, R.id.etShopId, "10086");
        type(verify, R.id.et_phone, "13800138000");
        type(verify, R.id.etSrcCode, server.state().lastCaptchaText());
        click(verify, R.id.tvGetCode);
        // The SMS code is read from the server's record for that phone.
        LoginJobsTest.until(x -> server.state().lastSmsCode("13800138000") != null);
        assertTrue(AppRunner.settle());
        type(verify, R.id.etInputCode, server.state().lastSmsCode("13800138000"));
        click(decor(verify), R.id.btnLogin);
        Activity reset = LoginJobsTest.next(verify);
        assertTrue(String.valueOf(reset), reset instanceof ResetPwdActivity);
        type(reset, R.id.etNewPwd, "654321");
        type(reset, R.id.etNewPwdAgain, "654321");
        click(decor(reset), R.id.btnLogin);
        assertTrue(LoginJobsTest.next(reset) instanceof LoginActivity);
        // The reset is checked on the server: 10086001's password is now the one typed twice.
        assertEquals("654321", server.state().password("10086001"));
    }

    @Test
    public void environmentSwitchStoresTheChosenEnvironment() {
        Activity login = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        // Ten taps on the user icon open the environment screen.
        for (int i = 0; i < 10; i++) {
            login.findViewById(R.id.viewUserIcon).performClick();
        }
        Activity env = LoginJobsTest.next(login);
        assertTrue(String.valueOf(env), env instanceof EnvironmentActivity);
        // Choosing the test environment asks for confirmation in a dialog.
        click(env, R.id.rbAppEnvTst);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirming switches and restarts the process one second later (the clock is not advanced here).
        click(dialog.getWindow().getDecorView(), R.id.tvConfirm);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, AppEnvironment.INSTANCE.getEnv());
        // Set back to 1 so later tests run in that environment.
        AppEnvironment.INSTANCE.setEnv(1);
    }

    @Test
    public void homeGridTileOpensItsScreen() {
        Activity main = home("10086000", "888888");
        // Seeing the shop name confirms that the home data has loaded.
        assertTrue(AppRunner.texts(decor(main)).contains("禾田小馆(中关村店)"));
        assertTrue(clickText(main, "沽清"));
        Activity next = LoginJobsTest.next(main);
        assertTrue(String.valueOf(next), next instanceof SellOutActivity);
    }

    @Test
    public void logoutFromThePersonalPanelReturnsToSplash() {
        Activity main = home("10086001", "123456");
        // Waits until the home screen has loaded the shift state into its view model.
        LoginJobsTest.until(x -> App.appViewModelInstance.isTurnStarted().getValue() != null);
        // The panel reads the view model of the process's first start (AppKt's lazy appViewModel), which in a
        // test run can be an earlier test's: it gets the shift state the home screen loaded.
        AppKt.getAppViewModel().isTurnStarted().setValue(App.appViewModelInstance.isTurnStarted().getValue());
        // The panel is a popup window, so its views are reached through the latest popup's content
        // view.
        click(main, R.id.ivUserIcon);
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(panel, R.id.tvLoginOff);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(confirm.getWindow().getDecorView()).contains("确定退出登录？"));
        // Confirming the prompt logs out and restarts at SplashActivity.
        click(confirm.getWindow().getDecorView(), R.id.tvConfirm);
        Activity next = LoginJobsTest.next(main);
        assertTrue(String.valueOf(next), next instanceof SplashActivity);
    }

    /**
     * Logs in, waits for the grid tile to appear, and calls LoginJobsTest.drain, so the caller
     * starts on a loaded home screen.
     */
    public static Activity home(String user, String pwd) {
        Activity main = login(user, pwd);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        LoginJobsTest.until(x -> AppRunner.texts(decor(main)).contains("沽清"));
        LoginJobsTest.drain(main);
        return main;
    }

    @Test
    public void renewalBannerShowsTheNoticeAndClosingMarksItRead() {
        JsonObject warn = new JsonObject();
        warn.addProperty("appType", 1);
        warn.addProperty("warnContent", "门店服务将于3天后到期，请及时续费");
        warn.addProperty("warnPopUrl", "renewal");
        // The notice is seeded on the server before login, so the home screen loads it.
        server.state().addRow("warnPops", warn);
        Activity main = home("10086001", "123456");
        // Robolectric's ViewAnimator shadow does not switch the children's visibility: the banner's texts are read.
        ViewGroup banner = main.findViewById(R.id.tvWarnBanner);
        // The banner holds two text children; their texts are joined so the notice is found in
        // either one.
        assertTrue(LoginJobsTest.until(x -> banner.getChildCount() == 2 && (((TextView) banner.getChildAt(0)).getText() + "|"
                + ((TextView) banner.getChildAt(1)).getText()).contains("门店服务将于3天后到期，请及时续费")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutChargeWarn).getVisibility());
        click(main, R.id.ivCloseBookTip);
        assertEquals(View.GONE, main.findViewById(R.id.layoutChargeWarn).getVisibility());
        // Closing is reported to the server, which then holds no warnPops row.
        assertTrue(LoginJobsTest.until(x -> server.state().rows("warnPops").size() == 0));
    }

    @Test
    public void notificationCentreOpensASystemMessage() {
        Activity main = home("10086001", "123456");
        click(main, R.id.ivNotice);
        View centre = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TabLayout) centre.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(centre).contains("系统升级通知")));
        assertTrue(AppRunner.texts(centre).contains("系统(1)"));
        RecyclerView inbox = centre.findViewById(R.id.rvInboxMsg);
        // Viewing the first message shows its body and marks it read on the server, as isRead 1.
        inbox.getChildAt(0).findViewById(R.id.tvView).performClick();
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(centre).contains("收银系统将于本周日凌晨2:00-4:00进行升级维护，期间请使用离线收银。")));
        assertEquals(1, server.state().rows("notices").get(0).getAsJsonObject().get("isRead").getAsInt());
    }

    @Test
    public void notificationCentreAcceptsATakeawayOrder() {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "WM20261214001");
        order.addProperty("orderSource", 1);
        order.addProperty("status", "new");
        // The order is seeded as new, so accepting it shows up as a status change on the server.
        server.state().addRow("waimaiOrders", order);
        Activity main = home("10086001", "123456");
        // The push of a new takeaway order, as the push handler passes it on.
        AppKt.getAppViewModel().addWmNotificationBean(new WaimaiNotificationBean("美团新订单", "您有一个新的美团外卖订单", "WM20261214001", 1, 1));
        click(main, R.id.ivNotice);
        View centre = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(centre).contains("您有一个新的美团外卖订单")));
        RecyclerView orders = centre.findViewById(R.id.rvNotification);
        // Agreeing accepts the order on the server and removes the notification from the view
        // model's list.
        orders.getChildAt(0).findViewById(R.id.btnAgree).performClick();
        // The server's status changes only after the click returns, so it is polled.
        assertTrue(LoginJobsTest.until(x -> "accepted".equals(server.state().rows("waimaiOrders").get(0).getAsJsonObject().get("status").getAsString())));
        assertTrue(LoginJobsTest.until(x -> AppKt.getAppViewModel().getWaimaiNotificationList().getValue().getData().isEmpty()));
    }

    @Test
    public void personalPanelDataUpdateReloadsTheShopData() {
        Activity main = home("10086001", "123456");
        // Clearing the time first means the label's new value comes from this update.
        AppKt.getAppViewModel().getLastDataUpdateTime().setValue("");
        click(main, R.id.ivUserIcon);
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(panel, R.id.cslDataUpdate);
        // The panel shows the refreshed time once the reload finishes.
        assertTrue(LoginJobsTest.until(x -> ((TextView) panel.findViewById(R.id.tvDataUpdateTime)).getText().toString().startsWith("最近更新：")));
    }

    /** After 切换账号 to a saved account the next start still lists both; 删除记录 brings the count down at once. */
    @Test
    public void savedAccountsOutliveASwitchAndTheirCountFollowsADelete() {
        assertTrue(login("10086001", "123456") instanceof MainActivity);
        LoginJobsTest.drain(home("10086000", "888888"));
        Activity logged = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        click(logged, R.id.tvSwitchAccount);
        LoginJobsTest.until(x -> AppRunner.texts(decor(logged)).contains("员工账号2个"));
        // Tapping 10086001's row outside deletion switches to that account.
        assertTrue(clickText(logged, "王小明"));
        LoginJobsTest.drain(LoginJobsTest.next(logged));

        // A fresh start after the switch opens LoggedInActivity again.
        Activity again = LoginJobsTest.next(AppRunner.launch(SplashActivity.class));
        assertTrue(String.valueOf(again), again instanceof LoggedInActivity);
        click(again, R.id.tvSwitchAccount);
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(decor(again)).contains("员工账号2个")));
        click(again, R.id.tv_delete);
        // Deleting 10086000's row leaves one saved account.
        assertTrue(clickText(again, "李店长"));
        assertTrue(LoginJobsTest.until(x -> AppRunner.texts(decor(again)).contains("员工账号1个")));
    }
}
