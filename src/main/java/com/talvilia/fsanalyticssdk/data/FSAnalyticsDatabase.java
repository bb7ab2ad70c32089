/*
 * Builds one Room database file for Event rows on first request, using double-checked locking, and
 * hands out its EventDao.
 */
package com.talvilia.fsanalyticssdk.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Event.class}, version = 1, exportSchema = false)
public abstract class FSAnalyticsDatabase extends RoomDatabase {

    private static final String DB_NAME = "FSAnalytics.db";
    // Written only under the class lock. The outer null check skips locking once the instance is
    // set.
    private static FSAnalyticsDatabase INSTANCE;

    public static FSAnalyticsDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (FSAnalyticsDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used, so a passed-in Activity is not retained by
                    // the database.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), FSAnalyticsDatabase.class, DB_NAME).build();
                }
            }
        }

        return INSTANCE;
    }

    public abstract EventDao eventDao();
}
