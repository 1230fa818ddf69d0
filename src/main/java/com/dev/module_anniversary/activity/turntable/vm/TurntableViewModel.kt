package com.dev.module_anniversary.activity.turntable.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

    /** Checks the wheel as the new-wheel sheet does; then inserts it ([id] -1) or updates wheel [id]. */
    fun completionPie(
        question: String,
        options: List<OptionItem>,
        id: Int,
        onError: (String) -> Unit,
        onComplete: () -> Unit
    ) {
        val error = when {
            question.isBlank() -> "问题不能为空"
            options.size < 2 -> "至少需要2个选项"
            options.size % 2 != 0 -> "转一转需要偶数个选项"
            options.any { it.text.isBlank() } -> "请检查每个选项是否有内容"
            else -> null
        }
        if (error != null) return onError(error)
        if (id == -1) return insertPieData(question, options, onComplete)
        viewModelScope.launch {
            if (pieDao.updatePie(PieEntity(id, question, options.map { it.text })) > 0) onComplete()
        }
    }

    /** Deletes wheel [uid]; [callback] gets the message to show once a row is gone. */
    fun deletePieById(uid: Int, callback: (String) -> Unit) {
        viewModelScope.launch {
            if (pieDao.deletePieById(uid) > 0) callback("删除成功")
        }
    }
}
