package app.usagehistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dto.usage_history.DetailsResponse

/**
 * Written after the first commit, in place of its UsageSummaryScreen (app/usage/UsageScreenKt.kt, not built: its view
 * model waits for SuspendDispatcher) until that builds: the date filters, the balance used in the period, the calls,
 * SMS and data totals, and the offers bought in the period, one row each.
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
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        filters.forEach { filter ->
            FilterChip(selected = filter == picked, onClick = { viewModel.pick(filter) }, label = { Text(filter.key) })
        }
    }
    bill?.let { Text("${it.label.orEmpty()}: ${it.balanceUsedLabel.orEmpty()} Rs ${it.balanceUsed.orEmpty()}", Modifier.padding(vertical = 8.dp)) }
    Total(calls?.totalCalls?.details)
    Total(sms?.totalDetails?.details)
    Total(data?.totalDetails?.details)
    offers?.totalDetails?.let { section ->
        Text(section.label.orEmpty(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 12.dp))
        Column {
            section.records.orEmpty().forEach { record ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(record.name.orEmpty())
                    Text("${record.dateTime.orEmpty()}  Rs ${record.cost.orEmpty()}")
                }
            }
        }
    }
}

@Composable
private fun Total(detail: DetailsResponse?) {
    detail ?: return
    Text("${detail.label.orEmpty()}: ${detail.value.orEmpty()} ${detail.unit.orEmpty()}")
}
