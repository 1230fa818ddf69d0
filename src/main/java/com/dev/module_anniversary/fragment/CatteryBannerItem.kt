package com.dev.module_anniversary.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dev.module_ui_composable.view.ad.BannerAdView

/**
 * Holds one shared composable lambda, created once, instead of a new one for each list item.
 */
object CatteryBannerItem {
    // List item that shows the banner ad
    internal val content: @Composable LazyItemScope.() -> Unit = {
        BannerAdView()
    }
}
