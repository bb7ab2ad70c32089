/*
 * Adds the MHT USB and network searcher classes to the shared SearcherManager.
 */
package com.talvilia.cashpos.printer.facade.mht

import com.talvilia.cashpos.printer.common.manager.seacher.SearcherManager
import com.talvilia.cashpos.printer.vendor.mht.manager.MhtNetSearcher
import com.talvilia.cashpos.printer.vendor.mht.manager.MhtUsbSearcher

object MhtSearcher{
    //映射关系注册
     fun register() {
        // Searchers are registered per interface, with no brand key, so the manager receives just
        // the two classes.
        SearcherManager.instance
            .registerUsbSearcher(MhtUsbSearcher::class.java)
            .registerNetSearcher(MhtNetSearcher::class.java)
    }
}
