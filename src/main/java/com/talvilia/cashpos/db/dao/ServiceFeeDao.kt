/*
 * Room DAO for two tables: service fee configs (service_fee_config) and the dishes each fee
 * ignores (service_fee_ignore_dish), linked by service_fee_id. Reads return whole lists, and
 * inserts take lists and replace conflicting rows. Deletes either remove one matching entity or
 * clear a table.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity

// 服务费档案数据库操作类
@Dao
interface ServiceFeeDao {

    /**
     * 查询服务费档案
     */
    @Query("SELECT * FROM  service_fee_config")
    fun getServiceFeeInfo(): List<ServiceFeeInfoEntity>

    @Query("SELECT * FROM  service_fee_ignore_dish")
    fun getServiceFeeIgnoreDish(): List<ServiceFeeIgnoreDishEntity>

    /**
     * Filters ignored dishes by service_fee_id, so a fee with no ignored dishes gives an empty
     * list.
     */
    @Query("SELECT * FROM service_fee_ignore_dish WHERE service_fee_id = :serviceFeeId")
    fun getByServeFeeId(serviceFeeId: Int): List<ServiceFeeIgnoreDishEntity>

    /**
     * Only configs whose open_status is 1 count as valid.
     */
    @Query("SELECT * FROM  service_fee_config WHERE open_status = 1")
    fun getValidServiceFee(): List<ServiceFeeInfoEntity>

    /**
     * 新增记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inertServiceFeeInfo(serverFeeInfos: List<ServiceFeeInfoEntity>)

    /**
     * REPLACE means a row whose primary key already exists is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inertServiceFeeIgnoreDish(serviceFeeIgnoreDishEntitys: List<ServiceFeeIgnoreDishEntity>)

    /**
     * 删除记录
     */
    @Delete
    fun deleteServiceFeeInfo(data: ServiceFeeInfoEntity)

    @Delete
    fun deleteServiceFeeIgnoreDish(data: ServiceFeeIgnoreDishEntity)

    /**
     * Touches only service_fee_config; ignored-dish rows are cleared through
     * deleteAllServiceFeeIgnoreDish.
     */
    @Query("DELETE FROM service_fee_config")
    fun deleteAllServiceFeeInfo()

    @Query("DELETE FROM service_fee_ignore_dish")
    fun deleteAllServiceFeeIgnoreDish()
}
