/*
 * Opens a separate single-table Room database for error logs, created lazily on first getInstance
 * and then shared.
 */
package com.talvilia.cashpos.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talvilia.cashpos.db.dao.ErrorLogDao
import com.talvilia.cashpos.db.entity.ErrorLogEntity

/**
 * No migrations are registered, so any change to ErrorLogEntity needs a version bump with a
 * matching migration, or Room refuses the existing file.
 */
@Database(entities = [ErrorLogEntity::class], version = 1, exportSchema = false)
abstract class AppLogDatabase : RoomDatabase() {
    abstract fun errorLogDao(): ErrorLogDao

    companion object {
        private const val DB_NAME = "HDCashPosLog.db"

        @Volatile
        private var appDatabase: AppLogDatabase? = null

        /**
         * Locks the companion object so concurrent first calls still build only one instance.
         */
        @Synchronized
        fun getInstance(context: Context): AppLogDatabase {
            if (null == appDatabase) {
                appDatabase = create(context)
            }
            return appDatabase!!
        }


        private fun create(context: Context): AppLogDatabase {
            return Room.databaseBuilder(context, AppLogDatabase::class.java, DB_NAME)
                .build()
        }
    }


}
