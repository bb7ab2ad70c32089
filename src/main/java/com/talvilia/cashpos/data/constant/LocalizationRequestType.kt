/*
 * Holds integer request-type codes as compile-time constants in a companion object, so they can be
 * used in when branches and annotations.
 */
package com.talvilia.cashpos.data.constant

class LocalizationRequestType {
    companion object {
        /**
         * Codes group by hundreds: 101 merchant setting, 2xx catering dish data plus
         * regional_rel_category, 3xx cashier sale activity, 4xx necessity config, 5xx service fee
         * config; every value is distinct.
         */
        const val cashier_sale_activity = 302
        const val cashier_sale_activity_dish_relation = 301
        const val catering_dish = 202
        const val catering_dish_category = 210
        const val catering_dish_flavor = 211
        const val catering_dish_flavor_detail = 207
        const val catering_dish_list_cache = 201
        const val catering_dish_mealset = 209
        const val catering_dish_rel_flavor = 206
        const val catering_dish_rel_side = 208
        const val catering_dish_side = 212
        const val catering_dish_size = 204
        const val catering_dish_size_advice = 205
        const val catering_dish_unit = 203
        const val catering_merchant_setting = 101
        const val catering_necessity_config = 401
        const val catering_necessity_config_dish = 402
        const val catering_period_dish_setting = 213
        const val catering_period_rel_dish = 214
        const val catering_remark = 215
        const val catering_service_fee_config = 501
        const val catering_service_fee_ignore_dish = 502
        const val regional_rel_category = 216
    }
}
