/*
 * Reads, replaces and clears the CATERING_MERCHANT_SETTING table. The interface is marked
 * deprecated, so callers get a compiler warning when they use it.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvilia.cashpos.db.entity.MerchantSettingEntity

@Dao
@Deprecated(message = "商户配置不再存表，直接存 Repository")
interface MerchantSettingDao {

    /**
     * Rows with a conflicting key are replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inertMerchantSetting(merchantSettings: List<MerchantSettingEntity>)

    @Query("SELECT * FROM CATERING_MERCHANT_SETTING")
    fun getMerchantSetting(): List<MerchantSettingEntity>

    @Query("DELETE FROM CATERING_MERCHANT_SETTING")
    fun deleteAllMerchantSetting()
}
