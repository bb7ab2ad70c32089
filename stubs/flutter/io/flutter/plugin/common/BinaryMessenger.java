// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common; host not served here). The real one carries
// encoded bytes between native code and the Dart VM; with no Dart code in the project this stand-in carries method
// calls as objects: it keeps the native handler of each channel, records the calls native code sends to Dart, and
// lets a caller (a test) call a channel's native handler as the Dart code would (callFromDart).
package io.flutter.plugin.common;

import java.util.List;

/**
 * None of these methods exist on Flutter's BinaryMessenger, whose send and setMessageHandler carry
 * ByteBuffer messages, so code that calls them compiles only against this stub.
 */
public interface BinaryMessenger {

    /** Registers (null removes) the native handler of a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A call from native code to Dart on a channel; recorded, its callback (if any) left for the reader to answer. */
    void sendToDart(String channel, MethodCall call, MethodChannel.Result callback);

    /**
     * Calls the channel's native handler as Dart would and returns its answer (notImplemented when none is set;
     * an error "error" when the handler throws).
     */
    Answer callFromDart(String channel, String method, Object arguments);

    /** The calls sent to Dart so far, oldest first. */
    List<SentCall> getSentCalls();

    /** One call native code sent to Dart. */
    final class SentCall {
        public final String channel;
        public final MethodCall call;
        public final MethodChannel.Result callback;

        public SentCall(String channel, MethodCall call, MethodChannel.Result callback) {
            this.channel = channel;
            this.call = call;
            this.callback = callback;
        }
    }

    /** The answer a native handler gave to a call from Dart. */
    final class Answer implements MethodChannel.Result {
        public boolean answered;
        public boolean isSuccess;
        public boolean isNotImplemented;
        public Object result;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;

        @Override
        public void success(Object result) {
            answered = true;
            isSuccess = true;
            this.result = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answered = true;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
        }

        @Override
        public void notImplemented() {
            answered = true;
            isNotImplemented = true;
        }
    }
}
