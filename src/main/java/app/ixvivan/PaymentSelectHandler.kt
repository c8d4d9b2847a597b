/*
 * Acts as the no-argument click callback for one payment option. When the item's identifier is
 * accepted for the current kind and enabled flag, it first writes the identifier into the shared
 * selected state and then calls onSelect with it; otherwise the click does nothing. Writing the
 * state first lets composables that read selectedType show the new selection. Identifiers are
 * matched by exact, case-sensitive string equality.
 */
package app.ixvivan

import androidx.compose.runtime.MutableState
import app.payment4.PaymentModel

/**
 * Click handler for one payment option. Which identifiers may be selected
 * depends on [kind] and on whether the option list is [enabled].
 */
class PaymentSelectHandler(
    private val enabled: Boolean,
    private val item: PaymentModel,
    private val onSelect: (String) -> Unit,
    private val selectedType: MutableState<String>,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // In kind 0 a disabled list ignores every click, and an enabled list accepts only
                // cashOnDelivery.
                if (!enabled) return
                if (item.identifier == "cashOnDelivery") {
                    selectedType.value = item.identifier
                    onSelect(item.identifier)
                }
            }

            // Example: with enabled true a ScratchCard click is accepted; with enabled false only
            // UseBalance is.
            1 -> {
                if (enabled) {
                    if (item.identifier == "UseBalance" || item.identifier == "ScratchCard" || item.identifier == "CreditCard" || item.identifier == "DigitalWallet") {
                        selectedType.value = item.identifier
                        onSelect(item.identifier)
                    }
                } else {
                    if (item.identifier == "UseBalance") {
                        selectedType.value = item.identifier
                        onSelect(item.identifier)
                    }
                }
            }

            // Kind 2 accepts UseBalance or ScratchCard when enabled, and only CreditCard when
            // disabled, so the two sets share no identifier.
            2 -> {
                if (enabled) {
                    if (item.identifier == "UseBalance" || item.identifier == "ScratchCard") {
                        selectedType.value = item.identifier
                        onSelect(item.identifier)
                    }
                } else {
                    if (item.identifier == "CreditCard") {
                        selectedType.value = item.identifier
                        onSelect(item.identifier)
                    }
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2 applies exactly the same rules as kind 1.
                if (enabled) {
                    if (item.identifier == "UseBalance" || item.identifier == "ScratchCard" || item.identifier == "CreditCard" || item.identifier == "DigitalWallet") {
                        selectedType.value = item.identifier
                        onSelect(item.identifier)
                    }
                } else {
                    if (item.identifier == "UseBalance") {
                        selectedType.value = item.identifier
                        onSelect(item.identifier)
                    }
                }
            }
        }
    }
}
