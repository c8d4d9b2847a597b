/*
 * Fetches the profile and collects it into a ResponseCollector built from the caller's state and
 * bundle refs (each passed twice), version, request and 14. LastSeenUpdateLambda runs first,
 * stamping SessionClock.lastActivityTime before any profile value reaches the collector.
 */
package app.search

import app.response.ResponseCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

internal class RetryRequestLambda(
    private val request: SearchRequestData,
    private val state: Ref.ObjectRef<Any?>,
    private val bundle: Ref.ObjectRef<Any?>,
    private val version: Function2<Any?, Any?, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request.repository.fetchProfile()
            .onStart(LastSeenUpdateLambda())
            .collect(
                ResponseCollector(
                    state,
                    bundle,
                    state,
                    bundle,
                    version,
                    request,
                    14
                )
            )
    }
}
