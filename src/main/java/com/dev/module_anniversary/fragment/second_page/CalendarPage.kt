/*
 * Shows the calendar screen: a title bar, a month calendar, a swipeable list of saved schedules
 * and an add image, all over a full-screen background. CalendarPage collects the schedule list
 * from AnniversaryViewModel and hands it to ScheduleRecord. ScheduleRecord renders one
 * ScheduleItem per entry, or NoSchedule when the list is empty. Tapping a calendar day stores its
 * date in selectDay. The Banner button and the bottom image both pass that date, or today if none
 * was picked, to onNavigateClick. Swiping an item open and tapping the revealed child sends the
 * item's uid back to the view model for deletion.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dev.module_anniversary.R
import com.dev.module_anniversary.activity.drinking.ScheduleSwipeChild
import com.dev.module_anniversary.calendar.CalendarView
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.dev.module_anniversary.room.entity.ScheduleEntity
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.swipe.DragValue
import com.dev.module_ui_composable.swipe.SwipeLayout
import com.kizitonwose.calendar.core.CalendarDay

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * 日历
 */
@Composable
fun CalendarPage(
    model: AnniversaryViewModel = viewModel(),
    onNavigateClick: (date: LocalDate) -> Unit
) {

    // Wrapping the flow in remember keeps one flow instance across recompositions, so collection
    // is not restarted each time. The empty list is the value until the first emission, so
    // NoSchedule shows until the first list arrives.
    val scheduleList by remember { model.loadScheduleFlow() }.collectAsStateWithLifecycle(listOf())

    //选中状态
    val selectedCalendar = remember {
        mutableStateOf<CalendarDay?>(null)
    }

    // Null until the user taps a day; both add actions fall back to LocalDate.now() while it is
    // null.
    var selectDay by remember {
        mutableStateOf<LocalDate?>(null)
    }

    // The background image is drawn first and fills the whole scaffold without the inner padding,
    // so the Column below is drawn on top of it.
    Scaffold(bottomBar = {}) {
        Image(
            painter = painterResource(id = R.mipmap.a_jinianri_ban_1),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {

            Banner(
                onAddClick = {
                    onNavigateClick(selectDay ?: LocalDate.now())
                }
            )

            // The calendar and the list share the height left after Banner and the bottom image in
            // a 1.2 to 1.5 ratio. For example, 540 px left gives the calendar 240 px and the list
            // 300 px.
            CalendarView(modifier = Modifier.weight(1.2F)) { calendarDay ->
                selectedCalendar.value = calendarDay
                // Only the date is needed by the add actions.
                selectDay = calendarDay.date
            }

            // onDelete receives the uid of the schedule whose swipe child was tapped.
            ScheduleRecord(modifier = Modifier.weight(1.5F), list = scheduleList,
                onItemClick = {},
                onDelete = { model.deleteScheduleById(it) })

            Image(
                painter = painterResource(id = R.mipmap.a_rili2_ban_2),
                contentDescription = "add_drink",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .noRippleClickable {
                        // Same rule as the Banner button: the selected day, or today when nothing
                        // is selected.
                        onNavigateClick(selectDay ?: LocalDate.now())
                    }
            )
        }


    }

}

@Composable
private fun Banner(onAddClick: () -> Unit) {

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)) {
        // The title is centred in the bar, and the button is pinned to the end edge and centred
        // vertically.
        val (title, addButton) = createRefs()
        Text(text = "日历",
            modifier = Modifier.constrainAs(title) {
                centerTo(parent)
            },
            style = MaterialTheme.typography.headlineMedium)

        IconButton(onClick = {
            onAddClick()
        },
            modifier = Modifier.constrainAs(addButton) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }) {

        }

    }

}


@Composable
private fun ScheduleRecord(
    modifier: Modifier = Modifier,
    list: List<ScheduleEntity>,
    onItemClick: (ScheduleEntity) -> Unit,
    onDelete: (Int) -> Unit
) {


    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (list.isNotEmpty()) {
            // The uid key lets each row's remembered swipe state follow its schedule when rows are
            // inserted or removed. Two entries with the same uid make LazyColumn throw. One shared
            // contentType lets all rows reuse each other's compositions.
            items(
                list,
                key = { it.uid },
                contentType = { "schedule" }
            ) {
                ScheduleItem(schedule = it,
                    onItemClick = onItemClick,
                    onDelete = onDelete)
            }

        } else {
            // With no schedules, the list holds this single placeholder item.
            item {
                NoSchedule()
            }
        }

    }


}

@Composable
fun ScheduleItem(modifier: Modifier = Modifier,
                 isHome: Boolean = true,
                 schedule: ScheduleEntity,
                 onItemClick: (ScheduleEntity) -> Unit,
                 onDelete: (Int) -> Unit) {
    //日期格式化
    val date = remember(schedule.date) {
        // EE adds the abbreviated weekday name in the default locale after year-month-day. The
        // text is recomputed only when schedule.date changes.
        schedule.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EE"))
    }

    // getResourceByCategory throws for any category outside 0 to 2, so such an entity fails while
    // this row is composing.
    val backgroundDrawable =
        getResourceByCategory(category = schedule.category,
            isBackground = true)
    val iconDrawable =
        getResourceByCategory(category = schedule.category,
            isBackground = false)

    val days = remember(schedule.date) {
        // Positive when the date is ahead of today: three days ahead gives 3, three days ago gives
        // -3, and today gives 0. It is keyed only on schedule.date, so it is not recalculated if
        // the day rolls over while the row stays composed.
        ChronoUnit.DAYS.between(LocalDate.now(), schedule.date)
    }

    // The badge shows the count without a sign; the title label and badge colour carry the
    // direction instead.
    val absDays = abs(days)

    val density = LocalDensity.current

    // The drag must pass half the distance between anchors to settle on the next one. A fling
    // faster than 50 dp per second settles in the fling direction, with dp converted using the
    // density captured at first composition. The state is remembered without keys, so it lives as
    // long as the row's composition.
    val dragState = remember {
        AnchoredDraggableState(
            initialValue = DragValue.Start,
            positionalThreshold = { distance: Float -> distance * 0.5F },
            velocityThreshold = { with(density) { 50.dp.toPx() } },
            snapAnimationSpec = spring(), decayAnimationSpec = exponentialDecay()
        )
    }

    SwipeLayout(state = dragState,
        modifier = modifier
            .fillMaxWidth()
            //取消波纹效果
            .noRippleClickable {
                // Taps are forwarded only when isHome is true, which is the default.
                if (isHome) {
                    onItemClick(schedule)
                }
            },
        end = {
            ScheduleSwipeChild {
                // Deletion fires only when the row is not at Start, that is, swiped open; a tap on
                // the child while closed does nothing.
                if (dragState.currentValue != DragValue.Start) {
                    onDelete(schedule.uid)
                }
            }
        }) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = R.mipmap.a_jinianri_ban_7),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Text column and badge row split the width 3 to 2.
                Column(
                    modifier = Modifier
                        .weight(3F)
                        .padding(start = 8.dp),
                    verticalArrangement =
                    Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    // "还有" is appended only when days is positive. Today (0) and past dates take
                    // "已经".
                    Text(
                        text = schedule.title + "  " + if (days > 0) "还有" else "已经",
                        color = Color(0xFF444444),
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = date,
                        color = Color(0xFF444444),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // The badge colour follows the same rule as the label: blue when days is positive,
                // pink for today and past dates.
                Row(
                    modifier = Modifier
                        .weight(2F)
                        .padding(end = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    //天数
                    Text(
                        text = absDays.toString(),
                        modifier = Modifier
                            .size(100.dp, 55.dp)
                            .background(
                                if (days > 0) Color(0xFFA5CDFF) else Color(0xFFFCA9C5),
                                shape = RoundedCornerShape(10.dp)
                            )
                            .wrapContentSize(Alignment.Center),
                        color = Color(0xFF444444),
                        fontSize = 26.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = "天",
                        color = Color(0xFF444444),
                        fontSize = 18.sp,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }


    }

}


/**
 * Maps category 0, 1 or 2 to a mipmap id, giving the background image when isBackground is true
 * and the icon otherwise. Any other category throws IllegalStateException through error.
 */
private fun getResourceByCategory(category: Int, isBackground: Boolean): Int {
    return when (category) {
        0 -> if (isBackground) {
            R.mipmap.a_maowo_ban_9
        } else {
            R.mipmap.m_asy_drawer_ic2
        }

        1 -> if (isBackground) {
            R.mipmap.a_maowo_ban_11
        } else {
            R.mipmap.m_asy_drawer_ic3
        }

        2 -> if (isBackground) {
            R.mipmap.a_maowo_ban_13
        } else {
            R.mipmap.m_asy_drawer_ic4
        }

        else -> error("cannot find $category")
    }
}

@Composable
fun NoSchedule() {
    // The placeholder is an image with a grey caption below it, spaced 18 dp apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.mipmap.a_rili2_ban_1), contentDescription = null)
        Text(
            text = "~空空如也~", color = Color.LightGray, fontSize = 14.sp
        )
    }
}
