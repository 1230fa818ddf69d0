/*
 * Wraps a material3 AlertDialog with fixed confirm and cancel buttons.
 */
package com.dev.module_ui_composable.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A yes/no dialog shown while [openDialog]; [onCancel] also runs on dismiss. */
@Composable
fun DialogWithButtons(
    openDialog: Boolean,
    content: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // A closed dialog adds nothing to the composition, and neither button changes openDialog, so
    // the caller must set it false in onConfirm and onCancel.
    if (!openDialog) return
    AlertDialog(
        onDismissRequest = onCancel,
        text = { Text(text = content) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = "确定") } },
        dismissButton = { TextButton(onClick = onCancel) { Text(text = "取消") } }
    )
}
