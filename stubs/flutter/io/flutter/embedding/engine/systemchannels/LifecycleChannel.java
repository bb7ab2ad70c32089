// Stand-in for the Flutter embedding's LifecycleChannel (io.flutter; host not served here): tells Dart the app's
// lifecycle state; the stand-in keeps the last state sent.
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {

    private String lastState;

    public void appIsInactive() {
        lastState = "AppLifecycleState.inactive";
    }

    public void appIsResumed() {
        lastState = "AppLifecycleState.resumed";
    }

    public void appIsPaused() {
        lastState = "AppLifecycleState.paused";
    }

    public void appIsDetached() {
        lastState = "AppLifecycleState.detached";
    }

    /** The last state sent, null before any. */
    public String getLastState() {
        return lastState;
    }
}
