// Stand-in for the Flutter embedding's FlutterEngineGroup (io.flutter; host not served here): creates engines,
// each started on the Dart entrypoint it is given, and keeps the ones not yet destroyed.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngineGroup {

    private final List<FlutterEngine> activeEngines = new ArrayList<>();

    /**
     * The context is ignored. Flutter's group starts FlutterLoader initialization here and waits
     * for it to finish.
     */
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunDefaultEngine(Context context) {
        return createAndRunEngine(context, null);
    }

    /** A new engine running the given entrypoint (the default "main" when null). */
    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint) {
        // Each engine is built separately. Flutter spawns every engine after the first from that
        // first one, so they share its resources.
        FlutterEngine engine = new FlutterEngine(context);
        engine.getDartExecutor().executeDartEntrypoint(
                dartEntrypoint != null ? dartEntrypoint : DartExecutor.DartEntrypoint.createDefault());
        engine.group = this;
        synchronized (activeEngines) {
            activeEngines.add(engine);
        }
        return engine;
    }

    /** The engines of this group not yet destroyed, oldest first. */
    public List<FlutterEngine> getActiveEngines() {
        synchronized (activeEngines) {
            return new ArrayList<>(activeEngines);
        }
    }

    void onEngineDestroyed(FlutterEngine engine) {
        synchronized (activeEngines) {
            activeEngines.remove(engine);
        }
    }
}
