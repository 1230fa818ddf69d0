/*
 * Shows the calendar page in a Compose fragment and, when the page reports a date choice, opens
 * AddScheduleActivity with that date passed as a string extra. The page only hands back the chosen
 * date, and this fragment builds the intent and starts the activity.
 */
package com.dev.module_anniversary.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.dev.module_anniversary.activity.schedule.AddScheduleActivity
import com.dev.module_anniversary.fragment.second_page.CalendarPage
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.utils.ActivityNavigator
import com.dev.module_ui_composable.view.AbstractComposeFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CalendarFragment:AbstractComposeFragment() {
    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            // A null selectedDate falls back to today's date. The date is formatted as yyyy-MM-dd
            // under the EXTRA_SELECTED_DATE_FORMAT key, and the transition animations are applied
            // after startActivity is called.
            CalendarPage(
                onNavigateClick = { selectedDate ->
                    val bundle = bundleOf(
                        "EXTRA_SELECTED_DATE_FORMAT" to (selectedDate ?: LocalDate.now())
                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    )
                    val activity = requireActivity()
                    val intent = Intent(activity, AddScheduleActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    ActivityNavigator.applyTransitionAnimations(activity, null, null)
                })
        }
    }
}
