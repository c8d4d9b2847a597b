/*
 * Handles request results for a CheckoutViewModel. It first settles the shared SessionClock.count
 * loading counter, then unwraps the WrappedResponse from either a SuccessResult or an ErrorResult.
 * Both branches report the response code through PaymentErrors.showError, cast the payload to
 * LatLongResponse, and schedule the release step according to how much time has passed since the
 * caller's startTime.
 */
package app.sync

import app.analytics4.SessionClock
import yp.CoroutineLauncher
import shop.dto.LatLongResponse
import app.remote2.PaymentErrors
import app.result.ApiResult
import app.remote2.WrappedResponse
import app.result.ErrorResult
import app.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import ui2.hideLoading

class PageResultHandler(private val startTime: Long, private val owner: CheckoutViewModel) : FlowCollector<Any?> { override suspend fun emit(value: Any?) {
      // Each emission closes one request counted by RecordTimeCountLambda. At zero or below, the
      // counter is clamped to zero and loading is hidden. Otherwise, a 15-second delay runs first,
      // followed by ElapsedCheckLambda's staleness check.
      val pending = --SessionClock.count;
      if (pending <= 0) {
         SessionClock.count = 0;
         hideLoading();
      } else {
         CoroutineLauncher.launchSequential(DelayThenRunLambda(), ElapsedCheckLambda());
      }

      if (`value` is SuccessResult<*>) {
         val response = `value`.response as WrappedResponse<*>
         // A null response code is reported as "0".
         PaymentErrors.showError(response.responseCode ?: "0", response, true);
         val respPageId: LatLongResponse = response.data as LatLongResponse;
         val elapsedMs: Long = System.currentTimeMillis() - this.startTime;
         // Results that arrive within one second take the slower path: at 400 ms after startTime,
         // ElapsedDelayLambda(400) runs before ReleaseSimRetryLambda. At 1000 ms or later,
         // ReleaseSimLambda is launched directly.
         if (elapsedMs < 1000L) {
            CoroutineLauncher.launchSequential(ElapsedDelayLambda(elapsedMs)::invoke, ReleaseSimRetryLambda(this.owner, respPageId)::invoke);
         } else {
            CoroutineLauncher.launch(null) { ReleaseSimLambda(owner, respPageId)() };
         }
      } else {
         // A value that is neither a SuccessResult nor an ErrorResult throws
         // NoWhenBranchMatchedException.
         if (`value` !is ErrorResult<*>) {
            throw NoWhenBranchMatchedException();
         }

         val response = (`value` as ErrorResult<*>).response as WrappedResponse<*>
         PaymentErrors.showError(response.responseCode ?: "0", response, true);
         val respPageIdx: LatLongResponse = response.data as LatLongResponse;
         if ((response.responseCode == "993")) {
         }

         val elapsedMs: Long = System.currentTimeMillis() - this.startTime;
         // Uses the same one-second split as the success branch, applied to the error payload.
         if (elapsedMs < 1000L) {
            CoroutineLauncher.launchSequential(ElapsedDelayLambda(elapsedMs)::invoke, ReleaseSimRetryLambda(this.owner, respPageIdx)::invoke);
         } else {
            CoroutineLauncher.launch(null) { ReleaseSimLambda(owner, respPageIdx)() };
         }
      }
   }
}
