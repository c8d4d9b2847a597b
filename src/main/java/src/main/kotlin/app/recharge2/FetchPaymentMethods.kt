package app.recharge2

import app.session5.EmptyModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import net.tls.ConfigProvider
import payment.AmountListFetcher

class FetchPaymentMethods(private val viewModel: RechargeViewModel) {
    suspend fun fetch() {
        // The onStart hook only stamps lastMillis. This fetch does not raise the loading counter
        // or show loading.
        flow(AmountListFetcher(viewModel.account().client.api, config = ConfigProvider.current(), request = EmptyModel())).onStart(StoreResultCollector())
            .collect(ResultHandler(viewModel, 1))
    }
}
