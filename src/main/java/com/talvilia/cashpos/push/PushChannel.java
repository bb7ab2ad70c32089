/*
 * Models each push provider as an enum constant that carries a fixed enable flag, a cached token
 * and an in-memory bind status. Static helpers apply an action to every enabled constant in
 * declaration order. Callers run initChannel first, then register, which asks each enabled channel
 * that is not yet bound to obtain a token; the provider callback hands that token to PushRegister.
 * Tokens are kept in the constant and in PushSp under a per-channel key, so getToken still finds
 * them after a restart, while bindSucceed lives only in memory. Only TPNS is enabled and overrides
 * the hooks; the other constants inherit the empty base methods.
 */
package com.talvilia.cashpos.push;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.app.network.Config;
import com.talvilia.cashpos.push.data.PlatformData;
import com.talvilia.cashpos.push.data.PlatformDataList;
import com.talvilia.cashpos.repository.Repository;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;

public enum PushChannel {
    TPNS(true) {
        @Override
        public void init(Context context) {
            super.init(context);
            LogUtils.e("init");
            try {
                if (isEnable()) {
                    // Debug logging of the push SDK is switched off only for production release
                    // builds and switched on for every other build.
                    if (Config.INSTANCE.isProductRelease()) { // 生产环境
                        XGPushConfig.enableDebug(context, false);
                    } else {
                        XGPushConfig.enableDebug(context, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void registerToken(Context context, String pushAccountNo) {
            super.registerToken(context, pushAccountNo);
            LogUtils.e("registerToken");

            if (isEnable()) {
                try {
                    // pushAccountNo is only checked here and is not passed to registerPush; an
                    // empty value means no registration attempt and no failure report.
                    if (context == null || TextUtils.isEmpty(pushAccountNo)) {
                        return;
                    }

                    // Registration is asynchronous: the token arrives later in onSuccess and is
                    // forwarded to PushRegister tagged with TPNS, and nothing is stored in this
                    // class at that point.
                    XGPushManager.registerPush(context, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            // A null or empty token is dropped silently, so PushRegister hears
                            // neither success nor failure in that case.
                            if (data == null) {
                                return;
                            }

                            String token = data.toString();
                            LogUtils.e("token=>" + token);
                            if (!TextUtils.isEmpty(token)) {
                                PushRegister.onCreateTokenSucc(token, TPNS);
                            }
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            // A failure goes both to PushRegister and to crash reporting, each
                            // with the SDK error code and message.
                            PushRegister.onCreateTokenFail("errCode=" + errCode + ";msg=" + msg, TPNS);
                            CrashReport.postCatchedException(new Exception("TpnsRegisterOnFail -> errCode=" + errCode + ";msg=" + msg + ";merchantId=" + Repository.getInstance().getLoginInfo().getMerchantId()));
                        }
                    });
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            } else {
                CrashReport.postCatchedException(new Exception("TPNS不可用" + Repository.getInstance().getLoginInfo()));
            }
        }

        @Override
        public void restart(Context context, String pushAccountNo) {
            super.restart(context, pushAccountNo);
            if (isEnable()) {
                try {
                    // A restart binds the account on the application context instead of
                    // registering again; an empty account does nothing.
                    if (TextUtils.isEmpty(pushAccountNo)) {
                        return;
                    }
                    LogUtils.d(PushConst.TAG, this + " 通道重启");
                    XGPushManager.bindAccount(context.getApplicationContext(),pushAccountNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean isRunning(Context context) {
            // Because this always reports running, checkAndRestart never calls restart for TPNS.
            return true;
        }
    },
    MIPUSH(false),
    HWPUSH(false),
    MZPUSH(false),
    OPPUSH(false),
    VIPUSH(false);


    /**
     * token caches the PushSp value; bindSucceed starts false and changes only through
     * setBindSucceed or initBindStatus.
     */
    private String token;
    private boolean enable;
    private boolean bindSucceed = false;

    /**
     * enable is set only here and has no setter, so a constant's enabled state is fixed for the
     * life of the process.
     */
    PushChannel(boolean enable) {
        this.enable = enable;
    }

    public void init(Context context) {
    }

    public void restart(Context context, String pushAccountNo) {
    }

    /**
     * TPNS calls this first, so the log line appears before any SDK work.
     */
    public void registerToken(Context context, String pushAccountNo) {
        LogUtils.e(PushConst.TAG, this + " 开始注册 成功后做绑定操作 => ");
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * For example, TPNS gives "tpns", the form used in getEnableName and in PlatformData.
     */
    public String channelName() {
        return name().toLowerCase();
    }

    /**
     * Writes the field and the PushSp entry KEY_PUSH_CHANNEL_TOKEN_ plus name(), for example
     * KEY_PUSH_CHANNEL_TOKEN_TPNS; saving an empty token makes hasToken false.
     */
    public synchronized void saveToken(String token) {
        LogUtils.i(PushConst.TAG, this + " saveToken = " + token);
        this.token = token;
        PushSp.commitStr(PushConst.ConfigKey.KEY_PUSH_CHANNEL_TOKEN + name(), token);
    }

    public String getToken() {
        // The stored value is read lazily, only while the field is empty, so the first call after
        // a restart restores the token from PushSp.
        if (TextUtils.isEmpty(token)) {
            token = PushSp.getStr(PushConst.ConfigKey.KEY_PUSH_CHANNEL_TOKEN + name());// 从本地SP取token
        }
        return token;
    }

    // 初始化推送通道
    public static void initChannel(Context context) {
        LogUtils.i(PushConst.TAG, " 开始初始化 +++++++++ >>>>>> ");
        boolean enable;
        for (PushChannel pushChannel : values()) {
            enable = pushChannel.isEnable();
            if (enable) {
                pushChannel.init(context);
            }
        }
    }

    // 注册推送通道
    public static void register(Context context, String pushAccountNo) {
        // Already bound channels are skipped, so a repeated register only retries unbound ones;
        // initBindStatus clears the flags so that every enabled channel registers again.
        for (PushChannel pushChannel : values()) {
            if (pushChannel.isEnable()) {
                if (pushChannel.isBindSucceed()){
                    LogUtils.i(PushConst.TAG, pushChannel + " 已经绑定成功。继续绑定其他通道");
                }else {
                    pushChannel.registerToken(context, pushAccountNo);
                }
            }
        }
    }

    public static String getEnableName() {
        StringBuilder builder = new StringBuilder();

        // With only TPNS enabled the result is "tpns"; with two enabled channels it would be
        // "tpns|mipush".
        for (PushChannel pushChannel : values()) {
            if (pushChannel.isEnable()) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(pushChannel.channelName());
            }
        }
        return builder.toString();
    }

    public static PlatformDataList getPlatformDataList() {
        PlatformDataList platformDataList = new PlatformDataList();

        for (PushChannel pushChannel : values()) {
            // Only enabled channels that hold a token are added, so the list can be empty; the
            // third PlatformData field is always an empty string.
            if (pushChannel.isEnable() && pushChannel.hasToken()) {
                PlatformData platformData = new PlatformData(pushChannel.channelName(),
                        pushChannel.getToken(),
                        "");
                platformDataList.add(platformData);
            }
        }
        return platformDataList;
    }

    public static boolean allEnableChannelsHaveToken() {
        // notEmpty makes the result false when no channel is enabled, not vacuously true.
        boolean notEmpty = false;
        for (PushChannel pushChannel : values()) {
            if (pushChannel.isEnable()) {
                if (!pushChannel.hasToken()) {
                    return false;
                }
                notEmpty = true;
            }
        }
        return notEmpty;
    }

    public boolean isBindSucceed() {
        return bindSucceed;
    }

    public void setBindSucceed(boolean bindSucceed) {
        this.bindSucceed = bindSucceed;
    }

    public static void initBindStatus() {
        for (PushChannel pushChannel : values()) {
            if (pushChannel.isEnable()) {
                pushChannel.setBindSucceed(false);
            }
        }
    }
    public static boolean isAllChannelBindSuc(){
        // Returns true only if at least one channel is enabled and every enabled channel has both
        // a token and a successful bind.
        boolean allHasBind = false;
        for (PushChannel pushChannel : values()) {
            if (pushChannel.isEnable()) {
                if (pushChannel.hasToken()&&pushChannel.isBindSucceed()) {
                    allHasBind = true;
                }else {
                   return false;
                }
            }
        }
        return allHasBind;
    }

    public boolean isRunning(Context context) {
        return false;
    }

    public static void checkAndRestart(Context context, String pushAccountNo) {
        // A null context returns before any channel is checked or restarted.
        if (context == null) {
            return;
        }
        boolean isRunning;
        for (PushChannel pushChannel : values()) {
            if (pushChannel.isEnable()) {
                isRunning = pushChannel.isRunning(context);
                if (!isRunning) {
                    pushChannel.restart(context, pushAccountNo);
                }
            }
        }
    }

}
