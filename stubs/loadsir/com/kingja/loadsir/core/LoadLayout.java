// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir; not served here): the frame that shows either the
// registered view (success) or the view of one Callback state.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private View successView;
    private Callback current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The Callback state shown now, null while the registered view is shown. */
    public Callback getCurrentCallback() {
        return current;
    }

    void showSuccess() {
        if (current != null) {
            current.onDetach();
            current = null;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != successView) {
                removeViewAt(i);
            }
        }
        successView.setVisibility(VISIBLE);
    }

    /** Shows the state of the given class, made with its no-argument constructor the first time. */
    void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            try {
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("The Callback (" + callbackClass.getSimpleName() + ") cannot be created", e);
            }
            callback.setCallback(getContext(), onReloadListener);
            callbacks.put(callbackClass, callback);
        }
        if (current == callback) {
            return;
        }
        if (current != null) {
            current.onDetach();
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != successView) {
                removeViewAt(i);
            }
        }
        successView.setVisibility(INVISIBLE);
        View view = callback.getRootView(this);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = callback;
        callback.onAttach(getContext(), view);
    }
}
