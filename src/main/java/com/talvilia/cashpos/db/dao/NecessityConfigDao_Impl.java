/*
 * Persists and reads necessity configs and the dish and size rows linked to them, using the
 * necessity_config and necessity_config_dish tables through Room on SQLite. Writes go through
 * insertion and deletion adapters, or through shared DELETE statements, all built once in the
 * constructor and each run in its own transaction on the shared RoomDatabase. Reads build a
 * RoomSQLiteQuery, map the cursor to entities column by column, then close the cursor and release
 * the query. Both config-reading queries share one mapper, so their column handling stays
 * identical. Every method runs synchronously on the calling thread and returns plain lists.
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
import com.talvilia.cashpos.db.entity.NecessityConfigDishEntity;
import com.talvilia.cashpos.db.entity.NecessityConfigEntity;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NecessityConfigDao_Impl implements NecessityConfigDao {
  // Every write here is wrapped in a transaction on this database, and every query runs against
  // it; all adapters and shared statements below are tied to it in the constructor.
  private final RoomDatabase __db;

  // Writes whole config rows with INSERT OR REPLACE, so a row that clashes with an existing key
  // overwrites the stored row instead of failing the batch.
  private final EntityInsertionAdapter<NecessityConfigEntity> __insertionAdapterOfNecessityConfigEntity;

  private final EntityInsertionAdapter<NecessityConfigDishEntity> __insertionAdapterOfNecessityConfigDishEntity;

  // Deletes a config row matched only by id; the entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<NecessityConfigEntity> __deletionAdapterOfNecessityConfigEntity;

  private final EntityDeletionOrUpdateAdapter<NecessityConfigDishEntity> __deletionAdapterOfNecessityConfigDishEntity;

  // Compiled once and handed out through acquire/release, so repeated clear-outs reuse the same
  // prepared DELETE.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNecessityConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNecessityConfigDish;

  // Only builds the adapters and statements here; none of them touches the database until a DAO
  // method uses it.
  public NecessityConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNecessityConfigEntity = new EntityInsertionAdapter<NecessityConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this SQL must match the bind indexes below: index 1 is id, index 11
        // is open_time_conf.
        return "INSERT OR REPLACE INTO `necessity_config` (`id`,`shop_id`,`state`,`config_name`,`type`,`rule`,`available_time_type`,`start_date`,`end_date`,`available_week_list`,`open_time_conf`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NecessityConfigEntity value) {
        // Each nullable field is bound as SQL NULL rather than unboxed, so an entity with missing
        // fields never throws a NullPointerException during binding. The same pattern repeats for
        // every column.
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
        if (value.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getState());
        }
        if (value.getConfigName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfigName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getType());
        }
        if (value.getRule() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRule());
        }
        if (value.getAvailableTimeType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAvailableTimeType());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        if (value.getAvailableWeekList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvailableWeekList());
        }
        if (value.getOpenTimeConf() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOpenTimeConf());
        }
      }
    };
    this.__insertionAdapterOfNecessityConfigDishEntity = new EntityInsertionAdapter<NecessityConfigDishEntity>(__db) {
      @Override
      public String createQuery() {
        // Link rows are stored one per config, dish and size combination, and they use the same
        // replace-on-conflict rule as the config rows.
        return "INSERT OR REPLACE INTO `necessity_config_dish` (`id`,`shop_id`,`necessity_config_id`,`dish_id`,`size_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NecessityConfigDishEntity value) {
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
        if (value.getNecessityConfigId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNecessityConfigId());
        }
        if (value.getDishId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDishId());
        }
        if (value.getSizeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSizeId());
        }
      }
    };
    this.__deletionAdapterOfNecessityConfigEntity = new EntityDeletionOrUpdateAdapter<NecessityConfigEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `necessity_config` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NecessityConfigEntity value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an entity
        // without an id removes nothing and does not throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNecessityConfigDishEntity = new EntityDeletionOrUpdateAdapter<NecessityConfigDishEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `necessity_config_dish` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NecessityConfigDishEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllNecessityConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table whatever the shop_id of each row.
        final String _query = "DELETE FROM NECESSITY_CONFIG";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNecessityConfigDish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NECESSITY_CONFIG_DISH";
        return _query;
      }
    };
  }

  @Override
  public void insertNecessityConfig(final List<? extends NecessityConfigEntity> necessityConfigEntitys) {
    // Throws if called from inside a Room suspending transaction, because this blocking
    // transaction would not join that one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row, so a batch is
      // all-or-nothing. An empty list commits an empty transaction.
      __insertionAdapterOfNecessityConfigEntity.insert(necessityConfigEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNecessityConfigDish(
      final List<? extends NecessityConfigDishEntity> necessityConfigDishEntitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNecessityConfigDishEntity.insert(necessityConfigDishEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNecessityConfig(final NecessityConfigEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that count is dropped here, so callers
      // can't tell a miss from a hit.
      __deletionAdapterOfNecessityConfigEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNecessityConfigDish(final NecessityConfigDishEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNecessityConfigDishEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNecessityConfig() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally block after
    // endTransaction, so the shared statement goes back to its pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNecessityConfig.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNecessityConfig.release(_stmt);
    }
  }

  @Override
  public void deleteAllNecessityConfigDish() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNecessityConfigDish.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNecessityConfigDish.release(_stmt);
    }
  }

  @Override
  public List<NecessityConfigEntity> getNecessityConfig() {
    // Has no filter and no ORDER BY, so row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM NECESSITY_CONFIG";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The helper closes the cursor and releases this statement, so the statement must not be used
    // again after this call.
    return __readNecessityConfig(_statement);
  }

  @Override
  public List<NecessityConfigDishEntity> getNecessityConfigDish() {
    final String _sql = "SELECT * FROM NECESSITY_CONFIG_DISH";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfNecessityConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "necessity_config_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_id");
      // Sized from the row count so the list never regrows; an empty table gives an empty list,
      // never null.
      final List<NecessityConfigDishEntity> _result = new ArrayList<NecessityConfigDishEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NecessityConfigDishEntity _item;
        _item = new NecessityConfigDishEntity();
        final Long _tmpId;
        // Every column is checked with isNull first, because getLong on a NULL column would return
        // 0 and hide the missing value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item.setShopId(_tmpShopId);
        final Long _tmpNecessityConfigId;
        if (_cursor.isNull(_cursorIndexOfNecessityConfigId)) {
          _tmpNecessityConfigId = null;
        } else {
          _tmpNecessityConfigId = _cursor.getLong(_cursorIndexOfNecessityConfigId);
        }
        _item.setNecessityConfigId(_tmpNecessityConfigId);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NecessityConfigEntity> getNecessityCurConfig() {
    // Keeps configs whose END_DATE string compares greater than today's local date, plus those
    // with no end date at all. The test is strict, so a config ending today is left out. Results
    // come newest id first.
    final String _sql = "SELECT * FROM NECESSITY_CONFIG WHERE END_DATE > date('now','localtime') OR END_DATE IS NULL ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readNecessityConfig(_statement);
  }

  @Override
  public List<Long> queryDishSizeIdListByConfigId(final long necessityConfigId) {
    // Reads only SIZE_ID, so the cursor has one column, read at index 0 below.
    final String _sql = "SELECT SIZE_ID FROM NECESSITY_CONFIG_DISH WHERE NECESSITY_CONFIG_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a primitive long, so unlike the nullable binds elsewhere this parameter can never
    // be NULL.
    _statement.bindLong(_argIndex, necessityConfigId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A link row with a NULL size_id adds a null element to the list rather than being
        // skipped. An unknown config id gives an empty list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared mapper for both config queries. It takes ownership of the statement passed in and
  // always releases it, along with the cursor, in its finally block.
  private List<NecessityConfigEntity> __readNecessityConfig(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "config_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
      final int _cursorIndexOfAvailableTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "available_time_type");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfAvailableWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "available_week_list");
      final int _cursorIndexOfOpenTimeConf = CursorUtil.getColumnIndexOrThrow(_cursor, "open_time_conf");
      final List<NecessityConfigEntity> _result = new ArrayList<NecessityConfigEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NecessityConfigEntity _item;
        _item = new NecessityConfigEntity();
        // Each column maps to null when it is SQL NULL, and otherwise to the value read with the
        // getter that matches its field type.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setShopId(_cursor.isNull(_cursorIndexOfShopId) ? null : _cursor.getInt(_cursorIndexOfShopId));
        _item.setState(_cursor.isNull(_cursorIndexOfState) ? null : _cursor.getInt(_cursorIndexOfState));
        _item.setConfigName(_cursor.isNull(_cursorIndexOfConfigName) ? null : _cursor.getString(_cursorIndexOfConfigName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType));
        _item.setRule(_cursor.isNull(_cursorIndexOfRule) ? null : _cursor.getInt(_cursorIndexOfRule));
        _item.setAvailableTimeType(_cursor.isNull(_cursorIndexOfAvailableTimeType) ? null : _cursor.getInt(_cursorIndexOfAvailableTimeType));
        _item.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate));
        _item.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate));
        _item.setAvailableWeekList(_cursor.isNull(_cursorIndexOfAvailableWeekList) ? null : _cursor.getString(_cursorIndexOfAvailableWeekList));
        _item.setOpenTimeConf(_cursor.isNull(_cursorIndexOfOpenTimeConf) ? null : _cursor.getString(_cursorIndexOfOpenTimeConf));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a number or a string, with no type
  // converters involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
