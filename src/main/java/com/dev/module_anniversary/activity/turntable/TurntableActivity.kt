/*
 * Shows the wheel chosen as home, with a route to the wheel list. TurntableActivity counts its
 * resumes in Compose state. Each change of that count restarts the LaunchedEffect in
 * TurntableScreen, which reads the home id from MMKV and asks TurntableViewModel.queryPieById to
 * load that wheel. The screen draws whatever pieByIdData holds, so a choice made in
 * TurntableListActivity shows once the user returns here. Until the first query finishes, the
 * initial empty pair shows the no-wheel prompt.
 */
package com.dev.module_anniversary.activity.turntable

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.activity.turntable.vm.TurntableViewModel
import com.dev.module_anniversary.theme.ColorFFCCEF87
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.fwlst.lib_base.utils.MmkvUtils

/** 转一转: spins the wheel chosen as home in the list (MMKV SETTING_PIE_HOME, else wheel 1). */
class TurntableActivity : ComponentActivity() {
    /** Counts the resumes, so the home wheel is read again on coming back from the list. */
    private val resumes = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // resumes.intValue is read inside composition, so each increment recomposes
        // TurntableScreen with the new key.
        setContent {
            JetComposableTheme {
                TurntableScreen(
                    resumes = resumes.intValue,
                    onPress = { finish() },
                    onOpenList = { startActivity(Intent(this, TurntableListActivity::class.java)) }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first start, which raises the count and can run the home query a
        // second time.
        resumes.intValue++
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun TurntableScreen(
    resumes: Int,
    vm: TurntableViewModel = viewModel(),
    onPress: () -> Unit,
    onOpenList: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the activity is below STARTED and starts
    // again on return.
    val pie by vm.pieByIdData.collectAsStateWithLifecycle()
    // decodeInt gives 1 when the key was never written. An id with no row makes loadPieById return
    // null, and the pair becomes ("", empty), which shows the prompt. The query runs in
    // viewModelScope, so restarting the effect does not cancel a query already in flight.
    LaunchedEffect(resumes) { vm.queryPieById(MmkvUtils.mmkv.decodeInt("SETTING_PIE_HOME", 1)) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = "转一转") },
                navigationIcon = {
                    IconButton(onClick = onPress) {
                        Icon(IconResources.ArrowBack, contentDescription = "返回")
                    }
                },
                actions = {
                    IconButton(onClick = onOpenList) {
                        Icon(Icons.AutoMirrored.Filled.List, contentDescription = "转盘列表")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorFFCCEF87)
            )
        },
        containerColor = Color.White
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Arrangement.Center.spacing, Alignment.CenterVertically)
        ) {
            // An empty wheel cannot be drawn (nor a slice picked): the list is where wheels are made.
            if (pie.second.isEmpty()) {
                Text(text = "还没有转盘，点右上角去新建", style = MaterialTheme.typography.titleMedium)
            } else {
                Text(text = pie.first, style = MaterialTheme.typography.titleLarge)
                // aspectRatio(1f) makes the wheel a square as wide as the screen.
                PieWheel(
                    segments = pie.second.map { it.text },
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                ) { }
            }
        }
    }
}
