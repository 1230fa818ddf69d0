package com.dev.module_anniversary.activity.turntable

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.dev.module_ui_composable.theme.JetComposableTheme

class TurntableEditActivity : ComponentActivity() {
    /**
     * Read lazily because intent is only available once the activity is attached; a missing
     * "EXTRA_TURNTABLE_UID" extra yields 0.
     */
    private val receivedUid: Int by lazy {
        intent.getIntExtra("EXTRA_TURNTABLE_UID", 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // The callback finishes this activity, closing the editor.
                TurntableEditScreen(uid = receivedUid) { finish() }
            }
        }
    }
}
