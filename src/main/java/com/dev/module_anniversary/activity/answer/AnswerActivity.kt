/*
 * Shows a one-screen answer book. The activity applies the Compose theme and hosts AnswerScreen,
 * whose back action finishes the activity. The screen keeps the current answer in saveable state,
 * starting at null. The button replaces it with a random pick from the twelve answers, and both
 * the prompt and the button label change once an answer exists.
 */
package com.dev.module_anniversary.activity.answer

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.dev.module_anniversary.theme.ColorFFCCEF87
import com.dev.module_ui_composable.components.StandardTopAppBar
import com.dev.module_ui_composable.theme.JetComposableTheme

/** The answer book (魔法之书): think of a question, open the book, read a random answer. */
class AnswerActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing behind the system bars is made safe by the Scaffold padding applied to the
        // Column below.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                AnswerScreen(onBack = { finish() })
            }
        }
    }
}

internal val answers = listOf(
    "是的", "不是", "再等等", "大胆去做", "换个角度想想", "顺其自然",
    "时机未到", "相信自己", "答案就在你心里", "值得一试", "别犹豫", "问问身边的人",
)

@Composable
fun AnswerScreen(onBack: () -> Unit) {
    // A String survives rotation and process recreation through rememberSaveable; null means no
    // answer has been drawn yet.
    var answer by rememberSaveable { mutableStateOf<String?>(null) }
    Scaffold(topBar = {
        StandardTopAppBar(
            title = "魔法之书", onBackClick = onBack,
            colors = { TopAppBarDefaults.topAppBarColors(containerColor = ColorFFCCEF87) }
        )
    }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = answer ?: "心中默念你的问题",
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center
            )
            // random() may pick the same answer twice in a row, and it throws
            // NoSuchElementException if answers is ever emptied.
            Button(onClick = { answer = answers.random() }) {
                // The label follows the answer state: 翻开答案 before the first pick, 再问一次 after it.
                Text(if (answer == null) "翻开答案" else "再问一次")
            }
        }
    }
}
