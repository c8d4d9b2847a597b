/*
 * A composable function object that draws search results. Index 1 wraps a LazyColumn holding a
 * single item, which a nested index 0 instance fills with OfferComposables over the questions
 * list.
 */
package app.devicefilter

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.offers.OfferComposables

// switchIndex 1 draws the results card body, the other values draw a list item of results
class SearchResultsContent(
    private val questions: List<String>,
    private val scope: CoroutineScope,
    private val viewModel: CheckoutViewModel,
    private val switchIndex: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override operator fun invoke(itemScope: Any) {
        when (switchIndex) {
            // Each query that OfferComposables reports launches a coroutine in scope, which calls
            // viewModel.verticalSearchData. Case 0 and the else case draw the same thing.
            0 -> {
                OfferComposables(
                    questions,
                    { query: String -> scope.launch { viewModel.verticalSearchData(query) } }
                )
            }
            1 -> {
                LazyColumn {
                    item { SearchResultsContent(questions, scope, viewModel, 0)(this) }
                }
            }
            else -> {
                OfferComposables(
                    questions,
                    { query: String -> scope.launch { viewModel.verticalSearchData(query) } }
                )
            }
        }
    }
}
