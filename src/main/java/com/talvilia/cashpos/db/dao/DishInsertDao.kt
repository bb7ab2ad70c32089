/*
 * Writes whole lists of dish, menu-configuration, service-fee, necessity, period and regional rows
 * into Room, one table per method. Every method uses OnConflictStrategy.REPLACE, so a row whose
 * key already exists is deleted and the new row is inserted in its place. Room runs each list
 * insert in one transaction, so a failing row rolls back that whole list but leaves earlier calls
 * in place.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity
import com.talvilia.cashpos.db.entity.DishCategoryEntity
import com.talvilia.cashpos.db.entity.DishEntity
import com.talvilia.cashpos.db.entity.DishFlavorDetailEntity
import com.talvilia.cashpos.db.entity.DishFlavorEntity
import com.talvilia.cashpos.db.entity.DishListCacheEntity
import com.talvilia.cashpos.db.entity.DishMealSetEntity
import com.talvilia.cashpos.db.entity.DishRelFlavorEntity
import com.talvilia.cashpos.db.entity.DishRelSideEntity
import com.talvilia.cashpos.db.entity.DishRemarkEntity
import com.talvilia.cashpos.db.entity.DishSideEntity
import com.talvilia.cashpos.db.entity.DishSizeEntity
import com.talvilia.cashpos.db.entity.DishSpecialPriceEntity
import com.talvilia.cashpos.db.entity.DishUnitEntity
import com.talvilia.cashpos.db.entity.NecessityConfigDishEntity
import com.talvilia.cashpos.db.entity.NecessityConfigEntity
import com.talvilia.cashpos.db.entity.PeriodDishSetting
import com.talvilia.cashpos.db.entity.PeriodRelDishEntity
import com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity
import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity

@Dao
interface DishInsertDao {

    /**
     * An empty list inserts nothing. A dish whose key is already stored is replaced wholesale, so
     * none of the old row's column values survive.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDish(dishEntityList: List<DishEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishCategory(dishCategoryEntityList: List<DishCategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishFlavor(dishFlavorEntityList: List<DishFlavorEntity>)

    /**
     * DishDao.getDishByDishIds joins against these special-price rows, so replacing them changes
     * both which rows that query returns and how it ranks them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishSpecialPrice(dishSpecialPriceEntityList: List<DishSpecialPriceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishAdviceSize(dishAdviceSizeEntityList: List<DishAdviceSizeEntity>)

    /**
     * DishDao reads sizes back ordered by FLOWNUM, so the order of this list does not decide
     * display order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishSize(dishSizeEntityList: List<DishSizeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishRemark(dishRemarkEntityList: List<DishRemarkEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishCacheList(dishListCacheEntityList: List<DishListCacheEntity>)

    /**
     * These meal-set rows supply mealSetId and mealSellType to DishDao.getSaleBindMealList through
     * its left join.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishMealSet(dishMealSetEntityList: List<DishMealSetEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishSide(dishSideEntityList: List<DishSideEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServiceFeeConfig(serviceFeeInfoEntityList: List<ServiceFeeInfoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServiceFeeIgnoreDish(serviceFeeIgnoreDishEntityList: List<ServiceFeeIgnoreDishEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNecessityConfig(necessityConfigEntityList: List<NecessityConfigEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNecessityConfigDish(necessityConfigDishEntityList: List<NecessityConfigDishEntity>)

    /**
     * PeriodDishSetting is also the result type of DishDao.selectPeriodSettingByDishIds, which
     * fills TIME_STR by joining period rows with '|'.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPeriodDishSetting(periodDishSettingList: List<PeriodDishSetting>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPeriodRelDish(periodRelDishEntityList: List<PeriodRelDishEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRegionalRelCategory(regionalRelCategoryEntityList: List<RegionalRelCategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishUnit(dishUnitEntityList: List<DishUnitEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishRelFlavor(dishRelFlavorEntityList: List<DishRelFlavorEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishRelSide(dishRelSideEntityList: List<DishRelSideEntity>)

    /**
     * DishDao later looks up these flavor details by their dishFlavorId column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDishFlavorDetail(dishFlavorDetailEntityList: List<DishFlavorDetailEntity>)
}
