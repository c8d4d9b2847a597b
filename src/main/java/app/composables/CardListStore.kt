package app.composables

import androidx.lifecycle.ViewModel
import app.bills.BillDetailsRepository
import app.recharge.SavedCardItemListResponse
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent.inject

/** The user's saved payment wallets and cards, as the wallet listing last gave them (null until then). */
class CardListStore : ViewModel() {
    val savedCards = MutableStateFlow<List<SavedCardItemListResponse>?>(null)

    /** Set by the delete-favourite sheet: shows (true) or hides (false) the sheet. */
    var onDelete: ((Boolean) -> Unit)? = null

    private val bills: Lazy<BillDetailsRepository> = inject(BillDetailsRepository::class.java)

    /** Asks the wallet listing again and keeps its saved cards (empty when it answers with an error). */
    suspend fun load() {
        savedCards.value = bills.value.getSavedCards()
    }

    suspend fun refresh() = load()
}
