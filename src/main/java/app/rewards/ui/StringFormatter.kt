package app.rewards.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.helpandsupport.selfhelp.IssueListItemResponse
import app.language.LocalizedLabels
import runtime.compose

/**
 * The self-help issue list that HelpAndSupportIssueListContent puts in its card (no file held it; written from
 * those callers): one row per entry of the guide's level, the selected one marked; a tap picks the entry
 * ([onSelect], IndexSelectAction) and moves on ([onLaunch], LaunchAction's delayed step).
 */
object StringFormatter {
    fun SubCategoryList(
        items: List<IssueListItemResponse?>, selectedIndex: Int, onSelect: (Int) -> Unit, strings: LocalizedLabels,
        startPadding: Float, endPadding: Float, onLaunch: () -> Unit, composer: Composer, changed: Int,
    ) = compose(composer) {
        Column(Modifier.padding(start = startPadding.dp, end = endPadding.dp)) {
            items.forEachIndexed { index, item ->
                Row(
                    Modifier.fillMaxWidth().clickable { onSelect(index); onLaunch() }.padding(horizontal = 15.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = index == selectedIndex, onClick = null)
                    Text(item?.name.orEmpty())
                }
            }
        }
    }
}
