/*
 * Renders a single-character, centered, borderless-looking text field whose value lives in a
 * caller-owned MutableState. Each edit is trimmed; the caller's state is updated only when the
 * result has at most one character, but the change callback always receives the trimmed text.
 * Keyboard type and IME action are configurable, and the caller's onNext and onDone handlers are
 * passed straight to the keyboard actions. Focus is tracked locally to decide whether the
 * placeholder shows.
 */
package work.space.superapp.presentation.widgets.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.theme.cardBorderColor as CardBorderColor

/**
 * The caller owns the shown value: whatever is in state.value is displayed. onValueChange runs on
 * every edit, even when the edit is rejected. For example, with state "4", typing "45" leaves
 * state at "4" but still calls onValueChange("45"), while typing " 7" stores "7".
 */
@Composable
fun CustomTextFieldSquare(
    modifier: Modifier = Modifier,
    state: MutableState<String>,
    initialText: String = "",
    keyboardType: KeyboardType = KeyboardType.Phone,
    imeAction: ImeAction = ImeAction.Next,
    isError: Boolean = false,
    textColor: Color = CardBorderColor,
    weight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = MaterialTheme.typography.bodySmall.fontSize,
    borderColor: Color = CardBorderColor,
    shape: RoundedCornerShape = RoundedCornerShape(10.dp),
    onValueChange: (String) -> Unit,
    onNext: (KeyboardActionScope.() -> Unit),
    onDone: (KeyboardActionScope.() -> Unit)
) {
    // Wraps the caller's MutableState and is remembered without keys, so the state object from the
    // first composition is kept. If a later recomposition passes a different state object, the
    // field keeps reading from and writing to the first one.
    val focusedTextFieldValue = remember { mutableStateOf(state) }
    var text by remember { mutableStateOf(initialText) }
    // This is set by the focus modifier below. The placeholder reads it so that initialText shows
    // only while the field is unfocused.
    var isFocused by remember { mutableStateOf(false) }

    // Clipping comes before the border, so the rounded border is drawn inside the clipped shape.
    // All container and indicator colors are transparent, which leaves the border as the only
    // visible outline.
    TextField(
        modifier = modifier
            .clip(shape = shape)
            .onFocusChanged {
                isFocused = it.isFocused
            }
            .border(
                width = 1.sdp,
                color = borderColor,
                shape = shape
            )
            .background(
                color = Color.Transparent,
                shape = shape
            ),
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = onDone,
            onNext = onNext
        ),
        value = focusedTextFieldValue.value.value,
        onValueChange = {
            // The field only takes input of at most one character
            if (it.trim().length <= 1)
                focusedTextFieldValue.value.value = it.trim()

            onValueChange(it.trim())

            text = ""
        },
        colors = TextFieldDefaults.colors(
            unfocusedTextColor = Color.LightGray,
            disabledTextColor = Color.Transparent,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        placeholder = {
            Text(
                text = if (isFocused) "" else initialText,
                color = textColor
            )
        },
        singleLine = true,
        textStyle = TextStyle(
            fontSize = fontSize,
            fontWeight = weight,
            textAlign = TextAlign.Center,
            color = textColor
        ),
        isError = isError
    )
}
