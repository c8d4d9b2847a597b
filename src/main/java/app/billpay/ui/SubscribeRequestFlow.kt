/*
 * Subscribes to the selected MYOB offer through walletApi and collects the response, with
 * SessionRefresher running as the flow starts and LoginResultMapper handling each emitted result.
 */
package app.billpay.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import app.billing2.MyobSubscribePriceModel

internal class SubscribeRequestFlow(
    private val viewModel: PaymentViewModel,
    private val params: List<String>?,
    private val callbackInvoked: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val element = viewModel.walletApi
        // Only the first param is used, as the fallback identifier; null or empty params give "".
        val selectedItem = if (params != null && !params.isEmpty()) params[0] else ""
        // The selected offer's MYOB price data; a null offer or missing field becomes "", and a
        // missing identifier takes the selected short code.
        val price = viewModel.billRepo.selectedOffer()?.myobSubscribePriceModel
        val responseFlow = element.subscribe(
            MyobSubscribePriceModel(
                price?.identifier ?: selectedItem, price?.validity ?: "", price?.social ?: "", price?.data ?: "",
                price?.onnet ?: "", price?.offnet ?: "", price?.sms ?: "", price?.offerName ?: "", price?.balance ?: "", price?.id ?: ""
            )
        )
        // The same BooleanRef is passed as both of LoginResultMapper's first two arguments,
        // together with the fixed value 3.
        responseFlow.onStart(SessionRefresher())
            .collect(LoginResultMapper(callbackInvoked, callbackInvoked, viewModel, 3))
    }
}
