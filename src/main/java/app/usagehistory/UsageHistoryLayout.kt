package app.usagehistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dto.usage_history.DetailsResponse
import app.usage.UsageListBuilder
import app.usage.UsageListContent

/**
 * Written after the first commit, in place of its UsageSummaryScreen (app/usage/UsageScreenKt.kt, not built: its view
 * model waits for SuspendDispatcher, its list content is missing) until that builds: the date filters, the balance used
 * in the period, the calls, SMS and data totals, then the offers bought and the calls made in the period through the
 * first commit's list builders (UsageListContent, UsageListBuilder).
 */
@Composable
fun UsageHistoryLayout(viewModel: UsageHistoryViewModel) {
    val filters by viewModel.filters.collectAsState()
    val picked by viewModel.selectedFilter.collectAsState()
    val bill by viewModel.billDetail.collectAsState()
    val calls by viewModel.callsDetail.collectAsState()
    val sms by viewModel.smsDetail.collectAsState()
    val data by viewModel.dataDetail.collectAsState()
    val offers by viewModel.offersDetail.collectAsState()
    LazyColumn {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                filters.forEach { filter ->
                    FilterChip(selected = filter == picked, onClick = { viewModel.pick(filter) }, label = { Text(filter.key) })
                }
            }
        }
        item {
            bill?.let { Text("${it.label.orEmpty()}: ${it.balanceUsedLabel.orEmpty()} Rs ${it.balanceUsed.orEmpty()}", Modifier.padding(vertical = 8.dp)) }
            Total(calls?.totalCalls?.details)
            Total(sms?.totalDetails?.details)
            Total(data?.totalDetails?.details)
        }
        offers?.let { section ->
            item { Text(section.label.orEmpty(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 12.dp)) }
            UsageListContent(section, 0).invoke(this)
        }
        calls?.let { section ->
            item { Text(section.label.orEmpty(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 12.dp)) }
            UsageListBuilder(section, 0).invoke(this)
        }
    }
}

@Composable
private fun Total(detail: DetailsResponse?) {
    detail ?: return
    Text("${detail.label.orEmpty()}: ${detail.value.orEmpty()} ${detail.unit.orEmpty()}")
}
