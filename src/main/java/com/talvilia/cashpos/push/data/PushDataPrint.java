/*
 * Holds a print task id and a shop id as strings, readable only through getters.
 */
package com.talvilia.cashpos.push.data;

/**
 * Description 打印推送数据
 */
public class PushDataPrint {
    private String printerTaskId;   //打印任务ID
    private String shopId;          //门店ID

    public String getPrinterTaskId() {
        return printerTaskId;
    }

    public String getShopId() {
        return shopId;
    }

}
