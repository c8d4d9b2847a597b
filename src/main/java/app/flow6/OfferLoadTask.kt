package app.flow6

import app.remote2.WrappedResponse
import app.result.ApiResult
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the device offer listing kept from the last getdevices answer and hands its payload to
 * [onResult]; a result without a listing hands over null.
 */
class OfferLoadTask(
    private val service: ApiService,
    private val onResult: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.getDeviceListingCache().collect { result ->
            onResult(((result as ApiResult<*>).response as WrappedResponse<*>).data)
        }
    }
}
