package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The app's text: one style, an optional colour and alignment, long text cut with an ellipsis past maxLines. */
@Composable
fun AppText(
    text: String,
    style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) = Text(text, modifier, color = color, textAlign = textAlign, maxLines = maxLines, overflow = overflow, style = style)

/** The same with a text decoration (an underlined link: app/ixvivan/IxviVanOtpScreen.kt ResendOtpButton). */
@Composable
fun AppText(text: String, style: TextStyle, modifier: Modifier, color: Color, textDecoration: androidx.compose.ui.text.style.TextDecoration) =
    AppText(text, style.copy(textDecoration = textDecoration), modifier, color)

/**
 * The app's one-line input: a borderless field on [containerColor] with a placeholder. Without [value] the field
 * keeps what is typed itself and reports each change through [onValueChange]. With [pattern], text that does not
 * match it is not taken; [errorText] shows under the field while [isError].
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    placeholder: String = "",
    maxLines: Int = 1,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    containerColor: Color = Color.Transparent,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorText: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    pattern: Regex? = null,
    onValueChange: (String) -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onImeAction: () -> Unit = {},
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    // The recharge number field (RechargeComposablesKt.PhoneNumberTextField) also passes these: the text it starts
    // with, its error under another name, the placeholder's colour, an outlined field, the next/done keys with the
    // text, its own colours and a length limit.
    initialValue: String = "",
    errorMessage: String = "",
    placeholderColor: Color = Color.Unspecified,
    outlined: Boolean = false,
    onNext: ((String) -> Unit)? = null,
    onDone: ((String) -> Unit)? = null,
    colors: TextFieldColors? = null,
    maxLength: Int = Int.MAX_VALUE,
    // The tax certificate's e-mail field (app/dalmera/ui DalmeRaEmailField) passes its outline's colour: set, the field
    // is outlined in it.
    borderColor: Color = Color.Unspecified,
) {
    val typed = remember { mutableStateOf(initialValue) }
    val text = value ?: typed.value
    val error = errorText.ifEmpty { errorMessage }
    val onChange: (String) -> Unit = {
        if ((pattern == null || pattern.matches(it)) && it.length <= maxLength) { typed.value = it; onValueChange(it) }
    }
    val actions = if (onNext == null && onDone == null) KeyboardActions(onAny = { onImeAction() })
        else KeyboardActions(onNext = { onNext?.invoke(text); onImeAction() }, onDone = { onDone?.invoke(text); onImeAction() })
    val fieldColors = colors ?: TextFieldDefaults.colors(
        focusedContainerColor = containerColor, unfocusedContainerColor = containerColor,
        focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
    )
    val fieldModifier = modifier.fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) }
    val style = TextStyle(color = textColor, fontSize = fontSize)
    val placeholderText: @Composable () -> Unit = { Text(placeholder, color = placeholderColor, fontSize = fontSize) }
    val supporting: (@Composable () -> Unit)? = if (isError && error.isNotEmpty()) { { Text(error) } } else null
    val options = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)
    if (outlined || borderColor != Color.Unspecified) OutlinedTextField(text, onChange, fieldModifier, readOnly = readOnly, textStyle = style,
        placeholder = placeholderText, leadingIcon = leadingIcon, trailingIcon = trailingIcon, isError = isError,
        supportingText = supporting, keyboardOptions = options, keyboardActions = actions, singleLine = maxLines == 1,
        maxLines = maxLines, colors = if (borderColor == Color.Unspecified) fieldColors
            else OutlinedTextFieldDefaults.colors(focusedBorderColor = borderColor, unfocusedBorderColor = borderColor))
    else TextField(text, onChange, fieldModifier, readOnly = readOnly, textStyle = style,
        placeholder = placeholderText, leadingIcon = leadingIcon, trailingIcon = trailingIcon, isError = isError,
        supportingText = supporting, keyboardOptions = options, keyboardActions = actions, singleLine = maxLines == 1,
        maxLines = maxLines, colors = fieldColors)
}
