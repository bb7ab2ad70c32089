/*
 * Upgrades the schema from version 4 to 5 by creating the regional_rel_category table, with id as
 * its primary key. IF NOT EXISTS lets the step succeed when the table is already present.
 */
package com.talvilia.cashpos.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 4 to version 5.
 */
class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `regional_rel_category` (`id` INTEGER, `shop_id` INTEGER, `regional_id` INTEGER, `unable_sale_category_id` INTEGER, PRIMARY KEY(`id`))");
  }
}
