package o

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import components.AppTextField

/**
 * The outlined input ScratchCardBill calls, declared nowhere, written from its call: the app's field
 * (components.AppTextField) outlined in [outLinedColors], with the placeholder and the next/done keys handing on the text.
 */
@Composable
fun ConditionMeTextField(
    modifier: Modifier, placeholderTextString: String, outLinedColors: Color,
    onValueChange: (String) -> Unit, onDone: (String) -> Unit, onNext: (String) -> Unit,
) = AppTextField(modifier, placeholder = placeholderTextString, outlined = true, onValueChange = onValueChange,
    onNext = onNext, onDone = onDone,
    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = outLinedColors, unfocusedBorderColor = outLinedColors))
