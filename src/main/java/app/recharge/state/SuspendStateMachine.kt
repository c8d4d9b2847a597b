/*
 * Continuation used by CoroutineLauncher.launchTask. request and session keep that function's
 * values across a suspension. On resume, invokeSuspend stores the result, marks stateBits as
 * resumed, and calls launchTask again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recharge.state

import app.io.Buffer2
import app.ui.screens5.ScreenRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import yp.CoroutineLauncher

// Continuation for CoroutineLauncher.launchTask; the sign bit of stateBits marks a resumed call.
class SuspendStateMachine(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var request: ScreenRequest? = null
    var session: Buffer2? = null
    var result: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit and keeps the lower bits. For example, 1
        // becomes -2147483647.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        // Re-enters launchTask, which can read the stored result and flag.
        return CoroutineLauncher.launchTask(null, this)
    }
}
