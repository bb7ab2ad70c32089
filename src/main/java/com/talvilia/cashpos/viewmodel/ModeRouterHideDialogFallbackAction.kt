/*
 * Dismisses the loading dialog the same way as the regular hide action.
 */
package com.talvilia.cashpos.viewmodel

//IN_FUNC_CALL
internal fun LoginViewModel.modeRouterHideDialogFallbackAction() {
    loadingChange.dismissDialog.postValue(false)
}
