/*
 * Shows a pairing result built from three intent extras: a title split into two names, a grade
 * string cut into four ratings, and a content text shown as is. The companion start function packs
 * the extras and launches the screen. initView then reads them once and parses the grade by
 * finding fixed Chinese marker characters and full-width colons. For each rating it lights a row
 * of five star images, one star per character that the rating holds. No parsed value is stored and
 * the view model is never read, so the intent alone decides what appears.
 */
package com.example.module_tianxing_constellationpair_rh.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.example.module_tianxing_constellationpair_rh.R
import com.example.module_tianxing_constellationpair_rh.databinding.ActivityConstellpairResultBinding
import com.example.module_tianxing_constellationpair_rh.viewmodel.ConstellPairViewModel
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2

class ConstellPairResultActivity : BaseViewModelActivity2<ConstellPairViewModel, ActivityConstellpairResultBinding>() {
    /**
     * Builds the view model with its no-argument constructor; nothing in initView reads from it.
     */
    override fun createViewModel(): ConstellPairViewModel = ConstellPairViewModel()

    /**
     * Inflates the binding for the result layout; every star, text and back-button view used in
     * initView is reached through it.
     */
    override fun createViewBinding(): ActivityConstellpairResultBinding =
        ActivityConstellpairResultBinding.inflate(layoutInflater)

    override fun initView() {

        val title = intent.getStringExtra("TITLE")
        // toString turns a missing GRADE extra into the text "null", so grade is never null. That
        // text contains none of the markers, so the first substring below then throws.
        val grade = intent.getStringExtra("GRADE").toString()
        val content=intent.getStringExtra("CONTENT")
        LogUtils.d("grade==${grade}")

        // The first rating runs from index 3 up to the character before the first "爱". The first
        // three characters are treated as a label. If "爱" is absent (index -1) or falls before
        // index 4, substring throws StringIndexOutOfBoundsException.
        val rating1 = grade.substring(3, grade.indexOf("爱") - 1)

        // The second segment starts at "爱" itself and stops one character before "婚". It throws
        // when indexOf("婚") - 1 is less than indexOf("爱"), which includes the case where "婚" is
        // absent.
        val rating2 = grade.substring(grade.indexOf("爱"), grade.indexOf("婚") - 1)
        // The cut point is the position of the first full-width colon in the whole grade string,
        // plus one, used as an offset inside rating2. The star text is whatever part of rating2
        // lies past that offset, and an offset beyond rating2's length throws.
        val rating2Stars = rating2.substring(grade.indexOf("：") + 1)
        LogUtils.d("rating2==${rating2Stars.length}")
        // Unlike the first two segments, this one runs up to "亲" itself rather than one character
        // before it, so it ends right before that marker.
        val rating3 = grade.substring(grade.indexOf("姻"), grade.indexOf("亲"))
        // Same offset rule as rating2Stars: the index is taken from grade and applied within
        // rating3.
        val rating3Stars = rating3.substring(grade.indexOf("：") + 1)
        LogUtils.d("rating3==${rating3Stars.length}")
        // The last segment is everything after the last full-width colon. With no colon,
        // lastIndexOf gives -1, the start becomes 0, and the whole grade string is used.
        val rating4 = grade.substring(grade.lastIndexOf("：") + 1)
        LogUtils.d("rating4==${rating4.length}")

        // The title is split at fixed positions: indices 0 to 2 become the first name and
        // everything from index 4 on becomes the second, so the character at index 3 is dropped. A
        // missing extra gives "nul" and an empty string, and a title shorter than four characters
        // throws.
        val titleGrill = title.toString().substring(0, 3)
        val titleBoy = title.toString().substring(4)
        binding.tvGrilResult.text = titleGrill
        binding.tvBoyResult.text = titleBoy
        binding.tvContentCpResult.text=content

        // Only the back icon gets a listener; it closes this screen.
        binding.ivBackCp.setOnClickListener { finish() }
        /**
         * 根据每项评级的字符数点亮对应数量的星星，其余显示为未选中
         */
        when (rating1.length) {
            1 -> {
                binding.ss1.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss2.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss3.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss4.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss5.setImageResource(R.mipmap.xx_nor_cp)
            }
            2 -> {
                binding.ss1.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss2.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss3.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss4.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss5.setImageResource(R.mipmap.xx_nor_cp)
            }
            3 -> {
                binding.ss1.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss2.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss3.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss4.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss5.setImageResource(R.mipmap.xx_nor_cp)
            }
            4 -> {
                binding.ss1.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss2.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss3.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss4.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss5.setImageResource(R.mipmap.xx_nor_cp)
            }
            5 -> {
                binding.ss1.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss2.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss3.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss4.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss5.setImageResource(R.mipmap.xx_sel_cp)
            }
            else -> {
                binding.ss1.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss2.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss3.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss4.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss5.setImageResource(R.mipmap.xx_nor_cp)
            }
        }

        // This is the second row (ss6 to ss10). It uses the same 1 to 5 mapping as the first row,
        // driven by the length of rating2Stars.
        when (rating2Stars.length) {
            1 -> {
                binding.ss6.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss7.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss8.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss9.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss10.setImageResource(R.mipmap.xx_nor_cp)
            }
            2 -> {
                binding.ss6.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss7.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss8.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss9.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss10.setImageResource(R.mipmap.xx_nor_cp)
            }
            3 -> {
                binding.ss6.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss7.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss8.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss9.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss10.setImageResource(R.mipmap.xx_nor_cp)
            }
            4 -> {
                binding.ss6.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss7.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss8.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss9.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss10.setImageResource(R.mipmap.xx_nor_cp)
            }
            5 -> {
                binding.ss6.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss7.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss8.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss9.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss10.setImageResource(R.mipmap.xx_sel_cp)
            }
            else -> {
                binding.ss6.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss7.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss8.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss9.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss10.setImageResource(R.mipmap.xx_nor_cp)
            }
        }
        // This is the third row (ss11 to ss15), driven by the length of rating3Stars.
        when (rating3Stars.length) {
            1 -> {
                binding.ss11.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss12.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss13.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss14.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss15.setImageResource(R.mipmap.xx_nor_cp)
            }
            2 -> {
                binding.ss11.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss12.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss13.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss14.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss15.setImageResource(R.mipmap.xx_nor_cp)
            }
            3 -> {
                binding.ss11.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss12.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss13.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss14.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss15.setImageResource(R.mipmap.xx_nor_cp)
            }
            4 -> {
                binding.ss11.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss12.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss13.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss14.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss15.setImageResource(R.mipmap.xx_nor_cp)
            }
            5 -> {
                binding.ss11.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss12.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss13.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss14.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss15.setImageResource(R.mipmap.xx_sel_cp)
            }
            else -> {
                binding.ss11.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss12.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss13.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss14.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss15.setImageResource(R.mipmap.xx_nor_cp)
            }
        }
        // This is the fourth row (ss16 to ss20), driven by the length of rating4, which is the
        // text after the last full-width colon. Every character there counts, including spaces or
        // line breaks, so trailing whitespace can change the number of stars or push the length
        // past 5 into else.
        when (rating4.length) {
            1 -> {
                binding.ss16.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss17.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss18.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss19.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss20.setImageResource(R.mipmap.xx_nor_cp)
            }
            2 -> {
                binding.ss16.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss17.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss18.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss19.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss20.setImageResource(R.mipmap.xx_nor_cp)
            }
            3 -> {
                binding.ss16.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss17.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss18.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss19.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss20.setImageResource(R.mipmap.xx_nor_cp)
            }
            4 -> {
                binding.ss16.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss17.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss18.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss19.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss20.setImageResource(R.mipmap.xx_nor_cp)
            }
            5 -> {
                binding.ss16.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss17.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss18.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss19.setImageResource(R.mipmap.xx_sel_cp)
                binding.ss20.setImageResource(R.mipmap.xx_sel_cp)
            }
            else -> {
                binding.ss16.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss17.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss18.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss19.setImageResource(R.mipmap.xx_nor_cp)
                binding.ss20.setImageResource(R.mipmap.xx_nor_cp)
            }
        }
    }

    /**
     * Closes the activity explicitly and then runs the inherited back handling.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    companion object {
        /**
         * Entry point for this screen. The three arguments are stored under the TITLE, GRADE and
         * CONTENT keys that initView reads. The grade must follow the marker layout parsed there,
         * and the title must be at least four characters long, or initView throws.
         */
        fun start(
            context: Context,
            title: String,
            grade: String,
            content: String
        ) {
            // The Intent targets this class directly and is started from the given context; the
            // extras are attached in one chained expression before startActivity.
            context.startActivity(Intent(context, ConstellPairResultActivity::class.java)
                    .putExtra("TITLE",title)
                    .putExtra("GRADE",grade)
                    .putExtra("CONTENT",content))
        }
    }
}
