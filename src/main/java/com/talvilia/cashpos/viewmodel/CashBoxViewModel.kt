/*
 * Declares an empty view model that adds nothing beyond BaseViewModel.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.base.viewmodel.BaseViewModel

class CashBoxViewModel : BaseViewModel()
