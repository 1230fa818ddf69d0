/*
 * Sets the activity_fragment_container layout and puts a RightFragment into flContainer.
 */
package com.er.city.bookkeeper.ui.left.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.ui.right.RightFragment

/** The statistics screen: hosts RightFragment. */
class ShowDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Skipped on recreation, when the fragment manager restores the earlier fragment itself;
        // replacing again would make a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace<RightFragment>(R.id.flContainer) }
        }
    }
}
