/*
 * Checks the app's two Room databases under Robolectric, using the instances kept by their
 * getInstance calls. The first test empties both databases, then writes rows through several DAOs
 * and reads them back. The second test edits the database file on disk so that it looks like two
 * older schema versions, then checks that an order written earlier can still be read. All database
 * work runs on a worker thread through off. reopen resets the kept instance through reflection so
 * that the next getInstance opens the file again.
 */
package com.talvilia.cashpos.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.db.entity.DishCategoryEntity;
import com.talvilia.cashpos.db.entity.ErrorLogEntity;
import com.talvilia.cashpos.db.entity.MerchantSettingEntity;
import com.talvilia.cashpos.db.entity.NecessityConfigDishEntity;
import com.talvilia.cashpos.db.entity.NecessityConfigEntity;
import com.talvilia.cashpos.db.entity.Printer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's Room databases open through their own getInstance and their DAOs write and read rows back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

  /** Room refuses work on the main thread, so every call runs on a worker. */
  private static <T> T off(Callable<T> work) throws Exception {
    // get blocks until the work ends, so steps run in the order written. A failure inside the work
    // comes back wrapped in an ExecutionException.
    return Executors.newSingleThreadExecutor().submit(work).get();
  }

  @Test
  public void databasesOpenAndDaosRoundTrip() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    AppDatabase db = AppDatabase.Companion.getInstance(context);
    AppLogDatabase logDb = AppLogDatabase.Companion.getInstance(context);
    // The instances live as long as the process; tests run before this one may have left rows.
    off(() -> {
      // Clearing first makes the count and size checks below exact.
      db.clearAllTables();
      logDb.clearAllTables();
      return null;
    });

    DishCategoryEntity category = new DishCategoryEntity();
    category.setId(7);
    category.setCategoryName("热菜");
    category.setSort(2);
    category.setRecommendFlag(true);
    List<DishCategoryEntity> categories = off(() -> {
      db.dishInsertDao().insertDishCategory(Collections.singletonList(category));
      // The same id 7 goes in twice. The size check proves only that no second row stays, not
      // whether the row was replaced or the insert was ignored.
      db.dishInsertDao().insertDishCategory(Collections.singletonList(category));
      return db.dishDao().getCategoryList();
    });
    assertEquals(1, categories.size());
    assertEquals("热菜", categories.get(0).getCategoryName());
    assertEquals(Boolean.TRUE, categories.get(0).getRecommendFlag());

    NecessityConfigEntity config = new NecessityConfigEntity();
    config.setId(3L);
    NecessityConfigDishEntity configDish = new NecessityConfigDishEntity();
    configDish.setId(1L);
    configDish.setNecessityConfigId(3L);
    configDish.setSizeId(501L);
    List<Long> sizeIds = off(() -> {
      db.necessityConfigDao().insertNecessityConfig(Collections.singletonList(config));
      db.necessityConfigDao().insertNecessityConfigDish(Collections.singletonList(configDish));
      // One config row was inserted, so exactly one current config is expected.
      assertEquals(1, db.necessityConfigDao().getNecessityCurConfig().size());
      // Reads the size ids of the dish rows whose config id is 3, which gives the 501 set above.
      return db.necessityConfigDao().queryDishSizeIdListByConfigId(3L);
    });
    assertEquals(Collections.singletonList(501L), sizeIds);

    CateringOrderEntity order = new CateringOrderEntity();
    order.setId(1001L);
    order.setShopId(9);
    order.setOfflineFlag(true);
    order.setOrderState(5);
    order.setAmount(3200);
    CateringOrderEntity stored = off(() -> {
      db.orderDao().insertCateringOrder(order);
      // The lookup takes both the order id and shop id 9.
      return db.orderDao().selectById(1001L, 9);
    });
    assertEquals(3200, stored.getAmount());
    assertTrue(stored.isOfflineFlag());

    // A null id lets Room assign one; the update below reuses the id that the insert returned.
    Printer printer = new Printer(null, "usb-1", "1.2.3.4:9100", "Kitchen", 1, "XY", "80mm", null, 0, 2);
    List<Printer> printers = off(() -> {
      long id = db.printerDao().insertPrinter(printer).blockingGet();
      // The result is the number of rows changed, 1, and the product name changes from Kitchen to
      // Bar.
      assertEquals(1, (int) db.printerDao().updatePrinter(new Printer(id, "usb-1", "1.2.3.4:9100", "Bar", 1, "XY", "80mm", null, 1, 2)).blockingGet());
      return db.printerDao().getAll().blockingGet();
    });
    assertEquals(Arrays.asList("Bar"), Arrays.asList(printers.get(0).getProductName()));
    // The USB device id and product name must both match the updated row.
    assertEquals("Bar", off(() -> db.printerDao().findPrinterByUsbDevice("usb-1", "Bar").blockingGet()).getProductName());

    MerchantSettingEntity setting = new MerchantSettingEntity(1, true, false, false, false, false, true, true, false, false,
        false, true, false, false, true, false, false, false, false, false, 0, "2024-01-01", 2, false, "m1", false, 0, 100,
        true, true, false, false, null, 600, false, 0, 1, 1, 1, 999, false, 0, "2024-01-02", false);
    List<MerchantSettingEntity> settings = off(() -> {
      db.merchantSettingDao().inertMerchantSetting(Collections.singletonList(setting));
      return db.merchantSettingDao().getMerchantSetting();
    });
    // This needs equals to hold across all the fields read back, not just the key.
    assertEquals(Collections.singletonList(setting), settings);

    ErrorLogEntity log = new ErrorLogEntity();
    log.setErrorTitle("t");
    // The log database was cleared above, so the one insert gives a count of 1.
    assertEquals(1L, (long) off(() -> {
      logDb.errorLogDao().insertErrorEntity(log);
      return logDb.errorLogDao().getSizeOfLog();
    }));
  }

  /** Drops the instance getInstance keeps, so the next call opens the file again. */
  private static void reopen() throws Exception {
    // Reads the private static field that getInstance fills.
    Field field = AppDatabase.class.getDeclaredField("appDatabase");
    field.setAccessible(true);
    AppDatabase old = (AppDatabase) field.get(null);
    if (old != null) {
      // Closing before the field is cleared releases the open file, so it can then be deleted or
      // edited with raw SQLite.
      old.close();
    }
    field.set(null, null);
  }

  @Test
  public void aDatabaseOfAnOlderVersionOpensWithItsOrders() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Resetting and then deleting makes the getInstance call below create a new file at the
    // current schema.
    reopen();
    context.deleteDatabase("HDCashPos.db");
    CateringOrderEntity order = new CateringOrderEntity();
    order.setId(2002L);
    order.setShopId(9);
    order.setOfflineFlag(true);
    order.setAmount(1500);
    off(() -> {
      AppDatabase.Companion.getInstance(context).orderDao().insertCateringOrder(order);
      return null;
    });
    // version 9 had the tables of 10; version 6 lacked the columns that 7 to 9 added
    String[][] versions = {{"9"}, {"6", "dish.sale_bind_meal", "dish_flavor_detail.extra_price_type",
        "dish_flavor_detail.extra_price", "dish_rel_flavor.is_must", "dish_rel_flavor.is_multi", "dish_rel_flavor.is_default",
        "dish_rel_flavor.max_flavor", "cashier_sale_activity.cashier_auto_select", "catering_order.free_order_flag",
        "catering_order.free_order_sale_price_sum", "catering_order.free_order_reason", "catering_order.free_order_operator"}};
    try {
      // Each pass starts from the file that the previous pass reopened through Room, so the
      // version 6 pass edits a file already brought back up from 9.
      for (String[] version : versions) {
        // The Room instance is closed before raw SQLite touches the file, and the next getInstance
        // reads the changed file.
        reopen();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("HDCashPos.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Index 0 holds the version and the remaining entries hold table.column pairs.
        for (int i = 1; i < version.length; i++) {
          String[] column = version[i].split("\\.");
          // Splitting "catering_order.free_order_flag" gives table catering_order and column
          // free_order_flag.
          file.execSQL("ALTER TABLE " + column[0] + " DROP COLUMN " + column[1]);
        }
        // Sets the file's user_version; Room compares this with its own version when the file is
        // next opened.
        file.setVersion(Integer.parseInt(version[0]));
        file.close();
        CateringOrderEntity stored = off(() -> AppDatabase.Companion.getInstance(context).orderDao().selectById(2002L, 9));
        // The version string is the failure message, so a failed pass names itself.
        assertEquals(version[0], 1500, stored.getAmount());
      }
    } finally {
      // the next test gets a new database at version 10
      reopen();
      context.deleteDatabase("HDCashPos.db");
    }
  }
}
