/*
 * Builds the screen for entering one bookkeeping record. It reads a required type code from the
 * intent and prepares a JiZhangEntity dated to today's midnight. The user can switch between
 * income and expense, pick a category icon from one of two grids, choose a ledger from a
 * bottom-sheet list, type a remark, and enter an amount and date on the custom keyboard. Every
 * control writes straight into the shared jiZhangEntity field, so initJiZhangEntity must run
 * before any listener can fire. On completion a reward video plays first; its callback checks the
 * amount and passes the entity to LeftViewModel, whose LiveData then drives a loading dialog,
 * toasts and closing on success.
 */
package com.er.city.bookkeeper.ui.left.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.annotation.JiZhangType
import com.er.city.bookkeeper.databinding.ActivityAddJizhangBinding
import com.er.city.bookkeeper.databinding.ItemRclPickZhangbenBinding
import com.er.city.bookkeeper.databinding.ItemRclShouruZhichuIconBinding
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.JiZhangEntity
import com.er.city.bookkeeper.extension.dp2px
import com.er.city.bookkeeper.extension.hide
import com.er.city.bookkeeper.extension.show
import com.er.city.bookkeeper.recycler.bindAdapter
import com.er.city.bookkeeper.resources.jiZhangTypeIcon
import com.er.city.bookkeeper.resources.getJiZhangPickList
import com.er.city.bookkeeper.resources.shouRuIconsWithText
import com.er.city.bookkeeper.resources.zhiChuIconsWithText
import com.er.city.bookkeeper.ui.home.page.GridItemDecoration
import com.er.city.bookkeeper.ui.left.LeftViewModel
import com.er.city.bookkeeper.util.StatusBarUtil
import com.fwlst.lib_ad.AdUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jtkj.common.mvvm.utils.MyStatusBarUtils
import java.text.DecimalFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.leefeng.promptlibrary.PromptDialog

class AddJiZhangActivity : AppCompatActivity() {

    /**
     * The pattern "0.0" always keeps one digit after the point, so 3 is formatted as "3.0".
     */
    private val format by lazy {
        DecimalFormat(
            "0.0"
        )
    }

    /**
     * Behavior of the ledger-picking sheet (bottomSheet). It is assigned in initBottomSheet, so
     * reading it before that call throws.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Behavior of the remark sheet (constraintLayout3), which expands after a category icon is
     * tapped. It is assigned in initRemarkSheet.
     */
    lateinit var remarkSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Set in onCreate and unwrapped with !! everywhere after that.
     */
    var binding: ActivityAddJizhangBinding? = null

    /**
     * Ledger index. It is used to index getJiZhangTypeIcon() and is compared with row positions in
     * the ledger list.
     */
    @JiZhangType
    var jiZhangType: Int = JiZhangType.JIZHANG_DEFAULT

    /**
     * The one record being edited. It is created by initJiZhangEntity and changed in place by
     * every listener until it is saved.
     */
    lateinit var jiZhangEntity: JiZhangEntity
    /**
     * The last chosen expense and income icons are kept separately, so switching tabs restores
     * each side's own choice.
     */
    var zhichuIcon: Int = R.mipmap.aa_zhichu_shuma
    var shouruIcon: Int = R.mipmap.aa_shouru_gongzi
    private val model by viewModels<LeftViewModel>()

    private var shouRuIconIndex = 0
    private var zhiChuIconIndex = 0

    private val promptDialog: PromptDialog by lazy {
        PromptDialog(this)
    }

    companion object {
        /**
         * Intent extra key. Callers must put an Int under it, because a missing value defaults to
         * -1 and closes the screen.
         */
        const val JIZHANG_TYPE = "jizhang_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 一、设置状态栏颜色
        MyStatusBarUtils.setStatusBarWhite(this, "#afb3ff")
        // 二、将状态栏文字颜色调整为深色
        StatusBarUtil.setLightMode(this)
        binding = ActivityAddJizhangBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val extra = intent.getIntExtra(JIZHANG_TYPE, -1)
        LogUtils.d("jiZhangType = $extra")
        // A missing extra finishes the activity before any view is wired.
        if (extra == -1) {
            finish()
            return
        } else {
            this@AddJiZhangActivity.jiZhangType = extra
        }

        // A non-null local alias that the lambdas below capture.
        val binding = this.binding!!
        // Must come before updateShouruZhiChuChecked and the listeners, which all read
        // jiZhangEntity.
        initJiZhangEntity()
        binding.numkeyBord.setActivity(this)
        binding.ivBack.setOnClickListener { finish() }

        // The entity starts with isIncome false, so the expense tab and grid show first.
        updateShouruZhiChuChecked(binding)

        binding.tvShouRu.setOnClickListener {
            jiZhangEntity.isIncome = true
            updateShouruZhiChuChecked(binding)
        }

        binding.tvZhiChu.setOnClickListener {
            jiZhangEntity.isIncome = false
            updateShouruZhiChuChecked(binding)
        }

        // The passed type picks the header icon; a value outside that list's range throws here.
        binding.ivZhangBen.setImageResource(jiZhangTypeIcon[jiZhangType].first)
        binding.ivZhangBen.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Both sheets get their behaviors and start hidden before the lists are filled.
        initRemarkSheet()
        initBottomSheet()

        // The grids and the ledger list are set up in a coroutine on the main thread, which owns the views.
        GlobalScope.launch(Dispatchers.Main) { initList(binding) }

        // 主备注输入
        binding.edtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                jiZhangEntity.remarks = s.toString()
            }
        })

        // The amount label starts at "0" and follows keyboard input, falling back to "0" when the
        // input is cleared.
        binding.tvNun.setText(getString(R.string.total_save, "0"))

        /*计算输入监听*/
        binding.numkeyBord.setOnInputListener {
            binding.tvNun.setText(getString(R.string.total_save, if (it.isEmpty()) "0" else it))
        }

        /*计算日期监听*/
        binding.numkeyBord.setOnPickDateListener { time, dateStr ->
            // 获取当前选择的时间戳
            jiZhangEntity.incomeExpenseTime = time
        }

        // 看完激励视频后保存记账
        binding.numkeyBord.setOnCompleteListener { date, inputString ->
            AdUtils.getInstance().loadRewardVideoAdPop(this) {
                // Runs only inside the reward-video callback. Empty or "0" input shows the tip and
                // saves nothing.
                when {
                    inputString.isEmpty() || inputString == "0" -> {
                        ToastUtils.showShort(getString(R.string.input_tip))
                    }

                    else -> {
                        // The input is parsed as a Double and truncated toward zero, so "12.8"
                        // stores 12. Text that isn't a number throws NumberFormatException.
                        jiZhangEntity.num = inputString.toDouble().toInt()
                        LogUtils.d("input--${jiZhangEntity}")
                        // Saving is handed to the view model with the database instance; outcomes
                        // arrive through the observers below.
                        AppDatabase.getInstance(applicationContext).apply {
                            model.savelJiZhangEntity(this@AddJiZhangActivity, this, jiZhangEntity)
                        }
                    }
                }
            }

        }

        // Each observer posts null back after reading, so a value is acted on once and the null is
        // skipped by the check. Here true shows the saving dialog and false dismisses it.
        model.loadingLiveData.observe(this) { t ->
            if (t != null) {
                model.loadingLiveData.postValue(null)
                if (t) promptDialog.showLoading(getString(R.string.saving))
                else promptDialog.dismiss()
            }
        }

        //吐司信息
        model.messageLiveData.observe(this) { t ->
            if (t != null) {
                model.messageLiveData.postValue(null)
                ToastUtils.showShort(t)
            }
        }

        //保存结果
        model.saveSucessLiveData.observe(this) { t ->
            if (t != null) {
                // Only a true result closes the screen; false leaves the entry open for another
                // try.
                model.saveSucessLiveData.postValue(null)
                if (t) finish()
            }
        }


    }

    /**
     * Fills three lists. The expense and income grids have four columns with 16dp spacing; a tap
     * sets the entity icon, remembers it for that side, shows it on the remark sheet and expands
     * that sheet. The ledger list marks the row whose position equals the entity's jiZhangType.
     */
    private fun initList(binding: ActivityAddJizhangBinding) {
        binding.rclZhiChu.addItemDecoration(GridItemDecoration(0, dp2px(16), dp2px(16), 4))
        binding.rclZhiChu.bindAdapter<Pair<Int, Int>> {
            layoutManger = GridLayoutManager(this@AddJiZhangActivity, 4)
            // Copied into a mutable list for the adapter.
            dataList = zhiChuIconsWithText.toList().toMutableList()
            createViewHolder { parent, _ -> ItemRclShouruZhichuIconBinding.inflate(layoutInflater, parent, false) }
            onConvert { holder, item, _ ->
                (holder.bindView as ItemRclShouruZhichuIconBinding).tvItemIcon.setBackgroundResource(item.first)
            }
            onItemClick { _, item, _ ->

                jiZhangEntity.icon = item.first
                zhichuIcon = item.first
                remarkSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.RemarkIcon.setImageResource(item.first)

            }

        }
        binding.rclShouRu.addItemDecoration(GridItemDecoration(0, dp2px(16), dp2px(16), 4))
        binding.rclShouRu.bindAdapter<Pair<Int, Int>> {
            layoutManger = GridLayoutManager(this@AddJiZhangActivity, 4)
            dataList = shouRuIconsWithText.toList().toMutableList()
            createViewHolder { parent, _ -> ItemRclShouruZhichuIconBinding.inflate(layoutInflater, parent, false) }
            onConvert { holder, item, _ ->
                (holder.bindView as ItemRclShouruZhichuIconBinding).tvItemIcon.setBackgroundResource(item.first)
            }
            onItemClick { _, item, position ->

                LogUtils.d("position:$position")

                jiZhangEntity.icon = item.first
                shouruIcon = item.first
                remarkSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.RemarkIcon.setImageResource(item.first)

            }

        }
        // 账本
        binding.rclZhangben.bindAdapter<Pair<Int, Int>> {
            dataList = getJiZhangPickList()
            createViewHolder { parent, _ -> ItemRclPickZhangbenBinding.inflate(layoutInflater, parent, false) }
            onConvert { holder, item, position ->
                val bindView = holder.bindView as ItemRclPickZhangbenBinding
                bindView.ivIcon.setImageResource(item.first)
                bindView.tvName.text = getString(item.second)
                // Row position is compared to the entity's ledger index, so this list's order must
                // match the one getJiZhangTypeIcon uses.
                if (position == jiZhangEntity.jiZhangType) {
                    bindView.ivpick.show()
                } else {
                    bindView.ivpick.hide()
                }
            }
            onItemClick { _, item, position ->
                // 更新账本
                val oldType = jiZhangEntity.jiZhangType
                jiZhangType = position
                jiZhangEntity.jiZhangType = jiZhangType

                with(binding.rclZhangben.adapter) {
                    this?.notifyItemChanged(oldType)
                    this?.notifyItemChanged(jiZhangType)
                }

                binding.ivZhangBen.setImageResource(jiZhangTypeIcon[jiZhangType].first)

                // Picking a ledger closes the sheet, and the sheet's callback then hides the mask.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

        }
    }

    /**
     * Resets the entity icon to the active side's remembered choice. It underlines the active
     * label with bottom_line, clears the other label's drawables, and shows only that side's grid.
     */
    private fun updateShouruZhiChuChecked(binding: ActivityAddJizhangBinding) {
        if (jiZhangEntity.isIncome) {
            // Choosing an expense icon, switching to income and back again restores that expense
            // icon.
            jiZhangEntity.icon = shouruIcon
            binding.tvShouRu.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.bottom_line),

                )
            binding.tvZhiChu.setCompoundDrawables(
                null,
                null,
                null,
                null,
            )
            binding.rclZhiChu.hide()
            binding.rclShouRu.show()
        } else {

            jiZhangEntity.icon = zhichuIcon

            binding.tvZhiChu.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.bottom_line),

                )
            binding.tvShouRu.setCompoundDrawables(
                null,
                null,
                null,
                null,
            )
            binding.rclZhiChu.show()
            binding.rclShouRu.hide()
        }


    }

    private fun initJiZhangEntity() {
        // Clearing hour through millisecond gives the start of today in the default time zone.
        // This stays the record's date until the keyboard's date listener replaces it.
        val todayCal = Calendar.getInstance()
        todayCal[Calendar.HOUR_OF_DAY] = 0
        todayCal[Calendar.MINUTE] = 0
        todayCal[Calendar.SECOND] = 0
        todayCal[Calendar.MILLISECOND] = 0
        jiZhangEntity = JiZhangEntity(
            0,
            R.mipmap.aa_zhichu_shuma,
            todayCal.timeInMillis,
            "",
            false,
            jiZhangType
        )
    }

    private fun initRemarkSheet() {
        // A click listener on the sheet consumes taps, so they do not fall through to the mask or
        // the views beneath.
        binding!!.constraintLayout3.setOnClickListener {

            LogUtils.d("计算占用焦点")

        }
        remarkSheetBehavior = BottomSheetBehavior.from(binding!!.constraintLayout3)
        // The mask shows only when the sheet is fully expanded and hides only when it is fully
        // hidden; other states leave it as it is.
        remarkSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> binding!!.viewMask1.show()
                    BottomSheetBehavior.STATE_HIDDEN -> binding!!.viewMask1.hide()
                    else -> {

                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Starts hidden; tapping the mask hides it again.
        remarkSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding!!.viewMask1.setOnClickListener {

            remarkSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun initBottomSheet() {
        // Same tap-consuming and mask handling as the remark sheet, applied to the ledger sheet.
        binding!!.bottomSheet.setOnClickListener {

            LogUtils.d("占用焦点")

        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> binding!!.viewMask.show()
                    BottomSheetBehavior.STATE_HIDDEN -> binding!!.viewMask.hide()
                    else -> {

                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding!!.viewMask.setOnClickListener {

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }


    // 账本选择面板展开时，返回键先收起面板
    override fun onBackPressed() {
        // Only the ledger sheet is checked, so back on an open remark sheet goes straight to the
        // default handling.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.state =
            BottomSheetBehavior.STATE_HIDDEN
        else super.onBackPressed()
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog is not left attached to a destroyed window.
        promptDialog.dismiss()
        super.onDestroy()
    }
}
