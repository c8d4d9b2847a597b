package design

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.actions5.LabelComposable
import app.actions5.StateReset
import oz.CityList

/**
 * The checkout's city dropdown in compiled form, declared nowhere, written from its caller (the first commit's
 * CheckoutStepTwoContent): the picked city in a read-only field (in error while [highlighted]) that opens the menu of
 * [cities]; each entry is the first commit's city label (LabelComposable) and its pick the first commit's StateReset
 * (the field's text, the menu closed, then [onSelect] with the city).
 */
object Dropdowns {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun cityDropdown(changed: Int, composer: Composer, selectedCity: String, cities: List<*>?, onSelect: Function1<*, *>,
                     modifier: Modifier?, highlighted: Boolean) = runtime.compose(composer) {
        val expanded = remember { mutableStateOf(false) }
        val text = remember(selectedCity) { mutableStateOf(selectedCity) }
        ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
            OutlinedTextField(
                value = text.value, onValueChange = {}, readOnly = true, isError = highlighted,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
                modifier = (modifier ?: Modifier).fillMaxWidth().menuAnchor().testTag("checkoutCity")
            )
            ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                cities.orEmpty().forEach { city ->
                    DropdownMenuItem(
                        text = { (LabelComposable(city as CityList, 0) as (Composer, Int) -> Unit)(currentComposer, 0) },
                        onClick = StateReset(city as CityList, onSelect, text, expanded, 0) as () -> Unit
                    )
                }
            }
        }
    }
}
