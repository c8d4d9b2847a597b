package app.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.AppButton

/**
 * The checkout main screen's button (app/checkout/CheckoutScreens.kt; no file declares it, written from its calls):
 * the app's button (components.AppButton) with [text] as its description and [label]'s text drawn inside.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable () -> String = { text },
) = AppButton(modifier, text, onClick, enabled = enabled) { AppText(label()) }
