/*
 * Hosts a Compose form for adding a drink record. The activity turns on edge-to-edge drawing and
 * shows the themed screen, and the screen's back action finishes the activity. The screen keeps
 * the title and millilitre text in remembered state and keeps only digits in the millilitre field.
 * On save it passes both strings and the back callback to DrinkViewModel.insertDrink.
 */
package com.dev.module_anniversary.activity.drinking

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_anniversary.activity.drinking.vm.DrinkViewModel
import com.dev.module_ui_composable.components.StandardTopAppBar

import com.dev.module_ui_composable.theme.JetComposableTheme

class DrinkWaterEditActivity : FragmentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so content can draw behind the system bars; the Scaffold's
        // inner padding then keeps the form clear of them.
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // toBack closes the activity; the screen uses it for the top bar's back button and
                // hands it to insertDrink on save.
                DrinkWaterEditScreen(
                    toBack = {
                        finish()
                    }
                )
            }
        }

    }
}

/** Records a drink today (title and millilitres), then goes back. */
@Composable
fun DrinkWaterEditScreen(toBack: () -> Unit, model: DrinkViewModel = viewModel()) {
    // remember keeps both texts across recompositions but not across a configuration change,
    // because it is not rememberSaveable.
    var title by remember { mutableStateOf("") }
    var milliliter by remember { mutableStateOf("") }
    Scaffold(topBar = { StandardTopAppBar(title = "添加喝水记录", onBackClick = toBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = title, onValueChange = { title = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("标题") }, singleLine = true
            )
            // Non-digit characters are dropped, so typing "12a3" leaves "123", but the field can
            // still be empty when Save is pressed.
            OutlinedTextField(
                value = milliliter, onValueChange = { milliliter = it.filter(Char::isDigit) },
                modifier = Modifier.fillMaxWidth(), label = { Text("毫升") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // No check happens here: a blank title or empty millilitre string reaches insertDrink
            // as is. toBack is passed over rather than called, so whether the screen closes
            // depends on insertDrink.
            Button(onClick = { model.insertDrink(title, milliliter, toBack) }, modifier = Modifier.fillMaxWidth()) {
                Text("保存")
            }
        }
    }
}
