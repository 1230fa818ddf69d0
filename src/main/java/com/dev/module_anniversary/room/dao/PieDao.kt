/*
 * Declares the pie table's Room access: a Flow of all pies ordered by uid, plus suspend insert,
 * lookup, whole-row update and delete by uid.
 */
package com.dev.module_anniversary.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dev.module_anniversary.room.entity.PieEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PieDao {
    @Query("SELECT * FROM pie ORDER BY uid ASC")
    fun loadAllPiesFlow(): Flow<List<PieEntity>>

    @Insert
    suspend fun insertPie(pie: PieEntity): Long

    /**
     * Resolves to null when no pie has this uid.
     */
    @Query("SELECT * FROM pie WHERE uid = :uid")
    suspend fun loadPieById(uid: Int): PieEntity?

    @Update
    suspend fun updatePie(pie: PieEntity): Int

    @Query("DELETE FROM pie WHERE uid = :uid")
    suspend fun deletePieById(uid: Int): Int
}
