/*
 * Declares an empty view model with no state or requests of its own.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.base.viewmodel.BaseViewModel

class ReportViewModel : BaseViewModel() {

}
