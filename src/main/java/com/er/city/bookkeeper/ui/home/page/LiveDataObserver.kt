/*
 * Wraps a function as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function count as one observer.
 */
package com.er.city.bookkeeper.ui.home.page

import androidx.lifecycle.Observer

/**
 * 将函数对象适配为livedata的观察者
 */
internal class LiveDataObserver(private val function: (Any?) -> Unit) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is LiveDataObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
