/*
 * On a tap broadcast for either notification action, the app is opened through its own launcher
 * intent. Any other action and a null intent are ignored, and nothing happens when the package has
 * no launch intent.
 */
package com.talvilia.cashpos.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

/**
 * Receives the taps on the push notifications built by PushSet (payment and operate notices) and
 * brings the cashier back to the front; an operate notice passes its inbox message id on.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        LogUtils.d(PushConst.TAG, "NotificationActionReceiver " + action);
        if (!PushConst.ACTION_NOTIFICATION_ON_CLICKED_FOR_TRANS.equals(action) && !PushConst.ACTION_NOTIFICATION_ON_CLICKED_FOR_OPERATION.equals(action)) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        // A receiver's context is not an Activity, so startActivity needs FLAG_ACTIVITY_NEW_TASK
        // here.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (PushConst.ACTION_NOTIFICATION_ON_CLICKED_FOR_OPERATION.equals(action)) {
            // The id is copied exactly as read, so a tap without one passes null.
            launch.putExtra("id", intent.getStringExtra("id"));
        }
        context.startActivity(launch);
    }
}
