/*
 * Builds the status query for each supported command language and decodes the printer's reply into
 * a PrinterState. Only the first reply byte is read, and each language maps different bits to the
 * flags. ZPL replies are not decoded.
 */
package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.model.Instruction;
import com.prideza.sdk2.model.PrinterState;

public class StatusCommand extends Command {

    public Instruction instruction;

    public StatusCommand(Instruction instruction) {
        this.instruction = instruction;
    }

    @Override
    public byte[] getCommand() {
        byte[] cmd = null;
        // An instruction outside the four cases returns null. A null instruction throws
        // NullPointerException at the switch.
        switch (instruction) {
            case ESC:
                cmd = new byte[]{0x0D, 0x0A, 0x10, 0x04, 0x02, 0x0D, 0x0A};
                break;
            case TSC:
                cmd = new byte[]{0x0D, 0x0A, 0x1B, 0x21, 0x3F, 0x0D, 0x0A};
                break;
            case CPCL:
                cmd = new byte[]{0x0D, 0x0A, 0x1B, 0x68, 0x0D, 0x0A};
                break;
            case ZPL:
                cmd = "^XA~HS^XZ".getBytes();
                break;
        }
        return cmd;
    }

    /**
     * Returns null for a null or empty reply, and also for ZPL.
     */
    public static PrinterState parseStatus(byte[] status, Instruction instruction) {
        if (status == null || status.length < 1) {
            return null;
        }
        if (instruction == Instruction.TSC) {
            parseTscStatus(status);
        } else {
            parseEscStatus(status);
        }
        switch (instruction) {

            case ESC:
                return parseEscStatus(status);
            case TSC:
                return parseTscStatus(status);
            case CPCL:
                return parseCpclStatus(status);
            case ZPL:
                return parseZplStatus(status);
            default:
                return null;
        }
    }

    public static PrinterState parseTscStatus(byte[] status) {
        // Bit 6 is not mapped. For example, 0x05 sets open cover and out of paper, and 0x20 alone
        // means printing.
        byte s = status[0];

        PrinterState state = new PrinterState();

        // 将状态码保存
        state.setStatus(s);

        // 是否开盖
        state.setOpenCover((s & 0x01) == 0x01);

        // 是否卡纸
        state.setJampPaper((s & 0x02) == 0x02);

        // 是否缺纸
        state.setOutOfPaper((s & 0x04) == 0x04);

        // 是否缺碳带
        state.setNoCarbon((s & 0x08) == 0x08);

        // 是否暂停打印
        state.setPausePrint((s & 0x10) == 0x10);

        // 是否正在打印
        state.setPrinting((s & 0x20) == 0x20);

        // 是否有其他错误
        state.setOtherError((s & 0x80) == 0x80);

        return state;
    }

    public static PrinterState parseEscStatus(byte[] status) {
        // Only bits 2, 5 and 6 are read, so 0x24 gives open cover and out of paper.
        byte s = status[0];

        PrinterState state = new PrinterState();

        // 将状态码保存
        state.setStatus(s);

        // 是否开盖
        state.setOpenCover((s & 0x04) == 0x04);

        // 是否缺纸
        state.setOutOfPaper((s & 0x20) == 0x20);

        // 是否其他异常
        state.setOtherError((s & 0x40) == 0x40);

        return state;
    }

    public static PrinterState parseCpclStatus(byte[] status) {
        // Bits 0, 1 and 2 map to printing, out of paper and open cover, so 0x03 means out of paper
        // while printing.
        byte s = status[0];

        PrinterState state = new PrinterState();

        // 将状态码保存
        state.setStatus(s);

        // 是否开盖
        state.setOpenCover((s & 0x04) > 0);

        // 是否缺纸
        state.setOutOfPaper((s & 0x02) > 0);

        // 是否正在打印
        state.setPrinting((s & 0x01) > 0);

        return state;
    }

    public static PrinterState parseZplStatus(byte[] status) {
        // Always returns null, so a ZPL status is never decoded.
        return null;
    }
}
