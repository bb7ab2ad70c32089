// Stand-in for Tencent TPNS's XGPushBaseReceiver (com.tencent.android.tpush; the push service is not served by any
// registry here): the app's push receiver base. onReceive turns the stand-in's broadcasts (see XGPushManager) into
// the callbacks: a pass-through message into onTextMessage, feedback into the register/account/notification results.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_ERROR_CODE = "errCode";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_ACCOUNT = "account";

    public static final int OPERATION_REGISTER = 1;
    public static final int OPERATION_UNREGISTER = 2;
    public static final int OPERATION_SET_ACCOUNT = 3;
    public static final int OPERATION_DELETE_ACCOUNT = 4;
    public static final int OPERATION_NOTIFICATION_CLICKED = 5;
    public static final int OPERATION_NOTIFICATION_SHOWED = 6;

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        long msgId = intent.getLongExtra(EXTRA_MSG_ID, 0L);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            XGPushTextMessage message = new XGPushTextMessage(title, content, customContent);
            message.setMsgId(msgId);
            onTextMessage(context, message);
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String account = intent.getStringExtra(EXTRA_ACCOUNT);
        switch (intent.getIntExtra(EXTRA_OPERATION, 0)) {
            case OPERATION_REGISTER:
                onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN), account));
                break;
            case OPERATION_UNREGISTER:
                onUnregisterResult(context, errorCode);
                break;
            case OPERATION_SET_ACCOUNT:
                onSetAccountResult(context, errorCode, account);
                break;
            case OPERATION_DELETE_ACCOUNT:
                onDeleteAccountResult(context, errorCode, account);
                break;
            case OPERATION_NOTIFICATION_CLICKED:
                onNotificationClickedResult(context, new XGPushClickedResult(msgId, title, content, customContent));
                break;
            case OPERATION_NOTIFICATION_SHOWED:
                onNotificationShowedResult(context, new XGPushShowedResult(msgId, title, content, customContent));
                break;
            default:
                break;
        }
    }
}
