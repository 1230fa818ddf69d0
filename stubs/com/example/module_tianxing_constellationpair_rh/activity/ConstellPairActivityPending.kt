// TEMPORARY stand-in for com.example.module_tianxing_constellationpair_rh.activity.ConstellPairActivity, which
// Fragment_LianaiHome starts and which comes into the build with its own module (issue 9). Delete this file when
// that module lands: the real class then clashes with this one by name (a compile error, not a silent swap).
package com.example.module_tianxing_constellationpair_rh.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class ConstellPairActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ConstellPairActivity::class.java))
        }
    }
}
