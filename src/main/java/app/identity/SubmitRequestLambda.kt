/*
 * Fetches usage for a brand id and collects it into a CallbackCollector built with voiceRecord and
 * 26. IdleTickLambda runs on start, stamping activity time and showing loading.
 */
package app.identity

import app.collectors.CallbackCollector
import app.events.WatchdogFailedEvent
import app.listeners.ResultListener
import app.usage.BrandRequest
import app.usage.UsageData
import kotlinx.coroutines.flow.onStart

internal class SubmitRequestLambda(
    private val request: RequestData,
    private val event: WatchdogFailedEvent?,
    private val voiceRecord: ResultListener
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = request.repository
        // A null event yields an empty brand id.
        val number = (event as UsageData?)?.brandId ?: ""
        repository.fetchUsage(BrandRequest(number))
            .onStart(IdleTickLambda())
            .collect(CallbackCollector(voiceRecord, 26))
    }
}
