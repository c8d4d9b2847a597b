/*
 * Adapts the Android MeasurementManager's callback-based calls into suspend functions.
 * queryMeasurementStatus, registerSource and registerTrigger each wrap the caller's intercepted
 * continuation in a k_2 and call s() on it. Each then passes the manager a ContinuationCallback
 * around it, with AddNumberClickHandler(0) in the executor position, and returns r().
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import app.sdk.ContinuationCallback
import eo.f0_2
import eo.k_2
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class MeasurementClient(
    @JvmField val mMeasurementManager: MeasurementManager
) {

    open suspend fun processAction(request: StringResolver) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            k_2(1, continuation.intercepted()).s()
            val manager = mMeasurementManager
            throw NullPointerException()
        }
    }

    open suspend fun queryMeasurementStatus(): Int =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val cancellable = k_2(1, continuation.intercepted())
            cancellable.s()
            // getMeasurementApiStatus reports an Int through its OutcomeReceiver, which matches
            // this function's return type.
            mMeasurementManager.getMeasurementApiStatus(AddNumberClickHandler(0), ContinuationCallback(cancellable))
            // suspendCoroutineUninterceptedOrReturn passes back whatever r() returns. It treats
            // COROUTINE_SUSPENDED as suspension and any other value as the immediate result.
            cancellable.r()
        }

    open suspend fun runSuspend(request: LoginResultMapper) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            f0_2.c(MeasurementSuspendLambda(this, null), continuation)
        }
    }

    open suspend fun registerSource(uri: Uri, event: InputEvent) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val cancellable = k_2(1, continuation.intercepted())
            cancellable.s()
            // This follows the same s(), manager call, r() order as queryMeasurementStatus, with
            // the source URI and the InputEvent passed through unchanged.
            mMeasurementManager.registerSource(uri, event, AddNumberClickHandler(0), ContinuationCallback(cancellable))
            cancellable.r()
        }
    }

    open suspend fun registerTrigger(uri: Uri) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val cancellable = k_2(1, continuation.intercepted())
            cancellable.s()
            // The trigger call takes only the URI and uses the same bridging order, with Unit as
            // the result.
            mMeasurementManager.registerTrigger(uri, AddNumberClickHandler(0), ContinuationCallback(cancellable))
            cancellable.r()
        }
    }

    open suspend fun sendRequest(request: IxviVanNavigation) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            k_2(1, continuation.intercepted()).s()
            val manager = mMeasurementManager
            throw NullPointerException()
        }
    }

    open suspend fun sendSelection(request: CollectorCallback) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            k_2(1, continuation.intercepted()).s()
            val manager = mMeasurementManager
            throw NullPointerException()
        }
    }
}
