/*
 * A suspend function object that clears the selection state on the lazily resolved InputViewModel
 * when invoked.
 */
package icons

import app.feed.InputViewModel
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

class ResetStateAction(
    val lazyService: Lazy<InputViewModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = lazyService.value
        // Positional copy(null) sets the first constructor property to null, and a null selection
        // stays null.
        service.selectedNumber.value = service.selectedNumber.value?.copy(null)
        service.confirm.value = null
    }
}
