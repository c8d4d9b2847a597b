package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.forms.AppText
import app.payment3.ScheduleNewPaymentViewModel
import app.theme.ColorTokens
import dimens.sdpToDp
import kotlinx.coroutines.flow.update
import androidx.compose.material3.MaterialTheme

/**
 * The scheduled payments' filter row (kind 11, the item that the first commit's ContentLazyColumn case 5,
 * schedulelist.ScheduleListContent, adds above the rows); no file declares it, so it is written from that caller: one
 * entry per filter of the view model's billerList, the chosen one being its noteInput, which the list filters the
 * payments' numbers by (the first entry keeps them all). The labels are taken as the caller passes them.
 */
class ContentItemLambda(
    private val filters: List<String>,
    private val viewModel: ScheduleNewPaymentViewModel,
    private val labels: Lazy<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        runtime.compose(p2 as Composer) {
            val chosen = viewModel.noteInput.collectAsState().value
            Row(Modifier.fillMaxWidth().padding(bottom = sdpToDp(12)), horizontalArrangement = Arrangement.spacedBy(sdpToDp(8))) {
                filters.forEach { filter ->
                    AppText(
                        filter,
                        MaterialTheme.typography.bodySmall,
                        modifier = Modifier.clickable { viewModel.noteInput.update { filter } },
                        color = if (filter == chosen) ColorTokens.primaryText else ColorTokens.secondaryText
                    )
                }
            }
        }
        return Unit
    }
}
