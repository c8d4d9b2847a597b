/*
 * Suspending no-argument function whose only step passes 15000L to p0_2.b.
 */
package app.subscription

import eo.p0_2

class DelayCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
        p0_2.b(15000L)
    }
}
