/*
 * Upgrades the schema from version 3 to 4 by adding a nullable group_meal integer column to
 * dish_meal_set. Existing rows get NULL in the new column.
 */
package com.talvilia.cashpos.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 3 to version 4.
 */
class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `dish_meal_set` ADD COLUMN `group_meal` INTEGER DEFAULT NULL");
  }
}
