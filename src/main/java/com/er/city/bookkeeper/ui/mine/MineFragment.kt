/*
 * Shows the mine screen through a view binding delegate; getBindView gives BaseFragment the
 * binding root as the fragment's view.
 */
package com.er.city.bookkeeper.ui.mine

import android.view.View

import com.er.city.bookkeeper.base.BaseFragment
import com.er.city.bookkeeper.databinding.AppModuleFragmentMineBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding

class MineFragment : BaseFragment() {

    private val binding: AppModuleFragmentMineBinding by FragmentViewBinding(AppModuleFragmentMineBinding::class.java, this)

    override fun getBindView(): View {
        return binding.root
    }

    override fun initialView() {

    }


}
