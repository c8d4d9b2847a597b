/*
 * Fetches the package profile, reads the last entered values from the view model, and builds the
 * bill payment form HTML from them. It then passes the HTML to the callback, once for each invoke.
 */
package app.recharge2

import wallet.models.AnalyticsEvent
import app.util2.AppUtils

class RechargeLambda(
    private val viewModel: RechargeViewModel,
    private val callback: HtmlCallback,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // All reads happen after this fetch returns, so the form shows the view-model values as
        // they are at that moment, not as they were when the lambda started.
        val profile = viewModel.cardRepo.value.fetchPackages()
        val otp = viewModel.lastOtp
        val city = viewModel.lastCity
        val name = viewModel.lastName
        val errorDetail = viewModel.errorDetail
        val headerText = viewModel.headerText
        val footerText = viewModel.footerText
        val oneTimeLabel = viewModel.oneTimeLabel
        val noteText = viewModel.noteText
        val descriptionText = viewModel.descriptionText
        val partiallyPaidLabel = viewModel.partiallyPaidLabel
        val cnic = viewModel.lastCnic
        val email = viewModel.lastEmail
        val address = viewModel.lastAddress
        val billLabel = viewModel.billLabel
        val hintText = viewModel.hintText
        // A null profile or a null msisdn leaves internetRechargeNumber empty instead of failing
        // the build.
        val profileNumber = profile?.msisdn ?: ""
        // planName and planId are always null, and planType is always "recharge". Every other
        // field comes from the locals read above.
        val html = AppUtils.buildBillPaymentForm(
            AnalyticsEvent(
                username = otp,
                name = name,
                msisdn = email,
                walletNumber = cnic,
                amount = address,
                account = city,
                planName = null,
                planId = null,
                code = billLabel,
                price = partiallyPaidLabel,
                billGroup = oneTimeLabel,
                activationOption = noteText,
                loadInteractionError = errorDetail,
                createTopicRequest = headerText,
                category = footerText,
                internetRechargeNumber = profileNumber,
                validity = descriptionText,
                duration = hintText,
                planType = "recharge",
            )
        )
        callback(html)
    }
}
