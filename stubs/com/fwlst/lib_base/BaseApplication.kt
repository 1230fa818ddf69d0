// Stand-in for the maker's base Application (com.fwlst.lib_base, not published): keeps the instance for getApplication()
// and starts MMKV.
package com.fwlst.lib_base

import android.app.Application
import com.tencent.mmkv.MMKV

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        application = this
        MMKV.initialize(this)
    }

    companion object {
        private lateinit var application: Application

        @JvmStatic
        fun getApplication(): Application = application
    }
}
