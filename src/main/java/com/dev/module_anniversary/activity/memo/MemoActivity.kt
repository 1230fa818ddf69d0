/*
 * Shows the list of saved memos in Compose and routes each user action back to MemoViewModel or to
 * the edit screen. MemoActivity hosts MemoScreen, which collects the view model's sorted memo flow
 * and its current sort option. Changes picked in MemoTopBar's dropdown go back through
 * updateSortOption, and the list updates when the flow emits again. Each memo is a swipeable
 * MemoItem whose drawer holds a pin action and a delete action. Delete only records the uid and
 * opens a confirmation dialog, and the view model removes the memo only when the user confirms.
 */
package com.dev.module_anniversary.activity.memo

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.R
import com.dev.module_anniversary.activity.memo.model.RadioOption
import com.dev.module_anniversary.activity.memo.vm.MemoViewModel
import com.dev.module_anniversary.room.entity.MemoEntity
import com.dev.module_ui_composable.components.DialogWithButtons
import com.dev.module_ui_composable.components.StandardTopAppBar
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.swipe.DragValue
import com.dev.module_ui_composable.swipe.SwipeLayout
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.utils.ActivityNavigator
import com.dev.module_ui_composable.view.ad.BannerAdView
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter

/** The memo list; a row or the add image opens MemoEditActivity (EXTRA_MEMO_UID -1: a new memo). */
class MemoActivity : FragmentActivity() {
    /**
     * enableEdgeToEdge runs before setContent, so the screen draws behind the system bars from the
     * first frame. The Scaffold's inner padding is then what keeps the list clear of the bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // onPress closes this activity, and onNavigateEdit sends the uid as an Int extra.
                // ActivityNavigator.applyTransitionAnimations is called with nulls right after
                // startActivity.
                MemoScreen(onPress = { finish() }, onNavigateEdit = { id ->
                    startActivity(Intent(this, MemoEditActivity::class.java).putExtra("EXTRA_MEMO_UID", id))
                    ActivityNavigator.applyTransitionAnimations(this, null, null)
                })
            }
        }
    }
}

@Composable
fun MemoScreen(
    vm: MemoViewModel = viewModel(),
    onPress: () -> Unit,
    onNavigateEdit: (noteId: Int) -> Unit
) {
    // Starts with an empty list until the flow's first emission, so the first frame can show no
    // rows. Collection stops while the lifecycle is below STARTED.
    val sortedMemos = vm.sortedMemosFlow.collectAsStateWithLifecycle(emptyList())
    // Has no initial value, so selectedOption must be a StateFlow that already holds the current
    // sort option.
    val selectedOption = vm.selectedOption.collectAsStateWithLifecycle()
    // openDialog and deleteId link a row's delete tap to the dialog below. Because they use
    // remember rather than rememberSaveable, an open dialog is dropped if the activity is
    // recreated.
    val openDialog = remember { mutableStateOf(false) }
    // Holds 0 until a row asks to be deleted; it is overwritten before the dialog is ever shown.
    val deleteId = remember { mutableIntStateOf(0) }
    Scaffold(topBar = {
        MemoTopBar(selectedOption.value, { vm.updateSortOption(it) }, onPress)
    }, bottomBar = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BannerAdView() // 底部横幅广告
            // With a 100dp height and 35dp bottom padding, the add image gets 65dp above the
            // bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(bottom = 35.dp),
                contentAlignment = Alignment.Center
            ) {
                // Passes the new-memo uid described on MemoActivity.
                Image(
                    contentDescription = null,
                    painter = painterResource(id = R.mipmap.a_beiwanglu_ban_5),
                    modifier = Modifier
                        .noRippleClickable { onNavigateEdit(-1) },
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

    }) {
        // Drawn first and without the Scaffold padding, so it fills the whole screen under the
        // bars and sits behind the list.
        Image(
            contentDescription = null,
            painter = painterResource(id = R.mipmap.a_rilitianjia_ban_7),
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The Scaffold's padding is applied here so rows do not scroll under the top bar or the
        // banner and add area.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 25.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Keying by uid keeps each row's remembered swipe state attached to its memo when the
            // sort order changes. Duplicate uids would make LazyColumn throw.
            items(sortedMemos.value, key = { it.uid }) { memo ->
                MemoItem(
                    data = memo,
                    onItemClick = onNavigateEdit,
                    onStickyTop = { memoId -> vm.stickyTop(memoId) },
                    onDelete = { memoId ->
                        deleteId.intValue = memoId
                        openDialog.value = true
                    }
                )
            }
        }
        // On confirm, the uid saved by onDelete is deleted and the dialog closes. The trailing
        // lambda is the dismiss path, which closes the dialog without deleting.
        DialogWithButtons(openDialog.value, content = "确认删除", onConfirm = {
            vm.deleteMemoById(deleteId.intValue)
            openDialog.value = false
        }) {
            openDialog.value = false
        }
    }
}

/**
 * Keeps the dropdown's open state inside the bar, so MemoScreen only sees the chosen RadioOption.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MemoTopBar(
    option: RadioOption,
    onOptionSelected: (RadioOption) -> Unit,
    onPress: () -> Unit,
) {
    val popExpanded = remember {
        mutableStateOf(false)
    }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The menu icon opens the sort dropdown rather than navigating. The transparent container
        // lets the screen's background image show through.
        StandardTopAppBar(
            label = "备忘录",
            navigationIcon = {
                IconButton(onClick = { popExpanded.value = true }) {
                    Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
                }
            },
            onPress = { onPress() },
            colors = { TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent) }
        )
        // The dropdown is anchored to the surrounding Box and aligned to its top end. The 300dp
        // horizontal and -10dp vertical offsets shift it from that position.
        DropdownMenu(
            expanded = popExpanded.value,
            onDismissRequest = { popExpanded.value = false },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .background(
                    color = Color.White
                ),
            offset = DpOffset(300.dp, (-10).dp)
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics {
                        heading()
                    },
                text = "排序方式",
                fontSize = 12.sp,
            )
            // selectableGroup tells accessibility services that the rows below form one
            // single-choice group.
            Column(
                modifier = Modifier
                    .selectableGroup()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // remember keyed on onOptionSelected reuses the wrapper lambda across
                // recompositions until the callback itself changes. The wrapper reports the choice
                // first and then closes the menu.
                RadioOptionRow(
                    option = RadioOption.EditTime,
                    selectedOption = option,
                    onOptionSelected = remember(onOptionSelected) {
                        { selected: RadioOption ->
                            onOptionSelected(selected)
                            popExpanded.value = false
                        }
                    },
                    text = "编辑时间"
                )

                RadioOptionRow(
                    option = RadioOption.CreateTime,
                    selectedOption = option,
                    onOptionSelected = remember(onOptionSelected) {
                        { selected: RadioOption ->
                            onOptionSelected(selected)
                            popExpanded.value = false
                        }
                    },
                    text = "创建时间"
                )
            }
        }
    }
}

@Composable
fun RadioOptionRow(
    option: RadioOption,
    selectedOption: RadioOption,
    onOptionSelected: (RadioOption) -> Unit,
    text: String
) {
    // The icon marks the current choice. For example, with option EditTime and selectedOption
    // EditTime, this row shows the selected image and the CreateTime row shows the other one.
    val imgId = if (option == selectedOption) {
        R.mipmap.a_beiwanglu2_ban_3
    } else {
        R.mipmap.a_beiwanglu2_ban_2
    }
    val space = 5.dp
    // A tap always reports this row's option, even when it is already selected. The label text is
    // also set as the row's content description.
    Row(
        modifier = Modifier
            .noRippleClickable { onOptionSelected(option) } // This row is selectable
            .padding(horizontal = space)
            .semantics { this.contentDescription = text },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space)
    ) {
        Image(painter = painterResource(id = imgId), contentDescription = null)
        Text(text = text, fontSize = 11.sp) // Text label for the radio option
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MemoItem(
    data: MemoEntity,
    modifier: Modifier = Modifier,
    onItemClick: (noteId: Int) -> Unit,
    onStickyTop: (memoId: Int) -> Unit,
    onDelete: (memoId: Int) -> Unit
) {
    // Supplies the scope used to animate the drawer closed after pinning, since animateTo is a
    // suspend call.
    val coroutineScope = rememberCoroutineScope()
    // Reformats only when data changes and uses the ISO year-month-day form. updateDate must carry
    // date fields, or format throws.
    val formattedDate = remember(data) {
        data.updateDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    val density = LocalDensity.current
    // Created once per item with no remember keys, so the state stays with the memo through its
    // uid key. A release past half the distance to the next anchor settles there. For example,
    // with anchors 120px apart, releasing at 61px settles on the far anchor. A fling faster than
    // 50dp per second moves to the next anchor whatever the distance. density is captured when the
    // state is created.
    val state = remember {
        AnchoredDraggableState(
            initialValue = DragValue.Start,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 50.dp.toPx() } },
            snapAnimationSpec = spring(), decayAnimationSpec = exponentialDecay()
        )
    }

    // The swipe reveals startDrawerContent, and content is the visible memo card.
    SwipeLayout(
        state = state,
        modifier = modifier.fillMaxWidth(),
        startDrawerContent = {
            SwipeChild(
                onStickyTop = {
                    onStickyTop(data.uid)
                    coroutineScope.launch { state.animateTo(DragValue.Start) }
                },
                onDelete = { onDelete(data.uid) }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .noRippleClickable { onItemClick(data.uid) },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.a_beiwanglu_ban_3),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                // The weighted column takes all width the date does not need, so the date stays at
                // the row's end.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 20.dp, end = 15.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = data.title, style = MaterialTheme.typography.titleMedium)
                        // The content is cut to one ellipsized line, so long memos keep the fixed
                        // 80dp row height.
                        Text(
                            text = data.content, color = Color.Gray, fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }

                    // Aligned to the row's bottom, so the date sits in the lower corner instead of
                    // being centred with the text.
                    Text(
                        text = formattedDate,
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(end = 10.dp, bottom = 6.dp),
                        fontSize = 10.sp,
                        color = Color.LightGray
                    )
                }
            }
        },
    )
}

/**
 * Lays out the two drawer actions side by side, centred inside a fixed width. Each action simply
 * calls its callback, and MemoItem decides what follows.
 */
@Composable
private fun SwipeChild(
    onStickyTop: () -> Unit,
    onDelete: () -> Unit
) {
    Row(
        modifier = Modifier.width(120.dp), // The width of the start drawer
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally)
    ) {
        val space = 5.dp
        // Pin action: its click calls onStickyTop, which MemoItem wires to the view model and to
        // closing the drawer.
        Column(
            modifier = Modifier
                .noRippleClickable { onStickyTop() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.a_beiwanglu4_ban_2),
                contentDescription = null
            )
            Text(text = "置顶", color = Color.Gray, fontSize = 11.sp)
        }
        // Delete action: its click only requests deletion, and the confirmation dialog in
        // MemoScreen does the actual delete.
        Column(
            modifier = Modifier
                .noRippleClickable { onDelete() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.a_beiwanglu4_ban_3),
                contentDescription = null
            )
            Text(text = "删除", color = Color.Gray, fontSize = 11.sp)
        }
    }
}
