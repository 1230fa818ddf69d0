/*
 * Builds the anniversary screen from a modal drawer that wraps a scaffold, with its body fed by
 * the view model's schedule flow. The page holds the current schedule list and the selected
 * schedule. It passes both down to ScheduleContent together with a callback that writes the
 * selection back, so the state lives in one place. The same drawer state and coroutine scope go to
 * Drawer and TopBar. TopScreen is a separate card that layers a title, a day count and a
 * target-day label over stacked images.
 */
package com.dev.module_anniversary.fragment.first_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.R
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.dev.module_anniversary.room.entity.ScheduleEntity
import com.dev.module_anniversary.theme.colorFFFBFBFB
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

@Composable
internal fun AnniversaryPage(
    model: AnniversaryViewModel = viewModel(),
) {
    // Read once per composition and handed to both TopBar and BottomBar.
    val context = LocalContext.current
    // Needed because drawerState.close() is a suspend call, and this scope is cancelled when the
    // page leaves composition.
    val scope = rememberCoroutineScope()
    // Starts as an empty list until the flow first emits, and collection pauses while the
    // lifecycle is below STARTED.
    val scheduleSet by model.scheduleFlow.collectAsStateWithLifecycle(emptyList())
    // The drawer starts closed, and this one state object is shared by the drawer and TopBar.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The selection is reset whenever the schedule list changes
    var clickSchedule by remember(scheduleSet) {
        // Null means nothing is selected, and onClickChange below is the only writer.
        mutableStateOf<ScheduleEntity?>(
            value = null
        )
    }
    // EE renders the abbreviated day-of-week name for the default locale after the ISO-style date.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd EE")
    ModalNavigationDrawer(drawerContent = {
        Drawer(
            model,
            drawerState, {
                // close() suspends until the closing animation ends, so it is launched rather than
                // called directly from the click callback.
                scope.launch {
                    drawerState.close()
                }
            }
        )
    }, drawerState = drawerState, content = {
        Scaffold(
            topBar = {
                TopBar(
                    coroutineScope = scope, drawerState = drawerState, context
                )
            },
            containerColor = colorFFFBFBFB,
            bottomBar = { BottomBar(context = context) },
            content = { innerPadding ->
                ScheduleContent(
                    innerPadding = innerPadding,
                    scheduleSet = scheduleSet,
                    formatter = formatter,
                    clickSchedule = clickSchedule,
                    onClickChange = {
                        clickSchedule = it
                    },
                    model
                )
            }
        )
    })
}

@Composable
internal fun TopScreen(modifier: Modifier, title: String, dayNum: Long, targeDay: String) {
    ConstraintLayout(modifier) {
        // The destructuring order must match the names used in the constraint blocks below.
        val (background, titleBanner, bottomStrip, titleText, dayCountText, targetDayText) = createRefs()
        // The constraint block is empty, so the background sits at the parent's origin and every
        // other element anchors to it.
        Image(
            painter = painterResource(id = R.mipmap.a_jinianri_ban_4),
            null,
            modifier = Modifier.constrainAs(ref = background) {

            }
        )

        Image(
            painter = painterResource(id = R.mipmap.a_jinianri_ban_5),
            null,
            modifier = Modifier.constrainAs(titleBanner) {
                // Linking both start and end centres the banner horizontally across the
                // background's top edge.
                top.linkTo(background.top)
                start.linkTo(background.start)
                end.linkTo(background.end)
            },
        )

        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleText) {
                    // Centred on the banner at a fixed 100dp width, so a longer title is cut to
                    // one line with an ellipsis.
                    centerTo(titleBanner)
                }
                .width(100.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = Color.White,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // For example, a dayNum of 12 displays as "12天", centred over the whole background.
        Text(
            text = "${dayNum}天", modifier = Modifier.constrainAs(dayCountText) {
                centerTo(background)
            },
            color = Color.Black, fontSize = 65.sp,
            fontWeight = FontWeight.Bold
        )

        // Only the bottom edge is constrained, and FillWidth scales the image to its width while
        // keeping the aspect ratio.
        Image(
            painter = painterResource(id = R.mipmap.a_jinianri_ban_6),
            null,
            modifier = Modifier.constrainAs(bottomStrip) {
                bottom.linkTo(background.bottom)
            },
            contentScale = ContentScale.FillWidth
        )
        // targeDay is shown exactly as passed, so the caller must format it.
        Text(
            text = "目标日:$targeDay", modifier = Modifier.constrainAs(targetDayText) {
                centerTo(bottomStrip)
            },
            color = Color(0xFF898989), fontSize = 14.sp
        )

    }
}

@Preview
@Composable
private fun AnniversaryPagePreview() {
    // Relies on the default viewModel() argument to obtain the view model.
    AnniversaryPage()
}
