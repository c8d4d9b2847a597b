package app.billpay.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ixsavex.response.OfferInnerResponseItem
import app.billing2.MyobSubscribePriceModel

/**
 * Builds a subscribe request from the selected offer's price data and collects the response into
 * the view model.
 */
internal class SubscribeRequestFlow(
    private val viewModel: PaymentViewModel,
    private val params: List<String>?,
    private val callbackInvoked: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val walletType = viewModel.billDetailsState
        val element = viewModel.walletApi.value
        // Only the first param is used. A null or empty list sends "".
        val selectedItem = if (params != null && !params.isEmpty()) params[0] else ""
        // A null offer or any missing price field becomes "". The cast throws if the value has
        // some other type.
        val productId = (walletType.value as OfferInnerResponseItem?)?.subscribePrice?.productId ?: ""
        val productCode = (walletType.value as OfferInnerResponseItem?)?.subscribePrice?.productCode ?: ""
        val price = (walletType.value as OfferInnerResponseItem?)?.subscribePrice?.price ?: ""
        val productType = (walletType.value as OfferInnerResponseItem?)?.subscribePrice?.productType ?: ""
        val currency = (walletType.value as OfferInnerResponseItem?)?.subscribePrice?.currency ?: ""
        val validity = (walletType.value as OfferInnerResponseItem?)?.subscribePrice?.validity ?: ""
        val offerId = (walletType.value as OfferInnerResponseItem?)?.offerId ?: ""
        val channel = (walletType.value as OfferInnerResponseItem?)?.subscribePrice?.channel ?: ""
        val responseFlow = element.subscribe(
            MyobSubscribePriceModel(
                "subscribe", selectedItem, productCode, productId, productType, price, currency, validity, offerId, channel
            )
        )
        // callbackInvoked is passed twice, so both roles share one flag.
        ho.r_2(SubscribeStartAction(), responseFlow)
            .collect(LoginResultMapper(callbackInvoked, callbackInvoked, viewModel, 3))
    }
}
