/*
 * Holds a dish and size id pair, built in bulk from sold-out dish details by the companion.
 */
package com.talvilia.cashpos.data.model.bean.sellout

import java.util.ArrayList

data class SellOutRequest(
    var dishId: String,
    var sizeId: String
) {
    companion object{
        /**
         * Makes one request per detail, in input order; an empty input gives an empty list.
         */
        fun castToRequestParam(arrayList: ArrayList<SellOutDishDetail>): ArrayList<SellOutRequest>{
            val requests = ArrayList<SellOutRequest>()
            for (sellOutDishDetail in arrayList) {
                requests.add(
                    SellOutRequest(
                        sellOutDishDetail.dishId, sellOutDishDetail.sizeId
                    )
                )
            }
            return requests
        }
    }

}
