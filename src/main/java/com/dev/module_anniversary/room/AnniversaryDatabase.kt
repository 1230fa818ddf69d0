/*
 * Declares the module's Room database over four entity tables, with converters for LocalDate and
 * LocalDateTime fields, and hands out one shared instance built lazily from the application
 * context.
 */
package com.dev.module_anniversary.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dev.module_anniversary.room.converter.LocalDateConverter
import com.dev.module_anniversary.room.converter.LocalDateTimeConverter
import com.dev.module_anniversary.room.dao.DrinkDao
import com.dev.module_anniversary.room.dao.MemoDao
import com.dev.module_anniversary.room.dao.PieDao
import com.dev.module_anniversary.room.dao.ScheduleDao
import com.dev.module_anniversary.room.entity.DrinkEntity
import com.dev.module_anniversary.room.entity.MemoEntity
import com.dev.module_anniversary.room.entity.PieEntity
import com.dev.module_anniversary.room.entity.ScheduleEntity

/**
 * Any change to an entity's columns needs this version raised and a migration supplied;
 * exportSchema false writes no schema file.
 */
@Database(entities = [ScheduleEntity::class, MemoEntity::class, DrinkEntity::class, PieEntity::class], version = 1, exportSchema = false)
@TypeConverters(LocalDateConverter::class, LocalDateTimeConverter::class)
abstract class AnniversaryDatabase : RoomDatabase() {
    abstract fun scheduleDao(): ScheduleDao
    abstract fun memoDao(): MemoDao
    abstract fun drinkDao(): DrinkDao

    abstract fun pieDao(): PieDao

    companion object {
        /**
         * Volatile, so a thread reading outside the lock sees the instance assigned inside it.
         */
        @Volatile
        private var INSTANCE: AnniversaryDatabase? = null

        /** The one database of the module, in the file anniversary_database. */
        fun getDatabase(context: Context): AnniversaryDatabase = INSTANCE ?: synchronized(this) {
            // Checked again under the lock, so threads that raced past the first check still build
            // only one database; applicationContext keeps no activity alive.
            INSTANCE ?: Room.databaseBuilder(
                context.applicationContext, AnniversaryDatabase::class.java, "anniversary_database"
            ).build().also { INSTANCE = it }
        }
    }
}
