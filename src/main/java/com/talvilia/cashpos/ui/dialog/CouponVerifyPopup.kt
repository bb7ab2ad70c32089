/*
 * Lets a cashier look up a group-buy coupon code for Meituan or the other platform and hand the
 * chosen coupons to a listener. The code comes from the on-screen keypad or the scanner. The
 * keypad confirm key calls queryCouponList, which runs getCouponList on the IO dispatcher and
 * passes a non-empty result to showMeituanCoupon. That method stores couponType and
 * couponListBean, which the confirm button reads later. Cash coupons are picked from a list, while
 * a set-meal coupon is matched against the menu and cart lists, which callers keep current through
 * setDishesInfo or updateShopCarDishes.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.CouponListAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.CouponPlatformType
import com.talvilia.cashpos.data.enum_.CouponType
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponListBean
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.databinding.PopupGroupBuyVerifyBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.widget.BottomSpaceDecoration
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.setEditTextNoSoftInput
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.scanner.ScannerPopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor lists are the cart lines and the menu categories. Either may be null, and a null
 * list makes every lookup on it return null. platformType picks the API and the title texts, and
 * it is copied into each set-meal coupon shown.
 */
class CouponVerifyPopup(
    context: Context,
    var platformType: Int,
    private var shopCarDishes: List<OrderDishDetail>? = ArrayList(), //购物车商品
    private var dishMenuList: List<OrderMenu>? = ArrayList()
    //菜单菜品列表
) : ScannerPopupWindow(
    context
) {



    /**
     * Created once in initCouponLayout and then reused, so its item click listener survives
     * repeated queries. It holds cash coupons only.
     */
    private var mCouponAdapter: CouponListAdapter? = null
    /**
     * Bound in onViewCreated. Any member that touches the views must run after that, or the
     * lateinit access throws.
     */
    lateinit var mBinding: PopupGroupBuyVerifyBinding


    /**
     * The type of the last non-empty query result, from CouponType. It stays -1 until such a
     * result arrives, so a confirm click before that falls into the unsupported-type branch.
     */
    private var couponType: Int = -1
    /**
     * The last non-empty result, whose first coupon the group-buy branch of the confirm click
     * reads. Dismissing does not clear it; it is replaced only by the next non-empty result.
     */
    private var couponListBean: CouponListBean? = null

    init {
        setContentView(R.layout.popup_group_buy_verify)
    }

    override fun onInterceptKeyEvent(): Boolean {
        //弹窗未显示时拦截按键事件
        return !isShowing
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupGroupBuyVerifyBinding.bind(contentView)

        // The close icon clears the result area and the input before dismissing, the same path
        // used after an order is created.
        mBinding.ivClose.setOnClickListener {
            createOrderFinished()
        }


        // The titles depend on platformType, so they are set here and again whenever setPlatform
        // changes it.
        refreshText()

        mBinding.keypadView.setPointVisible(true)
        // An empty code is rejected with a toast. Any non-empty text is sent exactly as typed,
        // with no format check.
        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            if (TextUtils.isEmpty(mBinding.etCouponNum.text.toString())) {
                Tip.toast("请输入团购券券码")
                return@setOnClickListener
            }
            queryCouponList()
        }

        // When the code field gains focus, a click is forwarded to the keypad view.
        mBinding.etCouponNum.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                mBinding.keypadView.performClick()
            }
        }
        mBinding.etCouponNum.setEditTextNoSoftInput()
        // Tapping the input box highlights its border, shows the cursor, focuses the field (which
        // fires the focus listener above) and hides the progress bar. showPopupWindow triggers
        // this same click on every show.
        mBinding.layoutInput.setOnClickListener {
            mBinding.layoutInput.background =
                AppCompatResources.getDrawable(context, R.drawable.shape_main_stroke_7)
            mBinding.etCouponNum.isCursorVisible = true
            mBinding.etCouponNum.requestFocus()
            gone(mBinding.progressBar)
        }
        // Confirm branches on the couponType stored by showMeituanCoupon. Cash coupons send the
        // adapter's current selection, and a group-buy result sends only its first coupon. Any
        // other value, including the initial -1, only shows a toast.
        mBinding.btnConfirm.setOnClickListener {
            if (couponType == CouponType.CASH_COUPON.typeInt) {
                // The item click handler in initCouponLayout disables this button whenever the
                // selection becomes empty.
                mCouponAdapter?.getSelectedList()?.apply {
                    mListener?.onConfirmClick(this, platformType)
                }
            } else if (couponType == CouponType.GROUP_BUYING.typeInt) {//团购券类型 套餐券
                couponListBean?.apply {
                    val list = couponList
                    if (list.isNullOrEmpty()) return@setOnClickListener
                    val couponInfo = list[0]
                    // Without a dishAndSizeId the set meal is matched by name, otherwise by the
                    // concatenated id. Confirm is blocked only when the set meal is on the menu
                    // but not in the cart. When it is not on the menu at all, the coupon is still
                    // passed on.
                    if (couponInfo.dishAndSizeId.isNullOrEmpty()) {
                        val dish = checkSetMealInDishListByName(couponInfo.couponName)
                        if (dish != null && checkSetMealInShopCarByName(couponInfo.couponName) == null) {
                            Tip.toastDarkCenter(context.getString(R.string.coupon_set_not_in_shopcar))
                            return@setOnClickListener
                        }
                    } else {
                        val dish = checkSetMealInDishListById(couponInfo.dishAndSizeId)
                        if (dish != null && checkSetMealInShopCarById(couponInfo.dishAndSizeId) == null) {
                            Tip.toastDarkCenter(context.getString(R.string.coupon_set_not_in_shopcar))
                            return@setOnClickListener
                        }
                    }
                    // A new single-item list is sent, even when the result holds several coupons.
                    mListener?.onConfirmClick(arrayListOf(list[0]), platformType)
                }
            } else {
                Tip.toastDarkCenter(context.getString(R.string.unsupport_coupon_type_tip))
            }
        }

        mBinding.etCouponNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // While there is any text, the caret is kept at the end and the border highlight is
            // restored. Clearing the text leaves the background as it was.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mBinding.etCouponNum.setSelection(s.toString().length)
                    mBinding.layoutInput.background =
                        AppCompatResources.getDrawable(context, R.drawable.shape_main_stroke_7)
                }
            }
        })

        // Adapter setup uses mBinding, so it runs after the bind above.
        initCouponLayout()
        mBinding.keypadView.setEditView(mBinding.etCouponNum)
    }

    /**
     * Any platformType other than MEITUAN gets the other platform's title and tip.
     */
    private fun refreshText() {
        mBinding.tvTitle.text =
            if (platformType == CouponPlatformType.MEITUAN.typeInt) context.getString(R.string.meituan_coupon_verify) else context.getString(
                R.string.tiktok_coupon_verify
            )
        mBinding.tvTips.text =
            if (platformType == CouponPlatformType.MEITUAN.typeInt) context.getString(R.string.coupon_meituan_tip) else context.getString(
                R.string.coupon_tictok_tip
            )
    }

    /**
     * This must run after onViewCreated, because refreshText writes to mBinding.
     */
    fun setPlatform(platformType: Int) {
        this.platformType = platformType
        refreshText()
    }


    /**
     * Running this again does not double anything: the adapter is built only once, and the
     * bottom-spacing decoration is added only when the list has none.
     */
    private fun initCouponLayout() {
        if (mCouponAdapter == null) {
            mCouponAdapter = CouponListAdapter()
            // Each tap toggles that row's selection. The confirm button is then enabled exactly
            // when at least one coupon is selected.
            mCouponAdapter?.setOnItemClickListener { _, _, position ->
                mCouponAdapter?.toggleSelectedIndex(position)
                mBinding.btnConfirm.isEnabled = !mCouponAdapter?.getSelectedList().isNullOrEmpty()
            }
        }
        mBinding.rvCouponCash.run {
            init(
                LinearLayoutManager(this@CouponVerifyPopup.context),
                mCouponAdapter!!
            )
            if (this.itemDecorationCount <= 0) {
                this.run {
                    this.addItemDecoration(BottomSpaceDecoration(dp2px(context, 7)))
                }
            }
        }
    }


    /**
     * Receives the confirmed coupons. With no listener set, confirm clicks stop after their checks
     * and nothing is sent.
     */
    private var mListener: CouponClickListener? = null

    fun setCouponClickListener(listener: CouponClickListener) {
        mListener = listener
    }

    interface CouponClickListener {
        /**
         * couponList holds either the selected cash coupons or the single set-meal coupon.
         * platformType is the popup's value at the time of the click.
         */
        fun onConfirmClick(couponList: List<CouponInfo>, platformType: Int)
    }


    /**
     * While the request runs, only the progress bar shows; afterwards either the coupon area or
     * the empty layout appears. The code is read before launching, so editing the field during the
     * request does not change what is sent.
     */
    private fun queryCouponList() {
        visible(mBinding.progressBar)
        gone(mBinding.layoutTips)
        gone(mBinding.layoutCoupon)
        gone(mBinding.layoutEmptyCoupon)
        val couponCode = mBinding.etCouponNum.text.toString()

        // The request runs on the IO dispatcher and the views are updated on the main thread. Any
        // thrown error, network failures included, hides the progress bar, shows the empty layout
        // and toasts the message if there is one.
        CoroutineScope(Dispatchers.Main).launch {
            val result = try {
                withContext(Dispatchers.IO) { getCouponList(platformType, couponCode) }
            } catch (e: Throwable) {
                e.printStackTrace()
                gone(mBinding.progressBar)
                showCouponResultLayout(true, false)
                LogUtils.e(e.message)
                e.message?.apply { Tip.toast(this) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                gone(mBinding.progressBar)
                // A successful response with a non-empty list shows the coupons. A successful
                // response with no data or an empty list shows the empty layout, and so does a
                // failed response, which also toasts responseMsg.
                if (result.isSucces()) {
                    if (result.data == null || result.data!!.couponList.isEmpty()) {
                        showCouponResultLayout(true, false)
                    } else {
                        //可用
                        showCouponResultLayout(true, true)
                        result.data?.apply {
                            // Reached only with a non-empty couponList, which showMeituanCoupon
                            // relies on when it reads the first element.
                            showMeituanCoupon(this)
                        }
                    }
                } else {
                    LogUtils.e(result.responseMsg)
                    Tip.toastDarkCenter(result.responseMsg)
                    showCouponResultLayout(true, false)
                }
            }
        }
    }

    /**
     * Fills the coupon area with two fixed coupons of type 1 through showMeituanCoupon, without
     * any network call.
     */
    private fun showTestData() {
        showCouponResultLayout(true, true)
        val couponList = arrayListOf(
            CouponInfo(
                100,
                "11001213131",
                "2022-10-10 00:00:00",
                "美团每日神券套餐",
                "2022-10-9 00:00:00",
                1,
                10000,
                Repository.getInstance().getSessionId()
            ),
            CouponInfo(
                100,
                "11001213131",
                "2022-10-10 00:00:00",
                "美团每日神券套餐",
                "2022-10-9 00:00:00",
                1,
                10000,
                Repository.getInstance().getSessionId()
            )
        )
        val bean = CouponListBean(couponList, 1)
        showMeituanCoupon(bean)
    }

    /**
     * Stores the type and the result for the confirm click. Group buying shows the set-meal card
     * for the first coupon; every other type shows the selectable list. In the list case the
     * confirm button is left as it is and changes only with selection taps.
     */
    internal fun showMeituanCoupon(resultData: CouponListBean) {
        couponType = resultData.couponType
        couponListBean = resultData
        if (couponType == CouponType.GROUP_BUYING.typeInt) {
            gone(mBinding.rvCouponCash)
            visible(mBinding.includeCouponSetMeal.root)
            // couponList must be non-empty here or this index throws; queryCouponList checks this
            // before calling.
            showSetMealCoupon(resultData.couponList[0])
            mBinding.tvTitleRight.text = context.getString(R.string.select_coupon)
        } else {
            visible(mBinding.rvCouponCash)
            gone(mBinding.includeCouponSetMeal.root)
            mCouponAdapter?.setList(resultData.couponList)
            mBinding.tvTitleRight.text = context.getString(R.string.select_coupon_num)
        }
    }

    //更新菜单和购物车菜品信息
    fun setDishesInfo(menuDishes: List<OrderMenu>?, shopCarDishes: List<OrderDishDetail>?) {
        // These lists are only stored. A set-meal card already on screen is not redrawn until the
        // next query.
        this.shopCarDishes = shopCarDishes
        this.dishMenuList = menuDishes
    }

    /**
     * Chooses the endpoint by platform: MEITUAN uses the Meituan call and any other value uses the
     * Douyin call. It must be called from a coroutine, and queryCouponList runs it on
     * Dispatchers.IO.
     */
    suspend fun getCouponList(
        platform: Int,
        couponCode: String
    ): LeposBaseRsp<CouponListBean> {
        return if (platform == CouponPlatformType.MEITUAN.typeInt) {
            apiService.getMeituanCouponInfo(couponCode)
        } else {
            apiService.getDouYinCouponInfo(couponCode)
        }
    }


    /**
     * isShow false hides the whole result area, including the right-hand title. With isShow true,
     * availableCoupon chooses between the coupon area with its tips and the empty-result layout.
     */
    fun showCouponResultLayout(isShow: Boolean, availableCoupon: Boolean = false) {
        if (isShow) {
            visible(mBinding.tvTitleRight)
            if (availableCoupon) {
                visible(mBinding.layoutCoupon)
                visible(mBinding.layoutTips)
                gone(mBinding.layoutEmptyCoupon)
            } else {
                gone(mBinding.layoutCoupon)
                gone(mBinding.layoutTips)
                visible(mBinding.layoutEmptyCoupon)
            }
        } else {
            gone(mBinding.tvTitleRight)
            gone(mBinding.layoutCoupon)
            gone(mBinding.layoutTips)
            gone(mBinding.layoutEmptyCoupon)
        }
    }


    /**
     * However the popup is dismissed, the result area and the typed code are cleared, so the next
     * show starts at input.
     */
    override fun onDismiss() {
        super.onDismiss()
        showCouponResultLayout(false)
        mBinding.etCouponNum.setText("")
    }


    override fun showPopupWindow() {
        super.showPopupWindow()
        // Repeats the input box click so every show starts with the field focused and highlighted
        // and the progress bar hidden.
        mBinding.layoutInput.performClick()
    }


    /**
     * A scanned code only fills the field; the lookup still needs the keypad confirm key.
     */
    override fun callScanResult(result: String) {
        mBinding.etCouponNum.setText(result)
    }

    /**
     * Scan errors are dropped without any message.
     */
    override fun callScanError(error: String) {
    }

    /**
     * 更新购物车商品
     */
    fun updateShopCarDishes(shopCarDish: List<OrderDishDetail>?) {
        // Only stored. It affects the next set-meal display or confirm check.
        this.shopCarDishes = shopCarDish
    }

    /**
     * Performs the same reset as onDismiss, but before dismiss is called.
     */
    fun createOrderFinished() {
        showCouponResultLayout(false)
        mBinding.etCouponNum.setText("")
        dismiss()
    }


    /**
     * Fills the set-meal card: the top half shows the coupon, and the bottom half shows the
     * matching dish and sets the confirm button. No menu match disables confirm. A menu match that
     * is in the cart enables it unless that cart line is sold out. A menu match not in the cart
     * enables it and leaves the cart check to the confirm click.
     */
    fun showSetMealCoupon(setMealCoupon: CouponInfo) {
        val isGetId = !setMealCoupon.dishAndSizeId.isNullOrEmpty()
        //设置券的平台类型
        setMealCoupon.platformType = platformType
        mBinding.includeCouponSetMeal.tvCouponName.text = setMealCoupon.couponName
        mBinding.includeCouponSetMeal.tvType.text =
            "类型：" + context.getString(R.string.set_meal_coupon)
        mBinding.includeCouponSetMeal.tvPrice.text =
            "售价：" + AmountUtil.changeF2Y(setMealCoupon.marketPrice.toString())
        mBinding.includeCouponSetMeal.tvValidTime.text =
            "有效期：${setMealCoupon.couponStartTime}至${setMealCoupon.couponEndTime}"
        if (setMealCoupon.platformType == CouponPlatformType.MEITUAN.typeInt) {
            mBinding.includeCouponSetMeal.ivLogo.setImageResource(R.drawable.ic_logo_meituan_square)
        } else {
            mBinding.includeCouponSetMeal.ivLogo.setImageResource(R.drawable.ic_logo_tictok)
        }
        var dishAndSize: OrderDishDetail? = null
        var menuDish: MenuDish? = if (isGetId) {
            checkSetMealInDishListById(setMealCoupon.dishAndSizeId)
        } else {
            checkSetMealInDishListByName(setMealCoupon.couponName)
        }
        if (menuDish != null) {
            dishAndSize = if (isGetId) {
                checkSetMealInShopCarById(setMealCoupon.dishAndSizeId)
            } else {
                checkSetMealInShopCarByName(setMealCoupon.couponName)
            }
            if (dishAndSize != null) {
                mBinding.includeCouponSetMeal.tvCouponNameBottom.text = dishAndSize.dishName
                mBinding.includeCouponSetMeal.tvTypeBottom.text =
                    "类型：" + context.getString(R.string.set_meal_coupon)
                mBinding.includeCouponSetMeal.tvPriceBottom.text =
                    "售价：" + AmountUtil.changeF2Y(dishAndSize.singlePrice.toString())
                visible(mBinding.includeCouponSetMeal.tvPriceBottom)
                visible(mBinding.includeCouponSetMeal.tvValidTimeBottom)
                // A sold-out cart item is shown as disabled, and this branch disables the confirm
                // button.
                if (dishAndSize.sellOutFlag) {
                    mBinding.btnConfirm.isEnabled = false
                    mBinding.includeCouponSetMeal.ivLogoBottom.setImageResource(R.drawable.ic_logo_zzg_disable)
                    mBinding.includeCouponSetMeal.tvValidTimeBottom.text = "销售状态：停售/售罄"
                    mBinding.includeCouponSetMeal.tvCouponNameBottom.setTextColor(context.getColor(R.color.color_72818D))
                } else {
                    mBinding.includeCouponSetMeal.ivLogoBottom.setImageResource(R.drawable.ic_logo_zzg_enable)
                    mBinding.includeCouponSetMeal.tvCouponNameBottom.setTextColor(
                        context.getColor(
                            R.color.main_text_color
                        )
                    )
                    mBinding.includeCouponSetMeal.tvValidTimeBottom.text = "销售状态：在售"
                    mBinding.btnConfirm.isEnabled = true
                }
            } else {
                mBinding.includeCouponSetMeal.tvCouponNameBottom.text = menuDish.dishName
                mBinding.includeCouponSetMeal.tvTypeBottom.text =
                    "类型：" + context.getString(R.string.set_meal_coupon)
                mBinding.includeCouponSetMeal.tvPriceBottom.text =
                    "售价：" + AmountUtil.changeF2Y(menuDish.price.toString())
                visible(mBinding.includeCouponSetMeal.tvPriceBottom)
                visible(mBinding.includeCouponSetMeal.tvValidTimeBottom)
                mBinding.includeCouponSetMeal.ivLogoBottom.setImageResource(R.drawable.ic_logo_zzg_disable)
                mBinding.includeCouponSetMeal.tvCouponNameBottom.setTextColor(context.getColor(R.color.color_72818D))
                // The menu dish counts as sold out only when stock tracking is on and stockNum is
                // exactly 0. For example, stockFlag true with stockNum 3 reads as on sale.
                mBinding.includeCouponSetMeal.tvValidTimeBottom.text =
                    if (menuDish.stockFlag && menuDish.stockNum == 0) "销售状态：停售/售罄" else "销售状态：在售"
                mBinding.btnConfirm.isEnabled = true
            }
        } else {
            mBinding.includeCouponSetMeal.ivLogoBottom.setImageResource(R.drawable.ic_logo_zzg_disable)
            mBinding.includeCouponSetMeal.tvCouponNameBottom.setText(R.string.no_enable_set_meal)
            mBinding.includeCouponSetMeal.tvCouponNameBottom.setTextColor(context.getColor(R.color.color_72818D))
            mBinding.includeCouponSetMeal.tvTypeBottom.setText(R.string.add_set_meal_tips)
            gone(mBinding.includeCouponSetMeal.tvPriceBottom)
            gone(mBinding.includeCouponSetMeal.tvValidTimeBottom)
            mBinding.btnConfirm.isEnabled = false
        }
    }


    /**
     * A cart line's key is its dishId followed by its sizeId, or just dishId when there is no
     * sizeId. For example, dishId "12" and sizeId "3" match dishIdSize "123". The first match is
     * returned, and a null or empty list or key returns null.
     */
    private fun checkSetMealInShopCarById(dishIdSize: String?): OrderDishDetail? {
        if (shopCarDishes.isNullOrEmpty() || dishIdSize.isNullOrEmpty()) return null
        shopCarDishes!!.forEach {
            val id = it.dishId + (it.sizeId ?: "")
            if (TextUtils.equals(dishIdSize, id)) {
                return it
            }
        }
        return null
    }

    /**
     * Uses the same key rule as the cart lookup, searching every menu category in order and
     * returning the first matching dish.
     */
    private fun checkSetMealInDishListById(dishIdSize: String?): MenuDish? {
        if (dishMenuList.isNullOrEmpty() || dishIdSize.isNullOrEmpty()) return null
        dishMenuList!!.forEach {
            it.cateDishList.forEach { dish ->
                val id = dish.dishId + (dish.sizeId ?: "")
                if (TextUtils.equals(dishIdSize, id)) {
                    return dish
                }
            }
        }
        return null
    }

    /**
     * Only cart lines whose type is not 0 can match. Coupon names of up to 10 characters must
     * match exactly. For a longer coupon name only the first 10 characters count, and the cart
     * name must also be at least 10 long. Example: coupon "ABCDEFGHIJKL" matches cart names
     * "ABCDEFGHIJ" and "ABCDEFGHIJXY" but not "ABCDEFGHI".
     */
    private fun checkSetMealInShopCarByName(setMealName: String): OrderDishDetail? {
        if (shopCarDishes.isNullOrEmpty()) return null
        shopCarDishes!!.forEach {
            //名称超过10个字符时只比较前10个字符
            val dishNameEqual = if (setMealName.length > 10) {
                if (it.dishName.length > 10) {
                    TextUtils.equals(
                        it.dishName.slice(IntRange(0, 9)), setMealName.slice(IntRange(0, 9))
                    )
                } else {
                    TextUtils.equals(
                        it.dishName,
                        setMealName.slice(IntRange(0, it.dishName.length - 1))
                    ) && it.dishName.length == 10
                }
            } else {
                TextUtils.equals(it.dishName, (setMealName))
            }
            //找到第一个符合的菜品就返回
            if (it.type != 0 && dishNameEqual) {
                return it
            }
        }
        return null
    }

    /**
     * The menu counterpart of the name lookup above, with the same 10-character rule and type
     * filter, scanning categories in order.
     */
    private fun checkSetMealInDishListByName(setMealName: String): MenuDish? {
        if (dishMenuList.isNullOrEmpty()) return null
        dishMenuList!!.forEach {
            it.cateDishList.forEach { dish ->
                //名称超过10个字符时只比较前10个字符
                val dishNameEqual = if (setMealName.length > 10) {
                    if (dish.dishName.length > 10) {
                        TextUtils.equals(
                            dish.dishName.slice(IntRange(0, 9)),
                            setMealName.slice(IntRange(0, 9))
                        )
                    } else {
                        TextUtils.equals(
                            dish.dishName,
                            setMealName.slice(IntRange(0, dish.dishName.length - 1))
                        ) && dish.dishName.length == 10
                    }
                } else {
                    TextUtils.equals(dish.dishName, (setMealName))
                }
                //找到第一个符合的菜品就返回
                if (dish.type != 0 && dishNameEqual) {
                    return dish
                }
            }
        }
        return null
    }

}
