package com.er.city.bookkeeper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The subclass hands over its bound view; initialView then initialSubscribe run once the view exists.
 */
abstract class BaseFragment : Fragment() {
    abstract fun getBindView(): View

    abstract fun initialView()

    open fun initialSubscribe() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBindView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialView()
        initialSubscribe()
    }
}
