/*
 * Fills the printer registries by calling each brand's register objects: one function each for
 * searchers, connectors and outputs, plus a fourth that starts polling tasks. Connectors are keyed
 * by brand, interface and printer type, while outputs are keyed by brand, interface and paper
 * width. A brand left out of one function therefore lacks entries in that registry, even if the
 * other functions list it. None of these functions read PrinterCenter's own state; they are
 * extensions only so callers reach them through PrinterCenter.
 */
package com.talvilia.cashpos.printer.facade.ext

import com.talvilia.cashpos.printer.common.manager.polling.IPollingCallback
import com.talvilia.cashpos.printer.facade.PollingTaskManager
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.aibao.AibaoConnector
import com.talvilia.cashpos.printer.facade.aibao.AibaoOutput
import com.talvilia.cashpos.printer.facade.aibao.AibaoSearcher
import com.talvilia.cashpos.printer.facade.aojia.AoJiaConnector
import com.talvilia.cashpos.printer.facade.aojia.AoJiaOutput
import com.talvilia.cashpos.printer.facade.aojia.AoJiaSearcher
import com.talvilia.cashpos.printer.facade.builtin.BuiltInConnector
import com.talvilia.cashpos.printer.facade.builtin.BuiltInOutput
import com.talvilia.cashpos.printer.facade.builtin.BuiltInSearcher
import com.talvilia.cashpos.printer.facade.deli.DeliConnector
import com.talvilia.cashpos.printer.facade.deli.DeliOutput
import com.talvilia.cashpos.printer.facade.deli.DeliSearcher
import com.talvilia.cashpos.printer.facade.fukun.FuKunSearcher
import com.talvilia.cashpos.printer.facade.fukun.FukunConnector
import com.talvilia.cashpos.printer.facade.fukun.FukunOutput
import com.talvilia.cashpos.printer.facade.gb.GbConnector
import com.talvilia.cashpos.printer.facade.gb.GbOutput
import com.talvilia.cashpos.printer.facade.gb.GbSearcher
import com.talvilia.cashpos.printer.facade.hs.HsConnector
import com.talvilia.cashpos.printer.facade.hs.HsOutput
import com.talvilia.cashpos.printer.facade.hs.HsSearcher
import com.talvilia.cashpos.printer.facade.hy.HyConnector
import com.talvilia.cashpos.printer.facade.hy.HyOutput
import com.talvilia.cashpos.printer.facade.hy.HySearcher
import com.talvilia.cashpos.printer.facade.mht.MhtConnector
import com.talvilia.cashpos.printer.facade.mht.MhtOutput
import com.talvilia.cashpos.printer.facade.mht.MhtSearcher
import com.talvilia.cashpos.printer.facade.rd.RdConnector
import com.talvilia.cashpos.printer.facade.rd.RdOutput
import com.talvilia.cashpos.printer.facade.rd.RdSearcher
import com.talvilia.cashpos.printer.facade.sprt.SprtConnector
import com.talvilia.cashpos.printer.facade.sprt.SprtOutput
import com.talvilia.cashpos.printer.facade.sprt.SprtSearcher
import com.talvilia.cashpos.printer.facade.xby.XbyConnector
import com.talvilia.cashpos.printer.facade.xby.XbyOutput
import com.talvilia.cashpos.printer.facade.xby.XbySearcher
import com.talvilia.cashpos.printer.facade.xy.XyConnector
import com.talvilia.cashpos.printer.facade.xy.XyOutput
import com.talvilia.cashpos.printer.facade.xy.XySearcher
import com.talvilia.cashpos.printer.facade.zj.ZjConnector
import com.talvilia.cashpos.printer.facade.zj.ZjOutput
import com.talvilia.cashpos.printer.facade.zj.ZjSearcher
import com.talvilia.cashpos.printer.facade.zq.ZqConnector
import com.talvilia.cashpos.printer.facade.zq.ZqOutput
import com.talvilia.cashpos.printer.facade.zq.ZqSearcher
import com.talvilia.cashpos.printer.vendor.rd.task.PollingTaskRdImpl
import com.talvilia.cashpos.printer.vendor.sprt.manager.SprtNetPollingTask
import com.talvilia.cashpos.printer.vendor.xy.PollingTaskXyImpl
import com.ixdevo.fushi.device.DeviceUtils

/**
 * Fourteen brand searchers are registered unconditionally; only the built-in searcher depends on
 * the device.
 */
fun PrinterCenter.registerSearcher(){

    MhtSearcher.register()
    SprtSearcher.register()
    XySearcher.register()
    RdSearcher.register()
    GbSearcher.register()
    XbySearcher.register()
    ZjSearcher.register()
    HsSearcher.register()
    AibaoSearcher.register()
    AoJiaSearcher.register()
    HySearcher.register()
    ZqSearcher.register()
    FuKunSearcher.register()

    // The built-in searcher is gated on isSYDP1ProDevice, while the built-in connector and output
    // below use isP1ProDevice. A device passing the second check but not the first gets the
    // built-in connector and output but no built-in searcher.
    if (DeviceUtils.isSYDP1ProDevice()) {
        BuiltInSearcher.register()
    }
    DeliSearcher.register()
}
/**
 * 注册所有连接器Class
 */
fun PrinterCenter.registerConnector() {

    MhtConnector.register()
    SprtConnector.register()
    XyConnector.register()
    RdConnector.register()
    GbConnector.register()
    // The built-in connector is registered on any device passing isP1ProDevice. BuiltInConnector
    // then applies its own SYD check, so both checks must hold for the SYD connector class to be
    // used.
    if(DeviceUtils.isP1ProDevice()){
        BuiltInConnector.register()
    }
    XbyConnector.register()
    ZjConnector.register()
    HsConnector.register()
    AibaoConnector.register()
    AoJiaConnector.register()
    HyConnector.register()
    DeliConnector.register()
    ZqConnector.register()
    FukunConnector.register()
}
/***
 * 注册输出器Class
 */
fun PrinterCenter.registerOutputer() {
    MhtOutput.register()
    SprtOutput.register()
    XyOutput.register()
    RdOutput.register()
    GbOutput.register()
    // This uses the same isP1ProDevice gate as registerConnector, so the built-in output is
    // registered under the same condition as the built-in connector.
    if(DeviceUtils.isP1ProDevice()) {
        BuiltInOutput.register()
    }
    XbyOutput.register()
    ZjOutput.register()
    HsOutput.register()
    AibaoOutput.register()
    AoJiaOutput.register()
    HyOutput.register()
    DeliOutput.register()
    ZqOutput.register()
    FukunOutput.register()

}

/**
 * Unlike the three register functions, this one starts running work rather than filling a
 * registry. All three tasks report to the same callback, and each call builds new task objects, so
 * calling it twice hands PollingTaskManager a second set of instances.
 */
fun PrinterCenter.registerPollingTask(callback: IPollingCallback) {
    PollingTaskManager.startTask(SprtNetPollingTask(), callback)
    PollingTaskManager.startTask(PollingTaskXyImpl(), callback)
    PollingTaskManager.startTask(PollingTaskRdImpl(), callback)
}
