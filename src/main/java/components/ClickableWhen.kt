package components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The modifier taking clicks only while [condition] returns true (UsageScreenKt's total-calls row); declared in no file. */
fun Modifier.clickableWhen(condition: () -> Boolean): Modifier = clickable(enabled = condition()) {}
