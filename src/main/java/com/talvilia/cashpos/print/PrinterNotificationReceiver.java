/*
 * Re-queues a print task sent back by a notification broadcast: it reads the PrintTaskData from
 * the "data" extra, marks it as a redo, and hands it to the shared PrintTaskManager.
 */
package com.talvilia.cashpos.print;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvilia.cashpos.data.model.bean.PrintTaskData;

public class PrinterNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        PrintTaskData data = (PrintTaskData) intent
                .getSerializableExtra("data");
        // A broadcast without a "data" extra gives null here, and this call then throws.
        data.setRedo(true);
        PrintTaskManager manager = PrintTaskManager.Companion.getInstance(context);
        manager.enqueue(data);
    }
}
