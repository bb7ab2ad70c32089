/*
 * Stores CateringOrderEntity objects as rows of the catering_order table through Room's
 * RoomDatabase, and implements OrderDao by mapping the entity's 35 fields to 35 columns. The
 * constructor builds two adapters and two shared delete statements once. The four write methods
 * then use them, each inside its own transaction that commits only if the statement completes.
 * Each read method binds its arguments into a pooled RoomSQLiteQuery and looks up column indexes
 * by name. It copies every row into a new entity, then closes the cursor and releases the query in
 * a finally block. Booleans are stored as 0 or 1 and nullable fields as SQL NULL, and most queries
 * split the table by offline_flag and by whether order_state is 28.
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

import com.talvilia.cashpos.db.entity.CateringOrderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method works against the one RoomDatabase handed to the constructor, and the four
 * statement helpers are each tied to it. The same column order appears in the insert SQL, the
 * update SQL and both bind methods, so a schema change has to touch all of them together. It also
 * has to touch the seven readers that look columns up by name.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database handle used to start and end transactions, to run the read queries and to check the
   * transaction context; every statement helper below is created against it.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper whose SQL is INSERT OR REPLACE. Inserting an entity whose id already has a row
   * therefore replaces that row instead of failing. insertCateringOrder and insertOrderList both
   * use it.
   */
  private final EntityInsertionAdapter<CateringOrderEntity> __insertionAdapterOfCateringOrderEntity;

  /**
   * Update helper keyed on id. Its statement has 36 placeholders: the 35 column values followed by
   * the id used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<CateringOrderEntity> __updateAdapterOfCateringOrderEntity;

  /**
   * Reusable compiled DELETE by id. Calling acquire and release around each use lets Room hand out
   * the cached statement when it is free, or a fresh one when another caller holds it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderById;

  /**
   * Reusable compiled DELETE with no arguments. It removes rows with offline_flag 0 except those
   * whose order_state is 28.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOnlineOrder;

  /**
   * Builds all four statement helpers up front. Their SQL is compiled only when a statement is
   * first acquired, so constructing this object runs nothing against the database.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCateringOrderEntity = new EntityInsertionAdapter<CateringOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // This column list fixes the bind positions used in bind below: position 1 is id, 10 is
        // shop_id, 12 is order_state, 31 is parent_id and 35 is free_order_operator. OR REPLACE
        // handles a key conflict by deleting the old row and inserting the new one. The stored row
        // then holds exactly the new entity's values, with nothing merged from the old row.
        return "INSERT OR REPLACE INTO `catering_order` (`id`,`offline_flag`,`catering_type`,`pre_order_flag`,`eat_type`,`order_id`,`pay_type`,`channel_order_id`,`merchant_id`,`shop_id`,`order_type`,`order_state`,`amount`,`order_info`,`open_id`,`source_type`,`source_no`,`take_no`,`dish_id`,`dish_info`,`detail_info`,`reference_id`,`pay_time`,`create_time`,`update_time`,`merchantOrderId`,`app_id`,`cashier`,`phone_last4`,`mobile`,`parent_id`,`free_order_flag`,`free_order_sale_price_sum`,`free_order_reason`,`free_order_operator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CateringOrderEntity value) {
        // The id is bound as given, 0 included; nothing here asks SQLite to choose a key, so the
        // caller supplies it. Two entities with the same id overwrite each other through OR
        // REPLACE.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        _tmp = value.isOfflineFlag() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getCateringType());
        final int _tmp_1;
        _tmp_1 = value.isPreOrderFlag() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getEatType());
        // Nullable text fields all follow this pattern: a null Java value becomes SQL NULL through
        // bindNull, because the platform's bindString rejects a null argument.
        if (value.getOrderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderId());
        }
        stmt.bindLong(7, value.getPayType());
        if (value.getChannelOrderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannelOrderId());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchantId());
        }
        // shop_id, order_type, order_state and amount come from primitive getters, so these
        // columns are never written as NULL. The queries below filter on shop_id and order_state
        // by these stored numbers.
        stmt.bindLong(10, value.getShopId());
        stmt.bindLong(11, value.getOrderType());
        stmt.bindLong(12, value.getOrderState());
        // amount is written with bindLong from a primitive getter, so a value such as 2599 is
        // stored as the integer 2599. It is read back with getInt.
        stmt.bindLong(13, value.getAmount());
        if (value.getOrderInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrderInfo());
        }
        if (value.getOpenId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOpenId());
        }
        stmt.bindLong(16, value.getSourceType());
        if (value.getSourceNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSourceNo());
        }
        // take_no is stored as text, and selectByKey compares it with its search key.
        if (value.getTakeNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTakeNo());
        }
        // dish_id and reference_id are primitive longs, so they are stored as numbers even when
        // unset, 0 for a default long, never as NULL.
        stmt.bindLong(19, value.getDishId());
        if (value.getDishInfo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDishInfo());
        }
        if (value.getDetailInfo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDetailInfo());
        }
        stmt.bindLong(22, value.getReferenceId());
        // The three time fields are bound as strings, so whatever text the entity holds is stored
        // unchanged. selectCashierOrderList and selectNoUploadOrderList sort on create_time by
        // that text.
        if (value.getPayTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPayTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdateTime());
        }
        if (value.getMerchantOrderId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMerchantOrderId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAppId());
        }
        if (value.getCashier() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCashier());
        }
        // phone_last4 and mobile are independent text columns. Only mobile takes part in
        // selectByKey's search.
        if (value.getPhoneLast4() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhoneLast4());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMobile());
        }
        // parent_id comes from a boxed Long, so unlike dish_id and reference_id it can be stored
        // as NULL and read back as null.
        if (value.getParentId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getParentId());
        }
        // free_order_flag is a three-state Boolean: null is stored as NULL, TRUE as 1 and FALSE as
        // 0. The intermediate Integer keeps the null case apart from false.
        final Integer _tmp_2;
        if (value.getFreeOrderFlag() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getFreeOrderFlag() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_2);
        }
        // The sale price sum is a boxed number bound with bindLong. A value of 1500 is stored as
        // 1500, and null as NULL.
        if (value.getFreeOrderSalePriceSum() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getFreeOrderSalePriceSum());
        }
        if (value.getFreeOrderReason() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFreeOrderReason());
        }
        if (value.getFreeOrderOperator() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFreeOrderOperator());
        }
      }
    };
    // Update helper used by updateOrder. With UPDATE OR ABORT, a constraint violation fails the
    // statement. The exception then reaches updateOrder, where the transaction is rolled back.
    this.__updateAdapterOfCateringOrderEntity = new EntityDeletionOrUpdateAdapter<CateringOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all 35 columns, including id itself, and matches the row with WHERE id = ?. Both
        // values come from getId(), so the row keeps its key. If no row has that id, no row
        // changes and no error is raised.
        return "UPDATE OR ABORT `catering_order` SET `id` = ?,`offline_flag` = ?,`catering_type` = ?,`pre_order_flag` = ?,`eat_type` = ?,`order_id` = ?,`pay_type` = ?,`channel_order_id` = ?,`merchant_id` = ?,`shop_id` = ?,`order_type` = ?,`order_state` = ?,`amount` = ?,`order_info` = ?,`open_id` = ?,`source_type` = ?,`source_no` = ?,`take_no` = ?,`dish_id` = ?,`dish_info` = ?,`detail_info` = ?,`reference_id` = ?,`pay_time` = ?,`create_time` = ?,`update_time` = ?,`merchantOrderId` = ?,`app_id` = ?,`cashier` = ?,`phone_last4` = ?,`mobile` = ?,`parent_id` = ?,`free_order_flag` = ?,`free_order_sale_price_sum` = ?,`free_order_reason` = ?,`free_order_operator` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CateringOrderEntity value) {
        // Positions 1 to 35 are bound exactly as in the insert adapter, so this method and the
        // insert bind must follow the same column order as their SQL.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isOfflineFlag() ? 1 : 0;
        // Same 0/1 encoding as on insert, so an update cannot leave a flag in a form the readers
        // decode differently.
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getCateringType());
        final int _tmp_1;
        _tmp_1 = value.isPreOrderFlag() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getEatType());
        if (value.getOrderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderId());
        }
        stmt.bindLong(7, value.getPayType());
        if (value.getChannelOrderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannelOrderId());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchantId());
        }
        // The filtered columns shop_id and order_state are overwritten here too. Updating an
        // entity can therefore move its row in or out of the results of the queries below.
        stmt.bindLong(10, value.getShopId());
        stmt.bindLong(11, value.getOrderType());
        stmt.bindLong(12, value.getOrderState());
        stmt.bindLong(13, value.getAmount());
        if (value.getOrderInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrderInfo());
        }
        if (value.getOpenId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOpenId());
        }
        stmt.bindLong(16, value.getSourceType());
        if (value.getSourceNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSourceNo());
        }
        if (value.getTakeNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTakeNo());
        }
        stmt.bindLong(19, value.getDishId());
        if (value.getDishInfo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDishInfo());
        }
        if (value.getDetailInfo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDetailInfo());
        }
        stmt.bindLong(22, value.getReferenceId());
        if (value.getPayTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPayTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdateTime());
        }
        if (value.getMerchantOrderId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMerchantOrderId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAppId());
        }
        if (value.getCashier() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCashier());
        }
        if (value.getPhoneLast4() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhoneLast4());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMobile());
        }
        // The nullable numeric and flag columns use the same null handling as on insert, so
        // updating with a null parent_id clears the stored value to NULL.
        if (value.getParentId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getParentId());
        }
        final Integer _tmp_2;
        if (value.getFreeOrderFlag() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getFreeOrderFlag() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_2);
        }
        if (value.getFreeOrderSalePriceSum() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getFreeOrderSalePriceSum());
        }
        if (value.getFreeOrderReason() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFreeOrderReason());
        }
        if (value.getFreeOrderOperator() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFreeOrderOperator());
        }
        // Position 36 is the WHERE id placeholder, bound to the same id as position 1. For an
        // entity with id 42 this gives SET id = 42 ... WHERE id = 42.
        stmt.bindLong(36, value.getId());
      }
    };
    // Statement behind deleteOrderById. Its single placeholder is bound on each call after
    // acquire.
    this.__preparedStmtOfDeleteOrderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose id equals the bound value. An id with no row deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM catering_order WHERE id = ?";
        return _query;
      }
    };
    // Statement behind deleteAllOnlineOrder. It has no placeholders, so the same compiled form
    // serves every call unchanged.
    this.__preparedStmtOfDeleteAllOnlineOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with offline_flag 0 except those whose order_state is 28, which is the
        // same set getOnlineOrderList returns. Rows with offline_flag 1 are left alone, and
        // offline_flag is never NULL because it is written from a primitive.
        final String _query = "DELETE FROM catering_order WHERE offline_flag = 0 AND order_state != 28";
        return _query;
      }
    };
  }

  /**
   * Writes one entity with INSERT OR REPLACE inside its own transaction. An existing row with the
   * same id is replaced by the new values.
   */
  @Override
  public void insertCateringOrder(final CateringOrderEntity cateringOrder) {
    // Throws IllegalStateException when called from a coroutine context inherited from a
    // suspending Room transaction while this thread is outside that transaction; otherwise it does
    // nothing.
    __db.assertNotSuspendingTransaction();
    // Explicit transaction: the write becomes permanent only if setTransactionSuccessful runs
    // before endTransaction.
    __db.beginTransaction();
    try {
      // insert acquires the adapter's shared statement, binds the entity, executes it and releases
      // the statement again.
      __insertionAdapterOfCateringOrderEntity.insert(cateringOrder);
      // If insert throws, this line is skipped and endTransaction in the finally block rolls the
      // insert back. The exception still propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction. A failure part way, say on the third of five
   * entities, also rolls back the first two. An empty list commits an empty transaction.
   */
  @Override
  public void insertOrderList(final List<? extends CateringOrderEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Room binds and executes the same compiled statement once per element. Elements that share
      // an id end with the last one stored, since each OR REPLACE overwrites the row written
      // before it.
      __insertionAdapterOfCateringOrderEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row that matches the entity's id. The count of changed rows that
   * handle returns is not passed on to the caller.
   */
  @Override
  public void updateOrder(final CateringOrderEntity cateringOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity into the update statement, runs it and releases the shared
      // statement.
      __updateAdapterOfCateringOrderEntity.handle(cateringOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the given id. The compiled statement is borrowed from the shared helper
   * and handed back in the finally block.
   */
  @Override
  public void deleteOrderById(final long id) {
    __db.assertNotSuspendingTransaction();
    // While this call holds the acquired statement, no other caller of this method is given the
    // same instance, so binding before the transaction opens does not race with other deletes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderById.acquire();
    int _argIndex = 1;
    // The only placeholder is number 1, the id in WHERE id = ?.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted, 0 when the id is absent. That
      // number is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction and also when the delete throws, so the shared statement is
      // handed back for the next caller.
      __preparedStmtOfDeleteOrderById.release(_stmt);
    }
  }

  /**
   * Clears the rows with offline_flag 0 that are not at order_state 28, using one statement in one
   * transaction.
   */
  @Override
  public void deleteAllOnlineOrder() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind; the whole WHERE clause is fixed in the shared statement's SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOnlineOrder.acquire();
    __db.beginTransaction();
    try {
      // One statement removes every matching row, so either all of them go or, if it fails, the
      // rollback keeps all of them.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back even when the delete threw, so a later call can reuse the cached
      // instance.
      __preparedStmtOfDeleteAllOnlineOrder.release(_stmt);
    }
  }

  /**
   * Returns the first row that matches both id and shopId as a fully populated entity. It returns
   * null when no row matches, for example when the id exists but is stored with a different
   * shop_id.
   */
  @Override
  public CateringOrderEntity selectById(final long id, final int shopId) {
    // Both conditions must hold. With id 7 and shopId 3, a row with id 7 and shop_id 4 is not
    // returned.
    final String _sql = "SELECT * FROM catering_order WHERE id = ? AND shop_id = ? ";
    // Borrows a pooled query object sized for two arguments. It has to go back after the cursor is
    // closed, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // Placeholders are numbered from 1 in SQL order: 1 is id and 2 is shop_id. The int shopId is
    // widened to long for binding.
    _statement.bindLong(_argIndex, shopId);
    // Same transaction-context check as in the write methods. It runs before the query opens any
    // cursor.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory first, so rows are read from the live
    // cursor. null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException for a missing column, so a table lacking one of these 35
      // columns fails here instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfflineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_flag");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_flag");
      final int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfSourceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "source_no");
      final int _cursorIndexOfTakeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "take_no");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_info");
      final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_info");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOrderId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
      final int _cursorIndexOfPhoneLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_last4");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfFreeOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_flag");
      final int _cursorIndexOfFreeOrderSalePriceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_sale_price_sum");
      final int _cursorIndexOfFreeOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_reason");
      final int _cursorIndexOfFreeOrderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_operator");
      // Assigned exactly once on each branch below, either a new entity or null, which lets it
      // stay final.
      final CateringOrderEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return. If several
      // rows matched, only the first would be mapped.
      if (_cursor.moveToFirst()) {
        _result = new CateringOrderEntity();
        final long _tmpId;
        // Primitive columns are read without a NULL check. Android's cursor returns 0 for a NULL
        // field, so such a value would arrive as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpOfflineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfflineFlag);
        // Any nonzero stored value maps to true: both 1 and 2 give true, and only 0 gives false.
        _tmpOfflineFlag = _tmp != 0;
        _result.setOfflineFlag(_tmpOfflineFlag);
        final int _tmpCateringType;
        _tmpCateringType = _cursor.getInt(_cursorIndexOfCateringType);
        _result.setCateringType(_tmpCateringType);
        final boolean _tmpPreOrderFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreOrderFlag);
        _tmpPreOrderFlag = _tmp_1 != 0;
        _result.setPreOrderFlag(_tmpPreOrderFlag);
        final int _tmpEatType;
        _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
        _result.setEatType(_tmpEatType);
        final String _tmpOrderId;
        // Nullable text columns are checked with isNull first, so a NULL field becomes a Java null
        // and text is passed through unchanged.
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _result.setOrderId(_tmpOrderId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _result.setPayType(_tmpPayType);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _result.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _result.setMerchantId(_tmpMerchantId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _result.setShopId(_tmpShopId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _result.setOrderType(_tmpOrderType);
        final int _tmpOrderState;
        _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        _result.setOrderState(_tmpOrderState);
        final int _tmpAmount;
        // amount is read as an int, matching the int getter it was written from with bindLong.
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _result.setOrderInfo(_tmpOrderInfo);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _result.setOpenId(_tmpOpenId);
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        _result.setSourceType(_tmpSourceType);
        final String _tmpSourceNo;
        if (_cursor.isNull(_cursorIndexOfSourceNo)) {
          _tmpSourceNo = null;
        } else {
          _tmpSourceNo = _cursor.getString(_cursorIndexOfSourceNo);
        }
        _result.setSourceNo(_tmpSourceNo);
        final String _tmpTakeNo;
        if (_cursor.isNull(_cursorIndexOfTakeNo)) {
          _tmpTakeNo = null;
        } else {
          _tmpTakeNo = _cursor.getString(_cursorIndexOfTakeNo);
        }
        _result.setTakeNo(_tmpTakeNo);
        final long _tmpDishId;
        // dish_id and reference_id are read as longs, the same width they were written with.
        _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        _result.setDishId(_tmpDishId);
        final String _tmpDishInfo;
        if (_cursor.isNull(_cursorIndexOfDishInfo)) {
          _tmpDishInfo = null;
        } else {
          _tmpDishInfo = _cursor.getString(_cursorIndexOfDishInfo);
        }
        _result.setDishInfo(_tmpDishInfo);
        final String _tmpDetailInfo;
        if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
          _tmpDetailInfo = null;
        } else {
          _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
        }
        _result.setDetailInfo(_tmpDetailInfo);
        final long _tmpReferenceId;
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
        _result.setReferenceId(_tmpReferenceId);
        final String _tmpPayTime;
        if (_cursor.isNull(_cursorIndexOfPayTime)) {
          _tmpPayTime = null;
        } else {
          _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
        }
        _result.setPayTime(_tmpPayTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _result.setMerchantOrderId(_tmpMerchantOrderId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        _result.setCashier(_tmpCashier);
        final String _tmpPhoneLast4;
        if (_cursor.isNull(_cursorIndexOfPhoneLast4)) {
          _tmpPhoneLast4 = null;
        } else {
          _tmpPhoneLast4 = _cursor.getString(_cursorIndexOfPhoneLast4);
        }
        _result.setPhoneLast4(_tmpPhoneLast4);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        // parent_id comes back as a boxed Long, so a stored NULL stays null instead of turning
        // into 0.
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final Boolean _tmpFreeOrderFlag;
        final Integer _tmp_2;
        // Two-step decode of the three-state flag: NULL gives null, 0 gives false and any other
        // integer gives true. A FALSE written by the adapters therefore reads back as FALSE, not
        // null.
        if (_cursor.isNull(_cursorIndexOfFreeOrderFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeOrderFlag);
        }
        if (_tmp_2 == null) {
          _tmpFreeOrderFlag = null;
        } else {
          _tmpFreeOrderFlag = _tmp_2 != 0;
        }
        _result.setFreeOrderFlag(_tmpFreeOrderFlag);
        final Integer _tmpFreeOrderSalePriceSum;
        if (_cursor.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
          _tmpFreeOrderSalePriceSum = null;
        } else {
          // The nullable price sum is read as an Integer. A stored 1500 gives 1500, and NULL gives
          // null rather than 0.
          _tmpFreeOrderSalePriceSum = _cursor.getInt(_cursorIndexOfFreeOrderSalePriceSum);
        }
        _result.setFreeOrderSalePriceSum(_tmpFreeOrderSalePriceSum);
        final String _tmpFreeOrderReason;
        if (_cursor.isNull(_cursorIndexOfFreeOrderReason)) {
          _tmpFreeOrderReason = null;
        } else {
          _tmpFreeOrderReason = _cursor.getString(_cursorIndexOfFreeOrderReason);
        }
        _result.setFreeOrderReason(_tmpFreeOrderReason);
        final String _tmpFreeOrderOperator;
        if (_cursor.isNull(_cursorIndexOfFreeOrderOperator)) {
          _tmpFreeOrderOperator = null;
        } else {
          _tmpFreeOrderOperator = _cursor.getString(_cursorIndexOfFreeOrderOperator);
        }
        _result.setFreeOrderOperator(_tmpFreeOrderOperator);
      } else {
        // No matching row: the method returns null instead of throwing, so callers have to check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool. The finally block
      // runs both on a normal return and on an exception, including one from
      // getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row where id equals key, take_no equals key, or mobile equals mobile. A row that
   * meets more than one condition still appears once. With no match the list is empty, not null.
   */
  @Override
  public List<CateringOrderEntity> selectByKey(final String key, final String mobile) {
    // The same key fills the first two placeholders, so one search text is tried both as an id and
    // as a take_no. Under SQLite's comparison rules a numeric key such as "12" equals the integer
    // id 12, because the id column's integer affinity is applied to the bound text.
    final String _sql = "SELECT * FROM catering_order WHERE id = ? OR take_no = ? OR mobile = ?";
    // Pooled query object for three arguments, even though only two Java parameters exist: key is
    // bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key is bound as NULL. In SQL, column = NULL is never true, so with a null key only
    // the mobile condition can match.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    // Placeholder 2 gets the same value as placeholder 1, this time compared against take_no.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    // The same applies to mobile: with mobile null only the key conditions can match, and with
    // both arguments null the result is empty.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after all three arguments are bound. The cursor holds only rows that
    // meet at least one of the three equalities.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 35 name lookups as in selectById. The indexes are resolved once per query, and
      // every row in the loop reuses them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfflineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_flag");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_flag");
      final int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfSourceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "source_no");
      final int _cursorIndexOfTakeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "take_no");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_info");
      final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_info");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOrderId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
      final int _cursorIndexOfPhoneLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_last4");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfFreeOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_flag");
      final int _cursorIndexOfFreeOrderSalePriceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_sale_price_sum");
      final int _cursorIndexOfFreeOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_reason");
      final int _cursorIndexOfFreeOrderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_operator");
      // The list is presized to the cursor's row count, so adding each mapped row never grows it.
      // Rows keep the order SQLite returned them in, which this query does not fix with ORDER BY.
      final List<CateringOrderEntity> _result = new ArrayList<CateringOrderEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last. An empty cursor skips the loop entirely.
      while (_cursor.moveToNext()) {
        final CateringOrderEntity _item;
        // A fresh entity for every row, so the returned objects share no state with each other.
        _item = new CateringOrderEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpOfflineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfflineFlag);
        _tmpOfflineFlag = _tmp != 0;
        _item.setOfflineFlag(_tmpOfflineFlag);
        final int _tmpCateringType;
        _tmpCateringType = _cursor.getInt(_cursorIndexOfCateringType);
        _item.setCateringType(_tmpCateringType);
        final boolean _tmpPreOrderFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreOrderFlag);
        _tmpPreOrderFlag = _tmp_1 != 0;
        _item.setPreOrderFlag(_tmpPreOrderFlag);
        final int _tmpEatType;
        _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
        _item.setEatType(_tmpEatType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.setPayType(_tmpPayType);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpOrderState;
        _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        _item.setOrderState(_tmpOrderState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item.setOpenId(_tmpOpenId);
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSourceNo;
        if (_cursor.isNull(_cursorIndexOfSourceNo)) {
          _tmpSourceNo = null;
        } else {
          _tmpSourceNo = _cursor.getString(_cursorIndexOfSourceNo);
        }
        _item.setSourceNo(_tmpSourceNo);
        final String _tmpTakeNo;
        if (_cursor.isNull(_cursorIndexOfTakeNo)) {
          _tmpTakeNo = null;
        } else {
          _tmpTakeNo = _cursor.getString(_cursorIndexOfTakeNo);
        }
        _item.setTakeNo(_tmpTakeNo);
        final long _tmpDishId;
        _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        _item.setDishId(_tmpDishId);
        final String _tmpDishInfo;
        if (_cursor.isNull(_cursorIndexOfDishInfo)) {
          _tmpDishInfo = null;
        } else {
          _tmpDishInfo = _cursor.getString(_cursorIndexOfDishInfo);
        }
        _item.setDishInfo(_tmpDishInfo);
        final String _tmpDetailInfo;
        if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
          _tmpDetailInfo = null;
        } else {
          _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
        }
        _item.setDetailInfo(_tmpDetailInfo);
        final long _tmpReferenceId;
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpPayTime;
        if (_cursor.isNull(_cursorIndexOfPayTime)) {
          _tmpPayTime = null;
        } else {
          _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
        }
        _item.setPayTime(_tmpPayTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        _item.setCashier(_tmpCashier);
        final String _tmpPhoneLast4;
        if (_cursor.isNull(_cursorIndexOfPhoneLast4)) {
          _tmpPhoneLast4 = null;
        } else {
          _tmpPhoneLast4 = _cursor.getString(_cursorIndexOfPhoneLast4);
        }
        _item.setPhoneLast4(_tmpPhoneLast4);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final Boolean _tmpFreeOrderFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeOrderFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeOrderFlag);
        }
        if (_tmp_2 == null) {
          _tmpFreeOrderFlag = null;
        } else {
          _tmpFreeOrderFlag = _tmp_2 != 0;
        }
        _item.setFreeOrderFlag(_tmpFreeOrderFlag);
        final Integer _tmpFreeOrderSalePriceSum;
        if (_cursor.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
          _tmpFreeOrderSalePriceSum = null;
        } else {
          _tmpFreeOrderSalePriceSum = _cursor.getInt(_cursorIndexOfFreeOrderSalePriceSum);
        }
        _item.setFreeOrderSalePriceSum(_tmpFreeOrderSalePriceSum);
        final String _tmpFreeOrderReason;
        if (_cursor.isNull(_cursorIndexOfFreeOrderReason)) {
          _tmpFreeOrderReason = null;
        } else {
          _tmpFreeOrderReason = _cursor.getString(_cursorIndexOfFreeOrderReason);
        }
        _item.setFreeOrderReason(_tmpFreeOrderReason);
        final String _tmpFreeOrderOperator;
        if (_cursor.isNull(_cursorIndexOfFreeOrderOperator)) {
          _tmpFreeOrderOperator = null;
        } else {
          _tmpFreeOrderOperator = _cursor.getString(_cursorIndexOfFreeOrderOperator);
        }
        _item.setFreeOrderOperator(_tmpFreeOrderOperator);
        // The entity is added only after all 35 fields are set, so no partially filled entity ever
        // enters the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is released only after every row has been copied into entities, so the returned
      // list stays usable once it is closed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rows from all shops whose order_state is not 28. There is no shop filter and no ORDER
   * BY, so the order is whatever SQLite returns.
   */
  @Override
  public List<CateringOrderEntity> getAllOrder() {
    // order_state is written from a primitive int and is never NULL, so != 28 drops no row by
    // accident; every row except those at state 28 is returned.
    final String _sql = "SELECT * FROM catering_order WHERE order_state !=28";
    // Zero arguments: the pooled query object carries only the fixed SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor walks the whole table minus state 28, so the work and memory used grow with the
    // number of stored orders.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfflineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_flag");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_flag");
      final int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfSourceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "source_no");
      final int _cursorIndexOfTakeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "take_no");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_info");
      final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_info");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOrderId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
      final int _cursorIndexOfPhoneLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_last4");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfFreeOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_flag");
      final int _cursorIndexOfFreeOrderSalePriceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_sale_price_sum");
      final int _cursorIndexOfFreeOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_reason");
      final int _cursorIndexOfFreeOrderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_operator");
      // Every matching row becomes an entity in memory at once; nothing is streamed or paged.
      final List<CateringOrderEntity> _result = new ArrayList<CateringOrderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CateringOrderEntity _item;
        _item = new CateringOrderEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpOfflineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfflineFlag);
        _tmpOfflineFlag = _tmp != 0;
        _item.setOfflineFlag(_tmpOfflineFlag);
        final int _tmpCateringType;
        _tmpCateringType = _cursor.getInt(_cursorIndexOfCateringType);
        _item.setCateringType(_tmpCateringType);
        final boolean _tmpPreOrderFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreOrderFlag);
        _tmpPreOrderFlag = _tmp_1 != 0;
        _item.setPreOrderFlag(_tmpPreOrderFlag);
        final int _tmpEatType;
        _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
        _item.setEatType(_tmpEatType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.setPayType(_tmpPayType);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpOrderState;
        // order_state is copied as read; given the WHERE clause it is never 28 in this list.
        _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        _item.setOrderState(_tmpOrderState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item.setOpenId(_tmpOpenId);
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSourceNo;
        if (_cursor.isNull(_cursorIndexOfSourceNo)) {
          _tmpSourceNo = null;
        } else {
          _tmpSourceNo = _cursor.getString(_cursorIndexOfSourceNo);
        }
        _item.setSourceNo(_tmpSourceNo);
        final String _tmpTakeNo;
        if (_cursor.isNull(_cursorIndexOfTakeNo)) {
          _tmpTakeNo = null;
        } else {
          _tmpTakeNo = _cursor.getString(_cursorIndexOfTakeNo);
        }
        _item.setTakeNo(_tmpTakeNo);
        final long _tmpDishId;
        _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        _item.setDishId(_tmpDishId);
        final String _tmpDishInfo;
        if (_cursor.isNull(_cursorIndexOfDishInfo)) {
          _tmpDishInfo = null;
        } else {
          _tmpDishInfo = _cursor.getString(_cursorIndexOfDishInfo);
        }
        _item.setDishInfo(_tmpDishInfo);
        final String _tmpDetailInfo;
        if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
          _tmpDetailInfo = null;
        } else {
          _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
        }
        _item.setDetailInfo(_tmpDetailInfo);
        final long _tmpReferenceId;
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpPayTime;
        if (_cursor.isNull(_cursorIndexOfPayTime)) {
          _tmpPayTime = null;
        } else {
          _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
        }
        _item.setPayTime(_tmpPayTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        _item.setCashier(_tmpCashier);
        final String _tmpPhoneLast4;
        if (_cursor.isNull(_cursorIndexOfPhoneLast4)) {
          _tmpPhoneLast4 = null;
        } else {
          _tmpPhoneLast4 = _cursor.getString(_cursorIndexOfPhoneLast4);
        }
        _item.setPhoneLast4(_tmpPhoneLast4);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final Boolean _tmpFreeOrderFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeOrderFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeOrderFlag);
        }
        if (_tmp_2 == null) {
          _tmpFreeOrderFlag = null;
        } else {
          _tmpFreeOrderFlag = _tmp_2 != 0;
        }
        _item.setFreeOrderFlag(_tmpFreeOrderFlag);
        final Integer _tmpFreeOrderSalePriceSum;
        if (_cursor.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
          _tmpFreeOrderSalePriceSum = null;
        } else {
          _tmpFreeOrderSalePriceSum = _cursor.getInt(_cursorIndexOfFreeOrderSalePriceSum);
        }
        _item.setFreeOrderSalePriceSum(_tmpFreeOrderSalePriceSum);
        final String _tmpFreeOrderReason;
        if (_cursor.isNull(_cursorIndexOfFreeOrderReason)) {
          _tmpFreeOrderReason = null;
        } else {
          _tmpFreeOrderReason = _cursor.getString(_cursorIndexOfFreeOrderReason);
        }
        _item.setFreeOrderReason(_tmpFreeOrderReason);
        final String _tmpFreeOrderOperator;
        if (_cursor.isNull(_cursorIndexOfFreeOrderOperator)) {
          _tmpFreeOrderOperator = null;
        } else {
          _tmpFreeOrderOperator = _cursor.getString(_cursorIndexOfFreeOrderOperator);
        }
        _item.setFreeOrderOperator(_tmpFreeOrderOperator);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the query object returns to the pool whether the mapping finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one shop's orders, excluding order_state 28 and limited to source_type 1, 13, 15 or
   * 17, sorted by create_time with the largest value first.
   */
  @Override
  public List<CateringOrderEntity> selectCashierOrderList(final int shopId) {
    // create_time is stored as text, so DESC compares strings character by character. Of "9" and
    // "10", "9" comes first because '9' is greater than '1'. Text order matches time order when
    // all values share one fixed-width layout.
    final String _sql = "SELECT * FROM catering_order WHERE shop_id = ? AND order_state !=28 AND source_type in (1, 13, 15, 17) ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only bound argument is the shop id. The excluded state and the source list are literals
    // in the SQL, so changing them means editing this string.
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfflineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_flag");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_flag");
      final int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfSourceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "source_no");
      final int _cursorIndexOfTakeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "take_no");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_info");
      final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_info");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOrderId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
      final int _cursorIndexOfPhoneLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_last4");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfFreeOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_flag");
      final int _cursorIndexOfFreeOrderSalePriceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_sale_price_sum");
      final int _cursorIndexOfFreeOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_reason");
      final int _cursorIndexOfFreeOrderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_operator");
      // The list is presized to the number of rows that passed all three filters.
      final List<CateringOrderEntity> _result = new ArrayList<CateringOrderEntity>(_cursor.getCount());
      // Rows are mapped in the sorted order, so the list's first element has the greatest
      // create_time text.
      while (_cursor.moveToNext()) {
        final CateringOrderEntity _item;
        _item = new CateringOrderEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpOfflineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfflineFlag);
        _tmpOfflineFlag = _tmp != 0;
        _item.setOfflineFlag(_tmpOfflineFlag);
        final int _tmpCateringType;
        _tmpCateringType = _cursor.getInt(_cursorIndexOfCateringType);
        _item.setCateringType(_tmpCateringType);
        final boolean _tmpPreOrderFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreOrderFlag);
        _tmpPreOrderFlag = _tmp_1 != 0;
        _item.setPreOrderFlag(_tmpPreOrderFlag);
        final int _tmpEatType;
        _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
        _item.setEatType(_tmpEatType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.setPayType(_tmpPayType);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpShopId;
        // Every returned entity has a shop_id equal to the argument, as the WHERE clause requires.
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpOrderState;
        _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        _item.setOrderState(_tmpOrderState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item.setOpenId(_tmpOpenId);
        final int _tmpSourceType;
        // Because of the IN list, source_type here is one of 1, 13, 15 or 17.
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSourceNo;
        if (_cursor.isNull(_cursorIndexOfSourceNo)) {
          _tmpSourceNo = null;
        } else {
          _tmpSourceNo = _cursor.getString(_cursorIndexOfSourceNo);
        }
        _item.setSourceNo(_tmpSourceNo);
        final String _tmpTakeNo;
        if (_cursor.isNull(_cursorIndexOfTakeNo)) {
          _tmpTakeNo = null;
        } else {
          _tmpTakeNo = _cursor.getString(_cursorIndexOfTakeNo);
        }
        _item.setTakeNo(_tmpTakeNo);
        final long _tmpDishId;
        _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        _item.setDishId(_tmpDishId);
        final String _tmpDishInfo;
        if (_cursor.isNull(_cursorIndexOfDishInfo)) {
          _tmpDishInfo = null;
        } else {
          _tmpDishInfo = _cursor.getString(_cursorIndexOfDishInfo);
        }
        _item.setDishInfo(_tmpDishInfo);
        final String _tmpDetailInfo;
        if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
          _tmpDetailInfo = null;
        } else {
          _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
        }
        _item.setDetailInfo(_tmpDetailInfo);
        final long _tmpReferenceId;
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpPayTime;
        if (_cursor.isNull(_cursorIndexOfPayTime)) {
          _tmpPayTime = null;
        } else {
          _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
        }
        _item.setPayTime(_tmpPayTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          // Rows with a NULL create_time come last under DESC, because SQLite treats NULL as
          // smaller than any text value.
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        _item.setCashier(_tmpCashier);
        final String _tmpPhoneLast4;
        if (_cursor.isNull(_cursorIndexOfPhoneLast4)) {
          _tmpPhoneLast4 = null;
        } else {
          _tmpPhoneLast4 = _cursor.getString(_cursorIndexOfPhoneLast4);
        }
        _item.setPhoneLast4(_tmpPhoneLast4);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final Boolean _tmpFreeOrderFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeOrderFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeOrderFlag);
        }
        if (_tmp_2 == null) {
          _tmpFreeOrderFlag = null;
        } else {
          _tmpFreeOrderFlag = _tmp_2 != 0;
        }
        _item.setFreeOrderFlag(_tmpFreeOrderFlag);
        final Integer _tmpFreeOrderSalePriceSum;
        if (_cursor.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
          _tmpFreeOrderSalePriceSum = null;
        } else {
          _tmpFreeOrderSalePriceSum = _cursor.getInt(_cursorIndexOfFreeOrderSalePriceSum);
        }
        _item.setFreeOrderSalePriceSum(_tmpFreeOrderSalePriceSum);
        final String _tmpFreeOrderReason;
        if (_cursor.isNull(_cursorIndexOfFreeOrderReason)) {
          _tmpFreeOrderReason = null;
        } else {
          _tmpFreeOrderReason = _cursor.getString(_cursorIndexOfFreeOrderReason);
        }
        _item.setFreeOrderReason(_tmpFreeOrderReason);
        final String _tmpFreeOrderOperator;
        if (_cursor.isNull(_cursorIndexOfFreeOrderOperator)) {
          _tmpFreeOrderOperator = null;
        } else {
          _tmpFreeOrderOperator = _cursor.getString(_cursorIndexOfFreeOrderOperator);
        }
        _item.setFreeOrderOperator(_tmpFreeOrderOperator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back only after the cursor is closed, matching the other readers.
      _statement.release();
    }
  }

  /**
   * Returns one shop's rows with offline_flag 1, sorted by create_time with the largest value
   * first. Unlike most listings here, rows at order_state 28 are included.
   */
  @Override
  public List<CateringOrderEntity> selectNoUploadOrderList(final int shopId) {
    // Filters only on shop and offline_flag; any order_state passes, including 28 and 5.
    final String _sql = "SELECT * FROM catering_order WHERE shop_id = ? AND offline_flag = 1 ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // shopId is the only argument and fills placeholder 1.
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfflineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_flag");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_flag");
      final int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfSourceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "source_no");
      final int _cursorIndexOfTakeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "take_no");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_info");
      final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_info");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOrderId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
      final int _cursorIndexOfPhoneLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_last4");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfFreeOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_flag");
      final int _cursorIndexOfFreeOrderSalePriceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_sale_price_sum");
      final int _cursorIndexOfFreeOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_reason");
      final int _cursorIndexOfFreeOrderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_operator");
      // Sized from the cursor count, like the other list readers.
      final List<CateringOrderEntity> _result = new ArrayList<CateringOrderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CateringOrderEntity _item;
        _item = new CateringOrderEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpOfflineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfflineFlag);
        // Every row here has offline_flag 1, so each returned entity gets true.
        _tmpOfflineFlag = _tmp != 0;
        _item.setOfflineFlag(_tmpOfflineFlag);
        final int _tmpCateringType;
        _tmpCateringType = _cursor.getInt(_cursorIndexOfCateringType);
        _item.setCateringType(_tmpCateringType);
        final boolean _tmpPreOrderFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreOrderFlag);
        _tmpPreOrderFlag = _tmp_1 != 0;
        _item.setPreOrderFlag(_tmpPreOrderFlag);
        final int _tmpEatType;
        _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
        _item.setEatType(_tmpEatType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.setPayType(_tmpPayType);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpOrderState;
        _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        _item.setOrderState(_tmpOrderState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item.setOpenId(_tmpOpenId);
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSourceNo;
        if (_cursor.isNull(_cursorIndexOfSourceNo)) {
          _tmpSourceNo = null;
        } else {
          _tmpSourceNo = _cursor.getString(_cursorIndexOfSourceNo);
        }
        _item.setSourceNo(_tmpSourceNo);
        final String _tmpTakeNo;
        if (_cursor.isNull(_cursorIndexOfTakeNo)) {
          _tmpTakeNo = null;
        } else {
          _tmpTakeNo = _cursor.getString(_cursorIndexOfTakeNo);
        }
        _item.setTakeNo(_tmpTakeNo);
        final long _tmpDishId;
        _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        _item.setDishId(_tmpDishId);
        final String _tmpDishInfo;
        if (_cursor.isNull(_cursorIndexOfDishInfo)) {
          _tmpDishInfo = null;
        } else {
          _tmpDishInfo = _cursor.getString(_cursorIndexOfDishInfo);
        }
        _item.setDishInfo(_tmpDishInfo);
        final String _tmpDetailInfo;
        if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
          _tmpDetailInfo = null;
        } else {
          _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
        }
        _item.setDetailInfo(_tmpDetailInfo);
        final long _tmpReferenceId;
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
        // reference_id is read as a long with no NULL check, following the primitive field it was
        // written from.
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpPayTime;
        if (_cursor.isNull(_cursorIndexOfPayTime)) {
          _tmpPayTime = null;
        } else {
          _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
        }
        _item.setPayTime(_tmpPayTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        _item.setCashier(_tmpCashier);
        final String _tmpPhoneLast4;
        if (_cursor.isNull(_cursorIndexOfPhoneLast4)) {
          _tmpPhoneLast4 = null;
        } else {
          _tmpPhoneLast4 = _cursor.getString(_cursorIndexOfPhoneLast4);
        }
        _item.setPhoneLast4(_tmpPhoneLast4);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final Boolean _tmpFreeOrderFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeOrderFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeOrderFlag);
        }
        if (_tmp_2 == null) {
          _tmpFreeOrderFlag = null;
        } else {
          _tmpFreeOrderFlag = _tmp_2 != 0;
        }
        _item.setFreeOrderFlag(_tmpFreeOrderFlag);
        final Integer _tmpFreeOrderSalePriceSum;
        if (_cursor.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
          _tmpFreeOrderSalePriceSum = null;
        } else {
          _tmpFreeOrderSalePriceSum = _cursor.getInt(_cursorIndexOfFreeOrderSalePriceSum);
        }
        _item.setFreeOrderSalePriceSum(_tmpFreeOrderSalePriceSum);
        final String _tmpFreeOrderReason;
        if (_cursor.isNull(_cursorIndexOfFreeOrderReason)) {
          _tmpFreeOrderReason = null;
        } else {
          _tmpFreeOrderReason = _cursor.getString(_cursorIndexOfFreeOrderReason);
        }
        _item.setFreeOrderReason(_tmpFreeOrderReason);
        final String _tmpFreeOrderOperator;
        if (_cursor.isNull(_cursorIndexOfFreeOrderOperator)) {
          _tmpFreeOrderOperator = null;
        } else {
          _tmpFreeOrderOperator = _cursor.getString(_cursorIndexOfFreeOrderOperator);
        }
        _item.setFreeOrderOperator(_tmpFreeOrderOperator);
        // Entities are added in create_time order, largest text first.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query even if reading a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the ids of rows with offline_flag 1 and order_state other than 28, from all
   * shops, without building whole entities.
   */
  @Override
  public List<Long> getOfflineOrderIdList() {
    // Selecting just id keeps each cursor row to a single column, so there are no name lookups;
    // the value is read by position.
    final String _sql = "SELECT id FROM catering_order WHERE offline_flag = 1 AND order_state != 28";
    // No arguments; the filter is entirely in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count, and there is one element per row.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only column in the result. A NULL would be kept as a null element rather
        // than skipped, so the list length equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      // With no matching row this returns an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one shop's rows with offline_flag 1 and order_state exactly 5. These are a subset of
   * what selectNoUploadOrderList returns for the same shop, but in no fixed order.
   */
  @Override
  public List<CateringOrderEntity> getNeedUploadOrderList(final int shopId) {
    // Both constants are literals and only shop_id is bound. A row at state 5 with offline_flag 0,
    // or at another shop, is not returned.
    final String _sql = "SELECT * FROM catering_order WHERE offline_flag = 1 AND order_state = 5 AND shop_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // shopId goes into the third condition's placeholder, which is still placeholder number 1
    // because it is the only one.
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfflineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_flag");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_flag");
      final int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfSourceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "source_no");
      final int _cursorIndexOfTakeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "take_no");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_info");
      final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_info");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOrderId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
      final int _cursorIndexOfPhoneLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_last4");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfFreeOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_flag");
      final int _cursorIndexOfFreeOrderSalePriceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_sale_price_sum");
      final int _cursorIndexOfFreeOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_reason");
      final int _cursorIndexOfFreeOrderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_operator");
      // Presized to the number of rows meeting all three conditions.
      final List<CateringOrderEntity> _result = new ArrayList<CateringOrderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CateringOrderEntity _item;
        _item = new CateringOrderEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpOfflineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfflineFlag);
        _tmpOfflineFlag = _tmp != 0;
        // Every row here has offline_flag 1, so each entity gets true.
        _item.setOfflineFlag(_tmpOfflineFlag);
        final int _tmpCateringType;
        _tmpCateringType = _cursor.getInt(_cursorIndexOfCateringType);
        _item.setCateringType(_tmpCateringType);
        final boolean _tmpPreOrderFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreOrderFlag);
        _tmpPreOrderFlag = _tmp_1 != 0;
        _item.setPreOrderFlag(_tmpPreOrderFlag);
        final int _tmpEatType;
        _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
        _item.setEatType(_tmpEatType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.setPayType(_tmpPayType);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpOrderState;
        // Because of the WHERE clause, order_state is 5 in every entity of this list.
        _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        _item.setOrderState(_tmpOrderState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item.setOpenId(_tmpOpenId);
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSourceNo;
        if (_cursor.isNull(_cursorIndexOfSourceNo)) {
          _tmpSourceNo = null;
        } else {
          _tmpSourceNo = _cursor.getString(_cursorIndexOfSourceNo);
        }
        _item.setSourceNo(_tmpSourceNo);
        final String _tmpTakeNo;
        if (_cursor.isNull(_cursorIndexOfTakeNo)) {
          _tmpTakeNo = null;
        } else {
          _tmpTakeNo = _cursor.getString(_cursorIndexOfTakeNo);
        }
        _item.setTakeNo(_tmpTakeNo);
        final long _tmpDishId;
        _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        _item.setDishId(_tmpDishId);
        final String _tmpDishInfo;
        if (_cursor.isNull(_cursorIndexOfDishInfo)) {
          _tmpDishInfo = null;
        } else {
          _tmpDishInfo = _cursor.getString(_cursorIndexOfDishInfo);
        }
        _item.setDishInfo(_tmpDishInfo);
        final String _tmpDetailInfo;
        if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
          _tmpDetailInfo = null;
        } else {
          _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
        }
        _item.setDetailInfo(_tmpDetailInfo);
        final long _tmpReferenceId;
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpPayTime;
        if (_cursor.isNull(_cursorIndexOfPayTime)) {
          _tmpPayTime = null;
        } else {
          _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
        }
        _item.setPayTime(_tmpPayTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        _item.setCashier(_tmpCashier);
        final String _tmpPhoneLast4;
        if (_cursor.isNull(_cursorIndexOfPhoneLast4)) {
          _tmpPhoneLast4 = null;
        } else {
          _tmpPhoneLast4 = _cursor.getString(_cursorIndexOfPhoneLast4);
        }
        _item.setPhoneLast4(_tmpPhoneLast4);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          // A NULL parent_id stays null in the entity, as in the other readers.
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final Boolean _tmpFreeOrderFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeOrderFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeOrderFlag);
        }
        if (_tmp_2 == null) {
          _tmpFreeOrderFlag = null;
        } else {
          _tmpFreeOrderFlag = _tmp_2 != 0;
        }
        _item.setFreeOrderFlag(_tmpFreeOrderFlag);
        final Integer _tmpFreeOrderSalePriceSum;
        if (_cursor.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
          _tmpFreeOrderSalePriceSum = null;
        } else {
          _tmpFreeOrderSalePriceSum = _cursor.getInt(_cursorIndexOfFreeOrderSalePriceSum);
        }
        _item.setFreeOrderSalePriceSum(_tmpFreeOrderSalePriceSum);
        final String _tmpFreeOrderReason;
        if (_cursor.isNull(_cursorIndexOfFreeOrderReason)) {
          _tmpFreeOrderReason = null;
        } else {
          _tmpFreeOrderReason = _cursor.getString(_cursorIndexOfFreeOrderReason);
        }
        _item.setFreeOrderReason(_tmpFreeOrderReason);
        final String _tmpFreeOrderOperator;
        if (_cursor.isNull(_cursorIndexOfFreeOrderOperator)) {
          _tmpFreeOrderOperator = null;
        } else {
          _tmpFreeOrderOperator = _cursor.getString(_cursorIndexOfFreeOrderOperator);
        }
        _item.setFreeOrderOperator(_tmpFreeOrderOperator);
        _result.add(_item);
      }
      // An empty list when the shop has no such row, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows from all shops with offline_flag 0 and order_state other than 28. This WHERE
   * clause matches deleteAllOnlineOrder's, so that delete removes exactly the rows this method
   * lists.
   */
  @Override
  public List<CateringOrderEntity> getOnlineOrderList() {
    // No shop filter and no ORDER BY; the result spans every shop in the table.
    final String _sql = "SELECT * FROM catering_order WHERE offline_flag = 0 AND order_state != 28";
    // Zero-argument pooled query object, like getAllOrder's.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfflineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_flag");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_flag");
      final int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfSourceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "source_no");
      final int _cursorIndexOfTakeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "take_no");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_info");
      final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_info");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOrderId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
      final int _cursorIndexOfPhoneLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_last4");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfFreeOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_flag");
      final int _cursorIndexOfFreeOrderSalePriceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_sale_price_sum");
      final int _cursorIndexOfFreeOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_reason");
      final int _cursorIndexOfFreeOrderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_operator");
      // Presized to the number of rows left after both filters.
      final List<CateringOrderEntity> _result = new ArrayList<CateringOrderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CateringOrderEntity _item;
        _item = new CateringOrderEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpOfflineFlag;
        final int _tmp;
        // offline_flag is 0 in every row here, so each entity gets false.
        _tmp = _cursor.getInt(_cursorIndexOfOfflineFlag);
        _tmpOfflineFlag = _tmp != 0;
        _item.setOfflineFlag(_tmpOfflineFlag);
        final int _tmpCateringType;
        _tmpCateringType = _cursor.getInt(_cursorIndexOfCateringType);
        _item.setCateringType(_tmpCateringType);
        final boolean _tmpPreOrderFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreOrderFlag);
        _tmpPreOrderFlag = _tmp_1 != 0;
        _item.setPreOrderFlag(_tmpPreOrderFlag);
        final int _tmpEatType;
        _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
        _item.setEatType(_tmpEatType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.setPayType(_tmpPayType);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpOrderState;
        _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        // order_state is never 28 in this list, by the WHERE clause.
        _item.setOrderState(_tmpOrderState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item.setOpenId(_tmpOpenId);
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSourceNo;
        if (_cursor.isNull(_cursorIndexOfSourceNo)) {
          _tmpSourceNo = null;
        } else {
          _tmpSourceNo = _cursor.getString(_cursorIndexOfSourceNo);
        }
        _item.setSourceNo(_tmpSourceNo);
        final String _tmpTakeNo;
        if (_cursor.isNull(_cursorIndexOfTakeNo)) {
          _tmpTakeNo = null;
        } else {
          _tmpTakeNo = _cursor.getString(_cursorIndexOfTakeNo);
        }
        _item.setTakeNo(_tmpTakeNo);
        final long _tmpDishId;
        _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        _item.setDishId(_tmpDishId);
        final String _tmpDishInfo;
        if (_cursor.isNull(_cursorIndexOfDishInfo)) {
          _tmpDishInfo = null;
        } else {
          _tmpDishInfo = _cursor.getString(_cursorIndexOfDishInfo);
        }
        _item.setDishInfo(_tmpDishInfo);
        final String _tmpDetailInfo;
        if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
          _tmpDetailInfo = null;
        } else {
          _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
        }
        _item.setDetailInfo(_tmpDetailInfo);
        final long _tmpReferenceId;
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpPayTime;
        if (_cursor.isNull(_cursorIndexOfPayTime)) {
          _tmpPayTime = null;
        } else {
          _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
        }
        _item.setPayTime(_tmpPayTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        _item.setCashier(_tmpCashier);
        final String _tmpPhoneLast4;
        if (_cursor.isNull(_cursorIndexOfPhoneLast4)) {
          _tmpPhoneLast4 = null;
        } else {
          _tmpPhoneLast4 = _cursor.getString(_cursorIndexOfPhoneLast4);
        }
        _item.setPhoneLast4(_tmpPhoneLast4);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final Boolean _tmpFreeOrderFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeOrderFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeOrderFlag);
        }
        if (_tmp_2 == null) {
          _tmpFreeOrderFlag = null;
        } else {
          _tmpFreeOrderFlag = _tmp_2 != 0;
        }
        _item.setFreeOrderFlag(_tmpFreeOrderFlag);
        final Integer _tmpFreeOrderSalePriceSum;
        if (_cursor.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
          _tmpFreeOrderSalePriceSum = null;
        } else {
          _tmpFreeOrderSalePriceSum = _cursor.getInt(_cursorIndexOfFreeOrderSalePriceSum);
        }
        _item.setFreeOrderSalePriceSum(_tmpFreeOrderSalePriceSum);
        final String _tmpFreeOrderReason;
        if (_cursor.isNull(_cursorIndexOfFreeOrderReason)) {
          _tmpFreeOrderReason = null;
        } else {
          _tmpFreeOrderReason = _cursor.getString(_cursorIndexOfFreeOrderReason);
        }
        _item.setFreeOrderReason(_tmpFreeOrderReason);
        final String _tmpFreeOrderOperator;
        if (_cursor.isNull(_cursorIndexOfFreeOrderOperator)) {
          _tmpFreeOrderOperator = null;
        } else {
          _tmpFreeOrderOperator = _cursor.getString(_cursorIndexOfFreeOrderOperator);
        }
        _item.setFreeOrderOperator(_tmpFreeOrderOperator);
        _result.add(_item);
      }
      // Every entity is fully mapped before the cursor is closed in the finally block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts one shop's rows at order_state 28 without loading them. getTempOrderList selects the
   * same rows, so its size equals this count when no write happens in between.
   */
  @Override
  public int countTempOrder(final int shopId) {
    // count(*) counts rows and ignores column values, so NULLs in other columns do not matter.
    final String _sql = "SELECT count(*) FROM catering_order WHERE shop_id = ? AND order_state = 28";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // shopId fills placeholder 1, the only one.
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields exactly one row even when nothing matches, giving 0 for a shop with no
      // such rows. The else branch runs only for an empty cursor and also yields 0.
      if (_cursor.moveToFirst()) {
        // Column 0 holds the single count value.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even though only one number was read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one shop's rows at order_state 28, in no fixed order. getAllOrder,
   * selectCashierOrderList, getOnlineOrderList, getOfflineOrderIdList and deleteAllOnlineOrder all
   * leave these rows out.
   */
  @Override
  public List<CateringOrderEntity> getTempOrderList(final int shopId) {
    // Same WHERE clause as countTempOrder, but it returns full rows instead of a count.
    final String _sql = "SELECT * FROM catering_order WHERE shop_id = ? AND order_state = 28";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // shopId fills the only placeholder.
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOfflineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_flag");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfPreOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_order_flag");
      final int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, "eat_type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfSourceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "source_no");
      final int _cursorIndexOfTakeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "take_no");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_info");
      final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_info");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOrderId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
      final int _cursorIndexOfPhoneLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_last4");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfFreeOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_flag");
      final int _cursorIndexOfFreeOrderSalePriceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_sale_price_sum");
      final int _cursorIndexOfFreeOrderReason = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_reason");
      final int _cursorIndexOfFreeOrderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "free_order_operator");
      // Presized to the count of state-28 rows for this shop.
      final List<CateringOrderEntity> _result = new ArrayList<CateringOrderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CateringOrderEntity _item;
        _item = new CateringOrderEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpOfflineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfflineFlag);
        _tmpOfflineFlag = _tmp != 0;
        _item.setOfflineFlag(_tmpOfflineFlag);
        final int _tmpCateringType;
        _tmpCateringType = _cursor.getInt(_cursorIndexOfCateringType);
        _item.setCateringType(_tmpCateringType);
        final boolean _tmpPreOrderFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreOrderFlag);
        _tmpPreOrderFlag = _tmp_1 != 0;
        _item.setPreOrderFlag(_tmpPreOrderFlag);
        final int _tmpEatType;
        _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
        _item.setEatType(_tmpEatType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.setPayType(_tmpPayType);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpOrderState;
        // Every entity here has order_state 28.
        _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
        _item.setOrderState(_tmpOrderState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item.setOpenId(_tmpOpenId);
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpSourceNo;
        if (_cursor.isNull(_cursorIndexOfSourceNo)) {
          _tmpSourceNo = null;
        } else {
          _tmpSourceNo = _cursor.getString(_cursorIndexOfSourceNo);
        }
        _item.setSourceNo(_tmpSourceNo);
        final String _tmpTakeNo;
        if (_cursor.isNull(_cursorIndexOfTakeNo)) {
          _tmpTakeNo = null;
        } else {
          _tmpTakeNo = _cursor.getString(_cursorIndexOfTakeNo);
        }
        _item.setTakeNo(_tmpTakeNo);
        final long _tmpDishId;
        _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        _item.setDishId(_tmpDishId);
        final String _tmpDishInfo;
        if (_cursor.isNull(_cursorIndexOfDishInfo)) {
          _tmpDishInfo = null;
        } else {
          _tmpDishInfo = _cursor.getString(_cursorIndexOfDishInfo);
        }
        _item.setDishInfo(_tmpDishInfo);
        final String _tmpDetailInfo;
        if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
          _tmpDetailInfo = null;
        } else {
          _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
        }
        _item.setDetailInfo(_tmpDetailInfo);
        final long _tmpReferenceId;
        _tmpReferenceId = _cursor.getLong(_cursorIndexOfReferenceId);
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpPayTime;
        if (_cursor.isNull(_cursorIndexOfPayTime)) {
          _tmpPayTime = null;
        } else {
          _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
        }
        _item.setPayTime(_tmpPayTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        _item.setCashier(_tmpCashier);
        final String _tmpPhoneLast4;
        if (_cursor.isNull(_cursorIndexOfPhoneLast4)) {
          _tmpPhoneLast4 = null;
        } else {
          _tmpPhoneLast4 = _cursor.getString(_cursorIndexOfPhoneLast4);
        }
        _item.setPhoneLast4(_tmpPhoneLast4);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final Boolean _tmpFreeOrderFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeOrderFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeOrderFlag);
        }
        if (_tmp_2 == null) {
          _tmpFreeOrderFlag = null;
        } else {
          _tmpFreeOrderFlag = _tmp_2 != 0;
        }
        _item.setFreeOrderFlag(_tmpFreeOrderFlag);
        final Integer _tmpFreeOrderSalePriceSum;
        if (_cursor.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
          _tmpFreeOrderSalePriceSum = null;
        } else {
          _tmpFreeOrderSalePriceSum = _cursor.getInt(_cursorIndexOfFreeOrderSalePriceSum);
        }
        _item.setFreeOrderSalePriceSum(_tmpFreeOrderSalePriceSum);
        final String _tmpFreeOrderReason;
        if (_cursor.isNull(_cursorIndexOfFreeOrderReason)) {
          _tmpFreeOrderReason = null;
        } else {
          _tmpFreeOrderReason = _cursor.getString(_cursorIndexOfFreeOrderReason);
        }
        _item.setFreeOrderReason(_tmpFreeOrderReason);
        final String _tmpFreeOrderOperator;
        if (_cursor.isNull(_cursorIndexOfFreeOrderOperator)) {
          _tmpFreeOrderOperator = null;
        } else {
          _tmpFreeOrderOperator = _cursor.getString(_cursorIndexOfFreeOrderOperator);
        }
        _item.setFreeOrderOperator(_tmpFreeOrderOperator);
        // Each row is added once fully mapped, so the list keeps the order of the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, the same order as in every
      // reader here.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converter is needed: every field is written with
   * bindLong, bindString or bindNull and read with getInt, getLong or getString, with booleans
   * stored as 0 and 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
