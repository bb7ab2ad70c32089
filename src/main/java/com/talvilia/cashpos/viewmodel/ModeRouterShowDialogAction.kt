/*
 * Asks loadingChange on the login view model to show the loading dialog.
 */
package com.talvilia.cashpos.viewmodel

//IN_FUNC_CALL
internal fun LoginViewModel.modeRouterShowDialogAction() {
    loadingChange.showDialog.postValue("")
}
