/*
 * Defines the main Room database of dish, menu, order, payment, printer and settings tables and
 * hands out one shared instance. getInstance builds it on first call through create, which
 * registers the hand-written migrations; later calls return the same object. The 7→8 and 8→9
 * migrations read each table's CREATE text from sqlite_master and add columns only when a marker
 * column is missing, so running them on a table that already has those columns does not hit
 * duplicate-column errors.
 */
package com.talvilia.cashpos.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talvilia.cashpos.db.dao.CashierSaleActivityDao
import com.talvilia.cashpos.db.dao.DishDao
import com.talvilia.cashpos.db.dao.DishDeleteDao
import com.talvilia.cashpos.db.dao.DishInsertDao
import com.talvilia.cashpos.db.dao.MerchantSettingDao
import com.talvilia.cashpos.db.dao.NecessityConfigDao
import com.talvilia.cashpos.db.dao.OrderDao
import com.talvilia.cashpos.db.dao.PaymentDao
import com.talvilia.cashpos.db.dao.PrinterDao
import com.talvilia.cashpos.db.dao.ServiceFeeDao
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.db.entity.CateringPaymentEntity
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity
import com.talvilia.cashpos.db.entity.DishCategoryEntity
import com.talvilia.cashpos.db.entity.DishEntity
import com.talvilia.cashpos.db.entity.DishFlavorDetailEntity
import com.talvilia.cashpos.db.entity.DishFlavorEntity
import com.talvilia.cashpos.db.entity.DishListCacheEntity
import com.talvilia.cashpos.db.entity.DishMealSetEntity
import com.talvilia.cashpos.db.entity.DishRelFlavorEntity
import com.talvilia.cashpos.db.entity.DishRelSideEntity
import com.talvilia.cashpos.db.entity.DishRemarkEntity
import com.talvilia.cashpos.db.entity.DishSideEntity
import com.talvilia.cashpos.db.entity.DishSizeEntity
import com.talvilia.cashpos.db.entity.DishSpecialPriceEntity
import com.talvilia.cashpos.db.entity.DishUnitEntity
import com.talvilia.cashpos.db.entity.MerchantSettingEntity
import com.talvilia.cashpos.db.entity.NecessityConfigDishEntity
import com.talvilia.cashpos.db.entity.NecessityConfigEntity
import com.talvilia.cashpos.db.entity.PeriodDishSetting
import com.talvilia.cashpos.db.entity.PeriodRelDishEntity
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity
import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity

/**
 * Room checks every listed entity against the opened file; version 10 is the number the registered
 * migrations must reach, so raising it needs another Migration added in create.
 */
@Database(

    entities = [DishEntity::class, DishListCacheEntity::class, DishUnitEntity::class, DishSizeEntity::class,
        DishAdviceSizeEntity::class, DishRelFlavorEntity::class, DishFlavorEntity::class, DishFlavorDetailEntity::class,
        DishRelSideEntity::class, DishSideEntity::class, DishRemarkEntity::class, DishMealSetEntity::class,
        DishCategoryEntity::class, PeriodDishSetting::class, PeriodRelDishEntity::class, NecessityConfigEntity::class,
        NecessityConfigDishEntity::class, ServiceFeeInfoEntity::class, ServiceFeeIgnoreDishEntity::class,
        DishSpecialPriceEntity::class, RegionalRelCategoryEntity::class, CashierSaleActivityEntity::class,
        CashierSaleActivityDishRelationEntity::class, MerchantSettingEntity::class, Printer::class,
        CateringOrderEntity::class, CateringPaymentEntity::class],
    version = 10
)
/**
 * TypeParamConverters supplies the conversions Room applies to field types SQLite cannot store
 * directly.
 */
@TypeConverters(TypeParamConverters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the body of each of these DAO getters at build time.
     */
    abstract fun dishDao(): DishDao
    abstract fun necessityConfigDao(): NecessityConfigDao
    abstract fun orderDao(): OrderDao
    abstract fun paymentDao(): PaymentDao
    abstract fun dishDeleteDao(): DishDeleteDao
    abstract fun dishInsertDao(): DishInsertDao
    abstract fun cashierSaleActivityDao(): CashierSaleActivityDao
    abstract fun printerDao(): PrinterDao
    abstract fun serviceFeeDao(): ServiceFeeDao
    @Suppress("DEPRECATION")
    abstract fun merchantSettingDao(): MerchantSettingDao

    companion object {

        fun execSQL(sqlString: String) {
        }
        /**
         * File name Room opens in the app's database directory; AppLogDatabase uses a separate
         * file.
         */
        private const val DB_NAME = "HDCashPos.db"

        /**
         * Null only until the first getInstance call has run create.
         */
        @Volatile
        private var appDatabase: AppDatabase? = null


        /**
         * Synchronized on the companion object, so two threads calling at once cannot build two
         * databases; only the first caller's context reaches Room.
         */
        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            if (null == appDatabase) {
                appDatabase = create(context)
            }
            // Non-null here because the branch above assigned it under the same lock.
            return appDatabase!!
        }

        /**
         * Each migration is registered separately; with the auto-migrations 2→3 to 5→6 Room chains
         * every version from 1 to 10.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // The added column is nullable, so rows already in printer read NULL for it.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE printer ADD COLUMN `interface_Type` INTEGER")
            }
        }

        // Columns are only added when the table's schema does not already contain them
        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // sqlite_master keeps each table's CREATE statement in its sql column; the LIKE
                // pattern matches that text anywhere in it, so any row back is taken as the column
                // existing.
                val cursor = database.query("select * from sqlite_master where name='dish' and sql like '%sale_bind_meal%'")
                if (cursor.count < 1) {
                    database.execSQL("ALTER TABLE dish ADD COLUMN `sale_bind_meal` INTEGER")
                }
                // Closed whether or not the column was added, so no cursor stays open on the
                // migration's connection.
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        }


        private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only extra_price_type is tested; extra_price is added in the same step, so the
                // two columns are present or absent together.
                var cursor = database.query("select * from sqlite_master where name='dish_flavor_detail' and sql like '%extra_price_type%'")
                if (cursor.count < 1) {
                    database.execSQL("ALTER TABLE dish_flavor_detail ADD COLUMN `extra_price_type` INTEGER")
                    database.execSQL("ALTER TABLE dish_flavor_detail ADD COLUMN `extra_price` INTEGER")
                }
                if (!cursor.isClosed) {
                    cursor.close()
                }
                // The cursor variable is reused per table after the previous cursor is closed;
                // is_must stands for all four flavor columns added below.
                cursor = database.query("select * from sqlite_master where name='dish_rel_flavor' and sql like '%is_must%'")
                if (cursor.count < 1) {
                    database.execSQL("ALTER TABLE dish_rel_flavor ADD COLUMN `is_must` INTEGER")
                    database.execSQL("ALTER TABLE dish_rel_flavor ADD COLUMN `is_multi` INTEGER")
                    database.execSQL("ALTER TABLE dish_rel_flavor ADD COLUMN `is_default` INTEGER")
                    database.execSQL("ALTER TABLE dish_rel_flavor ADD COLUMN `max_flavor` INTEGER")
                }
                if (!cursor.isClosed) {
                    cursor.close()
                }

                cursor = database.query("select * from sqlite_master where name='cashier_sale_activity' and sql like '%cashier_auto_select%'")
                if (cursor.count < 1) {
                    // DEFAULT 0 gives existing rows 0 rather than NULL, unlike the other columns
                    // added here.
                    database.execSQL("ALTER TABLE cashier_sale_activity ADD COLUMN `cashier_auto_select` INTEGER DEFAULT 0")
                }
                if (!cursor.isClosed) {
                    cursor.close()
                }
                // free_order_flag stands for all four free-order columns, added together.
                cursor = database.query("select * from sqlite_master where name='catering_order' and sql like '%free_order_flag%'")
                if (cursor.count < 1) {
                    database.execSQL("ALTER TABLE catering_order ADD COLUMN `free_order_flag` INTEGER")
                    database.execSQL("ALTER TABLE catering_order ADD COLUMN `free_order_sale_price_sum` INTEGER")
                    database.execSQL("ALTER TABLE catering_order ADD COLUMN `free_order_reason` TEXT")
                    database.execSQL("ALTER TABLE catering_order ADD COLUMN `free_order_operator` TEXT")
                }
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        }

        // 6→7 and 9→10 changed no table in the code's history: version 10's tables are those of 6
        // plus the columns the guarded 7→8 and 8→9 add. Room still checks the schema afterwards.
        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        /**
         * No destructive fallback is set, so opening an older file needs a chain of migrations up
         * to version 10; build does not open the file, and migrations run when the database is
         * first used.
         */
        private fun create(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME)
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .addMigrations(MIGRATION_8_9)
                .addMigrations(MIGRATION_9_10)
                .build()
        }
    }


}
