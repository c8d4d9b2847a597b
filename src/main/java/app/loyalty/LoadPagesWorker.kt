package app.loyalty

import app.biometric3.ScreenMode
import app.remote2.AppSession
import kotlinx.coroutines.flow.onStart

internal class LoadPagesWorker(
    private val owner: RangeRepository,
    private val callback: (Any?) -> Any?,
) {
    suspend operator fun invoke(): Any? {
        // The onStart stamp runs before the first value is collected; results go to
        // FavoritesActions with tag 1.
        owner.service.helper.fetchForMsisdn(
            AppSession.secondaryMsisdn,
            ScreenMode.SWIPE
        ).onStart { SetLastSeenWorker()(Unit) }
            .collect(FavoritesActions(1, callback))
        return Unit
    }
}
