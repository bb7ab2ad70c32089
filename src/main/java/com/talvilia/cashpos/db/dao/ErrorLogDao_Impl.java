/*
 * Stores error log rows and trims the error_log table. Rows are written with INSERT OR REPLACE,
 * one at a time or as a list inside a single transaction. getSizeOfLog counts the rows.
 * getEndIndexId finds the smallest id among the 10000 highest ids, and passing that id to
 * deleteErrorByMaxId removes every row with a lower id. Called in that order, the two methods keep
 * at most the 10000 newest ids.
 */
package com.talvilia.cashpos.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvilia.cashpos.db.entity.ErrorLogEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorLogDao_Impl implements ErrorLogDao {
  private final RoomDatabase __db;

  // Reuses one insert statement per call, rebinding all eleven columns for each entity.
  private final EntityInsertionAdapter<ErrorLogEntity> errorLogEntityInsertionAdapter;

  private final SharedSQLiteStatement deleteErrorByMaxIdStatement;

  public ErrorLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.errorLogEntityInsertionAdapter = new EntityInsertionAdapter<ErrorLogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique column such as id overwrite the stored
        // row rather than fail the insert.
        return "INSERT OR REPLACE INTO `error_log` (`id`,`error_title`,`error_msg`,`error_time`,`error_level`,`device_sn`,`app_version`,`app_package_name`,`shop_id`,`merchant_id`,`offline_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorLogEntity value) {
        // Nullable fields are bound as SQL NULL, so the column receives NULL rather than a default
        // value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getErrorTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorTitle());
        }
        if (value.getErrorMsg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getErrorMsg());
        }
        if (value.getErrorTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getErrorTime());
        }
        // errorLevel has no null check, so it is always bound as a number.
        stmt.bindLong(5, value.getErrorLevel());
        if (value.getDeviceSN() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceSN());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getAppPackageName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppPackageName());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShopId());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMerchantId());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0 because SQLite has no boolean type.
        _tmp = value.isOfflineFlag() ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    this.deleteErrorByMaxIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound id is excluded: rows with exactly that id survive, so the cutoff row from
        // getEndIndexId is kept.
        final String _query = "DELETE FROM error_log WHERE id < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertErrorEntity(final ErrorLogEntity dishSizeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      errorLogEntityInsertionAdapter.insert(dishSizeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertErrorEntityList(final List<? extends ErrorLogEntity> dishSizeEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      errorLogEntityInsertionAdapter.insert(dishSizeEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteErrorByMaxId(final long maxId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteErrorByMaxIdStatement.acquire();
    int _argIndex = 1;
    // Bound before the transaction begins; when getEndIndexId returned 0 for an empty table, only
    // rows with negative ids would match.
    _stmt.bindLong(_argIndex, maxId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteErrorByMaxIdStatement.release(_stmt);
    }
  }

  @Override
  public long getSizeOfLog() {
    // count(id) skips rows whose id is NULL, so it can be lower than the total row count.
    final String _sql = "SELECT count(id) FROM error_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query always yields one row, so the 0L branch is only a guard against an
      // empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getEndIndexId() {
    // The inner query takes the 10000 highest ids, and the outer query takes the lowest of those.
    // Example: ids 1 to 12000 give 12000 down to 2001, so the result is 2001, and deleting ids
    // below 2001 removes 2000 rows. With 10000 rows or fewer, the result is the smallest id, and
    // the delete removes nothing.
    final String _sql = "SELECT id from (SELECT id   FROM error_log ORDER by id DESC LIMIT 10000)  ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An empty table yields no row, so 0 is returned.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field is bound or read with built-in types, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
