/*
 * Runs a suspending step under a new child of the request's execution task, set as the context's
 * execution task. Engine completion or failure ends the child, that listener is disposed when the
 * child finishes, and a thrown error marks the child failed before being rethrown.
 */
package app.error

import client.ClientHolder
import pipeline.RequestContext
import tasks.ChildTask
import tasks.FailedState
import tasks.Task
import tasks.TaskKey
import tasks.TaskSupport

class RequestSuspendLambda(
    val owner: ClientHolder,
) : suspend (RequestContext, suspend () -> Unit) -> Unit {

    override suspend fun invoke(c: RequestContext, function: suspend () -> Unit) {
        val parentTask = c.executionTask
        val callTask = ChildTask(parentTask)

        val element = owner.engine.coroutineContext[TaskKey.instance]!!
        val engineTask = element as Task

        val requestStorage = engineTask.onCompletion(SwitchLambda(callTask, 0))

        callTask.onCompletion(SwitchLambda(requestStorage, 1))

        try {
            c.executionTask = callTask

            function.invoke()
        } catch (e: Throwable) {
            val childContext = callTask as TaskSupport
            val t = FailedState(e, false)
            childContext.completeWith(t)
            throw e
        } finally {
            val childContext = callTask as TaskSupport
            // Runs after success and failure alike, so the child task is completed on every exit
            // path.
            childContext.complete()
        }
    }
}
