/*
 * Confirmation dialog with a title, message and two buttons, all texts passed in through fragment
 * arguments. newInstance stores them in a bundle. onViewCreated copies each non-null one into its
 * view, and each button reports to the optional listener before dismissing. onStart sizes the
 * window to full width and wraps its height.
 */
package com.er.city.bookkeeper.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.er.city.bookkeeper.databinding.LibBaseDialogTipBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding

/**
 * 用途 : 提示框
 */
class TipDialog : DialogFragment(){
    companion object {
        const val TIP_DIALOG = "tip_dialog"
        const val TIPDIALOG_TITLE ="tipdialog_title"
        const val TIPDIALOG_CONTENT="tipdialog_content"
        const val TIPDIALOG_LEFT_TITLE="tipdialog_left_title"
        const val TIPDIALOG_RIGHT_TITLE="tipdialog_right_title"
        /**
         * Every parameter defaults to null; a null value is still put into the bundle, but
         * onViewCreated skips it, so the layout's own text stays.
         */
        fun newInstance(
            title: String? = null,
            messege:String? =null,
            cancelText:String? = null,
            rightText:String? = null
        ) = TipDialog().apply {
               this.arguments = bundleOf(
                   TIPDIALOG_TITLE to title,
                   TIPDIALOG_CONTENT to messege,
                   TIPDIALOG_LEFT_TITLE to cancelText,
                   TIPDIALOG_RIGHT_TITLE to rightText)
        }
    }

    private val binding: LibBaseDialogTipBinding by FragmentViewBinding(LibBaseDialogTipBinding::class.java, this)
    /**
     * Not kept in the arguments, so it must be set on the instance that is shown; when it is null
     * the buttons only dismiss.
     */
    var mOnclcikListenr:OnclickListen? = null
   override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth)
        val dialog = dialog
        if (dialog != null) {
            // Only the two buttons close the dialog; touches outside it are ignored.
            dialog.setCanceledOnTouchOutside(false)
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val window = dialog.window
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent in ARGB, so the layout's own
                // background is what shows.
                window.setBackgroundDrawable(ColorDrawable(0))
                val lp = window.attributes

                // Width fills the screen and height fits the content, applied by reassigning the
                // attributes to the window.
                lp.width =  ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                window.attributes = lp
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it[TIPDIALOG_TITLE]?.let { t ->
                binding.tvTitle.text = t.toString()
            }
            it[TIPDIALOG_CONTENT]?.let { msg ->
                binding.tvMessege.text = msg.toString()
            }
            it[TIPDIALOG_LEFT_TITLE]?.let { msgleft ->
                binding.btnCancel.text = msgleft.toString()
            }
            it[TIPDIALOG_RIGHT_TITLE]?.let { msgright ->
                binding.btnYes.text = msgright.toString()
            }
        }

        binding.btnCancel.setOnClickListener {
            // The listener runs before dismiss, so it still gets the dialog while it is showing.
            mOnclcikListenr?.oncacel(this)
            dismiss()
        }
        binding.btnYes.setOnClickListener {
            mOnclcikListenr?.onRight(this)
            dismiss()
        }
    }

    interface OnclickListen{
        fun oncacel(dialog: TipDialog)
        fun onRight(dialog:TipDialog)
    }
}
