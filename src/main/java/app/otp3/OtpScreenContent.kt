/*
 * Renders one of three Compose bodies from a single Function3 object, and the field kind picks
 * which one in invoke. Each public constructor sets kind and packs its arguments into the untyped
 * slots first to ninth, not always in parameter order. invoke or renderCard then casts the slots
 * back by position, so a constructor and the code that reads it must change together. Kind 0
 * forwards everything to GuestOtpSheetContent, kind 1 draws the order summary card in renderCard,
 * and kind 2, the else branch, draws the checkout selection screen and its two dialogs inline.
 * Every layout node is built by the same fixed sequence of composer calls, and each optional row
 * is wrapped in a composer.Z group in both of its branches.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.otp3

import i0.a
import i0.d
import android.content.Context
import layout.LayoutWeightElement
import app.actions.NoOpCallbacks
import app.callbacks.EmptyCallbacks
import app.checkout.model.ConnectionCheckoutData
import app.confirm.ConfirmAction
import app.dialogs.CheckoutDialogs
import app.items.ItemSelectedAction
import app.labels.LabelLambdas
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.orders.OrderPlan
import app.orders.OrderSummary
import app.orders.PlanAddOn
import app.otp.OtpRequest
import app.otp.header.OtpMessageLambda
import app.otpcomplete.OtpCompleteAction
import app.otpinput.OtpChangeHandler
import app.selection.SelectionLists
import app.selection.actions.OptionSelectedAction
import app.semantics.SemanticsSetters
import app.sheet.SheetCloseAction
import app.dashboard3.StateSetter
import app.steps.Step
import app.steps.StepIndicator
import app.submit.SubmitAction
import app.summary.SummaryCardLambda
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import app.forms.AppText
import components.AppButton
import components.customClickable
import app.ui.components.LoaderState
import spacing.Spacers
import app.ui.widgets.Dimens
import app.ui.widgets.OtpInput
import app.util.MessageFormatter
import utils.ScrollModifiers as ScrollSupport
import app.verify.VerifyAction
import c1.f3_2
import c1.g1_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.graphics.Color

/**
 * Composable content used in three places: the OTP bottom sheet (kind 0), the order summary
 * card (kind 1) and the checkout selection screen (kind 2).
 */
class OtpScreenContent private constructor(
    @JvmField val kind: Int,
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

    /**
     * Kind 0. The arguments do not land in parameter order: verifyState goes to fifth, and labels,
     * viewModel, context and countdown move to sixth through ninth. invoke reads fifth last and
     * passes it as GuestOtpSheetContent's final argument. Reordering only one side would make a
     * cast fail at render time.
     */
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
    ) : this(0, showLoader, scope, sheetState, sheetVisible, verifyState, labels, viewModel, context, countdown)

    /**
     * Kind 2. The slots are: first checkoutViewModel, second scope, third checkoutData, fourth
     * confirmVisible, fifth infoVisible, sixth optionsTitle, seventh options, eighth itemsTitle,
     * ninth items. The two dialog states sit ahead of the titles and lists, which matches the
     * casts in invoke's else branch.
     */
    constructor(
        checkoutViewModel: CheckoutViewModel,
        scope: CoroutineScope,
        checkoutData: ConnectionCheckoutData,
        optionsTitle: String,
        options: List<*>,
        itemsTitle: String,
        items: List<*>,
        confirmVisible: androidx.compose.runtime.MutableState<Boolean>,
        infoVisible: androidx.compose.runtime.MutableState<Boolean>,
    ) : this(2, checkoutViewModel, scope, checkoutData, confirmVisible, infoVisible, optionsTitle, options, itemsTitle, items)

    /**
     * Kind 1. Unlike the other two constructors, this one stores its arguments in first through
     * ninth in parameter order, which is the order renderCard casts them back.
     */
    constructor(
        summary: OrderSummary,
        title: String,
        subtitle: String,
        numberLabel: String,
        packageLabel: String,
        planHeading: String,
        chargesLabel: String,
        totalLabel: String,
        validityLabel: String,
    ) : this(1, summary, title, subtitle, numberLabel, packageLabel, planHeading, chargesLabel, totalLabel, validityLabel)

    /**
     * Draws the card as a vertical run of blocks separated by Gap spacers and dividers. It starts
     * with a header holding the title, the subtitle and a disabled chip. Then come the number,
     * package name and plan heading rows, followed by the optional plan, add-on, charges,
     * discounted-total and validity rows. The receiver is never read.
     */
    private fun renderCard(receiver: Any?, rawComposer: Any?, rawChanged: Any?) {
        // All nine casts assume the kind 1 constructor filled the slots. A slot of the wrong type
        // throws ClassCastException before anything is emitted.
        val summary = first as OrderSummary
        val title = second as String
        val subtitle = third as String
        val numberLabel = fourth as String
        val packageLabel = fifth as String
        val planHeading = sixth as String
        val chargesLabel = seventh as String
        val totalLabel = eighth as String
        val validityLabel = ninth as String
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        // The gate receives bit 0 of changed and whether bits 0 and 4 together differ from 16. For
        // changed = 16 the masked value is 16, so the second argument is false and bit 0 is 0. For
        // changed = 17 the masked value is 17, so the second argument is true.
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            // modifierCompanion is the base from which every modifier in the card is built;
            // fillWidth applies c_2.d with 1.0f to it.
            val modifierCompanion = p1.o_2.b
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val startPadding = Dimens.scaledDp(10, composer)
            val endPadding = Dimens.scaledDp(10, composer)
            val headerModifier = androidx.compose.foundation.layout.b_2.o(fillWidth, startPadding, Dimens.scaledDp(10, composer), endPadding, 0.0f, 8)
            val spaceBetween = i0.h_2.g
            val centerVertically = p1.c_2.k
            // This policy comes from i0.k1_2.a with spaceBetween and centerVertically. The number,
            // package, heading, plan and add-on rows rebuild it with the same pair of values.
            val headerPolicy: MeasurePolicy = i0.k1_2.a(spaceBetween, centerVertically, composer, 54)
            // Each node block follows one order: read composer.P and composer.n(), build the node
            // modifier with p1.a_2.c, call d0(), then call m(nodeFactory) or n0() depending on
            // composer.O. After that, policy, locals, key hash and modifier are set through
            // c1.c_2.q with the o2.k_2 setters. Keep this order when adding a block, and end it
            // with q(true) after its children.
            val headerHash = composer.P
            val headerLocals: CompositionLocalMap = composer.n()
            val headerNodeModifier = p1.a_2.c(composer, headerModifier)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setPolicy = o2.k_2.f
            c1.c_2.q(composer, headerPolicy, setPolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, headerLocals, setLocals)
            val setHash = o2.k_2.g
            // The key hash setter runs only when composer.O is set or composer.N() returns
            // something other than headerHash. Otherwise the hash is not passed again.
            if (composer.O || composer.N() != headerHash) {
                ComposeHelpers.updateKeyHash(headerHash, composer, headerHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, headerNodeModifier, setModifier)
            // The title is emitted first inside the header row, before the subtitle column opens,
            // so it comes ahead of that column in the row.
            AppText(title, k8_2.z(composer).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            val centerHorizontally = p1.c_2.n
            // The subtitle column is nested inside the header row. Its policy comes from q_2.a
            // with i0.h_2.c and centerHorizontally, and its node modifier is the bare
            // modifierCompanion, with no padding or width.
            val subtitlePolicy: MeasurePolicy = q_2.a(i0.h_2.c, centerHorizontally, composer, 48)
            val subtitleHash = composer.P
            val subtitleLocals: CompositionLocalMap = composer.n()
            val subtitleNodeModifier = p1.a_2.c(composer, modifierCompanion)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, subtitlePolicy, setPolicy)
            c1.c_2.q(composer, subtitleLocals, setLocals)
            if (composer.O || composer.N() != subtitleHash) {
                ComposeHelpers.updateKeyHash(subtitleHash, composer, subtitleHash, setHash)
            }
            c1.c_2.q(composer, subtitleNodeModifier, setModifier)
            val bodyStyle: m0_2 = k8_2.z(composer).l
            val textColor = ColorTokens.textPrimary
            AppText(subtitle, bodyStyle, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            val chipModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, Dimens.scaledDp(18, composer))
            // AssistChipDefaults.assistChipColors with only the disabled container colour given (the chip is disabled)
            val chipColors: androidx.compose.material3.ChipColors = runtime.composeValue(composer) {
                androidx.compose.material3.AssistChipDefaults.assistChipColors(disabledContainerColor = Color.b(0.2f, ColorTokens.accent))
            }
            // The chip's click callback is created only when composer.N() returns the c1.m_2.a
            // value. In that case a NoOpCallbacks(18) is made and handed to composer.k0. On any
            // other pass, whatever N() returned is used as the callback.
            var onChipClick = composer.N()
            if (onChipClick === c1.m_2.a) {
                onChipClick = NoOpCallbacks(18)
                composer.k0(onChipClick)
            }
            // The chip's label is a composable built by k1.h_2.d around
            // SummaryCardLambda(summary). Its content therefore comes from the summary object, not
            // from any of the label strings passed in.
            val chipLabel = k1.h_2.d(1899449504, SummaryCardLambda(summary), composer)
            // AssistChip(onClick, label, modifier, enabled = false, colors)
            runtime.compose(composer) {
                // enabled is false, which is why chipColors only supplies a disabled container
                // colour. onChipClick is cast to Function0<Unit>, so the stored value must be
                // callable with no arguments.
                androidx.compose.material3.AssistChip(onChipClick as Function0<Unit>, chipLabel as @androidx.compose.runtime.Composable () -> Unit,
                    chipModifier, false, colors = chipColors)
            }
            // One q(true) follows each of the two d0() blocks opened for the subtitle column and
            // the header row. The divider and all later rows are therefore emitted outside both
            // blocks, as siblings of the header.
            composer.q(true)
            composer.q(true)
            Spacers.Gap(null, 0, 4, composer, 384, 3)
            val dividerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val dividerThickness = Dimens.scaledDp(1, composer)
            val dividerColor = ColorTokens.divider
            // A full-width divider of scaledDp(1) thickness in ColorTokens.divider separates the
            // header from the detail rows. The same call shape appears again after the package row
            // and after the price rows.
            k8_2.i(dividerModifier, dividerThickness, dividerColor, composer, 390, 0)
            Spacers.Gap(null, 0, 10, composer, 384, 3)

            // Number row
            val numberRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                Dimens.scaledDp(10, composer), 0.0f, 2)
            val numberRowPolicy: MeasurePolicy = i0.k1_2.a(spaceBetween, centerVertically, composer, 54)
            val numberRowHash = composer.P
            val numberRowLocals: CompositionLocalMap = composer.n()
            val numberRowNodeModifier = p1.a_2.c(composer, numberRowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, numberRowPolicy, setPolicy)
            c1.c_2.q(composer, numberRowLocals, setLocals)
            if (composer.O || composer.N() != numberRowHash) {
                ComposeHelpers.updateKeyHash(numberRowHash, composer, numberRowHash, setHash)
            }
            c1.c_2.q(composer, numberRowNodeModifier, setModifier)
            // The number row pairs numberLabel with summary.number. A null number shows as an
            // empty string, so the row still appears with only its label filled.
            AppText(numberLabel, k8_2.z(composer).l, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            val number = summary.number
            AppText(number ?: "", k8_2.z(composer).l, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            composer.q(true)
            Spacers.Gap(null, 0, 10, composer, 384, 3)

            // Package row
            val packageRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                Dimens.scaledDp(10, composer), 0.0f, 2)
            val packageRowPolicy: MeasurePolicy = i0.k1_2.a(spaceBetween, centerVertically, composer, 54)
            val packageRowHash = composer.P
            val packageRowLocals: CompositionLocalMap = composer.n()
            val packageRowNodeModifier = p1.a_2.c(composer, packageRowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, packageRowPolicy, setPolicy)
            c1.c_2.q(composer, packageRowLocals, setLocals)
            if (composer.O || composer.N() != packageRowHash) {
                ComposeHelpers.updateKeyHash(packageRowHash, composer, packageRowHash, setHash)
            }
            c1.c_2.q(composer, packageRowNodeModifier, setModifier)
            AppText(packageLabel, k8_2.z(composer).l, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            // validity, billingCycle and plan are read from summary only once, here. The plan,
            // add-on, charges, total and validity blocks below all use these locals instead of
            // going back to summary, except where summary.currentPlan() is called.
            val validity = summary.validity
            val billingCycle = summary.billingCycle
            val plan: OrderPlan? = summary.plan
            val packageName = summary.packageName
            // A null packageName becomes an empty string, so the package row is always emitted.
            AppText(packageName ?: "", k8_2.z(composer).l, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            composer.q(true)
            Spacers.Gap(null, 0, 10, composer, 384, 3)
            k8_2.i(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), Dimens.scaledDp(1, composer), dividerColor, composer, 390, 0)
            Spacers.Gap(null, 0, 10, composer, 384, 3)

            // Plan heading row
            val headingRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                Dimens.scaledDp(10, composer), 0.0f, 2)
            val headingRowPolicy: MeasurePolicy = i0.k1_2.a(spaceBetween, centerVertically, composer, 54)
            val headingRowHash = composer.P
            val headingRowLocals: CompositionLocalMap = composer.n()
            val headingRowNodeModifier = p1.a_2.c(composer, headingRowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headingRowPolicy, setPolicy)
            c1.c_2.q(composer, headingRowLocals, setLocals)
            if (composer.O || composer.N() != headingRowHash) {
                ComposeHelpers.updateKeyHash(headingRowHash, composer, headingRowHash, setHash)
            }
            c1.c_2.q(composer, headingRowNodeModifier, setModifier)
            // The plan heading row holds the heading text alone, styled with the typography field
            // f like the title, and has no value on its right.
            AppText(planHeading, k8_2.z(composer).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            composer.q(true)
            Spacers.Gap(null, 0, 10, composer, 384, 3)

            // Plan name and price
            if (!plan?.name.isNullOrEmpty() && !plan?.price.isNullOrEmpty()) {
                // The plan row is drawn only when both plan.name and plan.price are non-empty, and
                // a null plan fails both checks. Both branches call composer.Z, and a single
                // q(false) follows the if/else. The empty branch uses the same Z key as every
                // other empty branch in the card.
                composer.Z(-481010278)
                val planRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                    1.0f), Dimens.scaledDp(10, composer), 0.0f, 2)
                val planRowPolicy: MeasurePolicy = i0.k1_2.a(spaceBetween, centerVertically, composer, 54)
                val planRowHash = composer.P
                val planRowLocals: CompositionLocalMap = composer.n()
                val planRowNodeModifier = p1.a_2.c(composer, planRowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, planRowPolicy, setPolicy)
                c1.c_2.q(composer, planRowLocals, setLocals)
                if (composer.O || composer.N() != planRowHash) {
                    ComposeHelpers.updateKeyHash(planRowHash, composer, planRowHash, setHash)
                }
                c1.c_2.q(composer, planRowNodeModifier, setModifier)
                AppText(plan?.name ?: "", k8_2.z(composer).l, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                // The price is prefixed with the literal "Rs. ", so a price of "499" shows as "Rs.
                // 499". The ?: "" fallback never applies here, because the condition above already
                // required a non-empty price.
                AppText("Rs. " + (plan?.price ?: ""), k8_2.z(composer).l, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                composer.q(true)
                Spacers.Gap(null, 0, 10, composer, 384, 3)
            } else {
                composer.Z(-488037761)
            }
            composer.q(false)

            // Add-ons
            if (!plan?.addOns.isNullOrEmpty() && !plan?.addOns?.get(0)?.name.isNullOrEmpty()) {
                // Add-ons appear only when the list is non-empty and its first element has a
                // non-empty name. Later add-ons are not checked, so a list like [A, null-named]
                // renders "A" and then an empty name.
                composer.Z(-480068219)
                val addOnRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                    1.0f), Dimens.scaledDp(10, composer), 0.0f, 2)
                val addOnRowPolicy: MeasurePolicy = i0.k1_2.a(spaceBetween, centerVertically, composer, 54)
                val addOnRowHash = composer.P
                val addOnRowLocals: CompositionLocalMap = composer.n()
                val addOnRowNodeModifier = p1.a_2.c(composer, addOnRowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, addOnRowPolicy, setPolicy)
                c1.c_2.q(composer, addOnRowLocals, setLocals)
                if (composer.O || composer.N() != addOnRowHash) {
                    ComposeHelpers.updateKeyHash(addOnRowHash, composer, addOnRowHash, setHash)
                }
                c1.c_2.q(composer, addOnRowNodeModifier, setModifier)
                val addOns: Iterable<PlanAddOn>? = plan?.addOns
                // addOns was already found non-empty in the condition above. The null branch
                // therefore only emits its own keyed Z group followed by q(false).
                if (addOns == null) {
                    composer.Z(1490053160)
                    composer.q(false)
                } else {
                    composer.Z(1490053161)
                    // All add-ons go into the single row opened above, one after another; there is
                    // not one row per add-on. Each iteration emits a name text and, when a price
                    // exists, a price text.
                    composer.Z(-2030142498)
                    for (addOn in addOns) {
                        // The weight is the literal 0.5f, so j0.a_2.a is never reached here. It
                        // would run only for a weight of zero or less.
                        if (!(0.5f > 0.0)) {
                            j0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Only the name text receives this weight element; the price text is given
                        // null in the same argument position.
                        val weight = LayoutWeightElement(0.5f, true)
                        val addOnName = addOn.name
                        val nameText = addOnName ?: ""
                        val typographyLocal: f3_2 = qc_2.a
                        // The style comes from composer.l(qc_2.a) cast to pc, taking its l field.
                        // The cast throws if that local holds any other type.
                        val addOnStyle: m0_2 = (composer.l(typographyLocal) as pc).l
                        val addOnColor = ColorTokens.textPrimary
                        AppText(nameText, addOnStyle, weight, addOnColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976)
                        val addOnPrice = addOn.price
                        // A null or empty price emits only its keyed Z group, so the name stands
                        // alone. A price of "50" shows as "Rs. 50".
                        if (addOnPrice != null && addOnPrice.length > 0) {
                            composer.Z(-515351381)
                            AppText("Rs. " + (addOnPrice ?: ""), (composer.l(typographyLocal) as pc).l, null, addOnColor, null, 0, 0L, 0, 0, 0, composer, 3072,
                                1012)
                        } else {
                            composer.Z(-524107114)
                        }
                        // One q(false) follows each iteration's Z call, whichever price branch
                        // ran.
                        composer.q(false)
                    }
                    // These two q(false) calls follow the two Z calls made just before the loop.
                    composer.q(false)
                    composer.q(false)
                }
                composer.q(true)
                Spacers.Gap(null, 0, 10, composer, 384, 3)
            } else {
                composer.Z(-488037761)
            }
            composer.q(false)

            // endAlignment and topAlignment are used only by the charges, discounted-total and
            // validity blocks below.
            val endAlignment = p1.c_2.o
            val topAlignment = p1.c_2.j

            // Charges
            if (plan != null) {
                // The charges block requires a non-null plan with non-empty plan.charges. The
                // amount it prints, however, is read from summary.currentPlan()?.charges, which is
                // a separate call. When currentPlan() returns null, the text is just "Rs. ".
                val charges = plan.charges
                if (charges != null && charges.length > 0) {
                    composer.Z(-478770094)
                    val chargesRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                        1.0f), Dimens.scaledDp(10, composer), 0.0f, 2)
                    // This row uses topAlignment instead of centerVertically. Its right-hand child
                    // is the two-text column built below.
                    val chargesRowPolicy: MeasurePolicy = i0.k1_2.a(i0.h_2.g, topAlignment, composer, 54)
                    val chargesRowHash = composer.P
                    val chargesRowLocals: CompositionLocalMap = composer.n()
                    val chargesRowNodeModifier = p1.a_2.c(composer, chargesRowModifier)
                    val chargesFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(chargesFactory)
                    } else {
                        composer.n0()
                    }
                    val chargesSetPolicy = o2.k_2.f
                    c1.c_2.q(composer, chargesRowPolicy, chargesSetPolicy)
                    c1.c_2.q(composer, chargesRowLocals, o2.k_2.e)
                    val chargesSetHash = o2.k_2.g
                    if (composer.O || composer.N() != chargesRowHash) {
                        ComposeHelpers.updateKeyHash(chargesRowHash, composer, chargesRowHash, chargesSetHash)
                    }
                    c1.c_2.q(composer, chargesRowNodeModifier, o2.k_2.d)
                    val typographyLocal: f3_2 = qc_2.a
                    AppText(chargesLabel, (composer.l(typographyLocal) as pc).l, null, ColorTokens.textPrimary, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    // The right-hand column stacks the amount over billingCycle using
                    // endAlignment. A null billingCycle becomes an empty second line.
                    val chargesColumnPolicy: MeasurePolicy = q_2.a(i0.h_2.c, endAlignment, composer, 48)
                    val chargesColumnHash = composer.P
                    val chargesColumnLocals: CompositionLocalMap = composer.n()
                    val chargesColumnNodeModifier = p1.a_2.c(composer, modifierCompanion)
                    // If checks.ApplierChecks.isUiApplier rejects composer.y(), c1.c_2.k() runs
                    // and then a NullPointerException is thrown. The column is built only when
                    // that check passes, and the same guard comes before each later block here.
                    if (!checks.ApplierChecks.isUiApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.O) {
                        composer.m(chargesFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, chargesColumnPolicy, chargesSetPolicy)
                    c1.c_2.q(composer, chargesColumnLocals, o2.k_2.e())
                    val chargesColumnSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != chargesColumnHash) {
                        ComposeHelpers.updateKeyHash(chargesColumnHash, composer, chargesColumnHash, chargesColumnSetHash)
                    }
                    c1.c_2.q(composer, chargesColumnNodeModifier, o2.k_2.d())
                    val chargesText = summary.currentPlan()?.charges ?: ""
                    AppText("Rs. " + chargesText, (composer.l(typographyLocal) as pc).a(), null, ColorTokens.textColor(), null, 0, 0L, 0, 0, 0, composer, 3072,
                        1012)
                    AppText(billingCycle ?: "", (composer.l(typographyLocal) as pc).a(), null, ColorTokens.textColor(), null, 0, 0L, 0, 0, 0, composer,
                        3072, 1012)
                    // Two s() calls follow the column and the charges row. The t() after the
                    // if/else follows whichever Z call ran, including those in the two empty
                    // branches.
                    composer.s()
                    composer.s()
                    Spacers.Gap(null, 0, 10, composer, 384, 3)
                } else {
                    composer.Z(-488037761)
                }
            } else {
                composer.Z(-488037761)
            }
            composer.t()

            // Discounted charges
            val currentPlan: OrderPlan? = summary.currentPlan()
            // The discounted total is shown when summary.currentPlan() is non-null and has
            // non-empty discountedCharges, regardless of summary.plan. totalLabel heads the row,
            // and billingCycle is repeated under the amount.
            if (currentPlan != null) {
                val discountedCharges = currentPlan.discountedCharges
                if (discountedCharges != null && discountedCharges.length > 0) {
                    composer.Z(-477544726)
                    val totalRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.v(modifierCompanion),
                        Dimens.scaledDp(10, composer), 0.0f, 2)
                    val totalRowPolicy: MeasurePolicy = i0.k1_2.a(i0.h_2.b(), topAlignment, composer, 54)
                    val totalRowHash = c1.c_2.j(composer)
                    val totalRowLocals: CompositionLocalMap = composer.z()
                    val totalRowNodeModifier = p1.a_2.c(composer, totalRowModifier)
                    val totalRowFactory = o2.k_2.a()
                    if (!checks.ApplierChecks.isUiApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(totalRowFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, totalRowPolicy, o2.k_2.c())
                    c1.c_2.q(composer, totalRowLocals, o2.k_2.e())
                    val totalRowSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != totalRowHash) {
                        ComposeHelpers.updateKeyHash(totalRowHash, composer, totalRowHash, totalRowSetHash)
                    }
                    c1.c_2.q(composer, totalRowNodeModifier, o2.k_2.d())
                    val typographyLocal: f3_2 = qc_2.a
                    AppText(totalLabel, (composer.l(typographyLocal) as pc).a(), null, ColorTokens.textColor(), null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    val totalColumnPolicy: MeasurePolicy = q_2.a(i0.h_2.c, endAlignment, composer, 48)
                    val totalColumnHash = c1.c_2.j(composer)
                    val totalColumnLocals: CompositionLocalMap = composer.z()
                    val totalColumnNodeModifier = p1.a_2.c(composer, modifierCompanion)
                    val totalColumnFactory = o2.k_2.a()
                    if (!checks.ApplierChecks.isUiApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(totalColumnFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, totalColumnPolicy, o2.k_2.c())
                    c1.c_2.q(composer, totalColumnLocals, o2.k_2.e())
                    val totalColumnSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != totalColumnHash) {
                        ComposeHelpers.updateKeyHash(totalColumnHash, composer, totalColumnHash, totalColumnSetHash)
                    }
                    c1.c_2.q(composer, totalColumnNodeModifier, o2.k_2.d())
                    // currentPlan() is called again here instead of reusing the local currentPlan.
                    // With discountedCharges "399" the line reads "Rs. 399".
                    val totalText = summary.currentPlan()?.discountedCharges ?: ""
                    AppText("Rs. " + totalText, (composer.l(typographyLocal) as pc).a(), null, ColorTokens.textColor(), null, 0, 0L, 0, 0, 0, composer, 3072,
                        1012)
                    AppText(billingCycle ?: "", (composer.l(typographyLocal) as pc).a(), null, ColorTokens.textColor(), null, 0, 0L, 0, 0, 0, composer,
                        3072, 1012)
                    composer.s()
                    composer.s()
                    Spacers.Gap(null, 0, 10, composer, 384, 3)
                } else {
                    composer.Z(-488037761)
                }
            } else {
                composer.Z(-488037761)
            }
            composer.t()
            // This divider is drawn whether or not any price row was shown, so it always separates
            // the prices from validity.
            k8_2.i(androidx.compose.foundation.layout.c_2.v(modifierCompanion), Dimens.scaledDp(1, composer), ColorTokens.divider, composer, 390, 0)
            Spacers.Gap(null, 0, 10, composer, 384, 3)

            // Validity
            if (validity != null && validity.length > 0) {
                // Validity uses the value read from summary earlier. A null or empty value skips
                // the row but keeps the gap that follows.
                composer.Z(-476159398)
                val validityRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.v(modifierCompanion),
                    Dimens.scaledDp(10, composer), 0.0f, 2)
                val validityRowPolicy: MeasurePolicy = i0.k1_2.a(i0.h_2.b(), centerVertically, composer, 54)
                val validityRowHash = c1.c_2.j(composer)
                val validityRowLocals: CompositionLocalMap = composer.z()
                val validityRowNodeModifier = p1.a_2.c(composer, validityRowModifier)
                val validityRowFactory = o2.k_2.a()
                if (!checks.ApplierChecks.isUiApplier(composer.y())) {
                    c1.c_2.k()
                    throw NullPointerException()
                }
                composer.d0()
                if (composer.C()) {
                    composer.m(validityRowFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, validityRowPolicy, o2.k_2.c())
                c1.c_2.q(composer, validityRowLocals, o2.k_2.e())
                val validityRowSetHash = o2.k_2.b()
                if (composer.C() || composer.N() != validityRowHash) {
                    ComposeHelpers.updateKeyHash(validityRowHash, composer, validityRowHash, validityRowSetHash)
                }
                c1.c_2.q(composer, validityRowNodeModifier, o2.k_2.d())
                val typographyLocal: f3_2 = qc_2.a
                AppText(validityLabel, (composer.l(typographyLocal) as pc).a(), null, ColorTokens.textColor(), null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                AppText(validity ?: "", (composer.l(typographyLocal) as pc).a(), null, ColorTokens.textColor(), null, 0, 0L, 0, 0, 0, composer, 3072,
                    1012)
                composer.s()
            } else {
                composer.Z(-488037761)
            }
            composer.t()
            // This trailing gap is emitted in every case, after either the validity row or its
            // empty branch.
            Spacers.Gap(null, 0, 10, composer, 384, 3)
        } else {
            // When the gate fails, nothing in the card is emitted and only composer.T() is called.
            composer.T()
        }
    }

    /**
     * Dispatches on kind. Kind 1 passes the three arguments on unchanged. Kind 0 builds a new
     * GuestOtpSheetContent from the slots and invokes it at once. The else branch casts receiver
     * to PaddingValues, so it must be called with one.
     */
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?) {
        // startAlignment and the c1.m_2.a value are used only by the checkout branch. The first
        // goes into its column policies, and the second is compared with composer.N() to decide
        // when a callback must be created.
        val startAlignment = p1.c_2.m
        val empty: g1_2 = c1.m_2.a
        when (kind) {
            // Moved whole into GuestOtpSheetContent.kt (the guest's log-in OTP sheet), which builds.
            0 -> GuestOtpSheetContent(first as MutableStateFlow<Boolean>, second as CoroutineScope, third as SheetState, fourth as androidx.compose.runtime.MutableState<Boolean>,
                sixth as Lazy<*>, seventh as Lazy<*>, eighth as Context, ninth as MutableIntState, fifth as androidx.compose.runtime.MutableState<Any?>)(receiver, rawComposer, rawChanged)

            // The summary card ignores receiver; renderCard reads only the composer and the
            // changed bits.
            1 -> renderCard(receiver, rawComposer, rawChanged)

            else -> {
                // These casts follow the kind 2 constructor's packing, where fourth and fifth hold
                // the dialog states and sixth through ninth the titles and lists.
                val checkoutViewModel = first as CheckoutViewModel
                val scope = second as CoroutineScope
                val checkoutData = third as ConnectionCheckoutData
                val optionsTitle = sixth as String
                val options = seventh as List<*>
                val itemsTitle = eighth as String
                val items = ninth as List<*>
                val confirmVisible = fourth as androidx.compose.runtime.MutableState<Boolean>
                val infoVisible = fifth as androidx.compose.runtime.MutableState<Boolean>
                val padding = receiver as PaddingValues
                val composer = rawComposer as Composer
                var changed = rawChanged as Int
                // When bits 1 and 2 of changed are both clear, one of them is set from
                // composer.h(padding): 4 when it returns true, 2 otherwise. For changed = 0 the
                // result is 4 or 2. A caller that already set either bit keeps its value.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(padding)) 4 else 2)
                }
                // The gate gets bit 0 and whether bits 0, 1 and 4 differ from 18. Starting from 16
                // with h(padding) false gives 18, which masks to 18, so the second argument is
                // false. With h(padding) true it gives 20, which masks to 16, so the second
                // argument is true.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    // Only two padding values reach the layout: those named topPadding and
                    // bottomPadding fill the second and fourth positions of b_2.o. The first and
                    // third positions are 0.
                    val topPadding = padding.d()
                    val bottomPadding = padding.a()
                    val modifierCompanion = p1.o_2.b
                    val paddedModifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, 0.0f, topPadding, 0.0f, bottomPadding, 5)
                    val columnArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = i0.h_2.c
                    // The outer screen column holds the step header, a gap and the scrollable
                    // inner column. Both dialogs are emitted only after this column and the inner
                    // one have ended.
                    val screenPolicy: MeasurePolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
                    val screenHash = composer.P
                    val screenLocals: CompositionLocalMap = composer.n()
                    val screenNodeModifier = p1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = o2.k_2.f
                    c1.c_2.q(composer, screenPolicy, setPolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, screenLocals, setLocals)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != screenHash) {
                        ComposeHelpers.updateKeyHash(screenHash, composer, screenHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, screenNodeModifier, setModifier)
                    // The step header shows Step.SECOND and is emitted before the scrolling column
                    // opens, so it is not part of that column.
                    StepIndicator.StepHeader(Step.SECOND, composer, 6)
                    Spacers.Gap(null, 0, 20, composer, 384, 3)
                    // The option and item titles, the option grid and the item list all live
                    // inside this column, which carries the ScrollSupport.verticalScroll modifier.
                    val scrollModifier = ScrollSupport.verticalScroll(modifierCompanion, ScrollSupport.rememberScrollState(composer), true)
                    val scrollPolicy: MeasurePolicy = q_2.a(columnArrangement, startAlignment, composer, 0)
                    val scrollHash = composer.P
                    val scrollLocals: CompositionLocalMap = composer.n()
                    val scrollNodeModifier = p1.a_2.c(composer, scrollModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, scrollPolicy, setPolicy)
                    c1.c_2.q(composer, scrollLocals, setLocals)
                    if (composer.O || composer.N() != scrollHash) {
                        ComposeHelpers.updateKeyHash(scrollHash, composer, scrollHash, setHash)
                    }
                    c1.c_2.q(composer, scrollNodeModifier, setModifier)
                    val typographyLocal: f3_2 = qc_2.a
                    // Both section titles use typography field e with a scaledDp(17) value as the
                    // first padding argument of b_2.o.
                    AppText(optionsTitle, (composer.l(typographyLocal) as pc).e,
                        androidx.compose.foundation.layout.b_2.o(modifierCompanion, Dimens.scaledDp(17, composer), 0.0f, 0.0f, 0.0f, 14), 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1016)
                    Spacers.Gap(null, 0, 14, composer, 384, 3)
                    // The option callback is rebuilt when composer.j(checkoutViewModel) returns
                    // true or when N() returns the c1.m_2.a value. Otherwise the returned value is
                    // reused, and it is cast to Function2 for OptionGrid.
                    val optionChanged = composer.j(checkoutViewModel)
                    var onOptionSelected = composer.N()
                    if (optionChanged || onOptionSelected === empty) {
                        onOptionSelected = OptionSelectedAction(checkoutViewModel, 3)
                        composer.k0(onOptionSelected)
                    }
                    // OptionGrid receives the callback, the options list and the view model; its
                    // first argument is null.
                    SelectionLists.OptionGrid(null, onOptionSelected as Function2<Any?, Any?, Any?>, options, checkoutViewModel, composer, 0)
                    Spacers.Gap(null, 0, 28, composer, 384, 3)
                    AppText(itemsTitle, (composer.l(typographyLocal) as pc).e,
                        androidx.compose.foundation.layout.b_2.o(modifierCompanion, Dimens.scaledDp(17, composer), 0.0f, 0.0f, 0.0f, 14), 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1016)
                    Spacers.Gap(null, 0, 16, composer, 384, 3)
                    // On Booleans, `or` evaluates both sides, so j runs for checkoutViewModel and
                    // for checkoutData on every pass. Either one returning true rebuilds
                    // ItemSelectedAction, which captures both.
                    val itemChanged = composer.j(checkoutViewModel) or composer.j(checkoutData)
                    var onItemSelected = composer.N()
                    if (itemChanged || onItemSelected === empty) {
                        onItemSelected = ItemSelectedAction(22, checkoutViewModel, checkoutData)
                        composer.k0(onItemSelected)
                    }
                    SelectionLists.ItemList(items, onItemSelected as Function1<Any?, Unit>, checkoutData, composer, 0)
                    Spacers.Gap(null, 0, 28, composer, 384, 3)
                    // After these two q(true) calls, both the scroll column and the screen column
                    // have ended. The dialogs below are therefore emitted as their siblings,
                    // outside the scrolling content.
                    composer.q(true)
                    composer.q(true)
                    // confirmVisible.value is read on every pass and passed as confirmShown. The
                    // setter, the confirm handler and the submit action all hold this same
                    // confirmVisible state.
                    val confirmShown = confirmVisible.value as Boolean
                    // The visibility setter is built only on the c1.m_2.a check, with no
                    // composer.j test. The StateSetter(confirmVisible, 18) made the first time is
                    // the one reused afterwards.
                    var onConfirmVisibility = composer.N()
                    if (onConfirmVisibility === empty) {
                        onConfirmVisibility = StateSetter(confirmVisible, 18)
                        composer.k0(onConfirmVisibility)
                    }
                    val confirmVisibilitySetter = onConfirmVisibility as Function1<Any?, Unit>
                    // ConfirmAction captures the view model and confirmVisible, and it is rebuilt
                    // only when composer.j(checkoutViewModel) returns true or on the c1.m_2.a
                    // check.
                    val confirmChanged = composer.j(checkoutViewModel)
                    var onConfirm = composer.N()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = ConfirmAction(checkoutViewModel, confirmVisible, 0)
                        composer.k0(onConfirm)
                    }
                    val confirmHandler = onConfirm as Function1<Any?, Unit>
                    // SubmitAction captures scope, the view model and confirmVisible. The
                    // non-short-circuit `or` tests both scope and the view model with j on every
                    // pass.
                    val submitChanged = composer.j(scope) or composer.j(checkoutViewModel)
                    var onSubmit = composer.N()
                    if (submitChanged || onSubmit === empty) {
                        onSubmit = SubmitAction(scope, checkoutViewModel, confirmVisible)
                        composer.k0(onSubmit)
                    }
                    CheckoutDialogs.ConfirmDialog(confirmVisibilitySetter, confirmHandler, onSubmit as Function1<Any?, Unit>, confirmShown, checkoutData, composer, 6)
                    // The info dialog follows the same pattern with infoVisible and
                    // StateSetter(infoVisible, 19), and only the c1.m_2.a check decides when its
                    // setter is built.
                    val infoShown = infoVisible.value as Boolean
                    var onInfoVisibility = composer.N()
                    if (onInfoVisibility === empty) {
                        onInfoVisibility = StateSetter(infoVisible, 19)
                        composer.k0(onInfoVisibility)
                    }
                    // InfoDialog takes its arguments in a different order from ConfirmDialog: the
                    // Int comes first, then the composer, the setter and the visibility flag.
                    CheckoutDialogs.InfoDialog(6, composer, onInfoVisibility as Function1<Any?, Unit>, infoShown)
                } else {
                    // When the gate fails, neither the screen nor its dialogs are emitted, and
                    // only composer.T() runs.
                    composer.T()
                }
            }
        }
    }
}
