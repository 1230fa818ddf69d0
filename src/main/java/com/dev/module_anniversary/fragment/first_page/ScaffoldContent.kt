/*
 * Builds the first page's body: a full-size background image with a header for one schedule over
 * it, followed by a lazy list of all schedules. The header shows the schedule held in
 * clickSchedule if set, otherwise the first entry of schedules. Clicking a list row writes that
 * row into clickSchedule, which recomposes the header to show it. Deleting a row is handed to
 * vm.deleteScheduleById. When schedules is empty the header is left out and the list holds a
 * single AddSchedule entry instead.
 */
package com.dev.module_anniversary.fragment.first_page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dev.module_anniversary.R
import com.dev.module_anniversary.fragment.second_page.ScheduleItem
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.dev.module_anniversary.room.entity.ScheduleEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Implements the padded content slot as a class. Because invoke reads schedules.value and
 * clickSchedule.value, the composition recomposes when either state changes.
 */
internal class ScaffoldContent(
    private val schedules: State<List<ScheduleEntity>>,
    private val dateFormatter: DateTimeFormatter,
    private val clickSchedule: MutableState<ScheduleEntity?>,
    private val vm: AnniversaryViewModel,
) : @Composable (PaddingValues) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(contentAlignment = Alignment.CenterStart) {
            Image(
                painter = painterResource(id = R.mipmap.a_jinianri_ban_1),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // firstOrNull gates the whole header, so nothing is drawn over the background while
            // the list is empty.
            schedules.value.firstOrNull()?.let { schedule ->
                val displaySchedule = clickSchedule.value ?: schedule
                val date = displaySchedule.date.format(dateFormatter)

                // 计算天数差（当displaySchedule变化时重新计算）
                val days = remember(displaySchedule) {
                    // Signed day count from today to the date. A date five days ago gives -5 and
                    // one five days ahead gives 5, and abs below shows both as 5. The value stays
                    // cached until displaySchedule changes.
                    ChronoUnit.DAYS.between(LocalDate.now(), displaySchedule.date)
                }
                TopScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .padding(top = 107.dp),
                    displaySchedule.title, abs(days), date
                )
            }
        }
        // The 220dp top offset is added after the scaffold padding so the rows start below the
        // header, which sits 107dp from the top.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues)
                .padding(top = 220.dp),
            contentPadding = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (schedules.value.isNotEmpty()) {
                items(
                    items = schedules.value,
                    key = { it.uid },
                    contentType = { it.javaClass }
                ) { item ->
                    ScheduleItem(
                        modifier = Modifier.animateItemPlacement(),
                        isHome = true,
                        schedule = item,
                        onItemClick = remember(clickSchedule) {
                            { bean ->
                                clickSchedule.value = bean
                            }
                        },
                        onDelete = { uid ->
                            vm.deleteScheduleById(uid)
                        }
                    )
                }
            } else {
                // Empty-state entry shown in place of schedule rows.
                item {
                    AddSchedule()
                }
            }
        }
    }
}
