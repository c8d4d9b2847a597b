/*
 * Draws the recharge payment screen content as a composable lambda whose output is fixed by the
 * mode given at construction. In mode 0 it draws the receipt and the wallet form with the scope's
 * top and bottom padding, then the timeout, pending and OTP dialogs. Their state comes from the
 * view model, and their actions are ScreenActionRunner, InputChangeHandler and ContextAction
 * objects built around viewModel and context. In other modes it builds a column holding one action
 * button between two spacers, labelled by the view model's transaction reference and enabled only
 * while nothing is loading or processing. Each action object is built only when composer.j or
 * composer.i returns true for an object it captures, or when composer.N returns c1.m_2.a;
 * otherwise the value from N is reused.
 */
package app.payment.ui4

import android.content.Context
import app.recharge.ui2.ContextAction
import app.renretix.ButtonLabel
import spacing.AppUtils
import app.home.ui.FamilyActionLambda
import app.language.LocalizedLabels
import app.otp2.OtpDialog
import app.payment.ui.PaymentScreens
import app.recharge.ui.TimeoutDialog
import app.recharge2.InputChangeHandler
import app.recharge2.RechargeViewModel
import app.recharge2.ScreenActionRunner
import app.recharge2.WalletSelectionStatus
import app.theme.ColorTokens
import app.util4.AppHelpers
import app.forms.TextComposables
import unnamed.RuntimeUtils
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues

/**
 * mode 0 expects scope to be PaddingValues and draws the result, wallet, dialog and OTP sections; any
 * other mode draws the action button column.
 */
class ScreenComposable(
    val viewModel: RechargeViewModel,
    val context: Context,
    val localizedStrings: Lazy<LocalizedLabels>,
    val mode: Int
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The unchecked cast means a scope that is not PaddingValues throws
                // ClassCastException in mode 0 before anything is drawn.
                val boxScope = scope as PaddingValues
                var flags = changed
                // The 2 and 4 bits are filled in only when both are clear; for example changed 0
                // becomes 4 or 2, depending on what composer.h returns for boxScope.
                if (changed and 6 == 0) {
                    flags = changed or (if (composer.h(boxScope)) 4 else 2)
                }

                // The second argument is false only when flags masked with 19 equals 18: flags 18
                // gives false, while flags 2 or 4 gives true.
                if (composer.Q(flags and 1, flags and 19 != 18)) {
                    RechargeReceipt(viewModel, composer, 0)
                    // The scope's top and bottom padding, as Dp values, go into the form's
                    // modifier, and the other two numeric arguments stay 0.
                    val paddingDp = boxScope.calculateTopPadding().value
                    val paddingDp2 = boxScope.calculateBottomPadding().value
                    // The form's changed value shifts flags up by six bits and keeps only the 896
                    // mask, so flags 4 becomes 256 and flags 2 becomes 128.
                    DigitalWalletForm(
                        modifier = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, paddingDp, 0.0f, paddingDp2, 5),
                        viewModel = viewModel,
                        paddingValues = boxScope,
                        composer = composer,
                        changed = flags shl 6 and 896
                    )

                    // The result of c1.c_2.e is cast to Boolean, so any other value type throws
                    // here; the later reads through c1.c_2.e are cast the same way.
                    val isPending = c1.c_2.e(viewModel.isPaymentEnabledCopy, composer).value as Boolean
                    val dismissPending = composer.j(viewModel)
                    var dismissPendingFn = composer.N()
                    // ScreenActionRunner with 14 is built and passed to composer.k0 only when
                    // composer.j(viewModel) is true or N returned c1.m_2.a; the later handlers
                    // follow the same shape, with the condition widened where they capture more
                    // objects.
                    if (dismissPending || dismissPendingFn == c1.m_2.a) {
                        dismissPendingFn = ScreenActionRunner(viewModel, 14)
                        composer.k0(dismissPendingFn)
                    }
                    val retry = composer.j(viewModel)
                    var retryFn = composer.N()
                    if (retry || retryFn == c1.m_2.a) {
                        retryFn = ScreenActionRunner(viewModel, 15)
                        composer.k0(retryFn)
                    }
                    // Both handlers are cast to Function0 for TimeoutDialog, so ScreenActionRunner
                    // must implement Function0 or the cast throws.
                    runtime.compose(composer) { TimeoutDialog(isPending, dismissPendingFn as Function0<Unit>, retryFn as Function0<Unit>) }

                    // Pending status dialog
                    val isAutoPayPending = c1.c_2.e(viewModel.isAutoPay, composer).value as Boolean
                    // Each read of localizedStrings.value initializes the Lazy on first access and
                    // reuses the same instance afterwards.
                    val pendingLabel = localizedStrings.value.getLabel("COMMON_SCREEN_lbl_Pending")
                    val pendingDesc = localizedStrings.value.getLabel("COMMON_SCREEN_pending_status_details_description")
                    val dismissAutoPay = composer.j(viewModel)
                    var dismissAutoPayFn = composer.N()
                    if (dismissAutoPay || dismissAutoPayFn == c1.m_2.a) {
                        dismissAutoPayFn = ScreenActionRunner(viewModel, 16)
                        composer.k0(dismissAutoPayFn)
                    }
                    val retryAutoPay = composer.j(viewModel)
                    var retryAutoPayFn = composer.N()
                    if (retryAutoPay || retryAutoPayFn == c1.m_2.a) {
                        retryAutoPayFn = ScreenActionRunner(viewModel, 17)
                        composer.k0(retryAutoPayFn)
                    }
                    PaymentScreens.showConfirmDialog(pendingLabel, pendingDesc, isAutoPayPending, dismissAutoPayFn as Function0<Unit>, retryAutoPayFn as Function0<Unit>, composer, 0)

                    runtime.compose(composer) { PaymentScreen() }

                    fa.l.G(localizedStrings.value, viewModel, composer, 0)
                    val otpMessage = c1.c_2.e(viewModel.isConnected, composer).value as Boolean
                    // isOtpLoading is read straight from appstate.AppUtils instead of through
                    // c1.c_2.e with the composer, unlike the values around it.
                    val isOtpLoading = appstate.AppUtils.isOtpLoading.value
                    val isOtpError = c1.c_2.e(viewModel.isSendingOtpReadOnly, composer).value as Boolean
                    // The amount is read as a Number and truncated by toInt, so 12.9 would reach
                    // OtpDialog as 12.
                    val otpTimer = (c1.c_2.e(viewModel.selectedAmountReadOnly, composer).value as Number).toInt()
                    val submit = composer.j(viewModel)
                    var submitFn = composer.N()
                    if (submit || submitFn == c1.m_2.a) {
                        submitFn = ScreenActionRunner(viewModel, 18)
                        composer.k0(submitFn)
                    }
                    // The cast to String throws if otpInput holds null or any other type.
                    val otpInput = viewModel.otpInput.value as String
                    val inputChange = composer.j(viewModel)
                    var inputChangeFn = composer.N()
                    if (inputChange || inputChangeFn == c1.m_2.a) {
                        // This handler is later cast to Function1<String, Unit>, unlike the
                        // Function0 casts used for the runners.
                        inputChangeFn = InputChangeHandler(viewModel, 12)
                        composer.k0(inputChangeFn)
                    }
                    val dismissOtp = composer.j(viewModel)
                    var dismissOtpFn = composer.N()
                    if (dismissOtp || dismissOtpFn == c1.m_2.a) {
                        dismissOtpFn = ScreenActionRunner(viewModel, 19)
                        composer.k0(dismissOtpFn)
                    }
                    // The non-short-circuit or calls composer.j for both viewModel and context on
                    // every pass, and ContextAction is rebuilt if either returns true.
                    val contextChanged = composer.j(viewModel) or composer.j(context)
                    var contextActionFn = composer.N()
                    if (contextChanged || contextActionFn == c1.m_2.a) {
                        contextActionFn = ContextAction(viewModel, context, 1)
                        composer.k0(contextActionFn)
                    }
                    val otpErrorMessage = c1.c_2.e(viewModel.otpMessageAlias, composer).value as String
                    val isResendEnabled = c1.c_2.e(viewModel.isFetchingBalanceReadOnly, composer).value as Boolean
                    val resend = composer.j(viewModel)
                    var resendFn = composer.N()
                    if (resend || resendFn == c1.m_2.a) {
                        resendFn = ScreenActionRunner(viewModel, 20)
                        composer.k0(resendFn)
                    }
                    runtime.compose(composer) { OtpDialog(
                        otpMessage, submitFn as Function0<Unit>, 6, otpTimer, otpInput,
                        inputChangeFn as Function1<String, Unit>, dismissOtpFn as Function0<Unit>,
                        contextActionFn as Function0<Unit>, isOtpLoading, isOtpError, otpErrorMessage,
                        isResendEnabled, resendFn as Function0<Unit>
                    ) }
                } else {
                    // Reached when Q returns false; in that case only composer.T runs and none of
                    // the sections above are drawn.
                    composer.T()
                }
            }
            else -> {
                // Here changed is used as given, with no composer.h check; changed 16 makes the
                // second argument false, while changed 0 or 1 makes it true.
                if (composer.Q(changed and 1, changed and 17 != 16)) {
                    // The padding from AppUtils.scaledDp with 17 is applied to the column
                    // modifier, which is then passed to c_2.d with 1.0f.
                    val horizontalPadding = AppUtils.scaledDp(17, composer)
                    val companion = p1.o_2.b
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.b_2.m(companion, horizontalPadding, 0.0f, 2), 1.0f
                    )
                    // Column layout node
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, columnModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    // When composer.O is true, nodeFactory is passed to m; otherwise n0 is called,
                    // and after either path the measure policy, local map and modifier are applied
                    // through c1.c_2.q.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    // updateNodeInt is skipped only when O is false and N already equals
                    // compositeKeyHash.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        RuntimeUtils.updateNodeInt(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    // After this spacer the label is chosen, and any transactionReference other
                    // than the three listed strings, including null, gets the pay bill label.
                    AppHelpers.VerticalSpacer(20, composer, 6)

                    // Button label depends on the screen's flow type
                    val buttonLabel = when (viewModel.transactionReference) {
                        "subscribeOffer" -> localizedStrings.value.getLabel("COMMON_SCREEN_btn_subscribe")
                        "addNewCard" -> localizedStrings.value.getLabel("COMMON_SCREEN_lbl_add_new_digital_wallet")
                        "recharge" -> localizedStrings.value.getLabel("RECHARGE_SCREEN_btn_recharge")
                        else -> localizedStrings.value.getLabel("PAY_BILL_SCREEN_lbl_pay_bill")
                    }
                    val isLoading = c1.c_2.e(viewModel.isLoading, composer).value as Boolean
                    // The button is enabled only when both flags are false; isProcessing is read
                    // directly rather than through c1.c_2.e.
                    val enabled = !isLoading && !viewModel.isProcessing.value
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                    val containerColor = if (enabled) ColorTokens.ButtonEnabled else ColorTokens.ButtonDisabled
                    val contentColor = if (enabled) ColorTokens.ButtonEnabled else ColorTokens.ButtonDisabled
                    // FamilyActionLambda captures enabled, so a change in enabled rebuilds the
                    // click handler just as a change in viewModel or context does.
                    val clickChanged = composer.i(enabled) or composer.j(viewModel) or composer.j(context)
                    var onClickFn = composer.N()
                    if (clickChanged || onClickFn == c1.m_2.a) {
                        onClickFn = FamilyActionLambda(enabled, viewModel, context, 2)
                        composer.k0(onClickFn)
                    }
                    // The second argument is the fixed recharge key in every flow, while the
                    // flow-dependent buttonLabel reaches the button through ButtonLabel passed to
                    // k1.h_2.d.
                    TextComposables.ActionButton(
                        buttonModifier, "RECHARGE_SCREEN_btn_recharge", onClickFn as Function0<Unit>, null, null,
                        0.0f, 0.0f, false, null, null, containerColor, contentColor, 0L, 0L, 0L,
                        k1.h_2.d(-1285060358, ButtonLabel(buttonLabel, 10), composer), composer, 54,
                        196608, 29688
                    )
                    // A spacer of the same size follows the button, matching the one above it.
                    AppHelpers.VerticalSpacer(20, composer, 6)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
    }
}
