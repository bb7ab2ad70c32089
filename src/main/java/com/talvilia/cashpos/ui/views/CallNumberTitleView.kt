/*
 * A two-tab header that switches between the call-take and custom-call modes. It inflates its
 * layout through data binding and starts with tabCallTake selected. Each tab click sets that tab
 * as selected and the other as unselected, then notifies the TabChangeListener, which can be set
 * through mListener or setListener. With no listener, clicks only change which tab is selected.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.ViewCallNumberTitleBinding

class CallNumberTitleView : FrameLayout{

    private lateinit var mBinding: ViewCallNumberTitleBinding
    var mListener : TabChangeListener ?= null

    interface TabChangeListener {
        fun changeCallTake()
        fun changeCustomCall()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Delegates to the three-argument constructor, so initView runs once for views inflated from
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView(){
        inflate(context , R.layout.view_call_number_title,this)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_call_number_title,this,true)
        // Matches the state that chooseCallTake produces, but does not notify the listener.
        mBinding.tabCallTake.isSelected = true
        mBinding.tabCustomCall.isSelected = false
        mBinding.tabCallTake.setOnClickListener {
            chooseCallTake()
        }
        mBinding.tabCustomCall.setOnClickListener {
            chooseCustomCall()
        }
    }

    private fun chooseCallTake(){
        mBinding.tabCallTake.isSelected = true
        mBinding.tabCustomCall.isSelected = false
        // The listener is called after the selection changes, so it sees the new state. Clicking a
        // tab that is already selected still notifies it.
        mListener?.changeCallTake()
    }

    private fun chooseCustomCall(){
        mBinding.tabCallTake.isSelected = false
        mBinding.tabCustomCall.isSelected = true
        mListener?.changeCustomCall()
    }

    fun setListener(mListener: TabChangeListener) {
        this.mListener = mListener
    }

}
