/*
 * Declares the Room operations on savings plans (CunQianEntity) and their steps
 * (CunQianDayEntity). The suspend writes return a new row id or a count of changed rows. The Flow
 * reads emit again whenever a table they watch changes.
 */
package com.er.city.bookkeeper.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.er.city.bookkeeper.entity.CunQianAndDaysEntity
import com.er.city.bookkeeper.entity.CunQianDayEntity
import com.er.city.bookkeeper.entity.CunQianEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CunQianDao {
    /**
     * Returns the rowid of the inserted plan, which for its integer primary key is the id the plan
     * receives.
     */
    @Insert
    suspend fun insertCunQianEntity(cunQianEntity: CunQianEntity): Long

    @Insert
    suspend fun insertCunQianDayEntities(days: List<CunQianDayEntity>)

    @Update
    suspend fun updateCunQianEntity(cunQianEntity: CunQianEntity): Int

    @Update
    suspend fun updateCunQianDayEntity(day: CunQianDayEntity): Int

    @Delete
    suspend fun deleteCunQianEntity(cunQianEntity: CunQianEntity): Int

    /**
     * Removes a plan's steps by plan id; deleteCunQianEntity matches only the plan row by its id,
     * so steps are removed through this call.
     */
    @Query("DELETE FROM CunQianDayEntity WHERE cunQianId = :cunQianId")
    suspend fun deleteCunQianDays(cunQianId: Int): Int

    @Query("SELECT * FROM CunQianEntity ORDER BY createDate ASC")
    fun loadAllCunQianEntity(): Flow<List<CunQianEntity>>

    @Transaction
    @Query("SELECT * FROM CunQianEntity ORDER BY createDate ASC")
    fun getCunQianAndDays(): Flow<List<CunQianAndDaysEntity>>

    @Transaction
    @Query("SELECT * FROM CunQianEntity WHERE id = :cunQianId")
    fun getCunQianAndDayById(cunQianId: Int): Flow<CunQianAndDaysEntity>

    @Transaction
    @Query("SELECT * FROM CunQianEntity WHERE cunQianType = :type ORDER BY createDate ASC")
    fun getCunQianAndDaysByType(type: Int): Flow<List<CunQianAndDaysEntity>>
}
