// Stand-in for LoadSir's LoadService (com.kingja.loadsir; not served here): switches a registered view between
// itself (showSuccess) and a Callback state (showCallback).
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        Callback current = loadLayout.getCurrentCallback();
        return current != null ? current.getClass() : null;
    }
}
