/*
 * Describes one push platform entry as strings; PlatformDataList collects these entries.
 */
package com.talvilia.cashpos.push.data;

import java.io.Serializable;

/**
 * Description 推送数据
 */
public class PlatformData implements Serializable {
    private String platform;        //平台
    private String registrationId;  //注册ID
    private String others;          //其他信息
    private String token;           //令牌

    /**
     * Arguments come in the order platform, token, others. registrationId is not set here and
     * stays null.
     */
    public PlatformData(String platform, String token, String others) {
        this.platform = platform;
        this.token = token;
        this.others = others;
    }
}
