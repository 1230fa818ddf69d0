/*
 * A base fragment that hosts Compose UI inside an inflated layout, so subclasses write only the
 * composable body.
 */
package com.dev.module_ui_composable.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.dev.module_ui_composable.R

/** A fragment whose view is a ComposeView showing [ComposeContent]. */
abstract class AbstractComposeFragment : Fragment() {

    /**
     * Subclasses supply the screen here; it runs inside the layout's ComposeView set up in
     * onCreateView.
     */
    @Composable
    abstract fun ComposeContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_compose_sample, container, false)
        root.findViewById<ComposeView>(R.id.sample_composeView).apply {
            // Disposing on the view tree lifecycle's destroy ties the composition to the
            // fragment's view, not to the fragment, so it is rebuilt with each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeContent() }
        }
        return root
    }
}
