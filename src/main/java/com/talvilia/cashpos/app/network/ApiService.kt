/*
 * Declares the HTTP endpoints this cashier client calls: table operations, shopping-cart editing,
 * ordering and payment, sell-out, login and authorization, printer stalls, shift handover,
 * deposits, inbox messages and bulk pulls of local-data tables. Retrofit turns each annotated
 * suspend method into one request. Calls that send a body take a prebuilt okhttp3 RequestBody
 * whose JSON the caller assembles; lookups pass values as query parameters instead. Every method
 * except ossImageUpload parses its reply into LeposBaseRsp typed by the signature: cart edits get
 * a ShoppingCar back, payment steps an OrderDetail, printing steps a Tasks, and bare
 * acknowledgements Any. The interface keeps no state, so any required order between calls is set
 * by callers and the server, not here.
 */
package com.talvilia.cashpos.app.network

import com.talvilia.cashpos.data.model.HomeWarnPopBean
import com.talvilia.cashpos.data.model.bean.CallNumSettingRsp
import com.talvilia.cashpos.data.model.bean.CaptchaRsp
import com.talvilia.cashpos.data.model.bean.InboxMessageDetailRsp
import com.talvilia.cashpos.data.model.bean.InboxMessageListRsp
import com.talvilia.cashpos.data.model.bean.InboxMsgUnreadCountRsp
import com.talvilia.cashpos.data.model.bean.LeposBaseDishListRsp
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.data.model.bean.MarketingDebutsBean
import com.talvilia.cashpos.data.model.bean.MerchantSetting
import com.talvilia.cashpos.data.model.bean.OrderDetailBean
import com.talvilia.cashpos.data.model.bean.OrderListBean
import com.talvilia.cashpos.data.model.bean.OssUploadInfoRsp
import com.talvilia.cashpos.data.model.bean.PayAuthState
import com.talvilia.cashpos.data.model.bean.PayMethodBean
import com.talvilia.cashpos.data.model.bean.PermissionBean
import com.talvilia.cashpos.data.model.bean.PushSettingConfig
import com.talvilia.cashpos.data.model.bean.ScreenImageList
import com.talvilia.cashpos.data.model.bean.SyjSettings
import com.talvilia.cashpos.data.model.bean.Tasks
import com.talvilia.cashpos.data.model.bean.VersionBean
import com.talvilia.cashpos.data.model.bean.WaimaiMenu
import com.talvilia.cashpos.data.model.bean.changeWork.Cashier
import com.talvilia.cashpos.data.model.bean.changeWork.CurrentTurnDetail
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.data.model.bean.changeWork.TurnLog
import com.talvilia.cashpos.data.model.bean.changeWork.UnTurnLog
import com.talvilia.cashpos.data.model.bean.deposit.DepositDetail
import com.talvilia.cashpos.data.model.bean.deposit.DepositFlowListRsp
import com.talvilia.cashpos.data.model.bean.deposit.DepositMenu
import com.talvilia.cashpos.data.model.bean.deposit.DepositTicketListRsp
import com.talvilia.cashpos.data.model.bean.deposit.Staff
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.cashpos.data.model.bean.localize.BatchOrderListBean
import com.talvilia.cashpos.data.model.bean.localize.LocalDataSwitchRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.AllocateTableDishRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.BookPayInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponListBean
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.DouyinAuthRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.FreeOrderConfirmBean
import com.talvilia.cashpos.data.model.bean.orderMeal.FreeOrderConflictBean
import com.talvilia.cashpos.data.model.bean.orderMeal.ListMemberCouponRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.MeituanAuthRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivityBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoByCard
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoListRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberPointsInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MustDishListRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderForLessMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.data.model.bean.orderMeal.TempDishBasicInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrder
import com.talvilia.cashpos.data.model.bean.orderMeal.TrialOverallInfo
import com.talvilia.cashpos.data.model.bean.print.NotReceivedTask
import com.talvilia.cashpos.data.model.bean.print.StallDetailRsp
import com.talvilia.cashpos.data.model.bean.print.StallListRsp
import com.talvilia.cashpos.data.model.bean.print.TableInfoRsp
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSettingList
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishDetail
import com.talvilia.cashpos.data.model.bean.sellout.SellOutMenu
import com.talvilia.cashpos.data.model.bean.sellout.SellOutPanelInfo
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.CardLevelDetailRsp
import com.talvilia.cashpos.data.model.bean.table.OpenTableReturnBean
import com.talvilia.cashpos.data.model.bean.table.ShareTableReturnBean
import com.talvilia.cashpos.data.model.bean.table.TurnTableReturnBean
import com.talvilia.cashpos.data.model.bean.ticket.StallPrintConfigRsp
import com.talvilia.cashpos.data.model.bean.ticket.StoreListResp
import com.talvilia.cashpos.data.model.bean.transaction.QuickPayMethodBean
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity
import com.talvilia.cashpos.db.entity.DishCategoryEntity
import com.talvilia.cashpos.db.entity.DishEntity
import com.talvilia.cashpos.db.entity.DishFlavorDetailEntity
import com.talvilia.cashpos.db.entity.DishFlavorEntity
import com.talvilia.cashpos.db.entity.DishListCacheEntity
import com.talvilia.cashpos.db.entity.DishMealSetEntity
import com.talvilia.cashpos.db.entity.DishRelFlavorEntity
import com.talvilia.cashpos.db.entity.DishRelSideEntity
import com.talvilia.cashpos.db.entity.DishRemarkEntity
import com.talvilia.cashpos.db.entity.DishSideEntity
import com.talvilia.cashpos.db.entity.DishSizeEntity
import com.talvilia.cashpos.db.entity.DishUnitEntity
import com.talvilia.cashpos.db.entity.NecessityConfigDishEntity
import com.talvilia.cashpos.db.entity.NecessityConfigEntity
import com.talvilia.cashpos.db.entity.PeriodDishSetting
import com.talvilia.cashpos.db.entity.PeriodRelDishEntity
import com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity
import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity
import com.talvilia.cashpos.util.DeviceUtil

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations. A suspend method returns
 * the parsed body only for a 2xx reply; any other status throws HttpException. A 2xx reply with no
 * body, such as a 204, also throws, because no return type here is nullable. A LeposBaseRsp that
 * reports a business error still arrives as a normal return, so callers must check it themselves.
 */
interface ApiService {

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/allocateTableDish")
    suspend fun allocateTableDish(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * The server gives back no payload here, so the result is typed Any; only the envelope's
     * status fields tell the caller whether the table was cleared.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/clearTable")
    suspend fun clearTable(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Unlike clearTable and cancelTable, this call returns a typed OpenTableReturnBean. Callers
     * read the result of opening from this response rather than from a separate fetch.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/openTable")
    suspend fun openTable(@Body requestBody: RequestBody): LeposBaseRsp<OpenTableReturnBean>

    /**
     * Each of the three table changes that yields a new arrangement (open, share, turn) has its
     * own return bean, so the three responses cannot be swapped for one another.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shareTable")
    suspend fun shareTable(@Body requestBody: RequestBody): LeposBaseRsp<ShareTableReturnBean>

    /**
     * Returns TurnTableReturnBean, while unionTable and mergeTable below return Any and Tasks
     * respectively.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/turnTable")
    suspend fun turnTable(@Body requestBody: RequestBody): LeposBaseRsp<TurnTableReturnBean>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/cancelTable")
    suspend fun cancelTable(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Table lists come back as AllTypeTableListBean from this POST. The separate
     * getRestaurantTableList GET below returns TableInfoRsp, so the two listings are parsed into
     * different shapes.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/getTableList")
    suspend fun getTableList(@Body requestBody: RequestBody): LeposBaseRsp<AllTypeTableListBean>

    /**
     * unionTable and cancelUnionTable are a pair that share the same path prefix. Neither returns
     * a payload beyond the envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/unionTable")
    suspend fun unionTable(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Merging returns Tasks rather than a table or cart bean. It is one of the calls whose result
     * type matches the printing calls (printAdvanceStatement, finishOrder, reprint*).
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/mergeTable")
    suspend fun mergeTable(@Body requestBody: RequestBody): LeposBaseRsp<Tasks>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/cancelUnionTable")
    suspend fun cancelUnionTable(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * The Kotlin name lockTable does not match the path segment clockTable, and unlockTable below
     * maps to unClockTable. Searching server code or logs needs the path, not the method name.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/clockTable")
    suspend fun lockTable(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/unClockTable")
    suspend fun unlockTable(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/cancelOrderedTable")
    suspend fun cancelOrderedTable(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * The Boolean payload is the only result, and the request body decides which operator and
     * table are checked.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/isOperator")
    suspend fun isOperator(@Body requestBody: RequestBody): LeposBaseRsp<Boolean>

    /**
     * Changing the guest count returns Any, so callers that display cart totals derived from the
     * count do not get a refreshed cart from this call.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/modifyTableCustomerNum")
    suspend fun modifyTableCustomerNum(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * 点菜相关接口
     */

    //会员登录
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/memberLogin")
    suspend fun memberLogin(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //会员退出
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/memberLogout")
    suspend fun memberLogout(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //查询订单详情
    @GET("/cashier/dish/outer/shoppingCar/getOrderDetail")
    @Headers("Content-Type: application/json")
    suspend fun getOrderDetail(@Query("ordId") orderId: String): LeposBaseRsp<OrderDetail>

    /**
     * This GET has no parameters and sends the JSON Content-Type as a plain header, because
     * Retrofit has no body to attach it to. It returns the full payment-method list, separate from
     * getQuickCheckoutList below.
     */
    @GET("/cashier/order/outer/checkoutMethod/list")
    @Headers("Content-Type: application/json")
    suspend fun checkoutMethodlist(): LeposBaseRsp<ArrayList<PayMethodBean>>

    //获取点菜列表
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/getDishList")
    suspend fun getDishList(@Body requestBody: RequestBody): LeposBaseRsp<LeposBaseDishListRsp<ArrayList<OrderMenu>>>

    /**
     * The path is getDishListForDishDeposit, but the result is wrapped like getDishList's: a
     * LeposBaseDishListRsp around an ArrayList, here of DepositMenu instead of OrderMenu.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/getDishListForDishDeposit")
    suspend fun dishListForDeposit(@Body requestBody: RequestBody): LeposBaseRsp<LeposBaseDishListRsp<ArrayList<DepositMenu>>>

    //现场确认必选简单套餐
    @GET("/cashier/dish/outer/changeNcessityDishFlag")
    @Headers("Content-Type: application/json")
    suspend fun confirmMustDish(@Query("shopCarId") id: String): LeposBaseRsp<Any>

    /**
     * Takes the same shopCarId query as confirmMustDish above and returns the MustDishListRsp for
     * that cart. Retrofit percent-encodes the id, so ids with reserved characters still reach the
     * server intact.
     */
    @GET("/cashier/dish/outer/getNeedDishList")
    @Headers("Content-Type: application/json")
    suspend fun getNeedDishList(@Query("shopCarId") id: String): LeposBaseRsp<MustDishListRsp>

    //编辑口味做法
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/editSizeAndFlavor")
    suspend fun editSizeAndFlavor(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * editDishRemark and editDishWholeRemark take differently shaped bodies on different paths.
     * Both return the ShoppingCar the server sends back after the edit.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/editDishRemark")
    suspend fun editDishRemark(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/editDishWholeRemark")
    suspend fun editDishWholeRemark(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //赠菜
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/giveDish")
    suspend fun giveDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //编辑做法配菜
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/editSide")
    suspend fun editSide(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Unlike the cart editors around it, changePay answers with an OrderDetail. Callers working on
     * a cart must read the order, not the car, from this response.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/changePay")
    suspend fun changePay(@Body requestBody: RequestBody): LeposBaseRsp<OrderDetail>

    /**
     * Also returns OrderDetail, so after wiping zero the amounts to show come from the order
     * object in the reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/wipeZero")
    suspend fun wipeZero(@Body requestBody: RequestBody): LeposBaseRsp<OrderDetail>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * instead of the host root. It reaches the same place as a slashed path only when the base URL
     * has no path segment. The same applies to cancelOrder and orderRefund below.
     */
    @Headers("Content-Type: application/json")
    @POST("cashier/combine/outer/waimai/confirmOrder")
    suspend fun confirmOrder(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Relative path like confirmOrder above. The result is only the envelope, so cancellation
     * success must be read from its status fields.
     */
    @Headers("Content-Type: application/json")
    @POST("cashier/combine/outer/waimai/cancelOrder")
    suspend fun cancelOrder(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Relative path again. Refund parameters travel only in the JSON body and nothing is returned
     * beyond the envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("cashier/combine/outer/waimai/orderRefund")
    suspend fun orderRefund(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * This waimai endpoint does start with "/", so it resolves from the host root, while
     * confirmOrder, cancelOrder and orderRefund resolve relative to the base URL path. Any path
     * prefix in the base URL applies to those three but not to this one.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/combine/outer/waimai/getDishList")
    suspend fun getWaimaiDishList(@Body requestBody: RequestBody): LeposBaseRsp<LeposBaseDishListRsp<ArrayList<WaimaiMenu>>>


    //查询订单列表
    @Headers("Content-Type: application/json")
    @POST("/cashier/trans/outer/orderList")
    suspend fun orderList(@Body requestBody: RequestBody): LeposBaseRsp<OrderListBean>

    /**
     * The same order detail is reachable here by POST body returning OrderDetailBean, and by
     * getOrderDetail above by GET with ordId returning OrderDetail. The two beans differ, so
     * callers must match the parser to the endpoint they used.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/trans/outer/orderDetail")
    suspend fun orderDetail(@Body requestBody: RequestBody): LeposBaseRsp<OrderDetailBean>
    // 同步脱机单据
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/localData/syncOfflineOrder")
    suspend fun syncOfflineOrder(@Body requestBody: RequestBody): LeposBaseRsp<Any>
    // 同步购物车
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/localData/syncShoppingCar")
    suspend fun syncShoppingCar(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Fetches the current cart by body parameters. Most cart mutators below return the same
     * ShoppingCar type, so their replies can replace what this returns.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/getShoppingCar")
    suspend fun getShoppingCar(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Clearing returns the resulting ShoppingCar instead of Any, so the caller can show the
     * emptied cart straight from the reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/clearShoppingCar")
    suspend fun clearShoppingCar(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //添加菜品到购物车
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/addDish")
    suspend fun addDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //修改菜品到购物车
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/editDishCount")
    suspend fun editDishCount(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //编辑零时新增菜品
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/addOrEditTempDish")
    suspend fun addOrEditTempDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Temp orders come in a group: list them with getTempOrderList, delete one here, or save a
     * cart via saveToOrder. Only the list call returns data.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/delTempOrder")
    suspend fun delTempOrder(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * The reply is an ArrayList of TempOrder with no paging wrapper, unlike the dish lists that
     * use LeposBaseDishListRsp.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/getTempOrderList")
    suspend fun getTempOrderList(@Body requestBody: RequestBody): LeposBaseRsp<ArrayList<TempOrder>>

    /**
     * Saving to an order returns Any, so a caller needing the saved order must fetch it with
     * another call.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/saveToOrder")
    suspend fun saveToOrder(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    //默认打包
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/packDish")
    suspend fun packDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //整单打包
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/wholePack")
    suspend fun wholePack(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Part of the ShoppingCar-returning cart mutators; whatever the body asks for is reflected in
     * the cart that comes back.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/rowDish")
    suspend fun rowDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //手动沽清
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/sellOut")
    suspend fun sellOut(@Body requestBody: RequestBody): LeposBaseRsp<Boolean>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/cancelSellOutAll")
    suspend fun cancelSellOutAll(): LeposBaseRsp<Boolean>

    //沽清看板
    @GET("/cashier/dish/outer/sellOutPanel")
    @Headers("Content-Type: application/json")
    suspend fun sellOutPanel(@Query("sizeId") sizeId: String?): LeposBaseRsp<SellOutPanelInfo>

    //沽清菜品列表
    @GET("/cashier/dish/outer/dishListInSellout")
    @Headers("Content-Type: application/json")
    suspend fun dishListInSellout(): LeposBaseRsp<LeposBaseDishListRsp<ArrayList<SellOutMenu>>>

    //沽清列表
    @GET("/cashier/dish/outer/sellOutList")
    @Headers("Content-Type: application/json")
    suspend fun sellOutList(
        @Query("pageNum") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): LeposBaseRsp<LeposBaseDishListRsp<ArrayList<SellOutDishDetail>>>

    /**
     * urgeDish, waitForCall and makeDish form a group of kitchen-state changes on cart lines. Each
     * returns the updated ShoppingCar.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/urgeDish")
    suspend fun urgeDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/waitForCall")
    suspend fun waitForCall(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Returns ShoppingCar. Which lines are affected depends entirely on the caller's JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/makeDish")
    suspend fun makeDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //编辑菜品价格
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/editPrice")
    suspend fun editPrice(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //单品退菜
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/refundDish")
    suspend fun refundDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //创建订单
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/createOrder")
    suspend fun createOrder(@Body requestBody: RequestBody): LeposBaseRsp<OrderDetail>

    /**
     * A POST with no body, so Retrofit sends an empty application/json body. It returns
     * QuickPayMethodBean items, a different shape from checkoutMethodlist's PayMethodBean list.
     */
    @POST("/cashier/order/outer/checkoutMethod/getQuickCheckout")
    @Headers("Content-Type: application/json")
    suspend fun getQuickCheckoutList(): LeposBaseRsp<ArrayList<QuickPayMethodBean>>

    //分单
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/separateDish")
    suspend fun separateDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //转单
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/transferDish")
    suspend fun transferDish(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //取消订单支付
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/cancelOrderPayment")
    suspend fun cancelOrderPayment(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    //修改取单号
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/editTakeNo")
    suspend fun editTakeNo(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //打印预结单
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/printAdvanceStatement")
    suspend fun printAdvanceStatement(@Body requestBody: RequestBody): LeposBaseRsp<Tasks>

    //完成订单
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/finishOrder")
    suspend fun finishOrder(@Body requestBody: RequestBody): LeposBaseRsp<Tasks>

    //分配目前有已点菜的桌子
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/getAllocateTableDish")
    suspend fun getAllocateTableDish(@Body requestBody: RequestBody): LeposBaseRsp<AllocateTableDishRsp>

    /**
     * Moves an order back into a cart and returns that cart, so callers can continue editing from
     * the reply without calling getShoppingCar.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/popOrderToCar")
    suspend fun popOrderToCar(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * revokePay, placePreOrder and preOrderPay all return OrderDetail, so payment-stage replies
     * share one parser. Point-based revocation uses pointsRevokePay instead, which returns only
     * Any.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/revokePay")
    suspend fun revokePay(@Body requestBody: RequestBody): LeposBaseRsp<OrderDetail>

    /**
     * Answers with the OrderDetail that placing the pre-order produces. That order is what the
     * pre-order payment below operates on.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/placePreOrder")
    suspend fun placePreOrder(@Body requestBody: RequestBody): LeposBaseRsp<OrderDetail>

    //预结单支付
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/preOrderPay")
    suspend fun preOrderPay(@Body requestBody: RequestBody): LeposBaseRsp<OrderDetail>

    /**
     * The method name does not match the path, printerTurnDetail, and the only payload is a
     * Boolean. Look this call up by its path when tracing it on the server.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/turn/printerTurnDetail")
    suspend fun getReportTurnLogList(@Body requestBody: RequestBody): LeposBaseRsp<Boolean>

    /**
     * A parameterless GET. It returns StallPrintConfigRsp, a different type from the stall list
     * and stall detail calls further down.
     */
    @GET("/cashier/device/outer/stall/getStallPrintConfig")
    @Headers("Content-Type: application/json")
    suspend fun getStallPrintConfig(): LeposBaseRsp<StallPrintConfigRsp>

    /**
     * Both coupon lookups take a single couponCode query, which Retrofit percent-encodes, and
     * parse into the same CouponListBean. Callers can share one handler for either platform's
     * result.
     */
    @GET("/cashier/marketing/outer/getMeiTuanCouponInfo")
    @Headers("Content-Type: application/json")
    suspend fun getMeituanCouponInfo(@Query("couponCode") couponCode: String): LeposBaseRsp<CouponListBean>

    @GET("/cashier/marketing/outer/getDouYinCouponInfo")
    @Headers("Content-Type: application/json")
    suspend fun getDouYinCouponInfo(@Query("couponCode") couponCode: String): LeposBaseRsp<CouponListBean>

    /**
     * Relative path with no leading slash, so it resolves against the base URL path rather than
     * the host root.
     */
    @GET("cashier/merchant/outer/getCashierCallNumberSetting")
    @Headers("Content-Type: application/json")
    suspend fun getCashierCallNumberSetting(): LeposBaseRsp<CallNumSettingRsp>

    /**
     * Returns NDiscountDetail rather than a cart: it only reports which dishes the activity in the
     * body can apply to, without changing the cart.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/getAvailableDishListForActivity")
    suspend fun getAvailableDishListForActivity(@Body requestBody: RequestBody): LeposBaseRsp<NDiscountDetail>

    //查询会员营销信息
    @GET("/cashier/dish/outer/shoppingCar/getVipPreferential")
    @Headers("Content-Type: application/json")
    suspend fun getVipPreferential(@Query("shopcartId") shopcartId: String): LeposBaseRsp<MemberActivityBean>

    //选择会员优惠
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/selectVipDiscount")
    suspend fun selectVipDiscount(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //选择综合优惠
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/selectOverallActivity")
    suspend fun selectOverallActivity(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //试算综合优惠
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/trialSelectOverallActivity")
    suspend fun trialSelectOverallActivity(@Body requestBody: RequestBody): LeposBaseRsp<TrialOverallInfo>

    /**
     * selectActivity pairs with clearActivity, as selectOverallActivity pairs with
     * clearOverallActivity. Both of each pair return ShoppingCar so the discounted totals come
     * back in the reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/selectActivity")
    suspend fun selectActivity(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Lives under the marketing service rather than the shopping-car path. The bare ArrayList
     * reply has no paging.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/marketing/outer/listAvailableActivity")
    suspend fun listAvailableActivity(@Body requestBody: RequestBody): LeposBaseRsp<ArrayList<SaleActivity>>

    /**
     * Unlike updateDishTieInSale next to it, this returns Any, so the cart after the change is not
     * in the reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/updateActivityRelDish")
    suspend fun updateActivityRelDish(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/updateDishTieInSale")
    suspend fun updateDishTieInSale(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Discount reduction, and cancelDiscount after it, both return the updated ShoppingCar.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/discountReduce")
    suspend fun discountReduce(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    //取消折扣
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/cancelDiscount")
    suspend fun cancelDiscount(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * Choosing or cancelling a member coupon returns only Any. The cart with the coupon applied
     * has to be fetched separately, for example through getShoppingCar.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/chooseMemberCoupon")
    suspend fun chooseMemberCoupon(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    //取消会员现金券
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/cancelMemberCoupon")
    suspend fun cancelMemberCoupon(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    //获取会员可用现金券列表
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/listMemberCoupon")
    suspend fun listMemberCoupon(@Body requestBody: RequestBody): LeposBaseRsp<ListMemberCouponRsp>

    //免点商品下单前检测
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/checkFreeOrder")
    suspend fun checkFreeOrder(@Body requestBody: RequestBody): LeposBaseRsp<FreeOrderConflictBean>

    //免点商品下单确认
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/confirmFreeOrder")
    suspend fun confirmFreeOrder(@Body requestBody: RequestBody): LeposBaseRsp<FreeOrderConfirmBean>

    //免点商品 取消下单
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/cancelFreeOrder")
    suspend fun cancelFreeOrder(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * A null ordId is omitted from the URL, since Retrofit skips null query values. points is
     * written with Double.toString, so 12.0 is sent as "12.0" and 0.5 as "0.5". rechargeAmount is
     * sent as a plain integer.
     */
    @GET("/cashier/dish/outer/shoppingCar/availablePoints")
    @Headers("Content-Type: application/json")
    suspend fun queryAvailablePoints(@Query("ordId") ordId: String?, @Query("rechargeAmount") rechargeAmount: Int, @Query("points") points: Double): LeposBaseRsp<MemberPointsInfo>

    /**
     * A parameterless GET returning the chargeable account types as BookPayInfo items.
     */
    @GET("/cashier/order/outer/chargeAccountType/listAvailableChargeAccountType")
    @Headers("Content-Type: application/json")
    suspend fun listAvailableChargeAccountType(): LeposBaseRsp<ArrayList<BookPayInfo>>

    //会员储值根据手机号信息
    @GET("/cashier/marketing/outer/rechargeInfo")
    @Headers("Content-Type: application/json")
    suspend fun rechargeInfo(@Query("mobile") mobile: String): LeposBaseRsp<MemberInfoByCard>

    /**
     * Relative path. The single parameter is literally named "query", and an empty string is still
     * sent as query= because only null values are dropped.
     */
    @GET("cashier/order/outer/onCredit/listAllOnCreditCustomer")
    @Headers("Content-Type: application/json")
    suspend fun getOnCreditCustomer(@Query("query") query: String): LeposBaseRsp<ArrayList<OnCreditCustomer>>

    /**
     * The path segment contains a hyphen, points-revokePay, unlike the camel-case segments
     * elsewhere. It must be copied exactly when matching server routes.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/points-revokePay")
    suspend fun pointsRevokePay(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Counterpart of selectOverallActivity. It returns the cart with the overall activity removed.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/clearOverallActivity")
    suspend fun clearOverallActivity(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/clearActivity")
    suspend fun clearActivity(@Body requestBody: RequestBody): LeposBaseRsp<ShoppingCar>

    /**
     * The method name and the path segment getSwitchCase differ. The reply is parsed as
     * MarketingDebutsBean.
     */
    @GET("/cashier/merchant/outer/activeCode/getSwitchCase")
    @Headers("Content-Type: application/json")
    suspend fun getMarketingOpened(): LeposBaseRsp<MarketingDebutsBean>

    /**
     * A separate dish-list endpoint with its own OrderForLessMenu result, not the
     * LeposBaseDishListRsp wrapper that getDishList uses.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/getDishListForLess")
    suspend fun getDishListForLess(@Body requestBody: RequestBody): LeposBaseRsp<OrderForLessMenu>

    /**
     * The login calls sit under /open-api/b rather than /cashier. Both login variants return
     * LoginInfo, so password login and SMS login share one result handler.
     */
    @Headers("Content-Type: application/json")
    @POST("/open-api/b/syjLogin")
    suspend fun syjLogin(@Body requestBody: RequestBody): LeposBaseRsp<LoginInfo>

    /**
     * The SMS login path is spelled syjloginBySms in lower case, unlike syjLogin above; server
     * routes usually match case-sensitively.
     */
    @Headers("Content-Type: application/json")
    @POST("/open-api/b/syjloginBySms")
    suspend fun loginByPhoneSms(@Body requestBody: RequestBody): LeposBaseRsp<LoginInfo>

    /**
     * The Boolean query is rendered as "true" or "false". This GET is on the /cashier side, unlike
     * the open-api login calls.
     */
    @GET("/cashier/merchant/outer/syjLogOut")
    @Headers("Content-Type: application/json")
    suspend fun syjLogOut(@Query("onlyLoginOut") onlyLoginOut: Boolean): LeposBaseRsp<Boolean>

    /**
     * Lists the shops available to a login through a POST body. The result is StoreListResp.
     */
    @Headers("Content-Type: application/json")
    @POST("/open-api/b/getSyjLoginShopInfo")
    suspend fun getLoginStoreList(@Body requestBody: RequestBody): LeposBaseRsp<StoreListResp>

    /**
     * The path ends in smsSend2, and the reply carries no code, only the envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("/open-api/b/smsSend2")
    suspend fun getSmsVerifyCode(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Returns Boolean, so a wrong code can arrive as a successful call with a false payload rather
     * than as an exception.
     */
    @Headers("Content-Type: application/json")
    @POST("/open-api/b/commonVerifyPhoneCode")
    suspend fun commonVerifyPhoneCode(@Body requestBody: RequestBody): LeposBaseRsp<Boolean>

    /**
     * Password reset also reports through a Boolean payload, not through an HTTP error.
     */
    @Headers("Content-Type: application/json")
    @POST("/open-api/b/resetPassword")
    suspend fun resetPassword(@Body requestBody: RequestBody): LeposBaseRsp<Boolean>

    /**
     * Kotlin's default deprecation level is WARNING, so calls still compile. The message points to
     * SyjSettings, which getSyjSetting below returns.
     */
    @Deprecated("已聚合到 SyjSettings 中")
    @GET("cashier/merchant/outer/getBarcodeType")
    @Headers("Content-Type: application/json")
    suspend fun getBarcodeType():LeposBaseRsp<Int>


    /**
     * A POST whose only argument is a query parameter: the barcode type goes in the URL, and
     * Retrofit sends an empty application/json body. The path is relative.
     */
    @Headers("Content-Type: application/json")
    @POST("cashier/merchant/outer/editBarcodeType")
    suspend fun editBarcodeType(@Query("barcodeType") barcodeType:Int):LeposBaseRsp<Any>

    /**
     * Returns a list of Staff, the same type the deposit code uses, read from the common account
     * list.
     */
    @GET("/cashier/merchant/outer/common/getBaseAccountList")
    @Headers("Content-Type: application/json")
    suspend fun getAccountList(): LeposBaseRsp<ArrayList<Staff>>

    /**
     * A POST without a body whose path is selectCateringType. The method name getSyjSetting
     * follows the SyjSettings result type, not the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/selectCateringType")
    suspend fun getSyjSetting():LeposBaseRsp<SyjSettings>

    // 查询桌台列表
    @GET("cashier/dish/outer/getRegionAndTableList")
    @Headers("Content-Type: application/json")
    suspend fun getRestaurantTableList(): LeposBaseRsp<TableInfoRsp>

    /**
     * getWarnPopList and updateWarnState form a pair. The update is a bodyless POST, so it cannot
     * name a specific popup; the server decides what it changes.
     */
    @GET("/cashier/marketing/outer/valueAddedService/getWarnPopList")
    @Headers("Content-Type: application/json")
    suspend fun getWarnPopList(): LeposBaseRsp<ArrayList<HomeWarnPopBean>>

    @Headers("Content-Type: application/json")
    @POST("/cashier/marketing/outer/valueAddedService/updateWarnState")
    suspend fun updateWarnState(): LeposBaseRsp<Any>

    /**
     * Returns a PayFailBean even though the path names an auth-code URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/common/getAuthCodeUrl")
    suspend fun getAuthCodeUrl(@Body requestBody: RequestBody): LeposBaseRsp<PayFailBean>

    /**
     * A bodyless POST. The Boolean payload answers whether authorization is needed, as the path
     * isNeedAuthorize states.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/isNeedAuthorize")
    suspend fun assertAuthorizeStatus(): LeposBaseRsp<Boolean>

    /**
     * Account-and-password authorization. The variant below with the /turn/ path segment does the
     * same for shift handover, and both return Any.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/syjAuthorize")
    suspend fun accountPwdAuthorize(@Body requestBody: RequestBody): LeposBaseRsp<Any>
    /**
     * Same request shape as accountPwdAuthorize but on the turn path, so callers pick the endpoint
     * by context rather than by body field.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/turn/turnAccountAuthorize")
    suspend fun accountPwdTurnAuthorize(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * SMS authorization, with the turn variant below. Any result means success is only visible in
     * the envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/syjSmsAuthorize")
    suspend fun smsCodeAuthorize(@Body requestBody: RequestBody): LeposBaseRsp<Any>
    /**
     * Shift-handover SMS authorization, paired with the account-password variant above.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/turn/turnSmsAuthorize")
    suspend fun smsCodeTurnAuthorize(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    //查询抖音授权状态
    @GET("/cashier/marketing/outer/getDouYinAuthStatus")
    @Headers("Content-Type: application/json")
    suspend fun getDouyinAuthStatus(): LeposBaseRsp<DouyinAuthRsp>

    //查询美团授权状态
    @GET("/cashier/marketing/outer/getMeiTuanAuthStatus")
    @Headers("Content-Type: application/json")
    suspend fun getMeiTuanAuthStatus(): LeposBaseRsp<MeituanAuthRsp>

    // 绑定打印机
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/stall/bindPrinter")
    suspend fun bindPrinter(@Body requestBody: RequestBody):LeposBaseRsp<Any>


    //查询打印机站点列表
    @GET("cashier/device/outer/stall/stallList")
    @Headers("Content-Type: application/json")
    suspend fun stallList(): LeposBaseRsp<StallListRsp>

    // 修改站点绑定状态
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/stall/updateSyjPrinter")
    suspend fun updateSyjPrinter(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    // 补打厨房小票
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/reprintMakeTicket")
    suspend fun reprintMakeTicket(@Body requestBody: RequestBody):LeposBaseRsp<Tasks>

    // 补打顾客小票
    @Headers("Content-Type: application/json")
    @POST("/cashier/dish/outer/shoppingCar/reprintCustomerTicket")
    suspend fun reprintCustomerTicket(@Body requestBody: RequestBody):LeposBaseRsp<Tasks>

    // 查询支付授权状态
    @GET("/cashier/merchant/outer/pay/auth/getState")
    @Headers("Content-Type: application/json")
    suspend fun getPayAuthState(): LeposBaseRsp<PayAuthState>

    // 查询账号权限
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/getCashierAuthMenuList")
    suspend fun getCashierAuthMenuList(@Body requestBody: RequestBody): LeposBaseRsp<ArrayList<PermissionBean>>


    //站点绑定打印机
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/stall/compareAndUpdatePrinter")
    suspend fun compareAndUpdatePrinter(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    // 解绑打印机
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/stall/delPrinter")
    suspend fun delPrinter(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    // 删除站点
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/stall/delStall")
    suspend fun delStall(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    // 获取站点详情-标签
    @GET("cashier/device/outer/stall/getTagStallDetail")
    @Headers("Content-Type: application/json")
    suspend fun getTagStallDetail(@Query("stallId") stallId:String): LeposBaseRsp<StallDetailRsp>


    //编辑站点-标签
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/stall/editTagStall")
    suspend fun editTagStall(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    // 获取站点详情-厨打
    @GET("cashier/device/outer/stall/getKtStallDetail")
    @Headers("Content-Type: application/json")
    suspend fun getKtStallDetaill(@Query("stallId") stallId:String): LeposBaseRsp<StallDetailRsp>

    //编辑站点-厨打
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/stall/editKtStall")
    suspend fun editKtStall(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    // 获取站点详情-收银
    @GET("cashier/device/outer/stall/getCashStallDetail")
    @Headers("Content-Type: application/json")
    suspend fun getCashStallDetail(@Query("stallId") stallId:String): LeposBaseRsp<StallDetailRsp>

    //编辑站点-收银
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/stall/editCashStall")
    suspend fun editCashStall(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    /**
     * The sn default is computed through DeviceUtil.SN on every call that leaves it out, not
     * once. Callers pass sn only to report a different device serial.
     */
    @GET("/open-api/b/getAppVersionInfo")
    @Headers("Content-Type: application/json")
    suspend fun getAppVersionInfo(@Query("appType") appType:Int, @Query("sn") sn:String=DeviceUtil.SN): LeposBaseRsp<VersionBean>

    //验证码
    @GET("/open-api/b/captcha")
    @Headers("Content-Type: application/json")
    suspend fun captcha(): LeposBaseRsp<CaptchaRsp>

    //验证码
    @GET("/open-api/b/sendSmsCode")
    @Headers("Content-Type: application/json")
    suspend fun sendSmsCode(@Query("shopId")shopId:String, @Query("phone") phone:String, @Query("code") code:String,
                            @Query("sess") sess:String): LeposBaseRsp<Boolean>

    /**
     * Sends a membership-creation body to the marketing service. The reply is only the envelope.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/marketing/outer/addMembership")
    suspend fun addMembership(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    /**
     * Despite the get-style name, this is a POST whose payload is typed Any, so the converter
     * leaves the contents untyped.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/marketing/outer/deposit/fetchDishList")
    suspend fun fetchDishList(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    /**
     * The deposit flow list and ticket list below are POST queries with typed response wrappers,
     * unlike fetchDishList.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/marketing/outer/deposit/flowList")
    suspend fun fetchFlowList(@Body requestBody: RequestBody):LeposBaseRsp<DepositFlowListRsp>

    @Headers("Content-Type: application/json")
    @POST("/cashier/marketing/outer/deposit/listDepositTicket")
    suspend fun listDepositTicket(@Body requestBody: RequestBody):LeposBaseRsp<DepositTicketListRsp>

    // 储值-根据后4位查询会员信息
    @GET("/cashier/marketing/outer/findMembershipByLast4")
    @Headers("Content-Type: application/json")
    suspend fun findMembershipByLast4(@Query("phoneLast4") phoneLast4:String): LeposBaseRsp<MemberInfoListRsp>

    // OSS上传前获取上传地址
    @GET("/cashier/merchant/outer/common/ossObjectPutInfo")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    suspend fun ossObjectPutInfo(@Query("ext") ext:String,@Query("from") from:Int): LeposBaseRsp<OssUploadInfoRsp>

    // 图片上传到OSS
    @PUT
    @Headers("Content-Type:image/jpeg")
    suspend fun ossImageUpload(@Url url:String,@Query("contentType") contentType:String,@Body requestBody: RequestBody): ResponseBody

    /**
     * Reading screen images is a POST with a body. Editing them through editCashierScreenImage
     * returns an Int payload.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/getCashierScreenImage")
    suspend fun getCashierScreenImage(@Body requestBody: RequestBody): LeposBaseRsp<ScreenImageList>

    /**
     * A parameterless GET whose result is parsed as PushSettingConfig.
     */
    @GET("/cashier/merchant/outer/getCashierVoiceSetting")
    @Headers("Content-Type: application/json")
    suspend fun getCashierVoiceSetting():LeposBaseRsp<PushSettingConfig>

    /**
     * Polls for printer tasks not yet received. Nothing is passed, so the server decides the
     * scope.
     */
    @GET("/cashier/device/outer/printerTask/queryNotReceived")
    @Headers("Content-Type: application/json")
    suspend fun queryNotReceived(): LeposBaseRsp<NotReceivedTask>

    /**
     * The Int payload is the only result. The server reports through it rather than through a
     * returned image list.
     */
    @Headers("Content-Type: application/json")
    @POST("/cashier/merchant/outer/editCashierScreenImage")
    suspend fun editCashierScreenImage(@Body requestBody: RequestBody):LeposBaseRsp<Int>

    /**
     * 充值储值卡和票
     */

    @GET("cashier/marketing/outer/queryCardLevelByCardName")
    @Headers("Content-Type: application/json")
    suspend fun queryCardLevelByCardName(@Query("cardName") cardName: String): LeposBaseRsp<CardLevelDetailRsp>

    //查出充值储值卡购买明细
    @GET("/cashier/marketing/outer/deposit/detail")
    @Headers("Content-Type: application/json")
    suspend fun queryDepositDetail(@Query("infoId") infoId: String): LeposBaseRsp<DepositDetail>

    //查出可用的储值卡
    @GET("cashier/order/outer/deposit/selectCanUseDepositList")
    @Headers("Content-Type: application/json")
    suspend fun queryDepositList(@Query("search") search: String): LeposBaseRsp<ArrayList<Deposit>>

    /**
     * The ticket-template paths are relative, with no leading slash. list and detail are GETs,
     * while add and modify are POSTs with JSON bodies.
     */
    @GET("cashier/device/outer/ticketTemplate/list")
    @Headers("Content-Type: application/json")
    suspend fun getTicketTemplateList(): LeposBaseRsp<TicketStyleSettingList>

    /**
     * Adding a template returns Any. The stored template is fetched again through
     * getTicketTemplateDetail.
     */
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/ticketTemplate/add")
    suspend fun addTicketTemplate(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    // 修改小票模版
    @Headers("Content-Type: application/json")
    @POST("cashier/device/outer/ticketTemplate/modify")
    suspend fun editTicketTemplate(@Body requestBody: RequestBody):LeposBaseRsp<Any>

    /**
     * The detail lookup is keyed by two integers, ticketCategory and ticketType, both rendered in
     * decimal in the query string.
     */
    @GET("cashier/device/outer/ticketTemplate/detail")
    @Headers("Content-Type: application/json")
    suspend fun getTicketTemplateDetail(@Query("ticketCategory") ticketCategory: Int, @Query("ticketType") ticketType:Int): LeposBaseRsp<TicketStyleSetting>

    /**
     * Returns LocalDataSwitchRsp. The localData fetches below have their own endpoints and do not
     * depend on this call in this interface.
     */
    @GET("/cashier/merchant/outer/getSyjShopLocalDataSwitch")
    @Headers("Content-Type: application/json")
    suspend fun getSyjShopLocalDataSwitch(): LeposBaseRsp<LocalDataSwitchRsp>

    /**
     * Uses the /sync-localData prefix rather than /cashier, so these two uploads go to a different
     * route root on the same base host.
     */
    @POST("/sync-localData/device/info-upload")
    @Headers("Content-Type: application/json")
    suspend fun uploadDeviceInfo(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Uploads a local database result body. Only the envelope comes back.
     */
    @POST("/sync-localData/tpns/res-upload")
    @Headers("Content-Type: application/json")
    suspend fun uploadLocalDbResult(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * Starts a shift with both values in the query string: userAccount is percent-encoded, and
     * backupAmount is a Long written in decimal, so 5000 becomes backupAmount=5000.
     * modifyBackupAmount below sends its amount in a JSON body instead.
     */
    @GET("/cashier/merchant/outer/turn/beginTurn")
    @Headers("Content-Type: application/json")
    suspend fun beginTurn(@Query("userAccount") userAccount: String, @Query("backupAmount") backupAmount: Long): LeposBaseRsp<Boolean>

    /**
     * Ending a shift returns EndTurnDetail. currentTurnDetail returns a different type for a shift
     * still open.
     */
    @POST("/cashier/merchant/outer/turn/endTurnDetail")
    @Headers("Content-Type: application/json")
    suspend fun endTurnDetail(@Body requestBody: RequestBody): LeposBaseRsp<EndTurnDetail>

    /**
     * Keyed only by userAccount. The reply is CurrentTurnDetail.
     */
    @GET("/cashier/merchant/outer/turn/currentTurnDetail")
    @Headers("Content-Type: application/json")
    suspend fun currentTurnDetail(@Query("userAccount") userAccount: String): LeposBaseRsp<CurrentTurnDetail>

    /**
     * The Boolean payload reports shift status for the given account.
     */
    @GET("/cashier/merchant/outer/turn/isTurn")
    @Headers("Content-Type: application/json")
    suspend fun isTurn(@Query("userAccount") userAccount: String): LeposBaseRsp<Boolean>

    /**
     * Logging out of a shift is a POST with a body, unlike beginTurn, and returns a Boolean.
     */
    @POST("/cashier/merchant/outer/turn/loginOutTurn")
    @Headers("Content-Type: application/json")
    suspend fun loginOutTurn(@Body requestBody: RequestBody): LeposBaseRsp<Boolean>

    /**
     * The handed-over and not-yet-handed-over logs use different paths and different wrappers,
     * TurnLog and UnTurnLog.
     */
    @POST("/cashier/merchant/outer/turn/getTurnLogList")
    @Headers("Content-Type: application/json")
    suspend fun getTurnLogList(@Body requestBody: RequestBody): LeposBaseRsp<TurnLog>

    @POST("/cashier/merchant/outer/turn/getUnTurnLogList")
    @Headers("Content-Type: application/json")
    suspend fun getUnTurnLogList(@Body requestBody: RequestBody): LeposBaseRsp<UnTurnLog>

    /**
     * Changes the backup amount through a JSON body, whereas beginTurn passed the amount as a
     * query parameter.
     */
    @POST("/cashier/merchant/outer/turn/modifyBackupAmount")
    @Headers("Content-Type: application/json")
    suspend fun modifyBackupAmount(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * A parameterless GET listing Cashier items for the turn screens.
     */
    @GET("/cashier/merchant/outer/turn/getCashiers")
    @Headers("Content-Type: application/json")
    suspend fun getCashiers():  LeposBaseRsp<ArrayList<Cashier>>

    // 获取消息列表
    @GET("/cashier/merchant/outer/notice/inboxList")
    @Headers("Content-Type: application/json")
    suspend fun getInboxList(@Query("type") type: Int = 1, @Query("pageNum") pageNum: Int = 1,
                             @Query("pageSize") pageSize:Int = 1000): LeposBaseRsp<InboxMessageListRsp>

    // 查询消息中心未读消息数量
    @GET("/cashier/merchant/outer/notice/inboxTotal")
    @Headers("Content-Type: application/json")
    suspend fun getInboxUnreadCount(): LeposBaseRsp<InboxMsgUnreadCountRsp>

    // 获取消息详情
    @GET("/cashier/merchant/outer/notice/inboxDetail")
    @Headers("Content-Type: application/json")
    suspend fun getInboxDetail(@Query("id") id:String): LeposBaseRsp<InboxMessageDetailRsp>

    /**
     * Creates a deposit ticket. Only the envelope returns, so the new ticket is seen through
     * listDepositTicket.
     */
    @POST("/cashier/marketing/outer/deposit/createTicket")
    @Headers("Content-Type: application/json")
    suspend fun createTicket(@Body requestBody: RequestBody): LeposBaseRsp<Any>

    /**
     * A Boolean GET under the bestpay path with no parameters.
     */
    @GET("/cashier/merchant/outer/bestpay/isBind")
    @Headers("Content-Type: application/json")
    suspend fun getBestPayIsBind():LeposBaseRsp<Boolean>

    /**
     * remarkType is sent as a decimal integer. The reply is a flat list of RemarkInfo.
     */
    @GET("/cashier/merchant/outer/getRemark")
    @Headers("Content-Type: application/json")
    suspend fun getRemarkList(@Query("remarkType") remarkType: Int):LeposBaseRsp<ArrayList<RemarkInfo>>

    /**
     * A bodyless POST. Retrofit sends an empty application/json body and parses TempDishBasicInfo.
     */
    @POST("/cashier/dish/outer/shoppingCar/getTempDishBasicInfo")
    @Headers("Content-Type: application/json")
    suspend fun getTempDishBasicInfo(): LeposBaseRsp<TempDishBasicInfo>

    /**
     * This and the following getLocal* methods all post to the same getDishInfo path. Only the
     * caller's body tells the server which table to return, while the declared LocalData type
     * tells the converter how to parse it. A body asking for one table sent through a method typed
     * for another is parsed into the wrong entity.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishCategory(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishCategoryEntity>>

    /**
     * Same getDishInfo path. The body must request dish rows so the reply matches
     * LocalData<DishEntity>.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDish(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishEntity>>

    /**
     * Same shared path. The body must match DishSizeEntity.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishSize(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishSizeEntity>>

    /**
     * Same shared path, parsed as DishFlavorEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishFlavor(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishFlavorEntity>>

    /**
     * Same shared path, parsed as DishFlavorDetailEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishFlavorDetail(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishFlavorDetailEntity>>

    /**
     * Same shared path, parsed as DishSideEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishSide(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishSideEntity>>

    /**
     * Same shared path, parsed as DishRemarkEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishRemark(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishRemarkEntity>>

    /**
     * Same shared path. Relation rows parse as DishRelSideEntity.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishRelSide(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishRelSideEntity>>

    /**
     * Same shared path, parsed as DishRelFlavorEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishRelFlavor(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishRelFlavorEntity>>

    /**
     * Same shared path, parsed as DishMealSetEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishMealSet(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishMealSetEntity>>

    /**
     * Same shared path, parsed as DishListCacheEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishListCache(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishListCacheEntity>>

    /**
     * Same shared path, parsed as DishAdviceSizeEntity rows even though the method says
     * AdviceDishSize.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalAdviceDishSize(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishAdviceSizeEntity>>

    /**
     * Same shared path, parsed as DishUnitEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalDishUnit(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<DishUnitEntity>>


    /**
     * Same shared path. PeriodDishSetting is the only type in this run whose name lacks the Entity
     * suffix.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalPeriodDishSetting(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<PeriodDishSetting>>

    /**
     * Same shared path, parsed as PeriodRelDishEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalPeriodRelDish(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<PeriodRelDishEntity>>

    /**
     * Last method on the getDishInfo path, parsed as RegionalRelCategoryEntity rows.
     */
    @POST("/cashier/dish/outer/localData/getDishInfo")
    @Headers("Content-Type: application/json")
    suspend fun getLocalRegionalRelCategory(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<RegionalRelCategoryEntity>>

    /**
     * getNecessityConfig and getNecessityConfigDish share the getNecessityInfo path, so again the
     * body alone selects which entity the server returns.
     */
    @POST("/cashier/merchant/outer/localData/getNecessityInfo")
    @Headers("Content-Type: application/json")
    suspend fun getNecessityConfig(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<NecessityConfigEntity>>

    /**
     * Same path as getNecessityConfig. The body must ask for the dish rows to fit
     * NecessityConfigDishEntity.
     */
    @POST("/cashier/merchant/outer/localData/getNecessityInfo")
    @Headers("Content-Type: application/json")
    suspend fun getNecessityConfigDish(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<NecessityConfigDishEntity>>

    /**
     * Member lookup by phone, sent in a POST body rather than a query string. The result is
     * LocalMemberInfoBean, not wrapped in LocalData.
     */
    @POST("/cashier/marketing/outer/localData/queryMembershipInfoByPhone")
    @Headers("Content-Type: application/json")
    suspend fun queryMembershipInfoByPhone(@Body requestBody: RequestBody): LeposBaseRsp<LocalMemberInfoBean>

    /**
     * The two sale-activity fetches share getSaleActivityInfo, and the body picks activity rows or
     * dish-relation rows.
     */
    @POST("/cashier/marketing/outer/localData/getSaleActivityInfo")
    @Headers("Content-Type: application/json")
    suspend fun getCashierSaleActivity(@Body requestBody: RequestBody): LeposBaseRsp<LocalData<CashierSaleActivityEntity>>

    /**
     * Same path as getCashierSaleActivity. The body must request the relation table.
     */
    @POST("/cashier/marketing/outer/localData/getSaleActivityInfo")
    @Headers("Content-Type: application/json")
    suspend fun getCashierSaleActivityDishRelation(@Body requestBody: RequestBody): LeposBaseRsp<LocalData<CashierSaleActivityDishRelationEntity>>

    /**
     * Merchant settings come back wrapped in LocalData like the table fetches above.
     */
    @POST("/cashier/merchant/outer/localData/getMerchantSetting")
    @Headers("Content-Type: application/json")
    suspend fun getMerchantSetting(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<MerchantSetting>>

    /**
     * getServerFeeInfo and getServerFeeIgnoreDish share one path, and the body chooses fee-info
     * rows or ignored-dish rows.
     */
    @POST("/cashier/merchant/outer/localData/getServerFeeInfo")
    @Headers("Content-Type: application/json")
    suspend fun getServerFeeInfo(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<ServiceFeeInfoEntity>>

    /**
     * Same path as getServerFeeInfo, parsed as ServiceFeeIgnoreDishEntity rows.
     */
    @POST("/cashier/merchant/outer/localData/getServerFeeInfo")
    @Headers("Content-Type: application/json")
    suspend fun getServerFeeIgnoreDish(@Body requestBody: RequestBody):LeposBaseRsp<LocalData<ServiceFeeIgnoreDishEntity>>

    /**
     * Toggles the service fee on a cart and returns the updated ShoppingCar, so totals including
     * or excluding the fee come back in the reply.
     */
    @POST("/cashier/dish/outer/shoppingCar/openOrCloseServiceFee")
    @Headers("Content-Type: application/json")
    suspend fun openOrCloseServiceFee(@Body requestBody: RequestBody):LeposBaseRsp<ShoppingCar>

    /**
     * A bodyless POST under localData. Retrofit sends an empty application/json body.
     */
    @POST("/cashier/trans/outer/localData/batchOrderList")
    @Headers("Content-Type: application/json")
    suspend fun getBatchOrderList():LeposBaseRsp<BatchOrderListBean>

    /**
     * The payload is a bare list of integers whose meaning is not defined in this interface.
     */
    @GET("/cashier/order/outer/deposit/getDepositRefundTypeList")
    @Headers("Content-Type: application/json")
    suspend fun getDepositRefundTypeList(@Query("depositId") depositId:String):LeposBaseRsp<ArrayList<Int>>


    /**
     * Keyed by paymentId and parsed as Deposit. queryDepositDetail above uses infoId and returns
     * DepositDetail, so the two are not interchangeable.
     */
    @GET("/cashier/order/outer/deposit/depositDetail")
    @Headers("Content-Type: application/json")
    suspend fun getDepositDetail(@Query("paymentId") paymentId:String):LeposBaseRsp<Deposit>

    /**
     * Fetches a single dish by body parameters into DishDetailBean, distinct from the list
     * endpoints.
     */
    @POST("/cashier/dish/outer/getDish")
    @Headers("Content-Type: application/json")
    suspend fun getDish(@Body requestBody: RequestBody):LeposBaseRsp<DishDetailBean>

    /**
     * 价格浮动菜品编辑重量
     */
    @POST("/cashier/dish/outer/shoppingCar/updateWeighDishCount")
    @Headers("Content-Type: application/json")
    suspend fun editWeight(@Body requestBody: RequestBody):LeposBaseRsp<ShoppingCar>
}
