/*
 * Emits one of thirteen numbered composable bodies, or a fallback section header, depending on
 * caseIndex, using three values fixed at construction. Each constructor sets caseIndex and stores
 * its arguments into captureA, captureB and captureC in its own order. invoke later casts those
 * fields to the types the selected case expects, so a mismatch between constructor arguments and
 * caseIndex only fails when invoke runs. Most cases pass the captures straight to one composable,
 * while cases 0, 1, 4, 9, 11 and 12 build nodes inline and keep their handlers across passes by
 * comparing composer.N() with emptyMarker. Across the inline cases, every composer.d0() is later
 * matched by composer.q(true) and every composer.Z(key) by composer.q(false).
 */
package app.feedback

import com.airbnb.lottie.compose.LottieAnimation
import runtime.compose
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import c1.f3_2
import c1.g1_2
import androidx.compose.runtime.Composer
import clicks.NavigateAction
import theme.AppColors
import com.telmetec.R
import components.Components
import details.DetailsState
import detailscreen.DetailScreens
import dialog.DialogState
import dialogs.Dialogs
import dimens.Dimens
import embedded.EmbeddedViewFactory
import fields.Fields
import forms.FormOptions
import forms.NumberField
import headers.Headers
import i0.k1_2
import androidx.compose.ui.layout.MeasurePolicy
import images.Images
import app.ui.shared.ComposeUiHelpers as ImageLoaders
import inputactions.InputAction
import inputs.InputChangeAction
import kotlin.jvm.internal.Ref
import labels.ButtonLabel
import listactions.ItemClickAction
import lists.Lists
import m2.q0_2
import media.MediaViewModel
import mediadata.MediaDetails
import mediasource.MediaItem
import navigation.Navigator
import sections.SectionData
import selection.Selection
import settings.SettingsItems
import slideshow.SlideshowEffect
import strings.StringProvider
import submit.SubmitAction
import summary.SummaryScreens
import summaryconfig.SummaryConfig
import summarymodel.SummaryModel
import unnamed.CompositionHelpers
import viewmodel.ScreenViewModel
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.ui.Modifier

// Composable content shared by several screens; caseIndex selects which content runs.
class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set once by whichever constructor runs: 12 from the navigator constructor, 0 from the
     * Lazy-first constructor, or the caller's value in the four- and five-argument ones.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds the Navigator in the navigator constructor, the MutableState in the Lazy-first
     * constructor and the third argument in the four- and five-argument ones. Depending on
     * caseIndex, invoke reads it as a MutableState, a Function0, FormOptions, a Function1, a
     * StringProvider, a SummaryConfig, a List, a MutableIntState, a Navigator or a SectionData.
     */
    @JvmField
    val captureA: Any?

    @JvmField
    val captureB: Any?

    @JvmField
    val captureC: Any?

    constructor(navigator: Navigator, lazy: Lazy<*>, lazy1: Lazy<*>) {
        // Case 12 reads captureA as the Navigator, captureB as the Lazy handed to NavigateAction
        // and captureC as a Lazy whose value must be a StringProvider, so the arguments are stored
        // in that order.
        caseIndex = 12
        captureA = navigator
        captureB = lazy
        captureC = lazy1
    }

    /**
     * Every branch casts composerArg to Composer. Only the gated branches (0, 1, 4, 9, 11 and 12)
     * cast changedArg to Int. The forwarding branches ignore changedArg and pass c1.c_2.u(1)
     * instead. A capture of the wrong type makes its cast throw, and nothing after that point in
     * the branch runs.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // These are read before the when so that every branch can use them. columnAlignment feeds
        // the column policies of cases 4 and 9, and modifier is the base chain in cases 0, 4 and
        // 11. emptyMarker is the object that, when composer.N() returns it, forces a new handler
        // to be built and passed to composer.k0.
        val columnAlignment: p1.i_2 = p1.c_2.j
        val modifier: androidx.compose.ui.Modifier = p1.o_2.b
        val emptyMarker: g1_2 = c1.m_2.a
        when (caseIndex) {
            0 -> {
                val submitState = captureA as MutableState<Any?>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The gate gets bit 0 of changed and whether its low two bits differ from 2. For
                // example, changed = 2 gives (0, false), changed = 3 gives (1, true), and changed
                // = 6 gives (0, false) because 6 and 3 is 2. When composer.Q returns false, only
                // composer.T() runs and no button is built.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Dimens.scaledDp is called with 17 and with 20 against the same composer.
                    // Both values are applied through b_2.l to the result of c_2.d(modifier,
                    // 1.0f).
                    val buttonModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        Dimens.scaledDp(17, composer),
                        Dimens.scaledDp(20, composer),
                    )
                    // A new SubmitAction is built only when composer.j(captureB) is true or the
                    // slot still holds emptyMarker; otherwise the object from composer.N() is
                    // reused. Only captureB is checked, so a handler built earlier keeps the
                    // submitState it captured.
                    val changedLazy = composer.j(captureB)
                    var onClick = composer.N()
                    if (changedLazy || onClick === emptyMarker) {
                        // If captureB is not a Lazy, this cast throws, but only on the rebuild
                        // path; a reused handler never reaches it. The 4 is forwarded to
                        // SubmitAction unchanged.
                        onClick = SubmitAction(submitState, captureB as Lazy<*>, 4)
                        composer.k0(onClick)
                    }
                    // The label slot is filled by k1.h_2.d from -1172697961, a ButtonLabel over
                    // captureC's Lazy with 20, and the composer. The arguments between onClick and
                    // that slot stay null, zero or false.
                    Components.AppButton(
                        buttonModifier, "submit", onClick as Function0<*>, null, null, 0.0f, 0.0f, false, null, null,
                        0L, 0L, 0L, 0L, 0L,
                        k1.h_2.d(-1172697961, ButtonLabel(captureC as Lazy<*>, 20), composer),
                        composer, 48, 196608, 32760,
                    )
                } else {
                    composer.T()
                }
            }
            1 -> {
                // With the four-argument constructor, the first argument becomes this title, the
                // second the ScreenViewModel and the third the colour state.
                val title = captureB as String
                val viewModel = captureC as ScreenViewModel
                // colorState.value must hold a Color. Its packed value colours the title, while the other
                // three colour slots all get the fixed value Color.f.
                val colorState: State<Color> = captureA as MutableState<Color>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // ItemClickAction(viewModel, 9) is rebuilt only when composer.j(viewModel) is
                    // true or the slot holds emptyMarker. colorState is not part of this check, so
                    // a new colour reaches the row through textColor, not through the handler.
                    val changedViewModel = composer.j(viewModel)
                    var onClick = composer.N()
                    if (changedViewModel || onClick === emptyMarker) {
                        onClick = ItemClickAction(viewModel, 9)
                        composer.k0(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    // Color.value is an unsigned 64-bit value, and toLong() keeps the same 64
                    // bits, so the conversion loses nothing.
                    val textColor = (colorState.value as Color).value.toLong()
                    val fixedColor = Color.f
                    Components.ListItem(
                        null, title, null, null, null, null, clickAction, false, textColor, fixedColor, fixedColor,
                        fixedColor, null, false, composer, 0, 25014, 8573,
                    )
                } else {
                    composer.T()
                }
            }
            2 -> {
                // For caseIndex 2, the call (dialogState, firstAction, secondAction, 2) stores
                // into captureB, captureC and captureA, which is the order read here. No gate
                // runs, and DialogContent gets c1.c_2.u(1) in place of changedArg.
                val dialogState = captureB as DialogState
                val firstAction = captureC as Function0<*>
                val secondAction = captureA as Function0<*>
                val composer = composerArg as Composer
                Dialogs.DialogContent(dialogState, firstAction, secondAction, composer, c1.c_2.u(1))
            }
            3 -> {
                val firstAction = captureB as Function0<*>
                val secondAction = captureC as Function0<*>
                val formOptions = captureA as FormOptions
                val composer = composerArg as Composer
                // The two actions come first and the FormOptions third. Dimens.ConfirmContent gets
                // c1.c_2.u(1) rather than the caller's flags.
                Dimens.ConfirmContent(firstAction, secondAction, formOptions, composer, c1.c_2.u(1))
            }
            4 -> {
                // field supplies both the branch selector field.type and the shown field.value.
                // navigator and onValueChange reach the input only through the handlers built
                // below.
                val field = captureB as NumberField
                val navigator = captureC as Navigator
                val onValueChange = captureA as Function1<*, *>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // This opens the outer row node. Its policy comes from k1_2.a with i0.h_2.e,
                    // p1.c_2.k and 54, and its hash, locals and node modifier are read before
                    // composer.d0() so they can be written into the node right after it opens.
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val rowPolicy: MeasurePolicy = k1_2.a(i0.h_2.e, p1.c_2.k, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowNodeModifier = p1.a_2.c(composer, rowModifier)
                    // nodeFactory and the four setters read here are reused by the nested column
                    // in each field.type branch, so they must stay declared before the when.
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    // composer.m(nodeFactory) runs only when composer.O is true; otherwise
                    // composer.n0() runs. The setter calls that follow are made in either case.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = o2.k_2.f
                    c1.c_2.q(composer, rowPolicy, setPolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, rowLocals, setLocals)
                    val setHash = o2.k_2.g
                    // The hash helper runs when composer.O is true or when composer.N() differs
                    // from rowHash, which was read from composer.P before the node opened. Equal
                    // values skip the helper.
                    if (composer.O || composer.N() != rowHash) {
                        CompositionHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, rowNodeModifier, setModifier)
                    // field.type is compared as text, so only exactly "1", "2", "3" or "4" picks a
                    // layout. A value such as "01" or " 1" falls to the else branch, which opens
                    // and closes an empty group with its own literal, leaving the row with no
                    // children.
                    when (field.type) {
                        "1" -> {
                            // Type 1 lays out the fixed prefix "03XX-", a column holding the
                            // input, and the fixed suffix "XXXX". Each branch passes its own
                            // literal to composer.Z, and the composer.q(false) at the end of the
                            // branch closes that group.
                            composer.Z(-1011468922)
                            val spacing = 10f
                            val prefixModifier =
                                androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                            val typography: f3_2 = qc_2.a
                            // The prefix style starts from field k of the object returned by
                            // composer.l(typography), with Dimens.scaledSp(13, composer) as the
                            // third argument. The suffix below builds an identical style again
                            // instead of reusing prefixStyle.
                            val prefixStyle = m0_2.a(
                                (composer.l(typography) as pc).k, 0L, Dimens.scaledSp(13, composer), null, null, 0L,
                                0, 0L, null, 16777213,
                            )
                            val textColor = AppColors.secondaryText
                            Components.AppText(
                                "03XX-", prefixStyle, prefixModifier, textColor, null, 0, 0L, 0, 0, 0, composer, 3462,
                                1008,
                            )
                            // This opens the inner column node with the same open-then-set
                            // sequence as the row. Its modifier comes from c_2.r with
                            // Dimens.scaledDp(80, composer), and the composer.q(true) after the
                            // input closes it.
                            val columnModifier =
                                androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(80, composer))
                            val columnPolicy: MeasurePolicy = k1_2.a(i0.h_2.a, columnAlignment, composer, 0)
                            val columnHash = composer.P
                            val columnLocals = composer.n()
                            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                            composer.d0()
                            if (composer.O) {
                                composer.m(nodeFactory)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, columnPolicy, setPolicy)
                            c1.c_2.q(composer, columnLocals, setLocals)
                            if (composer.O || composer.N() != columnHash) {
                                CompositionHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                            }
                            c1.c_2.q(composer, columnNodeModifier, setModifier)
                            val value = field.value
                            // This uses or, not ||, so composer.j(navigator) and
                            // composer.h(onValueChange) are both always called. A change reported
                            // by either one rebuilds InputChangeAction with 3.
                            val changedHandlers = composer.j(navigator) or composer.h(onValueChange)
                            var onChange = composer.N()
                            if (changedHandlers || onChange === emptyMarker) {
                                onChange = InputChangeAction(navigator, onValueChange, 3)
                                composer.k0(onChange)
                            }
                            // NumberInput gets 0 and 2 before the composer, followed by
                            // field.value and the handler from the slot. Type 4 below passes 54, 0
                            // and "" instead.
                            Fields.NumberInput(0, 2, composer, value, onChange as Function1<*, *>, false)
                            // This closes the inner column, so the suffix text that follows is a
                            // sibling of the column inside the row, not a child of it.
                            composer.q(true)
                            val suffixModifier =
                                androidx.compose.foundation.layout.b_2.o(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
                            Components.AppText(
                                "XXXX",
                                m0_2.a(
                                    (composer.l(typography) as pc).k, 0L, Dimens.scaledSp(13, composer), null, null,
                                    0L, 0, 0L, null, 16777213,
                                ),
                                suffixModifier, textColor, null, 0, 0L, 0, 0, 0, composer, 3462, 1008,
                            )
                            // This closes the group opened by composer.Z(-1011468922). The row
                            // itself is closed later, by the composer.q(true) after the when.
                            composer.q(false)
                        }
                        "2" -> {
                            // Type 2 shows the whole mask "03XX- XXXX" before the input and has no
                            // suffix text. Its change handler is built with 4 instead of 3.
                            composer.Z(-1010398523)
                            val prefixModifier =
                                androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, 0.0f, 10f, 0.0f, 11)
                            val textColor = AppColors.secondaryText
                            Components.AppText(
                                "03XX- XXXX",
                                m0_2.a(
                                    (composer.l(qc_2.a) as pc).k, 0L, Dimens.scaledSp(13, composer), null, null, 0L,
                                    0, 0L, null, 16777213,
                                ),
                                prefixModifier, textColor, null, 0, 0L, 0, 0, 0, composer, 3462, 1008,
                            )
                            val columnModifier =
                                androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(80, composer))
                            val columnPolicy: MeasurePolicy = k1_2.a(i0.h_2.a, columnAlignment, composer, 0)
                            val columnHash = composer.P
                            val columnLocals = composer.n()
                            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                            composer.d0()
                            if (composer.O) {
                                composer.m(nodeFactory)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, columnPolicy, setPolicy)
                            c1.c_2.q(composer, columnLocals, setLocals)
                            if (composer.O || composer.N() != columnHash) {
                                CompositionHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                            }
                            c1.c_2.q(composer, columnNodeModifier, setModifier)
                            val value = field.value
                            val changedHandlers = composer.j(navigator) or composer.h(onValueChange)
                            var onChange = composer.N()
                            if (changedHandlers || onChange === emptyMarker) {
                                onChange = InputChangeAction(navigator, onValueChange, 4)
                                composer.k0(onChange)
                            }
                            Fields.NumberInput(0, 2, composer, value, onChange as Function1<*, *>, false)
                            // Nothing follows the input in this layout, so the column close and
                            // the group close come one after the other.
                            composer.q(true)
                            composer.q(false)
                        }
                        "3" -> {
                            // Type 3 matches type 1 except for four things: the "03XX- ..."
                            // prefix, the "..." suffix, handler number 5, and a suffix style built
                            // from field l instead of k.
                            composer.Z(-1009625538)
                            val spacing = 10f
                            val prefixModifier =
                                androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                            val textColor = AppColors.secondaryText
                            val typography: f3_2 = qc_2.a
                            Components.AppText(
                                "03XX- ...",
                                m0_2.a(
                                    (composer.l(typography) as pc).k, 0L, Dimens.scaledSp(13, composer), null, null,
                                    0L, 0, 0L, null, 16777213,
                                ),
                                prefixModifier, textColor, null, 0, 0L, 0, 0, 0, composer, 3462, 1008,
                            )
                            val columnModifier =
                                androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(80, composer))
                            val columnPolicy: MeasurePolicy = k1_2.a(i0.h_2.a, columnAlignment, composer, 0)
                            val columnHash = composer.P
                            val columnLocals = composer.n()
                            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                            composer.d0()
                            if (composer.O) {
                                composer.m(nodeFactory)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, columnPolicy, setPolicy)
                            c1.c_2.q(composer, columnLocals, setLocals)
                            if (composer.O || composer.N() != columnHash) {
                                CompositionHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                            }
                            c1.c_2.q(composer, columnNodeModifier, setModifier)
                            val value = field.value
                            val changedHandlers = composer.j(navigator) or composer.h(onValueChange)
                            var onChange = composer.N()
                            if (changedHandlers || onChange === emptyMarker) {
                                onChange = InputChangeAction(navigator, onValueChange, 5)
                                composer.k0(onChange)
                            }
                            Fields.NumberInput(0, 2, composer, value, onChange as Function1<*, *>, false)
                            composer.q(true)
                            val suffixModifier =
                                androidx.compose.foundation.layout.b_2.o(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
                            Components.AppText(
                                "...",
                                m0_2.a(
                                    (composer.l(typography) as pc).l, 0L, Dimens.scaledSp(13, composer), null, null,
                                    0L, 0, 0L, null, 16777213,
                                ),
                                suffixModifier, textColor, null, 0, 0L, 0, 0, 0, composer, 3462, 1008,
                            )
                            composer.q(false)
                        }
                        "4" -> {
                            // Type 4 uses type 3's texts but never shows field.value. The input
                            // gets "", the numbers 54 and 0, and an InputAction(16, onValueChange)
                            // handler that does not take navigator.
                            composer.Z(-1008571073)
                            val spacing = 10f
                            val prefixModifier =
                                androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                            val textColor = AppColors.secondaryText
                            val typography: f3_2 = qc_2.a
                            Components.AppText(
                                "03XX- ...",
                                m0_2.a(
                                    (composer.l(typography) as pc).k, 0L, Dimens.scaledSp(13, composer), null, null,
                                    0L, 0, 0L, null, 16777213,
                                ),
                                prefixModifier, textColor, null, 0, 0L, 0, 0, 0, composer, 3462, 1008,
                            )
                            val columnModifier =
                                androidx.compose.foundation.layout.c_2.r(modifier, Dimens.scaledDp(80, composer))
                            val columnPolicy: MeasurePolicy = k1_2.a(i0.h_2.a, columnAlignment, composer, 0)
                            val columnHash = composer.P
                            val columnLocals = composer.n()
                            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                            composer.d0()
                            if (composer.O) {
                                composer.m(nodeFactory)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, columnPolicy, setPolicy)
                            c1.c_2.q(composer, columnLocals, setLocals)
                            if (composer.O || composer.N() != columnHash) {
                                CompositionHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                            }
                            c1.c_2.q(composer, columnNodeModifier, setModifier)
                            // Only onValueChange is checked here, so a different navigator alone
                            // never replaces this handler.
                            val changedHandler = composer.h(onValueChange)
                            var onChange = composer.N()
                            if (changedHandler || onChange === emptyMarker) {
                                onChange = InputAction(16, onValueChange)
                                composer.k0(onChange)
                            }
                            Fields.NumberInput(54, 0, composer, "", onChange as Function1<*, *>, false)
                            composer.q(true)
                            val suffixModifier =
                                androidx.compose.foundation.layout.b_2.o(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
                            Components.AppText(
                                "...",
                                m0_2.a(
                                    (composer.l(typography) as pc).l, 0L, Dimens.scaledSp(13, composer), null, null,
                                    0L, 0, 0L, null, 16777213,
                                ),
                                suffixModifier, textColor, null, 0, 0L, 0, 0, 0, composer, 3462, 1008,
                            )
                            composer.q(false)
                        }
                        else -> {
                            composer.Z(-1014163349)
                            composer.q(false)
                        }
                    }
                    // This closes the row node opened by composer.d0() before the when. It runs
                    // for every field.type, including the else branch.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            5 -> {
                // Cases 2, 3, 5, 6, 7, 8, 10 and the fallback share one shape. captureB, captureC
                // and captureA fill the target's first three parameters in that order, and the
                // target gets c1.c_2.u(1) instead of changedArg.
                val field = captureB as NumberField
                val firstAction = captureC as Function1<*, *>
                val secondAction = captureA as Function1<*, *>
                val composer = composerArg as Composer
                Fields.NumberFieldContent(field, firstAction, secondAction, composer, c1.c_2.u(1))
            }
            6 -> {
                // The cast to List<*> does not check element types; ItemList receives the list as
                // it is.
                val items = captureB as List<*>
                val firstAction = captureC as Function1<*, *>
                val secondAction = captureA as Function1<*, *>
                val composer = composerArg as Composer
                Lists.ItemList(items, firstAction, secondAction, composer, c1.c_2.u(1))
            }
            7 -> {
                val contentModifier = captureB as Modifier
                val sectionData = captureC as SectionData
                val stringProvider = captureA as StringProvider
                val composer = composerArg as Composer
                // Example: ScreenContentLambda(modifier, sectionData, stringProvider, 7) reaches
                // this call with its arguments in exactly the order SectionContent takes them.
                Lists.SectionContent(contentModifier, sectionData, stringProvider, composer, c1.c_2.u(1))
            }
            8 -> {
                val stringProvider = captureB as StringProvider
                val summaryModel = captureC as SummaryModel
                val summaryConfig = captureA as SummaryConfig
                val composer = composerArg as Composer
                SummaryScreens.SummaryContent(stringProvider, summaryModel, summaryConfig, composer, c1.c_2.u(1))
            }
            9 -> {
                val contentModifier = captureB as Modifier
                val selectedState = captureC as androidx.compose.runtime.MutableIntState
                val items = captureA as List<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // contentModifier goes first through c_2.d with 1.0f, then through b_2.o. That
                    // call gets Dimens.scaledDp(10, composer) in its second numeric slot, zeros in
                    // the others, and 13 as its last argument.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.d(contentModifier, 1.0f),
                        0.0f,
                        Dimens.scaledDp(10, composer),
                        0.0f,
                        0.0f,
                        13,
                    )
                    // Unlike case 4, this case takes the setters straight from o2.k_2 and opens a
                    // single column whose only child is Selection.SelectionList. The 48 and 4
                    // after the composer are forwarded unchanged.
                    val columnPolicy: MeasurePolicy = k1_2.a(i0.h_2.a, columnAlignment, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnNodeModifier = p1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                    c1.c_2.q(composer, columnLocals, o2.k_2.e)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != columnHash) {
                        CompositionHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    c1.c_2.q(composer, columnNodeModifier, o2.k_2.d)
                    Selection.SelectionList(selectedState, items, null, composer, 48, 4)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            10 -> {
                val contentModifier = captureB as Modifier
                val detailsState = captureC as DetailsState
                val selectedState = captureA as androidx.compose.runtime.MutableIntState
                val composer = composerArg as Composer
                DetailScreens.DetailContent(contentModifier, detailsState, selectedState, composer, c1.c_2.u(1))
            }
            11 -> {
                // compositionResult must hold a LottieComposition by the time the gate passes.
                // viewState is handed only to EmbeddedViewFactory in the view-mode branch.
                val mediaViewModel = captureB as MediaViewModel
                val compositionResult = captureC as j8.o_2
                val viewState = captureA as MutableState<Any?>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // fillMaxSize and topStart are shared by every node built in this case: the
                    // outer node, the animation node, the media node and, in view mode, the
                    // background node.
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    val topStart: p1.j_2 = p1.c_2.a
                    val outerPolicy: MeasurePolicy = i0.m_2.d(topStart, false)
                    val outerHash = composer.P
                    val outerLocals = composer.n()
                    val outerModifier = p1.a_2.c(composer, fillMaxSize)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = o2.k_2.f
                    c1.c_2.q(composer, outerPolicy, setPolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, outerLocals, setLocals)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != outerHash) {
                        CompositionHelpers.updateCompositeKeyHash(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, outerModifier, setModifier)
                    // The animation node is a child of the outer node and is closed by the
                    // composer.q(true) right after LottieAnimation. The media node opened later is
                    // therefore its sibling inside the same outer node, emitted after it.
                    val animationPolicy: MeasurePolicy = i0.m_2.d(topStart, false)
                    val animationHash = composer.P
                    val animationLocals = composer.n()
                    val animationModifier = p1.a_2.c(composer, fillMaxSize)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, animationPolicy, setPolicy)
                    c1.c_2.q(composer, animationLocals, setLocals)
                    if (composer.O || composer.N() != animationHash) {
                        CompositionHelpers.updateCompositeKeyHash(animationHash, composer, animationHash, setHash)
                    }
                    c1.c_2.q(composer, animationModifier, setModifier)
                    // compositionResult.value must be an com.airbnb.lottie.LottieComposition when this runs, or the cast
                    // throws.
                    val composition = compositionResult.value as com.airbnb.lottie.LottieComposition
                    // contentScale is passed to both LottieAnimation and Images.image.
                    val contentScale: q0_2 = m2.j_2.g
                    // lottie-compose's LottieAnimation: the defaults mask 4128732 leaves composition,
                    // modifier, speed and contentScale passed (iterations stays at its default, 1).
                    compose(composer) {
                        LottieAnimation(composition, fillMaxSize, speed = 1.0f, contentScale = contentScale)
                    }
                    composer.q(true)
                    // The media is read on each gated pass through c1.c_2.e with the composer. A
                    // null value only opens and closes the group for -1056643417, so the animation
                    // node is the only content.
                    val mediaItem = c1.c_2.e(mediaViewModel.media, composer).value as MediaItem?
                    if (mediaItem == null) {
                        composer.Z(-1056643417)
                        composer.q(false)
                    } else {
                        composer.Z(-1056643416)
                        // A MediaItem that is not a MediaDetails makes this cast throw.
                        val details = mediaItem as MediaDetails
                        // Boolean.parseBoolean returns true only for "true" in any letter case.
                        // "TRUE" therefore opens the media node, while "yes", "1" or null skip it.
                        if (java.lang.Boolean.parseBoolean(details.visible)) {
                            composer.Z(1598619621)
                            val mediaPolicy: MeasurePolicy = i0.m_2.d(topStart, false)
                            val mediaHash = composer.P
                            val mediaLocals = composer.n()
                            val mediaModifier = p1.a_2.c(composer, fillMaxSize)
                            composer.d0()
                            if (composer.O) {
                                composer.m(nodeFactory)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, mediaPolicy, setPolicy)
                            c1.c_2.q(composer, mediaLocals, setLocals)
                            if (composer.O || composer.N() != mediaHash) {
                                CompositionHelpers.updateCompositeKeyHash(mediaHash, composer, mediaHash, setHash)
                            }
                            c1.c_2.q(composer, mediaModifier, setModifier)
                            // imageMode is tested before viewMode, so when both parse as true only
                            // the slideshow image is built and the embedded view never is.
                            if (java.lang.Boolean.parseBoolean(details.imageMode)) {
                                composer.Z(-1073321754)
                                // The URL state is created only while the slot still holds
                                // emptyMarker, starting as "". The slot is not keyed on mediaItem,
                                // so the same state object is kept when a different item arrives.
                                var remembered = composer.N()
                                if (remembered === emptyMarker) {
                                    remembered = c1.c_2.m("")
                                    composer.k0(remembered)
                                }
                                val imageUrl = remembered as MutableState<String>
                                val imageList = details.images
                                // A null images list counts as 0, so SlideshowEffect gets a count
                                // of 0 rather than the size read failing.
                                val imageCount = imageList?.size ?: 0
                                val imageIndex = Ref.IntRef()
                                // SlideshowEffect gets the count, the URL state, the item and a
                                // new IntRef starting at 0. It is passed to c1.m0_2.d with Unit as
                                // its second argument.
                                c1.m0_2.d(composer, Unit, SlideshowEffect(imageCount, imageUrl, mediaItem, imageIndex, null))
                                // The painter is built from the current imageUrl.value, with
                                // R.drawable.no_image, 0 and 4 passed alongside.
                                Images.image(
                                    ImageLoaders.rememberImagePainter(
                                        imageUrl.value as String, R.drawable.no_image, composer, 0, 4,
                                    ),
                                    "mainImage", fillMaxSize, null, contentScale, 0.0f, null, composer, 25008, 104,
                                )
                                composer.q(false)
                            } else {
                                if (java.lang.Boolean.parseBoolean(details.viewMode)) {
                                    composer.Z(-1071915811)
                                    // The background modifier is built from the base modifier with
                                    // AppColors.background and h0_2.a, then chained with
                                    // fillMaxSize. It becomes the node modifier of the view node.
                                    val backgroundModifier = androidx.compose.foundation.a_2
                                        .background(modifier, AppColors.background, h0_2.a)
                                        .then(fillMaxSize)
                                    val viewPolicy: MeasurePolicy = i0.m_2.d(topStart, false)
                                    val viewHash = composer.P
                                    val viewLocals = composer.n()
                                    val viewModifier = p1.a_2.c(composer, backgroundModifier)
                                    composer.d0()
                                    if (composer.O) {
                                        composer.m(nodeFactory)
                                    } else {
                                        composer.n0()
                                    }
                                    c1.c_2.q(composer, viewPolicy, setPolicy)
                                    c1.c_2.q(composer, viewLocals, setLocals)
                                    if (composer.O || composer.N() != viewHash) {
                                        CompositionHelpers.updateCompositeKeyHash(viewHash, composer, viewHash, setHash)
                                    }
                                    c1.c_2.q(composer, viewModifier, setModifier)
                                    // EmbeddedViewFactory(8, mediaItem, viewState) is rebuilt only
                                    // when composer.h(mediaItem) is true or the slot holds
                                    // emptyMarker. An unchanged item keeps the same factory object
                                    // across passes.
                                    val changedItem = composer.h(mediaItem)
                                    var factory = composer.N()
                                    if (changedItem || factory === emptyMarker) {
                                        factory = EmbeddedViewFactory(8, mediaItem, viewState)
                                        composer.k0(factory)
                                    }
                                    androidx.compose.ui.viewinterop.a_2.a(
                                        factory as Function1<*, *>, fillMaxSize, null, composer, 48, 4,
                                    )
                                    composer.q(true)
                                } else {
                                    // When neither mode is true, only the group for -1077832564 is
                                    // opened. The composer.q(false) below closes it, just as it
                                    // closes the view-mode group.
                                    composer.Z(-1077832564)
                                }
                                composer.q(false)
                            }
                            // This closes the media node that opened when visible parsed as true.
                            composer.q(true)
                        } else {
                            // When visible is not true, no media node is built, and the next
                            // composer.q(false) closes this group in place of the one for
                            // 1598619621.
                            composer.Z(1594258603)
                        }
                        // The first call closes the visible or not-visible group, and the second
                        // closes the group opened for a non-null item.
                        composer.q(false)
                        composer.q(false)
                    }
                    // This closes the outer node opened at the start of this case, whether or not
                    // a media item exists.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            12 -> {
                val navigator = captureA as Navigator
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // captureC's Lazy is read on each gated pass, so its value must be a
                    // StringProvider by then. The label text comes from the key passed to
                    // getString.
                    val label = ((captureC as Lazy<*>).value as StringProvider)
                        .getString("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit")
                    // Both operands are evaluated because of or. A change reported for either
                    // navigator or captureB rebuilds NavigateAction with 1.
                    val changedHandlers = composer.j(navigator) or composer.j(captureB)
                    var onClick = composer.N()
                    if (changedHandlers || onClick === emptyMarker) {
                        onClick = NavigateAction(navigator, captureB as Lazy<*>, 1)
                        composer.k0(onClick)
                    }
                    // SettingsRow gets false, false, 0, 0, 0L and null between the label and
                    // onClick; only the label and onClick come from the captures.
                    SettingsItems.SettingsRow(label, false, false, 0, 0, 0L, null, onClick as Function0<*>, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            else -> {
                // Any caseIndex other than 0 to 12 lands here, including negative values. The
                // captures must then be a String, a Modifier and a SectionData.
                val title = captureB as String
                val contentModifier = captureC as Modifier
                val sectionData = captureA as SectionData
                val composer = composerArg as Composer
                Headers.SectionHeader(title, contentModifier, sectionData, composer, c1.c_2.u(1))
            }
        }
        // Every branch that completes reaches this line, so invoke returns Unit in every case. A
        // failing cast or call throws instead.
        return Unit
    }

    /**
     * Stores first in captureB, second in captureC and third in captureA. Every forwarding case
     * reads the captures in that B, C, A order.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        captureB = first
        captureC = second
        captureA = third
    }

    /**
     * Uses the same argument-to-field mapping as the four-argument constructor, with caseIndex
     * taken from the last parameter.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        captureB = first
        captureC = second
        captureA = third
    }

    /**
     * Used only for case 0. captureA must hold the MutableState state given to SubmitAction, captureB the
     * lazy SubmitAction receives, and captureC the lazy for ButtonLabel.
     */
    constructor(lazy: Lazy<*>, state: MutableState<Any?>, lazy1: Lazy<*>) {
        // The argument order (lazy, state, lazy1) maps to captureB, captureA and captureC, unlike
        // the B, C, A order of the other constructors. Overload resolution tells it apart from the
        // navigator constructor by its first parameter type, Lazy rather than Navigator.
        caseIndex = 0
        captureB = lazy
        captureA = state
        captureC = lazy1
    }
}
