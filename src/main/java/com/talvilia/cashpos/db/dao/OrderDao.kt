/*
 * Stores catering orders locally and selects them by shop, state and tmpFlag. Rows with state 1
 * feed getOfflineOrderIdList, while rows with state 2 can be listed or deleted in bulk. Inserts
 * replace rows that share a key, and several lists are ordered by highest ordTmId first.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talvilia.cashpos.db.entity.CateringOrderEntity

@Dao
interface OrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCateringOrder(cateringOrder: CateringOrderEntity)

    /**
     * 更新离线订单信息
     */
    @Update
    fun updateOrder(cateringOrder: CateringOrderEntity)

    /**
     * Matches both ordTmId and shopId, so an id that belongs to another shop finds nothing.
     */
    @Query("select * from CATERING_ORDER where shopId = :shopId and ordTmId = :id ")
    fun selectById(id: Long, shopId: Int): CateringOrderEntity

    @Query("select * from CATERING_ORDER order by CATERING_ORDER.ordTmId DESC ")
    fun getAllOrder(): List<CateringOrderEntity>

    @Query("select ordTmId from CATERING_ORDER where state = 1")
    fun getOfflineOrderIdList(): List<Long>

    @Query("select * from CATERING_ORDER where state = 2")
    fun getOnlineOrderList(): List<CateringOrderEntity>

    /**
     * Deletes by ordTmId alone, across all shops, unlike selectById.
     */
    @Query("delete from CATERING_ORDER where ordTmId = :id ")
    fun deleteOrderById(id: Long)

    @Query("delete from CATERING_ORDER where state = 2 ")
    fun deleteAllOnlineOrder()

    /**
     * Keeps only orders with tmpFlag = 0 and a NULL lockerPlace; rows with tmpFlag = 1 are listed
     * by getTempOrderList instead.
     */
    @Query("SELECT * FROM CATERING_ORDER WHERE shopId = :shopId AND tmpFlag = 0 and lockerPlace is (null) and isPermanentTakeOut in (0,null) ORDER BY ordTmId desc")
    fun selectCashierOrderList(shopId: Int): List<CateringOrderEntity>

    @Query("SELECT * FROM CATERING_ORDER WHERE shopId = :shopId AND tmpFlag = 1")
    fun getTempOrderList(shopId: Int): List<CateringOrderEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrderList(list: List<CateringOrderEntity>)

    @Query("SELECT * FROM CATERING_ORDER where platformOrdBizNo like '%' || :key || '' OR buyerNo like '%' || :mobile  order by ordTmId DESC")
    fun selectByKey(key: String, mobile: String): List<CateringOrderEntity>

    @Query("SELECT * FROM CATERING_ORDER WHERE shopId = :shopId")
    fun getNeedUploadOrderList(shopId: Int): List<CateringOrderEntity>

    /**
     * Counts the shop's temporary orders. A row whose isPermanentTakeOut is NULL fails the != 1
     * test and is not counted.
     */
    @Query("SELECT count(*) FROM CATERING_ORDER WHERE tmpFlag = 1 and shopId = :shopId and isPermanentTakeOut != 1  order by ordTmId DESC")
    fun countTempOrder(shopId: Int): Int

    /**
     * Because of LIMIT 1, the list holds at most the single matching order with the highest
     * ordTmId.
     */
    @Query("SELECT * FROM CATERING_ORDER WHERE state !=2  AND shopId = :shopId AND tmpFlag = 0 and lockerPlace is (null) and isPermanentTakeOut in (0,null)  order by ordTmId desc limit 1")
    fun selectNoUploadOrderList(shopId: Int): List<CateringOrderEntity>
}
