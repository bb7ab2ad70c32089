/*
 * Stores error log rows and keeps the table trimmed to its newest entries. getEndIndexId finds the
 * smallest id among the newest 10000 rows, and passing it to deleteErrorByMaxId removes every
 * older row. Example: ids 1 to 12000 give 2001, which leaves ids 2001 to 12000.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvilia.cashpos.db.entity.ErrorLogEntity

@Dao
interface ErrorLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertErrorEntity(dishSizeEntity: ErrorLogEntity)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertErrorEntityList(dishSizeEntityList: List<ErrorLogEntity>)

    /**
     * 获取最新10000条日志中第一条的值
     */
    @Query("SELECT id from (SELECT id   FROM error_log ORDER by id DESC LIMIT 10000)  ORDER BY id LIMIT 1")
    fun getEndIndexId(): Long

    /**
     * 获取日志的大小
     */
    @Query("SELECT count(id) from ERROR_LOG")
    fun getSizeOfLog(): Long


    /**
     * 删除指定id之前的所有日志
     */
    @Query("delete from ERROR_LOG where id < :maxId")
    fun deleteErrorByMaxId(maxId: Long)

}
