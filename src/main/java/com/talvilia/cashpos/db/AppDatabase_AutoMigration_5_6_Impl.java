/*
 * Upgrades the schema from version 5 to 6 by adding four nullable integer stock and sell-out count
 * columns to dish_size. Each column gets its own ALTER TABLE statement, because SQLite adds only
 * one column per statement.
 */
package com.talvilia.cashpos.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 5 to version 6.
 */
class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // Existing rows read NULL in each new column until a value is written.
    database.execSQL("ALTER TABLE `dish_size` ADD COLUMN `total_sellout_per_day_count` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `dish_size` ADD COLUMN `stock_type` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `dish_size` ADD COLUMN `total_sellout_count` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `dish_size` ADD COLUMN `sellOut_per_day_count` INTEGER DEFAULT NULL");
  }
}
