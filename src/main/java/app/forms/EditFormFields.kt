package app.forms

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The edit-scheduled-payment screen's text and field (app/payment2/SchedulePaymentScreens.kt calls them by these
// names and arguments; declared in no file), written from those calls.

/** [text] in [style] and [color]. */
@Composable
fun StyledText(text: String, style: TextStyle, color: Color = Color.Unspecified, modifier: Modifier = Modifier) =
    Text(text, modifier, color = color, style = style)

/**
 * An outlined field showing [value] (the placeholder [placeHolderValue] while empty, [number] as its prefix when set).
 * A change that fits [maxLength] and matches [regexPattern] goes to [onValueChange]. [isEnabled] is the field's error
 * mark (true marks a failing field, the view model's flag convention); [isEditable]/[isReadOnly] make it read-only and
 * [isFocusable] false keeps focus off it (a tap then reaches the modifier's click). [suffix] ends the field.
 */
@Composable
fun renderStyledTextField(
    modifier: Modifier,
    placeHolderValue: String,
    isEnabled: Boolean,
    number: String,
    value: String,
    maxLines: Int,
    textColor: Color,
    onValueChange: (String) -> Unit,
    focused: (Boolean) -> Unit,
    onBalanceToggle: () -> Unit,
    regexPattern: Regex = ValidationPatterns.anyPattern,
    maxLength: Int = Int.MAX_VALUE,
    isEditable: Boolean = true,
    isReadOnly: Boolean = false,
    isFocusable: Boolean = true,
    suffix: (@Composable () -> Unit)? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { text -> if (text.length <= maxLength && regexPattern.matches(text)) onValueChange(text) },
        modifier = modifier.focusProperties { canFocus = isFocusable }.onFocusChanged { focused(it.isFocused) },
        enabled = isEditable || !isReadOnly,
        readOnly = isReadOnly || !isEditable,
        textStyle = TextStyle(color = textColor),
        placeholder = { Text(placeHolderValue) },
        prefix = if (number.isNotEmpty()) ({ Text(number) }) else null,
        suffix = suffix,
        isError = isEnabled,
        maxLines = maxLines,
        colors = OutlinedTextFieldDefaults.colors(),
    )
}
