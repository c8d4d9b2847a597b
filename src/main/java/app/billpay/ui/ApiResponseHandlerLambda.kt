/*
 * Acts on a wallet call's status code held in resultRef. On "200" it copies the response into the
 * view model's retry helper, turns auto-renew on and invalidates two dashboard cache entries;
 * "994" shows the card; any other code toasts keyRef's text. Every path then launches, on the main
 * dispatcher, a one-second wait that clears the card-list-empty flag.
 */
package app.billpay.ui

import app.recharge.DigitalWalletResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.Toasts

internal class ApiResponseHandlerLambda(
    private val resultRef: Ref.ObjectRef<String?>,
    private val owner: PaymentViewModel,
    private val data: DigitalWalletResponse?,
    private val keyRef: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke() {
        val cache = owner.bridavexApi
        when (resultRef.element) {
            "200" -> {
                owner.paymentRetryHelper.date = data?.date ?: ""
                owner.paymentRetryHelper.time = data?.time ?: ""
                owner.paymentRetryHelper.paymentMode = data?.paymentWallet ?: ""
                owner.paymentRetryHelper.transactionID = data?.transactionId ?: ""
                owner.paymentRetryHelper.amount = data?.totalAmount ?: ""
                owner.paymentRetryHelper.productName =
                    data?.productName?.replace("+", "") ?: ""
                owner.isAutoRenewState.value = true
                cache.invalidate("3scale_dashboard/dashboard/get/bridavex", "")
                cache.invalidate("3scale_dashboard/dashboard/get/ptcl", "")
            }

            "994" -> owner.isCardVisibleState.value = true
            else -> Toasts.show(keyRef.element ?: "")
        }
        CoroutineScope(Dispatchers.Main).launch {
            DelayThenClearFlagLambda(owner)()
        }
    }
}
