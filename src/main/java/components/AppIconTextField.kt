package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * AppTextField as the wallet account's issue date field calls it (app/ixrorix/account DateOfIssueField): an outlined
 * field with [placeholder] and the drawable [trailingIcon], whose tap runs [onTrailingIconClick].
 */
@Composable
fun AppTextField(
    isError: Boolean,
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    maxLines: Int,
    trailingIcon: Int,
    readOnly: Boolean,
    onTrailingIconClick: () -> Unit,
    colors: TextFieldColors
) {
    OutlinedTextField(
        value, onValueChange, modifier, readOnly = readOnly, isError = isError, maxLines = maxLines,
        singleLine = maxLines == 1, colors = colors, placeholder = { Text(placeholder) },
        trailingIcon = { Icon(painterResource(trailingIcon), placeholder, Modifier.clickable { onTrailingIconClick() }) }
    )
}
