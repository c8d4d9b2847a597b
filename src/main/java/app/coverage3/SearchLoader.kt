/*
 * Runs a coverage search for the given query: it builds a flow from CoverageAreaLoader using the
 * ViewModel's apiHelper and Dispatchers.current(). When collection starts it runs
 * TimestampUpdater, then it hands each emitted value to CoverageEventHandler with argument 1.
 */
package app.coverage3

import app.coverage.CoverageAreaLoader
import app.net.tls.Dispatchers
import coveragesearch.SearchRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal class SearchLoader(private val ui: FuelViewModel, private val query: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = ui.apiHelper
        val param = SearchRequest(query)
        val content = flow(
            CoverageAreaLoader(repository, param, Dispatchers.current())
        )
        val statusCode = TimestampUpdater()
        val collector = content.onStart(statusCode)
        collector.collect(CoverageEventHandler(ui, 1))
    }
}
