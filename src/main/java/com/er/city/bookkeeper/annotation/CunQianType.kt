package com.er.city.bookkeeper.annotation

import androidx.annotation.IntDef

/** Kind of savings plan; the value indexes the type tables in resources. */
@IntDef(
    CunQianType.CUNQIAN_ONE_YEAR, CunQianType.CUNQIAN_FIFTY_TWO_WEEKS, CunQianType.CUNQIAN_TWELVE_MONTH,
    CunQianType.CUNQIAN_DINGE, CunQianType.CUNQIAN_FREE, CunQianType.CUNQIAN_TANXING, CunQianType.CUNQIAN_RENYI
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class CunQianType {
    companion object {
        const val CUNQIAN_ONE_YEAR = 0
        const val CUNQIAN_FIFTY_TWO_WEEKS = 1
        const val CUNQIAN_TWELVE_MONTH = 2
        const val CUNQIAN_DINGE = 3
        const val CUNQIAN_FREE = 4
        const val CUNQIAN_TANXING = 5
        const val CUNQIAN_RENYI = 6
    }
}

/** Period of a fixed-amount (DINGE) plan: daily for a year, weekly for 52 weeks or monthly for 12 months. */
@IntDef(CunQianDingEType.DINGE_ONE_YEAR, CunQianDingEType.DINGE_FIFTY_TWO_WEEKS, CunQianDingEType.DINGE_TWELVE_MONTH)
@Retention(AnnotationRetention.SOURCE)
annotation class CunQianDingEType {
    companion object {
        const val DINGE_ONE_YEAR = 0
        const val DINGE_FIFTY_TWO_WEEKS = 1
        const val DINGE_TWELVE_MONTH = 2
    }
}

/** Ledger a record belongs to; the value indexes the ledger tables in resources. */
@IntDef(
    JiZhangType.JIZHANG_DEFAULT, JiZhangType.JIZHANG_WORK, JiZhangType.JIZHANG_TRAVEL, JiZhangType.JIZHANG_BABY,
    JiZhangType.JIZHANG_pet, JiZhangType.JIZHANG_HAVE_FUN, JiZhangType.JIZHANG_HOME
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class JiZhangType {
    companion object {
        const val JIZHANG_DEFAULT = 0
        const val JIZHANG_WORK = 1
        const val JIZHANG_TRAVEL = 2
        const val JIZHANG_BABY = 3
        const val JIZHANG_pet = 4
        const val JIZHANG_HAVE_FUN = 5
        const val JIZHANG_HOME = 6
    }
}
