/*
 * Draws one of three Compose screen bodies, picked by which constructor built the object. Each
 * constructor stores its eight arguments into shared untyped fields and fixes caseId, and invoke
 * casts those fields back to the types that case expects. Case 0 emits a fixed-height column whose
 * content is built around the schedule-new-payment view model. Case 1 emits a white checkout card
 * with a total row, a tappable name and a full-width button. Any other caseId builds a
 * GuestSignInSheet from the fields and invokes it with the same three arguments.
 */
package app.schedulepayment.ui

import android.content.Context
import androidx.compose.foundation.a_2 as BackgroundKt
import androidx.compose.foundation.d_2
import layout.BoxScopeInstance
import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import com.airbnb.lottie.compose.LottieCompositionSpec.RawRes as RawResource
import app.checkout.model.ConnectionCheckoutData
import app.coverage2.CoverageClickHandler
import app.ixvivan.ButtonRenderer
import app.ixvivan.DispatchLambda
import app.ixvivan.ScreenLambda3
import app.effects.SheetEffects
import app.errors.ErrorClickHandler
import app.forms.getLoaderRawRes
import app.forms.TextComposables
import app.checkout.ScreenLambda
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.offer.ui.FlagToggleAction
import app.otp3.NoOpAction
import app.otp3.PhoneInputListener
import app.otp3.WalletScreens
import app.payment3.ScheduleNewPaymentViewModel
import app.ui.screens2.ResultLauncherCallback
import app.sheet.SheetDismissAction
import kotlinx.coroutines.flow.StateFlow
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import app.theme.LocaleDirection
import app.ui.profile.SemanticsLambda
import spacing.AppUtils
import app.util4.AppHelpers
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Color
import components.customClickable
import androidx.compose.ui.graphics.RectangleShape
import images.CoroutineLauncher
import lambdas.ComposableLambdaFactory
import layout.Arrangements
import layout.BoxPolicies
import androidx.compose.foundation.layout.ColumnScope
import layout.ColumnPolicies
import layout.RowPolicies
import androidx.compose.material3.Typography
import material.ButtonDefaults as MaterialButtons
import androidx.compose.material3.SheetState
import material.TypographyLocals
import node.UiNodeSetters
import platform.PlatformLocals
import runtime.ComposerConstants
import runtime.ComposerUtils
import runtime.IntRequestState
import runtime.MutableValue
import androidx.compose.runtime.Composer
import semantics.SemanticsModifiers
import shapes.CornerShapes
import text.TextStyles
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.ui.unit.LayoutDirection as Direction
import unnamed.RuntimeUtils
import unnamed.StringContentRouter
import c1.*

class ScreenComposable : Function3<Any?, Any?, Any?, Any?> {
    // Set to 0, 1 or 2 by the constructors; invoke handles 0 and 1 itself and sends every other
    // value down the GuestSignInSheet branch.
    val caseId: Int
    // Holds the view model in cases 0 and 1 and the CoroutineScope in case 2; like the other
    // untyped fields, reading it under another case's cast throws ClassCastException.
    val firstArg: Any
    // SheetState in cases 0 and 2, but the number string shown on the button in case 1.
    val secondArg: Any
    // The only typed argument field, because every constructor fills it with a MutableValue: the
    // state passed to handleRootCheck in case 0 and the value wrapped by the name's toggle in case
    // 1.
    val thirdArg: MutableValue
    // IntRequestState in case 0, ConnectionCheckoutData in case 1, StateFlow in case 2.
    val fourthArg: Any
    // The Lazy labels in all three cases; case 1 forces it to read a LocalizedLabels instance.
    val lazyState: Any
    // A String in cases 0 and 1 (the type string, then the name), but the error MutableValue in
    // case 2.
    val textArg: Any
    // The selection callback in case 0, the Context in case 1 and the Lazy login view model in
    // case 2.
    val contextArg: Any
    // The items list in case 0, the amount string in case 1 and the Context in case 2.
    val extraArg: Any

    // Case 0 constructor. Parameter names do not match field names, e.g. repository lands in
    // secondArg and items in extraArg, so invoke's casts must follow these assignments.
    constructor(
        repository: SheetState,
        state: MutableValue,
        viewModel: ScheduleNewPaymentViewModel,
        requestState: IntRequestState,
        text: String,
        onSelected: Function1<*, *>,
        items: List<*>,
        labels: Lazy<*>
    ) {
        this.caseId = 0
        this.secondArg = repository
        this.thirdArg = state
        this.firstArg = viewModel
        this.fourthArg = requestState
        this.textArg = text
        this.contextArg = onSelected
        this.extraArg = items
        this.lazyState = labels
    }

    // Case 1 constructor: name becomes the tappable text, number the button label and amount the
    // value shown beside the total.
    constructor(
        name: String,
        number: String,
        viewModel: CheckoutViewModel,
        checkoutData: ConnectionCheckoutData,
        context: Context,
        labels: Lazy<*>,
        amount: String,
        state: MutableValue
    ) {
        this.caseId = 1
        this.textArg = name
        this.secondArg = number
        this.firstArg = viewModel
        this.fourthArg = checkoutData
        this.contextArg = context
        this.lazyState = labels
        this.extraArg = amount
        this.thirdArg = state
    }

    // Case 2 constructor; invoke does not read these fields itself but passes all eight, in
    // constructor order, to a new GuestSignInSheet created on every call.
    constructor(
        coroutineScope: CoroutineScope,
        repository: SheetState,
        state: MutableValue,
        stateHolder: StateFlow<*>,
        labels: Lazy<*>,
        errorState: MutableValue,
        loginViewModel: Lazy<*>,
        context: Context
    ) {
        this.caseId = 2
        this.firstArg = coroutineScope
        this.secondArg = repository
        this.thirdArg = state
        this.fourthArg = stateHolder
        this.lazyState = labels
        this.textArg = errorState
        this.contextArg = loginViewModel
        this.extraArg = context
    }

    /**
     * p1 is the ColumnScope, p2 the composer and p3 the Int change flags. All three are cast
     * unchecked, so a caller passing other types fails with ClassCastException. The function
     * always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch casts only the fields its own constructor filled.
        when (this.caseId) {
            0 -> {
                val repository = this.secondArg as SheetState
                val scheduleVm = this.firstArg as ScheduleNewPaymentViewModel
                val paymentState = this.fourthArg as IntRequestState
                val typeString = this.textArg as String
                val onTypeSelected = this.contextArg as Function1<*, *>
                // Despite its name this is the constructor's items list; the Lazy labels come from
                // lazyState when the content lambda is built.
                val labels = this.extraArg as List<*>
                val padding = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // Bit 0 of flags is passed as is, and the second argument is false only when bits
                // 0 and 4 read exactly 16. For example, flags 16 gives false, while 0 or 17 give
                // true. When shouldExecute returns false the else branch skips the whole group.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Runs on every executed composition, before the column node is emitted, with
                    // the sheet state and thirdArg.
                    SheetEffects.handleRootCheck(repository, this.thirdArg)
                    // The column height is 597 passed through sdpToDp with this composer, not a
                    // literal dp value.
                    val horizontal = AppHelpers.sdpToDp(597, composer)
                    val modifier = SizeKt.height(ModifierCompanion.instance, horizontal)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap()
                    val composed = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = UiNodeSetters.nodeConstructor
                    // A fresh node is created only while the composer is inserting, otherwise the
                    // existing one is reused; the updates that follow push measure policy, locals,
                    // key hash and modifier onto it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    ComposerUtils.update(composer, compositionLocalMap, UiNodeSetters.setLocalMap)
                    val setter = UiNodeSetters.setKeyHash
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, so an unchanged node gets no extra write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        RuntimeUtils.updateNodeInt(compositeKeyHash, composer, compositeKeyHash, setter)
                    }
                    ComposerUtils.update(composer, composed, UiNodeSetters.setModifier)
                    // The fixed key keeps the same remembered lambda across recompositions; it
                    // captures the view model, request state, type string, callback, list and
                    // labels.
                    val content = ComposableLambdaFactory.rememberLambda(
                        -2004757663,
                        ScreenLambda3(
                            scheduleVm,
                            paymentState,
                            typeString,
                            onTypeSelected,
                            labels,
                            this.lazyState as Lazy<*>
                        ),
                        composer
                    )
                    // The content sees the layout direction returned by LocaleDirection.current()
                    // in place of the inherited one.
                    ComposerUtils.provideLocal(
                        PlatformLocals.layoutDirection.provides(LocaleDirection.current()),
                        content,
                        composer,
                        56
                    )
                    // Closes the node opened by startReusableNode; every start needs a matching
                    // end or the composer's group structure no longer lines up.
                    composer.end(true)
                } else {
                    // A skipped composition leaves the previously emitted column as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val name = this.textArg as String
                val number = this.secondArg as String
                val checkoutVm = this.firstArg as CheckoutViewModel
                val checkoutData = this.fourthArg as ConnectionCheckoutData
                val ctx = this.contextArg as Context
                val amount = this.extraArg as String
                val padding = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // Same skip test as case 0: only masked bits equal to 16 make the second argument
                // false.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val cardColor = Color.White
                    val rectangle = RectangleShape
                    val companion = ModifierCompanion.instance
                    // Background is applied before padding, so the 17-unit padding on both axes
                    // lies inside the white rectangle.
                    val bg = BackgroundKt.background(companion, cardColor, rectangle)
                    val innerMod = PaddingKt.padding(
                        bg,
                        AppHelpers.sdpToDp(17, composer),
                        AppHelpers.sdpToDp(17, composer)
                    )
                    // This opens the outer row, the first of three nested nodes. A column goes
                    // inside it, then a full-width row; all three reuse the same node constructor
                    // and setters. They close in reverse order: the inner row after the amount,
                    // the column after the button, and the outer row last.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.start,
                        Alignments.top,
                        composer,
                        0
                    )
                    val hash1 = composer.compoundKeyHash
                    val locals1 = composer.currentCompositionLocalMap()
                    val composed1 = ModifierMaterializer.materialize(composer, innerMod)
                    val fact1 = UiNodeSetters.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(fact1)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = UiNodeSetters.setMeasurePolicy
                    ComposerUtils.update(composer, rowPolicy, setPolicy)
                    val setLocals = UiNodeSetters.setLocalMap
                    ComposerUtils.update(composer, locals1, setLocals)
                    val set1 = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash1) {
                        RuntimeUtils.updateNodeInt(hash1, composer, hash1, set1)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    ComposerUtils.update(composer, composed1, setModifier)
                    // Despite its name this is a column policy, so the total row, name and button
                    // stack vertically inside the outer row.
                    val boxPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val hash2 = composer.compoundKeyHash
                    val locals2 = composer.currentCompositionLocalMap()
                    val composed2 = ModifierMaterializer.materialize(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(fact1)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, boxPolicy, setPolicy)
                    ComposerUtils.update(composer, locals2, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hash2) {
                        RuntimeUtils.updateNodeInt(hash2, composer, hash2, set1)
                    }
                    ComposerUtils.update(composer, composed2, setModifier)
                    // Filling the width lets spaceBetween push the total label to the start and
                    // the amount to the end, both centred vertically.
                    val modFill = SizeKt.fillMaxWidth(companion, 1f)
                    val arrangeBox = RowPolicies.rowMeasurePolicy(
                        Arrangements.spaceBetween,
                        Alignments.centerVertically,
                        composer,
                        0x36
                    )
                    val hash3 = composer.compoundKeyHash
                    val locals3 = composer.currentCompositionLocalMap()
                    val composed3 = ModifierMaterializer.materialize(composer, modFill)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(fact1)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, arrangeBox, setPolicy)
                    ComposerUtils.update(composer, locals3, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hash3) {
                        RuntimeUtils.updateNodeInt(hash3, composer, hash3, set1)
                    }
                    ComposerUtils.update(composer, composed3, setModifier)
                    val labels = this.lazyState as Lazy<*>
                    // The label is looked up by key on every executed composition; reading value
                    // forces the Lazy the first time.
                    val localizedTotal = (labels.value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_total")
                    val typo = TypographyLocals.typography
                    val typoVal = composer.consume(typo) as Typography
                    TextComposables.text(
                        localizedTotal,
                        typoVal.headlineMedium,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        0x3fc
                    )
                    // The amount is always laid out left to right
                    val content2 = ComposableLambdaFactory.rememberLambda(
                        -460818389,
                        StringContentRouter(amount, 12),
                        composer
                    )
                    // The Ltr direction is provided only to the amount content built from
                    // StringContentRouter, not to the label beside it.
                    ComposerUtils.provideLocal(
                        PlatformLocals.layoutDirection.provides(Direction.Ltr),
                        content2,
                        composer,
                        56
                    )
                    // Closes the total row; the column stays open for the spacer, name and button.
                    composer.end(true)
                    // Gap between the total row and the name, with 7 as its size argument.
                    AppUtils.Spacer(null, 0, 7, composer, 0b110000000, 3)
                    val typoVal2 = composer.consume(typo) as Typography
                    val primary = typoVal2.bodyMedium
                    val fontColor = ColorTokens.accent
                    // The toggle wraps thirdArg and is built only while the remembered slot is
                    // still empty, i.e. on first composition, then reused on later ones.
                    var toggle = composer.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (toggle === empty) {
                        toggle = FlagToggleAction(this.thirdArg, 6)
                        composer.updateRememberedValue(toggle)
                    }
                    // The toggle is passed to d_2.b with the companion modifier, and the result
                    // becomes the name text's modifier.
                    val amtClick = d_2.b(
                        companion,
                        null,
                        toggle as Function0<*>,
                        7
                    )
                    // The name is drawn in bodyMedium and the accent colour, using the modifier
                    // built from the toggle.
                    TextComposables.text(
                        name,
                        primary,
                        amtClick,
                        fontColor,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        0x3f0
                    )
                    AppUtils.Spacer(null, 0, 12, composer, 0b110000000, 3)
                    val fill = SizeKt.fillMaxWidth(companion, 1f)
                    // The non-short-circuit or makes all three changedInstance checks run each
                    // time, so each compares against its own stored value even when an earlier one
                    // already changed.
                    val keysChange = composer.changedInstance(checkoutVm) or
                            composer.changedInstance(checkoutData) or
                            composer.changedInstance(ctx)
                    var dispatch = composer.rememberedValue()
                    // The click action is rebuilt when the view model, checkout data or context
                    // instance changed, or on first composition, so it never holds stale
                    // references to them.
                    if (keysChange || dispatch === empty) {
                        dispatch = DispatchLambda(
                            checkoutVm,
                            checkoutData,
                            ctx,
                            9
                        )
                        composer.updateRememberedValue(dispatch)
                    }
                    val btnClick = dispatch as Function0<*>
                    // The number string is used twice: as the button's text argument and inside
                    // this remembered content lambda.
                    val btnContent = ComposableLambdaFactory.rememberLambda(
                        1774122571,
                        ButtonRenderer(number, 15),
                        composer
                    )
                    // A full-width button whose click runs the remembered dispatch lambda with the
                    // view model, checkout data and context.
                    TextComposables.button(
                        fill,
                        number,
                        btnClick,
                        null,
                        null,
                        0f,
                        0f,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        btnContent,
                        composer,
                        6,
                        0b110000000000000000,
                        0x7ff8
                    )
                    // Closes the column holding the total row, name and button.
                    composer.end(true)
                    // Spacer with 0x1e, that is 30, as its size argument, placed after the column
                    // and still inside the outer row.
                    AppUtils.Spacer(null, 0, 0x1e, composer, 0b110000000, 3)
                    // Closes the outer padded row opened first, balancing the three node starts in
                    // this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                // Case 1 returns Unit whether it drew the card or skipped.
                return Unit
            }

            else -> return app.otp3.GuestSignInSheet(firstArg as CoroutineScope, secondArg as SheetState, thirdArg, fourthArg as StateFlow<*>,
                lazyState as Lazy<*>, textArg as MutableValue, contextArg as Lazy<*>, extraArg as Context)(p1, p2, p3)
        }
    }
}
