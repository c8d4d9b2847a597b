package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forms.clickableNoRipple

/** The modifier taking clicks with no ripple (the Payments filter's date range field), under the name its caller uses. */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableNoRipple(onClick)
