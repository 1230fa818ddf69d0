/*
 * Declares Room access to ledger records: a suspend insert that returns the new row id, and Flow
 * reads of all records or of those in an incomeExpenseTime range, oldest created first.
 */
package com.er.city.bookkeeper.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.er.city.bookkeeper.entity.JiZhangEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface JiZhangDao {
    @Insert
    suspend fun insertJiZhangEntity(jiZhangEntity: JiZhangEntity): Long

    /**
     * BETWEEN is inclusive, so records stamped exactly at startDate or endDate are included.
     */
    @Query("SELECT * FROM JiZhangEntity WHERE incomeExpenseTime BETWEEN :startDate AND :endDate ORDER BY createDate ASC")
    fun loadAllJiZhangEntityByMonth(startDate: Long, endDate: Long): Flow<List<JiZhangEntity>>

    @Query("SELECT * FROM JiZhangEntity ORDER BY createDate ASC")
    fun loadAllJiZhangEntity(): Flow<List<JiZhangEntity>>
}
