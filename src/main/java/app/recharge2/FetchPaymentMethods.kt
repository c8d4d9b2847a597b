/*
 * Runs AmountListFetcher inside a channelFlow, stamps SessionClock before collection starts, and
 * hands each result to ResultHandler with kind 1.
 */
package app.recharge2

import app.session5.EmptyModel
import app.biometric3.ApiHelper
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import app.net.tls.Dispatchers as ConfigProvider
import org.koin.java.KoinJavaComponent.get
import payment.AmountListFetcher

class FetchPaymentMethods(private val viewModel: RechargeViewModel) {
    suspend fun fetch() {
        // The fetcher is called with the channelFlow's producer scope, which is how it sends
        // results.
        channelFlow<Any> { AmountListFetcher(get(ApiHelper::class.java), config = ConfigProvider.current(), request = EmptyModel())(this) }.onStart(StoreResultCollector())
            .collect(ResultHandler(viewModel, 1))
    }
}
