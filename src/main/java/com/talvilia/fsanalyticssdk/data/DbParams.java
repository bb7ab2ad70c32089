package com.talvilia.fsanalyticssdk.data;

/** Names of the analytics store for one package. */
public class DbParams {
    public static final String DATABASE_NAME = "FSAnalytics.db";
    public static final String TABLE_EVENTS = "Event";

    private static DbParams instance;
    private final String packageName;

    private DbParams(String packageName) {
        this.packageName = packageName;
    }

    public static synchronized DbParams getInstance(String packageName) {
        if (instance == null) {
            instance = new DbParams(packageName);
        }
        return instance;
    }

    public String getPackageName() {
        return packageName;
    }
}
