/*
 * Identifies a stored file by memory device, name and type. toString joins them as device, colon,
 * name, dot, type. If the device renders "R" and the type "GRF", name "LOGO" gives "R:LOGO.GRF".
 */
package com.prideza.sdk2.command.zpl;

public class ZFile {
    private MemoryDevice memoryDevice;
    private String name;
    private ZFileType type;

    public ZFile(MemoryDevice memoryDevice, String name, ZFileType type) {
        this.memoryDevice = memoryDevice;
        this.name = name;
        this.type = type;
    }

    public MemoryDevice getMemoryDevice() {
        return memoryDevice;
    }

    public String getName() {
        return name;
    }

    public ZFileType getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // memoryDevice and type are dereferenced here, so both must be non-null; a null name is
        // appended as the text "null".
        builder.append(memoryDevice.toString())
                .append(":").append(this.name).append(".").append(this.type.toString());
        return builder.toString();
    }
}
