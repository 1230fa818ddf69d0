/*
 * Creates a new DecimalFormat on each call that always shows one decimal place, so 45 prints as
 * "45.0".
 */
package com.er.city.bookkeeper.ui.home.page

import java.text.DecimalFormat

//DecimalFormat的实例
internal object DecimalFormatFactory : () -> DecimalFormat {
    override fun invoke()= DecimalFormat("0.0")
}
