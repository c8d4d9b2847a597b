/*
 * Builds a record from the wallet view model's current selections and passes it to
 * configProvider.saveRecord. It then collects the returned flow, wrapped with a
 * CounterIncrementTask step, into an AttributesSerializer that holds the shared flag.
 */
package app.home

import flows.FlowCollector2
import app.verification.VerifyOtpRequestModel
import kotlin.jvm.internal.Ref

class ConnectionStatusLambda(
    private val viewModel: WalletAccountViewModel,
    private val flag: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        // cardNumberState must hold a String, or the cast throws.
        val controller = viewModel.configProvider
        val profile = viewModel.selectedOperatorFlow.value
        // If no operator is selected, or the selected one has no msisdn, an empty number is sent.
        val number = profile?.msisdn ?: ""
        val cardNumber = viewModel.cardNumberState.value as String
        val productName = viewModel.productName
        val req = VerifyOtpRequestModel(number, cardNumber, productName, null)
        val flow = controller.saveRecord(req)
        FlowCollector2({ CounterIncrementTask()() }, flow).collect(
            AttributesSerializer(flag, viewModel, flag)
        )
    }
}
