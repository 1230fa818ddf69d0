package com.dev.module_anniversary.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dev.module_anniversary.room.entity.DrinkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DrinkDao {
    @Insert
    suspend fun insertDrink(drink: DrinkEntity): Long

    /** The latest day first; within a day the latest record first. */
    @Query("SELECT * FROM drink ORDER BY createDate DESC, uid DESC")
    fun loadDrinksFlow(): Flow<List<DrinkEntity>>

    @Query("DELETE FROM drink WHERE uid = :uid")
    suspend fun deleteDrinkById(uid: Int): Int
}
