/*
 * Parses incoming push JSON and dispatches it on its top-level type. Payment and operation
 * messages go to handlers that filter them, post a system notification and may speak them aloud.
 * Other types refresh the ordering screen, queue a print task, post start or stop strings on
 * EventBus, run a SQL check on a background thread or sync local database data. handlerPushMessage
 * is synchronized on the class, so messages are handled one at a time. Any failure, such as
 * malformed JSON, a missing field or a null payType, is caught and printed, so a bad message is
 * dropped without reaching the caller.
 */
package com.talvilia.cashpos.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.analysis.DbAnalyst;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.data.constant.LocalizationDataType;
import com.talvilia.cashpos.data.constant.LocalizationDeviceType;
import com.talvilia.cashpos.data.event.TableRefreshEvent;
import com.talvilia.cashpos.data.model.bean.PushSettingConfig;
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean;
import com.talvilia.cashpos.db.DBHelper;
import com.talvilia.cashpos.print.PrintTaskManager;
import com.talvilia.cashpos.push.data.PushDataLocalization;
import com.talvilia.cashpos.push.data.PushDataOrderRefresh;
import com.talvilia.cashpos.push.data.PushDataPrint;
import com.talvilia.cashpos.push.data.PushDataTrans;
import com.talvilia.cashpos.push.set.PushSet;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.util.DateUtil;
import com.talvilia.cashpos.util.ShopCarUtil;
import com.ixdevo.fs.webview.util.EventEngineUtil;
import com.ixdevo.fushi.util.TraceUtil;

import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PushHandler {

    private static final String TAG = PushConst.TAG + "_PushHandler";

    /**
     * Starts at 5 and is advanced on every notification by getRepeatnotificationId.
     */
    private static int count = 5;

    /**
     * These values are matched against the root "type" field in handlerPushMessage.
     */
    private static final String TYPE_TRANS = "16";                        // 支付推送
    private static final String TYPE_OPERATE = "32";                      // 操作消息
    private static final String TYPE_PAY_PRINT = "64";                    // 支付 -- 打印订单
    private static final String TYPE_LOCALIZE_DATA_UPDATE = "128";        //  本地数据更新通知

    private static final String TYPE_ORDER_REFRESH = "256";               // 刷新下单界面
    private static final String TYPE_WAIMAI_NOTICE_MSG = "100";           // 外卖消息
    private static final String TYPE_SYSTEM_NOTICE_MSG = "101";           // 系统消息

    /**
     * These values, along with 100 and 101 above, are matched against PushDataTrans.getPayType
     * inside the payment and operation handlers, not against the root type.
     */
    private static final String TYPE_PAY_CATERING = "80";                 // 支付 -- 餐饮
    private static final String TYPE_PAY_SUCCESS = "1";                   // 支付 -- 支付成功
    private static final String TYPE_PAY_CANCEL = "4";                    // 支付 -- 取消
    private static final String TYPE_TAKE_OUT = "81";                     // 支付 -- 外卖
    private static final String TYPE_TAKE_SELF = "82";                    // 支付 -- 自取

    private static final String TYPE_PRINTER_OUTLINE = "83";              // 打印机掉线

    private static final String TYPE_MEITUAN_ORDER= "21";                 // 美团提醒-- 用餐
    private static final String TYPE_ELEME_ORDER = "22";                  // 饿了么提醒-- 用餐
    private static final String TYPE_WAITING_CONFIRM_ORDER = "20";        // 待接单提醒
    private static final String TYPE_WAIMAI_REFUND = "23";                // 外卖订退款提醒

    private static final String TYPE_CONTROL_COUNT_TASK = "1001";         // 控制启动或暂停 自动核账任务
    private static final String TYPE_CHECK_SQL = "1002";                  // 核账SQL调试

    private static final String TYPE_FEED_BACK = "feedback";              // 客服反馈
    private static final String TYPE_LElOAN = "lejie";                    // 乐接推送
    private static final String TYPE_PAY_BARCODE = "84";                  // 支付 -- 二维码
    private static final String TYPE_PAY_RECEPTION = "85";                // 支付 -- 线上收银与接待
    private static final String TYPE_TRANS_CANCEL = "trans_cancel";


    /**
     * Keys of the root JSON object; the handlers read title and content as literal strings.
     */
    public static class JsonKey {
        static final String TYPE = "type";
        static final String DATA = "data";
        static final String CONTENT = "content";
    }

    /**
     * The root must carry "data" and "type"; data may be a nested object or a string holding JSON,
     * for example {"type":"16","data":"{\"payType\":\"1\"}"}, and both forms end up as jsonData.
     */
    public static synchronized void handlerPushMessage(Context context, String pushMessage, PushChannel pushChannel) {
        try {
            LogUtils.d(TAG, pushChannel + " 推送到达 <<< " + pushMessage);

            JSONObject jsonRoot = new JSONObject(pushMessage);
            // A missing "data" key throws here, so even types that never use data are dropped
            // without it.
            Object data = jsonRoot.get(JsonKey.DATA);
            JSONObject jsonData;
            if (data instanceof JSONObject) {
                jsonData = (JSONObject) data;
            } else {
                jsonData = new JSONObject(jsonRoot.getString(JsonKey.DATA));
            }

            String type = jsonRoot.getString(JsonKey.TYPE);


            switch (type) {
                case TYPE_TRANS:
                    // Payment and operation messages read title and content from the root;
                    // getString throws when either is absent, which drops the message.
                    String title = jsonRoot.getString("title");
                    String content = jsonRoot.getString("content");
                    PushDataTrans pushDataTrans = GsonUtils.fromJson(jsonData.toString(), PushDataTrans.class);

                    LogUtils.i(TAG, "[transPushHandle]: TPNS content =  " + pushDataTrans.toString());
                    transPushHandle(context, type, pushDataTrans, pushMessage, pushChannel, title, content);
                    break;
                case TYPE_OPERATE:
                    String title2 = jsonRoot.getString("title");
                    String content2 = jsonRoot.getString("content");
                    PushDataTrans pushDataOperation = GsonUtils.fromJson(jsonData.toString(), PushDataTrans.class);
                    LogUtils.i(TAG, "[transPushHandle]: TPNS content =  " + pushDataOperation.toString());

                    operatePushHandle(context, pushDataOperation, pushMessage, pushChannel, title2, content2);
                    break;
                case TYPE_ORDER_REFRESH: {
                    PushDataOrderRefresh pushDataOrderRefresh = GsonUtils.fromJson(jsonData.toString(), PushDataOrderRefresh.class);
                    // Both flags are checked independently; the table refresh event is posted
                    // before takeNo is parsed, so a non-numeric takeNo throws only after the event
                    // has gone out.
                    if (pushDataOrderRefresh.isTableRefresh()) {
                        EventEngineUtil.INSTANCE.post(new TableRefreshEvent());
                    }

                    if (pushDataOrderRefresh.isFastOrderRefresh()) {
                        ShopCarUtil.INSTANCE.saveLastTakeNo(Integer.parseInt(pushDataOrderRefresh.getTakeNo()));
                    }
                    break;
                }
             case TYPE_PAY_PRINT:
                    PushDataPrint pushDataPrint = GsonUtils.fromJson(jsonData.toString(), PushDataPrint.class);
                    // The trace is reported before the task is queued, so it is recorded even if
                    // queueing fails.
                    TraceUtil.INSTANCE.reportPrintPushEvent(pushDataPrint.getPrinterTaskId());
                    PrintTaskManager.Companion.getInstance(context).addTask(pushDataPrint.getPrinterTaskId());
                 break;
               case TYPE_CONTROL_COUNT_TASK:
                    // A missing flag defaults to 0; any value other than 1 posts the start string.
                    int closedFlag = jsonData.optInt("closedFlag", 0); // 0 : 开启自动核账; 1: 关闭自动核账
                    if (closedFlag == 1) {
                        EventBus.getDefault().post("stop_count_task");
                    } else {
                        EventBus.getDefault().post("start_count_task");
                    }
                    break;
                case TYPE_CHECK_SQL:
                    // Both fields are required; if either is missing, getString throws and no
                    // background check starts.
                    String taskId = jsonData.getString("taskId");
                    String sqlStr = jsonData.getString("sqlStr");
                    DbAnalyst dbAnalyst = new DbAnalyst();
                    // the receiver runs on the main thread, where Room refuses queries
                    Completable.fromAction(() -> dbAnalyst.validateSqlStrWithTaskId(taskId, sqlStr)).subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
                    break;
               case TYPE_LOCALIZE_DATA_UPDATE:
                   PushDataLocalization dataLocalization = GsonUtils.fromJson(jsonData.toString(), PushDataLocalization.class);
                   syncLocalDbData(dataLocalization);
                   break;
                default:
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /****** 支付类处理 ********/
    private static void transPushHandle(Context context, String type, PushDataTrans pushDataTrans, String pushMessage
            , PushChannel pushChannel, String title, String content) {
        try {

            // With the master switch off, payment messages produce neither a notification nor
            // voice.
            if (!PushSet.isPushMasterEnable()) {
                return;
            }

            // 过期消息
            String timestamp = pushDataTrans.getTransTime();
            // An empty transTime skips the age check entirely; otherwise a message is dropped when
            // diffTimeOut exceeds PUSH_TIME_OUT, so 60 is dropped while 50 is still handled.
            if (!TextUtils.isEmpty(timestamp)) {
                long timeOut = diffTimeOut(timestamp);
                if (timeOut > PushConst.PUSH_TIME_OUT) {
                    return;
                }
            }

            // A null payType makes the String switch throw a NullPointerException, which the catch
            // below absorbs.
            String payType = pushDataTrans.getPayType();

            LogUtils.e("tpns:" + pushDataTrans.toString());

            // The config may be null; the notification branches still notify, but every voice step
            // is skipped.
            PushSettingConfig pushSettingConfig = Repository.getInstance().getPushSettingConfig();

            switch (payType) {
                case TYPE_PAY_RECEPTION:
                case TYPE_PAY_BARCODE:
                case TYPE_PAY_SUCCESS:
                    // Success-type messages need an amount; an empty amount means no notification
                    // and no voice.
                    if (TextUtils.isEmpty(pushDataTrans.getAmount())) {
                        return;
                    }
                    pushDataTrans.getSpeakAmtText();

                    // The notification is posted first; voice follows only when the scan-pay
                    // switch is on.
                    sendNotification(context, title, content, pushMessage, pushChannel, PushSet.buildTransPushPendingIntent(context));
                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getScanPayVoiceSwitch()) {
                            pushDataTrans.speakTrans(context);
                        }
                    }
                    break;
                // Cancellation has no amount check, unlike the success types.
                case TYPE_PAY_CANCEL:
                    sendNotification(context, title, content, pushMessage, pushChannel, PushSet.buildTransPushPendingIntent(context));

                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getScanPayVoiceSwitch()) {
                            pushDataTrans.speakTransCancel(context);
                        }
                    }
                    break;
                case TYPE_PAY_CATERING:
                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getCateringOrderVoiceSwitch()) {
                            pushDataTrans.speakCatering(context);
                        }
                    }
                   break;

                case TYPE_TAKE_OUT:
                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getWaimaiOrderVoiceSwitch()) {
                            pushDataTrans.speakTakeOut(context);
                        }
                    }
                    break;

                // Self pickup is gated by getTakeOutOrderVoiceSwitch, while take-out and the other
                // delivery types use getWaimaiOrderVoiceSwitch.
                case TYPE_TAKE_SELF:
                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getTakeOutOrderVoiceSwitch()) {
                            pushDataTrans.speakTakeSelf(context);
                        }
                    }
                    break;
                case TYPE_WAITING_CONFIRM_ORDER:
                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getWaimaiOrderVoiceSwitch()) {
                            pushDataTrans.speakWaimaiOrderToTake(context);
                        }
                    }
                    break;
                case TYPE_WAIMAI_REFUND:
                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getWaimaiOrderVoiceSwitch()) {
                            pushDataTrans.speakWaimaiRefund(context);
                        }
                    }
                    break;
                case TYPE_MEITUAN_ORDER:
                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getWaimaiOrderVoiceSwitch()) {
                            pushDataTrans.speakMeituanDinnerOut(context);
                        }
                    }
                    break;
                case TYPE_ELEME_ORDER: {
                    if (pushSettingConfig != null) {
                        if (pushSettingConfig.getWaimaiOrderVoiceSwitch()) {
                            pushDataTrans.speakElemeDinnerOut(context);
                        }
                    }

                    break;
                }
                // Printer offline speaks whenever it arrives, regardless of the config or any
                // switch.
                case TYPE_PRINTER_OUTLINE: {
                    pushDataTrans.speakPrinterOutline(context);
                    break;
                }
                default:
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 操作消息
     */
    private static void operatePushHandle(Context context, PushDataTrans pushDataOperate, String pushMessage
            , PushChannel pushChannel, String title, String content) {

        // Removal messages only update the in-app list; every other message also posts a
        // notification whose tap opens the detail for its inboxId.
        if (!pushDataOperate.isRemoveFlag()) { // 新增 或 更新时候  需要弹出通知
            sendNotification(context, title, content, pushMessage, pushChannel, PushSet.buildMsgDetailPendingIntent(context, pushDataOperate.getInboxId()));
        }
        String payType = pushDataOperate.getPayType();
        // Other payTypes stop after the notification; a null payType throws here after the
        // notification is already shown, and handlerPushMessage catches it.
        switch (payType) {
            case TYPE_WAIMAI_NOTICE_MSG: // 外卖消息处理
                handleWaimaiNotification(pushDataOperate, title, content);
                break;

            case TYPE_SYSTEM_NOTICE_MSG: // 系统消息处理
                handleSystemMsgNotification(pushDataOperate, title, content);
                break;
        }
    }

    /**
     * All notifications share this one channel id.
     */
    private static final String TYPE_CHANNEL_ID = "1";       // 推送通知渠道

    public static void sendNotification(Context context, String title, String content, String pushMessage
            , PushChannel pushChannel, PendingIntent pendingIntent) {
        try {
            PushSet.isNotificationEnabled(context);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // On Android O and later the channel is created only once; Android keeps a created
            // channel's importance, so changing it here does not affect devices where the channel
            // already exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(TYPE_CHANNEL_ID);
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel(TYPE_CHANNEL_ID, "重要", NotificationManager.IMPORTANCE_HIGH);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
            }

            // PRIORITY_MAX takes effect before Android O; from O onward the channel importance
            // decides.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TYPE_CHANNEL_ID)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher);

            // Empty content leaves the body text unset instead of showing a blank line.
            if (!TextUtils.isEmpty(content)) {
                builder.setContentText(content);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }

            Notification notification = builder.build();

            // A rotating id limits how many of these notifications are visible at once.
            mNotificationManager.notify(getRepeatnotificationId(), notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates ids through 1002 to 1006: count starts at 5, so the first call gives 6 % 5 = 1, or
     * 1003, then 1004, 1005, 1006, 1002. The sixth notification reuses the first id and replaces
     * that notification, so at most five are shown at once.
     */
    public static int getRepeatnotificationId() {
        count = ++count;
        int notificationId = count % 5;
        notificationId = 1002 + notificationId;
        return notificationId;
    }

    /**
     * 获取时间差
     */
    private static long diffTimeOut(String timeStamp) {
        // Passes the message timestamp and DateUtil's current date string to
        // getTwoDateDiffSeconds; the caller compares the result with PUSH_TIME_OUT.
        String stringDate = DateUtil.getStringDate();
        return DateUtil.getTwoDateDiffSeconds(timeStamp, stringDate);
    }

    // 外卖 消息处理
    private static void handleWaimaiNotification(PushDataTrans pushDataOperate, String title, String content) {
        // A removal is matched by orderId and orderStatus; otherwise a new bean is built from the
        // notification title and content.
        if (pushDataOperate.isRemoveFlag()) {
            App.appViewModelInstance.removeWmNotificationBean(pushDataOperate.getOrderId(), pushDataOperate.getOrderStatus());
        } else {
            WaimaiNotificationBean bean = new WaimaiNotificationBean(title, content, pushDataOperate.getOrderId(), pushDataOperate.getOrderSource(), pushDataOperate.getOrderStatus());
            App.appViewModelInstance.addWmNotificationBean(bean);
        }
    }


    // 系统消息 消息处理
    private static void handleSystemMsgNotification(PushDataTrans pushDataOperate, String title, String content) {
        // The title, content and body are ignored; only the shared view model is asked for the
        // system message count.
        App.appViewModelInstance.getSystemNotificationMsgCount();
    }

    private static void syncLocalDbData(PushDataLocalization localizationData) {
        // The checks run in order and any failure returns silently with no database access.
        if (localizationData == null) {
            return;
        }

        if (localizationData.getZzgDeviceType() != LocalizationDeviceType.ZZG_DEVICE_TYPE_CASHIER) { // 收银机通知的设置变更
            return;
        }

        // Only dataType values from 0 up to DATA_TYPE_SERVICE_FEE are synced; -1, for example, is
        // rejected.
        if (localizationData.getDataType() < 0 || localizationData.getDataType() > LocalizationDataType.DATA_TYPE_SERVICE_FEE) {
            return;
        }

        if (localizationData.getTableNumList() == null || localizationData.getTableNumList().isEmpty()) {
            return;
        }

       // requireNonNull throws if no DBHelper instance is available, and handlerPushMessage's
       // catch absorbs it.
       Objects.requireNonNull(DBHelper.Companion.getInstance(App.instance)).syncLocalizationData(localizationData);
    }
}
