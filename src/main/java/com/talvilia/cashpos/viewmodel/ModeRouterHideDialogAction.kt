/*
 * Asks loadingChange on the login view model to dismiss the loading dialog.
 */
package com.talvilia.cashpos.viewmodel

//IN_FUNC_CALL
internal fun LoginViewModel.modeRouterHideDialogAction() {
    loadingChange.dismissDialog.postValue(false)
}
