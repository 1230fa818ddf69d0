/*
 * Hosts the memo edit screen. It turns on edge-to-edge drawing before setting Compose content
 * under the app theme. That content shows MemoEditScreen for the id taken from the launching
 * intent, and going back finishes the activity.
 */
package com.dev.module_anniversary.activity.memo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.activity.memo.vm.MemoViewModel
import com.dev.module_anniversary.room.entity.MemoEntity
import com.dev.module_anniversary.theme.ColorFFCCEF87
import com.dev.module_ui_composable.components.StandardTopAppBar
import com.dev.module_ui_composable.theme.JetComposableTheme

class MemoEditActivity : FragmentActivity() {
    /**
     * Read once, lazily, on first use during composition; an intent without EXTRA_MEMO_UID yields
     * 1.
     */
    private val receivedId by lazy { intent.getIntExtra("EXTRA_MEMO_UID", 1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                MemoEditScreen(
                    memoId = receivedId,
                    onBack = { finish() }
                )
            }
        }
    }
}

/**
 * Title and content of the memo [memoId] (none found: a new memo). Saving inserts the new memo or
 * updates the one loaded, then goes back.
 */
@Composable
fun MemoEditScreen(memoId: Int, onBack: () -> Unit, vm: MemoViewModel = viewModel()) {
    var memo by remember { mutableStateOf<MemoEntity?>(null) }
    var title by remember { mutableStateOf("") }
    var content by remember { mutableStateOf("") }
    LaunchedEffect(memoId) {
        vm.getMemo(memoId)?.let {
            memo = it
            title = it.title
            content = it.content
        }
    }
    Scaffold(topBar = {
        StandardTopAppBar(
            title = if (memo == null) "新建备忘录" else "编辑备忘录",
            onBackClick = onBack,
            colors = { TopAppBarDefaults.topAppBarColors(containerColor = ColorFFCCEF87) }
        )
    }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = title, onValueChange = { title = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("标题") }, singleLine = true
            )
            OutlinedTextField(
                value = content, onValueChange = { content = it },
                modifier = Modifier.fillMaxWidth().weight(1f), label = { Text("内容") }
            )
            Button(onClick = { vm.saveMemo(memo, title, content, onBack) }, modifier = Modifier.fillMaxWidth()) {
                Text("保存")
            }
        }
    }
}
