/*
 * Shows one savings plan, chosen by the id in the intent, as a header with icon, totals and a
 * progress bar, above a two-column grid of daily deposit entries. The user edits or deletes the
 * plan from a bottom sheet. onCreate reads the id, sets up the sheet and the grid, then observes
 * the HomeViewModel query; each emission refreshes the header and either fills the grid or asks
 * the model to compute the day list. Grid clicks mark a day as saved or ask before undoing it, and
 * the sheet writes name and icon changes into the in-memory entity, which OK then persists. Toast
 * messages and the delete result arrive through two more LiveData streams, and Back closes the
 * icon picker, then the sheet, before leaving.
 */
package com.er.city.bookkeeper.ui.home.page

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.databinding.ActivityShowCunqianBinding
import com.er.city.bookkeeper.databinding.ItemRclPickIconBinding
import com.er.city.bookkeeper.databinding.ItemShowDayDetailBinding
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.dialog.TipDialog
import com.er.city.bookkeeper.entity.CunQianAndDaysEntity
import com.er.city.bookkeeper.entity.CunQianDayEntity
import com.er.city.bookkeeper.extension.dp2px
import com.er.city.bookkeeper.extension.hide
import com.er.city.bookkeeper.extension.show
import com.er.city.bookkeeper.recycler.ViewBindAdapter
import com.er.city.bookkeeper.recycler.bindAdapter
import com.er.city.bookkeeper.resources.cunQainIcons
import com.er.city.bookkeeper.resources.cunQianTypeText
import com.er.city.bookkeeper.ui.home.HomeViewModel
import com.er.city.bookkeeper.util.StatusBarUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import java.text.DecimalFormat
import java.util.Calendar
import me.leefeng.promptlibrary.PromptDialog

/**
 * 显示存钱的图页面
 */
class ShowCunQianActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key for the plan id; callers must put an Int, since onCreate reads it with
         * getIntExtra and treats the default -1 as missing.
         */
        const val CUN_QIAN_ID = "cun_qian_id"
    }
    private val binding: ActivityShowCunqianBinding by ActivityViewBinding(ActivityShowCunqianBinding::class.java, this)
    internal val model: HomeViewModel by viewModels()
    //显示改变存钱计划信息的窗口
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    //加载提示框
    private val promptDialog by lazy {
        PromptDialog(this)
    }
    //适配器
    private lateinit var adapter: ViewBindAdapter<CunQianDayEntity>
    //数字格式化
    private val format by lazy {
        // Keeps exactly one decimal place for the percentage text, so 33.333 becomes "33.3" and 15
        // becomes "15.0".
        DecimalFormat("0.0")
    }

    //存钱计划id
    private var cunQianId = 0
    //存钱计划总信息
    var cunQianAndDaysEntity: CunQianAndDaysEntity? = null
        set(value) {
            field = value
        }

    /**
     * When true, a null result from the plan query is not reported as a load failure; only the
     * observer in onCreate reads it.
     */
    var isDelete=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        // A missing extra yields -1, and the activity closes before any view or observer is set
        // up.
        val id = intent.getIntExtra(CUN_QIAN_ID, -1)
        LogUtils.d("CUN_QIAN_ID =${id}")
        if (id == -1) {
            finish()
            return
        }
        cunQianId = id
        //初始化bottomsheet
        initBottomSheet()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivEdit.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        //初始化列表
        binding.rclCunQianDay.addItemDecoration(
            GridItemDecoration(
                dp2px(16),
                dp2px(15), dp2px(18), spanCount = 2
            )
        )
        adapter = binding.rclCunQianDay.bindAdapter {
            setLayoutManger(GridLayoutManager(this@ShowCunQianActivity, 2))
            createViewHolder { parent, viewType ->
                ItemShowDayDetailBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, cunqianday, position ->
                LogUtils.d("onConvert--position:${position}")
                val binding = holder.bindView as ItemShowDayDetailBinding
                binding.tvCurrentSave.text = cunqianday.currentSaveMoney.toString()
                binding.tvAddUp.text = getString(R.string.total_save, cunqianday.addUpSaveMoney.toString())
                // Calendar.MONTH counts from 0, hence the +1; nothing is zero-padded, so month
                // index 2 and day 5 print as "3" and "5".
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = cunqianday.saveDate
                binding.tvDate.text = String.format(
                    "%s-%s-%s", calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH]
                )
                //设置背景颜色
                if (cunqianday.isSave) {
                    binding.constraintLayout.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#AFB3FF"))
                    val white = Color.parseColor("#ffffff")

                    binding.tvSavetip.setTextColor(white)
                    binding.tvCurrentSave.setTextColor(white)
                    binding.tvAddUpTip.setTextColor(white)
                    binding.tvAddUp.setTextColor(white)
                    binding.tvDate.setTextColor(white)
                } else {
                    binding.constraintLayout.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#F1F2FF"))
                    val gray = Color.parseColor("#949599")
                    val black = Color.parseColor("#000000")

                    binding.tvSavetip.setTextColor(gray)
                    binding.tvAddUpTip.setTextColor(gray)
                    binding.tvCurrentSave.setTextColor(black)
                    binding.tvAddUp.setTextColor(black)
                    binding.tvDate.setTextColor(black)
                }
            }
            onItemClick { view, cunQianDayEntity, position ->
                LogUtils.d("position:$position")
                //如果该天已经存钱了。则可以弹窗，选择是否取消存钱
                if (cunQianDayEntity.isSave) {
                    //确认取消存钱
                    val tipDialog: TipDialog = TipDialog.newInstance(
                        getString(R.string.cancel_save),
                        null,
                        getString(R.string.cancel),
                        getString(R.string.ok)
                    )
                    tipDialog.mOnclcikListenr = SaveCancelListener(cunQianDayEntity, this@ShowCunQianActivity)
                    tipDialog.show(supportFragmentManager, "tip_dialog")
                } else {
                    // The flag is changed on the shared list item before the model persists it, so
                    // the in-memory entry already counts as saved.
                    cunQianDayEntity.isSave = true
                    model.updateCunQianDayEntity(this@ShowCunQianActivity, AppDatabase.getInstance(applicationContext), cunQianDayEntity)
                }
            }
        }
        // The loading dialog is dismissed on every emission, including a null one, so it never
        // stays up after the query answers.
        promptDialog.showLoading(getString(R.string.loading))
        model.getCunQianAndDayById(AppDatabase.getInstance(applicationContext), cunQianId).observe(this) {
            promptDialog.dismiss()
            if (it == null) {
                if(!isDelete){
                    ToastUtils.showShort(getString(R.string.app_module_getdata_failed))
                }
                return@observe
            }
            this.cunQianAndDaysEntity=it
            //各种ui
            binding.ivIcon.setImageResource(it.cunQian.icon)
            // cunQainIcons maps an icon resource id to a color string; an icon missing from the
            // map falls back to the fixed default color.
            binding.ivIcon.backgroundTintList= ColorStateList.valueOf(Color.parseColor(cunQainIcons[it.cunQian.icon]?:"#D8D8D8"))

            binding.tvTitle.text = it.cunQian.name
            binding.tvTotalSave.text = getString(R.string.total_save, it.cunQian.totalSaveMoney.toString())
            binding.tvSaveYet.text = getString(R.string.save_yet, it.currentSave.toString())
            //设置进度
            val percent = it.currentSave.toDouble() / it.cunQian.totalSaveMoney * 100
            binding.saveProgress.progress = if (percent > 100) 100 else percent.toInt()
            binding.tvPercent.text = "${format.format(percent)}%"

            //设置存钱模式标题
            binding.tvSaveTypeTitle.text=getString(cunQianTypeText[cunQianAndDaysEntity!!.cunQian.cunQianType].second)+getString(R.string.cunqian_model)

            //设置添加按钮的图标与颜色
            binding.ivAdd.setImageResource(cunQianAndDaysEntity!!.cunQian.icon)
            binding.ivAdd.backgroundTintList= ColorStateList.valueOf(Color.parseColor(cunQainIcons[cunQianAndDaysEntity!!.cunQian.icon]?:"#D8D8D8"))


            //已有每日存钱列表则直接显示
            if (!it.cunQianDayList.isNullOrEmpty()) {
                LogUtils.d("notifyDataSetChanged")
                adapter.dataList.clear()
                adapter.dataList.addAll(it.cunQianDayList)
                adapter.notifyDataSetChanged()
            } else {
                //没有则计算生成每日计划
                model.calcDayList(AppDatabase.getInstance(applicationContext), it.cunQian)
            }
        }
        initSubScribe()
    }

    private fun initSubScribe() {
        // Each value is consumed once and reset by posting null, so a value the LiveData still
        // holds is not shown again when the activity observes it anew; the null that follows is
        // skipped by the check.
        model.messageLiveData.observe(this) {
            if (it != null) {
                model.messageLiveData.postValue(null)
                ToastUtils.showShort(it)
            }
        }
        // Uses the same consume-and-reset pattern as the message stream; only a true result closes
        // the screen.
        model.deleteSucessLiveData.observe(this) {
            if (it != null) {
                model.deleteSucessLiveData.postValue(null)
                if (it == true) {
                    //删除成功
                    finish()
                }
            }
        }
    }

    /**
     * 初始化BottomSheet
     */
    private fun initBottomSheet() {
        // The listener makes the sheet consume its own clicks, so taps on it never reach the mask
        // beneath, whose click hides the sheet.
        binding.bottomSheet.setOnClickListener {
            LogUtils.d("占用焦点")
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    //收起时恢复为初始显示
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.viewMask.hide()
                        binding.constraintLayout.show()
                        binding.rclPickIcon.hide()
                        binding.tvEdit.show()
                        binding.tvDelete.show()
                        binding.groupEdti.hide()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.viewMask.show()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // The sheet starts hidden and is only expanded by the edit icon in the header.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.viewMask.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Swaps the edit/delete menu for the rename-and-icon group inside the same sheet.
        binding.tvEdit.setOnClickListener {
            binding.tvEdit.hide()
            binding.tvDelete.hide()
            binding.groupEdti.show()
        }
        //取消
        binding.btnCancel.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        //确定
        binding.btnOk.setOnClickListener {
            // An empty name keeps the sheet open; the text watcher below also ignores empty text,
            // so the entity keeps its last non-empty name.
            if (binding.edtInputPlanName.text.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.input_hint))
                return@setOnClickListener
            }
            // The name and icon have already been written into the in-memory entity by the text
            // watcher and the icon picker. This call only persists them; a plan that failed to
            // load has nothing to save.
            cunQianAndDaysEntity?.let { model.updateCunQianEntity(this, AppDatabase.getInstance(applicationContext), it.cunQian) }
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The icon picker takes the place of the form until an icon is chosen or Back is pressed.
        binding.ivAdd.setOnClickListener {
            binding.constraintLayout.hide()
            binding.rclPickIcon.show()
        }
        binding.edtInputPlanName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each non-empty edit is written straight into the loaded entity; it reaches the
                // database only when OK is pressed.
                if (!s.isNullOrEmpty()) {
                    cunQianAndDaysEntity?.cunQian?.name = s.toString()
                }
            }

        })

        //删除
        binding.tvDelete.setOnClickListener {
            // Confirmation for deleting the whole plan; TipDeleteListener receives this activity.
            val tipDialog = TipDialog()
            tipDialog.mOnclcikListenr = TipDeleteListener(this@ShowCunQianActivity)
            tipDialog.show(supportFragmentManager, "tip_dialog")
        }

        binding.rclPickIcon.addItemDecoration(GridItemDecoration(dp2px(8), dp2px(13), dp2px(16), spanCount = 4))
        binding.rclPickIcon.bindAdapter {
            // Each grid item is an icon resource id taken from the keys of the icon-to-color map.
            dataList=cunQainIcons.keys.toMutableList()
            setLayoutManger(GridLayoutManager(this@ShowCunQianActivity, 4))
            createViewHolder { parent, viewType ->
                ItemRclPickIconBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, position ->
                val itemRclPickIconBinding = holder.bindView as ItemRclPickIconBinding
                itemRclPickIconBinding.ivPickIcon.setImageResource(item)
            }
            // Updates the preview button and the entity's icon in memory, then returns to the
            // form; the change is saved only through OK.
            onItemClick{view, item, position ->
                binding.ivAdd.setImageResource(item)
                //color
                binding.ivAdd.backgroundTintList= ColorStateList.valueOf(Color.parseColor(cunQainIcons[item]?:"#D8D8D8"))
                cunQianAndDaysEntity?.cunQian?.icon=item
                binding.rclPickIcon.hide()
                binding.constraintLayout.show()
            }
        }
    }

    /**
     * Back unwinds in order: an open icon picker closes first, then an expanded sheet is hidden,
     * and only then does the activity close.
     */
    override fun onBackPressed() {
        if (binding.rclPickIcon.visibility == View.VISIBLE) {
            binding.rclPickIcon.hide()
            binding.constraintLayout.show()
        } else {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                super.onBackPressed()
            }
        }
    }
}
