/*
 * Takes a list item's msisdn and name, using empty strings for nulls, and launches
 * SaveRecordLambda with doDeletion true and addNew false. That emits a RecordSaveRequest into the
 * view model's saveFlow, with the name as name and the msisdn as description.
 */
package app.composables

import androidx.lifecycle.viewModelScope
import app.model.orders.ManageFavouriteListItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class OpenEditLambda(
    val item: ManageFavouriteListItemResponse,
    val viewModel: FavoritesViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val num = item.msisdn.orEmpty()
        val nick = item.name.orEmpty()

        // The save is launched in viewModelScope rather than in the scope passed to invoke, so it
        // is tied to the view model's lifetime.
        viewModel.viewModelScope.launch(
            block = SaveRecordLambda(
                viewModel,
                name = nick,
                description = num,
                doDeletion = true,
                addNew = false,
                continuation = null
            )
        )
    }
}
