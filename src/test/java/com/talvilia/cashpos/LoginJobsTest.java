/*
 * Drives the splash and login screens against StubServer, with each test starting from a reset
 * server state and a device that has nothing saved and is online. The helpers move the main
 * looper's clock in 50 ms steps until a condition holds, so the app's delays, animations and
 * server answers can land. next waits for a started screen, click waits out the app's repeat-click
 * window, and toastSoon and dialogSoon wait for a message to appear. Each test types into the
 * login fields, clicks, and then checks the screen reached, the Repository's saved login, a toast
 * or a dialog. answered() runs after every test so that no late answer reaches the next one.
 */
package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.ixdevo.fushi.base.Ktx;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.repository.cache.SysCache;
import com.talvilia.cashpos.repository.cache.UserCache;
import com.talvilia.cashpos.ui.MainActivity;
import com.talvilia.cashpos.ui.activity.SplashActivity;
import com.talvilia.cashpos.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Predicate;

import razerdp.basepopup.BasePopupWindow;
import stubs.server.StubServer;

/** Splash version check and the login screen's ways in, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Typed into the SMS tab, and also used as the key for reading back the last code the server
     * sent.
     */
    private static final String PHONE = "13800138000";
    /**
     * Set in setUp from AppRunner.server(); its state is reset there, so versions and codes set by
     * one test do not carry into the next.
     */
    private StubServer server;

    /**
     * The order matters: the state is reset before online() clears the caches and turns the
     * network on, so the first request any test makes sees a clean server.
     */
    @Before
    public void setUp() {
        server = AppRunner.server();
        server.state().reset();
        online();
    }

    /**
     * A test ends once the app has its answers: the splash asks for the version twice, and an answer coming after the
     * test would open its update dialog in the next one (where a forced update's 退出程序 ends the JVM).
     */
    @After
    public void answered() {
        // If settle reports false, the assertion fails this test, which is the one that left work
        // pending, rather than a later one.
        AppRunner.leaveFollowed();
        assertTrue(AppRunner.settle());
    }

    /** A fresh device that is online: nothing saved, the active network reaches the internet. */
    public static void online() {
        // The app's start-up providers, which Robolectric leaves to the test: the framework's and androidx.startup's (printer module).
        Robolectric.setupContentProvider(Ktx.class, "com.talvilia.cashpos.ktx");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talvilia.cashpos.androidx-startup");
        // Both caches are cleared so that no saved account, password or session from an earlier
        // test's login is found.
        SysCache.deepClear();
        UserCache.clearCache();
        network(true);
    }

    /** Whether the active network reaches the internet, as the app checks on its own. */
    static void network(boolean on) {
        // The capabilities go on whichever network getActiveNetwork reports. "Off" is a network
        // whose capabilities lack NET_CAPABILITY_INTERNET, not a missing network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The static instance is set as well as the lazy one below, so both references the app may
        // hold agree with the shadowed capabilities.
        App.appViewModelInstance.setNetWorkAvailable(on);
        // The app reads the view model of its first start (a process-wide lazy); tests start the app again each time.
        AppKt.getAppViewModel().setNetWorkAvailable(on);
    }

    /** Drops the screens started so far (the home screen opens the order screen on its own). */
    public static void drain(Activity any) {
        // Each getNextStartedActivity call removes one queued intent, so the loop stops only when
        // the queue is empty. A later next() then follows only a screen started after this call.
        while (shadowOf(any).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Follows the next screen while the main looper's clock moves on (the app's delays and animations). */
    public static Activity next(Activity from) {
        // peek leaves the intent queued, so AppRunner.follow still finds it once the wait ends.
        // Waiting first lets delayed starts, such as the splash's, happen.
        until(x -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRunner.follow(from);
    }

    /** Runs the app, its clock moving on (layout, delays, animations), until the condition holds. */
    public static boolean until(Predicate<Void> done) {
        // Every poll first idles the main looper for 50 ms and then tests the condition, which is
        // always given null. The boolean that comes back is runUntil's, and callers assert on it.
        return AppRunner.runUntil(x -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.test(null);
        });
    }

    /**
     * Every login test enters through the splash, so the version check has run first. When a
     * different screen is reached, the assertion message names it.
     */
    private Activity loginScreen() {
        Activity next = next(AppRunner.launch(SplashActivity.class));
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        return next;
    }

    /**
     * setText still runs the field's text watchers, which is how the login button's enabled state
     * follows what is typed in the account test.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks as a person would: the app drops a second click within 500 ms anywhere (clickNoRepeat). */
    public static void click(View root, int id) {
        // The wait is 10 ms over the 500 ms window. For example, a click issued at t = 1000 ms
        // waits until the clock reads more than 1510 ms, while the looper keeps running so earlier
        // work can finish.
        View v = root.findViewById(id);
        until(x -> v.isEnabled());
        long at = System.currentTimeMillis() + 510;
        until(x -> System.currentTimeMillis() > at);
        v.performClick();
    }

    private static String toastSoon(String expected) {
        // The latest toast's text is returned even when the wait ran out, so the caller's
        // assertEquals shows the text that actually appeared.
        until(x -> expected.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The showing dialog that holds the text, once it shows: the splash asks for the version twice, each time under the
     * app's shared loading dialog, so the latest dialog may be that one (shown again, then gone).
     */
    private static Dialog dialogSoon(String text) {
        // The result starts as the latest dialog, so if no dialog matches in time the caller still
        // gets a dialog, and its text assertion reports the miss.
        Dialog[] found = {ShadowDialog.getLatestDialog()};
        until(x -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only dialogs that are still showing count, because the shown list also keeps
                // dialogs that have since been dismissed.
                if (d.isShowing() && AppRunner.texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The remember checkbox is set before the click, so the saved-password state the test expects
     * is the one the login reads. The screen opened afterwards is returned.
     */
    private Activity loginWithPassword(Activity login, String user, String pwd, boolean remember) {
        type(login, R.id.etUserName, user);
        type(login, R.id.etPassword, pwd);
        ((CheckBox) login.findViewById(R.id.cbRememberPwd)).setChecked(remember);
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        return next(login);
    }

    @Test
    public void optionalUpdateLaterGoesOnToLogin() {
        // The first argument is 0 here and 999999999 in the forced test; that difference alone
        // decides which dialog the splash shows.
        server.state().setVersion(0, 999999999, "9.0.0", "新功能");
        Activity splash = AppRunner.launch(SplashActivity.class);
        Dialog dialog = dialogSoon("安装新版本（9.0.0）");
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).contains("安装新版本（9.0.0）"));
        // Cancelling the optional update lets the splash go on, which the next line checks by
        // following it to the login screen.
        click(dialog.getWindow().getDecorView(), R.id.tvCancel);
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void forcedUpdateOffersOnlyDownloadOrExit() {
        server.state().setVersion(999999999, 999999999, "9.0.0", "必须更新");
        Activity splash = AppRunner.launch(SplashActivity.class);
        Dialog dialog = dialogSoon("立即下载");
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("退出程序", "立即下载")));
        // While the forced dialog shows, the splash starts no screen, so nothing is queued and
        // getNextStartedActivity returns null.
        assertNull(org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void accountLoginRemembersPasswordAndOpensTheHomeScreen() {
        Activity login = loginScreen();
        // 登录 is off on the fresh screen and comes on once both the account and the password are typed
        View button = login.findViewById(R.id.btnLogin);
        assertFalse(button.isEnabled());
        type(login, R.id.etUserName, "10086001");
        assertFalse(button.isEnabled());
        type(login, R.id.etPassword, "123456");
        assertTrue(button.isEnabled());
        // The same values are typed again by loginWithPassword, this time with remember checked,
        // before it clicks.
        Activity main = loginWithPassword(login, "10086001", "123456", true);
        Repository repo = Repository.getInstance();
        // A non-empty session id shows that the login went through the server rather than the
        // offline path.
        assertFalse(repo.getSessionId().isEmpty());
        assertEquals("10086001", repo.getLoginInfo().getUserAccount());
        assertTrue(repo.isRememberPwd());
        assertEquals("123456", repo.getLoginPwd());
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        Activity login = loginScreen();
        type(login, R.id.etUserName, "10086001");
        type(login, R.id.etPassword, "000000");
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        assertEquals("账号或密码错误", toastSoon("账号或密码错误"));
    }

    @Test
    public void offlineLoginIsRefusedAfterSevenDays() {
        Activity login = loginScreen();
        // An account and password are saved first, so the offline path has something to check;
        // only the age of the offline login should refuse it.
        Repository.getInstance().saveLoginUser("10086001", "123456");
        // The offline login time is set 8 days back, which is 8 × 24 × 3600 × 1000 = 691,200,000
        // ms, one day past the 7-day limit named in the toast.
        Repository.getInstance().setOffsiteLoginTime(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        // The network is turned off inside try, and finally turns it back on even when the
        // assertion fails, so the after-test settle runs online.
        network(false);
        try {
            type(login, R.id.etUserName, "10086001");
            type(login, R.id.etPassword, "123456");
            click(login.getWindow().getDecorView(), R.id.btnLogin);
            assertEquals("离线登录超过7天,请联网登录", toastSoon("离线登录超过7天,请联网登录"));
        } finally {
            network(true);
        }
    }

    @Test
    public void offlineLoginWithinSevenDaysOpensTheHomeScreen() {
        // An online login with remember checked runs first, so that the account and password exist
        // for the offline check. The login screen is then launched directly.
        assertTrue(loginWithPassword(loginScreen(), "10086001", "123456", true) instanceof MainActivity);
        Activity login = AppRunner.launch(LoginActivity.class);
        // Two days is 172,800,000 ms, inside the limit.
        Repository.getInstance().setOffsiteLoginTime(System.currentTimeMillis() - 2L * 24 * 3600 * 1000);
        network(false);
        try {
            type(login, R.id.etUserName, "10086001");
            type(login, R.id.etPassword, "123456");
            // Removes the screens left queued by the first login, so next(login) follows the one
            // this offline login starts.
            drain(login);
            click(login.getWindow().getDecorView(), R.id.btnLogin);
            assertTrue(next(login) instanceof MainActivity);
        } finally {
            network(true);
        }
    }

    /**
     * Switches to the SMS tab, types PHONE and asks for a code. It then waits until the server has
     * recorded a code for that number, so callers can read it from the server state.
     */
    private Activity smsTab() {
        Activity login = loginScreen();
        click(login.getWindow().getDecorView(), R.id.tvSmsCodeOpt);
        type(login, R.id.et_phone, PHONE);
        click(login.getWindow().getDecorView(), R.id.tvGetCode);
        until(x -> server.state().lastSmsCode(PHONE) != null);
        return login;
    }

    @Test
    public void smsLoginPicksTheStoreAndLogsIn() throws Exception {
        Activity login = smsTab();
        type(login, R.id.etVerifyCode, server.state().lastSmsCode(PHONE));
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        // The store picker is reached through the activity's mStoreChoosePopup field. The wait
        // polls until the field is set and showing, and an IllegalAccessException just counts as
        // not yet.
        Field f = LoginActivity.class.getDeclaredField("mStoreChoosePopup");
        f.setAccessible(true);
        until(x -> {
            try {
                return f.get(login) != null && ((BasePopupWindow) f.get(login)).isShowing();
            } catch (IllegalAccessException e) {
                return false;
            }
        });
        // The field is read again after the wait, because it was null until the server's answer
        // created the popup.
        BasePopupWindow picker = (BasePopupWindow) f.get(login);
        assertTrue(AppRunner.texts(picker.getContentView()).toString(),
                AppRunner.texts(picker.getContentView()).contains("禾田小馆(中关村店)"));
        click(picker.getContentView(), R.id.tvLoginStore);
        Activity main = next(login);
        assertEquals(1, Repository.getInstance().getLoginInfo().getLoginType());
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    @Test
    public void wrongSmsCodeShowsTheServerMessage() {
        Activity login = smsTab();
        // The wrong code always differs from the sent one: if the server sent "000000", "111111"
        // is typed, otherwise "000000".
        String wrong = "000000".equals(server.state().lastSmsCode(PHONE)) ? "111111" : "000000";
        type(login, R.id.etVerifyCode, wrong);
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        assertEquals("验证码错误", toastSoon("验证码错误"));
    }
}
