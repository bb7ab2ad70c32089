/*
 * Keeps shop service-fee settings and the dishes excluded from them in two SQLite tables,
 * service_fee_config and service_fee_ignore_dish, through Room. The constructor builds, per table,
 * one insert-or-replace adapter, one delete-by-id adapter and one delete-all statement, and each
 * write method runs its adapter or statement inside a database transaction so a failure rolls
 * back. Read methods run a SELECT, look each column up by name and copy every row into a new
 * entity, turning SQL NULL into a null field. The DAO methods run synchronously on the calling
 * thread against the RoomDatabase passed to the constructor and reuse the compiled statements
 * across calls.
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

import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity;
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only silences unchecked and deprecation warnings; runtime behaviour is unaffected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceFeeDao_Impl implements ServiceFeeDao {
  // Database that every adapter and statement below is bound to; it also opens and closes the
  // transactions used by each write method and runs each read query.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every inertServiceFeeInfo call; the column list
  // in its SQL fixes the parameter positions its bind method must fill.
  private final EntityInsertionAdapter<ServiceFeeInfoEntity> __insertionAdapterOfServiceFeeInfoEntity;

  // Reused by every inertServiceFeeIgnoreDish call; its five placeholders line up with the five
  // binds below.
  private final EntityInsertionAdapter<ServiceFeeIgnoreDishEntity> __insertionAdapterOfServiceFeeIgnoreDishEntity;

  // Deletes one service_fee_config row matched by id; used by deleteServiceFeeInfo.
  private final EntityDeletionOrUpdateAdapter<ServiceFeeInfoEntity> __deletionAdapterOfServiceFeeInfoEntity;

  // Deletes one service_fee_ignore_dish row matched by id; used by deleteServiceFeeIgnoreDish.
  private final EntityDeletionOrUpdateAdapter<ServiceFeeIgnoreDishEntity> __deletionAdapterOfServiceFeeIgnoreDishEntity;

  // Shared statement that empties service_fee_config; it must be acquired and released around each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllServiceFeeInfo;

  // Shared statement that empties service_fee_ignore_dish, acquired and released the same way as
  // the one above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllServiceFeeIgnoreDish;

  // Only wires each adapter and statement to the database; the SQL returned by each createQuery is
  // what later calls execute.
  public ServiceFeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceFeeInfoEntity = new EntityInsertionAdapter<ServiceFeeInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an incoming row that collides with an existing row on the primary key
        // or a unique constraint replaces that row instead of failing, so inserting id 5 twice
        // leaves a single row holding the second set of values.
        return "INSERT OR REPLACE INTO `service_fee_config` (`id`,`shop_id`,`open_status`,`name`,`type`,`service_fee_per_table`,`service_fee_rate`,`valid_type`,`valid_start_time`,`valid_end_time`,`available_week_list`,`open_time_conf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceFeeInfoEntity value) {
        // A null id is bound as NULL; what the table does with a NULL id depends on its schema,
        // not on this code.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getShopId());
        }
        if (value.getOpenStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOpenStatus());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          // Text columns are bound as strings; an empty string is stored as text, not as NULL.
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getType());
        }
        if (value.getServiceFeePerTable() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getServiceFeePerTable());
        }
        if (value.getServiceFeeRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getServiceFeeRate());
        }
        if (value.getValidType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getValidType());
        }
        if (value.getValidStartTime() == null) {
          stmt.bindNull(9);
        } else {
          // Start and end times are stored exactly as the entity holds them; no parsing or
          // validation happens on this path.
          stmt.bindString(9, value.getValidStartTime());
        }
        if (value.getValidEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValidEndTime());
        }
        if (value.getAvailableWeekList() == null) {
          stmt.bindNull(11);
        } else {
          // The week list and open-time settings are stored as opaque strings and are read back
          // the same way.
          stmt.bindString(11, value.getAvailableWeekList());
        }
        if (value.getOpenTimeConf() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpenTimeConf());
        }
      }
    };
    this.__insertionAdapterOfServiceFeeIgnoreDishEntity = new EntityInsertionAdapter<ServiceFeeIgnoreDishEntity>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the config insert: a duplicate key overwrites the
        // earlier ignore-dish row.
        return "INSERT OR REPLACE INTO `service_fee_ignore_dish` (`id`,`shop_id`,`dish_id`,`size_id`,`service_fee_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceFeeIgnoreDishEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getShopId());
        }
        if (value.getDishId() == null) {
          stmt.bindNull(3);
        } else {
          // Dish and size ids go through bindLong like the other numeric fields; on the read side,
          // only these two columns are read back as long.
          stmt.bindLong(3, value.getDishId());
        }
        if (value.getSizeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSizeId());
        }
        if (value.getServiceFeeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServiceFeeId());
        }
      }
    };
    this.__deletionAdapterOfServiceFeeInfoEntity = new EntityDeletionOrUpdateAdapter<ServiceFeeInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; every other field of the passed entity is ignored.
        return "DELETE FROM `service_fee_config` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceFeeInfoEntity value) {
        // A null id binds NULL, and id = NULL is not true for any row in SQL, so an entity without
        // an id deletes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfServiceFeeIgnoreDishEntity = new EntityDeletionOrUpdateAdapter<ServiceFeeIgnoreDishEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id-only match as above; an entity with a null id removes nothing.
        return "DELETE FROM `service_fee_ignore_dish` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceFeeIgnoreDishEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllServiceFeeInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every config row goes, whatever its shop_id. This statement touches
        // only service_fee_config; clearing the ignore-dish rows takes a separate
        // deleteAllServiceFeeIgnoreDish call.
        final String _query = "DELETE FROM service_fee_config";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllServiceFeeIgnoreDish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties service_fee_ignore_dish for all shops and all service fees.
        final String _query = "DELETE FROM service_fee_ignore_dish";
        return _query;
      }
    };
  }

  @Override
  public void inertServiceFeeInfo(final List<? extends ServiceFeeInfoEntity> serverFeeInfos) {
    // Fails fast when called from inside a suspending Room transaction, before a blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceFeeInfoEntity.insert(serverFeeInfos);
      // Marked successful only after every row is written; endTransaction then commits.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the connection is not left inside an open transaction;
      // without a success mark this rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void inertServiceFeeIgnoreDish(
      final List<? extends ServiceFeeIgnoreDishEntity> serviceFeeIgnoreDishEntitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceFeeIgnoreDishEntity.insert(serviceFeeIgnoreDishEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteServiceFeeInfo(final ServiceFeeInfoEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; the count of removed rows is discarded,
      // so a missing row goes unnoticed.
      __deletionAdapterOfServiceFeeInfoEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteServiceFeeIgnoreDish(final ServiceFeeIgnoreDishEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfServiceFeeIgnoreDishEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllServiceFeeInfo() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement before the transaction starts; every acquire must be
    // matched by the release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllServiceFeeInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the same finally, so the statement goes back for reuse
      // even when the delete throws; _stmt must not be used after this.
      __preparedStmtOfDeleteAllServiceFeeInfo.release(_stmt);
    }
  }

  @Override
  public void deleteAllServiceFeeIgnoreDish() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllServiceFeeIgnoreDish.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement even on failure, as in deleteAllServiceFeeInfo.
      __preparedStmtOfDeleteAllServiceFeeIgnoreDish.release(_stmt);
    }
  }

  @Override
  public List<ServiceFeeInfoEntity> getServiceFeeInfo() {
    final String _sql = "SELECT * FROM  service_fee_config";
    // Takes a query object with zero bound arguments; it is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first, and the null cancellation
    // signal means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the table's column order does not matter; a missing column
      // makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOpenStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "open_status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfServiceFeePerTable = CursorUtil.getColumnIndexOrThrow(_cursor, "service_fee_per_table");
      final int _cursorIndexOfServiceFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "service_fee_rate");
      final int _cursorIndexOfValidType = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_type");
      final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
      final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
      final int _cursorIndexOfAvailableWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "available_week_list");
      final int _cursorIndexOfOpenTimeConf = CursorUtil.getColumnIndexOrThrow(_cursor, "open_time_conf");
      // Presized from the row count; rows are added in the order the cursor returns them, and with
      // no ORDER BY that order is not specified.
      final List<ServiceFeeInfoEntity> _result = new ArrayList<ServiceFeeInfoEntity>(_cursor.getCount());
      // The cursor starts before the first row, so this visits each row once and skips the loop
      // entirely for zero rows.
      while(_cursor.moveToNext()) {
        final ServiceFeeInfoEntity _item;
        _item = new ServiceFeeInfoEntity();
        final Integer _tmpId;
        // isNull is checked first because getInt on a NULL column returns 0; a NULL id therefore
        // comes back as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item.setShopId(_tmpShopId);
        final Integer _tmpOpenStatus;
        if (_cursor.isNull(_cursorIndexOfOpenStatus)) {
          _tmpOpenStatus = null;
        } else {
          _tmpOpenStatus = _cursor.getInt(_cursorIndexOfOpenStatus);
        }
        _item.setOpenStatus(_tmpOpenStatus);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpServiceFeePerTable;
        if (_cursor.isNull(_cursorIndexOfServiceFeePerTable)) {
          _tmpServiceFeePerTable = null;
        } else {
          _tmpServiceFeePerTable = _cursor.getInt(_cursorIndexOfServiceFeePerTable);
        }
        _item.setServiceFeePerTable(_tmpServiceFeePerTable);
        final Integer _tmpServiceFeeRate;
        if (_cursor.isNull(_cursorIndexOfServiceFeeRate)) {
          _tmpServiceFeeRate = null;
        } else {
          // The rate is read as a whole int, matching the bindLong used when it was stored.
          _tmpServiceFeeRate = _cursor.getInt(_cursorIndexOfServiceFeeRate);
        }
        _item.setServiceFeeRate(_tmpServiceFeeRate);
        final Integer _tmpValidType;
        if (_cursor.isNull(_cursorIndexOfValidType)) {
          _tmpValidType = null;
        } else {
          _tmpValidType = _cursor.getInt(_cursorIndexOfValidType);
        }
        _item.setValidType(_tmpValidType);
        final String _tmpValidStartTime;
        if (_cursor.isNull(_cursorIndexOfValidStartTime)) {
          _tmpValidStartTime = null;
        } else {
          _tmpValidStartTime = _cursor.getString(_cursorIndexOfValidStartTime);
        }
        _item.setValidStartTime(_tmpValidStartTime);
        final String _tmpValidEndTime;
        if (_cursor.isNull(_cursorIndexOfValidEndTime)) {
          _tmpValidEndTime = null;
        } else {
          _tmpValidEndTime = _cursor.getString(_cursorIndexOfValidEndTime);
        }
        _item.setValidEndTime(_tmpValidEndTime);
        final String _tmpAvailableWeekList;
        if (_cursor.isNull(_cursorIndexOfAvailableWeekList)) {
          _tmpAvailableWeekList = null;
        } else {
          _tmpAvailableWeekList = _cursor.getString(_cursorIndexOfAvailableWeekList);
        }
        _item.setAvailableWeekList(_tmpAvailableWeekList);
        final String _tmpOpenTimeConf;
        if (_cursor.isNull(_cursorIndexOfOpenTimeConf)) {
          _tmpOpenTimeConf = null;
        } else {
          _tmpOpenTimeConf = _cursor.getString(_cursorIndexOfOpenTimeConf);
        }
        _item.setOpenTimeConf(_tmpOpenTimeConf);
        // Each row becomes its own new entity, so callers can change the returned items without
        // affecting one another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServiceFeeIgnoreDishEntity> getServiceFeeIgnoreDish() {
    final String _sql = "SELECT * FROM  service_fee_ignore_dish";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same direct, non-cancellable cursor as the config queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_id");
      final int _cursorIndexOfServiceFeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_fee_id");
      final List<ServiceFeeIgnoreDishEntity> _result = new ArrayList<ServiceFeeIgnoreDishEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceFeeIgnoreDishEntity _item;
        _item = new ServiceFeeIgnoreDishEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item.setShopId(_tmpShopId);
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          // dish_id and size_id are read with getLong into Long, while id, shop_id and
          // service_fee_id are read with getInt.
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _item.setDishId(_tmpDishId);
        final Long _tmpSizeId;
        if (_cursor.isNull(_cursorIndexOfSizeId)) {
          _tmpSizeId = null;
        } else {
          _tmpSizeId = _cursor.getLong(_cursorIndexOfSizeId);
        }
        _item.setSizeId(_tmpSizeId);
        final Integer _tmpServiceFeeId;
        if (_cursor.isNull(_cursorIndexOfServiceFeeId)) {
          _tmpServiceFeeId = null;
        } else {
          _tmpServiceFeeId = _cursor.getInt(_cursorIndexOfServiceFeeId);
        }
        _item.setServiceFeeId(_tmpServiceFeeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object for reuse; it must not be touched afterwards.
      _statement.release();
    }
  }

  @Override
  public List<ServiceFeeInfoEntity> getValidServiceFee() {
    // No shop_id filter, so open configs from every shop in the table are returned together.
    final String _sql = "SELECT * FROM  service_fee_config WHERE open_status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOpenStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "open_status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfServiceFeePerTable = CursorUtil.getColumnIndexOrThrow(_cursor, "service_fee_per_table");
      final int _cursorIndexOfServiceFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "service_fee_rate");
      final int _cursorIndexOfValidType = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_type");
      final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
      final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
      final int _cursorIndexOfAvailableWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "available_week_list");
      final int _cursorIndexOfOpenTimeConf = CursorUtil.getColumnIndexOrThrow(_cursor, "open_time_conf");
      final List<ServiceFeeInfoEntity> _result = new ArrayList<ServiceFeeInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceFeeInfoEntity _item;
        _item = new ServiceFeeInfoEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item.setShopId(_tmpShopId);
        final Integer _tmpOpenStatus;
        if (_cursor.isNull(_cursorIndexOfOpenStatus)) {
          _tmpOpenStatus = null;
        } else {
          _tmpOpenStatus = _cursor.getInt(_cursorIndexOfOpenStatus);
        }
        _item.setOpenStatus(_tmpOpenStatus);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpServiceFeePerTable;
        if (_cursor.isNull(_cursorIndexOfServiceFeePerTable)) {
          _tmpServiceFeePerTable = null;
        } else {
          _tmpServiceFeePerTable = _cursor.getInt(_cursorIndexOfServiceFeePerTable);
        }
        _item.setServiceFeePerTable(_tmpServiceFeePerTable);
        final Integer _tmpServiceFeeRate;
        if (_cursor.isNull(_cursorIndexOfServiceFeeRate)) {
          _tmpServiceFeeRate = null;
        } else {
          _tmpServiceFeeRate = _cursor.getInt(_cursorIndexOfServiceFeeRate);
        }
        _item.setServiceFeeRate(_tmpServiceFeeRate);
        final Integer _tmpValidType;
        if (_cursor.isNull(_cursorIndexOfValidType)) {
          _tmpValidType = null;
        } else {
          _tmpValidType = _cursor.getInt(_cursorIndexOfValidType);
        }
        _item.setValidType(_tmpValidType);
        final String _tmpValidStartTime;
        if (_cursor.isNull(_cursorIndexOfValidStartTime)) {
          _tmpValidStartTime = null;
        } else {
          _tmpValidStartTime = _cursor.getString(_cursorIndexOfValidStartTime);
        }
        _item.setValidStartTime(_tmpValidStartTime);
        final String _tmpValidEndTime;
        if (_cursor.isNull(_cursorIndexOfValidEndTime)) {
          _tmpValidEndTime = null;
        } else {
          _tmpValidEndTime = _cursor.getString(_cursorIndexOfValidEndTime);
        }
        _item.setValidEndTime(_tmpValidEndTime);
        final String _tmpAvailableWeekList;
        if (_cursor.isNull(_cursorIndexOfAvailableWeekList)) {
          _tmpAvailableWeekList = null;
        } else {
          _tmpAvailableWeekList = _cursor.getString(_cursorIndexOfAvailableWeekList);
        }
        _item.setAvailableWeekList(_tmpAvailableWeekList);
        final String _tmpOpenTimeConf;
        if (_cursor.isNull(_cursorIndexOfOpenTimeConf)) {
          _tmpOpenTimeConf = null;
        } else {
          _tmpOpenTimeConf = _cursor.getString(_cursorIndexOfOpenTimeConf);
        }
        _item.setOpenTimeConf(_tmpOpenTimeConf);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServiceFeeIgnoreDishEntity> getByServeFeeId(final int serviceFeeId) {
    final String _sql = "SELECT * FROM service_fee_ignore_dish WHERE service_fee_id = ?";
    // Sized for the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills placeholder 1 with the int widened to long; rows whose service_fee_id is NULL never
    // match.
    _statement.bindLong(_argIndex, serviceFeeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_id");
      final int _cursorIndexOfServiceFeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_fee_id");
      final List<ServiceFeeIgnoreDishEntity> _result = new ArrayList<ServiceFeeIgnoreDishEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceFeeIgnoreDishEntity _item;
        _item = new ServiceFeeIgnoreDishEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item.setShopId(_tmpShopId);
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _item.setDishId(_tmpDishId);
        final Long _tmpSizeId;
        if (_cursor.isNull(_cursorIndexOfSizeId)) {
          _tmpSizeId = null;
        } else {
          _tmpSizeId = _cursor.getLong(_cursorIndexOfSizeId);
        }
        _item.setSizeId(_tmpSizeId);
        final Integer _tmpServiceFeeId;
        if (_cursor.isNull(_cursorIndexOfServiceFeeId)) {
          _tmpServiceFeeId = null;
        } else {
          _tmpServiceFeeId = _cursor.getInt(_cursorIndexOfServiceFeeId);
        }
        _item.setServiceFeeId(_tmpServiceFeeId);
        _result.add(_item);
      }
      // An id with no ignore rows yields an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to Integer, Long or String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
