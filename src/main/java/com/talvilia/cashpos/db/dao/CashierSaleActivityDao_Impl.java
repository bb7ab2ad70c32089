/*
 * Stores and reads cashier sale activities and their per-dish relation rows through Room, copying
 * each row to an entity object and back. Writes use insertion and deletion adapters or shared
 * prepared statements built once in the constructor. Each write method runs its statement in a
 * transaction that commits only if the statement returns normally. Reads bind arguments into a
 * pooled query and fill one new entity per cursor row, keeping NULL as null and turning the two
 * flag columns from integers into Boolean. Every method first checks it is not inside a suspending
 * transaction, and each read closes its cursor and query in finally.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity;
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CashierSaleActivityDao on top of one RoomDatabase. The annotation silences unchecked
 * and deprecation warnings for the whole class, so such warnings caused by edits anywhere in it
 * will not show.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CashierSaleActivityDao_Impl implements CashierSaleActivityDao {
  // The database every method runs on. It supplies the transactions, the suspending-transaction
  // check and the cursors, and it is passed to each adapter and shared statement built in the
  // constructor so they all work against the same database.
  private final RoomDatabase __db;

  // Writes whole CashierSaleActivityEntity rows. Only inertCashierSaleActivity uses it, handing it
  // the full list in one call.
  private final EntityInsertionAdapter<CashierSaleActivityEntity> __insertionAdapterOfCashierSaleActivityEntity;

  // Writes whole CashierSaleActivityDishRelationEntity rows. Only inertCashierSaleActivityRelation
  // uses it.
  private final EntityInsertionAdapter<CashierSaleActivityDishRelationEntity> __insertionAdapterOfCashierSaleActivityDishRelationEntity;

  // Deletes one activity row matched by its id alone, so the other fields of the entity passed in
  // play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<CashierSaleActivityEntity> __deletionAdapterOfCashierSaleActivityEntity;

  // Deletes one relation row matched by id alone. deleteCashierSaleActivityRelation uses it.
  private final EntityDeletionOrUpdateAdapter<CashierSaleActivityDishRelationEntity> __deletionAdapterOfCashierSaleActivityDishRelationEntity;

  // Reusable statement that empties the activity table. It is acquired and released around each
  // call of deleteAllCashierSaleActivity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCashierSaleActivity;

  // Reusable statement that empties the relation table. deleteAllCashierSaleActivityRelation
  // acquires it and gives it back in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCashierSaleActivityRelation;

  // Reusable two-parameter update of one activity's state. updateActivityState binds both
  // parameters afresh on every call before running it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActivityState;

  // Builds the four adapters and three shared statements against the given database. No SQL runs
  // here: each object only supplies its query text and binding code, which Room uses when a DAO
  // method runs.
  public CashierSaleActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashierSaleActivityEntity = new EntityInsertionAdapter<CashierSaleActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that would break a primary key or
        // unique constraint, then inserts this one. Writing an activity whose key already exists
        // therefore overwrites it instead of failing. The 17 placeholders follow the column list
        // in order, and bind below must fill positions 1 to 17 in that same order.
        return "INSERT OR REPLACE INTO `cashier_sale_activity` (`id`,`activity_channel_list`,`activity_end_date`,`activity_invalid_date_config`,`activity_name`,`activity_rule_config`,`activity_start_date`,`activity_state`,`activity_time_config`,`activity_time_type`,`activity_type`,`activity_valid_week_list`,`create_time`,`shop_id`,`update_time`,`vip_authority_open`,`cashier_auto_select`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills each placeholder from the entity getter for the matching column. Every field here is
      // nullable, so each one gets SQL NULL when its getter returns null, and a long or a string
      // otherwise.
      @Override
      public void bind(SupportSQLiteStatement stmt, CashierSaleActivityEntity value) {
        // A null id is still bound, as NULL, so all 17 positions stay filled. What the database
        // then stores for the key depends on the table's definition.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getActivityChannelList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityChannelList());
        }
        if (value.getActivityEndDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivityEndDate());
        }
        if (value.getActivityInvalidDateConfig() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActivityInvalidDateConfig());
        }
        if (value.getActivityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityName());
        }
        if (value.getActivityRuleConfig() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivityRuleConfig());
        }
        if (value.getActivityStartDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityStartDate());
        }
        // Integer-backed fields such as state, time type, type and shop id go in through bindLong.
        // Date, time, list and config fields go in as text exactly as the entity holds them, with
        // no parsing here.
        if (value.getActivityState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getActivityState());
        }
        if (value.getActivityTimeConfig() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getActivityTimeConfig());
        }
        if (value.getActivityTimeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getActivityTimeType());
        }
        if (value.getActivityType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getActivityType());
        }
        if (value.getActivityValidWeekList() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActivityValidWeekList());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateTime());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getShopId());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateTime());
        }
        // Boolean flags are stored as integers: true becomes 1, false becomes 0 and null stays
        // NULL. A vip_authority_open of true is therefore bound as 1 at position 16. The read
        // methods turn any non-zero value back into true.
        final Integer _tmp;
        if (value.getVipAuthorityOpen() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVipAuthorityOpen() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        // Same Boolean-to-integer step for cashier_auto_select at position 17, the last column in
        // the insert list.
        final Integer _tmp_1;
        if (value.getCashierAutoSelect() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCashierAutoSelect() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
      }
    };
    // Insert-or-replace for relation rows. Its 11 placeholders run from id to update_time in the
    // listed order, and the bind below fills them in that order.
    this.__insertionAdapterOfCashierSaleActivityDishRelationEntity = new EntityInsertionAdapter<CashierSaleActivityDishRelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cashier_sale_activity_dish_relation` (`id`,`activity_id`,`activity_type`,`create_time`,`discount`,`discount_type`,`dish_id`,`rule_id`,`shop_id`,`size_id`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CashierSaleActivityDishRelationEntity value) {
        // Id, activity id, activity type, discount, discount type and shop id are bound directly
        // with no null branch. Only create time, dish id, rule id, size id and update time can be
        // written as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getActivityId());
        stmt.bindLong(3, value.getActivityType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        stmt.bindLong(5, value.getDiscount());
        stmt.bindLong(6, value.getDiscountType());
        if (value.getDishId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDishId());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRuleId());
        }
        stmt.bindLong(9, value.getShopId());
        if (value.getSizeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSizeId());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTime());
        }
      }
    };
    // Deletes an activity by primary key; bind fills the single placeholder from the entity's id.
    this.__deletionAdapterOfCashierSaleActivityEntity = new EntityDeletionOrUpdateAdapter<CashierSaleActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cashier_sale_activity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashierSaleActivityEntity value) {
        // When the id is null the condition becomes id = NULL, which in SQL matches no row.
        // Deleting an entity without an id therefore removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Deletes a relation row by id; only the id of the entity passed in is read.
    this.__deletionAdapterOfCashierSaleActivityDishRelationEntity = new EntityDeletionOrUpdateAdapter<CashierSaleActivityDishRelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cashier_sale_activity_dish_relation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CashierSaleActivityDishRelationEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // No WHERE clause: running this statement removes every activity row, across all shops.
    this.__preparedStmtOfDeleteAllCashierSaleActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cashier_sale_activity";
        return _query;
      }
    };
    // Also unfiltered: running this statement removes every relation row for every shop and
    // activity.
    this.__preparedStmtOfDeleteAllCashierSaleActivityRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cashier_sale_activity_dish_relation";
        return _query;
      }
    };
    // The new state is placeholder 1 and the id is placeholder 2, matching the order
    // updateActivityState binds them. Swapping the binds would set the state to the id value and
    // look up the row by the state value.
    this.__preparedStmtOfUpdateActivityState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cashier_sale_activity SET activity_state = ? WHERE id = ? ";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction. Either every row is written or, if any insert
  // throws, none of them stay. An empty list runs the transaction with nothing to insert.
  @Override
  public void inertCashierSaleActivity(
      final List<? extends CashierSaleActivityEntity> cashierSaleActivityList) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before the transaction opens, so misuse fails without touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashierSaleActivityEntity.insert(cashierSaleActivityList);
      // Marks the transaction to commit. This line is reached only when the insert returned
      // normally; an exception skips it, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise. A failed insert therefore does not leave the database inside an open
      // transaction.
      __db.endTransaction();
    }
  }

  // Inserts all relation rows in one transaction, with the same all-or-nothing result as
  // inertCashierSaleActivity. The two methods write separate tables in separate transactions, so
  // calling both does not make the pair atomic unless the caller opens an enclosing transaction.
  @Override
  public void inertCashierSaleActivityRelation(
      final List<CashierSaleActivityDishRelationEntity> cashierSaleActivityDishRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashierSaleActivityDishRelationEntity.insert(cashierSaleActivityDishRelation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes, inside a transaction, the activity row whose id equals data's id. The statement it
  // runs deletes only from cashier_sale_activity.
  @Override
  public void deleteCashierSaleActivity(final CashierSaleActivityEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the deletion adapter and runs the delete. If the row no
      // longer exists, the table is simply left unchanged.
      __deletionAdapterOfCashierSaleActivityEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one relation row by id within its own transaction, in the same way as
  // deleteCashierSaleActivity.
  @Override
  public void deleteCashierSaleActivityRelation(final CashierSaleActivityDishRelationEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCashierSaleActivityDishRelationEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the activity table in a transaction. The shared statement is acquired before the
  // transaction opens and released only after it ends, so it is never handed back while still in
  // use.
  @Override
  public void deleteAllCashierSaleActivity() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCashierSaleActivity.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but this method discards that
      // number and returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the statement goes back to its shared holder even when the delete
      // throws.
      __preparedStmtOfDeleteAllCashierSaleActivity.release(_stmt);
    }
  }

  // Empties the relation table the same way: acquire, run in a transaction, end the transaction,
  // then release.
  @Override
  public void deleteAllCashierSaleActivityRelation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCashierSaleActivityRelation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCashierSaleActivityRelation.release(_stmt);
    }
  }

  // Sets activity_state for the row with the given id and returns how many rows changed.
  // updateActivityState(7, 3), for example, sets state 3 on id 7 and returns 1 if that row exists,
  // 0 if not. A null id binds NULL, matches no row and returns 0.
  @Override
  public int updateActivityState(final Integer id, final int newActivityState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivityState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newActivityState);
    _argIndex = 2;
    // The id is boxed and may be null, so it gets a null branch. The state is a primitive int and
    // is always bound as a number.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the update touched. The count is captured before
      // the commit mark and returned from inside try, while finally still ends the transaction and
      // releases the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActivityState.release(_stmt);
    }
  }

  // Returns every activity row of every shop. The order is whatever SQLite yields, since the query
  // has no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public List<CashierSaleActivityEntity> getCashierSaleActivity() {
    final String _sql = "SELECT * FROM  cashier_sale_activity";
    // Takes a pooled query object sized for zero arguments. It is given back by release in the
    // finally block, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db without copying the cursor and without a cancellation signal; the
    // rows are read straight from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, the table decides the column positions, so each index is looked up by name
      // once, before the loop. getColumnIndexOrThrow throws if a column is absent, so a mismatch
      // between table and entity surfaces at the first read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityChannelList = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_channel_list");
      final int _cursorIndexOfActivityEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_end_date");
      final int _cursorIndexOfActivityInvalidDateConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_invalid_date_config");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
      final int _cursorIndexOfActivityRuleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_rule_config");
      final int _cursorIndexOfActivityStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_start_date");
      final int _cursorIndexOfActivityState = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_state");
      final int _cursorIndexOfActivityTimeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_time_config");
      final int _cursorIndexOfActivityTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_time_type");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
      final int _cursorIndexOfActivityValidWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_valid_week_list");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfVipAuthorityOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_authority_open");
      final int _cursorIndexOfCashierAutoSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_auto_select");
      // Sized to the cursor's row count so the list does not need to grow while it fills.
      final List<CashierSaleActivityEntity> _result = new ArrayList<CashierSaleActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashierSaleActivityEntity _item;
        _item = new CashierSaleActivityEntity();
        final Integer _tmpId;
        // Each nullable column is checked with isNull before reading, so a stored NULL reaches the
        // entity as null rather than as a number or text read from an empty column.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpActivityChannelList;
        if (_cursor.isNull(_cursorIndexOfActivityChannelList)) {
          _tmpActivityChannelList = null;
        } else {
          _tmpActivityChannelList = _cursor.getString(_cursorIndexOfActivityChannelList);
        }
        _item.setActivityChannelList(_tmpActivityChannelList);
        final String _tmpActivityEndDate;
        if (_cursor.isNull(_cursorIndexOfActivityEndDate)) {
          _tmpActivityEndDate = null;
        } else {
          _tmpActivityEndDate = _cursor.getString(_cursorIndexOfActivityEndDate);
        }
        _item.setActivityEndDate(_tmpActivityEndDate);
        final String _tmpActivityInvalidDateConfig;
        if (_cursor.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
          _tmpActivityInvalidDateConfig = null;
        } else {
          _tmpActivityInvalidDateConfig = _cursor.getString(_cursorIndexOfActivityInvalidDateConfig);
        }
        _item.setActivityInvalidDateConfig(_tmpActivityInvalidDateConfig);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        _item.setActivityName(_tmpActivityName);
        final String _tmpActivityRuleConfig;
        if (_cursor.isNull(_cursorIndexOfActivityRuleConfig)) {
          _tmpActivityRuleConfig = null;
        } else {
          _tmpActivityRuleConfig = _cursor.getString(_cursorIndexOfActivityRuleConfig);
        }
        _item.setActivityRuleConfig(_tmpActivityRuleConfig);
        final String _tmpActivityStartDate;
        if (_cursor.isNull(_cursorIndexOfActivityStartDate)) {
          _tmpActivityStartDate = null;
        } else {
          _tmpActivityStartDate = _cursor.getString(_cursorIndexOfActivityStartDate);
        }
        _item.setActivityStartDate(_tmpActivityStartDate);
        final Integer _tmpActivityState;
        if (_cursor.isNull(_cursorIndexOfActivityState)) {
          _tmpActivityState = null;
        } else {
          _tmpActivityState = _cursor.getInt(_cursorIndexOfActivityState);
        }
        _item.setActivityState(_tmpActivityState);
        final String _tmpActivityTimeConfig;
        if (_cursor.isNull(_cursorIndexOfActivityTimeConfig)) {
          _tmpActivityTimeConfig = null;
        } else {
          _tmpActivityTimeConfig = _cursor.getString(_cursorIndexOfActivityTimeConfig);
        }
        _item.setActivityTimeConfig(_tmpActivityTimeConfig);
        final Integer _tmpActivityTimeType;
        if (_cursor.isNull(_cursorIndexOfActivityTimeType)) {
          _tmpActivityTimeType = null;
        } else {
          _tmpActivityTimeType = _cursor.getInt(_cursorIndexOfActivityTimeType);
        }
        _item.setActivityTimeType(_tmpActivityTimeType);
        final Integer _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
        }
        _item.setActivityType(_tmpActivityType);
        final String _tmpActivityValidWeekList;
        if (_cursor.isNull(_cursorIndexOfActivityValidWeekList)) {
          _tmpActivityValidWeekList = null;
        } else {
          _tmpActivityValidWeekList = _cursor.getString(_cursorIndexOfActivityValidWeekList);
        }
        _item.setActivityValidWeekList(_tmpActivityValidWeekList);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item.setShopId(_tmpShopId);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpVipAuthorityOpen;
        if (_cursor.isNull(_cursorIndexOfVipAuthorityOpen)) {
          _tmpVipAuthorityOpen = null;
        } else {
          _tmpVipAuthorityOpen = _cursor.getInt(_cursorIndexOfVipAuthorityOpen);
        }
        // The flag is read as an integer first, then turned into a Boolean: NULL stays null, 0
        // becomes false and any other value becomes true. A stored 1 and a stored 2 both read as
        // true.
        final Boolean _tmpVipAuthorityOpen_1;
        if (_tmpVipAuthorityOpen == null) {
          _tmpVipAuthorityOpen_1 = null;
        } else {
          _tmpVipAuthorityOpen_1 = _tmpVipAuthorityOpen != 0;
        }
        _item.setVipAuthorityOpen(_tmpVipAuthorityOpen_1);
        final Integer _tmpCashierAutoSelect;
        if (_cursor.isNull(_cursorIndexOfCashierAutoSelect)) {
          _tmpCashierAutoSelect = null;
        } else {
          _tmpCashierAutoSelect = _cursor.getInt(_cursorIndexOfCashierAutoSelect);
        }
        final Boolean _tmpCashierAutoSelect_1;
        if (_tmpCashierAutoSelect == null) {
          _tmpCashierAutoSelect_1 = null;
        } else {
          _tmpCashierAutoSelect_1 = _tmpCashierAutoSelect != 0;
        }
        _item.setCashierAutoSelect(_tmpCashierAutoSelect_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released. Both happen in finally, so
      // they run even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the activities of one shop whose activity_state is 2. The select list names its
  // columns explicitly, in an order that differs from the insert column list, so the loop below
  // reads by fixed positions rather than looking up names.
  @Override
  public List<CashierSaleActivityEntity> listAvailableActivity(final int shopId) {
    final String _sql = "SELECT  id, shop_id, activity_name, activity_type, activity_time_type, activity_start_date,activity_end_date, activity_valid_week_list, activity_time_config,activity_invalid_date_config,  vip_authority_open, activity_channel_list,activity_rule_config, activity_state, create_time, update_time,cashier_auto_select FROM  cashier_sale_activity WHERE shop_id = ? and activity_state = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // shopId is a primitive int, so it is always bound as a number and the shop filter is never
    // NULL.
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashierSaleActivityEntity> _result = new ArrayList<CashierSaleActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashierSaleActivityEntity _item;
        _item = new CashierSaleActivityEntity();
        final Integer _tmpId;
        // Positions follow the select list: 0 is id, 1 is shop_id, 2 is activity_name, and so on
        // up to 16 for cashier_auto_select. Reordering or adding a column in the SQL string shifts
        // every later index here, and a mismatch can read the wrong column silently.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        _item.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(1)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(1);
        }
        _item.setShopId(_tmpShopId);
        final String _tmpActivityName;
        if (_cursor.isNull(2)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(2);
        }
        _item.setActivityName(_tmpActivityName);
        final Integer _tmpActivityType;
        if (_cursor.isNull(3)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getInt(3);
        }
        _item.setActivityType(_tmpActivityType);
        final Integer _tmpActivityTimeType;
        if (_cursor.isNull(4)) {
          _tmpActivityTimeType = null;
        } else {
          _tmpActivityTimeType = _cursor.getInt(4);
        }
        _item.setActivityTimeType(_tmpActivityTimeType);
        final String _tmpActivityStartDate;
        if (_cursor.isNull(5)) {
          _tmpActivityStartDate = null;
        } else {
          _tmpActivityStartDate = _cursor.getString(5);
        }
        _item.setActivityStartDate(_tmpActivityStartDate);
        final String _tmpActivityEndDate;
        if (_cursor.isNull(6)) {
          _tmpActivityEndDate = null;
        } else {
          _tmpActivityEndDate = _cursor.getString(6);
        }
        _item.setActivityEndDate(_tmpActivityEndDate);
        final String _tmpActivityValidWeekList;
        if (_cursor.isNull(7)) {
          _tmpActivityValidWeekList = null;
        } else {
          _tmpActivityValidWeekList = _cursor.getString(7);
        }
        _item.setActivityValidWeekList(_tmpActivityValidWeekList);
        final String _tmpActivityTimeConfig;
        if (_cursor.isNull(8)) {
          _tmpActivityTimeConfig = null;
        } else {
          _tmpActivityTimeConfig = _cursor.getString(8);
        }
        _item.setActivityTimeConfig(_tmpActivityTimeConfig);
        final String _tmpActivityInvalidDateConfig;
        if (_cursor.isNull(9)) {
          _tmpActivityInvalidDateConfig = null;
        } else {
          _tmpActivityInvalidDateConfig = _cursor.getString(9);
        }
        _item.setActivityInvalidDateConfig(_tmpActivityInvalidDateConfig);
        // Position 10 is vip_authority_open, the eleventh name in the select list. It goes through
        // the same conversion as elsewhere: 0 is false, non-zero is true, NULL is null.
        final Integer _tmpVipAuthorityOpen;
        if (_cursor.isNull(10)) {
          _tmpVipAuthorityOpen = null;
        } else {
          _tmpVipAuthorityOpen = _cursor.getInt(10);
        }
        final Boolean _tmpVipAuthorityOpen_1;
        if (_tmpVipAuthorityOpen == null) {
          _tmpVipAuthorityOpen_1 = null;
        } else {
          _tmpVipAuthorityOpen_1 = _tmpVipAuthorityOpen != 0;
        }
        _item.setVipAuthorityOpen(_tmpVipAuthorityOpen_1);
        final String _tmpActivityChannelList;
        if (_cursor.isNull(11)) {
          _tmpActivityChannelList = null;
        } else {
          _tmpActivityChannelList = _cursor.getString(11);
        }
        _item.setActivityChannelList(_tmpActivityChannelList);
        final String _tmpActivityRuleConfig;
        if (_cursor.isNull(12)) {
          _tmpActivityRuleConfig = null;
        } else {
          _tmpActivityRuleConfig = _cursor.getString(12);
        }
        _item.setActivityRuleConfig(_tmpActivityRuleConfig);
        final Integer _tmpActivityState;
        if (_cursor.isNull(13)) {
          _tmpActivityState = null;
        } else {
          _tmpActivityState = _cursor.getInt(13);
        }
        _item.setActivityState(_tmpActivityState);
        final String _tmpCreateTime;
        if (_cursor.isNull(14)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(14);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(15)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(15);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        // Position 16, the last selected column, is cashier_auto_select.
        final Integer _tmpCashierAutoSelect;
        if (_cursor.isNull(16)) {
          _tmpCashierAutoSelect = null;
        } else {
          _tmpCashierAutoSelect = _cursor.getInt(16);
        }
        final Boolean _tmpCashierAutoSelect_1;
        if (_tmpCashierAutoSelect == null) {
          _tmpCashierAutoSelect_1 = null;
        } else {
          _tmpCashierAutoSelect_1 = _tmpCashierAutoSelect != 0;
        }
        _item.setCashierAutoSelect(_tmpCashierAutoSelect_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one shop's relation rows whose activity id is in activityIdList and whose size id is
  // in sizeIdList; a row must satisfy both conditions. The number of ids is known only at call
  // time, so the SQL is assembled here with one placeholder per list element.
  @Override
  public List<CashierSaleActivityDishRelationEntity> listByShopIdAndActivityIdList(
      final int shopId, final List<Integer> activityIdList, final List<String> sizeIdList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM cashier_sale_activity_dish_relation WHERE shop_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND activity_id IN (");
    // Calling size on a null list throws NullPointerException, so both lists must be non-null. An
    // empty list adds no placeholders and gives IN (), which SQLite accepts and treats as never
    // true, so the result is then empty.
    final int _inputSize = activityIdList.size();
    // appendPlaceholders writes one comma-separated ? per element. With activityIdList [5, 6] and
    // one size id, the text becomes shop_id = ? AND activity_id IN (?,?) AND size_id IN (?), which
    // needs 1 + 2 + 1 = 4 arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND size_id IN (");
    final int _inputSize_1 = sizeIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for the shop plus one per list element; the pooled query is acquired with
    // exactly this count.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    _argIndex = 2;
    // Activity ids fill positions 2 up to 1 + the activity count. A null element binds NULL, which
    // never equals any activity_id and so matches nothing.
    for (Integer _item : activityIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Size ids start right after the activity ids; in the example above, that is position 4.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : sizeIdList) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<CashierSaleActivityDishRelationEntity> _result = new ArrayList<CashierSaleActivityDishRelationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashierSaleActivityDishRelationEntity _item_2;
        // Id, activity id, activity type, discount, discount type and shop id are read with getInt
        // and no isNull check, because the entity constructor takes them as int. Only the text
        // columns are null-checked.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpActivityId;
        _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        final int _tmpActivityType;
        _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpDiscount;
        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        final String _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getString(_cursorIndexOfDishId);
        }
        final String _tmpRuleId;
        if (_cursor.isNull(_cursorIndexOfRuleId)) {
          _tmpRuleId = null;
        } else {
          _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
        }
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        final String _tmpSizeId;
        if (_cursor.isNull(_cursorIndexOfSizeId)) {
          _tmpSizeId = null;
        } else {
          _tmpSizeId = _cursor.getString(_cursorIndexOfSizeId);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // The relation entity is built through its constructor, so the argument order here must
        // match the constructor's parameter order exactly. Swapping two int or two String
        // arguments would still compile and would silently mix up fields.
        _item_2 = new CashierSaleActivityDishRelationEntity(_tmpId,_tmpActivityId,_tmpActivityType,_tmpCreateTime,_tmpDiscount,_tmpDiscountType,_tmpDishId,_tmpRuleId,_tmpShopId,_tmpSizeId,_tmpUpdateTime);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one shop's activities whose ids are in idList, reading all columns by name as
  // getCashierSaleActivity does. A null shopId binds NULL, which matches no row. An empty idList
  // gives IN (), so both cases return an empty list, while a null idList throws on size.
  @Override
  public List<CashierSaleActivityEntity> queryNeedUpdateActivity(final Integer shopId,
      final List<Integer> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM  cashier_sale_activity WHERE shop_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // One shop argument plus one per id. For idList [3, 8, 9], the SQL ends with id IN (?,?,?) and
    // takes 4 arguments: the shop at 1 and the ids at 2 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, shopId);
    }
    _argIndex = 2;
    // Ids are bound in list order starting at position 2. A duplicate id is bound twice, but each
    // matching row is still returned only once, because IN tests membership.
    for (Integer _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityChannelList = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_channel_list");
      final int _cursorIndexOfActivityEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_end_date");
      final int _cursorIndexOfActivityInvalidDateConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_invalid_date_config");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
      final int _cursorIndexOfActivityRuleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_rule_config");
      final int _cursorIndexOfActivityStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_start_date");
      final int _cursorIndexOfActivityState = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_state");
      final int _cursorIndexOfActivityTimeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_time_config");
      final int _cursorIndexOfActivityTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_time_type");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
      final int _cursorIndexOfActivityValidWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_valid_week_list");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfVipAuthorityOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_authority_open");
      final int _cursorIndexOfCashierAutoSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_auto_select");
      // Each row is copied column by column into a new entity, with the same null checks and
      // integer-to-Boolean step as getCashierSaleActivity.
      final List<CashierSaleActivityEntity> _result = new ArrayList<CashierSaleActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashierSaleActivityEntity _item_1;
        _item_1 = new CashierSaleActivityEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpActivityChannelList;
        if (_cursor.isNull(_cursorIndexOfActivityChannelList)) {
          _tmpActivityChannelList = null;
        } else {
          _tmpActivityChannelList = _cursor.getString(_cursorIndexOfActivityChannelList);
        }
        _item_1.setActivityChannelList(_tmpActivityChannelList);
        final String _tmpActivityEndDate;
        if (_cursor.isNull(_cursorIndexOfActivityEndDate)) {
          _tmpActivityEndDate = null;
        } else {
          _tmpActivityEndDate = _cursor.getString(_cursorIndexOfActivityEndDate);
        }
        _item_1.setActivityEndDate(_tmpActivityEndDate);
        final String _tmpActivityInvalidDateConfig;
        if (_cursor.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
          _tmpActivityInvalidDateConfig = null;
        } else {
          _tmpActivityInvalidDateConfig = _cursor.getString(_cursorIndexOfActivityInvalidDateConfig);
        }
        _item_1.setActivityInvalidDateConfig(_tmpActivityInvalidDateConfig);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        _item_1.setActivityName(_tmpActivityName);
        final String _tmpActivityRuleConfig;
        if (_cursor.isNull(_cursorIndexOfActivityRuleConfig)) {
          _tmpActivityRuleConfig = null;
        } else {
          _tmpActivityRuleConfig = _cursor.getString(_cursorIndexOfActivityRuleConfig);
        }
        _item_1.setActivityRuleConfig(_tmpActivityRuleConfig);
        final String _tmpActivityStartDate;
        if (_cursor.isNull(_cursorIndexOfActivityStartDate)) {
          _tmpActivityStartDate = null;
        } else {
          _tmpActivityStartDate = _cursor.getString(_cursorIndexOfActivityStartDate);
        }
        _item_1.setActivityStartDate(_tmpActivityStartDate);
        final Integer _tmpActivityState;
        if (_cursor.isNull(_cursorIndexOfActivityState)) {
          _tmpActivityState = null;
        } else {
          _tmpActivityState = _cursor.getInt(_cursorIndexOfActivityState);
        }
        _item_1.setActivityState(_tmpActivityState);
        final String _tmpActivityTimeConfig;
        if (_cursor.isNull(_cursorIndexOfActivityTimeConfig)) {
          _tmpActivityTimeConfig = null;
        } else {
          _tmpActivityTimeConfig = _cursor.getString(_cursorIndexOfActivityTimeConfig);
        }
        _item_1.setActivityTimeConfig(_tmpActivityTimeConfig);
        final Integer _tmpActivityTimeType;
        if (_cursor.isNull(_cursorIndexOfActivityTimeType)) {
          _tmpActivityTimeType = null;
        } else {
          _tmpActivityTimeType = _cursor.getInt(_cursorIndexOfActivityTimeType);
        }
        _item_1.setActivityTimeType(_tmpActivityTimeType);
        final Integer _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
        }
        _item_1.setActivityType(_tmpActivityType);
        final String _tmpActivityValidWeekList;
        if (_cursor.isNull(_cursorIndexOfActivityValidWeekList)) {
          _tmpActivityValidWeekList = null;
        } else {
          _tmpActivityValidWeekList = _cursor.getString(_cursorIndexOfActivityValidWeekList);
        }
        _item_1.setActivityValidWeekList(_tmpActivityValidWeekList);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item_1.setShopId(_tmpShopId);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item_1.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpVipAuthorityOpen;
        if (_cursor.isNull(_cursorIndexOfVipAuthorityOpen)) {
          _tmpVipAuthorityOpen = null;
        } else {
          _tmpVipAuthorityOpen = _cursor.getInt(_cursorIndexOfVipAuthorityOpen);
        }
        final Boolean _tmpVipAuthorityOpen_1;
        if (_tmpVipAuthorityOpen == null) {
          _tmpVipAuthorityOpen_1 = null;
        } else {
          _tmpVipAuthorityOpen_1 = _tmpVipAuthorityOpen != 0;
        }
        _item_1.setVipAuthorityOpen(_tmpVipAuthorityOpen_1);
        final Integer _tmpCashierAutoSelect;
        if (_cursor.isNull(_cursorIndexOfCashierAutoSelect)) {
          _tmpCashierAutoSelect = null;
        } else {
          _tmpCashierAutoSelect = _cursor.getInt(_cursorIndexOfCashierAutoSelect);
        }
        final Boolean _tmpCashierAutoSelect_1;
        if (_tmpCashierAutoSelect == null) {
          _tmpCashierAutoSelect_1 = null;
        } else {
          _tmpCashierAutoSelect_1 = _tmpCashierAutoSelect != 0;
        }
        _item_1.setCashierAutoSelect(_tmpCashierAutoSelect_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one shop's activities whose activity_time_type is 2 and whose activity_state is 1 or
  // 2; these filter values are fixed in the SQL. A null shopId binds NULL and yields an empty
  // list.
  @Override
  public List<CashierSaleActivityEntity> listNeedTransferStateActivity(final Integer shopId) {
    final String _sql = "SELECT * FROM cashier_sale_activity WHERE shop_id = ? AND activity_time_type = 2 AND activity_state IN (1,2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Columns are read by name, as in every SELECT * method here, since the table decides the
    // column order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityChannelList = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_channel_list");
      final int _cursorIndexOfActivityEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_end_date");
      final int _cursorIndexOfActivityInvalidDateConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_invalid_date_config");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
      final int _cursorIndexOfActivityRuleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_rule_config");
      final int _cursorIndexOfActivityStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_start_date");
      final int _cursorIndexOfActivityState = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_state");
      final int _cursorIndexOfActivityTimeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_time_config");
      final int _cursorIndexOfActivityTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_time_type");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
      final int _cursorIndexOfActivityValidWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_valid_week_list");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfVipAuthorityOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_authority_open");
      final int _cursorIndexOfCashierAutoSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_auto_select");
      // Rows map to entities exactly as in getCashierSaleActivity; only the WHERE clause differs
      // between the two methods.
      final List<CashierSaleActivityEntity> _result = new ArrayList<CashierSaleActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashierSaleActivityEntity _item;
        _item = new CashierSaleActivityEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpActivityChannelList;
        if (_cursor.isNull(_cursorIndexOfActivityChannelList)) {
          _tmpActivityChannelList = null;
        } else {
          _tmpActivityChannelList = _cursor.getString(_cursorIndexOfActivityChannelList);
        }
        _item.setActivityChannelList(_tmpActivityChannelList);
        final String _tmpActivityEndDate;
        if (_cursor.isNull(_cursorIndexOfActivityEndDate)) {
          _tmpActivityEndDate = null;
        } else {
          _tmpActivityEndDate = _cursor.getString(_cursorIndexOfActivityEndDate);
        }
        _item.setActivityEndDate(_tmpActivityEndDate);
        final String _tmpActivityInvalidDateConfig;
        if (_cursor.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
          _tmpActivityInvalidDateConfig = null;
        } else {
          _tmpActivityInvalidDateConfig = _cursor.getString(_cursorIndexOfActivityInvalidDateConfig);
        }
        _item.setActivityInvalidDateConfig(_tmpActivityInvalidDateConfig);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        _item.setActivityName(_tmpActivityName);
        final String _tmpActivityRuleConfig;
        if (_cursor.isNull(_cursorIndexOfActivityRuleConfig)) {
          _tmpActivityRuleConfig = null;
        } else {
          _tmpActivityRuleConfig = _cursor.getString(_cursorIndexOfActivityRuleConfig);
        }
        _item.setActivityRuleConfig(_tmpActivityRuleConfig);
        final String _tmpActivityStartDate;
        if (_cursor.isNull(_cursorIndexOfActivityStartDate)) {
          _tmpActivityStartDate = null;
        } else {
          _tmpActivityStartDate = _cursor.getString(_cursorIndexOfActivityStartDate);
        }
        _item.setActivityStartDate(_tmpActivityStartDate);
        final Integer _tmpActivityState;
        if (_cursor.isNull(_cursorIndexOfActivityState)) {
          _tmpActivityState = null;
        } else {
          _tmpActivityState = _cursor.getInt(_cursorIndexOfActivityState);
        }
        _item.setActivityState(_tmpActivityState);
        final String _tmpActivityTimeConfig;
        if (_cursor.isNull(_cursorIndexOfActivityTimeConfig)) {
          _tmpActivityTimeConfig = null;
        } else {
          _tmpActivityTimeConfig = _cursor.getString(_cursorIndexOfActivityTimeConfig);
        }
        _item.setActivityTimeConfig(_tmpActivityTimeConfig);
        final Integer _tmpActivityTimeType;
        if (_cursor.isNull(_cursorIndexOfActivityTimeType)) {
          _tmpActivityTimeType = null;
        } else {
          _tmpActivityTimeType = _cursor.getInt(_cursorIndexOfActivityTimeType);
        }
        _item.setActivityTimeType(_tmpActivityTimeType);
        final Integer _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
        }
        _item.setActivityType(_tmpActivityType);
        final String _tmpActivityValidWeekList;
        if (_cursor.isNull(_cursorIndexOfActivityValidWeekList)) {
          _tmpActivityValidWeekList = null;
        } else {
          _tmpActivityValidWeekList = _cursor.getString(_cursorIndexOfActivityValidWeekList);
        }
        _item.setActivityValidWeekList(_tmpActivityValidWeekList);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item.setShopId(_tmpShopId);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpVipAuthorityOpen;
        if (_cursor.isNull(_cursorIndexOfVipAuthorityOpen)) {
          _tmpVipAuthorityOpen = null;
        } else {
          _tmpVipAuthorityOpen = _cursor.getInt(_cursorIndexOfVipAuthorityOpen);
        }
        final Boolean _tmpVipAuthorityOpen_1;
        if (_tmpVipAuthorityOpen == null) {
          _tmpVipAuthorityOpen_1 = null;
        } else {
          _tmpVipAuthorityOpen_1 = _tmpVipAuthorityOpen != 0;
        }
        _item.setVipAuthorityOpen(_tmpVipAuthorityOpen_1);
        final Integer _tmpCashierAutoSelect;
        if (_cursor.isNull(_cursorIndexOfCashierAutoSelect)) {
          _tmpCashierAutoSelect = null;
        } else {
          _tmpCashierAutoSelect = _cursor.getInt(_cursorIndexOfCashierAutoSelect);
        }
        final Boolean _tmpCashierAutoSelect_1;
        if (_tmpCashierAutoSelect == null) {
          _tmpCashierAutoSelect_1 = null;
        } else {
          _tmpCashierAutoSelect_1 = _tmpCashierAutoSelect != 0;
        }
        _item.setCashierAutoSelect(_tmpCashierAutoSelect_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one activity by id and returns it, or null when no row has that id.
  @Override
  public CashierSaleActivityEntity getSaleActivityById(final int id) {
    final String _sql = "SELECT * FROM cashier_sale_activity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityChannelList = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_channel_list");
      final int _cursorIndexOfActivityEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_end_date");
      final int _cursorIndexOfActivityInvalidDateConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_invalid_date_config");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
      final int _cursorIndexOfActivityRuleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_rule_config");
      final int _cursorIndexOfActivityStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_start_date");
      final int _cursorIndexOfActivityState = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_state");
      final int _cursorIndexOfActivityTimeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_time_config");
      final int _cursorIndexOfActivityTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_time_type");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
      final int _cursorIndexOfActivityValidWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_valid_week_list");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfVipAuthorityOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_authority_open");
      final int _cursorIndexOfCashierAutoSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_auto_select");
      final CashierSaleActivityEntity _result;
      // Only the first row is read. moveToFirst returns false on an empty result, and the else
      // branch then returns null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new CashierSaleActivityEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpActivityChannelList;
        if (_cursor.isNull(_cursorIndexOfActivityChannelList)) {
          _tmpActivityChannelList = null;
        } else {
          _tmpActivityChannelList = _cursor.getString(_cursorIndexOfActivityChannelList);
        }
        _result.setActivityChannelList(_tmpActivityChannelList);
        final String _tmpActivityEndDate;
        if (_cursor.isNull(_cursorIndexOfActivityEndDate)) {
          _tmpActivityEndDate = null;
        } else {
          _tmpActivityEndDate = _cursor.getString(_cursorIndexOfActivityEndDate);
        }
        _result.setActivityEndDate(_tmpActivityEndDate);
        final String _tmpActivityInvalidDateConfig;
        if (_cursor.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
          _tmpActivityInvalidDateConfig = null;
        } else {
          _tmpActivityInvalidDateConfig = _cursor.getString(_cursorIndexOfActivityInvalidDateConfig);
        }
        _result.setActivityInvalidDateConfig(_tmpActivityInvalidDateConfig);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        _result.setActivityName(_tmpActivityName);
        final String _tmpActivityRuleConfig;
        if (_cursor.isNull(_cursorIndexOfActivityRuleConfig)) {
          _tmpActivityRuleConfig = null;
        } else {
          _tmpActivityRuleConfig = _cursor.getString(_cursorIndexOfActivityRuleConfig);
        }
        _result.setActivityRuleConfig(_tmpActivityRuleConfig);
        final String _tmpActivityStartDate;
        if (_cursor.isNull(_cursorIndexOfActivityStartDate)) {
          _tmpActivityStartDate = null;
        } else {
          _tmpActivityStartDate = _cursor.getString(_cursorIndexOfActivityStartDate);
        }
        _result.setActivityStartDate(_tmpActivityStartDate);
        final Integer _tmpActivityState;
        if (_cursor.isNull(_cursorIndexOfActivityState)) {
          _tmpActivityState = null;
        } else {
          _tmpActivityState = _cursor.getInt(_cursorIndexOfActivityState);
        }
        _result.setActivityState(_tmpActivityState);
        final String _tmpActivityTimeConfig;
        if (_cursor.isNull(_cursorIndexOfActivityTimeConfig)) {
          _tmpActivityTimeConfig = null;
        } else {
          _tmpActivityTimeConfig = _cursor.getString(_cursorIndexOfActivityTimeConfig);
        }
        _result.setActivityTimeConfig(_tmpActivityTimeConfig);
        final Integer _tmpActivityTimeType;
        if (_cursor.isNull(_cursorIndexOfActivityTimeType)) {
          _tmpActivityTimeType = null;
        } else {
          _tmpActivityTimeType = _cursor.getInt(_cursorIndexOfActivityTimeType);
        }
        _result.setActivityTimeType(_tmpActivityTimeType);
        final Integer _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
        }
        _result.setActivityType(_tmpActivityType);
        final String _tmpActivityValidWeekList;
        if (_cursor.isNull(_cursorIndexOfActivityValidWeekList)) {
          _tmpActivityValidWeekList = null;
        } else {
          _tmpActivityValidWeekList = _cursor.getString(_cursorIndexOfActivityValidWeekList);
        }
        _result.setActivityValidWeekList(_tmpActivityValidWeekList);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpVipAuthorityOpen;
        if (_cursor.isNull(_cursorIndexOfVipAuthorityOpen)) {
          _tmpVipAuthorityOpen = null;
        } else {
          _tmpVipAuthorityOpen = _cursor.getInt(_cursorIndexOfVipAuthorityOpen);
        }
        final Boolean _tmpVipAuthorityOpen_1;
        if (_tmpVipAuthorityOpen == null) {
          _tmpVipAuthorityOpen_1 = null;
        } else {
          _tmpVipAuthorityOpen_1 = _tmpVipAuthorityOpen != 0;
        }
        _result.setVipAuthorityOpen(_tmpVipAuthorityOpen_1);
        final Integer _tmpCashierAutoSelect;
        if (_cursor.isNull(_cursorIndexOfCashierAutoSelect)) {
          _tmpCashierAutoSelect = null;
        } else {
          _tmpCashierAutoSelect = _cursor.getInt(_cursorIndexOfCashierAutoSelect);
        }
        final Boolean _tmpCashierAutoSelect_1;
        if (_tmpCashierAutoSelect == null) {
          _tmpCashierAutoSelect_1 = null;
        } else {
          _tmpCashierAutoSelect_1 = _tmpCashierAutoSelect != 0;
        }
        _result.setCashierAutoSelect(_tmpCashierAutoSelect_1);
      } else {
        // This null is the only way the method reports a missing activity, so callers have to
        // check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one activity's relation rows whose size id is in sizeIdList. For activityId 12 and two
  // size ids, the SQL ends with size_id IN (?,?), with 12 at position 1 and the size ids at
  // positions 2 and 3.
  @Override
  public List<CashierSaleActivityDishRelationEntity> listBySizeIdsAndActivityId(
      final int activityId, final List<String> sizeIdList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM cashier_sale_activity_dish_relation WHERE activity_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND size_id IN (");
    // An empty sizeIdList gives IN (), which matches nothing, so the list comes back empty. A null
    // list throws on size.
    final int _inputSize = sizeIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    _argIndex = 2;
    // A null size id binds NULL and matches no row, since NULL never compares equal inside IN.
    for (String _item : sizeIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Rows become relation entities through the constructor, with the same column handling as in
      // listByShopIdAndActivityIdList.
      final List<CashierSaleActivityDishRelationEntity> _result = new ArrayList<CashierSaleActivityDishRelationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashierSaleActivityDishRelationEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpActivityId;
        _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        final int _tmpActivityType;
        _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpDiscount;
        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        final String _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getString(_cursorIndexOfDishId);
        }
        final String _tmpRuleId;
        if (_cursor.isNull(_cursorIndexOfRuleId)) {
          _tmpRuleId = null;
        } else {
          _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
        }
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        final String _tmpSizeId;
        if (_cursor.isNull(_cursorIndexOfSizeId)) {
          _tmpSizeId = null;
        } else {
          _tmpSizeId = _cursor.getString(_cursorIndexOfSizeId);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item_1 = new CashierSaleActivityDishRelationEntity(_tmpId,_tmpActivityId,_tmpActivityType,_tmpCreateTime,_tmpDiscount,_tmpDiscountType,_tmpDishId,_tmpRuleId,_tmpShopId,_tmpSizeId,_tmpUpdateTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters: the Boolean flags are turned into 1 or 0
  // inline in bind and back in each read, not through a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
