package com.talvilia.cashpos.data.model.bean

/**
 * 推送配置 Bean
 */
data class PushSettingConfig(
    val id: Int,
    val shopId: String,
    val scanPayVoiceSwitch: Boolean,
    val receptionPayVoiceSwitch: Boolean,
    val noticePayCodeVoiceSwitch: Boolean,
    val cateringOrderVoiceSwitch: Boolean,
    val takeOutOrderVoiceSwitch: Boolean,
    val waimaiOrderVoiceSwitch: Boolean,
)
