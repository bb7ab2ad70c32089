/*
 * Shows a centred popup for choosing which dishes to print, with categories on the left and the
 * chosen category's dishes on the right, each dish with a checkbox. All selection state lives in
 * dishHashIds, a working copy of dishIdSet that is handed to the listener when OK is pressed. Dish
 * checkboxes, the per-category select-all view and the global select-all checkbox each update that
 * set and then re-sync the other two. selectIndex decides both the highlighted category and the
 * dish list shown.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.databinding.PopupPrinterDishBinding
import com.talvilia.cashpos.ui.views.PrintAllSelectView
import com.talvilia.cashpos.widget.CenterCheckBox
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class PrinterDishPopup(
    context: Context,
    var orderMenus: ArrayList<OrderMenu>,
    var dishIdSet: HashSet<String>
) : BasePopupWindow(context) {

    /**
     * Receives the final set of selected dish ids after the popup has been dismissed by the OK
     * button.
     */
    interface OnPrintDishListener {
        fun confirm(hashIds: HashSet<String>)
    }

    private var mListener: OnPrintDishListener? = null


    /**
     * Edited in place by every checkbox handler, while the constructor's dishIdSet is only read
     * once to seed it. A dish id that appears in more than one category shares one entry, so
     * toggling it in one category also changes it in the others.
     */
    private val dishHashIds = HashSet<String>()
    private lateinit var mBinding: PopupPrinterDishBinding
    var mAdapter: BaseQuickAdapter<OrderMenu, BaseViewHolder>? = null
    var mSubAdapter: BaseQuickAdapter<MenuDish, BaseViewHolder>? = null

    /**
     * Index into orderMenus of the category shown on the right; it starts at the first category.
     */
    var selectIndex = 0

    init {
        setContentView(R.layout.popup_printer_dish)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupPrinterDishBinding.bind(contentView)

        mBinding.printerDishTopClose.clickNoRepeat { dismiss() }
        // Tapping outside does not close the popup, so it closes only through the close button or
        // OK.
        setOutSideDismiss(false)

        dishHashIds.addAll(dishIdSet)


        //菜品分类
        mAdapter = object : BaseQuickAdapter<OrderMenu, BaseViewHolder>(R.layout.simple_text_list_item) {
            override fun convert(holder: BaseViewHolder, item: OrderMenu) {
                holder.setText(R.id.simple_text_tv, item.categoryName)
                // The selected category is drawn white and all others use the main background, so
                // changing selectIndex needs a full refresh to move the highlight.
                if (getItemPosition(item) == selectIndex) {
                    holder.setBackgroundColor(R.id.simple_text_tv, context.resources.getColor(R.color.white))
                } else {
                    holder.setBackgroundColor(
                        R.id.simple_text_tv,
                        context.resources.getColor(R.color.main_background_color)
                    )
                }
            }
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            setSelect(position)
        }
        mBinding.printDishLeftList.layoutManager = LinearLayoutManager(context)
        mBinding.printDishLeftList.adapter = mAdapter
        mAdapter?.setNewInstance(orderMenus)

        //菜品
        mSubAdapter = object : BaseQuickAdapter<MenuDish, BaseViewHolder>(
            R.layout.print_area_list_item
        ) {
            override fun convert(holder: BaseViewHolder, item: MenuDish) {
                holder.setText(R.id.print_area_list_item_name, item.dishName)
                val centerCheckBox = holder.getView<CenterCheckBox>(R.id.print_area_list_item_cb)
                // A recycled row still holds the previous dish's listener; clearing it first stops
                // the isChecked assignment below from adding or removing the wrong dish id.
                centerCheckBox.setOnCheckedChangeListener(null)
                centerCheckBox.isChecked = dishHashIds.contains(item.dishId)
                centerCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        dishHashIds.add(item.dishId)
                    } else {
                        dishHashIds.remove(item.dishId)
                    }
                    toggleAllCheck()
                    mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), true)
                }
            }
        }

        mBinding.printDishRightList.layoutManager = LinearLayoutManager(context)
        mBinding.printDishRightList.adapter = mSubAdapter

        //设置列表数据
        setSubListData(selectIndex)

        //全选按钮
        mBinding.printDishAllCb.isChecked = ifSelectAll()
        mBinding.printDishAllCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                orderMenus.forEach {
                    it.cateDishList.forEach { item ->
                        dishHashIds.add(item.dishId)
                    }
                }
            } else {
                // Unchecking clears every selection, including ids in dishIdSet that belong to no
                // listed dish.
                dishHashIds.clear()
            }
            mSubAdapter?.notifyDataSetChanged()

            mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), true)
        }

        //确认按钮
        mBinding.printDishPopupOk.clickNoRepeat {
            dismiss()
            // The popup is dismissed before the listener runs, and it receives the internal set
            // rather than dishIdSet.
            mListener?.confirm(dishHashIds)
        }


        mBinding.printDishRightAllSelect.setListener(object : PrintAllSelectView.AllSelectListener {
            override fun allSelect(isChecked: Boolean) {
                // An out-of-range selectIndex, for example when orderMenus is empty, makes the
                // per-category toggle do nothing.
                if (selectIndex >= 0 && selectIndex < orderMenus.size) {
                    if (isChecked) {
                        orderMenus[selectIndex].cateDishList.forEach {
                            dishHashIds.add(it.dishId)
                        }
                    } else {
                        orderMenus[selectIndex].cateDishList.forEach {
                            dishHashIds.remove(it.dishId)
                        }
                    }

                    mSubAdapter?.notifyDataSetChanged()
                    toggleAllCheck()
                }
            }
        })

        mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), false)
    }


    /**
     * 判断是否全选
     */
    fun ifSelectAll(): Boolean {
        // Returns true for an empty orderMenus or all-empty categories. The labelled break leaves
        // both loops at the first missing id.
        var isSelectAll = true
        outer@ for (orderMenu in orderMenus) {
            for (menu in orderMenu.cateDishList) {
                if (!dishHashIds.contains(menu.dishId)) {
                    isSelectAll = false
                    break@outer
                }
            }
        }
        return isSelectAll
    }

    fun ifSelectAllCurrent(): Boolean {
        // Defaults to false when selectIndex is out of range; an empty category counts as fully
        // selected. For example, category dishes 1 and 2 with the set holding {1} gives false, and
        // after 2 is checked it gives true.
        var isSelectAll = false
        if (selectIndex >= 0 && selectIndex < orderMenus.size) {
            isSelectAll = true
            for (menu in orderMenus[selectIndex].cateDishList) {
                if (!dishHashIds.contains(menu.dishId)) {
                    isSelectAll = false
                    break
                }
            }
        }
        return isSelectAll
    }


    /**
     * Performs the same work as the global checkbox's inline listener and is what toggleAllCheck
     * reattaches.
     */
    private val allSelectListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            orderMenus.forEach {
                it.cateDishList.forEach { item ->
                    dishHashIds.add(item.dishId)
                }
            }
        } else {
            dishHashIds.clear()
        }
        mSubAdapter?.notifyDataSetChanged()

        mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), true)
    }

    private fun toggleAllCheck() {
        val allSelect = ifSelectAll()
        // The early return skips the listener swap when the checkbox already matches.
        if (mBinding.printDishAllCb.isChecked == allSelect) {
            return
        }
        // Detaching is required: unchecking one dish makes allSelect false, and with the listener
        // attached that would clear the whole set.
        mBinding.printDishAllCb.setOnCheckedChangeListener(null)
        mBinding.printDishAllCb.isChecked = allSelect
        mBinding.printDishAllCb.setOnCheckedChangeListener(allSelectListener)
    }

    fun setSelect(position: Int) {
        // Re-selecting the current category does nothing.
        if (selectIndex != position) {
            selectIndex = position
            mAdapter?.notifyDataSetChanged()

            setSubListData(selectIndex)

            mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), true)
        }
    }

    private fun setSubListData(selectIndex: Int) {
        // An out-of-range index leaves the right list showing its previous data.
        if (selectIndex >= 0 && selectIndex < orderMenus.size) {
            mSubAdapter?.setNewInstance(orderMenus[selectIndex].cateDishList)
        }
    }

    fun setListener(listener: OnPrintDishListener) {
        mListener = listener
    }
}
