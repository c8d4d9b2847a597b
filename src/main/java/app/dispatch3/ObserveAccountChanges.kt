/*
 * Collects the startup controller's swipe flow, stamping the session clock at start and passing
 * each value to an ActionHandler that receives the shared changed flag twice.
 */
package app.dispatch3

import app.dispatch.ActionHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

/**
 * Collects the account flow into [ActionHandler], which shares the [changed] flag.
 */
class ObserveAccountChanges(
    private val host: Attributes2,
    private val changed: Ref.BooleanRef,
) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        // collect suspends until the flow ends or is cancelled.
        host.startupController().buildSwipeFlow()
            .onStart(
                StaticValueStorerThree(
                ),
            )
            .collect(
                ActionHandler(changed, changed, host, 16),
            )
    }
}
