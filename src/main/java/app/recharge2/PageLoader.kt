/*
 * Requests the account's packages with a RequestConfig of key and value, runs a TimestampUpdater
 * when collection starts, and passes the results to a RechargeResultCollector that shares found.
 */
package app.recharge2

import app.request.RequestConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

suspend fun loadPage(viewModel: RechargeViewModel, key: String, value: String, found: Ref.BooleanRef) {
  val account = viewModel.account()
  val request = RequestConfig(key, value)
  val packages = account.getPackages(request)
  val started = packages.onStart(TimestampUpdater(2, null))
  val collector = RechargeResultCollector(found, found, viewModel, 0)
  started.collect(collector)
}
