package com.dev.module_anniversary.activity.drinking

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity

import com.dev.module_ui_composable.theme.JetComposableTheme

/**
 * Hosts the edit screen; going back finishes the activity.
 */
class DrinkWaterEditActivity : FragmentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the theme draws behind the system bars.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                DrinkWaterEditScreen(
                    toBack = {
                        finish()
                    }
                )
            }
        }

    }
}
