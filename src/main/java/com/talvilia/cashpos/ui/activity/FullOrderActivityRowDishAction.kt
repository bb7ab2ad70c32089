/*
 * Adds a question to the given text and shows a confirm dialog. The dialog's confirm handler flips
 * the dish's served state.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.widget.dialog.BaseDialog

class FullOrderActivityRowDishAction(
        private val contentBuilder: StringBuilder,
        private val rowFlag: Boolean,
        private val activity: FullOrderActivity
) : () -> Unit {

    override fun invoke() {
        // Appends to the caller's builder, so calling this again with the same builder adds the
        // question a second time.
        contentBuilder
                .append(if (rowFlag) "是否取消上菜状态" else "是否已上菜？")

        BaseDialog.Builder(activity)
                .content(contentBuilder.toString())
                .cancelText("取消")
                .confirmText("确定")
                .onActionListener(
                        FullOrderActivityRowDishListener(activity, rowFlag)
                )
                .build()
                .show()
    }

}
