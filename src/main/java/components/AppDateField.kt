package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

/**
 * AppTextField as the loyalty date fields call it (LoyaltyScreensKt.dateSelectionField): the text in [textStyle], the
 * placeholder in [placeholderStyle], the drawable [trailingIcon] after it, and a tap anywhere on the field runs
 * [onClick]. [isActive] is the field whose day is being picked (the caller draws its border).
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    maxLines: Int = 1,
    trailingIcon: Int,
    readOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") isActive: Boolean,
    onClick: () -> Unit,
    textStyle: TextStyle,
    colors: TextFieldColors,
    placeholderStyle: TextStyle,
) = Box(modifier) {
    TextField(value, onValueChange, Modifier.fillMaxWidth(), readOnly = readOnly, textStyle = textStyle,
        placeholder = { Text(placeholder, style = placeholderStyle) }, trailingIcon = { Icon(painterResource(trailingIcon), null) },
        singleLine = maxLines == 1, maxLines = maxLines, colors = colors)
    Box(Modifier.matchParentSize().clickable { onClick() })
}
