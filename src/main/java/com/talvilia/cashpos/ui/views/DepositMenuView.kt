/*
 * Shows dish types as a horizontal row above a five-column grid of dishes, with a dish-count label
 * and an empty-list placeholder. After inflation, initConfig must run before the other public
 * methods, because it creates both adapters. ResetMenuType then loads the types and selects one,
 * which fills the grid through clickTypeByPosition and ResetMenuDishes. The selected index in
 * defalutType is shared by type clicks, reloads and searchDish, so clearing a search brings back
 * the last chosen type. Taps on types and dishes go to listeners that the host sets.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DepositMenuDishAdapter
import com.talvilia.cashpos.adapter.MenuTypeAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.MenuType
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import kotlin.math.abs

class DepositMenuView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var textTip: TextView
    private lateinit var emptyLayout: LinearLayout
    //分类
    private lateinit var typeAdapter: MenuTypeAdapter
    private lateinit var recyclerViewType: RecyclerView
    private val menuTypeList = ArrayList<MenuType>()
    private var menuTypeClickListener: OnTypeClickListener? = null
    /**
     * Index of the selected type in menuTypeList. It is kept across reloads and searches, and
     * ResetMenuType resets it to 0 when it falls out of range.
     */
    private var defalutType = 0
    //菜品
    private lateinit var dishAdapter: DepositMenuDishAdapter
    private lateinit var recyclerViewList: RecyclerView
    private val menuDishList = ArrayList<MenuDish>()
    private var menuDishClickListener: OnDishClickListener? = null


    init {
        // The constructor accepts a null context, but a null one throws here because of the
        // non-null assertion.
        init(context!!, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.layout_deposit_view_menu, this)

        textTip = findViewById(R.id.tvTip)
        emptyLayout = findViewById(R.id.rvMenuEmptyLayout)
        recyclerViewType = findViewById(R.id.rvMenuType)
        recyclerViewList = findViewById(R.id.rvMenuList)
    }

    fun initConfig() {
        setMenuTypeSetting()
        setMenuListSetting()
    }

    private fun setMenuListSetting() {
        dishAdapter = DepositMenuDishAdapter().apply {
            // The adapter gives the position, which is read against menuDishList. That list holds
            // whatever the grid currently shows: either one type's dishes or the search results.
            setOnItemClickListener { _, _, position ->
                menuDishList[position].let { dish ->
                    menuDishClickListener?.onMenuDishClick(dish)
                }
            }
        }
        GridLayoutManager(context, 5).apply {
            orientation = GridLayoutManager.VERTICAL
        }.run {
            recyclerViewList.init(this, dishAdapter)
        }
        // The view keeps these list objects and only replaces their contents, then calls
        // notifyDataSetChanged so the grid redraws.
        dishAdapter.data = menuDishList
    }

    //    -------------------------- 商品分类 start --------------------------
    private fun setMenuTypeSetting() {
        typeAdapter = MenuTypeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                defalutType = position
                clickTypeByPosition(position)
            }
        }
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }.run {
            recyclerViewType.init(this, typeAdapter)
        }
        typeAdapter.data = menuTypeList
    }

    fun ResetMenuType(resetList: ArrayList<MenuType>) {
        menuTypeList.clear()
        menuTypeList.addAll(resetList)
        typeAdapter.notifyDataSetChanged()

        // Reselects the previously chosen index after a reload; if the new list is shorter,
        // the first type is selected instead, and an empty list clears the grid.
        if (defalutType >= menuTypeList.size) defalutType = 0
        if (menuTypeList.isEmpty()) {
            ResetMenuDishes(ArrayList())
            setDishNumber(0)
        }
        // With an empty list this call returns at once, leaving the cleared grid and the zero
        // count set above.
        clickTypeByPosition(defalutType)
    }

    private fun clickTypeByPosition(position: Int) {
        // Does nothing for an empty list or an out-of-range index, so a reload with no types
        // cannot index past the end.
        if (menuTypeList.isEmpty() || position >= menuTypeList.size) return

        menuTypeList[position].let { type ->
            setSelectedType(type)
            // The grid is filled before the listener runs, so the listener already sees the new
            // dishes. The count label is updated last.
            ResetMenuDishes(type.dishInfoList)
            menuTypeClickListener?.onMenuTypeClick(type)
            setDishNumber(type.dishInfoList.size)
        }
    }
    //    -------------------------- 商品分类 end --------------------------

    //    -------------------------- 商品数据 start --------------------------
    fun ResetMenuDishes(resetList: java.util.ArrayList<MenuDish>) {
        menuDishList.clear()
        menuDishList.addAll(resetList)
        dishAdapter.notifyDataSetChanged()
        // Shows or hides the placeholder to match the list that was just loaded.
        setEmptyLayoutVisible()
    }
    //    -------------------------- 商品数据 end --------------------------

    fun setSelectedType(selected: MenuType) {
        typeAdapter.setSelectedType(selected)
    }

    fun setDishNumber(number: Int) {
        textTip.text = String.format("当前有%s个菜品", number)
    }

    fun setOnTypeClickListener(listener: OnTypeClickListener) {
        this.menuTypeClickListener = listener
    }

    fun setOnDishesClickListener(listener: OnDishClickListener) {
        this.menuDishClickListener = listener
    }

    fun searchDish(text: String) {
        if (text.isEmpty()) {
            visible(recyclerViewType)
            visible(textTip)
            // The index is out of range only when the reloaded type list is empty; then the search
            // results stay on screen.
            if (menuTypeList.size > defalutType) {
                ResetMenuDishes(menuTypeList[defalutType].dishInfoList)
                setDishNumber(menuTypeList[defalutType].dishInfoList.size)
            }
        } else {
            gone(recyclerViewType)
            gone(textTip)
            filterDish(text)
            // filterDish has already put the results in menuDishList, so only a refresh is needed.
            // The type row and the count are hidden because the results span all types.
            dishAdapter.notifyDataSetChanged()
        }
    }

    fun setEmptyLayoutVisible() {
        if (menuDishList.isEmpty()) {
            emptyLayout.visibility = VISIBLE
        } else {
            // INVISIBLE keeps the placeholder's space in the layout, unlike GONE.
            emptyLayout.visibility = INVISIBLE
        }
    }

    /**
     * Name, shortcut code and pinyin match as case-sensitive substrings, but a barcode must match
     * exactly: "123" finds barcode "123" but not "12345". Types whose typeId is -1 are skipped.
     * Results follow type order, then dish order within each type.
     */
    private fun filterDish(text: String) {
        if (text.isEmpty()) return
        menuDishList.clear()
        menuTypeList.forEach { type ->
            type.dishInfoList.filter { dish ->
                type.typeId != -1 && (dish.dishName.contains(text)
                        || dish.shortcutCode.contains(text)
                        || (dish.pinYin?.contains(text) ?: false)
                        || (dish.barcodeList?.map { it.barcode }?.contains(text) ?: false))
            }.run { menuDishList.addAll(this) }
        }
        setEmptyLayoutVisible()
    }

//    -------------------------- Listener start --------------------------
    interface OnDishClickListener {
        fun onMenuDishClick(dish: MenuDish)
    }

    interface OnTypeClickListener {
        fun onMenuTypeClick(type: MenuType)
    }
//    -------------------------- Listener end --------------------------

    //    throttle click
    open class OnThrottledClickListener : OnDishClickListener {
        companion object {
            const val MIN_CLICK_DELAY_TIME = 100
        }

        private var lastClickTime: Long = 0
        override fun onMenuDishClick(dish: MenuDish) {
            // Uses a 100 ms window. A click at 1000 ms runs, one at 1050 is dropped (gap 50), and
            // one at 1101 runs (gap 101). Because lastClickTime starts at 0, the first click
            // passes.
            if (abs(System.currentTimeMillis() - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                lastClickTime = System.currentTimeMillis()
                onThrottledClick(dish)
            }
        }
        /**
         * Subclasses override this to handle the click; the default does nothing.
         */
        open fun onThrottledClick(dish: MenuDish) {

        }
    }

}
