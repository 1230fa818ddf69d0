/*
 * Wraps the database's jiZhangDao for the left screen. The month-range and full queries return
 * flows, which are turned into LiveData bound to this view model's coroutine context. Saving runs
 * in a launched coroutine that reports progress and outcome through loadingLiveData,
 * messageLiveData and saveSucessLiveData.
 */
package com.er.city.bookkeeper.ui.left

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.base.BaseViewModel
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.JiZhangEntity

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LeftViewModel : BaseViewModel() {

    val saveSucessLiveData by lazy { MutableLiveData<Boolean>() }
    val deleteSucessLiveData by lazy { MutableLiveData<Boolean>() }

    fun getThisMonthJiZhang(
        db: AppDatabase,
        monthStart: Long,
        monthEnd: Long,
    ): LiveData<List<JiZhangEntity>> {
        /*接收一个flow类型对象，或转换成 LiveData*/
        return db.jiZhangDao().loadAllJiZhangEntityByMonth(monthStart, monthEnd).asLiveData(coroutineContext)
    }

    fun getAllJiZhang(db: AppDatabase): LiveData<List<JiZhangEntity>> {
        return db.jiZhangDao().loadAllJiZhangEntity().asLiveData(coroutineContext)
    }

    fun savelJiZhangEntity(
        context: Context,
        db: AppDatabase,
        jiZhangEntity: JiZhangEntity,
    ): Job {
        return launch {
            loadingLiveData.postValue(true)
            val result = db.jiZhangDao().insertJiZhangEntity(jiZhangEntity)
            // Only -1 counts as a failed insert; any other result is success, so a returned row id
            // of 7 posts the success text and then true.
            if (result == -1L) {
                messageLiveData.postValue(context.getString(R.string.app_module_saving_failed))
            } else {
                messageLiveData.postValue(context.getString(R.string.app_module_saving_success))
                saveSucessLiveData.postValue(true)
            }
            // Reached after either branch, so observers see true and then false around each save.
            loadingLiveData.postValue(false)
        }
    }

}
