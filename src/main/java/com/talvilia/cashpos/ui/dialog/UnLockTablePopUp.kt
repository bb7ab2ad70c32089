/*
 * Shows a centred popup that asks for the operator's password before unlocking the table
 * identified by shopCarId. Confirm runs one coroutine with two requests in order: isOperator with
 * the MD5 of the entered password, then unlockTable with the table id. The second runs only if the
 * first returns code 0. A successful unlock notifies unlockListener, posts a TABLE_UNLOCK event
 * with the table id to globalEventViewModel and dismisses the popup. Every exit path hides the
 * host activity's loading indicator.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.app.ext.dismissLoadingExt
import com.talvilia.cashpos.app.ext.showLoadingExt
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.databinding.PopupUnlockTableBinding
import com.talvilia.cashpos.repository.Repository
import com.tencent.tpns.baseapi.base.util.Md5
import com.ixdevo.fushi.ext.util.getPhoneEncryption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import razerdp.basepopup.BasePopupWindow

class UnLockTablePopUp : BasePopupWindow {
    private lateinit var mBinding: PopupUnlockTableBinding

    internal var unlockListener: UnlockListener? = null

    /**
     * Table id sent as "shopCarId". While it is empty, Confirm does nothing.
     */
    var shopCarId: String = ""

    constructor(context: Context, shopCarId: String = "") : super(context) {
        this.shopCarId = shopCarId
        setContentView(R.layout.popup_unlock_table)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        setPopupGravity(Gravity.CENTER)
        setKeyboardAdaptive(true)
        setOverlayMask(true)
        mBinding = PopupUnlockTableBinding.bind(contentView)

        // Shows the logged-in user's phone number after passing it through getPhoneEncryption.
        mBinding.tvPhone.text = Repository.getInstance().loginInfo.phone.getPhoneEncryption()
        mBinding.btnConfirm.setOnClickListener {
            doUnlocking(tableId = shopCarId)
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns silently, with no toast, when the table id or the typed password is empty.
     */
    private fun doUnlocking(tableId: String) {
        if (tableId.isEmpty()) {
            return
        }
        val password = mBinding.etPassword.text.toString()
        if (password.isEmpty()) {
            return
        }
        // The loading indicator goes up before the coroutine starts, so each branch below must
        // call innerLoadingControl(false).
        innerLoadingControl(true)

        // Runs on Main so toasts, the listener and dismiss stay on the UI thread. Only the
        // verification request moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            val verifyIdentity = runCatching {
                withContext(Dispatchers.IO) {
                    // The password is sent as its MD5 digest under the key "password".
                    RequestBodyBuilder().put("password", Md5.md5(password)).build().run { apiService.isOperator(this) }
                }
            }
            // Handles a thrown exception, not a rejected password: it toasts the exception message
            // and the success branch is skipped.
            verifyIdentity.onFailure {
                Tip.toast(content = "${it.message}")
                it.printStackTrace()
                innerLoadingControl(false)
            }
            if (verifyIdentity.isSuccess) {
                val rsp = verifyIdentity.getOrThrow()
                // A nonzero code means verification was refused. The server's msg is toasted and
                // the unlock request is never sent.
                if (rsp.code != 0) {
                    Tip.toast(content = "${rsp.msg}")
                    innerLoadingControl(false)
                    return@launch
                }
                val unlockResult = runCatching { unLockTable(tableId) }
                unlockResult.onFailure {
                    Tip.toast(content = "${it.message}")
                    it.printStackTrace()
                    innerLoadingControl(false)
                }
                if (unlockResult.isSuccess) {
                    val unlockRsp = unlockResult.getOrThrow()
                    // Only an isSucces response fires the listener, posts the event and dismisses.
                    // Any other response just hides the loading indicator, without a toast.
                    if (unlockRsp.isSucces()) {
                        Tip.toast(content = "桌台已解锁")
                        unlockListener?.onUnlockSuccess()

                        globalEventViewModel.sendTableStateEvent(TableStateEvent(tableState = TableStateEvent.TABLE_UNLOCK, shopCarId = tableId))

                        this@UnLockTablePopUp.dismiss()
                    }
                    innerLoadingControl(false)
                }
            }
        }
    }

    /**
     * Acts only when the popup's context is an AppCompatActivity. With any other context, no
     * loading indicator is shown or hidden.
     */
    private fun innerLoadingControl(isShow: Boolean) {
        var activity = this@UnLockTablePopUp.context
        if (activity is AppCompatActivity) {
            if (isShow) {
                activity.showLoadingExt()
            }
            else activity.dismissLoadingExt()
        }
    }

    /**
     * Posts a body holding only "shopCarId".
     */
    private suspend fun unLockTable(tableId: String): LeposBaseRsp<Any> {
        val body: RequestBody = RequestBodyBuilder()
            .put("shopCarId", tableId)
            .build()
        return apiService.unlockTable(body)
    }
    interface UnlockListener{
        fun onUnlockSuccess()
    }
    fun setUnLockListener(listener: UnlockListener) {
        unlockListener = listener
    }

    /**
     * Clears the password field on every show, so the previous entry does not carry over.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        mBinding.etPassword.setText("")
    }
}
