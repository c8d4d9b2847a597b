package app.schedule.bundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.catalog.Item
import app.payment3.ScheduleNewPaymentViewModel
import app.ui.dimens.scaledDp

/**
 * The add screen's bundle types (renderSchedulePaymentScreen calls it for a bundle schedule; declared in no file,
 * written from that call): one chip per category of the offer listings the view model holds (selectedCategory,
 * UpdateListsLambda fills it), the view model's bundleType selected; a tap hands the category's name to [onSelect].
 */
@Composable
fun BundleTypeSelector(viewModel: ScheduleNewPaymentViewModel, onSelect: (String) -> Unit) {
    val categories = (viewModel.selectedCategoryValue.collectAsState().value as? List<*>).orEmpty()
        .mapNotNull { (it as? Item)?.name ?: it as? String }
    val selected = viewModel.bundleType.collectAsState().value
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(scaledDp(8))) {
        categories.forEach { name ->
            FilterChip(selected = name == selected, onClick = { onSelect(name) }, label = { Text(name) })
        }
    }
}
