/*
 * Hosts a full-screen table operation screen (turn, merge, union or dish transfer) and turns
 * view-model state into UI. The caller's extras go into the view model in initView. The screen
 * then builds region tabs once the table data arrives, and forwards tab changes and button taps
 * back to the view model. Observers enable the confirm button, show the confirm and open-table
 * popups, and close the screen. Closing either opens the order page or returns a result to the
 * caller.
 */
package com.talvilia.cashpos.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.talvilia.cashpos.databinding.ActivityTableOperationBinding
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.OpenTablePopup
import com.talvilia.cashpos.ui.fragment.TableOperationListFragment
import com.talvilia.cashpos.ui.views.CustomTabIndicator
import com.talvilia.cashpos.viewmodel.TableOperationViewModel
import com.google.android.material.tabs.TabLayout
import com.ixdevo.fushi.util.get

class TableOperationActivity :
    BaseActivity<TableOperationViewModel, ActivityTableOperationBinding>() {

    companion object {
        /**
         * Casts the context to Activity to launch for a result, so the caller must be an Activity.
         * Omitted arguments send an empty cart id and request code 0.
         */
        fun start(
            context: Context,
            type: TableOperationType,
            data: AllTypeTableListBean?,
            outShopCarId: String = "",
            requestCode: Int = 0
        ) {
            val intent = Intent(context, TableOperationActivity::class.java)
            intent.putExtra(OPERATION_TYPE, type)
            // The table bean may be null; initTabData reads it back with a null default.
            intent.putExtra(TABLE_DATA, data)
            intent.putExtra(OUT_SHOP_CAR_ID, outShopCarId)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

        private const val TABLE_DATA = "TABLE_DATA"
        private const val OPERATION_TYPE = "OPERATION_TYPE"
        private const val OUT_SHOP_CAR_ID = "OUT_SHOP_CAR_ID"
    }

    /**
     * Assigned in initTableList before any tab listener exists, so the tab callback can always
     * reach it.
     */
    private lateinit var mListFragment: TableOperationListFragment

    /**
     * Created on first use; its confirm callback starts the turn request in the view model.
     */
    private val mConfirmTurnPopUp: CommonChoosePopUp by lazy { CommonChoosePopUp(this) }
    private val mOpenTablePopup: OpenTablePopup by lazy { OpenTablePopup(this) }


    /**
     * Created only in initTab, which runs after the region tabs are first added.
     */
    private lateinit var mTabIndicator: CustomTabIndicator
    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        //隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The list fragment is added before the view model gets its data, so the fragment is
        // already attached when the data first arrives.
        initTableList()
        initTabData()
        mDatabind.includeBottom.btnCancel.setOnClickListener {
            // Cancel simply closes the screen without setting a result, with no transition
            // animation.
            overridePendingTransition(0, 0)
            finish()
        }

        mDatabind.includeBottom.btnConfirm.setOnClickListener {
            mViewModel.onConfirmClick()
        }

        mConfirmTurnPopUp.setListener(object : CommonChoosePopUp.CommonChooseListener {
            override fun onConfirmClick() {
                mViewModel.turnTable()
            }
        })
        // Only the head count is passed on; the member number, QR code and table number from the
        // popup are ignored here.
        mOpenTablePopup.setOpenTableClickListener(object : OpenTablePopup.OpenTableClickListener {
            override fun onTableOpenClick(
                humanCount: String,
                memberNum: String,
                qrCodeNo: String,
                tableNo: String,
            ) {
                mViewModel.onOpenPopClick(humanCount)
            }

        })
    }

    private fun initTabData() {
        // Missing extras fall back to no table data, the DEFAULT operation type and an empty cart
        // id.
        mViewModel.initData(
            intent.get(TABLE_DATA, null),
            intent.get(OPERATION_TYPE, TableOperationType.DEFAULT),
            intent.get(OUT_SHOP_CAR_ID, "")
        )
    }

    private fun initTableList() {
        mListFragment = TableOperationListFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.layoutFragment, mListFragment)
            commit()
        }
    }

    private fun initTab() {
        mTabIndicator = CustomTabIndicator()
        // Binds the indicator to the tab layout after its tabs exist, styling normal and selected
        // tabs alike at 16sp bold.
        mTabIndicator.bindTabLayout(mDatabind.tabRegion)
            .setHeight(CustomTabIndicator.MATCH)
            .setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_main_color_5)!!)
            .setNormalTextBold(true)
            .setNormalTextSize(16f)
            .setSelectTextBold(true)
            .setSelectTextSize(16f)
            .bind()
        // The listener is attached after the initial tab 0 selection, so that first selection does
        // not reach the view model or fragment through this callback.
        mDatabind.tabRegion.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the view model's tab index and the fragment's displayed region in step on
                // each user tab change.
                mViewModel.selectedtabIndex.value = mDatabind.tabRegion.selectedTabPosition
                mListFragment.updateTableIndex(mDatabind.tabRegion.selectedTabPosition)
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        //底部步骤文字
        mViewModel.operationStepText.observe(this) {
            // The step text is inserted into the template and its first occurrence is coloured.
            // For example, "2" in "Step 2 of 3" starts at index 5, so characters 5 to 6 use the
            // main colour.
            val text = getString(R.string.table_operation_step_tip_format).format(it)
            val startIndex = text.indexOf(it)
            val mSpannableString = SpannableString(text)
            mSpannableString.setSpan(
                ForegroundColorSpan(getColor(R.color.main_color)),
                startIndex,
                startIndex + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mDatabind.includeBottom.tvOperationText.text = mSpannableString
        }

        mViewModel.operationType.observe(this) {
            // Any other operation type, including DEFAULT, leaves the title empty.
            mDatabind.topBar.setTitle(
                when (it) {
                    TableOperationType.TURN -> getString(R.string.table_turn)
                    TableOperationType.MERGE -> getString(R.string.table_combine)
                    TableOperationType.UNION -> getString(R.string.table_union)
                    TableOperationType.TURN_DISH->getString(R.string.table_turn_dish)
                    else -> ""
                }
            )
        }
        mViewModel.stepFinished.observe(this) {
            // Confirm is enabled only when the list has at least two entries and both of the first
            // two steps are done. For example, [true, false] keeps it disabled.
            mDatabind.includeBottom.btnConfirm.isEnabled = it.size >= 2 && it[0] && it[1]
        }
        mViewModel.turnTableReturnId.observe(this) {
            if (it.isSuccess) {
                // A successful result is expected to carry the order id. The activity closes
                // first, then the order page opens with the table ready to order.
                finish()
                // A successful result is expected to carry the order id; this activity closes
                // itself before the order page opens with the table ready to order.
                FullOrderActivity.start(this, it.data!!, TableStateEvent.TABLE_TO_ORDER)
            } else {
                Tip.toast(it.errorMsg)
            }
        }
        mViewModel.mergeTableReturnId.observe(this) {
            if (it.isSuccess) {
                finish()
                // Merging ends the same way as turning: it opens the order page for the returned
                // id.
                FullOrderActivity.start(this, it.data!!, TableStateEvent.TABLE_TO_ORDER)
            } else {
                Tip.toast(it.errorMsg)
            }
        }
        mViewModel.unionTableReturn.observe(this) {
            if (it.isSuccess) {
                //正确返回即可
                overridePendingTransition(0, 0)
                // A union success carries no data; the caller only gets RESULT_OK.
                setResult(RESULT_OK)
                finish()
            } else {
                Tip.toast(it.errorMsg)
            }
        }
        mViewModel.unionSelectedPositions.observe(this) {
            // In union mode, two or more selected tables enable confirm. This observer and the
            // step observer both write the same button, so the latest emission decides its state.
            mDatabind.includeBottom.btnConfirm.isEnabled = it.size >= 2
        }
        mViewModel.emptyCanClick.observe(this) {
            //刷新当前tab的展示
            mViewModel.refreshCanClickTable(it)
        }
        mViewModel.confirmTurnDialogShow.observe(this) {
            if (it) {
                val tableList =
                    mViewModel.allData.value!!.regionList[mViewModel.tabIndex].tableList
                val tableIndex = mViewModel.stepClickPosition[1]
                val tableNo = tableList[tableIndex].tableNo
                mConfirmTurnPopUp.setTitle(
                    getString(R.string.table_confirm_turn_share_table_tip).format(tableNo),
                    tableNo
                )
                mConfirmTurnPopUp.showPopupWindow()
            }
        }
        mViewModel.showUnionOpenTableDialog.observe(this) {
            if (it) {
                // Sets the popup's table flag to true before showing it for the union open-table
                // step.
                mOpenTablePopup.setTable(true)
                mOpenTablePopup.showPopupWindow()
            }
        }
        mViewModel.turnDishReturnId.observe(this){
            // The caller receives the new shopping cart id only on success with non-empty data.
            // Otherwise the screen stays open.
            if(it!=null&&it.isSuccess&&!TextUtils.isEmpty(it.data)){
                val intent = Intent().apply {
                    putExtra("intent_shopping_car_id",it.data)
                }
                setResult(Activity.RESULT_OK,intent)
                overridePendingTransition(0, 0)
                finish()
            }
        }
        mViewModel.allData.observe(this) {
            // The tabLoaded flag makes the tabs build only once, so later data refreshes do not
            // add duplicate regions.
            if (it != null && !mViewModel.tabLoaded) {
                for (region in it.regionList) {
                    mDatabind.tabRegion.addTab(
                        mDatabind.tabRegion.newTab().setText(region.regionalName),
                        it.regionList.indexOf(region) == mViewModel.selectedtabIndex.value
                    )
                }
                // Tab 0 is then selected explicitly, regardless of the stored index.
                mDatabind.tabRegion.getTabAt(0)?.select()
                mViewModel.tabLoaded = true
                // The indicator and listener are set up only now, after the tabs exist.
                initTab()
            }

        }
    }

    override fun layoutId(): Int = R.layout.activity_table_operation
}
