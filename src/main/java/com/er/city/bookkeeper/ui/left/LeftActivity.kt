/*
 * Hosts LeftFragment in the flContainer layout and draws edge to edge, so content runs under a
 * transparent status bar whose icons are drawn dark for a light background.
 */
package com.er.city.bookkeeper.ui.left

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import androidx.fragment.app.replace

import com.er.city.bookkeeper.R

class LeftActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        window?.let {
            ViewCompat.getWindowInsetsController(it.decorView)?.isAppearanceLightStatusBars = true
            // With decor fitting off, the system no longer pads content below the status bar, so
            // the fragment layout must handle that inset itself.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT
        }
        // After recreation the system has restored the fragment, so it is added only once.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace<LeftFragment>(R.id.flContainer)
        }
    }

}
