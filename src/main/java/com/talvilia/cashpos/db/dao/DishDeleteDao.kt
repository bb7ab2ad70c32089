/*
 * Empties dish, menu-configuration, service-fee, necessity, period and regional tables with
 * unconditional DELETE statements. Each call clears exactly one table and ignores shop and id, so
 * a full reset takes one call per table.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface DishDeleteDao {

    @Query("DELETE FROM DISH_FLAVOR")
    fun deleteAllDishFlavor()

    /**
     * DISH_FLAVOR_DETAIL is the table DishDao reads flavor details from by dishFlavorId, and it is
     * cleared separately from DISH_FLAVOR.
     */
    @Query("DELETE FROM DISH_FLAVOR_DETAIL")
    fun deleteAllDishFlavorDetail()

    /**
     * 删除所有菜品
     */
    @Query("DELETE FROM Dish")
    fun deleteAllDish()

    /**
     * 删除所有分组
     */
    @Query("DELETE FROM DISH_CATEGORY")
    fun deleteAllDishCategory()

    /**
     * 删除所有特价菜品
     */
    @Query("DELETE FROM DISH_SPECIAL_PRICE")
    fun deleteAllDishSpecialPrice()

    @Query("DELETE FROM DISH_ADVICE_SIZE")
    fun deleteAllDishAdviceSize()

    /**
     * Empties DISH_SIZE, which DishDao's FLOWNUM-ordered size lookups and getDishIdListBySizeIds
     * read.
     */
    @Query("DELETE FROM DISH_SIZE")
    fun deleteAllDishSize()

    @Query("DELETE FROM DISH_REMARK")
    fun deleteAllDishRemark()

    @Query("DELETE FROM DISH_CACHE_LIST")
    fun deleteAllDishCacheList()

    /**
     * Empties DISH_MEAL_SET. Afterwards DishDao.getSaleBindMealList still lists its dishes through
     * the left join, and IFNULL gives each one a mealSellType of 0.
     */
    @Query("DELETE FROM DISH_MEAL_SET")
    fun deleteAllDishMealSet()

    @Query("DELETE FROM DISH_SIDE")
    fun deleteAllDishSide()


    /**
     *删除全部服务费配置
     */
    @Query("Delete FROM SERVICE_FEE_INFO")
    fun deleteAllServiceFeeConfig()



    /**
     *删除全部忽略菜品
     */
    @Query("Delete FROM SERVICE_FEE_IGNORE_DISH")
    fun deleteAllServiceFeeIgnoreDish()

    /**
     *删除全部必选配置
     */
    @Query("Delete FROM NECESSITY_CONFIG")
    fun deleteAllNecessityConfig()

    /**
     *删除全部必选配置关联商品
     */
    @Query("Delete FROM NECESSITY_CONFIG_DISH")
    fun deleteAllNecessityConfigDish()

    /**
     *删除全部时段设置
     */
    @Query("Delete FROM PERIOD_SETTING")
    fun deleteAllPeriodDishSetting()

    /**
     *删除全部时段关联的有效关联
     */
    @Query("Delete FROM PERIOD_DISH_SETTING")
    fun deleteAllPeriodRelDish()

    /**
     *删除全部分区关联的分组
     */
    @Query("Delete FROM REGIONAL_REL_CATEGORY")
    fun deleteAllRegionalRelCategory()

    /**
     *删除全部菜品单位
     */
    @Query("DELETE FROM DISH_UNIT")
    fun deleteAllDishUnit()

    @Query("DELETE FROM DISH_REL_FLAVOR")
    fun deleteAllDishRelFlavor()

    @Query("DELETE FROM DISH_REL_SIDE")
    fun deleteAllDishRelSide()
}
