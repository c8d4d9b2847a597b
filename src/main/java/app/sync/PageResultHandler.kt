package app.sync

import app.analytics4.SessionClock
import app.launcher.CoroutineLauncher
import shop.dto.LatLongResponse
import app.remote2.PaymentErrors
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import ui2.hideLoading

/**
 * Clears one pending request, reports the message code, then passes the response data on to a
 * release step.
 */
class PageResultHandler(private val startTime: Long, private val owner: CheckoutViewModel) : FlowCollector<ApiResult> { override suspend fun emit(value: ApiResult) {
      // Pre-decrement: the check sees the count after removing this response.
      val pending = --SessionClock.pendingRequestCount;
      if (pending <= 0) {
         // Clamps so extra results never leave it negative.
         SessionClock.pendingRequestCount = 0;
         hideLoading();
      } else {
         // Others are still pending; recheck after 15 s in case they stall.
         CoroutineLauncher.launchChained(DelayThenRunLambda(), ElapsedCheckLambda());
      }

      if (`value` is SuccessResult) {
         PaymentErrors.handle(
            `value`.response.messageCode ?: "0", `value`.response, true
         );
         val respPageId: LatLongResponse = `value`.response.data as LatLongResponse;
         val elapsedMs: Long = System.currentTimeMillis() - this.startTime;
         // Fast replies, e.g. 400 ms, go through ElapsedDelayLambda(400) before the retry-release
         // step.
         if (elapsedMs < 1000L) {
            CoroutineLauncher.launchChained(ElapsedDelayLambda(elapsedMs), ReleaseSimRetryLambda(this.owner, respPageId));
         } else {
            CoroutineLauncher.launch(null, ReleaseSimLambda(this.owner, respPageId));
         }
      } else {
         if (`value` !is ErrorResult) {
            throw NoWhenBranchMatchedException();
         }

         PaymentErrors.handle(
            (`value` as ErrorResult).response.messageCode ?: "0", (`value` as ErrorResult).response, true
         );
         val respPageIdx: LatLongResponse = (`value` as ErrorResult).response.data as LatLongResponse;
         if (((`value` as ErrorResult).response.messageCode == "993")) {
         }

         val elapsedMs: Long = System.currentTimeMillis() - this.startTime;
         if (elapsedMs < 1000L) {
            CoroutineLauncher.launchChained(ElapsedDelayLambda(elapsedMs), ReleaseSimRetryLambda(this.owner, respPageIdx));
         } else {
            CoroutineLauncher.launch(null, ReleaseSimLambda(this.owner, respPageIdx));
         }
      }
   }
}
