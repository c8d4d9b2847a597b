package selectors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.util4.AppHelpers

/** The schedule form's frequency chips (SchedulePaymentComposables calls OptionChips; declared in no file). */
object OptionSelectors {
    /** One chip per option, [selected] marked in [selectedColor]; a tap hands the option (and its index) to [onSelect]. */
    @Composable
    fun OptionChips(
        options: List<String>, onSelect: (String, Int) -> Unit, selected: String, selectedColor: Color, enabled: Boolean,
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AppHelpers.sdpToDp(8))) {
            options.forEachIndexed { index, option ->
                FilterChip(
                    selected = option.equals(selected, true), onClick = { onSelect(option, index) },
                    label = { Text(option) }, enabled = enabled, modifier = Modifier.testTag("frequency_$option"),
                    colors = FilterChipDefaults.filterChipColors(selectedContainerColor = selectedColor),
                )
            }
        }
    }
}
