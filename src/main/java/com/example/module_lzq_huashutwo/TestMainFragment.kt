/*
 * Collects two names and two birth dates, using a date-picker dialog for each date. Once all four
 * fields are filled in, it shows a rewarded video ad through AdUtils, and the ad's callback opens
 * TestMainActivity. Both pickers read and write the single dateSeconds field, so either dialog
 * opens on whichever date was last chosen in either one.
 */
package com.example.module_lzq_huashutwo

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.example.module_lzq_huashutwo.databinding.FragmentTikuBinding
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.utils.BaseUtils
import com.fwlst.lib_base.viewModel.BaseViewModel
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.util.Date

class TestMainFragment : BaseMvvmFragment<FragmentTikuBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.fragment_tiku

    override fun initBR(): Int = 0

    /**
     * Seconds since the epoch, seeded with the current time in initView. It is the default for
     * both pickers and is overwritten by a choice in either.
     */
    private var dateSeconds = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dateSeconds = (Date().time / 1000).toInt()
        initListener()
    }

    private fun initListener() {
        binding.tvMyDate.setOnClickListener {
            CardDatePickerDialog.Builder(mContext)
                .showBackNow(false)
                .setBackGroundModel(2)
                .setDefaultTime(dateSeconds.toLong() * 1000)
                .setThemeColor(-0x116147)
                .setDisplayType(0, 1, 2)
                .setOnChoose("确定") {
                    // The picker returns milliseconds; dividing by 1000 keeps dateSeconds in
                    // seconds before it is formatted.
                    dateSeconds = (it / 1000).toInt()
                    binding.tvMyDate.text = BaseUtils.formatTime(dateSeconds, "yyyy-MM-dd")
                }
                .build()
                .show()
        }
        // Same dialog as above, except the chosen date goes into tvItsDate; it still overwrites
        // the shared dateSeconds.
        binding.tvItsDate.setOnClickListener {
            CardDatePickerDialog.Builder(mContext)
                .showBackNow(false)
                .setBackGroundModel(2)
                .setDefaultTime(dateSeconds.toLong() * 1000)
                .setThemeColor(-0x116147)
                .setDisplayType(0, 1, 2)
                .setOnChoose("确定") {
                    dateSeconds = (it / 1000).toInt()
                    binding.tvItsDate.text = BaseUtils.formatTime(dateSeconds, "yyyy-MM-dd")
                }
                .build()
                .show()
        }
        // Fields are checked in on-screen order, and the first empty one shows its own toast and
        // ends the click. The date fields are judged by their text, which a picker choice writes.
        binding.tvCommit.setOnClickListener {
            val myName = binding.etMyName.text.toString()
            if (TextUtils.isEmpty(myName)) {
                ToastUtils.showShort("请输入您的姓名")
                return@setOnClickListener
            }
            val myDate = binding.tvMyDate.text.toString()
            if (TextUtils.isEmpty(myDate)) {
                ToastUtils.showShort("请输入您的出生日期")
                return@setOnClickListener
            }

            val itsName = binding.etItsName.text.toString()
            if (TextUtils.isEmpty(itsName)) {
                ToastUtils.showShort("请输入对方姓名")
                return@setOnClickListener
            }
            val itsDate = binding.tvItsDate.text.toString()
            if (TextUtils.isEmpty(itsDate)) {
                ToastUtils.showShort("请输入对方出生日期")
                return@setOnClickListener
            }

            // Reached only when all four checks pass. The next screen is opened from the callback
            // handed to the reward ad, not directly.
            AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()){
                startActivity(Intent(context,TestMainActivity::class.java))
            }

        }
    }
}
