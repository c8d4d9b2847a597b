@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.otp3
import i0.a
import i0.d
import android.content.Context
import layout.LayoutWeightElement
import app.language.LanguageManager
import app.checkout.ScreenLambda as LabelLambdas
import app.sheet.SheetDismissAction as SheetCloseAction
import app.util4.AppHelpers2
import appstate.AppUtils
import navigation.dto.OTPScreenTransferData
import otpsheet.OtpComposables
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.otp.header.OtpMessageLambda
import app.otpcomplete.OtpCompleteAction
import app.otpinput.OtpChangeHandler
import app.semantics.SemanticsSetters
import app.theme.ColorTokens
import app.forms.AppText
import components.AppButton
import components.customClickable
import spacing.Spacers
import app.ui.widgets.Dimens
import utils.ScrollModifiers as ScrollSupport
import app.verify.VerifyAction
import c1.f3_2
import c1.g1_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.layout.MeasurePolicy
import i0.q_2
import p2.s1_2
import graphics.matrix.h0_2
import z0.k8_2
import z0.pc
import z0.qc_2
import androidx.compose.material3.SheetState
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*
import unnamed.ComposeHelpers
import androidx.compose.ui.unit.LayoutDirection

/**
 * The guest's log-in OTP sheet: the first commit's OtpScreenContent kind 0 (app/otp3/OtpScreenContent.kt,
 * whose kinds 1 and 2 stay out of the build), moved here whole; WalletScreens.walletSheet builds it as
 * LoginResultMapper, with the nine arguments in kind 0's constructor order.
 */
class GuestOtpSheetContent private constructor(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val ninth: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    constructor(
        showLoader: MutableStateFlow<Boolean>,
        scope: CoroutineScope,
        sheetState: SheetState,
        sheetVisible: androidx.compose.runtime.MutableState<Boolean>,
        labels: Lazy<*>,
        viewModel: Lazy<*>,
        context: Context,
        countdown: MutableIntState,
        verifyState: androidx.compose.runtime.MutableState<Any?>,
    ) : this(showLoader as Any?, scope, sheetState, sheetVisible, verifyState, labels, viewModel, context, countdown)

    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?) {
        val startAlignment = p1.c_2.m
        val empty: g1_2 = c1.m_2.a
        val showLoader = first as MutableStateFlow<Boolean>
        val scope = second as CoroutineScope
        val sheetState = third as SheetState
        val sheetVisible = fourth as androidx.compose.runtime.MutableState<Boolean>
        val verifyState = fifth as androidx.compose.runtime.MutableState<Any?>
        val labels = sixth as Lazy<*>
        val viewModel = seventh as Lazy<*>
        val context = eighth as Context
        val countdown = ninth as MutableIntState
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        // The second argument to composer.Q is false only when bit 16 of changed is set
        // and bit 1 is clear. For changed = 16, 16 and 0x11 gives 16, so the argument is
        // false. For changed = 17 it gives 17, and for 0 it gives 0, so the argument is
        // true. When Q returns false, only composer.T runs and nothing below is emitted.
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val topStart = p1.c_2.a
            val rootPolicy: MeasurePolicy = i0.m_2.d(topStart, false)
            val rootHash = composer.P
            val rootLocals: CompositionLocalMap = composer.n()
            val modifierCompanion = p1.o_2.b
            val rootModifier = p1.a_2.c(composer, modifierCompanion)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setPolicy = o2.k_2.f
            c1.c_2.q(composer, rootPolicy, setPolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, rootLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rootHash) {
                ComposeHelpers.updateKeyHash(rootHash, composer, rootHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, rootModifier, setModifier)
            val sheetModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val contentAlignment = p1.c_2.h
            val backgroundModifier = androidx.compose.foundation.a_2.b(boxScope.a(sheetModifier, contentAlignment), ColorTokens.background, h0_2.a)
            val columnArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = i0.h_2.c
            val sheetPolicy: MeasurePolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
            val sheetHash = composer.P
            val sheetLocals: CompositionLocalMap = composer.n()
            val sheetNodeModifier = p1.a_2.c(composer, backgroundModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, sheetPolicy, setPolicy)
            c1.c_2.q(composer, sheetLocals, setLocals)
            if (composer.O || composer.N() != sheetHash) {
                ComposeHelpers.updateKeyHash(sheetHash, composer, sheetHash, setHash)
            }
            c1.c_2.q(composer, sheetNodeModifier, setModifier)
            val contentModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val contentPolicy: MeasurePolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
            val contentHash = composer.P
            val contentLocals: CompositionLocalMap = composer.n()
            val contentNodeModifier = p1.a_2.c(composer, contentModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, contentPolicy, setPolicy)
            c1.c_2.q(composer, contentLocals, setLocals)
            if (composer.O || composer.N() != contentHash) {
                ComposeHelpers.updateKeyHash(contentHash, composer, contentHash, setHash)
            }
            c1.c_2.q(composer, contentNodeModifier, setModifier)
            val headerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val headerPolicy: MeasurePolicy = i0.m_2.d(topStart, false)
            val headerHash = composer.P
            val headerLocals: CompositionLocalMap = composer.n()
            val headerNodeModifier = p1.a_2.c(composer, headerModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerPolicy, setPolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.O || composer.N() != headerHash) {
                ComposeHelpers.updateKeyHash(headerHash, composer, headerHash, setHash)
            }
            c1.c_2.q(composer, headerNodeModifier, setModifier)
            val titleModifier = boxScope.a(modifierCompanion, p1.c_2.e)
            val titlePolicy: MeasurePolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
            val titleHash = composer.P
            val titleLocals: CompositionLocalMap = composer.n()
            val titleNodeModifier = p1.a_2.c(composer, titleModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, titlePolicy, setPolicy)
            c1.c_2.q(composer, titleLocals, setLocals)
            if (composer.O || composer.N() != titleHash) {
                ComposeHelpers.updateKeyHash(titleHash, composer, titleHash, setHash)
            }
            c1.c_2.q(composer, titleNodeModifier, setModifier)
            Spacers.VerticalSpace(10, composer, 6)
            val title = (labels.value as LocalizedLabels).text("VERIFY_OTP_SCREEN_lbl_login_otp")
            val typographyLocal: f3_2 = qc_2.a
            AppText(title, (composer.l(typographyLocal) as pc).e, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            composer.q(true)
            // closeAction is rebuilt when any check on scope, sheetState or sheetVisible
            // returns true, or when composer.N() returns the empty marker. Otherwise the
            // stored instance is reused. Any new value captured by SheetCloseAction must
            // join this check, or the kept instance goes on using the old value.
            val closeChanged = composer.j(scope) or composer.h(sheetState) or composer.h(sheetVisible)
            var closeAction = composer.N()
            if (closeChanged || closeAction === empty) {
                closeAction = SheetCloseAction(scope, sheetState, sheetVisible, 3)
                composer.k0(closeAction)
            }
            val onClose = closeAction as Function0<Unit>
            val closeModifier = boxScope.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.b_2.m(modifierCompanion,
                Dimens.scaledDp(10, composer), 0.0f, 2), Dimens.scaledDp(44, composer)), p1.c_2.c)
            // There is no input check here, because SemanticsSetters(16) takes nothing
            // from this call. One instance is built on the first pass and reused after
            // that.
            var closeSemantics = composer.N()
            if (closeSemantics === empty) {
                closeSemantics = SemanticsSetters(16)
                composer.k0(closeSemantics)
            }
            k8_2.j(onClose, w2.n_2.a(closeModifier, false, closeSemantics as Function1<Any?, Unit>), false, null, OtpComposables.closeButtonIcon, composer, 196608, 28)
            composer.q(true)
            val otpRequest: OTPScreenTransferData? = (viewModel.value as LoginViewModel).userInfo
            // With no otpRequest, only the title and the close button are drawn. The hint,
            // field, resend link, timer and verify button all live in the else branch.
            // Each branch opens with composer.Z using its own key and ends with q(false).
            if (otpRequest == null) {
                composer.Z(-510837887)
                composer.q(false)
            } else {
                val message = otpRequest.emailFromAPI
                val codeLength = otpRequest.otpLength
                composer.Z(-510837886)
                val centered = i0.h_2.e
                val hintModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val centerHorizontally = p1.c_2.n
                val hintPolicy: MeasurePolicy = q_2.a(centered, centerHorizontally, composer, 54)
                val hintHash = composer.P
                val hintLocals: CompositionLocalMap = composer.n()
                val hintNodeModifier = p1.a_2.c(composer, hintModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, hintPolicy, setPolicy)
                c1.c_2.q(composer, hintLocals, setLocals)
                if (composer.O || composer.N() != hintHash) {
                    ComposeHelpers.updateKeyHash(hintHash, composer, hintHash, setHash)
                }
                c1.c_2.q(composer, hintNodeModifier, setModifier)
                // The code length defaults to 4 digits when missing or not a number.
                val digitCount = codeLength?.let { ao.h_2.z0(it) } ?: 4
                // Any digit count above 4 selects the six-digit hint. A count of 5 or 6
                // shows that hint, while 3 or 4 shows the four-digit one.
                val codeHint = if (digitCount > 4)
                    (labels.value as LocalizedLabels).text("VERIFY_OTP_SCREEN_lbl_6digit_code")
                else
                    (labels.value as LocalizedLabels).text("VERIFY_OTP_SCREEN_lbl_4digit_code")
                val bodyStyle: m0_2 = (composer.l(typographyLocal) as pc).l
                val textColor = ColorTokens.textPrimary
                AppText(codeHint, bodyStyle, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                Spacers.VerticalSpace(22, composer, 6)
                val layoutDirectionLocal: f3_2 = s1_2.n
                // OtpMessageLambda(otpRequest) is composed with the local s1_2.n provided
                // as Ltr. Its content lays out left to right whatever direction surrounds
                // it.
                c1.c_2.a(layoutDirectionLocal.a(LayoutDirection.Ltr), k1.h_2.d(1825495528, OtpMessageLambda(otpRequest), composer), composer, 56)
                // The error line appears only when ao.k_2.V0(message) returns false. In
                // that case message is passed through MessageFormatter.format before
                // display, in the error colour.
                if (!ao.k_2.V0(message)) {
                    composer.Z(1011412396)
                    Spacers.VerticalSpace(10, composer, 6)
                    AppText(AppUtils.maskEmail(message), (composer.l(typographyLocal) as pc).g, null, ColorTokens.error, null, 0, 0L, 0, 0, 0, composer,
                        3072, 1012)
                } else {
                    composer.Z(1002223066)
                }
                composer.q(false)
                composer.q(true)
                Spacers.VerticalSpace(20, composer, 6)
                // This is computed the same way as digitCount so the field length and the
                // hint text agree. Changing one rule without the other would let the hint
                // name a length the field does not have.
                val fieldDigitCount = codeLength?.let { ao.h_2.z0(it) } ?: 4
                // onOtpChange and onOtpComplete each capture only viewModel, so a
                // viewModel check is their only rebuild condition besides the empty
                // marker.
                val otpChangeChanged = composer.j(viewModel)
                var onOtpChange = composer.N()
                if (otpChangeChanged || onOtpChange === empty) {
                    onOtpChange = OtpChangeHandler(viewModel, 6)
                    composer.k0(onOtpChange)
                }
                val otpChangeHandler = onOtpChange as Function1<Any?, Unit>
                // otpCode.value is cast to String. The field therefore needs a non-null
                // String before this code runs, or the cast throws.
                val otpValue = (viewModel.value as LoginViewModel).otpInput.value as String
                val otpCompleteChanged = composer.j(viewModel)
                var onOtpComplete = composer.N()
                if (otpCompleteChanged || onOtpComplete === empty) {
                    onOtpComplete = OtpCompleteAction(viewModel, 12)
                    composer.k0(onOtpComplete)
                }
                runtime.compose(composer) { AppHelpers2.RenderOtpInput(fieldDigitCount, otpChangeHandler, otpValue, onOtpComplete as Function0<Unit>) }
                Spacers.VerticalSpace(15, composer, 6)
                val resendModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val resendPolicy: MeasurePolicy = q_2.a(centered, centerHorizontally, composer, 54)
                val resendHash = composer.P
                val resendLocals: CompositionLocalMap = composer.n()
                val resendNodeModifier = p1.a_2.c(composer, resendModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, resendPolicy, setPolicy)
                c1.c_2.q(composer, resendLocals, setLocals)
                if (composer.O || composer.N() != resendHash) {
                    ComposeHelpers.updateKeyHash(resendHash, composer, resendHash, setHash)
                }
                c1.c_2.q(composer, resendNodeModifier, setModifier)
                // canResend and timerRunning are two independent checks. Both blocks can
                // show together, or either one, or neither.
                if (c1.c_2.e((viewModel.value as LoginViewModel).loading, composer).value as Boolean) {
                    composer.Z(1209821839)
                    val resendLabel = (labels.value as LocalizedLabels).text("VERIFY_OTP_SCREEN_btn_resend_code")
                    val resendStyle: m0_2 = m0_2.a((composer.l(typographyLocal) as pc).f, 0L, Dimens.scaledSp(10, composer), null, null, 0L, 0, 0L, null,
                        16777213)
                    val resendColor = ColorTokens.primary
                    var resendSemantics = composer.N()
                    if (resendSemantics === empty) {
                        resendSemantics = SemanticsSetters(15)
                        composer.k0(resendSemantics)
                    }
                    val resendTextModifier = w2.n_2.a(modifierCompanion, false, resendSemantics as Function1<Any?, Unit>)
                    // onResend captures context and viewModel, and is rebuilt when either
                    // check returns true.
                    val resendChanged = composer.j(viewModel) or composer.j(context)
                    var onResend = composer.N()
                    if (resendChanged || onResend === empty) {
                        onResend = ResendAction(context, viewModel, 0)
                        composer.k0(onResend)
                    }
                    AppText(resendLabel, resendStyle, androidx.compose.foundation.d_2.b(resendTextModifier, null, onResend as Function0<Unit>, 7),
                        resendColor, k3.l.c, 0, 0L, 0, 0, 0, composer, 27648, 992)
                } else {
                    composer.Z(1199130435)
                }
                composer.q(false)
                if (c1.c_2.e((viewModel.value as LoginViewModel).isOtpEnabled, composer).value as Boolean) {
                    composer.Z(1211025569)
                    val timerModifier = androidx.compose.foundation.layout.c_2.v(modifierCompanion)
                    val timerPolicy: MeasurePolicy = i0.k1_2.a(centered, p1.c_2.l, composer, 54)
                    val timerHash = composer.P
                    val timerLocals: CompositionLocalMap = composer.n()
                    val timerNodeModifier = p1.a_2.c(composer, timerModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, timerPolicy, setPolicy)
                    c1.c_2.q(composer, timerLocals, setLocals)
                    if (composer.O || composer.N() != timerHash) {
                        ComposeHelpers.updateKeyHash(timerHash, composer, timerHash, setHash)
                    }
                    c1.c_2.q(composer, timerNodeModifier, setModifier)
                    // In English the seconds follow the label with no space, then "s".
                    // Other languages put the seconds first. Example: with countdown.h()
                    // at 30, English gives label + "30s" and the other form gives "30s " +
                    // label.
                    AppText(
                        if (LanguageManager.isFirstLanguage())
                            (labels.value as LocalizedLabels).text("VERIFY_OTP_SCREEN_btn_resend") + countdown.h() + "s"
                        else
                            "${countdown.h()}s " + (labels.value as LocalizedLabels).text("VERIFY_OTP_SCREEN_btn_resend"),
                        (composer.l(typographyLocal) as pc).l, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    // remaining is read once more from countdown.h() and passed alongside
                    // timerEffect to c1.m0_2.d. This read is separate from the two reads
                    // inside the text above.
                    val remaining = countdown.h()
                    // timerEffect captures otpRequest, countdown and viewModel. It is
                    // rebuilt when any of their checks returns true, or when N() returns
                    // the empty marker.
                    val timerChanged = composer.h(countdown) or composer.j(viewModel) or composer.h(otpRequest)
                    var timerEffect = composer.N()
                    if (timerChanged || timerEffect === empty) {
                        timerEffect = ResendTimerEffect(otpRequest, countdown, viewModel, null)
                        composer.k0(timerEffect)
                    }
                    c1.m0_2.d(composer, remaining, timerEffect as Function2<Any?, Any?, Any?>)
                    composer.q(true)
                } else {
                    composer.Z(1199130435)
                }
                composer.q(false)
                Spacers.VerticalSpace(20, composer, 6)
                val verifyModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                    1.0f), Dimens.scaledDp(27, composer), 0.0f, 2)
                val verifyChanged = composer.j(viewModel) or composer.h(verifyState)
                var onVerify = composer.N()
                if (verifyChanged || onVerify === empty) {
                    onVerify = VerifyAction(verifyState, viewModel, 2)
                    composer.k0(onVerify)
                }
                // The button receives the label key string itself, not localized text.
                // LabelLambdas is given labels for the button content.
                AppButton(verifyModifier, "VERIFY_OTP_SCREEN_btn_verify", onVerify as Function0<Unit>, null, null, 0.0f, 0.0f,
                    false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(1264948963, LabelLambdas(labels as Lazy<LocalizedLabels>, 10), composer), composer, 48, 196608, 32760)
                composer.q(true)
                Spacers.VerticalSpace(40, composer, 6)
                composer.q(false)
            }
            composer.q(true)
            composer.q(true)
            // The verifying button and the loader overlay are separate checks, on
            // viewModel.verifying and showLoader, so both can be on screen at once.
            if (c1.c_2.e((viewModel.value as LoginViewModel).error, composer).value as Boolean) {
                composer.Z(-389381181)
                val progressModifier = boxScope.a(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.v(modifierCompanion),
                    Dimens.scaledDp(94, composer)), Dimens.scaledDp(17, composer), 0.0f, 2), contentAlignment)
                val progressPolicy: MeasurePolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
                val progressHash = composer.P
                val progressLocals: CompositionLocalMap = composer.n()
                val progressNodeModifier = p1.a_2.c(composer, progressModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, progressPolicy, setPolicy)
                c1.c_2.q(composer, progressLocals, setLocals)
                if (composer.O || composer.N() != progressHash) {
                    ComposeHelpers.updateKeyHash(progressHash, composer, progressHash, setHash)
                }
                c1.c_2.q(composer, progressNodeModifier, setModifier)
                val buttonShape: q0.e_2 = q0.f_2.b(Dimens.scaledDp(6, composer))
                val buttonColors: z0.e0_2 = k8_2.r(ColorTokens.primary, composer, 6)
                k8_2.d(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.v(modifierCompanion),
                    Dimens.scaledDp(44, composer)), buttonShape, buttonColors, null, null,
                    k1.h_2.d(-1803135454, LabelLambdas(viewModel as Lazy<LocalizedLabels>, 11), composer), composer, 196608, 24)
                ComposeHelpers.endWithSpacer(50, 6, composer, true, false)
            } else {
                composer.Z(-404472477)
                composer.q(false)
            }
            if (c1.c_2.e(showLoader, composer).value as Boolean) {
                composer.Z(-387820548)
                // Mark the shared loader as shown.
                val loaderFlag: kotlinx.coroutines.flow.MutableStateFlow<Boolean> = app.forms.fullOverlayShown
                var current: Any?
                do {
                    current = loaderFlag.value
                } while (!loaderFlag.compareAndSet(current as Boolean, true))
                // The overlay is full width and uses the same contentAlignment as the
                // sheet. blockTouches is built only once because app.vas.NoOpAction(27) takes
                // nothing from this call.
                val overlayModifier = boxScope.a(i0.c_2.f(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)), contentAlignment)
                var blockTouches = composer.N()
                if (blockTouches === empty) {
                    blockTouches = app.vas.NoOpAction(27)
                    composer.k0(blockTouches)
                }
                val loaderModifier = customClickable(overlayModifier, blockTouches as Function0<Unit>, composer)
                val loaderPolicy: MeasurePolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
                val loaderHash = composer.P
                val loaderLocals: CompositionLocalMap = composer.n()
                val loaderNodeModifier = p1.a_2.c(composer, loaderModifier)
                val loaderFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(loaderFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, loaderPolicy, o2.k_2.f)
                c1.c_2.q(composer, loaderLocals, o2.k_2.e)
                val loaderSetHash = o2.k_2.g
                if (composer.O || composer.N() != loaderHash) {
                    ComposeHelpers.updateKeyHash(loaderHash, composer, loaderHash, loaderSetHash)
                }
                c1.c_2.q(composer, loaderNodeModifier, o2.k_2.d)
                val animationRes = app.forms.getLoaderRawRes()
                val composition: j8.o_2 = ra.d_2.G(j8.p_2(animationRes), composer)
                val fillMax: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                qp.a_2.i(composition.value as com.airbnb.lottie.LottieComposition?, fillMax, 2.0f, Int.MAX_VALUE, null, composer, 1769520, 0, 4194204)
                composer.q(true)
            } else {
                composer.Z(-404472477)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
    }
}
