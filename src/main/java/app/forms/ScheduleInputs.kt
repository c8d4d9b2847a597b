package app.forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The schedule form's date fields' names (app/schedule/ScheduleScreens.kt DateRangeRow calls them; declared in no file).

/** A click on the whole area without a ripple (the disabled date fields open their picker so). */
@Composable
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickableNoRipple(onClick)

/**
 * The date field: TextInputField with [label] as hint and [value], [isError] marking [errorMessage], [trailingIcon] at
 * its end; [modifier] takes the clicks (the field itself is disabled when not [editable]).
 */
@Composable
fun InputField(
    modifier: Modifier, label: String, value: String, isError: Boolean, errorMessage: String, enabled: Boolean,
    textColor: Color, onValueChange: (String) -> Unit, editable: Boolean, onFocusChange: (Boolean) -> Unit,
    onKeyboardAction: () -> Unit, trailingIcon: @Composable () -> Unit,
) {
    Box(modifier) {
        TextInputField(isError = isError, value = value, errorText = errorMessage, onValueChange = onValueChange,
            isEnabled = enabled && editable, placeholder = label, modifier = Modifier.fillMaxWidth())
        Box(Modifier.align(Alignment.CenterEnd)) { trailingIcon() }
        // A disabled field keeps its clicks; this cover hands them to [modifier]'s click.
        if (!(enabled && editable)) Box(Modifier.matchParentSize().then(modifier))
    }
}
