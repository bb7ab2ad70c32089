/*
 * Carries an operations push message: merchant and agent ids, log id, content id, source, creation
 * time, title and content. It exposes only getters and has no constructor arguments, so all fields
 * are null unless populated from outside its own methods.
 */
package com.talvilia.cashpos.push.data;

public class PushDataOperate {
    private String merchantId;      //商户编号
    private String topAgentId;      //顶级代理ID
    private String logId;           //推送日志ID

    /**
     * contentId and createTime are kept as unparsed strings with no checks here.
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
