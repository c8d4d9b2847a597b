package app.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.forms.AppText
import app.payment4.PaymentModel
import app.theme.ColorTokens
import app.ui.dimens.scaledDp

/**
 * The add-scheduled-payment screen's type choice (renderSchedulePaymentScreen calls it; declared in no file, written
 * from that call): one card per [items] entry, its active icon while selected; a tap selects it and hands its
 * identifier to [onSelect].
 */
@Composable
fun ItemList(initial: String, items: List<PaymentModel>, onSelect: (String) -> Unit) {
    val selected = remember { mutableStateOf(initial) }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(scaledDp(10))) {
        items.forEach { item ->
            val isSelected = item.identifier == selected.value
            Card(
                modifier = Modifier.weight(1f).testTag("schedule_type_" + item.identifier).clickable {
                    selected.value = item.identifier
                    onSelect(item.identifier)
                },
                shape = RoundedCornerShape(scaledDp(10)),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(if (isSelected) scaledDp(1) else scaledDp(0), if (isSelected) ColorTokens.primary else Color.LightGray),
            ) {
                Column(Modifier.fillMaxWidth().padding(scaledDp(10)), horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painterResource(if (isSelected) item.activeIcon else item.inActiveIcon), null, Modifier.size(scaledDp(24)))
                    AppText(item.paymentName, MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
