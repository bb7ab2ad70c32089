/*
 * Maintains necessity configurations and the dish sizes linked to each one, through list inserts
 * that replace rows on key conflicts, single-row deletes and table-wide clears. The current-config
 * query keeps rows whose END_DATE is after today's local date or is NULL, highest id first. The
 * size-id lookup then lists the SIZE_ID values tied to one config.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvilia.cashpos.db.entity.NecessityConfigDishEntity
import com.talvilia.cashpos.db.entity.NecessityConfigEntity

@Dao
interface NecessityConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNecessityConfig(necessityConfigEntitys: List<NecessityConfigEntity>)
    @Delete
    fun deleteNecessityConfig(data: NecessityConfigEntity)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNecessityConfigDish(necessityConfigDishEntitys: List<NecessityConfigDishEntity>)
    @Delete
    fun deleteNecessityConfigDish(data: NecessityConfigDishEntity)

    /**
     * Clears the configs without touching NECESSITY_CONFIG_DISH, which has its own clear below.
     */
    @Query("DELETE FROM NECESSITY_CONFIG")
    fun deleteAllNecessityConfig()

    @Query("DELETE FROM NECESSITY_CONFIG_DISH")
    fun deleteAllNecessityConfigDish()

    @Query("SELECT * FROM NECESSITY_CONFIG")
    fun getNecessityConfig(): List<NecessityConfigEntity>

    @Query("SELECT * FROM NECESSITY_CONFIG_DISH")
    fun getNecessityConfigDish(): List<NecessityConfigDishEntity>
    /**
     * 查询所有有效必选配置
     */
    @Query("SELECT * FROM NECESSITY_CONFIG WHERE END_DATE > date('now','localtime') OR END_DATE IS NULL ORDER BY ID DESC")
    fun getNecessityCurConfig(): List<NecessityConfigEntity>
    /**
     * 根据配置id查询所有可购买的菜品规格id
     */
    @Query("SELECT SIZE_ID FROM NECESSITY_CONFIG_DISH WHERE NECESSITY_CONFIG_ID = :necessityConfigId")
    fun queryDishSizeIdListByConfigId(necessityConfigId: Long): List<Long>

}
