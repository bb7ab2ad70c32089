// Stand-in for the Flutter embedding's NavigationChannel (io.flutter; host not served here): asks Dart's navigator
// to change route; the stand-in counts the pop requests.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {

    private int popCount;

    public void popRoute() {
        popCount++;
    }

    public int getPopRouteCount() {
        return popCount;
    }
}
