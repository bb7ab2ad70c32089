/*
 * Wraps a data-bound layout holding a swipe-refresh view with a RecyclerView that lists
 * TurnLogItem rows through TurnLogListAdapter, and puts a load-service wrapper over the refresh
 * view. The host supplies three callbacks: reloads from the retry action or the swipe-refresh
 * lambda go out through initBlock, and taps on a row's two buttons go out through printBlock and
 * changeBlock. Results come back in through loadData. A callback that was never set stays null and
 * is skipped, so its tap or reload does nothing.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.TurnLogListAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.ext.loadListData
import com.talvilia.cashpos.app.ext.loadServiceInit
import com.talvilia.cashpos.app.ext.showLoading
import com.talvilia.cashpos.app.network.stateCallback.ListDataUiState
import com.talvilia.cashpos.data.model.bean.changeWork.TurnLogItem
import com.talvilia.cashpos.databinding.LayoutTurnLogListBinding
import com.kingja.loadsir.core.LoadService

class TurnLogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mBinding: LayoutTurnLogListBinding
    private lateinit var loadsir: LoadService<Any>
    private var initBlock: (() -> Unit)? = null
    private var printBlock: ((String) -> Unit)? = null
    private var changeBlock: ((String, Int) -> Unit)? = null

    init {
        init(context)
    }

    private lateinit var turnLogListAdapter: TurnLogListAdapter

    private fun init(context: Context) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_turn_log_list, this, true
        )
        // The retry lambda reads loadsir, which is only assigned once loadServiceInit returns, so
        // the lambda must not run during that call.
        loadsir = loadServiceInit(mBinding.swipeRefresh) {
            //点击重试时触发的操作
            loadsir.showLoading()
            initBlock?.invoke()
        }
        mBinding.swipeRefresh.init {
            initBlock?.invoke()
        }
        turnLogListAdapter = TurnLogListAdapter()
        // Only views registered here reach the child click listener below, so a new button in the
        // row layout also needs its id added here.
        turnLogListAdapter.addChildClickViewIds(R.id.tvPrintReport, R.id.tvOperation)
        // position indexes the adapter's current data at click time; the change callback gets the
        // id and crossSettlementDateFlag of that same row.
        turnLogListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvPrintReport -> {//打印交接班报表
                    printBlock?.invoke(turnLogListAdapter.data[position].id)
                }

                R.id.tvOperation -> {//交班操作
                    changeBlock?.invoke(
                        turnLogListAdapter.data[position].id,
                        turnLogListAdapter.data[position].crossSettlementDateFlag
                    )
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(
            context
        ).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.recyclerView.init(
            linearLayoutManager, turnLogListAdapter
        )
    }

    fun initBlock(block: () -> Unit) {
        initBlock = block
    }

    fun printBlock(block: (String) -> Unit) {
        printBlock = block
    }

    fun changeBlock(block: (String, Int) -> Unit) {
        changeBlock = block
    }

    /**
     * Passes the state with the adapter, load service, list and refresh views built in init. The
     * view keeps no list of its own, so the row lookups in the click listener see whatever
     * loadListData leaves in the adapter.
     */
    fun loadData(it: ListDataUiState<TurnLogItem>) {
        loadListData(
            it, turnLogListAdapter, loadsir, mBinding.recyclerView, mBinding.swipeRefresh
        )
    }

}
