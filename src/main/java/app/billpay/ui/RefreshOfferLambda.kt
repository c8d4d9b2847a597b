package app.billpay.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The linked-wallet payment of processPaymentAndNotify: fills the payment fields and launches the request like
 * processPayment's first loader, then loads the account of the entered number only when autoSubmit is set.
 */
internal class RefreshOfferLambda(
    private val isValid: Boolean,
    private val owner: PaymentViewModel,
    private val isBridavex: Boolean,
    private val autoSubmit: Boolean,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PaymentOptionsLoader(owner, isValid, isBridavex, context)()
        if (autoSubmit) ConditionalFetchLambda(isValid, owner)()
    }
}
