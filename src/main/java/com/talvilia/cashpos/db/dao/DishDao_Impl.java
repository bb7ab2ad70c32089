/*
 * Reads menu data (dishes, the dish list cache, sizes, suggested sizes, units, remarks, meal sets,
 * sides, flavors, categories, period settings and regional category links) from a Room database
 * and copies each result row into an entity or DTO object. Every method takes the same path:
 * acquire a pooled RoomSQLiteQuery, bind any arguments, run the assertNotSuspendingTransaction
 * check, query through DBUtil, resolve column positions, copy each row field by field through
 * setters, then close the cursor and release the statement. The only shared state is the
 * RoomDatabase given to the constructor. No method writes data or keeps results between calls, so
 * the order of calls does not matter. Single-key lookups return the first row or null, and list
 * lookups return a list that may be empty.
 */
package com.talvilia.cashpos.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchSideDTO;
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity;
import com.talvilia.cashpos.db.entity.DishCategoryEntity;
import com.talvilia.cashpos.db.entity.DishEntity;
import com.talvilia.cashpos.db.entity.DishFlavorDetailEntity;
import com.talvilia.cashpos.db.entity.DishListCacheEntity;
import com.talvilia.cashpos.db.entity.DishMealSetEntity;
import com.talvilia.cashpos.db.entity.DishRemarkEntity;
import com.talvilia.cashpos.db.entity.DishSideEntity;
import com.talvilia.cashpos.db.entity.DishSizeEntity;
import com.talvilia.cashpos.db.entity.DishUnitEntity;
import com.talvilia.cashpos.db.entity.PeriodDishSetting;
import com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only implementation of DishDao. It holds no cache and no state besides the database
 * reference. Each method opens and closes its own cursor before it returns, so no cursor outlives
 * a call and callers never have to close anything.
 */
public final class DishDao_Impl implements DishDao {
  /**
   * The database that every query in this class runs against. It is set once in the constructor
   * and never replaced, so all methods of one instance read the same database.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the database reference. No query runs here, so building the DAO does no I/O. The
   * first database access happens on the first method call.
   */
  public DishDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every dish_list_cache row ordered by the sort column. It is the only list query in
   * this DAO with an ORDER BY, so it is the one whose order callers can rely on. Rows with equal
   * sort values come back in whatever order SQLite yields. An empty table gives an empty list,
   * never null.
   */
  @Override
  public List<DishListCacheEntity> getDishList() {
    // No placeholders, so the SQL text is fixed and the statement below is acquired with an
    // argument count of 0.
    final String _sql = "SELECT * FROM dish_list_cache ORDER by sort";
    // acquire takes a statement object from Room's shared pool, sized for the given number of
    // bound arguments. The release call in the finally block returns it to the pool, so each
    // acquire must stay paired with exactly one release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this blocking read is made from inside a suspending transaction on a
    // different coroutine context. The check runs before the query, so no cursor is opened when it
    // fails.
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory first. The null
    // cancellation signal means the query cannot be cancelled. Rows are read from the cursor as
    // the loop below walks it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the loop body only does
      // positional reads. getColumnIndexOrThrow throws when a name is missing from the result, so
      // each string here must name a real column of dish_list_cache. If an entity field's column
      // is renamed and these strings are not updated, every call to this method fails.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // The cache row carries category_name and category_preset next to the dish fields. This
      // query therefore reads them without joining dish_category.
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfCategoryPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "category_preset");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "on_sale");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMainSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_size_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // meal_set_conf, period_setting_conf, sp_price_conf, coupon_conf and stock_conf are fetched
      // as plain strings. This DAO passes them on as raw text and does not parse them.
      final int _cursorIndexOfMealSetConf = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_set_conf");
      final int _cursorIndexOfRealMainSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "real_main_size_id");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfSoldOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sold_out_flag");
      final int _cursorIndexOfPeriodSettingConf = CursorUtil.getColumnIndexOrThrow(_cursor, "period_setting_conf");
      final int _cursorIndexOfSpPriceConf = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_price_conf");
      final int _cursorIndexOfCouponConf = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_conf");
      final int _cursorIndexOfBoxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_flag");
      final int _cursorIndexOfCurrentPriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "current_price_flag");
      // The column named "min_mun" is the one that feeds setMinNum further down. The column string
      // and the setter name differ, so a search for either one must also look for the other.
      final int _cursorIndexOfMinMun = CursorUtil.getColumnIndexOrThrow(_cursor, "min_mun");
      final int _cursorIndexOfShortcutCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_code");
      final int _cursorIndexOfSizeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "size_num");
      final int _cursorIndexOfFlavorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flavor_num");
      final int _cursorIndexOfSideNum = CursorUtil.getColumnIndexOrThrow(_cursor, "side_num");
      final int _cursorIndexOfPriceUnitLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit_label_name");
      final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_price");
      final int _cursorIndexOfStockConf = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_conf");
      final int _cursorIndexOfWeighDishFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh_dish_flag");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      // The list is presized with the cursor's row count so it never has to grow. For example, 40
      // cached rows give an initial capacity of 40.
      final List<DishListCacheEntity> _result = new ArrayList<DishListCacheEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row. Each moveToNext call advances by one, so the
      // loop visits every row once and stops when moveToNext returns false; an empty result skips
      // the body entirely.
      while(_cursor.moveToNext()) {
        final DishListCacheEntity _item;
        _item = new DishListCacheEntity();
        final Long _tmpId;
        // For nullable columns the isNull test runs first, so an SQL NULL becomes a Java null
        // rather than a default number such as 0.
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
        final int _tmpSort;
        // sort, and category_id just below it, go straight into primitive int with no isNull test.
        // Whatever getInt returns for a NULL in those columns is stored without any sign that the
        // value was missing.
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final boolean _tmpCategoryPreset;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategoryPreset);
        // category_preset is a non-null boolean. 0 maps to false, and any other integer maps to
        // true, so a stored 2 reads as true just like a stored 1.
        _tmpCategoryPreset = _tmp != 0;
        _item.setCategoryPreset(_tmpCategoryPreset);
        final String _tmpDishName;
        if (_cursor.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null;
        } else {
          _tmpDishName = _cursor.getString(_cursorIndexOfDishName);
        }
        _item.setDishName(_tmpDishName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final Boolean _tmpOnSale;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOnSale)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOnSale);
        }
        // on_sale keeps three states. NULL stays null, 0 becomes false, and any nonzero value
        // becomes true. Callers that unbox this Boolean directly will fail on rows where the
        // column is NULL.
        _tmpOnSale = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOnSale(_tmpOnSale);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        // main_size_id and real_main_size_id, read a few lines apart, are both nullable Longs, so
        // a cached dish may carry either value, both, or neither.
        final Long _tmpMainSizeId;
        if (_cursor.isNull(_cursorIndexOfMainSizeId)) {
          _tmpMainSizeId = null;
        } else {
          _tmpMainSizeId = _cursor.getLong(_cursorIndexOfMainSizeId);
        }
        _item.setMainSizeId(_tmpMainSizeId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpMealSetConf;
        if (_cursor.isNull(_cursorIndexOfMealSetConf)) {
          _tmpMealSetConf = null;
        } else {
          _tmpMealSetConf = _cursor.getString(_cursorIndexOfMealSetConf);
        }
        _item.setMealSetConf(_tmpMealSetConf);
        final Long _tmpRealMainSizeId;
        if (_cursor.isNull(_cursorIndexOfRealMainSizeId)) {
          _tmpRealMainSizeId = null;
        } else {
          _tmpRealMainSizeId = _cursor.getLong(_cursorIndexOfRealMainSizeId);
        }
        _item.setRealMainSizeId(_tmpRealMainSizeId);
        final Boolean _tmpRecommend;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRecommend);
        }
        _tmpRecommend = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRecommend(_tmpRecommend);
        // sold_out_flag is kept as a nullable Integer code here instead of a Boolean, so values
        // other than 0 and 1 reach the caller unchanged.
        final Integer _tmpSoldOutFlag;
        if (_cursor.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null;
        } else {
          _tmpSoldOutFlag = _cursor.getInt(_cursorIndexOfSoldOutFlag);
        }
        _item.setSoldOutFlag(_tmpSoldOutFlag);
        final String _tmpPeriodSettingConf;
        if (_cursor.isNull(_cursorIndexOfPeriodSettingConf)) {
          _tmpPeriodSettingConf = null;
        } else {
          _tmpPeriodSettingConf = _cursor.getString(_cursorIndexOfPeriodSettingConf);
        }
        _item.setPeriodSettingConf(_tmpPeriodSettingConf);
        final String _tmpSpPriceConf;
        if (_cursor.isNull(_cursorIndexOfSpPriceConf)) {
          _tmpSpPriceConf = null;
        } else {
          _tmpSpPriceConf = _cursor.getString(_cursorIndexOfSpPriceConf);
        }
        _item.setSpPriceConf(_tmpSpPriceConf);
        final String _tmpCouponConf;
        if (_cursor.isNull(_cursorIndexOfCouponConf)) {
          _tmpCouponConf = null;
        } else {
          _tmpCouponConf = _cursor.getString(_cursorIndexOfCouponConf);
        }
        _item.setCouponConf(_tmpCouponConf);
        final Integer _tmpBoxFlag;
        if (_cursor.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null;
        } else {
          _tmpBoxFlag = _cursor.getInt(_cursorIndexOfBoxFlag);
        }
        _item.setBoxFlag(_tmpBoxFlag);
        final boolean _tmpCurrentPriceFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentPriceFlag);
        // Unlike on_sale, current_price_flag has no null branch. It is read as a primitive int,
        // and then only zero versus nonzero decides false or true.
        _tmpCurrentPriceFlag = _tmp_3 != 0;
        _item.setCurrentPriceFlag(_tmpCurrentPriceFlag);
        final Integer _tmpMinMun;
        if (_cursor.isNull(_cursorIndexOfMinMun)) {
          _tmpMinMun = null;
        } else {
          _tmpMinMun = _cursor.getInt(_cursorIndexOfMinMun);
        }
        _item.setMinNum(_tmpMinMun);
        final String _tmpShortcutCode;
        if (_cursor.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null;
        } else {
          _tmpShortcutCode = _cursor.getString(_cursorIndexOfShortcutCode);
        }
        _item.setShortcutCode(_tmpShortcutCode);
        // size_num, flavor_num and side_num are primitive ints read without a null test. The
        // entity holds the stored counts as numbers, with no way to mark one as missing.
        final int _tmpSizeNum;
        _tmpSizeNum = _cursor.getInt(_cursorIndexOfSizeNum);
        _item.setSizeNum(_tmpSizeNum);
        final int _tmpFlavorNum;
        _tmpFlavorNum = _cursor.getInt(_cursorIndexOfFlavorNum);
        _item.setFlavorNum(_tmpFlavorNum);
        final int _tmpSideNum;
        _tmpSideNum = _cursor.getInt(_cursorIndexOfSideNum);
        _item.setSideNum(_tmpSideNum);
        final String _tmpPriceUnitLabelName;
        if (_cursor.isNull(_cursorIndexOfPriceUnitLabelName)) {
          _tmpPriceUnitLabelName = null;
        } else {
          _tmpPriceUnitLabelName = _cursor.getString(_cursorIndexOfPriceUnitLabelName);
        }
        _item.setPriceUnitLabelName(_tmpPriceUnitLabelName);
        // vip_price is a nullable Integer, so a dish with no stored VIP price yields null. A
        // caller that treats null as 0 would show a price of zero.
        final Integer _tmpVipPrice;
        if (_cursor.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null;
        } else {
          _tmpVipPrice = _cursor.getInt(_cursorIndexOfVipPrice);
        }
        _item.setVipPrice(_tmpVipPrice);
        final String _tmpStockConf;
        if (_cursor.isNull(_cursorIndexOfStockConf)) {
          _tmpStockConf = null;
        } else {
          _tmpStockConf = _cursor.getString(_cursorIndexOfStockConf);
        }
        _item.setStockConf(_tmpStockConf);
        final Boolean _tmpWeighDishFlag;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfWeighDishFlag);
        }
        // weigh_dish_flag follows the same three-state mapping as on_sale: NULL stays null, 0
        // gives false, and anything else gives true.
        _tmpWeighDishFlag = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setWeighDishFlag(_tmpWeighDishFlag);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        _result.add(_item);
      }
      // The list is returned only after the loop has filled it. Each entity then holds plain
      // copied values, and none of them depends on the cursor that the finally block closes.
      return _result;
    } finally {
      // The finally block runs both on success and when mapping throws. It closes the cursor, then
      // releases the statement back to the pool, so a mapping error does not leave the cursor
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the dishes whose sale_bind_meal equals 1. Rows holding NULL, 0, or any other number
   * such as 2 fail the WHERE test and are left out, even though the mapping below would turn 2
   * into true. There is no ORDER BY, so the row order is not fixed.
   */
  @Override
  public List<DishEntity> getSaleBindMealList() {
    final String _sql = "SELECT * FROM dish WHERE sale_bind_meal = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A blocking query on the calling thread. The whole result is turned into entities before the
    // method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These index lookups cover the dish table, which has columns that dish_list_cache lacks,
      // such as pin_yin, used, description and unit_id. Each list of names must match the table it
      // reads, not the other entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_yin");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "on_sale");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDishPackageFee = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_package_fee");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPeriodSettingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "period_setting_flag");
      final int _cursorIndexOfSoldOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sold_out_flag");
      final int _cursorIndexOfCashierChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_change_price_flag");
      final int _cursorIndexOfCashierManualDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_manual_discount_flag");
      final int _cursorIndexOfBoxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_flag");
      final int _cursorIndexOfMiniCopiesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mini_copies_count");
      final int _cursorIndexOfShortcutCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_code");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
      final int _cursorIndexOfWeighDishFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh_dish_flag");
      final int _cursorIndexOfSaleBindMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_bind_meal");
      // Presized to the number of dishes that passed the filter. Zero matches give an empty,
      // non-null list.
      final List<DishEntity> _result = new ArrayList<DishEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishEntity _item;
        _item = new DishEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpShopId;
        // shop_id is a primitive int in DishEntity and is read without a null test. category_id,
        // right after it, is a nullable Integer.
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpDishName;
        if (_cursor.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null;
        } else {
          _tmpDishName = _cursor.getString(_cursorIndexOfDishName);
        }
        _item.setDishName(_tmpDishName);
        final String _tmpPinYin;
        if (_cursor.isNull(_cursorIndexOfPinYin)) {
          _tmpPinYin = null;
        } else {
          _tmpPinYin = _cursor.getString(_cursorIndexOfPinYin);
        }
        _item.setPinYin(_tmpPinYin);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final Boolean _tmpOnSale;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnSale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnSale);
        }
        // on_sale for a dish is a nullable Boolean. NULL gives null, 0 gives false, and any other
        // value gives true; used and recommend below follow the same mapping.
        _tmpOnSale = _tmp == null ? null : _tmp != 0;
        _item.setOnSale(_tmpOnSale);
        final Boolean _tmpUsed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUsed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUsed);
        }
        _tmpUsed = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setUsed(_tmpUsed);
        final Boolean _tmpRecommend;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRecommend);
        }
        _tmpRecommend = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRecommend(_tmpRecommend);
        // sort is the one primitive int among these mid-row fields, so a dish always gets some
        // number here, even when the column holds NULL.
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpDishPackageFee;
        if (_cursor.isNull(_cursorIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null;
        } else {
          _tmpDishPackageFee = _cursor.getInt(_cursorIndexOfDishPackageFee);
        }
        _item.setDishPackageFee(_tmpDishPackageFee);
        // price here is a nullable Integer, unlike the primitive int price of dish_list_cache. A
        // dish with no stored price gives null rather than a number.
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpPeriodSettingFlag;
        if (_cursor.isNull(_cursorIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null;
        } else {
          _tmpPeriodSettingFlag = _cursor.getInt(_cursorIndexOfPeriodSettingFlag);
        }
        _item.setPeriodSettingFlag(_tmpPeriodSettingFlag);
        final Integer _tmpSoldOutFlag;
        if (_cursor.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null;
        } else {
          _tmpSoldOutFlag = _cursor.getInt(_cursorIndexOfSoldOutFlag);
        }
        _item.setSoldOutFlag(_tmpSoldOutFlag);
        final Boolean _tmpCashierChangePriceFlag;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCashierChangePriceFlag)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCashierChangePriceFlag);
        }
        _tmpCashierChangePriceFlag = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setCashierChangePriceFlag(_tmpCashierChangePriceFlag);
        final Boolean _tmpCashierManualDiscountFlag;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCashierManualDiscountFlag)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCashierManualDiscountFlag);
        }
        _tmpCashierManualDiscountFlag = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setCashierManualDiscountFlag(_tmpCashierManualDiscountFlag);
        final Integer _tmpBoxFlag;
        if (_cursor.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null;
        } else {
          _tmpBoxFlag = _cursor.getInt(_cursorIndexOfBoxFlag);
        }
        _item.setBoxFlag(_tmpBoxFlag);
        final Integer _tmpMiniCopiesCount;
        if (_cursor.isNull(_cursorIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null;
        } else {
          _tmpMiniCopiesCount = _cursor.getInt(_cursorIndexOfMiniCopiesCount);
        }
        _item.setMiniCopiesCount(_tmpMiniCopiesCount);
        final String _tmpShortcutCode;
        if (_cursor.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null;
        } else {
          _tmpShortcutCode = _cursor.getString(_cursorIndexOfShortcutCode);
        }
        _item.setShortcutCode(_tmpShortcutCode);
        final Integer _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        }
        // unit_id is an Integer, the same width as the int id that getDishUnitById takes, so a
        // value from here can be passed to that method after a null check.
        _item.setUnitId(_tmpUnitId);
        final Boolean _tmpWeighDishFlag;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfWeighDishFlag);
        }
        _tmpWeighDishFlag = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setWeighDishFlag(_tmpWeighDishFlag);
        final Boolean _tmpSaleBindMeal;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSaleBindMeal)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSaleBindMeal);
        }
        // Every row in this result passed sale_bind_meal = 1, so this mapping gives true for each
        // of them. The same mapping in getDishById can also give false or null.
        _tmpSaleBindMeal = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setSaleBindMeal(_tmpSaleBindMeal);
        _result.add(_item);
      }
      // There is no ORDER BY, so the list order is whatever SQLite returns and callers must not
      // rely on it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the on-sale period settings linked to any of the given dishes through period_rel_dish.
   * Because the join is inner, a setting linked to two listed dishes comes back twice, once per
   * link, since there is no DISTINCT to merge them. A setting with no link row, or whose on_sale
   * is not 1, is not returned. ids must not be null, because its size() is read first.
   */
  @Override
  public List<PeriodDishSetting> selectPeriodSettingByDishIds(final List<Long> ids) {
    // The IN list is built at call time because its length depends on the input. The fixed SQL
    // prefix goes into an empty builder first.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    // The join matches period_rel_dish.period_dish_setting_id against period_dish_setting.id, and
    // the WHERE clause tests the link's dish_id. Only the setting's own columns are selected.
    _sb.append("SELECT period_dish_setting.* FROM period_dish_setting INNER JOIN  period_rel_dish ON period_rel_dish.period_dish_setting_id = period_dish_setting.id WHERE period_rel_dish.dish_id IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one ? per id, separated by commas, so three ids give ?,?,? and the
    // clause reads IN (?,?,?). An empty list gives IN (), which SQLite accepts and treats as
    // matching no row, so the method returns an empty list.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") AND period_dish_setting.on_sale = 1 ");
    final String _sql = _sb.toString();
    // Only the IN list takes arguments here. The 0 + form keeps the argument count equal to the
    // number of placeholders just written.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions start at 1, and the loop advances one slot per element. A null element is
    // bound as NULL, and a NULL never satisfies an IN test, so it matches nothing instead of
    // causing an error.
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The assertNotSuspendingTransaction check runs after all arguments are bound and just before
    // the query is executed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns come from period_dish_setting.* only, so names such as id and on_sale refer to the
      // setting. There are no duplicate names from period_rel_dish for getColumnIndexOrThrow to
      // pick between.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "period_name");
      final int _cursorIndexOfValidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_start_time");
      final int _cursorIndexOfValidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_end_time");
      final int _cursorIndexOfInvalidStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invalid_start_time");
      final int _cursorIndexOfInvalidEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invalid_end_time");
      final int _cursorIndexOfInvalidTimeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "invalid_time_switch");
      final int _cursorIndexOfValidWeekTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_week_time");
      final int _cursorIndexOfValidDayTimeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_day_time_switch");
      final int _cursorIndexOfValidBreakfastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_breakfast_start_time");
      final int _cursorIndexOfValidBreakfastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_breakfast_end_time");
      final int _cursorIndexOfValidBreakfastTimeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_breakfast_time_switch");
      final int _cursorIndexOfValidLunchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_lunch_start_time");
      final int _cursorIndexOfValidLunchEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_lunch_end_time");
      final int _cursorIndexOfValidLunchTimeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_lunch_time_switch");
      final int _cursorIndexOfValidDinnerStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_dinner_start_time");
      final int _cursorIndexOfValidDinnerEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_dinner_end_time");
      final int _cursorIndexOfValidDinnerTimeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_dinner_time_switch");
      final int _cursorIndexOfValidMidnightStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_midnight_start_time");
      final int _cursorIndexOfValidMidnightEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_midnight_end_time");
      final int _cursorIndexOfValidMidnightTimeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_midnight_time_switch");
      final int _cursorIndexOfUnavailableTimeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailable_time_json");
      final int _cursorIndexOfAvailableTimeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "available_time_json");
      final int _cursorIndexOfValidTeaTimeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_tea_time_switch");
      final int _cursorIndexOfValidTeaStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_tea_start_time");
      final int _cursorIndexOfValidTeaEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_tea_end_time");
      final int _cursorIndexOfOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "on_sale");
      // The capacity counts joined rows, which can exceed the number of distinct settings when
      // several listed dishes share one setting.
      final List<PeriodDishSetting> _result = new ArrayList<PeriodDishSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PeriodDishSetting _item_1;
        _item_1 = new PeriodDishSetting();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item_1.setShopId(_tmpShopId);
        final String _tmpPeriodName;
        if (_cursor.isNull(_cursorIndexOfPeriodName)) {
          _tmpPeriodName = null;
        } else {
          _tmpPeriodName = _cursor.getString(_cursorIndexOfPeriodName);
        }
        _item_1.setPeriodName(_tmpPeriodName);
        // Start and end times are stored and returned as strings. This DAO does no time parsing or
        // comparison; any check against the clock has to be done on the returned values.
        final String _tmpValidStartTime;
        if (_cursor.isNull(_cursorIndexOfValidStartTime)) {
          _tmpValidStartTime = null;
        } else {
          _tmpValidStartTime = _cursor.getString(_cursorIndexOfValidStartTime);
        }
        _item_1.setValidStartTime(_tmpValidStartTime);
        final String _tmpValidEndTime;
        if (_cursor.isNull(_cursorIndexOfValidEndTime)) {
          _tmpValidEndTime = null;
        } else {
          _tmpValidEndTime = _cursor.getString(_cursorIndexOfValidEndTime);
        }
        _item_1.setValidEndTime(_tmpValidEndTime);
        final String _tmpInvalidStartTime;
        if (_cursor.isNull(_cursorIndexOfInvalidStartTime)) {
          _tmpInvalidStartTime = null;
        } else {
          _tmpInvalidStartTime = _cursor.getString(_cursorIndexOfInvalidStartTime);
        }
        _item_1.setInvalidStartTime(_tmpInvalidStartTime);
        final String _tmpInvalidEndTime;
        if (_cursor.isNull(_cursorIndexOfInvalidEndTime)) {
          _tmpInvalidEndTime = null;
        } else {
          _tmpInvalidEndTime = _cursor.getString(_cursorIndexOfInvalidEndTime);
        }
        _item_1.setInvalidEndTime(_tmpInvalidEndTime);
        // The switch columns (invalid, day, breakfast, lunch, dinner, midnight and tea) are
        // nullable Integer codes rather than Booleans, so whatever number is stored is passed
        // through unchanged.
        final Integer _tmpInvalidTimeSwitch;
        if (_cursor.isNull(_cursorIndexOfInvalidTimeSwitch)) {
          _tmpInvalidTimeSwitch = null;
        } else {
          _tmpInvalidTimeSwitch = _cursor.getInt(_cursorIndexOfInvalidTimeSwitch);
        }
        _item_1.setInvalidTimeSwitch(_tmpInvalidTimeSwitch);
        final String _tmpValidWeekTime;
        if (_cursor.isNull(_cursorIndexOfValidWeekTime)) {
          _tmpValidWeekTime = null;
        } else {
          _tmpValidWeekTime = _cursor.getString(_cursorIndexOfValidWeekTime);
        }
        _item_1.setValidWeekTime(_tmpValidWeekTime);
        final Integer _tmpValidDayTimeSwitch;
        if (_cursor.isNull(_cursorIndexOfValidDayTimeSwitch)) {
          _tmpValidDayTimeSwitch = null;
        } else {
          _tmpValidDayTimeSwitch = _cursor.getInt(_cursorIndexOfValidDayTimeSwitch);
        }
        _item_1.setValidDayTimeSwitch(_tmpValidDayTimeSwitch);
        final String _tmpValidBreakfastStartTime;
        if (_cursor.isNull(_cursorIndexOfValidBreakfastStartTime)) {
          _tmpValidBreakfastStartTime = null;
        } else {
          _tmpValidBreakfastStartTime = _cursor.getString(_cursorIndexOfValidBreakfastStartTime);
        }
        _item_1.setValidBreakfastStartTime(_tmpValidBreakfastStartTime);
        final String _tmpValidBreakfastEndTime;
        if (_cursor.isNull(_cursorIndexOfValidBreakfastEndTime)) {
          _tmpValidBreakfastEndTime = null;
        } else {
          _tmpValidBreakfastEndTime = _cursor.getString(_cursorIndexOfValidBreakfastEndTime);
        }
        _item_1.setValidBreakfastEndTime(_tmpValidBreakfastEndTime);
        final Integer _tmpValidBreakfastTimeSwitch;
        if (_cursor.isNull(_cursorIndexOfValidBreakfastTimeSwitch)) {
          _tmpValidBreakfastTimeSwitch = null;
        } else {
          _tmpValidBreakfastTimeSwitch = _cursor.getInt(_cursorIndexOfValidBreakfastTimeSwitch);
        }
        _item_1.setValidBreakfastTimeSwitch(_tmpValidBreakfastTimeSwitch);
        final String _tmpValidLunchStartTime;
        if (_cursor.isNull(_cursorIndexOfValidLunchStartTime)) {
          _tmpValidLunchStartTime = null;
        } else {
          _tmpValidLunchStartTime = _cursor.getString(_cursorIndexOfValidLunchStartTime);
        }
        _item_1.setValidLunchStartTime(_tmpValidLunchStartTime);
        final String _tmpValidLunchEndTime;
        if (_cursor.isNull(_cursorIndexOfValidLunchEndTime)) {
          _tmpValidLunchEndTime = null;
        } else {
          _tmpValidLunchEndTime = _cursor.getString(_cursorIndexOfValidLunchEndTime);
        }
        _item_1.setValidLunchEndTime(_tmpValidLunchEndTime);
        final Integer _tmpValidLunchTimeSwitch;
        if (_cursor.isNull(_cursorIndexOfValidLunchTimeSwitch)) {
          _tmpValidLunchTimeSwitch = null;
        } else {
          _tmpValidLunchTimeSwitch = _cursor.getInt(_cursorIndexOfValidLunchTimeSwitch);
        }
        _item_1.setValidLunchTimeSwitch(_tmpValidLunchTimeSwitch);
        final String _tmpValidDinnerStartTime;
        if (_cursor.isNull(_cursorIndexOfValidDinnerStartTime)) {
          _tmpValidDinnerStartTime = null;
        } else {
          _tmpValidDinnerStartTime = _cursor.getString(_cursorIndexOfValidDinnerStartTime);
        }
        _item_1.setValidDinnerStartTime(_tmpValidDinnerStartTime);
        final String _tmpValidDinnerEndTime;
        if (_cursor.isNull(_cursorIndexOfValidDinnerEndTime)) {
          _tmpValidDinnerEndTime = null;
        } else {
          _tmpValidDinnerEndTime = _cursor.getString(_cursorIndexOfValidDinnerEndTime);
        }
        _item_1.setValidDinnerEndTime(_tmpValidDinnerEndTime);
        final Integer _tmpValidDinnerTimeSwitch;
        if (_cursor.isNull(_cursorIndexOfValidDinnerTimeSwitch)) {
          _tmpValidDinnerTimeSwitch = null;
        } else {
          _tmpValidDinnerTimeSwitch = _cursor.getInt(_cursorIndexOfValidDinnerTimeSwitch);
        }
        _item_1.setValidDinnerTimeSwitch(_tmpValidDinnerTimeSwitch);
        final String _tmpValidMidnightStartTime;
        if (_cursor.isNull(_cursorIndexOfValidMidnightStartTime)) {
          _tmpValidMidnightStartTime = null;
        } else {
          _tmpValidMidnightStartTime = _cursor.getString(_cursorIndexOfValidMidnightStartTime);
        }
        _item_1.setValidMidnightStartTime(_tmpValidMidnightStartTime);
        final String _tmpValidMidnightEndTime;
        if (_cursor.isNull(_cursorIndexOfValidMidnightEndTime)) {
          _tmpValidMidnightEndTime = null;
        } else {
          _tmpValidMidnightEndTime = _cursor.getString(_cursorIndexOfValidMidnightEndTime);
        }
        _item_1.setValidMidnightEndTime(_tmpValidMidnightEndTime);
        final Integer _tmpValidMidnightTimeSwitch;
        if (_cursor.isNull(_cursorIndexOfValidMidnightTimeSwitch)) {
          _tmpValidMidnightTimeSwitch = null;
        } else {
          _tmpValidMidnightTimeSwitch = _cursor.getInt(_cursorIndexOfValidMidnightTimeSwitch);
        }
        _item_1.setValidMidnightTimeSwitch(_tmpValidMidnightTimeSwitch);
        // unavailable_time_json and available_time_json come back as raw text. A NULL column gives
        // null, which is different from an empty string.
        final String _tmpUnavailableTimeJson;
        if (_cursor.isNull(_cursorIndexOfUnavailableTimeJson)) {
          _tmpUnavailableTimeJson = null;
        } else {
          _tmpUnavailableTimeJson = _cursor.getString(_cursorIndexOfUnavailableTimeJson);
        }
        _item_1.setUnavailableTimeJson(_tmpUnavailableTimeJson);
        final String _tmpAvailableTimeJson;
        if (_cursor.isNull(_cursorIndexOfAvailableTimeJson)) {
          _tmpAvailableTimeJson = null;
        } else {
          _tmpAvailableTimeJson = _cursor.getString(_cursorIndexOfAvailableTimeJson);
        }
        _item_1.setAvailableTimeJson(_tmpAvailableTimeJson);
        final Integer _tmpValidTeaTimeSwitch;
        if (_cursor.isNull(_cursorIndexOfValidTeaTimeSwitch)) {
          _tmpValidTeaTimeSwitch = null;
        } else {
          _tmpValidTeaTimeSwitch = _cursor.getInt(_cursorIndexOfValidTeaTimeSwitch);
        }
        _item_1.setValidTeaTimeSwitch(_tmpValidTeaTimeSwitch);
        final String _tmpValidTeaStartTime;
        if (_cursor.isNull(_cursorIndexOfValidTeaStartTime)) {
          _tmpValidTeaStartTime = null;
        } else {
          _tmpValidTeaStartTime = _cursor.getString(_cursorIndexOfValidTeaStartTime);
        }
        _item_1.setValidTeaStartTime(_tmpValidTeaStartTime);
        final String _tmpValidTeaEndTime;
        if (_cursor.isNull(_cursorIndexOfValidTeaEndTime)) {
          _tmpValidTeaEndTime = null;
        } else {
          _tmpValidTeaEndTime = _cursor.getString(_cursorIndexOfValidTeaEndTime);
        }
        _item_1.setValidTeaEndTime(_tmpValidTeaEndTime);
        // on_sale stays a nullable Integer for this entity. Because of the WHERE filter, each
        // returned row carries the value 1 here.
        final Integer _tmpOnSale;
        if (_cursor.isNull(_cursorIndexOfOnSale)) {
          _tmpOnSale = null;
        } else {
          _tmpOnSale = _cursor.getInt(_cursorIndexOfOnSale);
        }
        _item_1.setOnSale(_tmpOnSale);
        _result.add(_item_1);
      }
      // No ORDER BY, and duplicates from the join are kept, so callers that need unique settings
      // must remove duplicates themselves, for example by id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one dish by id and returns null when no row matches. dishId is a primitive long, so a
   * null id cannot reach the query.
   */
  @Override
  public DishEntity getDishById(final long dishId) {
    final String _sql = "SELECT * FROM dish WHERE id = ?";
    // The fixed SQL has exactly one placeholder, so the statement is acquired for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the single ? at position 1. Binding any other position would leave the
    // placeholder unset.
    _statement.bindLong(_argIndex, dishId);
    // The suspending-transaction check comes after binding and before the read, as in the list
    // queries above.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_yin");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "on_sale");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDishPackageFee = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_package_fee");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPeriodSettingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "period_setting_flag");
      final int _cursorIndexOfSoldOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sold_out_flag");
      final int _cursorIndexOfCashierChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_change_price_flag");
      final int _cursorIndexOfCashierManualDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_manual_discount_flag");
      final int _cursorIndexOfBoxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_flag");
      final int _cursorIndexOfMiniCopiesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mini_copies_count");
      final int _cursorIndexOfShortcutCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_code");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
      final int _cursorIndexOfWeighDishFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh_dish_flag");
      final int _cursorIndexOfSaleBindMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_bind_meal");
      final DishEntity _result;
      // moveToFirst returns false for an empty result, which leads to the null branch below. Only
      // the first row is mapped; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DishEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The same field-by-field mapping as getSaleBindMealList, but applied to _result directly,
        // since at most one entity is built.
        _result.setId(_tmpId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _result.setShopId(_tmpShopId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpDishName;
        if (_cursor.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null;
        } else {
          _tmpDishName = _cursor.getString(_cursorIndexOfDishName);
        }
        _result.setDishName(_tmpDishName);
        final String _tmpPinYin;
        if (_cursor.isNull(_cursorIndexOfPinYin)) {
          _tmpPinYin = null;
        } else {
          _tmpPinYin = _cursor.getString(_cursorIndexOfPinYin);
        }
        _result.setPinYin(_tmpPinYin);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.setImageUrl(_tmpImageUrl);
        final Boolean _tmpOnSale;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnSale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnSale);
        }
        _tmpOnSale = _tmp == null ? null : _tmp != 0;
        _result.setOnSale(_tmpOnSale);
        final Boolean _tmpUsed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUsed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUsed);
        }
        _tmpUsed = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setUsed(_tmpUsed);
        final Boolean _tmpRecommend;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRecommend);
        }
        _tmpRecommend = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setRecommend(_tmpRecommend);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpDishPackageFee;
        if (_cursor.isNull(_cursorIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null;
        } else {
          _tmpDishPackageFee = _cursor.getInt(_cursorIndexOfDishPackageFee);
        }
        _result.setDishPackageFee(_tmpDishPackageFee);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Integer _tmpPeriodSettingFlag;
        if (_cursor.isNull(_cursorIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null;
        } else {
          _tmpPeriodSettingFlag = _cursor.getInt(_cursorIndexOfPeriodSettingFlag);
        }
        _result.setPeriodSettingFlag(_tmpPeriodSettingFlag);
        final Integer _tmpSoldOutFlag;
        if (_cursor.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null;
        } else {
          _tmpSoldOutFlag = _cursor.getInt(_cursorIndexOfSoldOutFlag);
        }
        _result.setSoldOutFlag(_tmpSoldOutFlag);
        final Boolean _tmpCashierChangePriceFlag;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCashierChangePriceFlag)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCashierChangePriceFlag);
        }
        _tmpCashierChangePriceFlag = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setCashierChangePriceFlag(_tmpCashierChangePriceFlag);
        final Boolean _tmpCashierManualDiscountFlag;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCashierManualDiscountFlag)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCashierManualDiscountFlag);
        }
        _tmpCashierManualDiscountFlag = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setCashierManualDiscountFlag(_tmpCashierManualDiscountFlag);
        final Integer _tmpBoxFlag;
        if (_cursor.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null;
        } else {
          _tmpBoxFlag = _cursor.getInt(_cursorIndexOfBoxFlag);
        }
        _result.setBoxFlag(_tmpBoxFlag);
        final Integer _tmpMiniCopiesCount;
        if (_cursor.isNull(_cursorIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null;
        } else {
          _tmpMiniCopiesCount = _cursor.getInt(_cursorIndexOfMiniCopiesCount);
        }
        _result.setMiniCopiesCount(_tmpMiniCopiesCount);
        final String _tmpShortcutCode;
        if (_cursor.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null;
        } else {
          _tmpShortcutCode = _cursor.getString(_cursorIndexOfShortcutCode);
        }
        _result.setShortcutCode(_tmpShortcutCode);
        final Integer _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        }
        _result.setUnitId(_tmpUnitId);
        final Boolean _tmpWeighDishFlag;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfWeighDishFlag);
        }
        _tmpWeighDishFlag = _tmp_5 == null ? null : _tmp_5 != 0;
        _result.setWeighDishFlag(_tmpWeighDishFlag);
        final Boolean _tmpSaleBindMeal;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSaleBindMeal)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSaleBindMeal);
        }
        _tmpSaleBindMeal = _tmp_6 == null ? null : _tmp_6 != 0;
        _result.setSaleBindMeal(_tmpSaleBindMeal);
      } else {
        // A missing dish is signalled by null, not by an exception, so callers must check the
        // result before using it.
        _result = null;
      }
      // The result was built from one row while the cursor was open, so it stays valid after the
      // finally block closes the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the dishes whose id is in dishIds, one entity per matching row. Ids that match nothing
   * are simply absent. Repeating an id in the input does not repeat its row, because each row is
   * tested once against the IN list. With no ORDER BY, the result order need not follow dishIds.
   */
  @Override
  public List<DishEntity> getDishByIds(final List<Long> dishIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM dish WHERE id IN (");
    final int _inputSize = dishIds.size();
    // For dishIds [4, 9] the SQL becomes SELECT * FROM dish WHERE id IN (?,?), with 4 bound at
    // position 1 and 9 at position 2.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in iteration order. Each id lands in the placeholder with the same
    // position, so the binding order must match the order in which placeholders were counted.
    for (Long _item : dishIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_yin");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "on_sale");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDishPackageFee = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_package_fee");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPeriodSettingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "period_setting_flag");
      final int _cursorIndexOfSoldOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sold_out_flag");
      final int _cursorIndexOfCashierChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_change_price_flag");
      final int _cursorIndexOfCashierManualDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_manual_discount_flag");
      final int _cursorIndexOfBoxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_flag");
      final int _cursorIndexOfMiniCopiesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mini_copies_count");
      final int _cursorIndexOfShortcutCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_code");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
      final int _cursorIndexOfWeighDishFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh_dish_flag");
      final int _cursorIndexOfSaleBindMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_bind_meal");
      // The capacity comes from the number of matched rows, which is below dishIds.size() when
      // some ids do not exist and never above it.
      final List<DishEntity> _result = new ArrayList<DishEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishEntity _item_1;
        _item_1 = new DishEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item_1.setShopId(_tmpShopId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item_1.setCategoryId(_tmpCategoryId);
        final String _tmpDishName;
        if (_cursor.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null;
        } else {
          _tmpDishName = _cursor.getString(_cursorIndexOfDishName);
        }
        _item_1.setDishName(_tmpDishName);
        final String _tmpPinYin;
        if (_cursor.isNull(_cursorIndexOfPinYin)) {
          _tmpPinYin = null;
        } else {
          _tmpPinYin = _cursor.getString(_cursorIndexOfPinYin);
        }
        _item_1.setPinYin(_tmpPinYin);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.setImageUrl(_tmpImageUrl);
        final Boolean _tmpOnSale;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnSale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnSale);
        }
        _tmpOnSale = _tmp == null ? null : _tmp != 0;
        _item_1.setOnSale(_tmpOnSale);
        final Boolean _tmpUsed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUsed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUsed);
        }
        _tmpUsed = _tmp_1 == null ? null : _tmp_1 != 0;
        _item_1.setUsed(_tmpUsed);
        final Boolean _tmpRecommend;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRecommend);
        }
        _tmpRecommend = _tmp_2 == null ? null : _tmp_2 != 0;
        _item_1.setRecommend(_tmpRecommend);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item_1.setSort(_tmpSort);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final Integer _tmpDishPackageFee;
        if (_cursor.isNull(_cursorIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null;
        } else {
          _tmpDishPackageFee = _cursor.getInt(_cursorIndexOfDishPackageFee);
        }
        _item_1.setDishPackageFee(_tmpDishPackageFee);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _item_1.setPrice(_tmpPrice);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final Integer _tmpPeriodSettingFlag;
        if (_cursor.isNull(_cursorIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null;
        } else {
          _tmpPeriodSettingFlag = _cursor.getInt(_cursorIndexOfPeriodSettingFlag);
        }
        _item_1.setPeriodSettingFlag(_tmpPeriodSettingFlag);
        final Integer _tmpSoldOutFlag;
        if (_cursor.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null;
        } else {
          _tmpSoldOutFlag = _cursor.getInt(_cursorIndexOfSoldOutFlag);
        }
        _item_1.setSoldOutFlag(_tmpSoldOutFlag);
        final Boolean _tmpCashierChangePriceFlag;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCashierChangePriceFlag)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCashierChangePriceFlag);
        }
        _tmpCashierChangePriceFlag = _tmp_3 == null ? null : _tmp_3 != 0;
        _item_1.setCashierChangePriceFlag(_tmpCashierChangePriceFlag);
        final Boolean _tmpCashierManualDiscountFlag;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCashierManualDiscountFlag)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCashierManualDiscountFlag);
        }
        _tmpCashierManualDiscountFlag = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1.setCashierManualDiscountFlag(_tmpCashierManualDiscountFlag);
        final Integer _tmpBoxFlag;
        if (_cursor.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null;
        } else {
          _tmpBoxFlag = _cursor.getInt(_cursorIndexOfBoxFlag);
        }
        _item_1.setBoxFlag(_tmpBoxFlag);
        final Integer _tmpMiniCopiesCount;
        if (_cursor.isNull(_cursorIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null;
        } else {
          _tmpMiniCopiesCount = _cursor.getInt(_cursorIndexOfMiniCopiesCount);
        }
        _item_1.setMiniCopiesCount(_tmpMiniCopiesCount);
        final String _tmpShortcutCode;
        if (_cursor.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null;
        } else {
          _tmpShortcutCode = _cursor.getString(_cursorIndexOfShortcutCode);
        }
        _item_1.setShortcutCode(_tmpShortcutCode);
        final Integer _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        }
        _item_1.setUnitId(_tmpUnitId);
        final Boolean _tmpWeighDishFlag;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfWeighDishFlag);
        }
        _tmpWeighDishFlag = _tmp_5 == null ? null : _tmp_5 != 0;
        _item_1.setWeighDishFlag(_tmpWeighDishFlag);
        final Boolean _tmpSaleBindMeal;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSaleBindMeal)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSaleBindMeal);
        }
        _tmpSaleBindMeal = _tmp_6 == null ? null : _tmp_6 != 0;
        _item_1.setSaleBindMeal(_tmpSaleBindMeal);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getDishByIds, but the rows must also carry the given shop_id, so a dish id that
   * exists only under another shop is not returned.
   */
  @Override
  public List<DishEntity> getDishByDishIds(final int shopId, final List<Long> dishIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    // shop_id gets its own placeholder in parentheses. The parentheses only group the expression
    // and do not change the comparison.
    _sb.append("SELECT * FROM dish WHERE shop_id = (");
    _sb.append("?");
    _sb.append(") AND id IN (");
    final int _inputSize = dishIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") ");
    final String _sql = _sb.toString();
    // One extra argument for shopId. With two dish ids the statement has 3 slots: shopId at 1 and
    // the ids at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The int shopId is widened to long for binding, so every int value, including negative ones,
    // is passed unchanged.
    _statement.bindLong(_argIndex, shopId);
    // Restarting the index at 2 puts the dish ids right after shopId, matching the order of the
    // placeholders in the SQL text. Starting at 1 would overwrite shopId with the first dish id.
    _argIndex = 2;
    for (Long _item : dishIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_yin");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "on_sale");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDishPackageFee = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_package_fee");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPeriodSettingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "period_setting_flag");
      final int _cursorIndexOfSoldOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sold_out_flag");
      final int _cursorIndexOfCashierChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_change_price_flag");
      final int _cursorIndexOfCashierManualDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_manual_discount_flag");
      final int _cursorIndexOfBoxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_flag");
      final int _cursorIndexOfMiniCopiesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mini_copies_count");
      final int _cursorIndexOfShortcutCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_code");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
      final int _cursorIndexOfWeighDishFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh_dish_flag");
      final int _cursorIndexOfSaleBindMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_bind_meal");
      // An empty dishIds gives IN (), so the shop filter never matters and the list comes back
      // empty.
      final List<DishEntity> _result = new ArrayList<DishEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishEntity _item_1;
        _item_1 = new DishEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item_1.setShopId(_tmpShopId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item_1.setCategoryId(_tmpCategoryId);
        final String _tmpDishName;
        if (_cursor.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null;
        } else {
          _tmpDishName = _cursor.getString(_cursorIndexOfDishName);
        }
        _item_1.setDishName(_tmpDishName);
        final String _tmpPinYin;
        if (_cursor.isNull(_cursorIndexOfPinYin)) {
          _tmpPinYin = null;
        } else {
          _tmpPinYin = _cursor.getString(_cursorIndexOfPinYin);
        }
        _item_1.setPinYin(_tmpPinYin);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.setImageUrl(_tmpImageUrl);
        final Boolean _tmpOnSale;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOnSale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOnSale);
        }
        _tmpOnSale = _tmp == null ? null : _tmp != 0;
        _item_1.setOnSale(_tmpOnSale);
        final Boolean _tmpUsed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUsed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUsed);
        }
        _tmpUsed = _tmp_1 == null ? null : _tmp_1 != 0;
        _item_1.setUsed(_tmpUsed);
        final Boolean _tmpRecommend;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRecommend);
        }
        _tmpRecommend = _tmp_2 == null ? null : _tmp_2 != 0;
        _item_1.setRecommend(_tmpRecommend);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item_1.setSort(_tmpSort);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final Integer _tmpDishPackageFee;
        if (_cursor.isNull(_cursorIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null;
        } else {
          _tmpDishPackageFee = _cursor.getInt(_cursorIndexOfDishPackageFee);
        }
        _item_1.setDishPackageFee(_tmpDishPackageFee);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _item_1.setPrice(_tmpPrice);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final Integer _tmpPeriodSettingFlag;
        if (_cursor.isNull(_cursorIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null;
        } else {
          _tmpPeriodSettingFlag = _cursor.getInt(_cursorIndexOfPeriodSettingFlag);
        }
        _item_1.setPeriodSettingFlag(_tmpPeriodSettingFlag);
        final Integer _tmpSoldOutFlag;
        if (_cursor.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null;
        } else {
          _tmpSoldOutFlag = _cursor.getInt(_cursorIndexOfSoldOutFlag);
        }
        _item_1.setSoldOutFlag(_tmpSoldOutFlag);
        final Boolean _tmpCashierChangePriceFlag;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCashierChangePriceFlag)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCashierChangePriceFlag);
        }
        _tmpCashierChangePriceFlag = _tmp_3 == null ? null : _tmp_3 != 0;
        _item_1.setCashierChangePriceFlag(_tmpCashierChangePriceFlag);
        final Boolean _tmpCashierManualDiscountFlag;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCashierManualDiscountFlag)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCashierManualDiscountFlag);
        }
        _tmpCashierManualDiscountFlag = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1.setCashierManualDiscountFlag(_tmpCashierManualDiscountFlag);
        final Integer _tmpBoxFlag;
        if (_cursor.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null;
        } else {
          _tmpBoxFlag = _cursor.getInt(_cursorIndexOfBoxFlag);
        }
        _item_1.setBoxFlag(_tmpBoxFlag);
        final Integer _tmpMiniCopiesCount;
        if (_cursor.isNull(_cursorIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null;
        } else {
          _tmpMiniCopiesCount = _cursor.getInt(_cursorIndexOfMiniCopiesCount);
        }
        _item_1.setMiniCopiesCount(_tmpMiniCopiesCount);
        final String _tmpShortcutCode;
        if (_cursor.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null;
        } else {
          _tmpShortcutCode = _cursor.getString(_cursorIndexOfShortcutCode);
        }
        _item_1.setShortcutCode(_tmpShortcutCode);
        final Integer _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        }
        _item_1.setUnitId(_tmpUnitId);
        final Boolean _tmpWeighDishFlag;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfWeighDishFlag);
        }
        _tmpWeighDishFlag = _tmp_5 == null ? null : _tmp_5 != 0;
        _item_1.setWeighDishFlag(_tmpWeighDishFlag);
        final Boolean _tmpSaleBindMeal;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSaleBindMeal)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSaleBindMeal);
        }
        _tmpSaleBindMeal = _tmp_6 == null ? null : _tmp_6 != 0;
        _item_1.setSaleBindMeal(_tmpSaleBindMeal);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the dish_unit row with the given id, or null when none exists. If more rows match,
   * only the first is mapped.
   */
  @Override
  public DishUnitEntity getDishUnitById(final int unitId) {
    final String _sql = "SELECT * FROM dish_unit WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int unitId is widened to long for bindLong, so its value is unchanged.
    _statement.bindLong(_argIndex, unitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
      final int _cursorIndexOfWeighDishFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh_dish_flag");
      final DishUnitEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DishUnitEntity();
        // DishUnitEntity stores its id as an Integer read with getInt, while DishEntity uses a
        // Long read with getLong, so unit ids are handled as 32-bit values.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _result.setUnitName(_tmpUnitName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        // preset and weigh_dish_flag are nullable Booleans. NULL gives null, 0 gives false, and
        // any other value gives true.
        final Boolean _tmpPreset;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPreset)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPreset);
        }
        _tmpPreset = _tmp == null ? null : _tmp != 0;
        _result.setPreset(_tmpPreset);
        final Boolean _tmpWeighDishFlag;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfWeighDishFlag);
        }
        _tmpWeighDishFlag = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setWeighDishFlag(_tmpWeighDishFlag);
      } else {
        // No matching unit gives null, which callers must tell apart from a unit whose fields are
        // merely empty.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads units for a list of Integer ids. Each element is widened by bindLong, and a null element
   * is bound as NULL, which matches no row. Missing ids are absent from the result, and no ORDER
   * BY applies.
   */
  @Override
  public List<DishUnitEntity> getDishUnitListByIds(final List<Integer> unitIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM dish_unit WHERE id IN (");
    final int _inputSize = unitIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The loop variable is a boxed Integer. It is checked for null before auto-unboxing into
    // bindLong, which would otherwise throw on a null element.
    for (Integer _item : unitIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
      final int _cursorIndexOfWeighDishFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh_dish_flag");
      // The capacity counts the units found, which may be fewer than unitIds.size().
      final List<DishUnitEntity> _result = new ArrayList<DishUnitEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishUnitEntity _item_1;
        _item_1 = new DishUnitEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item_1.setShopId(_tmpShopId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item_1.setUnitName(_tmpUnitName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item_1.setSort(_tmpSort);
        final Boolean _tmpPreset;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPreset)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPreset);
        }
        _tmpPreset = _tmp == null ? null : _tmp != 0;
        _item_1.setPreset(_tmpPreset);
        final Boolean _tmpWeighDishFlag;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfWeighDishFlag);
        }
        _tmpWeighDishFlag = _tmp_1 == null ? null : _tmp_1 != 0;
        _item_1.setWeighDishFlag(_tmpWeighDishFlag);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the whole dish_unit table with no filter and no ORDER BY, so the row order is whatever
   * SQLite yields. The sort field is filled in for callers that need to order the units
   * themselves.
   */
  @Override
  public List<DishUnitEntity> getDishUnitList() {
    final String _sql = "SELECT * FROM dish_unit";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
      final int _cursorIndexOfWeighDishFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh_dish_flag");
      // An empty table yields an empty list rather than null.
      final List<DishUnitEntity> _result = new ArrayList<DishUnitEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishUnitEntity _item;
        _item = new DishUnitEntity();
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
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        // sort is a primitive int for units, read without a null test, so every unit gets some
        // number here.
        _item.setSort(_tmpSort);
        final Boolean _tmpPreset;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPreset)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPreset);
        }
        _tmpPreset = _tmp == null ? null : _tmp != 0;
        _item.setPreset(_tmpPreset);
        final Boolean _tmpWeighDishFlag;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfWeighDishFlag);
        }
        _tmpWeighDishFlag = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setWeighDishFlag(_tmpWeighDishFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all remarks whose remark_type equals the given number. A type that has no remarks
   * gives an empty list. This DAO does not define which remark_type values exist; it matches the
   * number exactly.
   */
  @Override
  public List<DishRemarkEntity> getDishRemarkListByType(final int remarkType) {
    final String _sql = "SELECT * FROM dish_remark WHERE remark_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int remarkType is widened to long and bound to the single placeholder.
    _statement.bindLong(_argIndex, remarkType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfRemarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<DishRemarkEntity> _result = new ArrayList<DishRemarkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishRemarkEntity _item;
        _item = new DishRemarkEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpShopId;
        // shop_id and remark_type are primitive ints. Because of the WHERE clause, remark_type in
        // every returned row equals the bound argument.
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final int _tmpRemarkType;
        _tmpRemarkType = _cursor.getInt(_cursorIndexOfRemarkType);
        _item.setRemarkType(_tmpRemarkType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the meal set for a dish, or null when there is none. The SQL has no LIMIT, so when
   * several rows share the dish_id the query still runs over all of them, but only the first is
   * mapped. getDishMealSetByDishId below asks for LIMIT 1 and maps the same columns.
   */
  @Override
  public DishMealSetEntity getMealSetByDishId(final long dishId) {
    // dish_id is the only filter; shop_id is read back but never checked.
    final String _sql = "SELECT * FROM dish_meal_set WHERE dish_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dishId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      // mealset_detail is fetched as raw text and returned as it is stored; this DAO does not
      // parse it.
      final int _cursorIndexOfMealsetDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "mealset_detail");
      final int _cursorIndexOfUseBoxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "use_box_flag");
      final int _cursorIndexOfGroupMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "group_meal");
      final DishMealSetEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DishMealSetEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _result.setShopId(_tmpShopId);
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _result.setDishId(_tmpDishId);
        final String _tmpMealsetDetail;
        if (_cursor.isNull(_cursorIndexOfMealsetDetail)) {
          _tmpMealsetDetail = null;
        } else {
          _tmpMealsetDetail = _cursor.getString(_cursorIndexOfMealsetDetail);
        }
        _result.setMealsetDetail(_tmpMealsetDetail);
        final Boolean _tmpUseBoxFlag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUseBoxFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseBoxFlag);
        }
        // use_box_flag maps NULL to null, 0 to false, and any other value to true.
        _tmpUseBoxFlag = _tmp == null ? null : _tmp != 0;
        _result.setUseBoxFlag(_tmpUseBoxFlag);
        // group_meal stays an Integer code instead of a Boolean, so values other than 0 and 1
        // survive unchanged.
        final Integer _tmpGroupMeal;
        if (_cursor.isNull(_cursorIndexOfGroupMeal)) {
          _tmpGroupMeal = null;
        } else {
          _tmpGroupMeal = _cursor.getInt(_cursorIndexOfGroupMeal);
        }
        _result.setGroupMeal(_tmpGroupMeal);
      } else {
        _result = null;
      }
      // When moveToFirst found no row, _result is null here and is returned as null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one dish_size row by id, or null when it is absent. Any extra rows beyond the first
   * are ignored.
   */
  @Override
  public DishSizeEntity getDishSizeById(final long sizeId) {
    final String _sql = "SELECT * FROM dish_size WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sizeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Nineteen columns are resolved here, and each string must name a column of dish_size. The
      // Java names differ from some of the columns: total_sellout_count feeds
      // setTotalSellOutCount.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfParentSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_size_name");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "size_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMainFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "main_flag");
      final int _cursorIndexOfDishSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_size_type");
      final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_price");
      final int _cursorIndexOfBoxSettingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_setting_flag");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "box_count");
      final int _cursorIndexOfSizeAdviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_advice_id");
      final int _cursorIndexOfSellOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_out_flag");
      final int _cursorIndexOfSellOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_out_count");
      final int _cursorIndexOfTotalSellOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_count");
      final int _cursorIndexOfTotalSellOutPerDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_per_day_count");
      // The column string is "sellOut_per_day_count", in mixed case, and it feeds
      // setSellOutPerDayCount. It is a different column from total_sellout_per_day_count on the
      // line before.
      final int _cursorIndexOfSellOutPerDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sellOut_per_day_count");
      final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_type");
      final DishSizeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DishSizeEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _result.setDishId(_tmpDishId);
        final String _tmpParentSizeName;
        if (_cursor.isNull(_cursorIndexOfParentSizeName)) {
          _tmpParentSizeName = null;
        } else {
          _tmpParentSizeName = _cursor.getString(_cursorIndexOfParentSizeName);
        }
        _result.setParentSizeName(_tmpParentSizeName);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        }
        _result.setSizeName(_tmpSizeName);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final Boolean _tmpMainFlag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMainFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMainFlag);
        }
        // main_flag becomes a nullable Boolean, so a size row can be marked main (true), not main
        // (false), or unknown (null).
        _tmpMainFlag = _tmp == null ? null : _tmp != 0;
        _result.setMainFlag(_tmpMainFlag);
        final Integer _tmpDishSizeType;
        if (_cursor.isNull(_cursorIndexOfDishSizeType)) {
          _tmpDishSizeType = null;
        } else {
          _tmpDishSizeType = _cursor.getInt(_cursorIndexOfDishSizeType);
        }
        _result.setDishSizeType(_tmpDishSizeType);
        final Integer _tmpVipPrice;
        if (_cursor.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null;
        } else {
          _tmpVipPrice = _cursor.getInt(_cursorIndexOfVipPrice);
        }
        _result.setVipPrice(_tmpVipPrice);
        final Boolean _tmpBoxSettingFlag;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBoxSettingFlag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBoxSettingFlag);
        }
        _tmpBoxSettingFlag = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setBoxSettingFlag(_tmpBoxSettingFlag);
        // box_id is read as a Long, while box_count just after it is an Integer. The two are kept
        // separately, and either may be null on its own.
        final Long _tmpBoxId;
        if (_cursor.isNull(_cursorIndexOfBoxId)) {
          _tmpBoxId = null;
        } else {
          _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        }
        _result.setBoxId(_tmpBoxId);
        final Integer _tmpBoxCount;
        if (_cursor.isNull(_cursorIndexOfBoxCount)) {
          _tmpBoxCount = null;
        } else {
          _tmpBoxCount = _cursor.getInt(_cursorIndexOfBoxCount);
        }
        _result.setBoxCount(_tmpBoxCount);
        final Integer _tmpSizeAdviceId;
        if (_cursor.isNull(_cursorIndexOfSizeAdviceId)) {
          _tmpSizeAdviceId = null;
        } else {
          _tmpSizeAdviceId = _cursor.getInt(_cursorIndexOfSizeAdviceId);
        }
        // size_advice_id is an Integer, the same width as the int id that getAdviceSizeById takes.
        _result.setSizeAdviceId(_tmpSizeAdviceId);
        final Boolean _tmpSellOutFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSellOutFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSellOutFlag);
        }
        _tmpSellOutFlag = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setSellOutFlag(_tmpSellOutFlag);
        final Integer _tmpSellOutCount;
        if (_cursor.isNull(_cursorIndexOfSellOutCount)) {
          _tmpSellOutCount = null;
        } else {
          _tmpSellOutCount = _cursor.getInt(_cursorIndexOfSellOutCount);
        }
        _result.setSellOutCount(_tmpSellOutCount);
        final Integer _tmpTotalSellOutCount;
        if (_cursor.isNull(_cursorIndexOfTotalSellOutCount)) {
          _tmpTotalSellOutCount = null;
        } else {
          _tmpTotalSellOutCount = _cursor.getInt(_cursorIndexOfTotalSellOutCount);
        }
        _result.setTotalSellOutCount(_tmpTotalSellOutCount);
        final Integer _tmpTotalSellOutPerDayCount;
        if (_cursor.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
          _tmpTotalSellOutPerDayCount = null;
        } else {
          _tmpTotalSellOutPerDayCount = _cursor.getInt(_cursorIndexOfTotalSellOutPerDayCount);
        }
        _result.setTotalSellOutPerDayCount(_tmpTotalSellOutPerDayCount);
        final Integer _tmpSellOutPerDayCount;
        if (_cursor.isNull(_cursorIndexOfSellOutPerDayCount)) {
          _tmpSellOutPerDayCount = null;
        } else {
          _tmpSellOutPerDayCount = _cursor.getInt(_cursorIndexOfSellOutPerDayCount);
        }
        _result.setSellOutPerDayCount(_tmpSellOutPerDayCount);
        final Integer _tmpStockType;
        if (_cursor.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null;
        } else {
          _tmpStockType = _cursor.getInt(_cursorIndexOfStockType);
        }
        _result.setStockType(_tmpStockType);
      } else {
        // No row gives null, so a caller looking up a size id that was deleted gets null rather
        // than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads sizes by their own ids with no dish_size_type filter, unlike getDishSizeListByDishIds.
   * Ids with no row are skipped, and the order is not fixed.
   */
  @Override
  public List<DishSizeEntity> getDishSizeListByIds(final List<Long> sizeIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM dish_size WHERE id IN (");
    final int _inputSize = sizeIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound at the next position, starting at 1. A null element is bound as NULL and
    // matches nothing.
    for (Long _item : sizeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfParentSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_size_name");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "size_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMainFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "main_flag");
      final int _cursorIndexOfDishSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_size_type");
      final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_price");
      final int _cursorIndexOfBoxSettingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_setting_flag");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "box_count");
      final int _cursorIndexOfSizeAdviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_advice_id");
      final int _cursorIndexOfSellOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_out_flag");
      final int _cursorIndexOfSellOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_out_count");
      final int _cursorIndexOfTotalSellOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_count");
      final int _cursorIndexOfTotalSellOutPerDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_per_day_count");
      final int _cursorIndexOfSellOutPerDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sellOut_per_day_count");
      final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_type");
      // The capacity equals the number of sizes found, which is at most sizeIds.size().
      final List<DishSizeEntity> _result = new ArrayList<DishSizeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishSizeEntity _item_1;
        _item_1 = new DishSizeEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item_1.setShopId(_tmpShopId);
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _item_1.setDishId(_tmpDishId);
        final String _tmpParentSizeName;
        if (_cursor.isNull(_cursorIndexOfParentSizeName)) {
          _tmpParentSizeName = null;
        } else {
          _tmpParentSizeName = _cursor.getString(_cursorIndexOfParentSizeName);
        }
        _item_1.setParentSizeName(_tmpParentSizeName);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        }
        _item_1.setSizeName(_tmpSizeName);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _item_1.setPrice(_tmpPrice);
        final Boolean _tmpMainFlag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMainFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMainFlag);
        }
        _tmpMainFlag = _tmp == null ? null : _tmp != 0;
        _item_1.setMainFlag(_tmpMainFlag);
        final Integer _tmpDishSizeType;
        if (_cursor.isNull(_cursorIndexOfDishSizeType)) {
          _tmpDishSizeType = null;
        } else {
          _tmpDishSizeType = _cursor.getInt(_cursorIndexOfDishSizeType);
        }
        _item_1.setDishSizeType(_tmpDishSizeType);
        final Integer _tmpVipPrice;
        if (_cursor.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null;
        } else {
          _tmpVipPrice = _cursor.getInt(_cursorIndexOfVipPrice);
        }
        _item_1.setVipPrice(_tmpVipPrice);
        final Boolean _tmpBoxSettingFlag;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBoxSettingFlag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBoxSettingFlag);
        }
        _tmpBoxSettingFlag = _tmp_1 == null ? null : _tmp_1 != 0;
        _item_1.setBoxSettingFlag(_tmpBoxSettingFlag);
        final Long _tmpBoxId;
        if (_cursor.isNull(_cursorIndexOfBoxId)) {
          _tmpBoxId = null;
        } else {
          _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        }
        _item_1.setBoxId(_tmpBoxId);
        final Integer _tmpBoxCount;
        if (_cursor.isNull(_cursorIndexOfBoxCount)) {
          _tmpBoxCount = null;
        } else {
          _tmpBoxCount = _cursor.getInt(_cursorIndexOfBoxCount);
        }
        _item_1.setBoxCount(_tmpBoxCount);
        final Integer _tmpSizeAdviceId;
        if (_cursor.isNull(_cursorIndexOfSizeAdviceId)) {
          _tmpSizeAdviceId = null;
        } else {
          _tmpSizeAdviceId = _cursor.getInt(_cursorIndexOfSizeAdviceId);
        }
        _item_1.setSizeAdviceId(_tmpSizeAdviceId);
        final Boolean _tmpSellOutFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSellOutFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSellOutFlag);
        }
        _tmpSellOutFlag = _tmp_2 == null ? null : _tmp_2 != 0;
        _item_1.setSellOutFlag(_tmpSellOutFlag);
        final Integer _tmpSellOutCount;
        if (_cursor.isNull(_cursorIndexOfSellOutCount)) {
          _tmpSellOutCount = null;
        } else {
          _tmpSellOutCount = _cursor.getInt(_cursorIndexOfSellOutCount);
        }
        _item_1.setSellOutCount(_tmpSellOutCount);
        final Integer _tmpTotalSellOutCount;
        if (_cursor.isNull(_cursorIndexOfTotalSellOutCount)) {
          _tmpTotalSellOutCount = null;
        } else {
          _tmpTotalSellOutCount = _cursor.getInt(_cursorIndexOfTotalSellOutCount);
        }
        _item_1.setTotalSellOutCount(_tmpTotalSellOutCount);
        final Integer _tmpTotalSellOutPerDayCount;
        if (_cursor.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
          _tmpTotalSellOutPerDayCount = null;
        } else {
          _tmpTotalSellOutPerDayCount = _cursor.getInt(_cursorIndexOfTotalSellOutPerDayCount);
        }
        _item_1.setTotalSellOutPerDayCount(_tmpTotalSellOutPerDayCount);
        final Integer _tmpSellOutPerDayCount;
        if (_cursor.isNull(_cursorIndexOfSellOutPerDayCount)) {
          _tmpSellOutPerDayCount = null;
        } else {
          _tmpSellOutPerDayCount = _cursor.getInt(_cursorIndexOfSellOutPerDayCount);
        }
        _item_1.setSellOutPerDayCount(_tmpSellOutPerDayCount);
        final Integer _tmpStockType;
        if (_cursor.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null;
        } else {
          _tmpStockType = _cursor.getInt(_cursorIndexOfStockType);
        }
        _item_1.setStockType(_tmpStockType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the sizes of several dishes, keeping only rows whose dish_size_type is 1. Sizes of other
   * types for those dishes are left out. getDishSizeByDishId, by contrast, returns every type, but
   * for one dish.
   */
  @Override
  public List<DishSizeEntity> getDishSizeListByDishIds(final List<Long> dishIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM dish_size WHERE dish_id IN (");
    final int _inputSize = dishIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // The type filter follows the placeholders and takes no argument. With ids [3, 8] the SQL
    // reads ... dish_id IN (?,?) AND dish_size_type= 1, and the two ids are the only bound values.
    _sb.append(") AND dish_size_type= 1");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : dishIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfParentSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_size_name");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "size_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMainFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "main_flag");
      final int _cursorIndexOfDishSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_size_type");
      final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_price");
      final int _cursorIndexOfBoxSettingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_setting_flag");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "box_count");
      final int _cursorIndexOfSizeAdviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_advice_id");
      final int _cursorIndexOfSellOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_out_flag");
      final int _cursorIndexOfSellOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_out_count");
      final int _cursorIndexOfTotalSellOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_count");
      final int _cursorIndexOfTotalSellOutPerDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_per_day_count");
      final int _cursorIndexOfSellOutPerDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sellOut_per_day_count");
      final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_type");
      // A dish with several type-1 sizes contributes one entity per size. Each entity's dishId
      // tells which listed dish it belongs to.
      final List<DishSizeEntity> _result = new ArrayList<DishSizeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishSizeEntity _item_1;
        _item_1 = new DishSizeEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item_1.setShopId(_tmpShopId);
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _item_1.setDishId(_tmpDishId);
        final String _tmpParentSizeName;
        if (_cursor.isNull(_cursorIndexOfParentSizeName)) {
          _tmpParentSizeName = null;
        } else {
          _tmpParentSizeName = _cursor.getString(_cursorIndexOfParentSizeName);
        }
        _item_1.setParentSizeName(_tmpParentSizeName);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        }
        _item_1.setSizeName(_tmpSizeName);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _item_1.setPrice(_tmpPrice);
        final Boolean _tmpMainFlag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMainFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMainFlag);
        }
        _tmpMainFlag = _tmp == null ? null : _tmp != 0;
        _item_1.setMainFlag(_tmpMainFlag);
        final Integer _tmpDishSizeType;
        if (_cursor.isNull(_cursorIndexOfDishSizeType)) {
          _tmpDishSizeType = null;
        } else {
          _tmpDishSizeType = _cursor.getInt(_cursorIndexOfDishSizeType);
        }
        _item_1.setDishSizeType(_tmpDishSizeType);
        final Integer _tmpVipPrice;
        if (_cursor.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null;
        } else {
          _tmpVipPrice = _cursor.getInt(_cursorIndexOfVipPrice);
        }
        _item_1.setVipPrice(_tmpVipPrice);
        final Boolean _tmpBoxSettingFlag;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBoxSettingFlag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBoxSettingFlag);
        }
        _tmpBoxSettingFlag = _tmp_1 == null ? null : _tmp_1 != 0;
        _item_1.setBoxSettingFlag(_tmpBoxSettingFlag);
        final Long _tmpBoxId;
        if (_cursor.isNull(_cursorIndexOfBoxId)) {
          _tmpBoxId = null;
        } else {
          _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        }
        _item_1.setBoxId(_tmpBoxId);
        final Integer _tmpBoxCount;
        if (_cursor.isNull(_cursorIndexOfBoxCount)) {
          _tmpBoxCount = null;
        } else {
          _tmpBoxCount = _cursor.getInt(_cursorIndexOfBoxCount);
        }
        _item_1.setBoxCount(_tmpBoxCount);
        final Integer _tmpSizeAdviceId;
        if (_cursor.isNull(_cursorIndexOfSizeAdviceId)) {
          _tmpSizeAdviceId = null;
        } else {
          _tmpSizeAdviceId = _cursor.getInt(_cursorIndexOfSizeAdviceId);
        }
        _item_1.setSizeAdviceId(_tmpSizeAdviceId);
        final Boolean _tmpSellOutFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSellOutFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSellOutFlag);
        }
        _tmpSellOutFlag = _tmp_2 == null ? null : _tmp_2 != 0;
        _item_1.setSellOutFlag(_tmpSellOutFlag);
        final Integer _tmpSellOutCount;
        if (_cursor.isNull(_cursorIndexOfSellOutCount)) {
          _tmpSellOutCount = null;
        } else {
          _tmpSellOutCount = _cursor.getInt(_cursorIndexOfSellOutCount);
        }
        _item_1.setSellOutCount(_tmpSellOutCount);
        final Integer _tmpTotalSellOutCount;
        if (_cursor.isNull(_cursorIndexOfTotalSellOutCount)) {
          _tmpTotalSellOutCount = null;
        } else {
          _tmpTotalSellOutCount = _cursor.getInt(_cursorIndexOfTotalSellOutCount);
        }
        _item_1.setTotalSellOutCount(_tmpTotalSellOutCount);
        final Integer _tmpTotalSellOutPerDayCount;
        if (_cursor.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
          _tmpTotalSellOutPerDayCount = null;
        } else {
          _tmpTotalSellOutPerDayCount = _cursor.getInt(_cursorIndexOfTotalSellOutPerDayCount);
        }
        _item_1.setTotalSellOutPerDayCount(_tmpTotalSellOutPerDayCount);
        final Integer _tmpSellOutPerDayCount;
        if (_cursor.isNull(_cursorIndexOfSellOutPerDayCount)) {
          _tmpSellOutPerDayCount = null;
        } else {
          _tmpSellOutPerDayCount = _cursor.getInt(_cursorIndexOfSellOutPerDayCount);
        }
        _item_1.setSellOutPerDayCount(_tmpSellOutPerDayCount);
        final Integer _tmpStockType;
        if (_cursor.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null;
        } else {
          _tmpStockType = _cursor.getInt(_cursorIndexOfStockType);
        }
        _item_1.setStockType(_tmpStockType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps size ids to the dish_id of each matching size of dish_size_type 1. The result has one
   * entry per matching size, not per dish, so sizes 5 and 6 of dish 9 give [9, 9]. Sizes of
   * another type and unknown size ids add nothing, so the output can be shorter than sizeIds, and
   * its order need not follow the input.
   */
  @Override
  public List<Long> getDishIdListBySizeIds(final List<Long> sizeIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    // Only dish_id is selected, which keeps each row to a single value.
    _sb.append("SELECT dish_id FROM dish_size WHERE id IN (");
    final int _inputSize = sizeIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") AND dish_size_type= 1");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : sizeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There are no column names to resolve, because the single selected column sits at position
      // 0.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // A size row whose dish_id is NULL adds a null element to the list. Callers that unbox the
        // values must skip those elements.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the dish_size_advice row with the given id, or null when there is none. Any extra rows
   * beyond the first are ignored.
   */
  @Override
  public DishAdviceSizeEntity getAdviceSizeById(final int sizeId) {
    final String _sql = "SELECT * FROM dish_size_advice WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sizeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "size_name");
      final int _cursorIndexOfSizeItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "size_item_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDishSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_size_type");
      final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
      final DishAdviceSizeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DishAdviceSizeEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        }
        _result.setSizeName(_tmpSizeName);
        final String _tmpSizeItemName;
        if (_cursor.isNull(_cursorIndexOfSizeItemName)) {
          _tmpSizeItemName = null;
        } else {
          _tmpSizeItemName = _cursor.getString(_cursorIndexOfSizeItemName);
        }
        _result.setSizeItemName(_tmpSizeItemName);
        // price is a primitive int here and is read with no null test. dish_size_type and preset
        // next to it are nullable.
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final Integer _tmpDishSizeType;
        if (_cursor.isNull(_cursorIndexOfDishSizeType)) {
          _tmpDishSizeType = null;
        } else {
          _tmpDishSizeType = _cursor.getInt(_cursorIndexOfDishSizeType);
        }
        _result.setDishSizeType(_tmpDishSizeType);
        final Boolean _tmpPreset;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPreset)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPreset);
        }
        _tmpPreset = _tmp == null ? null : _tmp != 0;
        _result.setPreset(_tmpPreset);
      } else {
        // No matching advice row gives null, which the caller must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads advice sizes for a list of Integer ids. Nulls bind as NULL and match nothing, an empty
   * list gives an empty result, and the order is not fixed.
   */
  @Override
  public List<DishAdviceSizeEntity> getAdviceSizeByIds(final List<Integer> sizeIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM dish_size_advice WHERE id IN (");
    final int _inputSize = sizeIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A boxed Integer is checked for null before it is widened into bindLong.
    for (Integer _item : sizeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "size_name");
      final int _cursorIndexOfSizeItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "size_item_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDishSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_size_type");
      final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
      final List<DishAdviceSizeEntity> _result = new ArrayList<DishAdviceSizeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishAdviceSizeEntity _item_1;
        _item_1 = new DishAdviceSizeEntity();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Integer _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        }
        _item_1.setShopId(_tmpShopId);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        }
        _item_1.setSizeName(_tmpSizeName);
        final String _tmpSizeItemName;
        if (_cursor.isNull(_cursorIndexOfSizeItemName)) {
          _tmpSizeItemName = null;
        } else {
          _tmpSizeItemName = _cursor.getString(_cursorIndexOfSizeItemName);
        }
        _item_1.setSizeItemName(_tmpSizeItemName);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpDishSizeType;
        if (_cursor.isNull(_cursorIndexOfDishSizeType)) {
          _tmpDishSizeType = null;
        } else {
          _tmpDishSizeType = _cursor.getInt(_cursorIndexOfDishSizeType);
        }
        _item_1.setDishSizeType(_tmpDishSizeType);
        final Boolean _tmpPreset;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPreset)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPreset);
        }
        _tmpPreset = _tmp == null ? null : _tmp != 0;
        _item_1.setPreset(_tmpPreset);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the on-sale sides linked to one dish through dish_rel_side. Only dish_side columns are
   * selected, so per-link settings such as side limits are not included; getDishSideListByDishIds
   * returns those. A side linked twice to the same dish would appear twice.
   */
  @Override
  public List<DishSideEntity> getDishSideListByDishId(final long dishId) {
    // The on_sale = 1 test applies to the side itself. Link rows carry no sale state in this
    // query.
    final String _sql = "SELECT dish_side.* FROM dish_side INNER JOIN dish_rel_side ON dish_side.id = dish_rel_side.dish_side_id WHERE dish_rel_side.dish_id = ? AND dish_side.on_sale = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dishId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "on_sale");
      final int _cursorIndexOfShortcutCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_code");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<DishSideEntity> _result = new ArrayList<DishSideEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishSideEntity _item;
        _item = new DishSideEntity();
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
        final String _tmpDishName;
        if (_cursor.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null;
        } else {
          _tmpDishName = _cursor.getString(_cursorIndexOfDishName);
        }
        _item.setDishName(_tmpDishName);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        // A side's on_sale stays a nullable Integer. After the filter, each returned row holds 1.
        final Integer _tmpOnSale;
        if (_cursor.isNull(_cursorIndexOfOnSale)) {
          _tmpOnSale = null;
        } else {
          _tmpOnSale = _cursor.getInt(_cursorIndexOfOnSale);
        }
        _item.setOnSale(_tmpOnSale);
        final String _tmpShortcutCode;
        if (_cursor.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null;
        } else {
          _tmpShortcutCode = _cursor.getString(_cursorIndexOfShortcutCode);
        }
        _item.setShortcutCode(_tmpShortcutCode);
        // sort is nullable for sides, unlike the primitive int sort of dishes and units. Callers
        // that order sides must place nulls somewhere.
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Batch form for several dishes. It returns one BatchSideDTO per dish-to-side link, carrying the
   * link's limit settings and its dish_id so callers can group sides by dish. A side shared by
   * dishes 1 and 2 appears twice, once with dishId 1 and once with dishId 2. Sides not on sale are
   * dropped.
   */
  @Override
  public List<BatchSideDTO> getDishSideListByDishIds(final List<Long> dishIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    // The order of the SELECT list fixes the positions read below: 0 id, 1 dishName, 2 price, 3
    // sideLimitCountFlag, 4 sideLimitCount, 5 dishId. Inserting or reordering a column here means
    // shifting every index in the loop.
    _sb.append("SELECT dish_side.id AS id, dish_side.dish_name AS dishName , dish_side.price AS price, dish_rel_side.side_limit_count_flag AS sideLimitCountFlag, dish_rel_side.side_limit_count AS sideLimitCount, dish_rel_side.dish_id AS dishId FROM dish_rel_side INNER JOIN dish_side ON dish_rel_side.dish_side_id = dish_side.id WHERE dish_rel_side.dish_id IN (");
    final int _inputSize = dishIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") AND dish_side.on_sale = 1");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : dishIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BatchSideDTO> _result = new ArrayList<BatchSideDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BatchSideDTO _item_1;
        _item_1 = new BatchSideDTO();
        final Integer _tmpId;
        // Columns are read by position, not by name, so the AS aliases in the SQL do not affect
        // the mapping.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        _item_1.setId(_tmpId);
        final String _tmpDishName;
        if (_cursor.isNull(1)) {
          _tmpDishName = null;
        } else {
          _tmpDishName = _cursor.getString(1);
        }
        _item_1.setDishName(_tmpDishName);
        final Integer _tmpPrice;
        if (_cursor.isNull(2)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(2);
        }
        _item_1.setPrice(_tmpPrice);
        final Boolean _tmpSideLimitCountFlag;
        final Integer _tmp;
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(3);
        }
        // side_limit_count_flag becomes a nullable Boolean: NULL gives null, 0 gives false, and
        // any other value gives true. side_limit_count, next to it, stays a plain Integer.
        _tmpSideLimitCountFlag = _tmp == null ? null : _tmp != 0;
        _item_1.setSideLimitCountFlag(_tmpSideLimitCountFlag);
        final Integer _tmpSideLimitCount;
        if (_cursor.isNull(4)) {
          _tmpSideLimitCount = null;
        } else {
          _tmpSideLimitCount = _cursor.getInt(4);
        }
        _item_1.setSideLimitCount(_tmpSideLimitCount);
        final Long _tmpDishId;
        if (_cursor.isNull(5)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(5);
        }
        // The dishId comes from dish_rel_side, so it always names one of the requested dishes, or
        // is null if the link row stores NULL.
        _item_1.setDishId(_tmpDishId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the flavor detail rows linked to one dish through dish_rel_flavor. Link settings such
   * as must or default are not selected. A detail linked twice to the dish appears twice.
   */
  @Override
  public List<DishFlavorDetailEntity> getFlavorDetailListByDishId(final long dishId) {
    // Only dish_flavor_detail columns are returned, so the flavor group's name is not included;
    // getFlavorNameById can fetch it from flavor_id.
    final String _sql = "SELECT dish_flavor_detail.* FROM dish_flavor_detail INNER JOIN dish_rel_flavor ON dish_rel_flavor.flavor_detail_id = dish_flavor_detail.id WHERE dish_rel_flavor.dish_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dishId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfFlavorId = CursorUtil.getColumnIndexOrThrow(_cursor, "flavor_id");
      final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfExtraPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_price_type");
      final int _cursorIndexOfExtraPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_price");
      final List<DishFlavorDetailEntity> _result = new ArrayList<DishFlavorDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishFlavorDetailEntity _item;
        _item = new DishFlavorDetailEntity();
        final Long _tmpId;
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
        final Integer _tmpFlavorId;
        if (_cursor.isNull(_cursorIndexOfFlavorId)) {
          _tmpFlavorId = null;
        } else {
          _tmpFlavorId = _cursor.getInt(_cursorIndexOfFlavorId);
        }
        _item.setFlavorId(_tmpFlavorId);
        final String _tmpDetailName;
        if (_cursor.isNull(_cursorIndexOfDetailName)) {
          _tmpDetailName = null;
        } else {
          _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
        }
        _item.setDetailName(_tmpDetailName);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final Integer _tmpExtraPriceType;
        if (_cursor.isNull(_cursorIndexOfExtraPriceType)) {
          _tmpExtraPriceType = null;
        } else {
          _tmpExtraPriceType = _cursor.getInt(_cursorIndexOfExtraPriceType);
        }
        _item.setExtraPriceType(_tmpExtraPriceType);
        // extra_price is read as a Long with getLong, while most prices in this DAO are Integer.
        final Long _tmpExtraPrice;
        if (_cursor.isNull(_cursorIndexOfExtraPrice)) {
          _tmpExtraPrice = null;
        } else {
          _tmpExtraPrice = _cursor.getLong(_cursorIndexOfExtraPrice);
        }
        _item.setExtraPrice(_tmpExtraPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every dish_flavor_detail row regardless of dish, mapped the same way as
   * getFlavorDetailListByDishId. A detail not linked to any dish is still included.
   */
  @Override
  public List<DishFlavorDetailEntity> getFlavorDetailList() {
    final String _sql = "SELECT * FROM dish_flavor_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfFlavorId = CursorUtil.getColumnIndexOrThrow(_cursor, "flavor_id");
      final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfExtraPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_price_type");
      final int _cursorIndexOfExtraPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_price");
      // The capacity equals the whole table's row count.
      final List<DishFlavorDetailEntity> _result = new ArrayList<DishFlavorDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishFlavorDetailEntity _item;
        _item = new DishFlavorDetailEntity();
        final Long _tmpId;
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
        final Integer _tmpFlavorId;
        if (_cursor.isNull(_cursorIndexOfFlavorId)) {
          _tmpFlavorId = null;
        } else {
          _tmpFlavorId = _cursor.getInt(_cursorIndexOfFlavorId);
        }
        _item.setFlavorId(_tmpFlavorId);
        final String _tmpDetailName;
        if (_cursor.isNull(_cursorIndexOfDetailName)) {
          _tmpDetailName = null;
        } else {
          _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
        }
        _item.setDetailName(_tmpDetailName);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final Integer _tmpExtraPriceType;
        if (_cursor.isNull(_cursorIndexOfExtraPriceType)) {
          _tmpExtraPriceType = null;
        } else {
          _tmpExtraPriceType = _cursor.getInt(_cursorIndexOfExtraPriceType);
        }
        _item.setExtraPriceType(_tmpExtraPriceType);
        final Long _tmpExtraPrice;
        if (_cursor.isNull(_cursorIndexOfExtraPrice)) {
          _tmpExtraPrice = null;
        } else {
          _tmpExtraPrice = _cursor.getLong(_cursorIndexOfExtraPrice);
        }
        _item.setExtraPrice(_tmpExtraPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the flavor_name of one dish_flavor row. A missing row and a row whose flavor_name is
   * NULL both give null, so the caller cannot tell the two cases apart from the return value.
   */
  @Override
  public String getFlavorNameById(final long flavorId) {
    // Selects a single column, so no entity is built and no name lookup is needed.
    final String _sql = "SELECT flavor_name FROM dish_flavor WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flavorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The only selected column sits at position 0. Its NULL check keeps a stored NULL as null
        // instead of passing it to getString.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // An empty result also yields null, the same as a NULL name.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Batch lookup that returns one row per dish_rel_flavor link of the listed dishes, joined to its
   * flavor group and its detail. Both joins are inner, so a link whose flavor_id or
   * flavor_detail_id has no matching row is dropped. Each DTO carries the dish id and the link's
   * must, multi, default and max settings, so callers can rebuild each dish's flavor choices from
   * this one query.
   */
  @Override
  public List<BatchDishFlavorDetailDTO> getFlavorDetailListByDishIds(final List<Long> dishIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    // The positions used below follow this list: 0 flavor id, 1 flavorName, 2 detailId, 3
    // detailName, 4 dishId, 5 isMust, 6 isMulti, 7 isDefault, 8 maxFlavor, 9 extraPriceType, 10
    // extraPrice.
    _sb.append("SELECT dish_flavor.id AS id, dish_flavor.flavor_name AS flavorName, dish_rel_flavor.flavor_detail_id AS detailId, dish_flavor_detail.detail_name AS detailName, dish_rel_flavor.dish_id AS dishId, dish_rel_flavor.is_must AS isMust, dish_rel_flavor.is_multi AS isMulti, dish_rel_flavor.is_default AS isDefault, dish_rel_flavor.max_flavor AS maxFlavor, dish_flavor_detail.extra_price_type AS extraPriceType, dish_flavor_detail.extra_price AS extraPrice FROM dish_rel_flavor INNER JOIN dish_flavor ON dish_rel_flavor.flavor_id = dish_flavor.id INNER JOIN dish_flavor_detail ON dish_rel_flavor.flavor_detail_id = dish_flavor_detail.id WHERE dish_rel_flavor.dish_id IN (");
    final int _inputSize = dishIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : dishIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BatchDishFlavorDetailDTO> _result = new ArrayList<BatchDishFlavorDetailDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BatchDishFlavorDetailDTO _item_1;
        _item_1 = new BatchDishFlavorDetailDTO();
        final Integer _tmpId;
        // Column 0 is dish_flavor.id, the flavor group, not the detail. The detail's id arrives at
        // position 2 as detailId, so one group id repeats across all of its details.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        _item_1.setId(_tmpId);
        final String _tmpFlavorName;
        if (_cursor.isNull(1)) {
          _tmpFlavorName = null;
        } else {
          _tmpFlavorName = _cursor.getString(1);
        }
        _item_1.setFlavorName(_tmpFlavorName);
        final Integer _tmpDetailId;
        if (_cursor.isNull(2)) {
          _tmpDetailId = null;
        } else {
          _tmpDetailId = _cursor.getInt(2);
        }
        _item_1.setDetailId(_tmpDetailId);
        final String _tmpDetailName;
        if (_cursor.isNull(3)) {
          _tmpDetailName = null;
        } else {
          _tmpDetailName = _cursor.getString(3);
        }
        _item_1.setDetailName(_tmpDetailName);
        final Long _tmpDishId;
        if (_cursor.isNull(4)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(4);
        }
        _item_1.setDishId(_tmpDishId);
        // isMust, isMulti and isDefault stay nullable Integer codes rather than Booleans, so the
        // stored numbers reach the caller unchanged.
        final Integer _tmpIsMust;
        if (_cursor.isNull(5)) {
          _tmpIsMust = null;
        } else {
          _tmpIsMust = _cursor.getInt(5);
        }
        _item_1.setIsMust(_tmpIsMust);
        final Integer _tmpIsMulti;
        if (_cursor.isNull(6)) {
          _tmpIsMulti = null;
        } else {
          _tmpIsMulti = _cursor.getInt(6);
        }
        _item_1.setIsMulti(_tmpIsMulti);
        final Integer _tmpIsDefault;
        if (_cursor.isNull(7)) {
          _tmpIsDefault = null;
        } else {
          _tmpIsDefault = _cursor.getInt(7);
        }
        _item_1.setIsDefault(_tmpIsDefault);
        final Integer _tmpMaxFlavor;
        if (_cursor.isNull(8)) {
          _tmpMaxFlavor = null;
        } else {
          _tmpMaxFlavor = _cursor.getInt(8);
        }
        _item_1.setMaxFlavor(_tmpMaxFlavor);
        final Integer _tmpExtraPriceType;
        if (_cursor.isNull(9)) {
          _tmpExtraPriceType = null;
        } else {
          _tmpExtraPriceType = _cursor.getInt(9);
        }
        _item_1.setExtraPriceType(_tmpExtraPriceType);
        final Long _tmpExtraPrice;
        // extraPrice at position 10 is a Long, matching how getFlavorDetailListByDishId reads
        // extra_price.
        if (_cursor.isNull(10)) {
          _tmpExtraPrice = null;
        } else {
          _tmpExtraPrice = _cursor.getLong(10);
        }
        _item_1.setExtraPrice(_tmpExtraPrice);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every size of one dish, of any dish_size_type, so the list can include rows that
   * getDishSizeListByDishIds would filter out. A dish with no sizes gives an empty list.
   */
  @Override
  public List<DishSizeEntity> getDishSizeByDishId(final long dishId) {
    final String _sql = "SELECT * FROM dish_size WHERE dish_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dishId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfParentSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_size_name");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "size_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMainFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "main_flag");
      final int _cursorIndexOfDishSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_size_type");
      final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_price");
      final int _cursorIndexOfBoxSettingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "box_setting_flag");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "box_count");
      final int _cursorIndexOfSizeAdviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_advice_id");
      final int _cursorIndexOfSellOutFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_out_flag");
      final int _cursorIndexOfSellOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_out_count");
      final int _cursorIndexOfTotalSellOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_count");
      final int _cursorIndexOfTotalSellOutPerDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sellout_per_day_count");
      final int _cursorIndexOfSellOutPerDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sellOut_per_day_count");
      final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_type");
      // The capacity equals the number of sizes stored for this dish.
      final List<DishSizeEntity> _result = new ArrayList<DishSizeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishSizeEntity _item;
        _item = new DishSizeEntity();
        final Long _tmpId;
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
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _item.setDishId(_tmpDishId);
        final String _tmpParentSizeName;
        if (_cursor.isNull(_cursorIndexOfParentSizeName)) {
          _tmpParentSizeName = null;
        } else {
          _tmpParentSizeName = _cursor.getString(_cursorIndexOfParentSizeName);
        }
        _item.setParentSizeName(_tmpParentSizeName);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        }
        _item.setSizeName(_tmpSizeName);
        final Integer _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final Boolean _tmpMainFlag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMainFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMainFlag);
        }
        _tmpMainFlag = _tmp == null ? null : _tmp != 0;
        _item.setMainFlag(_tmpMainFlag);
        final Integer _tmpDishSizeType;
        if (_cursor.isNull(_cursorIndexOfDishSizeType)) {
          _tmpDishSizeType = null;
        } else {
          _tmpDishSizeType = _cursor.getInt(_cursorIndexOfDishSizeType);
        }
        _item.setDishSizeType(_tmpDishSizeType);
        final Integer _tmpVipPrice;
        if (_cursor.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null;
        } else {
          _tmpVipPrice = _cursor.getInt(_cursorIndexOfVipPrice);
        }
        _item.setVipPrice(_tmpVipPrice);
        final Boolean _tmpBoxSettingFlag;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBoxSettingFlag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBoxSettingFlag);
        }
        _tmpBoxSettingFlag = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setBoxSettingFlag(_tmpBoxSettingFlag);
        final Long _tmpBoxId;
        if (_cursor.isNull(_cursorIndexOfBoxId)) {
          _tmpBoxId = null;
        } else {
          _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        }
        _item.setBoxId(_tmpBoxId);
        final Integer _tmpBoxCount;
        if (_cursor.isNull(_cursorIndexOfBoxCount)) {
          _tmpBoxCount = null;
        } else {
          _tmpBoxCount = _cursor.getInt(_cursorIndexOfBoxCount);
        }
        _item.setBoxCount(_tmpBoxCount);
        final Integer _tmpSizeAdviceId;
        if (_cursor.isNull(_cursorIndexOfSizeAdviceId)) {
          _tmpSizeAdviceId = null;
        } else {
          _tmpSizeAdviceId = _cursor.getInt(_cursorIndexOfSizeAdviceId);
        }
        _item.setSizeAdviceId(_tmpSizeAdviceId);
        final Boolean _tmpSellOutFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSellOutFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSellOutFlag);
        }
        _tmpSellOutFlag = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setSellOutFlag(_tmpSellOutFlag);
        final Integer _tmpSellOutCount;
        if (_cursor.isNull(_cursorIndexOfSellOutCount)) {
          _tmpSellOutCount = null;
        } else {
          _tmpSellOutCount = _cursor.getInt(_cursorIndexOfSellOutCount);
        }
        _item.setSellOutCount(_tmpSellOutCount);
        final Integer _tmpTotalSellOutCount;
        if (_cursor.isNull(_cursorIndexOfTotalSellOutCount)) {
          _tmpTotalSellOutCount = null;
        } else {
          _tmpTotalSellOutCount = _cursor.getInt(_cursorIndexOfTotalSellOutCount);
        }
        _item.setTotalSellOutCount(_tmpTotalSellOutCount);
        final Integer _tmpTotalSellOutPerDayCount;
        if (_cursor.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
          _tmpTotalSellOutPerDayCount = null;
        } else {
          _tmpTotalSellOutPerDayCount = _cursor.getInt(_cursorIndexOfTotalSellOutPerDayCount);
        }
        _item.setTotalSellOutPerDayCount(_tmpTotalSellOutPerDayCount);
        final Integer _tmpSellOutPerDayCount;
        if (_cursor.isNull(_cursorIndexOfSellOutPerDayCount)) {
          _tmpSellOutPerDayCount = null;
        } else {
          _tmpSellOutPerDayCount = _cursor.getInt(_cursorIndexOfSellOutPerDayCount);
        }
        _item.setSellOutPerDayCount(_tmpSellOutPerDayCount);
        final Integer _tmpStockType;
        if (_cursor.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null;
        } else {
          _tmpStockType = _cursor.getInt(_cursorIndexOfStockType);
        }
        _item.setStockType(_tmpStockType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same lookup and mapping as getMealSetByDishId, but LIMIT 1 makes SQLite return at
   * most one row. Without an ORDER BY, which row comes first is not fixed when several exist.
   */
  @Override
  public DishMealSetEntity getDishMealSetByDishId(final long dishId) {
    // LIMIT 1 ensures the cursor holds at most one row, so moveToFirst below sees either that row
    // or none.
    final String _sql = "SELECT * FROM dish_meal_set WHERE dish_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dishId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfMealsetDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "mealset_detail");
      final int _cursorIndexOfUseBoxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "use_box_flag");
      final int _cursorIndexOfGroupMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "group_meal");
      final DishMealSetEntity _result;
      // No match gives null, the same as in getMealSetByDishId.
      if(_cursor.moveToFirst()) {
        _result = new DishMealSetEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _result.setShopId(_tmpShopId);
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _result.setDishId(_tmpDishId);
        final String _tmpMealsetDetail;
        if (_cursor.isNull(_cursorIndexOfMealsetDetail)) {
          _tmpMealsetDetail = null;
        } else {
          _tmpMealsetDetail = _cursor.getString(_cursorIndexOfMealsetDetail);
        }
        _result.setMealsetDetail(_tmpMealsetDetail);
        final Boolean _tmpUseBoxFlag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUseBoxFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseBoxFlag);
        }
        _tmpUseBoxFlag = _tmp == null ? null : _tmp != 0;
        _result.setUseBoxFlag(_tmpUseBoxFlag);
        final Integer _tmpGroupMeal;
        if (_cursor.isNull(_cursorIndexOfGroupMeal)) {
          _tmpGroupMeal = null;
        } else {
          _tmpGroupMeal = _cursor.getInt(_cursorIndexOfGroupMeal);
        }
        _result.setGroupMeal(_tmpGroupMeal);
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
   * Batch form that returns every meal set whose dish_id is listed. A dish with two meal set rows
   * contributes both, and a dish with none contributes nothing.
   */
  @Override
  public List<DishMealSetEntity> getDishMealSetListByDishIds(final List<Long> dishIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM dish_meal_set WHERE dish_id IN (");
    final int _inputSize = dishIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : dishIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfMealsetDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "mealset_detail");
      final int _cursorIndexOfUseBoxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "use_box_flag");
      final int _cursorIndexOfGroupMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "group_meal");
      // Each entity's dishId tells which requested dish it belongs to, because the input order is
      // not kept.
      final List<DishMealSetEntity> _result = new ArrayList<DishMealSetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishMealSetEntity _item_1;
        _item_1 = new DishMealSetEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final int _tmpShopId;
        _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
        _item_1.setShopId(_tmpShopId);
        final Long _tmpDishId;
        if (_cursor.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null;
        } else {
          _tmpDishId = _cursor.getLong(_cursorIndexOfDishId);
        }
        _item_1.setDishId(_tmpDishId);
        final String _tmpMealsetDetail;
        if (_cursor.isNull(_cursorIndexOfMealsetDetail)) {
          _tmpMealsetDetail = null;
        } else {
          _tmpMealsetDetail = _cursor.getString(_cursorIndexOfMealsetDetail);
        }
        _item_1.setMealsetDetail(_tmpMealsetDetail);
        final Boolean _tmpUseBoxFlag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUseBoxFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUseBoxFlag);
        }
        _tmpUseBoxFlag = _tmp == null ? null : _tmp != 0;
        _item_1.setUseBoxFlag(_tmpUseBoxFlag);
        final Integer _tmpGroupMeal;
        if (_cursor.isNull(_cursorIndexOfGroupMeal)) {
          _tmpGroupMeal = null;
        } else {
          _tmpGroupMeal = _cursor.getInt(_cursorIndexOfGroupMeal);
        }
        _item_1.setGroupMeal(_tmpGroupMeal);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all dish categories with no filter and no ORDER BY. The sort field is filled in for
   * callers that order categories themselves.
   */
  @Override
  public List<DishCategoryEntity> getCategoryList() {
    final String _sql = "SELECT * FROM dish_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRecommendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_flag");
      final int _cursorIndexOfMustChooseFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "must_choose_flag");
      final List<DishCategoryEntity> _result = new ArrayList<DishCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DishCategoryEntity _item;
        _item = new DishCategoryEntity();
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
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final Boolean _tmpPreset;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPreset)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPreset);
        }
        // preset, recommend_flag and must_choose_flag are nullable Booleans: NULL gives null, 0
        // gives false, and any other value gives true.
        _tmpPreset = _tmp == null ? null : _tmp != 0;
        _item.setPreset(_tmpPreset);
        // sort is a primitive int for categories and is read without a null test.
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Boolean _tmpRecommendFlag;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecommendFlag)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRecommendFlag);
        }
        _tmpRecommendFlag = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setRecommendFlag(_tmpRecommendFlag);
        final Boolean _tmpMustChooseFlag;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMustChooseFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMustChooseFlag);
        }
        _tmpMustChooseFlag = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setMustChooseFlag(_tmpMustChooseFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every regional_rel_category row unfiltered. Each row pairs a regional_id with an
   * unable_sale_category_id, and callers pick the rows that apply to them.
   */
  @Override
  public List<RegionalRelCategoryEntity> getRegionalRelCategoryList() {
    final String _sql = "SELECT * FROM regional_rel_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfRegionalId = CursorUtil.getColumnIndexOrThrow(_cursor, "regional_id");
      // All four columns are nullable Integers, so a row may lack either id.
      final int _cursorIndexOfUnableSaleCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "unable_sale_category_id");
      final List<RegionalRelCategoryEntity> _result = new ArrayList<RegionalRelCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegionalRelCategoryEntity _item;
        _item = new RegionalRelCategoryEntity();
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
        final Integer _tmpRegionalId;
        if (_cursor.isNull(_cursorIndexOfRegionalId)) {
          _tmpRegionalId = null;
        } else {
          _tmpRegionalId = _cursor.getInt(_cursorIndexOfRegionalId);
        }
        _item.setRegionalId(_tmpRegionalId);
        final Integer _tmpUnableSaleCategoryId;
        if (_cursor.isNull(_cursorIndexOfUnableSaleCategoryId)) {
          _tmpUnableSaleCategoryId = null;
        } else {
          _tmpUnableSaleCategoryId = _cursor.getInt(_cursorIndexOfUnableSaleCategoryId);
        }
        _item.setUnableSaleCategoryId(_tmpUnableSaleCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO declares no type converters. Every column is read with
   * a built-in cursor getter, and Booleans come from a zero-or-nonzero test.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
