/*
 * Starts AppRunner's server, launches the splash screen under Robolectric, follows the first
 * screen it starts and asserts that this screen is the login activity.
 */
package com.talvilia.cashpos;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talvilia.cashpos.ui.activity.SplashActivity;
import com.talvilia.cashpos.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void splashChecksTheVersionAndOpensTheLoginScreen() {
        AppRunner.server();
        Activity splash = AppRunner.launch(SplashActivity.class);
        Activity next = AppRunner.follow(splash);
        // The failure message is the reached activity itself, so a wrong screen is named in the
        // report.
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }
}
