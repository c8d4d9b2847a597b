package rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import language.LanguageHelper

// Two parts the savings and history lists of LoyaltyScreensKt draw and no file holds, written from their calls.

/** The from/to day fields over a list: picking either day reports the range (from, to). Both start today. */
@Composable
fun DateRangeFilter(onRangeSelected: (Long, Long) -> Unit) {
    val today = remember { System.currentTimeMillis() }
    val from = remember { mutableLongStateOf(today) }
    val to = remember { mutableLongStateOf(today) }
    Row(Modifier.fillMaxWidth()) {
        dateSelectionField(0L, to.longValue, from.longValue, from.longValue, false, { from.longValue = it; onRangeSelected(it, to.longValue) },
            LanguageHelper.get().getString("REWARDS_SCREEN_lbl_from"), Modifier.weight(1f))
        dateSelectionField(from.longValue, today, to.longValue, to.longValue, false, { to.longValue = it; onRangeSelected(from.longValue, it) },
            LanguageHelper.get().getString("REWARDS_SCREEN_lbl_to"), Modifier.weight(1f))
    }
}

/** The total-saved card: [icon], [title] over the [range] text, and the [amount]; [elevation] in dp. */
@Composable
fun SavingSummaryCard(title: String, range: String, icon: Int, elevation: Int, amount: String) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 17.dp), elevation = CardDefaults.cardElevation(elevation.dp)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(icon), null, Modifier.size(40.dp))
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(title)
                Text(range, fontSize = 11.sp)
            }
            Text(amount, fontSize = 18.sp)
        }
    }
}
