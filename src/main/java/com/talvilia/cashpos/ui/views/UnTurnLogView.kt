/*
 * A list view for UnTurnLogItem rows that wraps pull-to-refresh, a LoadSir load-state layer and a
 * vertical RecyclerView. The host registers three callbacks after construction. initBlock is run
 * on pull-to-refresh and on a load-state retry. A tap on a row's tvOperate goes to changeBlock or
 * authorizeBlock, chosen by the item's isSelf. Fetched results come back through loadData, which
 * passes them with the adapter, load service, list and refresh layout to loadListData.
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
import com.talvilia.cashpos.adapter.UnTurnLogListAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.ext.loadListData
import com.talvilia.cashpos.app.ext.loadServiceInit
import com.talvilia.cashpos.app.ext.showLoading
import com.talvilia.cashpos.app.network.stateCallback.ListDataUiState
import com.talvilia.cashpos.data.model.bean.changeWork.UnTurnLogItem
import com.talvilia.cashpos.databinding.LayoutUnTurnLogListBinding
import com.kingja.loadsir.core.LoadService

class UnTurnLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: LayoutUnTurnLogListBinding
    private lateinit var loadsir: LoadService<Any>
    /**
     * Nullable because the host sets it only after construction. Both the refresh listener and the
     * retry lambda call it with ?., so before registration they do nothing.
     */
    private var initBlock: (() -> Unit)? = null
    private var changeBlock: ((decodeContent: String, isTurnCash: Int) -> Unit)? = null
    private var authorizeBlock: ((String, decodeContent: String, isTurnCash: Int) -> Unit)? = null
    private lateinit var turnLogListAdapter: UnTurnLogListAdapter

    init {
        init(context)
    }

    private fun init(context: Context) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_un_turn_log_list,
            this,
            true
        )
        // The retry lambda reads loadsir, which this same call assigns, so the lambda must not run
        // before the assignment completes.
        loadsir = loadServiceInit(mBinding.swipeRefresh) {
            loadsir.showLoading()
            initBlock?.invoke()
        }
        mBinding.swipeRefresh.init {
            initBlock?.invoke()
        }

        turnLogListAdapter = UnTurnLogListAdapter()
        // The adapter only reports child clicks for ids registered here. Without this line the
        // listener below never fires for tvOperate.
        turnLogListAdapter.addChildClickViewIds(R.id.tvOperate)
        turnLogListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvOperate) {
                // position is taken from the adapter's current data, so the cast assumes every row
                // is an UnTurnLogItem.
                val item = adapter.data[position] as UnTurnLogItem
                // The caller's own entries go to changeBlock with id and crossSettlementDateFlag.
                // Other users' entries go to authorizeBlock with userAccount placed first, so the
                // parameters named decodeContent and isTurnCash actually receive id and the flag.
                if (item.isSelf) {
                    changeBlock?.invoke(item.id, item.crossSettlementDateFlag)
                } else {
                    authorizeBlock?.invoke(item.userAccount, item.id, item.crossSettlementDateFlag)
                }
            }
        }

        //设置纵向的LinearLayoutManager
        mBinding.recyclerView.init(LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }, turnLogListAdapter)
    }

    fun initBlock(block: () -> Unit) {
        initBlock = block
    }

    fun changeBlock(block: (decodeContent: String, isTurnCash: Int) -> Unit) {
        changeBlock = block
    }

    fun authorizeBlock(block: (String, decodeContent: String, isTurnCash: Int) -> Unit) {
        authorizeBlock = block
    }

    fun loadData(it: ListDataUiState<UnTurnLogItem>) {
        loadListData(
            it,
            turnLogListAdapter,
            loadsir,
            mBinding.recyclerView,
            mBinding.swipeRefresh
        )
    }

}
