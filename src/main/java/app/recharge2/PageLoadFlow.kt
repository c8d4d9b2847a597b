/*
 * Runs a search through the session manager with a GenerateOtpRequestModel and passes each result
 * to an OrderFlowContinuation. A touch is recorded as collection starts, so the loader shows
 * before any result arrives.
 */
package app.recharge2

import android.content.Context
import app.loyalty.OrderFlowContinuation
import app.remote2.AppSession
import app.search.SearchController
import app.otp4.GenerateOtpRequestModel
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

suspend fun loadPageFlow(viewModel: RechargeViewModel, context: Context, input: Any?) {
  val flag = createBooleanRef(input)
  val holder = Ref.ObjectRef<Any?>()
  // The session manager is used directly as the search controller.
  val controller = viewModel.sessionManager as SearchController
  val request = GenerateOtpRequestModel(12, viewModel.defaultProvider, AppSession.secondaryMsisdn, null)
  val results = controller.search(request)
  val started = results.onStart { recordTouch(Unit) }
  val collector = OrderFlowContinuation(flag, viewModel, holder, flag, context, holder, 3)
  // Suspends until the flow ends; the collector receives the flag and the holder twice each.
  started.collect(collector)
}
