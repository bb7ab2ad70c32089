// Stand-in for the Flutter embedding's DartExecutor (io.flutter; host not served here): records the Dart
// entrypoint an engine was asked to run (no Dart VM runs) and is the engine's BinaryMessenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public class DartExecutor implements BinaryMessenger {

    /** A Dart function to run, in the app bundle at pathToBundle. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /**
         * The bundle folder is fixed here rather than read from FlutterInjector's loader as
         * Flutter does. The two agree only while the loader stub returns the same folder.
         */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }

    private final DartMessenger messenger = new DartMessenger();
    private DartEntrypoint entrypoint;

    /** Records the entrypoint; an executor runs one entrypoint only, later calls are ignored. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
        }
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    /** The entrypoint this executor was asked to run, null before. */
    public DartEntrypoint getExecutedEntrypoint() {
        return entrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    /** The engine was destroyed: no handler answers any more. */
    public void onEngineDestroyed() {
        messenger.clear();
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        messenger.setMethodCallHandler(channel, handler);
    }

    @Override
    public void sendToDart(String channel, MethodCall call, MethodChannel.Result callback) {
        messenger.sendToDart(channel, call, callback);
    }

    @Override
    public Answer callFromDart(String channel, String method, Object arguments) {
        return messenger.callFromDart(channel, method, arguments);
    }

    @Override
    public List<SentCall> getSentCalls() {
        return messenger.getSentCalls();
    }
}
