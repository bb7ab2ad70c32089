/*
 * Shows an optional title above a grid of labels and tracks which labels are selected, keeping
 * that state on the LabelAdapter rather than in this view. The type set with setSelectedType
 * decides which state clicks and clearSelectedData touch. Types 0 and 1 use a single
 * mSelectedIndex, and any other type uses mSelectedIndexList. Every change ends with
 * notifyDataSetChanged, so the adapter rebinds all items.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.LabelAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.LabelViewData
import com.talvilia.cashpos.databinding.ViewLabelBinding
import com.ixdevo.fushi.ext.view.visibleOrGone

/**
@Desc:标签页
 **/
class LabelView : FrameLayout {
    private var mTitle = ""
    private var mSpanCount = 2
    private lateinit var mBinding: ViewLabelBinding

    var mLabelAdapter: LabelAdapter = LabelAdapter()

    /**
     * This is the same list object the adapter shows: setData swaps both references, and getData
     * hands out this very object.
     */
    private var mData: ArrayList<LabelViewData> = arrayListOf()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_label, this, true)
        mBinding = binding as ViewLabelBinding

        // A grid of mSpanCount columns, two by default.
        mBinding.rvLabelList.init(GridLayoutManager(context, mSpanCount), mLabelAdapter)
        mLabelAdapter.data = mData
        // Example in type 1: tapping position 3 twice sets mSelectedIndex to 3 and then back to
        // -1. In other types, a tap adds the position to mSelectedIndexList, or removes it if
        // already present.
        mLabelAdapter.setOnItemClickListener { _, view, position ->
            when (mLabelAdapter.mSelectType) {
                0 -> {
                    mLabelAdapter.mSelectedIndex = position
                }
                1 -> {
                    if (position == mLabelAdapter.mSelectedIndex) {
                        mLabelAdapter.mSelectedIndex = -1
                    } else {
                        mLabelAdapter.mSelectedIndex = position
                    }
                }
                else -> {
                    if (mLabelAdapter.mSelectedIndexList.contains(position)) {
                        mLabelAdapter.mSelectedIndexList.remove(position)
                    } else {
                        mLabelAdapter.mSelectedIndexList.add(position)
                    }
                }
            }
            mLabelAdapter.notifyDataSetChanged()
        }
        // mTitle is still empty at this point, so the real title arrives only through setTitle.
        mBinding.tvLabelTitle.text = mTitle
    }

    fun setTitle(title: String) {
        mTitle = title
        // An empty title hides the text view entirely instead of leaving blank space.
        mBinding.tvLabelTitle.visibleOrGone(!TextUtils.isEmpty(title))
        mBinding.tvLabelTitle.text = mTitle
    }

    fun setData(labelList: ArrayList<LabelViewData>) {
        mData = labelList
        mLabelAdapter.data = mData
        mLabelAdapter.notifyDataSetChanged()
    }

    fun getData(): ArrayList<LabelViewData> {
        return mData
    }

    fun clearSelectedData() {
        when (mLabelAdapter.mSelectType) {
            0 -> {
                // Type 0 has no unselected state, so clearing falls back to the first item.
                mLabelAdapter.mSelectedIndex = 0
            }
            1 -> {
                // Type 1 uses -1 for no selection, which getSelectedId reports as null.
                mLabelAdapter.mSelectedIndex = -1
            }
            else -> {
                mLabelAdapter.mSelectedIndexList.clear()
            }
        }
        mLabelAdapter.notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        mLabelAdapter.mSelectedIndex = index
        mLabelAdapter.notifyDataSetChanged()
    }

    fun setSelectedId(id: String) {
        // Scans linearly for the first label whose id matches; an empty id, empty data or no match
        // leaves the current selection unchanged.
        var selectedIndex = 0
        if (!mData.isNullOrEmpty() && !TextUtils.isEmpty(id)) {
            mData.forEach {
                if (id == it.id) {
                    // This return exits setSelectedId itself, so later duplicates of the id are
                    // ignored.
                    setSelectedIndex(selectedIndex)
                    return
                }
                selectedIndex++
            }
        }
    }

    fun setSelectedIndexList(list: ArrayList<Int>) {
        // Replaces the multi-select state used by types other than 0 and 1.
        mLabelAdapter.mSelectedIndexList = list
        mLabelAdapter.notifyDataSetChanged()
    }

    // 0-单选 1-单选可取消 2-多选
    fun setSelectedType(type: Int) {
        mLabelAdapter.mSelectType = type
        mLabelAdapter.notifyDataSetChanged()
    }

    //获取selectedId
    fun getSelectedId(): String? {
        // Returns null when nothing is selected or the index lies beyond mData.
        return if (mLabelAdapter.mSelectedIndex in mData.indices) {
            mData[mLabelAdapter.mSelectedIndex].id
        } else {
            null
        }
    }

    //获取多选的选中下标
    fun getSelectedIndexList(): ArrayList<Int> {
        return mLabelAdapter.mSelectedIndexList
    }

}
