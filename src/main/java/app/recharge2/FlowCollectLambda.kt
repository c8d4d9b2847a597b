/*
 * Fetches swipe data once. onStart raises the loading counter before the request, and
 * ResultHandler branch 4, its else case, stores the reply as the selected bundle.
 */
package app.recharge2

import app.net.tls.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import request.SwipeRequest

class FlowCollectLambda(private val viewModel: RechargeViewModel) {
    suspend operator fun invoke() {
        val api = viewModel.account().remote.api
        val headers = Dispatchers.current()
        val request = SwipeRequest()
        flow {
            emit(api.fetchSwipeData(request, headers))
        }
            .onStart { StreamLoader()(Unit) }
            .collect(ResultHandler(viewModel, 4))
    }
}
