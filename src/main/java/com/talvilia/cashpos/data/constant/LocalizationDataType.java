/*
 * Integer codes for the kinds of data pulled to the device, one constant per kind, numbered 1 to
 * 5.
 */
package com.talvilia.cashpos.data.constant;

public class LocalizationDataType {
    //拉取的数据类型,1:商户参数设置,2:菜品,3:营销活动,4:基础设施,5:服务费

    /**商户参数设置*/
    public static int DATA_TYPE_MERCHANT_SETTING = 1;
    /**菜品*/
    public static int DATA_TYPE_DISH = 2;
    /**营销活动*/
    public static int DATA_TYPE_SALE_ACTIVITY = 3;
    /**基础设施*/
    public static int DATA_TYPE_NECESSITY = 4;
    /**服务费*/
    public static int DATA_TYPE_SERVICE_FEE = 5;
}
