/*
 * Loads coverage cities through CoverageCitiesLoader with an EmptyModel request, runs
 * CounterUpdateLambda when collection starts, and passes each emitted value to
 * CoverageEventHandler with argument 0, where SearchLoader uses 1.
 */
package app.coverage3

import app.coverage.CoverageCitiesLoader
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal class StationsLoader(private val ui: FuelViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = ui.apiHelper
        val typeChecker = flow(
            CoverageCitiesLoader(repository, EmptyModel(), Dispatchers.current())
        )
        val statusCode = CounterUpdateLambda()
        val collector = typeChecker.onStart(statusCode)
        collector.collect(CoverageEventHandler(ui, 0))
    }
}
