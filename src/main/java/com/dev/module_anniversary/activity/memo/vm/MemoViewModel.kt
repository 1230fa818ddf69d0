package com.dev.module_anniversary.activity.memo.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_anniversary.activity.memo.model.RadioOption
import com.dev.module_anniversary.room.AnniversaryDatabase
import com.dev.module_anniversary.room.dao.MemoDao
import com.dev.module_anniversary.room.entity.MemoEntity
import com.fwlst.lib_base.BaseApplication
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import java.time.LocalDateTime

class MemoViewModel : ViewModel() {

    private val memoDao: MemoDao by lazy {
        AnniversaryDatabase.getDatabase(BaseApplication.getApplication()).memoDao()
    }

    private val _selectedOption = MutableStateFlow(RadioOption.EditTime)
    val selectedOption: StateFlow<RadioOption> = _selectedOption

    /** Pinned memos first, then by the chosen time, newest first. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sortedMemosFlow: Flow<List<MemoEntity>> = _selectedOption.flatMapLatest {
        when (it) {
            RadioOption.EditTime -> memoDao.loadMemosByUpdateFlow()
            RadioOption.CreateTime -> memoDao.loadMemosByCreateFlow()
        }
    }

    fun updateSortOption(option: RadioOption) {
        _selectedOption.value = option
    }

    /** Puts the memo above every other, pinned ones included. */
    fun stickyTop(id: Int) {
        viewModelScope.launch { memoDao.stickyTop(id, System.currentTimeMillis()) }
    }

    fun deleteMemoById(id: Int, done: () -> Unit = {}) {
        viewModelScope.launch {
            memoDao.deleteMemoById(id)
            done()
        }
    }

    /** The memo with this id, or null for a new one. */
    suspend fun getMemo(id: Int): MemoEntity? = memoDao.getMemoById(id)

    /** Updates [memo] (and its edit time), or inserts a new memo when it is null. */
    fun saveMemo(memo: MemoEntity?, title: String, content: String, done: () -> Unit) {
        viewModelScope.launch {
            val now = LocalDateTime.now()
            if (memo == null) {
                memoDao.insertMemo(MemoEntity(title = title, content = content, createDate = now, updateDate = now))
            } else {
                memoDao.updateMemo(memo.uid, title, content, now)
            }
            done()
        }
    }
}
