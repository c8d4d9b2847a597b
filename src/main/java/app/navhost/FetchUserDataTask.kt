/*
 * Takes the pending record-save request out of the activity's task registry and wraps it in a
 * callback bound to the activity. It then queues a TaskRunnable built from that request's registry
 * on the registry's executor.
 */
package app.navhost

import app.core3.CrashReporter
import app.result.ApiResult
import app.tasks.TaskRunnable
import collections.RecordSaveRequest
import collections.TaskRegistry
import collections.TaskResultHolder
import work.space.superapp.presentation.activities.UserActivity

// Marks the request as started and runs it on the registry's executor.
class FetchUserDataTask(private val activity: UserActivity) {
    fun run() {
        val i = UserActivity.requestCode
        val apiResult = ApiResult(26, 0.toByte())
        val component = TaskRegistry.from(activity)
        // These casts throw ClassCastException if the registry's future or its result holds
        // another type.
        val provider = component.future as TaskResultHolder
        val taskCompletionSource = provider.get() as RecordSaveRequest
        val callback = HtmlCallback(taskCompletionSource, activity)
        val crashReporter = CrashReporter(11)
        // The flag is set while holding the request's own lock, so code synchronizing on that lock
        // sees it, and it is set before the runnable is queued.
        synchronized(taskCompletionSource.lock) {
            taskCompletionSource.started = true
        }
        val registry = taskCompletionSource.registry
        val runnable =
            TaskRunnable(4, registry, activity, apiResult, callback, crashReporter, false)
        registry.executor.execute(runnable)
    }
}
