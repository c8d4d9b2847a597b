/*
 * Turns a dropdown click into one of six reactions, chosen by kind. Kinds 0 to 2 pass the clicked
 * entry and its index to a two-argument callback and set a MutableState to false. Kind 3 writes
 * the chosen Item into a MutableState, and kind 4 builds a PaymentCardResponse for a
 * WalletAccountViewModel and then calls openDialog. Any other kind hands a string to a
 * one-argument callback. The five stored slots change meaning from kind to kind, so the casts in
 * invoke hold only for objects built with the matching layout; a mismatched slot ends in a
 * ClassCastException.
 */
package app.offer.ui

import appstate.AppUtils
import coveragemap.response.CityResponse
import app.items.Item
import payment.response.PaymentCardResponse
import app.recharge.SavedCardItemListResponse
import oz.CityList
import app.fnf.ui.j
import app.fnf.ui.l
import app.crypto.CryptoUtil
import app.home.WalletAccountViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import c1.k

// The work done on invoke is picked by [kind]; each constructor fixes the kind it serves.
class DropdownClickAction private constructor(
    val kind: Int,
    val target: Any?,
    val index: Int,
    val state: Any?,
    val value: Any?
) : () -> Unit {
    /**
     * Kind 3 puts the MutableIntState in target, the expanded MutableState in state and the list
     * in value, so invoke reads list[index] from value.
     */
    constructor(
        index: Int, list: List<*>, requestState: MutableIntState, expanded: MutableState<*>
    ) : this(
        3,
        requestState,
        index,
        expanded,
        list
    )

    /**
     * Kind 5 reaches the else branch of invoke, with the callback in target, the text in value and
     * the MutableIntState in state.
     */
    constructor(
        index: Int, function: (String?) -> Unit, text: String?, requestState: MutableIntState
    ) : this(5, function, index, requestState, text)

    /**
     * Kind 4 puts the list in target, the card in state and the view model in value, and invoke
     * casts them back in that arrangement.
     */
    constructor(
        list: ArrayList<*>,
        index: Int,
        viewModel: WalletAccountViewModel,
        item: SavedCardItemListResponse
    ) : this(4, list, index, item, viewModel)

    /**
     * The caller picks the kind; the dropdown composables in these files pass 0 with the whole
     * list as value, 1 with a CityResponse or 2 with a CityList.
     */
    constructor(
        function: Function2<*, *, *>, value: Any?, index: Int, state: MutableState<*>, kind: Int
    ) : this(kind, function, index, state, value)

    override fun invoke() {
        when (this.kind) {
            // Kind 0 indexes into the list itself, so index must be within its bounds, and the
            // callback runs before the state is set to false. For items [a, b, c] and index 1, the
            // callback gets (b, 1).
            0 -> {
                (this.target as Function2<Any?, Int, Unit>).invoke(
                    (this.value as List<*>)[this.index], this.index
                )
                (this.state as MutableState<Any?>).value = false
            }

            // Kinds 1 and 2 carry the single clicked entry in value instead of a list, and they
            // set the state to false before the callback runs, which is the reverse of kind 0.
            1 -> {
                val city = this.value as CityResponse
                val stateValue = this.state as MutableState<Any?>
                stateValue.value = false
                (this.target as Function2<Any?, Int, Unit>).invoke(city, this.index)
            }

            // Kind 2 takes the same steps as kind 1, with a CityList as the entry.
            2 -> {
                val cityList = this.value as CityList
                val stateValue = this.state as MutableState<Any?>
                stateValue.value = false
                (this.target as Function2<Any?, Int, Unit>).invoke(cityList, this.index)
            }

            // Kind 3 passes index to the MutableIntState through k and stores list[index] in the
            // expanded state; that element must be an Item or null, or the cast throws.
            3 -> {
                val list = this.value as List<*>
                val requestStateTarget = this.target as MutableIntState
                val stateValue = this.state as MutableState<Any?>
                requestStateTarget.k(this.index)
                stateValue.value = list[this.index] as Item?
            }

            4 -> {
                val savedCardList = this.target as ArrayList<*>
                val viewModel = this.value as WalletAccountViewModel
                val card = this.state as SavedCardItemListResponse

                val selectedCard = savedCardList[this.index] as SavedCardItemListResponse

                // Atomically store the chosen index, then publish the card details
                while (true) {
                    // The loop repeats until selectedCardIndex.j, given the value just read and
                    // the new index, returns true; only then are selectedCard.l and openDialog
                    // called, and the method returns.
                    val currentIndex = viewModel.selectedCardIndex.value
                    if (viewModel.selectedCardIndex.j(currentIndex, this.index)) {
                        // Null text fields of the card become empty strings before being passed
                        // on, while getName is passed as it is.
                        viewModel.selectedCard.l(
                            null, PaymentCardResponse(
                                card.savedWalletId ?: "",
                                AppUtils.getWalletName(card.walletId ?: ""),
                                CryptoUtil.decryptGcm(card.isPrimary ?: ""),
                                card.walletId ?: "",
                                card.getWalletMsisdn ?: "",
                                card.token ?: "",
                                card.getName,
                                card.walletId ?: ""
                            )
                        )
                        viewModel.openDialog()
                        return
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 4 ends here, including the 5 set by the text
                // constructor.
                val function = this.target as (String) -> Unit
                val text = this.value as String?
                (this.state as MutableIntState).k(this.index)
                // A null text reaches the callback as an empty string.
                function.invoke(text ?: "")
            }
        }
    }
}
