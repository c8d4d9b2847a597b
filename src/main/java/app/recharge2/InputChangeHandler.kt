/*
 * Runs one recharge-screen callback, chosen by the integer fixed at construction, so a single
 * class can serve many input lambdas. Cases 0 and 1 navigate, cases 2 to 4 hand the value to a
 * coroutine, and the others update RechargeViewModel flows directly. The value in param is cast to
 * whatever type the chosen case expects.
 */
package app.recharge2

import android.text.TextUtils
import app.model.orders.ManageFavouriteListItemResponse
import kotlinx.coroutines.flow.update
import launcher.CoroutineLauncher
import app.navhost.NavHostState

/**
 * syntheticLambda picks the branch in invoke; any value outside 0 to 13 falls through to the
 * wallet save-payment toggle.
 */
class InputChangeHandler(
    val model: RechargeViewModel,
    val syntheticLambda: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        // Each branch casts param to its own type, so a handler built with the wrong index for its
        // caller throws ClassCastException.
        when (syntheticLambda) {
            0 -> {
                NavHostState.navigate(model.navigator, param as String)
            }
            1 -> {
                NavHostState.navigate(model.navigator, param as String)
            }
            2 -> {
                // Cases 2 to 4 run through CoroutineLauncher, so invoke returns before the store,
                // save or remove has finished.
                CoroutineLauncher.launch(null) { model.storeValue(param as String) }
            }
            3 -> {
                CoroutineLauncher.launch(null) { model.saveValue(param as String) }
            }
            4 -> {
                CoroutineLauncher.launch(null) { model.removeItem(param as String) }
            }
            5 -> {
                model.setOtp(param as String)
            }
            6 -> {
                val scratchError = model.scratchCardError
                val scratchInvalid = model.isScratchInvalid
                val scratchPin = model.pinCode
                val s = param as String
                // The pin is stored before it is checked, so invalid text still shows in the
                // field.
                scratchPin.update { s }
                if (s.isEmpty()) {
                    scratchInvalid.update { true }
                    scratchError.update { model.strings.get("COMMON_SCREEN_lbl_field_not_empty") }
                } else {
                    // For example, 15 characters gives the valid-scratch-card message, while 14
                    // characters clears the error.
                    if (s.length > 14) {
                        scratchInvalid.update { true }
                        scratchError.update { model.strings.get("COMMON_SCREEN_lbl_enter_valid_scratch_card") }
                    } else {
                        scratchInvalid.update { false }
                        scratchError.update { "" }
                    }
                }
            }
            7 -> {
                model.setPaymentMethod(param as String)
            }
            8 -> {
                // Non-digit text is dropped without any update, but isDigitsOnly returns true for
                // an empty string, so an empty string still reaches validateNumber.
                if (TextUtils.isDigitsOnly(param as String)) {
                    model.validateNumber(param)
                }
            }
            9 -> {
                val item = param as ManageFavouriteListItemResponse
                // A favourite with no msisdn is validated as an empty number.
                val msisdn = item.msisdn ?: ""
                model.validateNumber(msisdn)
            }
            10 -> {
                if (TextUtils.isDigitsOnly(param as String)) {
                    model.validateAmount(param)
                }
            }
            11 -> {
                model.validateAmount(param as String)
            }
            12 -> {
                model.setOtp(param as String)
            }
            13 -> {
                model.paymentProvider.update { param as String }
                // Enabled only for the exact lowercase value "ixrorix".
                model.isEnabled.value = ((param as String) == "ixrorix")
            }
            14 -> {
                val str = param as String
                if (TextUtils.isDigitsOnly(str)) {
                    val patternFlow = model.phoneInputFlow
                    model.subscriberName.update { str }
                    // Both the terms flag and the error text depend on phoneInputFlow rather than
                    // str: an empty flow gives the not-empty message, a true isTermsAcceptedState
                    // gives the invalid-number message, and anything else clears it.
                    model.isTermsAccepted.update { patternFlow.value.isEmpty() }
                    model.defaultPhone.update {
                        when {
                            patternFlow.value.isEmpty() -> {
                                model.strings.get("COMMON_SCREEN_lbl_field_not_empty")
                            }
                            model.isTermsAcceptedState.value -> {
                                model.strings.get("COMMON_SCREEN_lbl_enter_valid_number")
                            }
                            else -> ""
                        }
                    }
                }
            }
            else -> {
                // Flips savePaymentSelected and keeps termsConditionSelected; both are read from
                // walletStatusAlias, but the result is written to walletStatus.
                val wallet = model.walletStatusAlias
                val current = wallet.value
                model.walletStatus.value = WalletSelectionStatus(!wallet.value.savePaymentSelected, current.termsConditionSelected)
            }
        }
    }
}
