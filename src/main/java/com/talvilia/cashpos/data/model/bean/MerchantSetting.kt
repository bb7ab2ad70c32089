package com.talvilia.cashpos.data.model.bean

/**
 * Immutable per-shop settings; every field is a val, so a change means building a new instance,
 * for example with copy(). Equality and hashCode compare all fields. Only screenImage is nullable
 * and it defaults to null, so it is the only argument a caller may leave out. The collective
 * catering and local data switches are Int rather than Boolean, so their values are not limited to
 * on and off.
 */
data class MerchantSetting(
    val id: Int,
    //商户ID
    val merchantId: String,
    //店铺id
    val shopId: Int,
    //打印开关 true：开启；false：关闭
    val printSwitch: Boolean,
    //打包费开关
    val packageFeeSwitch: Boolean,
    //餐盒费
    val packageFee: Int,
    //订单多份餐盒费
    val packageBatchFee: Int,
    //创建时间
    val createTime: String,
    //更新时间
    val updateTime: String,
    //分类型点餐开关
    val cateringType: Boolean,
    //顾客支付开关
    val checkCustomerPay: Boolean,
    //茶位费开关
    val checkTeaFee: Boolean,
    //茶位费
    val teaFee: Int,
    //服务费开关
    val checkServiceFee: Boolean,
    //服务费类型
    val serviceFeeType: Boolean,
    //服务费
    val serviceFee: Int,
    //自取
    val checkSelfTake: Boolean,
    //自送
    val checkSelfWaiMai: Boolean,
    //堂食
    val checkEatIn: Boolean,
    //外带
    val checkEatPack: Boolean,
    //营业报表开关
    val checkBusinessReport: Boolean,
    //交班推送消息开关
    val checkShiftPush: Boolean,
    //系统消息推送开关
    val checkSystemPush: Boolean,
    //支付成功推送消息开关
    val checkPaySucessPush: Boolean,
    //语音推送消息开关
    val checkVoicePush: Boolean,
    //扫码开关
    val checkScanSwitch: Boolean,
    val clockTableSwitch: Boolean,
    //手输桌号开关
    val inputTableNoSwitch: Boolean,
    //流水号区间开始数
    val takeFlowNoBegin: Int,
    //流水号区间结束数
    val takeFlowNoEnd: Int,
    //舍零规则
    val dropZeroType: Int,
    //POS开关
    val checkPosSwitch: Boolean,
    //混合模式开关
    val checkMixModel: Boolean,
    //扫码收款语音提示开关
    val scanPayVoiceSwitch: Boolean,
    //接待收款语音提示开关
    val receptionPayVoiceSwitch: Boolean,
    //通知支付码语音提示开关
    val noticePayCodeVoiceSwitch: Boolean,
    //点餐订单语音提示开关
    val cateringOrderVoiceSwitch: Boolean,
    //外卖订单语音提示开关
    val takeOutOrderVoiceSwitch: Boolean,
    //屏保图片
    val screenImage: String? = null,
    //集团联营点餐开关
    val collectiveCateringSwitch: Int,
    //店铺集团联营点餐开关
    val shopCollectiveCateringSwitch: Int,
    //店铺数据本地化开关
    val shopLocalDataSwitch: Int,
    //外卖点餐语音提示开关
    val waiMaiOrderVoiceSwitch: Boolean,
    //自动清台开关
    val autoCleanTableSwitch: Boolean
)
