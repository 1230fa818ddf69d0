/*
 * Draws a single-month calendar whose visible month changes only through the header arrows, which
 * animate the shared calendar state; swiping is turned off. The state covers ten years either side
 * of the month at first composition. The weekday header is built from the same locale-based first
 * day of week as the grid. The selected date lives in local state: tapping a day of the shown
 * month stores it, repaints the highlight and passes the day to onItemClick, while days of
 * neighbouring months fill the grid but cannot be tapped.
 */
package com.dev.module_anniversary.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_anniversary.theme.ColorFFB4E356
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/** Month calendar, one month at a time (arrows change it); tapping a day of the month selects it and hands it on. */
@Composable
fun CalendarView(modifier: Modifier = Modifier, onItemClick: (CalendarDay) -> Unit) {
    // Remembered, so the range and the starting page stay anchored to the month of first
    // composition even if the screen stays open into a new month.
    val currentMonth = remember { YearMonth.now() }
    val firstDayOfWeek = remember { firstDayOfWeekFromLocale() }
    // Covers ten years back and ten years forward from the current month, with the current month
    // shown first.
    val state = rememberCalendarState(
        startMonth = currentMonth.minusMonths(120),
        endMonth = currentMonth.plusMonths(120),
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = firstDayOfWeek
    )
    // Null until the first tap, so no cell starts highlighted; it is kept with plain remember, so
    // the choice is lost when this leaves the composition or the activity is recreated.
    var selected by remember { mutableStateOf<LocalDate?>(null) }
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        // Read from the state on every recomposition, so the header title and both arrow targets
        // follow the month now shown.
        val month = state.firstVisibleMonth.yearMonth
        // animateScrollToMonth suspends, so each arrow click launches it in a scope tied to this
        // composable.
        val scope = rememberCoroutineScope()
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { scope.launch { state.animateScrollToMonth(month.minusMonths(1)) } }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "上个月")
            }
            Text(
                text = "${month.year}年${month.monthValue}月",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
            IconButton(onClick = { scope.launch { state.animateScrollToMonth(month.plusMonths(1)) } }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "下个月")
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            // Uses the same firstDayOfWeek as the calendar state, so the seven labels line up with
            // the grid's columns; names are the short form in the device locale.
            daysOfWeek(firstDayOfWeek).forEach {
                Text(
                    text = it.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        }
        // weight(1f) gives the grid the column height left after the two header rows, and
        // ContentHeightMode.Fill stretches the week rows to fill that height.
        HorizontalCalendar(
            modifier = Modifier.weight(1f),
            state = state,
            // The library's paged fling is built on a Compose 1.6 class that 1.7 no longer has: months change by the arrows.
            calendarScrollPaged = false,
            userScrollEnabled = false,
            contentHeightMode = ContentHeightMode.Fill,
            dayContent = { day ->
                val inMonth = day.position == DayPosition.MonthDate
                val isSelected = inMonth && day.date == selected
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(if (isSelected) ColorFFB4E356 else Color.Transparent)
                        .clickable(enabled = inMonth) {
                            // Storing the date recomposes the cells and moves the highlight; the
                            // caller gets the full CalendarDay, position included.
                            selected = day.date
                            onItemClick(day)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = day.date.dayOfMonth.toString(),
                        color = when {
                            // Checked first, so today's date shown as a neighbouring-month filler
                            // stays light grey instead of green; because isSelected also needs
                            // inMonth, such a filler is never highlighted either.
                            !inMonth -> Color.LightGray
                            // Compared with the device's current date each time the cell is
                            // composed.
                            day.date == LocalDate.now() -> Color(0xFF2E7D32)
                            else -> Color(0xFF444444)
                        },
                        fontSize = 14.sp
                    )
                }
            }
        )
    }
}
