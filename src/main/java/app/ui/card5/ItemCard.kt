package app.ui.card5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.billpay.ui.CreditDebitCardItemModel
import app.language.LocalizedLabels
import app.theme.ColorTokens

/**
 * A bank entry of the saved payment methods screen's bank account tab, declared nowhere, written from its call: the
 * bank's logo, and the primary mark its isPrimary ("1") gives.
 */
@Composable
fun ItemCard(translations: LocalizedLabels, items: CreditDebitCardItemModel) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), border = BorderStroke(0.3.dp, ColorTokens.cardBorder)) {
        Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(items.icon), contentDescription = null, modifier = Modifier.weight(1f))
            Checkbox(checked = items.isPrimary == "1", onCheckedChange = null)
        }
    }
}
