package com.dev.module_anniversary.activity.schedule

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import com.dev.module_ui_composable.theme.JetComposableTheme

class AddScheduleActivity : FragmentActivity() {


    /**
     * Lazy because the intent is only available after the activity is attached. A missing extra
     * becomes an empty string rather than null.
     */
    private val receivedDateFormat by lazy {
        intent.getStringExtra("EXTRA_SELECTED_DATE_FORMAT") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is turned on before the content is set.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                EditScheduleScreen(
                    dateFormat = receivedDateFormat,
                    onBack = { finish() })
            }
        }
    }
}
