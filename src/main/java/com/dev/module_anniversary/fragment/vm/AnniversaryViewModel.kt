/*
 * Backs the anniversary schedule screens with Room-backed schedule lists filtered by a selected
 * category, plus drawer entries carrying per-category counts. Changing the category switches which
 * DAO query is observed. Inserts and deletes run in viewModelScope and call the caller's callback
 * only when the DAO reports a changed row. Codes 0, 1 and 2 mean 生活, 工作 and 纪念日 in filtering,
 * inserting and counting alike, and 3 means all.
 */
package com.dev.module_anniversary.fragment.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_anniversary.model.Drawer
import com.dev.module_anniversary.model.drawerCategoryIcons
import com.dev.module_anniversary.room.AnniversaryDatabase
import com.dev.module_anniversary.room.dao.ScheduleDao
import com.dev.module_anniversary.room.entity.ScheduleEntity
import com.fwlst.lib_base.BaseApplication
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AnniversaryViewModel : ViewModel() {

    /**
     * The database is opened on first access to this property, not when the ViewModel is built.
     */
    val scheduleDao: ScheduleDao by lazy {
        AnniversaryDatabase.getDatabase(BaseApplication.getApplication()).scheduleDao()
    }

    private val _drawerIconsState = MutableStateFlow<List<Drawer>>(drawerCategoryIcons)
    /**
     * Holds the unmodified drawerCategoryIcons list until updateDrawerCounts replaces it.
     */
    val drawerIconsState = _drawerIconsState

    private val _category = MutableStateFlow(3) // 0: 生活, 1: 工作, 2: 纪念日, 3: 全部
    @OptIn(ExperimentalCoroutinesApi::class)
    val scheduleFlow: StateFlow<List<ScheduleEntity>> = _category.flatMapLatest {
        // flatMapLatest cancels the previous query when the category changes. A code outside 0–3
        // yields an empty flow, so the state keeps its last list.
        when (it) {
            0 -> scheduleDao.loadSchedulesByCategoryFlow(0)
            1 -> scheduleDao.loadSchedulesByCategoryFlow(1)
            2 -> scheduleDao.loadSchedulesByCategoryFlow(2)
            3 -> scheduleDao.loadSchedulesFlow()
            else -> emptyFlow()
        }
    }.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())


    fun insertSchedule(
        title: String,
        categoryText: String,
        iconRes: Int,
        dateString: String,
        callback: () -> Unit
    ) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // A string not in yyyy-MM-dd form throws here, on the caller's thread, before anything is
        // written.
        val date = LocalDate.parse(dateString, formatter)

        // Unknown text throws IllegalStateException, so only these three labels can be inserted.
        val category = when (categoryText) {
            "生活" -> 0
            "工作" -> 1
            "纪念日" -> 2
            else -> error("cannot find $categoryText")
        }

        viewModelScope.launch(Dispatchers.IO) {
            val scheduleEntity = ScheduleEntity(
                title = title,
                date = date,
                category = category,
                categoryIcon = iconRes
            )
            val result = scheduleDao.insertSchedule(scheduleEntity)
            // The result holds the inserted row ids. The callback runs on the IO dispatcher if any
            // id is positive.
            if (result.any { it > 0 }) {
                callback()
            }
        }
    }

    /**
     * Each call creates a new StateFlow of all schedules, unaffected by the selected category.
     */
    fun loadScheduleFlow(): Flow<List<ScheduleEntity>> {
        return scheduleDao.loadSchedulesFlow()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    }

    fun deleteScheduleById(uid: Int, callback: () -> Unit = {}) {
        // Runs on viewModelScope's main dispatcher. The callback fires only if at least one row
        // was removed.
        viewModelScope.launch {
            val result = scheduleDao.deleteScheduleById(uid)
            if (result > 0) {
                callback()
            }
        }
    }

    fun updateDrawerCounts() {
        viewModelScope.launch(Dispatchers.IO) {
            // Builds from the base list each time, not the current state. Entries with other
            // titles keep their original count.
            val list = drawerCategoryIcons.map {
                when (it.title) {
                    "全部" -> it.copy(count = scheduleDao.countSchedulesAll())
                    "工作" -> it.copy(count = scheduleDao.countSchedulesByCategory(1))
                    "生活" -> it.copy(count = scheduleDao.countSchedulesByCategory(0))
                    "纪念日" -> it.copy(count = scheduleDao.countSchedulesByCategory(2))
                    else -> {
                        it
                    }
                }
            }

            _drawerIconsState.value = list
        }
    }

    fun setCategory(category: Int) {
        // StateFlow ignores an equal value, so reselecting the same category does not restart the
        // query.
        _category.value = category
    }
}
