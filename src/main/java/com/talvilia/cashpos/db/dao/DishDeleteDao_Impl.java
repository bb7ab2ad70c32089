/*
 * Empties twenty-one tables of the Room database, one unconditional DELETE per method. The
 * constructor builds one SharedSQLiteStatement per table around the shared RoomDatabase. Each
 * delete method acquires its statement, runs it inside a transaction, commits, and then hands the
 * statement back for reuse. No method depends on another having run, and each commits on its own.
 * A caller that must clear several tables together has to open its own outer transaction around
 * the calls.
 */
package com.talvilia.cashpos.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DishDeleteDao_Impl implements DishDeleteDao {
  // Database that every statement below is compiled against and whose transactions wrap each
  // delete; set once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Each statement field below serves exactly one delete method, which acquires it and releases it
  // within the same call.
  private final SharedSQLiteStatement deleteAllDishCacheListStatement;

  private final SharedSQLiteStatement deleteAllDishStatement;

  private final SharedSQLiteStatement deleteAllDishUnitStatement;

  private final SharedSQLiteStatement deleteAllDishSizeStatement;

  private final SharedSQLiteStatement deleteAllDishAdviceSizeStatement;

  private final SharedSQLiteStatement deleteAllDishRelFlavorStatement;

  private final SharedSQLiteStatement deleteAllDishFlavorStatement;

  private final SharedSQLiteStatement deleteAllDishFlavorDetailStatement;

  private final SharedSQLiteStatement deleteAllDishRelSideStatement;

  private final SharedSQLiteStatement deleteAllDishSideStatement;

  private final SharedSQLiteStatement deleteAllDishRemarkStatement;

  private final SharedSQLiteStatement deleteAllDishMealSetStatement;

  private final SharedSQLiteStatement deleteAllDishCategoryStatement;

  private final SharedSQLiteStatement deleteAllPeriodDishSettingStatement;

  private final SharedSQLiteStatement deleteAllPeriodRelDishStatement;

  private final SharedSQLiteStatement deleteAllNecessityConfigStatement;

  private final SharedSQLiteStatement deleteAllNecessityConfigDishStatement;

  private final SharedSQLiteStatement deleteAllServiceFeeConfigStatement;

  private final SharedSQLiteStatement deleteAllServiceFeeIgnoreDishStatement;

  private final SharedSQLiteStatement deleteAllDishSpecialPriceStatement;

  private final SharedSQLiteStatement deleteAllRegionalRelCategoryStatement;

  public DishDeleteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery is consulted lazily when acquire first needs a compiled statement; the SQL has
    // no placeholders, so a reused statement carries no stale bindings between calls.
    this.deleteAllDishCacheListStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_list_cache";
        return _query;
      }
    };
    // This SQL names only the dish table; each related dish table (units, sizes, flavors, sides,
    // remarks, meal sets, categories) has its own statement and method below.
    this.deleteAllDishStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish";
        return _query;
      }
    };
    this.deleteAllDishUnitStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_unit";
        return _query;
      }
    };
    this.deleteAllDishSizeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_size";
        return _query;
      }
    };
    this.deleteAllDishAdviceSizeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_size_advice";
        return _query;
      }
    };
    this.deleteAllDishRelFlavorStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_rel_flavor";
        return _query;
      }
    };
    this.deleteAllDishFlavorStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_flavor";
        return _query;
      }
    };
    this.deleteAllDishFlavorDetailStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_flavor_detail";
        return _query;
      }
    };
    this.deleteAllDishRelSideStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_rel_side";
        return _query;
      }
    };
    this.deleteAllDishSideStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_side";
        return _query;
      }
    };
    // Each remaining statement follows the same pattern: a fixed table name with no WHERE clause,
    // so every row of that table is removed.
    this.deleteAllDishRemarkStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_remark";
        return _query;
      }
    };
    this.deleteAllDishMealSetStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_meal_set";
        return _query;
      }
    };
    this.deleteAllDishCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_category";
        return _query;
      }
    };
    this.deleteAllPeriodDishSettingStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM period_dish_setting";
        return _query;
      }
    };
    this.deleteAllPeriodRelDishStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM period_rel_dish";
        return _query;
      }
    };
    this.deleteAllNecessityConfigStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM necessity_config";
        return _query;
      }
    };
    this.deleteAllNecessityConfigDishStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM necessity_config_dish";
        return _query;
      }
    };
    this.deleteAllServiceFeeConfigStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM service_fee_config";
        return _query;
      }
    };
    this.deleteAllServiceFeeIgnoreDishStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM service_fee_ignore_dish";
        return _query;
      }
    };
    this.deleteAllDishSpecialPriceStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dish_special_price";
        return _query;
      }
    };
    // Last of the twenty-one statements; the constructor does nothing else, so adding a table
    // means adding a field, a statement here and a matching method.
    this.deleteAllRegionalRelCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM regional_rel_category";
        return _query;
      }
    };
  }

  @Override
  public void deleteAllDishCacheList() {
    // Fails fast when a suspending Room transaction is active, because this blocking call would
    // not take part in it.
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free, or builds a new one if
    // another caller is holding it, so concurrent calls do not share one statement.
    final SupportSQLiteStatement _stmt = deleteAllDishCacheListStatement.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; an already empty table simply deletes zero rows
      // without error.
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back, which is exactly what happens
      // when executeUpdateDelete throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally and after endTransaction, so the statement returns to the cache even
      // when the delete fails.
      deleteAllDishCacheListStatement.release(_stmt);
    }
  }

  // Same sequence as deleteAllDishCacheList: check the transaction context, acquire, delete inside
  // a transaction, commit, release.
  @Override
  public void deleteAllDish() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishUnit() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishUnitStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishUnitStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishSize() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishSizeStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishSizeStatement.release(_stmt);
    }
  }

  // Clears dish_size_advice, which is a separate table from dish_size; calling deleteAllDishSize
  // leaves these rows in place.
  @Override
  public void deleteAllDishAdviceSize() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishAdviceSizeStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishAdviceSizeStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishRelFlavor() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishRelFlavorStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishRelFlavorStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishFlavor() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishFlavorStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishFlavorStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishFlavorDetail() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishFlavorDetailStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishFlavorDetailStatement.release(_stmt);
    }
  }

  // Clears dish_rel_side only; dish_side is emptied by deleteAllDishSide, and the two calls may
  // run in either order.
  @Override
  public void deleteAllDishRelSide() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishRelSideStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishRelSideStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishSide() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishSideStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishSideStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishRemark() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishRemarkStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishRemarkStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishMealSet() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishMealSetStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishMealSetStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDishCategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishCategoryStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishCategoryStatement.release(_stmt);
    }
  }

  // When called inside an outer transaction, this commit only marks the nested part successful;
  // the rows disappear for other connections only when the outer transaction commits.
  @Override
  public void deleteAllPeriodDishSetting() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllPeriodDishSettingStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllPeriodDishSettingStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllPeriodRelDish() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllPeriodRelDishStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllPeriodRelDishStatement.release(_stmt);
    }
  }

  // necessity_config and necessity_config_dish are separate tables with separate methods; clearing
  // one does not clear the other through this SQL.
  @Override
  public void deleteAllNecessityConfig() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllNecessityConfigStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllNecessityConfigStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllNecessityConfigDish() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllNecessityConfigDishStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllNecessityConfigDishStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllServiceFeeConfig() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllServiceFeeConfigStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllServiceFeeConfigStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllServiceFeeIgnoreDish() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllServiceFeeIgnoreDishStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllServiceFeeIgnoreDishStatement.release(_stmt);
    }
  }

  // If the delete throws, the exception propagates to the caller after the rollback and release in
  // finally.
  @Override
  public void deleteAllDishSpecialPrice() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllDishSpecialPriceStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllDishSpecialPriceStatement.release(_stmt);
    }
  }

  // Last delete method; like the others it returns nothing, so callers cannot tell how many rows
  // were removed.
  @Override
  public void deleteAllRegionalRelCategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllRegionalRelCategoryStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllRegionalRelCategoryStatement.release(_stmt);
    }
  }

  // Empty because no statement here binds or reads values, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
