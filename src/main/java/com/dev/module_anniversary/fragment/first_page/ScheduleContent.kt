/*
 * Holds the page pieces around the schedule list: the body handed to ScaffoldContent, a top bar
 * wired to the drawer and to adding a schedule, a banner as the bottom bar, and the empty-list
 * prompt. ScheduleContent turns the caller's list and clicked schedule into State objects, so the
 * selection stays hoisted with the caller. Both ways of adding a schedule go through
 * startAddSchedule.
 */
package com.dev.module_anniversary.fragment.first_page

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_anniversary.R
import com.dev.module_anniversary.activity.schedule.AddScheduleActivity
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.dev.module_anniversary.room.entity.ScheduleEntity
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.utils.ActivityNavigator
import com.dev.module_ui_composable.view.ad.BannerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter

/** The page body: header of the chosen (or first) schedule over the list, as ScaffoldContent lays it out. */
@Composable
internal fun ScheduleContent(
    innerPadding: PaddingValues,
    scheduleSet: List<ScheduleEntity>,
    formatter: DateTimeFormatter,
    clickSchedule: ScheduleEntity?,
    onClickChange: (ScheduleEntity?) -> Unit,
    vm: AnniversaryViewModel,
) {
    // The State object keeps its identity across recompositions while its value is always the
    // latest scheduleSet, so ScaffoldContent reads the current list.
    val list = rememberUpdatedState(scheduleSet)
    // A MutableState view over the caller's selection: reading returns clickSchedule and writing
    // calls onClickChange, so a write shows up only once the caller recomposes with the new value.
    // A fresh object is built on every recomposition.
    val click = object : MutableState<ScheduleEntity?> {
        override var value: ScheduleEntity?
            get() = clickSchedule
            set(value) = onClickChange(value)

        // Destructuring as val (current, set) = click yields the current selection and
        // onClickChange.
        override fun component1() = value
        override fun component2(): (ScheduleEntity?) -> Unit = onClickChange
    }
    // ScaffoldContent returns a function of the padding, applied here at once with the scaffold's
    // inner padding.
    ScaffoldContent(list, formatter, click, vm)(innerPadding)
}

/** Menu opens the drawer, "+" opens AddScheduleActivity. */
@Composable
internal fun TopBar(coroutineScope: CoroutineScope, drawerState: DrawerState, context: Context) {
    // drawerState.open() suspends, so it runs in the given scope.
    TopBar(
        navigationIconClick = { coroutineScope.launch { drawerState.open() } },
        actionsIconClick = { startAddSchedule(context) }
    )
}

/**
 * context is not used; the bar is the banner ad.
 */
@Composable
internal fun BottomBar(context: Context) {
    BannerAdView()
}

/** Shown in place of an empty list: a tap opens AddScheduleActivity. */
@Composable
internal fun AddSchedule() {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp)
            .noRippleClickable { startAddSchedule(context) },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.mipmap.a_rili2_ban_1), contentDescription = null)
        Text(text = "还没有日子，点这里添加", color = Color.Gray, fontSize = 14.sp)
    }
}

/**
 * The transition is applied only when context is an Activity; for any other context the as? cast
 * gives null and the activity starts without it.
 */
internal fun startAddSchedule(context: Context) {
    context.startActivity(Intent(context, AddScheduleActivity::class.java))
    (context as? Activity)?.let { ActivityNavigator.applyTransitionAnimations(it, null, null) }
}
