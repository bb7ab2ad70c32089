// Stand-in for the Flutter embedding's FlutterActivity (io.flutter; the Flutter host is not served by any registry
// here and the project has no Dart code): an Activity (and LifecycleOwner) that takes its engine from
// provideFlutterEngine() or starts its own on "main", shows an empty FlutterView attached to it, and tells the
// engine's lifecycle channel of resume/pause/destroy. Back asks Dart to pop a route, then leaves the page, there
// being no Dart navigator to keep it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterActivity extends Activity implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FlutterEngine flutterEngine;
    private boolean ownsEngine;
    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only provideFlutterEngine is asked for an engine. A cached engine id in the launch
        // intent is ignored, unlike Flutter's activity, which takes the engine named by
        // withCachedEngine from FlutterEngineCache.
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(this);
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            ownsEngine = true;
        }
        flutterView = new FlutterView(this);
        flutterView.attachToFlutterEngine(flutterEngine);
        setContentView(flutterView);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /** The engine this page shows; null lets the activity start its own. */
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        return null;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsResumed();
        }
    }

    @Override
    protected void onPause() {
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsPaused();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (flutterView != null) {
            flutterView.detachFromFlutterEngine();
        }
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsDetached();
            if (ownsEngine) {
                flutterEngine.destroy();
            }
        }
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        if (flutterEngine != null) {
            flutterEngine.getNavigationChannel().popRoute();
        }
        // Flutter's activity only asks Dart to pop and leaves closing the page to the Dart side.
        // This stub records the pop and then always leaves the page at once.
        super.onBackPressed();
    }
}
