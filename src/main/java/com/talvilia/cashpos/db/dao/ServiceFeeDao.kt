package com.talvilia.cashpos.db.dao

import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity

// 服务费档案数据库操作类
interface ServiceFeeDao {

    /**
     * 查询服务费档案
     */
    fun getServiceFeeInfo(): List<ServiceFeeInfoEntity>

    /**
     * Ignored dishes are linked to a fee record by serviceFeeId; getByServeFeeId returns only the
     * rows for one fee.
     */
    fun getServiceFeeIgnoreDish(): List<ServiceFeeIgnoreDishEntity>

    fun getByServeFeeId(serviceFeeId: Int): List<ServiceFeeIgnoreDishEntity>

    fun getValidServiceFee(): List<ServiceFeeInfoEntity>

    /**
     * 新增记录
     */
    fun inertServiceFeeInfo(serverFeeInfos: List<ServiceFeeInfoEntity>)

    fun inertServiceFeeIgnoreDish(serviceFeeIgnoreDishEntitys: List<ServiceFeeIgnoreDishEntity>)

    /**
     * 删除记录
     */
    fun deleteServiceFeeInfo(data: ServiceFeeInfoEntity)

    fun deleteServiceFeeIgnoreDish(data: ServiceFeeIgnoreDishEntity)

    /**
     * Clears every fee record; ignored-dish rows are removed separately by
     * deleteAllServiceFeeIgnoreDish.
     */
    fun deleteAllServiceFeeInfo()

    fun deleteAllServiceFeeIgnoreDish()
}
