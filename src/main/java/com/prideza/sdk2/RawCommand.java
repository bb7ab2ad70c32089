/*
 * Wraps caller-supplied bytes as a Command, returning the same array from getCommand along with
 * the given response timeout and read-until-timeout flag.
 */
package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

/**
 *  封装的原始字节数据，适用于自定义指令
 */

public class RawCommand extends Command {
    public byte[] data;

    public RawCommand(byte[] command, int responseTimeout, boolean readUntilTimout) {
        data = command;
        setResponseTimeout(responseTimeout);
        setReadUntilTimeout(readUntilTimout);
    }

    @Override
    public byte[] getCommand() {
        return data;
    }
}
