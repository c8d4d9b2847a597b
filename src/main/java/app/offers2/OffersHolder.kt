package app.offers2

import androidx.lifecycle.ViewModel
import app.items.Item
import kotlinx.coroutines.flow.MutableStateFlow

/** The location-based offers list and the text it is filtered by. */
class OffersHolder : ViewModel() {
    val searchText = MutableStateFlow("")
    val offers = MutableStateFlow<List<Item?>>(emptyList())
}
