/*
 * MenuView is a vertical LinearLayout that inflates a category strip above a five-column dish grid
 * and runs in one of two modes chosen by initConfig: ordering or sell-out marking. Categories
 * arrive through resetMenuType into menuTypeList. Choosing a category copies its dishInfoList into
 * menuDishList, the single list both dish adapters display, so each change is followed by a notify
 * call. In sell-out mode a batch mode ticks dishes into chooseDishList, tracks a select-all flag
 * per category in allChooseState, and hands the selection to OnBatchDishSellOutListener through a
 * settings dialog. initConfig must run before resetMenuType, search or point-number calls, because
 * they use the adapters it creates.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MenuDishAdapter
import com.talvilia.cashpos.adapter.MenuSellOutDishAdapter
import com.talvilia.cashpos.adapter.MenuTypeAdapter
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.MenuType
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.DishTypeSettingPopup
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.talvilia.cashpos.widget.dialog.SellOutSettingDialog
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import kotlin.math.abs

/**
 * describe: 菜单列表
 */
class MenuView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Left and right arrows page the category strip sideways while it uses a single-line
     * LinearLayoutManager; ctrlState enables and disables them.
     */
    private lateinit var tvRightArrow: TextView
    private lateinit var tvLeftArrow: TextView

    /**
     * Category strip; categoryTypeAdapter gives it either a horizontal LinearLayoutManager or a
     * FlexboxLayoutManager.
     */
    private lateinit var recyclerViewType: RecyclerView

    private lateinit var recyclerViewList: RecyclerView

    /**
     * Shows the dish count of the selected category (see setDishNumber) and is hidden while a
     * search is active.
     */
    private lateinit var textTip: TextView

    /**
     * Made VISIBLE when menuDishList is empty and INVISIBLE otherwise, so it keeps its space in
     * the layout.
     */
    private lateinit var emptyLayout: LinearLayout

    /**
     * Batch bar, shown only in TYPE_SELL_OUT mode by setBatchView.
     */
    private lateinit var rlBatchSetting: RelativeLayout
    private lateinit var checkAllView: ImageView
    private lateinit var checkTipView: TextView
    private lateinit var tvChooseTipView: TextView
    private lateinit var tvChooseNumber: TextView

    private lateinit var tvCancelSetting: TextView
    private lateinit var tvSellOutSetting: TextView
    private lateinit var tvSettingOnOff: TextView

    /**
     * Up and down arrows page the strip vertically while it uses the FlexboxLayoutManager.
     */
    private lateinit var tvUpArrow: TextView
    private lateinit var tvDownArrow: TextView

    /**
     * Exactly one of lltOnlyLineCtrl and lltMultiLineCtrl is visible, matching the strip's current
     * layout manager.
     */
    private lateinit var lltOnlyLineCtrl: View
    private lateinit var llType: View
    private lateinit var lltMultiLineCtrl: View


    /**
     * This is a position in menuTypeList, not a typeId, and it also indexes allChooseState.
     */
    private var defaultType = 0                     //菜品类型默认选中第一个
    private var menuDishClickListener: OnDishClickListener ? = null
    private var menuTypeClickListener: OnTypeClickListener ? = null
    private var batchDishClickListener: OnBatchDishSellOutListener ? = null

    private lateinit var typeAdapter: MenuTypeAdapter
    private lateinit var dishAdapter: MenuDishAdapter

    private lateinit var sellOutDishAdapter: MenuSellOutDishAdapter

    /**
     * Holds TYPE_SELL_OUT or TYPE_ORDER, assigned by initConfig.
     */
    private var type = TYPE_ORDER                   //点餐还是沽清 默认点餐
    /**
     * Holds BATCH_STATE_OPEN or BATCH_STATE_CLOSE and is flipped by the batch toggle button.
     */
    private var batchState = BATCH_STATE_CLOSE      //批量沽清菜品 默认关闭
    /**
     * Backing list of typeAdapter. It is never reassigned, only cleared and refilled, so the
     * adapter keeps seeing the same list.
     */
    private val menuTypeList = ArrayList<MenuType>()
    /**
     * The one list given to whichever dish adapter exists; click positions index straight into it.
     */
    private val menuDishList = ArrayList<MenuDish>()
    /**
     * Dishes ticked in batch mode. Switching category does not clear it, so a selection can span
     * several categories.
     */
    private val chooseDishList: ArrayList<MenuDish> by lazy {
        ArrayList<MenuDish>()
    }

    /**
     * Created by setBatchDialog during initConfig.
     */
    private lateinit var selloutDialog: SellOutSettingDialog
    /**
     * One select-all flag per category, reallocated (all false) by resetMenuType so its size
     * always matches menuTypeList.
     */
    private lateinit var allChooseState: BooleanArray

    /**
     * Recomputes the arrow states after each layout pass, because visible item positions are known
     * only once layout has run.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        ctrlState(recyclerViewType)
    }

    /**
     * Recomputes the arrow states while the strip scrolls, so an arrow turns off when its end is
     * reached.
     */
    private val onScrollChangeListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            ctrlState(recyclerView)
        }
    }

    /**
     * TYPE_* values go into type through initConfig, and BATCH_STATE_* values go into batchState.
     */
    companion object {
        const val TYPE_SELL_OUT = 1
        const val TYPE_ORDER = 2

        const val BATCH_STATE_OPEN = 3
        const val BATCH_STATE_CLOSE = 4
    }

    /**
     * The constructor accepts a null Context, but it is force-unwrapped here, so a null one throws
     * a NullPointerException.
     */
    init{
        init(context!!)
    }

    /**
     * Inflates the layout into this view, binds every child, and only then wires the arrow
     * buttons, because initCategoryCtrl uses the bound views.
     */
    private fun init(context: Context){
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_view_menu, this)

        textTip = findViewById(R.id.tvTip)
        emptyLayout = findViewById(R.id.rvMenuEmptyLayout)
        recyclerViewType = findViewById(R.id.rvMenuType)
        recyclerViewList = findViewById(R.id.rvMenuList)
        rlBatchSetting = findViewById(R.id.rlBatchSetting)
        checkAllView = findViewById(R.id.checkAllView)
        checkTipView = findViewById(R.id.checkTipView)
        tvChooseTipView = findViewById(R.id.tvChooseTipView)
        tvChooseNumber = findViewById(R.id.tvChooseNumber)
        tvCancelSetting = findViewById(R.id.tvCancelSetting)
        tvSellOutSetting = findViewById(R.id.tvSellOutSetting)
        tvSettingOnOff = findViewById(R.id.tvSettingOnOff)
        tvLeftArrow = findViewById(R.id.tvLeftArrow)
        tvRightArrow = findViewById(R.id.tvRightArrow)
        tvUpArrow = findViewById(R.id.tvUpArrow)
        tvDownArrow = findViewById(R.id.tvDownArrow)
        lltOnlyLineCtrl = findViewById(R.id.lltOnlyLineCtrl)
        lltMultiLineCtrl = findViewById(R.id.lltMultiLineCtrl)
        llType = findViewById(R.id.llType)

        initCategoryCtrl()
    }

    /**
     * Order matters. setMenuTypeSetting creates typeAdapter. setMenuListSetting creates the
     * adapter for the current mode. setBatchView calls sellOutDishAdapter in sell-out mode, so it
     * must come after that. setBatchDialog wires buttons to a fresh dialog.
     */
    fun initConfig(viewType: Int) {
        type = viewType
        setMenuTypeSetting()
        setMenuListSetting()
        setBatchView()
        setBatchDialog()
    }

    /**
     * Builds only the adapter for the current mode; the other adapter field stays uninitialized.
     */
    private fun setMenuListSetting() {
        when (type) {
            TYPE_SELL_OUT -> {
                sellOutDishAdapter = MenuSellOutDishAdapter(type)
                // With batch mode off, a click goes to menuDishClickListener. With it on, the
                // click toggles the dish's isChoose flag and keeps chooseDishList in step with it.
                sellOutDishAdapter.setOnItemClickListener { adapter, view, position ->
                    val detail = menuDishList[position]
                    if (batchState == BATCH_STATE_CLOSE) {
                        menuDishClickListener?.onMenuDishClick(detail)
                    } else {
                        if (detail.isChoose) {
                            chooseDishList.remove(detail)
                        } else {
                            chooseDishList.add(detail)
                        }
                        detail.isChoose = !detail.isChoose

                        //有一个取消选择，则全选锁关闭
                        if (!detail.isChoose) {
                            checkAllView.isSelected = false
                            allChooseState[defaultType] = false
                        }
                        // Updates the enabled state of both action buttons, updates the count
                        // text, and redraws the grid to show the tick.
                        refreshBatchView()
                    }
                }
                recyclerViewList.run {
                    // Five columns, scrolling vertically.
                    init(GridLayoutManager(context, 5).apply {
                        this.orientation = RecyclerView.VERTICAL
                    }, sellOutDishAdapter)
                    // The list is handed over once. Later updates mutate menuDishList and notify;
                    // they never assign data again.
                    sellOutDishAdapter.data = menuDishList
                }
            }

            TYPE_ORDER -> {
                // The adapter gets the showDishAttr value that was read once from Repository.
                dishAdapter = MenuDishAdapter(showDishAttr)
                dishAdapter.setOnItemClickListener { adapter, view, position ->
                    menuDishClickListener?.onMenuDishClick(menuDishList[position])
                }

                recyclerViewList.run {
                    init(GridLayoutManager(context, 5).apply {
                        this.orientation = RecyclerView.VERTICAL
                    }, dishAdapter)
                    dishAdapter.data = menuDishList
                }
            }
        }
    }

    private fun setMenuTypeSetting() {
        typeAdapter = MenuTypeAdapter()
        // Clicking the entry whose typeId is -2 does not select a category. It opens
        // typeSettingPopup, whose callback rebuilds the strip with the line count chosen in the
        // popup. Any other entry becomes the selection.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val detail = adapter.data[position] as MenuType
            if (detail.typeId == -2) {
                typeSettingPopup.apply {
                    showCategoryLine { categoryTypeAdapter(it) }
                    showPopupWindow()
                }
            } else {
                defaultType = position
                clickTypeByPosition(position)
                // Restores the select-all checkbox to the state saved for the newly chosen
                // category.
                checkAllView.isSelected = allChooseState[position]
            }
        }

        // The initial line count comes from the repository setting; later changes arrive through
        // the popup callback.
        categoryTypeAdapter(showCategoryLine)
    }

    /**
     * A showLine of 1 gives a horizontal single row with left and right arrows. Any other value
     * gives a wrapping flexbox with up and down arrows. It is internal because the popup callback
     * calls it again at runtime.
     */
    internal fun categoryTypeAdapter(showLine: Int){
        if (showLine == 1){
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            recyclerViewType.init(layoutManager, typeAdapter)
            lltOnlyLineCtrl.visibility = VISIBLE
            lltMultiLineCtrl.visibility = GONE
        }else{
            val layoutManager = FlexboxLayoutManager(context)
            recyclerViewType.init(layoutManager, typeAdapter)
            lltOnlyLineCtrl.visibility = GONE
            lltMultiLineCtrl.visibility = VISIBLE
        }

        setRecycleViewParams(showLine)

        // Reattaches the same menuTypeList after the layout manager changes.
        typeAdapter.data = menuTypeList



    }

    private fun setRecycleViewParams(line: Int){

        val maxHeight = when(line){
            1 -> context.dp2px(67)
            2 -> context.dp2px(100)
            3 -> context.dp2px(150)
            4 -> context.dp2px(200)
            5 -> context.dp2px(250)
            else -> context.dp2px(67)
        }

        val layoutParams = recyclerViewType.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.apply {
            // A height of 0 means match-constraint, which is what makes matchConstraintMaxHeight
            // and MATCH_CONSTRAINT_WRAP take effect.
            height = 0
            matchConstraintMaxHeight = maxHeight
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
        }
        recyclerViewType.layoutParams = layoutParams
    }

    /**
     * Each arrow scrolls the strip by one full viewport width or height per tap.
     */
    private fun initCategoryCtrl(){
        tvLeftArrow.setOnClickListener {
            val layoutManager = recyclerViewType .layoutManager
            // Left and right act only with a LinearLayoutManager; under the flexbox manager these
            // taps do nothing.
            if (layoutManager is LinearLayoutManager){
                // RecyclerView reports -1 when no item is laid out, and in that case no scroll is
                // started.
                val firstPosition = layoutManager?.findFirstVisibleItemPosition() as Int
                if (firstPosition > -1) {//还没有到头
                    //每次点击向左滚动一个控件宽度
                    recyclerViewType.smoothScrollBy(-recyclerViewType.width, 0)
                }
            }
        }

        tvRightArrow.setOnClickListener {
            val layoutManager = recyclerViewType .layoutManager
            if (layoutManager is LinearLayoutManager) {
                val lastPosition = layoutManager?.findLastVisibleItemPosition() as Int
                if (lastPosition < menuTypeList.size) {
                    //每次点击向右滚动一个控件宽度
                    recyclerViewType.smoothScrollBy(recyclerViewType.width, 0)
                }
            }
        }

        tvUpArrow.setOnClickListener {
            // These buttons sit in lltMultiLineCtrl, which is visible only while the flexbox
            // manager is set, so the cast matches whenever they can be tapped.
            val layoutManager = recyclerViewType .layoutManager as FlexboxLayoutManager

            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstPosition > -1) {//还没有到头
                //每次点击向上滚动一个控件高度
                recyclerViewType.smoothScrollBy(0, -recyclerViewType.height)
            }
        }

        tvDownArrow.setOnClickListener {
            val layoutManager = recyclerViewType .layoutManager as FlexboxLayoutManager

            val lastPosition = layoutManager.findLastVisibleItemPosition()
            if (lastPosition < menuTypeList.size) {
                //每次点击向下滚动一个控件高度
                recyclerViewType.smoothScrollBy(0, recyclerViewType.height)
            }
        }

        // Registered once from the constructor and removed in onDetachedFromWindow.
        viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
        recyclerViewType.addOnScrollListener(onScrollChangeListener)

    }

    /**
     * Read lazily once per view instance; later changes to the repository setting are not picked
     * up.
     */
    private val showDishAttr: Boolean by lazy {
        createShowDishAttr()
    }

    /**
     * Read once; runtime changes from the popup call categoryTypeAdapter directly instead of
     * updating this value.
     */
    private val showCategoryLine: Int by lazy {
        createShowCategoryLine()
    }

    private fun createShowDishAttr() = Repository.getInstance().keyMealMenuShowDishAttr

    private fun createShowCategoryLine() = Repository.getInstance().orderMealShowCategoryLine

    /**
     * Created on the first tap of the -2 entry.
     */
    private val typeSettingPopup: DishTypeSettingPopup by lazy {
        DishTypeSettingPopup(getContext())
    }

    /**
     * Copies the caller's list, so later changes to resetList do not affect the strip. Every
     * select-all flag resets to false. The selection is then reapplied through
     * clickTypeByPosition.
     */
    fun resetMenuType(resetList: ArrayList<MenuType>) {
        menuTypeList.clear()
        menuTypeList.addAll(resetList)
        allChooseState = BooleanArray(resetList.size)
        when (type) {
            TYPE_SELL_OUT -> sellOutDishAdapter.notifyDataSetChanged()
            TYPE_ORDER -> dishAdapter.notifyDataSetChanged()
        }
        typeAdapter.notifyDataSetChanged()
        // This reselects the previously chosen index, or the first category when the new list
        // is too short for it; an empty list leaves the dish grid as it was.
        if (defaultType >= menuTypeList.size) defaultType = 0
        clickTypeByPosition(defaultType)
    }

    /**
     * Returns null while the category at position 0 is selected, and otherwise returns the
     * selected category's typeId.
     */
    fun getCurrentType(): Int? {
        if (defaultType == 0) {
            return null
        }
        return menuTypeList[defaultType].typeId
    }

    /**
     * Ignores an empty list or an out-of-range position. Otherwise it highlights the category,
     * loads its dishes into the grid, notifies the type listener, and updates the count text.
     */
    private fun clickTypeByPosition(position: Int) {
        if (menuTypeList.isEmpty() || position >= menuTypeList.size) {
            return
        }
        menuTypeList[position].run {
            setSelectedType(this)

            // Copies the category's dishes into menuDishList, so later clearing of menuDishList
            // never empties the category. The dish objects themselves are shared, so isChoose and
            // pointNumber changes show in both lists.
            resetMenuDishes(dishInfoList)
            menuTypeClickListener?.onMenuTypeClick(this)

            // The count uses the category's own list, so the temporary tile added in order mode is
            // not counted. For example, 8 dishes show 9 tiles but report 8.
            setDishNumber(this.dishInfoList.size)
        }
    }

    /**
     * Replaces the grid contents with a copy of resetList and then updates the empty placeholder.
     */
    fun resetMenuDishes(resetList: ArrayList<MenuDish>) {
        menuDishList.clear()
        menuDishList.addAll(resetList)
        //如果是点餐并且是临时菜品功能状态打开，自己再添加一个菜品
        when (type) {
            TYPE_SELL_OUT -> sellOutDishAdapter.notifyDataSetChanged()
            TYPE_ORDER -> {
                if (appViewModel.syjSettings.value?.tempDishSwitch == true) {
                    val tempDish = MenuDish(itemType = 1)
                    // In order mode with the temporary-dish switch on, a blank dish of itemType 1
                    // is put at index 0, so it is always the first tile. It is added again on
                    // every reset.
                    menuDishList.add(0, tempDish)
                }
                dishAdapter.notifyDataSetChanged()
            }
        }

        setEmptyLayoutVisible()
    }


    private fun setSelectedType(selected: MenuType) {
        typeAdapter.setSelectedType(selected)
    }

    /**
     * Closes the sell-out dialog if it is open, then clears every select-all flag and the chosen
     * list.
     */
    fun dismissBatchDialog() {
        if (selloutDialog.isShowing) {
            selloutDialog.dismiss()
        }

        for (i in 0 until allChooseState.size) {
            allChooseState[i] = false
        }

        checkAllView.isSelected = false
        chooseDishList.clear()
        refreshBatchView()
    }

    /**
     * Both action buttons are enabled only when at least one dish is chosen. For example, 0 chosen
     * disables both and shows "0".
     */
    private fun refreshBatchView() {
        tvCancelSetting.isEnabled = chooseDishList.size > 0
        tvSellOutSetting.isEnabled = chooseDishList.size > 0
        tvChooseNumber.text = "${chooseDishList.size}"
        sellOutDishAdapter.notifyDataSetChanged()
    }

    /**
     * Runs from initConfig and again on every toggle tap. With batchState OPEN, batchCloseSetting
     * shows the batch controls and the toggle offers closing. With CLOSE, batchOpenSetting hides
     * them and the toggle offers opening.
     */
    private fun setBatchView() {
        if (type == TYPE_SELL_OUT) {
            rlBatchSetting.visible()
            when (batchState) {
                BATCH_STATE_OPEN -> batchCloseSetting()
                BATCH_STATE_CLOSE -> batchOpenSetting()
            }
        } else {
            rlBatchSetting.gone()
        }

        checkAllView.clickNoRepeat {
            clickAllTable()
        }

        checkTipView.clickNoRepeat {
            clickAllTable()
        }
    }

    /**
     * Toggles select-all for the dishes currently shown. Selecting adds each shown dish once; the
     * contains check prevents duplicates. Unselecting removes only the shown dishes, so choices
     * made in other categories stay. The result is saved under the current category index.
     */
    private fun clickAllTable() {
        checkAllView.isSelected = !checkAllView.isSelected
        if (checkAllView.isSelected) {
            menuDishList.forEach {
                it.isChoose = true
                if (!chooseDishList.contains(it)) {
                    chooseDishList.add(it)
                }
            }
        } else {
            menuDishList.forEach {
                it.isChoose = false
                chooseDishList.remove(it)
            }
        }

        refreshBatchView()
        allChooseState[defaultType] = checkAllView.isSelected
    }

    /**
     * Shows the batch controls, switches the adapter into batch display, and makes the toggle set
     * batchState to CLOSE.
     */
    private fun batchCloseSetting() {
        checkAllView.visible()
        checkTipView.visible()
        tvChooseTipView.visible()
        tvChooseNumber.visible()

        tvCancelSetting.visible()
        tvSellOutSetting.visible()

        tvSettingOnOff.visible()
        tvSettingOnOff.text = "关闭批量操作"
        sellOutDishAdapter.setBatchOpen(true)
        tvSettingOnOff.setOnClickListener {
            batchState = BATCH_STATE_CLOSE
            setBatchView()
        }
    }

    /**
     * Leaving batch mode hides the controls and clears the whole selection, including the isChoose
     * flags on the shown dishes.
     */
    private fun batchOpenSetting() {
        checkAllView.gone()
        checkTipView.gone()
        tvChooseTipView.gone()
        tvChooseNumber.gone()

        tvCancelSetting.gone()
        tvSellOutSetting.gone()

        tvSettingOnOff.visible()
        tvSettingOnOff.text = "批量操作"

        checkAllView.isSelected = false
        chooseDishList.clear()

        // On the first initConfig, resetMenuType has not run yet, so allChooseState may still be
        // unallocated; this guard skips the reset then.
        if (::allChooseState.isInitialized) {
            for (i in 0 until allChooseState.size) {
                allChooseState[i] = false
            }

            refreshBatchView()

            menuDishList.forEach {
                it.isChoose = false
            }
        }
        sellOutDishAdapter.setBatchOpen(false)
        tvSettingOnOff.setOnClickListener {
            batchState = BATCH_STATE_OPEN
            setBatchView()
        }
    }

    //添加点餐数量，因为是点餐 所以类型固定为全部
    fun addDishPointNumber(dishId: String, num: Int) {
        // Position 0 of menuTypeList is the category whose dish objects receive the count; only
        // the first dish there with a matching dishId changes. Each category containing the dish
        // also gains num. For example, a dish in categories 0 and 3 with num 2 adds 2 to the dish,
        // 2 to category 0 and 2 to category 3.
        if (menuTypeList.isEmpty()) {
            return
        }

        //直接配置全部的菜单菜品
        menuTypeList[0].dishInfoList.firstOrNull { it.dishId == dishId }?.let {
            it.pointNumber += num
        }

        // The position is taken in menuDishList, so it counts the temporary tile at index 0 when
        // that tile is present.
        var dishPosition = menuDishList.indexOfFirst { it.dishId == dishId }
        if (dishPosition >= 0) {
            dishAdapter.notifyItemChanged(dishPosition)
        }

        for ((menuIndex, menuType) in menuTypeList.withIndex()){
            if (menuType.dishInfoList.any { it.dishId == dishId }) {
                menuType.pointNumber += num
                typeAdapter.notifyItemChanged(menuIndex)
            }
        }
    }

    //减少点餐数量，因为是点餐 所以类型固定为全部
    fun cutDishPointNumber(dishId: String, num: Int) {
        // Mirrors addDishPointNumber with subtraction, and no lower bound is applied. Cutting 3
        // from a count of 2 leaves -1.
        if (menuTypeList.isEmpty()) {
            return
        }
        menuTypeList[0].dishInfoList.firstOrNull { it.dishId == dishId }?.let {
            it.pointNumber -= num
        }

        val dishPosition = menuDishList.indexOfFirst { it.dishId == dishId }
        if (dishPosition >= 0) {
            dishAdapter.notifyItemChanged(dishPosition)
        }

        for ((menuIndex, menuType) in menuTypeList.withIndex()){
            if (menuType.dishInfoList.any { it.dishId == dishId }) {
                menuType.pointNumber -= num
                typeAdapter.notifyItemChanged(menuIndex)
            }
        }
    }

    //设置点餐数量，因为是点餐 所以类型固定为全部
    fun setDishPointNumber(dishId: String, num: Int) {
        // Sets the dish count in category 0 and then rebuilds every category total from its own
        // dishes instead of adjusting by a difference. For example, a category whose dishes hold 1
        // and 4 ends with 5.
        if (menuTypeList.isEmpty()) {
            return
        }

        //直接配置全部的菜单菜品
        menuTypeList[0].dishInfoList.firstOrNull { it.dishId == dishId }?.let {
            it.pointNumber = num
        }

        var dishPosition = menuDishList.indexOfFirst { it.dishId == dishId }
        if (dishPosition >= 0) {
            dishAdapter.notifyItemChanged(dishPosition)
        }

        menuTypeList.forEach {
            it.pointNumber = 0
            it.dishInfoList.forEach {dish->
                it.pointNumber += dish.pointNumber
            }
        }
        typeAdapter.notifyDataSetChanged()
    }

    /**
     * Zeroes every dish and category count, then redraws both lists. It uses dishAdapter, which
     * exists only in order mode.
     */
    fun clearDishPointNumber() {
        menuTypeList.forEach {
            it.dishInfoList.forEach {
                it.pointNumber = 0
            }
            it.pointNumber = 0
        }
        dishAdapter.notifyDataSetChanged()
        typeAdapter.notifyDataSetChanged()
    }

    /**
     * The number is inserted into a fixed template and shown in textTip.
     */
    private fun setDishNumber(number: Int) {
        textTip.text = "当前有${number}个菜品"
    }

    fun setOnDishesClickListener(listener: OnDishClickListener) {
        menuDishClickListener = listener
    }

    fun setOnBatchDishClickListener(listener: OnBatchDishSellOutListener) {
        this.batchDishClickListener = listener
    }

    //搜索菜品，搜索内容为空时恢复当前分类的菜品
    fun searchDish(text: String) {
        // Empty text shows the strip and count again and reloads the current category (if it is
        // still in range). Any other text hides them and fills the grid with matches from all
        // categories.
        if (text.isEmpty()) {
            llType.visible()
            textTip.visible()
            if (menuTypeList.size > defaultType) {
                resetMenuDishes(menuTypeList[defaultType].dishInfoList)
                setDishNumber(menuTypeList[defaultType].dishInfoList.size)
            }
        } else {
            llType.gone()
            textTip.gone()
            filterDish(text)
            when(type){
                TYPE_SELL_OUT -> sellOutDishAdapter.notifyDataSetChanged()
                TYPE_ORDER -> dishAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setEmptyLayoutVisible(){
        if (menuDishList.isEmpty()){
            emptyLayout.visibility = View.VISIBLE
        }else{
            emptyLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Rebuilds menuDishList from every category. A dish matches when its name or shortcut code
     * contains the text, or when its pinYin contains it; the comparison is case-sensitive.
     */
    private fun filterDish(text: String) {
        if(text.isEmpty()){
            return
        }

        menuDishList.clear()
        when(type){
            TYPE_SELL_OUT -> {
                for(menuType in menuTypeList) {
                    menuType.dishInfoList.forEach {
                        if(it.dishName.contains(text)
                            || it.shortcutCode.contains(text)
                            || it.pinYin?.contains(text) == true){
                            menuDishList.add(it)
                        }
                    }
                    // Duplicates collapse according to the dish's equals and hashCode. The list
                    // order then follows the HashSet's iteration order instead of menu order.
                    val hashSet = HashSet(menuDishList)
                    menuDishList.clear()
                    menuDishList.addAll(hashSet)
                }
            }
            TYPE_ORDER -> {
                for (menuType in menuTypeList){
                    // Order mode skips the categories whose typeId is -1 or -2, does not remove
                    // duplicates, and adds no temporary tile.
                    if (menuType.typeId != -1 && menuType.typeId != -2) {
                        menuType.dishInfoList.forEach {
                            // A barcode must equal the whole text, whereas names and codes match
                            // on substrings.
                            val hasCode = it.barcodeList?.any { it.barcode == text } == true
                            if (it.dishName.contains(text)
                                || it.shortcutCode.contains(text)
                                || it.pinYin?.contains(text) == true
                                || hasCode
                            ) {
                                menuDishList.add(it)
                            }
                        }
                    }
                }
            }
        }
        setEmptyLayoutVisible()
    }

    //设置会员还是普通价格
    fun setVipPriceFlag(flag: Boolean) {
        // Forwards to dishAdapter, which exists only in order mode.
        dishAdapter.setVipPriceFlag(flag)
    }

    /**
     * Type 1 comes from the sell-out dialog's cancel button, and any other value comes from the
     * bar's cancel button. Either way, confirming reports the chosen dishes with setSellOut false,
     * together with the dialog's current count, stock type and daily values.
     */
    private fun showCancelDialog(contenType: Int) {
        val contentText: String
        val cancelText: String
        val confirmText: String

        when (contenType) {
            1 -> {
                contentText = "是否确定取消沽清？"
                cancelText = "取消"
                confirmText = "确定"
            }
            else -> {
                contentText = "取消沽清设置后，菜品将恢复售卖，是否继续取消？"
                cancelText = "暂不"
                confirmText = "继续取消"
            }
        }

        BaseDialog.Builder(context)
            .cancelText(null)
            .content(contentText)
            .cancelText(cancelText)
            .confirmText(confirmText)
            .onActionListener(object : BaseDialog.OnActionListener {
                override fun onCancel(msg: String): Boolean {
                    return false
                }

                override fun onConfirm(msg: String): Boolean {
                    batchDishClickListener?.onBatchDishSet(
                        chooseDishList,
                        selloutDialog.sellOutCount,
                        false,
                        selloutDialog.mStockType,
                        selloutDialog.sellOutDayRemainCount, selloutDialog.sellOutDayCount
                    )
                    return false
                }
            }).build().show()
    }

    /**
     * Builds one dialog per initConfig. Confirming reports the chosen dishes with setSellOut true,
     * and the dialog's own cancel opens the type-1 confirmation.
     */
    private fun setBatchDialog() {
        selloutDialog = SellOutSettingDialog(context)
        selloutDialog.setOnConfirmListener(object : SellOutSettingDialog.OnConfirmListener {
            override fun onConfirm() {
                batchDishClickListener?.onBatchDishSet(
                    chooseDishList,
                    selloutDialog.sellOutCount,
                    true,
                    selloutDialog.mStockType,
                    selloutDialog.sellOutDayRemainCount, selloutDialog.sellOutDayCount
                )
            }
        })

        selloutDialog.setOnCancelListener(object : SellOutSettingDialog.OnCancelListener {
            override fun onCancel() {
                showCancelDialog(1)
            }
        })


        tvSellOutSetting.clickNoRepeat {
            // The dialog receives the current selection before it opens.
            selloutDialog.setDishList(chooseDishList)
            selloutDialog.show()
        }

        tvCancelSetting.clickNoRepeat {
            showCancelDialog(2)
        }
    }

    /**
     * Enables the arrows from the completely visible range. For example, with 10 categories,
     * showing 0..4 disables left and enables right, showing 5..9 does the reverse, and showing
     * 0..9 disables both. -1 means nothing is laid out yet.
     */
    internal fun ctrlState(recyclerView: RecyclerView){
        val size = menuTypeList.size
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()

            // 还没来得及布局，直接不可点击
            if (firstPosition == -1 || lastPosition == -1) {
                tvLeftArrow.isEnabled = false
                tvRightArrow.isEnabled = false
                return
            }
            if (firstPosition == 0) {
                // 到了头部
                if (lastPosition == size - 1) {
                    tvLeftArrow.isEnabled = false
                    tvRightArrow.isEnabled = false
                } else {
                    tvLeftArrow.isEnabled = false
                    tvRightArrow.isEnabled = true
                }
            } else {
                // 是否到了尾部
                if (lastPosition == size - 1) {
                    tvLeftArrow.isEnabled = true
                    tvRightArrow.isEnabled = false
                } else {
                    tvLeftArrow.isEnabled = true
                    tvRightArrow.isEnabled = true
                }
            }
        }else if(layoutManager is FlexboxLayoutManager){
            val firstPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()

            // 还没来得及布局，直接不可点击
            if (firstPosition == -1 || lastPosition == -1) {
                tvUpArrow.isEnabled = false
                tvDownArrow.isEnabled = false
                return
            }
            if (firstPosition == 0) {
                // 到了头部
                if (lastPosition == size - 1) {
                    tvUpArrow.isEnabled = false
                    tvDownArrow.isEnabled = false
                } else {
                    tvUpArrow.isEnabled = false
                    tvDownArrow.isEnabled = true
                }
            } else {
                // 是否到了尾部
                if (lastPosition == size - 1) {
                    tvUpArrow.isEnabled = true
                    tvDownArrow.isEnabled = false
                } else {
                    tvUpArrow.isEnabled = true
                    tvDownArrow.isEnabled = true
                }
            }
        }
    }



    /**
     * Removes the two listeners that initCategoryCtrl registered.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        recyclerViewType.removeOnScrollListener(onScrollChangeListener)
    }

    interface OnTypeClickListener {
        fun onMenuTypeClick(type: MenuType)
    }

    interface OnDishClickListener {
        fun onMenuDishClick(dish: MenuDish)
    }

    /**
     * Drops any dish click that comes within MIN_CLICK_DELAY_TIME of the last accepted one. For
     * example, if a click is accepted at 1000 ms, a click at 1050 is dropped and one at 1101
     * passes. abs makes a backward clock jump count as elapsed time.
     */
    open class OnThrottledClickListener : OnDishClickListener {

        private var lastClickTime: Long = 0

        companion object {
            /**
             * Milliseconds, compared against System.currentTimeMillis differences.
             */
            const val MIN_CLICK_DELAY_TIME = 100
        }

        override fun onMenuDishClick(dish: MenuDish) {
            if (abs((System.currentTimeMillis() - lastClickTime)) > MIN_CLICK_DELAY_TIME) {
                lastClickTime = System.currentTimeMillis()
                onThrottledClick(dish)
            }
        }

        /**
         * Receives the clicks that pass the throttle. The default does nothing, so subclasses
         * override it.
         */
        open fun onThrottledClick(dish: MenuDish) {

        }
    }

    //设置批量沽清
    interface OnBatchDishSellOutListener {
        //批量设置沽清参数
        fun onBatchDishSet(
            dishList: ArrayList<MenuDish>,
            count: Int,
            setSellOut: Boolean,
            stockType: Int,
            sellOutPerDayCount: Int,
            totalSellOutPerDayCount: Int
        )
    }
}
