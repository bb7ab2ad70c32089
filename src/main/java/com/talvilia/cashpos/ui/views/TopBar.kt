/*
 * TopBar is a custom top bar that inflates its own data-bound layout and configures itself from
 * XML attributes. Its clicks lead to popups, the print center activity or a registered listener.
 * It also draws number badges on the notice, printer and to-do views. Construction must run
 * initView before initAttrs, because the attribute code writes into mBinding, which initView
 * creates. The flag showMarketingLogo is shared state: setTitle, setSubTitle and setTitleImg copy
 * their value into the marketing views only while it is true. So switchMarketingTitleLayout or
 * setMarketingLogoVisible must be called before them.
 */
package com.talvilia.cashpos.ui.views

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.AuthPassState
import com.talvilia.cashpos.data.model.bean.PayAuthState
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationList
import com.talvilia.cashpos.databinding.ViewTopBarBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.PrintCenterActivity
import com.talvilia.cashpos.ui.dialog.HelpCenterPopup
import com.talvilia.cashpos.ui.dialog.NotificationCenterPopup
import com.talvilia.cashpos.ui.dialog.PersonalPopup
import com.talvilia.cashpos.ui.dialog.WifiStatePopup
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import kotlin.math.ceil

/**
 * The attribute set is non-null, so the generated overloads all need a context and attrs; the view
 * is meant to be inflated from XML.
 */
class TopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initView during construction; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ViewTopBarBinding

    /**
     * Created on the first click and reused for later clicks.
     */
    private val personalPopup: PersonalPopup by lazy {
        PersonalPopup(this.context)
    }
    private val wifiStatePopup: WifiStatePopup by lazy {
        WifiStatePopup(this.context)
    }

    /**
     * Also read by refreshMessage through isShowing, so the first message refresh can create it
     * before it is ever shown.
     */
    private val notificationPopup: NotificationCenterPopup by lazy {
        NotificationCenterPopup(this.context)
    }

    //是否展示营销版的title以及LOGO
    private var showMarketingLogo = false

    /**
     * A single slot: addOnTopbarEventListener replaces any earlier listener instead of adding one.
     */
    private var mOnTopBarEventListener: OnTopBarEventListener? = null

    /**
     * Consulted only by the touch listener that setTitleDrawableRight installs on the title.
     */
    private var titleDrawableRightListener: TitleDrawableRightListener? = null

    /**
     * Moved by one on each changeAvatarBadge call: up when the server reports a newer version,
     * down otherwise.
     */
    private var avatarBadgeNumber = 0

    /**
     * Replaces the default back-press click set in initView, because a view keeps only one click
     * listener.
     */
    fun setClickLeftIconListener(listener: View.OnClickListener) {
        mBinding.ivIcon.setOnClickListener(listener)
    }

    /**
     * The order matters: initAttrs applies attribute values to views that initView has just
     * inflated.
     */
    init {
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        // Attaching to this FrameLayout makes the inflated layout the bar's only child.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_top_bar, this, true)

        mBinding.ivIcon.setOnClickListener {
            // The default left-icon action is back navigation, and only when the context is an
            // Activity.
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }


        mBinding.tvHelp.setOnClickListener {
            HelpCenterPopup(this.context).showPopupWindow()
        }

        mBinding.ivPrinter.setOnClickListener {
            if (context is Activity) {
                PrintCenterActivity.start(context as Activity, true)
            }
        }

        mBinding.ivWifi.setOnClickListener {
            wifiStatePopup.showPopupWindow()
        }

        mBinding.ivUserIcon.setOnClickListener {
            personalPopup.showPopupWindow()
        }
        mBinding.ivNotice.setOnClickListener {
            notificationPopup.showPopupWindow()
            // Falls back to an empty list while the shared LiveData has no value yet, so the popup
            // always gets a list.
            val waimaiNotificationData = appViewModel.waimaiNotificationList.value ?: WaimaiNotificationList(ArrayList())
            notificationPopup.showData(waimaiNotificationData.data)
        }

        // On each edit the listener hears the new text first, then the clear icon is shown or
        // removed to match.
        mBinding.etSearch.afterTextChange {
            mOnTopBarEventListener?.onSearchChange(it)
            searchClearVisible(!TextUtils.isEmpty(it))
        }

        mBinding.tvTodoTask.setOnClickListener {
            mOnTopBarEventListener?.onTodoTaskBtnClick()
        }

        // First check for an app update, before the window has ever become visible.
        changeAvatarBadge()
    }

    private fun initAttrs(attrs: AttributeSet) {
        // The TypedArray is recycled at the end of this block.
        context.obtainStyledAttributes(attrs, R.styleable.TopBar).apply {
            val iconImg = getResourceId(R.styleable.TopBar_icon_img, R.drawable.top_menu)
            mBinding.ivIcon.setImageResource(iconImg)

            val titleText =
                getString(R.styleable.TopBar_title_text)
            // The default is 20dp converted to pixels and applied with COMPLEX_UNIT_PX, so the
            // size is not scaled twice.
            val titleTextSize =
                getDimensionPixelSize(R.styleable.TopBar_title_text_size, dp2px(context, 20))
            // Read as a resource ID rather than a color value, so the attribute must point at a
            // color resource; the default is white.
            val titleTextColor =
                getResourceId(R.styleable.TopBar_title_text_color, R.color.white)
            mBinding.tvTitle.text = titleText
            mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
            mBinding.tvTitle.setTextColor(ResUtils.getColor(titleTextColor))

            val subTitleText =
                getString(R.styleable.TopBar_sub_title_text)
            val subTitleTextSize =
                getDimensionPixelSize(R.styleable.TopBar_sub_title_text_size, dp2px(context, 19))
            val subTitleTextColor =
                getResourceId(R.styleable.TopBar_sub_title_text_color, R.color.second_white)
            mBinding.tvSubTitle.text = subTitleText
            mBinding.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize.toFloat())
            mBinding.tvSubTitle.setTextColor(ResUtils.getColor(subTitleTextColor))


            // Search stays gone unless the layout sets the attribute to true.
            val isShowSearch = getBoolean(R.styleable.TopBar_is_show_search, false)
            val searchHintText = getString(R.styleable.TopBar_search_hint_text)
            mBinding.etSearch.visibleOrGone(isShowSearch)
            mBinding.etSearch.hint = searchHintText

            val isShowDate = getBoolean(R.styleable.TopBar_is_show_date, false)
            mBinding.tvDate.visibleOrGone(isShowDate)

            // Wifi and user icons default to visible, unlike search, date and to-do.
            val isShowWifi = getBoolean(R.styleable.TopBar_is_show_wifi, true)
            mBinding.ivWifi.visibleOrGone(isShowWifi)

            val isShowUserIcon = getBoolean(R.styleable.TopBar_is_show_user_icon, true)
            mBinding.ivUserIcon.visibleOrGone(isShowUserIcon)

            val isShowNotice = getBoolean(R.styleable.TopBar_is_show_notice, false)
            // The notice and printer icons are made visible here whatever the attributes say.
            mBinding.ivNotice.visible()

            mBinding.ivPrinter.visible()

            val showTodoTask = getBoolean(R.styleable.TopBar_is_show_todo_task, false)
            mBinding.tvTodoTask.visibleOrGone(showTodoTask)

            // Marketing mode swaps the normal icon and titles for the marketing title layout, but
            // it does not set showMarketingLogo.
            val isShowMarketingValidity = getBoolean(R.styleable.TopBar_is_show_marketing_validity, false)
            mBinding.tvTitle.visibleOrGone(!isShowMarketingValidity)
            mBinding.tvSubTitle.visibleOrGone(!isShowMarketingValidity)
            mBinding.ivIcon.visibleOrGone(!isShowMarketingValidity)
            mBinding.layoutMarketingTitle.visibleOrGone(isShowMarketingValidity)

            recycle()
        }
    }

    /**
     * Runs the update check again each time the window becomes visible, such as when returning to
     * this screen.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            changeAvatarBadge()
        }
    }

    /**
     * One badge per target view, kept so it can be detached before a new one is attached.
     */
    private var badgeDrawable: BadgeDrawable? = null

    private var printDrawable: BadgeDrawable? = null

    private var todoBadges: BadgeDrawable? = null


    /**
     * The first refresh is delayed 500 ms. The flag is cleared only inside the posted task, so a
     * second call within that window is also posted and runs after the first one.
     */
    fun refreshBadge(num: Int, view: View) {
        //首次刷新时延迟500毫秒再处理角标
        if (firstRefreshBadge) {
            Handler(Looper.getMainLooper()).postDelayed({
                firstRefreshBadge = false
                refreshBadgeReal(num, view)
            }, 500)
        } else {
            refreshBadgeReal(num, view)
        }
    }

    private var firstRefreshBadge = true

    /**
     * Picks the stored badge by the view's id; views other than the three handled ones are
     * ignored. It always detaches the old badge and attaches a new one only when num > 0. So 0 or
     * a negative count just clears it.
     */
    fun refreshBadgeReal(num: Int, redPointView: View) {
        when (redPointView.id) {
            R.id.ivNotice -> {
                badgeDrawable?.let {
                    it.isVisible = false
                    BadgeUtils.detachBadgeDrawable(it, redPointView)
                    badgeDrawable = null
                }
                if (num > 0) {
                    badgeDrawable = BadgeDrawable.create(context).apply {
                        badgeGravity = BadgeDrawable.TOP_END
                        this.number = num
                        // With three characters the badge shows numbers up to 99; a count of 150
                        // appears as 99+.
                        maxCharacterCount = 3
                        horizontalOffset = dp2px(context, 5)
                        verticalOffset = dp2px(context, 5)
                        backgroundColor = ContextCompat.getColor(context, R.color.red)
                        BadgeUtils.attachBadgeDrawable(this, redPointView)
                    }
                }
            }
            // Same detach-then-attach pattern, tracked in printDrawable.
            R.id.ivPrinter -> {
                printDrawable?.let {
                    it.isVisible = false
                    BadgeUtils.detachBadgeDrawable(it, redPointView)
                    printDrawable = null
                }
                if (num > 0) {
                    printDrawable = BadgeDrawable.create(context).apply {
                        badgeGravity = BadgeDrawable.TOP_END
                        this.number = num
                        maxCharacterCount = 3
                        horizontalOffset = dp2px(context, 5)
                        verticalOffset = dp2px(context, 5)
                        backgroundColor = ContextCompat.getColor(context, R.color.red)
                        BadgeUtils.attachBadgeDrawable(this, redPointView)
                    }
                }
            }
            R.id.tvTodoTask -> {
                todoBadges?.let {
                    it.isVisible = false
                    BadgeUtils.detachBadgeDrawable(it, redPointView)
                    todoBadges = null
                }
                if (num > 0) {
                    todoBadges = BadgeDrawable.create(context).apply {
                        badgeGravity = BadgeDrawable.TOP_END
                        this.number = num
                        maxCharacterCount = 3
                        horizontalOffset = dp2px(context, 5)
                        verticalOffset = dp2px(context, 5)
                        backgroundColor = ContextCompat.getColor(context, R.color.red)
                        BadgeUtils.attachBadgeDrawable(this, redPointView)
                    }
                }
            }
        }
    }


    /**
     * Holds at most one extra view; -1 is MATCH_PARENT for both width and height.
     */
    fun addExtraView(view: View) {
        mBinding.extraLayout.removeAllViews()
        mBinding.extraLayout.addView(view, ViewGroup.LayoutParams(-1, -1))
    }

    fun addOnTopbarEventListener(listener: OnTopBarEventListener) {
        mOnTopBarEventListener = listener
    }

    /**
     * Sets the title, copies it to the marketing title only in marketing mode, and may switch the
     * clock to two lines.
     */
    fun setTitle(title: String) {
        mBinding.tvTitle.text = title
        if (showMarketingLogo) {
            mBinding.tvMarketingTitle.text = title
        }
        val len = getLength(title)
        // Titles longer than 8 units get a line break in the clock format. For example, 7
        // ideographs plus 3 ASCII letters gives 8.5, which rounds up to 9.
        if (len > 8) {
            mBinding.tvDate.setFormat12Hour("MM月dd日 EEEE \n HH:mm:ss")
            mBinding.tvDate.setFormat24Hour("MM月dd日 EEEE \n HH:mm:ss")
        }
    }

    /**
     * Caps the title width at 400dp.
     */
    fun resetTitleWidth() {
        mBinding.tvTitle.maxWidth = dp2px(context, 400)
    }

    /**
     * Gives a weighted length: each CJK ideograph in the regex range counts 1, and every other
     * character counts 0.5. For example, "POS" scores 1.5 and returns 2.
     */
    private fun getLength(s: String): Double {
        var len = 0.0
        for (i in s.indices) {
            val tmp = s.substring(i, i + 1)
            val chineseRegex = Regex("[\u4e00-\u9fa5]")
            if (chineseRegex.matches(tmp)) {
                len += 1
            } else {
                len += 0.5
            }
        }
        return ceil(len)
    }

    fun setSubTitleGone() {
        mBinding.tvSubTitle.visibility = GONE
    }

    /**
     * Only sets the flag; it changes no visibility, so call it before setting titles or the title
     * image.
     */
    fun switchMarketingTitleLayout(isMarketingActivated: Boolean = false) {
        showMarketingLogo = isMarketingActivated
    }

    /**
     * Loads the marketing logo and renewal vectors on every call, whatever the flag is.
     */
    fun setTitleImg(src: Int) {
        mBinding.ivIcon.setImageResource(src)
        if (showMarketingLogo) {
            mBinding.ivMarketingIcon.setImageResource(src)
        }
        val marketingVersionLogo = VectorDrawableCompat.create(context.resources, R.drawable.ic_marketing_version_logo, null)
        val marketingRenewalRightNow = VectorDrawableCompat.create(context.resources, R.drawable.ic_marketing_renewal_right_now, null)

        mBinding.ivMarketingLogo.setImageDrawable(marketingVersionLogo)
        mBinding.btnRenewal.setImageDrawable(marketingRenewalRightNow)
    }

    val titleImgView: View
        get() = mBinding.ivIcon

    fun setCornerLayoutVisible(visible: Boolean) {
        mBinding.layoutCorner.visibleOrGone(visible)
    }

    fun setTodoTaskVisible(visible: Boolean) {
        mBinding.tvTodoTask.visibleOrGone(visible)
    }

    /**
     * Sets the flag and swaps the normal title views for the marketing layout in one step, so the
     * two can't disagree.
     */
    fun setMarketingLogoVisible(logoVisible: Boolean, renewalVisible: Boolean) {
        showMarketingLogo = logoVisible
        mBinding.tvTitle.visibleOrGone(!logoVisible)
        mBinding.tvSubTitle.visibleOrGone(!logoVisible)
        mBinding.ivIcon.visibleOrGone(!logoVisible)
        mBinding.layoutMarketingTitle.visibleOrGone(logoVisible)
        setMarketingRenewalVisible(renewalVisible)
    }

    private fun setMarketingRenewalVisible(visible: Boolean) {
        mBinding.btnRenewal.visibleOrGone(visible)
    }

    /**
     * Exposes inner views so callers can fill in or click them directly.
     */
    val marketingValidity: TextView
        get() = mBinding.tvMarketingValidity

    val btnRenewal: View
        get() = mBinding.btnRenewal

    val marketingVersionLogo: View
        get() = mBinding.layoutMarketingLogo



    fun getCornerLayout(): View {
        return mBinding.layoutCorner
    }

    fun setCornerLayoutLeftText(text: String) {
        mBinding.tvCornerLeft.text = text
    }

    fun setCornerLayoutLeftRight(text: String) {
        mBinding.tvCornerRight.text = text
    }

    val etSearchView: EditText
        get() = mBinding.etSearch

    /**
     * Stops wifi updates. Touching the lazy property here creates the popup if it was never shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wifiStatePopup.unRegisterWifiUpdate()
    }

    /**
     * The bounds are set by hand because setCompoundDrawables, unlike its intrinsic-bounds
     * variant, draws nothing without them.
     */
    fun setTitleDrawableRight(drawableIdRes: Int, size: Int) {
        val openEyeDrawable = AppCompatResources.getDrawable(context, drawableIdRes)
        openEyeDrawable?.setBounds(0, 0, size, size)
        mBinding.tvTitle.compoundDrawablePadding = dp2px(context, 26)
        mBinding.tvTitle.setCompoundDrawables(null, null, openEyeDrawable, null)
        // Returns false so the title still handles the touch normally. The callback's flag is true
        // only when the drawable is ic_eye_open_white.
        mBinding.tvTitle.setOnTouchListener { v, event ->
            if (titleDrawableRightListener != null) {
                if (mBinding.tvTitle.compoundDrawables[2] != null) {
                    if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                        //控件宽度
                        val et = mBinding.tvTitle.width
                        //按下位置的横坐标
                        val eventX = event.x
                        val drawableSpace = mBinding.tvTitle.compoundDrawables[2].bounds.width()
                        // This is a hit test on the right edge. With a 300 px wide title and a 24
                        // px drawable, only presses with x > 276 count.
                        if (eventX > et - drawableSpace) {
                            titleDrawableRightListener?.onEyeClick(drawableIdRes == R.drawable.ic_eye_open_white)
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * The listener is set again on each text change. The clear icon is a fixed 20 by 21 px, and
     * the left drawable is kept in place.
     */
    private fun searchClearVisible(visible: Boolean) {
        if (visible) {
            val closeEyeDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_delete_white)
            closeEyeDrawable?.setBounds(0, 0, 20, 21)
            mBinding.etSearch.setCompoundDrawables(mBinding.etSearch.compoundDrawables[0], null, closeEyeDrawable, null)
        } else {
            mBinding.etSearch.setCompoundDrawables(mBinding.etSearch.compoundDrawables[0], null, null, null)
        }
        mBinding.etSearch.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                if (mBinding.etSearch.compoundDrawables[2] != null) {
                    //编辑框宽度
                    val et = mBinding.etSearch.width
                    //按下位置的横坐标
                    val eventX = event.x
                    val drawableSpace = mBinding.etSearch.compoundDrawables[2].bounds.width()
                    // The tap zone is the icon width plus 28dp. For example, a 400 px field with a
                    // 20 px icon and 28dp = 56 px clears the text for x >= 324.
                    if (eventX >= et - (drawableSpace + dp2px(context, 28))) {
                        // Clearing goes back through afterTextChange, so the listener gets the
                        // empty text and the icon is removed.
                        mBinding.etSearch.setText("")
                    }
                }
            }
            false
        }
    }

    fun setSubTitle(title: String) {
        mBinding.tvSubTitle.text = title
        if (showMarketingLogo) {
            mBinding.tvMarketingSubTitle.text = title
        }
    }

    fun setTitleDrawableRightListener(listener: TitleDrawableRightListener) {
        titleDrawableRightListener = listener
    }

    fun clearText() {
        mBinding.etSearch.setText("")
    }

    /**
     * The popup content refreshes only while it is showing. The badge counts list entries plus
     * system messages, so 3 entries and 2 system messages show 5.
     */
    fun refreshMessage(list: ArrayList<WaimaiNotificationBean>, systemMsgCount: Int = 0) {
        if (notificationPopup.isShowing) {
            notificationPopup.refreshData(list)
        }
        val num = list.size + systemMsgCount
        refreshBadge(num, mBinding.ivNotice)
    }

    fun refreshPrintErrorMessage(printErrorNum: Int) {
        refreshBadge(printErrorNum, mBinding.ivPrinter)
    }

    /**
     * Counts how many of the three payment authorizations have not reached PASS, so the result is
     * 0 to 3.
     */
    fun refreshTodoTask(payAuthState: PayAuthState) {
        var count = 0
        if (payAuthState.leshuaState != AuthPassState.PASS.value) {
            ++count
        }
        if (payAuthState.wxAuthState != AuthPassState.PASS.value) {
            ++count
        }
        if (payAuthState.alipayAuthState != AuthPassState.PASS.value) {
            ++count
        }
        // At zero the old badge is cleared before the button is hidden. Otherwise the button is
        // shown before its badge is attached.
        if (count == 0) {
            refreshBadge(count, mBinding.tvTodoTask)
            setTodoTaskVisible(false)
        } else {
            setTodoTaskVisible(true)
            refreshBadge(count, mBinding.tvTodoTask)
        }
    }

    /**
     * Asks the shared view model for the system message count each time the bar is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        appViewModel.getSystemNotificationMsgCount()
    }

    interface TitleDrawableRightListener {
        fun onEyeClick(isOpen: Boolean)
    }

    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Shows the update dot when Config.VERSION_CODE is below the server's maxVer. A missing
     * version bean leaves everything unchanged.
     */
    private fun changeAvatarBadge() {
        val versionBean = Repository.getInstance().versionBean
        if (versionBean == null) {
            return
        }
        val currentVersionCode = Config.VERSION_CODE
        val serverVersionCode = versionBean.maxVer
        if (currentVersionCode < serverVersionCode) {
            ++avatarBadgeNumber
            mBinding.updateBadge.visibility = View.VISIBLE
        } else {
            --avatarBadgeNumber
            mBinding.updateBadge.visibility = View.GONE
        }
    }

    /**
     * Both methods have empty defaults, so implementers override only the events they need.
     */
    interface OnTopBarEventListener {
        fun onSearchChange(text: String) {}

        fun onTodoTaskBtnClick() {}
    }
}
