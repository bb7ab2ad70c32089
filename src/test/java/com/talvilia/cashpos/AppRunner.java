/*
 * Runs the app under Robolectric for end-to-end tests. server() points every Config URL at the
 * shared StubServer and every printer library's search address at 127.0.0.1. host() then rebuilds
 * what a new device process would have: the start-up providers, a fresh androidx.startup registry,
 * an internet-capable active network, the lazily held view models and zeroed click guards. launch
 * and follow start activities through full setup, and follow records its controllers so
 * leaveFollowed can pause them between tests. runUntil and settle pump the main looper against a
 * 60 s deadline, while texts, inWindow and screenshot read a screen, with inWindow relying on the
 * layout screenshot performs.
 */
package com.talvilia.cashpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.ixdevo.fushi.base.Ktx;
import com.ixdevo.fushi.network.BaseNetworkApi;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.app.network.Config;
import com.talvilia.cashpos.app.network.NetworkApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server: points the app's server URLs at the
 * stand-in after the app's own environment setup, starts activities as the app starts them, and reads
 * what a screen shows.
 */
public final class AppRunner {

    /**
     * Holds no instances; every member is static.
     */
    private AppRunner() {
    }

    /** The stand-in server, started once per test JVM; every server URL of Config points at it. */
    public static StubServer server() {
        StubServer server = StubServer.shared();
        // The base URL is read once and written to every Config setter, so a request to any of the
        // app's back ends reaches the same server.
        String url = server.baseUrl();
        Config.INSTANCE.setURL_LEPOS_BASE(url);
        Config.INSTANCE.setURL_OPEN_LEPOS(url);
        Config.INSTANCE.setURL_CGI_BASE(url);
        Config.INSTANCE.setURL_SASS_BASE(url);
        Config.INSTANCE.setURL_PAY_BASE(url);
        Config.INSTANCE.setURL_PUSH_BASE(url);
        Config.INSTANCE.setURL_LEJIE_BASE(url);
        Config.INSTANCE.setURL_DATA_REPORT(url);
        Config.INSTANCE.setURL_H5_BASE(url);
        Config.INSTANCE.setURL_ZZG_MERCHANT_SERVER(url);
        Config.INSTANCE.setURL_FS_SAAS_BASE(url);
        // and the printers' network searches at this machine, where the stand-in printer answers them (SPRT, MHT)
        com.printer.sdk.easyconfig.EasyConfig.broadcastAddress = "127.0.0.1";
        com.galmedex.easyconfig.MEasyConfig.broadcastAddress = "127.0.0.1";
        com.talvilia.cashpos.printer.vendor.haoshun.utils.Conts.BROADCAST_IP = "127.0.0.1";
        com.talvilia.cashpos.printer.vendor.zq.utils.Conts.BROADCAST_IP = "127.0.0.1"; // zq and xy
        com.prideza.sdk2.PrinterFinder.broadcastAddress = "127.0.0.1"; // gb
        com.fenneto.NETEnum.broadcastAddress = "127.0.0.1"; // xby
        print.UDPConnection.broadcastAddress = "127.0.0.1"; // hy
        com.zj.udpsdk.UDPSocket.broadcastAddress = "127.0.0.1";
        com.rt.printerlibrary.ipscan.IpScanner.scanAddress = "127.0.0.1"; // rd
        // host() comes last, so the providers it starts run with the URLs and addresses above
        // already in place.
        host();
        return server;
    }

    /**
     * What the device does before and around the app and Robolectric leaves to the test: it creates the manifest's
     * start-up provider of the framework (Ktx), and its active network reaches the internet.
     */
    private static void host() {
        // setupContentProvider creates the provider under this authority and calls its onCreate,
        // which a Robolectric test otherwise leaves out.
        Robolectric.setupContentProvider(Ktx.class, "com.talvilia.cashpos.ktx");
        // and androidx.startup's, whose PrinterInitializer hands the printer module this App (PrinterConfig); its
        // AppInitializer keeps what it ran in a static of this JVM, so it starts anew as in a new process
        try {
            // Clearing sInstance makes AppInitializer build a new registry on its next use, so the
            // provider below runs every initializer again instead of finding them done by an
            // earlier test in this JVM.
            Field started = AppInitializer.class.getDeclaredField("sInstance");
            started.setAccessible(true);
            started.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field stops the test here rather than letting it run with start-up state
            // left from an earlier test.
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talvilia.cashpos.androidx-startup");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // newInstance gives an empty capability set; adding NET_CAPABILITY_INTERNET and attaching
        // it to the active network makes the connectivity manager report that network as reaching
        // the internet.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // The view model is asked to re-read the network state, and setup waits until it reports
        // true; if that takes over 60 s the false result is ignored and setup goes on.
        App.getAppViewModelInstance().refreshNetworkAvailable();
        runUntil(v -> App.getAppViewModelInstance().getNetWorkAvailable());
        // A device starts a new process with a new App; here the JVM stays, so the app's lazily kept view models
        // (app/AppKt.kt) are pointed at this App's.
        keep("appViewModel$delegate", App.getAppViewModelInstance());
        keep("globalEventViewModel$delegate", App.getGlobalEventViewModelInstance());
        // and the last clicks (clickNoRepeat, permissionClick) are of no earlier run: the clock starts anew with each test
        try {
            // Zeroing the static means a click early in a test is not measured against a click
            // made in an earlier test.
            Field click = Class.forName("com.ixdevo.fushi.ext.view.ViewExtKt").getDeclaredField("lastClickTime");
            click.setAccessible(true);
            click.setLong(null, 0L);
            // and the home tiles' own guard (permissionClick)
            Field tile = Class.forName("com.talvilia.cashpos.data.model.bean.PermissionKt").getDeclaredField("permissionlastClickTime");
            tile.setAccessible(true);
            tile.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes value into the kotlin Lazy held in a static of AppKt. It reads the delegate object
     * from the named field and sets its _value field, so later reads of the lazy property see
     * value. The delegate's class must declare _value; otherwise the IllegalStateException below
     * is thrown.
     */
    private static void keep(String lazyField, Object value) {
        try {
            Field field = Class.forName("com.talvilia.cashpos.app.AppKt").getDeclaredField(lazyField);
            field.setAccessible(true);
            Object lazy = field.get(null);
            Field kept = lazy.getClass().getDeclaredField("_value");
            kept.setAccessible(true);
            kept.set(lazy, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // returned activity is resumed. Its controller is not kept, so leaveFollowed does not
        // pause it, unlike screens started through follow.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    /** Lets the main looper and the app's background work run until the condition holds (at most 60 s: a loaded CI machine). */
    public static boolean runUntil(Predicate<Void> done) {
        // The deadline is wall-clock time, not the looper's clock. Each pass runs what is due on
        // the main looper and then tests the condition (passed null), so a condition already true
        // returns after one pass. The result is false on timeout or interruption.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.test(null)) {
                return true;
            }
            try {
                // The 20 ms pause gives background threads, such as OkHttp's, time to finish and
                // post to the looper before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so callers can still see it, and the wait gives
                // up with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Lets the app finish what it has started, as a cashier waits for a screen to load: runs the main looper until
     * no request of the app is in flight or queued and nothing is left to run on the looper (at most 60 s).
     */
    public static boolean settle() {
        // requests first: a finished request posts its answer to the looper before its client counts it done
        return runUntil(v -> requests() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The requests in flight or queued on the app's one OkHttp client (NetworkApi's, once built). */
    private static int requests() {
        try {
            // okHttpClient$delegate is the backing Lazy of a Kotlin lazy property declared in
            // BaseNetworkApi, read here from the NetworkApi singleton.
            Field field = BaseNetworkApi.class.getDeclaredField("okHttpClient$delegate");
            field.setAccessible(true);
            kotlin.Lazy<?> client = (kotlin.Lazy<?>) field.get(NetworkApi.Companion.getINSTANCE());
            // A client not yet built has sent nothing, so 0 is returned without calling getValue,
            // which would build it.
            if (!client.isInitialized()) {
                return 0;
            }
            okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) client.getValue()).dispatcher();
            // Running plus queued covers calls in progress and calls waiting on the dispatcher's
            // limits: 2 running and 1 queued give 3.
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screens follow started, until leaveFollowed. */
    private static final List<ActivityController<? extends Activity>> FOLLOWED = new ArrayList<>();

    /**
     * Leaves the resumed screens that follow started, as the system pauses them when the cashier leaves: the home
     * screen's settings poller (a Timer, cancelled in onPause) would otherwise go on asking the server in later tests.
     */
    public static void leaveFollowed() {
        // Only activities at least RESUMED are paused, because pausing one already paused would be
        // an invalid lifecycle step. The cast requires every followed activity to be a
        // LifecycleOwner.
        for (ActivityController<? extends Activity> c : FOLLOWED) {
            if (((LifecycleOwner) c.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                c.pause();
            }
        }
        // Clearing means each call deals only with the screens followed since the previous call.
        FOLLOWED.clear();
    }

    /** Waits for the activity to start another one, and starts that one as the system would. */
    public static Activity follow(Activity from) {
        // A one-element array lets the lambda keep the intent it found, since a lambda can capture
        // only effectively final locals. getNextStartedActivity removes the intent it returns, so
        // each started intent is followed once.
        Intent[] next = new Intent[1];
        runUntil(v -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // null means no activity was started within the 60 s.
        if (next[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // The started intent is passed to buildActivity so the new activity sees the extras
            // its starter put in. Its controller goes into FOLLOWED for leaveFollowed.
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next[0]).setup();
            FOLLOWED.add(started);
            return started.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible text views (and hints of empty fields), in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Depth-first with a view before its children, so the list follows the order of the view tree.
     * An invisible or gone view is skipped together with its whole subtree.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint is read only when the text is empty. An empty field with a hint adds the
            // hint, a field with text adds the text, and a field with neither adds nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Whether a person sees the view whole: it and its parents visible, of some size, and not cut by a parent or by
     * the 1280x800 window as {@link #screenshot} lays it out (call that first).
     */
    public static boolean inWindow(View view) {
        // Walks up through parents that are Views; the root's parent is not a View, which ends the
        // loop.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect gives the part of the view left after clipping by its ancestors,
        // and matching sizes require the whole view to show. A 200-pixel-high row with its lower
        // 50 pixels cut off gives 150 and fails.
        return view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        // The decor view is measured exactly at 1280x800 and laid out at the origin before
        // drawing, whatever the Robolectric display size; inWindow reads this layout.
        View root = activity.getWindow().getDecorView();
        int width = 1280;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Missing directories are created first; the file must have a parent path, or
        // getParentFile() gives null.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
