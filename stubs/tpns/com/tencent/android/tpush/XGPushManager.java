// Stand-in for Tencent TPNS's XGPushManager (com.tencent.android.tpush; the push service is a host not served by
// any registry here). Registering always succeeds: the device gets a token (kept in SharedPreferences, the same on
// every later registration) and the callback and the app's receivers hear of it; bindAccount records the account.
// No server sends messages, so deliverTextMessage hands a message to the app's XGPushBaseReceiver as the service
// would: to the receivers the manifest declares for the push action, or to the receiver given.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.UUID;

public class XGPushManager {

    private static final String PREFS = "tpns_stand_in";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";

    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        Context app = appContext(context);
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        Intent feedback = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .putExtra(XGPushBaseReceiver.EXTRA_OPERATION, XGPushBaseReceiver.OPERATION_REGISTER)
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token)
                .putExtra(XGPushBaseReceiver.EXTRA_ACCOUNT, prefs.getString(KEY_ACCOUNT, null));
        deliver(app, feedback);
    }

    public static void bindAccount(Context context, String account) {
        Context app = appContext(context);
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ACCOUNT, account).apply();
        Intent feedback = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .putExtra(XGPushBaseReceiver.EXTRA_OPERATION, XGPushBaseReceiver.OPERATION_SET_ACCOUNT)
                .putExtra(XGPushBaseReceiver.EXTRA_ACCOUNT, account);
        deliver(app, feedback);
    }

    /** The token of the last registration, null before any. */
    public static String getToken(Context context) {
        return appContext(context).getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }

    /** The account last bound, null before any. */
    public static String getAccount(Context context) {
        return appContext(context).getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ACCOUNT, null);
    }

    /** Delivers a pass-through message to the receivers the manifest declares; returns how many got it. */
    public static int deliverTextMessage(Context context, XGPushTextMessage message) {
        return deliver(appContext(context), messageIntent(message));
    }

    /** Delivers a pass-through message to the given receiver. */
    public static void deliverTextMessage(Context context, XGPushBaseReceiver receiver, XGPushTextMessage message) {
        receiver.onReceive(appContext(context), messageIntent(message));
    }

    private static Intent messageIntent(XGPushTextMessage message) {
        return new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, message.getTitle())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, message.getContent())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, message.getCustomContent())
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, message.getMsgId());
    }

    /** Calls onReceive of each receiver of this package declared for the intent's action. */
    private static int deliver(Context app, Intent intent) {
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        int count = 0;
        for (ResolveInfo info : receivers) {
            if (info.activityInfo == null) {
                continue;
            }
            try {
                Object receiver = Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
                if (receiver instanceof BroadcastReceiver) {
                    ((BroadcastReceiver) receiver).onReceive(app, intent);
                    count++;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create push receiver " + info.activityInfo.name, e);
            }
        }
        return count;
    }

    private static Context appContext(Context context) {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
