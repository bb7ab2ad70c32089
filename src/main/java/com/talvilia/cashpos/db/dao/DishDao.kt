/*
 * Declares read-only Room queries behind dish display: dishes, categories, sizes, units, sides,
 * flavors, meal sets, remarks and time periods. Single-key lookups are paired with batch variants
 * that take an id list, so callers can load related rows for many dishes with one query per table.
 * Some batch queries map rows straight into DTO types rather than entities.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchSideDTO
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity
import com.talvilia.cashpos.db.entity.DishCategoryEntity
import com.talvilia.cashpos.db.entity.DishEntity
import com.talvilia.cashpos.db.entity.DishFlavorDetailEntity
import com.talvilia.cashpos.db.entity.DishListCacheEntity
import com.talvilia.cashpos.db.entity.DishMealSetEntity
import com.talvilia.cashpos.db.entity.DishRemarkEntity
import com.talvilia.cashpos.db.entity.DishSideEntity
import com.talvilia.cashpos.db.entity.DishSizeEntity
import com.talvilia.cashpos.db.entity.DishUnitEntity
import com.talvilia.cashpos.db.entity.PeriodDishSetting
import com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity

@Dao
interface DishDao {


    @Query("SELECT * FROM Dish where id = :id")
    fun getDishById(id: Long): DishEntity?

    @Query("SELECT * FROM Dish where id in (:ids)")
    fun getDishByIds(ids: List<Long>): List<DishEntity>?

    @Query(" SELECT * FROM Dish inner join DISH_SPECIAL_PRICE on DISH_SPECIAL_PRICE.dishId = Dish.id where dishId in (:ids) and shopId = :shopId\n" +
            "    ORDER BY " +
            "CASE WHEN DISH_SPECIAL_PRICE.specifiedDay is not null then 1 " +
            "     WHEN DISH_SPECIAL_PRICE.periodBegin is not null then 2 " +
            "     WHEN DISH_SPECIAL_PRICE.weeks is not null then 3 " +
            "end asc ")
    /**
     * Joins each dish to its DISH_SPECIAL_PRICE rows, so a dish with three special-price rows
     * comes back three times. Rows are ranked by which rule is set: specifiedDay gives 1,
     * periodBegin gives 2 and weeks gives 3. A row with none of these gets a NULL key, and SQLite
     * sorts NULL before 1 in ascending order, so such rows come first.
     */
    fun getDishByDishIds(shopId: Int, ids: List<Long>): List<DishEntity>?

    @Query("SELECT * FROM DISH_CATEGORY")
    fun getCategoryList(): List<DishCategoryEntity>

    @Query("select * from REGIONAL_REL_CATEGORY")
    fun getRegionalRelCategoryList(): List<RegionalRelCategoryEntity>

    /**
     * 获取菜品列表
     */
    @Query("SELECT id, name, categoryId, code, partnerId FROM Dish ORDER BY sort ASC, name ASC")
    fun getDishList(): List<DishListCacheEntity>

    @Query("SELECT * FROM DISH_ADVICE_SIZE WHERE dishSizeId = :id")
    fun getAdviceSizeById(id: Int): DishAdviceSizeEntity?

    @Query("SELECT * FROM DISH_ADVICE_SIZE WHERE dishSizeId in (:ids)")
    fun getAdviceSizeByIds(ids: List<Int>): List<DishAdviceSizeEntity>

    /**
     * Sorts FLOWNUM numerically by the part before the first '.' and then by the part after it,
     * using 0 when there is no dot. SUBSTR starting at 0 with length INSTR yields the characters
     * before the dot; with no dot the length is one past the string, which yields all of it.
     * Example: '3.12' gives keys 3 and 12, '3.9' gives 3 and 9, and '10' gives 10 and 0, so the
     * order is 3.9, 3.12, 10.
     */
    @Query("select * from DISH_SIZE where id = :id ORDER BY SUBSTR(FLOWNUM, 0, CASE WHEN INSTR(FLOWNUM, '.') = 0 THEN Length(FLOWNUM) + 1 ELSE INSTR(FLOWNUM, '.') END)*1 ASC " +
            " , CASE WHEN INSTR(FLOWNUM, '.') = 0 THEN 0 ELSE substr(FLOWNUM,instr(FLOWNUM, '.')+1) * 1 end ASC")
    fun getDishSizeById(id: Long): DishSizeEntity

    /**
     * Uses the same two-part FLOWNUM ordering as getDishSizeById.
     */
    @Query("select * from DISH_SIZE where dishId = :dishId ORDER BY SUBSTR(FLOWNUM, 0, CASE WHEN INSTR(FLOWNUM, '.') = 0 THEN Length(FLOWNUM) + 1 ELSE INSTR(FLOWNUM, '.') END)*1 ASC " +
            " , CASE WHEN INSTR(FLOWNUM, '.') = 0 THEN 0 ELSE substr(FLOWNUM,instr(FLOWNUM, '.')+1) * 1 end ASC")
    fun getDishSizeByDishId(dishId: Long): List<DishSizeEntity>

    /**
     * Matches on the mealSetId column. With several matching rows and no ORDER BY, which row is
     * returned is not fixed.
     */
    @Query("SELECT * FROM DISH_MEAL_SET WHERE mealSetId = :dishId LIMIT 1")
    fun getMealSetByDishId(dishId: Long): DishMealSetEntity

    @Query("SELECT * FROM DISH_MEAL_SET WHERE mealSetId = :dishId")
    fun getDishMealSetByDishId(dishId: Long): DishMealSetEntity

    /**
     * Returns one id per matched size row, without DISTINCT, so two sizes of the same dish yield
     * that dish id twice.
     */
    @Query("select d.id from DISH_SIZE ds left join DISH d on ds.dishId = d.id where ds.id in (:sizeIds)")
    fun getDishIdListBySizeIds(sizeIds: List<Long>): List<Long>

    /**
     * Lists dishes on sale (sale = 1). The inner join drops dishes whose categoryId has no
     * DISH_CATEGORY row, while the left join keeps dishes without a meal set and IFNULL turns
     * their mealSellType into 0. Within a category, single dishes (isSingleDish 1 or NULL) come
     * before the others, and then sort applies. For single dishes the price keys put priced items
     * first, cheapest first, and zero-priced items last: with equal sort, prices 0, 5 and 3 come
     * out as 3, 5, 0. Remaining ties go by showPrice minus salePrice, then code, then name.
     */
    @Query("SELECT Dish.*," +
            "0 as lineType," +
            "DISH_CATEGORY.categoryName as dishCategory," +
            "DISH_CATEGORY.orderPrint  as categoryOrderPrint," +
            "dishMealSetId as mealSetId," +
            "IFNULL(mealSellType, 0) as mealSellType," +
            "0 as packageDishFlag," +
            "0 as packageDishSizeId " +
            "FROM DISH inner join DISH_CATEGORY on DISH_CATEGORY.cateId = Dish.categoryId " +
            "LEFT JOIN DISH_MEAL_SET mealSet ON Dish.id = mealSet.mealSetId WHERE sale = 1 " +
            "ORDER BY Dish.categoryId asc," +
            "        CASE WHEN ifnull(Dish.isSingleDish,1)=1 then 1 else 2 end asc," +
            "        Dish.sort asc ," +
            "        CASE WHEN ifnull(Dish.isSingleDish,1)=1 then CAST(DISH.salePriceOrigin AS REAL)=0.00 else 0 end asc," +
            "        CASE WHEN ifnull(Dish.isSingleDish,1)=1 then CAST(DISH.salePriceOrigin AS REAL)>0.00 else 0 end desc," +
            "        case when ifnull(Dish.isSingleDish,1)=1 then CAST(DISH.salePriceOrigin AS REAL) else 0 end ASC, " +
            "        CAST(DISH.showPriceOrigin AS REAL) - CAST(DISH.salePriceOrigin AS REAL) ASC," +
            "        DISH.code ASC," +
            "        DISH.name ASC")
    fun getSaleBindMealList(): List<DishEntity>

    @Query("SELECT * FROM DISH_MEAL_SET WHERE mealSetId IN(:dishIds)")
    fun getDishMealSetListByDishIds(dishIds: List<Long>): List<DishMealSetEntity>

    @Query("select * from DISH_SIZE where id in (:ids)")
    fun getDishSizeListByIds(ids: List<Long>): List<DishSizeEntity>

    @Query("select * from DISH_SIZE where dishId in (:dishIds)")
    fun getDishSizeListByDishIds(dishIds: List<Long>): List<DishSizeEntity>

    @Query("select * from DISH_UNIT where id = :id")
    fun getDishUnitById(id: Int): DishUnitEntity

    @Query("select * from DISH_UNIT")
    fun getDishUnitList(): List<DishUnitEntity>

    /**
     * Returns a MutableList ordered by side name, unlike the unordered batch query below.
     */
    @Query("SELECT * FROM DISH_SIDE WHERE dishId = :dishId ORDER BY name ASC")
    fun getDishSideListByDishId(dishId: Long): MutableList<DishSideEntity>

    /**
     * Selects full DISH_SIDE rows but maps them into BatchSideDTO for batch loading.
     */
    @Query("SELECT * FROM DISH_SIDE WHERE dishId in (:dishIds)")
    fun getDishSideListByDishIds(dishIds: List<Long>): List<BatchSideDTO>

    @Query("select * from DISH_UNIT where id in (:ids)")
    fun getDishUnitListByIds(ids: List<Int>): List<DishUnitEntity>

    /**
     * The dishId argument is matched against the dishFlavorId column.
     */
    @Query("SELECT * FROM DISH_FLAVOR_DETAIL WHERE dishFlavorId = :dishId")
    fun getFlavorDetailListByDishId(dishId: Long): List<DishFlavorDetailEntity>

    /**
     * 查询这个店菜品的口味描述
     * @param id
     * @return
     */
    @Query("SELECT name FROM DISH_FLAVOR WHERE id = :id")
    fun getFlavorNameById(id: Long): String

    /**
     * 获取备注
     */
    @Query("SELECT * FROM DISH_REMARK WHERE  remarkType = :type ")
    fun getDishRemarkListByType(type: Int): List<DishRemarkEntity>

    @Query("SELECT * FROM DISH_FLAVOR_DETAIL")
    fun getFlavorDetailList(): List<DishFlavorDetailEntity>

    /**
     * Batch form of the lookup by dishFlavorId, with rows mapped into BatchDishFlavorDetailDTO.
     */
    @Query("SELECT * FROM DISH_FLAVOR_DETAIL WHERE dishFlavorId in(:dishIds)")
    fun getFlavorDetailListByDishIds(dishIds: List<Long>): List<BatchDishFlavorDetailDTO>

    /**
     *查询关联菜品的有效时段，并关联查出对应的时段信息
     */
    @Query("SELECT period_dish_setting.DISH_ID, group_concat(period_setting.TIME_STR, '|') AS TIME_STR FROM period_dish_setting INNER JOIN period_setting ON period_setting.ID = period_dish_setting.PERIOD_ID where period_dish_setting.DISH_ID in (:dishIds) GROUP BY period_dish_setting.DISH_ID")
    fun selectPeriodSettingByDishIds(dishIds: List<Long>): List<PeriodDishSetting>
}
