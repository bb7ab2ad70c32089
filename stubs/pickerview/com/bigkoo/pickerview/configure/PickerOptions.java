// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview; not served here): the settings a
// TimePickerBuilder collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public boolean isDialog = false;
    public int outSideColor = Color.parseColor("#60000000");
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    public ViewGroup decorView;
    public int layoutRes = 0;
    public CustomListener customListener;
    public int cancelColor = Color.parseColor("#057dff");
    public int submitColor = Color.parseColor("#057dff");
    public int titleSize = 18;
    public String textContentTitle = "";
}
