package categoryscreen

import android.content.Context
import categories.Category
import categories.CategoryPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The categories screen's state: the categories answered (SuspendDispatcher kind 5); declared in no file. */
class CategoryScreenModel {
    val categories = MutableStateFlow<List<Category>?>(null)
}

/** Kind 5's step on the main thread: the answer's categories (none when it has none) go to the screen model. */
class CategoryUpdateTask(
    private val model: CategoryScreenModel,
    private val payload: CategoryPayload?,
    private val context: Context,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.categories.value = payload?.categories
    }
}
