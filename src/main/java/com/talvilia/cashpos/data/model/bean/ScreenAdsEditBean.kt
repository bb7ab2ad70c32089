/*
 * Holds one advertisement slot on the edit screen, with its upload state and remote or local
 * image, and maps it to a list item type.
 */
package com.talvilia.cashpos.data.model.bean

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvilia.cashpos.data.enum_.ImageMode
import java.io.Serializable

/**
 * 编辑界面的广告bean
 */
data class ScreenAdsEditBean(
    var mode: ImageMode = ImageMode.SingleImg,
    var state: UploadState = UploadState.EMPTY,
    var url: String = "",
    var localPath: String = "",
    var uri: Uri? = null,
    var fileName: String = "",
    var netSort: Int = -1
) : Serializable, MultiItemEntity {
    /**
     * Gives three view types: 0 for an empty double-image slot, 1 for any other double-image slot,
     * and 2 for any single-image slot whatever its state.
     */
    override val itemType: Int
        get() = when (mode) {
            ImageMode.DoubleImg -> if (state == UploadState.EMPTY) 0 else 1
            ImageMode.SingleImg -> 2
        }
}
