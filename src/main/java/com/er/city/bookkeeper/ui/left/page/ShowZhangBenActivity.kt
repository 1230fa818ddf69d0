/*
 * Shows one category's bookkeeping records for a chosen month, grouped by day and then by icon.
 * The record type arrives as an intent extra. onCreate wires the header, the month picker and a
 * two-level list, then observes every record from the view model and keeps only that type in
 * allList. initData is the single path that turns allList plus a millisecond range into totals and
 * adapter rows; the observer calls it for the month shown (the current month at first) and the
 * picker callback calls it for the chosen month. Each outer row owns a nested adapter created in
 * initViewHolder, which onConvert later refills.
 */
package com.er.city.bookkeeper.ui.left.page

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.annotation.JiZhangType
import com.er.city.bookkeeper.databinding.ActivityShowZhangbenBinding
import com.er.city.bookkeeper.databinding.ItemRclJizhangBinding
import com.er.city.bookkeeper.databinding.ItemRclShujuBinding
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.JiZhangEntity
import com.er.city.bookkeeper.entity.JiZhangTagEntity
import com.er.city.bookkeeper.extension.hide
import com.er.city.bookkeeper.extension.show
import com.er.city.bookkeeper.recycler.ViewBindAdapter
import com.er.city.bookkeeper.recycler.bindAdapter
import com.er.city.bookkeeper.resources.jiZhangTypeIcon
import com.er.city.bookkeeper.resources.jiZhangTypeWithText
import com.er.city.bookkeeper.resources.shouRuIconsWithText
import com.er.city.bookkeeper.resources.zhiChuIconsWithText
import com.er.city.bookkeeper.ui.left.DisableSrollLinearLayoutManager
import com.er.city.bookkeeper.ui.left.LeftViewModel
import com.er.city.bookkeeper.util.StatusBarUtil
import com.er.city.bookkeeper.util.getWeek
import com.google.android.material.button.MaterialButton
import me.leefeng.promptlibrary.PromptDialog
import java.text.DecimalFormat
import java.util.Calendar

class ShowZhangBenActivity : AppCompatActivity() {
    private val model: LeftViewModel by viewModels()
    private lateinit var pvCustomTime: TimePickerView
    private lateinit var binding: ActivityShowZhangbenBinding
    /**
     * Outer list adapter. Each item pairs a record timestamp with the per-icon totals for the
     * records sharing that exact timestamp.
     */
    private lateinit var shuJuAdapter: ViewBindAdapter<Pair<Long, List<JiZhangTagEntity>>>
    private val promptDialog by lazy {
        PromptDialog(this@ShowZhangBenActivity)
    }

    /**
     * Holds only records of this screen's type and is replaced on every emission of the observed
     * data, so initData can filter by month without querying the database again.
     */
    private val allList by lazy { ArrayList<JiZhangEntity>() }
    /**
     * Start of the month currently shown, in milliseconds; 0 until the first emission.
     */
    private var currentSelectMonth = 0L
    private var income = 0
    private var expense = 0
    /**
     * Keeps one decimal place for the percent label, so a share of 1/3 shows as 33.3%.
     */
    private val format by lazy { DecimalFormat("0.0") }

    @JiZhangType
    private var jiZhangType: Int = JiZhangType.JIZHANG_DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setTranslucent(this)
        binding = ActivityShowZhangbenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogUtils.d("jiZhangType = ${intent.getIntExtra(JIZHANG_TYPE, -1)}")
        // -1 marks a missing extra. Without a type there is nothing to filter by, so the screen
        // closes before any view is wired.
        val type = intent.getIntExtra(JIZHANG_TYPE, -1)
        if (type == -1) {
            finish()
            return
        }
        jiZhangType = type
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.saveOne.setOnClickListener {
            val intent = Intent(
                this,
                AddJiZhangActivity::class.java
            )
            // Passes the same type on, so the add screen records under this category.
            intent.putExtra(JIZHANG_TYPE, jiZhangType)
            startActivity(intent)
        }
        // The type is used as an index into these tables, so it must lie within their range or
        // this line throws.
        binding.tvTitle.setText(jiZhangTypeWithText[jiZhangType].second)
        initPickTime()
        binding.tvRiLi.setOnClickListener {
            pvCustomTime.show()
        }
        binding.ivIcon.setImageResource(
            jiZhangTypeIcon[jiZhangType].first
        )
        shuJuAdapter =
            binding.rclShuJu.bindAdapter<Pair<Long, List<JiZhangTagEntity>>> {
                createViewHolder { parent, _ ->
                    return@createViewHolder initViewHolder(parent)
                }
                onConvert { holder, item, _ ->
                    val binding = holder.bindView as ItemRclShujuBinding
                    val time = Calendar.getInstance().apply {
                        timeInMillis = item.first
                    }
                    val month = time[Calendar.MONTH] + 1
                    val day = time[Calendar.DAY_OF_MONTH]
                    val week = getWeek(this@ShowZhangBenActivity, time[Calendar.DAY_OF_WEEK])
                    binding.tvWeek.text =
                        getString(R.string.month_day_week, "$month", "$day", week)
                    // Tags are already summed per icon, so these row totals add one tag per icon.
                    // For an income tag of 30 and expense tags of 20 and 5, the row shows income
                    // 30 and expense 25.
                    val income = item.second.sumOf { tag ->
                        return@sumOf if (tag.isIncome) {
                            tag.num
                        } else {
                            0
                        }
                    }
                    val expense = item.second.sumOf { tag ->
                        return@sumOf if (tag.isIncome) {
                            0
                        } else {
                            tag.num
                        }
                    }
                    binding.tvIncome.text = getString(R.string.income1, "$income")
                    binding.tvExpenditure.text = getString(R.string.expenditure1, "$expense")
                    // This adapter exists because initViewHolder bound it when the holder was
                    // created. Here it is emptied and refilled with this row's tags.
                    val adapter = binding.rclDayList.adapter as ViewBindAdapter<JiZhangTagEntity>

                    adapter.dataList.also {
                        it.clear()
                        it.addAll(item.second)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        // The loading prompt stays up until the first emission, and the observer dismisses it
        // whether or not data arrived.
        promptDialog.showLoading(getString(R.string.loading))
        model.getAllJiZhang(AppDatabase.getInstance(applicationContext)).observe(this) {
            promptDialog.dismiss()
            // A null or empty emission skips filtering and shows zero totals. A non-empty emission
            // with no records of this type is handled by initData's own empty check.
            if (it.isNullOrEmpty()) {
                allList.clear()
                emptyView(binding)
            } else {
                allList.also { list ->
                    list.clear()
                    // Only records whose jiZhangType matches the extra are kept for month
                    // filtering.
                    list.addAll(it.filter filter@{ jiZhang ->
                        return@filter jiZhang.jiZhangType == jiZhangType
                    })
                }
                income = it.sumOf { jiZhang ->
                    return@sumOf if (jiZhang.isIncome) {
                        jiZhang.num
                    } else {
                        0
                    }
                }
                expense = it.sumOf { jiZhang ->
                    return@sumOf if (jiZhang.isIncome) {
                        0
                    } else {
                        jiZhang.num
                    }
                }
                // Midnight on the first day of the month shown (at first the current month), in
                // the device time zone.
                val time = Calendar.getInstance().apply {
                    if (currentSelectMonth != 0L) timeInMillis = currentSelectMonth
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val begin = time.timeInMillis
                // Calendar is lenient by default, so December (MONTH 11) plus one rolls over to
                // January of the next year instead of failing.
                time[Calendar.MONTH] = time[Calendar.MONTH] + 1
                // One millisecond before the next month starts, so the inclusive range in initData
                // covers exactly this month.
                val endTime = time.timeInMillis - 1
                currentSelectMonth = begin
                initData(binding, begin, endTime)
            }
        }
    }

    /**
     * Filters allList to begin..endTime inclusive and shows the month's balance, income and
     * expense. It then builds outer rows by grouping on the exact incomeExpenseTime value and,
     * inside each group, on icon. An empty month switches to the empty view instead.
     */
    private fun initData(binding: ActivityShowZhangbenBinding, begin: Long, endTime: Long) {
        val list = allList.filter {
            it.incomeExpenseTime in begin..endTime
        }
        if (list.isEmpty()) {
            emptyView(binding)
        } else {
            val income = list.sumOf { jiZhang ->
                return@sumOf if (jiZhang.isIncome) {
                    jiZhang.num
                } else {
                    0
                }
            }
            val expense = list.sumOf { jiZhang ->
                return@sumOf if (jiZhang.isIncome) {
                    0
                } else {
                    jiZhang.num
                }
            }
            binding.tvBalance.text = getString(R.string.balance, "${(income - expense)}")
            binding.tvExpenditure.text = getString(R.string.expenditure, "$expense")
            binding.tvIncome.text = getString(R.string.income, "$income")
            val rowList = mutableListOf<Pair<Long, List<JiZhangTagEntity>>>()
            // groupBy keeps first-seen order, so rows follow the order of allList rather than
            // being sorted by time.
            val groupByTime = list.groupBy { jiZhang ->
                return@groupBy jiZhang.incomeExpenseTime
            }
            groupByTime.toList().forEach {
                val listTag = mutableListOf<JiZhangTagEntity>()
                val groupIcon = it.second.groupBy { jiZhang ->
                    jiZhang.icon
                }
                groupIcon.toList().forEach { iconPair ->
                    val isIncome = iconPair.second[0].isIncome
                    val icon = iconPair.first
                    val num = iconPair.second.sumOf { jiZhang ->
                        jiZhang.num
                    }
                    // allNum is the month's income or expense total, so each tag's percent is its
                    // share of the month, not of the day. For example, 50 out of a 200 monthly
                    // expense gives 25.0%.
                    val totalNum = if (isIncome) income else expense
                    listTag.add(
                        JiZhangTagEntity(
                            icon = icon,
                            isIncome = isIncome,
                            num = num,
                            allNum = totalNum
                        )
                    )
                }
                rowList.add(Pair(it.first, listTag))
            }
            shuJuAdapter.dataList.also {
                it.clear()
                it.addAll(rowList)
            }
            shuJuAdapter.notifyDataSetChanged()
            // Reverses emptyView, so a month with data after an empty one shows the list again.
            binding.groupEmpty.hide()
            binding.rclShuJu.show()
        }
    }

    /**
     * Zeroes the header totals and hides the list, leaving the outer adapter's data untouched.
     */
    private fun emptyView(binding: ActivityShowZhangbenBinding) {
        binding.groupEmpty.show()
        binding.rclShuJu.hide()
        binding.tvBalance.text = getString(R.string.balance, "0")
        binding.tvExpenditure.text = getString(R.string.expenditure, "0")
        binding.tvIncome.text = getString(R.string.income, "0")
    }

    /**
     * Inflates one outer row and gives it its own nested adapter. Later onConvert calls reach that
     * adapter through rclDayList.adapter.
     */
    private fun initViewHolder(parent: ViewGroup): ItemRclShujuBinding {
        val binding = ItemRclShujuBinding.inflate(layoutInflater, parent, false)
        binding.rclDayList.bindAdapter<JiZhangTagEntity> {
            setLayoutManger(
                DisableSrollLinearLayoutManager(this@ShowZhangBenActivity)
            )
            createViewHolder { parent, _ ->
                return@createViewHolder ItemRclJizhangBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }
            onConvert { holder, item, _ ->
                val binding = holder.bindView as ItemRclJizhangBinding
                binding.ivIcon.setImageResource(item.icon)
                // Uses double division. The progress bar is capped at 100, while the label shows
                // the uncapped value.
                val percent = item.num.toDouble() / item.allNum * 100
                binding.saveProgress.setProgress(
                    if (percent > 100) {
                        100
                    } else {
                        percent.toInt()
                    }
                )
                binding.tvPercent.text = "${format.format(percent)}%"
                if (item.isIncome) {
                    // The name is set only when the icon has an entry in the income table; expense
                    // rows use the expense table the same way.
                    shouRuIconsWithText[item.icon]?.apply {
                        binding.tvName.text = getString(this)
                    }
                    // Income amounts get a leading + and expenses a leading -, and each direction
                    // has its own text colour.
                    binding.tvTotalSave.text =
                        "+${getString(R.string.total_save, "${item.num}")}"
                    binding.tvTotalSave.setTextColor(Color.parseColor("#004576"))
                } else {
                    zhiChuIconsWithText[item.icon]?.apply {
                        binding.tvName.text = getString(this)
                    }
                    binding.tvTotalSave.text =
                        "-${getString(R.string.total_save, "${item.num}")}"
                    binding.tvTotalSave.setTextColor(Color.parseColor("#131416"))
                }
            }
        }
        return binding
    }

    private fun initPickTime() {
        // Runs when returnData is called from the OK button. It turns the chosen date into the
        // same first-of-month-to-end range that the observer builds.
        pvCustomTime = TimePickerBuilder(this@ShowZhangBenActivity) { date, _ ->
            LogUtils.d("date:$date")
            val time = Calendar.getInstance().apply {
                timeInMillis = date.time
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val begin = time.timeInMillis
            // Year and month of the selection, read before the calendar moves to the next month
            val selectYear = time[Calendar.YEAR]
            val selectMonth = time[Calendar.MONTH] + 1
            time[Calendar.MONTH] = time[Calendar.MONTH] + 1
            val endTime = time.timeInMillis - 1
            // The current month shows the current-month string; any other month joins the year
            // and the 1-based month by a dash with no zero padding, so month 3 gives year-3.
            binding.tvRiLi.text = if (Calendar.getInstance().let { it[Calendar.YEAR] == selectYear && it[Calendar.MONTH] + 1 == selectMonth }) {
                getString(R.string.current_month)
            } else {
                String.format("%s-%s", selectYear, selectMonth)
            }
            currentSelectMonth = begin
            initData(binding, begin, endTime)
        }
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val tvSubmit = v.findViewById<MaterialButton>(R.id.btnOk)
                val tvCancel = v.findViewById<MaterialButton>(R.id.btnCancel)
                val layoutContainer = v.findViewById<LinearLayout>(R.id.linearlayout)
                // Bottom padding keeps the buttons above the navigation bar.
                layoutContainer.setPadding(0, 0, 0, BarUtils.getNavBarHeight())
                tvSubmit.setOnClickListener {
                    // returnData fires the selection callback above, and the picker is closed
                    // afterwards.
                    pvCustomTime.returnData()
                    pvCustomTime.dismiss()
                }
                tvCancel.setOnClickListener {
                    pvCustomTime.dismiss()
                }
            }.setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel(
                getString(R.string.app_module_year),
                getString(R.string.app_module_month),
                getString(R.string.app_module_ri),
                getString(R.string.app_module_hour),
                getString(R.string.app_module_minute),
                getString(R.string.app_module_second)
            )
            .setContentTextSize(18)
            .isCenterLabel(true)
            .setTextColorCenter(resources.getColor(R.color.app_module_color131416))
            .setLineSpacingMultiplier(2f)
            .build()
    }

    override fun onDestroy() {
        // Closes the loading prompt in case the activity ends before the first emission arrives.
        promptDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra key, used both to read this screen's type and to pass it on to
         * AddJiZhangActivity.
         */
        const val JIZHANG_TYPE = "jizhang_type"
    }
}
