/*
 * Stores and looks up printer records in the printer table through Room, exposing every operation
 * as an RxJava Maybe. Each write method returns a Maybe whose callable opens a transaction, runs
 * an insertion, deletion or update adapter or a shared DELETE, and commits only if no exception
 * escapes. Query methods build and bind their RoomSQLiteQuery eagerly when called, read it lazily
 * each time the Maybe is subscribed, and release it only when the callable is finalized. Lookups
 * by USB identifiers or by device name return at most one printer and complete empty when nothing
 * matches. Nothing runs until subscription, so the subscriber's scheduler picks the thread.
 */
package com.talvilia.cashpos.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talvilia.cashpos.db.entity.Printer;
import io.reactivex.Maybe;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrinterDao_Impl implements PrinterDao {
  // All transactions and cursors in this DAO run on this database, always inside a Maybe callable
  // rather than on the calling thread.
  private final RoomDatabase __db;

  // Inserts a full printer row with INSERT OR REPLACE, so inserting a printer whose id already
  // exists overwrites that stored row.
  private final EntityInsertionAdapter<Printer> __insertionAdapterOfPrinter;

  // Deletes by id only; the other printer fields are not compared.
  private final EntityDeletionOrUpdateAdapter<Printer> __deletionAdapterOfPrinter;

  // Updates every column of the row whose id matches the printer's id.
  private final EntityDeletionOrUpdateAdapter<Printer> __updateAdapterOfPrinter;

  // Shared DELETE for the whole table, reused through acquire/release on each deleteAll
  // subscription.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and the shared statement without touching the database; SQL is compiled
  // only when they are first used.
  public PrinterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinter = new EntityInsertionAdapter<Printer>(__db) {
      @Override
      public String createQuery() {
        // The column names differ from the getter names: getDeviceId fills usb_device_name and
        // getProductName fills usb_product_name. The bind indexes below must follow this column
        // order.
        return "INSERT OR REPLACE INTO `printer` (`id`,`usb_device_name`,`device_name`,`usb_product_name`,`type_code`,`brand_name`,`paper_width`,`stall_id`,`status_code`,`interface_Type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Printer value) {
        // A null field binds SQL NULL instead of being unboxed, so a partly filled Printer never
        // throws here. The same pattern repeats for all ten columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductName());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTypeCode());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandName());
        }
        if (value.getPaperWidth() == null) {
          stmt.bindNull(7);
        } else {
          // paper_width and stall_id are bound as strings, matching their String getters, even
          // though they read like numbers.
          stmt.bindString(7, value.getPaperWidth());
        }
        if (value.getStallId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStallId());
        }
        if (value.getStatusCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStatusCode());
        }
        if (value.getInterface_Type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInterface_Type());
        }
      }
    };
    this.__deletionAdapterOfPrinter = new EntityDeletionOrUpdateAdapter<Printer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `printer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Printer value) {
        // A null id binds NULL, which matches no row, so deletePrinter then yields 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPrinter = new EntityDeletionOrUpdateAdapter<Printer>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, which rolls back
        // the transaction and turns into an onError on the Maybe.
        return "UPDATE OR ABORT `printer` SET `id` = ?,`usb_device_name` = ?,`device_name` = ?,`usb_product_name` = ?,`type_code` = ?,`brand_name` = ?,`paper_width` = ?,`stall_id` = ?,`status_code` = ?,`interface_Type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Printer value) {
        // The id is bound twice, at index 1 as the new value and at index 11 for the WHERE clause.
        // Both come from the same getter, so the id column is rewritten with its own value and
        // never changes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductName());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTypeCode());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandName());
        }
        if (value.getPaperWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaperWidth());
        }
        if (value.getStallId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStallId());
        }
        if (value.getStatusCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStatusCode());
        }
        if (value.getInterface_Type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInterface_Type());
        }
        // The eleventh parameter picks the row to update. With a null id nothing matches and the
        // update count is 0.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it clears every printer row.
        final String _query = "DELETE FROM PRINTER";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insertPrinter(final Printer printer) {
    // fromCallable defers the insert until subscription and runs it again on every new
    // subscription. An exception becomes onError, and the transaction is already rolled back by
    // then.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the inserted row. With the REPLACE clause this
          // is the id of the new row that replaced any old one.
          long _result = __insertionAdapterOfPrinter.insertAndReturnId(printer);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> deletePrinter(final Printer printer) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The running total starts at 0, so a delete that matches nothing emits 0 rather than
        // completing empty.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns how many rows this single entity's DELETE removed: 1 when the id
          // matched, 0 otherwise.
          _total +=__deletionAdapterOfPrinter.handle(printer);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> updatePrinter(final Printer printer) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits the number of rows changed: 1 when a printer with that id exists, 0 when none
          // does. The Maybe still emits 0 on a miss rather than completing empty.
          _total +=__updateAdapterOfPrinter.handle(printer);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> deleteAll() {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired inside the callable, so each subscription takes and returns the shared
        // statement itself. It is released after endTransaction, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows were removed; with three stored printers the
          // Maybe emits 3.
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<Printer>> getAll() {
    final String _sql = "SELECT * FROM PRINTER";
    // The query is acquired when getAll is called, not when the Maybe is subscribed. Every
    // subscription to the returned Maybe reuses this one statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Printer>>() {
      @Override
      public List<Printer> call() throws Exception {
        // A fresh cursor is opened on each call, and the finally block below closes it whether or
        // not mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The usb_device_name column feeds the Printer's device-id slot. The index names follow
          // the Printer fields, not the columns.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_device_name");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_product_name");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type_code");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfPaperWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_width");
          final int _cursorIndexOfStallId = CursorUtil.getColumnIndexOrThrow(_cursor, "stall_id");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
          final int _cursorIndexOfInterface_Type = CursorUtil.getColumnIndexOrThrow(_cursor, "interface_Type");
          // An empty table produces an empty list, which the Maybe emits as a value; it does not
          // complete empty.
          final List<Printer> _result = new ArrayList<Printer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Printer _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Integer _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpPaperWidth;
            if (_cursor.isNull(_cursorIndexOfPaperWidth)) {
              _tmpPaperWidth = null;
            } else {
              _tmpPaperWidth = _cursor.getString(_cursorIndexOfPaperWidth);
            }
            final String _tmpStallId;
            if (_cursor.isNull(_cursorIndexOfStallId)) {
              _tmpStallId = null;
            } else {
              _tmpStallId = _cursor.getString(_cursorIndexOfStallId);
            }
            final Integer _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final Integer _tmpInterface_Type;
            if (_cursor.isNull(_cursorIndexOfInterface_Type)) {
              _tmpInterface_Type = null;
            } else {
              _tmpInterface_Type = _cursor.getInt(_cursorIndexOfInterface_Type);
            }
            // Constructor arguments must stay in this order, because Printer is built through its
            // constructor rather than through setters.
            _item = new Printer(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpProductName,_tmpTypeCode,_tmpBrandName,_tmpPaperWidth,_tmpStallId,_tmpStatusCode,_tmpInterface_Type);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays held for as long as the callable is reachable and goes back to Room's
      // pool only when the callable is garbage collected, since a Maybe may be subscribed many
      // times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Printer> findPrinterByUsbDevice(final String deviceId, final String productName) {
    // Both USB identifiers must match; with no ORDER BY, which row comes back when several match
    // is up to SQLite.
    final String _sql = "select * from PRINTER where usb_device_name = ? and usb_product_name = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and `usb_device_name = NULL` is never true, so a null identifier
    // always leads to an empty Maybe.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Arguments are bound now, on the caller's thread, so later changes by the caller cannot
    // affect what a subscription queries.
    _argIndex = 2;
    if (productName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productName);
    }
    return Maybe.fromCallable(new Callable<Printer>() {
      @Override
      public Printer call() throws Exception {
        // Each subscription runs the same bound query again and opens its own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_device_name");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_product_name");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type_code");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfPaperWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_width");
          final int _cursorIndexOfStallId = CursorUtil.getColumnIndexOrThrow(_cursor, "stall_id");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
          final int _cursorIndexOfInterface_Type = CursorUtil.getColumnIndexOrThrow(_cursor, "interface_Type");
          final Printer _result;
          // When no row matched, the result stays null. A Maybe from fromCallable that returns
          // null completes without a value instead of emitting null.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Integer _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpPaperWidth;
            if (_cursor.isNull(_cursorIndexOfPaperWidth)) {
              _tmpPaperWidth = null;
            } else {
              _tmpPaperWidth = _cursor.getString(_cursorIndexOfPaperWidth);
            }
            final String _tmpStallId;
            if (_cursor.isNull(_cursorIndexOfStallId)) {
              _tmpStallId = null;
            } else {
              _tmpStallId = _cursor.getString(_cursorIndexOfStallId);
            }
            final Integer _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final Integer _tmpInterface_Type;
            if (_cursor.isNull(_cursorIndexOfInterface_Type)) {
              _tmpInterface_Type = null;
            } else {
              _tmpInterface_Type = _cursor.getInt(_cursorIndexOfInterface_Type);
            }
            // Only the first row is mapped; the query's limit 1 means no second row is ever read.
            _result = new Printer(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpProductName,_tmpTypeCode,_tmpBrandName,_tmpPaperWidth,_tmpStallId,_tmpStatusCode,_tmpInterface_Type);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per call; the statement outlives it until the finalize
          // below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Printer> findPrinterByDeviceId(final String deviceId) {
    // Matches on usb_device_name alone, so a printer is found even when its usb_product_name
    // differs; compare findPrinterByUsbDevice.
    final String _sql = "select * from PRINTER where usb_device_name = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same NULL rule as the two-argument lookup: a null deviceId can never match and yields an
    // empty Maybe.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return Maybe.fromCallable(new Callable<Printer>() {
      @Override
      public Printer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_device_name");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_product_name");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type_code");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfPaperWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_width");
          final int _cursorIndexOfStallId = CursorUtil.getColumnIndexOrThrow(_cursor, "stall_id");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
          final int _cursorIndexOfInterface_Type = CursorUtil.getColumnIndexOrThrow(_cursor, "interface_Type");
          final Printer _result;
          // An empty cursor leaves the result null, which makes the Maybe complete empty.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Integer _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpPaperWidth;
            if (_cursor.isNull(_cursorIndexOfPaperWidth)) {
              _tmpPaperWidth = null;
            } else {
              _tmpPaperWidth = _cursor.getString(_cursorIndexOfPaperWidth);
            }
            final String _tmpStallId;
            if (_cursor.isNull(_cursorIndexOfStallId)) {
              _tmpStallId = null;
            } else {
              _tmpStallId = _cursor.getString(_cursorIndexOfStallId);
            }
            final Integer _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final Integer _tmpInterface_Type;
            if (_cursor.isNull(_cursorIndexOfInterface_Type)) {
              _tmpInterface_Type = null;
            } else {
              _tmpInterface_Type = _cursor.getInt(_cursorIndexOfInterface_Type);
            }
            _result = new Printer(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpProductName,_tmpTypeCode,_tmpBrandName,_tmpPaperWidth,_tmpStallId,_tmpStatusCode,_tmpInterface_Type);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement bound in findPrinterByDeviceId once the callable is collected, not
      // after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Printer> findPrinterByDeviceName(final String deviceName) {
    // Searches the device_name column, which is separate from usb_device_name, the column used by
    // the two USB lookups.
    final String _sql = "select * from PRINTER where device_name = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL and never matches, even for rows whose device_name is itself NULL.
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    return Maybe.fromCallable(new Callable<Printer>() {
      @Override
      public Printer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_device_name");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_product_name");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type_code");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfPaperWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_width");
          final int _cursorIndexOfStallId = CursorUtil.getColumnIndexOrThrow(_cursor, "stall_id");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
          final int _cursorIndexOfInterface_Type = CursorUtil.getColumnIndexOrThrow(_cursor, "interface_Type");
          final Printer _result;
          // Any row found maps to a full Printer through the same column-to-constructor order used
          // by the other lookups.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Integer _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpPaperWidth;
            if (_cursor.isNull(_cursorIndexOfPaperWidth)) {
              _tmpPaperWidth = null;
            } else {
              _tmpPaperWidth = _cursor.getString(_cursorIndexOfPaperWidth);
            }
            final String _tmpStallId;
            if (_cursor.isNull(_cursorIndexOfStallId)) {
              _tmpStallId = null;
            } else {
              _tmpStallId = _cursor.getString(_cursorIndexOfStallId);
            }
            final Integer _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            }
            final Integer _tmpInterface_Type;
            if (_cursor.isNull(_cursorIndexOfInterface_Type)) {
              _tmpInterface_Type = null;
            } else {
              _tmpInterface_Type = _cursor.getInt(_cursorIndexOfInterface_Type);
            }
            _result = new Printer(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpProductName,_tmpTypeCode,_tmpBrandName,_tmpPaperWidth,_tmpStallId,_tmpStatusCode,_tmpInterface_Type);
          } else {
            // No printer has this name, so the Maybe completes without emitting.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every printer column maps straight to a Long, Integer or String without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
