/*
 * A Compose slot that inflates the banner layout and asks AdUtils to fill its container.
 */
package com.dev.module_ui_composable.view.ad

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.dev.module_ui_composable.R
import com.fwlst.lib_ad.AdUtils

/** The banner ad slot: banner_ad_layout, filled by AdUtils. */
@Composable
fun BannerAdView() {
    val context = LocalContext.current
    // factory runs once when the view is created, so the ad is requested once; if the context is
    // not an Activity, no ad is loaded.
    AndroidView(modifier = Modifier.fillMaxWidth(), factory = {
        LayoutInflater.from(it).inflate(R.layout.banner_ad_layout, null).also { view ->
            (context as? Activity)?.let { act ->
                AdUtils.getInstance().loadBannerAd(act, view.findViewById<FrameLayout>(R.id.bannerContainer))
            }
        }
    })
    // Keyed on Unit, the effect only disposes when this composable leaves the composition, which
    // then releases the banner through AdUtils.
    DisposableEffect(Unit) { onDispose { AdUtils.getInstance().destroyBannerAd() } }
}
