package app.otp2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.crypto.CryptoUtil
import app.language.LocalizedLabels
import app.recharge.SavedCardItemListResponse
import app.theme.ColorTokens
import components.AppText

/**
 * A saved wallet of the saved payment methods screen's digital wallet tab (PaymentMethodScreens calls it with the
 * wallet as `items`; TranslationListItemKt.kt's card takes another item type and is not built): the wallet's name and
 * number, its border in the accent colour when it is the primary one; a tap hands it on.
 */
@Composable
fun TranslationListItem(translations: LocalizedLabels, items: SavedCardItemListResponse, index: Int, onItemClick: () -> Unit) {
    val isPrimary = CryptoUtil.decryptGcm(items.isPrimary ?: "") == "1"
    Card(
        modifier = Modifier.fillMaxWidth().testTag("savedWallet$index").clickable(onClick = onItemClick),
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(0.3.dp, if (isPrimary) ColorTokens.accent else ColorTokens.cardBorder),
    ) {
        Column(Modifier.padding(10.dp)) {
            AppText(items.getName.orEmpty(), style = MaterialTheme.typography.headlineSmall)
            AppText(items.getWalletMsisdn.orEmpty(), style = MaterialTheme.typography.bodySmall)
        }
    }
}
