/*
 * Returns the fixed byte sequence for the chosen command language, TSC or ESC, and an empty array
 * for any other instruction, including null.
 */
package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.model.Instruction;

public class ModeCommand extends Command {

    public final Instruction instruction;
    public static final byte[] escCommand = new byte[]{0x1D, 0x49, 0x43};

    public static final byte[] tscCommand = ("\r\n~!T\r\n").getBytes();

    public ModeCommand(Instruction instruction) {
        this.instruction = instruction;
    }

    @Override
    public byte[] getCommand() {
        if (instruction == Instruction.TSC) {
            // Callers receive the shared static array itself, so they must not modify it.
            return tscCommand;
        } else if (instruction == Instruction.ESC) {
            return escCommand;
        }
        return new byte[0];
    }
}
