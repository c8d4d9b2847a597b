/*
 * Handles the PTCL bundle API result for checkout by writing its code and message into shared Ref
 * holders and publishing a PlaceOrderSuccessData to the view model's deliveryData. Before that, it
 * closes one attempt on the shared SessionClock counter. Success and error take the same path and
 * differ only in where the code, description and detail come from. A langCode of "200" also tracks
 * analytics and opens the order success route.
 */
package app.sync

import app.analytics4.AnalyticsTracker
import app.analytics4.SessionClock
import app.cart.PaymentDataModel
import app.checkout.model.PlaceOrderSuccessData
import app.destinations.Routes
import work.space.superapp.config.constants.ApiResult
import app.forms.hideLoading
import app.shop.PtclBundleResponse
import app.launch.CoroutineLauncher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class OtpResponseHandler(
    private val checkoutResponse: Ref.ObjectRef<String?>,
    private val apiMessage:     Ref.ObjectRef<String?>,
    private val viewModel:      CheckoutViewModel,
    private val phoneNumber:    Ref.ObjectRef<String>,
    private val langCode:       Ref.ObjectRef<String>,
    private val deviceId:       String,
    private val operator:       String,
    private val darkThemeJson:  String
) : FlowCollector<ApiResult<PtclBundleResponse>> {
    override suspend fun emit(apiResult: ApiResult<PtclBundleResponse>) {
        val userInput = viewModel.userInput
        val deliveryData = viewModel.deliveryData
        // Each emitted result closes one pending attempt. For example, with two in flight the
        // count drops to 1 and AttemptWindowCheck runs after 15 s, while reaching 0 or below
        // clamps it to 0 and hides the loader.
        SessionClock.attemptCount--
        if (SessionClock.attemptCount > 0) { CoroutineLauncher.launchThen({ delay(15000) }, { AttemptWindowCheck()() }) }
        else { SessionClock.attemptCount = 0; hideLoading() }

        when (apiResult) {
            is ApiResult.Success -> {
                val result       = apiResult.data
                // A missing code falls back to "0" and a missing description to an empty string,
                // so these Refs get no null from a success.
                val responseCode = result.code ?: "0"
                val responseDesc = result.description ?: ""
                val detail       = result.detail
                checkoutResponse.element = responseCode
                apiMessage.element       = responseDesc
                // The state is blank when phoneNumber equals "blaze" or "device", ignoring case;
                // otherwise it copies the user input's state.
                val userData = PlaceOrderSuccessData(
                    transactionId    = detail?.transactionId,
                    mobileNumber     = detail?.mobileNumber,
                    application      = detail?.application,
                    state            = if(phoneNumber.element.equals("blaze",true)||phoneNumber.element.equals("device",true)) "" else userInput.value.state,
                    role             = detail?.role,
                    source           =  "devices",
                )
                deliveryData.value = userData
                // Only a langCode of "200" (any case) tracks the payment data and navigates to the
                // success screen; other values just store the data.
                if (langCode.element.equals("200", ignoreCase = true)) {
                    val data = PaymentDataModel(deviceId, operator, darkThemeJson)
                    AnalyticsTracker.track(data)
                    viewModel.navigate(Routes.ORDER_SUCCESS)
                }
            }


            is ApiResult.Error -> {
                val error = apiResult.errorResponse
                // Errors use the same fallbacks, so readers of the Refs see "0" and "" when the
                // error body lacks them.
                checkoutResponse.element = error.code ?: "0"
                apiMessage.element = error.description ?: ""
                val temp = error.detail

                val userData = PlaceOrderSuccessData(
                    transactionId    = temp?.transactionId,
                    mobileNumber     = temp?.mobileNumber,
                    application      = temp?.application,
                    state            = if(phoneNumber.element.equals("blaze",true)||phoneNumber.element.equals("device",true)) "" else userInput.value.state,
                    role             = temp?.role,
                    source           =  "devices",
                )
                deliveryData.value = userData
                if (langCode.element.equals("200", ignoreCase = true)) {
                    val data = PaymentDataModel(deviceId, operator, darkThemeJson)
                    AnalyticsTracker.track(data)
                    viewModel.navigate(Routes.ORDER_SUCCESS)
                }
            }
        }

    }
}
