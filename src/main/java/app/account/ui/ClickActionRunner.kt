/*
 * Packs a no-argument click handler whose three untyped slots are read according to `action`.
 * Action 0 launches removal of matching cart entries, 1 clears a selection and a flag, 2 copies a
 * picked contact into form state, and 3 launches a payment refresh. Action 4 starts a flow chosen
 * by offer category, and any other value stores and forwards certain payment method codes. Each
 * branch casts the slots to the types it expects, so a caller passing another combination gets
 * ClassCastException.
 */
package app.account.ui

import androidx.compose.runtime.MutableState
import app.contacts.SelectedContact
import kotlinx.coroutines.CoroutineScope
import app.coroutines.ScopeLaunchers
import app.forms.state.FormState
import app.forms.state.FormStateHolder
import app.items.ListedItem
import app.items.model.ItemRecord
import app.offers.ProductOffer
import app.offers.api.OfferItem
import app.payment4.PaymentModel
import app.payments.PaymentRefreshLambda
import app.selection.ItemSelectionModel
import app.shop.FixedConnectionLambda
import app.shop.MobileBroadbandLambda
import app.shop.SimOrderLambda
import app.sync.CheckoutViewModel
import app.wallets.PaymentMethod

class ClickActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val action: Int
) : Function0<Any?> {

    /**
     * Places the scope first, the view model second and the offer third with action 4, the order
     * in which that branch casts them.
     */
    constructor(offer: OfferItem, scope: CoroutineScope, viewModel: CheckoutViewModel) :
        this(scope, viewModel, offer, 4)

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val scope = first as CoroutineScope
                val viewModel = second as CheckoutViewModel
                // The removal runs in a coroutine, and ViewModelJobCompletion with 0 is passed to
                // onCompletion of the launched job.
                ScopeLaunchers.launch(
                    scope,
                    null,
                    RemoveMatchingLambda(viewModel, third as ListedItem?, null),
                    3
                ).onCompletion(ViewModelJobCompletion(viewModel, 0))
                return Unit
            }

            1 -> {
                val selectionModel = first as ItemSelectionModel
                val record = second as ItemRecord
                val mutableState = third as MutableState<Any?>
                // Updates the selection for the record before the shared flag is set to false.
                selectionModel.updateSelection(record, false)
                mutableState.value = false
                return Unit
            }

            2 -> {
                val formHolder = first as FormStateHolder
                val formState = second as FormState
                val contact = third as SelectedContact
                val value = contact.value
                // A null contact value or label becomes an empty string before the form state is
                // copied and handed to the holder.
                val group = if (value == null) "" else value
                val label = contact.label
                formHolder.update(
                    FormState.copyWith(
                        formState,
                        group,
                        null,
                        if (label != null) label else "",
                        2
                    )
                )
                return Unit
            }

            3 -> {
                ScopeLaunchers.launch(
                    first as CoroutineScope,
                    null,
                    PaymentRefreshLambda(second as PaymentModel, third as MutableState<Any?>, null),
                    3
                )
                return Unit
            }

            4 -> {
                val scope = first as CoroutineScope
                val viewModel = second as CheckoutViewModel
                // The offer's category picks the flow; a null or unlisted category launches
                // nothing.
                val menuId = (third as OfferItem).category

                if (menuId != null) {
                    val hash = menuId.hashCode()
                    // Each hash comparison only narrows the choice, and the equality check against
                    // the literal still decides, so another string with the same hash launches
                    // nothing. Only the mobile broadband and SIM flows get a completion, with 2
                    // and 1 respectively.
                    if (hash != -2141584373) {
                        if (hash != 1363987074) {
                            if (hash == 2022865237 && menuId == "mobilebroadband") {
                                ScopeLaunchers.launch(scope, null, MobileBroadbandLambda(viewModel, null), 3)
                                    .onCompletion(ViewModelJobCompletion(viewModel, 2))
                            }
                        } else if (menuId == "ufonesim") {
                            ScopeLaunchers.launch(scope, null, SimOrderLambda(viewModel, null), 3)
                                .onCompletion(ViewModelJobCompletion(viewModel, 1))
                        }
                    } else if (menuId == "ptclconnection") {
                        ScopeLaunchers.launch(scope, null, FixedConnectionLambda(viewModel, null), 3)
                    }
                }
                return Unit
            }

            else -> {
                val method = first as PaymentMethod
                val code = method.code
                val selectedCode = method.code

                // Only the three listed codes are handled. The code is written into the state in
                // the third slot before the callback in the second slot receives it, so the
                // callback already sees the state set.
                if (code == "ixrorix" || selectedCode == "easypaisa" || selectedCode == "jazzcash") {
                    (third as MutableState<Any?>).value = selectedCode
                    @Suppress("UNCHECKED_CAST")
                    (second as (Any?) -> Any?).invoke(selectedCode)
                }

                return Unit
            }
        }
    }
}
