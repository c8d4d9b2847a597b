package app.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dto.usage_history.RecordsResponse
import app.dto.usage_history.TotalCallsResponse
import app.language.LocalizedLabels
import org.koin.compose.koinInject

/*
 * The usage history lists' rows and fixed items, which the first commit's list builders (UsageListContent, UsageListBuilder)
 * call and no file declares, written from those calls: a section without records shows "No data found", a list ends with
 * a gap, a record is one row.
 */

private val noRecords: @Composable LazyItemScope.() -> Unit = { Text(koinInject<LocalizedLabels>().getLabel("COMMON_SCREEN_lbl_no_data_found"), Modifier.padding(vertical = 8.dp)) }
private val listEnd: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(17.dp)) }

/** UsageListContent's fixed items, one pair per mode. */
object UsageListSlots {
    val firstEmpty = noRecords
    val firstFooter = listEnd
    val secondEmpty = noRecords
    val secondFooter = listEnd
}

/** UsageListBuilder's fixed items: no call records (mode 0 and the summary mode), the list's end. */
object ButtonColors {
    val emptyRecordsItem = noRecords
    val footerItem = listEnd
    val emptySummaryItem = noRecords
}

/** A record of the offers, SMS or data list: what it was, when, and its cost. */
@Composable
fun UsageListItem(item: RecordsResponse) = RecordRow(item.name ?: item.type, item.dateTime, item.cost ?: item.data ?: item.sms)

/** A call record: the number, when, how long, and its cost. */
@Composable
fun UsageRecordItem(record: RecordsResponse) = RecordRow(record.name, record.callTime ?: record.dateTime, listOfNotNull(record.duration, record.cost).joinToString("  "))

/** The calls' summary in place of their rows: the total and its unit. */
@Composable
fun TotalCallsSummary(state: TotalCallsResponse?) {
    val total = state?.totalCalls?.details
    RecordRow(total?.label, null, "${total?.value.orEmpty()} ${total?.unit.orEmpty()}")
}

@Composable
private fun RecordRow(title: String?, time: String?, amount: String?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title.orEmpty())
        Text(listOfNotNull(time, amount).joinToString("  "))
    }
}
