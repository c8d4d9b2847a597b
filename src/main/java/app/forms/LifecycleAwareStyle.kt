package app.forms

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

/*
 * Written from the MYOB rows' calls (app/offers/usage/OfferUsageComponents.kt); no file declares them.
 */

/** [text] in [textStyle] and [textColor]. */
@Composable
fun LifecycleAwareStyle(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = Text(text, modifier, color = textColor, style = textStyle, textAlign = textAlign)

/** An outlined field with [labelText]; input longer than [maxCharacters] or not matching [validationPattern] is refused. */
@Composable
fun AppTextFieldWithPrefix(
    modifier: Modifier,
    labelText: String,
    textValue: String,
    maxCharacters: Int,
    borderdColor: Color,
    textColor: Color,
    onValueChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onImeAction: () -> Unit,
    validationPattern: Regex,
    keyboardType: KeyboardType,
) = OutlinedTextField(
    textValue,
    { if (it.length <= maxCharacters && validationPattern.matches(it)) onValueChanged(it) },
    modifier.onFocusChanged { onFocusChanged(it.isFocused) },
    label = { Text(labelText) },
    singleLine = true,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    keyboardActions = KeyboardActions { onImeAction() },
    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = borderdColor, focusedTextColor = textColor, unfocusedTextColor = textColor),
)
