/*
 * Copies lists of in-memory records into about twenty SQLite tables through Room: the cached dish
 * list, dishes, units, sizes, flavors, sides, remarks, meal sets, categories, time periods,
 * necessity rules, service fees, special prices and regional category links. The constructor
 * builds one EntityInsertionAdapter per table. Each adapter pairs an INSERT OR REPLACE statement
 * with a bind routine that copies entity getters into 1-based placeholders in column order. Every
 * public insert method runs one adapter over a whole list inside its own transaction on the shared
 * database, so a list is stored completely or not at all. Boolean fields are turned into 1 or 0
 * inline, which is why the class reports that it needs no type converters.
 */
package com.talvilia.cashpos.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity;
import com.talvilia.cashpos.db.entity.DishCategoryEntity;
import com.talvilia.cashpos.db.entity.DishEntity;
import com.talvilia.cashpos.db.entity.DishFlavorDetailEntity;
import com.talvilia.cashpos.db.entity.DishFlavorEntity;
import com.talvilia.cashpos.db.entity.DishListCacheEntity;
import com.talvilia.cashpos.db.entity.DishMealSetEntity;
import com.talvilia.cashpos.db.entity.DishRelFlavorEntity;
import com.talvilia.cashpos.db.entity.DishRelSideEntity;
import com.talvilia.cashpos.db.entity.DishRemarkEntity;
import com.talvilia.cashpos.db.entity.DishSideEntity;
import com.talvilia.cashpos.db.entity.DishSizeEntity;
import com.talvilia.cashpos.db.entity.DishSpecialPriceEntity;
import com.talvilia.cashpos.db.entity.DishUnitEntity;
import com.talvilia.cashpos.db.entity.NecessityConfigDishEntity;
import com.talvilia.cashpos.db.entity.NecessityConfigEntity;
import com.talvilia.cashpos.db.entity.PeriodDishSetting;
import com.talvilia.cashpos.db.entity.PeriodRelDishEntity;
import com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity;
import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity;
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity;

import java.util.Collections;
import java.util.List;

/**
 * The warning suppression applies to the whole class, so it covers every adapter and insert method
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DishInsertDao_Impl implements DishInsertDao {
  // The single database handle shared by all 21 adapters and all 21 insert methods. Every
  // transaction in this class is begun and ended on it.
  private final RoomDatabase __db;

  // Adapter for the dish_list_cache table. It is built once in the constructor and reused by
  // insertDishCacheList on every call.
  private final EntityInsertionAdapter<DishListCacheEntity> __insertionAdapterOfDishListCacheEntity;

  private final EntityInsertionAdapter<DishEntity> __insertionAdapterOfDishEntity;

  private final EntityInsertionAdapter<DishUnitEntity> __insertionAdapterOfDishUnitEntity;

  private final EntityInsertionAdapter<DishSizeEntity> __insertionAdapterOfDishSizeEntity;

  // Note the name mismatch: this adapter writes DishAdviceSizeEntity rows into the
  // dish_size_advice table.
  private final EntityInsertionAdapter<DishAdviceSizeEntity> __insertionAdapterOfDishAdviceSizeEntity;

  private final EntityInsertionAdapter<DishRelFlavorEntity> __insertionAdapterOfDishRelFlavorEntity;

  private final EntityInsertionAdapter<DishFlavorEntity> __insertionAdapterOfDishFlavorEntity;

  private final EntityInsertionAdapter<DishFlavorDetailEntity> __insertionAdapterOfDishFlavorDetailEntity;

  private final EntityInsertionAdapter<DishRelSideEntity> __insertionAdapterOfDishRelSideEntity;

  private final EntityInsertionAdapter<DishSideEntity> __insertionAdapterOfDishSideEntity;

  private final EntityInsertionAdapter<DishRemarkEntity> __insertionAdapterOfDishRemarkEntity;

  private final EntityInsertionAdapter<DishMealSetEntity> __insertionAdapterOfDishMealSetEntity;

  private final EntityInsertionAdapter<DishCategoryEntity> __insertionAdapterOfDishCategoryEntity;

  // Writes PeriodDishSetting rows to period_dish_setting. Unlike its neighbours, this entity type
  // has no Entity suffix.
  private final EntityInsertionAdapter<PeriodDishSetting> __insertionAdapterOfPeriodDishSetting;

  private final EntityInsertionAdapter<PeriodRelDishEntity> __insertionAdapterOfPeriodRelDishEntity;

  private final EntityInsertionAdapter<NecessityConfigEntity> __insertionAdapterOfNecessityConfigEntity;

  private final EntityInsertionAdapter<NecessityConfigDishEntity> __insertionAdapterOfNecessityConfigDishEntity;

  // Writes ServiceFeeInfoEntity rows into the service_fee_config table, and is used by
  // insertServiceFeeConfig.
  private final EntityInsertionAdapter<ServiceFeeInfoEntity> __insertionAdapterOfServiceFeeInfoEntity;

  private final EntityInsertionAdapter<ServiceFeeIgnoreDishEntity> __insertionAdapterOfServiceFeeIgnoreDishEntity;

  private final EntityInsertionAdapter<DishSpecialPriceEntity> __insertionAdapterOfDishSpecialPriceEntity;

  // The last adapter. It writes regional_rel_category rows, which pair a regional id with a
  // category id.
  private final EntityInsertionAdapter<RegionalRelCategoryEntity> __insertionAdapterOfRegionalRelCategoryEntity;

  // Every adapter is bound to the database passed in here. That database's schema must contain
  // each table and column named in the queries below; otherwise SQLite reports an error once that
  // adapter's statement is compiled.
  public DishInsertDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDishListCacheEntity = new EntityInsertionAdapter<DishListCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The statement lists 31 columns and has 31 placeholders. A column's position in this list
        // is the index that bind uses, so reordering or adding columns needs a matching bind
        // change. OR REPLACE makes a row that collides with an existing key or unique value
        // overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `dish_list_cache` (`id`,`shop_id`,`sort`,`category_id`,`category_name`,`category_preset`,`dish_name`,`image_url`,`on_sale`,`price`,`main_size_id`,`type`,`meal_set_conf`,`real_main_size_id`,`recommend`,`sold_out_flag`,`period_setting_conf`,`sp_price_conf`,`coupon_conf`,`box_flag`,`current_price_flag`,`min_mun`,`shortcut_code`,`size_num`,`flavor_num`,`side_num`,`price_unit_label_name`,`vip_price`,`stock_conf`,`weigh_dish_flag`,`unit_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishListCacheEntity value) {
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
        // sort and category_id have no null branch; whatever the getters return is bound directly
        // as a long.
        stmt.bindLong(3, value.getSort());
        stmt.bindLong(4, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryName());
        }
        // The ternary maps isCategoryPreset() true to 1 and false to 0, so category_preset at
        // index 6 gets a number on this path.
        final Integer _tmp = value.isCategoryPreset() ? 1 : 0;
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getDishName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDishName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        // on_sale is converted in three states: true becomes 1, false becomes 0, and null becomes
        // SQL NULL. This keeps an unset flag distinct from an explicit false.
        final Integer _tmp_1;
        if (value.getOnSale() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getOnSale() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        // price has no null branch here, whereas the dish table's price at index 13 of its own
        // statement is nullable.
        stmt.bindLong(10, value.getPrice());
        if (value.getMainSizeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMainSizeId());
        }
        // type is a nullable number passed through unchanged. Only the boolean-typed fields in
        // this bind are converted to 1 or 0.
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getType());
        }
        // meal_set_conf is stored as text exactly as the entity holds it; this class does not
        // parse or check it.
        if (value.getMealSetConf() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMealSetConf());
        }
        if (value.getRealMainSizeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getRealMainSizeId());
        }
        // recommend uses the same three-state conversion as on_sale. For example, Boolean.FALSE
        // binds 0 at index 15, while null binds NULL.
        final Integer _tmp_2;
        if (value.getRecommend() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRecommend() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        // sold_out_flag is numeric in the entity and is bound unchanged, unlike the boolean flags
        // around it.
        if (value.getSoldOutFlag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getSoldOutFlag());
        }
        // period_setting_conf, sp_price_conf and coupon_conf (indices 17 to 19) are text values
        // written verbatim.
        if (value.getPeriodSettingConf() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPeriodSettingConf());
        }
        if (value.getSpPriceConf() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSpPriceConf());
        }
        if (value.getCouponConf() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCouponConf());
        }
        if (value.getBoxFlag() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getBoxFlag());
        }
        // current_price_flag follows the same two-way mapping as category_preset: true binds 1 and
        // false binds 0.
        final Integer _tmp_3 = value.isCurrentPriceFlag() ? 1 : 0;
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        // Index 22 is the column spelled min_mun in the statement, and it is filled from
        // getMinNum.
        if (value.getMinNum() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getMinNum());
        }
        if (value.getShortcutCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShortcutCode());
        }
        // size_num, flavor_num and side_num have no null branches, so all three counts go in as
        // longs.
        stmt.bindLong(24, value.getSizeNum());
        stmt.bindLong(25, value.getFlavorNum());
        stmt.bindLong(26, value.getSideNum());
        if (value.getPriceUnitLabelName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPriceUnitLabelName());
        }
        // vip_price is a nullable number, so a missing member price is stored as NULL rather than
        // 0.
        if (value.getVipPrice() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getVipPrice());
        }
        if (value.getStockConf() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStockConf());
        }
        // weigh_dish_flag uses the three-state conversion before being bound at index 30.
        final Integer _tmp_4;
        if (value.getWeighDishFlag() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getWeighDishFlag() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_4);
        }
        // unit_name is the final index, 31. Any column appended to the statement would start at
        // 32.
        if (value.getUnitName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUnitName());
        }
      }
    };
    this.__insertionAdapterOfDishEntity = new EntityInsertionAdapter<DishEntity>(__db) {
      @Override
      public String createQuery() {
        // The statement lists 24 columns and has 24 placeholders. It includes pin_yin and
        // description, which the cached list table does not carry.
        return "INSERT OR REPLACE INTO `dish` (`id`,`shop_id`,`category_id`,`dish_name`,`pin_yin`,`image_url`,`on_sale`,`used`,`recommend`,`sort`,`type`,`dish_package_fee`,`price`,`description`,`period_setting_flag`,`sold_out_flag`,`cashier_change_price_flag`,`cashier_manual_discount_flag`,`box_flag`,`mini_copies_count`,`shortcut_code`,`unit_id`,`weigh_dish_flag`,`sale_bind_meal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // shop_id is bound without a null check here, whereas the dish_list_cache bind checks it
        // first.
        stmt.bindLong(2, value.getShopId());
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCategoryId());
        }
        if (value.getDishName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDishName());
        }
        if (value.getPinYin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPinYin());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        // on_sale, used and recommend are each converted through their own temporary, true to 1,
        // false to 0 and null to NULL.
        final Integer _tmp;
        if (value.getOnSale() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOnSale() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.getUsed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUsed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getRecommend() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRecommend() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // sort goes in directly with no null branch.
        stmt.bindLong(10, value.getSort());
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getType());
        }
        // dish_package_fee and price are nullable numbers. A null is stored as NULL, which is not
        // the same as a zero fee.
        if (value.getDishPackageFee() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDishPackageFee());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPrice());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        // period_setting_flag and sold_out_flag are numeric values passed through unchanged.
        if (value.getPeriodSettingFlag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPeriodSettingFlag());
        }
        if (value.getSoldOutFlag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getSoldOutFlag());
        }
        // The two cashier permission flags are booleans converted to 1, 0 or NULL at indices 17
        // and 18.
        final Integer _tmp_3;
        if (value.getCashierChangePriceFlag() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getCashierChangePriceFlag() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getCashierManualDiscountFlag() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getCashierManualDiscountFlag() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        if (value.getBoxFlag() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getBoxFlag());
        }
        // mini_copies_count, shortcut_code and unit_id are each bound as NULL when their getter
        // returns null.
        if (value.getMiniCopiesCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMiniCopiesCount());
        }
        if (value.getShortcutCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShortcutCode());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getUnitId());
        }
        // weigh_dish_flag and sale_bind_meal close the row as three-state booleans at indices 23
        // and 24.
        final Integer _tmp_5;
        if (value.getWeighDishFlag() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getWeighDishFlag() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getSaleBindMeal() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getSaleBindMeal() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfDishUnitEntity = new EntityInsertionAdapter<DishUnitEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_unit has 6 columns. Index 4 (sort) is the only one bound without a null check.
        return "INSERT OR REPLACE INTO `dish_unit` (`id`,`shop_id`,`unit_name`,`sort`,`preset`,`weigh_dish_flag`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishUnitEntity value) {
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
        if (value.getUnitName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitName());
        }
        stmt.bindLong(4, value.getSort());
        // preset and weigh_dish_flag both use the true-to-1, false-to-0, null-to-NULL mapping.
        final Integer _tmp;
        if (value.getPreset() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPreset() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getWeighDishFlag() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getWeighDishFlag() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfDishSizeEntity = new EntityInsertionAdapter<DishSizeEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_size has 19 columns. Index 18 is the column spelled sellOut_per_day_count and index
        // 17 is total_sellout_per_day_count; they are filled from getSellOutPerDayCount and
        // getTotalSellOutPerDayCount respectively.
        return "INSERT OR REPLACE INTO `dish_size` (`id`,`shop_id`,`dish_id`,`parent_size_name`,`size_name`,`price`,`main_flag`,`dish_size_type`,`vip_price`,`box_setting_flag`,`box_id`,`box_count`,`size_advice_id`,`sell_out_flag`,`sell_out_count`,`total_sellout_count`,`total_sellout_per_day_count`,`sellOut_per_day_count`,`stock_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishSizeEntity value) {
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
          stmt.bindLong(3, value.getDishId());
        }
        if (value.getParentSizeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentSizeName());
        }
        if (value.getSizeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSizeName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPrice());
        }
        // main_flag is a boolean stored as 1 or 0, or as NULL when it is unset.
        final Integer _tmp;
        if (value.getMainFlag() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMainFlag() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getDishSizeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDishSizeType());
        }
        if (value.getVipPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVipPrice());
        }
        // box_setting_flag is converted like main_flag, while box_id and box_count that follow are
        // plain nullable numbers.
        final Integer _tmp_1;
        if (value.getBoxSettingFlag() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getBoxSettingFlag() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getBoxId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBoxId());
        }
        if (value.getBoxCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getBoxCount());
        }
        if (value.getSizeAdviceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSizeAdviceId());
        }
        // sell_out_flag is a converted boolean, but the sell-out counts at indices 15 to 18 are
        // stored as numbers.
        final Integer _tmp_2;
        if (value.getSellOutFlag() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSellOutFlag() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getSellOutCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSellOutCount());
        }
        if (value.getTotalSellOutCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTotalSellOutCount());
        }
        if (value.getTotalSellOutPerDayCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTotalSellOutPerDayCount());
        }
        if (value.getSellOutPerDayCount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSellOutPerDayCount());
        }
        if (value.getStockType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStockType());
        }
      }
    };
    this.__insertionAdapterOfDishAdviceSizeEntity = new EntityInsertionAdapter<DishAdviceSizeEntity>(__db) {
      @Override
      public String createQuery() {
        // The table is dish_size_advice, not a name derived from the entity. There are 7 columns.
        return "INSERT OR REPLACE INTO `dish_size_advice` (`id`,`shop_id`,`size_name`,`size_item_name`,`price`,`dish_size_type`,`preset`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishAdviceSizeEntity value) {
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
        if (value.getSizeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSizeName());
        }
        if (value.getSizeItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSizeItemName());
        }
        // price at index 5 has no null branch, unlike the nullable price in dish_size.
        stmt.bindLong(5, value.getPrice());
        if (value.getDishSizeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDishSizeType());
        }
        // preset is the only boolean here, mapped to 1, 0 or NULL at index 7.
        final Integer _tmp;
        if (value.getPreset() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPreset() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfDishRelFlavorEntity = new EntityInsertionAdapter<DishRelFlavorEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_rel_flavor has 9 columns linking a dish to a flavor and a flavor detail, with the
        // choice rules stored alongside.
        return "INSERT OR REPLACE INTO `dish_rel_flavor` (`id`,`shop_id`,`dish_id`,`flavor_id`,`flavor_detail_id`,`is_must`,`is_multi`,`is_default`,`max_flavor`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishRelFlavorEntity value) {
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
          stmt.bindLong(3, value.getDishId());
        }
        if (value.getFlavorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFlavorId());
        }
        if (value.getFlavorDetailId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFlavorDetailId());
        }
        // is_must, is_multi and is_default are numeric in the entity and bound unchanged, so
        // values other than 0 and 1 are stored as given.
        if (value.getIsMust() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIsMust());
        }
        if (value.getIsMulti() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIsMulti());
        }
        if (value.getIsDefault() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIsDefault());
        }
        if (value.getMaxFlavor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaxFlavor());
        }
      }
    };
    this.__insertionAdapterOfDishFlavorEntity = new EntityInsertionAdapter<DishFlavorEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_flavor has 4 columns: id, shop, name and sort.
        return "INSERT OR REPLACE INTO `dish_flavor` (`id`,`shop_id`,`flavor_name`,`sort`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishFlavorEntity value) {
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
        if (value.getFlavorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFlavorName());
        }
        // sort is bound directly here, whereas dish_flavor_detail's sort is nullable.
        stmt.bindLong(4, value.getSort());
      }
    };
    this.__insertionAdapterOfDishFlavorDetailEntity = new EntityInsertionAdapter<DishFlavorDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_flavor_detail has 7 columns. Each detail refers to its flavor through flavor_id at
        // index 3.
        return "INSERT OR REPLACE INTO `dish_flavor_detail` (`id`,`shop_id`,`flavor_id`,`detail_name`,`sort`,`extra_price_type`,`extra_price`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishFlavorDetailEntity value) {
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
        if (value.getFlavorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFlavorId());
        }
        if (value.getDetailName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetailName());
        }
        // sort, extra_price_type and extra_price are nullable numbers that each fall back to NULL.
        if (value.getSort() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSort());
        }
        if (value.getExtraPriceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getExtraPriceType());
        }
        if (value.getExtraPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getExtraPrice());
        }
      }
    };
    this.__insertionAdapterOfDishRelSideEntity = new EntityInsertionAdapter<DishRelSideEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_rel_side has 6 columns linking a dish to a side item, with an optional count limit.
        return "INSERT OR REPLACE INTO `dish_rel_side` (`id`,`shop_id`,`dish_id`,`dish_side_id`,`side_limit_count_flag`,`side_limit_count`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishRelSideEntity value) {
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
          stmt.bindLong(3, value.getDishId());
        }
        if (value.getDishSideId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDishSideId());
        }
        // side_limit_count_flag is a converted boolean, while side_limit_count itself is a
        // nullable number at index 6.
        final Integer _tmp;
        if (value.getSideLimitCountFlag() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSideLimitCountFlag() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getSideLimitCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSideLimitCount());
        }
      }
    };
    this.__insertionAdapterOfDishSideEntity = new EntityInsertionAdapter<DishSideEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_side has 8 columns. Every one of them has a null branch in its bind.
        return "INSERT OR REPLACE INTO `dish_side` (`id`,`shop_id`,`dish_name`,`price`,`image_url`,`on_sale`,`shortcut_code`,`sort`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishSideEntity value) {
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
        if (value.getDishName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDishName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrice());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        // on_sale here is numeric and stored unchanged, unlike the boolean on_sale in the dish and
        // cache tables.
        if (value.getOnSale() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOnSale());
        }
        if (value.getShortcutCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShortcutCode());
        }
        if (value.getSort() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSort());
        }
      }
    };
    this.__insertionAdapterOfDishRemarkEntity = new EntityInsertionAdapter<DishRemarkEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_remark has 4 columns.
        return "INSERT OR REPLACE INTO `dish_remark` (`id`,`shop_id`,`remark_type`,`content`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishRemarkEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // shop_id and remark_type are bound straight from their getters with no null branches;
        // only id and content can become NULL.
        stmt.bindLong(2, value.getShopId());
        stmt.bindLong(3, value.getRemarkType());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
      }
    };
    this.__insertionAdapterOfDishMealSetEntity = new EntityInsertionAdapter<DishMealSetEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_meal_set has 6 columns. mealset_detail is kept as text.
        return "INSERT OR REPLACE INTO `dish_meal_set` (`id`,`shop_id`,`dish_id`,`mealset_detail`,`use_box_flag`,`group_meal`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishMealSetEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // shop_id has no null branch here, matching dish and dish_remark but unlike most other
        // tables in this class.
        stmt.bindLong(2, value.getShopId());
        if (value.getDishId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDishId());
        }
        if (value.getMealsetDetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMealsetDetail());
        }
        // use_box_flag is converted to 1, 0 or NULL, while group_meal at index 6 is numeric and
        // passed through.
        final Integer _tmp;
        if (value.getUseBoxFlag() == null) {
          _tmp = null;
        } else {
          _tmp = value.getUseBoxFlag() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getGroupMeal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGroupMeal());
        }
      }
    };
    this.__insertionAdapterOfDishCategoryEntity = new EntityInsertionAdapter<DishCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_category has 7 columns, three of which are boolean flags.
        return "INSERT OR REPLACE INTO `dish_category` (`id`,`shop_id`,`category_name`,`preset`,`sort`,`recommend_flag`,`must_choose_flag`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishCategoryEntity value) {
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
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        // preset becomes 1 or 0, or NULL when unset. For example, a category with preset=true
        // binds 1 at index 4.
        final Integer _tmp;
        if (value.getPreset() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPreset() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // sort is bound without a null check, between two converted flags.
        stmt.bindLong(5, value.getSort());
        // recommend_flag and must_choose_flag use the same three-state conversion at indices 6 and
        // 7.
        final Integer _tmp_1;
        if (value.getRecommendFlag() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRecommendFlag() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getMustChooseFlag() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getMustChooseFlag() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfPeriodDishSetting = new EntityInsertionAdapter<PeriodDishSetting>(__db) {
      @Override
      public String createQuery() {
        // This statement has 28 columns, the widest in the class. Start and end times are text
        // columns and the switches are numeric columns, repeated for breakfast, lunch, dinner,
        // midnight and tea.
        return "INSERT OR REPLACE INTO `period_dish_setting` (`id`,`shop_id`,`period_name`,`valid_start_time`,`valid_end_time`,`invalid_start_time`,`invalid_end_time`,`invalid_time_switch`,`valid_week_time`,`valid_day_time_switch`,`valid_breakfast_start_time`,`valid_breakfast_end_time`,`valid_breakfast_time_switch`,`valid_lunch_start_time`,`valid_lunch_end_time`,`valid_lunch_time_switch`,`valid_dinner_start_time`,`valid_dinner_end_time`,`valid_dinner_time_switch`,`valid_midnight_start_time`,`valid_midnight_end_time`,`valid_midnight_time_switch`,`unavailable_time_json`,`available_time_json`,`valid_tea_time_switch`,`valid_tea_start_time`,`valid_tea_end_time`,`on_sale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PeriodDishSetting value) {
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
        if (value.getPeriodName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeriodName());
        }
        if (value.getValidStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValidStartTime());
        }
        if (value.getValidEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValidEndTime());
        }
        if (value.getInvalidStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvalidStartTime());
        }
        if (value.getInvalidEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInvalidEndTime());
        }
        // invalid_time_switch and every later *_time_switch column are nullable numbers bound
        // unchanged.
        if (value.getInvalidTimeSwitch() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getInvalidTimeSwitch());
        }
        if (value.getValidWeekTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValidWeekTime());
        }
        if (value.getValidDayTimeSwitch() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getValidDayTimeSwitch());
        }
        if (value.getValidBreakfastStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getValidBreakfastStartTime());
        }
        if (value.getValidBreakfastEndTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValidBreakfastEndTime());
        }
        if (value.getValidBreakfastTimeSwitch() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getValidBreakfastTimeSwitch());
        }
        if (value.getValidLunchStartTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getValidLunchStartTime());
        }
        if (value.getValidLunchEndTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getValidLunchEndTime());
        }
        if (value.getValidLunchTimeSwitch() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getValidLunchTimeSwitch());
        }
        if (value.getValidDinnerStartTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getValidDinnerStartTime());
        }
        if (value.getValidDinnerEndTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getValidDinnerEndTime());
        }
        if (value.getValidDinnerTimeSwitch() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getValidDinnerTimeSwitch());
        }
        if (value.getValidMidnightStartTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getValidMidnightStartTime());
        }
        if (value.getValidMidnightEndTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getValidMidnightEndTime());
        }
        if (value.getValidMidnightTimeSwitch() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getValidMidnightTimeSwitch());
        }
        // unavailable_time_json and available_time_json are stored as raw text and are not parsed
        // here.
        if (value.getUnavailableTimeJson() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUnavailableTimeJson());
        }
        if (value.getAvailableTimeJson() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAvailableTimeJson());
        }
        // The tea-time switch comes before its start and end times in this column list, the
        // reverse of the other meal blocks. The bind indices 25 to 27 follow the list, not the
        // pattern.
        if (value.getValidTeaTimeSwitch() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getValidTeaTimeSwitch());
        }
        if (value.getValidTeaStartTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getValidTeaStartTime());
        }
        if (value.getValidTeaEndTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getValidTeaEndTime());
        }
        // on_sale in this table is numeric and passed through unchanged, unlike the converted
        // on_sale in dish.
        if (value.getOnSale() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getOnSale());
        }
      }
    };
    this.__insertionAdapterOfPeriodRelDishEntity = new EntityInsertionAdapter<PeriodRelDishEntity>(__db) {
      @Override
      public String createQuery() {
        // period_rel_dish has 4 columns linking a period_dish_setting id to a dish id.
        return "INSERT OR REPLACE INTO `period_rel_dish` (`id`,`shop_id`,`period_dish_setting_id`,`dish_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PeriodRelDishEntity value) {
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
        if (value.getPeriodDishSettingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPeriodDishSettingId());
        }
        if (value.getDishId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDishId());
        }
      }
    };
    this.__insertionAdapterOfNecessityConfigEntity = new EntityInsertionAdapter<NecessityConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // necessity_config has 11 columns. start_date, end_date, available_week_list and
        // open_time_conf are stored as text.
        return "INSERT OR REPLACE INTO `necessity_config` (`id`,`shop_id`,`state`,`config_name`,`type`,`rule`,`available_time_type`,`start_date`,`end_date`,`available_week_list`,`open_time_conf`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NecessityConfigEntity value) {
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
        // state, type, rule and available_time_type are nullable numbers bound unchanged.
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
        // necessity_config_dish has 5 columns tying a necessity rule to a dish and, optionally, a
        // size.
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
        // A null size_id is stored as NULL, so a row can name a dish without naming a size.
        if (value.getSizeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSizeId());
        }
      }
    };
    this.__insertionAdapterOfServiceFeeInfoEntity = new EntityInsertionAdapter<ServiceFeeInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // service_fee_config has 12 columns. The entity type is ServiceFeeInfoEntity.
        return "INSERT OR REPLACE INTO `service_fee_config` (`id`,`shop_id`,`open_status`,`name`,`type`,`service_fee_per_table`,`service_fee_rate`,`valid_type`,`valid_start_time`,`valid_end_time`,`available_week_list`,`open_time_conf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceFeeInfoEntity value) {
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
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getType());
        }
        // service_fee_per_table and service_fee_rate go through bindLong, so both are stored as
        // whole numbers.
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
        // The validity times, week list and open-time configuration are text values written
        // verbatim.
        if (value.getValidStartTime() == null) {
          stmt.bindNull(9);
        } else {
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
        // service_fee_ignore_dish has 5 columns. Each row names a dish, a size and a service fee
        // id.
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
    this.__insertionAdapterOfDishSpecialPriceEntity = new EntityInsertionAdapter<DishSpecialPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // dish_special_price has 12 columns. Times and use_scene are text; price and buy_limit are
        // numbers.
        return "INSERT OR REPLACE INTO `dish_special_price` (`id`,`shop_id`,`valid_start_time`,`valid_end_time`,`use_time`,`dish_id`,`size_id`,`price`,`buy_limit`,`over_use_flag`,`status`,`use_scene`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishSpecialPriceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // shop_id is bound without a null branch; every other field in this bind can become NULL.
        stmt.bindLong(2, value.getShopId());
        if (value.getValidStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValidStartTime());
        }
        if (value.getValidEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValidEndTime());
        }
        if (value.getUseTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUseTime());
        }
        if (value.getDishId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDishId());
        }
        if (value.getSizeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSizeId());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPrice());
        }
        if (value.getBuyLimit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBuyLimit());
        }
        // over_use_flag is the only boolean in this table, mapped to 1, 0 or NULL at index 10.
        final Integer _tmp;
        if (value.getOverUseFlag() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOverUseFlag() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStatus());
        }
        if (value.getUseScene() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUseScene());
        }
      }
    };
    this.__insertionAdapterOfRegionalRelCategoryEntity = new EntityInsertionAdapter<RegionalRelCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // regional_rel_category has 4 columns, ending with unable_sale_category_id.
        return "INSERT OR REPLACE INTO `regional_rel_category` (`id`,`shop_id`,`regional_id`,`unable_sale_category_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegionalRelCategoryEntity value) {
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
        if (value.getRegionalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRegionalId());
        }
        if (value.getUnableSaleCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUnableSaleCategoryId());
        }
      }
    };
  }

  // Stores the whole list in one transaction. Example: with a list of three rows where the second
  // throws, none of the three is kept. With an empty list, the transaction commits and no rows are
  // written.
  @Override
  public void insertDishCacheList(final List<? extends DishListCacheEntity> dishListCacheEntityList) {
    // Room's check against calling this blocking method from inside a suspending (coroutine)
    // transaction context. It fails fast instead of opening a separate transaction.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction also rejects the main thread unless the database was built to allow
    // main-thread queries. If the caller already holds a transaction, this one nests inside it,
    // and the outer transaction decides the commit.
    __db.beginTransaction();
    try {
      // Binds and executes the statement once per element in list order. If two elements share a
      // key, the later one replaces the earlier, so the last duplicate wins.
      __insertionAdapterOfDishListCacheEntity.insert(dishListCacheEntityList);
      // This line is reached only if every row was inserted without an exception. It marks the
      // transaction to commit.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when insert throws. Without the success mark it rolls back every
      // row from this call, and the exception still propagates to the caller.
      __db.endTransaction();
    }
  }

  // Same all-or-nothing pattern as insertDishCacheList, applied to the dish table through its
  // 24-column statement.
  @Override
  public void insertDish(final List<? extends DishEntity> dishEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishEntity.insert(dishEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces dish_unit rows in one transaction. An exception on any row rolls back the
  // whole list.
  @Override
  public void insertDishUnit(final List<? extends DishUnitEntity> dishUnitEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishUnitEntity.insert(dishUnitEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes dish_size rows as a single transaction. Existing rows with the same key are replaced,
  // not merged, so each replaced row takes only the new entity's values, with NULL for its null
  // fields.
  @Override
  public void insertDishSize(final List<? extends DishSizeEntity> dishSizeEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishSizeEntity.insert(dishSizeEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills dish_size_advice from the list in one transaction, using the DishAdviceSizeEntity
  // adapter.
  @Override
  public void insertDishAdviceSize(final List<? extends DishAdviceSizeEntity> dishAdviceSizeEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishAdviceSizeEntity.insert(dishAdviceSizeEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores dish-to-flavor links. This method does not check that the referenced dish or flavor
  // rows exist.
  @Override
  public void insertDishRelFlavor(final List<? extends DishRelFlavorEntity> dishRelFlavorEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishRelFlavorEntity.insert(dishRelFlavorEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the flavor header rows. The details that point at them go in through
  // insertDishFlavorDetail.
  @Override
  public void insertDishFlavor(final List<? extends DishFlavorEntity> dishFlavorEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishFlavorEntity.insert(dishFlavorEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes flavor detail rows in one transaction. Each row's flavor_id is stored as given.
  @Override
  public void insertDishFlavorDetail(final List<? extends DishFlavorDetailEntity> dishFlavorDetailEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishFlavorDetailEntity.insert(dishFlavorDetailEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores dish-to-side links in one transaction. The side items themselves are written by
  // insertDishSide.
  @Override
  public void insertDishRelSide(final List<? extends DishRelSideEntity> dishRelSideEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishRelSideEntity.insert(dishRelSideEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces dish_side rows. A failing row rolls back the others from the same call.
  @Override
  public void insertDishSide(final List<? extends DishSideEntity> dishSideEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishSideEntity.insert(dishSideEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes remark rows in one transaction. Each entity's shop_id and remark_type are read through
  // getters that have no null branch.
  @Override
  public void insertDishRemark(final List<? extends DishRemarkEntity> dishRemarkEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishRemarkEntity.insert(dishRemarkEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores meal-set rows, including their mealset_detail text, as one all-or-nothing batch.
  @Override
  public void insertDishMealSet(final List<? extends DishMealSetEntity> dishMealSetEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishMealSetEntity.insert(dishMealSetEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes dish_category rows in one transaction. A replaced category keeps none of its previous
  // column values.
  @Override
  public void insertDishCategory(final List<? extends DishCategoryEntity> dishCategoryEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishCategoryEntity.insert(dishCategoryEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores period_dish_setting rows, the widest statement here at 28 columns, in one transaction.
  @Override
  public void insertPeriodDishSetting(final List<? extends PeriodDishSetting> periodDishSettingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPeriodDishSetting.insert(periodDishSettingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the links between period settings and dishes. Replacement happens per key, so links not
  // present in the list are left in place.
  @Override
  public void insertPeriodRelDish(final List<? extends PeriodRelDishEntity> periodRelDishEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPeriodRelDishEntity.insert(periodRelDishEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts necessity rule headers. The dishes they apply to go in through
  // insertNecessityConfigDish.
  @Override
  public void insertNecessityConfig(final List<? extends NecessityConfigEntity> necessityConfigEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNecessityConfigEntity.insert(necessityConfigEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores the rows that tie necessity rules to dishes and sizes, as one batch.
  @Override
  public void insertNecessityConfigDish(
      final List<? extends NecessityConfigDishEntity> necessityConfigDishEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNecessityConfigDishEntity.insert(necessityConfigDishEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes ServiceFeeInfoEntity rows into service_fee_config in one transaction.
  @Override
  public void insertServiceFeeConfig(
      final List<? extends ServiceFeeInfoEntity> serviceFeeInfoEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceFeeInfoEntity.insert(serviceFeeInfoEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores the dish and size exclusions for service fees. Each row carries its service_fee_id as
  // given.
  @Override
  public void insertServiceFeeIgnoreDish(
      final List<? extends ServiceFeeIgnoreDishEntity> serviceFeeIgnoreDishEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceFeeIgnoreDishEntity.insert(serviceFeeIgnoreDishEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes dish_special_price rows in one transaction. A failure on any row leaves the table as it
  // was before the call.
  @Override
  public void insertDishSpecialPrice(final List<? extends DishSpecialPriceEntity> dishSpecialPriceEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishSpecialPriceEntity.insert(dishSpecialPriceEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores regional category links through the last adapter, with the same begin, mark-successful
  // and end sequence as every other insert method.
  @Override
  public void insertRegionalRelCategory(
      final List<? extends RegionalRelCategoryEntity> regionalRelCategoryEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegionalRelCategoryEntity.insert(regionalRelCategoryEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because this class converts booleans to 1 or 0 inline, so it declares no
  // converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
