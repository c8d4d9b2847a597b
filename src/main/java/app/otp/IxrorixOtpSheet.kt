@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.otp

import android.content.Context
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.forms.AppText
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.language.LocalizedLabels as Localizer
import app.home.IxrorixAccountViewModel as OtpViewModel
import components.AppButton
import dismiss.DismissAction
import kotlinx.coroutines.CoroutineScope
import lazycontent.LazyContent
import work.space.superapp.data.common.languages.Language as LocaleSettings
import otpcomplete.CompleteOtpAction
import otpfield.OtpInputChange
import otpsheet.OtpComposables
import otpsheet.ResendCountdownEffect
import resendcode.ResendCodeAction
import semantics.SemanticsBlock
import spacing.Spacers
import theme.AppColors
import uikit.Dimens
import app.util4.AppHelpers2
import unnamed.ComposeOutlines
import unnamed.ComposeHelpers
import verifyotp.VerifyAction
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer

/**
 * The wallet account form's OTP sheet: the first commit's OtpScreenContent case 4 (renderOtpBody of
 * app/otp/OtpScreenContent.kt, with its slots), moved here whole, as that file's other cases (the registration and
 * log-in OTP bodies) stay out of the build. Mends: the labels are LocalizedLabels and the view model is the wallet
 * account's (the lazies ShowAccountDialogs passes), Components.text/button are AppText/AppButton, ComposeOutlines.endWithSpacer is ComposeHelpers',
 * OtpInput.otpField is AppHelpers2.RenderOtpInput, LocaleSettings.isRtl is Language.isRightToLeft.
 */
class IxrorixOtpSheet(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val fifth: Any?,
  @JvmField val sixth: Any?,
  @JvmField val seventh: Any?,
  @JvmField val eighth: Any?
) : Function2<Any?, Any?, Any> {

  override fun invoke(arg0: Any?, arg1: Any?): Any = renderOtpBody(arg0, arg1)

  private fun renderOtpBody(arg0: Any?, arg1: Any?): Any {
    val baseModifier = p1.o_2.b
    val scope = first as kotlinx.coroutines.CoroutineScope
    val sheetState = second as SheetState
    val sheetVisible = third as MutableState<Boolean>
    val context = sixth as Context
    val countdown = seventh as MutableIntState
    val verifyState = eighth as MutableState<Any?>
    val composer = arg0 as Composer
    val changed = arg1 as Int
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
      val topStart = p1.c_2.a
      val rootPolicy = i0.m_2.d(topStart, false)
      val rootKeyHash = composer.P
      val rootLocals = composer.n()
      val rootModifier = p1.a_2.c(composer, baseModifier)
      val nodeConstructor = o2.k_2.b
      // Each layout node below is created or reused, then gets measure policy, locals, key hash and modifier.
      composer.d0()
      if (composer.O) {
        composer.m(nodeConstructor)
      } else {
        composer.n0()
      }
      val setMeasurePolicy = o2.k_2.f
      c1.c_2.q(composer, rootPolicy, setMeasurePolicy)
      val setLocals = o2.k_2.e
      c1.c_2.q(composer, rootLocals, setLocals)
      val setKeyHash = o2.k_2.g
      if (composer.O || composer.N() != rootKeyHash) {
        ComposeOutlines.applyKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash)
      }
      val setModifier = o2.k_2.d
      c1.c_2.q(composer, rootModifier, setModifier)
      val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
      val boxScope = androidx.compose.foundation.layout.a_2.a
      val bottomCenter = p1.c_2.h
      val sheetModifier = boxScope.a(fullWidth, bottomCenter)
      val topArrangement = i0.h_2.c
      val startAlignment = p1.c_2.m
      val sheetPolicy = i0.q_2.a(topArrangement, startAlignment, composer, 0)
      val sheetKeyHash = composer.P
      val sheetLocals = composer.n()
      val sheetMaterialized = p1.a_2.c(composer, sheetModifier)
      composer.d0()
      if (composer.O) {
        composer.m(nodeConstructor)
      } else {
        composer.n0()
      }
      c1.c_2.q(composer, sheetPolicy, setMeasurePolicy)
      c1.c_2.q(composer, sheetLocals, setLocals)
      if (composer.O || composer.N() != sheetKeyHash) {
        ComposeOutlines.applyKeyHash(sheetKeyHash, composer, sheetKeyHash, setKeyHash)
      }
      c1.c_2.q(composer, sheetMaterialized, setModifier)
      val contentModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.b(
        baseModifier, AppColors.sheetBackground, w1.h0_2.a).imePadding(), 1.0f)
      val contentPolicy = i0.q_2.a(topArrangement, startAlignment, composer, 0)
      val contentKeyHash = composer.P
      val contentLocals = composer.n()
      val contentMaterialized = p1.a_2.c(composer, contentModifier)
      composer.d0()
      if (composer.O) {
        composer.m(nodeConstructor)
      } else {
        composer.n0()
      }
      c1.c_2.q(composer, contentPolicy, setMeasurePolicy)
      c1.c_2.q(composer, contentLocals, setLocals)
      if (composer.O || composer.N() != contentKeyHash) {
        ComposeOutlines.applyKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
      }
      c1.c_2.q(composer, contentMaterialized, setModifier)
      val headerModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
      val headerPolicy = i0.m_2.d(topStart, false)
      val headerKeyHash = composer.P
      val headerLocals = composer.n()
      val headerMaterialized = p1.a_2.c(composer, headerModifier)
      composer.d0()
      if (composer.O) {
        composer.m(nodeConstructor)
      } else {
        composer.n0()
      }
      c1.c_2.q(composer, headerPolicy, setMeasurePolicy)
      c1.c_2.q(composer, headerLocals, setLocals)
      if (composer.O || composer.N() != headerKeyHash) {
        ComposeOutlines.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
      }
      c1.c_2.q(composer, headerMaterialized, setModifier)
      val titleModifier = boxScope.a(baseModifier, p1.c_2.e)
      val titlePolicy = i0.q_2.a(topArrangement, startAlignment, composer, 0)
      val titleKeyHash = composer.P
      val titleLocals = composer.n()
      val titleMaterialized = p1.a_2.c(composer, titleModifier)
      composer.d0()
      if (composer.O) {
        composer.m(nodeConstructor)
      } else {
        composer.n0()
      }
      c1.c_2.q(composer, titlePolicy, setMeasurePolicy)
      c1.c_2.q(composer, titleLocals, setLocals)
      if (composer.O || composer.N() != titleKeyHash) {
        ComposeOutlines.applyKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
      }
      c1.c_2.q(composer, titleMaterialized, setModifier)
      Spacers.verticalSpace(10, composer, 6)
      val title = ((fourth as Lazy<*>).value as Localizer).getString("VERIFY_OTP_SCREEN_lbl_otp_verification")
      val typographyLocal = z0.qc_2.a
      AppText(title, (composer.l(typographyLocal) as z0.pc).e, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0,
        1020)
      composer.q(true)
      // DismissAction captures scope, sheetState and sheetVisible, and all three are checked.
      val closeInvalid = composer.j(scope) or composer.h(sheetState) or composer.h(sheetVisible)
      var onClose = composer.N()
      if (closeInvalid || onClose === c1.m_2.a) {
        onClose = DismissAction(scope, sheetState, sheetVisible, 8)
        composer.k0(onClose)
      }
      val closeAction = onClose as Function0<*>
      val closeModifier = boxScope.a(androidx.compose.foundation.layout.c_2.n(
        androidx.compose.foundation.layout.b_2.m(baseModifier, Dimens.dp(10, composer), 0.0f, 2),
        Dimens.dp(44, composer)), p1.c_2.c)
      var closeSemantics = composer.N()
      // No input is checked, so SemanticsBlock(19) is built only when N() returns c1.m_2.a.
      if (closeSemantics === c1.m_2.a) {
        closeSemantics = SemanticsBlock(19)
        composer.k0(closeSemantics)
      }
      z0.k8_2.j(closeAction, w2.n_2.a(closeModifier, false, closeSemantics as Function1<Any?, Unit>), false, null,
        OtpComposables.closeButtonIcon, composer, 196608, 28)
      composer.q(true)
      val otpData = ((fifth as Lazy<*>).value as OtpViewModel).otpData
      // With no otpData, only an empty group is opened and closed. The title and close button
      // still show, but there is no OTP field, resend row or verify button.
      if (otpData == null) {
        composer.Z(-1671414417)
        composer.q(false)
      } else {
        composer.Z(-1671414416)
        val centerArrangement = i0.h_2.e
        val formModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
        val centerHorizontally = p1.c_2.n
        val formPolicy = i0.q_2.a(centerArrangement, centerHorizontally, composer, 54)
        val formKeyHash = composer.P
        val formLocals = composer.n()
        val formMaterialized = p1.a_2.c(composer, formModifier)
        composer.d0()
        if (composer.O) {
          composer.m(nodeConstructor)
        } else {
          composer.n0()
        }
        c1.c_2.q(composer, formPolicy, setMeasurePolicy)
        c1.c_2.q(composer, formLocals, setLocals)
        if (composer.O || composer.N() != formKeyHash) {
          ComposeOutlines.applyKeyHash(formKeyHash, composer, formKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, formMaterialized, setModifier)
        val enterOtpLabel = ((fourth as Lazy<*>).value as Localizer)
          .getString("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_enter_otp")
        val bodyStyle = (composer.l(typographyLocal) as z0.pc).k
        val secondaryColor = AppColors.textSecondary
        AppText(enterOtpLabel, bodyStyle,
          androidx.compose.foundation.layout.b_2.m(baseModifier, Dimens.dp(34, composer), 0.0f, 2), secondaryColor,
          null, 0, Dimens.sp(15, composer), 0, 0, 0, composer, 3072, 944)
        Spacers.verticalSpace(22, composer, 6)
        // This closes the form column opened at 465. OtpInput, the resend column and the verify
        // button below therefore sit in the content column, not inside the form column.
        composer.q(true)
        val lengthText = otpData.otpLength
        // Falls back to six digits when the length is missing or not a number.
        val parsedLength = if (lengthText != null) ao.h_2.z0(lengthText) else null
        // For example, otpLength "4" gives a four-digit field, and a null otpLength gives 6.
        val otpLength = parsedLength ?: 6
        // The handlers below are checked against fifth, the Lazy itself, not the OtpViewModel it
        // yields. They are rebuilt only when the Lazy reference differs.
        val changeInvalid = composer.j(fifth)
        var onOtpChange = composer.N()
        if (changeInvalid || onOtpChange === c1.m_2.a) {
          onOtpChange = OtpInputChange(fifth, 16)
          composer.k0(onOtpChange)
        }
        val otpChangeAction = onOtpChange as Function1<*, *>
        // otpInput.value is cast to String, so it must never hold null or another type while
        // otpData is present.
        val otpValue = ((fifth as Lazy<*>).value as OtpViewModel).otpInput.value as String
        val completeInvalid = composer.j(fifth)
        var onComplete = composer.N()
        if (completeInvalid || onComplete === c1.m_2.a) {
          onComplete = CompleteOtpAction(fifth as Lazy<*>, 28)
          composer.k0(onComplete)
        }
        runtime.compose(composer) { AppHelpers2.RenderOtpInput(otpLength, otpChangeAction as (String) -> Unit, otpValue, onComplete as () -> Unit) }
        Spacers.verticalSpace(15, composer, 6)
        val resendModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
        val resendPolicy = i0.q_2.a(centerArrangement, centerHorizontally, composer, 54)
        val resendKeyHash = composer.P
        val resendLocals = composer.n()
        val resendMaterialized = p1.a_2.c(composer, resendModifier)
        composer.d0()
        if (composer.O) {
          composer.m(nodeConstructor)
        } else {
          composer.n0()
        }
        c1.c_2.q(composer, resendPolicy, setMeasurePolicy)
        c1.c_2.q(composer, resendLocals, setLocals)
        if (composer.O || composer.N() != resendKeyHash) {
          ComposeOutlines.applyKeyHash(resendKeyHash, composer, resendKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, resendMaterialized, setModifier)
        // The resend link and the countdown are tested separately, so both, one or neither may
        // show at once.
        if (c1.c_2.e(((fifth as Lazy<*>).value as OtpViewModel).showResendCode, composer).value as Boolean) {
          composer.Z(-1276047094)
          val resendCodeLabel = ((fourth as Lazy<*>).value as Localizer).getString("VERIFY_OTP_SCREEN_btn_resend_code")
          val resendStyle = (composer.l(typographyLocal) as z0.pc).k
          val primaryColor = AppColors.primary
          var resendSemantics = composer.N()
          if (resendSemantics === c1.m_2.a) {
            resendSemantics = SemanticsBlock(18)
            composer.k0(resendSemantics)
          }
          val resendTextModifier = w2.n_2.a(baseModifier, false, resendSemantics as Function1<Any?, Unit>)
          val resendInvalid = composer.j(fifth) or composer.j(context)
          var onResend = composer.N()
          if (resendInvalid || onResend === c1.m_2.a) {
            onResend = ResendCodeAction(context, fifth as Lazy<*>, 6)
            composer.k0(onResend)
          }
          AppText(resendCodeLabel, resendStyle,
            androidx.compose.foundation.d_2.b(resendTextModifier, null, onResend as Function0<*>, 7), primaryColor,
            k3.l.b, 0, 0L, 0, 0, 0, composer, 27648, 992)
        } else {
          // Both else branches use the key -1285049184, and each ends at the q(false) right after
          // its if.
          composer.Z(-1285049184)
        }
        composer.q(false)
        if (c1.c_2.e(((fifth as Lazy<*>).value as OtpViewModel).showCountdown, composer).value as Boolean) {
          composer.Z(-1274860476)
          val countdownModifier = androidx.compose.foundation.layout.c_2.v(baseModifier)
          val countdownPolicy = i0.k1_2.a(centerArrangement, p1.c_2.l, composer, 54)
          val countdownKeyHash = composer.P
          val countdownLocals = composer.n()
          val countdownMaterialized = p1.a_2.c(composer, countdownModifier)
          composer.d0()
          if (composer.O) {
            composer.m(nodeConstructor)
          } else {
            composer.n0()
          }
          c1.c_2.q(composer, countdownPolicy, setMeasurePolicy)
          c1.c_2.q(composer, countdownLocals, setLocals)
          if (composer.O || composer.N() != countdownKeyHash) {
            ComposeOutlines.applyKeyHash(countdownKeyHash, composer, countdownKeyHash, setKeyHash)
          }
          c1.c_2.q(composer, countdownMaterialized, setModifier)
          // The label and the remaining seconds swap places depending on the locale.
          AppText(if (LocaleSettings.isRightToLeft())
              ((fourth as Lazy<*>).value as Localizer).getString("VERIFY_OTP_SCREEN_btn_resend") + " " + countdown.h() +
                "s"
            else
              "${countdown.h()}s " + ((fourth as Lazy<*>).value as Localizer).getString("VERIFY_OTP_SCREEN_btn_resend"),
            (composer.l(typographyLocal) as z0.pc).l, null, secondaryColor, null, 0, 0L, 0, 0, 0, composer, 3072,
            1012)
          // With 30 seconds left, the text above reads "30s " and then the label left to right.
          // Right to left, it reads the label, a space and then "30s".
          val remainingSeconds: Int = countdown.h()
          // The effect is rebuilt when countdown, fifth or otpData changes, and remainingSeconds
          // is passed along with it.
          val effectInvalid = composer.h(countdown) or composer.j(fifth) or composer.h(otpData)
          var countdownEffect = composer.N()
          if (effectInvalid || countdownEffect === c1.m_2.a) {
            countdownEffect = ResendCountdownEffect(otpData, countdown, fifth as Lazy<*>, null)
            composer.k0(countdownEffect)
          }
          c1.m0_2.d(composer, remainingSeconds, countdownEffect as Function2<*, *, *>)
          composer.q(true)
        } else {
          composer.Z(-1285049184)
        }
        composer.q(false)
        Spacers.verticalSpace(20, composer, 6)
        val verifyModifier = androidx.compose.foundation.layout.b_2.m(
          androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), Dimens.dp(27, composer), 0.0f, 2)
        val verifyInvalid = composer.j(fifth)
        var onVerify = composer.N()
        if (verifyInvalid || onVerify === c1.m_2.a) {
          onVerify = VerifyAction(verifyState, fifth as Lazy<*>, 3)
          composer.k0(onVerify)
        }
        AppButton(verifyModifier, "VERIFY_OTP_SCREEN_btn_verify", onVerify as Function0<*>, null, null, 0.0f,
          0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
          k1.h_2.d(-893139290, LazyContent(fourth as Lazy<*>, 14), composer), composer, 48, 196608, 32760)
        composer.q(true)
        Spacers.verticalSpace(40, composer, 6)
        composer.q(false)
      }
      // These close the content column from 382 and then the sheet column from 364, in that order.
      composer.q(true)
      composer.q(true)
      // This is tested apart from otpData, so the message box can show even when otpData is null.
      if (c1.c_2.e(((fifth as Lazy<*>).value as OtpViewModel).showMessage, composer).value as Boolean) {
        composer.Z(1198161310)
        val messageModifier = boxScope.a(androidx.compose.foundation.layout.b_2.m(
          androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.v(baseModifier),
            Dimens.dp(94, composer)), Dimens.dp(17, composer), 0.0f, 2), bottomCenter)
        val messagePolicy = i0.q_2.a(topArrangement, startAlignment, composer, 0)
        val messageKeyHash = composer.P
        val messageLocals = composer.n()
        val messageMaterialized = p1.a_2.c(composer, messageModifier)
        composer.d0()
        if (composer.O) {
          composer.m(nodeConstructor)
        } else {
          composer.n0()
        }
        c1.c_2.q(composer, messagePolicy, setMeasurePolicy)
        c1.c_2.q(composer, messageLocals, setLocals)
        if (composer.O || composer.N() != messageKeyHash) {
          ComposeOutlines.applyKeyHash(messageKeyHash, composer, messageKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, messageMaterialized, setModifier)
        val messageShape = q0.f_2.b(Dimens.dp(6, composer))
        val messageColors = z0.k8_2.r(AppColors.primary, composer, 6)
        z0.k8_2.d(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.v(baseModifier),
          Dimens.dp(44, composer)), messageShape, messageColors, null, null,
          k1.h_2.d(1805262501, LazyContent(fifth as Lazy<*>, 15), composer), composer, 196608, 24)
        ComposeHelpers.endWithSpacer(50, 6, composer, true, false)
      } else {
        composer.Z(1184463712)
        composer.q(false)
      }
      // This closes the root box from 338. Outside the message branch, each d0() in this body is
      // matched by a later q(true), and each Z(key) by one q(false). Adding or removing a node
      // means adding or removing its pair.
      composer.q(true)
    } else {
      composer.T()
    }
    return Unit
  }

}

/**
 * ShowAccountDialogs' call (the first commit's idiomatic form of OtpScreenContent(..., 4)): the sheet's body. The sheet
 * is the account form's, so a verified OTP opens the wallet account (onCardVerified, cleared once used; a choice of
 * this forwarder: VerifyCardTask is written and the wallet linking's OTP reaches it too).
 */
@Composable
fun OtpScreenContent(
  scope: CoroutineScope,
  sheetState: SheetState,
  showSheet: MutableState<Boolean>,
  translationsLazy: Lazy<LocalizedLabels>,
  viewModelLazy: Lazy<IxrorixAccountViewModel>,
  context: Context,
  otpTimer: MutableIntState,
  isLoading: MutableState<Boolean>
) {
  val viewModel = viewModelLazy.value
  viewModel.onCardVerified = { viewModel.openWalletAccount() }
  IxrorixOtpSheet(scope, sheetState, showSheet, translationsLazy, viewModelLazy, context, otpTimer, isLoading)
    .invoke(currentComposer, 0)
}
