package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.MainActivity;
import com.talvilia.cashpos.ui.activity.SplashActivity;
import com.talvilia.cashpos.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import razerdp.basepopup.BasePopupWindow;
import stubs.server.StubServer;

/** Splash version check and the login screen's ways in, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        server.state().reset();
    }

    private Activity loginScreen() {
        Activity next = AppRunner.follow(AppRunner.launch(SplashActivity.class));
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        return next;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        View v = root.findViewById(id);
        AppRunner.runUntil(x -> v.isEnabled());
        v.performClick();
    }

    private static String toastSoon(String expected) {
        AppRunner.runUntil(x -> expected.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    private static Dialog dialogSoon() {
        AppRunner.runUntil(x -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private Activity loginWithPassword(Activity login, String user, String pwd, boolean remember) {
        type(login, R.id.etUserName, user);
        type(login, R.id.etPassword, pwd);
        ((CheckBox) login.findViewById(R.id.cbRememberPwd)).setChecked(remember);
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        return AppRunner.follow(login);
    }

    @Test
    public void optionalUpdateLaterGoesOnToLogin() {
        server.state().setVersion(0, 999999999, "9.0.0", "新功能");
        Activity splash = AppRunner.launch(SplashActivity.class);
        Dialog dialog = dialogSoon();
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).contains("安装新版本（9.0.0）"));
        click(dialog.getWindow().getDecorView(), R.id.tvCancel);
        assertTrue(AppRunner.follow(splash) instanceof LoginActivity);
    }

    @Test
    public void forcedUpdateOffersOnlyDownloadOrExit() {
        server.state().setVersion(999999999, 999999999, "9.0.0", "必须更新");
        Activity splash = AppRunner.launch(SplashActivity.class);
        Dialog dialog = dialogSoon();
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("退出程序", "立即下载")));
        assertNull(org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void accountLoginRemembersPasswordAndOpensTheHomeScreen() {
        Activity main = loginWithPassword(loginScreen(), "10086001", "123456", true);
        Repository repo = Repository.getInstance();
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
        Repository.getInstance().saveLoginUser("10086001", "123456");
        Repository.getInstance().setOffsiteLoginTime(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        App.appViewModelInstance.setNetWorkAvailable(false);
        try {
            type(login, R.id.etUserName, "10086001");
            type(login, R.id.etPassword, "123456");
            click(login.getWindow().getDecorView(), R.id.btnLogin);
            assertEquals("离线登录超过7天,请联网登录", toastSoon("离线登录超过7天,请联网登录"));
        } finally {
            App.appViewModelInstance.setNetWorkAvailable(true);
        }
    }

    @Test
    public void offlineLoginWithinSevenDaysOpensTheHomeScreen() {
        assertTrue(loginWithPassword(loginScreen(), "10086001", "123456", true) instanceof MainActivity);
        Activity login = AppRunner.launch(LoginActivity.class);
        Repository.getInstance().setOffsiteLoginTime(System.currentTimeMillis() - 2L * 24 * 3600 * 1000);
        App.appViewModelInstance.setNetWorkAvailable(false);
        try {
            type(login, R.id.etUserName, "10086001");
            type(login, R.id.etPassword, "123456");
            click(login.getWindow().getDecorView(), R.id.btnLogin);
            assertTrue(AppRunner.follow(login) instanceof MainActivity);
        } finally {
            App.appViewModelInstance.setNetWorkAvailable(true);
        }
    }

    private Activity smsTab() {
        Activity login = loginScreen();
        login.findViewById(R.id.tvSmsCodeOpt).performClick();
        type(login, R.id.et_phone, PHONE);
        click(login.getWindow().getDecorView(), R.id.tvGetCode);
        AppRunner.runUntil(x -> server.state().lastSmsCode(PHONE) != null);
        return login;
    }

    @Test
    public void smsLoginPicksTheStoreAndLogsIn() throws Exception {
        Activity login = smsTab();
        type(login, R.id.etVerifyCode, server.state().lastSmsCode(PHONE));
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        Field f = LoginActivity.class.getDeclaredField("mStoreChoosePopup");
        f.setAccessible(true);
        AppRunner.runUntil(x -> {
            try {
                return f.get(login) != null && ((BasePopupWindow) f.get(login)).isShowing();
            } catch (IllegalAccessException e) {
                return false;
            }
        });
        BasePopupWindow picker = (BasePopupWindow) f.get(login);
        assertTrue(AppRunner.texts(picker.getContentView()).toString(),
                AppRunner.texts(picker.getContentView()).contains("禾田小馆(中关村店)"));
        click(picker.getContentView(), R.id.tvLoginStore);
        Activity main = AppRunner.follow(login);
        assertEquals(1, Repository.getInstance().getLoginInfo().getLoginType());
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    @Test
    public void wrongSmsCodeShowsTheServerMessage() {
        Activity login = smsTab();
        String wrong = "000000".equals(server.state().lastSmsCode(PHONE)) ? "111111" : "000000";
        type(login, R.id.etVerifyCode, wrong);
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        assertEquals("验证码错误", toastSoon("验证码错误"));
    }
}
