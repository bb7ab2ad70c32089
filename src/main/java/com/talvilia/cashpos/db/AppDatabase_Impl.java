/*
 * Supplies Room with the concrete database for a 27-table schema at version 10. createOpenHelper
 * hands the configured SQLite helper factory a RoomOpenHelper delegate that creates, drops and
 * checks those tables; the file is opened only when a connection is first requested. On open, the
 * delegate stores the connection and starts the invalidation tracker, which must list the same 27
 * tables. Each DAO getter builds its implementation once around this instance.
 * getRequiredTypeConverters and getAutoMigrations tell Room what those DAOs and the 2-to-6 upgrade
 * steps need, and clearAllTables empties all tables in one transaction, then checkpoints and
 * vacuums the file.
 */
package com.talvilia.cashpos.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.talvilia.cashpos.db.dao.CashierSaleActivityDao;
import com.talvilia.cashpos.db.dao.CashierSaleActivityDao_Impl;
import com.talvilia.cashpos.db.dao.DishDao;
import com.talvilia.cashpos.db.dao.DishDao_Impl;
import com.talvilia.cashpos.db.dao.DishDeleteDao;
import com.talvilia.cashpos.db.dao.DishDeleteDao_Impl;
import com.talvilia.cashpos.db.dao.DishInsertDao;
import com.talvilia.cashpos.db.dao.DishInsertDao_Impl;
import com.talvilia.cashpos.db.dao.MerchantSettingDao;
import com.talvilia.cashpos.db.dao.MerchantSettingDao_Impl;
import com.talvilia.cashpos.db.dao.NecessityConfigDao;
import com.talvilia.cashpos.db.dao.NecessityConfigDao_Impl;
import com.talvilia.cashpos.db.dao.OrderDao;
import com.talvilia.cashpos.db.dao.OrderDao_Impl;
import com.talvilia.cashpos.db.dao.PaymentDao;
import com.talvilia.cashpos.db.dao.PaymentDao_Impl;
import com.talvilia.cashpos.db.dao.PrinterDao;
import com.talvilia.cashpos.db.dao.PrinterDao_Impl;
import com.talvilia.cashpos.db.dao.ServiceFeeDao;
import com.talvilia.cashpos.db.dao.ServiceFeeDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO implementation below is constructed with this instance, so all of them share its open
 * helper, its transactions and its invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the getter's unlocked first read see a fully built DAO that another thread
  // published. The field stays null until its getter is first called and is then written once
  // under the instance lock. The nine DAO fields below follow the same rule.
  private volatile DishDao _dishDao;

  private volatile NecessityConfigDao _necessityConfigDao;

  private volatile OrderDao _orderDao;

  private volatile PaymentDao _paymentDao;

  private volatile DishDeleteDao _dishDeleteDao;

  private volatile DishInsertDao _dishInsertDao;

  private volatile CashierSaleActivityDao _cashierSaleActivityDao;

  private volatile PrinterDao _printerDao;

  private volatile ServiceFeeDao _serviceFeeDao;

  private volatile MerchantSettingDao _merchantSettingDao;

  // Builds the helper only. Creating, upgrading or opening the file happens later, when the helper
  // is first asked for a readable or writable database, and each of those steps calls back into
  // the delegate defined here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version that the helper compares with the version stored in the file: a
    // fresh file goes to createAllTables, and a lower stored version goes to the migration path.
    // The same hash string is passed below as both the identity hash and the legacy hash, so the
    // open-time check accepts only that one value from room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs for a new file, before onCreate, and again right after dropAllTables when a
      // destructive fallback rebuilds the schema. IF NOT EXISTS keeps a rerun from failing on a
      // table that already exists, but it also leaves that table's existing shape untouched. Each
      // statement must agree with the TableInfo built for the same table in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // No column here says NOT NULL, so even id may be written as null. Because id is the lone
        // INTEGER primary key, it acts as SQLite's rowid alias, and a null id on insert is
        // replaced by a new row number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `service_fee_config` (`id` INTEGER, `shop_id` INTEGER, `open_status` INTEGER, `name` TEXT, `type` INTEGER, `service_fee_per_table` INTEGER, `service_fee_rate` INTEGER, `valid_type` INTEGER, `valid_start_time` TEXT, `valid_end_time` TEXT, `available_week_list` TEXT, `open_time_conf` TEXT, PRIMARY KEY(`id`))");
        // Unlike service_fee_config, every column here is NOT NULL, id included, so an insert must
        // carry all eleven values. dish_id, rule_id and size_id are TEXT in this table, while
        // columns with the same names are INTEGER in tables such as necessity_config_dish.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cashier_sale_activity_dish_relation` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `discount` INTEGER NOT NULL, `discount_type` INTEGER NOT NULL, `dish_id` TEXT NOT NULL, `rule_id` TEXT NOT NULL, `shop_id` INTEGER NOT NULL, `size_id` TEXT NOT NULL, `update_time` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only sort is NOT NULL among the six columns. Validation expects exactly that, so
        // changing the NOT NULL rule here without changing the matching TableInfo fails the check
        // that runs after migrations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_unit` (`id` INTEGER, `shop_id` INTEGER, `unit_name` TEXT, `sort` INTEGER NOT NULL, `preset` INTEGER, `weigh_dish_flag` INTEGER, PRIMARY KEY(`id`))");
        // As in dish_unit, sort is the only NOT NULL column. recommend_flag and must_choose_flag
        // are nullable INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_category` (`id` INTEGER, `shop_id` INTEGER, `category_name` TEXT, `preset` INTEGER, `sort` INTEGER NOT NULL, `recommend_flag` INTEGER, `must_choose_flag` INTEGER, PRIMARY KEY(`id`))");
        // Of these 44 columns, only screen_image may be null. The rest, including the TEXT columns
        // create_time, merchant_id and update_time, are NOT NULL, so every row needs every switch
        // and fee value present. Names such as check_pay_sucess_push must stay spelled exactly as
        // they are, because the validation map is keyed on them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catering_merchant_setting` (`id` INTEGER NOT NULL, `auto_clean_table_switch` INTEGER NOT NULL, `catering_order_voice_switch` INTEGER NOT NULL, `catering_type` INTEGER NOT NULL, `check_business_report` INTEGER NOT NULL, `check_customer_pay` INTEGER NOT NULL, `check_eat_in` INTEGER NOT NULL, `check_eat_pack` INTEGER NOT NULL, `check_mix_model` INTEGER NOT NULL, `check_pay_sucess_push` INTEGER NOT NULL, `check_pos_switch` INTEGER NOT NULL, `check_scan_switch` INTEGER NOT NULL, `check_self_take` INTEGER NOT NULL, `check_self_waimai` INTEGER NOT NULL, `check_service_fee` INTEGER NOT NULL, `check_shift_push` INTEGER NOT NULL, `check_system_push` INTEGER NOT NULL, `check_tea_fee` INTEGER NOT NULL, `check_voice_push` INTEGER NOT NULL, `clock_table_switch` INTEGER NOT NULL, `collective_catering_switch` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `drop_zero_type` INTEGER NOT NULL, `input_table_no_switch` INTEGER NOT NULL, `merchant_id` TEXT NOT NULL, `notice_paycode_voice_switch` INTEGER NOT NULL, `package_batch_fee` INTEGER NOT NULL, `package_fee` INTEGER NOT NULL, `package_fee_switch` INTEGER NOT NULL, `print_switch` INTEGER NOT NULL, `reception_pay_voice_switch` INTEGER NOT NULL, `scan_pay_voice_switch` INTEGER NOT NULL, `screen_image` TEXT, `service_fee` INTEGER NOT NULL, `service_fee_type` INTEGER NOT NULL, `shop_collective_catering_switch` INTEGER NOT NULL, `shop_id` INTEGER NOT NULL, `shop_local_data_switch` INTEGER NOT NULL, `take_flow_no_begin` INTEGER NOT NULL, `take_flow_no_end` INTEGER NOT NULL, `takeout_order_voice_switch` INTEGER NOT NULL, `tea_fee` INTEGER NOT NULL, `update_time` TEXT NOT NULL, `waimai_order_voice_switch` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_flavor` (`id` INTEGER, `shop_id` INTEGER, `flavor_name` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike most dish tables, dish_special_price makes shop_id NOT NULL. price, buy_limit and
        // the time columns stay nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_special_price` (`id` INTEGER, `shop_id` INTEGER NOT NULL, `valid_start_time` TEXT, `valid_end_time` TEXT, `use_time` TEXT, `dish_id` INTEGER, `size_id` INTEGER, `price` INTEGER, `buy_limit` INTEGER, `over_use_flag` INTEGER, `status` INTEGER, `use_scene` TEXT, PRIMARY KEY(`id`))");
        // The relation rows carry dish_id, flavor_id and flavor_detail_id with no foreign keys.
        // Deleting a dish therefore leaves its rows here unless something else removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_rel_flavor` (`id` INTEGER, `shop_id` INTEGER, `dish_id` INTEGER, `flavor_id` INTEGER, `flavor_detail_id` INTEGER, `is_must` INTEGER, `is_multi` INTEGER, `is_default` INTEGER, `max_flavor` INTEGER, PRIMARY KEY(`id`))");
        // All 28 columns are nullable. The start and end times are TEXT, and each time window has
        // its own INTEGER switch column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `period_dish_setting` (`id` INTEGER, `shop_id` INTEGER, `period_name` TEXT, `valid_start_time` TEXT, `valid_end_time` TEXT, `invalid_start_time` TEXT, `invalid_end_time` TEXT, `invalid_time_switch` INTEGER, `valid_week_time` TEXT, `valid_day_time_switch` INTEGER, `valid_breakfast_start_time` TEXT, `valid_breakfast_end_time` TEXT, `valid_breakfast_time_switch` INTEGER, `valid_lunch_start_time` TEXT, `valid_lunch_end_time` TEXT, `valid_lunch_time_switch` INTEGER, `valid_dinner_start_time` TEXT, `valid_dinner_end_time` TEXT, `valid_dinner_time_switch` INTEGER, `valid_midnight_start_time` TEXT, `valid_midnight_end_time` TEXT, `valid_midnight_time_switch` INTEGER, `unavailable_time_json` TEXT, `available_time_json` TEXT, `valid_tea_time_switch` INTEGER, `valid_tea_start_time` TEXT, `valid_tea_end_time` TEXT, `on_sale` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_remark` (`id` INTEGER, `shop_id` INTEGER NOT NULL, `remark_type` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
        // dish_size keeps the mixed-case name sellOut_per_day_count next to
        // total_sellout_per_day_count. SQLite ignores case in column names, but the validation map
        // compares names as exact Java strings, so both places need the same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_size` (`id` INTEGER, `shop_id` INTEGER, `dish_id` INTEGER, `parent_size_name` TEXT, `size_name` TEXT, `price` INTEGER, `main_flag` INTEGER, `dish_size_type` INTEGER, `vip_price` INTEGER, `box_setting_flag` INTEGER, `box_id` INTEGER, `box_count` INTEGER, `size_advice_id` INTEGER, `sell_out_flag` INTEGER, `sell_out_count` INTEGER, `total_sellout_per_day_count` INTEGER, `stock_type` INTEGER, `total_sellout_count` INTEGER, `sellOut_per_day_count` INTEGER, PRIMARY KEY(`id`))");
        // Here price is INTEGER NOT NULL, whereas dish_size.price may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_size_advice` (`id` INTEGER, `shop_id` INTEGER, `size_name` TEXT, `size_item_name` TEXT, `price` INTEGER NOT NULL, `dish_size_type` INTEGER, `preset` INTEGER, PRIMARY KEY(`id`))");
        // service_fee_id points at service_fee_config by value only. With no foreign key, the
        // database does not check that the referenced fee row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `service_fee_ignore_dish` (`id` INTEGER, `shop_id` INTEGER, `dish_id` INTEGER, `size_id` INTEGER, `service_fee_id` INTEGER, PRIMARY KEY(`id`))");
        // Names such as min_mun are kept as spelled, and the dish_list_cache validation block
        // repeats them exactly. Eight of the 31 columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_list_cache` (`id` INTEGER, `shop_id` INTEGER, `sort` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT, `category_preset` INTEGER NOT NULL, `dish_name` TEXT, `image_url` TEXT, `on_sale` INTEGER, `price` INTEGER NOT NULL, `main_size_id` INTEGER, `type` INTEGER, `meal_set_conf` TEXT, `real_main_size_id` INTEGER, `recommend` INTEGER, `sold_out_flag` INTEGER, `period_setting_conf` TEXT, `sp_price_conf` TEXT, `coupon_conf` TEXT, `box_flag` INTEGER, `current_price_flag` INTEGER NOT NULL, `min_mun` INTEGER, `shortcut_code` TEXT, `size_num` INTEGER NOT NULL, `flavor_num` INTEGER NOT NULL, `side_num` INTEGER NOT NULL, `price_unit_label_name` TEXT, `vip_price` INTEGER, `stock_conf` TEXT, `weigh_dish_flag` INTEGER, `unit_name` TEXT, PRIMARY KEY(`id`))");
        // start_date and end_date are TEXT, so any SQL comparison or ORDER BY on them follows text
        // ordering.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `necessity_config` (`id` INTEGER, `shop_id` INTEGER, `state` INTEGER, `config_name` TEXT, `type` INTEGER, `rule` INTEGER, `available_time_type` INTEGER, `start_date` TEXT, `end_date` TEXT, `available_week_list` TEXT, `open_time_conf` TEXT, PRIMARY KEY(`id`))");
        // dish makes shop_id and sort NOT NULL and leaves id and the other 21 columns nullable.
        // The validation block for dish must list the same 24 names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish` (`id` INTEGER, `shop_id` INTEGER NOT NULL, `category_id` INTEGER, `dish_name` TEXT, `pin_yin` TEXT, `image_url` TEXT, `on_sale` INTEGER, `used` INTEGER, `recommend` INTEGER, `sort` INTEGER NOT NULL, `type` INTEGER, `dish_package_fee` INTEGER, `price` INTEGER, `description` TEXT, `period_setting_flag` INTEGER, `sold_out_flag` INTEGER, `cashier_change_price_flag` INTEGER, `cashier_manual_discount_flag` INTEGER, `box_flag` INTEGER, `mini_copies_count` INTEGER, `shortcut_code` TEXT, `unit_id` INTEGER, `weigh_dish_flag` INTEGER, `sale_bind_meal` INTEGER, PRIMARY KEY(`id`))");
        // mealset_detail is a single TEXT column, so each meal-set row stores its detail as one
        // value rather than as separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_meal_set` (`id` INTEGER, `shop_id` INTEGER NOT NULL, `dish_id` INTEGER, `mealset_detail` TEXT, `use_box_flag` INTEGER, `group_meal` INTEGER, PRIMARY KEY(`id`))");
        // Side dishes live in their own table with their own ids, separate from dish.
        // dish_rel_side links the two by value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_side` (`id` INTEGER, `shop_id` INTEGER, `dish_name` TEXT, `price` INTEGER, `image_url` TEXT, `on_sale` INTEGER, `shortcut_code` TEXT, `sort` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_rel_side` (`id` INTEGER, `shop_id` INTEGER, `dish_id` INTEGER, `dish_side_id` INTEGER, `side_limit_count_flag` INTEGER, `side_limit_count` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dish_flavor_detail` (`id` INTEGER, `shop_id` INTEGER, `flavor_id` INTEGER, `detail_name` TEXT, `sort` INTEGER, `extra_price_type` INTEGER, `extra_price` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `period_rel_dish` (`id` INTEGER, `shop_id` INTEGER, `period_dish_setting_id` INTEGER, `dish_id` INTEGER, PRIMARY KEY(`id`))");
        // size_id is INTEGER here, against TEXT in cashier_sale_activity_dish_relation, and each
        // table is validated against its own affinity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `necessity_config_dish` (`id` INTEGER, `shop_id` INTEGER, `necessity_config_id` INTEGER, `dish_id` INTEGER, `size_id` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cashier_sale_activity` (`id` INTEGER, `activity_channel_list` TEXT, `activity_end_date` TEXT, `activity_invalid_date_config` TEXT, `activity_name` TEXT, `activity_rule_config` TEXT, `activity_start_date` TEXT, `activity_state` INTEGER, `activity_time_config` TEXT, `activity_time_type` INTEGER, `activity_type` INTEGER, `activity_valid_week_list` TEXT, `create_time` TEXT, `shop_id` INTEGER, `update_time` TEXT, `vip_authority_open` INTEGER, `cashier_auto_select` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `regional_rel_category` (`id` INTEGER, `shop_id` INTEGER, `regional_id` INTEGER, `unable_sale_category_id` INTEGER, PRIMARY KEY(`id`))");
        // printer is the only table with AUTOINCREMENT. SQLite records the highest id in
        // sqlite_sequence and never reuses it, even after clearAllTables deletes every row, so new
        // printers keep numbering past the old ids. The column interface_Type keeps a capital T,
        // and the validation key must repeat it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `printer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `usb_device_name` TEXT, `device_name` TEXT, `usb_product_name` TEXT, `type_code` INTEGER, `brand_name` TEXT, `paper_width` TEXT, `stall_id` TEXT, `status_code` INTEGER, `interface_Type` INTEGER)");
        // catering_order has 35 columns, 13 of them NOT NULL, including id, amount, order_state
        // and reference_id. merchantOrderId is camel case here, while catering_payment names its
        // column merchant_order_id, so SQL touching both tables needs both spellings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catering_order` (`id` INTEGER NOT NULL, `offline_flag` INTEGER NOT NULL, `catering_type` INTEGER NOT NULL, `pre_order_flag` INTEGER NOT NULL, `eat_type` INTEGER NOT NULL, `order_id` TEXT, `pay_type` INTEGER NOT NULL, `channel_order_id` TEXT, `merchant_id` TEXT, `shop_id` INTEGER NOT NULL, `order_type` INTEGER NOT NULL, `order_state` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `order_info` TEXT, `open_id` TEXT, `source_type` INTEGER NOT NULL, `source_no` TEXT, `take_no` TEXT, `dish_id` INTEGER NOT NULL, `dish_info` TEXT, `detail_info` TEXT, `reference_id` INTEGER NOT NULL, `pay_time` TEXT, `create_time` TEXT, `update_time` TEXT, `merchantOrderId` TEXT, `app_id` TEXT, `cashier` TEXT, `phone_last4` TEXT, `mobile` TEXT, `parent_id` INTEGER, `free_order_flag` INTEGER, `free_order_sale_price_sum` INTEGER, `free_order_reason` TEXT, `free_order_operator` TEXT, PRIMARY KEY(`id`))");
        // ord_Id keeps its capital I. Eight columns are NOT NULL, including seq, payment_state and
        // amount.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catering_payment` (`id` INTEGER NOT NULL, `ord_Id` INTEGER NOT NULL, `order_id` TEXT, `channel_order_id` TEXT, `merchant_order_id` TEXT, `shop_id` INTEGER NOT NULL, `merchant_id` TEXT, `order_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `payment_state` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `device` TEXT, `operator` TEXT, `operator_name` TEXT, `order_info` TEXT, `ext_info` TEXT, `reference_info` TEXT, `create_time` TEXT, `finish_time` TEXT, `update_time` TEXT, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table. It is created here but is left out of dropAllTables,
        // clearAllTables and the invalidation tracker's table list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, even when
        // createAllTables runs again after a destructive rebuild. RoomOpenHelper compares this
        // stored hash with the one passed to its constructor each time the file opens, and refuses
        // a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1a4f2e9b3d5a6c8e0f1b2d4a6c8e01')");
      }

      // RoomOpenHelper calls this when an upgrade or downgrade has no migration path and the
      // builder allowed destructive fallback; createAllTables runs right after. The 27 drops
      // mirror the CREATE list, so a table added to one list must also be added to the other, or
      // it survives the rebuild with its old shape.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `service_fee_config`");
        _db.execSQL("DROP TABLE IF EXISTS `cashier_sale_activity_dish_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_unit`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_category`");
        _db.execSQL("DROP TABLE IF EXISTS `catering_merchant_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_flavor`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_special_price`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_rel_flavor`");
        _db.execSQL("DROP TABLE IF EXISTS `period_dish_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_remark`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_size`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_size_advice`");
        _db.execSQL("DROP TABLE IF EXISTS `service_fee_ignore_dish`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_list_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `necessity_config`");
        _db.execSQL("DROP TABLE IF EXISTS `dish`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_meal_set`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_side`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_rel_side`");
        _db.execSQL("DROP TABLE IF EXISTS `dish_flavor_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `period_rel_dish`");
        _db.execSQL("DROP TABLE IF EXISTS `necessity_config_dish`");
        _db.execSQL("DROP TABLE IF EXISTS `cashier_sale_activity`");
        _db.execSQL("DROP TABLE IF EXISTS `regional_rel_category`");
        _db.execSQL("DROP TABLE IF EXISTS `printer`");
        _db.execSQL("DROP TABLE IF EXISTS `catering_order`");
        _db.execSQL("DROP TABLE IF EXISTS `catering_payment`");
        // Callbacks hear about the destructive rebuild after the drops and before the tables are
        // recreated, so the entity tables do not exist while they run. mCallbacks is null when the
        // builder received no callbacks. The loop reads the list size once, at the start.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file, so callbacks see the freshly created, empty
      // tables and can insert rows during the same open.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The connection is stored in mDatabase, and the invalidation tracker is prepared on it,
      // before any callback's onOpen runs. A callback that queries through this database therefore
      // finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and drops the FTS content-sync triggers that Room
      // maintains. This schema declares no FTS table, which is also why the shadow-table map in
      // createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migrating, which matches a schema with no FTS tables whose
      // triggers would need recreating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this after migrations and turns a false result into an exception
      // carrying the message built here, so the database never opens with a shape its DAOs do not
      // expect. Tables are checked one at a time in a fixed order, and the first mismatch returns
      // at once. Each TableInfo.Column takes the name, the type affinity, the not-null flag, the
      // position in the primary key (0 for none, 1 for the first key column) and the default
      // value.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // service_fee_config expects 12 columns, and the map is presized to that count. Every
        // column has not-null false, id included, matching the DDL; id alone holds key position 1.
        final HashMap<String, TableInfo.Column> _columnsService_Fee_Config = new HashMap<String, TableInfo.Column>(12);
        _columnsService_Fee_Config.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("open_status", new TableInfo.Column("open_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("service_fee_per_table", new TableInfo.Column("service_fee_per_table", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("service_fee_rate", new TableInfo.Column("service_fee_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("valid_type", new TableInfo.Column("valid_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("valid_start_time", new TableInfo.Column("valid_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("valid_end_time", new TableInfo.Column("valid_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("available_week_list", new TableInfo.Column("available_week_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Config.put("open_time_conf", new TableInfo.Column("open_time_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty here and in every later block, because no table
        // in the DDL declares either. Adding one to an entity means adding it to the CREATE
        // statement and to these sets together.
        final HashSet<TableInfo.ForeignKey> _foreignKeysService_Fee_Config = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesService_Fee_Config = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoService_Fee_Config = new TableInfo("service_fee_config", _columnsService_Fee_Config, _foreignKeysService_Fee_Config, _indicesService_Fee_Config);
        final TableInfo _existingService_Fee_Config = TableInfo.read(_db, "service_fee_config");
        // equals compares the table name, the column map, the foreign keys and the indices. A
        // single column with a different affinity, not-null flag or key position is enough to
        // fail.
        if (! _infoService_Fee_Config.equals(_existingService_Fee_Config)) {
          // The message names the table and its entity class, then prints both shapes, so a failed
          // open shows which column differs. Returning here skips every table after this one.
          return new RoomOpenHelper.ValidationResult(false, "service_fee_config(com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity).\n"
                  + " Expected:\n" + _infoService_Fee_Config + "\n"
                  + " Found:\n" + _existingService_Fee_Config);
        }
        // All 11 columns are expected to be not-null, with id at key position 1. dish_id, rule_id
        // and size_id must read back as TEXT, so changing their affinity in the DDL without
        // changing it here breaks this check.
        final HashMap<String, TableInfo.Column> _columnsCashier_Sale_Activity_Dish_Relation = new HashMap<String, TableInfo.Column>(11);
        // Here id has not-null true, matching id INTEGER NOT NULL in the DDL. In
        // service_fee_config, the same position-1 key has not-null false.
        _columnsCashier_Sale_Activity_Dish_Relation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("activity_type", new TableInfo.Column("activity_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("dish_id", new TableInfo.Column("dish_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("rule_id", new TableInfo.Column("rule_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("size_id", new TableInfo.Column("size_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity_Dish_Relation.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashier_Sale_Activity_Dish_Relation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashier_Sale_Activity_Dish_Relation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCashier_Sale_Activity_Dish_Relation = new TableInfo("cashier_sale_activity_dish_relation", _columnsCashier_Sale_Activity_Dish_Relation, _foreignKeysCashier_Sale_Activity_Dish_Relation, _indicesCashier_Sale_Activity_Dish_Relation);
        final TableInfo _existingCashier_Sale_Activity_Dish_Relation = TableInfo.read(_db, "cashier_sale_activity_dish_relation");
        if (! _infoCashier_Sale_Activity_Dish_Relation.equals(_existingCashier_Sale_Activity_Dish_Relation)) {
          return new RoomOpenHelper.ValidationResult(false, "cashier_sale_activity_dish_relation(com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity).\n"
                  + " Expected:\n" + _infoCashier_Sale_Activity_Dish_Relation + "\n"
                  + " Found:\n" + _existingCashier_Sale_Activity_Dish_Relation);
        }
        // dish_unit expects six columns, with only sort not-null as in the DDL. A file whose sort
        // column allowed null would fail here even though every name matches.
        final HashMap<String, TableInfo.Column> _columnsDish_Unit = new HashMap<String, TableInfo.Column>(6);
        _columnsDish_Unit.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Unit.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Unit.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Unit.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Unit.put("preset", new TableInfo.Column("preset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Unit.put("weigh_dish_flag", new TableInfo.Column("weigh_dish_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Unit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Unit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Unit = new TableInfo("dish_unit", _columnsDish_Unit, _foreignKeysDish_Unit, _indicesDish_Unit);
        final TableInfo _existingDish_Unit = TableInfo.read(_db, "dish_unit");
        if (! _infoDish_Unit.equals(_existingDish_Unit)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_unit(com.talvilia.cashpos.db.entity.DishUnitEntity).\n"
                  + " Expected:\n" + _infoDish_Unit + "\n"
                  + " Found:\n" + _existingDish_Unit);
        }
        // Seven columns. sort is the only not-null one, and recommend_flag and must_choose_flag
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsDish_Category = new HashMap<String, TableInfo.Column>(7);
        _columnsDish_Category.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Category.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Category.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Category.put("preset", new TableInfo.Column("preset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Category.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Category.put("recommend_flag", new TableInfo.Column("recommend_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Category.put("must_choose_flag", new TableInfo.Column("must_choose_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Category = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Category = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Category = new TableInfo("dish_category", _columnsDish_Category, _foreignKeysDish_Category, _indicesDish_Category);
        final TableInfo _existingDish_Category = TableInfo.read(_db, "dish_category");
        if (! _infoDish_Category.equals(_existingDish_Category)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_category(com.talvilia.cashpos.db.entity.DishCategoryEntity).\n"
                  + " Expected:\n" + _infoDish_Category + "\n"
                  + " Found:\n" + _existingDish_Category);
        }
        // catering_merchant_setting expects 44 columns, 43 of them not-null; screen_image is the
        // single exception. The capacity 44 only presizes the HashMap and plays no part in the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsCatering_Merchant_Setting = new HashMap<String, TableInfo.Column>(44);
        _columnsCatering_Merchant_Setting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("auto_clean_table_switch", new TableInfo.Column("auto_clean_table_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("catering_order_voice_switch", new TableInfo.Column("catering_order_voice_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("catering_type", new TableInfo.Column("catering_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_business_report", new TableInfo.Column("check_business_report", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_customer_pay", new TableInfo.Column("check_customer_pay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_eat_in", new TableInfo.Column("check_eat_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_eat_pack", new TableInfo.Column("check_eat_pack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_mix_model", new TableInfo.Column("check_mix_model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_pay_sucess_push", new TableInfo.Column("check_pay_sucess_push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_pos_switch", new TableInfo.Column("check_pos_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_scan_switch", new TableInfo.Column("check_scan_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_self_take", new TableInfo.Column("check_self_take", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_self_waimai", new TableInfo.Column("check_self_waimai", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_service_fee", new TableInfo.Column("check_service_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_shift_push", new TableInfo.Column("check_shift_push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_system_push", new TableInfo.Column("check_system_push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_tea_fee", new TableInfo.Column("check_tea_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("check_voice_push", new TableInfo.Column("check_voice_push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("clock_table_switch", new TableInfo.Column("clock_table_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("collective_catering_switch", new TableInfo.Column("collective_catering_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("drop_zero_type", new TableInfo.Column("drop_zero_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("input_table_no_switch", new TableInfo.Column("input_table_no_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("notice_paycode_voice_switch", new TableInfo.Column("notice_paycode_voice_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("package_batch_fee", new TableInfo.Column("package_batch_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("package_fee", new TableInfo.Column("package_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("package_fee_switch", new TableInfo.Column("package_fee_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("print_switch", new TableInfo.Column("print_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("reception_pay_voice_switch", new TableInfo.Column("reception_pay_voice_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("scan_pay_voice_switch", new TableInfo.Column("scan_pay_voice_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("screen_image", new TableInfo.Column("screen_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("service_fee", new TableInfo.Column("service_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("service_fee_type", new TableInfo.Column("service_fee_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("shop_collective_catering_switch", new TableInfo.Column("shop_collective_catering_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("shop_local_data_switch", new TableInfo.Column("shop_local_data_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("take_flow_no_begin", new TableInfo.Column("take_flow_no_begin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("take_flow_no_end", new TableInfo.Column("take_flow_no_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("takeout_order_voice_switch", new TableInfo.Column("takeout_order_voice_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("tea_fee", new TableInfo.Column("tea_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Merchant_Setting.put("waimai_order_voice_switch", new TableInfo.Column("waimai_order_voice_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatering_Merchant_Setting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatering_Merchant_Setting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatering_Merchant_Setting = new TableInfo("catering_merchant_setting", _columnsCatering_Merchant_Setting, _foreignKeysCatering_Merchant_Setting, _indicesCatering_Merchant_Setting);
        final TableInfo _existingCatering_Merchant_Setting = TableInfo.read(_db, "catering_merchant_setting");
        if (! _infoCatering_Merchant_Setting.equals(_existingCatering_Merchant_Setting)) {
          return new RoomOpenHelper.ValidationResult(false, "catering_merchant_setting(com.talvilia.cashpos.db.entity.MerchantSettingEntity).\n"
                  + " Expected:\n" + _infoCatering_Merchant_Setting + "\n"
                  + " Found:\n" + _existingCatering_Merchant_Setting);
        }
        // Four columns, with sort not-null as in the DDL. dish_flavor_detail keeps its own sort
        // nullable, and each table's flag is checked on its own.
        final HashMap<String, TableInfo.Column> _columnsDish_Flavor = new HashMap<String, TableInfo.Column>(4);
        _columnsDish_Flavor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor.put("flavor_name", new TableInfo.Column("flavor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Flavor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Flavor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Flavor = new TableInfo("dish_flavor", _columnsDish_Flavor, _foreignKeysDish_Flavor, _indicesDish_Flavor);
        final TableInfo _existingDish_Flavor = TableInfo.read(_db, "dish_flavor");
        if (! _infoDish_Flavor.equals(_existingDish_Flavor)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_flavor(com.talvilia.cashpos.db.entity.DishFlavorEntity).\n"
                  + " Expected:\n" + _infoDish_Flavor + "\n"
                  + " Found:\n" + _existingDish_Flavor);
        }
        // Twelve columns. Apart from id at key position 1, only shop_id is not-null, which sets
        // this table apart from dish_size and dish_rel_flavor, where shop_id may be null.
        final HashMap<String, TableInfo.Column> _columnsDish_Special_Price = new HashMap<String, TableInfo.Column>(12);
        _columnsDish_Special_Price.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("valid_start_time", new TableInfo.Column("valid_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("valid_end_time", new TableInfo.Column("valid_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("use_time", new TableInfo.Column("use_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("size_id", new TableInfo.Column("size_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("buy_limit", new TableInfo.Column("buy_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("over_use_flag", new TableInfo.Column("over_use_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Special_Price.put("use_scene", new TableInfo.Column("use_scene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Special_Price = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Special_Price = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Special_Price = new TableInfo("dish_special_price", _columnsDish_Special_Price, _foreignKeysDish_Special_Price, _indicesDish_Special_Price);
        final TableInfo _existingDish_Special_Price = TableInfo.read(_db, "dish_special_price");
        if (! _infoDish_Special_Price.equals(_existingDish_Special_Price)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_special_price(com.talvilia.cashpos.db.entity.DishSpecialPriceEntity).\n"
                  + " Expected:\n" + _infoDish_Special_Price + "\n"
                  + " Found:\n" + _existingDish_Special_Price);
        }
        // Nine nullable columns. is_must, is_multi and is_default are checked as INTEGER affinity,
        // since SQLite has no separate boolean type.
        final HashMap<String, TableInfo.Column> _columnsDish_Rel_Flavor = new HashMap<String, TableInfo.Column>(9);
        _columnsDish_Rel_Flavor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Flavor.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Flavor.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Flavor.put("flavor_id", new TableInfo.Column("flavor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Flavor.put("flavor_detail_id", new TableInfo.Column("flavor_detail_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Flavor.put("is_must", new TableInfo.Column("is_must", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Flavor.put("is_multi", new TableInfo.Column("is_multi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Flavor.put("is_default", new TableInfo.Column("is_default", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Flavor.put("max_flavor", new TableInfo.Column("max_flavor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Rel_Flavor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Rel_Flavor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Rel_Flavor = new TableInfo("dish_rel_flavor", _columnsDish_Rel_Flavor, _foreignKeysDish_Rel_Flavor, _indicesDish_Rel_Flavor);
        final TableInfo _existingDish_Rel_Flavor = TableInfo.read(_db, "dish_rel_flavor");
        if (! _infoDish_Rel_Flavor.equals(_existingDish_Rel_Flavor)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_rel_flavor(com.talvilia.cashpos.db.entity.DishRelFlavorEntity).\n"
                  + " Expected:\n" + _infoDish_Rel_Flavor + "\n"
                  + " Found:\n" + _existingDish_Rel_Flavor);
        }
        // 28 nullable columns, with TEXT time fields and INTEGER switches. The order of the put
        // calls does not matter, because TableInfo compares the maps by name and attributes, not
        // by position.
        final HashMap<String, TableInfo.Column> _columnsPeriod_Dish_Setting = new HashMap<String, TableInfo.Column>(28);
        _columnsPeriod_Dish_Setting.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("period_name", new TableInfo.Column("period_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_start_time", new TableInfo.Column("valid_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_end_time", new TableInfo.Column("valid_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("invalid_start_time", new TableInfo.Column("invalid_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("invalid_end_time", new TableInfo.Column("invalid_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("invalid_time_switch", new TableInfo.Column("invalid_time_switch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_week_time", new TableInfo.Column("valid_week_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_day_time_switch", new TableInfo.Column("valid_day_time_switch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_breakfast_start_time", new TableInfo.Column("valid_breakfast_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_breakfast_end_time", new TableInfo.Column("valid_breakfast_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_breakfast_time_switch", new TableInfo.Column("valid_breakfast_time_switch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_lunch_start_time", new TableInfo.Column("valid_lunch_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_lunch_end_time", new TableInfo.Column("valid_lunch_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_lunch_time_switch", new TableInfo.Column("valid_lunch_time_switch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_dinner_start_time", new TableInfo.Column("valid_dinner_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_dinner_end_time", new TableInfo.Column("valid_dinner_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_dinner_time_switch", new TableInfo.Column("valid_dinner_time_switch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_midnight_start_time", new TableInfo.Column("valid_midnight_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_midnight_end_time", new TableInfo.Column("valid_midnight_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_midnight_time_switch", new TableInfo.Column("valid_midnight_time_switch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("unavailable_time_json", new TableInfo.Column("unavailable_time_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("available_time_json", new TableInfo.Column("available_time_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_tea_time_switch", new TableInfo.Column("valid_tea_time_switch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_tea_start_time", new TableInfo.Column("valid_tea_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("valid_tea_end_time", new TableInfo.Column("valid_tea_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Dish_Setting.put("on_sale", new TableInfo.Column("on_sale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeriod_Dish_Setting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeriod_Dish_Setting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeriod_Dish_Setting = new TableInfo("period_dish_setting", _columnsPeriod_Dish_Setting, _foreignKeysPeriod_Dish_Setting, _indicesPeriod_Dish_Setting);
        final TableInfo _existingPeriod_Dish_Setting = TableInfo.read(_db, "period_dish_setting");
        if (! _infoPeriod_Dish_Setting.equals(_existingPeriod_Dish_Setting)) {
          return new RoomOpenHelper.ValidationResult(false, "period_dish_setting(com.talvilia.cashpos.db.entity.PeriodDishSetting).\n"
                  + " Expected:\n" + _infoPeriod_Dish_Setting + "\n"
                  + " Found:\n" + _existingPeriod_Dish_Setting);
        }
        // Four columns: shop_id and remark_type are not-null, and content may be null.
        final HashMap<String, TableInfo.Column> _columnsDish_Remark = new HashMap<String, TableInfo.Column>(4);
        _columnsDish_Remark.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Remark.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Remark.put("remark_type", new TableInfo.Column("remark_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Remark.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Remark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Remark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Remark = new TableInfo("dish_remark", _columnsDish_Remark, _foreignKeysDish_Remark, _indicesDish_Remark);
        final TableInfo _existingDish_Remark = TableInfo.read(_db, "dish_remark");
        if (! _infoDish_Remark.equals(_existingDish_Remark)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_remark(com.talvilia.cashpos.db.entity.DishRemarkEntity).\n"
                  + " Expected:\n" + _infoDish_Remark + "\n"
                  + " Found:\n" + _existingDish_Remark);
        }
        // 19 nullable columns. The key sellOut_per_day_count must keep its mixed case, because the
        // HashMap compares Java strings exactly even though SQLite itself ignores case in column
        // names.
        final HashMap<String, TableInfo.Column> _columnsDish_Size = new HashMap<String, TableInfo.Column>(19);
        _columnsDish_Size.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("parent_size_name", new TableInfo.Column("parent_size_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("size_name", new TableInfo.Column("size_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("main_flag", new TableInfo.Column("main_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("dish_size_type", new TableInfo.Column("dish_size_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("vip_price", new TableInfo.Column("vip_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("box_setting_flag", new TableInfo.Column("box_setting_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("box_id", new TableInfo.Column("box_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("box_count", new TableInfo.Column("box_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("size_advice_id", new TableInfo.Column("size_advice_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("sell_out_flag", new TableInfo.Column("sell_out_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("sell_out_count", new TableInfo.Column("sell_out_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("total_sellout_per_day_count", new TableInfo.Column("total_sellout_per_day_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("stock_type", new TableInfo.Column("stock_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("total_sellout_count", new TableInfo.Column("total_sellout_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size.put("sellOut_per_day_count", new TableInfo.Column("sellOut_per_day_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Size = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Size = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Size = new TableInfo("dish_size", _columnsDish_Size, _foreignKeysDish_Size, _indicesDish_Size);
        final TableInfo _existingDish_Size = TableInfo.read(_db, "dish_size");
        if (! _infoDish_Size.equals(_existingDish_Size)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_size(com.talvilia.cashpos.db.entity.DishSizeEntity).\n"
                  + " Expected:\n" + _infoDish_Size + "\n"
                  + " Found:\n" + _existingDish_Size);
        }
        // Seven columns, with only price not-null. The table is dish_size_advice, but the entity
        // class named in the message is DishAdviceSizeEntity, so use the message, not the table
        // name, to find the class to change.
        final HashMap<String, TableInfo.Column> _columnsDish_Size_Advice = new HashMap<String, TableInfo.Column>(7);
        _columnsDish_Size_Advice.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size_Advice.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size_Advice.put("size_name", new TableInfo.Column("size_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size_Advice.put("size_item_name", new TableInfo.Column("size_item_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size_Advice.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size_Advice.put("dish_size_type", new TableInfo.Column("dish_size_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Size_Advice.put("preset", new TableInfo.Column("preset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Size_Advice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Size_Advice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Size_Advice = new TableInfo("dish_size_advice", _columnsDish_Size_Advice, _foreignKeysDish_Size_Advice, _indicesDish_Size_Advice);
        final TableInfo _existingDish_Size_Advice = TableInfo.read(_db, "dish_size_advice");
        if (! _infoDish_Size_Advice.equals(_existingDish_Size_Advice)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_size_advice(com.talvilia.cashpos.db.entity.DishAdviceSizeEntity).\n"
                  + " Expected:\n" + _infoDish_Size_Advice + "\n"
                  + " Found:\n" + _existingDish_Size_Advice);
        }
        // Five nullable columns, with id at key position 1 and the remaining four at position 0.
        final HashMap<String, TableInfo.Column> _columnsService_Fee_Ignore_Dish = new HashMap<String, TableInfo.Column>(5);
        _columnsService_Fee_Ignore_Dish.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Ignore_Dish.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Ignore_Dish.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Ignore_Dish.put("size_id", new TableInfo.Column("size_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService_Fee_Ignore_Dish.put("service_fee_id", new TableInfo.Column("service_fee_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysService_Fee_Ignore_Dish = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesService_Fee_Ignore_Dish = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoService_Fee_Ignore_Dish = new TableInfo("service_fee_ignore_dish", _columnsService_Fee_Ignore_Dish, _foreignKeysService_Fee_Ignore_Dish, _indicesService_Fee_Ignore_Dish);
        final TableInfo _existingService_Fee_Ignore_Dish = TableInfo.read(_db, "service_fee_ignore_dish");
        if (! _infoService_Fee_Ignore_Dish.equals(_existingService_Fee_Ignore_Dish)) {
          return new RoomOpenHelper.ValidationResult(false, "service_fee_ignore_dish(com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity).\n"
                  + " Expected:\n" + _infoService_Fee_Ignore_Dish + "\n"
                  + " Found:\n" + _existingService_Fee_Ignore_Dish);
        }
        // 31 columns, 8 of them not-null: sort, category_id, category_preset, price,
        // current_price_flag, size_num, flavor_num and side_num. Everything else, id included, may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsDish_List_Cache = new HashMap<String, TableInfo.Column>(31);
        _columnsDish_List_Cache.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("category_preset", new TableInfo.Column("category_preset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("dish_name", new TableInfo.Column("dish_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("on_sale", new TableInfo.Column("on_sale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("main_size_id", new TableInfo.Column("main_size_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("meal_set_conf", new TableInfo.Column("meal_set_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("real_main_size_id", new TableInfo.Column("real_main_size_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("recommend", new TableInfo.Column("recommend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("sold_out_flag", new TableInfo.Column("sold_out_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("period_setting_conf", new TableInfo.Column("period_setting_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("sp_price_conf", new TableInfo.Column("sp_price_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("coupon_conf", new TableInfo.Column("coupon_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("box_flag", new TableInfo.Column("box_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("current_price_flag", new TableInfo.Column("current_price_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("min_mun", new TableInfo.Column("min_mun", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("shortcut_code", new TableInfo.Column("shortcut_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("size_num", new TableInfo.Column("size_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("flavor_num", new TableInfo.Column("flavor_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("side_num", new TableInfo.Column("side_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("price_unit_label_name", new TableInfo.Column("price_unit_label_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("vip_price", new TableInfo.Column("vip_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("stock_conf", new TableInfo.Column("stock_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("weigh_dish_flag", new TableInfo.Column("weigh_dish_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_List_Cache.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_List_Cache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_List_Cache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_List_Cache = new TableInfo("dish_list_cache", _columnsDish_List_Cache, _foreignKeysDish_List_Cache, _indicesDish_List_Cache);
        final TableInfo _existingDish_List_Cache = TableInfo.read(_db, "dish_list_cache");
        if (! _infoDish_List_Cache.equals(_existingDish_List_Cache)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_list_cache(com.talvilia.cashpos.db.entity.DishListCacheEntity).\n"
                  + " Expected:\n" + _infoDish_List_Cache + "\n"
                  + " Found:\n" + _existingDish_List_Cache);
        }
        // Eleven nullable columns. available_week_list and open_time_conf also exist in
        // service_fee_config, which causes no conflict because each table's columns are checked in
        // their own map.
        final HashMap<String, TableInfo.Column> _columnsNecessity_Config = new HashMap<String, TableInfo.Column>(11);
        _columnsNecessity_Config.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("config_name", new TableInfo.Column("config_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("rule", new TableInfo.Column("rule", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("available_time_type", new TableInfo.Column("available_time_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("available_week_list", new TableInfo.Column("available_week_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config.put("open_time_conf", new TableInfo.Column("open_time_conf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNecessity_Config = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNecessity_Config = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNecessity_Config = new TableInfo("necessity_config", _columnsNecessity_Config, _foreignKeysNecessity_Config, _indicesNecessity_Config);
        final TableInfo _existingNecessity_Config = TableInfo.read(_db, "necessity_config");
        if (! _infoNecessity_Config.equals(_existingNecessity_Config)) {
          return new RoomOpenHelper.ValidationResult(false, "necessity_config(com.talvilia.cashpos.db.entity.NecessityConfigEntity).\n"
                  + " Expected:\n" + _infoNecessity_Config + "\n"
                  + " Found:\n" + _existingNecessity_Config);
        }
        // dish expects 24 columns, with shop_id and sort not-null and id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDish = new HashMap<String, TableInfo.Column>(24);
        _columnsDish.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("dish_name", new TableInfo.Column("dish_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("pin_yin", new TableInfo.Column("pin_yin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("on_sale", new TableInfo.Column("on_sale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("used", new TableInfo.Column("used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("recommend", new TableInfo.Column("recommend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("dish_package_fee", new TableInfo.Column("dish_package_fee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("period_setting_flag", new TableInfo.Column("period_setting_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("sold_out_flag", new TableInfo.Column("sold_out_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("cashier_change_price_flag", new TableInfo.Column("cashier_change_price_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("cashier_manual_discount_flag", new TableInfo.Column("cashier_manual_discount_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("box_flag", new TableInfo.Column("box_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("mini_copies_count", new TableInfo.Column("mini_copies_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("shortcut_code", new TableInfo.Column("shortcut_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("unit_id", new TableInfo.Column("unit_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("weigh_dish_flag", new TableInfo.Column("weigh_dish_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish.put("sale_bind_meal", new TableInfo.Column("sale_bind_meal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish = new TableInfo("dish", _columnsDish, _foreignKeysDish, _indicesDish);
        final TableInfo _existingDish = TableInfo.read(_db, "dish");
        if (! _infoDish.equals(_existingDish)) {
          return new RoomOpenHelper.ValidationResult(false, "dish(com.talvilia.cashpos.db.entity.DishEntity).\n"
                  + " Expected:\n" + _infoDish + "\n"
                  + " Found:\n" + _existingDish);
        }
        // Six columns. shop_id is not-null; the rest, including mealset_detail and group_meal, may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsDish_Meal_Set = new HashMap<String, TableInfo.Column>(6);
        _columnsDish_Meal_Set.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Meal_Set.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Meal_Set.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Meal_Set.put("mealset_detail", new TableInfo.Column("mealset_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Meal_Set.put("use_box_flag", new TableInfo.Column("use_box_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Meal_Set.put("group_meal", new TableInfo.Column("group_meal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Meal_Set = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Meal_Set = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Meal_Set = new TableInfo("dish_meal_set", _columnsDish_Meal_Set, _foreignKeysDish_Meal_Set, _indicesDish_Meal_Set);
        final TableInfo _existingDish_Meal_Set = TableInfo.read(_db, "dish_meal_set");
        if (! _infoDish_Meal_Set.equals(_existingDish_Meal_Set)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_meal_set(com.talvilia.cashpos.db.entity.DishMealSetEntity).\n"
                  + " Expected:\n" + _infoDish_Meal_Set + "\n"
                  + " Found:\n" + _existingDish_Meal_Set);
        }
        // Eight columns, all nullable, sort included, unlike dish, where sort is not-null.
        final HashMap<String, TableInfo.Column> _columnsDish_Side = new HashMap<String, TableInfo.Column>(8);
        _columnsDish_Side.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Side.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Side.put("dish_name", new TableInfo.Column("dish_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Side.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Side.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Side.put("on_sale", new TableInfo.Column("on_sale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Side.put("shortcut_code", new TableInfo.Column("shortcut_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Side.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Side = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Side = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Side = new TableInfo("dish_side", _columnsDish_Side, _foreignKeysDish_Side, _indicesDish_Side);
        final TableInfo _existingDish_Side = TableInfo.read(_db, "dish_side");
        if (! _infoDish_Side.equals(_existingDish_Side)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_side(com.talvilia.cashpos.db.entity.DishSideEntity).\n"
                  + " Expected:\n" + _infoDish_Side + "\n"
                  + " Found:\n" + _existingDish_Side);
        }
        // Six nullable columns linking dish_id to dish_side_id, with side_limit_count_flag and
        // side_limit_count. No foreign key ties them to dish or dish_side.
        final HashMap<String, TableInfo.Column> _columnsDish_Rel_Side = new HashMap<String, TableInfo.Column>(6);
        _columnsDish_Rel_Side.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Side.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Side.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Side.put("dish_side_id", new TableInfo.Column("dish_side_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Side.put("side_limit_count_flag", new TableInfo.Column("side_limit_count_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Rel_Side.put("side_limit_count", new TableInfo.Column("side_limit_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Rel_Side = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Rel_Side = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Rel_Side = new TableInfo("dish_rel_side", _columnsDish_Rel_Side, _foreignKeysDish_Rel_Side, _indicesDish_Rel_Side);
        final TableInfo _existingDish_Rel_Side = TableInfo.read(_db, "dish_rel_side");
        if (! _infoDish_Rel_Side.equals(_existingDish_Rel_Side)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_rel_side(com.talvilia.cashpos.db.entity.DishRelSideEntity).\n"
                  + " Expected:\n" + _infoDish_Rel_Side + "\n"
                  + " Found:\n" + _existingDish_Rel_Side);
        }
        // Seven nullable columns, sort included, in contrast with dish_flavor, whose sort is
        // not-null.
        final HashMap<String, TableInfo.Column> _columnsDish_Flavor_Detail = new HashMap<String, TableInfo.Column>(7);
        _columnsDish_Flavor_Detail.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor_Detail.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor_Detail.put("flavor_id", new TableInfo.Column("flavor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor_Detail.put("detail_name", new TableInfo.Column("detail_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor_Detail.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor_Detail.put("extra_price_type", new TableInfo.Column("extra_price_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDish_Flavor_Detail.put("extra_price", new TableInfo.Column("extra_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDish_Flavor_Detail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDish_Flavor_Detail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDish_Flavor_Detail = new TableInfo("dish_flavor_detail", _columnsDish_Flavor_Detail, _foreignKeysDish_Flavor_Detail, _indicesDish_Flavor_Detail);
        final TableInfo _existingDish_Flavor_Detail = TableInfo.read(_db, "dish_flavor_detail");
        if (! _infoDish_Flavor_Detail.equals(_existingDish_Flavor_Detail)) {
          return new RoomOpenHelper.ValidationResult(false, "dish_flavor_detail(com.talvilia.cashpos.db.entity.DishFlavorDetailEntity).\n"
                  + " Expected:\n" + _infoDish_Flavor_Detail + "\n"
                  + " Found:\n" + _existingDish_Flavor_Detail);
        }
        // Four nullable columns pairing period_dish_setting_id with dish_id, with no foreign key
        // to either table.
        final HashMap<String, TableInfo.Column> _columnsPeriod_Rel_Dish = new HashMap<String, TableInfo.Column>(4);
        _columnsPeriod_Rel_Dish.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Rel_Dish.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Rel_Dish.put("period_dish_setting_id", new TableInfo.Column("period_dish_setting_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod_Rel_Dish.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeriod_Rel_Dish = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeriod_Rel_Dish = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeriod_Rel_Dish = new TableInfo("period_rel_dish", _columnsPeriod_Rel_Dish, _foreignKeysPeriod_Rel_Dish, _indicesPeriod_Rel_Dish);
        final TableInfo _existingPeriod_Rel_Dish = TableInfo.read(_db, "period_rel_dish");
        if (! _infoPeriod_Rel_Dish.equals(_existingPeriod_Rel_Dish)) {
          return new RoomOpenHelper.ValidationResult(false, "period_rel_dish(com.talvilia.cashpos.db.entity.PeriodRelDishEntity).\n"
                  + " Expected:\n" + _infoPeriod_Rel_Dish + "\n"
                  + " Found:\n" + _existingPeriod_Rel_Dish);
        }
        // Five nullable columns pairing necessity_config_id with dish_id and size_id; both ids are
        // expected as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsNecessity_Config_Dish = new HashMap<String, TableInfo.Column>(5);
        _columnsNecessity_Config_Dish.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config_Dish.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config_Dish.put("necessity_config_id", new TableInfo.Column("necessity_config_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config_Dish.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNecessity_Config_Dish.put("size_id", new TableInfo.Column("size_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNecessity_Config_Dish = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNecessity_Config_Dish = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNecessity_Config_Dish = new TableInfo("necessity_config_dish", _columnsNecessity_Config_Dish, _foreignKeysNecessity_Config_Dish, _indicesNecessity_Config_Dish);
        final TableInfo _existingNecessity_Config_Dish = TableInfo.read(_db, "necessity_config_dish");
        if (! _infoNecessity_Config_Dish.equals(_existingNecessity_Config_Dish)) {
          return new RoomOpenHelper.ValidationResult(false, "necessity_config_dish(com.talvilia.cashpos.db.entity.NecessityConfigDishEntity).\n"
                  + " Expected:\n" + _infoNecessity_Config_Dish + "\n"
                  + " Found:\n" + _existingNecessity_Config_Dish);
        }
        // 17 columns, all nullable including id, while cashier_sale_activity_dish_relation expects
        // every one of its columns to be not-null.
        final HashMap<String, TableInfo.Column> _columnsCashier_Sale_Activity = new HashMap<String, TableInfo.Column>(17);
        _columnsCashier_Sale_Activity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_channel_list", new TableInfo.Column("activity_channel_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_end_date", new TableInfo.Column("activity_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_invalid_date_config", new TableInfo.Column("activity_invalid_date_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_name", new TableInfo.Column("activity_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_rule_config", new TableInfo.Column("activity_rule_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_start_date", new TableInfo.Column("activity_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_state", new TableInfo.Column("activity_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_time_config", new TableInfo.Column("activity_time_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_time_type", new TableInfo.Column("activity_time_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_type", new TableInfo.Column("activity_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("activity_valid_week_list", new TableInfo.Column("activity_valid_week_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("vip_authority_open", new TableInfo.Column("vip_authority_open", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashier_Sale_Activity.put("cashier_auto_select", new TableInfo.Column("cashier_auto_select", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashier_Sale_Activity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashier_Sale_Activity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCashier_Sale_Activity = new TableInfo("cashier_sale_activity", _columnsCashier_Sale_Activity, _foreignKeysCashier_Sale_Activity, _indicesCashier_Sale_Activity);
        final TableInfo _existingCashier_Sale_Activity = TableInfo.read(_db, "cashier_sale_activity");
        if (! _infoCashier_Sale_Activity.equals(_existingCashier_Sale_Activity)) {
          return new RoomOpenHelper.ValidationResult(false, "cashier_sale_activity(com.talvilia.cashpos.db.entity.CashierSaleActivityEntity).\n"
                  + " Expected:\n" + _infoCashier_Sale_Activity + "\n"
                  + " Found:\n" + _existingCashier_Sale_Activity);
        }
        final HashMap<String, TableInfo.Column> _columnsRegional_Rel_Category = new HashMap<String, TableInfo.Column>(4);
        _columnsRegional_Rel_Category.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegional_Rel_Category.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegional_Rel_Category.put("regional_id", new TableInfo.Column("regional_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegional_Rel_Category.put("unable_sale_category_id", new TableInfo.Column("unable_sale_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegional_Rel_Category = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegional_Rel_Category = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegional_Rel_Category = new TableInfo("regional_rel_category", _columnsRegional_Rel_Category, _foreignKeysRegional_Rel_Category, _indicesRegional_Rel_Category);
        final TableInfo _existingRegional_Rel_Category = TableInfo.read(_db, "regional_rel_category");
        if (! _infoRegional_Rel_Category.equals(_existingRegional_Rel_Category)) {
          return new RoomOpenHelper.ValidationResult(false, "regional_rel_category(com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity).\n"
                  + " Expected:\n" + _infoRegional_Rel_Category + "\n"
                  + " Found:\n" + _existingRegional_Rel_Category);
        }
        // Ten columns, with id at key position 1 and not-null false. The DDL's AUTOINCREMENT has
        // no counterpart among the Column fields, so this check cannot tell whether the live table
        // has it.
        final HashMap<String, TableInfo.Column> _columnsPrinter = new HashMap<String, TableInfo.Column>(10);
        _columnsPrinter.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("usb_device_name", new TableInfo.Column("usb_device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("usb_product_name", new TableInfo.Column("usb_product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("type_code", new TableInfo.Column("type_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("paper_width", new TableInfo.Column("paper_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("stall_id", new TableInfo.Column("stall_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("status_code", new TableInfo.Column("status_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinter.put("interface_Type", new TableInfo.Column("interface_Type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinter = new TableInfo("printer", _columnsPrinter, _foreignKeysPrinter, _indicesPrinter);
        final TableInfo _existingPrinter = TableInfo.read(_db, "printer");
        if (! _infoPrinter.equals(_existingPrinter)) {
          return new RoomOpenHelper.ValidationResult(false, "printer(com.talvilia.cashpos.db.entity.Printer).\n"
                  + " Expected:\n" + _infoPrinter + "\n"
                  + " Found:\n" + _existingPrinter);
        }
        // 35 columns, 13 of them not-null: id, offline_flag, catering_type, pre_order_flag,
        // eat_type, pay_type, shop_id, order_type, order_state, amount, source_type, dish_id and
        // reference_id.
        final HashMap<String, TableInfo.Column> _columnsCatering_Order = new HashMap<String, TableInfo.Column>(35);
        _columnsCatering_Order.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("offline_flag", new TableInfo.Column("offline_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("catering_type", new TableInfo.Column("catering_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("pre_order_flag", new TableInfo.Column("pre_order_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("eat_type", new TableInfo.Column("eat_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("pay_type", new TableInfo.Column("pay_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("channel_order_id", new TableInfo.Column("channel_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("order_state", new TableInfo.Column("order_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("order_info", new TableInfo.Column("order_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("open_id", new TableInfo.Column("open_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("source_type", new TableInfo.Column("source_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("source_no", new TableInfo.Column("source_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("take_no", new TableInfo.Column("take_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("dish_id", new TableInfo.Column("dish_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("dish_info", new TableInfo.Column("dish_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("detail_info", new TableInfo.Column("detail_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("reference_id", new TableInfo.Column("reference_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("pay_time", new TableInfo.Column("pay_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("merchantOrderId", new TableInfo.Column("merchantOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("app_id", new TableInfo.Column("app_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("cashier", new TableInfo.Column("cashier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("phone_last4", new TableInfo.Column("phone_last4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("free_order_flag", new TableInfo.Column("free_order_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("free_order_sale_price_sum", new TableInfo.Column("free_order_sale_price_sum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("free_order_reason", new TableInfo.Column("free_order_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Order.put("free_order_operator", new TableInfo.Column("free_order_operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatering_Order = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatering_Order = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatering_Order = new TableInfo("catering_order", _columnsCatering_Order, _foreignKeysCatering_Order, _indicesCatering_Order);
        final TableInfo _existingCatering_Order = TableInfo.read(_db, "catering_order");
        if (! _infoCatering_Order.equals(_existingCatering_Order)) {
          return new RoomOpenHelper.ValidationResult(false, "catering_order(com.talvilia.cashpos.db.entity.CateringOrderEntity).\n"
                  + " Expected:\n" + _infoCatering_Order + "\n"
                  + " Found:\n" + _existingCatering_Order);
        }
        // 21 columns, 8 of them not-null: id, ord_Id, shop_id, order_type, payment_type, seq,
        // payment_state and amount. This is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsCatering_Payment = new HashMap<String, TableInfo.Column>(21);
        _columnsCatering_Payment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("ord_Id", new TableInfo.Column("ord_Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("channel_order_id", new TableInfo.Column("channel_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("merchant_order_id", new TableInfo.Column("merchant_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("payment_state", new TableInfo.Column("payment_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("operator_name", new TableInfo.Column("operator_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("order_info", new TableInfo.Column("order_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("ext_info", new TableInfo.Column("ext_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("reference_info", new TableInfo.Column("reference_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("finish_time", new TableInfo.Column("finish_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatering_Payment.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatering_Payment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatering_Payment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatering_Payment = new TableInfo("catering_payment", _columnsCatering_Payment, _foreignKeysCatering_Payment, _indicesCatering_Payment);
        final TableInfo _existingCatering_Payment = TableInfo.read(_db, "catering_payment");
        if (! _infoCatering_Payment.equals(_existingCatering_Payment)) {
          return new RoomOpenHelper.ValidationResult(false, "catering_payment(com.talvilia.cashpos.db.entity.CateringPaymentEntity).\n"
                  + " Expected:\n" + _infoCatering_Payment + "\n"
                  + " Found:\n" + _existingCatering_Payment);
        }
        // Reached only after all 27 tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c1a4f2e9b3d5a6c8e0f1b2d4a6c8e01", "7c1a4f2e9b3d5a6c8e0f1b2d4a6c8e01");
    // configuration.name is the database file name; under SupportSQLiteOpenHelper, a null name
    // gives an in-memory database. The callback built above is the only path through which the
    // helper reaches the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the DatabaseConfiguration, so the concrete SQLite helper is chosen
    // outside this class. The helper returned here is what getOpenHelper hands back later, for
    // example in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches exactly the tables named here, and a table left out would never notify
  // observers of its changes. Both maps are empty because the schema has no FTS shadow tables and
  // no database views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "service_fee_config", "cashier_sale_activity_dish_relation", "dish_unit", "dish_category", "catering_merchant_setting", "dish_flavor", "dish_special_price", "dish_rel_flavor", "period_dish_setting", "dish_remark", "dish_size", "dish_size_advice", "service_fee_ignore_dish", "dish_list_cache", "necessity_config", "dish", "dish_meal_set", "dish_side", "dish_rel_side", "dish_flavor_detail", "period_rel_dish", "necessity_config_dish", "cashier_sale_activity", "regional_rel_category", "printer", "catering_order", "catering_payment");
  }

  // Deletes every row of all 27 tables but keeps their structure and room_master_table, so the
  // stored schema version and identity stay valid afterwards.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries; the
    // deletes, the checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db, so the invalidation tracker is
      // involved. When the outermost transaction ends, observers of the cleared tables are told
      // that those tables changed.
      super.beginTransaction();
      // The order of the DELETEs does not matter, because no table declares a foreign key. All 27
      // deletes commit together, or, if one throws, none of them do.
      _db.execSQL("DELETE FROM `service_fee_config`");
      _db.execSQL("DELETE FROM `cashier_sale_activity_dish_relation`");
      _db.execSQL("DELETE FROM `dish_unit`");
      _db.execSQL("DELETE FROM `dish_category`");
      _db.execSQL("DELETE FROM `catering_merchant_setting`");
      _db.execSQL("DELETE FROM `dish_flavor`");
      _db.execSQL("DELETE FROM `dish_special_price`");
      _db.execSQL("DELETE FROM `dish_rel_flavor`");
      _db.execSQL("DELETE FROM `period_dish_setting`");
      _db.execSQL("DELETE FROM `dish_remark`");
      _db.execSQL("DELETE FROM `dish_size`");
      _db.execSQL("DELETE FROM `dish_size_advice`");
      _db.execSQL("DELETE FROM `service_fee_ignore_dish`");
      _db.execSQL("DELETE FROM `dish_list_cache`");
      _db.execSQL("DELETE FROM `necessity_config`");
      _db.execSQL("DELETE FROM `dish`");
      _db.execSQL("DELETE FROM `dish_meal_set`");
      _db.execSQL("DELETE FROM `dish_side`");
      _db.execSQL("DELETE FROM `dish_rel_side`");
      _db.execSQL("DELETE FROM `dish_flavor_detail`");
      _db.execSQL("DELETE FROM `period_rel_dish`");
      _db.execSQL("DELETE FROM `necessity_config_dish`");
      _db.execSQL("DELETE FROM `cashier_sale_activity`");
      _db.execSQL("DELETE FROM `regional_rel_category`");
      _db.execSQL("DELETE FROM `printer`");
      _db.execSQL("DELETE FROM `catering_order`");
      _db.execSQL("DELETE FROM `catering_payment`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction also runs after a failed delete, and then rolls the deletes back, because
      // setTransactionSuccessful was never reached.
      super.endTransaction();
      // In WAL mode, a FULL checkpoint copies the write-ahead log into the main file. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had already opened one around
      // clearAllTables, it is still active here and VACUUM is skipped; otherwise VACUUM rebuilds
      // the file and frees the pages that the deletes emptied.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing as
  // supplied instances. Room checks each listed class against the converters given to the builder
  // when the database is initialized, and fails if one is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DishDao.class, DishDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NecessityConfigDao.class, NecessityConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDao.class, PaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DishDeleteDao.class, DishDeleteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DishInsertDao.class, DishInsertDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CashierSaleActivityDao.class, CashierSaleActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrinterDao.class, PrinterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceFeeDao.class, ServiceFeeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MerchantSettingDao.class, MerchantSettingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto migration here needs a spec class, so the set is empty and Room requires no spec
  // instances from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new list of four steps: 2 to 3, 3 to 4, 4 to 5 and 5 to 6. The spec map is not read,
  // because none of them takes a spec. A stored version outside this chain, such as 7 opening as
  // 10, needs a path from the builder's own migrations; if there is none, RoomOpenHelper drops and
  // recreates the tables only when destructive fallback was allowed.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new AppDatabase_AutoMigration_2_3_Impl(), new AppDatabase_AutoMigration_3_4_Impl(), new AppDatabase_AutoMigration_4_5_Impl(), new AppDatabase_AutoMigration_5_6_Impl());
  }

  // Double-checked lazy creation. Once the DAO exists, the unlocked read returns it without
  // locking. Before that, the check is repeated under the instance lock, so two threads racing on
  // the first call still build only one DishDao_Impl. All ten getters lock the same object, so
  // first calls to different DAOs briefly wait on each other.
  @Override
  public DishDao dishDao() {
    if (_dishDao != null) {
      return _dishDao;
    } else {
      synchronized(this) {
        // Another thread may have created the DAO while this one waited for the lock, so the null
        // check must be repeated here.
        if(_dishDao == null) {
          _dishDao = new DishDao_Impl(this);
        }
        // Returns inside the lock, so the value read is the one written by this thread or by the
        // thread that won the race.
        return _dishDao;
      }
    }
  }

  @Override
  public NecessityConfigDao necessityConfigDao() {
    if (_necessityConfigDao != null) {
      return _necessityConfigDao;
    } else {
      synchronized(this) {
        if(_necessityConfigDao == null) {
          _necessityConfigDao = new NecessityConfigDao_Impl(this);
        }
        return _necessityConfigDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public PaymentDao paymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  @Override
  public DishDeleteDao dishDeleteDao() {
    if (_dishDeleteDao != null) {
      return _dishDeleteDao;
    } else {
      synchronized(this) {
        if(_dishDeleteDao == null) {
          _dishDeleteDao = new DishDeleteDao_Impl(this);
        }
        return _dishDeleteDao;
      }
    }
  }

  @Override
  public DishInsertDao dishInsertDao() {
    if (_dishInsertDao != null) {
      return _dishInsertDao;
    } else {
      synchronized(this) {
        if(_dishInsertDao == null) {
          _dishInsertDao = new DishInsertDao_Impl(this);
        }
        return _dishInsertDao;
      }
    }
  }

  @Override
  public CashierSaleActivityDao cashierSaleActivityDao() {
    if (_cashierSaleActivityDao != null) {
      return _cashierSaleActivityDao;
    } else {
      synchronized(this) {
        if(_cashierSaleActivityDao == null) {
          _cashierSaleActivityDao = new CashierSaleActivityDao_Impl(this);
        }
        return _cashierSaleActivityDao;
      }
    }
  }

  // Same lazy pattern. Once created, the PrinterDao_Impl is returned for the life of this database
  // object, and nothing in this class resets the field.
  @Override
  public PrinterDao printerDao() {
    if (_printerDao != null) {
      return _printerDao;
    } else {
      synchronized(this) {
        if(_printerDao == null) {
          _printerDao = new PrinterDao_Impl(this);
        }
        return _printerDao;
      }
    }
  }

  @Override
  public ServiceFeeDao serviceFeeDao() {
    if (_serviceFeeDao != null) {
      return _serviceFeeDao;
    } else {
      synchronized(this) {
        if(_serviceFeeDao == null) {
          _serviceFeeDao = new ServiceFeeDao_Impl(this);
        }
        return _serviceFeeDao;
      }
    }
  }

  @Override
  public MerchantSettingDao merchantSettingDao() {
    if (_merchantSettingDao != null) {
      return _merchantSettingDao;
    } else {
      synchronized(this) {
        if(_merchantSettingDao == null) {
          _merchantSettingDao = new MerchantSettingDao_Impl(this);
        }
        return _merchantSettingDao;
      }
    }
  }
}
