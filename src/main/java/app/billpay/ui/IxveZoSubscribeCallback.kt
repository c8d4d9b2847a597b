package app.billpay.ui

import app.analytics4.AnalyticsTracker
import app.ui.common.ComposeUtils
import ixsavex.response.IxveZoSubscribeOfferResponse
import kotlin.jvm.internal.Ref

/**
 * Takes the IXVEZO subscribe answer's data. Acts only when [subscribed] holds (the answer was a 200): the subscribe
 * is tracked, the dashboard reloaded and the receipt, null included, shown on the card.
 */
internal class IxveZoSubscribeCallback(
    private val subscribed: Ref.BooleanRef,
    private val viewModel: BillPaymentViewModel
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val status = p1 as IxveZoSubscribeOfferResponse?
        if (subscribed.element) {
            AnalyticsTracker.instance.logEvent("Subscribe")
            AnalyticsTracker.instance.trackLogin("Subscribe")
            ComposeUtils.defaultText = "subscribeIxveZoOffer"
            viewModel.fetchDashboard()
            viewModel.mutableCardState.value = status
            viewModel.isRefreshingState.value = true
        }
        return Unit
    }
}
