/*
 * Shows an editor for one decision wheel, loading it by an int uid taken from the launching intent
 * and closing the activity when the user leaves, deletes or saves. The screen copies the loaded
 * question and options into local state, so edits stay on screen until a confirm action hands them
 * to the view model. The header buttons and the bottom save button do not act directly: each sets
 * the labels of a bottom sheet and opens it. The sheet's confirm label then picks the action:
 * "删除转盘" deletes the wheel, "完成编辑" saves under the uid, and "保存为模板" saves with id -1.
 */
package com.dev.module_anniversary.activity.turntable

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.R
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_anniversary.activity.turntable.vm.TurntableViewModel
import com.dev.module_anniversary.theme.colorFFCCEF87
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.utils.showToast
import kotlinx.coroutines.launch

class TurntableEditActivity : ComponentActivity() {
    /**
     * Lazy, so the intent is read only on first use, after the activity has one; if the extra is
     * missing the uid is 0.
     */
    private val receivedUid: Int by lazy {
        intent.getIntExtra("EXTRA_TURNTABLE_UID", 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // finish() is the single exit path: back, a finished delete and a successful save
                // all end here.
                TurntableEditScreen(receivedUid = receivedUid) { finish() }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TurntableEditScreen(
    vm: TurntableViewModel = viewModel(),
    receivedUid: Int,
    onPress: () -> Unit,
) {
    val context = LocalContext.current
    val pie by vm.pieByIdData.collectAsStateWithLifecycle()
    // Keyed on Unit, so the query runs once per entry into composition; a different receivedUid in
    // a later recomposition would not trigger a new query.
    LaunchedEffect(Unit) { vm.queryPieById(receivedUid) }
    // Keyed on the loaded value: the local copy starts as pie.first and is replaced whenever the
    // flow emits a different first, which discards any typing made before that.
    val itemTitle = remember(pie.first) { mutableStateOf(pie.first) }
    // Same rule for the option list: a new pie.second resets the edited list.
    val itemList = remember(pie.second) { mutableStateOf(pie.second) }
    // Skipping the half-expanded state makes the sheet open straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val showBottomSheet = remember { mutableStateOf(false) }
    // First is the confirm label and second the cancel label; onCompletion compares first against
    // fixed strings to choose the action, so these texts must match exactly.
    val modalBottomSheetText = remember { mutableStateOf(Pair("", "")) }

    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = { TurntableEditTitle() },
                navigationIcon = { TurntableEditNavigationIcon { onPress.invoke() } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colorFFCCEF87)
            )
        }) {
        // Drawn first, so it sits behind the column; it ignores the scaffold padding and so also
        // fills the area under the top bar.
        Image(
            painter = painterResource(id = R.mipmap.a_rilitianjia_ban_7),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Absolute.SpaceBetween
            ) {
                // Only sets the sheet text and opens it; nothing is deleted until the sheet's
                // confirm button is pressed.
                IconButton(onClick = {
                    modalBottomSheetText.value = Pair("删除转盘", "取消编辑")
                    showBottomSheet.value = true
                }) {
                    TurntableEditDeleteIcon()
                }
                Text(text = "编辑决定", style = MaterialTheme.typography.titleLarge)
                IconButton(onClick = {
                    modalBottomSheetText.value = Pair("完成编辑", "取消编辑")
                    showBottomSheet.value = true
                }) {
                    TurntableEditConfirmIcon()
                }
            }
            // weight(1f) gives the list the height left over by the header row and the save
            // button, so the button stays on screen however many options there are.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .imePadding(),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 15.dp),
                verticalArrangement = Arrangement.spacedBy(25.dp)
            ) {
                optionListContent(itemTitle, itemList, context)
            }
            // Opens the same "完成编辑" sheet as the check icon in the header.
            TextButton(
                onClick = {
                    modalBottomSheetText.value = Pair("完成编辑", "取消编辑")
                    showBottomSheet.value = true
                },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                TurntableEditSaveLabel()
            }
        }
        // The sheet is composed only while the flag is set; onDismissRequest clears the flag once
        // the hide animation is done.
        if (showBottomSheet.value) {
            // onDismissRequest hides the sheet first and clears the flag only if the sheet is no
            // longer visible, so it leaves composition after its slide-out rather than vanishing
            // at once.
            EditBottomSheet(
                sheetState = sheetState,
                confirmText = modalBottomSheetText.value.first,
                cancelText = modalBottomSheetText.value.second,
                onDismissRequest = {
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion { if (!sheetState.isVisible) showBottomSheet.value = false }
                }, onCompletion = {
                    if (modalBottomSheetText.value.first == "删除转盘") {
                        // The sheet is not hidden here; the screen is expected to close through
                        // onPress once the callback runs.
                        vm.deletePieById(receivedUid) { msg ->
                            showToast(context, msg)
                            // Leaves the screen only after deletePieById reports back through its
                            // callback, which receives the message shown in the toast.
                            onPress.invoke()
                        }
                    } else if (modalBottomSheetText.value.first == "完成编辑") {
                        // 完成编辑，保存决定
                        vm.completionPie(
                            question = itemTitle.value,
                            options = itemList.value,
                            id = receivedUid,
                            onError = { msg -> showToast(context, msg) },
                            onComplete = { onPress.invoke() }
                        )
                    } else if (modalBottomSheetText.value.first == "保存为模板") {
                        // An id of -1 is passed in place of receivedUid, the only difference from
                        // the "完成编辑" branch; on error only a toast is shown and the sheet stays
                        // open.
                        vm.completionPie(
                            question = itemTitle.value,
                            options = itemList.value,
                            id = -1,
                            onError = { msg -> showToast(context, msg) },
                            onComplete = { onPress.invoke() }
                        )
                    }
                })
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditBottomSheet(
    sheetState: SheetState,
    confirmText: String,
    cancelText: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onCompletion: () -> Unit,
) {
    // One size shared by all three labels so they match.
    val fontSize = 20.sp
    ModalBottomSheet(
        modifier = modifier.wrapContentHeight(),
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        dragHandle = { TurntableEditDragHandle() },
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterVertically)
        ) {
            // Only this button runs the chosen action; the two below just dismiss.
            TextButton(onClick = { onCompletion.invoke() }) {
                TurntableEditConfirmLabel(text = confirmText, fontSize)
            }
            TextButton(onClick = { onDismissRequest.invoke() }) {
                TurntableEditCancelLabel(text = cancelText, fontSize)
            }
            // Dismisses like the cancel button; only its label differs.
            TextButton(onClick = { onDismissRequest.invoke() }) {
                TurntableEditExtraLabel(fontSize)
            }
        }
    }
}

/**
 * Top bar title.
 */
@Composable
private fun TurntableEditTitle() = Text(text = "转一转")

/**
 * The back arrow; the caller passes onPress, so it closes the activity.
 */
@Composable
private fun TurntableEditNavigationIcon(onClick: () -> Unit) = IconButton(onClick = onClick) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}

/** The left header button: it opens the sheet that deletes the wheel. */
@Composable
private fun TurntableEditDeleteIcon() = Icon(Icons.Filled.Delete, contentDescription = "删除转盘")

/**
 * The right header button, which opens the sheet that saves the edits.
 */
@Composable
private fun TurntableEditConfirmIcon() = Icon(Icons.Filled.Check, contentDescription = "完成编辑")

/** The question field, the option count and the option rows, editing the given states. */
private fun LazyListScope.optionListContent(
    questionText: MutableState<String>,
    optionItems: MutableState<List<OptionItem>>,
    context: Context
) = TurntableEditListContent(questionText, optionItems, context)(this)

/**
 * Label of the bottom save button.
 */
@Composable
private fun TurntableEditSaveLabel() = Text(text = "保存", fontSize = 18.sp, color = Color.Black)

/**
 * The standard Material drag handle shown at the top of the sheet.
 */
@Composable
private fun TurntableEditDragHandle() = BottomSheetDefaults.DragHandle()

@Composable
private fun RowScope.TurntableEditConfirmLabel(text: String, fontSize: TextUnit) = EditSheetConfirmText(text, fontSize)(this)

/**
 * Same pattern for the cancel label, drawn from EditSheetCancelText.
 */
@Composable
private fun RowScope.TurntableEditCancelLabel(text: String, fontSize: TextUnit) = EditSheetCancelText(text, fontSize)(this)

/**
 * Same pattern for the third button's label, drawn from EditSheetCancelLabel, which takes only the
 * font size.
 */
@Composable
private fun RowScope.TurntableEditExtraLabel(fontSize: TextUnit) = EditSheetCancelLabel(fontSize)(this)
