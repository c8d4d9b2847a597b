/*
 * Bundles many small callbacks into one class. It works as an OkHttp Callback that hands a
 * response or an error to a coroutine continuation, and as a one-argument function whose behavior
 * is chosen by action. The type and meaning of first and second change with action, and each cast
 * below assumes the caller paired them correctly, so a mismatch throws ClassCastException only
 * when the callback runs. Actions 3 to 6 write serialized OTP screen data into the map they
 * receive and return that same map; every other action returns Unit.
 */
package app.ixvivan

import androidx.compose.runtime.MutableState
import app.checkout.model.ConnectionSelectedOffer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import navigation.dto.OTPScreenTransferData
import app.profile.flow.AddNewNumberViewModel
import navigation.savable.UserProfileDetails
import app.login.otp.GenerateOtpResponse
import kotlin.collections.listOf as singletonListOf
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import app.sync.ValidationData
import catalog.CatalogItem
import offers.Item as CatalogSection
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import di.lazyInject
import app.profile3.ProfileViewModel as EmailVerificationViewModel
import family.FamilyViewModel
import java.io.IOException
import kotlinx.serialization.json.Json
import app.json.encode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import app.language.LocalizedLabels
import listeners.TaskListener
import ixsavex.response.OfferInnerResponseItem
import plans.PlanItem
import app.timing2.FilterViewModel
import app.ProfileItem
import session.SessionInfo
import bridavex.SubscribedPackagesItemResponse as SubscribedPackage

/**
 * action is fixed at construction, so one instance always runs the same branch of invoke; first
 * and second are untyped slots read only through casts.
 */
class IxviVanCallbacks(
    val action: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any?, Callback {

    /**
     * Both Callback methods read the continuation from second whatever action is set, so an
     * instance passed to OkHttp must be built with the continuation in that slot.
     */
    override fun onFailure(call: Call, e: IOException) {
        // A failure on a canceled call never resumes the continuation, so the IOException is
        // dropped.
        if (!call.isCanceled()) {
            (second as CancellableContinuation<Response>).resumeWithException(e)
        }
    }

    /**
     * The Response is passed on unread and unclosed, so the resumed coroutine owns its body.
     */
    override fun onResponse(call: Call, response: Response) {
        (second as CancellableContinuation<Response>).resume(response)
    }

    /**
     * Returns the mutated map for actions 3 to 6 and Unit for every other action, including any
     * number above 8 or below 0.
     */
    override fun invoke(o: Any?): Any? {
        return when (action) {
            0 -> {
                val selectedProfile = o as ProfileItem
                val viewModel = first as OtpViewModel
                // If validationData holds null, the copy below yields null and updateUser receives
                // null.
                val user = viewModel.validationData.value
                // Picking a profile keeps the rest of the user data but clears CNIC, address, city
                // and area, and sets the delivery option back to its localized default label, so
                // entries made for the previous number are not carried over.
                viewModel.updateUser(
                    user?.copy(
                        selectedNumber = selectedProfile.msisdn,
                        cnic = "",
                        deliveryOption = lazyInject(LocalizedLabels::class.java).value.getLabel("DUPLICATE_SIM_SCREEN_lbl_select_delivery"),
                        deliveryAddress = "",
                        selectedCity = "",
                        selectedArea = ""
                    )
                )
                // Clears all three validation flags, then sets the Boolean state in second to
                // false; a write to a Compose MutableState recomposes whatever reads it.
                viewModel.updateUiState(ValidationData(false, false, false))
                (second as MutableState<Boolean>).value = false
                Unit
            }

            1 -> {
                val error = o as Throwable?
                val viewModel = first as CheckoutViewModel
                // Only LOCATION (the place's LatLng) is requested. The result goes to TaskListener action 18.
                val prediction = second as AutocompletePrediction
                // getPrimaryText(null) returns the text without styling spans; it becomes the
                // search query before the place lookup starts.
                viewModel.setSearchQuery(prediction.getPrimaryText(null).toString())
                val request = FetchPlaceRequest.newInstance(prediction.placeId, singletonListOf(Place.Field.LOCATION))
                // With a null placesClient, the query is still set but no fetch runs; only a
                // success listener is attached to the returned Task.
                viewModel.placesClient?.fetchPlace(request)?.addOnSuccessListener(TaskListener(viewModel, 18))
                Unit
            }

            2 -> {
                val item = o as app.catalog.Item?
                val viewModel = second as CheckoutViewModel
                val selection = first as ConnectionSelectedOffer
                // Selecting the already selected offer clears the selection
                if (selection.ptclSelectedOffer?.id == (item as OfferInnerResponseItem?)?.id) {
                    viewModel.saveSelectedOrder(selection.copy(ptclSelectedOffer = null))
                } else {
                    viewModel.saveSelectedOrder(selection.copy(ptclSelectedOffer = item))
                }
                Unit
            }

            3 -> {
                val map = o as MutableMap<String, Any?>
                // The Json codec is resolved through lazyInject each time this branch runs.
                val codec = lazyInject(Json::class.java).value
                // first may be null here; every profile field then falls back to the default given
                // beside it, or to null where none is given.
                val profile = first as GenerateOtpResponse?
                val data = OTPScreenTransferData(
                    "unlockProfile",
                    profile?.getShowUpdateContactDetails ?: "false",
                    profile?.getMsisdn ?: "",
                    profile?.getEmail ?: "",
                    profile?.otp,
                    profile?.getOtpLength,
                    "",
                    (second as SessionInfo).code ?: "NulL",
                    profile?.countdownTimeSec,
                    "",
                    "",
                    profile?.getSubscriberType,
                    profile?.network
                )
                // The JSON string replaces any earlier value under this key, and the same map
                // instance is returned to the caller.
                map["OTPScreenTransferData"] = codec.encode(OTPScreenTransferData.serializer(), data)
                map
            }

            4 -> {
                val map = o as MutableMap<String, Any?>
                val codec = lazyInject(Json::class.java).value
                // Unlike action 3, first must be non-null, and the eighth argument is the number
                // the user typed into AddNewNumberViewModel rather than a session code.
                val profile = first as GenerateOtpResponse
                val data = OTPScreenTransferData(
                    "addNewNumber",
                    profile.getShowUpdateContactDetails ?: "false",
                    profile.getMsisdn ?: "",
                    profile.getEmail ?: "",
                    profile.otp,
                    profile.getOtpLength,
                    "",
                    (second as AddNewNumberViewModel).numberInput.value,
                    profile.countdownTimeSec,
                    "",
                    "",
                    profile.getSubscriberType,
                    profile.network
                )
                map["OTPScreenTransferData"] = codec.encode(OTPScreenTransferData.serializer(), data)
                map
            }

            5 -> {
                val map = o as MutableMap<String, Any?>
                val viewModel = first as FilterViewModel
                val codec = lazyInject(Json::class.java).value
                // The profile comes from second and the view model from first, the reverse of
                // actions 3 and 4. With a null profile, every argument except
                // getShowUpdateContactDetails falls back to an empty string. The second argument
                // is fixed to "false", the profile flag moves to the tenth position, and getMsisdn
                // is passed twice.
                val profile = second as GenerateOtpResponse?
                val data = OTPScreenTransferData(
                    "verifyNewEmailAddress",
                    "false",
                    profile?.getMsisdn ?: "",
                    profile?.getEmail ?: "",
                    profile?.otp ?: "",
                    profile?.getOtpLength ?: "",
                    profile?.username ?: "",
                    viewModel.loginId,
                    profile?.countdownTimeSec ?: "",
                    profile?.getShowUpdateContactDetails,
                    profile?.getMsisdn ?: "",
                    profile?.getSubscriberType ?: "",
                    profile?.network ?: ""
                )
                map["OTPScreenTransferData"] = codec.encode(OTPScreenTransferData.serializer(), data)
                map
            }

            6 -> {
                val map = o as MutableMap<String, Any?>
                val viewModel = first as EmailVerificationViewModel
                // The codec comes from the view model's own json lazy value instead of lazyInject.
                val codec = viewModel.json.value
                // second must be non-null here, unlike action 5.
                val profile = second as GenerateOtpResponse
                // These locals hold, in order, the msisdn, email, otp, otp length and username,
                // which are the same positions action 5 fills; their names do not describe the
                // values they hold.
                val mobileNumber = profile.getMsisdn ?: ""
                val cnic = profile.getEmail ?: ""
                val email = profile.otp ?: ""
                val secondaryEmail = profile.username ?: ""
                val name = profile.getOtpLength ?: ""
                // When no profile list is loaded, the account code falls back to the literal
                // shown.
                val accountCode = viewModel.userProfileLists.value?.msisdn ?: "LKK"
                val data = OTPScreenTransferData(
                    "verifyEmailAddress",
                    "false",
                    mobileNumber,
                    cnic,
                    email,
                    name,
                    secondaryEmail,
                    accountCode,
                    profile.countdownTimeSec ?: "",
                    profile.getShowUpdateContactDetails,
                    profile.getMsisdn ?: "",
                    profile.getSubscriberType ?: "",
                    profile.network ?: ""
                )
                map["OTPScreenTransferData"] = codec.encode(OTPScreenTransferData.serializer(), data)
                map
            }

            7 -> {
                o as CatalogSection
                (first as Function2<Any?, Any?, Any?>).invoke(second as CatalogSection, ArrayList<Any?>())
                Unit
            }

            8 -> {
                o as Boolean
                // A null plan skips the whole branch.
                val plan = first as PlanItem?
                if (plan != null) {
                    // A non-null plan that is not a SubscribedPackage throws here. The Lazy
                    // FamilyViewModel is resolved only for "ixvezo" packages, matched ignoring
                    // case.
                    val packageType = (plan as SubscribedPackage).service
                    // The null check lets a package without a service skip the comparison. For
                    // example, "IXVEZO" matches, while "ixvezo-plus" does not.
                    if (packageType != null && packageType.equals("ixvezo", ignoreCase = true)) {
                        (second as Lazy<FamilyViewModel>).value.setLoading(false)
                    }
                }
                Unit
            }

            else -> {
                // Every action not listed above lands here, and first must be the OkHttp Call to
                // cancel.
                o as Throwable?
                try {
                    (first as Call).cancel()
                } catch (e: Throwable) {
                    // Failures while cancelling are ignored
                }
                Unit
            }
        }
    }
}
