/*
 * Shows the user's savings plans from the app database with their overall and today's saved
 * totals, a user-set target amount, and a horizontal row of plan types that opens the add screen.
 * initialView restores the visibility flag and the target text from MMKV, builds both lists, wires
 * the click handlers, and only then starts observing the view model. Each emission from the view
 * model refills the plan adapter, recomputes both totals into fields, and calls updateTarget,
 * which is the only place the three summary texts are written. The DecimalFormat instance is
 * shared: the totals and the list rows each re-apply their own pattern on it.
 */
package com.er.city.bookkeeper.ui.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.annotation.CunQianType
import com.er.city.bookkeeper.base.BaseFragment
import com.er.city.bookkeeper.databinding.AppModuleFragmentHomeBinding
import com.er.city.bookkeeper.databinding.ItemRclCunqianBinding
import com.er.city.bookkeeper.databinding.ItemRclCunqianTypeBinding
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.dialog.NumKeybordDialog
import com.er.city.bookkeeper.entity.CunQianAndDaysEntity
import com.er.city.bookkeeper.extension.hide
import com.er.city.bookkeeper.extension.show
import com.er.city.bookkeeper.recycler.ViewBindAdapter
import com.er.city.bookkeeper.recycler.bindAdapter
import com.er.city.bookkeeper.resources.cunQainIcons
import com.er.city.bookkeeper.resources.cunQianTypeIconWithText
import com.er.city.bookkeeper.ui.home.page.AddCunQianActivity
import com.er.city.bookkeeper.ui.home.page.ShowCunQianActivity
import com.er.city.bookkeeper.ui.mine.UserMineActivity
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.tencent.mmkv.MMKV
import me.leefeng.promptlibrary.PromptDialog
import java.text.DecimalFormat
import java.util.Calendar

class HomeFragment : BaseFragment() {
    private val binding: AppModuleFragmentHomeBinding by FragmentViewBinding(AppModuleFragmentHomeBinding::class.java, this)

    private val model by viewModels<HomeViewModel>()
    override fun getBindView(): View {
        return binding.root
    }

    /**
     * Its pattern is changed by sumAllSave and by row binding, and the change persists for later
     * callers.
     */
    private val format: DecimalFormat by lazy { DecimalFormat("0.0") }
    override fun initialView() {
        val binding = binding
        // Amounts are shown by default when no flag has been stored yet.
        xianshi = MMKV.defaultMMKV().decodeBool(XIANSHI, true)
        // Falls back to a placeholder prompt until the user enters a target through the keyboard
        // dialog.
        targetSaveNum = MMKV.defaultMMKV().decodeString(TARGET_SAVE, "点击设置").toString()
        // Renders the summary once before any data arrives, so the totals show their initial
        // "0.00".
        updateTarget(binding)
        binding.tvAllSave.typeface =
            Typeface.createFromAsset(requireContext().assets, "BebasNeue.ttf")
        initCardSaveTypeList(binding)
        initPlanList(binding)
        binding.ivXianshi.setOnClickListener {
            xianshi = !xianshi
            MMKV.defaultMMKV().encode(XIANSHI, xianshi)
            updateTarget(binding)
        }
        binding.tvTarget.setOnClickListener {
            numKeybordDialog.show(parentFragmentManager, "NumKeybordDialogTag")
        }
        // The entered string is stored verbatim, both in memory and in MMKV, so the next
        // initialView restores it.
        numKeybordDialog.setOnCompleteListener { _, inputs ->
            LogUtils.d("inputs--->$inputs")
            MMKV.defaultMMKV().encode(TARGET_SAVE, inputs)
            targetSaveNum = inputs
            updateTarget(binding)
        }
        binding.setting.setOnClickListener {
            startActivity(Intent(activity, UserMineActivity::class.java))
        }
        // Must run after initPlanList, because the observer writes into the lateinit planAdapter.
        loadData(binding)
    }

    private fun loadData(binding: AppModuleFragmentHomeBinding) {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // while the fragment itself may live on.
        model.getCunQianAndDays(AppDatabase.getInstance(requireContext().applicationContext)).observe(viewLifecycleOwner) {
            // A null or empty result shows the empty-state group and resets both totals to zero
            // text.
            if (it.isNullOrEmpty()) {
                binding.groupEmpty.show()
                binding.rclPlan.hide()
                allSaveNum = "0.00"
                todaySaveNum = "0.00"
                updateTarget(binding)
            } else {
                // Replaces the whole list and redraws every row on each emission.
                planAdapter.dataList.clear()
                planAdapter.dataList.addAll(it)
                planAdapter.notifyDataSetChanged()
                binding.groupEmpty.hide()
                binding.rclPlan.show()
                // Both sums run before updateTarget so that the render uses the fresh values.
                sumAllSave(it)
                sumTodaySave(it)
                updateTarget(binding)
            }
        }
    }

    private lateinit var targetSaveNum: String

    /**
     * Sums currentSaveMoney of saved days whose createDate lies within today in the device's time
     * zone, with both bounds inclusive; e.g. saved days of 10 and 20 today plus 5 yesterday give
     * 30.
     */
    internal fun sumTodaySave(plan: List<CunQianAndDaysEntity>) {
        var sum = 0
        val calendar = Calendar.getInstance() // 这里兹当前时间
        calendar.set(Calendar.HOUR_OF_DAY, 23) // 控制时
        calendar.set(Calendar.MINUTE, 59) // 控制分
        calendar.set(Calendar.SECOND, 59) // 控制秒
        calendar.set(Calendar.MILLISECOND, 999) // 控制毫秒
        // End of day is captured before the same Calendar is reset to midnight, so this order of
        // steps is required.
        val endTime = calendar.timeInMillis
        LogUtils.d("endTime-->" + calendar.time)
        calendar.set(Calendar.HOUR_OF_DAY, 0) // 控制时
        calendar.set(Calendar.MINUTE, 0) // 控制分
        calendar.set(Calendar.SECOND, 0) // 控制秒
        calendar.set(Calendar.MILLISECOND, 0) // 控制毫秒
        LogUtils.d("startTime-->" + calendar.time)
        val startTime = calendar.timeInMillis
        plan.forEach { cunQian ->
            cunQian.cunQianDayList.forEach { day ->
                sum += if (day.isSave && day.createDate >= startTime && day.createDate <= endTime) {
                    day.currentSaveMoney
                } else {
                    0
                }
            }
        }
        todaySaveNum = format.format(sum)
    }

    /**
     * Adds every saved day across all plans regardless of date, as an integer sum; e.g. days of
     * 10, 20 and 5 give "35.00".
     */
    internal fun sumAllSave(plan: List<CunQianAndDaysEntity>) {
        var sum = 0
        plan.forEach { cunQian ->
            cunQian.cunQianDayList.forEach { day ->
                sum += if (day.isSave) {
                    day.currentSaveMoney
                } else {
                    0
                }
            }
        }
        format.applyPattern("0.00")
        allSaveNum = format.format(sum)
    }

    private val promptDialog: PromptDialog by lazy { PromptDialog(activity) }
    /**
     * When false, the three summary amounts are masked; the value is persisted under XIANSHI.
     */
    private var xianshi = true
    internal var allSaveNum = "0.00"
    internal var todaySaveNum = "0.00"
    /**
     * Mirrors the flag into the selected state of the toggle and the three texts, then writes
     * either the real values or masks.
     */
    internal fun updateTarget(binding: AppModuleFragmentHomeBinding) {
        binding.ivXianshi.isSelected = xianshi
        binding.tvAllSave.isSelected = xianshi
        binding.tvTarget.isSelected = xianshi
        binding.tvTodaySave.isSelected = xianshi
        if (xianshi) {
            binding.tvTarget.text = targetSaveNum
            binding.tvAllSave.text = allSaveNum
            binding.tvTodaySave.text = todaySaveNum
        } else {
            binding.tvTarget.text = "*.**"
            binding.tvAllSave.text = "*.**"
            binding.tvTodaySave.text = "*.**"
        }
    }

    /**
     * Dismisses the prompt dialog before the fragment is torn down.
     */
    override fun onDestroy() {
        promptDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        const val TARGET_SAVE = "target_save"
        const val XIANSHI = "xianshi"
    }

    private val numKeybordDialog: NumKeybordDialog by lazy { NumKeybordDialog() }
    /**
     * Assigned in initPlanList; reading it before that throws.
     */
    internal lateinit var planAdapter: ViewBindAdapter<CunQianAndDaysEntity>
    private fun initPlanList(binding: AppModuleFragmentHomeBinding) {
        // No layout manager is set here, unlike the type list.
        planAdapter = binding.rclPlan.bindAdapter {
            createViewHolder { parent, _ ->
                ItemRclCunqianBinding.inflate(
                    layoutInflater, parent, false
                )
            }
            onConvert { holder, plan, position ->
                val viewBinding = holder.bindView as ItemRclCunqianBinding
                viewBinding.tvName.isSelected = true
                viewBinding.ivIcon.setImageResource(plan.cunQian.icon)
                viewBinding.ivIcon.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(cunQainIcons[plan.cunQian.icon] ?: "#D8D8D8"))
                viewBinding.tvName.text = plan.cunQian.name
                viewBinding.tvTotalSave.text = getString(
                    R.string.total_save, plan.cunQian.totalSaveMoney.toString()
                )
                val currentSave = plan.currentSave
                viewBinding.tvSaveYet.text =
                    getString(R.string.save_yet, currentSave.toString())
                // Ratio of saved to target; e.g. 300 of 1000 gives 0.3, progress 30 and "30.0%".
                // At 1500 of 1000 the bar is capped at 100, but the text shows "150.0%".
                var percent: Double = currentSave.div(plan.cunQian.totalSaveMoney.toDouble())
                viewBinding.saveProgress.progress = if (percent > 1.0) 100 else (percent * 100).toInt()
                format.applyPattern("0.0")
                viewBinding.tvPercent.text = format.format(percent * 100) + "%"
            }
            onItemClick { itemView, plan, position ->
                LogUtils.d(plan)
                // Rows whose plan has no id yet do nothing on click.
                plan.cunQian.id?.let { startShowCunQianActivity(it) }
            }
        }
    }

    /**
     * The plan id travels under the "cun_qian_id" extra.
     */
    internal fun startShowCunQianActivity(cunQianId: Int) {
        startActivity(Intent(activity, ShowCunQianActivity::class.java).apply {
            putExtra("cun_qian_id", cunQianId)
        })
    }

    /**
     * Fixed list of icon resource ids laid out horizontally; tapping a card passes its position on
     * for mapping to a plan type.
     */
    private fun initCardSaveTypeList(binding: AppModuleFragmentHomeBinding) {
        binding.rclCardSaveType.bindAdapter {
            setLayoutManger(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            setDataList(cunQianTypeIconWithText)
            createViewHolder { parent, _ ->
                ItemRclCunqianTypeBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, icon, _ ->
                val viewBinding = holder.bindView as ItemRclCunqianTypeBinding
                viewBinding.ivIcon.setImageResource(icon)
            }
            onItemClick { _, _, position ->
                LogUtils.d("rclCardSaveType -- position:$position")
                startAddCunQianActitity(position)
            }
        }
    }

    internal fun startAddCunQianActitity(position: Int) {
        // Positions 0 and 1 pass through, while 2 and 3 shift up by one, so index 2 is never
        // reached from here; e.g. the third card, position 2, becomes index 3 and opens
        // CUNQIAN_DINGE.
        val index = when (position) {
            2 -> 3
            3 -> 4
            else -> position
        }
        startActivity(Intent(activity, AddCunQianActivity::class.java).apply {
            putExtra(
                "cun_qian_type", when (index) {
                    0 -> CunQianType.CUNQIAN_ONE_YEAR
                    1 -> CunQianType.CUNQIAN_FIFTY_TWO_WEEKS
                    2 -> CunQianType.CUNQIAN_TWELVE_MONTH
                    3 -> CunQianType.CUNQIAN_DINGE
                    4 -> CunQianType.CUNQIAN_FREE
                    5 -> CunQianType.CUNQIAN_TANXING
                    6 -> CunQianType.CUNQIAN_RENYI
                    else -> -1
                }
            )
        })
    }
}
