/*
 * Applies a shared look and a selectable date range to a time-picker builder, then returns the
 * same builder for further chaining. Each preset starts the range either at 1 January 2000 or at a
 * caller-given date. Each ends it either at the current moment or late yesterday. The cancel and
 * submit colours and the title size of 16 are identical across all three.
 */
package com.talvilia.cashpos.util;

import android.graphics.Color;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerViewUtil {

    public static TimePickerBuilder preset(TimePickerBuilder builder) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The start becomes 2000-01-01 00:00:00; milliseconds keep their current value because
        // they are not reset.
        startDate.set(Calendar.YEAR, 2000);
        startDate.set(Calendar.MONTH, startDate.getMinimum(Calendar.MONTH));
        startDate.set(Calendar.DATE, startDate.getMinimum(Calendar.DATE));
        startDate.set(Calendar.HOUR_OF_DAY, startDate.getMinimum(Calendar.HOUR_OF_DAY));
        startDate.set(Calendar.MINUTE, startDate.getMinimum(Calendar.MINUTE));
        startDate.set(Calendar.SECOND, startDate.getMinimum(Calendar.SECOND));
        // The end is the moment the preset runs, so later dates cannot be picked.
        builder.setRangDate(startDate, endDate)
        .setCancelColor(Color.parseColor("#a3a3a3"))
        .setSubmitColor(Color.parseColor("#ff7e00"))
        .setTitleSize(16);
        return builder;
    }

    public static TimePickerBuilder presetEndYesterday(TimePickerBuilder builder) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(Calendar.YEAR, 2000);
        startDate.set(Calendar.MONTH, startDate.getMinimum(Calendar.MONTH));
        startDate.set(Calendar.DATE, startDate.getMinimum(Calendar.DATE));
        startDate.set(Calendar.HOUR_OF_DAY, startDate.getMinimum(Calendar.HOUR_OF_DAY));
        startDate.set(Calendar.MINUTE, startDate.getMinimum(Calendar.MINUTE));
        startDate.set(Calendar.SECOND, startDate.getMinimum(Calendar.SECOND));

        // 小时设为-1，即前一天的23点
        endDate.set(Calendar.HOUR_OF_DAY, -1);
        // Calendar is lenient by default, so an hour of -1 rolls back one day while minutes and
        // seconds stay current; 10:15:30 on the 5th becomes 23:15:30 on the 4th.
        builder.setRangDate(startDate, endDate)
        .setCancelColor(Color.parseColor("#a3a3a3"))
        .setSubmitColor(Color.parseColor("#ff7e00"))
        .setTitleSize(16);
        return builder;
    }

    public static TimePickerBuilder presetStart(TimePickerBuilder builder, Date minDate) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The range runs from minDate up to the current moment.
        startDate.setTime(minDate);

        builder.setRangDate(startDate, endDate)
        .setCancelColor(Color.parseColor("#a3a3a3"))
        .setSubmitColor(Color.parseColor("#ff7e00"))
        .setTitleSize(16);
        return builder;
    }
}
