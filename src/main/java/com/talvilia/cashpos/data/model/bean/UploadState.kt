/*
 * Sealed with two singleton states, so a when can cover both without else.
 */
package com.talvilia.cashpos.data.model.bean

// 上传状态
sealed class UploadState {
    object EMPTY : UploadState()
    object UPLOADED : UploadState()
}
