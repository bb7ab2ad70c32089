package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.WipeZeroDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.util.ShopCarUtil
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

/**
 * 点菜相关接口的本地策略
 * 适用场景：（本地数据库购物车）
 */
class LocalOrderMealDataStrategy : OrderMealDataStrategy {

    /**
     * Online operations run only after the local cart has been synced when needed.
     */
    override fun waitForCall(waitFlag: Boolean) {
        syncShoppingCarIfNeed { onlineStrategy.waitForCall(waitFlag) }
    }

    override fun openOrCloseServiceFee(useServiceFeeFlag: Boolean) {
        syncShoppingCarIfNeed {
            onlineStrategy.openOrCloseServiceFee(useServiceFeeFlag)
        }
    }

    override fun getOrderDetail() {
        // Full orders and whole selections are served by the online strategy once the cart is
        // synced.
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.getOrderDetail()
            }
            return
        }

        if (viewModel.mIsSelectOverall) {
            syncShoppingCarIfNeed {
                onlineStrategy.getOrderDetail()
            }
            return
        }

        // In a partial order, an automatic zero wipe is applied when a DTO can be built for this
        // cart. Otherwise the plain local detail is loaded.
        viewModel.launchSync({
            // A non-numeric cart id becomes null here instead of throwing.
            var createZeroDTO = shopCarService.buildAutoZeroDtoByOrderId(
                viewModel.mShopCarId.toLongOrNull(),
                viewModel.mShoppingCar.value
            )
            if (createZeroDTO != null) {
                return@launchSync shopCarService.wipeZero(
                    createZeroDTO,
                    viewModel.mShoppingCar.value
                )
            } else {
                return@launchSync shopCarService.getOrderDetail(null, viewModel.mShoppingCar.value)
            }
        }, {
            viewModel.mOrderDetail.value = it
        }, {
            handleException(it)
        })
    }

    override fun fastOrderPay(
        payType: Int,
        payAmount: Int,
        authCode: String,
        quickPayFlag: Boolean,
        chargeAccountName: String,
        pwd: String?,
        couponList: MutableList<CouponInfo>,
        onCreditCustomerId: String,
        onCreditCustomerPwd: String,
        deposit: Deposit?
    ) {
        //快速支付，分为两种：线上快速支付、本地快速支付

        if (payType != 11 && payType != 30) {//这两种支付类型不进行自动切换支付方式
            // Every payment type except 11 and 30 switches to the online path. checkDataStrategy
            // re-evaluates which strategy the view model uses.
            ShopCarUtil.isFastOnlinePay = true //自动切换支付方式
            viewModel.checkDataStrategy()
        }

        //线上支付前要上传购物车
        if (ShopCarUtil.isFastOnlinePay) {
            // Online payment needs the local cart on the server first, so payment runs inside the
            // sync callback.
            syncShoppCarAndOrderPay {
                onlineStrategy.fastOrderPay(
                    payType,
                    payAmount,
                    authCode,
                    quickPayFlag,
                    chargeAccountName,
                    pwd,
                    couponList,
                    onCreditCustomerId,
                    onCreditCustomerPwd,
                    deposit
                )
            }
            // Stops the local order path from also running after an online payment was started.
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FAST_ORDER_PAY)
        //本地支付
        var createOrderDTO = CreateOrderDTO().apply {
            this.payType = payType
            this.payAmount = payAmount
            this.authCode = authCode
            // Local fast payment never prints a ticket or issues an invoice.
            this.printTicket = false
            this.invoiceFlag = false
            this.couponList = couponList
            this.quickPayFlag = quickPayFlag
            this.chargeAccountName = chargeAccountName
            this.password = pwd
            this.shopCarId = viewModel.mShopCarId.toLongOrNull()
        }

        viewModel.launchSync({
            return@launchSync shopCarService.createOrder(
                viewModel.mShoppingCar.value,
                createOrderDTO
            )
        }, {
            // fastOrderPaySuccess returns a handler, which is applied to the created order.
            fastOrderPaySuccess(
                quickPayFlag,
                this
            )(it)

        }, {
            handleException(it)
        })
    }

    /**
     * 同步购物车到线上，并且执行后续代码块
     *
     * @param syncSuccess 顺序执行代码块
     */
    private fun syncShoppCarAndOrderPay(syncSuccess: () -> Unit = {}) {
        //这个函数会先取消零头然后支付
        var shoppingCarFirst = viewModel.mShoppingCar.value
        // Keep the order key before clearing it so the order detail can be reloaded under it after
        // the upload. Clearing it and resetting every dish's ordered flag makes the uploaded cart
        // count as fresh, not already ordered.
        var orderPriKey = shoppingCarFirst?.orderPriKey //暂存订单主键
        shoppingCarFirst?.orderPriKey = null
        shoppingCarFirst?.dishList?.forEach {
            it.alreadyOrderFlag = false
        }

        // A missing cart counts as having no wiped zero and a zero amount of 0, so it takes the
        // plain upload branch.
        var zeroFlag = shoppingCarFirst?.zeroFlag ?: false
        var zeroAmount = shoppingCarFirst?.zeroAmount ?: 0 //暂存零头金额

        // A cart with a wiped zero is first un-wiped locally, then uploaded, then wiped again with
        // the saved amount. The synced cart must not carry the discount, and the discount is
        // restored once the upload succeeds.
        if (zeroFlag) {
            //购物车存在零头，需要取消零头上传购物车
            var wipeZeroDTO = WipeZeroDTO().apply {
                this.zeroFlag = false
                this.zeroAmount = 0
                this.shopCarId = viewModel.mShopCarId.toLongOrNull()
            }
            viewModel.launchSync({
                return@launchSync shopCarService.wipeZero(
                    wipeZeroDTO,
                    viewModel.mShoppingCar.value
                )
            }, {
                viewModel.mOrderDetail.value = it
                //上传购物车，并抹零
                viewModel.request({
                    val body = RequestBodyBuilder()
                        .put("shopCarId", viewModel.mShopCarId)
                        .put("syncShoppingCar", copyShopCar)
                        .build()
                    apiService.syncShoppingCar(body)
                }, {
                    //上传成功
                    needSyncShopCar = false
                    viewModel.launchSync({
                        shopCarService.getOrderDetail(orderPriKey, viewModel.mShoppingCar.value)
                    }, {}, {})
                    viewModel.mShoppingCar.value = it
                    // Reapply the zero wipe with the amount saved before it was cancelled.
                    wipeZero(true, zeroAmount)
                    // The follow-up action runs only after the upload succeeds. On failure nothing
                    // after the upload happens.
                    syncSuccess()
                }, {}, true)
            }, {
                handleException(it)
            })
        } else {
            //购物车不存在零头，直接上传购物车
            viewModel.request({
                val body = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("syncShoppingCar", copyShopCar)
                    .build()
                apiService.syncShoppingCar(body)
            }, {
                //上传成功
                needSyncShopCar = false
                viewModel.launchSync({
                    shopCarService.getOrderDetail(orderPriKey, viewModel.mShoppingCar.value)
                }, {}, {})
                viewModel.mShoppingCar.value = it
                syncSuccess()
            }, {}, true)
        }
    }

    /**
     * Pre-ordering is delegated online after the cart sync.
     */
    override fun placePreOrder(exitFlag: Boolean) {
        syncShoppingCarIfNeed {
            onlineStrategy.placePreOrder(exitFlag)
        }
    }

    /**
     * Full payment always goes through the online strategy once the cart is synced.
     */
    override fun fullOrderPay(
        payType: Int,
        payAmount: Int,
        authCode: String,
        chargeAccountName: String,
        pwd: String?,
        couponList: MutableList<CouponInfo>,
        onCreditCustomerId: String,
        onCreditCustomerPwd: String,
        deposit: Deposit?
    ) {
        syncShoppingCarIfNeed {
            onlineStrategy.fullOrderPay(
                payType,
                payAmount,
                authCode,
                chargeAccountName,
                pwd,
                couponList,
                onCreditCustomerId,
                onCreditCustomerPwd,
                deposit
            )
        }
    }
}
