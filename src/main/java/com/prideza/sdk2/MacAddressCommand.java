/*
 * Builds a fixed 15-byte frame that embeds a MAC address written as six dash-separated hex pairs,
 * parsed by NetworkUtils.parseMacAddress.
 */
package com.prideza.sdk2;

public class MacAddressCommand extends BaseCommand {
    public String macAddress;

    public MacAddressCommand(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public byte[] getCommand() {
        byte[] bs = new byte[6];
        // An unparseable address yields null instead of a frame, so callers must check the result
        // before sending.
        if (!NetworkUtils.parseMacAddress(macAddress, bs)) {
            return null;
        }
        byte[] commands = new byte[15];
        commands[0] = 0x42;
        commands[1] = 0x5B;
        // The MAC bytes fill offsets 2 to 7, between two fixed lead bytes and seven fixed trailing
        // bytes.
        System.arraycopy(bs, 0, commands, 2, 6);
        commands[8] = 0x5D;
        commands[9] = 0x45;
        commands[10] = 0x4A;
        commands[11] = 0x4B;
        commands[12] = 0x45;
        commands[13] = 0x30;
        commands[14] = 0x32;
        return commands;
    }
}
