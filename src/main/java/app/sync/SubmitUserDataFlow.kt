/*
 * Builds an OTP request from the view model's state, hands it to saveRecord on the lazily resolved
 * controller, and collects the returned flow with an ActionHandler that gets the owner and one
 * Boolean ref in two slots.
 */
package app.sync

import app.dispatch.ActionHandler
import app.search.SearchController
import kotlinx.coroutines.flow.onStart
import requests.OtpRequestData
import unnamed.RuntimeUtils

internal suspend fun submitUserDataFlow(owner: OtpViewModel) {
    val isLoading = RuntimeUtils.createBooleanRef(Unit)

    // phoneNumberState must hold a non-null String or the cast throws; a null address state yields
    // a null mobile number.
    val request =
        ((owner.userServiceRef as Lazy<*>).value as SearchController).saveRecord(
            OtpRequestData(
                customerId = owner.cachedNumber,
                otpCode = owner.phoneNumberState.value as String,
                step = owner.currentStep,
                mobileNumber = (owner.addressFlow.state.value as UserData?)?.selectedNumber,
            ),
        )

    // The onStart action runs before the upstream flow begins emitting.
    request
        .onStart(ApiResult(2, null))
        .collect(ActionHandler(isLoading, isLoading, owner, 12))
}
