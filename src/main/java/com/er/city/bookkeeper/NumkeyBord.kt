/*
 * Implements a bookkeeping keypad view: a four-column grid of sixteen keys for entering an amount
 * with at most one pending plus or minus, and a key that opens a year-month-day picker. Key taps
 * reach onclick by grid position. onclick edits the shared inputString and hasDot state, folds
 * expressions through calcResult, and reports each accepted change to the input listener. The
 * completion key evaluates what is left and passes it, with the picked day's midnight timestamp,
 * to the complete listener. setActivity must be called before the date key is used, because it
 * builds the picker and sets the starting day.
 */
package com.er.city.bookkeeper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.er.city.bookkeeper.databinding.ItemKeyNumBinding
import com.er.city.bookkeeper.databinding.KeybordViewBinding
import com.er.city.bookkeeper.recycler.ViewBindAdapter
import com.er.city.bookkeeper.recycler.bindAdapter
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Can be used from XML through the generated constructor overloads; the nkb_* attributes set the
 * colors and whether the date key opens the picker.
 */
class NumkeyBord @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    //钱
    private var onInputListener: ((input: String) -> Unit)? = null


    //时间
    private var onPickDateListener: ((date: Long, show: String) -> Unit)? = null

    //输入完成
    private var onCompleteListener: ((date: Long, input: String) -> Unit)? = null

    /**
     * The amount expression as typed, for example "12.5-3". It holds at most one operator after a
     * possible leading minus, because pressing a second operator folds the expression first.
     */
    private var inputString = ""

    /**
     * Refers only to the operand after the last operator, so "1.5+2" can still take a point.
     */
    private var hasDot = false//是否包含小数点

    /**
     * Midnight timestamp of the chosen day, sent on completion; it stays 0 until setActivity runs.
     */
    private var currentPick: Long = 0

    //当天零点
    private var today = 0L
    /**
     * Key labels in grid order. onclick dispatches on these indexes and index 3 is overwritten
     * with the picked date's label, so reordering the list breaks both.
     */
    private val keyNumtList: ArrayList<String> by lazy {
        arrayListOf(
            "7", "8", "9", this.context.getString(R.string.today),
            "4", "5", "6", "+",
            "1", "2", "3", "-",
            ".", "0", this.context.getString(R.string.delete), this.context.getString(R.string.complete)
        )
    }

    private lateinit var pvCustomTime: TimePickerView
    private var activity: FragmentActivity? = null
    private lateinit var adapter: ViewBindAdapter<String>
    fun setOnInputListener(inputListener: (input: String) -> Unit) {
        this.onInputListener = inputListener
    }

    fun setOnPickDateListener(pickDateListener: (date: Long, show: String) -> Unit) {
        this.onPickDateListener = pickDateListener
    }

    fun setOnCompleteListener(onCompleteListener: (date: Long, input: String) -> Unit) {
        this.onCompleteListener = onCompleteListener
    }

    private var buttonBgColor: Int = 0
    private var buttonTextColor: Int = 0
    private var calendarButtonBgColor: Int = 0
    private var calendarButtonTextColor: Int = 0
    private var completeButtonBgColor: Int = 0
    private var completeButtonTextColor: Int = 0
    private var calendarButtonShow: Boolean = true

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.NumkeyBord)

        buttonBgColor = array.getColor(R.styleable.NumkeyBord_nkb_button_bg, 0xFFFEFFFE.toInt())
        buttonTextColor = array.getColor(R.styleable.NumkeyBord_nkb_button_textcolor, 0xFFFEFFFE.toInt())
        // The calendar colors are read from the same attributes as the ordinary button colors, so
        // only the fallback text color differs.
        calendarButtonBgColor = array.getColor(R.styleable.NumkeyBord_nkb_button_bg, 0xFFFEFFFE.toInt())
        calendarButtonTextColor = array.getColor(R.styleable.NumkeyBord_nkb_button_textcolor, 0xFF02335E.toInt())
        completeButtonBgColor = array.getColor(R.styleable.NumkeyBord_nkb_complete_button_bg, 0xFFFEFFFE.toInt())
        completeButtonTextColor = array.getColor(R.styleable.NumkeyBord_nkb_complete_button_textcolor, 0xFFFEFFFE.toInt())
        // When false, tapping the date key does nothing.
        calendarButtonShow = array.getBoolean(R.styleable.NumkeyBord_nkb_calendar_button_show, true)
        array.recycle()

        val inflater = LayoutInflater.from(context)
        // Passing this view as the parent lets the root's layout params be built for a FrameLayout
        // before addView attaches it.
        val binding = KeybordViewBinding.inflate(inflater, this, false)
        addView(binding.root)
        // The adapter is assigned from a coroutine on the main thread, which owns the views. Key
        // clicks and the date callback both read it and assume this has already finished.
        GlobalScope.launch(Dispatchers.Main) {
            adapter = binding.rclKeys.bindAdapter {
                // Four columns give the 4x4 layout that the position numbers in onclick rely on.
                setLayoutManger(GridLayoutManager(context, 4))
                setDataList(keyNumtList)
                createViewHolder { viewGroup, i -> ItemKeyNumBinding.inflate(inflater, viewGroup, false) }
                onConvert { holder, s, position ->
                    (holder.bindView as ItemKeyNumBinding).tvKey.text = s
                }
                onItemClick { _, tag, position ->
                    onclick(position, tag)
                }

            }

        }
    }


    /**
     * Returns true when a key is ignored, which also skips the input listener. Otherwise it
     * reports inputString and returns false.
     */
    private fun onclick(position: Int, tag: String): Boolean {
        when (position) {
            0, 1, 2, 4, 5, 6, 8, 9, 10, 13 -> inputString += tag
            // pvCustomTime is lateinit, so setActivity must have run before this key is tapped.
            3 -> if (calendarButtonShow)
                pvCustomTime.show()
            7, 11 -> {
                // A leading operator, or two operators in a row, would leave text that calcResult
                // cannot split into numbers.
                if (inputString.isEmpty() || inputString.last().toString() == "+" || inputString.last().toString() == "-") {
                    return true
                }
                calcResult(tag)
            }
            12 -> {
                // Operators and deletes reset hasDot, so each operand may take one point.
                if (inputString.isEmpty() || hasDot) {
                    return true
                }
                inputString += tag
                hasDot = true
            }
            14 -> {
                if (inputString.isEmpty()) {
                    return true
                }
                inputString = inputString.substring(0, inputString.length - 1)
                // hasDot is recomputed after deleting, from the current operand only, because the
                // removed character may have been the decimal point.
                hasDot = inputString.split("+", "-").last().contains(".")
            }
            // Completion always reports a value. Empty input becomes "0", and a trailing operator
            // is dropped without evaluating, so "5+" gives "5". Otherwise a pending sum or
            // difference is folded the same way calcResult does it.
            15 -> {

                if (inputString.isEmpty()) {
                    inputString = "0"
                } else if (inputString.last().toString() == "+" || inputString.last().toString() == "-") {
                    inputString = inputString.substring(0, inputString.length - 1)
                } else
                    when {
                        inputString.drop(1).contains("-") -> {
                            val split = inputString.split("-").toMutableList()
                            if (split.size > 2) {
                                split.removeAt(0)
                                split[0] = "-" + split[0]
                            }
                            split[1] = "-" + split[1]
                            var sum = 0.0
                            split.forEach {
                                sum += it.toDouble()
                            }
                            inputString = "" + sum
                        }
                        inputString.contains("+") -> {
                            val split = inputString.split("+")
                            var sum = 0.0
                            split.forEach {
                                sum += it.toDouble()
                            }
                            inputString = "" + sum
                        }
                        else -> {
                            // A plain number is reported unchanged.
                            hasDot = false
                        }
                    }
                // currentPick is today's midnight unless the picker has changed it.
                onCompleteListener?.invoke(currentPick, inputString)
            }
        }
        onInputListener?.invoke(inputString)
        return false
    }

    /**
     * Called only for the plus and minus keys, with non-empty input that does not end in an
     * operator.
     */
    private fun calcResult(tag: String) {
        when {
            // Pressing an operator when one is already present first folds the pending expression
            // into a single number. That number then replaces the whole input, hasDot says whether
            // it holds a point, and the pressed operator is not appended. A leading minus is the
            // sign of a negative total, not an operator.
            inputString.drop(1).contains("-") -> {
                // 当字符串1中包含字符串2时，分割字符串1
                val split = inputString.split("-").toMutableList()
                // For "-5-3" the split is ["", "5", "3"]. The empty head is dropped and both parts
                // are negated, summing to -8.0. For "5-3" the split is ["5", "3"] and only the
                // second part is negated, giving 2.0.
                if (split.size > 2) {
                    split.removeAt(0)
                    split[0] = "-" + split[0]
                }
                split[1] = "-" + split[1]
                var sum = 0.0
                split.forEach {
                    sum += it.toDouble()
                }
                inputString = "" + sum
                // Double text such as "2.0" carries a point, so the folded operand normally counts
                // as dotted.
                hasDot = inputString.contains(".")
            }
            // A leading minus lands here when the only other operator is plus: "-5+3" splits to
            // ["-5", "3"] and gives -2.0.
            inputString.contains("+") -> {
                val split = inputString.split("+")
                var sum = 0.0

                split.forEach {
                    sum += it.toDouble()
                }
                inputString = "" + sum
                hasDot = inputString.contains(".")
            }
            else -> {
                // The new operator starts a fresh operand that has no point yet.
                hasDot = false
                inputString += tag
            }
        }
    }


    /**
     * Builds the date picker and resets the selection to the start of today in local time. The
     * picker callback updates currentPick, notifies the pick listener and relabels key 3.
     */
    private fun initPickTime() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0);//时
        calendar.set(Calendar.MINUTE, 0);//分
        calendar.set(Calendar.SECOND, 0);//秒
        calendar.set(Calendar.MILLISECOND, 0);//毫秒

        // today is fixed here, so the comparison that picks the "today" label uses the day on
        // which setActivity ran.
        today = calendar.timeInMillis
        currentPick = today

        pvCustomTime = TimePickerBuilder(activity) { date, v ->
            LogUtils.d("date:$date")
            // The calendar captured above is reused, and the picked date is cut to local midnight
            // so that it can equal today exactly.
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0);//时
            calendar.set(Calendar.MINUTE, 0);//分
            calendar.set(Calendar.SECOND, 0);//秒
            calendar.set(Calendar.MILLISECOND, 0);//毫秒
            currentPick = calendar.timeInMillis
            // Calendar months start at 0, hence the +1. Parts are not zero-padded, so the fifth
            // month's ninth day shows its month and day as 5-9.
            val show = String.format("%s-%s-%s", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
            onPickDateListener?.invoke(currentPick, show)

            if (currentPick == today) {
                keyNumtList[3] = context.getString(R.string.today)
            } else {
                keyNumtList[3] = show
            }
            // Only key 3's cell is rebound, since only its label changed.
            adapter.notifyItemChanged(3)
        }
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val tvSubmit = v.findViewById<MaterialButton>(R.id.btnOk)
                val tvCancel = v.findViewById<MaterialButton>(R.id.btnCancel)
                val linearLayout = v.findViewById<LinearLayout>(R.id.linearlayout)
                // Bottom padding equal to the navigation bar height keeps the buttons above the
                // system bar.
                linearLayout.setPadding(0, 0, 0, BarUtils.getNavBarHeight())
                // returnData passes the wheel's date to the select callback above, which is what
                // updates currentPick.
                tvSubmit.setOnClickListener { view: View? ->
                    pvCustomTime.returnData()
                    pvCustomTime.dismiss()
                }
                tvCancel.setOnClickListener { view: View? -> pvCustomTime.dismiss() }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(context.getString(R.string.app_module_year), context.getString(R.string.app_module_month), context.getString(R.string.app_module_ri),
                    context.getString(R.string.app_module_hour), context.getString(R.string.app_module_minute), context.getString(R.string.app_module_second))
            .setContentTextSize(18)
            .isCenterLabel(true)
            .setTextColorCenter(getResources().getColor(R.color.app_module_color131416))
            .setLineSpacingMultiplier(2f)
            .build()


    }

    /**
     * Must run before the date key is tapped. Each call rebuilds the picker for the given activity
     * and resets the selection to today.
     */
    fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
        initPickTime()
    }


}
