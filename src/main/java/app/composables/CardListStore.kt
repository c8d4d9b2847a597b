package app.composables

import androidx.lifecycle.ViewModel
import app.recharge.SavedCardItemListResponse
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's saved payment wallets and cards, as the wallet listing last gave them (null until then). */
class CardListStore : ViewModel() {
    val savedCards = MutableStateFlow<List<SavedCardItemListResponse>?>(null)
}
