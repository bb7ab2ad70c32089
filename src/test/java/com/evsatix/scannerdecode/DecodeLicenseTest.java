/*
 * Checks that the camera decoder refuses to work without a valid licence. One test passes a blank
 * frame through Decode and expects no result. The other offers a key and a licence text and
 * expects both to be refused through the callback. Both tests use the shared decoder named
 * "nocamera", which the teardown closes after each test.
 */
package com.evsatix.scannerdecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.quasavex.decoder.CortexDecoderLibrary;
import com.quasavex.licensing.LicenseCallback;
import com.quasavex.licensing.LicenseStatusCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The camera decoder's licence check stays shut without a licence: nothing activates, nothing decodes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecodeLicenseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDecoder() {
        CortexDecoderLibrary.sharedObject(context, "nocamera").closeSharedObject();
    }

    @Test
    public void withoutLicenceFileNoFrameIsDecoded() {
        Decode decode = new Decode(context);
        List<String> results = new ArrayList<>();
        // Every decoded value would be added to results, so an empty list after the frame means
        // nothing was decoded.
        decode.getdecodedata((value, type) -> results.add(value));

        Bitmap frame = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        decode.decodeImage(frame);

        CortexDecoderLibrary decoder = CortexDecoderLibrary.sharedObject(context, "nocamera");
        assertFalse(decoder.isLicenseActivated());
        assertTrue(results.isEmpty());
    }

    @Test
    public void keyAndLicenceFileAreRefused() {
        CortexDecoderLibrary decoder = CortexDecoderLibrary.sharedObject(context, "nocamera");
        List<LicenseStatusCode> outcomes = new ArrayList<>();
        decoder.setLicenseCallback(new LicenseCallback() {
            @Override public void onActivationResult(LicenseStatusCode code) { outcomes.add(code); }
            @Override public void onDeviceIDResult(int resultCode, String deviceId) { }
        });

        // Both attempts report to the callback in call order, so two entries are expected, each of
        // them invalid.
        decoder.activateLicense("ANY-KEY-0000");
        assertEquals(LicenseStatusCode.LicenseStatus_LicenseInvalid, decoder.loadLicenseFile("<license>forged</license>"));

        assertEquals(2, outcomes.size());
        assertEquals(LicenseStatusCode.LicenseStatus_LicenseInvalid, outcomes.get(0));
        assertEquals(LicenseStatusCode.LicenseStatus_LicenseInvalid, outcomes.get(1));
        assertFalse(decoder.isLicenseActivated());
        // A refused licence leaves the decoder neither activated nor expired.
        assertFalse(decoder.isLicenseExpired());
    }
}
