/*
 * Persists payment rows for orders and reads them filtered by ord_id, state and pay_type. The
 * selects match cashier_id against a shopId argument. Inserts and updates replace rows on key
 * conflicts. Deletes work on one order or, for state 2 rows, on every order outside a kept id
 * list.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talvilia.cashpos.db.entity.CateringPaymentEntity

@Dao
interface PaymentDao {

    /**
     * 将离线生成的支付订单插入数据库
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cateringPaymentEntity: CateringPaymentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPaymentList(list: List<CateringPaymentEntity>)

    @Query("select * from CATERING_PAYMENT where cashier_id = :shopId and ord_id = :ordId")
    fun selectOrderPaymentByOrdId(shopId:Int,ordId: Long): List<CateringPaymentEntity>

    /**
     * Returns the highest seq among payments in state 1 or 3 whose pay_type is neither 7 nor 8, or
     * null when none match. Example: seq 1 with pay_type 7 and seq 2 with pay_type 3, both in
     * state 1, give 2.
     */
    @Query("select seq from CATERING_PAYMENT where cashier_id = :shopId and ord_id = :ordId and (state = 1 or state=3) and (pay_type <7 or pay_type >8 ) order by seq DESC LIMIT 1")
    fun selectLastSeq(shopId:Int,ordId: Long): Int?

    @Query("select * from CATERING_PAYMENT where cashier_id = :shopId and ord_id in(:ordIds) and (state = 1 or state=3) limit 1")
    fun selectOrderPaymentsByOrdIdList(shopId:Int,ordIds:List<Long>):Int

    @Query("select * from CATERING_PAYMENT where cashier_id = :shopId and ord_id = :ordId and (state = 1 or state=3) and pay_type !=1 and pay_type !=2")
    fun selectOrderSuccessOrProcessPayedPayments(shopId:Int,ordId:Long):List<CateringPaymentEntity>

    /**
     * Returns null when no payment with this id belongs to the shop.
     */
    @Query("select * from CATERING_PAYMENT where cashier_id = :shopId and id = :id limit 1")
    fun selectById(shopId:Int,id: Long): CateringPaymentEntity?

    @Query("select * from CATERING_PAYMENT where cashier_id = :shopId and ord_id = :ordId and (state =  1 or state = 2 or state = 4) and pay_type != 7 and pay_type != 8 order by seq desc")
    fun selectProcessAndFinishByOrdId(shopId:Int,ordId: Long): List<CateringPaymentEntity>

    @Query("delete from CATERING_PAYMENT where ord_id = :orderId ")
    fun deleteByOrderId(orderId: Long)

    /**
     * 更新支付信息
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePayment(cateringPaymentEntity: CateringPaymentEntity)

    /**
     * Removes state 2 payments of every order not in the list. An empty list expands to NOT IN (),
     * which matches every row, so all state 2 payments are deleted.
     */
    @Query("delete from CATERING_PAYMENT where state =2 and ord_id not in (:offlineIdList) ")
    fun deleteOnlineOrderPayment(offlineIdList: List<Long>)

    /**
     * Compares pay_added_mode with the text '1' and returns rows with the highest seq first.
     */
    @Query("select * from CATERING_PAYMENT where cashier_id = :shopId and ord_id = :ordId and (pay_added_mode = '1' ) order by seq desc")
    fun listChangePayment(shopId:Int,ordId: Long): List<CateringPaymentEntity>
}
