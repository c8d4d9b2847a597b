/*
 * Renders one of two Compose layouts from a single invoke, chosen by the variant that the
 * constructor sets: 0 is the package confirmation sheet and 1 is the order summary card. Each
 * constructor writes its own arguments into the shared fields payload, context, handler and extra.
 * invoke casts those fields back to the types its variant expects, so a field only means what that
 * variant's constructor stored in it. Both branches open a column and then emit rows of a label
 * and a "Rs. " amount, separated by spacers and dividers, and every row goes through the same node
 * setup sequence on the Composer. Variant 0 also builds two click handlers from the coroutine
 * scope and the two actions, and passes them to two buttons.
 */
package app.renretix

import ixsavex.response.AddonListItemResponse
import ixsavex.response.OfferInnerResponseItem
import layout.LayoutWeightElement
import spacing.AppUtils
import app.ixvivan.ButtonRenderer
import app.cylebex.ScopedAction
import app.forms.TextComposables
import app.images.ImageComposables
import app.language.LocalizedLabels
import app.purchase.PurchaseSelection
import app.theme.ColorTokens
import app.ui.screens2.CoroutineLauncher
import app.util3.CoreUtils
import app.util4.AppHelpers
import c1.m_2
import androidx.compose.runtime.Composer
import i0.k1_2
import i0.n1_2
import i0.q_2
import kotlin.jvm.internal.Ref
import app.rewards.model.o_2
import unnamed.RuntimeUtils
import z0.k8_2
import z2.m0_2
import c1.*
import w1.*
import z2.*
import z0.e
import z0.f
import z0.k
import androidx.compose.ui.graphics.Color

/**
 * Composable content shared by two screens, selected by [variant]:
 * 0 renders the package confirmation bottom sheet, 1 renders the order summary card.
 */
class PackageSummaryLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats 0 as the confirmation sheet and any
     * other value as the summary card.
     */
    val variant: Int
    /**
     * Never null: it is the sheet heading in variant 0, and the optional row's label in variant 1,
     * where an empty string hides that row.
     */
    val primaryText: String
    /**
     * Holds the primary button label in variant 0, and the optional row's amount in variant 1,
     * where null or empty hides that row.
     */
    val secondaryText: String?
    val payload: Any?
    val tertiaryText: String?
    val quaternaryText: String?
    val context: Any?
    val handler: Any?
    val extra: Any?
    val amount: Double

    /**
     * Builds the summary card: tertiaryText and quaternaryText become the first row's label and
     * amount, primaryText and secondaryText the optional row, lineLabel and lineAmount the third
     * row, and totalLabel with amount the total row.
     */
    constructor(
        primaryText: String,
        secondaryText: String?,
        labels: Lazy<*>,
        tertiaryText: String?,
        quaternaryText: String?,
        lineLabel: String?,
        lineAmount: Ref.ObjectRef<*>,
        totalLabel: String?,
        amount: Double
    ) {
        // The else branch of invoke casts context to String?, handler to Ref.ObjectRef and extra
        // to String?, which matches only the assignments made here.
        variant = 1
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        // Stored as a Lazy; invoke reads its value and casts it to LocalizedLabels, so the labels
        // are resolved at the first composition that reads them rather than at construction.
        payload = labels
        this.tertiaryText = tertiaryText
        this.quaternaryText = quaternaryText
        context = lineLabel
        // The reference itself is stored, not its element, so invoke reads element again on every
        // call and shows whatever string it holds at that moment.
        handler = lineAmount
        extra = totalLabel
        this.amount = amount
    }

    /**
     * Receives the unused receiver, the Composer and the changed flags as an Int, emits the UI of
     * the current variant and returns Unit in both branches.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                // These four casts depend on the variant 0 constructor's field layout; any other
                // layout throws ClassCastException here.
                val purchase = payload as PurchaseSelection
                val scope = context as kotlinx.coroutines.CoroutineScope
                val primaryAction = handler as Function1<*, *>
                val secondaryAction = extra as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The whole sheet is emitted inside this if; when the check fails, the else branch
                // only calls composer.T.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = o_2.b
                    val columnModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        AppHelpers.sdpToDp(17, composer), 0.0f, 2
                    )
                    val columnPolicy = q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
                    // The key hash and locals are read before d0 opens the node; the hash is
                    // compared with composer.N() below to decide whether
                    // RuntimeUtils.updateNodeInt runs.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
                    val constructor = o2.k_2.b
                    // Node setup order, which every row below repeats with the setters captured
                    // here: d0, then m(constructor) when composer.O is set or n0 otherwise, then
                    // measure policy, locals, key hash and modifier. Each d0 is closed later by a
                    // composer.q(true).
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, columnLocals, setLocals)
                    val setKeyHash = o2.k_2.g
                    // The key hash is written when composer.O is set or when the value from
                    // composer.N() differs from the hash read before d0.
                    if (composer.O || composer.N() != columnKeyHash) {
                        RuntimeUtils.updateNodeInt(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, columnMaterialized, setModifier)
                    AppUtils.Spacer(null, 0, 20, composer, 384, 3)
                    ImageComposables.Image(
                        ImageComposables.painterResource(com.telmetec.R.drawable.green_arrow_check, composer, 0), "",
                        androidx.compose.foundation.layout.c_2.n(modifier, AppHelpers.sdpToDp(50, composer)), null,
                        m2.j_2.g, 0.0f, null, composer, 24624, 104
                    )
                    AppUtils.Spacer(null, 0, 18, composer, 384, 3)
                    val headingStyle = m0_2.a(
                        k8_2.z(composer).e, 0L, AppHelpers.sdpToSp(18, composer), null, null, 0L, 0, 0L, null,
                        16777213
                    )
                    // The heading shows primaryText with headingStyle, which is built from style e
                    // at 18 sdp converted to sp.
                    TextComposables.AppText(primaryText, headingStyle, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    AppUtils.Spacer(null, 0, 18, composer, 384, 3)
                    TextComposables.AppText(
                        "Monthly Package selected:", k8_2.z(composer).f,
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0L, null, 5, 0L, 0, 0, 0, composer, 390,
                        984
                    )
                    AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                    // offer and addon are each read once here, and each controls its own optional
                    // row below.
                    val offer = purchase.offersInner
                    val addon = purchase.addOnsItem
                    // Only the offer price decides whether the offer row appears: a null offer, a
                    // null price or price "" all skip the row, even when the offer has a name.
                    val offerPrice: String? = if (offer != null) (offer as OfferInnerResponseItem).price else null
                    var addonName = ""
                    val centerVertically = p1.c_2.k
                    if (offerPrice != null && offerPrice.length != 0) {
                        // Each composer.Z in this method is closed by a composer.q(false); here
                        // that happens at the end of the block, and in the else branch right away.
                        composer.Z(602980145)
                        val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val rowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.n()
                        val rowMaterialized = p1.a_2.c(composer, rowModifier)
                        composer.d0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                        c1.c_2.q(composer, rowLocals, setLocals)
                        if (composer.O || composer.N() != rowKeyHash) {
                            RuntimeUtils.updateNodeInt(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        c1.c_2.q(composer, rowMaterialized, setModifier)
                        // The name falls back to "" when the offer or its name is null, so the row
                        // still renders, with an empty label.
                        val offerName = (offer as OfferInnerResponseItem?)?.name ?: ""
                        TextComposables.AppText(
                            offerName, k8_2.z(composer).k, modifier, 0L, null, 5, 0L, 0, 0, 0, composer, 384, 984
                        )
                        AppUtils.Spacer(null, 10, 0, composer, 48, 5)
                        TextComposables.AppText(
                            CoreUtils.concat("Rs. ", if (offer != null) (offer as OfferInnerResponseItem).price else null),
                            k8_2.z(composer).k, modifier, 0L, null, 5, 0L, 0, 0, 0, composer, 384, 984
                        )
                        // This closes the row node opened by d0 above; the divider and the spacers
                        // that follow belong to the column, not to the row.
                        composer.q(true)
                        AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                        k8_2.i(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1, Color.b(0.4f, Color.d),
                            composer, 438, 0
                        )
                        AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                        composer.q(false)
                    } else {
                        composer.Z(598339073)
                        composer.q(false)
                    }
                    // The addon's price is read from its resources field, which both decides
                    // whether the addon row appears and fills the row's amount text.
                    val addonPrice: String? = if (addon != null) (addon as AddonListItemResponse).resources else null
                    if (addonPrice != null && addonPrice.length != 0) {
                        composer.Z(604386181)
                        val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val rowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.n()
                        val rowMaterialized = p1.a_2.c(composer, rowModifier)
                        composer.d0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                        c1.c_2.q(composer, rowLocals, setLocals)
                        if (composer.O || composer.N() != rowKeyHash) {
                            RuntimeUtils.updateNodeInt(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        c1.c_2.q(composer, rowMaterialized, setModifier)
                        // addonName keeps its initial "" when the addon or its name is null.
                        if (addon != null) {
                            val name = (addon as AddonListItemResponse).name
                            if (name != null) {
                                addonName = name
                            }
                        }
                        val addonStyle = k8_2.z(composer).k
                        if (!(1.0f > 0.0)) {
                            j0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The name text gets LayoutWeightElement(1.0f, true), and the price text
                        // that follows gets only the base modifier.
                        TextComposables.AppText(
                            addonName, addonStyle, LayoutWeightElement(1.0f, true), 0L, null, 5, 0L, 0, 0, 0, composer, 0,
                            984
                        )
                        AppUtils.Spacer(null, 10, 0, composer, 48, 5)
                        TextComposables.AppText(
                            CoreUtils.concat("Rs. ", if (addon != null) (addon as AddonListItemResponse).resources else null),
                            k8_2.z(composer).k, modifier, 0L, null, 5, 0L, 0, 0, 0, composer, 384, 984
                        )
                        composer.q(true)
                        AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                        k8_2.i(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1, Color.b(0.4f, Color.d),
                            composer, 438, 0
                        )
                        AppUtils.Spacer(null, 0, 14, composer, 384, 3)
                    } else {
                        // Unlike the offer's else branch, this one does not call q(false) itself;
                        // the composer.q(false) after the if closes the Z group of either branch.
                        composer.Z(598339073)
                    }
                    composer.q(false)
                    val totalRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val totalRowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
                    val totalRowKeyHash = composer.P
                    val totalRowLocals = composer.n()
                    val totalRowMaterialized = p1.a_2.c(composer, totalRowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, totalRowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, totalRowLocals, setLocals)
                    if (composer.O || composer.N() != totalRowKeyHash) {
                        RuntimeUtils.updateNodeInt(totalRowKeyHash, composer, totalRowKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, totalRowMaterialized, setModifier)
                    // The total row shows quaternaryText as its label, and both texts use
                    // PayableAmountColor.
                    val totalStyle = k8_2.z(composer).f
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val payableColor = ColorTokens.PayableAmountColor
                    TextComposables.AppText(
                        quaternaryText, totalStyle, weightElement, payableColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976
                    )
                    AppUtils.Spacer(null, 10, 0, composer, 48, 5)
                    // The amount is added to the string with Double's toString, so 499.0 shows as
                    // "Rs. 499.0" and 1500.5 as "Rs. 1500.5", and whole values keep their ".0".
                    TextComposables.AppText(
                        "Rs. " + amount, k8_2.z(composer).f, modifier, payableColor, null, 5, 0L, 0, 0, 0, composer, 3456,
                        976
                    )
                    composer.q(true)
                    AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                    k8_2.i(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1, Color.b(0.4f, Color.d), composer,
                        438, 0
                    )
                    AppUtils.Spacer(null, 0, 18, composer, 384, 3)
                    val primaryButtonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val primaryContainerColor = Color.j
                    // The infix or evaluates both composer.j(scope) and composer.h(primaryAction)
                    // on every pass, unlike ||.
                    val primaryChanged = composer.j(scope) or composer.h(primaryAction)
                    var primaryClick = composer.N()
                    val emptyMarker = m_2.a
                    // A new ScopedAction is built and stored with composer.k0 only when either
                    // check above returned true or the stored value is the marker m_2.a; otherwise
                    // the object returned by composer.N() is reused as the handler.
                    if (primaryChanged || primaryClick === emptyMarker) {
                        primaryClick = ScopedAction(scope, primaryAction, 16)
                        composer.k0(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as Function0<*>
                    // secondaryText labels the first button and is passed both to AppButton and to
                    // its ButtonRenderer content.
                    val primaryLabel = secondaryText
                    val primaryContent = k1.h_2.d(-1796019619, ButtonRenderer(primaryLabel, 27), composer)
                    TextComposables.AppButton(
                        primaryButtonModifier, primaryLabel, onPrimaryClick, null, null, 0.0f, 0.0f, false, null, null,
                        0L, primaryContainerColor, 0L, 0L, 0L, primaryContent, composer, 6, 196656, 30712
                    )
                    AppUtils.VerticalSpacer(10, composer, 6)
                    val secondaryButtonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // The second button follows the same rule as the first: its handler is a
                    // CoroutineLauncher built from scope and secondaryAction, and it is rebuilt
                    // only when a check returns true or the marker is read.
                    val secondaryChanged = composer.j(scope) or composer.h(secondaryAction)
                    var secondaryClick = composer.N()
                    if (secondaryChanged || secondaryClick === emptyMarker) {
                        secondaryClick = CoroutineLauncher(scope, secondaryAction, 7)
                        composer.k0(secondaryClick)
                    }
                    val onSecondaryClick = secondaryClick as Function0<*>
                    // tertiaryText labels the second button; unlike the first button, this one
                    // gets no container colour and uses 0L in that slot.
                    val secondaryLabel = tertiaryText
                    val secondaryContent = k1.h_2.d(-2130367866, ButtonRenderer(secondaryLabel, 28), composer)
                    TextComposables.AppButton(
                        secondaryButtonModifier, secondaryLabel, onSecondaryClick, null, null, 0.0f, 0.0f, false, null,
                        null, 0L, 0L, 0L, 0L, 0L, secondaryContent, composer, 6, 196608, 32760
                    )
                    AppUtils.Spacer(null, 0, 40, composer, 384, 3)
                    // This closes the column opened at the start of this branch.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                // These casts match the variant 1 constructor: context holds lineLabel, handler
                // holds the amount reference and extra holds totalLabel.
                val lineLabel = context as String?
                val lineAmountRef = handler as Ref.ObjectRef<*>
                val totalLabel = extra as String?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The column is padded by 17 sdp and 15 sdp, both converted to Dp before being
                    // passed to b_2.l.
                    val horizontalPadding = AppHelpers.sdpToDp(17, composer)
                    val verticalPadding = AppHelpers.sdpToDp(15, composer)
                    val modifier = o_2.b
                    val columnModifier =
                        androidx.compose.foundation.layout.b_2.l(modifier, horizontalPadding, verticalPadding)
                    val columnPolicy = q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, columnLocals, setLocals)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != columnKeyHash) {
                        RuntimeUtils.updateNodeInt(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, columnMaterialized, setModifier)
                    // The title is looked up by key in LocalizedLabels, and reading the Lazy's
                    // value here forces it if it has not been initialised yet.
                    TextComposables.AppText(
                        ((payload as Lazy<*>).value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_your_order_summary"),
                        k8_2.z(composer).e, null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988
                    )
                    AppUtils.VerticalSpacer(23, composer, 6)
                    val firstRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // This arrangement and alignment are shared by all four rows of the card.
                    val rowArrangement = i0.h_2.a
                    val rowAlignment = p1.c_2.j
                    val firstRowPolicy = k1_2.a(rowArrangement, rowAlignment, composer, 0)
                    val firstRowKeyHash = composer.P
                    val firstRowLocals = composer.n()
                    val firstRowMaterialized = p1.a_2.c(composer, firstRowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, firstRowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, firstRowLocals, setLocals)
                    if (composer.O || composer.N() != firstRowKeyHash) {
                        RuntimeUtils.updateNodeInt(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, firstRowMaterialized, setModifier)
                    val rowScope = n1_2.a
                    // Each label in the card takes its modifier from rowScope.a(1.0f, modifier,
                    // true), while the amount texts next to the labels get no modifier.
                    val firstLabelModifier = rowScope.a(1.0f, modifier, true)
                    val rowStyle = k8_2.z(composer).k
                    val rowTextColor = ColorTokens.SummaryTextColor
                    TextComposables.AppText(
                        tertiaryText, rowStyle, firstLabelModifier, rowTextColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976
                    )
                    AppUtils.HorizontalSpacer(5, 0, composer, 6, 2)
                    // The first row's amount is quaternaryText joined to "Rs. " through
                    // CoreUtils.concat.
                    TextComposables.AppText(
                        CoreUtils.concat("Rs. ", quaternaryText), k8_2.z(composer).k, null, rowTextColor, null, 0, 0L, 0,
                        0, 0, composer, 3072, 1012
                    )
                    composer.q(true)
                    val optionalLabel = primaryText
                    val optionalAmount = secondaryText
                    // The optional row and its divider appear only when both strings are
                    // non-empty. For example, "Coupon" with "50" shows "Coupon" and "Rs. 50",
                    // while "Coupon" with null or "", or "" with any amount, emits nothing.
                    if (optionalLabel.length > 0 && optionalAmount != null && optionalAmount.length > 0) {
                        composer.Z(-1395350280)
                        AppUtils.VerticalSpacer(10, composer, 6)
                        k8_2.i(null, 0.0f, ColorTokens.DividerColor, composer, 384, 3)
                        AppUtils.VerticalSpacer(18, composer, 6)
                        val optionalRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val optionalRowPolicy = k1_2.a(rowArrangement, rowAlignment, composer, 0)
                        val optionalRowKeyHash = composer.P
                        val optionalRowLocals = composer.n()
                        val optionalRowMaterialized = p1.a_2.c(composer, optionalRowModifier)
                        composer.d0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, optionalRowPolicy, setMeasurePolicy)
                        c1.c_2.q(composer, optionalRowLocals, setLocals)
                        if (composer.O || composer.N() != optionalRowKeyHash) {
                            RuntimeUtils.updateNodeInt(
                                optionalRowKeyHash, composer, optionalRowKeyHash, setKeyHash
                            )
                        }
                        c1.c_2.q(composer, optionalRowMaterialized, setModifier)
                        val optionalLabelModifier = rowScope.a(1.0f, modifier, true)
                        TextComposables.AppText(
                            optionalLabel, k8_2.z(composer).k, optionalLabelModifier, rowTextColor, null, 5, 0L, 0, 0, 0,
                            composer, 3072, 976
                        )
                        AppUtils.HorizontalSpacer(5, 0, composer, 6, 2)
                        // optionalAmount cannot be null here because of the check above, so the
                        // text never reads "Rs. null".
                        TextComposables.AppText(
                            "Rs. " + optionalAmount, k8_2.z(composer).k, null, rowTextColor, null, 0, 0L, 0, 0, 0,
                            composer, 3072, 1012
                        )
                        composer.q(true)
                    } else {
                        // This branch emits nothing; the q(false) after the if closes its Z group
                        // as well as the Z group of the row branch.
                        composer.Z(-1408383331)
                    }
                    composer.q(false)
                    // The divider and spacers from here on are always emitted, whether or not the
                    // optional row appeared.
                    AppUtils.VerticalSpacer(10, composer, 6)
                    val dividerColor = ColorTokens.DividerColor
                    k8_2.i(null, 0.0f, dividerColor, composer, 384, 3)
                    AppUtils.VerticalSpacer(18, composer, 6)
                    val lineRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val lineRowPolicy = k1_2.a(rowArrangement, rowAlignment, composer, 0)
                    val lineRowKeyHash = composer.P
                    val lineRowLocals = composer.n()
                    val lineRowMaterialized = p1.a_2.c(composer, lineRowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, lineRowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, lineRowLocals, setLocals)
                    if (composer.O || composer.N() != lineRowKeyHash) {
                        RuntimeUtils.updateNodeInt(lineRowKeyHash, composer, lineRowKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, lineRowMaterialized, setModifier)
                    val lineLabelModifier = rowScope.a(1.0f, modifier, true)
                    TextComposables.AppText(
                        lineLabel, k8_2.z(composer).k, lineLabelModifier, rowTextColor, null, 5, 0L, 0, 0, 0, composer,
                        3072, 976
                    )
                    AppUtils.HorizontalSpacer(5, 0, composer, 6, 2)
                    // A null element shows as "Rs. ", and an element that is not a String throws
                    // ClassCastException at this cast.
                    val lineAmount = lineAmountRef.element as String?
                    TextComposables.AppText(
                        "Rs. " + (lineAmount ?: ""), k8_2.z(composer).k, null, rowTextColor, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                    composer.q(true)
                    AppUtils.VerticalSpacer(10, composer, 6)
                    k8_2.i(null, 0.0f, dividerColor, composer, 384, 3)
                    AppUtils.VerticalSpacer(18, composer, 6)
                    val totalRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val totalRowPolicy = k1_2.a(rowArrangement, rowAlignment, composer, 0)
                    val totalRowKeyHash = composer.P
                    val totalRowLocals = composer.n()
                    val totalRowMaterialized = p1.a_2.c(composer, totalRowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, totalRowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, totalRowLocals, setLocals)
                    if (composer.O || composer.N() != totalRowKeyHash) {
                        RuntimeUtils.updateNodeInt(totalRowKeyHash, composer, totalRowKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, totalRowMaterialized, setModifier)
                    val totalLabelModifier = rowScope.a(1.0f, modifier, true)
                    // The total row uses TotalTextColor, a 10-unit gap instead of 5, and style e
                    // for the amount instead of the k used in the other rows.
                    val totalStyle = k8_2.z(composer).k
                    val totalColor = ColorTokens.TotalTextColor
                    TextComposables.AppText(
                        totalLabel, totalStyle, totalLabelModifier, totalColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976
                    )
                    AppUtils.HorizontalSpacer(10, 0, composer, 6, 2)
                    TextComposables.AppText(
                        "Rs. " + amount, k8_2.z(composer).e, null, totalColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    composer.q(true)
                    AppUtils.VerticalSpacer(10, composer, 6)
                    k8_2.i(null, 0.0f, dividerColor, composer, 384, 3)
                    // This closes the card's column, after the final divider.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }

    /**
     * Builds the confirmation sheet: purchase goes into payload, scope into context, primaryAction
     * into handler and secondaryAction into extra, matching the casts in invoke's variant 0
     * branch.
     */
    constructor(
        primaryText: String,
        purchase: PurchaseSelection,
        secondaryText: String?,
        scope: kotlinx.coroutines.CoroutineScope,
        primaryAction: Function1<*, *>,
        tertiaryText: String?,
        secondaryAction: Function0<*>,
        quaternaryText: String?,
        amount: Double
    ) {
        // Variant 0 reads primaryText as the heading, secondaryText and tertiaryText as the button
        // labels, quaternaryText as the total label, and amount as the total.
        variant = 0
        this.primaryText = primaryText
        payload = purchase
        this.secondaryText = secondaryText
        context = scope
        handler = primaryAction
        this.tertiaryText = tertiaryText
        extra = secondaryAction
        this.quaternaryText = quaternaryText
        this.amount = amount
    }
}
