/*
 * Carries a feedback push message: merchant and agent ids, log id, content id, source, creation
 * time, title and content. It has only getters and no constructor arguments, so every field stays
 * null unless filled by means outside its own methods.
 */
package com.talvilia.cashpos.push.data;

public class PushDataFeedback {
    private String merchantId;      //商户编号
    private String topAgentId;      //顶级代理ID
    private String logId;           //推送日志ID

    /**
     * contentId and createTime are stored as raw strings; nothing here parses or validates them.
     */
    private String contentId;
    private String source;          //来源标识
    private String createTime;

    private String title;           //标题
    private String content;         //内容

    public String getCreateTime() {
        return createTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTopAgentId() {
        return topAgentId;
    }

    public String getLogId() {
        return logId;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
