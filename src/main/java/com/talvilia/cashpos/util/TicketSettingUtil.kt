/*
 * Chooses the print layout to use for each ticket type the register prints. Each per-type getter
 * asks getTicketStyleSettingList for the current settings, which come from appViewModel first and
 * from the Repository second. It then returns the first template whose ticketCategory and
 * ticketType both equal the values of one TicketTypeEnum entry. When there is no such template, it
 * copies the shop's id, logo, address, phone and qrCode from the settings list onto a built-in
 * default declared lower down and returns that default. Each default is a single shared instance,
 * built once when the object is first used, so every fallback caller gets, and can change, the
 * same object.
 */
package com.talvilia.cashpos.util

import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.print.PrintBarCodeSetting
import com.talvilia.cashpos.data.model.bean.print.PrintBaseSetting
import com.talvilia.cashpos.data.model.bean.print.PrintBottomSetting
import com.talvilia.cashpos.data.model.bean.print.PrintCollectStatSetting
import com.talvilia.cashpos.data.model.bean.print.PrintDeliveryRefundSetting
import com.talvilia.cashpos.data.model.bean.print.PrintDiscountSetting
import com.talvilia.cashpos.data.model.bean.print.PrintDishSetting
import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.PrintPayInfoSetting
import com.talvilia.cashpos.data.model.bean.print.PrintQueryParamSetting
import com.talvilia.cashpos.data.model.bean.print.PrintRefundInfoSetting
import com.talvilia.cashpos.data.model.bean.print.PrintSettlementSetting
import com.talvilia.cashpos.data.model.bean.print.PrintTemplateSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSettingList
import com.talvilia.cashpos.data.model.bean.print.TicketTypeEnum
import com.talvilia.cashpos.repository.Repository

/**
 * As a Kotlin object, this is initialized on first access and its stored properties are set in
 * declaration order. Every default below reads Repository.getInstance().loginInfo.shopId at that
 * moment, so a default starts with the shop id of whatever login info the repository holds at
 * first use. After that, only the matching getter's copy step changes it. The getters are computed
 * properties with no backing field, so they can refer to defaults declared after them without any
 * initialization-order problem.
 */
object TicketSettingUtil {

    /**
     * These are passed as the first argument of every PrintItemSetting built here. PAINT is 0 and
     * NOT_PAINT is 1, so code that reads the raw integer must not treat a nonzero value as meaning
     * PAINT. Comparing against these constants avoids that trap.
     */
    const val PAINT = 0
    const val NOT_PAINT = 1

    /**
     * These font codes are the second PrintItemSetting argument. Their numeric order does not
     * follow the size order the names suggest: FONT_MIDDLE is 3, above FONT_BIG at 2. A check such
     * as size > FONT_BIG therefore selects FONT_MIDDLE, not a larger font, so compare for
     * equality. NO_FONT_SIZE (0) is used mostly on the numbered Line entries and on many NOT_PAINT
     * entries.
     */
    const val NO_FONT_SIZE = 0
    const val FONT_SMALL = 1
    const val FONT_BIG = 2
    const val FONT_MIDDLE = 3

    /**
     * The type Nothing? allows only null. Every built-in default receives this value as its first
     * constructor argument, so each default is created with a null in that slot.
     */
    val defaultId : Nothing? = null

    //获取当前的票据设置
    fun getTicketStyleSettingList(): TicketStyleSettingList? {
        // The appViewModel copy wins whenever it is non-null. The Repository is consulted only
        // when that copy is null. Its result is returned without being stored back into
        // appViewModel, so every call on that path asks the Repository again. If both are null the
        // result is null, and each getter then returns its default without copying any shop field.
        var ticketStyleSettingList: TicketStyleSettingList? = appViewModel.ticketStyleSettingList
        if (ticketStyleSettingList == null) {
            ticketStyleSettingList = Repository.getInstance().ticketSettingList
        }
        return ticketStyleSettingList
    }

    //当前支持的票据类型
    fun getCurrentSupportTicketType(): List<TicketTypeEnum> =
        ArrayList<TicketTypeEnum>().apply {
            // A new ArrayList is built on every call, so a caller may add or remove entries
            // without affecting other callers. Only five types appear. CASH_REFUND, the deposit,
            // pre-order, business collection, kitchen and CASH_WAIMAI types all have getters and
            // defaults in this object but are absent here, so code that walks this list never
            // reaches them.
            add(TicketTypeEnum.CASH_SETTLE)
            add(TicketTypeEnum.CASH_PRE)
            add(TicketTypeEnum.CASH_CUSTOMER)
            add(TicketTypeEnum.TAG)
            add(TicketTypeEnum.TAG_WAIMAI)
        }

    /**
     * 账单结算
     */
    val cashSettleSetting: TicketStyleSetting
        get() {
            // The settings are read once and reused for both the template search and the
            // shop-field copy. Both steps therefore see the same list, even if appViewModel is
            // replaced between them.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                // This inner val shadows the outer name with templateList, and the shadowing ends
                // at the close of the enclosing if block. At the copy step further down,
                // ticketStyleSettingList again means the whole settings list, so the shop fields
                // come from that list and not from any template.
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                // A null templateList behaves like an empty one: the loop is skipped and control
                // reaches the default path.
                if (ticketStyleSettingList != null) {
                    // The scan runs in list order and returns on the first match. If the list
                    // holds two CASH_SETTLE templates, the one nearer the front is returned and
                    // the later one is never read.
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // A template must match on category and type together. For example, a
                        // template with CASH_SETTLE's category but a different ticketType fails
                        // the second check, reaches continue, and the next template is tried.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_SETTLE.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_SETTLE.ticketType) continue
                        // A matching template is returned exactly as stored, with no shop fields
                        // copied onto it. Its shopLogo, shopAddress, shopPhone and qrCode are
                        // whatever the template already carries.
                        return ticketStyleSetting
                    }
                }
            }
            // This point is reached when there is no list, no templateList, or no matching
            // template. The copy writes into the shared cashSettleDefaultSetting, so everyone
            // holding that object sees the new values. When the list is null the copy is skipped,
            // and the default keeps the values from the last copy or, before any copy, what it was
            // constructed with.
            if (ticketStyleSettingList != null) {
                // This replaces the loginInfo shop id the default was built with. Example: a
                // default built with shop id A, read once while the list belongs to shop B,
                // carries B from then on, including on later calls where the list is null and
                // nothing is copied.
                cashSettleDefaultSetting.shopId = ticketStyleSettingList.shopId
                cashSettleDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                cashSettleDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                cashSettleDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                cashSettleDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // On the fallback path this is always the same instance. A caller that edits the
            // returned object changes what every later fallback call returns.
            return cashSettleDefaultSetting
        }

    /**
     * 预结算账单
     */
    val cashPreSetting: TicketStyleSetting
        get() {
            // This is the same lookup as for the settle bill, keyed on CASH_PRE. It reads the
            // settings again instead of reusing anything another getter fetched, so a change to
            // appViewModel between two getter calls is picked up.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // Because category and type must both match, a template with CASH_PRE's
                        // type but a different category is skipped. If no other template matches,
                        // the result is cashPreDefaultSetting.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_PRE.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_PRE.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The copy reads the outer settings list, since the templateList shadow ended with the
            // block above. It writes only to cashPreDefaultSetting, so calling this getter leaves
            // every other default untouched.
            if (ticketStyleSettingList != null) {
                cashPreDefaultSetting.shopId = ticketStyleSettingList.shopId
                cashPreDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                cashPreDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                cashPreDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                cashPreDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // A caller can tell the fallback happened by comparing the result to
            // cashPreDefaultSetting by identity, because this path never returns a copy.
            return cashPreDefaultSetting
        }

    /**
     * 顾客账单
     */
    val cashCustomerSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on CASH_CUSTOMER. Apart from the enum entry and the default it
            // falls back to, it works exactly like the settle lookup.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    // When templateList is non-null but empty, the loop body never runs. The list
                    // itself is still non-null at the copy step, so the shop fields are copied
                    // onto the default.
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_CUSTOMER.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_CUSTOMER.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // Five fields are copied one by one. A shop field added to the settings list later is
            // not carried over unless a line is added here and in each other getter.
            if (ticketStyleSettingList != null) {
                cashCustomerDefaultSetting.shopId = ticketStyleSettingList.shopId
                cashCustomerDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                cashCustomerDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                cashCustomerDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                cashCustomerDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // This returns the shared customer default, whose template has neither wipeZero nor
            // dishDiscount entries.
            return cashCustomerDefaultSetting
        }

    /**
     * 退款账单
     */
    val cashRefundSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on CASH_REFUND, a type that has no entry in
            // getCurrentSupportTicketType even though it has this getter and a default.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // The category check runs first. A template whose category differs from
                        // CASH_REFUND's is skipped without its ticketType being read.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_REFUND.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_REFUND.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The shop data copied here comes from the settings list as a whole, so every default
            // that falls back during the same session ends up with the same five shop values.
            if (ticketStyleSettingList != null) {
                cashRefundDefaultSetting.shopId = ticketStyleSettingList.shopId
                cashRefundDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                cashRefundDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                cashRefundDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                cashRefundDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // This returns the shared refund default. Because the object is shared, a caller that
            // needs private changes must copy it first.
            return cashRefundDefaultSetting
        }

    /**
     * 外卖客户小票
     */
    val waimaiCustomerSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on CASH_WAIMAI_CUSTOMER, which is not among the types listed by
            // getCurrentSupportTicketType.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    // The loop stops at the first template matching both fields. Templates of
                    // other types that come before it are passed over by the continue statements.
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_WAIMAI_CUSTOMER.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_WAIMAI_CUSTOMER.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The copied qrCode is stored on the TicketStyleSetting itself. This default's
            // template has no bottomSetting group, so it has no qrCode item entry to go with the
            // copied value.
            if (ticketStyleSettingList != null) {
                waimaiCustomerDefaultSetting.shopId = ticketStyleSettingList.shopId
                waimaiCustomerDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                waimaiCustomerDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                waimaiCustomerDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                waimaiCustomerDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The returned default is the shared waimaiCustomerDefaultSetting.
            return waimaiCustomerDefaultSetting
        }

    /**
     * 外卖订单商户联
     */
    val waimaiMerchantSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on CASH_WAIMAI_MERCHANT, using the same template-first,
            // default-second order as the other getters.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_WAIMAI_MERCHANT.ticketCategory) continue
                        // The ticketType comparison is reached only after the category matched, so
                        // both values of CASH_WAIMAI_MERCHANT must be present on the template.
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_WAIMAI_MERCHANT.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // This runs even when templates exist for other ticket types. Only a template matching
            // this type prevents the default from being returned.
            if (ticketStyleSettingList != null) {
                waimaiMerchantDefaultSetting.shopId = ticketStyleSettingList.shopId
                waimaiMerchantDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                waimaiMerchantDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                waimaiMerchantDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                waimaiMerchantDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The merchant default is returned, with its shop fields replaced by those of the
            // current list when that list was non-null.
            return waimaiMerchantDefaultSetting
        }

    /**
     * 押金账单
     */
    val depositSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on CASH_DEPOSIT_CERTIFICATE.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // A deposit template saved with a different category does not match, and
                        // the built-in deposit layout is used instead.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_DEPOSIT_CERTIFICATE.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_DEPOSIT_CERTIFICATE.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The deposit default's template has no shopAddress, shopPhone or qrCode item entries,
            // yet the copy still writes those three values onto the TicketStyleSetting.
            if (ticketStyleSettingList != null) {
                depositCertificateDefaultSetting.shopId = ticketStyleSettingList.shopId
                depositCertificateDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                depositCertificateDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                depositCertificateDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                depositCertificateDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared depositCertificateDefaultSetting is returned on this path.
            return depositCertificateDefaultSetting
        }

    /**
     * 押金退款单
     */
    val depositRefundSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on CASH_DEPOSIT_REFUND_CERTIFICATE, which has a separate default
            // from the deposit certificate.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // Both fields are compared with the refund entry's values. A
                        // deposit-certificate template with only one of them in common is skipped.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_DEPOSIT_REFUND_CERTIFICATE.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_DEPOSIT_REFUND_CERTIFICATE.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // Only the deposit refund default is written here. Calling this getter does not change
            // the deposit certificate default, even though the two share most base entries.
            if (ticketStyleSettingList != null) {
                depositRefundCertificateDefaultSetting.shopId = ticketStyleSettingList.shopId
                depositRefundCertificateDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                depositRefundCertificateDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                depositRefundCertificateDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                depositRefundCertificateDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared deposit refund default is returned.
            return depositRefundCertificateDefaultSetting
        }

    /**
     * 预订单小票
     */
    val preOrderSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on CASH_PRE_ORDER.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // The first template with both of CASH_PRE_ORDER's values is used, and any
                        // later duplicate is ignored.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.CASH_PRE_ORDER.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.CASH_PRE_ORDER.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // With a null settings list this block is skipped, so the default keeps whatever shop
            // fields an earlier call left on it.
            if (ticketStyleSettingList != null) {
                preOrderDefaultSetting.shopId = ticketStyleSettingList.shopId
                preOrderDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                preOrderDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                preOrderDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                preOrderDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared pre-order default is returned.
            return preOrderDefaultSetting
        }

    /**
     * 营业收款小票
     */
    val businessCollectStatSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on BUSINESS_COLLECTION_STAT.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // A stored template must carry BUSINESS_COLLECTION_STAT's category and
                        // type together to be chosen over the built-in layout.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.BUSINESS_COLLECTION_STAT.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.BUSINESS_COLLECTION_STAT.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The business collection default's template has no shopLogo or bottomSetting entries,
            // but the copied shop fields are still written onto the TicketStyleSetting.
            if (ticketStyleSettingList != null) {
                businessCollectStatDefaultSetting.shopId = ticketStyleSettingList.shopId
                businessCollectStatDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                businessCollectStatDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                businessCollectStatDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                businessCollectStatDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared business collection default is returned.
            return businessCollectStatDefaultSetting
        }

    /**
     * 厨房整单联
     */
    val kitchenWholeSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_WHOLE, the first of the kitchen types handled by this
            // object.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // The kitchen types each have their own category and type values on the
                        // enum. Matching both keeps one kitchen template from being returned for
                        // another kitchen type.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_WHOLE.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_WHOLE.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The shop fields are copied onto the kitchen default in the same way as for the cash
            // defaults, although none of the kitchen defaults has a shopLogo item entry.
            if (ticketStyleSettingList != null) {
                kitchenWholeDefaultSetting.shopId = ticketStyleSettingList.shopId
                kitchenWholeDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                kitchenWholeDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                kitchenWholeDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                kitchenWholeDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared kitchen whole default is returned.
            return kitchenWholeDefaultSetting
        }

    /**
     * 厨房退单
     */
    val kitchenRefundSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_REFUND.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // A KITCHEN_WHOLE template is never returned here unless its category and
                        // type also equal KITCHEN_REFUND's.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_REFUND.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_REFUND.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // This copy updates kitchenRefundDefaultSetting only.
            if (ticketStyleSettingList != null) {
                kitchenRefundDefaultSetting.shopId = ticketStyleSettingList.shopId
                kitchenRefundDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                kitchenRefundDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                kitchenRefundDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                kitchenRefundDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared kitchen refund default is returned.
            return kitchenRefundDefaultSetting
        }

    /**
     * 厨房催单
     */
    val kitchenUrgeSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_URGE.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // The two checks are independent continues. Swapping their order changes
                        // nothing in the result, because a template is returned only when both
                        // pass.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_URGE.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_URGE.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // When the settings list is null, this copy does not run. The urge default then still
            // carries the loginInfo shop id from object initialization, unless an earlier call
            // replaced it.
            if (ticketStyleSettingList != null) {
                kitchenUrgeDefaultSetting.shopId = ticketStyleSettingList.shopId
                kitchenUrgeDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                kitchenUrgeDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                kitchenUrgeDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                kitchenUrgeDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared kitchen urge default is returned.
            return kitchenUrgeDefaultSetting
        }

    /**
     * 厨房划菜单
     */
    val kitchenServerSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_SERVER. Its default has the same entries as the urge
            // default but is a separate object.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // A template saved under KITCHEN_URGE's values does not match here, even
                        // though the two built-in layouts are alike.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_SERVER.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_SERVER.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // Writing to kitchenServerDefaultSetting leaves kitchenUrgeDefaultSetting unchanged,
            // because they are distinct instances.
            if (ticketStyleSettingList != null) {
                kitchenServerDefaultSetting.shopId = ticketStyleSettingList.shopId
                kitchenServerDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                kitchenServerDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                kitchenServerDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                kitchenServerDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared kitchen server default is returned.
            return kitchenServerDefaultSetting
        }

    /**
     * 厨房换菜
     */
    val kitchenChangeDishSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_CHANGE_DISH.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // The first template matching both values wins.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_CHANGE_DISH.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_CHANGE_DISH.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The five shop values are copied from the outer settings list, not from any template.
            if (ticketStyleSettingList != null) {
                kitchenChangeDishDefaultSetting.shopId = ticketStyleSettingList.shopId
                kitchenChangeDishDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                kitchenChangeDishDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                kitchenChangeDishDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                kitchenChangeDishDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared change-dish default is returned.
            return kitchenChangeDishDefaultSetting
        }

    /**
     * 厨房换台
     */
    val kitchenChangeTableSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_CHANGE_TABLE. Its default has the same entries as the
            // change-dish default but is a separate object.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // A change-dish template is not returned here, because its category and
                        // type belong to KITCHEN_CHANGE_DISH.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_CHANGE_TABLE.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_CHANGE_TABLE.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // Only kitchenChangeTableDefaultSetting is written by this getter.
            if (ticketStyleSettingList != null) {
                kitchenChangeTableDefaultSetting.shopId = ticketStyleSettingList.shopId
                kitchenChangeTableDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                kitchenChangeTableDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                kitchenChangeTableDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                kitchenChangeTableDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared change-table default is returned.
            return kitchenChangeTableDefaultSetting
        }

    /**
     * 外卖厨房联
     */
    val waimaiKitchenSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_WAIMAI.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // The template must carry both KITCHEN_WAIMAI values. A waimai customer or
                        // merchant template does not match.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_WAIMAI.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_WAIMAI.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The shop fields are copied even though this default's template has no bottomSetting
            // and no shop item entries.
            if (ticketStyleSettingList != null) {
                waimaiKitchenDefaultSetting.shopId = ticketStyleSettingList.shopId
                waimaiKitchenDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                waimaiKitchenDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                waimaiKitchenDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                waimaiKitchenDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared waimai kitchen default is returned.
            return waimaiKitchenDefaultSetting
        }

    /**
     * 外卖厨房联催单
     */
    val waimaiKitchenUrgeSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_WAIMAI_URGE.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // Matching stops at the first template with both KITCHEN_WAIMAI_URGE
                        // values.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_WAIMAI_URGE.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_WAIMAI_URGE.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // This copy writes to waimaiKitchenUrgeDefaultSetting only.
            if (ticketStyleSettingList != null) {
                waimaiKitchenUrgeDefaultSetting.shopId = ticketStyleSettingList.shopId
                waimaiKitchenUrgeDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                waimaiKitchenUrgeDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                waimaiKitchenUrgeDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                waimaiKitchenUrgeDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared waimai kitchen urge default is returned.
            return waimaiKitchenUrgeDefaultSetting
        }

    /**
     * 外卖厨房联退单
     */
    val waimaiKitchenRefundSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on KITCHEN_WAIMAI_REFUND.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // A template must have both KITCHEN_WAIMAI_REFUND values. Otherwise the
                        // loop moves on, and after the last template the default path runs.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.KITCHEN_WAIMAI_REFUND.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.KITCHEN_WAIMAI_REFUND.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The copy runs for a non-null settings list whether or not templateList was present.
            if (ticketStyleSettingList != null) {
                waimaiKitchenRefundDefaultSetting.shopId = ticketStyleSettingList.shopId
                waimaiKitchenRefundDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                waimaiKitchenRefundDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                waimaiKitchenRefundDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                waimaiKitchenRefundDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared waimai kitchen refund default is returned.
            return waimaiKitchenRefundDefaultSetting
        }

    /**
     * 堂食标签
     */
    val tagSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on TAG, one of the five types getCurrentSupportTicketType lists.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // The first template with both TAG values is returned as stored.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.TAG.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.TAG.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // The tag default has no shopLogo entry, but the copied shop values are still set on
            // the TicketStyleSetting.
            if (ticketStyleSettingList != null) {
                tagDefaultSetting.shopId = ticketStyleSettingList.shopId
                tagDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                tagDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                tagDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                tagDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared tag default is returned.
            return tagDefaultSetting
        }

    /**
     * 外卖客户标签
     */
    val wmTagSetting: TicketStyleSetting
        get() {
            // The lookup is keyed on TAG_WAIMAI, the last getter in the object and the last type
            // listed by getCurrentSupportTicketType.
            val ticketStyleSettingList = getTicketStyleSettingList()
            //先判断是否有这个类型账单的模板
            if (ticketStyleSettingList != null) {
                val ticketStyleSettingList = ticketStyleSettingList.templateList
                if (ticketStyleSettingList != null) {
                    for (ticketStyleSetting in ticketStyleSettingList) {
                        // A TAG template does not match here unless its category and type equal
                        // TAG_WAIMAI's.
                        if (ticketStyleSetting.ticketCategory != TicketTypeEnum.TAG_WAIMAI.ticketCategory) continue
                        if (ticketStyleSetting.ticketType != TicketTypeEnum.TAG_WAIMAI.ticketType) continue
                        return ticketStyleSetting
                    }
                }
            }
            // This copy writes to tagWaimaiDefaultSetting only.
            if (ticketStyleSettingList != null) {
                tagWaimaiDefaultSetting.shopId = ticketStyleSettingList.shopId
                tagWaimaiDefaultSetting.shopLogo = ticketStyleSettingList.shopLogo
                tagWaimaiDefaultSetting.shopAddress = ticketStyleSettingList.shopAddress
                tagWaimaiDefaultSetting.shopPhone = ticketStyleSettingList.shopPhone
                tagWaimaiDefaultSetting.qrCode = ticketStyleSettingList.qrCode
            }
            // The shared waimai tag default is returned. As with every getter, editing it changes
            // what later fallback calls return.
            return tagWaimaiDefaultSetting
        }

    /**
     * This default is built once when the object initializes. The arguments are, in order: the
     * null id, the shop id read from loginInfo then, CASH_SETTLE's category and type, five nulls,
     * and the template. Because the category and type come from the same enum entry the getter
     * matches on, the default always carries the pair its getter searches for.
     */
    val cashSettleDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_SETTLE.ticketCategory,
            TicketTypeEnum.CASH_SETTLE.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // Among the base entries, only shopLogo starts as NOT_PAINT. ticketName uses
                // FONT_BIG, tableNo FONT_MIDDLE, the two Line entries NO_FONT_SIZE, and the rest
                // FONT_SMALL.
                baseSetting = PrintBaseSetting().apply {
                    shopLogo = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    shopName = PrintItemSetting(PAINT, FONT_SMALL)
                    tableNo = PrintItemSetting(PAINT, FONT_MIDDLE)
                    flowNo = PrintItemSetting(PAINT, FONT_SMALL)
                    takeNo = PrintItemSetting(PAINT, FONT_SMALL)
                    guestsNum = PrintItemSetting(PAINT, FONT_SMALL)
                    typeString = PrintItemSetting(PAINT, FONT_SMALL)
                    checkTime = PrintItemSetting(PAINT, FONT_SMALL)
                    cashier = PrintItemSetting(PAINT, FONT_SMALL)
                    member = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                    baseSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    baseSettingLine2 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // unitPrice, dishDiscount and dishUnit start as NOT_PAINT. count, subtotal and
                // coupon are PAINT with NO_FONT_SIZE, and the name, detail, remark and refund
                // lines use FONT_SMALL.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishDetail = PrintItemSetting(PAINT, FONT_SMALL)
                    remark = PrintItemSetting(PAINT, FONT_SMALL)
                    unitPrice = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    count = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    subtotal = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    coupon = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    refundDishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishDiscount = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    dishUnit = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    dishSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // This group is of type PrintDiscountSetting and is assigned to orderInfoSetting.
                // sumPayable and payAmountToTal get FONT_MIDDLE, the other amounts FONT_SMALL, and
                // it has three numbered Line entries.
                orderInfoSetting = PrintDiscountSetting().apply {
                    dishTotalPrices = PrintItemSetting(PAINT, FONT_SMALL)
                    serviceFee = PrintItemSetting(PAINT, FONT_SMALL)
                    discountAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    orderAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    wipeZero = PrintItemSetting(PAINT, FONT_SMALL)
                    sumPayable = PrintItemSetting(PAINT, FONT_MIDDLE)
                    payInfoDetail = PrintItemSetting(PAINT, FONT_SMALL)
                    payAmountToTal = PrintItemSetting(PAINT, FONT_MIDDLE)
                    orderInfoSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    orderInfoSettingLine2 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    orderInfoSettingLine3 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // slogan, shopAddress, shopPhone and qrCode all start as NOT_PAINT. The order and
                // print user and time entries are PAINT with FONT_SMALL.
                bottomSetting = PrintBottomSetting().apply {
                    orderUser = PrintItemSetting(PAINT, FONT_SMALL)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                    printUser = PrintItemSetting(PAINT, FONT_SMALL)
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    slogan = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    shopAddress = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    shopPhone = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    qrCode = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    bottomSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
            }
        )
    /**
     * The pre-settle default follows the settle default with these differences. Its base has no
     * takeNo or checkTime. Its amounts have no payInfoDetail, payAmountToTal or third Line entry.
     * Its bottom group adds qrCodeNo as NOT_PAINT.
     */
    val cashPreDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_PRE.ticketCategory,
            TicketTypeEnum.CASH_PRE.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                baseSetting = PrintBaseSetting().apply {
                    shopLogo = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    shopName = PrintItemSetting(PAINT, FONT_SMALL)
                    tableNo = PrintItemSetting(PAINT, FONT_MIDDLE)
                    flowNo = PrintItemSetting(PAINT, FONT_SMALL)
                    guestsNum = PrintItemSetting(PAINT, FONT_SMALL)
                    typeString = PrintItemSetting(PAINT, FONT_SMALL)
                    cashier = PrintItemSetting(PAINT, FONT_SMALL)
                    member = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                    baseSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    baseSettingLine2 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // Here dishDiscount and dishUnit are set before refundDishInfo. The order of
                // assignments inside apply has no effect, because each line sets a different
                // property.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishDetail = PrintItemSetting(PAINT, FONT_SMALL)
                    remark = PrintItemSetting(PAINT, FONT_SMALL)
                    unitPrice = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    count = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    subtotal = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    coupon = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishDiscount = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    dishUnit = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    refundDishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                orderInfoSetting = PrintDiscountSetting().apply {
                    dishTotalPrices = PrintItemSetting(PAINT, FONT_SMALL)
                    serviceFee = PrintItemSetting(PAINT, FONT_SMALL)
                    discountAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    orderAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    wipeZero = PrintItemSetting(PAINT, FONT_SMALL)
                    sumPayable = PrintItemSetting(PAINT, FONT_MIDDLE)
                    orderInfoSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    orderInfoSettingLine2 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                bottomSetting = PrintBottomSetting().apply {
                    orderUser = PrintItemSetting(PAINT, FONT_SMALL)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                    printUser = PrintItemSetting(PAINT, FONT_SMALL)
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    slogan = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    shopAddress = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    shopPhone = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    qrCode = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    qrCodeNo = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    bottomSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
            }
        )
    /**
     * The customer default matches the pre-settle default except for these points. Its dishSetting
     * has no dishDiscount entry. Its amounts have no wipeZero entry. Its bottom group has no
     * qrCodeNo.
     */
    val cashCustomerDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_CUSTOMER.ticketCategory,
            TicketTypeEnum.CASH_CUSTOMER.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                baseSetting = PrintBaseSetting().apply {
                    shopLogo = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    shopName = PrintItemSetting(PAINT, FONT_SMALL)
                    tableNo = PrintItemSetting(PAINT, FONT_MIDDLE)
                    flowNo = PrintItemSetting(PAINT, FONT_SMALL)
                    guestsNum = PrintItemSetting(PAINT, FONT_SMALL)
                    typeString = PrintItemSetting(PAINT, FONT_SMALL)
                    cashier = PrintItemSetting(PAINT, FONT_SMALL)
                    member = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                    baseSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    baseSettingLine2 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishDetail = PrintItemSetting(PAINT, FONT_SMALL)
                    remark = PrintItemSetting(PAINT, FONT_SMALL)
                    unitPrice = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    count = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    subtotal = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    coupon = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishUnit = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    refundDishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // Only five amounts are set here: dish total, service fee, discount, order amount
                // and sumPayable, plus two Line entries.
                orderInfoSetting = PrintDiscountSetting().apply {
                    dishTotalPrices = PrintItemSetting(PAINT, FONT_SMALL)
                    serviceFee = PrintItemSetting(PAINT, FONT_SMALL)
                    discountAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    orderAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    sumPayable = PrintItemSetting(PAINT, FONT_MIDDLE)
                    orderInfoSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    orderInfoSettingLine2 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                bottomSetting = PrintBottomSetting().apply {
                    orderUser = PrintItemSetting(PAINT, FONT_SMALL)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                    printUser = PrintItemSetting(PAINT, FONT_SMALL)
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    slogan = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    shopAddress = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    shopPhone = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    qrCode = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    bottomSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
            }
        )
    /**
     * The refund default uses larger type: shopName, tableNo, flowNo and takeNo are FONT_BIG here,
     * where the settle default has them at FONT_SMALL or FONT_MIDDLE.
     */
    val cashRefundDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_REFUND.ticketCategory,
            TicketTypeEnum.CASH_REFUND.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                baseSetting = PrintBaseSetting().apply {
                    shopLogo = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    shopName = PrintItemSetting(PAINT, FONT_BIG)
                    tableNo = PrintItemSetting(PAINT, FONT_BIG)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                    takeNo = PrintItemSetting(PAINT, FONT_BIG)
                    guestsNum = PrintItemSetting(PAINT, FONT_SMALL)
                    typeString = PrintItemSetting(PAINT, FONT_SMALL)
                    checkTime = PrintItemSetting(PAINT, FONT_SMALL)
                    cashier = PrintItemSetting(PAINT, FONT_SMALL)
                    member = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                    baseSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    baseSettingLine2 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // dishDetail is given NO_FONT_SIZE, and there is no refundDishInfo or dishDiscount
                // entry in this dish group.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishDetail = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    remark = PrintItemSetting(PAINT, FONT_SMALL)
                    unitPrice = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    count = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    subtotal = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    coupon = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishUnit = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    dishSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // This amounts group adds refundAmount at FONT_BIG and refundReason at FONT_SMALL.
                // It uses five numbered Line entries, the most of any default here.
                discountSetting = PrintDiscountSetting().apply {
                    dishTotalPrices = PrintItemSetting(PAINT, FONT_SMALL)
                    serviceFee = PrintItemSetting(PAINT, FONT_SMALL)
                    discountAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    orderAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    wipeZero = PrintItemSetting(PAINT, FONT_SMALL)
                    sumPayable = PrintItemSetting(PAINT, FONT_BIG)
                    payAmountToTal = PrintItemSetting(PAINT, FONT_BIG)
                    payInfoDetail = PrintItemSetting(PAINT, FONT_SMALL)
                    refundAmount = PrintItemSetting(PAINT, FONT_BIG)
                    refundReason = PrintItemSetting(PAINT, FONT_SMALL)
                    orderInfoSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    orderInfoSettingLine2 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    orderInfoSettingLine3 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    orderInfoSettingLine4 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    orderInfoSettingLine5 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                bottomSetting = PrintBottomSetting().apply {
                    orderUser = PrintItemSetting(PAINT, FONT_SMALL)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                    printUser = PrintItemSetting(PAINT, FONT_SMALL)
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    slogan = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    shopAddress = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    shopPhone = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                    qrCode = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    bottomSettingLine1 = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
            }
        )

    //外卖收银台客签
    val waimaiCustomerDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_WAIMAI_CUSTOMER.ticketCategory,
            TicketTypeEnum.CASH_WAIMAI_CUSTOMER.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // Several entries in this default pass a third boolean argument. Entries given
                // only two arguments get whatever the two-argument PrintItemSetting form sets for
                // it. This base group has no shopLogo or ticketName but does have the three
                // recipient entries.
                baseSetting = PrintBaseSetting().apply {
                    ticketTo = PrintItemSetting(PAINT, FONT_SMALL)
                    shopName = PrintItemSetting(PAINT, FONT_SMALL, false)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                    deliveryTime = PrintItemSetting(PAINT, FONT_BIG, false)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                    recipientAddress = PrintItemSetting(PAINT, FONT_BIG, false)
                    recipientName = PrintItemSetting(PAINT, FONT_BIG)
                    recipientPhone = PrintItemSetting(PAINT, FONT_BIG, false)
                }
                // subDishSetting starts as NOT_PAINT. dishSpec and cartId appear only in the
                // waimai customer and merchant defaults.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishSpec = PrintItemSetting(PAINT, FONT_SMALL)
                    dishDetail = PrintItemSetting(PAINT, FONT_SMALL, false)
                    remark = PrintItemSetting(PAINT, FONT_BIG, false)
                    dishTotalPrices = PrintItemSetting(PAINT, FONT_SMALL, false)
                    cartId = PrintItemSetting(PAINT, FONT_SMALL, false)
                    subDishSetting = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                }
                // deliveryFee and discountInfo are the only entries here given true as the third
                // argument. barCode starts as NOT_PAINT with no size.
                settlementSetting = PrintSettlementSetting().apply {
                    deliveryFee = PrintItemSetting(PAINT, FONT_SMALL, true)
                    boxFee = PrintItemSetting(PAINT, FONT_SMALL, false)
                    boxCount = PrintItemSetting(PAINT, FONT_SMALL, false)
                    discountInfo = PrintItemSetting(PAINT, FONT_SMALL, true)
                    payAmount = PrintItemSetting(PAINT, FONT_BIG, false)
                    serialNo = PrintItemSetting(PAINT, FONT_SMALL, false)
                    barCode = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                }
            }
        )

    //外卖商户联
    val waimaiMerchantDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_WAIMAI_MERCHANT.ticketCategory,
            TicketTypeEnum.CASH_WAIMAI_MERCHANT.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // Compared with the customer default, this base group swaps the recipient entries
                // for remark, invoiceInfo and taxpayerId. The recipient entries move to
                // deliveryAndRefundSetting.
                baseSetting = PrintBaseSetting().apply {
                    ticketTo = PrintItemSetting(PAINT, FONT_SMALL)
                    shopName = PrintItemSetting(PAINT, FONT_SMALL, false)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                    deliveryTime = PrintItemSetting(PAINT, FONT_BIG, false)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                    remark = PrintItemSetting(PAINT, FONT_BIG, false)
                    invoiceInfo = PrintItemSetting(PAINT, FONT_BIG)
                    taxpayerId = PrintItemSetting(PAINT, FONT_BIG)
                }
                // This dish group has no remark entry; the merchant default places remark in
                // baseSetting instead.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    dishSpec = PrintItemSetting(PAINT, FONT_SMALL)
                    dishDetail = PrintItemSetting(PAINT, FONT_SMALL, false)
                    dishTotalPrices = PrintItemSetting(PAINT, FONT_SMALL, false)
                    cartId = PrintItemSetting(PAINT, FONT_SMALL, false)
                    subDishSetting = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                }
                // The settlement group stops at payAmount, without the serialNo and barCode
                // entries the customer default has. Those two are set in the group below.
                settlementSetting = PrintSettlementSetting().apply {
                    deliveryFee = PrintItemSetting(PAINT, FONT_SMALL, true)
                    boxFee = PrintItemSetting(PAINT, FONT_SMALL, false)
                    boxCount = PrintItemSetting(PAINT, FONT_SMALL, false)
                    discountInfo = PrintItemSetting(PAINT, FONT_SMALL, true)
                    payAmount = PrintItemSetting(PAINT, FONT_BIG, false)
                }
                // deliveryAndRefundSetting is used only by this default. Its barCode is NOT_PAINT,
                // and every other entry in it is PAINT.
                deliveryAndRefundSetting = PrintDeliveryRefundSetting().apply {
                    customerTag = PrintItemSetting(PAINT, FONT_SMALL)
                    recipientAddress = PrintItemSetting(PAINT, FONT_BIG, false)
                    recipientName = PrintItemSetting(PAINT, FONT_BIG)
                    recipientPhone = PrintItemSetting(PAINT, FONT_BIG, false)
                    deliverymanInfo = PrintItemSetting(PAINT, FONT_BIG)
                    serialNo = PrintItemSetting(PAINT, FONT_SMALL)
                    refundAmount = PrintItemSetting(PAINT, FONT_SMALL)
                    reason = PrintItemSetting(PAINT, FONT_SMALL)
                    refundProcessResult = PrintItemSetting(PAINT, FONT_SMALL)
                    barCode = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                }
            }
        )

    //押金凭证
    val depositCertificateDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_DEPOSIT_CERTIFICATE.ticketCategory,
            TicketTypeEnum.CASH_DEPOSIT_CERTIFICATE.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // The deposit base group has none of the table or order entries of the cash
                // defaults. Only shopLogo starts as NOT_PAINT.
                baseSetting = PrintBaseSetting().apply {
                    shopLogo = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    shopName = PrintItemSetting(PAINT, FONT_BIG)
                    depositNo = PrintItemSetting(PAINT, FONT_SMALL)
                    paperReceiptNo = PrintItemSetting(PAINT, FONT_SMALL)
                    depositTypeString = PrintItemSetting(PAINT, FONT_SMALL)
                    depositRemark = PrintItemSetting(PAINT, FONT_SMALL)
                    customerName = PrintItemSetting(PAINT, FONT_SMALL)
                    phone = PrintItemSetting(PAINT, FONT_SMALL)
                }
                // payInfoSetting is used only by this default. totalAmount is the single FONT_BIG
                // entry in it.
                payInfoSetting = PrintPayInfoSetting().apply {
                    paymentType = PrintItemSetting(PAINT, FONT_SMALL)
                    totalAmount = PrintItemSetting(PAINT, FONT_BIG)
                }
                // barCodeSetting is also used only by this default. Here barCode is PAINT with
                // FONT_SMALL, whereas the waimai defaults set barCode as NOT_PAINT.
                barCodeSetting = PrintBarCodeSetting().apply {
                    barCode = PrintItemSetting(PAINT, FONT_SMALL)
                    depositNoForBarCode = PrintItemSetting(PAINT, FONT_SMALL)
                }
                // The bottom group holds only cashier, finishTime and slogan, and slogan is
                // NOT_PAINT.
                bottomSetting = PrintBottomSetting().apply {
                    cashier = PrintItemSetting(PAINT, FONT_SMALL)
                    finishTime = PrintItemSetting(PAINT, FONT_SMALL)
                    slogan = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                }
            }
        )

    //押金退款凭证
    val depositRefundCertificateDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_DEPOSIT_REFUND_CERTIFICATE.ticketCategory,
            TicketTypeEnum.CASH_DEPOSIT_REFUND_CERTIFICATE.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // The base group repeats the deposit certificate's entries and sizes one for one.
                baseSetting = PrintBaseSetting().apply {
                    shopLogo = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    shopName = PrintItemSetting(PAINT, FONT_BIG)
                    depositNo = PrintItemSetting(PAINT, FONT_SMALL)
                    paperReceiptNo = PrintItemSetting(PAINT, FONT_SMALL)
                    depositTypeString = PrintItemSetting(PAINT, FONT_SMALL)
                    depositRemark = PrintItemSetting(PAINT, FONT_SMALL)
                    customerName = PrintItemSetting(PAINT, FONT_SMALL)
                    phone = PrintItemSetting(PAINT, FONT_SMALL)
                }
                // refundInfoSetting takes the place of payInfoSetting, and this default has no
                // barCodeSetting group.
                refundInfoSetting = PrintRefundInfoSetting().apply {
                    paymentType = PrintItemSetting(PAINT, FONT_SMALL)
                    totalAmount = PrintItemSetting(PAINT, FONT_BIG)
                }
                // The bottom group uses the refund-specific reason, cashier and finish-time
                // entries instead of cashier and finishTime.
                bottomSetting = PrintBottomSetting().apply {
                    refundReason = PrintItemSetting(PAINT, FONT_SMALL)
                    refundCashier = PrintItemSetting(PAINT, FONT_SMALL)
                    refundFinishTime = PrintItemSetting(PAINT, FONT_SMALL)
                    slogan = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                }
            }
        )

    //预订单小票
    val preOrderDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.CASH_PRE_ORDER.ticketCategory,
            TicketTypeEnum.CASH_PRE_ORDER.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // The pre-order base group has only booking entries after shopLogo, ticketName and
                // shopName. Every booking entry is PAINT with FONT_SMALL.
                baseSetting = PrintBaseSetting().apply {
                    shopLogo = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    shopName = PrintItemSetting(PAINT, FONT_BIG)
                    bookTime = PrintItemSetting(PAINT, FONT_SMALL)
                    bookNo = PrintItemSetting(PAINT, FONT_SMALL)
                    customerName = PrintItemSetting(PAINT, FONT_SMALL)
                    tableCount = PrintItemSetting(PAINT, FONT_SMALL)
                    tableInfo = PrintItemSetting(PAINT, FONT_SMALL)
                    bookCreateTime = PrintItemSetting(PAINT, FONT_SMALL)
                    bookRemark = PrintItemSetting(PAINT, FONT_SMALL)
                    bookRefundTime = PrintItemSetting(PAINT, FONT_SMALL)
                    bookRefundReason = PrintItemSetting(PAINT, FONT_SMALL)
                }
                bottomSetting = PrintBottomSetting().apply {
                    // operator is also a Kotlin modifier keyword. The explicit this receiver makes
                    // plain that the line assigns the bottom setting's property.
                    this.operator = PrintItemSetting(PAINT, FONT_SMALL)
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    slogan = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                }
            }
        )

    //营业收款统计
    val businessCollectStatDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.BUSINESS_COLLECTION_STAT.ticketCategory,
            TicketTypeEnum.BUSINESS_COLLECTION_STAT.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // The business collection default keeps printTime and printUser in baseSetting and
                // has no bottomSetting or shopLogo entry.
                baseSetting = PrintBaseSetting().apply {
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    shopName = PrintItemSetting(PAINT, FONT_BIG)
                    businessDate = PrintItemSetting(PAINT, FONT_SMALL)
                    queryTime = PrintItemSetting(PAINT, FONT_SMALL)
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    printUser = PrintItemSetting(PAINT, FONT_SMALL)
                }
                // queryParamSetting and collectStatSetting are used only by this default. All six
                // of their entries are PAINT with FONT_SMALL.
                queryParamSetting = PrintQueryParamSetting().apply {
                    payType = PrintItemSetting(PAINT, FONT_SMALL)
                    businessType = PrintItemSetting(PAINT, FONT_SMALL)
                }
                collectStatSetting = PrintCollectStatSetting().apply {
                    collectStat = PrintItemSetting(PAINT, FONT_SMALL)
                    collectType = PrintItemSetting(PAINT, FONT_SMALL)
                    collectComponent = PrintItemSetting(PAINT, FONT_SMALL)
                    collectMethod = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    //厨房整单联设置
    val kitchenWholeDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_WHOLE.ticketCategory,
            TicketTypeEnum.KITCHEN_WHOLE.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // Every drawn base entry here is FONT_BIG. dinerCount carries FONT_BIG but starts
                // as NOT_PAINT.
                baseSetting = PrintBaseSetting().apply {
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    tableNo = PrintItemSetting(PAINT, FONT_BIG)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                    takeNo = PrintItemSetting(PAINT, FONT_BIG)
                    typeString = PrintItemSetting(PAINT, FONT_BIG)
                    dinerCount = PrintItemSetting(NOT_PAINT, FONT_BIG)
                }
                // dishInfo and dishDetail use NO_FONT_SIZE, while remark is FONT_BIG. dishUnit
                // starts as NOT_PAINT.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishDetail = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    remark = PrintItemSetting(PAINT, FONT_BIG)
                    dishUnit = PrintItemSetting(NOT_PAINT, NO_FONT_SIZE)
                }
                // The kitchen defaults keep only printTime and orderNo at the bottom, both
                // FONT_SMALL.
                bottomSetting = PrintBottomSetting().apply {
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    //厨房退单联设置
    val kitchenRefundDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_REFUND.ticketCategory,
            TicketTypeEnum.KITCHEN_REFUND.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // This is the kitchen whole layout without dinerCount.
                baseSetting = PrintBaseSetting().apply {
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    tableNo = PrintItemSetting(PAINT, FONT_BIG)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                    takeNo = PrintItemSetting(PAINT, FONT_BIG)
                    typeString = PrintItemSetting(PAINT, FONT_BIG)
                }
                // This dish group adds dishRefundReason at FONT_BIG and has no dishUnit entry.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishDetail = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    remark = PrintItemSetting(PAINT, FONT_BIG)
                    dishRefundReason = PrintItemSetting(PAINT, FONT_BIG)
                }
                bottomSetting = PrintBottomSetting().apply {
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    //厨房催单
    val kitchenUrgeDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_URGE.ticketCategory,
            TicketTypeEnum.KITCHEN_URGE.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // The urge base group has no takeNo, unlike the whole and refund kitchen defaults.
                baseSetting = PrintBaseSetting().apply {
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    tableNo = PrintItemSetting(PAINT, FONT_BIG)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                    typeString = PrintItemSetting(PAINT, FONT_BIG)
                }
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishDetail = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    remark = PrintItemSetting(PAINT, FONT_BIG)
                }
                bottomSetting = PrintBottomSetting().apply {
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    //厨房划菜单
    val kitchenServerDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_SERVER.ticketCategory,
            TicketTypeEnum.KITCHEN_SERVER.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // The base, dish and bottom entries match the urge default exactly. Only the
                // category and type differ.
                baseSetting = PrintBaseSetting().apply {
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    tableNo = PrintItemSetting(PAINT, FONT_BIG)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                    typeString = PrintItemSetting(PAINT, FONT_BIG)
                }
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishDetail = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    remark = PrintItemSetting(PAINT, FONT_BIG)
                }
                bottomSetting = PrintBottomSetting().apply {
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    //厨房换菜单
    val kitchenChangeDishDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_CHANGE_DISH.ticketCategory,
            TicketTypeEnum.KITCHEN_CHANGE_DISH.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // The change-dish base group has only ticketName and tableNo, both FONT_BIG.
                baseSetting = PrintBaseSetting().apply {
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    tableNo = PrintItemSetting(PAINT, FONT_BIG)
                }
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishDetail = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    remark = PrintItemSetting(PAINT, FONT_BIG)
                }
                bottomSetting = PrintBottomSetting().apply {
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )
    //厨房换台单
    val kitchenChangeTableDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_CHANGE_TABLE.ticketCategory,
            TicketTypeEnum.KITCHEN_CHANGE_TABLE.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // The entries are the same as the change-dish default, but in a separate instance,
                // so shop fields copied onto one do not appear on the other.
                baseSetting = PrintBaseSetting().apply {
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    tableNo = PrintItemSetting(PAINT, FONT_BIG)
                }
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishDetail = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    remark = PrintItemSetting(PAINT, FONT_BIG)
                }
                bottomSetting = PrintBottomSetting().apply {
                    printTime = PrintItemSetting(PAINT, FONT_SMALL)
                    orderNo = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    //外卖厨房联工单
    val waimaiKitchenDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_WAIMAI.ticketCategory,
            TicketTypeEnum.KITCHEN_WAIMAI.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                // This waimai kitchen default has no bottomSetting. deliveryTime is the only base
                // entry given the third boolean argument.
                baseSetting = PrintBaseSetting().apply {
                    ticketTo = PrintItemSetting(PAINT, FONT_SMALL)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                    deliveryTime = PrintItemSetting(PAINT, FONT_BIG, false)
                }
                // orderTime is placed in dishSetting here, not in baseSetting as in the waimai
                // customer default. Every entry except orderTime and subDishSetting passes false
                // as the third argument.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_BIG, false)
                    dishDetail = PrintItemSetting(PAINT, FONT_BIG, false)
                    remark = PrintItemSetting(PAINT, FONT_BIG, false)
                    serialNo = PrintItemSetting(PAINT, FONT_SMALL, false)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                    subDishSetting = PrintItemSetting(NOT_PAINT, FONT_SMALL)
                }
            }
        )

    /**
     * This is the urge variant of the waimai kitchen default. It has no deliveryTime, adds
     * urgeDishTime, and passes no third argument on any entry.
     */
    val waimaiKitchenUrgeDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_WAIMAI_URGE.ticketCategory,
            TicketTypeEnum.KITCHEN_WAIMAI_URGE.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                baseSetting = PrintBaseSetting().apply {
                    ticketTo = PrintItemSetting(PAINT, FONT_SMALL)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                }
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_BIG)
                    dishDetail = PrintItemSetting(PAINT, FONT_BIG)
                    remark = PrintItemSetting(PAINT, FONT_BIG)
                    serialNo = PrintItemSetting(PAINT, FONT_SMALL)
                    urgeDishTime = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    /**
     * This is the refund variant. Its dish group drops remark and adds refundDishTime at
     * FONT_SMALL, and like the urge variant it has no bottomSetting.
     */
    val waimaiKitchenRefundDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.KITCHEN_WAIMAI_REFUND.ticketCategory,
            TicketTypeEnum.KITCHEN_WAIMAI_REFUND.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                baseSetting = PrintBaseSetting().apply {
                    ticketTo = PrintItemSetting(PAINT, FONT_SMALL)
                    ticketName = PrintItemSetting(PAINT, FONT_BIG)
                    flowNo = PrintItemSetting(PAINT, FONT_BIG)
                }
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_BIG)
                    dishDetail = PrintItemSetting(PAINT, FONT_BIG)
                    serialNo = PrintItemSetting(PAINT, FONT_SMALL)
                    refundDishTime = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    /**
     * The dine-in tag default has no bottomSetting. typeString and indexNo are PAINT with
     * NO_FONT_SIZE.
     */
    val tagDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.TAG.ticketCategory,
            TicketTypeEnum.TAG.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                baseSetting = PrintBaseSetting().apply {
                    typeString = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    shopName = PrintItemSetting(PAINT, FONT_SMALL)
                    indexNo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // takeNo sits in dishSetting here rather than in baseSetting, and dishInfo is the
                // only FONT_BIG entry.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_BIG)
                    dishDetail = PrintItemSetting(PAINT, FONT_SMALL)
                    remark = PrintItemSetting(PAINT, FONT_SMALL)
                    takeNo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    dishPrice = PrintItemSetting(PAINT, FONT_SMALL)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )

    /**
     * The waimai tag default uses flowNo where the dine-in tag uses typeString, and it has no
     * takeNo.
     */
    val tagWaimaiDefaultSetting =
        TicketStyleSetting(
            defaultId,
            Repository.getInstance().loginInfo.shopId,
            TicketTypeEnum.TAG_WAIMAI.ticketCategory,
            TicketTypeEnum.TAG_WAIMAI.ticketType,
            null,
            null,
            null,
            null,
            null,
            PrintTemplateSetting().apply {
                baseSetting = PrintBaseSetting().apply {
                    flowNo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                    shopName = PrintItemSetting(PAINT, FONT_SMALL, false)
                    indexNo = PrintItemSetting(PAINT, NO_FONT_SIZE)
                }
                // Every dish entry except orderTime passes false as the third argument. dishInfo
                // stays FONT_BIG, as in the dine-in tag default.
                dishSetting = PrintDishSetting().apply {
                    dishInfo = PrintItemSetting(PAINT, FONT_BIG, false)
                    dishDetail = PrintItemSetting(PAINT, FONT_SMALL, false)
                    remark = PrintItemSetting(PAINT, FONT_SMALL, false)
                    dishPrice = PrintItemSetting(PAINT, FONT_SMALL, false)
                    orderTime = PrintItemSetting(PAINT, FONT_SMALL)
                }
            }
        )
}
