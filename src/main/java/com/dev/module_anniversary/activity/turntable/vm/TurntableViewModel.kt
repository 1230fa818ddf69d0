package com.dev.module_anniversary.activity.turntable.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_anniversary.activity.turntable.checkOptionsAndComplete
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_anniversary.room.AnniversaryDatabase
import com.dev.module_anniversary.room.dao.PieDao
import com.dev.module_anniversary.room.entity.PieEntity
import com.fwlst.lib_base.BaseApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The decision wheels in Room; the callbacks run on the main thread, as they toast and finish. */
class TurntableViewModel : ViewModel() {
    private val pieDao: PieDao =
        AnniversaryDatabase.getDatabase(BaseApplication.getApplication()).pieDao()

    /** Every wheel as (uid, title, option texts); one flow, as the screen asks for it at each recomposition. */
    private val allPieFlow: Flow<List<Triple<Int, String, List<String>>>> =
        pieDao.loadAllPiesFlow().map { pies -> pies.map { Triple(it.uid, it.title, it.options) } }

    private val _pieByIdData = MutableStateFlow(Pair("", emptyList<OptionItem>()))

    /** The wheel last asked for by [queryPieById]: its title and options; empty when there is none. */
    val pieByIdData: StateFlow<Pair<String, List<OptionItem>>> = _pieByIdData

    fun loadAllPieFlow(): Flow<List<Triple<Int, String, List<String>>>> = allPieFlow

    fun insertPieData(question: String, options: List<OptionItem>, callback: () -> Unit) {
        viewModelScope.launch {
            pieDao.insertPie(PieEntity(title = question, options = options.map { it.text }))
            callback()
        }
    }

    fun queryPieById(uid: Int) {
        viewModelScope.launch {
            val pie = pieDao.loadPieById(uid)
            _pieByIdData.value = Pair(pie?.title ?: "", pie?.options?.map { OptionItem(text = it) } ?: emptyList())
        }
    }

    /**
     * Checks the wheel with the new-wheel sheet's checks (they toast the first failure themselves, so
     * [onError] is not called); then inserts it ([id] -1) or updates wheel [id].
     */
    fun completionPie(
        question: String,
        options: List<OptionItem>,
        id: Int,
        onError: (String) -> Unit,
        onComplete: () -> Unit
    ) = checkOptionsAndComplete(options, question, BaseApplication.getApplication()) { q, o ->
        if (id == -1) return@checkOptionsAndComplete insertPieData(q, o, onComplete)
        viewModelScope.launch {
            if (pieDao.updatePie(PieEntity(id, q, o.map { it.text })) > 0) onComplete()
        }
    }

    /** Deletes wheel [uid]; [callback] gets the message to show once a row is gone. */
    fun deletePieById(uid: Int, callback: (String) -> Unit) {
        viewModelScope.launch {
            if (pieDao.deletePieById(uid) > 0) callback("删除成功")
        }
    }
}
