/*
 * Routes an offer click to one of five behaviours picked by an integer kind. Owner, item and
 * handler are stored untyped and cast back when the click fires. Two constructors fix kind at 1 or
 * 2, and the view-model constructor takes kind from its caller. Every kind except 1 calls
 * selectionState.k(position). Kinds 0, 3 and the rest also record position in their view model and
 * pass the position, code or name to the handler. Kind 2 toggles the checkout selection, and kind
 * 1 hands the work to a SelectOfferCoroutine.
 */
package app.schedulepayment.ui

import app.analytics4.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import c1.k
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import eo.i0_2
import androidx.lifecycle.ViewModel
import model.OfferEntry
import model.OfferItem
import model.OfferListingItem
import app.offers2.OffersViewModel
import app.offers2.OffersViewModel2
import app.checkout.model.PtclConnectionSelectedOffer
import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.OfferInnerResponseItem
import app.payment3.ScheduleNewPaymentViewModel
import selection.SelectIndexOnCompletion
import selection.SelectOfferCoroutine

/**
 * Click handler shared by several offer lists; [kind] selects which list it serves.
 */
class OfferClickAction private constructor(
    val kind: Int,
    val position: Int,
    val selectionState: MutableIntState,
    val owner: Any?,
    val item: Any?,
    val handler: Any?,
) : Function0<Unit> {

    constructor(
        scope: CoroutineScope,
        entry: OfferEntry?,
        state: MutableState<*>,
        position: Int,
        selectionState: MutableIntState,
    ) : this(1, position, selectionState, scope, entry, state)

    /**
     * Only kind 0, kind 3 and kinds outside 0–3 cast owner to a view model and handler to a
     * function, so the caller's kind must be one of those.
     */
    constructor(
        viewModel: ViewModel,
        position: Int,
        offerType: OfferListingItem?,
        selectionState: MutableIntState,
        handler: Function1<*, *>?,
        kind: Int,
    ) : this(kind, position, selectionState, viewModel, offerType, handler)

    constructor(
        selectedOffer: PtclConnectionSelectedOffer,
        offerItem: OfferItem?,
        position: Int,
        checkoutViewModel: CheckoutViewModel,
        selectionState: MutableIntState,
    ) : this(2, position, selectionState, selectedOffer, offerItem, checkoutViewModel)

    /**
     * Each branch casts owner, item and handler to the types its constructor stored; a mismatch
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val vm = owner as ScheduleNewPaymentViewModel
                vm.selectedOfferTypeIndex = position
                val indexFlow = vm.selectedOfferTypeIndexFlow
                // Position is written to the flow only through compareAndSet, which retries
                // against the value last read. Each value read must be a Number or the cast
                // throws, and the toInt result is discarded.
                var current: Any?
                do {
                    current = indexFlow.value
                    val value = current as Number
                    value.toInt()
                } while (!indexFlow.compareAndSet(current, position))
                selectionState.k(position)
                // A non-null item must be an IxsaVexItemResponse. The handler gets the position,
                // not the code.
                val offerType = item as OfferListingItem?
                if (offerType != null && (offerType as IxsaVexItemResponse).code != null) {
                    (handler as Function1<Any?, Any?>).invoke(position)
                }
            }

            1 -> {
                // selectionState is not touched directly here; it goes with position into
                // SelectIndexOnCompletion, which is passed to K.
                i0_2.p(
                    owner as CoroutineScope,
                    null,
                    SelectOfferCoroutine(item as OfferEntry?, handler as MutableState<*>, null),
                    3,
                ).K(SelectIndexOnCompletion(position, selectionState))
            }

            2 -> {
                val checkoutViewModel = handler as CheckoutViewModel
                val offerItem = item as OfferItem?
                val selectedOffer = (owner as PtclConnectionSelectedOffer).offer
                // Only the ids are compared, so a null selected offer and a null item count as the
                // same offer. Example: if id A is selected, clicking A clears the selection and
                // clicking B replaces it with B.
                val sameOffer = selectedOffer?.id == offerItem?.let { (it as OfferInnerResponseItem).id }
                selectionState.k(position)
                if (sameOffer) {
                    checkoutViewModel.selectOffer(PtclConnectionSelectedOffer(null, null))
                } else {
                    val offer = offerItem as OfferInnerResponseItem?
                    checkoutViewModel.selectOffer(PtclConnectionSelectedOffer(offer, null))
                }
            }

            3 -> {
                val offersViewModel = owner as OffersViewModel2
                val indexFlow = offersViewModel.selectedIndexFlow
                // Unlike kind 0, the flow is assigned directly, without a compareAndSet loop.
                indexFlow.value = position
                offersViewModel.selectedIndex = position
                selectionState.k(position)
                val offerType = item as OfferListingItem?
                if (offerType != null) {
                    // A non-null item that is not an IxsaVexItemResponse throws here.
                    val code = (offerType as IxsaVexItemResponse).code
                    if (code != null) {
                        (handler as Function1<Any?, Any?>).invoke(code)
                    }
                }

                val tracker = AnalyticsTracker.instance
                // Here the cast only sees null or an IxsaVexItemResponse, because any other item
                // has already thrown. A null item or a null name is logged as "-".
                val name = (offerType as IxsaVexItemResponse?)?.name ?: "-"
                tracker.logEvent("offer_type_clicked", ao.i_2.I0("_ clicked", "_", name))
            }

            else -> {
                val offersViewModel = owner as OffersViewModel
                offersViewModel.selectedOfferTypeIndex = position
                offersViewModel.selectedIndex = position
                selectionState.k(position)
                val offerType = item as OfferListingItem?
                if (offerType != null) {
                    // This branch passes the name to the handler, where kind 3 passes the code.
                    val name = (offerType as IxsaVexItemResponse).name
                    if (name != null) {
                        (handler as Function1<Any?, Any?>).invoke(name)
                    }
                }
            }
        }
    }
}
