/*
 * Suspend function object that, when invoked, only suspends its caller for 15 seconds.
 */
package app.spinwheel

import kotlinx.coroutines.delay

internal class DelayedCoroutine : suspend () -> Unit {
        override suspend operator fun invoke() {
            delay(15000L)
        }
    }
