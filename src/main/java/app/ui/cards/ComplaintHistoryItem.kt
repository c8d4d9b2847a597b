package app.ui.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.complaint2.LaunchComplaintResponse
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.screens2.ComposeScreens.lazyInject
import app.theme.ColorTokens

/** One complaint of the history list: its id and status, the number, the category and when it was lodged. */
@Composable
fun ComplaintHistoryItem(item: LaunchComplaintResponse, onClick: (LaunchComplaintResponse) -> Unit) {
    val labels: LocalizedLabels by lazyInject<LocalizedLabels>()
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.testTag("complaint"),
        shape = RoundedCornerShape(6.sdpToDp()),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground),
    ) {
        Column(Modifier.padding(12.sdpToDp())) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(labels.getLabel("COMPLAINTS_SCREEN_lbl_complaint_id") + " " + item.complaintId.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                Text(item.statusDescription ?: item.status.orEmpty(), style = MaterialTheme.typography.bodySmall, color = ColorTokens.accent)
            }
            Text(item.number.orEmpty(), style = MaterialTheme.typography.bodySmall)
            Text(listOfNotNull(item.category, item.subCategory1?.ifEmpty { null }).joinToString(" / "), style = MaterialTheme.typography.bodySmall)
            Text("${item.date.orEmpty()} ${item.time.orEmpty()}".trim(), style = MaterialTheme.typography.bodySmall, color = ColorTokens.labelText)
        }
    }
}
