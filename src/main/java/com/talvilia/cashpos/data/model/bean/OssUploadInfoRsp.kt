package com.talvilia.cashpos.data.model.bean

/**
 * @desc: Oss上传请求信息
 */
data class OssUploadInfoRsp(
    var name: String,
    var contentType: String,
    var expires: Long,
    var url: String,
    var method: String = "PUT",
    var readUrl: String = ""
)
