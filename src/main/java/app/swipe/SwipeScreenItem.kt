package app.swipe

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.theme.ColorTokens
import form.FormState

/**
 * The usage history's date filter row: kind 22 of a composable lambda class the first commit's ContentLazyColumn case 2
 * (app/account/ui/UsageHistoryColumn.kt) adds to the history's list as a ComposableLambda; no file declares it, so it is
 * written from that caller with the one kind it uses. One chip per filter the view model loaded (options), the one
 * picked (filter, the view model's formState) outlined; a tap picks that filter through updateForm, which reloads the
 * history for it. yearList and numberList are the history graph's points (HistoryGraphItemModel), which nothing built
 * fills; the row does not draw them.
 */
class SwipeScreenItem(
    val viewModel: SwipeViewModel,
    val filter: FormState?,
    val yearList: List<*>,
    val numberList: List<*>,
    val labels: Lazy<LocalizedLabels>,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    /** The compiled form the ComposableLambda calls (item scope, composer, changed flags). */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) = runtime.compose(p2) { FilterRow() }

    @Composable
    private fun FilterRow() {
        val options = viewModel.options.collectAsState().value
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            options.forEach { option ->
                val picked = option.key == filter?.key
                TextComposables.StyledText(
                    text = option.key,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .border(1.dp, if (picked) ColorTokens.selectedBorder else ColorTokens.unselectedBorder, RoundedCornerShape(16.dp))
                        .clickable { viewModel.updateForm(option.key, option.identifier, option.value) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                )
            }
        }
    }
}
