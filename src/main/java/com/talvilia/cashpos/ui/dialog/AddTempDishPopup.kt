/*
 * Shows a centered popup form for adding or editing a temporary dish: name, category, price in
 * cents, count, one or more stalls and a unit. Text watchers and three dropdown lists write into
 * nullable fields, and after each change refreshConfirmBtn enables the confirm button only when
 * every field is set and within range. setBasicInfo supplies the dropdown items and must come
 * before setDefaultCategory or setDishInfo can mark choices. clearDishInfo puts the form in add
 * mode, and setDishInfo fills it for edit mode. Confirm passes the collected values to the
 * registered listener, with a null row id unless setDishInfo loaded a dish.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.TempDishBasicInfo
import com.talvilia.cashpos.databinding.PopupAddTempDishBinding
import com.talvilia.cashpos.ui.views.TitleEditText
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import kotlin.math.roundToInt
import razerdp.basepopup.BasePopupWindow

class AddTempDishPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Created on first use. Only the stall list is switched to multiple selection (in
     * onViewCreated); the category and unit listeners read just the first checked item.
     */
    private val mCateListPopup by lazy { DropDownListPopup(context) }
    private val mStallListPopup by lazy { DropDownListPopup(context) }
    private val mUnitListPopup by lazy { DropDownListPopup(context) }

    /**
     * Holds the same item lists that were given to the dropdowns, so clearDishInfo,
     * setDefaultCategory and setDishInfo change their itemChecked flags in place.
     */
    private var mTempDishBasicInfo: TempDishBasicInfo? = null

    private lateinit var mBinding: PopupAddTempDishBinding
    /**
     * Null in add mode; set only by setDishInfo and passed back unchanged as the listener's id.
     */
    private var mDishRowId: String? = null
    private var mDishName: String? = null
    private var mSelectCateId: Int? = null
    /**
     * Cents. It is null while the price text is empty or can't be parsed, and it may hold an
     * out-of-range value that refreshConfirmBtn rejects.
     */
    private var mDishPrice: Int? = null
    private var mDishCount: Int? = null
    /**
     * Reassigned to a new list rather than cleared whenever the stall selection changes.
     */
    private var mSelectStallIdList = arrayListOf<Int>()
    private var mSelectUnitId: Int? = null

    private var mListener: TempDishAddListener? = null

    init {
        setContentView(R.layout.popup_add_temp_dish)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupAddTempDishBinding.bind(contentView)
        mBinding.apply {
            ivClose.clickNoRepeat {
                dismiss()
            }

            // Every field is still null here, so this starts the button disabled.
            refreshConfirmBtn()

            mStallListPopup.setMultiple(true)
            mCateListPopup.setCheckPositionListener { checkItems ->
                etDishCategory.setContentText(checkItems.first().itemContent)
                mSelectCateId = checkItems.first().itemId

                refreshConfirmBtn()
            }

            mStallListPopup.setCheckPositionListener { checkItems ->
                mSelectStallIdList = arrayListOf()
                checkItems.forEach { t ->
                    mSelectStallIdList.add(t.itemId)
                }
                val sb = StringBuilder()
                checkItems.forEach {
                    sb.append(it.itemContent).append(" ")
                }
                etStall.setContentText(sb.toString())

                // The names are joined with trailing spaces and can overflow the field; putting
                // the cursor at 0 keeps the first name in view.
                etStall.getEditText().setSelection(0)
                refreshConfirmBtn()
            }

            mUnitListPopup.setCheckPositionListener { checkItems ->
                etDishUnit.setContentText(checkItems.first().itemContent)
                mSelectUnitId = checkItems.first().itemId

                refreshConfirmBtn()
            }

            etDishName.getEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Any non-empty name is stored, even past 10 characters. An 11-character name
                // shows the error, and refreshConfirmBtn then keeps confirm disabled through its
                // length check.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.isEmpty()) {
                            mDishName = null
                            tvDishNameError.gone()
                        } else {
                            mDishName = s.toString()
                            if (mDishName!!.length > 10) {
                                tvDishNameError.visible()
                            } else {
                                tvDishNameError.gone()
                            }
                        }
                    }

                    refreshConfirmBtn()
                }

            })

            etDishPrice.getEditText().inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            etDishPrice.getEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.isEmpty()) {
                            mDishPrice = null
                            tvDishPriceError.gone()
                        } else {
                            // price is kept in cents
                            mDishPrice = s.toString().toDoubleOrNull()?.let { v -> (v * 100).roundToInt() }
                            // For example, "12.34" gives 1234 and passes, while "0" gives 0 and
                            // shows the error. Text that fails to parse, such as ".", leaves null,
                            // which is not in the range. The accepted range is 0.01 to 10000.00 in
                            // currency units. The early return skips the second refresh below.
                            if (mDishPrice in 1..1000000) {
                                tvDishPriceError.gone()
                                refreshConfirmBtn()
                                return
                            } else {
                                tvDishPriceError.visible()
                            }
                        }
                    }

                    refreshConfirmBtn()
                }

            })

            // Five digits cap the count at 99999, so toInt below always fits in an Int.
            etDishCount.getEditText().filters = arrayOf(InputFilter.LengthFilter(5))
            etDishCount.getEditText().inputType = InputType.TYPE_CLASS_NUMBER
            etDishCount.getEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.isEmpty()) {
                            mDishCount = null
                        } else {
                            mDishCount = s.toString().toInt()
                        }
                    }

                    refreshConfirmBtn()
                }

            })

            // Each dropdown opens three ways: a click on the root layout, a click on the inner
            // edit text, or the field gaining focus.
            etDishCategory.getRootLayout().clickNoRepeat {
                mCateListPopup.showPopupWindow(etDishCategory)
            }

            etStall.getRootLayout().clickNoRepeat {
                hide(it)
                mStallListPopup.showPopupWindow(etStall)
            }

            etDishUnit.getRootLayout().clickNoRepeat {
                hide(it)
                mUnitListPopup.showPopupWindow(etDishUnit)
            }

            etDishCategory.getEditText().clickNoRepeat {
                hide(it)
                mCateListPopup.showPopupWindow(etDishCategory)
            }

            etStall.getEditText().clickNoRepeat {
                hide(it)
                mStallListPopup.showPopupWindow(etStall)
            }

            etDishUnit.getEditText().clickNoRepeat {
                hide(it)
                mUnitListPopup.showPopupWindow(etDishUnit)
            }

            // Gaining focus hides the soft keyboard first and then opens the category list
            // anchored under the field.
            etDishCategory.setOnEditFocusListener(object : TitleEditText.OnEditFocusListener { override fun onFocus(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    hide(v)
                    mCateListPopup.showPopupWindow(etDishCategory)
                }
            } })
            etStall.setOnEditFocusListener(object : TitleEditText.OnEditFocusListener { override fun onFocus(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    hide(v)
                    mStallListPopup.showPopupWindow(etStall)
                }
            } })
            etDishUnit.setOnEditFocusListener(object : TitleEditText.OnEditFocusListener { override fun onFocus(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    hide(v)
                    mUnitListPopup.showPopupWindow(etDishUnit)
                }
            } })

            // The !! reads rely on the button being enabled only when refreshConfirmBtn found
            // every field non-null. The listener receives the live mSelectStallIdList rather than
            // a copy. The popup stays open after confirming.
            tvConfirm.clickNoRepeat {
                mListener?.addTempDishInfo(
                    mDishRowId,
                    mDishName!!,
                    mSelectCateId!!,
                    mDishPrice!!,
                    mDishCount!!,
                    mSelectStallIdList,
                    mSelectUnitId!!
                )
            }
        }
    }

    /**
     * Closes the soft keyboard using the window token of the view that triggered the dropdown.
     */
    private fun hide(view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun refreshConfirmBtn() {
        mBinding.apply {
            // All six fields must be set and the two ranges must hold. For example, price 1000001
            // or a name longer than 10 characters disables the button even with everything else
            // filled.
            tvConfirm.isEnabled = mDishName != null &&
                    mSelectCateId != null &&
                    mSelectStallIdList.isNotEmpty() &&
                    mDishPrice != null &&
                    mDishCount != null &&
                    mSelectUnitId != null &&
                    mDishPrice!! in 1..1000000 &&
                    mDishName!!.length <= 10
        }
    }

    /**
     * Must be called before a dropdown has any items to show. The lists are assigned, not copied.
     */
    fun setBasicInfo(info: TempDishBasicInfo) {
        mTempDishBasicInfo = info

        mCateListPopup.setData(mTempDishBasicInfo!!.categoryList)
        mStallListPopup.setData(mTempDishBasicInfo!!.stallList)
        mUnitListPopup.setData(mTempDishBasicInfo!!.unitList)
    }

    /**
     * Resets the form to add mode. Count starts at 1 rather than null, so an untouched count still
     * counts as filled.
     */
    fun clearDishInfo() {
        mDishRowId = null
        mDishName = null
        mSelectCateId = null
        mDishPrice = null
        mDishCount = 1
        mSelectStallIdList = arrayListOf()
        mSelectUnitId = null
        // Unchecks every item and hands the lists back, so reopened dropdowns show no prior
        // selection. Nothing happens here if setBasicInfo was never called.
        mTempDishBasicInfo?.let { basicInfo ->
            basicInfo.categoryList.forEach {
                it.itemChecked = false
            }
            basicInfo.stallList.forEach {
                it.itemChecked = false
            }
            basicInfo.unitList.forEach {
                it.itemChecked = false
            }
            mCateListPopup.setData(basicInfo.categoryList)
            mStallListPopup.setData(basicInfo.stallList)
            mUnitListPopup.setData(basicInfo.unitList)
        }
        mBinding.apply {
            etDishName.setContentText("")
            etDishCategory.setContentText("")
            etDishPrice.setContentText("")
            etDishCount.setContentText((1).toString())
            // Places the cursor after the single digit "1" so typing appends to it.
            etDishCount.getEditText().setSelection(1)
            etStall.setContentText("")
            etDishUnit.setContentText("")

            tvConfirm.text = "加入购物车"
            tvTitle.text = "添加临时菜"

            refreshConfirmBtn()
        }
    }

    /**
     * Sets the field and its text together so the value is ready even if no text change is
     * observed.
     */
    fun setDefaultCount(count: Int) {
        mBinding.etDishCount.setContentText(count.toString())
        mDishCount = count
    }

    /**
     * Checks only the matching item. If no item matches, mSelectCateId is still set but the field
     * text stays as it was. Unlike setDishInfo, this does not pass the list back to the dropdown.
     */
    fun setDefaultCategory(categoryId: Int) {
        mSelectCateId = categoryId
        mTempDishBasicInfo?.categoryList?.forEach {
            if (it.itemId == mSelectCateId) {
                it.itemChecked = true
                mBinding.etDishCategory.setContentText(it.itemContent)
            } else {
                it.itemChecked = false
            }
        }
    }

    /**
     * Fills the form in edit mode. Price arrives in cents and is shown through
     * AmountUtil.changeF2Y.
     */
    fun setDishInfo(
        dishRowId: String,
        dishName: String,
        categoryId: Int,
        price: Int,
        count: Int,
        stallList: List<Int>,
        unitName: String
    ) {
        // Every field is filled only when basic info is present. Without it, just the title and
        // button texts change to edit mode.
        mTempDishBasicInfo?.let { basicInfo ->
            mDishRowId = dishRowId
            mDishName = dishName
            mBinding.etDishName.setContentText(dishName)
            mSelectCateId = categoryId
            basicInfo.categoryList.forEach {
                if (it.itemId == mSelectCateId) {
                    it.itemChecked = true
                    mBinding.etDishCategory.setContentText(it.itemContent)
                } else {
                    it.itemChecked = false
                }
            }
            mCateListPopup.setData(basicInfo.categoryList)
            mDishPrice = price
            mBinding.etDishPrice.setContentText(AmountUtil.changeF2Y(price.toLong()))
            mDishCount = count
            mBinding.etDishCount.setContentText(count.toString())
            mSelectStallIdList = arrayListOf()

            mSelectStallIdList.addAll(stallList)

            val sb = StringBuilder()
            // A stall is checked when its itemId is among the given ids. The field text is built
            // from stallName, while the selection listener builds it from itemContent.
            basicInfo.stallList.forEach {
                if (mSelectStallIdList.contains(it.itemId)) {
                    it.itemChecked = true
                    sb.append(it.stallName).append(" ")
                } else {
                    it.itemChecked = false
                }
            }
            mStallListPopup.setData(basicInfo.stallList)
            mBinding.etStall.setContentText(sb.toString())
            // The unit is matched by display name, not by id. If no itemContent equals unitName,
            // mSelectUnitId keeps whatever it held before.
            basicInfo.unitList.forEach {
                if (it.itemContent == unitName) {
                    mSelectUnitId = it.id
                    it.itemChecked = true
                } else {
                    it.itemChecked = false
                }
            }
            mUnitListPopup.setData(basicInfo.unitList)
            mBinding.etDishUnit.setContentText(unitName)

        }
        mBinding.tvConfirm.text = "保存"
        mBinding.tvTitle.text = "修改临时菜"
        // Needed because the fields above were set directly and the button state has to reflect
        // them.
        refreshConfirmBtn()
    }

    fun setTempDishAddListener(listener: TempDishAddListener) {
        mListener = listener
    }

    /**
     * Receives the confirmed values: id is null for a new dish, price is in cents, and stallIdList
     * has at least one entry.
     */
    interface TempDishAddListener {
        fun addTempDishInfo(
            id: String?,
            dishName: String,
            categoryId: Int,
            price: Int,
            count: Int,
            stallIdList: List<Int>,
            unitId: Int,
        )
    }
}
