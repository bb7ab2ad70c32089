// Stand-in for LoadSir's Callback (com.kingja.loadsir; not served by any registry here), written from the app's
// subclasses: one page state (loading, empty, error ...) whose view is the layout onCreateView() names. A tap on
// that view asks for a reload unless onReloadEvent() keeps it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** Told of a tap on a state view that asks to load again. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** The layout of this state's view. */
    protected abstract int onCreateView();

    /** Returns true to keep a tap on this state's view from asking for a reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called when the state's view is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called when another state replaces this one. */
    public void onDetach() {
    }

    public void setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /** The state's view, inflated on first use into the given parent's context. */
    public View getRootView(ViewGroup parent) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }
}
