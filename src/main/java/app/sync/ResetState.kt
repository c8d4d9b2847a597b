/*
 * Blanks the owner's email, OTP and token fields, clears city, area and delivery address in the
 * address state, drops the profile's address and city flags, then navigates to the step-two OTP
 * route.
 */
package app.sync

import app.screens3.IxviVanOTPStepTwoScreen
import kotlinx.coroutines.flow.update

internal class ResetState(private val owner: OtpViewModel) {
    suspend operator fun invoke() {
        val nav = owner.navigator
        val afterState = owner.profileState
        val beforeAddr = owner.emailState
        beforeAddr.value = ""
        val beforeCity = owner.otpState
        beforeCity.value = ""
        val beforeName = owner.tokenState
        beforeName.value = ""
        val beforeEmail = owner.addressState
        // If userData holds null, the safe call makes the address state null instead of a blanked
        // copy.
        beforeEmail.update {
            owner.userDataHolder.userData.value
                ?.copy(selectedCity = "", selectedArea = "", deliveryAddress = "")
        }
        // Both lines throw if profileStateRef is null; the ref is afterState itself, so both flags end cleared.
        afterState.value = owner.profileStateRef.value!!.copy(hasAddress = false)
        afterState.value = owner.profileStateRef.value!!.copy(hasCity = false)

        nav.navigate(route = IxviVanOTPStepTwoScreen.INSTANCE.route.route, label = "")
    }
}
