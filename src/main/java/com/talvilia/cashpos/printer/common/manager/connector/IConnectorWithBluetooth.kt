/*
 * Marker interface for Bluetooth connectors; it declares no members and extends nothing.
 */
package com.talvilia.cashpos.printer.common.manager.connector

interface IConnectorWithBluetooth
