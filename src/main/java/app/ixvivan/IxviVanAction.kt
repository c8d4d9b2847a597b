/*
 * Runs one of several OTP-flow actions against the OtpViewModel it holds, and kind chooses which
 * one. The actions are: closing the dialog, showing or hiding the sheet, validating the mother
 * name, date of birth and delivery option before routing, checking the entered OTP, validating
 * city and address before submitting a checkout, going back, or opening the main screen. Kinds 5
 * and 8 read the view model's address state and flows, which IxviVanHandler is one writer of, and
 * write error flags back. Kind 5 can hand vm.proceed a fresh IxviVanAction of kind 12.
 */
package app.ixvivan

import ao.i_2
import ao.k_2
import app.cart.ProductData
import app.leads.ConnectionCheckoutModel
import app.navhost.NavHostState
import app.payment4.StringResources
import app.screens3.IxviVanFranchisesScreen
import app.screens3.IxviVanMainScreen
import app.screens3.IxviVanOTPVerificationScreen
import app.sync.OtpViewModel
import app.sync.SubmitRequestLambda
import app.sync.UserData
import app.sync.ValidationData
import app.sync.ValidationDataForOtp
import app.sync.copy
import eo.f0_2
import eo.i0_2
import kotlin.jvm.internal.Ref
import lo.d_2

public final class IxviVanAction(
    @JvmField val viewModel: OtpViewModel,
    @JvmField val kind: Int
) : Function0<Unit> {
    public override fun invoke() {
        val vm = viewModel
        when (kind) {
            0, 1, 2 -> {
                // Kinds 0, 1 and 2 all do the same thing: they hide the dialog that kind 5 shows
                // when no email is present.
                vm.setDialogVisible.invoke(false)
                return
            }
            3 -> {
                // Kinds 3 and 4 are a matched pair that show and hide the sheet.
                vm.setSheetVisible.invoke(true)
                return
            }
            4 -> {
                vm.setSheetVisible.invoke(false)
                return
            }
            5 -> {
                val loginFlow = vm.loginUiFlow
                val addressState = vm.addressState
                val value = addressState.value
                // The first check always assigns valid, and later checks can only turn it false.
                // So all three checks run, and each failing field gets its own setUiState call
                // before the decision.
                var valid: Boolean
                val motherName: String? = value?.motherName
                if (motherName != null && !k_2.V0(motherName)) {
                    valid = true
                } else {
                    // A null motherName, or one for which k_2.V0 returns true, sets hasName on a
                    // copy of the current loginFlow value. The cast throws unless that value is a
                    // ValidationData.
                    vm.setUiState(
                        (loginFlow.value as ValidationData).copy(
                            hasName = true
                        )
                    )
                    valid = false
                }
                val value2 = addressState.value
                val dob: String? = value2?.dob
                // This mirrors the name check but sets hasDob.
                if (dob == null || k_2.V0(dob)) {
                    vm.setUiState(
                        (loginFlow.value as ValidationData).copy(
                            hasDob = true
                        )
                    )
                    valid = false
                }
                val value3 = addressState.value
                // A null option passes this check. Only exact, case-sensitive equality with the
                // placeholder label sets hasDeliveryOption.
                val option: String? = value3?.deliveryOption
                // The placeholder option means no delivery option was picked yet
                if (option != null && option == StringResources.getInstance()
                        .getString("DUPLICATE_SIM_SCREEN_lbl_select_delivery")
                ) {
                    vm.setUiState(
                        (loginFlow.value as ValidationData).copy(
                            hasDeliveryOption = true
                        )
                    )
                    valid = false
                }
                // Example: motherName "Ann", a null dob and the placeholder option give two
                // setUiState calls (hasDob, then hasDeliveryOption). valid ends false, so nothing
                // navigates.
                if (valid) {
                    // Validation above read addressState, but routing reads addressFlow.
                    // Self-pickup is compared ignoring case and leads to the franchises screen.
                    val addressFlow = vm.addressFlow
                    val value4 = addressFlow.value
                    val selectedOption: String? = value4?.deliveryOption
                    if (selectedOption != null && selectedOption.equals(
                            StringResources.getInstance().getString("CHECKOUT_SCREEN_lbl_self_pickup"),
                            true
                        )
                    ) {
                        NavHostState.navigate(
                            vm.toaster,
                            IxviVanFranchisesScreen.instance.destination.route(),
                            null,
                            false,
                            label = ""
                        )
                    } else {
                        val value5 = addressFlow.value
                        val email: String? = value5?.email
                        // With an email that is non-null and for which k_2.V0 returns false,
                        // vm.proceed gets a kind-12 action. Otherwise the dialog is shown, and
                        // kinds 0 to 2 later hide it.
                        if (email != null && !k_2.V0(email)) {
                            vm.proceed(IxviVanAction(vm, 12))
                        } else {
                            addressFlow.value.toString()
                            vm.setDialogVisible.invoke(true)
                        }
                    }
                }
                return
            }
            6 -> {
                NavHostState.navigate(
                    vm.toaster,
                    IxviVanOTPVerificationScreen.INSTANCE.route.route
                )
                return
            }
            7 -> {
                val otpState = vm.phoneNumberState
                // phoneNumberState holds the typed OTP here, stored by IxviVanHandler kind 2. Its
                // value must be a non-null String or the casts throw. Example: with otpLength 6,
                // "1234" fails the length test, shows the enter-OTP message and sets showOtpError.
                if ((otpState.value as CharSequence).length == 0 || (otpState.value as String).length < vm.otpLength) {
                    app.forms.showMessage(
                        StringResources.getInstance().getString("COMMON_SCREEN_lbl_enter_otp")
                    )
                    work.space.superapp.presentation.common.Tools.showOtpError.value = true
                } else {
                    // The error flag is cleared before verification is handed to i0_2.p, so a flag
                    // from an earlier failed attempt does not stay visible.
                    work.space.superapp.presentation.common.Tools.showOtpError.value = false
                    i0_2.p(
                        f0_2.a(d_2.B),
                        null,
                        { vm.verifyIxviVanOtp() },
                        3
                    )
                }
                return
            }
            8 -> {
                val profileState = vm.profileState
                val profileStateRef = vm.profileStateRef
                val addressFlow = vm.addressFlow
                val city: String? = addressFlow.value?.selectedCity
                // Each missing field sets a flag by copying profileStateRef's current value into
                // profileState. This branch only sets flags; IxviVanHandler kind 1 is what clears
                // hasAddress.
                if (city == null || city.length == 0) {
                    profileState.value = (profileStateRef.value as ValidationDataForOtp).copy(
                        hasCity = true
                    )
                }
                val address: String? = addressFlow.value?.deliveryAddress
                // A null or empty address sets hasAddress, and so does a non-empty one for which
                // k_2.V0 returns true.
                if (address != null && address.length != 0) {
                    val address2: String? = addressFlow.value?.deliveryAddress
                    if (address2 == null || k_2.V0(address2)) {
                        profileState.value = (profileStateRef.value as ValidationDataForOtp).copy(
                            hasAddress = true
                        )
                    }
                } else {
                    profileState.value = (profileStateRef.value as ValidationDataForOtp).copy(
                        hasAddress = true
                    )
                }
                val city2: String? = addressFlow.value?.selectedCity
                // Submission happens only if city, address length and k_2.V0 all pass when re-read
                // from addressFlow. If any fails, the branch returns after setting the flags
                // above, without a message.
                if (city2 != null && city2.length != 0) {
                    val address3: String? = addressFlow.value?.deliveryAddress
                    if (address3 != null && address3.length != 0) {
                        val address4: String? = addressFlow.value?.deliveryAddress
                        if (address4 != null && !k_2.V0(address4)) {
                            // deliveryType is "2" when i_2.F0 returns true for deliveryOption and
                            // the home-delivery label, otherwise "1".
                            val deliveryType: String =
                                if (i_2.F0(
                                        addressFlow.value?.deliveryOption,
                                        StringResources.getInstance().getString("CHECKOUT_SCREEN_lbl_home_delivery"),
                                        true
                                    )
                                ) {
                                    "2"
                                } else {
                                    "1"
                                }
                            val charges: String? = addressFlow.value?.deliveryCharges
                            val cnic: String? = addressFlow.value?.cnic
                            val name: String? = addressFlow.value?.name
                            val email: String? = addressFlow.value?.email
                            val selectedCity: String? = addressFlow.value?.selectedCity
                            val selectedArea: String? = addressFlow.value?.selectedArea
                            val charges2: String? = addressFlow.value?.deliveryCharges
                            val selectedNumber: String? = addressFlow.value?.selectedNumber
                            val deliveryAddress: String = addressFlow.value?.deliveryAddress ?: ""
                            val deliveryAddress2: String = addressFlow.value?.deliveryAddress ?: ""
                            // ref starts false and is shared only with the SubmitRequestLambda
                            // built below.
                            val ref = Ref.BooleanRef()
                            val chargesText = if (charges2 == null) "" else charges2
                            val chargesText2 = if (charges == null) "" else charges
                            val motherNameText: String = addressFlow.value?.motherName ?: ""
                            val dobText: String = addressFlow.value?.dob ?: ""
                            // Missing charges, name, number, email, cnic, city or area become ""
                            // before building the models. "ixvivan" tags both ProductData and
                            // the checkout model.
                            val product = ProductData(
                                "",
                                "",
                                "",
                                "",
                                "",
                                deliveryType,
                                chargesText,
                                "ixvivan",
                                chargesText2,
                                "",
                                "",
                                "",
                                null,
                                null,
                                motherNameText,
                                dobText,
                                emptyList()
                            )
                            val nameText = if (name == null) "" else name
                            val numberText = if (selectedNumber == null) "" else selectedNumber
                            val emailText = if (email == null) "" else email
                            val cnicText = if (cnic == null) "" else cnic
                            val cityText = if (selectedCity == null) "" else selectedCity
                            val areaText = if (selectedArea == null) "" else selectedArea
                            // The delivery address fills two consecutive fields of the checkout
                            // model. The raw charges, or "", go separately to SubmitRequestLambda.
                            val checkoutModel = ConnectionCheckoutModel(
                                nameText,
                                numberText,
                                emailText,
                                cnicText,
                                cityText,
                                areaText,
                                deliveryAddress,
                                deliveryAddress2,
                                "",
                                "",
                                categoryName = "ixvivan",
                                product = product
                            )
                            // The submit request is handed to i0_2.p with the same other arguments
                            // as the OTP verification in kind 7.
                            i0_2.p(
                                f0_2.a(d_2.B),
                                null,
                                SubmitRequestLambda(
                                    vm,
                                    checkoutModel,
                                    ref,
                                    charges2 ?: ""
                                ),
                                3
                            )
                        }
                    }
                }
                return
            }
            9, 10, 11 -> {
                // Kinds 9, 10 and 11 all go back.
                vm.navigateBack()
                return
            }
            else -> {
                // Any other kind, including the 12 that kind 5 passes to vm.proceed, opens
                // IxviVanMainScreen.
                NavHostState.navigate(
                    vm.toaster,
                    IxviVanMainScreen.instance.destination.route(),
                    null,
                    false,
                    label = ""
                )
                return
            }
        }
    }
}
