/*
 * Suspends for the value of snackbarDuration, read once at the start and taken as milliseconds by
 * delay, then calls a() on controller.b's current value if it is non-null.
 */
package app.forms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import z0.a
import z0.b
import z0.ka_2

class DelayedReset(private val controller: ka_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val duration = snackbarDuration.value.toLong()
        delay(duration)
        controller.b.value?.a()
    }
}
