/*
 * Shows the bookkeeping home screen: totals over all income and expense records, a horizontal
 * strip of account-book types, and a list of this month's records grouped by timestamp. A LiveData
 * from LeftViewModel, read from the app database, drives loadData, which recomputes the three
 * totals and refills the outer list adapter; each outer row holds a nested list of entries built
 * by initViewHolder. The fields balanceNum, expenditureNum and incomNum cache the last formatted
 * totals so updateTarget can redraw or mask them whenever xianshi flips. initPlanList must assign
 * shuJuAdapter before loadData registers its observer, which is why initialView calls them in that
 * order.
 */
package com.er.city.bookkeeper.ui.left

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.annotation.JiZhangType
import com.er.city.bookkeeper.base.BaseFragment
import com.er.city.bookkeeper.databinding.AppModuleFragmentLeftBinding
import com.er.city.bookkeeper.databinding.ItemRclCunqianTypeBinding
import com.er.city.bookkeeper.databinding.ItemRclDayListBinding
import com.er.city.bookkeeper.databinding.ItemRclShujuBinding
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.JiZhangEntity
import com.er.city.bookkeeper.extension.hide
import com.er.city.bookkeeper.extension.show
import com.er.city.bookkeeper.recycler.ViewBindAdapter
import com.er.city.bookkeeper.recycler.bindAdapter
import com.er.city.bookkeeper.resources.jiZhangTypeIconWithText
import com.er.city.bookkeeper.resources.shouRuIcons
import com.er.city.bookkeeper.resources.shouRuIconsWithText
import com.er.city.bookkeeper.resources.zhiChuIcons
import com.er.city.bookkeeper.resources.zhiChuIconsWithText
import com.er.city.bookkeeper.ui.left.page.ShowZhangBenActivity
import com.er.city.bookkeeper.util.getWeek
import com.tencent.mmkv.MMKV
import me.leefeng.promptlibrary.PromptDialog
import java.text.DecimalFormat
import java.util.Calendar

class LeftFragment : BaseFragment() {
    private val model: LeftViewModel by viewModels()
    private val binding: AppModuleFragmentLeftBinding by lazy {
        AppModuleFragmentLeftBinding.inflate(layoutInflater)
    }
    private val promptDialog: PromptDialog by lazy {
        PromptDialog(activity)
    }
    /**
     * Whether amounts are shown or masked; read from MMKV key "xianshi" in initialView, defaulting
     * to true when nothing is stored.
     */
    private var xianshi = true
    /**
     * The formatted totals are kept here so toggling visibility can restore them without querying
     * again; they stay "0.00" until the first emission with data.
     */
    private var balanceNum: String = "0.00"
    private var expenditureNum: String = "0.00"
    private var incomNum: String = "0.00"
    /**
     * Assigned in initPlanList; the observer in loadData reads it, so touching it before
     * initPlanList runs throws UninitializedPropertyAccessException.
     */
    private lateinit var shuJuAdapter: ViewBindAdapter<Pair<Long, List<JiZhangEntity>>>
    /**
     * The pattern always gives two decimals, e.g. 180 becomes "180.00".
     */
    private val format: DecimalFormat by lazy {
        DecimalFormat("0.00")
    }

    override fun getBindView(): View {
        return binding.root
    }

    override fun initialView() {
        xianshi = MMKV.defaultMMKV().decodeBool("xianshi", true)
        updateTarget(binding)
        // Each tap flips the flag, persists it so the choice survives restarts, then redraws the
        // totals.
        binding.ivXianshi.setOnClickListener {
            xianshi = !xianshi
            MMKV.defaultMMKV().encode("xianshi", xianshi)
            updateTarget(binding)
        }
        initCardSaveTypeList(binding)
        initPlanList(binding)
        loadData(binding)
    }

    private fun loadData(binding: AppModuleFragmentLeftBinding) {
        // The month bounds are computed once, when the observer is registered, and reused for
        // every later emission.
        val (thisMonthStart, thisMonthEnd) = getCurrentMonthStartEnd()
        model
            .getAllJiZhang(
                AppDatabase.getInstance(
                    requireContext().applicationContext
                )
            )
            .observe(viewLifecycleOwner) {
                // A null or empty emission resets all totals to "0.00" and shows the empty group
                // instead of the list.
                if (!it.isNullOrEmpty()) {
                    // Totals cover every record, not just this month; e.g. income 300 and
                    // expenditure 120 give balance "180.00".
                    val incomeSum = it.sumOf { r -> if (r.isIncome) r.num else 0 }
                    val expenditureSum = it.sumOf { r -> if (r.isIncome) 0 else r.num }
                    balanceNum = format.format(incomeSum - expenditureSum)
                    expenditureNum = format.format(expenditureSum)
                    incomNum = format.format(incomeSum)
                    updateTarget(binding)
                    // Both bounds are inclusive, so a record at exactly the last millisecond of
                    // the month is kept.
                    val thisMonthData = it.filter { r ->
                        r.incomeExpenseTime in thisMonthStart..thisMonthEnd
                    }
                    if (thisMonthData.isEmpty()) {
                        binding.groupEmpty.show()
                        binding.rclShuJu.hide()
                    } else {
                        // The whole list is replaced; groupBy keeps first-seen key order, and only
                        // records with an identical incomeExpenseTime share one outer row.
                        shuJuAdapter.dataList.clear()
                        shuJuAdapter.dataList.addAll(
                            thisMonthData.groupBy { r -> r.incomeExpenseTime }.toList()
                        )
                        shuJuAdapter.notifyDataSetChanged()
                        binding.groupEmpty.hide()
                        binding.rclShuJu.show()
                    }
                } else {
                    binding.groupEmpty.show()
                    binding.rclShuJu.hide()
                    balanceNum = "0.00"
                    expenditureNum = "0.00"
                    incomNum = "0.00"
                    updateTarget(binding)
                }
            }
    }

    /**
     * Returns the current month's local bounds: day 1 at 00:00:00.000, and one millisecond before
     * day 1 of the next month. In March this gives March 1 00:00:00.000 to March 31 23:59:59.999.
     */
    private fun getCurrentMonthStartEnd(): Pair<Long, Long> {
        val cal: Calendar = Calendar.getInstance()
        cal[Calendar.DATE] = 1
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val thisMonthStart = cal.timeInMillis
        // For December MONTH becomes 12, which a lenient Calendar rolls to January of the next
        // year, so the end bound still works.
        cal[Calendar.MONTH] = cal[Calendar.MONTH] + 1
        val thisMonthEnd = cal.timeInMillis - 1
        return Pair(thisMonthStart, thisMonthEnd)
    }

    private fun initPlanList(binding: AppModuleFragmentLeftBinding) {
        // Each outer item pairs a timestamp with its records; the row shows the date, that group's
        // sums and a nested list.
        shuJuAdapter = binding.rclShuJu.bindAdapter {
            createViewHolder { parent, _ ->
                initViewHolder(parent)
            }
            onConvert { holder, item, _ ->
                val bindVH = holder.bindView as ItemRclShujuBinding
                // Calendar.MONTH is zero-based, hence the +1 so January shows as 1.
                val (month, day) = Calendar.getInstance().apply {
                    timeInMillis = item.first
                }.let {
                    (it[Calendar.MONTH] + 1) to it[Calendar.DATE]
                }
                // getWeek receives Calendar's DAY_OF_WEEK value, which counts from Sunday as 1 to
                // Saturday as 7.
                val weeksStr = getWeek(requireContext(),
                    Calendar.getInstance().apply {
                        timeInMillis = item.first
                    }[Calendar.DAY_OF_WEEK]
                )
                bindVH.tvWeek.text = getString(
                    R.string.month_day_week,
                    month.toString(),
                    day.toString(),
                    weeksStr
                )
                // These per-group sums are shown with toString, not through the two-decimal format
                // used for the header totals.
                val incomeSum = item.second.sumOf { if (it.isIncome) it.num else 0 }
                val expenditureSum = item.second.sumOf { if (it.isIncome) 0 else it.num }
                bindVH.tvIncome.text = getString(R.string.income1, incomeSum.toString())
                bindVH.tvExpenditure.text =
                    getString(R.string.expenditure1, expenditureSum.toString())
                (bindVH.rclDayList.adapter as ViewBindAdapter<JiZhangEntity>).apply {
                    dataList.clear()
                    dataList.addAll(item.second)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Items from jiZhangTypeIconWithText are used as drawable resource ids; a tap opens
     * ShowZhangBenActivity for the matching type.
     */
    private fun initCardSaveTypeList(binding: AppModuleFragmentLeftBinding) {
        binding.rclCardSaveType.bindAdapter {
            setLayoutManger(
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            setDataList(jiZhangTypeIconWithText)
            createViewHolder { parent, _ ->
                ItemRclCunqianTypeBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val bindVH = holder.bindView as ItemRclCunqianTypeBinding
                bindVH.ivIcon.setImageResource(item)
            }
            onItemClick { _, _, position ->
                LogUtils.d("rclCardSaveType -- position:${position}")
                // Strip positions 3 and 4 map to 5 and 6; others pass through, e.g. position 3
                // becomes 5 and then JIZHANG_HAVE_FUN.
                val jiZhang_type = position.let {
                    when (it) {
                        3 -> 5
                        4 -> 6
                        else -> it
                    }
                }
                startActivity(Intent(activity, ShowZhangBenActivity::class.java).apply {
                    // Any value outside 0..6 sends -1 as the extra.
                    val type = when (jiZhang_type) {
                        0 -> JiZhangType.JIZHANG_DEFAULT
                        1 -> JiZhangType.JIZHANG_WORK
                        2 -> JiZhangType.JIZHANG_TRAVEL
                        3 -> JiZhangType.JIZHANG_BABY
                        4 -> JiZhangType.JIZHANG_pet
                        5 -> JiZhangType.JIZHANG_HAVE_FUN
                        6 -> JiZhangType.JIZHANG_HOME
                        else -> -1
                    }
                    putExtra("jizhang_type", type)
                })
            }
        }
    }

    /**
     * Selected state on the toggle and the three amounts always mirrors xianshi, in both branches
     * below.
     */
    private fun updateTarget(binding: AppModuleFragmentLeftBinding) {
        binding.ivXianshi.isSelected = xianshi
        binding.tvIncome.isSelected = xianshi
        binding.tvExpenditure.isSelected = xianshi
        binding.tvBalance.isSelected = xianshi
        if (this.xianshi) {
            binding.tvIncome.text = incomNum
            binding.tvExpenditure.text = expenditureNum
            binding.tvBalance.text = balanceNum
        } else {
            // Masked placeholder replaces all three amounts; the cached values are untouched, so
            // showing them again needs no recompute.
            binding.tvIncome.text = "*.**"
            binding.tvExpenditure.text = "*.**"
            binding.tvBalance.text = "*.**"
        }
    }

    /**
     * Builds one outer row and its nested list; the nested adapter is created once per view holder
     * and reused as rows recycle.
     */
    private fun initViewHolder(parent: ViewGroup?): ItemRclShujuBinding {
        return ItemRclShujuBinding.inflate(layoutInflater, parent, false).apply {
            rclDayList.bindAdapter<JiZhangEntity> {
                setLayoutManger(DisableSrollLinearLayoutManager(requireContext()))
                createViewHolder { parent, _ ->
                    ItemRclDayListBinding.inflate(layoutInflater, parent, false)
                }
                onConvert { holder, item, _ ->
                    val bindVH = holder.bindView as ItemRclDayListBinding
                    bindVH.ivIcon.setImageResource(item.icon)
                    // An empty remark hides the view; the else branch shows it again because a
                    // recycled holder may have hidden it earlier.
                    if (item.remarks.isEmpty()) {
                        bindVH.tvRemark.hide()
                    } else {
                        bindVH.tvRemark.show()
                        bindVH.tvRemark.text = item.remarks
                    }
                    // The tint comes from shouRuIcons (income) or zhiChuIcons by icon id, falling back
                    // to "#D8D8D8" when the id has no entry; the name is looked up by the same id, and tvName is
                    // left unset if the map lacks it.
                    if (item.isIncome) {
                        bindVH.ivIcon.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(
                                shouRuIcons[item.icon] ?: "#D8D8D8"
                            )
                        )
                        shouRuIconsWithText[item.icon]?.let {
                            bindVH.tvName.text = getString(it)
                        }
                        // The sign is prefixed outside the string resource: "+" for income here,
                        // "-" for expenses below, each with its own text color.
                        bindVH.tvNum.text =
                            "+" + getString(R.string.total_save, item.num.toString())
                        bindVH.tvNum.setTextColor(Color.parseColor("#52AEFF"))
                    } else {
                        bindVH.ivIcon.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(
                                zhiChuIcons[item.icon] ?: "#D8D8D8"
                            )
                        )
                        zhiChuIconsWithText[item.icon]?.let {
                            bindVH.tvName.text = getString(it)
                        }
                        bindVH.tvNum.text =
                            "-" + getString(R.string.total_save, item.num.toString())
                        bindVH.tvNum.setTextColor(Color.parseColor("#131416"))
                    }
                }
            }
        }
    }


    /**
     * The dialog is dismissed before the fragment is torn down; being lazy, it is created here if
     * it was never shown.
     */
    override fun onDestroy() {
        promptDialog.dismiss()
        super.onDestroy()
    }

    override fun initialSubscribe() {
    }
}
