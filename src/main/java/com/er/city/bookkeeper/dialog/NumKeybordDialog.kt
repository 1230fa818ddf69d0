/*
 * Bottom-sheet number keypad that shows the running amount as the user types and hands the final
 * value to a caller-supplied listener. The numkeyBord view reports each edit, which refreshes
 * tvNun. On completion it reports a Long and the typed string. Empty or "0" input is rejected with
 * a toast and keeps the sheet open; otherwise the listener runs and the sheet closes.
 */
package com.er.city.bookkeeper.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.databinding.DialogNumKeybordBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NumKeybordDialog : BottomSheetDialogFragment() {

    private lateinit var binding:DialogNumKeybordBinding

    private var onCompleteListener: ((Long, String) -> Unit)? = null

    fun setOnCompleteListener(onCompleteListener: (Long, String) -> Unit) {
        this.onCompleteListener = onCompleteListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.dialog_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = DialogNumKeybordBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at "0" so the amount text is filled before the first keypress.
        binding.tvNun.text =  getString(R.string.total_save,"0")
        binding.numkeyBord.setActivity(activity)
        binding.numkeyBord.setOnInputListener {
            // An empty input, for example after deleting every digit, is shown as "0" rather than
            // a blank amount.
            binding.tvNun.text = getString(R.string.total_save,if (it.isEmpty()) "0" else it)
        }
        binding.numkeyBord.setOnCompleteListener { date, inputNum ->
            if(inputNum.isEmpty() || inputNum=="0"){
                ToastUtils.showShort(getString(R.string.input_tip))
                return@setOnCompleteListener
            }
            // With no listener set, a valid input still just closes the sheet.
            onCompleteListener?.invoke(date,inputNum)
            dismiss()
        }

    }
    companion object{
        const val NUM_KEYBORD_DIALOG_TAG = "NumKeybordDialogTag"
    }
}
