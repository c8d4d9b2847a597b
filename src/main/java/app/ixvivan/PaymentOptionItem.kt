/*
 * Renders one entry of the payment options list by index. It marks the entry selected when its
 * identifier equals the shared selected type, and enabled when the identifier is in the allowed
 * set for kind. It then passes these flags, with a remembered PaymentSelectHandler for clicks, to
 * PaymentItemCard; the scope argument is not used.
 */
package app.ixvivan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.components.PaymentItemCard
import app.payment4.PaymentModel
import kotlin.jvm.internal.Ref

/**
 * Item content of the payment options row; [kind] selects which identifiers
 * are shown as enabled and which may be picked.
 */
class PaymentOptionItem(
    private val items: List<PaymentModel>,
    private val usBalance: Ref.BooleanRef,
    private val enabled: Boolean,
    private val selectedType: MutableState<String>,
    private val onSelect: (String) -> Unit,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Read on each composition, so the card gets whatever value the section set before
        // composing the row.
        val us = usBalance.element
        val identifier = item.identifier
        val isSelected = identifier == selectedType.value
        // Example: kind 2 enables BankAccount and DigitalWallet, and any kind above 2 enables only
        // BankAccount; this enabled flag is computed apart from the identifiers the click handler
        // accepts.
        val isEnabled = when (kind) {
            0 -> {
                identifier == "DigitalWallet" || identifier == "BankAccount" || identifier == "CreditCard"
            }

            1 -> {
                identifier == "BankAccount" || identifier == "CreditCard"
            }

            2 -> {
                identifier == "BankAccount" || identifier == "DigitalWallet"
            }

            else -> {
                identifier == "BankAccount"
            }
        }
        // kind is not a key, since it is fixed for the life of this object.
        val paymentSelectHandler =
            androidx.compose.runtime.remember(enabled, item, selectedType, onSelect) {
                PaymentSelectHandler(enabled, item, onSelect, selectedType, kind)
            }
        PaymentItemCard(item, us, isSelected, isEnabled, paymentSelectHandler)
    }
}
