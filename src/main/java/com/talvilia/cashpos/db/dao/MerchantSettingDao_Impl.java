/*
 * Reads and writes rows of catering_merchant_setting as MerchantSettingEntity objects through the
 * shared RoomDatabase. The constructor prepares an insert-or-replace adapter and a reusable
 * delete-all statement. The two write methods each run in their own transaction, while
 * getMerchantSetting maps every row through a cursor. Boolean fields are stored as 1 or 0 and read
 * back as true for any nonzero value, and string fields are stored as NULL when absent. The column
 * order in the insert SQL, the bind positions 1 to 44, and the argument order of the entity
 * constructor in getMerchantSetting must all stay in step.
 */
package com.talvilia.cashpos.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talvilia.cashpos.db.entity.MerchantSettingEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MerchantSettingDao_Impl implements MerchantSettingDao {
  // Used for transactions and queries, and by both prepared helpers built in the constructor.
  private final RoomDatabase __db;

  // Compiles the insert once and binds each entity through bind below.
  private final EntityInsertionAdapter<MerchantSettingEntity> __insertionAdapterOfMerchantSettingEntity;

  // Reused across calls. Every acquire must be matched by a release, as deleteAllMerchantSetting
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMerchantSetting;

  public MerchantSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMerchantSettingEntity = new EntityInsertionAdapter<MerchantSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on a unique or primary
        // key replaces that row instead of failing. The 44 placeholders map one-to-one, in listed
        // order, to bind positions 1 to 44. SQLite matches table names case-insensitively, so this
        // lowercase name and the uppercase name used by the delete and select refer to the same
        // table.
        return "INSERT OR REPLACE INTO `catering_merchant_setting` (`id`,`auto_clean_table_switch`,`catering_order_voice_switch`,`catering_type`,`check_business_report`,`check_customer_pay`,`check_eat_in`,`check_eat_pack`,`check_mix_model`,`check_pay_sucess_push`,`check_pos_switch`,`check_scan_switch`,`check_self_take`,`check_self_waimai`,`check_service_fee`,`check_shift_push`,`check_system_push`,`check_tea_fee`,`check_voice_push`,`clock_table_switch`,`collective_catering_switch`,`create_time`,`drop_zero_type`,`input_table_no_switch`,`merchant_id`,`notice_paycode_voice_switch`,`package_batch_fee`,`package_fee`,`package_fee_switch`,`print_switch`,`reception_pay_voice_switch`,`scan_pay_voice_switch`,`screen_image`,`service_fee`,`service_fee_type`,`shop_collective_catering_switch`,`shop_id`,`shop_local_data_switch`,`take_flow_no_begin`,`take_flow_no_end`,`takeout_order_voice_switch`,`tea_fee`,`update_time`,`waimai_order_voice_switch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MerchantSettingEntity value) {
        // Position 1 is id. It is always bound as a number, never NULL, so whatever getId returns
        // is written as that row's id.
        stmt.bindLong(1, value.getId());
        final int _tmp_2;
        // Booleans become integers: true binds 1 and false binds 0. For example, an entity with
        // autoCleanTableSwitch true writes 1 into auto_clean_table_switch at position 2, and every
        // other boolean field follows the same pattern.
        _tmp_2 = value.getAutoCleanTableSwitch() ? 1 : 0;
        stmt.bindLong(2, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getCateringOrderVoiceSwitch() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
        final int _tmp_4;
        // cateringType is a Boolean here despite its name, so only 0 or 1 is ever written to
        // catering_type.
        _tmp_4 = value.getCateringType() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getCheckBusinessReport() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getCheckCustomerPay() ? 1 : 0;
        stmt.bindLong(6, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getCheckEatIn() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getCheckEatPack() ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getCheckMixModel() ? 1 : 0;
        stmt.bindLong(9, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getCheckPaySucessPush() ? 1 : 0;
        stmt.bindLong(10, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getCheckPosSwitch() ? 1 : 0;
        stmt.bindLong(11, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getCheckScanSwitch() ? 1 : 0;
        stmt.bindLong(12, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.getCheckSelfTake() ? 1 : 0;
        stmt.bindLong(13, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.getCheckSelfWaiMai() ? 1 : 0;
        stmt.bindLong(14, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.getCheckServiceFee() ? 1 : 0;
        stmt.bindLong(15, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getCheckShiftPush() ? 1 : 0;
        stmt.bindLong(16, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.getCheckSystemPush() ? 1 : 0;
        stmt.bindLong(17, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.getCheckTeaFee() ? 1 : 0;
        stmt.bindLong(18, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.getCheckVoicePush() ? 1 : 0;
        stmt.bindLong(19, _tmp_19);
        final int _tmp_20;
        _tmp_20 = value.getClockTableSwitch() ? 1 : 0;
        stmt.bindLong(20, _tmp_20);
        // collectiveCateringSwitch is bound as its numeric value without conversion. Values other
        // than 0 and 1 are stored as given and read back unchanged with getInt.
        stmt.bindLong(21, value.getCollectiveCateringSwitch());
        // Nullable strings bind SQL NULL when absent, because bindString would not accept null.
        // The same pattern is used for merchant_id, screen_image and update_time.
        if (value.getCreateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCreateTime());
        }
        // dropZeroType is written as a plain number rather than a flag.
        stmt.bindLong(23, value.getDropZeroType());
        final int _tmp_24;
        _tmp_24 = value.getInputTableNoSwitch() ? 1 : 0;
        stmt.bindLong(24, _tmp_24);
        if (value.getMerchantId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMerchantId());
        }
        final int _tmp_26;
        _tmp_26 = value.getNoticePayCodeVoiceSwitch() ? 1 : 0;
        stmt.bindLong(26, _tmp_26);
        // Both package fee fields are written as numbers with no scaling or conversion, so the
        // stored value equals the field value.
        stmt.bindLong(27, value.getPackageBatchFee());
        stmt.bindLong(28, value.getPackageFee());
        final int _tmp_29;
        _tmp_29 = value.getPackageFeeSwitch() ? 1 : 0;
        stmt.bindLong(29, _tmp_29);
        final int _tmp_30;
        _tmp_30 = value.getPrintSwitch() ? 1 : 0;
        stmt.bindLong(30, _tmp_30);
        final int _tmp_31;
        _tmp_31 = value.getReceptionPayVoiceSwitch() ? 1 : 0;
        stmt.bindLong(31, _tmp_31);
        final int _tmp_32;
        _tmp_32 = value.getScanPayVoiceSwitch() ? 1 : 0;
        stmt.bindLong(32, _tmp_32);
        if (value.getScreenImage() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getScreenImage());
        }
        // serviceFee is numeric. The serviceFeeType that follows is a Boolean and is stored as 0
        // or 1.
        stmt.bindLong(34, value.getServiceFee());
        final int _tmp_35;
        _tmp_35 = value.getServiceFeeType() ? 1 : 0;
        stmt.bindLong(35, _tmp_35);
        stmt.bindLong(36, value.getShopCollectiveCateringSwitch());
        // shopId is bound as a number here and read back with getInt, so it is not stored as text.
        stmt.bindLong(37, value.getShopId());
        stmt.bindLong(38, value.getShopLocalDataSwitch());
        // The begin and end take-flow numbers are stored as given. No ordering between them is
        // checked here.
        stmt.bindLong(39, value.getTakeFlowNoBegin());
        stmt.bindLong(40, value.getTakeFlowNoEnd());
        final int _tmp_41;
        _tmp_41 = value.getTakeOutOrderVoiceSwitch() ? 1 : 0;
        stmt.bindLong(41, _tmp_41);
        // teaFee is stored as a plain number, like the other fee fields.
        stmt.bindLong(42, value.getTeaFee());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getUpdateTime());
        }
        final int _tmp_44;
        _tmp_44 = value.getWaiMaiOrderVoiceSwitch() ? 1 : 0;
        stmt.bindLong(44, _tmp_44);
      }
    };
    this.__preparedStmtOfDeleteAllMerchantSetting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with no WHERE clause, so the table is left empty whatever it held.
        final String _query = "DELETE FROM CATERING_MERCHANT_SETTING";
        return _query;
      }
    };
  }

  @Override
  public void inertMerchantSetting(final List<MerchantSettingEntity> merchantSettings) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities are inserted in one transaction. If any insert throws, endTransaction runs
    // without the success mark and none of the batch is kept. An empty list inserts nothing and
    // commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMerchantSettingEntity.insert(merchantSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMerchantSetting() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released in the finally block after
    // the transaction ends. That way it goes back to the shared helper even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMerchantSetting.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMerchantSetting.release(_stmt);
    }
  }

  @Override
  public List<MerchantSettingEntity> getMerchantSetting() {
    final String _sql = "SELECT * FROM CATERING_MERCHANT_SETTING";
    // The query takes no bind arguments, so zero is passed as the argument count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal, so it blocks until the
    // cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is looked up by name before any row is read. If a column is missing, the
      // method throws at this point and returns no partial list.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAutoCleanTableSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_clean_table_switch");
      final int _cursorIndexOfCateringOrderVoiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_order_voice_switch");
      final int _cursorIndexOfCateringType = CursorUtil.getColumnIndexOrThrow(_cursor, "catering_type");
      final int _cursorIndexOfCheckBusinessReport = CursorUtil.getColumnIndexOrThrow(_cursor, "check_business_report");
      final int _cursorIndexOfCheckCustomerPay = CursorUtil.getColumnIndexOrThrow(_cursor, "check_customer_pay");
      final int _cursorIndexOfCheckEatIn = CursorUtil.getColumnIndexOrThrow(_cursor, "check_eat_in");
      final int _cursorIndexOfCheckEatPack = CursorUtil.getColumnIndexOrThrow(_cursor, "check_eat_pack");
      final int _cursorIndexOfCheckMixModel = CursorUtil.getColumnIndexOrThrow(_cursor, "check_mix_model");
      final int _cursorIndexOfCheckPaySucessPush = CursorUtil.getColumnIndexOrThrow(_cursor, "check_pay_sucess_push");
      final int _cursorIndexOfCheckPosSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "check_pos_switch");
      final int _cursorIndexOfCheckScanSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "check_scan_switch");
      final int _cursorIndexOfCheckSelfTake = CursorUtil.getColumnIndexOrThrow(_cursor, "check_self_take");
      final int _cursorIndexOfCheckSelfWaiMai = CursorUtil.getColumnIndexOrThrow(_cursor, "check_self_waimai");
      final int _cursorIndexOfCheckServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "check_service_fee");
      final int _cursorIndexOfCheckShiftPush = CursorUtil.getColumnIndexOrThrow(_cursor, "check_shift_push");
      final int _cursorIndexOfCheckSystemPush = CursorUtil.getColumnIndexOrThrow(_cursor, "check_system_push");
      final int _cursorIndexOfCheckTeaFee = CursorUtil.getColumnIndexOrThrow(_cursor, "check_tea_fee");
      final int _cursorIndexOfCheckVoicePush = CursorUtil.getColumnIndexOrThrow(_cursor, "check_voice_push");
      final int _cursorIndexOfClockTableSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_table_switch");
      final int _cursorIndexOfCollectiveCateringSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "collective_catering_switch");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDropZeroType = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_zero_type");
      final int _cursorIndexOfInputTableNoSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "input_table_no_switch");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfNoticePayCodeVoiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_paycode_voice_switch");
      final int _cursorIndexOfPackageBatchFee = CursorUtil.getColumnIndexOrThrow(_cursor, "package_batch_fee");
      final int _cursorIndexOfPackageFee = CursorUtil.getColumnIndexOrThrow(_cursor, "package_fee");
      final int _cursorIndexOfPackageFeeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "package_fee_switch");
      final int _cursorIndexOfPrintSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "print_switch");
      final int _cursorIndexOfReceptionPayVoiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "reception_pay_voice_switch");
      final int _cursorIndexOfScanPayVoiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_pay_voice_switch");
      final int _cursorIndexOfScreenImage = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_image");
      final int _cursorIndexOfServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "service_fee");
      final int _cursorIndexOfServiceFeeType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_fee_type");
      final int _cursorIndexOfShopCollectiveCateringSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_collective_catering_switch");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfShopLocalDataSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_local_data_switch");
      final int _cursorIndexOfTakeFlowNoBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "take_flow_no_begin");
      final int _cursorIndexOfTakeFlowNoEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "take_flow_no_end");
      final int _cursorIndexOfTakeOutOrderVoiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "takeout_order_voice_switch");
      final int _cursorIndexOfTeaFee = CursorUtil.getColumnIndexOrThrow(_cursor, "tea_fee");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfWaiMaiOrderVoiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "waimai_order_voice_switch");
      // The list is sized to the cursor's row count, so an empty table returns an empty list
      // rather than null.
      final List<MerchantSettingEntity> _result = new ArrayList<MerchantSettingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MerchantSettingEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpAutoCleanTableSwitch;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoCleanTableSwitch);
        // Any nonzero value reads as true. A row storing 2 would therefore come back true and be
        // rewritten as 1 on the next insert.
        _tmpAutoCleanTableSwitch = _tmp_2 != 0;
        final boolean _tmpCateringOrderVoiceSwitch;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCateringOrderVoiceSwitch);
        _tmpCateringOrderVoiceSwitch = _tmp_3 != 0;
        final boolean _tmpCateringType;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCateringType);
        _tmpCateringType = _tmp_4 != 0;
        final boolean _tmpCheckBusinessReport;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCheckBusinessReport);
        _tmpCheckBusinessReport = _tmp_5 != 0;
        final boolean _tmpCheckCustomerPay;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCheckCustomerPay);
        _tmpCheckCustomerPay = _tmp_6 != 0;
        final boolean _tmpCheckEatIn;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCheckEatIn);
        _tmpCheckEatIn = _tmp_7 != 0;
        final boolean _tmpCheckEatPack;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCheckEatPack);
        _tmpCheckEatPack = _tmp_8 != 0;
        final boolean _tmpCheckMixModel;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCheckMixModel);
        _tmpCheckMixModel = _tmp_9 != 0;
        final boolean _tmpCheckPaySucessPush;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCheckPaySucessPush);
        _tmpCheckPaySucessPush = _tmp_10 != 0;
        final boolean _tmpCheckPosSwitch;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCheckPosSwitch);
        _tmpCheckPosSwitch = _tmp_11 != 0;
        final boolean _tmpCheckScanSwitch;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCheckScanSwitch);
        _tmpCheckScanSwitch = _tmp_12 != 0;
        final boolean _tmpCheckSelfTake;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfCheckSelfTake);
        _tmpCheckSelfTake = _tmp_13 != 0;
        final boolean _tmpCheckSelfWaiMai;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfCheckSelfWaiMai);
        _tmpCheckSelfWaiMai = _tmp_14 != 0;
        final boolean _tmpCheckServiceFee;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfCheckServiceFee);
        _tmpCheckServiceFee = _tmp_15 != 0;
        final boolean _tmpCheckShiftPush;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfCheckShiftPush);
        _tmpCheckShiftPush = _tmp_16 != 0;
        final boolean _tmpCheckSystemPush;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfCheckSystemPush);
        _tmpCheckSystemPush = _tmp_17 != 0;
        final boolean _tmpCheckTeaFee;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfCheckTeaFee);
        _tmpCheckTeaFee = _tmp_18 != 0;
        final boolean _tmpCheckVoicePush;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfCheckVoicePush);
        _tmpCheckVoicePush = _tmp_19 != 0;
        final boolean _tmpClockTableSwitch;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfClockTableSwitch);
        _tmpClockTableSwitch = _tmp_20 != 0;
        final int _tmpCollectiveCateringSwitch;
        // Read as a plain int, matching the way it was bound, so any stored value is returned
        // unchanged.
        _tmpCollectiveCateringSwitch = _cursor.getInt(_cursorIndexOfCollectiveCateringSwitch);
        final String _tmpCreateTime;
        // Unlike screen_image, create_time, merchant_id and update_time are read with getString
        // directly. Android's SQLite cursor returns null for a NULL column, so absent values stay
        // null.
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final int _tmpDropZeroType;
        _tmpDropZeroType = _cursor.getInt(_cursorIndexOfDropZeroType);
        final boolean _tmpInputTableNoSwitch;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfInputTableNoSwitch);
        _tmpInputTableNoSwitch = _tmp_24 != 0;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        final boolean _tmpNoticePayCodeVoiceSwitch;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfNoticePayCodeVoiceSwitch);
        _tmpNoticePayCodeVoiceSwitch = _tmp_26 != 0;
        final int _tmpPackageBatchFee;
        _tmpPackageBatchFee = _cursor.getInt(_cursorIndexOfPackageBatchFee);
        final int _tmpPackageFee;
        _tmpPackageFee = _cursor.getInt(_cursorIndexOfPackageFee);
        final boolean _tmpPackageFeeSwitch;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfPackageFeeSwitch);
        _tmpPackageFeeSwitch = _tmp_29 != 0;
        final boolean _tmpPrintSwitch;
        final int _tmp_30;
        _tmp_30 = _cursor.getInt(_cursorIndexOfPrintSwitch);
        _tmpPrintSwitch = _tmp_30 != 0;
        final boolean _tmpReceptionPayVoiceSwitch;
        final int _tmp_31;
        _tmp_31 = _cursor.getInt(_cursorIndexOfReceptionPayVoiceSwitch);
        _tmpReceptionPayVoiceSwitch = _tmp_31 != 0;
        final boolean _tmpScanPayVoiceSwitch;
        final int _tmp_32;
        _tmp_32 = _cursor.getInt(_cursorIndexOfScanPayVoiceSwitch);
        _tmpScanPayVoiceSwitch = _tmp_32 != 0;
        final String _tmpScreenImage;
        // screen_image is checked for NULL first, which gives the same null result through an
        // explicit branch.
        if (_cursor.isNull(_cursorIndexOfScreenImage)) {
          _tmpScreenImage = null;
        } else {
          _tmpScreenImage = _cursor.getString(_cursorIndexOfScreenImage);
        }
        final int _tmpServiceFee;
        _tmpServiceFee = _cursor.getInt(_cursorIndexOfServiceFee);
        final boolean _tmpServiceFeeType;
        final int _tmp_35;
        _tmp_35 = _cursor.getInt(_cursorIndexOfServiceFeeType);
        _tmpServiceFeeType = _tmp_35 != 0;
        final int _tmpShopCollectiveCateringSwitch;
        _tmpShopCollectiveCateringSwitch = _cursor.getInt(_cursorIndexOfShopCollectiveCateringSwitch);
        final int _tmpShopId;
        // shop_id is read as an int, so a stored value outside the int range would not survive the
        // round trip.
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        final int _tmpShopLocalDataSwitch;
        _tmpShopLocalDataSwitch = _cursor.getInt(_cursorIndexOfShopLocalDataSwitch);
        final int _tmpTakeFlowNoBegin;
        _tmpTakeFlowNoBegin = _cursor.getInt(_cursorIndexOfTakeFlowNoBegin);
        final int _tmpTakeFlowNoEnd;
        _tmpTakeFlowNoEnd = _cursor.getInt(_cursorIndexOfTakeFlowNoEnd);
        final boolean _tmpTakeOutOrderVoiceSwitch;
        final int _tmp_41;
        _tmp_41 = _cursor.getInt(_cursorIndexOfTakeOutOrderVoiceSwitch);
        _tmpTakeOutOrderVoiceSwitch = _tmp_41 != 0;
        final int _tmpTeaFee;
        _tmpTeaFee = _cursor.getInt(_cursorIndexOfTeaFee);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final boolean _tmpWaiMaiOrderVoiceSwitch;
        final int _tmp_44;
        _tmp_44 = _cursor.getInt(_cursorIndexOfWaiMaiOrderVoiceSwitch);
        _tmpWaiMaiOrderVoiceSwitch = _tmp_44 != 0;
        // The arguments must follow the entity constructor's parameter order exactly. Because
        // neighbouring parameters share types, swapping two of them would still compile but put
        // values in the wrong fields.
        _item = new MerchantSettingEntity(_tmpId,_tmpAutoCleanTableSwitch,_tmpCateringOrderVoiceSwitch,_tmpCateringType,_tmpCheckBusinessReport,_tmpCheckCustomerPay,_tmpCheckEatIn,_tmpCheckEatPack,_tmpCheckMixModel,_tmpCheckPaySucessPush,_tmpCheckPosSwitch,_tmpCheckScanSwitch,_tmpCheckSelfTake,_tmpCheckSelfWaiMai,_tmpCheckServiceFee,_tmpCheckShiftPush,_tmpCheckSystemPush,_tmpCheckTeaFee,_tmpCheckVoicePush,_tmpClockTableSwitch,_tmpCollectiveCateringSwitch,_tmpCreateTime,_tmpDropZeroType,_tmpInputTableNoSwitch,_tmpMerchantId,_tmpNoticePayCodeVoiceSwitch,_tmpPackageBatchFee,_tmpPackageFee,_tmpPackageFeeSwitch,_tmpPrintSwitch,_tmpReceptionPayVoiceSwitch,_tmpScanPayVoiceSwitch,_tmpScreenImage,_tmpServiceFee,_tmpServiceFeeType,_tmpShopCollectiveCateringSwitch,_tmpShopId,_tmpShopLocalDataSwitch,_tmpTakeFlowNoBegin,_tmpTakeFlowNoEnd,_tmpTakeOutOrderVoiceSwitch,_tmpTeaFee,_tmpUpdateTime,_tmpWaiMaiOrderVoiceSwitch);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, so the query object
      // always goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a number, a Boolean or a String. The
  // database's converter map gets an empty list for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
