/*
 * Dispatches one untyped argument to one of many small handlers selected by kind, so a single
 * class can serve as the lambda for navigation, text input, semantics and list callbacks. Most
 * branches read captured as a Lazy and call .value inside the handler, so the dependency is
 * resolved only when the callback runs. Each branch casts p1 to the type it expects, and an
 * argument of another type throws ClassCastException. Kind 22 returns a String, kinds 16, 18 and
 * 19 return whatever their delegate returns, and the rest return Unit.
 */
package app.ixvivan

import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue
import app.billpayment.BillPaymentViewModel
import app.feed.InputViewModel
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.model.orders.ManageFavouriteListItemResponse
import app.navhost.NavHostState
import app.recharge2.RechargeViewModel
import app.ui.content.ScreenContentLambda
import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Single-argument screen callbacks (semantics blocks, input handlers, list content) sharing one class.
 * [kind] selects the callback; [captured] is the lazily resolved dependency it works on
 * (for kind 22 a serial descriptor instead).
 */
class ScreenCallbacks(
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind not listed, such as 27 or a negative number, falls into the else branch and is
     * treated as a semantics block that applies the "no" label.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 and 15 behave identically: p1 is the route string passed to navigate.
        0 -> { val route = p1 as String; (captured as Lazy<NavHostState>).value.navigate(route); Unit }
        1 -> { (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_btn_subscribe"); Unit }
        2 -> { (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_btn_subscribe"); Unit }
        3 -> { (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_btn_subscribe"); Unit }
        4 -> { (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_btn_subscribe"); Unit }
        // p1 is the semantics receiver, and the label is looked up each time the block runs.
        5 -> { val hint = p1 as SemanticsPropertyReceiver; w2.u_2.f(hint, (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_lbl_ok_dialog")); Unit }
        // The text is assigned directly to the state, whereas kind 24 goes through a setter.
        6 -> { val v = p1 as String; (captured as Lazy<LoginViewModel>).value.otpInput.value = v; Unit }
        7 -> { (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_btn_subscribe"); Unit }
        8 -> { val v = p1 as String; (captured as Lazy<BillPaymentViewModel>).value.inputState.value = v; Unit }
        // Only digit-only text reaches validation. TextUtils.isDigitsOnly returns true for an
        // empty string, so clearing the field is validated, while "12a" is dropped.
        9 -> { val v = p1 as String; if (TextUtils.isDigitsOnly(v)) (captured as Lazy<BillPaymentViewModel>).value.validateMobileInput(v); Unit }
        10 -> { (captured as Lazy<BillPaymentViewModel>).value.validateMobileNumber(); Unit }
        // Validates the favourite's mobile number, substituting an empty string when it is null,
        // and only then replaces the selected bank state with the whole item.
        11 -> { val v = p1 as ManageFavouriteListItemResponse; val vm = (captured as Lazy<BillPaymentViewModel>).value; vm.validateMobileInput(v.mobileNumber ?: ""); vm.selectedBankState.update { v }; Unit }
        12 -> { val v = p1 as String; (captured as Lazy<BillPaymentViewModel>).value.inputFlow.value = v; Unit }
        // Validation is skipped unless the text is digits only or one of the two ao.k_2.L0 checks
        // against "." and "-" passes. For example, "250" qualifies through the digit check alone.
        13 -> { val v = p1 as String; if (TextUtils.isDigitsOnly(v) || ao.k_2.L0(v, ".", false) || ao.k_2.L0(v, "-", false)) (captured as Lazy<BillPaymentViewModel>).value.validateAmount(v); Unit }
        14 -> { val hint = p1 as SemanticsPropertyReceiver; (captured as Lazy<LocalizedLabels>).value; w2.u_2.f(hint, "biometricLogin"); Unit }
        15 -> { val route = p1 as String; (captured as Lazy<NavHostState>).value.navigate(route); Unit }
        // The wallet account OTP field's change (16) and the account created list (18), moved whole into
        // otpfield/OtpInputChange.kt and app/ui/content/AccountCreatedList.kt.
        16 -> otpfield.OtpInputChange(captured as Lazy<*>, 16)(p1)
        17 -> { (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_btn_subscribe"); Unit }
        // captured is passed on without a cast, as it also is for kind 19.
        18 -> app.ui.content.AccountCreatedList(captured, 18)(p1)
        // The payment web view dialog button's semantics (moved whole into payment/webview/ResultDialogSemantics.kt).
        19 -> payment.webview.ResultDialogSemantics(captured)(p1)
        20 -> { (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_lbl_learn_more"); Unit }
        21 -> { val value = p1 as String; (captured as Lazy<InputViewModel>).value.setPhoneNumber(value); Unit }
        // Here captured is a SerialDescriptor rather than a Lazy. For index 0 of a descriptor
        // whose first element is "id" of type String, the result is "id: kotlin.String".
        22 -> { val index = p1 as Int; (captured as SerialDescriptor).getElementName(index) + ": " + (captured as SerialDescriptor).getElementDescriptor(index).serialName }
        // Every edit stores the text as the pending transaction id. Only text of exactly 15
        // characters clears the confirm dialog flag; any other length leaves the flag unchanged.
        23 -> { val v = p1 as TextFieldValue; val s = v.text; (captured as Lazy<RechargeViewModel>).value.pendingTransactionId.value = s
            if (v.text.length == 15) { (captured as Lazy<RechargeViewModel>).value.isConfirmDialogShown.value = false }; Unit }
        24 -> { val v = p1 as String; (captured as Lazy<RechargeViewModel>).value.setOtp(v); Unit }
        // p1 is ignored, and the call only advances the input flow.
        25 -> { (captured as Lazy<InputViewModel>).value.navigateNext(); Unit }
        // Same shape as kind 26 but with the "no" label.
        26 -> { val hint = p1 as SemanticsPropertyReceiver; w2.u_2.f(hint, (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_lbl_yes")); Unit }
        else -> { val hint = p1 as SemanticsPropertyReceiver; w2.u_2.f(hint, (captured as Lazy<LocalizedLabels>).value.getLabel("COMMON_SCREEN_lbl_no")); Unit }
    }
}
