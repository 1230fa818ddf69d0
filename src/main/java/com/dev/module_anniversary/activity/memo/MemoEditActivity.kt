/*
 * Hosts the memo edit screen. It turns on edge-to-edge drawing before setting Compose content
 * under the app theme. That content shows MemoEditScreen for the id taken from the launching
 * intent, and going back finishes the activity.
 */
package com.dev.module_anniversary.activity.memo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import com.dev.module_ui_composable.theme.JetComposableTheme

class MemoEditActivity : FragmentActivity() {
    /**
     * Read once, lazily, on first use during composition; an intent without EXTRA_MEMO_UID yields
     * 1.
     */
    private val receivedId by lazy { intent.getIntExtra("EXTRA_MEMO_UID", 1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                MemoEditScreen(
                    memoId = receivedId,
                    onBack = { finish() }
                )
            }
        }
    }
}
