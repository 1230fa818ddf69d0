/*
 * Shows a log of drink entries under a calendar, and lets the user add or delete them. The
 * activity hosts the Compose tree and passes two callbacks down: back finishes the activity, and
 * "+" starts the edit screen. DrinkWaterScreen collects the entry list from DrinkViewModel and
 * hands it to DrinkRecord. DrinkRecord renders one swipeable RecordItem per entry. Dragging a row
 * reveals ScheduleSwipeChild, whose tap sends the entry's uid back up to model.deleteDrinkById.
 */
package com.dev.module_anniversary.activity.drinking

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.R
import com.dev.module_anniversary.activity.drinking.vm.DrinkViewModel
import com.dev.module_anniversary.calendar.CalendarView
import com.dev.module_anniversary.room.entity.DrinkEntity
import com.dev.module_ui_composable.coil.LoadAsyncImage
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.swipe.DragValue
import com.dev.module_ui_composable.swipe.SwipeLayout
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.utils.ActivityNavigator
import com.kizitonwose.calendar.core.CalendarDay
import java.time.format.DateTimeFormatter

/** The drink-water log; "+" opens DrinkWaterEditActivity. */
class DrinkWaterActivity : FragmentActivity() {
    /**
     * The add callback calls startActivity first and then
     * ActivityNavigator.applyTransitionAnimations with null arguments, so any transition override
     * is applied right after the launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enableEdgeToEdge runs before setContent, so the content can draw behind the system bars.
        // The Scaffold's paddingValues are what keep the column clear of them.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                DrinkWaterScreen(onPress = { finish() }, onAddClick = {
                    startActivity(Intent(this, DrinkWaterEditActivity::class.java))
                    ActivityNavigator.applyTransitionAnimations(this, null, null)
                })
            }
        }
    }
}

@Composable
fun DrinkWaterScreen(
    model: DrinkViewModel = viewModel(),
    onPress: () -> Unit,
    onAddClick: () -> Unit
) {
    // Starting with emptyList lets the list render empty before the flow's first emission.
    // Collection pauses while the lifecycle is below its active state.
    val drinks by model.loadDrinkFlow().collectAsStateWithLifecycle(initialValue = emptyList())
    // Holds the last CalendarDay tapped in CalendarView, or null until the first tap.
    val selectedCalendar = remember { mutableStateOf<CalendarDay?>(null) }
    // The 70dp Spacer bottom bar reserves space at the bottom. Its height is folded into the
    // bottom padding the content lambda receives.
    Scaffold(
        bottomBar = {
            Spacer(modifier = Modifier.height(70.dp))
        }
    ) { paddingValues ->
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.mipmap.a_shouye_ban_15),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        // Banner takes a fixed 56dp, and the weights split the remaining height 1.2 : 1.5. For
        // example, 540dp left over gives the calendar 240dp and the list 300dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            Banner(onPress, onAddClick)
            // The click lambda is remembered, so CalendarView receives the same instance on every
            // recomposition of this screen.
            CalendarView(
                modifier = Modifier.weight(1.2f),
                onItemClick = remember {
                    { day: CalendarDay -> selectedCalendar.value = day }
                }
            )
            // Deleting only calls the model. The visible list changes only when loadDrinkFlow
            // emits a new list.
            DrinkRecord(
                modifier = Modifier.weight(1.5f),
                drinks = drinks,
                onDelete = { id -> model.deleteDrinkById(id) }
            )
        }
    }
}

@Composable
private fun Banner(onPress: () -> Unit, onAddClick: () -> Unit) {
    ConstraintLayout(Modifier.fillMaxWidth().height(56.dp)) {
        // One reference each for the back button, the title and the add button.
        val (pressRef, title, addRef) = createRefs()
        IconButton(
            onClick = { onPress() },
            modifier = Modifier.constrainAs(pressRef) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
            content = {
                Icon(
                    Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
        )
        Text(
            text = "喝水记录",
            modifier = Modifier.constrainAs(title) {
                // The title is centered on the whole bar, not on the gap between the two buttons.
                centerTo(parent)
            },
            style = MaterialTheme.typography.headlineMedium
        )
        IconButton(
            onClick = { onAddClick() },
            modifier = Modifier.constrainAs(addRef) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            },
            content = {
                Icon(
                    Icons.Default.Add,
                    contentDescription = null
                )
            }
        )
    }
}

@Composable
private fun DrinkRecord(
    modifier: Modifier = Modifier,
    drinks: List<DrinkEntity>,
    onDelete: (id: Int) -> Unit
) {
    // The 15dp content padding surrounds the whole list, and 10dp separates rows. Because items
    // are keyed by uid, two entries sharing a uid would make LazyColumn throw.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Keys come from the unique uid.
        items(
            items = drinks,
            key = { it.uid },
            contentType = { it }
        ) { item ->
            RecordItem(
                entity = item,
                onDelete = onDelete
            )
        }
    }
}

@Composable
fun RecordItem(
    modifier: Modifier = Modifier,
    entity: DrinkEntity,
    onDelete: (id: Int) -> Unit
) {
    // The date is reformatted only when createDate changes. The pattern gives year-month-day
    // followed by a short weekday name in the default locale.
    val time = remember(entity.createDate) {
        entity.createDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EE"))
    }
    val density = LocalDensity.current
    // The state is remembered without keys, so it lives as long as this keyed row does. A release
    // settles to the other anchor after half the anchor distance is dragged, or after a fling
    // faster than 50dp per second. At density 3 that threshold is 150px per second, using the
    // density read when the state was created.
    val state = remember {
        AnchoredDraggableState(
            initialValue = DragValue.Start,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 50.dp.toPx() } },
            snapAnimationSpec = spring(), decayAnimationSpec = exponentialDecay(),
        )
    }
    SwipeLayout(
        modifier = modifier.fillMaxWidth(),
        state = state,
        backContent = {
            ScheduleSwipeChild(
                onDelete = {
                    if (state.currentValue != DragValue.Start) {
                        // Deletes only when the row has been dragged away from DragValue.Start, so
                        // a tap on the back layer while it is still hidden does nothing.
                        onDelete(entity.uid)
                    }
                }
            )
        },
        frontContent = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The background scales to the full row width, with its height following its
                // aspect ratio. The Row below is drawn centered on top of it.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.mipmap.a_maowo_ban_9),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
                // The weights 1 : 2 : 1.5 share the width inside the 10dp side padding. For 340dp
                // that gives about 75.6dp, 151.1dp and 113.3dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.a_rili_ban_13),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds
                        )
                        // imgRes is passed straight to LoadAsyncImage as its model. The 46x55dp
                        // box minus 3dp padding on each side leaves 40x49dp for the image.
                        LoadAsyncImage(
                            model = entity.imgRes,
                            modifier = Modifier
                                .width(46.dp)
                                .height(55.dp)
                                .padding(3.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Column(
                        modifier = Modifier.weight(2f),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = entity.title,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = time,
                            fontSize = 13.sp
                        )
                    }
                    Row(
                        modifier = Modifier
                            .weight(1.5f)
                            .padding(end = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // milliliter is shown as stored, and the "ml" unit is a separate, smaller
                        // Text after it.
                        Text(
                            text = entity.milliliter,
                            fontSize = 30.sp
                        )
                        Text(
                            text = "ml",
                            modifier = Modifier.padding(start = 10.dp),
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    )
}

@Composable
fun ScheduleSwipeChild(
    onDelete: () -> Unit
) {
    // The width is set before the padding and the click is set after it. So the clickable area is
    // the 85dp left of the 15dp end padding, and it shows no ripple.
    Column(
        modifier = Modifier
            .width(100.dp)
            .padding(end = 15.dp)
            .noRippleClickable(onDelete),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The "delete" description gives screen readers a label for the otherwise textless icon.
        Image(
            painter = painterResource(id = R.mipmap.a_beiwanglu4_ban_3),
            contentDescription = "delete"
        )
        Text(
            text = "删除",
            color = Color.Gray,
            fontSize = 11.sp
        )
    }
}
