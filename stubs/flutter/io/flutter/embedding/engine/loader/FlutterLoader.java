// Stand-in for the Flutter embedding's FlutterLoader (io.flutter; host not served here): names the folder of the
// Dart app bundle, which the stand-in engines only record.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {

    /**
     * This value is fixed. Flutter's loader reads it from application info that
     * startInitialization must have set first.
     */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
