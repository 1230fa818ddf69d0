/*
 * Declares the schedule table's Room access: a batch insert, two date-ordered Flows (all rows or
 * one category), delete by uid, and two blocking row counts.
 */
package com.dev.module_anniversary.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dev.module_anniversary.room.entity.ScheduleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScheduleDao {
    /**
     * Every given entity goes in with one call, and the returned ids follow the argument order.
     */
    @Insert
    suspend fun insertSchedule(vararg schedule: ScheduleEntity): List<Long>

    @Query("SELECT * FROM schedule ORDER BY date ASC, uid ASC")
    fun loadSchedulesFlow(): Flow<List<ScheduleEntity>>

    @Query("SELECT * FROM schedule WHERE category = :category ORDER BY date ASC, uid ASC")
    fun loadSchedulesByCategoryFlow(category: Int): Flow<List<ScheduleEntity>>

    @Query("DELETE FROM schedule WHERE uid = :uid")
    suspend fun deleteScheduleById(uid: Int): Int

    /**
     * A plain fun, so it blocks its caller.
     */
    @Query("SELECT COUNT(*) FROM schedule")
    fun countSchedulesAll(): Int

    @Query("SELECT COUNT(*) FROM schedule WHERE category = :category")
    fun countSchedulesByCategory(category: Int): Int
}
