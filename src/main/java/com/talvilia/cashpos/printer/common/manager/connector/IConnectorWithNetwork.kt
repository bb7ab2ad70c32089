/*
 * Network connectors extend IConnectorBase and connect by an IP string, reporting through
 * IConnectCallback.
 */
package com.talvilia.cashpos.printer.common.manager.connector

interface IConnectorWithNetwork : IConnectorBase {

    fun doConnect(ip: String,callback: IConnectCallback)

}
