/*
 * Turns each tag of a PrintBuilder into one TSC label command stream for a 40×30 label and writes
 * it to the RTPrinter held by the base class. For every tag, doPrint appends a header and page
 * setup. convertRowPositionArray then rebuilds the shared rowPositionArray with a y value per
 * wrapped line, and flatTags walks the same items in the same order to place each line at that y.
 * Text is drawn rotated 180° in a Chinese TSC font, with x derived from an estimated line width.
 * Printer status checks are passed straight to base-class helpers.
 */
package com.talvilia.cashpos.printer.vendor.rd.impl.output

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.vendor.rd.base.BaseRdPrinterOutput
import com.rt.printerlibrary.bean.LableSizeBean
import com.rt.printerlibrary.bean.Position
import com.rt.printerlibrary.cmd.Cmd
import com.rt.printerlibrary.cmd.TscFactory
import com.rt.printerlibrary.enumerate.PrintDirection
import com.rt.printerlibrary.enumerate.PrintRotation
import com.rt.printerlibrary.enumerate.TscFontTypeEnum
import com.rt.printerlibrary.factory.cmd.CmdFactory
import com.rt.printerlibrary.printer.RTPrinter
import com.rt.printerlibrary.setting.CommonSetting
import com.rt.printerlibrary.setting.TextSetting
import java.util.LinkedList
import kotlin.math.max

class RdLabelPrinterOutput : BaseRdPrinterOutput<RTPrinter<Any>?>() {

    /**
     * Line width in dots, used both as the alignment width and as the x origin; each line's x is
     * this value minus its alignment offset.
     */
    private val startOffset = 310
    /**
     * Length limit checked by isNeedFixedLine.
     */
    private val maxLimit = 12
    /**
     * y of the first row; later rows step down from it.
     */
    private val PAGE_HEIGHT = 240
    /**
     * Shared row positions: this initial list is cleared and rebuilt by convertRowPositionArray
     * for each label before flatTags reads it by index.
     */
    private val rowPositionArray: ArrayList<Int> =
        arrayListOf(240, 240 - 40, 240 - 80, 240 - 120, 240 - 160, 240 - 200)

    private fun printTag(cmd: Cmd, setting: TextSetting, text: String) {
        cmd.append(cmd.getTextCmd(setting, text))
    }


    /**
     * True only for rows 1, 2 or 3 whose content is longer than maxLimit; row 2 with 13 characters
     * gives true, while row 4 or null content gives false.
     */
    private fun isNeedFixedLine(row: Int, content: String?): Boolean {
        return (row == 1 || row == 3 || row == 2) && content != null && content.length > maxLimit
    }

    /**
     * 平铺列表
     */
    private fun flatTags(printItems: LinkedList<PrintItem>, cmd:Cmd) {
        // Counts printed lines across all items rather than items, so it follows the row order
        // that convertRowPositionArray built.
        var index = 0
        val listSize = printItems.size
        for (i in 0 until listSize) {
            val item = printItems[i]
            val content = item.text
            if (!TextUtils.isEmpty(content)) {
                val fontsize = item.fontSize
                for (s in StrUtil.getStrLinesArray(fontsize, content!!)) {
                    // convertRowPositionArray gives every wrapped line its own position.
                    if (index < rowPositionArray.size) {
                        cmd.append(cmd.lfcrCmd)
                        val setting = createTextSetting(item.fontSize, item.align)
                        val align = item.align ?: Align.left
                        // Example: "AB中" is 4 half-width units, 48 dots at 1×. Centred gives
                        // offset (310-48)/2=131, so x=179; right gives 262, so x=48; left keeps
                        // x=310.
                        val offsetX = calculateOffsetX(s,align,startOffset,setting.tscFontTypeEnum,setting.getxMultiplication())
                        val x = startOffset - offsetX
                        val y = rowPositionArray[index]
                        setting.setTxtPrintPosition(Position(x,y))
                        debugLog { ">>> $s >> 当前高度:${rowPositionArray[index]}  第${index}行" }
                        printTag(cmd,setting, s)
                        index++
                    }
                }
            }
        }
    }

    override fun doPrint(printBuilder: PrintBuilder) {
        if (printBuilder.printTagList.isNotEmpty()) {
            // Reverses the builder's own list in place, so labels go out last-first, and a second
            // call on the same builder flips the order back.
            printBuilder.printTagList.reverse()
            debugLog { "标签单个数:${printBuilder.printTagList.size}" }
            for (tag in printBuilder.printTagList) {
                debugLog {
                    "$" + lineStr + "打印开始" + lineStr
                }
                debugLog { "行数: ${tag.printItems.size}" }
                //创建打印设备指令集
                val cmdFactory: CmdFactory = TscFactory()
                val cmd: Cmd = cmdFactory.create()
                cmd.clear()

                cmd.append(cmd.headerCmd)
                //设置
                val commonSetting = CommonSetting()
                commonSetting.setLabelGap(3)
                commonSetting.setPrintDirection(PrintDirection.NORMAL)
                // 40×30 label with a gap of 3, in the library's size units.
                commonSetting.setLableSizeBean(LableSizeBean(40, 30))
                cmd.append(cmd.getCommonSettingCmd(commonSetting))


                // Must run before flatTags, because it rebuilds the y positions that flatTags
                // indexes into.
                convertRowPositionArray(tag.printItems)
                //标签完整数据集合
                val printItems: LinkedList<PrintItem> = tag.printItems
                flatTags(printItems,cmd)

                cmd.append(cmd.getPrintCopies(1))


                cmd.append(cmd.endCmd)

                // With no printer instance, writeMsg is skipped and the label is dropped without
                // an error.
                val printerInterface = printerInstance as RTPrinter<Any>?
                printerInterface?.writeMsg(cmd.appendCmds)

                debugLog {
                    "$" + lineStr + "打印结束" + lineStr
                }
            }
        } else LogUtils.e("打印标签列表为空")
    }

    /**
     * Large doubles both axes, middle doubles only the height, and anything else, including null,
     * stays 1×1. Centre maps to 1, right to 2, and any other or null alignment to 0.
     */
    private fun createTextSetting(fontSize: Fontsize?,align: Align?): TextSetting {
        val setting = TextSetting()
        setting.setTscFontTypeEnum(TscFontTypeEnum.Font_TSS24_BF2_For_Simple_Chinese)
        setting.setPrintRotation(PrintRotation.Rotate180)
        var xMultiplication = 1
        var yMultiplication = 1
        if (fontSize == Fontsize.large) {
            xMultiplication = 2
            yMultiplication = 2
        } else if (fontSize == Fontsize.middle) {
            xMultiplication = 1
            yMultiplication = 2
        }
        setting.setxMultiplication(xMultiplication)
        setting.setyMultiplication(yMultiplication)
        val alignment= when(align){
            Align.center-> 1
            Align.right-> 2
            else-> 0
        }
        setting.setAlign(alignment)
        return setting
    }

    /**
     * Ordinal 0 gets boundary arrays for keys 2, 3 and 4, each array holding one more entry than
     * its key; every other size has only key 2, spanning 0 to 500.
     */
    override fun createTableOffsetByFontSize(fontSize: Fontsize): HashMap<Int, Array<Int>> {
        return when (fontSize.ordinal) {
            0 -> hashMapOf(
                2 to arrayOf(0, 285, 384),
                3 to arrayOf(0, 187, 285, 384),
                4 to arrayOf(0, 170, 248, 320, 384)
            )
            else -> hashMapOf(
                2 to arrayOf(0, 500)
            )
        }
    }

    /**
     * Large always gives 4; other sizes give 6 when columnCount is 4 and 10 otherwise.
     */
    override fun getSubLength(fontSize: Fontsize, columnCount: Int): Int {
        return when (fontSize) {
            Fontsize.large -> 4
            else -> {
                when (columnCount) {
                    4 -> 6
                    else -> 10
                }
            }
        }
    }

    override fun getRealPrinter(): RTPrinter<Any>? {
        return printerInstance as RTPrinter<Any>?
    }

    override fun preCheckPrinterStatus(
        instance: RTPrinter<Any>?,
        onCheck: ICheckPrinterStatus
    ) {
        // Delegates unchanged to the base-class helper.
        preCheckPrinterStatusImpl(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(
        instance: RTPrinter<Any>?,
        onCheck: ICheckPrinterStatus
    ) {
        // Delegates unchanged to the base-class helper.
        afterCheckPrinterStatusImpl(instance, onCheck)
    }


    /**
     * 计算指定排列方式的x轴偏移量
     */
    private fun calculateOffsetX(
        str: String,
        align: Align,
        widthInLine:Int,
        font:TscFontTypeEnum,
        fontMulX:Int
    ):Int{
        // Line width is half-width units × max(1, fontMulX) × 12 dots, so a multiplier of 0 or
        // less counts as 1. Text wider than 310 dots yields a negative offset, which pushes x past
        // startOffset.
        val fontWidth = charWidthByFont(font)
        val charSize = characterSize(str)
        val maxValue = max(1, fontMulX)
        val offset = when (align) {
            Align.center -> (widthInLine - charSize * maxValue * fontWidth) / 2
            Align.right -> widthInLine - charSize * maxValue * fontWidth
            else -> 0
        }
        return offset
    }

    private fun charWidthByFont(fnt: TscFontTypeEnum): Int {
        return when (fnt) {
            // Every font maps to 12 dots per half-width unit.
            TscFontTypeEnum.Font_TSS24_BF2_For_Simple_Chinese -> 12
            else -> 12
        }
    }

    /**
     * 计算字符串的打印宽度(半角字符数)
     */
    private fun characterSize(str: String): Int {
        var valueLength = 0
        /* 码位大于0x100的字符长度为2,否则为1 */
        for (c in str) {
            // Only characters above U+0100 count as two, so Latin text counts 1 per character and
            // Chinese text 2.
            valueLength += if (c > '\u0100') {
                2
            } else {
                1
            }
        }
        return valueLength
    }

    /**
     * Starts at 240 for the first line. After each wrapped line it subtracts a gap chosen by that
     * line: 50 for large or middle, 48 for a small line right after one of those, 32 for the very
     * first small line, and 35 otherwise. Example: small, large, small gives 240, 208, 158, 110;
     * flatTags uses the first three, and the last entry lies one step past the final line.
     */
    private fun convertRowPositionArray(printItems: LinkedList<PrintItem>) {
        rowPositionArray.clear()
        var currentPosition = PAGE_HEIGHT
        var index = 1
        var prevIsLarge = false
        rowPositionArray.add(currentPosition)
        for (item in printItems) {
            val curFontSize = item.fontSize
            // One row per line that flatTags prints, so a wrapped item takes as many rows as it
            // has lines, and an empty item none.
            repeat(StrUtil.getStrLinesArray(curFontSize, item.text ?: "").size) {
                val offset = if(curFontSize == Fontsize.large || curFontSize == Fontsize.middle){
                    prevIsLarge = true
                    50
                }else if(prevIsLarge){
                    prevIsLarge = false
                    48
                }else {
                    if (index==1) 32 else 35 //第一行
                }
                index++
                currentPosition -= offset

                rowPositionArray.add(currentPosition)
            }
        }
    }

    /**
     * Returns a fixed run of dashes.
     */
    override fun generateLineStr(): String {
        return "-----------------------------"
    }

}
