/*
 * Maps the integer status read from a printer to an OutputStatus. A transformer is chosen per
 * AibaoDevice from a map, and Default is used for unlisted devices. Codes that a transformer does
 * not recognise return the caller's default.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import com.talvilia.cashpos.printer.common.output.OutputStatus

sealed class AibaoStatusTransformer {

    abstract fun transform(status: Int, defVal: OutputStatus): OutputStatus

    companion object {

        private val map = mapOf(
            AibaoDevice.A_5890 to Aibao5890
        )

        fun transform(device: AibaoDevice, status: Int, defVal: OutputStatus): OutputStatus {
            // Only A_5890 has its own entry; every other device uses Default.
            return map[device]?.transform(status, defVal) ?: Default.transform(status, defVal)
        }
    }

    object Default : AibaoStatusTransformer() {

        override fun transform(status: Int, defVal: OutputStatus): OutputStatus {
            // 16: cover open, 32: paper empty
            return when(status) {
                16 -> OutputStatus.ERROR_COVER_OPEN
                32 -> OutputStatus.ERROR_PAPER_EMPTY
                else -> defVal
            }
        }

    }

    object Aibao5890 : AibaoStatusTransformer() {

        override fun transform(status: Int, defVal: OutputStatus): OutputStatus {
            return when(status) {
                // The 5890 reports both 16 and 32 as paper empty, so it never yields a cover-open
                // status.
                16,
                32 -> OutputStatus.ERROR_PAPER_EMPTY
                else -> defVal
            }
        }

    }

}
