/*
 * Converts sold-out dish details or menu dishes into dish and size id pairs for sell-out setting
 * requests. The clear path reads sizeId from each detail directly, while the batch path reads it
 * from each dish's size object. Both keep input order, make one request per element and return an
 * empty list for empty input.
 */
package com.talvilia.cashpos.data.request

import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishDetail

object SellOutRequestParam {

    fun castToClearRequestParam(arrayList: ArrayList<SellOutDishDetail>): ArrayList<SellOutSettingRequest> {
        var sellOutSettingRequests = ArrayList<SellOutSettingRequest>()
        arrayList.forEach {
            sellOutSettingRequests.add(SellOutSettingRequest(it.dishId, it.sizeId))
        }
        return sellOutSettingRequests
    }

    fun castToBatchRequestParam(arrayList: ArrayList<MenuDish>): ArrayList<SellOutSettingRequest> {
        var sellOutSettingRequests = ArrayList<SellOutSettingRequest>()
        arrayList.forEach {
            sellOutSettingRequests.add(SellOutSettingRequest(it.dishId, it.size.sizeId))
        }
        return sellOutSettingRequests
    }
}
