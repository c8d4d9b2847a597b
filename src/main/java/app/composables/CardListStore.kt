package app.composables

import androidx.lifecycle.ViewModel
import app.bills.BillDetailsRepository
import app.model.orders.ManageFavouriteListItemResponse
import app.recharge.SavedCardItemListResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.koin.java.KoinJavaComponent.inject
import support.flow.FlowRepository

/** The user's saved payment wallets and cards, as the wallet listing last gave them (null until then). */
class CardListStore : ViewModel() {
    val savedCards = MutableStateFlow<List<SavedCardItemListResponse>?>(null)

    /** The user's favourite numbers as last saved on the device (null until the first refresh). */
    val items = MutableStateFlow<List<ManageFavouriteListItemResponse>?>(null)

    /** Set by the delete-favourite sheet: shows (true) or hides (false) the sheet. */
    var onDelete: ((Boolean) -> Unit)? = null

    /** True while a favourites refresh is on its way (ApiResponseHandler case 11 clears it). */
    val isLoading = MutableStateFlow(false)

    private val bills: Lazy<BillDetailsRepository> = inject(BillDetailsRepository::class.java)
    private val favourites: Lazy<FlowRepository> = inject(FlowRepository::class.java)

    /** Asks the wallet listing again and keeps its saved cards (empty when it answers with an error). */
    suspend fun load() {
        savedCards.value = bills.value.getSavedCards()
    }

    /**
     * The first commit's RemoveItem (account().removeItem): de-links the saved wallet or card whose token is [id]
     * (payment/epayment/wallet/delink, by its saved id, number and token), then asks the listing again.
     */
    suspend fun removeItem(id: String) {
        val card = savedCards.value?.firstOrNull { it.token == id } ?: return
        bills.value.delink(
            wallet.models.DeleteSavedCardModel(savedCardId = card.savedWalletId ?: card.walletId.orEmpty(),
                walletMsisdn = card.getWalletMsisdn.orEmpty(), tokenNumber = id)
        ).first()
        load()
    }

    /** Loads the saved cards again and reads the saved favourites. */
    suspend fun refresh() {
        load()
        items.value = favourites.value.loadFavouriteList()
    }
}
