package app.offer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The drop-down under the argument names the edit-scheduled-payment screen passes (declared in no file): the offers'
 * SelectionDropdown over [options]; a pick reports its index and text and closes [expanded].
 */
@Composable
fun SelectionDropdown(
    options: List<String>,
    onOptionSelected: (Int, String) -> Unit,
    selectedOption: String,
    expanded: MutableState<Boolean>,
) = SelectionDropdown(listRec = options, onValueSelected = { value, index ->
    expanded.value = false
    onOptionSelected(index, value)
}, selectedValue = selectedOption)
