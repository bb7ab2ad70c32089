/*
 * Returns the text SELFTEST followed by CR LF for the TSC language, and an empty array for every
 * other instruction.
 */
package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.model.Instruction;

public class SelfTestCommand extends Command {

    public Instruction instruction;

    public SelfTestCommand(Instruction instruction) {
        this.instruction = instruction;
    }

    @Override
    public byte[] getCommand() {
        byte[] cmd = new byte[0];

        if (instruction == Instruction.TSC) {
            cmd = "SELFTEST\r\n".getBytes();
        }

        return cmd;
    }
}
