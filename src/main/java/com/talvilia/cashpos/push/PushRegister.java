/*
 * Drives registration of a push token and its binding to, or unbinding from, the backend. The
 * expected order is initPush at start, onLogin after login, then createToken, whose outcome
 * arrives in onCreateTokenSucc or onCreateTokenFail. On success the token is saved on its
 * PushChannel and passed on to bindApp. The static lastError is the only state kept here; it holds
 * the last failure text so that repeated identical failures are logged only once.
 */
package com.talvilia.cashpos.push;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp;
import com.talvilia.cashpos.push.data.PlatformDataList;
import com.talvilia.cashpos.push.data.TpnsData;
import com.talvilia.cashpos.viewmodel.PushViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PushRegister {
    private static final String TAG = "PUSH_LOG_PushRegister";
    /**
     * Last failure text seen by onCreateTokenFail. It is reset to null when a token request starts
     * or succeeds, so the next failure is always logged.
     */
    private static String lastError;

    /**
     * 程序启动时初始化的频道
     */
    public static void initPush(Context context) {
        PushChannel.initChannel(context);
    }

    /**
     * 登录后初始化推送绑定状态
     */
    public static void onLogin() {
        PushChannel.initBindStatus();
    }

    /**
     * 此方法用来创建推送通道的token
     */
    public static void createToken(Context context) {
        // Clearing here means a failure that repeats the previous attempt's message is still
        // logged once for this new attempt.
        lastError = null;

        String merchantId = "123";
        PushChannel.register(context, merchantId);
    }

    /**
     * 生成token成功
     */
    public synchronized static void onCreateTokenSucc(String token, PushChannel pushChannel) {
        lastError = null;
        LogUtils.d(TAG, String.format("<<-- 生成[%s]Token成功: Token = %s", pushChannel, token));

        // The token is saved on the channel before binding, so it is kept even if pushLogin skips
        // binding because the channel data list is empty.
        pushChannel.saveToken(token);
        pushLogin(pushChannel, token);
    }

    /**
     * 生成token失败，相同的错误只记录一次
     */
    public synchronized static void onCreateTokenFail(String msg, PushChannel pushChannel) {
        // Example: the failures "timeout", "timeout", "net" log the first "timeout", skip the
        // second, then log "net". After a success, "timeout" would be logged again.
        if (lastError == null || !lastError.equals(msg)) {
            lastError = msg;
            LogUtils.e(TAG, String.format("<<-- 生成[%s]Token失败:msg:%s", pushChannel, msg));
        }
    }


    /**
     * Marks the channel as bound and logs it. The failure counterpart below only logs the reason
     * and leaves the bind status unchanged.
     */
    private static void onBoundTokenSucc(PushChannel pushChannel) {
        pushChannel.setBindSucceed(true);
        LogUtils.v(TAG, pushChannel + "<<== 绑定成功:已经在云汇后台绑定成功。");
    }

    private static void onBoundTokenFail(String msg, PushChannel pushChannel) {
        LogUtils.e(TAG, String.format("<<== 绑定失败:原因:%s", msg));
    }


    /**
     * The token is wrapped in TpnsData and handed to a new PushViewModel's bindApp. This happens
     * only when PushChannel's platform data list has entries; otherwise the only effect is a debug
     * log.
     */
    private static void pushLogin(final PushChannel pushChannel, String token) {
        final PlatformDataList platformDataList = PushChannel.getPlatformDataList();
        TpnsData data = new TpnsData(token);
        if (!platformDataList.isEmpty()) {
            PushViewModel pushViewModel = new PushViewModel();
            pushViewModel.bindApp(data);
        } else {
            LogUtils.d(TAG, "==>> 通道数据为空");
        }

    }

    /**
     * Unbinding goes through PushModel.INSTANCE.unbindApp and only happens when the platform data
     * list is non-null and non-empty. An error ends the stream with no log or toast.
     */
    public static void pushLogout() {
        final PlatformDataList platformDataList = PushChannel.getPlatformDataList();
        LogUtils.d(TAG, "-->> 开始解绑 ");
        if (platformDataList != null && !platformDataList.isEmpty()) {
            PushModel.INSTANCE.unbindApp().subscribe(new Observer<LeposBaseRsp<Object>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(LeposBaseRsp<Object> objectDataBean) {
                    // A toast is shown only for a response whose isSucces is false. A successful
                    // response has no visible effect.
                    if (!objectDataBean.isSucces()) {
                        ToastUtils.showLong("绑定设备失败");
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

}
