/*
 * Holds a screen image as received from the network and converts it into the local edit bean.
 */
package com.talvilia.cashpos.data.model.bean

import android.text.TextUtils
import com.talvilia.cashpos.data.enum_.ImageMode

data class ScreenImageNetBean(
    var type: Int = 1,
    var sort: Int = 0,
    var imageUrl: String = ""
){
    fun convertToLocalBean(): ScreenAdsEditBean {
        // Type 1 becomes single-image mode and any other value double-image; an empty URL marks
        // the slot EMPTY, otherwise UPLOADED.
        return ScreenAdsEditBean(
            mode = if (type == 1) ImageMode.SingleImg else ImageMode.DoubleImg,
            state = if (TextUtils.isEmpty(imageUrl)) UploadState.EMPTY else UploadState.UPLOADED,
            url = imageUrl,
            netSort = sort
        )
    }
}
