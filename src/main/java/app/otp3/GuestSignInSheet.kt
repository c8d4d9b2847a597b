package app.otp3

import android.content.Context
import androidx.compose.foundation.a_2 as BackgroundKt
import androidx.compose.foundation.d_2
import layout.BoxScopeInstance
import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import com.airbnb.lottie.compose.LottieCompositionSpec.RawRes as RawResource
import com.airbnb.lottie.LottieComposition
import app.coverage2.CoverageClickHandler
import app.errors.ErrorClickHandler
import app.forms.getLoaderRawRes
import app.forms.TextComposables
import app.checkout.ScreenLambda
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.offer.ui.FlagToggleAction
import app.ui.screens2.ResultLauncherCallback
import app.sheet.SheetDismissAction
import kotlinx.coroutines.flow.StateFlow
import app.theme.ColorTokens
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
import c1.*
import androidx.compose.material3.Icon
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The guest number dialog's content ("sign-in required", the log-in number field and "continue to log in"), moved whole
 * out of the unbuilt `app/schedulepayment/ui/ScreenComposable.kt` (its case 2 forwards here); composed by
 * [GuestNumberDialog]. Its continue is CoverageClickHandler kind 1 (LoginViewModel.loginStart).
 */
class GuestSignInSheet(
    coroutineScope: CoroutineScope,
    repository: SheetState,
    state: MutableValue,
    stateHolder: StateFlow<*>,
    labels: Lazy<*>,
    errorState: MutableValue,
    loginViewModel: Lazy<*>,
    context: Context
) : Function3<Any?, Any?, Any?, Any?> {
    val firstArg: Any = coroutineScope
    val secondArg: Any = repository
    val thirdArg: MutableValue = state
    val fourthArg: Any = stateHolder
    val lazyState: Any = labels
    val textArg: Any = errorState
    val contextArg: Any = loginViewModel
    val extraArg: Any = context

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val coroutineScope = this.firstArg as CoroutineScope
        val repository = this.secondArg as SheetState
        val stateHolder = this.fourthArg as StateFlow<*>
        @Suppress("UNCHECKED_CAST") val phoneError = this.textArg as androidx.compose.runtime.MutableState<Boolean>
        val ctx = this.extraArg as Context
        val padding = p1 as ColumnScope
        val composer = p2 as Composer
        val flags1 = p3 as Int
        val scope = composer
        // Same skip test as the other cases. scope is only an alias for composer.
        if (scope.shouldExecute(flags1 and 1, (flags1 and 0x11) != 16)) {
            val topStart = Alignments.topStart
            // The root box lets the sheet, the close button and the overlays stack on each
            // other.
            val rootPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
            val hashA = scope.compoundKeyHash
            val localA = scope.currentCompositionLocalMap()
            val companion = ModifierCompanion.instance
            val modA = ModifierMaterializer.materialize(scope, companion)
            val ctorA = UiNodeSetters.nodeConstructor
            scope.startReusableNode()
            if (scope.inserting) {
                scope.createNode(ctorA)
            } else {
                scope.useNode()
            }
            val setPolicy = UiNodeSetters.setMeasurePolicy
            ComposerUtils.update(scope, rootPolicy, setPolicy)
            val setLocals = UiNodeSetters.setLocalMap
            ComposerUtils.update(scope, localA, setLocals)
            val setterA = UiNodeSetters.setKeyHash
            if (scope.inserting || scope.rememberedValue() != hashA) {
                RuntimeUtils.updateNodeInt(hashA, scope, hashA, setterA)
            }
            val setModifier = UiNodeSetters.setModifier
            ComposerUtils.update(scope, modA, setModifier)
            val filled = SizeKt.fillMaxWidth(companion, 1f)
            val columnArrangementA = BoxScopeInstance
            val bottomCenter = Alignments.bottomCenter
            // align comes from the box scope. It places the sheet column at the bottom
            // center of the root box.
            val alignedColumnMod = with(columnArrangementA) { filled.align(bottomCenter) }
            val bgBrushA = ColorTokens.sheetBackground
            val bgBrush = RectangleShape
            val colBgMod = BackgroundKt.background(alignedColumnMod, bgBrushA, bgBrush)
            // The dismiss action is recreated when the scope instance, the repository or
            // the sheet flag changes, so it always acts on the current ones.
            val keysChangeA = scope.changedInstance(coroutineScope) or scope.changed(repository)
            val sheetFlag = this.thirdArg
            val stateChangeA = keysChangeA or scope.changed(sheetFlag)
            var click1 = scope.rememberedValue()
            val markerA = ComposerConstants.empty
            if (stateChangeA || click1 === markerA) {
                click1 = SheetDismissAction(
                    coroutineScope,
                    repository,
                    sheetFlag,
                    5
                )
                scope.updateRememberedValue(click1)
            }
            // A tap anywhere on this bottom-aligned column runs the dismiss action, unless
            // an inner clickable consumes it first.
            val pressable = customClickable(colBgMod, click1 as Function0<*>, scope)
            val topArrangement = Arrangements.top
            val startAlign = Alignments.start
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, scope, 0)
            val hashB = scope.compoundKeyHash
            val locals2 = scope.currentCompositionLocalMap()
            val modB = ModifierMaterializer.materialize(scope, pressable)
            scope.startReusableNode()
            if (scope.inserting) {
                scope.createNode(ctorA)
            } else {
                scope.useNode()
            }
            ComposerUtils.update(scope, columnPolicy, setPolicy)
            ComposerUtils.update(scope, locals2, setLocals)
            if (scope.inserting || scope.rememberedValue() != hashB) {
                RuntimeUtils.updateNodeInt(hashB, scope, hashB, setterA)
            }
            ComposerUtils.update(scope, modB, setModifier)
            // The same color and shape as the outer column, drawn again so the inner sheet
            // surface can hold its own click handler.
            val sheetBgMod = BackgroundKt.background(companion, bgBrushA, bgBrush)
            // Swallows clicks on the sheet so they do not reach the dismiss area
            var consumeClick = scope.rememberedValue()
            if (consumeClick === markerA) {
                consumeClick = NoOpAction(0)
                scope.updateRememberedValue(consumeClick)
            }
            // The clickable wraps the background before fillMaxWidth is added, so the
            // consuming area covers the full width.
            val outerBoxMod = SizeKt.fillMaxWidth(
                customClickable(sheetBgMod, consumeClick as Function0<*>, scope),
                1f
            )
            val columnPolicy2 = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, scope, 0)
            val hashC = scope.compoundKeyHash
            val locals3 = scope.currentCompositionLocalMap()
            val modC = ModifierMaterializer.materialize(scope, outerBoxMod)
            scope.startReusableNode()
            if (scope.inserting) {
                scope.createNode(ctorA)
            } else {
                scope.useNode()
            }
            ComposerUtils.update(scope, columnPolicy2, setPolicy)
            ComposerUtils.update(scope, locals3, setLocals)
            if (scope.inserting || scope.rememberedValue() != hashC) {
                RuntimeUtils.updateNodeInt(hashC, scope, hashC, setterA)
            }
            ComposerUtils.update(scope, modC, setModifier)
            val innerFill = SizeKt.fillMaxWidth(companion, 1f)
            val boxPolicy2 = BoxPolicies.boxMeasurePolicy(topStart, false)
            val hashD = scope.compoundKeyHash
            val locals4 = scope.currentCompositionLocalMap()
            val modD = ModifierMaterializer.materialize(scope, innerFill)
            scope.startReusableNode()
            if (scope.inserting) {
                scope.createNode(ctorA)
            } else {
                scope.useNode()
            }
            ComposerUtils.update(scope, boxPolicy2, setPolicy)
            ComposerUtils.update(scope, locals4, setLocals)
            if (scope.inserting || scope.rememberedValue() != hashD) {
                RuntimeUtils.updateNodeInt(hashD, scope, hashD, setterA)
            }
            ComposerUtils.update(scope, modD, setModifier)
            // Centers the lock image column in the inner box. The close button, added
            // later, sits in the same box at the top end.
            val centeredCol = with(columnArrangementA) { companion.align(Alignments.center) }
            val columnPolicy3 = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, scope, 0)
            val hashE = scope.compoundKeyHash
            val locals5 = scope.currentCompositionLocalMap()
            val modE = ModifierMaterializer.materialize(scope, centeredCol)
            scope.startReusableNode()
            if (scope.inserting) {
                scope.createNode(ctorA)
            } else {
                scope.useNode()
            }
            ComposerUtils.update(scope, columnPolicy3, setPolicy)
            ComposerUtils.update(scope, locals5, setLocals)
            if (scope.inserting || scope.rememberedValue() != hashE) {
                RuntimeUtils.updateNodeInt(hashE, scope, hashE, setterA)
            }
            ComposerUtils.update(scope, modE, setModifier)
            AppUtils.VerticalSpace(20, scope, 6)
            // A 50-dp lock image with an empty content description.
            val image = CoroutineLauncher.loadPainter(R.drawable.guest_lock, scope, 0)
            val lockMod = SizeKt.size(
                companion,
                AppHelpers.sdpToDp(50, scope)
            )
            CoroutineLauncher.image(
                image,
                "",
                lockMod,
                null,
                null,
                0f,
                null,
                scope,
                0x30,
                0x78
            )
            // Closes the centered image column. The close button that follows is a sibling
            // inside the inner box.
            scope.end(true)
            // Uses the same keys as the outer dismiss action but its own slot and variant
            // 6. The two remembered instances are not shared.
            val triggerClick = scope.changedInstance(coroutineScope) or
                    scope.changed(repository) or
                    scope.changed(sheetFlag)
            var click2 = scope.rememberedValue()
            if (triggerClick || click2 === markerA) {
                click2 = SheetDismissAction(
                    coroutineScope,
                    repository,
                    sheetFlag,
                    6
                )
                scope.updateRememberedValue(click2)
            }
            val onLoginClick = click2 as Function0<*>
            // Close button in the top end corner
            val ctaMod = with(columnArrangementA) { SizeKt.size(
                    PaddingKt.m(
                        companion,
                        AppHelpers.sdpToDp(10, scope),
                        0f,
                        2
                    ),
                    AppHelpers.sdpToDp(44, scope)
                ).align(Alignments.topEnd) }
            // Created once. It has no keys because it captures nothing from this pass.
            var semantics = scope.rememberedValue()
            if (semantics === markerA) {
                semantics = GuestSheetSemantics(18)
                scope.updateRememberedValue(semantics)
            }
            // The close button runs the variant-6 dismiss action, with its semantics
            // modifier layered over the top-end placement.
            MaterialButtons.iconButton(
                onLoginClick,
                SemanticsModifiers.semantics(ctaMod, false, semantics as Function1<*, *>),
                false,
                null,
                closeIcon,
                scope,
                196608,
                28
            )
            // Closes the inner box that holds the image and the close button.
            scope.end(true)
            AppUtils.VerticalSpace(20, scope, 6)
            val headingMod = PaddingKt.m(
                companion,
                AppHelpers.sdpToDp(39, scope),
                0f,
                2
            )
            val rowArrangement = Arrangements.center
            val centerAlign = Alignments.centerHorizontally
            // Centers the heading texts both vertically and horizontally, with 39 dp of
            // padding at the sides.
            val innerRow = ColumnPolicies.columnMeasurePolicy(rowArrangement, centerAlign, scope, 54)
            val hashF = scope.compoundKeyHash
            val locals6 = scope.currentCompositionLocalMap()
            val modF = ModifierMaterializer.materialize(scope, headingMod)
            scope.startReusableNode()
            if (scope.inserting) {
                scope.createNode(ctorA)
            } else {
                scope.useNode()
            }
            ComposerUtils.update(scope, innerRow, setPolicy)
            ComposerUtils.update(scope, locals6, setLocals)
            if (scope.inserting || scope.rememberedValue() != hashF) {
                RuntimeUtils.updateNodeInt(hashF, scope, hashF, setterA)
            }
            ComposerUtils.update(scope, modF, setModifier)
            val labels = this.lazyState as Lazy<*>
            val headingContent = (labels.value as LocalizedLabels)
                .getLabel("GUEST_LOGIN_SCREEN_lbl_sign_in_required")
            val typo = TypographyLocals.typography
            // Keeps the title style but overrides the font size to 18 scaled sp. All other
            // fields stay unchanged.
            val tStyle2 = TextStyles.copy(
                (scope.consume(typo) as Typography).headlineMedium,
                0L,
                AppHelpers.sspToSp(18, scope),
                null,
                null,
                0L,
                0,
                0L,
                null,
                16777213
            )
            TextComposables.text(
                headingContent,
                tStyle2,
                null,
                0L,
                null,
                0,
                0L,
                0,
                0,
                0,
                scope,
                0,
                1020
            )
            AppUtils.VerticalSpace(8, scope, 6)
            val bodyText = (labels.value as LocalizedLabels)
                .getLabel("GUEST_LOGIN_SCREEN_lbl_login_with_your_ptclBridavex_number_forRecharge")
            TextComposables.text(
                bodyText,
                (scope.consume(typo) as Typography).bodyMedium,
                null,
                0L,
                null,
                0,
                0L,
                0,
                0,
                0,
                scope,
                0,
                1020
            )
            AppUtils.VerticalSpace(15, scope, 6)
            val section2Text = (labels.value as LocalizedLabels)
                .getLabel("GUEST_LOGIN_SCREEN_lbl_continue_toLogin_toAvail_other_options")
            TextComposables.text(
                section2Text,
                (scope.consume(typo) as Typography).bodyMedium,
                null,
                0L,
                null,
                0,
                0L,
                0,
                0,
                0,
                scope,
                0,
                1020
            )
            scope.end(true)
            AppUtils.VerticalSpace(19, scope, 6)
            val phoneSectionOuter = SizeKt.fillMaxWidth(
                PaddingKt.m(
                    companion,
                    AppHelpers.sdpToDp(17, scope),
                    0f,
                    2
                ),
                1f
            )
            val boxPolicy4 = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, scope, 0)
            val hashG = scope.compoundKeyHash
            val locals7 = scope.currentCompositionLocalMap()
            val modG = ModifierMaterializer.materialize(scope, phoneSectionOuter)
            scope.startReusableNode()
            if (scope.inserting) {
                scope.createNode(ctorA)
            } else {
                scope.useNode()
            }
            ComposerUtils.update(scope, boxPolicy4, setPolicy)
            ComposerUtils.update(scope, locals7, setLocals)
            if (scope.inserting || scope.rememberedValue() != hashG) {
                RuntimeUtils.updateNodeInt(hashG, scope, hashG, setterA)
            }
            ComposerUtils.update(scope, modG, setModifier)
            val phoneText = (labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_login_id")
            TextComposables.text(
                phoneText,
                (scope.consume(typo) as Typography).bodySmall,
                null,
                0L,
                null,
                0,
                0L,
                0,
                0,
                0,
                scope,
                0,
                1020
            )
            AppUtils.VerticalSpace(10, scope, 6)
            val placeholder = (labels.value as LocalizedLabels)
                .getLabel("RECHARGE_SCREEN_lbl_number_place_holder")
            // Each .value on this Lazy yields the same LoginViewModel. The phone text
            // shown is read from it on every pass.
            val navigator = this.contextArg as Lazy<*>
            val phoneValue = (navigator.value as LoginViewModel).phone
            // Unchecked cast. The error flag must hold a Boolean, or this throws.
            val showError = phoneError.value as Boolean
            // The input listener is re-keyed only on the Lazy instance. It captures
            // phoneError at creation.
            val keysChange1 = scope.changedInstance(navigator)
            var phoneHandler = scope.rememberedValue()
            if (keysChange1 || phoneHandler === markerA) {
                phoneHandler = PhoneInputListener(
                    phoneError,
                    navigator,
                    0
                )
                scope.updateRememberedValue(phoneHandler)
            }
            val secondaryCallback = phoneHandler as Function1<*, *>
            // Recreated when the Lazy or the Context changes, because it captures both of
            // them.
            val containerChange = scope.changedInstance(navigator) or
                    scope.changedInstance(ctx)
            var next2 = scope.rememberedValue()
            if (containerChange || next2 === markerA) {
                next2 = ResultLauncherCallback(
                    phoneError,
                    ctx,
                    navigator
                )
                scope.updateRememberedValue(next2)
            }
            val secSlot2 = next2 as Function1<*, *>
            var lens = scope.rememberedValue()
            // Created once and shared for the field's semantics. It has no keys.
            if (lens === markerA) {
                lens = GuestSheetSemantics(17)
                scope.updateRememberedValue(lens)
            }
            // showError decides the error state of the field. phoneValue comes from the
            // view model, so edits appear only after the listener updates it.
            TextComposables.textField(
                null,
                placeholder,
                phoneValue,
                null,
                4,
                0,
                showError,
                null,
                false,
                0L,
                null,
                0L,
                0L,
                0L,
                null,
                secondaryCallback,
                false,
                false,
                0,
                secSlot2,
                null,
                lens as Function1<*, *>,
                null,
                null,
                null,
                null,
                0,
                0,
                scope,
                24576,
                0,
                48,
                265781161
            )
            AppUtils.VerticalSpace(18, scope, 6)
            val ctaBtnMod = SizeKt.fillMaxWidth(companion, 1f)
            // The continue handler is keyed like the field callback, on the Lazy and the
            // Context, so its Context is current.
            val ctaChange = scope.changedInstance(navigator) or
                    scope.changedInstance(ctx)
            var ctaHandler = scope.rememberedValue()
            if (ctaChange || ctaHandler === markerA) {
                @Suppress("UNCHECKED_CAST")
                ctaHandler = CoverageClickHandler(
                    phoneError,
                    ctx,
                    navigator as Lazy<LoginViewModel>
                )
                scope.updateRememberedValue(ctaHandler)
            }
            val ctaClick = ctaHandler as Function0<*>
            val ctaContent = ComposableLambdaFactory.rememberLambda(
                -725199874,
                @Suppress("UNCHECKED_CAST") ScreenLambda(labels as Lazy<LocalizedLabels>, 12),
                scope
            )
            TextComposables.button(
                ctaBtnMod,
                "GUEST_LOGIN_SCREEN_btn_continue_to_login",
                ctaClick,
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
                ctaContent,
                scope,
                54,
                0b110000000000000000,
                0x7ff8
            )
            scope.end(true)
            RuntimeUtils.initComposeGroup(40, 6, scope, true, true)
            // The error flow is collected as state, so a new value triggers recomposition.
            // The value must be a Boolean.
            val navigatorAError = ComposerUtils.collectAsState(
                (navigator.value as LoginViewModel).error,
                scope
            ).value
            if (navigatorAError as Boolean) {
                // Each branch opens its own replace group, so flipping the flag swaps the
                // contents instead of mixing their slots.
                scope.startReplaceGroup(-1758947231)
                val errorButtonMod = with(columnArrangementA) { PaddingKt.m(
                        SizeKt.height(SizeKt.v(companion), AppHelpers.sdpToDp(94, scope)),
                        AppHelpers.sdpToDp(17, scope),
                        0f,
                        2
                    ).align(bottomCenter) }
                val boxPolicy5 = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, scope, 0)
                val hashH = scope.compoundKeyHash
                val locals8 = scope.currentCompositionLocalMap()
                val modH = ModifierMaterializer.materialize(scope, errorButtonMod)
                scope.startReusableNode()
                if (scope.inserting) {
                    scope.createNode(ctorA)
                } else {
                    scope.useNode()
                }
                ComposerUtils.update(scope, boxPolicy5, setPolicy)
                ComposerUtils.update(scope, locals8, setLocals)
                if (scope.inserting || scope.rememberedValue() != hashH) {
                    RuntimeUtils.updateNodeInt(hashH, scope, hashH, setterA)
                }
                ComposerUtils.update(scope, modH, setModifier)
                // A rounded shape with a 6-dp radius, filled with the primary color, at a
                // fixed height of 44 dp.
                val shape = CornerShapes.rounded(AppHelpers.sdpToDp(6, scope))
                val containerColor2 = MaterialButtons.colors(ColorTokens.primary, scope, 6)
                MaterialButtons.card(
                    SizeKt.height(SizeKt.v(companion), AppHelpers.sdpToDp(44, scope)),
                    shape,
                    containerColor2,
                    null,
                    null,
                    ComposableLambdaFactory.rememberLambda(
                        -1505250844,
                        @Suppress("UNCHECKED_CAST") ScreenLambda(navigator as Lazy<LocalizedLabels>, 13),
                        scope
                    ),
                    scope,
                    0b110000000000000000,
                    24
                )
                RuntimeUtils.initComposeGroup(50, 6, scope, true, false)
            } else {
                scope.startReplaceGroup(-1770496095)
                scope.end(false)
            }
            // Full-screen loading animation that blocks clicks
            val loadingState = ComposerUtils.collectAsState(stateHolder, scope).value
            // The loading flag is collected from stateHolder. While it is true, the
            // overlay is drawn last, so it sits above the sheet.
            if (loadingState as Boolean) {
                scope.startReplaceGroup(-1757386505)
                val loaderInnerMod = SizeKt.c
                var loadSlot = scope.rememberedValue()
                if (loadSlot === markerA) {
                    // Created once. It consumes taps on the overlay so they do not reach
                    // the sheet or the dismiss area underneath.
                    loadSlot = ErrorClickHandler(29)
                    scope.updateRememberedValue(loadSlot)
                }
                val loaderBoxMod = BackgroundKt.background(
                    customClickable(loaderInnerMod, loadSlot as Function0<*>, scope),
                    Color.Transparent,
                    bgBrush
                )
                val loaderBoxPolicy = ColumnPolicies.columnMeasurePolicy(
                    rowArrangement,
                    centerAlign,
                    scope,
                    54
                )
                val hashI = scope.compoundKeyHash
                val locals9 = scope.currentCompositionLocalMap()
                val modI = ModifierMaterializer.materialize(scope, loaderBoxMod)
                scope.startReusableNode()
                if (scope.inserting) {
                    scope.createNode(ctorA)
                } else {
                    scope.useNode()
                }
                ComposerUtils.update(scope, loaderBoxPolicy, setPolicy)
                ComposerUtils.update(scope, locals9, setLocals)
                if (scope.inserting || scope.rememberedValue() != hashI) {
                    RuntimeUtils.updateNodeInt(hashI, scope, hashI, setterA)
                }
                ComposerUtils.update(scope, modI, setModifier)
                val lottieLoader = getLoaderRawRes()
                // The animation is remembered from the raw resource id. Its value is cast
                // to LottieComposition unchecked before playback.
                val lottieState = ra.d_2.G(RawResource(lottieLoader), scope)
                val lottieMod = SizeKt.size(
                    companion,
                    AppHelpers.sdpToDp(250, scope)
                )
                qp.a_2.i(
                    lottieState.value,
                    lottieMod,
                    2.0f,
                    Int.MAX_VALUE,
                    null,
                    scope,
                    1769472,
                    0,
                    4194204
                )
                // Closes the overlay column. The replace group opened above is closed by
                // the end(false) that follows.
                scope.end(true)
            } else {
                scope.startReplaceGroup(-1770496095)
            }
            // Closes the replace group opened in whichever branch ran. Both branches
            // depend on this single end.
            scope.end(false)
            // Closes the root box opened at the start of the branch.
            scope.end(true)
        } else {
            // Skips the whole sheet when nothing changed. The remembered handlers keep
            // their instances.
            scope.skipToGroupEnd()
        }
        return Unit
    }

    companion object {
        /** The close button's icon, which WalletScreens (unbuilt) was to hold; no file declares it: the app's cross icon. */
        @JvmField
        val closeIcon: ComposableLambda = composableLambdaInstance(-1758901626, false) { composer: androidx.compose.runtime.Composer, changed: Int ->
            runtime.compose(composer) { Icon(painterResource(R.drawable.cross_icon), "close") }
        }
    }
}

/**
 * The guest number sheet's semantics, moved out of the unbuilt `app/ui/profile/SemanticsLambda.kt` (kinds 17 and 18
 * forward here): kind 18 names the close button "crossIcon"; kind 17 (the number field's) does nothing.
 */
class GuestSheetSemantics(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        if (kind == 18) w2.u_2.f(p1 as SemanticsPropertyReceiver, "crossIcon")
        return Unit
    }
}
