/*
 * Shows a two-pane dish picker: the left list holds menu categories and the right list holds the
 * dishes of the selected category, each with a checkbox. All ticks are kept in one working set of
 * dish ids, which starts with the ids in dishIdSet. A master checkbox selects every dish in every
 * category or clears the set, and a per-category control selects or clears only the shown
 * category. Each change refreshes the other controls so they match the set. The OK button
 * dismisses the popup and then passes the set to the listener, so setListener must be called
 * before the user confirms.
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
import com.talvilia.cashpos.data.model.bean.WaimaiMenu
import com.talvilia.cashpos.data.model.bean.WaimaiMenuDish
import com.talvilia.cashpos.databinding.PopupPrinterDishBinding
import com.talvilia.cashpos.ui.views.PrintAllSelectView
import com.talvilia.cashpos.widget.CenterCheckBox
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class PrinterWaimaiDishPopup(context: Context, var orderMenus: ArrayList<WaimaiMenu>, var dishIdSet: HashSet<String>) : BasePopupWindow(context) {
    /**
     * Index into orderMenus for the category shown on the right. It starts at 0, so the first
     * category is shown when the popup opens.
     */
    var selectIndex=0

    var mAdapter: BaseQuickAdapter<WaimaiMenu,BaseViewHolder>? = null
    var mSubAdapter: BaseQuickAdapter<WaimaiMenuDish,BaseViewHolder>? = null

    private lateinit var mBinding: PopupPrinterDishBinding
    private var mListener: OnPrintDishListener? = null
    /**
     * The working selection. onViewCreated copies the ids of dishIdSet into it, so the toggles
     * below change this set and not the caller's set.
     */
    private var dishHashIds = HashSet<String>()

    init {
        setContentView(R.layout.popup_printer_dish)
    }

    override fun onViewCreated(contentView:View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupPrinterDishBinding.bind(contentView)
        mBinding.printerDishTopClose.clickNoRepeat {
            dismiss()
        }
        setOutSideDismiss(false)
        dishHashIds.addAll(dishIdSet)
        // init left list
        mAdapter = object :BaseQuickAdapter<WaimaiMenu,BaseViewHolder>(R.layout.simple_text_list_item){
            override fun convert(holder: BaseViewHolder, item: WaimaiMenu) {
                holder.setText(R.id.simple_text_tv,item.categoryName)

                // Only the selected row is white. Because a row's colour depends on selectIndex,
                // setSelect has to refresh the whole left adapter.
                if (getItemPosition(item) == selectIndex) {
                    holder.setBackgroundColor(R.id.simple_text_tv, context.resources.getColor(R.color.white))
                } else {
                    holder.setBackgroundColor(R.id.simple_text_tv, context.resources.getColor(R.color.main_background_color))
                }
            }
        }
        mAdapter?.setOnItemClickListener { adapter, view, position -> setSelect(position) }
        mBinding.printDishLeftList.layoutManager = LinearLayoutManager(context)
        mBinding.printDishLeftList.adapter = mAdapter
        mAdapter?.setNewInstance(orderMenus)

        // init right list
        mSubAdapter = object : BaseQuickAdapter<WaimaiMenuDish,BaseViewHolder>(R.layout.print_area_list_item){
            override fun convert(holder: BaseViewHolder, item: WaimaiMenuDish) {
                holder.setText(R.id.print_area_list_item_name,item.dishName)
                val cb = holder.getView<CenterCheckBox>(R.id.print_area_list_item_cb)
                // Recycled holders still carry the previous dish's listener. Setting isChecked
                // before detaching it would fire that listener and add or remove the wrong dish
                // id.
                cb.setOnCheckedChangeListener(null)
                cb.isChecked = dishHashIds.contains(item.dishId)
                cb.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        dishHashIds.add(item.dishId.toString())
                    } else {
                        dishHashIds.remove(item.dishId.toString())
                    }
                    // After a single tick, this brings the master checkbox and the category
                    // control back in line with the set.
                    toggleAllCheck()
                    mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), true)
                }
            }
        }
        mBinding.printDishRightList.layoutManager = LinearLayoutManager(context)
        mBinding.printDishRightList.adapter = mSubAdapter
        setSubListData(selectIndex)
        // The initial state is set before the listener is attached, so opening the popup does not
        // trigger a bulk add or clear.
        mBinding.printDishAllCb.isChecked = ifSelectAll()
        mBinding.printDishAllCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                for (menu in orderMenus) {
                    for (dish in menu.cateDishList) {
                        dishHashIds.add(dish.dishId.toString())
                    }
                }
            } else {
                // This empties the whole set, including any ids from dishIdSet that match no dish
                // in orderMenus.
                dishHashIds.clear()
            }
            mSubAdapter?.notifyDataSetChanged()

            mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), true)
        }
        mBinding.printDishPopupOk.clickNoRepeat {
            dismiss()
            // The listener receives the working set itself, not a copy.
            mListener?.confirm(dishHashIds)
        }
        mBinding.printDishRightAllSelect.setListener(object : PrintAllSelectView.AllSelectListener{
            override fun allSelect(isChecked: Boolean) {
                // This guards the case of an empty orderMenus, where selectIndex 0 has no
                // category.
                if (selectIndex >= 0 && selectIndex < orderMenus.size) {
                    if (isChecked) {
                        for (dish in orderMenus[selectIndex].cateDishList) {
                            dishHashIds.add(dish.dishId.toString())
                        }
                    } else {
                        for (dish in orderMenus[selectIndex].cateDishList) {
                            dishHashIds.remove(dish.dishId)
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
     * Returns true only if every dish of every category is in the set. For example, with
     * categories of 3 and 2 dishes, all 5 ids must be present. With no dishes at all it returns
     * true.
     */
    fun ifSelectAll(): Boolean {
        for (cate in orderMenus) {
            for (dish in cate.cateDishList) {
                if (!dishHashIds.contains(dish.dishId)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns false when selectIndex is out of range. Returns true for a category whose dish list
     * is empty.
     */
    fun ifSelectAllCurrent(): Boolean {
        if (selectIndex >= 0 && selectIndex < orderMenus.size) {
            for (dish in orderMenus[selectIndex].cateDishList) {
                if (!dishHashIds.contains(dish.dishId)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Does the same work as the master listener set in onViewCreated. toggleAllCheck attaches this
     * instance again after it changes the checkbox.
     */
    private val allSelectListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                for (menu in orderMenus) {
                    for (dish in menu.cateDishList) {
                        dishHashIds.add(dish.dishId.toString())
                    }
                }
            } else {
                dishHashIds.clear()
            }
            mSubAdapter?.notifyDataSetChanged()

            mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), true)
        }

    /**
     * Syncs the master checkbox without running its listener. For example, with the box checked,
     * unticking one dish would otherwise uncheck the box and clear the whole selection.
     */
    private fun toggleAllCheck() {
        val allCheck = ifSelectAll()
        if (mBinding.printDishAllCb.isChecked == allCheck) {
            return
        }
        mBinding.printDishAllCb.setOnCheckedChangeListener(null)
        mBinding.printDishAllCb.isChecked = allCheck
        mBinding.printDishAllCb.setOnCheckedChangeListener(allSelectListener)
    }

    /**
     * Selecting the current index again does nothing. A new index re-highlights the left list,
     * reloads the dishes and recomputes the category control.
     */
    fun setSelect(select: Int) {
        if (selectIndex != select) {
            selectIndex = select
            mAdapter?.notifyDataSetChanged()
            setSubListData(selectIndex)
            mBinding.printDishRightAllSelect.setCheck(ifSelectAllCurrent(), true)
        }
    }

    /**
     * An out-of-range index leaves the dish list that is already shown.
     */
    private fun setSubListData(select: Int) {
        if (select >= 0 && select < orderMenus.size) {
            mSubAdapter?.setNewInstance(orderMenus[select].cateDishList)
        }
    }

    fun setListener(listener: OnPrintDishListener) {
        mListener = listener
    }

    interface OnPrintDishListener {
        fun confirm(hashIds: HashSet<String>)
    }


}
