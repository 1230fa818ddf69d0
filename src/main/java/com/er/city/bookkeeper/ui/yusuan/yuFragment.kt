/*
 * A budget screen for four categories, keyed fang, can, fu and yu. Each category keeps a budget
 * string and a spent string in the default MMKV store. initialView loads all eight strings and
 * draws the screen once. It then ties each amount view to its own keypad dialog. When a dialog
 * completes, the new value is written to MMKV, the matching field is replaced, and updateTarget
 * recomputes every category, the three totals and the four animated progress bars.
 */
package com.er.city.bookkeeper.ui.yusuan

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.er.city.bookkeeper.base.BaseFragment
import com.er.city.bookkeeper.databinding.FragmentYusuanBinding
import com.er.city.bookkeeper.dialog.NumKeybordDialog
import com.er.city.bookkeeper.ui.left.page.ShowDetailActivity
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.tencent.mmkv.MMKV

class yuFragment : BaseFragment() {
    private val binding: FragmentYusuanBinding by FragmentViewBinding(FragmentYusuanBinding::class.java, this)
    override fun getBindView(): View = binding.root
    /**
     * Eight keypad dialogs, one per editable amount. Each completion listener writes exactly one
     * MMKV key, so a dialog cannot be reused for another amount. In initialView, dialogs 1 to 8
     * belong to fang budget, fang spent, can budget, can spent, fu budget, fu spent, yu budget and
     * yu spent, in that order.
     */
    private val numKeybordDialog1: NumKeybordDialog by lazy {
        NumKeybordDialog()
    }
    private val numKeybordDialog2: NumKeybordDialog by lazy {
        NumKeybordDialog()
    }
    private val numKeybordDialog3: NumKeybordDialog by lazy {
        NumKeybordDialog()
    }
    private val numKeybordDialog4: NumKeybordDialog by lazy {
        NumKeybordDialog()
    }
    private val numKeybordDialog5: NumKeybordDialog by lazy {
        NumKeybordDialog()
    }
    private val numKeybordDialog6: NumKeybordDialog by lazy {
        NumKeybordDialog()
    }
    private val numKeybordDialog7: NumKeybordDialog by lazy {
        NumKeybordDialog()
    }
    private val numKeybordDialog8: NumKeybordDialog by lazy {
        NumKeybordDialog()
    }

    /**
     * Totals over the four categories. updateTarget rebuilds them from scratch on every call, so
     * they never carry a stale sum forward.
     */
    private var allyusuannum = 0
    private var allzhichunum = 0
    private var allshengyunum = 0

    //房租
    private var fangshengyunum = 0
    /**
     * Raw amount text exactly as stored in MMKV. updateTarget reads all eight of these lateinit
     * fields, so it must not run before initialView has assigned every one of them.
     */
    private lateinit var fangyusuanset: String
    private lateinit var fangzhichuset: String
    /**
     * Spent as a whole-number percentage of budget, used as the end value of the bar animation.
     */
    private var Progress1=0
    //餐饮
    private var canshengyunum = 0
    private lateinit var canyusuanset: String
    private lateinit var canzhichuset:String

    private var Progress2=0

    //服饰
    private var fushengyunum = 0
    private lateinit var fuyusuanset: String
    private lateinit var fuzhichuset:String
    private var Progress3=0

    //娱乐
    private var yushengyunum = 0
    private lateinit var yuyusuanset: String
    private lateinit var yuzhichuset: String
    private var Progress4=0

    /**
     * MMKV keys. The YUSUAN and ZHICHU keys are read in initialView and written by the dialog
     * listeners.
     */
    companion object {
        const val FANG_YUSUAN = "fangyusuan"
        const val FANG_ZHICHU = "fangzhichu"
        const val FANG_SHENGYU="fangshengyu"

        const val CAN_YUSUAN = "canyusuan"
        const val CAN_ZHICHU = "canzhichu"
        const val CAN_SHENGYU="canshengyu"

        const val FU_YUSUAN = "fuyusuan"
        const val FU_ZHICHU = "fuzhichu"
        const val FU_SHENGYU="fushengyu"

        const val YU_YUSUAN = "yuyusuan"
        const val YU_ZHICHU = "yuzhichu"
        const val YU_SHENGYU="yushengyu"

        const val ALL_YUSUAN="allyusuan"
        const val ALL_ZHICHU="allzhichu"
        const val ALL_SHENGYU="allshengyu"
    }

    override fun initialView() {
        binding.showzhangben.setOnClickListener {
            startActivity(Intent(activity,ShowDetailActivity::class.java))
        }

        // A missing key yields "0", so a first run shows ¥0 everywhere with empty bars.
        fangyusuanset = "${MMKV.defaultMMKV().decodeString(FANG_YUSUAN, "0")}"
        fangzhichuset = "${MMKV.defaultMMKV().decodeString(FANG_ZHICHU, "0")}"

        yuzhichuset = "${MMKV.defaultMMKV().decodeString(YU_ZHICHU, "0")}"
        yuyusuanset = "${MMKV.defaultMMKV().decodeString(YU_YUSUAN, "0")}"

        canyusuanset = "${MMKV.defaultMMKV().decodeString(CAN_YUSUAN, "0")}"
        canzhichuset= "${MMKV.defaultMMKV().decodeString(CAN_ZHICHU, "0")}"

        fuyusuanset = "${MMKV.defaultMMKV().decodeString(FU_YUSUAN, "0")}"
        fuzhichuset = "${MMKV.defaultMMKV().decodeString(FU_ZHICHU, "0")}"

        // The first render happens here because it needs all eight strings loaded above.
        updateTarget(binding)



        //房租
        binding.fangyusuan.setOnClickListener {
            // Every dialog is shown under the same fragment tag.
            numKeybordDialog1.show(parentFragmentManager, "NumKeybordDialogTag")
        }

        // The value is persisted first, so it is read back on the next initialView. Then the field
        // is replaced and the whole screen is recomputed. The date argument is not used.
        numKeybordDialog1.setOnCompleteListener { date, inputs ->

            LogUtils.d("inputs--->" + inputs)

            MMKV.defaultMMKV().encode(FANG_YUSUAN, "$inputs")
            fangyusuanset=inputs
            updateTarget(binding)

        }
        binding.fangzhichu.setOnClickListener {
            numKeybordDialog2.show(parentFragmentManager, "NumKeybordDialogTag")
        }
        numKeybordDialog2.setOnCompleteListener { date, inputs ->

            LogUtils.d("inputs--->" + inputs)

            MMKV.defaultMMKV().encode(FANG_ZHICHU, "$inputs")
            fangzhichuset=inputs
            updateTarget(binding)

        }
        //餐饮
        binding.canyusuan.setOnClickListener {
            numKeybordDialog3.show(parentFragmentManager, "NumKeybordDialogTag")
        }
        // The can, fu and yu pairs below repeat the fang pattern, each with its own dialog, key
        // and field.
        numKeybordDialog3.setOnCompleteListener { date, inputs ->

            LogUtils.d("inputs--->" + inputs)

            MMKV.defaultMMKV().encode(CAN_YUSUAN, "$inputs")
            canyusuanset=inputs
            updateTarget(binding)

        }
        binding.canzhichu.setOnClickListener {
            numKeybordDialog4.show(parentFragmentManager, "NumKeybordDialogTag")
        }
        numKeybordDialog4.setOnCompleteListener { date, inputs ->

            LogUtils.d("inputs--->" + inputs)

            MMKV.defaultMMKV().encode(CAN_ZHICHU, "$inputs")
            canzhichuset=inputs
            updateTarget(binding)

        }
        //服饰
        binding.fuyusuan.setOnClickListener {
            numKeybordDialog5.show(parentFragmentManager, "NumKeybordDialogTag")
        }
        numKeybordDialog5.setOnCompleteListener { date, inputs ->

            LogUtils.d("inputs--->" + inputs)

            MMKV.defaultMMKV().encode(FU_YUSUAN, "$inputs")
            fuyusuanset=inputs
            updateTarget(binding)

        }
        binding.fuzhichu.setOnClickListener {
            numKeybordDialog6.show(parentFragmentManager, "NumKeybordDialogTag")
        }
        numKeybordDialog6.setOnCompleteListener { date, inputs ->

            LogUtils.d("inputs--->" + inputs)

            MMKV.defaultMMKV().encode(FU_ZHICHU, "$inputs")
            fuzhichuset=inputs
            updateTarget(binding)

        }
        //娱乐
        binding.yuleyusuan.setOnClickListener {
            numKeybordDialog7.show(parentFragmentManager, "NumKeybordDialogTag")
        }
        numKeybordDialog7.setOnCompleteListener { date, inputs ->

            LogUtils.d("inputs--->" + inputs)

            MMKV.defaultMMKV().encode(YU_YUSUAN, "$inputs")
            yuyusuanset=inputs
            updateTarget(binding)

        }
        binding.yulezhichu.setOnClickListener {
            numKeybordDialog8.show(parentFragmentManager, "NumKeybordDialogTag")
        }
        // Last pair, for yu spent, which is displayed in the yulezhichu view.
        numKeybordDialog8.setOnCompleteListener { date, inputs ->

            LogUtils.d("inputs--->" + inputs)

            MMKV.defaultMMKV().encode(YU_ZHICHU, "$inputs")
            yuzhichuset=inputs
            updateTarget(binding)

        }





    }



    //更新控件========





    private fun updateTarget(viewBinding: FragmentYusuanBinding) {
        //房租
        viewBinding.fangyusuan.text="¥$fangyusuanset"
        viewBinding.fangzhichu.text="¥$fangzhichuset"
        // Both strings are read as decimals, since the keyboard stores values such as "15.0",
        // and cut to whole yuan; non-number text throws NumberFormatException and stops the
        // whole update. Remaining is budget minus spent, e.g. 1000 - 1200 gives -200 and is
        // shown as "¥-200".
        fangshengyunum=fangyusuanset.toDouble().toInt()-fangzhichuset.toDouble().toInt()
        viewBinding.fangshengyu.text="¥$fangshengyunum"
        // The percentage is taken from the untruncated doubles. For example, 300 spent of 1000
        // gives 0.3 × 100 = 30, and 1200 of 1000 gives 120. With a budget of "0", a spent of "0"
        // gives NaN, which toInt turns into 0, while a positive spent gives Infinity, which
        // becomes Int.MAX_VALUE.
        Progress1=((fangzhichuset.toDouble()/fangyusuanset.toDouble()*100).toInt())
        // Category 1 drives lineProgress4, and the mapping runs in reverse down to Progress4
        // driving lineProgress1.
        simulateProgress1()

        //餐饮
        viewBinding.canyusuan.text="¥$canyusuanset"
        viewBinding.canzhichu.text="¥$canzhichuset"
        // Each category repeats the fang steps: texts, then remaining, then percentage, then
        // animation. A parse failure in one category stops every later category and the totals
        // from updating.
        canshengyunum=canyusuanset.toDouble().toInt()-canzhichuset.toDouble().toInt()
        viewBinding.canshengyu.text="¥$canshengyunum"
        Progress2=((canzhichuset.toDouble()/canyusuanset.toDouble()*100).toInt())
        simulateProgress2()
        //服饰
        viewBinding.fuyusuan.text="¥$fuyusuanset"
        viewBinding.fuzhichu.text="¥$fuzhichuset"
        fushengyunum=fuyusuanset.toDouble().toInt()-fuzhichuset.toDouble().toInt()
        viewBinding.fushengyu.text="¥$fushengyunum"
        Progress3=((fuzhichuset.toDouble()/fuyusuanset.toDouble()*100).toInt())
        simulateProgress3()
        //娱乐
        viewBinding.yuleyusuan.text="¥$yuyusuanset"
        viewBinding.yulezhichu.text="¥$yuzhichuset"
        yushengyunum=yuyusuanset.toDouble().toInt()-yuzhichuset.toDouble().toInt()
        viewBinding.yulesheng.text="¥$yushengyunum"
        Progress4=((yuzhichuset.toDouble()/yuyusuanset.toDouble()*100).toInt())
        simulateProgress4()

        //总的
        allyusuannum=fangyusuanset.toDouble().toInt()+canyusuanset.toDouble().toInt()+fuyusuanset.toDouble().toInt()+yuyusuanset.toDouble().toInt()
        allzhichunum=fangzhichuset.toDouble().toInt()+canzhichuset.toDouble().toInt()+fuzhichuset.toDouble().toInt()+yuzhichuset.toDouble().toInt()
        allshengyunum=allyusuannum-allzhichunum
        // The totals are shown without the ¥ prefix used for the per-category texts.
        viewBinding.allzhichu.text="$allzhichunum"
        viewBinding.allshengyu.text="$allshengyunum"
        viewBinding.allyusuan.text="$allyusuannum"


    }

    /**
     * Every call builds a new animator that counts from 0 up to the stored percentage over 2000
     * ms. Each frame's integer goes straight to the bar, so every update restarts the fill from
     * empty.
     */
    private fun simulateProgress1() {
        val progressAnimator = ValueAnimator.ofInt(0, Progress1)
        progressAnimator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Int
            // 更新进度值
            binding.lineProgress4.setProgress(progress)
        }
        progressAnimator.duration = 2000 // 设置动画持续时间（毫秒）
        progressAnimator.start()
    }
    /**
     * Same as simulateProgress1, but it uses Progress2 and drives lineProgress3.
     */
    private fun simulateProgress2() {
        val progressAnimator = ValueAnimator.ofInt(0, Progress2)
        progressAnimator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Int
            // 更新进度值
            binding.lineProgress3.setProgress(progress)
        }
        progressAnimator.duration = 2000 // 设置动画持续时间（毫秒）
        progressAnimator.start()
    }

    /**
     * Uses Progress3 and drives lineProgress2.
     */
    private fun simulateProgress3() {
        val progressAnimator = ValueAnimator.ofInt(0, Progress3)
        progressAnimator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Int
            // 更新进度值
            binding.lineProgress2.setProgress(progress)
        }
        progressAnimator.duration = 2000 // 设置动画持续时间（毫秒）
        progressAnimator.start()
    }

    /**
     * Uses Progress4, the yu category, and drives lineProgress1.
     */
    private fun simulateProgress4() {
        val progressAnimator = ValueAnimator.ofInt(0, Progress4)
        progressAnimator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Int
            // 更新进度值
            binding.lineProgress1.setProgress(progress)
        }
        progressAnimator.duration = 2000 // 设置动画持续时间（毫秒）
        progressAnimator.start()
    }

}
