/*
 * Puts seven Compose bodies for the OTP flow behind one two-argument function object. caseIndex is
 * fixed by the constructor that built the instance, and it picks the body and decides how the
 * untyped slots first through eighth are cast. Cases 0 to 3 and 6 emit UI: a text field with a
 * done action, a header built from VerifyHeaderContent, an item row, and two padded rows holding a
 * Next button. Case 4 hands all slots to IxrorixOtpSheet, and case 5 is a progress callback that
 * launches coroutine jobs. The slot layout a constructor writes must match the casts in its case,
 * or invoke fails with ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.otp

import android.content.Context
import androidx.compose.foundation.layout.imePadding
import components.Components
import dismiss.DismissAction
import itemrow.ItemRows
import items.ItemModel
import items.ItemStyle
import actions.ActionHandler
import kotlin.jvm.internal.Ref
import lazycontent.LazyContent
import localization.LocaleSettings
import localization.Localizer
import app.login.otp.GenerateOtpResponse as OtpResponse
import navigation.Navigator
import nextlabel.NextButtonLabel
import nextstep.NextClickAction
import otpcomplete.CompleteOtpAction
import otpfield.OtpDecorationBox
import otpfield.OtpInputChange
import otpsheet.OtpComposables
import otpsheet.ResendCountdownEffect
import progress.ProgressEndJob
import progress.ProgressStartJob
import registration.RegistrationArgs
import registration.RegistrationViewModel
import resendcode.ResendCodeAction
import semantics.SemanticsBlock
import spacing.Spacers
import theme.AppColors
import tracking.ProgressTracker
import uikit.Dimens
import uikit.OtpInput
import unnamed.ComposeOutlines
import unnamed.FieldChangeHandler
import verifyheader.VerifyHeaderContent
import verifyotp.VerifyAction
import viewmodel.OtpViewModel
import c1.*
import z0.*
import w1.*
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

// Composable lambda for the OTP screen. The case index selects which screen body runs.
class OtpScreenContent : Function2<Any?, Any?, Any> {
  /**
   * Selects the branch in invoke and so gives meaning to every slot below. It is set once per
   * instance and never changed.
   */
  @JvmField val caseIndex: Int

  /**
   * The slots hold different types per case. For example, first is the CoroutineScope in cases 0
   * and 5, an ItemModel in case 2, and a String in cases 1, 3 and 6.
   */
  @JvmField val first: Any?

  @JvmField val second: Any?

  @JvmField val third: Any?

  @JvmField val fourth: Any?

  @JvmField val fifth: Any?

  @JvmField val sixth: Any?

  @JvmField val seventh: Any?

  @JvmField val eighth: Any?

  constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    sixth: Any?,
    seventh: Any?,
    eighth: Any?,
    caseIndex: Int
  ) {
    // Only this constructor takes caseIndex directly. Cases 0, 1 and 4 have no dedicated
    // constructor here, so they are built through it with slots ordered as their render methods
    // cast them.
    this.caseIndex = caseIndex
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.sixth = sixth
    this.seventh = seventh
    this.eighth = eighth
  }

  constructor(
    enabled: Ref.BooleanRef,
    started: Ref.BooleanRef,
    startJob: Ref.ObjectRef<*>,
    scope: kotlinx.coroutines.CoroutineScope,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    endJob: Ref.ObjectRef<*>,
    onProgress: Function3<*, *, *, *>,
    tracker: ProgressTracker
  ) {
    // The scope goes into first, not the first parameter's position, because renderOtpEffect reads
    // the scope from first.
    this.caseIndex = 5
    this.second = enabled
    this.third = started
    this.fourth = startJob
    this.first = scope
    this.fifth = dispatcher
    this.sixth = endJob
    this.seventh = onProgress
    this.eighth = tracker
  }

  constructor(
    item: ItemModel,
    modifier: Modifier,
    onFirstAction: Function1<*, *>,
    onSecondAction: Function1<*, *>,
    style: ItemStyle,
    actionHandler: ActionHandler,
    leadingContent: k1.b_2,
    trailingContent: k1.b_2,
    flags: Int
  ) {
    // Slots are scattered (modifier to eighth, onFirstAction to seventh) to mirror the casts in
    // renderOtpActions.
    this.caseIndex = 2
    this.first = item
    this.eighth = modifier
    this.seventh = onFirstAction
    this.second = onSecondAction
    this.third = style
    this.fourth = actionHandler
    this.fifth = leadingContent
    this.sixth = trailingContent
  }

  constructor(
    focusManager: FocusManager,
    firstValue: String,
    secondValue: String,
    fieldValue: e3.z_2,
    thirdValue: String,
    navigator: Navigator,
    viewModel: RegistrationViewModel,
    labels: Lazy<*>
  ) {
    // fieldValue lands in fifth and thirdValue in fourth. The else branch of invoke reads them
    // from those slots, so this constructor feeds case 6 and every index above it.
    this.caseIndex = 6
    this.third = focusManager
    this.first = firstValue
    this.second = secondValue
    this.fifth = fieldValue
    this.fourth = thirdValue
    this.sixth = navigator
    this.seventh = viewModel
    this.eighth = labels
  }

  constructor(
    focusManager: FocusManager,
    firstValue: String,
    secondValue: String,
    thirdValue: String,
    fourthValue: String,
    navigator: Navigator,
    viewModel: RegistrationViewModel,
    labels: Lazy<*>
  ) {
    // Same slot layout as the case 6 constructor, except that a fourth String sits in fifth where
    // case 6 keeps an e3.z_2.
    this.caseIndex = 3
    this.third = focusManager
    this.first = firstValue
    this.second = secondValue
    this.fourth = thirdValue
    this.fifth = fourthValue
    this.sixth = navigator
    this.seventh = viewModel
    this.eighth = labels
  }

  /**
   * For every case but 5, arg0 must be a Composer and arg1 an Int. In case 5, arg0 is a Float and
   * arg1 is not read. The result is always Unit.
   */
  override fun invoke(arg0: Any?, arg1: Any?): Any {
    // Case 4 passes all eight slots unchanged. The else branch handles case 6 and any index not
    // listed.
    when (caseIndex) {
      0 -> {
        return renderOtpTextField(arg0, arg1)
      }
      1 -> {
        return renderVerifyHeader(arg0, arg1)
      }
      2 -> {
        return renderOtpActions(arg0, arg1)
      }
      3 -> {
        return renderOtpNextButton(arg0, arg1)
      }
      4 -> {
        // The wallet account's OTP sheet, moved whole into app/otp/IxrorixOtpSheet.kt.
        return IxrorixOtpSheet(first, second, third, fourth, fifth, sixth, seventh, eighth).invoke(arg0, arg1)
      }
      5 -> {
        return renderOtpEffect(arg0, arg1)
      }
      else -> {
        return renderOtpNextButtonWithValidation(arg0, arg1)
      }
    }
  }

  /**
   * Casts all eight slots up front, so an instance built for another case throws before anything
   * is composed.
   */
  private fun renderOtpTextField(arg0: Any?, arg1: Any?): Any {
    val baseModifier = p1.o_2.b
    val scope = first as kotlinx.coroutines.CoroutineScope
    val keyboardController = second as SoftwareKeyboardController
    val focusManager = third as FocusManager
    val onDone = fourth as Function0<*>
    val fieldValue = fifth as e3.z_2
    val fieldState = sixth as OtpFieldState
    val onValueChange = seventh as Function1<*, *>
    val boxModifier = eighth as Modifier
    val composer = arg0 as Composer
    val changed = arg1 as Int
    // The body runs only when composer.Q returns true for the low bit of changed and whether its
    // two low bits differ from 2. For changed = 2, the second argument is false. Otherwise
    // composer.T() is called and nothing is emitted.
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
      val taggedModifier = baseModifier.testTag("otpTextField")
      // A new OtpDoneAction is built and handed to composer.k0 when any capture check returns true
      // or the value from composer.N() is c1.m_2.a. Otherwise the earlier action object is reused
      // across recompositions.
      val doneInvalid = composer.j(scope) or composer.h(keyboardController) or composer.j(focusManager) or composer.h(onDone)
      var doneAction = composer.N()
      if (doneInvalid || doneAction === c1.m_2.a) {
        doneAction = OtpDoneAction(scope, keyboardController, focusManager, onDone, 0)
        composer.k0(doneAction)
      }
      val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = doneAction as androidx.compose.foundation.text.KeyboardActionScope.() -> Unit)
      val keyboardOptions = r0.b1_2(8, 7, 115)
      // A transparent brush means the field draws no visible cursor.
      val cursorBrush = androidx.compose.ui.graphics.SolidColor(Color.Transparent)
      val changeInvalid = composer.h(fieldState) or composer.h(onValueChange)
      var changeHandler = composer.N()
      if (changeInvalid || changeHandler === c1.m_2.a) {
        // The change handler is cached the same way as the done action, keyed only on fieldState
        // and onValueChange.
        changeHandler = FieldChangeHandler(5, fieldState, onValueChange)
        composer.k0(changeHandler)
      }
      // BasicTextField; the defaults mask 16184 leaves every argument not passed here at its default.
      val decorationBox = k1.h_2.d(1560508544, OtpDecorationBox(boxModifier, fieldState, fieldValue, 11), composer)
      // fieldValue is the displayed value. Edits reach the caller only through changeHandler,
      // which wraps onValueChange.
      runtime.compose(composer) {
        androidx.compose.foundation.text.BasicTextField(fieldValue, changeHandler as (e3.z_2) -> Unit, taggedModifier,
          keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, cursorBrush = cursorBrush,
          decorationBox = decorationBox as @androidx.compose.runtime.Composable (@androidx.compose.runtime.Composable () -> Unit) -> Unit)
      }
    } else {
      composer.T()
    }
    return Unit
  }

  /**
   * sixth is cast inline as a Lazy when building VerifyHeaderContent rather than read into a
   * local.
   */
  private fun renderVerifyHeader(arg0: Any?, arg1: Any?): Any {
    val firstValue = first as String
    val secondValue = second as String
    val navigator = third as Navigator
    val args = fourth as RegistrationArgs
    val context = fifth as Context
    val thirdValue = seventh as String
    val state = eighth as MutableState<Any?>
    val composer = arg0 as Composer
    val changed = arg1 as Int
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
      // The header content is wrapped by k1.h_2.d under a fixed key. The trailing integers are
      // passed through unchanged.
      z0.k8_2.d(null, null, z0.k8_2.r(Color.f, composer, 6), z0.k8_2.s(62, Dimens.dp(10, composer)), null,
        k1.h_2.d(-809705939,
          VerifyHeaderContent(firstValue, secondValue, navigator, args, context, sixth as Lazy<*>, thirdValue, state),
          composer), composer, 196608, 19)
    } else {
      composer.T()
    }
    return Unit
  }

  /**
   * Runs no composer.Q gate and ignores arg1. Every slot and the composer are forwarded to
   * ItemRows.itemRow.
   */
  private fun renderOtpActions(arg0: Any?, arg1: Any?): Any {
    val item = first as ItemModel
    val modifier = eighth as Modifier
    val onFirstAction = seventh as Function1<*, *>
    val onSecondAction = second as Function1<*, *>
    val style = third as ItemStyle
    val actionHandler = fourth as ActionHandler
    val leadingContent = fifth as k1.b_2
    val trailingContent = sixth as k1.b_2
    val composer = arg0 as Composer
    ItemRows.itemRow(item, modifier, onFirstAction, onSecondAction, style, actionHandler, leadingContent,
      trailingContent, composer, c1.c_2.u(14155777))
    return Unit
  }

  /**
   * Emits a row with 17-unit padding from Dimens.dp and places a full-width Next button inside it.
   */
  private fun renderOtpNextButton(arg0: Any?, arg1: Any?): Any {
    val baseModifier = p1.o_2.b
    val focusManager = third as FocusManager
    val firstValue = first as String
    val secondValue = second as String
    val thirdValue = fourth as String
    val fourthValue = fifth as String
    val navigator = sixth as Navigator
    val viewModel = seventh as RegistrationViewModel
    val composer = arg0 as Composer
    val changed = arg1 as Int
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
      val paddedModifier = androidx.compose.foundation.layout.b_2.l(baseModifier, Dimens.dp(17, composer),
        Dimens.dp(17, composer))
      val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
      val rowKeyHash = composer.P
      val rowLocals = composer.n()
      val rowModifier = p1.a_2.c(composer, paddedModifier)
      // The node constructor is used only when composer.O is true. Otherwise composer.n0() takes
      // the other path.
      val nodeConstructor = o2.k_2.b
      // Row node: create or reuse it, then set measure policy, locals, key hash and modifier.
      composer.d0()
      if (composer.O) {
        composer.m(nodeConstructor)
      } else {
        composer.n0()
      }
      c1.c_2.q(composer, rowPolicy, o2.k_2.f)
      c1.c_2.q(composer, rowLocals, o2.k_2.e)
      val setKeyHash = o2.k_2.g
      // The key hash is applied on the composer.O path or when composer.N() differs from
      // rowKeyHash. This avoids rewriting an unchanged value.
      if (composer.O || composer.N() != rowKeyHash) {
        ComposeOutlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      c1.c_2.q(composer, rowModifier, o2.k_2.d)
      val buttonModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
      // Any change among the seven captured values rebuilds onNext, so the click action never
      // holds a stale focus manager, string, navigator or view model.
      val invalid = composer.j(focusManager) or composer.h(firstValue) or composer.h(secondValue) or
        composer.h(thirdValue) or composer.h(fourthValue) or composer.j(navigator) or composer.h(viewModel)
      var onNext = composer.N()
      if (invalid || onNext === c1.m_2.a) {
        onNext = NextClickAction(focusManager, firstValue, secondValue, thirdValue, fourthValue, navigator, viewModel)
        composer.k0(onNext)
      }
      // The button uses the string key COMMON_SCREEN_btn_next, and its content comes from
      // LazyContent over the Lazy in eighth.
      Components.button(buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<*>, null, null, 0.0f, 0.0f,
        false, null, null, 0L, 0L, 0L, 0L, 0L,
        k1.h_2.d(918636861, LazyContent(eighth as Lazy<*>, 1), composer), composer, 54, 196608, 32760)
      // Reached only on the path that ran composer.d0(), so the two calls stay paired.
      composer.q(true)
    } else {
      composer.T()
    }
    return Unit
  }

  /**
   * Unlike the other cases, this body takes no Composer. arg0 is the progress Float and arg1 is
   * never read.
   */
  @Suppress("UNCHECKED_CAST")
  private fun renderOtpEffect(arg0: Any?, arg1: Any?): Any {
    val enabled = second as Ref.BooleanRef
    val started = third as Ref.BooleanRef
    val startJob = fourth as Ref.ObjectRef<Any?>
    val scope = first as kotlinx.coroutines.CoroutineScope
    val dispatcher = fifth as kotlinx.coroutines.CoroutineDispatcher
    val endJob = sixth as Ref.ObjectRef<Any?>
    val onProgress = seventh as Function3<*, *, *, *>
    val tracker = eighth as ProgressTracker
    val progress = arg0 as Float
    val result: Unit
    // When enabled is false the call does nothing, whatever the progress value.
    if (!enabled.element) {
      result = Unit
    } else {
      // The first call starts the job; reaching full progress starts the final one.
      if (!started.element) {
        started.element = true
        // The job handle is stored in startJob so that ProgressEndJob, which receives the same
        // Ref, can reach it later.
        startJob.element = eo.i0_2.p(scope, dispatcher, ProgressStartJob(onProgress, tracker, progress, started, null), 2)
      } else if (progress == 1.0f) {
        endJob.element = eo.i0_2.p(scope, dispatcher,
          ProgressEndJob(startJob, onProgress, tracker, progress, started, null), 2)
      }
      result = Unit
    }
    return result
  }

  /**
   * Same row and button layout as renderOtpNextButton. Here the e3.z_2 from fifth joins the cache
   * checks and NextClickAction arguments in place of a fourth String.
   */
  private fun renderOtpNextButtonWithValidation(arg0: Any?, arg1: Any?): Any {
    val baseModifier = p1.o_2.b
    val focusManager = third as FocusManager
    val firstValue = first as String
    val secondValue = second as String
    val fieldValue = fifth as e3.z_2
    val thirdValue = fourth as String
    val navigator = sixth as Navigator
    val viewModel = seventh as RegistrationViewModel
    val composer = arg0 as Composer
    val changed = arg1 as Int
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
      val paddedModifier = androidx.compose.foundation.layout.b_2.l(baseModifier, Dimens.dp(17, composer),
        Dimens.dp(17, composer))
      val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
      val rowKeyHash = composer.P
      val rowLocals = composer.n()
      val rowModifier = p1.a_2.c(composer, paddedModifier)
      val nodeConstructor = o2.k_2.b
      // Row node: create or reuse it, then set measure policy, locals, key hash and modifier.
      composer.d0()
      if (composer.O) {
        composer.m(nodeConstructor)
      } else {
        composer.n0()
      }
      c1.c_2.q(composer, rowPolicy, o2.k_2.f)
      c1.c_2.q(composer, rowLocals, o2.k_2.e)
      val setKeyHash = o2.k_2.g
      if (composer.O || composer.N() != rowKeyHash) {
        ComposeOutlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      c1.c_2.q(composer, rowModifier, o2.k_2.d)
      // The button fills the row's full width, as in case 3.
      val buttonModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
      val invalid = composer.j(focusManager) or composer.h(firstValue) or composer.h(secondValue) or
        composer.h(fieldValue) or composer.h(thirdValue) or composer.j(navigator) or composer.h(viewModel)
      var onNext = composer.N()
      // The comparisons and rebuild rule match case 3. A change in fieldValue alone also yields a
      // new click action.
      if (invalid || onNext === c1.m_2.a) {
        onNext = NextClickAction(focusManager, firstValue, secondValue, fieldValue, thirdValue, navigator, viewModel)
        composer.k0(onNext)
      }
      Components.button(buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<*>, null, null, 0.0f, 0.0f,
        false, null, null, 0L, 0L, 0L, 0L, 0L,
        k1.h_2.d(-1735534824, NextButtonLabel(eighth as Lazy<*>, 7), composer), composer, 54, 196608, 32760)
      // Reached only on the path that ran composer.d0(), so the two calls stay paired.
      composer.q(true)
    } else {
      composer.T()
    }
    return Unit
  }
}
