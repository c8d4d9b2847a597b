/*
 * Runs as a suspendable startup step that calls p0_2.b with 10, then passes a CompositeHandler(1)
 * through the b_2 call chain; only that chain's exceptions are caught.
 */
package app.startup

import app.registry.CompositeHandler
import eo.p0_2
import app.executor2.b_2

class DelayedTaskCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
        // Short pause before registering the handler
        p0_2.b(10L)
        try {
            b_2.y()
                .a().c(CompositeHandler(1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
