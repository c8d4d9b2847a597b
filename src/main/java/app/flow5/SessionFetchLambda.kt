/*
 * Builds a flow that runs PackagesWidgetLoader on the menu loader's repository, then collects it
 * through FlowCollector2 with CacheWriteLambdaLast and ItemCollector tagged 4.
 */
package app.flow5

import app.biometric3.ScreenMode
import app.dashboard.usage.PackagesWidgetLoader
import flows.FlowBuilder
import flows.FlowCollector2

suspend fun ResultsState.SessionFetchLambda() {
    val loader = this.menuLoader
    val repository = loader.repository
    val mode = ScreenMode.SWIPE
    val res = FlowBuilder.build { PackagesWidgetLoader(repository).load(this) }
    FlowCollector2(::CacheWriteLambdaLast, res).collect(ItemCollector(this, 4))
}
