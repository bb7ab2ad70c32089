// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview; not served here): gets the date
// chosen when the picker's submit button is tapped.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
