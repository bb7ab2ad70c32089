/*
 * Launches the app at its splash screen and keeps following each newly started activity until none
 * comes, printing each screen's class. It then prints the last screen's texts and the path of its
 * picture. The picture's path can be overridden by the start.png system property.
 */
package com.talvilia.cashpos;

import android.app.Activity;

import com.talvilia.cashpos.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (not part of the test suite): runs the app from its launcher against the
 * stand-in server, follows the screens it opens, prints what the last one shows and writes its picture
 * to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + AppRunner.server().baseUrl());
        Activity screen = AppRunner.launch(SplashActivity.class);
        // AppRunner.follow gives null when nothing further starts, which ends the loop with screen
        // on the last one.
        for (Activity next = screen; next != null; next = AppRunner.follow(screen)) {
            screen = next;
            System.out.println("screen: " + screen.getClass().getName());
        }
        System.out.println("texts: " + AppRunner.texts(screen.getWindow().getDecorView()));
        File png = AppRunner.screenshot(screen, new File(System.getProperty("start.png", "target/start-screen.png")));
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
