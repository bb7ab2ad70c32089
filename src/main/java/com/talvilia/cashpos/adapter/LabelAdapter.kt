/*
 * Renders selectable labels with content, price and a struck-through original price, and marks the
 * selected ones by background and text colour. The select type decides where selection is read
 * from. Both single types read mSelectedIndex, and every other value reads mSelectedIndexList,
 * each compared with the holder's layout position. The adapter only draws this state, so a caller
 * that changes the index or list must refresh the rows before the highlight moves.
 */
package com.talvilia.cashpos.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.LabelViewData

/**
 * 选择标签的adapter
 * 支持单选和多选
 */
class LabelAdapter @JvmOverloads constructor(selectType: Int = SELECT_TYPE_SINGLE) : BaseQuickAdapter<LabelViewData, BaseViewHolder>(R.layout.item_label) {

  companion object {
    const val SELECT_TYPE_SINGLE = 0 //单选
    const val SELECT_TYPE_SINGLE_WITH_NONE = 1 //单选时可以取消选种
    const val SELECT_TYPE_MULTIPLE = 2 //多选
    const val SELECT_TYPE_MULTIPLE_WITH_NONE = 3 //多选时可以取消选择
  }

  var mSelectType = selectType
  /**
   * Defaults to 0, so in the single modes the first row starts highlighted before anything is
   * picked.
   */
  var mSelectedIndex = 0

  var mSelectedIndexList = ArrayList<Int>()

  override fun convert(holder: BaseViewHolder, item: LabelViewData) {
    holder.setText(R.id.tvContent, item.content)
      .setText(R.id.tvPrice, item.price ?: "")
      .setText(R.id.tvOriginPrice, item.originPrice ?: "")

    // The flag value is set outright to strike-through, so the original price is drawn crossed
    // out.
    holder.getView<TextView>(R.id.tvOriginPrice).getPaint()?.flags = Paint.STRIKE_THRU_TEXT_FLAG


    when (mSelectType) {
      SELECT_TYPE_SINGLE, SELECT_TYPE_SINGLE_WITH_NONE-> {
        if (holder.layoutPosition == mSelectedIndex) {
          holder.setBackgroundResource(
            R.id.labelLayout,
            R.drawable.shape_label_selected_bg
          )
          holder.setTextColor(
            R.id.tvContent,
            ResUtils.getColor(R.color.main_color)
          )
        } else {
          holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_bg)
          holder.setTextColor(
            R.id.tvContent,
            ResUtils.getColor(R.color.main_text_color)
          )
        }

      }

      else -> {

        // The multiple types, and any select value not listed above, check whether this position
        // is in the list, so several rows can be highlighted at once.
        if (mSelectedIndexList.contains(holder.layoutPosition)) {
          holder.setBackgroundResource(
            R.id.labelLayout,
            R.drawable.shape_label_selected_bg
          )
          holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_color))
        } else {
          holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_bg)
          holder.setTextColor(
            R.id.tvContent,
            ResUtils.getColor(R.color.main_text_color)
          )
        }
      }
    }

  }

}
