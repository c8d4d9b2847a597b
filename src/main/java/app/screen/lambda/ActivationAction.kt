package app.screen.lambda

import android.content.Context
import app.billpayment.BillPaymentViewModel

class ActivationAction(
    private val owner: BillPaymentViewModel,
    private val context: Context,
    private val mode: Int
) : () -> Unit {
    /**
     * Mode 0 pays with the selected method; any other value takes the digital wallet path.
     */
    override fun invoke() = when (mode) {
        0 -> {
            owner.isFlagSet = true
            owner.payWithSelectedMethod(context)
        }
        else -> {
            val provider = owner.networkType.value
            // The first argument is true only when the provider name equals "Bridavex", ignoring
            // case.
            owner.submitDigitalWallet(
                provider.equals("Bridavex", ignoreCase = true),
                false,
                context
            )
        }
    }
}
