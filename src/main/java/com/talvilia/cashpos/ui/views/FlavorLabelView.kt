/*
 * Builds a selectable grid of labels with an optional title and two tip texts above it.
 * LabelAdapter holds all selection state: mSelectType picks the mode, mSelectedIndex serves types
 * 0 and 1, and mSelectedIndexList serves every other type. Taps reach the click listener set up in
 * init, and each setter ends with notifyDataSetChanged so the grid redraws. Results are read back
 * as ids by looking the stored positions up in mData. Set the select type before restoring a
 * selection, because setSelectIdNew and setSelectIdNewList choose which field to write from the
 * current type.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.LabelAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.LabelViewData
import com.talvilia.cashpos.databinding.FlavorViewLabelBinding
import com.ixdevo.fushi.ext.view.visibleOrGone

class FlavorLabelView : FrameLayout{
    private lateinit var mBinding: FlavorViewLabelBinding
    /**
     * Only type 2 taps read this. At the default of 1, once one label is chosen no other can be
     * added until it is removed.
     */
    private var maxLength = 1 // 最大支持选择几个
    private var mTitle = ""
    private var mTitleTip = ""
    private var mTitleTipNum = ""
    /**
     * Read only once, when init builds the grid, so it sets the column count for the life of the
     * view.
     */
    private var mSpanCount = 2
    public var mLabelAdapter = LabelAdapter()
    /**
     * setData replaces this reference and getData returns it directly, so callers share the same
     * list with the adapter.
     */
    private var mData: ArrayList<LabelViewData> = arrayListOf()

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0){

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet){
        // Attaches the inflated layout to this FrameLayout. The setters use the lateinit binding,
        // so this must run first, which the constructor ensures.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.flavor_view_label, this, true)

        // 设置RecycleView
        val layoutManager = GridLayoutManager(context, mSpanCount)
        mBinding.rvLabelList.init(
            layoutManager,
            mLabelAdapter
        )
        mLabelAdapter.data = mData
        // 选择类型：0 单选，1 可取消的单选，2 有上限的多选，其他为不限数量的多选
        mLabelAdapter.setOnItemClickListener { _, _, position ->
            //刷新点击状态
            if (mLabelAdapter.mSelectType == 0) {
                // Type 0 never clears, so tapping the selected label leaves it selected.
                mLabelAdapter.mSelectedIndex = position
            } else if (mLabelAdapter.mSelectType == 1) {
                // Type 1 clears to -1 when the selected label is tapped again.
                if (position == mLabelAdapter.mSelectedIndex) {
                    mLabelAdapter.mSelectedIndex = -1
                } else {
                    mLabelAdapter.mSelectedIndex = position
                }
            } else if (mLabelAdapter.mSelectType == 2){
                // Type 2 keeps at least one label: the last one can't be removed. New labels are
                // refused once the size reaches maxLength. With maxLength 3 and [0, 2, 5], tapping
                // 1 does nothing and tapping 2 leaves [0, 5].
                if (mLabelAdapter.mSelectedIndexList.contains(position)){
                    if(mLabelAdapter.mSelectedIndexList.size > 1){
                        mLabelAdapter.mSelectedIndexList.remove(position)
                    }
                }else if (mLabelAdapter.mSelectedIndexList.size < maxLength){
                    mLabelAdapter.mSelectedIndexList.add(position)
                }
            } else {
                // Other types toggle the label with no upper limit, and the list may become empty.
                if (mLabelAdapter.mSelectedIndexList.contains(position)){
                    mLabelAdapter.mSelectedIndexList.remove(position)
                }else {
                    mLabelAdapter.mSelectedIndexList.add(position)
                }
            }
            mLabelAdapter.notifyDataSetChanged()
        }

        mBinding.tvLabelTitle.text = mTitle
    }

    fun setTitle(title: String){
        mTitle = title
        // An empty title hides the view instead of leaving blank space.
        mBinding.tvLabelTitle.visibleOrGone(!TextUtils.isEmpty(mTitle))
        mBinding.tvLabelTitle.text = mTitle
    }

    fun setTitleTip(title: String){
        mTitleTip = title
        mBinding.tvLabelTip.visibleOrGone(!TextUtils.isEmpty(mTitleTip))
        mBinding.tvLabelTip.text = mTitleTip
    }

    fun setTitleTipNum(title: String){
        mTitleTipNum = title
        mBinding.tvLabelTipNum.visibleOrGone(!TextUtils.isEmpty(mTitleTipNum))
        mBinding.tvLabelTipNum.text = mTitleTipNum
    }

    fun setMaxLength(num: Int){
        // Applies from the next tap only. Selections already above the new limit are kept.
        maxLength = num
    }

    fun setData(labelList: ArrayList<LabelViewData>){
        // Selected positions are not reset, so they can point past the new list. getSelectedId and
        // getSelectedNew skip such positions.
        mData = labelList
        mLabelAdapter.data = mData
        mLabelAdapter.notifyDataSetChanged()
    }

    fun getData(): ArrayList<LabelViewData> {
        return mData
    }

    fun clearSelectedData(){
        // Type 0 falls back to the first label, type 1 to no selection, and other types to an
        // empty list.
        if (mLabelAdapter.mSelectType == 0) {
            mLabelAdapter.mSelectedIndex = 0
        } else if (mLabelAdapter.mSelectType == 1) {
            mLabelAdapter.mSelectedIndex = -1
        } else {
            mLabelAdapter.mSelectedIndexList.clear()
        }
        mLabelAdapter.notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int){
        mLabelAdapter.mSelectedIndex = index
        mLabelAdapter.notifyDataSetChanged()
    }

    fun setSelectedId(id: String){
        // An empty id or empty data leaves the selection untouched, and so does an id with no
        // match.
        if (mData.isNotEmpty() && !TextUtils.isEmpty(id)) {
            mData.forEachIndexed { index, labelViewData ->
                if (id == labelViewData.id) {
                    setSelectIdNew(index)
                    // forEachIndexed is inline, so this return leaves setSelectedId itself. The
                    // first matching label wins and later duplicates are ignored.
                    return
                }
            }
        }
    }

    fun setSelectedIndexList(list:ArrayList<Int>) {
        // Stores the caller's list itself, so later taps change that same list.
        mLabelAdapter.mSelectedIndexList = list
        mLabelAdapter.notifyDataSetChanged()
    }

    fun setSelectedType(type: Int){
        // Existing selections are not converted between mSelectedIndex and mSelectedIndexList.
        mLabelAdapter.mSelectType = type
        mLabelAdapter.notifyDataSetChanged()
    }

    /**
     * Reads only mSelectedIndex, so it reflects types 0 and 1. An index outside mData means
     * nothing is selected.
     */
    fun getSelectedId(): String? {
        return if (mLabelAdapter.mSelectedIndex !in mData.indices)
            null
        else
            mData[mLabelAdapter.mSelectedIndex].id
    }
    fun getSelectedIndexList(): ArrayList<Int>? {
        // Returns the adapter's own list, so changes made to it alter the view's selection.
        return mLabelAdapter.mSelectedIndexList
    }

    /**
     * Types 0 and 1 give at most one id. Other types give the ids of every selected index. Items
     * with a null id and indices outside the data are skipped, and an empty result comes back as
     * null rather than an empty list.
     */
    fun getSelectedNew(): ArrayList<String>? {
        val list = arrayListOf<String>()
        if (mLabelAdapter.mSelectType == 0 || mLabelAdapter.mSelectType == 1){
            if (mLabelAdapter.mSelectedIndex in mData.indices){
                mData[mLabelAdapter.mSelectedIndex].id?.let { list.add(it) }
            }
        } else {
            // Multi-select types return from here. If the list has entries but none maps to an id,
            // the empty list comes back rather than null.
            return if (mLabelAdapter.mSelectedIndexList != null && mLabelAdapter.mSelectedIndexList.size > 0){
                for (index in mLabelAdapter.mSelectedIndexList) {
                    val id: String? = mLabelAdapter.data.getOrNull(index)?.id
                    if (id != null) {
                        list.add(id)
                    }
                }
                list
            } else {
                null
            }
        }
        return if (list.isEmpty())
            null
        else
            list
    }

    /**
     * Takes a position. Types 0 and 1 move the single selection. Other types replace the whole
     * list, so 4 gives [4].
     */
    fun setSelectIdNew(index:Int) {
        if (mLabelAdapter.mSelectType == 0 || mLabelAdapter.mSelectType == 1){
            setSelectedIndex(index)
        } else {
            val list = arrayListOf<Int>()
            list.add(index)
            setSelectedIndexList(list)
        }
    }

    fun setSelectIdNewList(list:ArrayList<Int>) {
        // Single-select types use only the first entry. For every type, an empty list leaves the
        // current selection unchanged.
        if (mLabelAdapter.mSelectType == 0 || mLabelAdapter.mSelectType == 1){
            if (list.isNotEmpty() && list.size > 0){
                setSelectedIndex(list[0])
            }
        } else {
            if (list.isNotEmpty()){
                setSelectedIndexList(list)
            }
        }
    }
}
