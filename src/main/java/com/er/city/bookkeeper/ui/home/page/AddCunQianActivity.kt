/*
 * Screen for creating a savings plan of one type, passed in the intent, with a list of existing
 * plans of that type and a bottom sheet for entering a new one. onCreate reads the type, builds a
 * preset cunQianEntity for it and fills the sheet, then observes HomeViewModel for the plan list
 * and for save progress. Text watchers, the date picker and the end-time tap all write into the
 * shared cunQianEntity and recompute its total through calcTotalSaveMoney or the inline series
 * sums, so the entity rather than the views is what gets saved. A successful save swaps in a fresh
 * preset and refreshes the sheet.
 */
package com.er.city.bookkeeper.ui.home.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.annotation.CunQianDingEType
import com.er.city.bookkeeper.annotation.CunQianType
import com.er.city.bookkeeper.databinding.ActivityAddCunqianBinding
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.CunQianAndDaysEntity
import com.er.city.bookkeeper.entity.CunQianEntity
import com.er.city.bookkeeper.extension.dp2px
import com.er.city.bookkeeper.extension.hide
import com.er.city.bookkeeper.extension.invisible
import com.er.city.bookkeeper.extension.show
import com.er.city.bookkeeper.recycler.ViewBindAdapter
import com.er.city.bookkeeper.recycler.bindAdapter
import com.er.city.bookkeeper.resources.cunQainIcons
import com.er.city.bookkeeper.resources.cunQianTypeIconWithBg
import com.er.city.bookkeeper.resources.cunQianTypeText
import com.er.city.bookkeeper.ui.home.HomeViewModel
import com.er.city.bookkeeper.util.StatusBarUtil
import com.er.city.bookkeeper.util.TimeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import me.leefeng.promptlibrary.PromptDialog
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

class AddCunQianActivity : AppCompatActivity() {

    private val binding by ActivityViewBinding(ActivityAddCunqianBinding::class.java, this)

    companion object {
        // Intent extra key holding the plan type as an Int; a missing extra reads as -1 and closes
        // the screen in onCreate.
        const val CUN_QIAN_TYPE = "cun_qian_type"
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Stays -1 until onCreate reads the extra; nearly every branch in this class keys off it, so
     * it must be set before initPickTime and initBottomSheet run.
     */
    @CunQianType
    private var cunQianType: Int = -1

    private lateinit var planAdapter: ViewBindAdapter<CunQianAndDaysEntity>

    /**
     * The plan being built. initDefaultCunQianEntity replaces it with a new object, and the
     * watchers and click handlers read the property each time rather than a captured copy, so they
     * follow the replacement.
     */
    lateinit var cunQianEntity: CunQianEntity

    /**
     * Built once in initPickTime; its confirm button hands the picked day to setDate.
     */
    private lateinit var pvCustomTime: TimePickerView

    private val model: HomeViewModel by viewModels()

    val format by lazy { DecimalFormat("0.00") }

    /**
     * Created on first use; shared by the initial list load and the save progress driven by
     * loadingLiveData.
     */
    private val promptDialog by lazy {
        PromptDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setTranslucent(this)
        LogUtils.d("cunQianType = ${intent.getIntExtra(CUN_QIAN_TYPE, -1)}")
        // takeIf turns -1 into null, so the run block finishes and returns only when the extra is
        // absent or -1; also returns the value, so a valid type never reaches it.
        intent.getIntExtra(CUN_QIAN_TYPE, -1).takeIf { it != -1 }?.also {
            cunQianType = it
        } ?: kotlin.run {
            finish()
            return
        }
        // Both read cunQianType, so they come after it is set; initBottomSheet also creates
        // cunQianEntity, which the sheet views and the save observer rely on.
        initPickTime()
        initBottomSheet()
        binding.saveOne.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        // cunQianType must be a key of cunQianTypeText and cunQianTypeIconWithBg; for any other
        // value the !! throws a NullPointerException.
        binding.tvTitle.text = getString(cunQianTypeText[cunQianType]!!.second) + getString(R.string.save_money)
        binding.tvTip.text = getString(cunQianTypeText[cunQianType]!!.first)

        binding.clContainer.setBackgroundResource(cunQianTypeIconWithBg[cunQianType]!!.second)
        binding.ivIcon.setImageResource(cunQianTypeIconWithBg[cunQianType]!!.first)

        initPlanList(binding)

        initSubScribe()
    }

    /**
     * Wires the adapter only; rows arrive later from the observer set up in initSubScribe.
     */
    private fun initPlanList(binding: ActivityAddCunqianBinding) {
        planAdapter = binding.rclPlan.bindAdapter {
            createViewHolder(PlanItemInflater(this@AddCunQianActivity))
            onConvert(PlanItemBinder(this@AddCunQianActivity))
            onItemClick(PlanItemClickListener(this@AddCunQianActivity))
        }
    }

    private fun initSubScribe() {
        // The loading dialog stays up until the first emission from the plan query below, empty or
        // not.
        promptDialog.showLoading(getString(R.string.loading))
        // Each emission replaces the whole row list and calls notifyDataSetChanged; a null or
        // empty result swaps the list for the empty-state group.
        model.getCunQianAndDaysByType(AppDatabase.getInstance(this@AddCunQianActivity), cunQianType).observe(this@AddCunQianActivity) {
            promptDialog.dismiss()
            if (it.isNullOrEmpty()) {
                binding.groupEmpty.show()
                binding.rclPlan.hide()
            } else {
                planAdapter.dataList.clear()
                planAdapter.dataList.addAll(it)
                planAdapter.notifyDataSetChanged()
                binding.groupEmpty.hide()
                binding.rclPlan.show()
            }
        }

        // Posting null after a toast clears the stored message, so a later observer does not show
        // it again; the null emission itself is skipped by the ?.also.
        model.messageLiveData.observe(this@AddCunQianActivity) {
            it?.also {
                model.messageLiveData.postValue(null)
                ToastUtils.showShort(it)
            }
        }

        // true shows the saving dialog, false dismisses it, null is ignored.
        model.loadingLiveData.observe(this@AddCunQianActivity) {
            it?.also {
                if (it) promptDialog.showLoading(getString(R.string.saving))
                else promptDialog.dismiss()
            }
        }

        // On success the form is reset to a fresh preset plan before the sheet hides; otherwise
        // the sheet hides but keeps the entered values. Posting null afterwards stops a stale
        // result from replaying.
        model.saveSucessLiveData.observe(this@AddCunQianActivity) {
            it?.also {
                if (it) {
                    initDefaultCunQianEntity()
                    initViewState()
                }
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                model.saveSucessLiveData.postValue(null)
            }
        }
    }

    private fun initBottomSheet() {
        // The entity and views are filled before the text watchers below are attached, so this
        // first setText pass does not run them.
        initDefaultCunQianEntity()
        initViewState()
        // Giving the sheet its own click listener makes it consume taps on its blank area.
        binding.bottomSheet.setOnClickListener {
            LogUtils.d("占用焦点")
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Expanding shows the mask; hiding removes it and puts the form back in place of the icon
        // grid, so the next open starts on the form.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.viewMask.show()
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.viewMask.hide()
                        binding.constraintLayout.show()
                        binding.rclPickIcon.hide()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // Starts hidden; the saveOne button opens it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.viewMask.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.tvSaveTypeTitle.text = getString(cunQianTypeText[cunQianType]!!.second) + getString(R.string.cunqian_model)
        binding.btnCancel.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The save result is handled only by the observers in initSubScribe; this handler neither
        // hides the sheet nor resets the form.
        binding.btnOk.setOnClickListener {
            // Both checks read cunQianEntity, not the views. The name watcher copies the field as
            // it is, so clearing the field clears the name.
            if (cunQianEntity.icon < 0) {
                ToastUtils.showShort(getString(R.string.slect_icon_tip))
                return@setOnClickListener
            }
            if (cunQianEntity.name.isEmpty()) {
                ToastUtils.showShort(getString(R.string.input_hint))
                return@setOnClickListener
            }
            model.saveCunQianEntity(this@AddCunQianActivity, AppDatabase.getInstance(applicationContext), cunQianEntity)
        }
        // Swaps the form for the icon grid inside the same sheet; a back press or hiding the sheet
        // swaps them back.
        binding.ivAdd.setOnClickListener {
            binding.constraintLayout.hide()
            binding.rclPickIcon.show()
        }
        // Every edit, including clearing the field, is copied into the entity's name.
        binding.edtInputPlanName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                cunQianEntity.name = s.toString()
            }
        })
        binding.edtInputStartMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text is skipped, so clearing the field keeps the last amount and total.
                if (s.toString().isNotEmpty()) {
                    // The raw text is parsed with toInt(). The layout keeps it to nine digits, so
                    // it fits an Int, but sumOf over Int can wrap for large inputs.
                    calcTotalSaveMoney(binding, s.toString().toInt())
                }
            }
        })
        binding.edtInputDays.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // As with the amount field, empty text leaves saveDay, the end time and the totals
                // unchanged.
                if (s.toString().isNotEmpty()) {
                    cunQianEntity.saveDay = s.toString().toInt()
                    // The plan ends saveDay days after its start.
                    cunQianEntity.endTime = cunQianEntity.startTime + TimeUtil.dayToMillisecond(cunQianEntity.saveDay)
                    // In CUNQIAN_FREE mode the total stays as typed and is shared over the new
                    // day count.
                    if (cunQianType == CunQianType.CUNQIAN_FREE) cunQianEntity.oneSaveMoney = (cunQianEntity.totalSaveMoney.toDouble() / cunQianEntity.saveDay).toInt()
                    if (cunQianType == CunQianType.CUNQIAN_TANXING) {
                        // A new day count changes the series length, so the total is worked out
                        // again here.
                        cunQianEntity.totalSaveMoney = (1..cunQianEntity.saveDay).sumOf {
                            // Term for day it: the first day saves oneSaveMoney and each later day
                            // xiShu more. With 5, a step of 2 and 30 days the terms run 5, 7, ...,
                            // 63 and sum to 30 * (5 + 63) / 2 = 1020.
                            cunQianEntity.oneSaveMoney + cunQianEntity.xiShu * (it - 1)
                        }
                        binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
                    }
                }
            }
        })
        binding.edtInputXiShu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    // The series is recomputed whatever the type; initViewState shows this field
                    // only for CUNQIAN_TANXING.
                    cunQianEntity.xiShu = s.toString().toInt()

                    // Same sum as in the day-count watcher, using the current oneSaveMoney and
                    // saveDay; xiShu 3 with 5 over 30 days gives 150 + 3 * 435 = 1455.
                    cunQianEntity.totalSaveMoney = (1..cunQianEntity.saveDay).sumOf {
                        cunQianEntity.oneSaveMoney + cunQianEntity.xiShu * (it - 1)
                    }
                    binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
                }
            }
        })
        // The picker's confirm button feeds setDate, which sets both start and end.
        binding.tvInputStartTime.setOnClickListener {
            pvCustomTime.show()
        }
        binding.tvInputEndTime.setOnClickListener {
            // For these three types the end date follows from the start date, so a tap only shows
            // a toast.
            if (cunQianType == CunQianType.CUNQIAN_ONE_YEAR || cunQianType == CunQianType.CUNQIAN_FIFTY_TWO_WEEKS || cunQianType == CunQianType.CUNQIAN_TWELVE_MONTH) {
                ToastUtils.showShort(getString(R.string.please_select_starttime))
                return@setOnClickListener
            }
            if (cunQianType == CunQianType.CUNQIAN_DINGE) {
                // Each tap moves a CUNQIAN_DINGE plan to the next dingEType; past
                // DINGE_TWELVE_MONTH it goes back to DINGE_ONE_YEAR. The title and total are then
                // redone with the unchanged per-save amount. Other types do nothing here.
                cunQianEntity.dingEType++
                if (cunQianEntity.dingEType > CunQianDingEType.DINGE_TWELVE_MONTH) cunQianEntity.dingEType = CunQianDingEType.DINGE_ONE_YEAR
                binding.tvAddTitle.text = getAddTitle()
                calcTotalSaveMoney(binding, cunQianEntity.oneSaveMoney)
            }
        }
        // Spacing for a four-column grid, matching the span count of the layout manager below.
        binding.rclPickIcon.addItemDecoration(GridItemDecoration(spaceSizeLeft = dp2px(8), spaceSizeRight = dp2px(13), spaceSizeBottom = dp2px(16), spanCount = 4))
        binding.rclPickIcon.bindAdapter {
            // Rows are the keys of cunQainIcons, in the map's iteration order.
            setDataList(cunQainIcons.keys.toMutableList())
            setLayoutManger(GridLayoutManager(this@AddCunQianActivity, 4))
            createViewHolder(PickIconInflater(this@AddCunQianActivity))
            onConvert(PickIconBinder)
            onItemClick(PickIconSelectListener(binding, this@AddCunQianActivity))
        }
    }

    /**
     * Stores the amount and the derived total for the current type, then shows the total.
     * CUNQIAN_ONE_YEAR with 2 gives 2 * (1 + ... + 365) = 133590; CUNQIAN_FIFTY_TWO_WEEKS with 10
     * gives 10 * 1378 = 13780; CUNQIAN_TWELVE_MONTH with 100 gives 1200. There is no branch for
     * CUNQIAN_RENYI, so its entity is left as it is.
     */
    private fun calcTotalSaveMoney(binding: ActivityAddCunqianBinding, oneSaveMoney: Int) {
        if (cunQianType == CunQianType.CUNQIAN_ONE_YEAR) {
            cunQianEntity.oneSaveMoney = oneSaveMoney
            cunQianEntity.totalSaveMoney = (1..365).sumOf { it * oneSaveMoney }
            binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
        } else if (cunQianType == CunQianType.CUNQIAN_FIFTY_TWO_WEEKS) {
            cunQianEntity.oneSaveMoney = oneSaveMoney
            cunQianEntity.totalSaveMoney = (1..52).sumOf { it * oneSaveMoney }
            binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
        } else if (cunQianType == CunQianType.CUNQIAN_TWELVE_MONTH) {
            cunQianEntity.oneSaveMoney = oneSaveMoney
            cunQianEntity.totalSaveMoney = 12 * oneSaveMoney
            binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
        } else if (cunQianType == CunQianType.CUNQIAN_DINGE) {
            cunQianEntity.oneSaveMoney = oneSaveMoney
            when (cunQianEntity.dingEType) {
                CunQianDingEType.DINGE_ONE_YEAR -> cunQianEntity.totalSaveMoney = oneSaveMoney * 365
                CunQianDingEType.DINGE_FIFTY_TWO_WEEKS -> cunQianEntity.totalSaveMoney = oneSaveMoney * 52
                CunQianDingEType.DINGE_TWELVE_MONTH -> cunQianEntity.totalSaveMoney = oneSaveMoney * 12
            }
            binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
        } else if (cunQianType == CunQianType.CUNQIAN_FREE) {
            cunQianEntity.totalSaveMoney = oneSaveMoney
            cunQianEntity.oneSaveMoney = (oneSaveMoney.toDouble() / cunQianEntity.saveDay).toInt()
            binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
        } else if (cunQianType == CunQianType.CUNQIAN_TANXING) {
            cunQianEntity.oneSaveMoney = oneSaveMoney
            cunQianEntity.totalSaveMoney = (1..cunQianEntity.saveDay).sumOf {
                cunQianEntity.oneSaveMoney + cunQianEntity.xiShu * (it - 1)
            }
            binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
        }

    }

    /**
     * Builds the date-only picker once; its callback passes the chosen day to setDate and forces
     * it non-null.
     */
    private fun initPickTime() {
        pvCustomTime = TimePickerBuilder(this@AddCunQianActivity, { date, _ ->
            LogUtils.d("date:${date}")
            setDate(date!!)
        })
            .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                // The custom layout supplies its own buttons: confirm calls returnData, which runs
                // the callback above, then closes the picker.
                override fun customLayout(v: View) {
                    val btnOk = v.findViewById<MaterialButton>(R.id.btnOk)
                    val btnCancel = v.findViewById<MaterialButton>(R.id.btnCancel)
                    val linearlayout = v.findViewById<LinearLayout>(R.id.linearlayout)
                    // Bottom padding equal to the navigation bar height keeps the buttons above
                    // that bar.
                    linearlayout.setPadding(0, 0, 0, BarUtils.getNavBarHeight())

                    btnOk.setOnClickListener {
                        pvCustomTime.returnData()
                        pvCustomTime.dismiss()
                    }
                    btnCancel.setOnClickListener {
                        pvCustomTime.dismiss()
                    }
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(getString(R.string.app_module_year), getString(R.string.app_module_month), getString(R.string.app_module_ri), getString(R.string.app_module_hour), getString(R.string.app_module_minute), getString(R.string.app_module_second))
            .setContentTextSize(18)
            .isCenterLabel(true)
            .setTextColorCenter(resources.getColor(R.color.app_module_color131416))
            .setLineSpacingMultiplier(2f)
            .build()
    }

    /**
     * For the four fixed-length types the picked day starts a fresh one-year range, built as in
     * initOneYearCalendar; for CUNQIAN_FREE and CUNQIAN_TANXING the end is saveDay days after it.
     * Any other type ignores the pick.
     */
    private fun setDate(date: Date) {
        if (cunQianType == CunQianType.CUNQIAN_ONE_YEAR || cunQianType == CunQianType.CUNQIAN_FIFTY_TWO_WEEKS || cunQianType == CunQianType.CUNQIAN_TWELVE_MONTH || cunQianType == CunQianType.CUNQIAN_DINGE) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date.time
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val startTime = calendar.timeInMillis
            // From here the calendar holds the end, so the start text below reads YEAR - 1 with
            // the end's month and day.
            calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + 1
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999
            val endTime = calendar.timeInMillis
            binding.tvInputStartTime.text = String.format("%s-%s-%s", calendar[Calendar.YEAR] - 1, calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
            binding.tvInputEndTime.text = String.format("%s-%s-%s", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
            cunQianEntity.startTime = startTime
            cunQianEntity.endTime = endTime
        } else if (cunQianType == CunQianType.CUNQIAN_FREE || cunQianType == CunQianType.CUNQIAN_TANXING) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date.time
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val startTime = calendar.timeInMillis
            // This uses the saveDay value current at pick time. Changing the day count afterwards
            // moves endTime in the day-count watcher.
            val endTime = calendar.timeInMillis + TimeUtil.dayToMillisecond(cunQianEntity.saveDay)
            // Both fields show the start date; initViewState makes the end field invisible for
            // these two types.
            binding.tvInputStartTime.text = String.format("%s-%s-%s", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
            binding.tvInputEndTime.text = String.format("%s-%s-%s", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
            cunQianEntity.startTime = startTime
            cunQianEntity.endTime = endTime
        }
    }

    /**
     * Pushes cunQianEntity into the sheet's views. After a save it runs with the watchers
     * attached, so each setText here also runs its watcher and recomputes the totals from the
     * shown values.
     */
    private fun initViewState() {
        binding.tvAddTitle.text = getAddTitle()
        LogUtils.d("getAddTitle()--" + getAddTitle())
        binding.tvCanSave.text = getString(R.string.yuan, cunQianEntity.totalSaveMoney.toString())
        // Only a positive icon is used as a drawable; 0 or the -1 preset gets the round6
        // placeholder.
        if (cunQianEntity.icon > 0) {
            binding.ivAdd.setImageResource(cunQianEntity.icon)
        } else {
            binding.ivAdd.setImageResource(R.drawable.round6)
        }
        if (cunQianEntity.name.isEmpty()) {
            binding.edtInputPlanName.text = null
        } else {
            binding.edtInputPlanName.setText(cunQianEntity.name)
        }
        // One Calendar is reused for both dates; each is shown as year-month-day, with the month
        // made 1-based.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = cunQianEntity.startTime
        val startTime = String.format("%s-%s-%s", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        binding.tvInputStartTime.text = startTime
        calendar.timeInMillis = cunQianEntity.endTime
        val endTime = String.format("%s-%s-%s", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        binding.tvInputEndTime.text = endTime
        binding.edtInputStartMoney.setText(cunQianEntity.oneSaveMoney.toString())
        // CUNQIAN_FREE and CUNQIAN_TANXING hide the end date and show the day count; only
        // CUNQIAN_TANXING also shows the xiShu field. These blocks only show views and never hide
        // them.
        if (cunQianEntity.cunQianType == CunQianType.CUNQIAN_FREE) {
            binding.startMoney.text = getString(R.string.cunkuan_jine)
            binding.tvInputEndTime.invisible()
            binding.endTime.invisible()
            binding.randomModel.show()
            binding.edtInputDays.show()
            binding.tvDay.show()
            binding.edtInputDays.setText(cunQianEntity.saveDay.toString())
        }

        if (cunQianEntity.cunQianType == CunQianType.CUNQIAN_TANXING) {
            binding.tvInputEndTime.invisible()
            binding.endTime.invisible()
            binding.randomModel.show()
            binding.edtInputDays.show()
            binding.tvDay.show()
            binding.tvXishu.show()
            binding.edtInputXiShu.show()
            binding.edtInputXiShu.setText(cunQianEntity.xiShu.toString())
            binding.edtInputDays.setText(cunQianEntity.saveDay.toString())

        }
    }

    /**
     * Builds the sheet's heading from cunQianType; for CUNQIAN_DINGE it also depends on dingEType,
     * so it is read again after each tap on the end time. An unknown type gets an empty string.
     */
    private fun getAddTitle(): String {
        return when {
            cunQianType == CunQianType.CUNQIAN_ONE_YEAR -> {
                getString(R.string.app_module_365)
            }

            cunQianType == CunQianType.CUNQIAN_FIFTY_TWO_WEEKS -> {
                getString(R.string.app_module_52)
            }

            cunQianType == CunQianType.CUNQIAN_TWELVE_MONTH -> {
                getString(R.string.app_module_cundan)
            }

            cunQianType == CunQianType.CUNQIAN_DINGE -> {
                when (cunQianEntity.dingEType) {
                    CunQianDingEType.DINGE_ONE_YEAR -> getString(R.string.app_module_dinge) + getString(R.string.app_module_365)
                    CunQianDingEType.DINGE_FIFTY_TWO_WEEKS -> getString(R.string.app_module_dinge) + getString(R.string.app_module_52)
                    CunQianDingEType.DINGE_TWELVE_MONTH -> getString(R.string.app_module_dinge) + getString(R.string.app_module_12yue)
                    else -> getString(R.string.app_module_dinge)
                }
            }

            cunQianType == CunQianType.CUNQIAN_FREE -> {
                getString(R.string.app_module_free)
            }

            cunQianType == CunQianType.CUNQIAN_TANXING -> {
                getString(R.string.app_module_tanxing)
            }

            cunQianType == CunQianType.CUNQIAN_RENYI -> {
                getString(R.string.app_module_renyi)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * This builds the preset plan for the current type, with an empty name and icon -1 so that
     * saving is blocked until both are chosen. CUNQIAN_RENYI starts with no amount over one year.
     */
    private fun initDefaultCunQianEntity() {
        // 66795 equals 1 + 2 + ... + 365, which is what calcTotalSaveMoney yields for this type
        // with an amount of 1.
        if (cunQianType == CunQianType.CUNQIAN_ONE_YEAR) {
            val triple = initOneYearCalendar()
            val createDate = triple.first
            val startTime = triple.second
            val endTime = triple.third
            cunQianEntity = CunQianEntity("", CunQianType.CUNQIAN_ONE_YEAR, 66795, -1, startTime, endTime, 1, createDate)
        } else if (cunQianType == CunQianType.CUNQIAN_FIFTY_TWO_WEEKS) {
            val triple = initOneYearCalendar()
            val createDate = triple.first
            val startTime = triple.second
            val endTime = triple.third
            // 13780 is 10 times 1 + ... + 52 = 1378.
            cunQianEntity = CunQianEntity("", CunQianType.CUNQIAN_FIFTY_TWO_WEEKS, 13780, -1, startTime, endTime, 10, createDate)
        } else if (cunQianType == CunQianType.CUNQIAN_TWELVE_MONTH) {
            val triple = initOneYearCalendar()
            val createDate = triple.first
            val startTime = triple.second
            val endTime = triple.third
            cunQianEntity = CunQianEntity("", CunQianType.CUNQIAN_TWELVE_MONTH, 1200, -1, startTime, endTime, 100, createDate)
        } else if (cunQianType == CunQianType.CUNQIAN_DINGE) {
            val triple = initOneYearCalendar()
            val createDate = triple.first
            val startTime = triple.second
            val endTime = triple.third
            // 365 * 100 is the DINGE_ONE_YEAR total for 100 per save.
            cunQianEntity = CunQianEntity("", CunQianType.CUNQIAN_DINGE, 365 * 100, -1, startTime, endTime, 100, createDate, 0, 0, CunQianDingEType.DINGE_ONE_YEAR)
        } else if (cunQianType == CunQianType.CUNQIAN_FREE) {
            val calendar = Calendar.getInstance()
            val triple = initDayCalendar(calendar, 30)
            val createDate = triple.first
            val startTime = triple.second
            val endTime = triple.third
            // CUNQIAN_FREE starts with 1000 shared over 30 days, using a range from
            // initDayCalendar.
            cunQianEntity = CunQianEntity("", CunQianType.CUNQIAN_FREE, 1000, -1, startTime, endTime, 1000, createDate, 30)
        } else if (cunQianType == CunQianType.CUNQIAN_TANXING) {
            val calendar = Calendar.getInstance()
            val triple = initDayCalendar(calendar, 30)
            val createDate = triple.first
            val startTime = triple.second
            val endTime = triple.third
            // 30 * 34 = 1020, the sum of the series 5, 7, ..., 63 over 30 days.
            cunQianEntity = CunQianEntity("", CunQianType.CUNQIAN_TANXING, 30 * 34, -1, startTime, endTime, 5, createDate, 30, 2)
        } else if (cunQianType == CunQianType.CUNQIAN_RENYI) {
            val triple = initOneYearCalendar()
            val createDate = triple.first
            val startTime = triple.second
            val endTime = triple.third
            cunQianEntity = CunQianEntity("", CunQianType.CUNQIAN_RENYI, 0, -1, startTime, endTime, 0, createDate)
        }
    }

    /**
     * This returns the current instant, midnight today, and midnight plus day days, in that order.
     * The caller passes them to CunQianEntity as createDate, startTime and endTime.
     */
    private fun initDayCalendar(calendar: Calendar, day: Int): Triple<Long, Long, Long> {
        // now is read before the time fields are zeroed, so createDate keeps the exact moment.
        val now = calendar.timeInMillis
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startTime = calendar.timeInMillis
        // The end is plain millisecond addition on the midnight start, not calendar arithmetic.
        val endTime = calendar.timeInMillis + TimeUtil.dayToMillisecond(day)
        return Triple(now, startTime, endTime)
    }

    /**
     * Returns now, midnight today and the last millisecond of the same month and day one year
     * later, in that order, for createDate, startTime and endTime.
     */
    private fun initOneYearCalendar(): Triple<Long, Long, Long> {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startTime = calendar.timeInMillis
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + 1
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        val endTime = calendar.timeInMillis
        return Triple(now, startTime, endTime)
    }

    /**
     * Back closes one layer at a time: the icon grid first, then the expanded sheet, and only then
     * the screen.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (binding.rclPickIcon.isVisible) {
                binding.constraintLayout.show()
                binding.rclPickIcon.hide()
                return
            }
        }
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else super.onBackPressed()
    }

    /**
     * Dismissed here so a loading dialog still showing when the screen closes goes with it.
     */
    override fun onDestroy() {
        promptDialog.dismiss()
        super.onDestroy()
    }
}
