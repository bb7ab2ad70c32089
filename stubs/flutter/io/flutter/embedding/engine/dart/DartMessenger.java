// Stand-in for the Flutter embedding's DartMessenger (io.flutter; host not served here): the BinaryMessenger of one
// engine (see BinaryMessenger for what the stand-in carries).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartMessenger implements BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<SentCall> sentCalls = Collections.synchronizedList(new ArrayList<SentCall>());

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void sendToDart(String channel, MethodCall call, MethodChannel.Result callback) {
        sentCalls.add(new SentCall(channel, call, callback));
    }

    @Override
    public Answer callFromDart(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        Answer answer = new Answer();
        if (handler == null) {
            answer.notImplemented();
            return answer;
        }
        try {
            // The handler runs on the caller's thread and the answer is returned at once, so a
            // handler that answers later leaves answered false. Flutter delivers Dart calls on the
            // platform thread and passes the reply on whenever the handler gives it.
            handler.onMethodCall(new MethodCall(method, arguments), answer);
        } catch (RuntimeException e) {
            // A handler that throws answers Dart with an error instead of taking the host down.
            answer.error("error", e.getMessage(), e);
        }
        return answer;
    }

    @Override
    public List<SentCall> getSentCalls() {
        synchronized (sentCalls) {
            return new ArrayList<>(sentCalls);
        }
    }

    /** Drops every handler (the engine was destroyed). */
    synchronized void clear() {
        handlers.clear();
    }
}
