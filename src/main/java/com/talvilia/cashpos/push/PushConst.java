/*
 * Holds the constants the push code shares: the log tag, notification actions and request code,
 * message age and buffer limits, result codes, log event types, login API names and preference
 * keys.
 */
package com.talvilia.cashpos.push;

public class PushConst {

    /**
     * PushHandler builds its own tag from this one, giving "PUSH_LOG_PushHandler".
     */
    public static final String TAG = "PUSH_LOG";

    public static final int REQ_CODE_NOTIFICATION_SETTING = 1000;

    public static final String ACTION_NOTIFICATION_ON_CLICKED_FOR_OPERATION = "NOTIFICATION_ON_CLICKED_FOR_OPERATION";
    public static final String ACTION_NOTIFICATION_ON_CLICKED_FOR_TRANS = "NOTIFICATION_ON_CLICKED_FOR_TRANS";
    public static final String ACTION_NOTIFICATION_ON_CLICKED_FOR_FEEDBACK = "NOTIFICATION_ON_CLICKED_FOR_FEEDBACK";
    public static final String ACTION_NOTIFICATION_ON_CLICKED_FOR_LELOAN = "NOTIFICATION_ON_CLICKED_FOR_LELOAN";

    /**
     * PushHandler.transPushHandle compares the result of diffTimeOut against this; a payment
     * message older than this limit is dropped with no notification or voice.
     */
    public static final int PUSH_TIME_OUT = 50;
    public static final int REPUSH_BUFFER_MAX_LEN = 100;

    public static class PushState {
        public static final String SUCC = "0";
        public static final String FAIL = "1";
    }

    public static class LogType {
        //收到推送消息
        public static final String RECEIVE_PUSH = "client_receive_push_msg";
        // 推送消息发送失败
        public static final String SEND_NOTE_FAIL = "client_send_note_fail";
        // 推送消息音频播放失败
        public static final String PLAY_VOICE_FAIL = "client_play_voice_fail";
        //数据格式错误
        public static final String DATA_ERROR = "client_data_error_msg";
        // 注册第三方推送
        public static final String CREATE_TOKEN = "client_register_push_channel";
        // 绑定push服务
        public static final String BIND_ACCOUNT = "client_register_push_service";
        // 登录接口
        public static final String LOGIN_LOG = "client_login_log";

    }

    public static class LoginApi {
        public static final String loginByPassword = "loginByPassword";
        public static final String mobileLoginByMerchantSms = "mobileLoginByMerchantSms";
    }

    public static class ConfigKey {
        /**
         * Concatenated with a PushChannel constant name to form the PushSp token key; changing
         * this string leaves previously stored tokens unread.
         */
        public static final String KEY_PUSH_CHANNEL_TOKEN = "KEY_PUSH_CHANNEL_TOKEN_";   // 推送通道的Token key
         public static final String KEY_POWER_OPTIMIZATION_CHEK = "KEY_POWER_OPTIMIZATION_CHEK";   // 忽略应用电池优化
        public static final String KEY_PUSH_SELF_START_CHEK = "KEY_PUSH_SELF_START_CHEK";
        /**
         * The stored key is the string "KEY_SPEAK_STATUS", not the constant name; changing the
         * string loses the saved setting.
         */
        public static final String KEY_PUSH_BROADCAST_ENABLE = "KEY_SPEAK_STATUS";
        public static final String KEY_PUSH_SELF_VOLUME_MAX = "KEY_PUSH_SELF_VOLUME_MAX";
    }
}
