/*
 * Runs one of seven zero-argument actions chosen by kind, casting the three untyped captured
 * values to the types each branch needs. Kinds 0, 2, 3, 4 and 5 hand a suspend lambda to i0_2.p,
 * mostly with primary as the scope. Kind 4 also passes a BranchLambda to K on the value that call
 * returns. Kind 1 and the default branch do their work directly in invoke.
 */
package app.ui.state2

import app.home.LoadSessionTask
import app.home.AccountViewModel
import app.api.ApiModel
import app.cards.CardSaveLambda
import app.chart2.BranchLambda
import app.checkout.CheckoutLambda
import app.events2.ShowLoadingCoroutine
import app.language.LocalizedLabels
import app.load.ApplyStateLambda
import app.calvivo.screen.OfferViewModel
import app.sellania.MyobSubscribePriceRequest
import payment.response.PaymentCardResponse
import app.request.RequestHeadersModel
import app.screens2.ComposeScreens
import app.sync.CheckoutViewModel
import app.feed.InputViewModel
import ixsavex.response.AccountDetails
import ixsavex.response.OfferInnerResponseItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import eo.f0_2
import eo.i0_2
import myob.response.SavedOffersItemResponse
import z0.j0_2
import kotlin.Lazy
import kotlin.jvm.internal.Ref

/**
 * Zero-argument action shared by several screens; [kind] picks what runs with the captured
 * [primary], [secondary] and [tertiary] values.
 */
class DeferredActionFunction(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val kind: Int
) : Function0<Unit> {

    /**
     * Kind 3 constructor: it reorders its arguments so scope lands in primary and viewModel in
     * tertiary, matching the casts in branch 3.
     */
    constructor(viewModel: AccountViewModel, response: PaymentCardResponse?, scope: CoroutineScope) :
        this(scope, response, viewModel, 3)

    override fun invoke() {
        // A captured value of the wrong type for its kind throws ClassCastException. For example,
        // kind 2 needs a MutableIntState as secondary.
        when (kind) {
            0 -> {
                val scope = primary as CoroutineScope
                val helper = secondary as ApiModel?
                val viewModel = tertiary as AccountViewModel
                // DateRangeLambda reads helper only inside its body, so a null helper is accepted
                // here.
                i0_2.p(scope, null, DateRangeLambda(helper, viewModel, null), 3)
            }
            1 -> {
                val onSubmit = primary as (String) -> Unit
                val phoneNumber = secondary as String
                // The Lazy is resolved here, on the first call to this branch, not when the action
                // is built.
                val viewModel = (tertiary as Lazy<InputViewModel>).value
                // onSubmit runs only when validatePhoneNumber returns true; otherwise invoke does
                // nothing.
                if (viewModel.validatePhoneNumber()) {
                    onSubmit(phoneNumber)
                }
            }
            2 -> {
                val scope = primary as CoroutineScope
                val viewState = secondary as MutableIntState
                val errorMessage = tertiary as MutableState<Boolean>
                i0_2.p(scope, null, ShowLoadingCoroutine(viewState, errorMessage, null), 3)
            }
            3 -> {
                val viewModel = tertiary as AccountViewModel
                val response = secondary as PaymentCardResponse?
                val scope = primary as CoroutineScope
                // A null response or a null savedCardId becomes an empty string, which is still
                // passed on.
                val savedCardId = response?.savedCardId.orEmpty()
                // A new BooleanRef, starting false, is made on each invoke and shared only with
                // LoadSessionTask.
                val cardAdded = Ref.BooleanRef()
                // This task goes through a scope from f0_2.a(lo.d_2.B), not the captured scope.
                i0_2.p(
                    f0_2.a(lo.d_2.B),
                    null,
                    LoadSessionTask(savedCardId, null, cardAdded, viewModel),
                    3
                )
                // Nothing here makes CardSaveLambda wait for LoadSessionTask; it is handed to
                // i0_2.p right after it.
                i0_2.p(scope, null, CardSaveLambda(viewModel, null), 3)
            }
            4 -> {
                val scope = primary as CoroutineScope
                val viewModel = secondary as CheckoutViewModel
                val onSuccess = tertiary as (Any?) -> Unit
                // K gets a BranchLambda built with 9, onSuccess and viewModel, attached to the
                // value i0_2.p returns.
                i0_2.p(scope, null, CheckoutLambda(viewModel, null), 3)
                    .K(BranchLambda(9, onSuccess, viewModel))
            }
            5 -> {
                val scope = primary as CoroutineScope
                val viewModel = secondary as OfferViewModel
                val item = tertiary as SavedOffersItemResponse
                i0_2.p(scope, null, ApplyStateLambda(viewModel, item, null), 3)
            }
            else -> {
                // Builds a subscribe request from the selected offer item and sends it.
                val viewModel = primary as OfferViewModel
                // offerItem may be null, in which case every value read from it falls back to an
                // empty string.
                val offerItem = secondary as SavedOffersItemResponse?
                val itemId = offerItem?.id.orEmpty()
                // The same empty list fills both list slots of OfferInnerResponseItem.
                val units = emptyList<String>()
                val data = offerItem?.amount.orEmpty()
                val name = offerItem?.offerName.orEmpty()
                // Arguments are positional. Only a few slots carry data: the validity joined with
                // the localized days label by j0_2.b, one fixed literal, the amount, and inputText
                // twice. The rest are empty strings or null.
                val accountDetails = AccountDetails(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    j0_2.b(offerItem?.validity.orEmpty(), " ", (tertiary as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_days")),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "56789",
                    "",
                    "",
                    "",
                    "",
                    "",
                    offerItem?.amount.orEmpty(),
                    "",
                    viewModel.inputText.value,
                    viewModel.inputText.value,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    null,
                    "",
                    null,
                    null
                )
                // Same value as itemId; both come from offerItem.id.
                val offerId = offerItem?.id.orEmpty()
                ComposeScreens.lazyInject(RequestHeadersModel::class.java)
                // The nested MyobSubscribePriceRequest starts with the literal "subscribe",
                // followed by the offer's fields, each defaulting to empty.
                viewModel.sendOfferRequest(
                    OfferInnerResponseItem(itemId, units, data, "", name, units, accountDetails, offerId, MyobSubscribePriceRequest(
                        "subscribe",
                        offerItem?.validity.orEmpty(),
                        offerItem?.social.orEmpty(),
                        offerItem?.data.orEmpty(),
                        offerItem?.onnet.orEmpty(),
                        offerItem?.offnet.orEmpty(),
                        offerItem?.sms.orEmpty(),
                        offerItem?.offerName.orEmpty(),
                        offerItem?.amount.orEmpty(),
                        offerItem?.id.orEmpty()
                    ))
                )
            }
        }
    }
}
