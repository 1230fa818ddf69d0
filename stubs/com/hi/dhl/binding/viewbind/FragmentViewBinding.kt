// Stand-in for the hi-dhl binding library's ViewBinding delegates (com.hi-dhl:binding, not served): inflate the
// binding class through its static inflate(LayoutInflater) on first use.
package com.hi.dhl.binding.viewbind

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private fun <T : ViewBinding> inflate(clazz: Class<T>, inflater: LayoutInflater): T =
    clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T

/** A fragment's binding: inflated on first access (from onCreateView), dropped when the fragment's view is destroyed. */
class FragmentViewBinding<T : ViewBinding>(private val clazz: Class<T>, fragment: Fragment) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = inflate(clazz, thisRef.layoutInflater)
        binding = created
        runCatching { thisRef.viewLifecycleOwner }.getOrNull()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return created
    }
}

/** An activity's binding: inflated on first access and set as the activity's content view. */
class ActivityViewBinding<T : ViewBinding>(private val clazz: Class<T>, activity: Activity) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        binding?.let { return it }
        return inflate(clazz, thisRef.layoutInflater).also {
            binding = it
            thisRef.setContentView(it.root)
        }
    }
}
