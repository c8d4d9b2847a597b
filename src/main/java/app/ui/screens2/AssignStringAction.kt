/*
 * Sets targetState to the add-on's category name, or an empty string when that is null; viewModel
 * must be an AddonsItemResponse or the cast throws.
 */
package app.ui.screens2

import ixsavex.response.AddonsItemResponse
import offers.AddonsItem

class AssignStringAction(private val viewModel: AddonsItem, private val targetState: androidx.compose.runtime.MutableState<String>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        targetState.value = (viewModel as AddonsItemResponse).categoryName ?: ""
    }
}
