package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class CateringMembershipConfigInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */

    private Integer id;
    /**
     * 商户号
     */

    private String merchantId;
    /**
     * 门店编号
     */

    private Integer shopId;
    /**
     * 会员卡类型
     */

    private Integer cardType;
    /**
     * 会员卡名称
     */

    private String cardName;
    /**
     * 会员卡等级名称
     */

    private String cardLevelName;
    /**
     * 是否开启会员菜品定价功能   true-开启   false-关闭
     */

    private Boolean vipPriceFlag;
    /**
     * 会员活动id
     */

    private String vipActivityId;
    /**
     * 是否共享积分   true:开启  false:关闭
     */

    private Boolean isShare;
    /**
     * 是否开启储值单笔升级  true:开启  false:关闭
     */

    private Boolean upgradeRuleFlag;
    /**
     * 是否开启累计金额自动升级  true:开启  false:关闭
     */

    private Boolean amountUpgradeSetting;
    /**
     * 累计金额  单位："分"
     */

    private Integer totalAmount;

    /**
     * Both timestamps carry no comment or validation here and are plain mutable Date fields.
     */
    private Date createTime;

    private Date updateTime;
    /**
     * 是否开启在线充值   true-开启   false-关闭
     */

    private Boolean onlineRechargeFlag;
    /**
     * 是否开启累计充值金额自动升级  true:开启  false:关闭
     */

    private Boolean rechargeAmountUpgradeSetting;
    /**
     * 累计充值金额  单位："分"
     */

    private Integer rechargeAmount;
}
