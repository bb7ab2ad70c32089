/*
 * A drop-down that offers the two Type choices below an anchor, shifted down by 7dp, and reports
 * the tapped one through the block set by setTypeSelect. onViewCreated builds the TypeAdapter with
 * viewType and fills it with IN_TIME then END_TIME, so position 0 is always IN_TIME.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.TypeAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.databinding.PopupTypeListBinding
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

class TypeSelectPopup(context: Context,
                      var viewType: String
) : BasePopupWindow(context){

    private lateinit var mBinding: PopupTypeListBinding
    private lateinit var mAdapter: TypeAdapter
    /**
     * Stays null until setTypeSelect is called. A tap before then still updates the selection and
     * dismisses, but reports nothing.
     */
    private var mBlock:((Type)->Unit)?= null

    init {
        setContentView(R.layout.popup_type_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.BOTTOM or Gravity.END
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR)
        setBackgroundColor(Color.TRANSPARENT)
        setOffsetY(context.dp2px(7))
        mBinding = PopupTypeListBinding.bind(contentView)
        mAdapter = TypeAdapter(viewType)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.init(linearLayoutManager,mAdapter)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The grey divider replaces the default only when the drawable resolves; a null result
        // keeps the decoration's default divider.
        ContextCompat.getDrawable(context,R.drawable.shape_divider_grey)?.let { dividerItemDecoration.setDrawable(it) }
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        mAdapter.setOnItemClickListener { _, _, position ->
            mBlock?.invoke(mAdapter.getItem(position))
            mAdapter.selectedPosition = position
            mAdapter.notifyDataSetChanged()
            dismiss()
        }

        val types: MutableList<Type> = ArrayList()
        types.add(Type.IN_TIME)
        types.add(Type.END_TIME)
        mAdapter.setList(types)
    }

    fun setTypeSelect(block:(Type)->Unit){
        mBlock = block
    }

}
