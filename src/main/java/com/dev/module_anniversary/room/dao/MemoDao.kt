package com.dev.module_anniversary.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dev.module_anniversary.room.entity.MemoEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime

@Dao
interface MemoDao {
    @Insert
    suspend fun insertMemo(memo: MemoEntity): Long

    @Query("UPDATE memo SET title = :title, content = :content, updateDate = :updateDate WHERE uid = :uid")
    suspend fun updateMemo(uid: Int, title: String, content: String, updateDate: LocalDateTime): Int

    @Query("SELECT * FROM memo WHERE uid = :uid")
    suspend fun getMemoById(uid: Int): MemoEntity?

    /** Pinned memos first (the latest pin on top), then the latest edited. */
    @Query("SELECT * FROM memo ORDER BY stickyTime DESC, updateDate DESC, uid DESC")
    fun loadMemosByUpdateFlow(): Flow<List<MemoEntity>>

    /** Pinned memos first (the latest pin on top), then the latest created. */
    @Query("SELECT * FROM memo ORDER BY stickyTime DESC, createDate DESC, uid DESC")
    fun loadMemosByCreateFlow(): Flow<List<MemoEntity>>

    @Query("UPDATE memo SET stickyTime = :stickyTime WHERE uid = :uid")
    suspend fun stickyTop(uid: Int, stickyTime: Long): Int

    @Query("DELETE FROM memo WHERE uid = :uid")
    suspend fun deleteMemoById(uid: Int): Int
}
