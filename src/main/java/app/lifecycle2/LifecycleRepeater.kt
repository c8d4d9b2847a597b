/*
 * Suspends until an added lifecycle observer resumes it, unless the lifecycle is already at least
 * STARTED. The observer is removed whether the wait ends normally, with an exception or by
 * cancellation.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.dispatch2.LifecycleEventListener
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleRepeater {

    suspend fun repeatOnLifecycle(lifecycle: Lifecycle) {
        // Returns at once for STARTED or RESUMED, without adding any observer.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            return
        }
        var observer: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val obs = LifecycleEventListener(cont, 1)
                observer = obs
                lifecycle.addObserver(obs)
            }
        } finally {
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
