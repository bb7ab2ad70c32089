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

import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.app.util.AppEnvironment;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Saved accounts, password reset, environment switch and the home grid, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndHomeJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        server.state().reset();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        View v = root.findViewById(id);
        AppRunner.runUntil(x -> v.isEnabled());
        v.performClick();
    }

    /** Clicks the clickable view that holds the given text (a grid tile, a list row). */
    private static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    private Activity login(String user, String pwd) {
        Activity login = AppRunner.follow(AppRunner.launch(SplashActivity.class));
        if (!(login instanceof LoginActivity)) {
            login = AppRunner.launch(LoginActivity.class);
        }
        type(login, R.id.etUserName, user);
        type(login, R.id.etPassword, pwd);
        click(decor(login), R.id.btnLogin);
        return AppRunner.follow(login);
    }

    @Test
    public void savedAccountsSwitchAndDelete() {
        assertTrue(login("10086001", "123456") instanceof MainActivity);
        assertTrue(login("10086000", "888888") instanceof MainActivity);
        Activity logged = AppRunner.follow(AppRunner.launch(SplashActivity.class));
        assertTrue(String.valueOf(logged), logged instanceof LoggedInActivity);
        assertTrue(AppRunner.texts(decor(logged)).contains("李店长") || AppRunner.texts(decor(logged)).contains("13900139000"));

        logged.findViewById(R.id.tvSwitchAccount).performClick();
        AppRunner.runUntil(x -> AppRunner.texts(decor(logged)).contains("员工账号2个"));
        logged.findViewById(R.id.tv_delete).performClick();
        assertTrue(clickText(decor(logged), "李店长"));
        AppRunner.runUntil(x -> LoginAccountManager.getInstance().getAccounts().size() == 1);
        assertEquals(1, LoginAccountManager.getInstance().getAccounts().size());

        logged.findViewById(R.id.tv_delete).performClick();
        assertTrue(clickText(decor(logged), "王小明"));
        assertTrue(AppRunner.follow(logged) instanceof MainActivity);
        assertEquals("10086001", Repository.getInstance().getLoginInfo().getUserAccount());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        Activity login = AppRunner.follow(AppRunner.launch(SplashActivity.class));
        login.findViewById(R.id.tvForgetPwd).performClick();
        Activity verify = AppRunner.follow(login);
        assertTrue(verify instanceof VerifyCodeActivity);
        AppRunner.runUntil(x -> server.state().lastCaptchaText() != null);
        type(verify, R.id.etShopId, "10086");
        type(verify, R.id.et_phone, "13800138000");
        type(verify, R.id.etSrcCode, server.state().lastCaptchaText());
        verify.findViewById(R.id.tvGetCode).performClick();
        AppRunner.runUntil(x -> server.state().lastSmsCode("13800138000") != null);
        type(verify, R.id.etInputCode, server.state().lastSmsCode("13800138000"));
        click(decor(verify), R.id.btnLogin);
        Activity reset = AppRunner.follow(verify);
        assertTrue(String.valueOf(reset), reset instanceof ResetPwdActivity);
        type(reset, R.id.etNewPwd, "654321");
        type(reset, R.id.etNewPwdAgain, "654321");
        click(decor(reset), R.id.btnLogin);
        assertTrue(AppRunner.follow(reset) instanceof LoginActivity);
        assertEquals("654321", server.state().password("10086001"));
    }

    @Test
    public void environmentSwitchStoresTheChosenEnvironment() {
        Activity login = AppRunner.follow(AppRunner.launch(SplashActivity.class));
        for (int i = 0; i < 10; i++) {
            login.findViewById(R.id.viewUserIcon).performClick();
        }
        Activity env = AppRunner.follow(login);
        assertTrue(String.valueOf(env), env instanceof EnvironmentActivity);
        env.findViewById(R.id.rbAppEnvTst).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirming switches and restarts the process one second later (the clock is not advanced here).
        dialog.findViewById(R.id.tvConfirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, AppEnvironment.INSTANCE.getEnv());
        AppEnvironment.INSTANCE.setEnv(1);
    }

    @Test
    public void homeGridTileOpensItsScreen() {
        Activity main = login("10086000", "888888");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppRunner.runUntil(x -> AppRunner.texts(decor(main)).contains("沽清"));
        assertTrue(AppRunner.texts(decor(main)).contains("禾田小馆(中关村店)"));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the screen opened on its own (the order screen of fast-food mode)
        }
        assertTrue(clickText(decor(main), "沽清"));
        Activity next = AppRunner.follow(main);
        assertTrue(String.valueOf(next), next instanceof SellOutActivity);
    }

    @Test
    public void logoutFromThePersonalPanelReturnsToSplash() {
        Activity main = login("10086001", "123456");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppRunner.runUntil(x -> AppRunner.texts(decor(main)).contains("沽清"));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the screen opened on its own
        }
        AppRunner.runUntil(x -> App.appViewModelInstance.isTurnStarted().getValue() != null);
        main.findViewById(R.id.ivUserIcon).performClick();
        View panel = ShadowApplication.getInstance().getLatestPopupWindow().getContentView();
        panel.findViewById(R.id.tvLoginOff).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(confirm.getWindow().getDecorView()).contains("确定退出登录？"));
        confirm.findViewById(R.id.tvConfirm).performClick();
        Activity next = AppRunner.follow(main);
        assertTrue(String.valueOf(next), next instanceof SplashActivity);
    }
}
