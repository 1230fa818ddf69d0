/*
 * Hosts the anniversary screen as a Compose fragment, drawing AnniversaryPage inside
 * JetComposableTheme so it gets the shared styling.
 */
package com.dev.module_anniversary.fragment

import androidx.compose.runtime.Composable
import com.dev.module_anniversary.fragment.first_page.AnniversaryPage
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment

class AnniversaryFragment:AbstractComposeFragment() {
    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            AnniversaryPage()
        }
    }
}
