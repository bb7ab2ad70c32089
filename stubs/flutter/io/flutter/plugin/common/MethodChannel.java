// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common; host not served here): the named channel between
// native code and Dart over a BinaryMessenger. setMethodCallHandler registers the native side that Dart calls reach;
// invokeMethod sends a call to Dart (the stand-in messenger records it, there being no Dart code).
package io.flutter.plugin.common;

public class MethodChannel {

    /** The native side of a channel: answers the calls Dart makes. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to one method call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Registers the handler of this channel's calls from Dart; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.sendToDart(name, new MethodCall(method, arguments), callback);
    }
}
