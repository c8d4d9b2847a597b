package components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The modifier taking clicks with no ripple (the Payments filter's date range field); declared in no file. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickable(interactionSource = null, indication = null, onClick = onClick)
