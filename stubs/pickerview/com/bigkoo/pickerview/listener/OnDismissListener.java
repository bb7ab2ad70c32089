// Stand-in for Android-PickerView's OnDismissListener (com.bigkoo.pickerview; not served here): told when the
// picker is dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
