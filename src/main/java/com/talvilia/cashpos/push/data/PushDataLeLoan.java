/*
 * Holds a notification title and content as public fields, with no methods.
 */
package com.talvilia.cashpos.push.data;

public class PushDataLeLoan {
    public String showTitle;            //通知标题
    public String showContent;          //获取推送后展示的通知内容
}
