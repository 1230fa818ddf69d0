/*
 * Builds the side drawer: a category section whose entries come from the view model's drawer
 * state, then a tools section from the fixed drawerToolIcons list. Opening the drawer asks the
 * view model to recount. Tapping a category marks it chosen, maps its title through
 * drawerCategories to a category number for vm.setCategory and closes the drawer. Tapping a tool
 * closes the drawer and then runs the tool's handler with the composition's context.
 */
package com.dev.module_anniversary.fragment.first_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.dev.module_anniversary.model.drawerToolIcons

/** Category of each filter entry, as the view model numbers them. */
private val drawerCategories = mapOf("全部" to 3, "生活" to 0, "工作" to 1, "纪念日" to 2)

/** Side drawer: the category filter with its counts, then shortcuts to the tools. */
@Composable
internal fun Drawer(vm: AnniversaryViewModel, drawerState: DrawerState, onClose: () -> Unit) {
    // Captured for the tool handlers, which cast it to FragmentActivity, so this drawer must sit
    // in such an activity.
    val context = LocalContext.current
    val filters by vm.drawerIconsState.collectAsStateWithLifecycle()
    // Saved across recreation and matched against entry titles; it starts on the "全部" entry.
    var chosen by rememberSaveable { mutableStateOf("全部") }
    // Keyed on the open flag, so the effect restarts on each open and each close but recounts only
    // when the drawer has just opened.
    LaunchedEffect(drawerState.isOpen) {
        if (drawerState.isOpen) vm.updateDrawerCounts()
    }
    ModalDrawerSheet {
        Text(text = "分类", modifier = Modifier.padding(20.dp), fontWeight = FontWeight.Bold)
        // One entry per item of the view model's list, with its count as the badge; the list is
        // collected with the lifecycle, so counts refreshed on open show up here.
        filters.forEach { item ->
            NavigationDrawerItem(
                label = { Text(text = item.title) },
                icon = { Image(painter = painterResource(id = item.iconRes), contentDescription = null, modifier = Modifier.size(24.dp)) },
                badge = { Text(text = item.count.toString()) },
                selected = chosen == item.title,
                onClick = {
                    chosen = item.title
                    drawerCategories[item.title]?.let { vm.setCategory(it) }
                    onClose()
                },
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 10.dp))
        Text(text = "工具", modifier = Modifier.padding(20.dp), fontWeight = FontWeight.Bold)
        // Tool entries are never marked selected, and the drawer is asked to close before the
        // handler starts the tool's activity.
        drawerToolIcons.forEach { item ->
            NavigationDrawerItem(
                label = { Text(text = item.title) },
                icon = { Image(painter = painterResource(id = item.iconRes), contentDescription = null, modifier = Modifier.size(24.dp)) },
                selected = false,
                onClick = {
                    onClose()
                    item.onClick(context)
                },
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        }
    }
}
