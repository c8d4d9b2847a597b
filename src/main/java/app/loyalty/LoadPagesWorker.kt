package app.loyalty

import app.biometric3.ScreenMode
import app.remote2.AppSession
import kotlinx.coroutines.flow.onStart

internal class LoadPagesWorker(
    private val owner: RangeRepository,
    private val callback: (Any?) -> Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The onStart stamp runs before the first value is collected; results go to
        // ResultCollector variant 1 (the points answer to the callback).
        owner.service.helper.fetchForMsisdn(
            AppSession.secondaryMsisdn,
            ScreenMode.SWIPE
        ).onStart { SetLastSeenWorker()(Unit) }
            .collect(ResultCollector(1) { callback(it) })
        return Unit
    }
}
