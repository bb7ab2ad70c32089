package com.talvilia.fsanalyticssdk.core;

/** Start options of the analytics SDK. */
public class FSConfigOptions {
    /** Whether events are collected at all. */
    private boolean dataCollect = true;
    /** Whether device data (Android id) may be read. */
    private boolean dataCollectEnable = true;

    public boolean isDataCollect() {
        return dataCollect;
    }

    public FSConfigOptions setDataCollect(boolean dataCollect) {
        this.dataCollect = dataCollect;
        return this;
    }

    public boolean isDataCollectEnable() {
        return dataCollectEnable;
    }

    public FSConfigOptions setDataCollectEnable(boolean dataCollectEnable) {
        this.dataCollectEnable = dataCollectEnable;
        return this;
    }
}
