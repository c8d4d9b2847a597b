package app.ui.screens5

import app.concurrent.DirectExecutor
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The member R8 had merged into IxviVanNavigationKt from kotlinx-coroutines-play-services (the body of Task.await; its
 * DirectExecutor is internal to that library). Nothing in the app calls it, so this file stays out of the build
 * (build/left-out.txt); callers use the served library's Task.await.
 */

/**
 * A task that has already completed is resolved without suspending. The exception is checked
 * before isCanceled, so a failure always wins over cancellation.
 */
suspend fun <T> awaitTask(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(DirectExecutor) { completed ->
            val exception = completed.exception
            if (exception == null) {
                if (completed.isCanceled) {
                    continuation.cancel()
                } else {
                    continuation.resume(completed.result)
                }
            } else {
                continuation.resumeWithException(exception)
            }
        }
        // Cancelling the coroutine reaches the task only through the token source. Without one,
        // the task keeps running after the caller stops waiting.
        if (cancellationTokenSource != null) {
            continuation.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}
