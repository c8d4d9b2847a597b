/*
 * Packs many small UI callbacks into one class: each instance keeps a tag and two captured values,
 * and invoke picks a branch by the tag and casts the values to what that branch needs. Branches
 * either pass a value taken from the second argument to a lambda given as the first, change a view
 * model's state or navigation, or open settings or a share. Every branch ends in Unit, because the
 * lambdas called are typed to return Unit.
 */
package app.remote2

import android.content.Context
import android.net.Uri
import app.billing.pricing.PricingPlaneData
import app.checkout.model.ConnectionCheckoutData
import app.checkout.model.SelectionData
import app.feed.InputViewModel
import app.model.orders.ManageFavouriteListItemResponse
import app.profile2.ProfileDestination
import app.profile2.ProfileNavigator
import app.provisioning.model.PtclNumberName as NumberName
import app.shop.offersLabel
import app.sync.CheckoutViewModel
import app.ui4.UiUtils
import app.analytics4.ShareBitmapAction
import kotlin.jvm.internal.Ref
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen
import navigation.savable.UserProfileDetails

/**
 * One Function0 whose behaviour is picked by tag, with first and second cast per branch. A caller
 * must pass the types that branch expects, or invoke throws ClassCastException. Any tag other than
 * 0 to 12 runs the share branch at the end (tag 7, the identity form's Next, is IdentityNextAction). Tags 5 and 10 (kotlinx.serialization internals) stand in
 * CallbackActionLibraryMembers.
 */
class CallbackAction(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : kotlin.jvm.functions.Function0<Any> {

    /**
     * The generic casts such as MutableState<Boolean> and Lazy<InputViewModel> check only the
     * outer type at runtime, so a wrong type argument fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (tag) {

        // Opens the app's settings screen through the UiUtils extension, then clears the Boolean
        // state the caller passed in.
        0 -> {
            val context = first as Context
            val allEntriesState = second as androidx.compose.runtime.MutableState<Boolean>
            with(UiUtils) { context.openAppSettings() }
            allEntriesState.value = false
            Unit
        }

        1 -> {
            val changelogEntries = first as ArrayList<*>
            val viewModel = (second as Lazy<InputViewModel>).value
            // This cast throws if navigationTarget is not a MutableStateFlow.
            val target = viewModel.navigationTarget as kotlinx.coroutines.flow.MutableStateFlow<Any?>
            // Rereads the value and retries compareAndSet until it succeeds, so the list ends up
            // replacing whatever value is there, even if another writer changed it between read
            // and swap.
            do {
                val current = target.value
            } while (!target.compareAndSet(current, changelogEntries))
            Unit
        }

        2 -> {
            val onRemove4 = first as (String) -> Unit
            val subscription = second as ManageFavouriteListItemResponse
            // A null msisdn is passed on as "".
            onRemove4(subscription.msisdn ?: "")
        }

        3 -> {
            val onRemove5 = first as (Any?) -> Unit
            val subscription = second as PricingPlaneData
            onRemove5(subscription.showOffer)
        }

        4 -> {
            val onRemoveAll = first as (NumberName) -> Unit
            val subscription = second as NumberName
            onRemoveAll(subscription)
        }

        6 -> {
            val onSubscribe = first as (Any?) -> Unit
            val appCtx = second as Ref.ObjectRef<Any>
            // Reads element when invoke runs, not when the action was built, so a later
            // reassignment of the ref is seen.
            onSubscribe(appCtx.element)
        }

        8 -> {
            val onSelect = first as (SelectionData) -> Unit
            val it = second as SelectionData
            onSelect(it)
        }

        9 -> {
            val checkoutViewModel = first as CheckoutViewModel
            val currentState = second as ConnectionCheckoutData
            checkoutViewModel.currentStep.k(0)
            // Copies the current state with the selection fields cleared, nullable ones to null
            // and text ones to "", and keeps all other fields. This reset happens before
            // navigateTo.
            checkoutViewModel.updateState(
                currentState.copy(
                    maxCharges = null, name = null, email = null, deliveryCharges = "", totalAmount = "",
                    deliveryAddress = "", selectedCityList = "", selectedNumberEntity = "",
                    selectedOfferEcareNameUr = null, technology = null, selectedOfferId = "",
                    selectedNumber = null
                )
            )
            checkoutViewModel.navigateTo(offersLabel)
            Unit
        }

        11 -> {
            val navigator = first as ProfileNavigator
            val entryGuide = second as UserProfileDetails
            navigator.navigate(ProfileDestination.DETAILS_SCREEN, entryGuide, "true")
            Unit
        }

        12 -> {
            // The map is cast again to HashMap<String, String> without checking its values, so a
            // non-String value is not caught here.
            val client = first as HashMap<String, Any?>
            (second as Lazy<InputViewModel>).value.emitSignal("next", client as HashMap<String, String>)
            Unit
        }

        else -> {
            // Tags 5, 7 and 10 have no branch above, so they also land here and need a Context and
            // an ObjectRef of URI list.
            val context = first as Context
            val urls = second as Ref.ObjectRef<List<Uri>>
            // Wraps the context and the URI holder in a ShareBitmapAction and passes it to
            // yp.c_2.C with null as its first argument.
            yp.c_2.C(
                null,
                ShareBitmapAction(context, urls, null)
            )
            Unit
        }
    }
}
