/*
 * Lets the user pick a girl's and a boy's constellation in a full-screen popup, then asks
 * ConstellPairViewModel for a pairing result and opens ConstellPairResultActivity when a titled
 * result arrives. Selection is kept in two layers: while a popup is open, taps change the name
 * fields and local position copies; confirming copies them into the saved positions and the
 * tvBoy/tvGril labels, and cancelling rebuilds the names from the saved positions. The generate
 * button reads only the labels, passing each label's first two characters to
 * getConstellPairResult. Results are observed by collecting contentState in lifecycleScope, with
 * the current collector kept in resultJob.
 */
package com.example.module_tianxing_constellationpair_rh.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.module_tianxing_constellationpair_rh.R
import com.example.module_tianxing_constellationpair_rh.adapter.ConstellPairSelAdapter
import com.example.module_tianxing_constellationpair_rh.boyList
import com.example.module_tianxing_constellationpair_rh.databinding.ActivityConstellpairMainBinding
import com.example.module_tianxing_constellationpair_rh.girlList
import com.example.module_tianxing_constellationpair_rh.viewmodel.ConstellPairViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConstellPairActivity :
        BaseViewModelActivity2<ConstellPairViewModel, ActivityConstellpairMainBinding>() {

    /**
     * Collector started by the latest generate tap; it is cancelled and replaced on each new tap
     * so a result is handled by one collector only.
     */
    private var resultJob: Job? = null

    /**
     * These fields outlive each popup, so a name confirmed in an earlier popup still counts when a
     * later one is confirmed without tapping that list.
     */
    private var selBoy = "";
    private var selGirl = ""//记录弹窗中选中的星座
    /**
     * Saved list positions, where -1 means nothing confirmed. A reopened popup uses them to scroll
     * and mark the rows, and cancel uses them to rebuild the names.
     */
    private var selGirlPosition = -1
    private var selBoyPosition = -1

    override fun createViewModel(): ConstellPairViewModel {
        return ConstellPairViewModel()
    }

    override fun createViewBinding(): ActivityConstellpairMainBinding {
        return ActivityConstellpairMainBinding.inflate(layoutInflater)
    }

    override fun initView() {

        //状态栏使用深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Both labels open the same popup, which holds both lists.
        binding.girlSel.setOnClickListener {
            showConstellSel()
        }
        binding.boySel.setOnClickListener {
            showConstellSel()
        }
        binding.tvConstellPair.setOnClickListener {
            //双方都选好星座后才能生成
            if (binding.tvBoy.text.isEmpty() && binding.tvGril.text.isEmpty()) {
                ToastUtils.showShort("请选择双方星座后再点击生成哦！")
            } else {
                // A label reads 请选择 after a confirm that chose only the other side. That case is
                // rejected here, while both labels being empty is caught above.
                if (binding.tvBoy.text != "请选择" && binding.tvGril.text != "请选择") {
                    // Labels are set from constell.name, so this keeps that name's first two
                    // characters: a four-character name yields its first two.
                    val girlName = binding.tvGril.text.subSequence(0, 2)
                    val boyName = binding.tvBoy.text.subSequence(0, 2)//取选中星座名的前两个字
                    // One collector at a time: the previous tap's one stops before the request,
                    // which may complete before this handler returns.
                    resultJob?.cancel()
                    model.getConstellPairResult(girlName.toString(), boyName.toString())
                    resultJob = lifecycleScope.launch {
                        // Each value carries title, grade and content, which are passed on
                        // unchanged to the result screen.
                        model.contentState.collect {
                            // The first value is the empty model the view model starts with.
                            if (it.title.isNotEmpty()) {
                                ConstellPairResultActivity.start(this@ConstellPairActivity, it.title, it.grade, it.content)
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("请选择双方星座后再点击生成哦！")
                }
            }
        }

    }

    /**
     * 星座选择弹窗
     */
    private fun showConstellSel() {
        // The popup, both adapters and the temporary positions are rebuilt on every open. Only the
        // activity fields carry a choice from one popup to the next.
        val popupView = View.inflate(this@ConstellPairActivity, R.layout.constell_sel, null)
        // MATCH_PARENT in both directions makes the popup cover the screen; it is shown with
        // bottom gravity below.
        val constellPopwindow = PopupWindow(popupView)
        constellPopwindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        constellPopwindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        val selDuiDown = popupView.findViewById<ImageView>(R.id.iv_dui_sel)
        val selDuiCancel = popupView.findViewById<ImageView>(R.id.iv_cancel_sel)
        val rvGirlSel = popupView.findViewById<RecyclerView>(R.id.rv_constell_pair_girl_sel)
        val rvBoySel = popupView.findViewById<RecyclerView>(R.id.rv_constell_pair_boy_sel)
        rvGirlSel.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvBoySel.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Positions reported by the adapters index into girlList and boyList, as the getOrNull
        // lookups on cancel rely on.
        val adapterGirl = ConstellPairSelAdapter(this, girlList)
        val adapterBoy = ConstellPairSelAdapter(this, boyList)
        //恢复上次选中的位置
        if (selGirlPosition != -1) {
            if (selGirlPosition == 0 || selGirlPosition == 11) {
                rvGirlSel.scrollToPosition(selGirlPosition)
                adapterGirl.setCurrentPosition(selGirlPosition)
            }
            // For a saved position of 5, this scrolls to row 4 and marks row 5 as selected.
            rvGirlSel.scrollToPosition(selGirlPosition - 1)
            adapterGirl.setCurrentPosition(selGirlPosition)
        }
        if (selBoyPosition != -1) {
            if (selBoyPosition == 0 || selBoyPosition == 11) {
                rvBoySel.scrollToPosition(selBoyPosition)
                adapterBoy.setCurrentPosition(selBoyPosition)
            }
            rvBoySel.scrollToPosition(selBoyPosition - 1)
            adapterBoy.setCurrentPosition(selBoyPosition)
        }
        rvGirlSel.adapter = adapterGirl
        rvBoySel.adapter = adapterBoy

        // Taps only change these temporaries, which start at the saved positions; they are copied
        // into the saved positions only on confirm.
        var girlPosition = selGirlPosition
        var boyPosition = selBoyPosition//弹窗内临时记录的选中位置
        //表项点击设置值
        adapterGirl.setOnItemClick { position, constell ->
            selGirl = constell.name
            girlPosition = position
        }
        adapterBoy.setOnItemClick { position, constell ->
            boyPosition = position
            selBoy = constell.name
        }
        //取消选择表项
        selDuiCancel.setOnClickListener { view ->
            // This popup's taps are dropped: the names go back to the confirmed signs.
            selGirl = girlList.getOrNull(selGirlPosition)?.name.orEmpty()
            selBoy = boyList.getOrNull(selBoyPosition)?.name.orEmpty()
            constellPopwindow.dismiss()
        }
        //确定选择表项 先成员变量保存
        selDuiDown.setOnClickListener { view: View? ->
            if (selBoy.isNotEmpty() && selGirl.isNotEmpty()) {
                //双值选中
                constellPopwindow.dismiss()
                // Both sides chosen: the popup's positions become the saved ones, and both labels
                // show the names.
                selGirlPosition = girlPosition
                selBoyPosition = boyPosition
                binding.tvBoy.text = selBoy
                binding.tvGril.text = selGirl
            } else if (selBoy.isNotEmpty() && selGirl.isEmpty()) {
                //单独选中男
                constellPopwindow.dismiss()
                // Boy only: the girl label is reset to 请选择, while selGirlPosition keeps its
                // previous value.
                binding.tvBoy.text = selBoy
                selBoyPosition = boyPosition
                binding.tvGril.text = "请选择"
            } else if (selGirl.isNotEmpty() && selBoy.isEmpty()) {
                //单独选中女
                constellPopwindow.dismiss()
                selGirlPosition = girlPosition
                // Girl only: the mirror of the branch above, leaving selBoyPosition as it was.
                binding.tvGril.text = selGirl
                binding.tvBoy.text = "请选择"
            } else {
                //没有值
                constellPopwindow.dismiss()
                // Neither name set: the saved positions return to -1 and both labels are cleared,
                // which the generate button treats as nothing chosen.
                selBoyPosition = -1
                selGirlPosition = -1
                binding.tvGril.text = ""
                binding.tvBoy.text = ""
            }
        }
        //弹窗显示布局位置 bottom
        constellPopwindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
    }

    companion object {
        /**
         * Opens this screen with a plain Intent carrying no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ConstellPairActivity::class.java))
        }
    }
}
