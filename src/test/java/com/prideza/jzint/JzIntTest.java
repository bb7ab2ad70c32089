/*
 * Checks that when JzInt.create fails to encode, it returns no bitmap and resets the symbol's
 * width, preset here to 210, to 0.
 */
package com.prideza.jzint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The barcode encoder's stand-in (libzbcode) encodes nothing: JzInt answers no bitmap and keeps the symbol's sizes zeroed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JzIntTest {

    @Test
    public void failedEncodingGivesNoBitmap() {
        JzintSymbol symbol = new JzintSymbol();
        symbol.symbology = 58;
        symbol.width = 210;
        assertNull(JzInt.create(symbol, "T-0001", Typeface.DEFAULT, true, true, 0, 1));
        assertEquals(0, symbol.width);
    }
}
