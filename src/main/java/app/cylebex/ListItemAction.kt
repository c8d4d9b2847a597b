/*
 * Each secondary constructor fixes kind, or takes it from the caller, and places its arguments
 * into the untyped data, extra, index and callback fields. invoke casts those fields as its kind
 * branch expects. Most branches first pass index to k on a MutableIntState or view-model state,
 * then hand the clicked item's value to callback. A kind paired with fields of the wrong types
 * fails with a ClassCastException only when the row is clicked, not when it is built.
 */
package app.cylebex

import ixsavex.response.IxsaVexItemResponse
import app.helpsupport.videodetail.VideoDetailItem
import app.home.WalletAccountViewModel
import app.model.orders.ManageFavouriteListItemResponse
import app.offers4.OfferTypeViewModel
import app.payment4.PaymentModel
import app.recharge.SavedCardItemListResponse
import app.sync.CheckoutViewModel
import appstate.AppUtils
import c1.h
import c1.k
import androidx.compose.runtime.MutableIntState
import listing.Section
import app.options.OptionItem
import payment.response.PaymentCardResponse
import selection.SelectableItem

// Click handler shared by several list rows; kind selects what a click does.
class ListItemAction(
    val data: Any?,
    val extra: Any?,
    val index: Int,
    val callback: Any?,
    val kind: Int,
) : Function0<Unit> {

    /**
     * Kind 0 puts the offer view model in data and the section in extra, and the callback receives
     * the category name.
     */
    constructor(holder: OfferTypeViewModel, index: Int, item: Section?, onClick: (String) -> Unit) : this(holder, item, index, onClick, 0)

    /**
     * Kind 1 takes its arguments in a different order from kind 0, and data holds the checkout
     * view model.
     */
    constructor(onClick: (String?) -> Unit, item: Section?, target: CheckoutViewModel, index: Int) : this(target, item, index, onClick, 1)

    /**
     * Here kind comes from the caller, and selectedIndex goes into extra, which matches branches
     * 2, 3 and 6, since they cast extra to MutableIntState.
     */
    constructor(index: Int, onClick: Function1<*, *>, item: SelectableItem, selectedIndex: MutableIntState, kind: Int) : this(item, selectedIndex, index, onClick, kind)

    /**
     * Kind 7 falls to the else branch, as does any kind outside 0..6, and that branch acts only
     * when the payment identifier is "DigitalWallet".
     */
    constructor(paymentMethod: PaymentModel, index: Int, onClick: (Int) -> Unit, selectedIndex: MutableIntState) : this(paymentMethod, selectedIndex, index, onClick, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val offerTypeViewModel = data as OfferTypeViewModel
                val pageIndex = offerTypeViewModel.pageIndex
                // Retry until the state flow accepts the new index
                do {
                    val i = pageIndex.value
                } while (!pageIndex.compareAndSet(i, index))
                (extra as Section?)?.let { item ->
                    (item as IxsaVexItemResponse).categoryName?.let { name ->
                        (callback as (String) -> Unit).invoke(name)
                    }
                }
            }

            // The callback receives the category id, or null for a null section, before the
            // delivery index is passed to k.
            1 -> {
                (callback as (String?) -> Unit).invoke((extra as Section?)?.let {
                    (it as IxsaVexItemResponse).categoryId
                })
                (data as CheckoutViewModel).deliveryIndex.k(index)
            }

            2 -> {
                (extra as MutableIntState).k(index)
                (callback as (ManageFavouriteListItemResponse) -> Unit).invoke(data as ManageFavouriteListItemResponse)
            }

            // When the option item or its value is null the callback is skipped, although k has
            // already run.
            3 -> {
                (extra as MutableIntState).k(index)
                (data as OptionItem?)?.value?.let { key ->
                    (callback as (String) -> Unit).invoke(key)
                }
            }

            4 -> {
                (callback as MutableIntState).k(index)
                // When index is past the end of the list, get throws IndexOutOfBoundsException
                // before any view-model state changes.
                val savedCardItemListResponse =
                    (data as ArrayList<SavedCardItemListResponse>).get(index)
                val accountViewModel = extra as WalletAccountViewModel
                // Retry until the state flow accepts the new index
                do {
                    val i = accountViewModel.selectedCardIndex.value
                } while (!accountViewModel.selectedCardIndex.compareAndSet(i, index))
                // Null card fields become empty strings, walletId feeds three arguments (one
                // through AppUtils.getWalletName), and getName is passed unchanged.
                accountViewModel.selectedBundle.value =
                    PaymentCardResponse(
                        savedCardItemListResponse.savedWalletId ?: "",
                        AppUtils.getWalletName(
                            savedCardItemListResponse.walletId ?: ""
                        ),
                        savedCardItemListResponse.isPrimary ?: "",
                        savedCardItemListResponse.walletId ?: "",
                        savedCardItemListResponse.getWalletMsisdn ?: "",
                        savedCardItemListResponse.token ?: "",
                        savedCardItemListResponse.getName,
                        savedCardItemListResponse.walletId ?: "",
                    )
                // The dialog opens only after selectedBundle holds the new card.
                accountViewModel.openDialog()
            }

            // Kind 5 swaps roles, so data is a two-argument function that receives the card from
            // extra and the index.
            5 -> {
                (callback as MutableIntState).k(index)
                (data as Function2<SavedCardItemListResponse, Int, Unit>).invoke(
                    extra as SavedCardItemListResponse,
                    index
                )
            }

            // The h().toString() result is discarded, and a null videoPath reaches the callback as
            // the text "null".
            6 -> {
                (extra as MutableIntState).k(index)
                (extra as MutableIntState).h().toString()
                (callback as (String) -> Unit).invoke(
                    (data as VideoDetailItem).videoPath.toString()
                )
            }

            else -> {
                (data as PaymentModel).takeIf { it.identifier == "DigitalWallet" }?.let {
                    (extra as MutableIntState).k(index)
                    (callback as (Int) -> Unit).invoke(index)
                }
            }
        }
    }
}
