/*
 * Base for screens whose view binding is built by reflection: onCreate applies the immersive
 * status bar, sets the inflated root as content, then calls initView, and onDestroy releases the
 * immersive bar.
 */
package com.er.city.bookkeeper.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.barlibrary.ImmersionBar
import java.lang.reflect.ParameterizedType

abstract class HomeBaseActivity<VB : ViewBinding> :AppCompatActivity() {
    protected val binding: VB by lazy {
        // Reads the first type argument of the direct superclass, so a subclass must extend this
        // class directly with a concrete binding class, or the casts fail. The binding's static
        // inflate(LayoutInflater) is called with a null receiver.
        val type = javaClass.genericSuperclass as ParameterizedType
        val aClass = type.actualTypeArguments[0] as Class<*>
        val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        method.invoke(null, layoutInflater) as VB
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式
        ImmersionBar.with(this).init()
        setContentView(binding.root)
        // Runs after setContentView, so subclasses can use binding views here.
        initView()
    }

    abstract fun initView()


    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }
}
