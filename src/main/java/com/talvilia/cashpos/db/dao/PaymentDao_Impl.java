/*
 * Reads and writes rows of the catering_payment table and maps each row to and from a
 * CateringPaymentEntity with all 21 columns. The constructor builds three reusable write
 * statements: an insert that replaces on conflict, an update matched on id, and a delete by
 * ord_id. Each read compiles a pooled query, binds its arguments in placeholder order, walks the
 * cursor, copies every column into a new entity, and then closes the cursor and returns the query
 * to the pool. Every write runs between beginTransaction and endTransaction and commits only if
 * the statement finishes without throwing. Every read also filters on shop_id, so callers must
 * pass the shop that owns the rows.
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

import com.talvilia.cashpos.db.entity.CateringPaymentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PaymentDao over one RoomDatabase. Apart from the reusable write statements created in
 * the constructor, nothing is kept between calls, so each method builds, binds and runs its own
 * statement.
 */
@SuppressWarnings("unchecked")
public final class PaymentDao_Impl implements PaymentDao {
  /**
   * Database that every method queries and wraps in transactions. It is also passed to each
   * adapter so their statements compile against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert and insertPaymentList. It compiles the INSERT OR REPLACE text
   * and binds an entity's 21 fields into that statement once for each entity inserted.
   */
  private final EntityInsertionAdapter<CateringPaymentEntity> __insertionAdapterOfCateringPaymentEntity;

  /**
   * Built once and reused by updatePayment. It binds all 21 columns plus the id used in the WHERE
   * clause, so one call rewrites every column of the matched row.
   */
  private final EntityDeletionOrUpdateAdapter<CateringPaymentEntity> __updateAdapterOfCateringPaymentEntity;

  /**
   * Delete statement shared by calls to deleteByOrderId. Each acquire must be paired with a
   * release, or the cached compiled copy stays locked and later calls compile new ones.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderId;

  /**
   * Only wires the adapters and the shared delete to the given database. None of these statements
   * runs here; each runs when a write method first uses it.
   */
  public PaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCateringPaymentEntity = new EntityInsertionAdapter<CateringPaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a primary-key or unique constraint, SQLite first deletes the existing
        // row and then inserts this one, so the call replaces the row instead of failing. The
        // column order here fixes the placeholder numbers used in bind below, so the two must
        // change together.
        return "INSERT OR REPLACE INTO `catering_payment` (`id`,`ord_Id`,`order_id`,`channel_order_id`,`merchant_order_id`,`shop_id`,`merchant_id`,`order_type`,`payment_type`,`seq`,`payment_state`,`amount`,`device`,`operator`,`operator_name`,`order_info`,`ext_info`,`reference_info`,`create_time`,`finish_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CateringPaymentEntity value) {
        // Placeholders count from 1 and follow the column list: 1 is id, 2 is ord_Id, 12 is amount
        // and 21 is update_time. Numeric fields are bound directly. Each text field is bound as
        // NULL when its getter returns null, because bindString is not meant to take a null value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrdId());
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderId());
        }
        if (value.getChannelOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelOrderId());
        }
        if (value.getMerchantOrderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMerchantOrderId());
        }
        // shop_id is written with bindLong here, while the reads below load it back with getInt.
        stmt.bindLong(6, value.getShopId());
        if (value.getMerchantId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMerchantId());
        }
        // order_type, payment_type, seq, payment_state and amount have no null branch and are
        // always stored as numbers. The queries below filter on order_type and payment_state, take
        // the max of seq, and sum amount.
        stmt.bindLong(8, value.getOrderType());
        stmt.bindLong(9, value.getPaymentType());
        stmt.bindLong(10, value.getSeq());
        stmt.bindLong(11, value.getPaymentState());
        stmt.bindLong(12, value.getAmount());
        if (value.getDevice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDevice());
        }
        if (value.getOperator() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOperator());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOperatorName());
        }
        if (value.getOrderInfo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrderInfo());
        }
        if (value.getExtInfo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExtInfo());
        }
        if (value.getReferenceInfo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReferenceInfo());
        }
        // The three time columns are bound as text. Any ordering on them in a query therefore
        // compares strings, not numeric instants.
        if (value.getCreateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreateTime());
        }
        if (value.getFinishTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFinishTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdateTime());
        }
      }
    };
    // Built once and reused by updatePayment through handle, which binds the entity and runs the
    // statement.
    this.__updateAdapterOfCateringPaymentEntity = new EntityDeletionOrUpdateAdapter<CateringPaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes only this statement and throws if the new values break a
        // constraint; updatePayment then skips its success flag, so the transaction rolls back.
        // SET id = ? receives the same value as WHERE id = ?, so the key itself never changes.
        return "UPDATE OR ABORT `catering_payment` SET `id` = ?,`ord_Id` = ?,`order_id` = ?,`channel_order_id` = ?,`merchant_order_id` = ?,`shop_id` = ?,`merchant_id` = ?,`order_type` = ?,`payment_type` = ?,`seq` = ?,`payment_state` = ?,`amount` = ?,`device` = ?,`operator` = ?,`operator_name` = ?,`order_info` = ?,`ext_info` = ?,`reference_info` = ?,`create_time` = ?,`finish_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CateringPaymentEntity value) {
        // Placeholders 1 to 21 are bound exactly as in the insert adapter. Only placeholder 22,
        // the WHERE argument, is extra.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrdId());
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderId());
        }
        if (value.getChannelOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelOrderId());
        }
        if (value.getMerchantOrderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMerchantOrderId());
        }
        stmt.bindLong(6, value.getShopId());
        if (value.getMerchantId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMerchantId());
        }
        stmt.bindLong(8, value.getOrderType());
        stmt.bindLong(9, value.getPaymentType());
        stmt.bindLong(10, value.getSeq());
        stmt.bindLong(11, value.getPaymentState());
        stmt.bindLong(12, value.getAmount());
        if (value.getDevice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDevice());
        }
        if (value.getOperator() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOperator());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOperatorName());
        }
        if (value.getOrderInfo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrderInfo());
        }
        if (value.getExtInfo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExtInfo());
        }
        if (value.getReferenceInfo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReferenceInfo());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreateTime());
        }
        if (value.getFinishTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFinishTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdateTime());
        }
        // Placeholder 22 feeds WHERE id = ? and always carries the same id as placeholder 1. An id
        // that no stored row has matches nothing, so the table stays unchanged and no error is
        // raised.
        stmt.bindLong(22, value.getId());
      }
    };
    // The SQL text never changes, so one compiled copy can serve every call to deleteByOrderId;
    // only the bound ord_id differs between calls.
    this.__preparedStmtOfDeleteByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names without regard to case, so ord_id here names the same column
        // that the adapters write as ord_Id.
        final String _query = "DELETE FROM catering_payment WHERE ord_id = ?";
        return _query;
      }
    };
  }

  /**
   * Stores a whole list of payments in one transaction, so either every row is saved or none is.
   */
  @Override
  public void insertPaymentList(final List<? extends CateringPaymentEntity> paymentEntities) {
    // Room's check that this blocking call is not made inside a suspending transaction. It fails
    // before any row is written.
    __db.assertNotSuspendingTransaction();
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // rows already inserted. An empty list opens and commits a transaction that contains no rows.
    __db.beginTransaction();
    try {
      // Each element is bound to the same compiled statement and executed in turn. Because of OR
      // REPLACE, an element that conflicts with an earlier one in the list replaces it, so the
      // later one is what remains.
      __insertionAdapterOfCateringPaymentEntity.insert(paymentEntities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. It commits only when the success flag was set and
      // otherwise rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Stores one payment under the same transaction pattern as insertPaymentList. The new rowid is
   * not returned to the caller.
   */
  @Override
  public void insert(final CateringPaymentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting stored row is replaced rather than causing a failure, as described for the
      // insert statement.
      __insertionAdapterOfCateringPaymentEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored row whose id matches the entity's id. The row count
   * returned by handle is discarded, so a caller cannot tell from this method whether any row was
   * found.
   */
  @Override
  public void updatePayment(final CateringPaymentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update. A constraint failure throws here before
      // setTransactionSuccessful, so endTransaction rolls the change back.
      __updateAdapterOfCateringPaymentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row with the given ord_id. This statement has no shop_id condition, unlike the
   * reads, so rows for that ord_id are removed in every shop.
   */
  @Override
  public void deleteByOrderId(final long orderId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. If another call is still
    // holding the cached copy, acquire compiles a separate one, so concurrent callers never share
    // bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored. An ord_id with no rows commits a transaction that
      // changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, on success and on failure alike, and hands the compiled
      // statement back so the next call reuses it instead of compiling again.
      __preparedStmtOfDeleteByOrderId.release(_stmt);
    }
  }

  /**
   * Lists every payment of one order in one shop, ordered by create_time from largest to smallest.
   * It returns an empty list, never null, when no row matches.
   */
  @Override
  public List<CateringPaymentEntity> selectOrderPaymentByOrdId(final int shopId,
      final long orderId) {
    // create_time is stored as text, so DESC sorts by string comparison. The result is
    // newest-first only while the stored strings sort the same way as time does, as a fixed-width,
    // most-significant-first format would.
    final String _sql = "SELECT * FROM catering_payment WHERE ord_id = ? AND shop_id = ? ORDER by create_time desc ";
    // Takes a pooled query object sized for two arguments. It returns to the pool in the finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in the order their placeholders appear in the SQL, not in the order of
    // the method's parameters. orderId goes to index 1 (ord_id) and shopId to index 2 (shop_id),
    // so a call with shopId 3 and orderId 42 reads ord_id = 42 AND shop_id = 3.
    _statement.bindLong(_argIndex, orderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query rather than once per row. If a column is
      // missing, getColumnIndexOrThrow throws before any row is read, and the finally block still
      // closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ord_Id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_order_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_name");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_info");
      final int _cursorIndexOfReferenceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_info");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized to the row count so that adding every row never makes the list grow.
      final List<CateringPaymentEntity> _result = new ArrayList<CateringPaymentEntity>(_cursor.getCount());
      // Each row becomes a separate new entity; no entity object is reused between rows.
      while(_cursor.moveToNext()) {
        final CateringPaymentEntity _item;
        _item = new CateringPaymentEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrdId;
        _tmpOrdId = _cursor.getLong(_cursorIndexOfOrdId);
        _item.setOrdId(_tmpOrdId);
        final String _tmpOrderId;
        // Every text column is checked with isNull first, so a stored NULL reaches the entity as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final int _tmpShopId;
        // The int and long columns are read with no null check, so these entity fields always
        // receive a number.
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        _item.setSeq(_tmpSeq);
        final int _tmpPaymentState;
        _tmpPaymentState = _cursor.getInt(_cursorIndexOfPaymentState);
        _item.setPaymentState(_tmpPaymentState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpExtInfo;
        if (_cursor.isNull(_cursorIndexOfExtInfo)) {
          _tmpExtInfo = null;
        } else {
          _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
        }
        _item.setExtInfo(_tmpExtInfo);
        final String _tmpReferenceInfo;
        if (_cursor.isNull(_cursorIndexOfReferenceInfo)) {
          _tmpReferenceInfo = null;
        } else {
          _tmpReferenceInfo = _cursor.getString(_cursorIndexOfReferenceInfo);
        }
        _item.setReferenceInfo(_tmpReferenceInfo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpFinishTime;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmpFinishTime = null;
        } else {
          _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
        }
        _item.setFinishTime(_tmpFinishTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        // The list keeps the cursor's order, which is the ORDER BY of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, because release returns the
      // object to a shared pool where another call may rebind it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the highest seq among one order's payments in one shop, or null when that order has no
   * payments there.
   */
  @Override
  public Integer selectLastSeq(final int shopId, final long orderId) {
    // An aggregate with no GROUP BY always yields exactly one row, so having no matches shows up
    // as NULL in that row rather than as an empty cursor. For example, rows with seq 1, 2 and 4
    // give 4, and no matching rows give NULL.
    final String _sql = "SELECT max(seq) FROM catering_payment WHERE ord_id = ? AND shop_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The else branch handles a cursor with no rows, which this aggregate does not produce on
      // its own. It also yields null.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is max(seq), the only column. isNull is checked first so that no matches is
        // reported as null instead of 0, which lets a caller tell "no payments" apart from a real
        // seq of 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one payment by id, but only if it belongs to the given shop; the same id stored under
   * another shop yields null.
   */
  @Override
  public CateringPaymentEntity selectById(final int shopId, final long id) {
    final String _sql = "SELECT * FROM catering_payment WHERE id = ? AND shop_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // id fills index 1 and shopId fills index 2, matching the placeholder order in the SQL rather
    // than the parameter order.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, as in the list queries, even though at most one row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ord_Id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_order_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_name");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_info");
      final int _cursorIndexOfReferenceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_info");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final CateringPaymentEntity _result;
      // Only the first row is mapped into an entity. With no match, the result is null rather than
      // an empty entity.
      if (_cursor.moveToFirst()) {
        _result = new CateringPaymentEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpOrdId;
        _tmpOrdId = _cursor.getLong(_cursorIndexOfOrdId);
        _result.setOrdId(_tmpOrdId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _result.setOrderId(_tmpOrderId);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _result.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _result.setMerchantOrderId(_tmpMerchantOrderId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _result.setShopId(_tmpShopId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _result.setMerchantId(_tmpMerchantId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _result.setOrderType(_tmpOrderType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _result.setPaymentType(_tmpPaymentType);
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        _result.setSeq(_tmpSeq);
        final int _tmpPaymentState;
        _tmpPaymentState = _cursor.getInt(_cursorIndexOfPaymentState);
        _result.setPaymentState(_tmpPaymentState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _result.setDevice(_tmpDevice);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _result.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _result.setOperatorName(_tmpOperatorName);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _result.setOrderInfo(_tmpOrderInfo);
        final String _tmpExtInfo;
        if (_cursor.isNull(_cursorIndexOfExtInfo)) {
          _tmpExtInfo = null;
        } else {
          _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
        }
        _result.setExtInfo(_tmpExtInfo);
        final String _tmpReferenceInfo;
        if (_cursor.isNull(_cursorIndexOfReferenceInfo)) {
          _tmpReferenceInfo = null;
        } else {
          _tmpReferenceInfo = _cursor.getString(_cursorIndexOfReferenceInfo);
        }
        _result.setReferenceInfo(_tmpReferenceInfo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpFinishTime;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmpFinishTime = null;
        } else {
          _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
        }
        _result.setFinishTime(_tmpFinishTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one order's payments in one shop whose order_type is odd and whose payment_state is 1
   * or 5. The SQL has no ORDER BY, so the row order is not fixed.
   */
  @Override
  public List<CateringPaymentEntity> selectOrderSuccessOrProcessPayedPayments(final int shopId,
      final long orderId) {
    // order_type % 2 = 1 keeps odd types: 1, 3 and 11 pass, while 2 and 10 do not.
    // selectOrderPaymentsByOrdIdList uses the same odd-or-even test to decide whether an amount is
    // added or subtracted.
    final String _sql = "SELECT * FROM catering_payment WHERE ord_id = ? AND shop_id = ? AND order_type % 2 = 1 AND payment_state in (1,5)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // orderId is bound to index 1 and shopId to index 2, following the order of the placeholders.
    _statement.bindLong(_argIndex, orderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If a column is missing, this throws before the loop begins, and the finally block still
      // closes the cursor and releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ord_Id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_order_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_name");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_info");
      final int _cursorIndexOfReferenceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_info");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<CateringPaymentEntity> _result = new ArrayList<CateringPaymentEntity>(_cursor.getCount());
      // Each row is mapped field by field exactly as in selectOrderPaymentByOrdId, with NULL text
      // columns becoming Java nulls.
      while(_cursor.moveToNext()) {
        final CateringPaymentEntity _item;
        _item = new CateringPaymentEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrdId;
        _tmpOrdId = _cursor.getLong(_cursorIndexOfOrdId);
        _item.setOrdId(_tmpOrdId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        _item.setSeq(_tmpSeq);
        final int _tmpPaymentState;
        _tmpPaymentState = _cursor.getInt(_cursorIndexOfPaymentState);
        _item.setPaymentState(_tmpPaymentState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpExtInfo;
        if (_cursor.isNull(_cursorIndexOfExtInfo)) {
          _tmpExtInfo = null;
        } else {
          _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
        }
        _item.setExtInfo(_tmpExtInfo);
        final String _tmpReferenceInfo;
        if (_cursor.isNull(_cursorIndexOfReferenceInfo)) {
          _tmpReferenceInfo = null;
        } else {
          _tmpReferenceInfo = _cursor.getString(_cursorIndexOfReferenceInfo);
        }
        _item.setReferenceInfo(_tmpReferenceInfo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpFinishTime;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmpFinishTime = null;
        } else {
          _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
        }
        _item.setFinishTime(_tmpFinishTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      // Returns an empty list when no row passes all four conditions.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists one order's rows in one shop that have order_type exactly 10 and payment_state exactly
   * 5. Because 10 is even, these rows fail the odd filter in
   * selectOrderSuccessOrProcessPayedPayments and are subtracted by selectOrderPaymentsByOrdIdList.
   */
  @Override
  public List<CateringPaymentEntity> listChangePayment(final int shopId, final long orderId) {
    // Only ord_id and shop_id are bound. The 10 and the 5 are fixed in the SQL text, so changing
    // either means editing this string.
    final String _sql = "SELECT * FROM catering_payment WHERE ord_id = ? AND shop_id = ? AND order_type = 10 AND payment_state = 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ord_Id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_order_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_name");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_info");
      final int _cursorIndexOfReferenceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_info");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized to the row count, so an empty match gives an empty list, never null.
      final List<CateringPaymentEntity> _result = new ArrayList<CateringPaymentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CateringPaymentEntity _item;
        _item = new CateringPaymentEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrdId;
        _tmpOrdId = _cursor.getLong(_cursorIndexOfOrdId);
        _item.setOrdId(_tmpOrdId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        _item.setSeq(_tmpSeq);
        final int _tmpPaymentState;
        _tmpPaymentState = _cursor.getInt(_cursorIndexOfPaymentState);
        _item.setPaymentState(_tmpPaymentState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpExtInfo;
        if (_cursor.isNull(_cursorIndexOfExtInfo)) {
          _tmpExtInfo = null;
        } else {
          _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
        }
        _item.setExtInfo(_tmpExtInfo);
        final String _tmpReferenceInfo;
        if (_cursor.isNull(_cursorIndexOfReferenceInfo)) {
          _tmpReferenceInfo = null;
        } else {
          _tmpReferenceInfo = _cursor.getString(_cursorIndexOfReferenceInfo);
        }
        _item.setReferenceInfo(_tmpReferenceInfo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpFinishTime;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmpFinishTime = null;
        } else {
          _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
        }
        _item.setFinishTime(_tmpFinishTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a net amount over several orders of one shop, counting only rows with payment_state 5.
   * A row with an odd order_type adds its amount; a row with an even order_type subtracts it. For
   * ord_ids 7 and 9, rows of type 1 with amount 500, type 3 with 200 and type 10 with 150 give 500
   * + 200 - 150 = 550.
   */
  @Override
  public int selectOrderPaymentsByOrdIdList(final int shopId, final List<Long> ordIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // IFNULL turns the NULL that SUM gives over zero rows into 0. The SQL is assembled on each
    // call because the IN list needs one placeholder per id.
    _stringBuilder.append("SELECT IFNULL(SUM(CASE WHEN order_type % 2 = 1 THEN amount ELSE -amount END),0) as payedAmount FROM catering_payment WHERE ord_id IN (");
    final int _inputSize = ordIdList.size();
    // Writes one placeholder per element, separated by commas, so three ids produce (?,?,?). An
    // empty list produces IN (), which SQLite accepts and which matches nothing, so the result is
    // 0. A very long list can exceed SQLite's limit on bound parameters, and then the query fails.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND shop_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND payment_state = 5 ORDER by create_time desc ");
    final String _sql = _stringBuilder.toString();
    // The list fills indices 1 to n and shop_id takes n + 1. For ids 7 and 9 the arguments are 7
    // at 1, 9 at 2 and shopId at 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ordIdList) {
      // A null element is bound as NULL. ord_id IN never matches through a NULL entry, so that
      // element selects no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Set from the list size rather than relying on the loop's counter, so shop_id's slot stays
    // correct whatever the loop did.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The single aggregate row holds payedAmount in column 0. The 0 fallback applies only if the
      // cursor came back with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like selectOrderSuccessOrProcessPayedPayments but without the order_type filter. Rows of
   * even type, such as 10, are returned together with the odd ones, as long as payment_state is 1
   * or 5.
   */
  @Override
  public List<CateringPaymentEntity> selectProcessAndFinishByOrdId(final int shopId,
      final long orderId) {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM catering_payment WHERE ord_id = ? AND shop_id = ? AND payment_state in (1,5)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ord_Id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfChannelOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order_id");
      final int _cursorIndexOfMerchantOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_order_id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_state");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_name");
      final int _cursorIndexOfOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_info");
      final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_info");
      final int _cursorIndexOfReferenceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_info");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized to the row count, so no match yields an empty list rather than null.
      final List<CateringPaymentEntity> _result = new ArrayList<CateringPaymentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CateringPaymentEntity _item;
        _item = new CateringPaymentEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrdId;
        _tmpOrdId = _cursor.getLong(_cursorIndexOfOrdId);
        _item.setOrdId(_tmpOrdId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpChannelOrderId;
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null;
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId);
        }
        _item.setChannelOrderId(_tmpChannelOrderId);
        final String _tmpMerchantOrderId;
        if (_cursor.isNull(_cursorIndexOfMerchantOrderId)) {
          _tmpMerchantOrderId = null;
        } else {
          _tmpMerchantOrderId = _cursor.getString(_cursorIndexOfMerchantOrderId);
        }
        _item.setMerchantOrderId(_tmpMerchantOrderId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrderType(_tmpOrderType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        _item.setSeq(_tmpSeq);
        final int _tmpPaymentState;
        _tmpPaymentState = _cursor.getInt(_cursorIndexOfPaymentState);
        _item.setPaymentState(_tmpPaymentState);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOrderInfo;
        if (_cursor.isNull(_cursorIndexOfOrderInfo)) {
          _tmpOrderInfo = null;
        } else {
          _tmpOrderInfo = _cursor.getString(_cursorIndexOfOrderInfo);
        }
        _item.setOrderInfo(_tmpOrderInfo);
        final String _tmpExtInfo;
        if (_cursor.isNull(_cursorIndexOfExtInfo)) {
          _tmpExtInfo = null;
        } else {
          _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
        }
        _item.setExtInfo(_tmpExtInfo);
        final String _tmpReferenceInfo;
        if (_cursor.isNull(_cursorIndexOfReferenceInfo)) {
          _tmpReferenceInfo = null;
        } else {
          _tmpReferenceInfo = _cursor.getString(_cursorIndexOfReferenceInfo);
        }
        _item.setReferenceInfo(_tmpReferenceInfo);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpFinishTime;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmpFinishTime = null;
        } else {
          _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
        }
        _item.setFinishTime(_tmpFinishTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every payment row, in every shop, whose ord_id is not in the given list, so only the
   * listed orders' rows remain.
   */
  @Override
  public void deleteOnlineOrderPayment(final List<Long> offlineIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows whose ord_id appears in the list are kept and the rest are removed. An empty list makes
    // NOT IN () true for every row, so the whole table is cleared. If the list contains a null,
    // NOT IN yields NULL instead of true for ids outside the list, and nothing is deleted.
    _stringBuilder.append("DELETE FROM catering_payment WHERE ord_id NOT IN (");
    final int _inputSize = offlineIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call, because the number of placeholders follows the list size; one
    // cached statement like the ord_id delete cannot fit every size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order to indices 1 to n; a null element is bound as NULL, with the
    // effect on NOT IN described above.
    for (Long _item : offlineIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction, and only the delete runs inside it. If the delete
    // throws, endTransaction rolls back every row it had removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports that this DAO needs no type converters: every column maps directly to a long, an int
   * or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
