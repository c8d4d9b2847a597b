/*
 * Holds many one-argument callbacks for a shared CheckoutViewModel, with the branch fixed at
 * construction by caseIndex. The argument arrives untyped, and each branch casts it to what it
 * expects: a Throwable, a String, a Places autocomplete response or an OrderResult. A wrong kind
 * throws ClassCastException when that branch runs. Most error branches only navigate back, home or
 * to a labelled root. Three branches instead rebuild a checkout request from view model state and
 * launch it on a new IO-dispatcher scope, and the search branches write query text and filtered
 * lists into the view model's state holders.
 */
package app.ui.screens2

import app.sync.BlazeCheckoutLambda
import app.sync.CheckoutViewModel
import app.sync.SendRequest
import app.sync.ShopRequestLambda
import app.sync.SwipeCollectLambda
import app.analytics4.AnalyticsTracker
import app.shop.connectionLabel
import app.shop.deviceLabel
import app.shop.supportLabel
import app.shop.viewAllLabel
import app.cart.AddOnData
import app.cart.ProductData
import app.checkout.model.PtclConnectionCheckOutData
import app.checkout.model.PtclConnectionSelectedOffer
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.BlazePurchaseData
import app.leads.PtclConnectionCheckoutModel
import ixsavex.response.OfferInnerResponseItem
import cartdto.AddToCartAddOnsData
import data.dashboard.ChildMenuResponse
import launcher.ScopeLauncher
import offer.OrderResult
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

// Several view model callbacks share this class; caseIndex selects which one runs.
class ViewModelCallback(
    val viewModel: CheckoutViewModel,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    /**
     * The when on caseIndex picks the branch, and p is cast only inside that branch. Any caseIndex
     * outside 0..27 falls into else, which treats p as a Throwable and starts the purchase
     * checkout.
     */
    override fun invoke(p: Any?): Unit {
        when (caseIndex) {
            0 -> {
                val error = p as Throwable
                viewModel.navigateToRoot(deviceLabel)
            }
            1 -> {
                val e = p as String
                // Each text change starts an address search and then marks the view model as
                // loading.
                viewModel.searchAddress(e)
                viewModel.setLoading(true)
            }
            2 -> {
                val error = p as Throwable
                // Stores a PtclConnectionSelectedOffer with both fields null before leaving, which
                // replaces whatever offer was selected.
                viewModel.saveSelectedOrder(PtclConnectionSelectedOffer(null, null))
                viewModel.navigateBack()
            }
            3 -> {
                val error = p as Throwable
                viewModel.navigateBack()
            }
            4 -> {
                val error = p as Throwable
                viewModel.navigateToRoot(viewAllLabel)
            }
            5 -> {
                val error = p as Throwable
                viewModel.navigateBack()
            }
            6 -> {
                val error = p as Throwable
                val location = viewModel.currentLocation
                val item = viewModel.selectedOfferState
                // Each field here falls back to an empty string when the selected offer or its
                // attributes are null, so the request receives non-null text. item.value is cast
                // on every read and throws if the state holds another type.
                val id = (item.value as PtclConnectionSelectedOffer).ptclSelectedOffer?.id ?: ""
                val name1 = (item.value as PtclConnectionSelectedOffer).ptclSelectedOffer?.name ?: ""
                val price = (item.value as PtclConnectionSelectedOffer).ptclSelectedOffer?.price ?: ""
                val title = (item.value as PtclConnectionSelectedOffer).ptclSelectedOffer?.attributes?.accountTitle ?: ""
                val code = (item.value as PtclConnectionSelectedOffer).ptclSelectedOffer?.attributes?.accountCode ?: ""
                val type = (item.value as PtclConnectionSelectedOffer).ptclSelectedOffer?.attributes?.accountType ?: ""
                val branch = (item.value as PtclConnectionSelectedOffer).ptclSelectedOffer?.attributes?.accountBranch ?: ""
                // Latitude and longitude stay null when no location is set and are passed to the
                // request as null.
                val latitude = (location.value as LatLng?)?.latitude
                val longitude = (location.value as LatLng?)?.longitude
                // This cast throws if landlineConnectDataState holds anything other than
                // PtclConnectionCheckOutData.
                val selectedMapAddress = (viewModel.landlineConnectDataState.value as PtclConnectionCheckOutData).selectedMapAddress
                // The add-on fields are read from the same selected-offer state, but from
                // addOnlSelectedOffer instead of ptclSelectedOffer.
                val id1 = item.value.addOnlSelectedOffer?.id ?: ""
                val name2 = item.value.addOnlSelectedOffer?.name ?: ""
                val price1 = item.value.addOnlSelectedOffer?.price ?: ""
                val type1 = item.value.addOnlSelectedOffer?.attributes?.accountType ?: ""
                val branch1 = item.value.addOnlSelectedOffer?.attributes?.accountBranch ?: ""
                // The limit comes from the main offer's attributes, not from the add-on's.
                val limit = item.value.ptclSelectedOffer?.attributes?.accountLimit ?: ""
                // The add-on list has an entry only when both name and price are non-empty. For
                // example, name "X" with price "" gives an empty list.
                val addOns = if (name2.isNotEmpty() && price1.isNotEmpty()) listOf(AddToCartAddOnsData(id1, name2, price1, type1, branch1)) else emptyList()
                // The new scope is not stored, so nothing in this class can cancel the request.
                // Arguments are positional and follow ShopRequestLambda's constructor, not the
                // order they were read in: code comes before limit, and title comes before
                // selectedMapAddress.
                CoroutineScope(Dispatchers.IO).launch(
                    block = ShopRequestLambda(
                        viewModel,
                        latitude,
                        longitude,
                        id,
                        name1,
                        price,
                        code,
                        limit,
                        title,
                        selectedMapAddress,
                        type,
                        branch,
                        addOns,
                        null,
                    )
                )
            }
            7 -> {
                val error = p as Throwable
                viewModel.navigateToRoot(viewAllLabel)
            }
            8 -> {
                val error = p as Throwable
                viewModel.navigateBack()
            }
            9 -> {
                val e = p as String
                val orders = viewModel.filteredItems
                val filteredOrders = viewModel.filteredOrders
                // The query is stored even when it is blank.
                viewModel.searchQueryState.value = e
                // isBlank treats whitespace-only text such as "  " as blank, which clears all
                // three result lists instead of matching everything.
                if (!e.isBlank()) {
                    // This is a case-insensitive substring match on title. Entries with a null
                    // title are dropped, and a null source list leaves the result null.
                    orders.value = viewModel.ordersState.value?.filter { (it as ChildMenuResponse).title?.contains(e, ignoreCase = true) ?: false }
                    viewModel.filteredTracks.value = viewModel.trackList.value?.filter { (it as ChildMenuResponse).title?.contains(e, ignoreCase = true) ?: false }
                    // Items are matched on name, and a null item or a null name is excluded.
                    filteredOrders.value = viewModel.itemsState.value?.filter { (it as OfferInnerResponseItem?)?.name?.contains(e, ignoreCase = true) ?: false }
                } else {
                    // A blank query gives empty lists, not the unfiltered ones.
                    orders.value = emptyList()
                    viewModel.filteredTracks.value = emptyList()
                    filteredOrders.value = emptyList()
                }
            }
            10 -> {
                val error = p as Throwable
                // Resets paging to the first page.
                viewModel.pageIndex.value = 0
            }
            11 -> {
                val error = p as Throwable
                // The screen view is recorded before navigating away.
                AnalyticsTracker.instance.trackScreenView("Blaze Screen")
                viewModel.navigateToRoot(deviceLabel)
            }
            12 -> {
                val error = p as Throwable
                viewModel.navigateToRoot(connectionLabel)
            }
            13 -> {
                val findAutocompletePredictionsResponse =
                    p as FindAutocompletePredictionsResponse
                findAutocompletePredictionsResponse.autocompletePredictions.toString()
                // Replaces tracksState with the prediction list from the Places response.
                viewModel.tracksState.value =
                    findAutocompletePredictionsResponse.autocompletePredictions
            }
            14 -> {
                // The OrderResult is passed straight to the view model.
                viewModel.handleOrderResult(p as OrderResult)
            }
            15 -> {
                val it = p as String
                // Clears the selection before navigating to the route given in p. Case 16
                // navigates without clearing.
                viewModel.clearSelection()
                viewModel.navigator.navigate(it)
            }
            16 -> {
                val it = p as String
                viewModel.navigator.navigate(it)
            }
            17 -> {
                val findAutocompletePredictionsResponse =
                    p as FindAutocompletePredictionsResponse
                findAutocompletePredictionsResponse.autocompletePredictions.toString()
                // Same handling as case 13.
                viewModel.tracksState.value =
                    findAutocompletePredictionsResponse.autocompletePredictions
            }
            18 -> {
                val e = p as String
                // The text goes to SendRequest through ScopeLauncher instead of a local IO scope.
                ScopeLauncher.launch(null, SendRequest(viewModel, e, null))
            }
            19 -> {
                val q = p as String
                // The query is appended on every call.
                viewModel.recentSearches.add(q)
            }
            20 -> {
                val query = p as String
                // Cases 20 and 21 both set the track id from the query.
                viewModel.setTrackId(query)
            }
            21 -> {
                val query = p as String
                viewModel.setTrackId(query)
            }
            22 -> {
                val error = p as Throwable
                // The Ref holders let SwipeCollectLambda share mutable values. isDevice starts
                // false, as BooleanRef defaults to it, and nic starts as an empty string.
                val isDevice = BooleanRef()
                val nic = ObjectRef<String>()
                nic.element = ""
                val item = viewModel.connectionCheckoutState
                // Every read below casts connectionCheckoutState to BridavexConnectionCheckoutData
                // and throws if it holds another type. Nullable category, city and delivery type
                // fall back to "".
                val offer = (item.value as BridavexConnectionCheckoutData).selectedOfferCategory ?: ""
                val name1 = (item.value as BridavexConnectionCheckoutData).name
                val option = (item.value as BridavexConnectionCheckoutData).option
                val email = (item.value as BridavexConnectionCheckoutData).email
                val city = (item.value as BridavexConnectionCheckoutData).selectedCityList?.city ?: ""
                val deliveryAddress = (item.value as BridavexConnectionCheckoutData).deliveryAddress
                val totalAmount = (item.value as BridavexConnectionCheckoutData).totalAmount
                val contactNumber = (item.value as BridavexConnectionCheckoutData).contactNumber
                val deliveryType = (item.value as BridavexConnectionCheckoutData).selectedCity?.deliveryType ?: ""
                val selectedNumber = (item.value as BridavexConnectionCheckoutData).selectedNumber
                val selectedNumberPrice = (item.value as BridavexConnectionCheckoutData).selectedNumberPrice
                val selectedOfferName = (item.value as BridavexConnectionCheckoutData).selectedOfferName
                val selectedOfferPrice = (item.value as BridavexConnectionCheckoutData).selectedOfferPrice
                val selectedOfferId = (item.value as BridavexConnectionCheckoutData).selectedOfferId
                val langEn = (item.value as BridavexConnectionCheckoutData).selectedOfferEcareNameEn
                val langUr = (item.value as BridavexConnectionCheckoutData).selectedOfferEcareNameUr
                val productId = (item.value as BridavexConnectionCheckoutData).productId
                // "2" stands for home delivery, "1" for any other option
                val deliveryMode = if ((item.value as BridavexConnectionCheckoutData).deliveryType == "Home Delivery") "2" else "1"
                // Area is sent only for home delivery and is empty otherwise.
                val area = if (deliveryMode == "2") {
                    (item.value as BridavexConnectionCheckoutData).selectedCityList?.area ?: ""
                } else {
                    ""
                }
                // The add-on is built only when offer name and price are both non-empty. Missing
                // productId and packageId become "".
                val addOns = if (selectedOfferName.isNotEmpty() && selectedOfferPrice.isNotEmpty()) {
                    listOf(AddOnData(selectedOfferId, selectedOfferName, selectedOfferPrice, langEn, langUr, (item.value as BridavexConnectionCheckoutData).productId ?: "", (item.value as BridavexConnectionCheckoutData).packageId ?: ""))
                } else {
                    emptyList()
                }
                val ucode = (item.value as BridavexConnectionCheckoutData).selectedCity?.ecareNameEn
                val ucodeUrdu = (item.value as BridavexConnectionCheckoutData).selectedCity?.ecareNameUr
                // ProductData is filled by position, with several empty strings and nulls.
                // Reordering its constructor would silently shift these values.
                val productData =
                    ProductData(deliveryType, productId ?: "", selectedNumber, selectedNumberPrice, "", deliveryMode, totalAmount, offer, area, "", ucode, ucodeUrdu, null, null, null, null, addOns)
                // The named parameters take values with different names: contact number goes to
                // fcmToken, email to deviceId, name to deviceName and city to zipCode. Keep this
                // mapping when either side changes.
                val pTCLConnectionData =
                    PtclConnectionCheckoutModel(
                        option = option,
                        fcmToken = contactNumber,
                        deviceId = email,
                        deviceName = name1,
                        zipCode = city,
                        searchQuery = "",
                        address = deliveryAddress,
                        nic = "",
                        newNic = "",
                        mobileNo = "",
                        offerType = offer,
                        productData = productData
                    )
                // The shared isDevice and nic holders are passed along with the model, so the
                // launched block sees their current values.
                CoroutineScope(Dispatchers.IO).launch(
                    block = SwipeCollectLambda(viewModel, pTCLConnectionData, isDevice, nic, null)
                )
            }
            23 -> {
                val error = p as Throwable
                // Cases 23 and 24 both return to home.
                viewModel.navigateToHome()
            }
            24 -> {
                val error = p as Throwable
                viewModel.navigateToHome()
            }
            25 -> {
                val error = p as Throwable
                viewModel.navigateToRoot(viewAllLabel)
            }
            26 -> {
                val error = p as Throwable
                viewModel.navigateToRoot(supportLabel)
            }
            27 -> {
                val error = p as Throwable
                viewModel.navigateToRoot(viewAllLabel)
            }
            else -> {
                // Reached for any caseIndex not matched above. It rebuilds the purchase request
                // from blazePurchaseState, and the cast throws if that state holds another type.
                val error = p as Throwable
                val item = viewModel.blazePurchaseState
                val id = (item.value as BlazePurchaseData).offersInner?.id ?: ""
                val name = (item.value as BlazePurchaseData).offersInner?.name ?: ""
                val price = (item.value as BlazePurchaseData).offersInner?.price ?: ""
                val title = (item.value as BlazePurchaseData).offersInner?.attributes?.accountTitle ?: ""
                val code = (item.value as BlazePurchaseData).offersInner?.attributes?.accountCode ?: ""
                // Add-on fields come from addOnsItem, and each falls back to "" when it is null.
                val id1 = (item.value as BlazePurchaseData).addOnsItem?.id ?: ""
                val name2 = (item.value as BlazePurchaseData).addOnsItem?.name ?: ""
                val price1 = (item.value as BlazePurchaseData).addOnsItem?.price ?: ""
                val type1 = (item.value as BlazePurchaseData).addOnsItem?.attributes?.accountType ?: ""
                val branch1 = (item.value as BlazePurchaseData).addOnsItem?.attributes?.accountBranch ?: ""
                // As in case 6, the limit comes from the main offer, not the add-on.
                val limit = (item.value as BlazePurchaseData).offersInner?.attributes?.accountLimit ?: ""
                // An add-on entry needs both a non-empty name and a non-empty price, otherwise the
                // list is empty.
                val addOns = if (name2.isNotEmpty() && price1.isNotEmpty()) listOf(AddToCartAddOnsData(id1, name2, price1, type1, branch1)) else emptyList()
                // This is launched on an unstored IO scope, and the arguments follow
                // BlazeCheckoutLambda's constructor order: code comes before limit, and limit
                // before title.
                CoroutineScope(Dispatchers.IO).launch(
                    block = BlazeCheckoutLambda(
                        viewModel,
                        id,
                        name,
                        price,
                        code,
                        limit,
                        title,
                        addOns,
                        null,
                    )
                )
            }
        }
    }
}
