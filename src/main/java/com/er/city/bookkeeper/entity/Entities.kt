package com.er.city.bookkeeper.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation

/** A savings plan; amounts are whole yuan, times are milliseconds. */
@Entity
data class CunQianEntity(
    var name: String,
    val cunQianType: Int,
    var totalSaveMoney: Int,
    var icon: Int,
    var startTime: Long,
    var endTime: Long,
    var oneSaveMoney: Int,
    val createDate: Long,
    var saveDay: Int = 0,
    var xiShu: Int = 0,
    var dingEType: Int = 0,
    @PrimaryKey(autoGenerate = true) val id: Int? = null
)

/** One saving step of a plan; createDate is stamped when the step is marked saved. */
@Entity
data class CunQianDayEntity(
    val cunQianId: Int,
    val currentSaveMoney: Int,
    val addUpSaveMoney: Int,
    val saveDate: Long,
    var isSave: Boolean = false,
    var createDate: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true) val id: Int? = null
)

/** A plan with its steps. */
data class CunQianAndDaysEntity(
    @Embedded val cunQian: CunQianEntity,
    @Relation(parentColumn = "id", entityColumn = "cunQianId") val cunQianDayList: List<CunQianDayEntity>
) {
    /** Sum of the saved steps. */
    val currentSave: Int
        get() = cunQianDayList.sumOf { if (it.isSave) it.currentSaveMoney else 0 }
}

/** A ledger record; icon is a drawable id, incomeExpenseTime the record's day at midnight. */
@Entity
data class JiZhangEntity(
    var num: Int,
    var icon: Int,
    var incomeExpenseTime: Long,
    var remarks: String,
    var isIncome: Boolean,
    var jiZhangType: Int,
    val createDate: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true) val id: Int? = null
)

/** One category's sum within a group of ledger records, and the total it is a share of. */
data class JiZhangTagEntity(val icon: Int, val isIncome: Boolean, val num: Int, val allNum: Int)
