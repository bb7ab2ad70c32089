/*
 * Network searchers report asynchronously through onResult, optionally launching in a caller-given
 * coroutine scope; the reported list may be null.
 */
package com.talvilia.cashpos.printer.common.manager.seacher

import com.talvilia.cashpos.db.entity.Printer
import kotlinx.coroutines.CoroutineScope

interface ISearcherWithNetwork : ISearcherBase {

    fun onSearch(launchScope: CoroutineScope? = null,onResult: (List<Printer>?) -> Unit)

}
