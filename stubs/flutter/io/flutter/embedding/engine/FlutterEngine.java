// Stand-in for the Flutter embedding's FlutterEngine (io.flutter; the Flutter host is not served by any registry
// here and the project has no Dart code): holds the DartExecutor (entrypoint + messenger) and the system channels
// of one engine; no Dart VM runs.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {

    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final NavigationChannel navigationChannel = new NavigationChannel();
    private boolean destroyed = false;
    /** The group that created this engine (null for one made on its own). */
    FlutterEngineGroup group;

    /**
     * Unlike Flutter's engine, this constructor registers no plugins automatically through
     * GeneratedPluginRegistrant, so nothing is attached to a new engine.
     */
    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    /** Stops the engine; its channels answer no more calls. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        dartExecutor.onEngineDestroyed();
        if (group != null) {
            group.onEngineDestroyed(this);
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
