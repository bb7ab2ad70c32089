/*
 * Defines Room queries over marketing activities in CASHIER_SALE_ACTIVITY and their per-size dish
 * links in CASHIER_SALE_ACTIVITY_REL_DISH. Bulk inserts replace rows with a conflicting key, and
 * single-row deletes and whole-table clears are available for both tables. Several lookups
 * consider only rows with state = 1 for one shopId, and updateActivityState is the write that
 * changes STATE for one activity id.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity

/**
 * Where shopId is an Int?, passing null makes shopId = :shopId a comparison with NULL that matches
 * no row. The overdue check compares END_TIME with datetime('now','localtime'), which orders
 * correctly only when END_TIME is stored as 'YYYY-MM-DD HH:MM:SS' text. updateActivityState
 * returns the number of rows changed, which is 0 for an unknown id.
 */
@Dao
interface CashierSaleActivityDao {


    /**
     * 新增营销活动主表
     * @param cashierSaleActivityList
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inertCashierSaleActivity(cashierSaleActivityList: List<CashierSaleActivityEntity>)

    /**
     * 新增营销活动与菜品关联关系表
     * @param cashierSaleActivityDishRelation
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inertCashierSaleActivityRelation(cashierSaleActivityDishRelation: List<CashierSaleActivityDishRelationEntity>)
    @Delete
    fun deleteCashierSaleActivity(data: CashierSaleActivityEntity)
    @Delete
    fun deleteCashierSaleActivityRelation(data: CashierSaleActivityDishRelationEntity)

    /**
     * Activities ending soonest come first, and ties on END_TIME are broken alphabetically by
     * NAME.
     */
    @Query("SELECT * FROM CASHIER_SALE_ACTIVITY ORDER BY CASHIER_SALE_ACTIVITY.END_TIME ASC,CASHIER_SALE_ACTIVITY.NAME ASC")
    fun getCashierSaleActivity(): List<CashierSaleActivityEntity>

    @Query("DELETE FROM CASHIER_SALE_ACTIVITY")
    fun deleteAllCashierSaleActivity()

    @Query("DELETE FROM CASHIER_SALE_ACTIVITY_REL_DISH")
    fun deleteAllCashierSaleActivityRelation()

    /*
        根据营销活动的id查询营销活动
     */
    @Query("SELECT * FROM CASHIER_SALE_ACTIVITY WHERE id = :id")
    fun getSaleActivityById(id:Int): CashierSaleActivityEntity

    /**
     *
     * 查询店铺所有可用的营销活动
     */
    @Query("SELECT * FROM CASHIER_SALE_ACTIVITY WHERE state =1 and shopId = :shopId ORDER BY END_TIME ASC,NAME ASC")
    fun listAvailableActivity(shopId:Int): List<CashierSaleActivityEntity>

    /**
     * 查询需要进行停售的营销活动
     */
    @Query("SELECT * FROM CASHIER_SALE_ACTIVITY WHERE state = 1 and shopId = :shopId and END_TIME < datetime('now','localtime')")
    fun listNeedTransferStateActivity(shopId: Int?): List<CashierSaleActivityEntity>

    /**
     * 查询需要更新数量的营销活动
     */
    @Query("SELECT * FROM CASHIER_SALE_ACTIVITY WHERE state = 1 and shopId = :shopId and id in (:idList)")
    fun queryNeedUpdateActivity(shopId: Int?,idList: List<Int>): List<CashierSaleActivityEntity>

    /**
     * 更新活动状态
     */
    @Query("UPDATE CASHIER_SALE_ACTIVITY SET STATE =:newActivityState where id = :id ")
    fun updateActivityState(id: Int?, newActivityState:Int): Int

    /**
     * 查询活动和菜品的关联关系
     */
    @Query("SELECT * FROM CASHIER_SALE_ACTIVITY_REL_DISH WHERE shopId = :shopId and activityId in (:activityIdList) and sizeId in (:sizeIdList)")
    fun listByShopIdAndActivityIdList(shopId: Int,activityIdList: List<Int>,sizeIdList: List<String>): List<CashierSaleActivityDishRelationEntity>


    /**
     * Unlike listByShopIdAndActivityIdList, this query is not scoped to a shop. An empty
     * sizeIdList expands to an empty IN list and returns no rows.
     */
    @Query("SELECT * FROM CASHIER_SALE_ACTIVITY_REL_DISH WHERE " +
            "activityId =:activityId and sizeId in (:sizeIdList)")
    fun listBySizeIdsAndActivityId(activityId: Int, sizeIdList: List<String>): List<CashierSaleActivityDishRelationEntity>
}
