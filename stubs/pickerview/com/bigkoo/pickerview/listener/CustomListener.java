// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview; not served here): gets the view of the
// custom layout given with setLayoutRes, to wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
