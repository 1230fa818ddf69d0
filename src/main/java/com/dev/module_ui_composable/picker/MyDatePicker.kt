/*
 * A wrapper around the material3 DatePickerDialog that opens on today and passes the chosen day
 * back as an ISO string.
 */
package com.dev.module_ui_composable.picker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** Date dialog shown while [show] is true; hands the picked day on as "yyyy-MM-dd" and closes itself. */
@Composable
fun MyDatePicker(show: MutableState<Boolean>, onSelectedDate: (String) -> Unit) {
    // While hidden, the remembered picker state leaves the composition, so each new opening starts
    // again at today.
    if (!show.value) return
    // The picker works in UTC-midnight millis, so today is turned into its start of day at UTC
    // before it becomes the initial selection.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    )
    DatePickerDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let {
                    // Converting back through UTC rather than the device zone returns the same day
                    // the picker showed, and LocalDate.toString gives yyyy-MM-dd; with nothing
                    // selected, the callback is skipped but the dialog still closes.
                    onSelectedDate(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString())
                }
                show.value = false
            }) { Text(text = "确定") }
        },
        dismissButton = { TextButton(onClick = { show.value = false }) { Text(text = "取消") } }
    ) { DatePicker(state = state) }
}
