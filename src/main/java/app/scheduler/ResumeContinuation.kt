@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scheduler

import app.controller.ProfileController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ProfileController.runPending]; each resume stores the result, marks the
 * resumed state and re-enters the owner.
 */
class ResumeContinuation(
	val owner: ProfileController,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
	var label: Int = 0
	var iterator: Iterator<*>? = null
	var result: Result<Any?>? = null

	override fun invokeSuspend(value: Result<Any?>): Any? {
		this.result = value
		// Sets only the sign bit, so the step number kept in the lower bits survives the resume.
		this.label = this.label or Integer.MIN_VALUE
		return owner.runPending(null, this)
	}
}
