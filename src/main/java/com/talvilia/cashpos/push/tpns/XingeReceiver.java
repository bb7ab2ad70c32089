/*
 * Listens for Tencent TPNS push broadcasts and mostly writes each result to the log under one tag.
 * Pass-through text messages are the only callbacks that reach app logic. When the TPNS channel is
 * enabled, their content goes to PushHandler with that channel. Notification and registration
 * callbacks only log, and the attribute and tag-query callbacks do nothing.
 */
package com.talvilia.cashpos.push.tpns;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.push.PushChannel;
import com.talvilia.cashpos.push.PushHandler;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 腾讯TPNS推送广播接收处理
 */
public class XingeReceiver extends XGPushBaseReceiver {
    /**
     * Tag shared by every log line here, so all TPNS traffic can be filtered together in the log.
     */
    private final String TAG = "PUSH_LOG_TPNS";

    //tpns 注册结果
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult xgPushRegisterResult) {

        // Only the result object is logged; errorCode is not checked, so a failed registration
        // leaves the same log shape as a successful one.
        LogUtils.i(TAG,"[onRegisterResult]: xgPushRegisterResult =  "+xgPushRegisterResult.toString());
    }


    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // The unregister callback has no result object, so the error code is the only thing
        // recorded.
        LogUtils.i(TAG,"[onUnregisterResult]: i =  "+errorCode+"");

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        LogUtils.i(TAG,"[onSetTagResult]: s =  "+tagName+"");

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        LogUtils.i(TAG,"[onDeleteTagResult]: s =  "+tagName+"");
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        LogUtils.i(TAG,"[onSetAccountResult]: s =  "+account+"");
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        LogUtils.i(TAG,"[onDeleteAccountResult]: s =  "+account+"");

    }

    /**
     * The attribute and tag-query callbacks have empty bodies and so take no action on these
     * results.
     */
    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {

    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String data, String operateName) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {

    }

    /**
     * 透传消息回调，推送通道启用时交由PushHandler处理
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // The SDK callback is dropped when no message object is supplied, so nothing below needs a
        // null check.
        if(xgPushTextMessage==null)
            return;

        LogUtils.i(TAG,"[onTextMessage]: TPNS content =  "+xgPushTextMessage.toString());

        // The message is logged whether or not the channel is on, but it is dispatched only while
        // TPNS is enabled. Only the content string is passed on, tagged with the TPNS channel so
        // PushHandler knows its source.
        if(PushChannel.TPNS.isEnable()){
            PushHandler.handlerPushMessage(context,xgPushTextMessage.getContent(),PushChannel.TPNS);
        }
    }

    /**
     * 通知点击回调
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        LogUtils.i(TAG,"[onNotificationClickedResult]: TPNS xgPushClickedResult =  "+xgPushClickedResult.toString());

    }

    /**
     * 通知展示回调
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {

        // Showing a notification only produces a log entry and triggers no handling.
        LogUtils.i(TAG,"[onNotificationShowedResult]: TPNS xgPushClickedResult =  "+xgPushShowedResult.toString());
    }
}
