// Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview; not served here): gets the
// date each time a wheel of the picker moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
