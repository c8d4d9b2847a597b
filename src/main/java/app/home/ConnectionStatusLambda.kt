package app.home

import flows.FlowCollector2
import app.forms.OtpRequestData
import app.search.SearchController
import navigation.savable.UserProfileDetails
import kotlin.jvm.internal.Ref

class ConnectionStatusLambda(
    private val viewModel: WalletAccountViewModel,
    private val flag: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        // configProvider must hold a SearchController and cardNumberState a String, or the casts
        // throw.
        val controller = viewModel.configProvider.value as SearchController
        val profile = viewModel.selectedOperatorFlow.stateFlow.value as UserProfileDetails?
        val number = profile?.msisdn ?: ""
        val cardNumber = viewModel.cardNumberState.value as String
        val productName = viewModel.productName
        val req = OtpRequestData(number, cardNumber, productName, null)
        val flow = controller.saveRecord(req)
        FlowCollector2(CounterIncrementTask(2), flow).collect(
            AttributesSerializer(flag, viewModel, flag)
        )
    }
}
