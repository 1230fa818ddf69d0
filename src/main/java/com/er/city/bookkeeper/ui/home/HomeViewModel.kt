/*
 * Connects the savings-plan screens to the app database. The read methods turn each DAO query
 * stream into LiveData on this model's coroutine context, so observers get fresh rows while the
 * model lives. Saving runs inside a launched coroutine and reports through the loading, message
 * and success LiveData. Update, delete and day calculation each launch a job that hands the work
 * to a shared coroutine function. Every method takes the AppDatabase as an argument instead of
 * holding one.
 */
package com.er.city.bookkeeper.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.annotation.CunQianType
import com.er.city.bookkeeper.base.BaseViewModel
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.CunQianAndDaysEntity
import com.er.city.bookkeeper.entity.CunQianDayEntity
import com.er.city.bookkeeper.entity.CunQianEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Set to true only after an insert succeeds; nothing in this class ever sets it back to false.
     */
    val saveSucessLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val deleteSucessLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * 获取所有的存钱计划
     * @param db 数据库
     */
    fun getAllCunQianEntity(db: AppDatabase): LiveData<List<CunQianEntity>> =
        db.cunQianDao().loadAllCunQianEntity()
            .asLiveData(coroutineContext)

    /**
     * 获得当前所有的计划及其每天的记录
     * @param db 数据库
     */
    fun getCunQianAndDays(db: AppDatabase): LiveData<List<CunQianAndDaysEntity>> =
        db.cunQianDao().getCunQianAndDays().asLiveData(coroutineContext)

    /**
     * 根据ID获取一条计划及其每天的记录
     * @param db 数据库
     */
    fun getCunQianAndDayById(
        db: AppDatabase,
        cunQianId: Int
    ): LiveData<CunQianAndDaysEntity> = db.cunQianDao()
        .getCunQianAndDayById(cunQianId)
        .asLiveData(coroutineContext)

    /**
     * 根据类型查询对应的存钱计划
     * @param db 数据库
     * @param type 存钱计划的类型
     */
    fun getCunQianAndDaysByType(db: AppDatabase, @CunQianType type: Int) =
        db.cunQianDao().getCunQianAndDaysByType(type).asLiveData(coroutineContext)

    /**
     * 插入存钱计划，并通过LiveData通知保存的结果
     */
    fun saveCunQianEntity(
        context: Context,
        db: AppDatabase,
        cunQianEntity: CunQianEntity
    ) = launch {
        // postValue is used because it can be called from any thread the coroutine runs on.
        loadingLiveData.postValue(true)
        // A returned row id of -1 counts as a failed insert; any other id counts as success.
        if (db.cunQianDao().insertCunQianEntity(cunQianEntity) == -1L) {
            messageLiveData.postValue(context.getString(R.string.app_module_saving_failed))
        } else {
            messageLiveData.postValue(context.getString(R.string.app_module_saving_success))
            saveSucessLiveData.postValue(true)
        }
        // Clears the loading state after either branch.
        loadingLiveData.postValue(false)
    }

    /**
     * 修改存钱计划中某一天的数据
     *
     * @param cunQianDayEntity 要修改的数据
     */
    fun updateCunQianDayEntity(context: Context, db: AppDatabase, cunQianDayEntity: CunQianDayEntity) =
        launch {
            // Passes this model and the context along, so the shared function can reach this
            // model's LiveData and string resources.
            updateCunQianDayEntityCoroutine(db, cunQianDayEntity, this@HomeViewModel, context)
        }

    /**
     * 修改存钱计划
     * @param db 数据库
     * @param cunQianEntity 存钱计划的数据
     */
    fun updateCunQianEntity(context: Context, db: AppDatabase, cunQianEntity: CunQianEntity) =
        launch {
            updateCunQianEntityCoroutine(db, cunQianEntity, this@HomeViewModel, context)
        }

    /**
     * 删除一个存钱计划
     * @param db 数据库
     * @param cunQianAndDaysEntity 要删除的存钱计划
     */
    fun deleteCunQianAnDaysEntity(
        context: Context,
        db: AppDatabase,
        cunQianAndDaysEntity: CunQianAndDaysEntity
    ) = launch {
        deleteCunQianAnDaysEntityCoroutine(db, cunQianAndDaysEntity, this@HomeViewModel, context)
    }

    /**
     * 为存钱计划计算每天的记录
     */
    fun calcDayList(db: AppDatabase, cunQian: CunQianEntity) = launch {
        // Unlike the other launches, this one passes no context or model.
        calcDayListCoroutine(cunQian, db)
    }
}
