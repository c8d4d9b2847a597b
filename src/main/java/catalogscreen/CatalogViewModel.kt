package catalogscreen

import categories.Category
import kotlinx.coroutines.flow.MutableStateFlow

/** The catalogue's categories and the items of the one picked (SuspendDispatcher kind 16 fills them); declared in no file. */
class CatalogViewModel {
    val categories = MutableStateFlow<List<Category>?>(null)
    val categoryItems = MutableStateFlow<List<Any?>?>(null)
}
