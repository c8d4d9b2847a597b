/*
 * Builds a LatLongModel from key and value and requests a coverage check; RecordTimeCountLambda
 * runs as collection starts, then PageResultHandler, given the delay and owner, handles each
 * emission.
 */
package app.sync

import kotlinx.coroutines.flow.onStart
import shop.models.LatLongModel

internal class FetchSessionLambda(
    private val owner: CheckoutViewModel,
    private val key: String,
    private val value: String,
    private val delayMillis: Long
) {
    suspend operator fun invoke() {
        val source = owner.getOrderRepository()
        val model = LatLongModel(key, value)
        val response = source.checkCoverage(model)
        response.onStart(RecordTimeCountLambda()).collect(PageResultHandler(delayMillis, owner))
    }
}
