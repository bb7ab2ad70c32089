// Stand-in for LoadSir (com.kingja.loadsir; not served by any registry here), written from the app's callers:
// register(view, listener) puts a LoadLayout in the view's place in its parent, holding the view as the
// "success" state, and returns the LoadService that switches between it and the Callback states.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {

    private static volatile LoadSir loadSir;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    /** Wraps the target view (it must have a parent to be replaced in, or is wrapped alone). */
    @SuppressWarnings("rawtypes")
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir stand-in registers views only, not " + target);
        }
        View view = (View) target;
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int index = parent != null ? parent.indexOfChild(view) : -1;
        if (parent != null) {
            parent.removeView(view);
        }
        LoadLayout loadLayout = new LoadLayout(view.getContext(), onReloadListener);
        loadLayout.setSuccessView(view);
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        return new LoadService<Object>(loadLayout);
    }
}
