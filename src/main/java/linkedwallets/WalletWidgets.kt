package linkedwallets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.recharge.SavedCardItemListResponse
import runtime.compose

/**
 * The recharge screen's linked wallets (no file holds this list's layout): the title, one row per saved wallet (its
 * name and number; the row at selectedIndex is marked, a tap hands index and wallet to onWalletAction) and the add entry.
 */
object WalletWidgets {
    @JvmStatic fun textRange(start: Int, end: Int): TextRange = TextRange(start, end)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun linkedWalletList(labels: LocalizedLabels, wallets: List<*>, onWalletAction: Function2<*, *, *>,
                                    readOnly: Boolean, title: String, selectedIndex: Int, onAddWallet: Function0<*>,
                                    composer: Composer, changed: Int) {
        val action = onWalletAction as (Int, SavedCardItemListResponse) -> Unit
        compose(composer) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 17.dp)) {
                Text(title, style = MaterialTheme.typography.bodyMedium)
                wallets.forEachIndexed { index, item ->
                    val wallet = item as SavedCardItemListResponse
                    Row(Modifier.fillMaxWidth().testTag("linkedWallet$index").clickable { action(index, wallet) },
                        verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(index == selectedIndex, { action(index, wallet) })
                        Text("${wallet.name.orEmpty()} ${wallet.walletMsisdn.orEmpty()}".trim())
                    }
                }
                TextButton({ onAddWallet() }, Modifier.testTag("addLinkedWallet")) { Text(labels.getLabel("COMMON_SCREEN_lbl_add_new_digital_wallet")) }
            }
        }
    }
}
