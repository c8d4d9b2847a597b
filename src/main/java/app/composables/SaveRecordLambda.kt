/*
 * Emits one RecordSaveRequest, built from the name, description, doDeletion and addNew values,
 * into the view model's saveFlow; invoke suspends for as long as that emit does.
 */
package app.composables

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SaveRecordLambda(
    val viewModel: FavoritesViewModel,
    val name: String,
    val description: String,
    val doDeletion: Boolean,
    val addNew: Boolean,


    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveFlow.emit(RecordSaveRequest(name, description, doDeletion, addNew))
    }
}
