/*
 * Builds the statistics screen. It loads every bookkeeping record once through LeftViewModel into
 * allList. Each change of the income/expense tab or the week/month/year filter re-runs initData,
 * which filters allList by kind and period and groups the records into rows keyed by a timestamp,
 * a month index or a year. Inside each row, initData sums the amounts per category icon into
 * JiZhangTagEntity items. The outer adapter draws each row's heading and total, then hands the
 * row's tag list to a nested adapter that draws icon, name, amount and share bar. isIncome and
 * seclectType are the shared state every handler reads, so each handler sets them before calling
 * initData.
 */
package com.er.city.bookkeeper.ui.right

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.base.BaseFragment
import com.er.city.bookkeeper.databinding.ActivityShowDetailBinding
import com.er.city.bookkeeper.databinding.ItemRclJizhangBinding
import com.er.city.bookkeeper.databinding.ItemRclShujuBinding
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.JiZhangEntity
import com.er.city.bookkeeper.entity.JiZhangTagEntity
import com.er.city.bookkeeper.extension.hide
import com.er.city.bookkeeper.extension.show
import com.er.city.bookkeeper.recycler.ViewBindAdapter
import com.er.city.bookkeeper.recycler.bindAdapter
import com.er.city.bookkeeper.resources.shouRuIcons
import com.er.city.bookkeeper.resources.shouRuIconsWithText
import com.er.city.bookkeeper.resources.zhiChuIcons
import com.er.city.bookkeeper.resources.zhiChuIconsWithText
import com.er.city.bookkeeper.ui.left.DisableSrollLinearLayoutManager
import com.er.city.bookkeeper.ui.left.LeftViewModel
import com.er.city.bookkeeper.util.getWeek
import com.er.city.bookkeeper.util.getShortWeek
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import me.leefeng.promptlibrary.PromptDialog
import java.text.DecimalFormat
import java.util.Calendar

//  统计数据
class RightFragment : BaseFragment() {

    private val binding:ActivityShowDetailBinding by FragmentViewBinding(ActivityShowDetailBinding::class.java, this)

    private  val model: LeftViewModel by viewModels()

    /**
     * Starts false, so the screen opens on expenses; it selects which records initData keeps and
     * which tab is underlined.
     */
    private var isIncome=false//是否是收入
    override fun getBindView(): View {
        return binding.root
    }

    /**
     * The label and underline are set first from the defaults (seclectType 0, expenses). Click
     * handlers call initData only after initialView returns, and by then shuJuAdapter below has
     * been assigned.
     */
    override fun initialView() {
        updateShouruZhiChuChecked(binding)
        binding.tvShouRu.setOnClickListener {
            isIncome=true
            updateShouruZhiChuChecked(binding)
            initData(binding)
        }
        binding.tvZhiChu.setOnClickListener {
            isIncome=false
            updateShouruZhiChuChecked(binding)
            initData(binding)
        }
        // Each period button recolours the three buttons so only the chosen one is highlighted,
        // rebuilds the heading from the period string plus the current kind, and recomputes the
        // rows.
        binding.tvWeek.setOnClickListener {
            seclectType=0
            binding.tvWeek.setTextColor(Color.parseColor("#52AEFF"))
            binding.tvMonth.setTextColor(Color.parseColor("#131416"))
            binding.tvYear.setTextColor(Color.parseColor("#131416"))
            binding.tvSelectType.text=getString(R.string.current_week)+
                    if (isIncome) getString(R.string.shouru) else getString(R.string.zhichu)
            initData(binding)
        }
        binding.tvMonth.setOnClickListener {
            seclectType=1
            binding.tvMonth.setTextColor(Color.parseColor("#52AEFF"))
            binding.tvWeek.setTextColor(Color.parseColor("#131416"))
            binding.tvYear.setTextColor(Color.parseColor("#131416"))
            binding.tvSelectType.text=getString(R.string.by_month)+
                    if (isIncome) getString(R.string.shouru) else getString(R.string.zhichu)
            initData(binding)
        }
        binding.tvYear.setOnClickListener {
            seclectType=2
            binding.tvYear.setTextColor(Color.parseColor("#52AEFF"))
            binding.tvWeek.setTextColor(Color.parseColor("#131416"))
            binding.tvMonth.setTextColor(Color.parseColor("#131416"))
            binding.tvSelectType.text=getString(R.string.by_year)+
                    if (isIncome) getString(R.string.shouru) else getString(R.string.zhichu)
            initData(binding)
        }
        // The lateinit shuJuAdapter is assigned here, so initData must not run before this
        // statement.
        shuJuAdapter=binding.rclShuJu.bindAdapter {
            createViewHolder { parent, viewType -> initViewHolder(parent) }
            //data classification Format string by time 分类时间查询格式化显示
            onConvert { holder, item, position ->
                val bindView=holder.bindView as ItemRclShujuBinding
                when(seclectType){
                    0 -> {
                        // Week rows are keyed by a millisecond timestamp, so month (Calendar.MONTH
                        // is zero-based, hence +1), day of month and weekday are each read back
                        // from it.
                        bindView.tvWeek.text=getString(R.string.month_day_week,
                            Calendar.getInstance().run {
                                timeInMillis=item.first
                                get(Calendar.MONTH)+1
                            }.toString(),
                            Calendar.getInstance().run {
                                timeInMillis=item.first
                                get(Calendar.DAY_OF_MONTH)
                            }.toString(),getWeek(requireContext(),Calendar.getInstance().run {
                                timeInMillis=item.first
                                get(Calendar.DAY_OF_WEEK)
                            }))
                    }
                    1 -> {
                        // Month rows are keyed by the zero-based Calendar.MONTH value, so key 0
                        // shows as "1月份".
                        bindView.tvWeek.text="${item.first+1}月份"
                    }
                    2 -> {
                        bindView.tvWeek.text="${item.first}年"
                    }
                }
                // Sums the row's per-category totals to give the row total shown beside the
                // heading.
                var saveNum=0
                item.second.forEach { tagItem->
                    saveNum+=tagItem.num
                }
                // Every tag list comes from a non-empty groupBy group, so index 0 exists. All tags
                // in a row share one kind because initData filtered by isIncome first.
                if (item.second[0].isIncome){
                    bindView.tvExpenditure.hide()
                    bindView.tvIncome.show()
                }else{
                    bindView.tvExpenditure.show()
                    bindView.tvIncome.hide()
                }
                //statistics related to 统计相关
                bindView.tvIncome.text=getString(R.string.income1,saveNum.toString())
                bindView.tvExpenditure.text=getString(R.string.expenditure1,saveNum.toString())

                // The nested adapter was attached in initViewHolder; its list is replaced on each
                // bind because view holders are reused across rows.
                val adapter=bindView.rclDayList.adapter as ViewBindAdapter<JiZhangTagEntity>
                adapter.dataList.clear()
                adapter.dataList.addAll(item.second)
                adapter.notifyDataSetChanged()
            }
        }

        promptDialog.showLoading(getString(R.string.loading))

        // Shows a loading dialog until the first result arrives. An empty or null result only
        // shows the empty view. Otherwise the records replace allList, which every later
        // tab or period click reads.
        model.getAllJiZhang(AppDatabase.getInstance(requireContext().applicationContext)).observe(viewLifecycleOwner) {
            promptDialog.dismiss()
            if (it.isNullOrEmpty()){
                emptyView(binding)
            }else{
                allList.clear()
                allList.addAll(it)
                //init data 初始化数据
                initData(binding)
            }
        }

    }
    //empty view
    private fun emptyView(binding: ActivityShowDetailBinding) {
        binding.groupEmpty.show()
        binding.rclShuJu.hide()
    }


    //init data
    private fun initData(binding: ActivityShowDetailBinding){
        // Keeps only records of the selected kind; every period branch below works from this list.
        val incomeData=if (isIncome) allList.filter { it.isIncome} else allList.filter { !it.isIncome }
        val calendar=Calendar.getInstance()
        //set the time to 00:00:00.000
        calendar.set(Calendar.HOUR_OF_DAY,0)
        calendar.set(Calendar.MINUTE,0)
        calendar.set(Calendar.SECOND,0)
        calendar.set(Calendar.MILLISECOND,0)
        val finalData=ArrayList<Pair<Long, List<JiZhangTagEntity>>>()
        when(seclectType){
            //最近一周
            0->{
                //The statistical data time interval of the week needs to get the default range 一周的统计时间区间需要获取默认的范围
                // Moves the midnight calendar back to Monday of the current week, whatever the
                // locale's first day; the result is the inclusive start of the range.
                calendar.firstDayOfWeek=Calendar.MONDAY
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)//星期一
                val startTime=calendar.timeInMillis
                // Six days on is Sunday; the lenient calendar carries the day into the next month.
                calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH)+6)//星期天
                val endTime=calendar.timeInMillis
                // Both bounds are midnight timestamps and the range is inclusive.
                val data=incomeData.filter { it.incomeExpenseTime in startTime..endTime}
                val totalSave=data.sumOf { it.num}
                binding.tvNum.text=getString(R.string.total_save,totalSave.toString())
                // Groups by the exact incomeExpenseTime value, so records share a row only when
                // their timestamps are equal. groupBy keeps the order in which keys first appear,
                // so rows follow allList order.
                val weekData=data.groupBy {
                    it.incomeExpenseTime
                }
                weekData.toList().forEach{ itemList->
                    //将同一天的数据在分类进行统计 (就是同一天的吃饭的钱相加，房费相加)
                    val tagData=ArrayList<JiZhangTagEntity>()
                    // Records with the same icon are treated as one category: their amounts are
                    // added, and the period total travels along so the nested adapter can compute
                    // a share.
                    itemList.second.groupBy { it.icon }.toList().forEach { itemData->
                        val isIncome=itemData.second[0].isIncome
                        tagData.add(JiZhangTagEntity(itemData.first,isIncome,itemData.second.sumOf { it.num },totalSave))
                    }
                    finalData.add(Pair(itemList.first,tagData))
                }
            }
            //本年份
            1->{
                // The total, like the rows below, covers only the current year's records of the
                // selected kind.
                val totalSave=incomeData.filter { Calendar.getInstance().apply { timeInMillis=it.incomeExpenseTime }.get(Calendar.YEAR)==calendar.get(Calendar.YEAR) }.sumOf { it.num }
                binding.tvNum.text=getString(R.string.total_save,totalSave.toString())
                //一年的统计时间区间需要获取默认的范围
                calendar.set(Calendar.MONTH,0)
                calendar.set(Calendar.DAY_OF_MONTH,1)//1月1日
                val startTime=calendar.timeInMillis
                calendar.set(Calendar.MONTH,11)//12月
                // Sets the end to the last day of December at midnight; getMaximum(DAY_OF_MONTH)
                // is 31.
                calendar.set(Calendar.DAY_OF_MONTH,calendar.getMaximum(Calendar.DAY_OF_MONTH))//12月31日
                val endTime=calendar.timeInMillis
                incomeData.filter {it.incomeExpenseTime in startTime..endTime}
                    .groupBy {
                        // The shared calendar is reused here to extract the month, so its time no
                        // longer holds the range bounds after this point.
                        calendar.timeInMillis=it.incomeExpenseTime
                        calendar.get(Calendar.MONTH)
                    }.toList().forEach{ itemList->
                        //将同一月的数据在分类进行统计
                        val tagData=ArrayList<JiZhangTagEntity>()
                        itemList.second.groupBy { it.icon }.toList().forEach { itemData->
                            val isIncome=itemData.second[0].isIncome
                            tagData.add(JiZhangTagEntity(itemData.first,isIncome,itemData.second.sumOf { it.num },totalSave))
                        }
                        finalData.add(Pair(itemList.first.toLong(),tagData))
                    }
            }
            //所有年份
            2->{
                val totalSave=incomeData.sumOf { it.num }
                binding.tvNum.text=getString(R.string.total_save,totalSave.toString())
                incomeData.groupBy {
                    // All records of the chosen kind are included, with no date range; each
                    // distinct calendar year becomes one row, in order of first appearance.
                    calendar.timeInMillis=it.incomeExpenseTime
                    calendar.get(Calendar.YEAR)
                }.toList().forEach{ itemList->
                    //将同一年的数据在分类进行统计
                    val tagData=ArrayList<JiZhangTagEntity>()
                    itemList.second.groupBy { it.icon }.toList().forEach { itemData->
                        val isIncome=itemData.second[0].isIncome
                        tagData.add(JiZhangTagEntity(itemData.first,isIncome,itemData.second.sumOf { it.num },totalSave))
                    }
                    finalData.add(Pair(itemList.first.toLong(),tagData))
                }
            }
        }
        // Replaces the outer list wholesale and redraws everything. The empty view is hidden even
        // when finalData has no rows.
        shuJuAdapter.dataList.clear()
        shuJuAdapter.dataList.addAll(finalData)
        shuJuAdapter.notifyDataSetChanged()

        binding.groupEmpty.hide()
        binding.rclShuJu.show()



        when(seclectType){
            0->{
                //y value
                val entries=finalData.map { it.second.sumOf { it.num.toDouble() } }
                //x name
                val xName=finalData.map {
                    calendar.timeInMillis=it.first
                    getShortWeek(requireContext(),calendar.get(Calendar.DAY_OF_WEEK)) }

            }
            1->{
                //y value
                val entries=finalData.map {
                    it.second.sumOf {
                        it.num.toDouble()
                    }
                }

                //x name
                val xName=finalData.map {
                    "${it.first+1}月"
                }

            }
            2->{
                //y value
                val entries=finalData.map {
                    it.second.sumOf { it.num.toDouble() }
                }
                //x name
                val xName=finalData.map { it.first.toString() }

            }
        }
    }

    //数据适配器
    private lateinit var shuJuAdapter:ViewBindAdapter<Pair<Long, List<JiZhangTagEntity>>>

    /**
     * Underlines the selected tab with the bottom_line drawable and clears the other tab's
     * drawables, then rebuilds the heading from getTagStr plus the kind string.
     */
    private fun updateShouruZhiChuChecked(binding:ActivityShowDetailBinding){
        if (isIncome){
            binding.tvShouRu.setCompoundDrawablesWithIntrinsicBounds(null,null,null,
                ContextCompat.getDrawable(requireContext(),R.drawable.bottom_line))
            binding.tvZhiChu.setCompoundDrawables(null,null,null,null)
            binding.tvSelectType.text=getTagStr()+getString(R.string.shouru)
        }else{
            binding.tvZhiChu.setCompoundDrawablesWithIntrinsicBounds(null,null,null,
                ContextCompat.getDrawable(requireContext(),R.drawable.bottom_line))
            binding.tvShouRu.setCompoundDrawables(null,null,null,null)
            binding.tvSelectType.text=getTagStr()+getString(R.string.zhichu)
        }
    }

    /**
     * Maps seclectType to its period label; any value outside 0 to 2 yields an empty prefix.
     */
    private fun getTagStr():String{
        return when(seclectType){
            0->{
                getString(R.string.current_week)
            }
            1->{
                getString(R.string.by_month)
            }
            2->{
                getString(R.string.by_year)
            }
            else -> ""
        }
    }

    //init data list
    private fun initViewHolder(parent: ViewGroup):ItemRclShujuBinding{
        // Inflates one outer row and gives its inner list a nested adapter that renders
        // JiZhangTagEntity items.
        val binding=ItemRclShujuBinding.inflate(layoutInflater,parent,false)
        binding.rclDayList.bindAdapter<JiZhangTagEntity> {
            setLayoutManger(DisableSrollLinearLayoutManager(requireContext()))
            createViewHolder { parent, viewType ->
                ItemRclJizhangBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, position ->
                val bind=holder.bindView as ItemRclJizhangBinding
                bind.ivIcon.setImageResource(item.icon)
                // The share is the category amount over allNum as a percentage. For example, 30 of
                // 120 gives 25.0, progress 25 and the text "25.0%". Values above 100 are capped
                // for the bar only. If allNum is 0, the division gives NaN or infinity:
                // NaN.toInt() is 0, and infinity is capped at 100.
                val percent=item.num / item.allNum.toDouble()*100
                bind.saveProgress.progress=if (percent>100){
                    100
                }else{
                    percent.toInt()
                }
                bind.tvPercent.text=format.format(percent)+"%"
                if (item.isIncome){
                    //销售
                    bind.ivIcon.backgroundTintList=ColorStateList.valueOf(Color.parseColor(shouRuIcons[item.icon]))
                    // The tint and name are looked up by icon resource id in the income tables. An
                    // icon with no name entry leaves tvName unchanged.
                    shouRuIconsWithText[item.icon]?.let {
                        bind.tvName.text=getString(it)
                    }
                    bind.tvTotalSave.text="+"+getString(R.string.total_save,item.num.toString())
                    bind.tvTotalSave.setTextColor(Color.parseColor("#FEAE02"))
                }else{
                    //消费
                    bind.ivIcon.backgroundTintList=ColorStateList.valueOf(Color.parseColor(zhiChuIcons[item.icon]))
                    zhiChuIconsWithText[item.icon]?.let {
                        bind.tvName.text=getString(it)
                    }
                    bind.tvTotalSave.text="-"+getString(R.string.total_save,item.num.toString())
                    bind.tvTotalSave.setTextColor(Color.parseColor("#131416"))
                }
            }
        }
        return binding
    }

    /**
     * Created lazily because it needs the host activity, and dismissed in onDestroy so it does not
     * outlive the fragment.
     */
    private val promptDialog: PromptDialog by lazy {  PromptDialog(requireActivity())}

    override fun onDestroy() {
        promptDialog.dismiss()
        super.onDestroy()
    }

    override fun initialSubscribe() {

    }
    //百分比保留一位小数
    private val format:DecimalFormat by lazy {  DecimalFormat("0.0") }

    //All accounting data 所有的记账数据
    private val allList by lazy {  arrayListOf<JiZhangEntity>() }

    /**
     * Selects the period for grouping, headings and labels: 0 is the current week, 1 is the months
     * of the current year and 2 is all years.
     */
    internal var seclectType=0//0week,1month,2 year
}
