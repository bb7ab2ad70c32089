// Stand-in for the Flutter embedding's FlutterView (io.flutter; host not served here): the surface a Flutter UI is
// drawn on. With no Dart code to draw, it is an empty black frame that remembers the engine it is attached to.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {

    private FlutterEngine flutterEngine;

    public FlutterView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Flutter's view first detaches from an engine it is already attached to and starts rendering
     * the new one. Here the reference is only replaced.
     */
    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    public void detachFromFlutterEngine() {
        this.flutterEngine = null;
    }

    public boolean isAttachedToFlutterEngine() {
        return flutterEngine != null;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return flutterEngine;
    }
}
