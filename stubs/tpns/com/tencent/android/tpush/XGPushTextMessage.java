// Stand-in for Tencent TPNS's XGPushTextMessage (com.tencent.android.tpush; push service not served here): a
// pass-through (text) message delivered to the app's XGPushBaseReceiver.
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private long msgId;
    private String title = "";
    private String content = "";
    private String customContent = "";

    public XGPushTextMessage() {
    }

    public XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
