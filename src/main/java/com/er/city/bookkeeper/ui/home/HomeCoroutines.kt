package com.er.city.bookkeeper.ui.home

import android.content.Context
import androidx.room.withTransaction
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.annotation.CunQianDingEType
import com.er.city.bookkeeper.annotation.CunQianType
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.CunQianAndDaysEntity
import com.er.city.bookkeeper.entity.CunQianDayEntity
import com.er.city.bookkeeper.entity.CunQianEntity
import java.util.Calendar

/**
 * Stores a step; a step marked saved is stamped with the current time, which is the day it counts
 * towards "today".
 */
suspend fun updateCunQianDayEntityCoroutine(db: AppDatabase, day: CunQianDayEntity, vm: HomeViewModel, context: Context) {
    if (day.isSave) day.createDate = System.currentTimeMillis()
    postResult(vm, context) { db.cunQianDao().updateCunQianDayEntity(day) > 0 }
}

suspend fun updateCunQianEntityCoroutine(db: AppDatabase, cunQian: CunQianEntity, vm: HomeViewModel, context: Context) {
    postResult(vm, context) { db.cunQianDao().updateCunQianEntity(cunQian) > 0 }
}

/** Deletes the plan and its steps together, then reports the deletion. */
suspend fun deleteCunQianAnDaysEntityCoroutine(db: AppDatabase, plan: CunQianAndDaysEntity, vm: HomeViewModel, context: Context) {
    vm.loadingLiveData.postValue(true)
    db.withTransaction {
        plan.cunQian.id?.let { db.cunQianDao().deleteCunQianDays(it) }
        db.cunQianDao().deleteCunQianEntity(plan.cunQian)
    }
    vm.deleteSucessLiveData.postValue(true)
    vm.loadingLiveData.postValue(false)
}

private suspend fun postResult(vm: HomeViewModel, context: Context, work: suspend () -> Boolean) {
    vm.loadingLiveData.postValue(true)
    vm.messageLiveData.postValue(
        context.getString(if (work()) R.string.app_module_saving_success else R.string.app_module_saving_failed)
    )
    vm.loadingLiveData.postValue(false)
}

/** Builds and stores the steps of a plan that has none yet. */
suspend fun calcDayListCoroutine(cunQian: CunQianEntity, db: AppDatabase) {
    db.cunQianDao().insertCunQianDayEntities(calcDayList(cunQian))
}

/**
 * The steps of a plan, by type: one year of daily steps (step n saves n times the base), 52 weekly
 * steps (n times the base), 12 monthly steps of the base, a fixed-amount plan daily, weekly or
 * monthly by its dingEType, a free plan of saveDay daily steps that share the total, and an
 * elastic plan of saveDay daily steps growing by xiShu.
 */
fun calcDayList(cunQian: CunQianEntity): List<CunQianDayEntity> {
    val base = cunQian.oneSaveMoney
    val (count, field) = when (cunQian.cunQianType) {
        CunQianType.CUNQIAN_ONE_YEAR -> 365 to Calendar.DAY_OF_YEAR
        CunQianType.CUNQIAN_FIFTY_TWO_WEEKS -> 52 to Calendar.WEEK_OF_YEAR
        CunQianType.CUNQIAN_TWELVE_MONTH -> 12 to Calendar.MONTH
        CunQianType.CUNQIAN_DINGE -> when (cunQian.dingEType) {
            CunQianDingEType.DINGE_FIFTY_TWO_WEEKS -> 52 to Calendar.WEEK_OF_YEAR
            CunQianDingEType.DINGE_TWELVE_MONTH -> 12 to Calendar.MONTH
            else -> 365 to Calendar.DAY_OF_YEAR
        }
        else -> cunQian.saveDay to Calendar.DAY_OF_YEAR
    }
    val calendar = Calendar.getInstance()
    var addUp = 0
    return (1..count).map { n ->
        val money = when (cunQian.cunQianType) {
            CunQianType.CUNQIAN_ONE_YEAR, CunQianType.CUNQIAN_FIFTY_TWO_WEEKS -> n * base
            CunQianType.CUNQIAN_TANXING -> base + cunQian.xiShu * (n - 1)
            // A free plan shares its total equally over its days (the day count may have changed after
            // oneSaveMoney was worked out); the last step takes what the equal shares leave.
            CunQianType.CUNQIAN_FREE -> (cunQian.totalSaveMoney / count).let { if (n == count) cunQian.totalSaveMoney - it * (count - 1) else it }
            else -> base
        }
        addUp += money
        calendar.timeInMillis = cunQian.startTime
        calendar.add(field, n - 1)
        CunQianDayEntity(cunQian.id ?: 0, money, addUp, calendar.timeInMillis)
    }
}
