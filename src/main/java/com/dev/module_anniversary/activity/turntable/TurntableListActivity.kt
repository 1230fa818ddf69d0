/*
 * Shows the saved wheels as a list and lets the user build a new one in a bottom sheet.
 * TurntableListScreen collects the view model's flow of Triples into rows drawn by WheelItem;
 * tapping a row opens a confirmation dialog for that id, while the row's arrow passes the id to
 * onNavigateEdit, which the activity turns into an Intent. The add action sets showBottomSheet,
 * and WheelBottomSheet keeps the draft question and option list in its own remembered state,
 * building its rows through the banner, inputQuestion, addOption and options LazyListScope
 * extensions. Its check button runs checkOptionsAndComplete, and only a draft that passes reaches
 * insertPieData before the sheet hides.
 */
package com.dev.module_anniversary.activity.turntable

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.R
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_anniversary.activity.turntable.vm.TurntableViewModel
import com.dev.module_anniversary.theme.Color4DCCEF87
import com.dev.module_anniversary.theme.ColorFFCCEF87
import com.dev.module_ui_composable.components.DialogWithButtons
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.utils.showToast
import java.util.UUID
import kotlinx.coroutines.launch

/** Hosts the wheel list; a row's arrow opens the wheel in TurntableEditActivity. */
class TurntableListActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // The back action and dialog confirmation both end in finish(); the trailing
                // lambda receives the first Triple element of the tapped row and forwards it as
                // the Intent extra.
                TurntableListScreen(onPress = { finish() }) { uid ->
                    startActivity(Intent(this, TurntableEditActivity::class.java).putExtra("EXTRA_TURNTABLE_UID", uid))
                }
            }
        }
    }
}

/**
 * 转一转首页页面
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("InvalidColorHexValue")
@Composable
fun TurntableListScreen(
    model: TurntableViewModel = viewModel(),
    onPress: () -> Unit,
    onNavigateEdit: (Int) -> Unit,
) {
    // Starts as an empty list until the flow first emits, so the screen shows no rows rather than
    // waiting; collection follows the lifecycle and pauses when the screen is not at least
    // started.
    val allPieData by model
        .loadAllPieFlow()
        .collectAsStateWithLifecycle(listOf())
    // Skipping the partial state makes the sheet open straight to its full height, which the sheet
    // itself limits to half the screen.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    var showBottomSheet by remember { mutableStateOf(false) }
    val openDialog = remember { mutableStateOf(false) }
    // The initial 1 is only a placeholder; the dialog opens from a row click, and that click
    // always writes the row's id here first, so confirmation acts on the tapped wheel.
    val settingId = remember { mutableIntStateOf(1) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = { },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onPress) {
                        Icon(
                            imageVector = IconResources.ArrowBack,
                            contentDescription = "返回",
                            tint = Color.Unspecified
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { showBottomSheet = true }) {
                        Icon(
                            imageVector = IconResources.Add,
                            contentDescription = "新建",
                            tint = Color.Unspecified
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorFFCCEF87)
            )
        },
        bottomBar = { }
    ) { paddingValues ->
        Image(
            painter = painterResource(id = R.mipmap.a_rilitianjia_ban_7),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Declared after the Image, so the list draws on top of the background; the Image takes no
        // padding and fills the whole content area, while the list is padded clear of the top bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(25.dp)
        ) {
            // Keys come from each Triple's first element, and LazyColumn requires keys to be
            // unique, so two wheels sharing an id would fail at layout time.
            itemsIndexed(
                items = allPieData,
                key = { _, item -> item.first }
            ) { _, pie ->
                WheelItem(
                    pie = pie,
                    onItemClick = {
                        settingId.intValue = it
                        openDialog.value = true
                    },
                    onEditClick = { onNavigateEdit(it) }
                )
            }
        }
        // While showBottomSheet is false the sheet and its remembered draft leave composition, so
        // each opening starts with an empty question and no options.
        if (showBottomSheet) WheelBottomSheet(
            sheetState = sheetState,
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // The flag is cleared only after the hide animation finishes; dropping the
                    // sheet from composition earlier would cut the animation short.
                    if (!sheetState.isVisible) showBottomSheet = false
                }
            },
            onCompletion = { questionText, optionItems ->
                model.insertPieData(questionText, optionItems) {}
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) showBottomSheet = false
                }
            }
        )
        // Confirming stores settingId as the home wheel, then calls the same callback as the back button.
        DialogWithButtons(
            openDialog = openDialog.value,
            content = "设置到转一转首页",
            onCancel = CloseDialogAction(openDialog),
            onConfirm = SettingSaveAction(settingId, openDialog, onPress)
        )
    }
}

/**
 * Renders one wheel as a white rounded row showing the Triple's second element as its title.
 * Tapping the row body reports the id through onItemClick, while the arrow's IconButton handles
 * its own click and reports the same id through onEditClick instead, so one tap triggers only one
 * of the two callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WheelItem(
    pie: Triple<Int, String, List<String>>,
    onItemClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        shape = RoundedCornerShape(15.dp),
        onClick = { onItemClick(pie.first) },
        color = Color.White
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = pie.second, fontSize = 18.sp)
            IconButton(onClick = { onEditClick(pie.first) }) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = rememberVectorPainter(image = IconResources.ArrowForwardIos),
                    contentDescription = "编辑",
                    tint = Color.Unspecified
                )
            }
        }
    }
}


/**
 * Holds the draft for a new wheel and wires the sticky banner, question field and option rows to
 * it. The check button does not save directly: it hands the current draft to
 * checkOptionsAndComplete, which calls onCompletion only when every rule passes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WheelBottomSheet(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onCompletion: (String, List<OptionItem>) -> Unit
) {
    val context = LocalContext.current
    // The question starts out empty, so the blank-question check fails until the user types one.
    var questionText by remember { mutableStateOf("") }
    // Each change assigns a new list rather than mutating in place, so the state sees a different
    // value and the option rows recompose.
    var optionItems by remember { mutableStateOf<List<OptionItem>>(emptyList()) }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.fillMaxHeight(0.5f),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The completion lambda reads questionText and optionItems when the check button is
            // pressed, so validation always sees the latest typed values.
            banner(
                onDismissRequest = onDismissRequest,
                onCompletion = {
                    checkOptionsAndComplete(
                        optionItems = optionItems,
                        questionText = questionText,
                        context = context,
                        onCompletion = onCompletion
                    )
                }
            )
            inputQuestion(
                questionText = questionText,
                onValueChange = { questionText = it }
            )
            addOption(
                optionItems = optionItems,
                onAddOption = { optionItems = optionItems + OptionItem(text = "选项${optionItems.size + 1}") },
                onOptionRemoved = { optionId ->
                    optionItems = optionItems.filterNot { it.id == optionId }
                },
                onOptionUpdated = { optionId, newText ->
                    optionItems = optionItems.map {
                        if (it.id == optionId) it.copy(text = newText) else it
                    }
                }
            )
        }
    }
}

/**
 * A sticky header keeps the close and check buttons pinned while the option rows scroll beneath;
 * the white background stops scrolled rows from showing through.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.banner(
    onDismissRequest: () -> Unit,
    onCompletion: () -> Unit
) {
    stickyHeader {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onDismissRequest) {
                Icon(
                    imageVector = IconResources.Close,
                    contentDescription = "关闭",
                    modifier = Modifier.size(24.dp)
                )
            }
            Text(
                text = "新添加",
                style = MaterialTheme.typography.titleLarge
            )
            IconButton(onClick = onCompletion) {
                Icon(
                    imageVector = IconResources.Check,
                    contentDescription = "完成",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

/**
 * Colors are passed as a composable lambda because this extension runs outside composition; the
 * lambda is invoked inside the item's content, where theme values can be read.
 */
fun LazyListScope.inputQuestion(
    questionText: String,
    colors: @Composable () ->
    TextFieldColors = { defaultInputQuestionColors() },
    onValueChange: (String) -> Unit
) {
    item {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "问题")
            OutlinedTextField(
                value = questionText,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "请输入问题") },
                singleLine = true,
                shape = RoundedCornerShape(15.dp),
                colors = colors()
            )
        }
    }
}

/**
 * Option rows are emitted before the add button's item, so the button always stays at the end of
 * the list however many options exist.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun LazyListScope.addOption(
    optionItems: List<OptionItem>,
    colors: @Composable () -> TextFieldColors = { defaultAddOptionColors() },
    onAddOption: () -> Unit,
    onOptionRemoved: (UUID) -> Unit,
    onOptionUpdated: (UUID, String) -> Unit
) {
    options(
        optionItems = optionItems,
        colors = colors,
        onOptionRemoved = onOptionRemoved,
        onOptionUpdated = onOptionUpdated
    )
    item {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 10.dp),
            shape = RoundedCornerShape(15.dp),
            onClick = onAddOption,
            color = Color4DCCEF87,
            border = BorderStroke(1.dp, ColorFFCCEF87),
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "添加选项",
                    style = MaterialTheme.typography.labelLarge
                )
                Spacer(modifier = Modifier.width(15.dp))
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = IconResources.AddCircle,
                    contentDescription = "添加",
                )
            }
        }
    }
}

/**
 * Emits one text field per option; editing and the trailing close icon report the option's id,
 * leaving the caller to rebuild the list.
 */
private fun LazyListScope.options(
    optionItems: List<OptionItem>,
    colors: @Composable () -> TextFieldColors,
    onOptionRemoved: (UUID) -> Unit,
    onOptionUpdated: (UUID, String) -> Unit
) {
    // Each option is keyed by its id, so editing the text through copy keeps the row, and its
    // focus, in place.
    items(
        items = optionItems,
        key = { it.id },
        contentType = { it }
    ) { item ->
        OutlinedTextField(
            value = item.text,
            onValueChange = { onOptionUpdated(item.id, it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            placeholder = { },
            singleLine = true,
            shape = RoundedCornerShape(15.dp),
            colors = colors(),
            trailingIcon = {
                IconButton(onClick = { onOptionRemoved(item.id) }) {
                    Icon(
                        imageVector = IconResources.Close,
                        contentDescription = "删除",
                        tint = Color.Unspecified,
                        modifier = Modifier.size(15.dp)
                    )
                }
            }
        )
    }
}

/**
 * 校验问题和选项，通过后回调 [onCompletion]，否则提示原因
 */
fun checkOptionsAndComplete(
    optionItems: List<OptionItem>,
    questionText: String,
    context: Context,
    onCompletion: (String, List<OptionItem>) -> Unit
) {
    // The checks run in a fixed order and only the first failure is shown: an empty list with a
    // typed question reports the two-option minimum, three options report the even-count rule, and
    // four options with one blank report the blank-content message.
    if (questionText.isBlank()) {
        context.showToast("问题不能为空")
    } else if (optionItems.size < 2) {
        context.showToast("至少需要2个选项")
    } else if (optionItems.size % 2 != 0) {
        // An odd count fails here even when the minimum above is met, so valid sizes are 2, 4, 6
        // and so on.
        context.showToast("转一转需要偶数个选项")
    } else if (optionItems.any { it.text.isBlank() }) {
        context.showToast("请检查每个选项是否有内容")
    } else {
        // Reached only with a non-blank question and an even count of at least two options, none
        // of them blank.
        onCompletion(questionText, optionItems)
    }
}
