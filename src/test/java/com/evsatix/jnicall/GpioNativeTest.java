/*
 * Checks that GpioNative, both when reading and when writing a pin by name, answers -1 for a pin
 * the current board does not have.
 */
package com.evsatix.jnicall;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** GPIO by name through the GPIO library's stand-in (libGpioHelper): a board of no known project has no such pin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpioNativeTest {

    @Test
    public void unknownBoardHasNoPin() {
        assertEquals(-1, GpioNative.getGpioValue("ZEDIO1"));
        assertEquals(-1, GpioNative.setGpioValue("ZEDIO1", 1));
    }
}
