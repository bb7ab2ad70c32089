package com.talvilia.cashpos.data.model.bean

/**
 * 图形验证码: sess identifies the captcha (sent back with the SMS request), img is the picture.
 */
data class CaptchaRsp(val sess: String? = null, val img: String? = null)
