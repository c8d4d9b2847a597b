package app.rewards.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

// Registers the current job in owner, cancels and awaits the previously registered one,
// runs body, then clears owner unless another call has replaced the entry meanwhile.
public suspend fun <T> withAtomic2(
    block: (CoroutineScope) -> Any?,
    owner: AtomicReference<JobAndValue?>,
    body: suspend (Any?) -> T
): T = coroutineScope {
    val job = coroutineContext.job

    // Block runs before registration, so it may overlap the previous body.
    val data = block(this)
    val current = JobAndValue(job, data)
    val old = owner.getAndSet(current)

    if (old != null) {
        // Waiting here lets the old job finish before body starts.
        old.job.cancelAndJoin()
    }

    try {
        body(data)
    } finally {
        while (true) {
            // compareAndSet matches by identity; a newer call's entry is left in place.
            if (owner.compareAndSet(current, null)) {
                break
            }

            if (owner.get() !== current) {
                break
            }
        }
    }
}

/** The job registered in withAtomic2's owner and the value its block produced. */
class JobAndValue(val job: Job, val value: Any?)
