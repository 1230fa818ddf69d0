package com.dev.module_anniversary.activity.schedule

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.NavigateNext
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.R
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.dev.module_ui_composable.components.StandardTopAppBar
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.picker.MyDatePicker
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.ad.BannerAdView

class AddScheduleActivity : FragmentActivity() {


    /**
     * Lazy because the intent is only available after the activity is attached. A missing extra
     * becomes an empty string rather than null.
     */
    private val receivedDateFormat by lazy {
        intent.getStringExtra("EXTRA_SELECTED_DATE_FORMAT") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is turned on before the content is set.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                EditScheduleScreen(
                    receivedDateFormat = receivedDateFormat,
                    onPress = { finish() })
            }
        }
    }
}

/*
 * Builds the Compose screen for adding a new dated entry: a scaffold with a top bar, a lazy list
 * of input rows, and a bottom bar holding a banner and a save image. The screen function owns the
 * title, date and category as remembered state. It hands each row, written as a LazyListScope
 * extension, the current value plus a setter, so every edit flows back up into that state. Tapping
 * the save image reads the three values at that moment, passes them with the view model and
 * context to addNewSchedule, then calls onPress. The icon-label row and the ScheduleIcons grid
 * report a picked drawable id through a callback while keeping their own open or highlighted
 * state.
 */
/**
 * Screen entry point; the view model defaults to the one scoped to the current
 * ViewModelStoreOwner. onPress serves both the top bar's back action and the final step after
 * saving, so the caller decides what leaving means.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditScheduleScreen(
    vm: AnniversaryViewModel = viewModel(),
    receivedDateFormat: String,
    onPress: () -> Unit
) {
    // Captured during composition because addNewSchedule runs later inside a click lambda, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    var title by remember { mutableStateOf("") }
    // remember has no key, so receivedDateFormat only seeds the first composition; if the caller
    // later passes a different string, the shown date stays whatever was last picked.
    var selectedDate by remember { mutableStateOf(receivedDateFormat) }
    // Stays empty until a dropdown item is chosen, even though the row itself shows a placeholder
    // label; the placeholder text never reaches this variable.
    var selectCategory by remember { mutableStateOf("") }
    var selectedImgResId by remember { mutableIntStateOf(0) }

    Scaffold(
        topBar = {
            StandardTopAppBar(
                title = "添加新日子",
                colors = {
                    TopAppBarDefaults.topAppBarColors()
                },
                onBackClick = {
                    onPress()
                },
            )
        },
        content = { innerPadding ->
            Box(modifier = Modifier.fillMaxSize().background(Color.White))
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 日子标题
                title(title) { title = it }
                // 添加日子
                selectDate(selectedDate) { selectedDate = it }
                // 添加分类
                selectCategory { selectCategory = it }
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BannerAdView()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(top = 15.dp, bottom = 30.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.a_tianjia_ban_11),
                        contentDescription = null,
                        modifier = Modifier.noRippleClickable {
                            // Values are passed exactly as held at tap time. For example, with no
                            // category picked and no title typed, categoryText is "" and title is
                            // "", and the date is the seeded receivedDateFormat unless the picker
                            // changed it.
                            addNewSchedule(
                                context = context,
                                model = vm,
                                title = title,
                                date = selectedDate,
                                categoryText = selectCategory,
                            )
                            // Runs only after addNewSchedule returns, so the screen is left after
                            // the save call has been made, not before.
                            onPress()
                        }
                    )
                }
            }
        }
    )
}

// 标题
internal fun LazyListScope.title(
    title: String,
    onValueChange: (String) -> Unit
) {
    // Single list item holding a text field whose value is owned by the caller; each keystroke
    // goes out through onValueChange and comes back as the new title parameter on recomposition.
    item {
        Surface(
            modifier = Modifier
                .height(70.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color.White
        ) {
            // Both border colours are transparent, so the rounded white Surface is the only
            // visible outline; the field fills the fixed 70dp height.
            OutlinedTextField(
                value = title,
                onValueChange = {
                    onValueChange(it)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
                placeholder = {
                    Text(
                        text = "请为新日子命名",
                        style = TextStyle(
                            fontSize = 15.sp,
                            color = Color.LightGray,
                            fontWeight = FontWeight.Normal,
                        )
                    )
                },
                trailingIcon = {
                    Image(
                        painter = painterResource(id = R.mipmap.a_biaoqian_2),
                        contentDescription = null
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                )
            )
        }
    }
}

// 添加日期
internal fun LazyListScope.selectDate(
    selectedDate: String,
    onSelectedDate: (String) -> Unit
) {
    // Date row. Tapping the row opens the picker, and the picker's result goes straight to
    // onSelectedDate, which updates the caller's selectedDate.
    item {
        // Passed to MyDatePicker as the MutableState object itself rather than its value, so the
        // row and the picker share one visibility flag; this row only ever sets it to true.
        val show = remember { mutableStateOf(false) }
        val dates = selectedDate.ifBlank {
            ""
        }
        // Grey marks an empty date and black a chosen one. With a blank selectedDate the Text
        // shows an empty string in light grey.
        val color = if (selectedDate.isNotBlank()) Color.Black else Color.LightGray
        // 日期
        Surface(
            onClick = {
                show.value = true
            },
            modifier = Modifier
                .height(80.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color.White
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.a_riqi1_8),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = dates,
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        color = color
                    )
                )
                // Takes all remaining width so the trailing image sits at the right edge whatever
                // the date text length.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.mipmap.a_icon_3),
                    contentDescription = null,
                )
            }
        }
        // 日期,日历
        MyDatePicker(show, onSelectedDate)
    }
}

// 添加分类
internal fun LazyListScope.selectCategory(
    onSelectedCategory: (String) -> Unit
) {
    // Category row. The label text is kept in this item's own remembered state, while the chosen
    // value is also pushed to the caller through onSelectedCategory.
    item {
        val categories = listOf("生活", "工作", "纪念日")
        val expanded = remember { mutableStateOf(false) }
        // Starts as the placeholder label; the colour check below compares against this same
        // literal, so both must change together.
        val currentCategory = remember { mutableStateOf("请选择分类") }
        // Light grey while the placeholder is shown, black once any of the three categories has
        // been picked.
        val color = if (currentCategory.value == "请选择分类") Color.LightGray else Color.Black
        Surface(
            onClick = {
                expanded.value = true
            },
            modifier = Modifier
                .height(70.dp),
            shape = RoundedCornerShape(10.dp),
            color = Color.White
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.a_shengri_35),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The DropdownMenu is placed inside this Box so the menu anchors to the label area
                // of the row.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Text(
                        text = currentCategory.value,
                        style = TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            color = color
                        )
                    )
                    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                        categories.forEach {
                            // On click the caller is notified first, then the label is updated and
                            // the menu closed, so the row and the caller's state end up holding
                            // the same string.
                            DropdownMenuItem(
                                text = { Text(it) },
                                onClick = {
                                    onSelectedCategory(it)
                                    currentCategory.value = it
                                    expanded.value = false
                                },
                                contentPadding = PaddingValues(start = 10.dp, end = 10.dp),
                                trailingIcon = { Image(painter = painterResource(id = R.mipmap.a_icon_3), contentDescription = null) }
                            )
                        }
                    }
                }
            }
        }
    }
}

// 日子样式
private fun LazyListScope.likeIcon(
    scheduleIcons: List<Int>,
    onSelectedIcon: (Int) -> Unit
) {
    // Collapsible label row. Tapping toggles showIcon, which swaps the arrow icon and shows or
    // hides the ScheduleIcons grid underneath.
    item {
        val showIcon = remember { mutableStateOf(false) }
        // ExpandMore while open and NavigateNext while closed, so the arrow reflects the current
        // state.
        val icon = if (showIcon.value) Icons.Rounded.ExpandMore else Icons.AutoMirrored.Rounded.NavigateNext
        // heightIn sets only a 70dp minimum, so the Surface grows when the grid appears;
        // animateContentSize animates that height change.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(70.dp)
                .animateContentSize()
                .noRippleClickable {
                    showIcon.value = !showIcon.value
                },
            shape = RoundedCornerShape(10.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.a_biaoqian_1),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    Text(
                        text = "日子标签",
                        style = TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.Gray,
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Color.Unspecified tint draws the vector with its own colours instead of
                    // tinting it with the content colour.
                    Icon(
                        painter = rememberVectorPainter(image = icon),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                // The grid is only composed while open, so its highlighted selection is dropped
                // each time the row collapses.
                if (showIcon.value) {
                    ScheduleIcons(scheduleIcons) {
                        onSelectedIcon(it)
                    }
                }
            }

        }
    }
}

// 日子图标
@Composable
fun ScheduleIcons(
    icons: List<Int>,
    modifier: Modifier = Modifier,
    onSelectedIcon: (Int) -> Unit
) {
    // Null means no tile is highlighted yet. Ids are compared by value, so if the list holds the
    // same id twice, both tiles highlight together.
    var selectedIconRes by remember { mutableStateOf<Int?>(null) }
    // Fixed six columns, so for example 12 icons fill two rows and 7 icons give one full row plus
    // one tile.
    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = PaddingValues(15.dp),
    ) {
        items(icons) { icon ->
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = if (selectedIconRes == icon) Color(0xFF9AB8D6) else Color.Unspecified
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "Schedule Icon",
                    modifier = Modifier
                        .size(45.dp)
                        .padding(vertical = 3.dp)
                        .noRippleClickable {
                            // The caller is told first, then the local highlight moves to this
                            // icon, replacing any previous selection.
                            onSelectedIcon(icon)
                            selectedIconRes = icon
                        }
                )
            }
        }
    }
}
