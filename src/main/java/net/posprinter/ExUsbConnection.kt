/*
 * Sends raw bytes synchronously to a USB printer. It reads the base UsbConnection's private device
 * connection and output endpoint through reflection, then calls bulkTransfer on them directly.
 * sendSync returns -1 when either field is still null, and reflection errors propagate to the
 * caller.
 */
package net.posprinter

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import app.connection.UsbConnection
import timber.log.Timber

class ExUsbConnection : UsbConnection() {

    @Throws(Exception::class)
    fun sendSync(bytes: ByteArray, timeout: Int): Int {
        // The connection and output endpoint are private fields of the base class
        CLASS_USB_DEV_CONNECTION.getDeclaredField("mDeviceConnection").let {
            it.isAccessible = true
            (it.get(this) as UsbDeviceConnection?).let { connection ->
                if (connection == null) {
                    Timber.w("[sendSync] usbConnection is null")
                    return -1
                }

                CLASS_USB_DEV_CONNECTION.getDeclaredField("mOutEndPoint").let { kit ->
                    kit.isAccessible = true
                    (kit.get(this) as UsbEndpoint?).let { outputEndpoint ->
                        if (outputEndpoint == null) {
                            Timber.w("[sendSync] outputEndpoint is null")
                            return -1
                        }

                        // bulkTransfer blocks up to timeout milliseconds and returns the number of
                        // bytes sent, or a negative value on failure.
                        return connection
                            .bulkTransfer(outputEndpoint, bytes, bytes.size, timeout)
                    }
                }
            }
        }
    }

    companion object {
        private val CLASS_USB_DEV_CONNECTION = UsbConnection::class.java
    }
}
