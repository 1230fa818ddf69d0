/*
 * A Room database holding savings plans, their daily steps and ledger records, reached through one
 * lazily built instance.
 */
package com.er.city.bookkeeper.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.er.city.bookkeeper.entity.CunQianDayEntity
import com.er.city.bookkeeper.entity.CunQianEntity
import com.er.city.bookkeeper.entity.JiZhangEntity

/**
 * exportSchema = false keeps Room from writing the schema to a file at build time.
 */
@Database(entities = [CunQianEntity::class, CunQianDayEntity::class, JiZhangEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun cunQianDao(): CunQianDao
    abstract fun jiZhangDao(): JiZhangDao

    companion object {
        /**
         * The volatile read plus a second null check under the lock mean racing first callers
         * build the database once and all get that same instance.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /** One database for the app; built on the application context, whatever context is passed. */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "bookkeeper.db")
                .build().also { instance = it }
        }
    }
}
