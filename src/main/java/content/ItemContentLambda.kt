package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.dimens.scaledDp
import localization.Localizer
import complaints.Complaint
import runtime.compose

/**
 * A call summary card's content (UsageSummaryScreen.complaintItem, kind 12), written from that caller: the other
 * party's number, the call's type, when and how long; a tap hands the call to [onItemClick].
 */
class ItemContentLambda(
    private val onItemClick: (Complaint) -> Unit,
    private val item: Complaint,
    private val localizer: Lazy<*>,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        val labels = localizer.value as Localizer
        Row(
            Modifier.fillMaxSize().clickable { onItemClick(item) }.padding(scaledDp(15)).testTag("callSummaryItem"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(item.number.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                Text(item.type.orEmpty(), style = MaterialTheme.typography.bodySmall)
                Text(item.dateTime.orEmpty(), style = MaterialTheme.typography.bodySmall)
            }
            Text("${item.duration.orEmpty()} ${labels.getString("USAGE_SUMMARY_SCREEN_lbl_Mins")}", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
