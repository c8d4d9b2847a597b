/*
 * Renders one of several composable bodies from a single Function3: offer cards, a cart summary
 * column, an offer row, the dashboard screen with its dialogs and OTP sheet, a clickable tile, and
 * a plan card. The constructors place their arguments in untyped fields, and the branch of invoke
 * chosen by kind casts those fields back, so the constructor and the kind must agree. Every branch
 * follows the same Compose protocol: a skip check, callback wrappers remembered and rebuilt only
 * when their inputs change, and layout nodes opened with startReusableNode and closed with
 * end(true). Calls on the composer must run in the same order on every pass, because remembered
 * values and groups are matched by position.
 */
package app.schedulepayment.ui

import android.content.Context

import androidx.compose.foundation.a_2 as BackgroundKt
import androidx.compose.foundation.d_2 as ClickableKt
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical

import badges.OfferBadgeContent

import banners.Banners

import buttons.ButtonLabelContent

import callbacks.OfferCallback

import cards.OfferCards

import checkout.CheckoutAction

import checks.Preconditions

import clicks.ClickAction

import config.OtpConfig

import kotlinx.coroutines.CoroutineScope

import dashboard.DashboardViewModel

import dialogs.Dialogs

import app.util4.AppHelpers

import domain.Offer
import app.request.BaseDetailItem as OfferBundle

import factories.StateFactory

import graphics.matrix.AlignmentDefaults
import graphics.Colors

import home.DashboardAction
import home.DashboardContent
import home.DashboardContextAction
import home.DashboardInput

import images.Images

import lambdas.ComposableLambdas

import layout.Arrangement
import layout.BoxMeasurePolicy
import layout.BoxMeasurePolicyFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.MeasurePolicy

import localization.Translator

import androidx.compose.material3.Typography
import material.ButtonDefaults
import material.LocalTypography

import model.OfferBundleResponse
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.ResourceResponseItem

import node.ComposeNodeFactory
import node.ComposeUiNode

import offers.OfferExtras
import offers.OfferSections

import otp.OtpSheet


import payment.PaymentViewModel

import paymentviews.PaymentViews

import androidx.compose.ui.platform.LocalLayoutDirection

import plans.PlanAction

import spacing.SpacerHelpers

import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import runtime.EmptyMarker
import androidx.compose.runtime.MutableState
import runtime.RuntimeHelpers

import saveable.ComposeUtils
import saveable.Saveables

import sections.Sections

import selection.OfferAction

import semantics.SemanticsModifiers

import sheets.Sheets

import spacing.Spacers

import status.StatusDialogs


import supercard.SuperCards

import text.TextStyle
import text.TextStyles

import theme.Palette

import ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import app.rewards.model.VerticalAlignment

import ui.density.LayoutDirection

import unnamed.ActionWrapper
import unnamed.CompositeKeyHashes
import unnamed.ScreenArgumentMapper

import app.forms.AppText
import components.AppButton
import c1.*

/**
 * Composable card bodies; [kind] selects which body is rendered and how the stored values are read.
 */
class CardContent : Function3<Any?, Any?, Any?, Any?> {

    // Picks the branch of invoke. 0 is an offer card, 1 the cart summary, 2 an offer row, 3 the
    // dashboard, 4 a clickable tile, and any other value the plan card. The dashboard and bundle
    // constructors fix it to 3 and 5, and the other two constructors take it from the caller.
    @JvmField
    val kind: Int

    // An untyped slot whose meaning depends on kind. It holds a card-type string for 0, a callback
    // for 1 and 2, a DashboardViewModel for 3, a tag string for 4 and a bundle otherwise. invoke
    // casts it back, so a value of the wrong type throws at composition, not at construction.
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val flag: Boolean

    // Label-first constructor that stores the label in primary. Kinds 0 and 4 read primary as a
    // String, so they are built here. Nothing checks that the other arguments suit the given kind
    // until invoke casts them.
    constructor(label: String?, secondary: Any?, tertiary: Any?, extra: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        primary = label
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
        this.flag = flag
    }

    // Dispatches on kind. composerArg must be the active Composer and changedArg the Int change
    // mask from the caller, and only the dashboard branch reads scopeArg. Each branch either runs
    // its body or calls skipToGroupEnd, so the composer's group structure stays balanced, and each
    // returns Unit.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects primary to be the card-type string, secondary the offer, and
                // tertiary and extra the increase and decrease callbacks. The callback casts check
                // only that the values are Function1; their argument and return types go
                // unchecked.
                val cardType = primary as String?
                val offer = secondary as Offer?
                val onIncrease = tertiary as Function1<Any?, Unit>
                val onDecrease = extra as Function1<Any?, Unit>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is (changed and 0x11) != 16. A mask of 16 gives false, while
                // 0 or 17 give true. When shouldExecute returns false, the else branch's
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This is an exact, case-sensitive match, so "allinone" falls through to the
                    // supercard and ir checks below.
                    val isAllInOne = cardType == "Allinone"
                    val selected = flag
                    // rememberedValue returns this sentinel when a slot has never been written.
                    // Comparing by identity tells a fresh slot from a stored value.
                    val empty: Any = ComposerEmpty.Empty
                    if (isAllInOne) {
                        // Each card variant opens a replace group with its own key. Switching
                        // variants therefore discards the previous variant's remembered callbacks
                        // instead of reusing their slots for different wrappers.
                        composer.startReplaceGroup(314723418)
                        // The wrapper is rebuilt only when onIncrease is a different instance or
                        // the slot is fresh. Otherwise the stored wrapper comes back, so the card
                        // sees the same callback object across recompositions.
                        val increaseChanged = composer.changedInstance(onIncrease)
                        var increaseCallback = composer.rememberedValue()
                        if (increaseChanged || increaseCallback === empty) {
                            increaseCallback = OfferCallback(5, onIncrease)
                            composer.updateRememberedValue(increaseCallback)
                        }
                        val onIncreaseClick = increaseCallback as Function1<Any?, Unit>
                        // The decrease slot is read after the increase slot, and this order must
                        // hold on every pass. Otherwise each remembered wrapper would be handed
                        // back from the other slot.
                        val decreaseChanged = composer.changedInstance(onDecrease)
                        var decreaseCallback = composer.rememberedValue()
                        if (decreaseChanged || decreaseCallback === empty) {
                            decreaseCallback = OfferCallback(6, onDecrease)
                            composer.updateRememberedValue(decreaseCallback)
                        }
                        // Renders the all-in-one card with the two remembered wrappers. selected
                        // is the constructor's flag.
                        OfferCards.offerCard(
                            offer,
                            onIncreaseClick,
                            decreaseCallback as Function1<Any?, Unit>,
                            selected,
                            composer,
                            0,
                            0
                        )
                        // end(false) closes the replace group opened for this variant, whereas
                        // end(true) would close a layout node.
                        composer.end(false)
                    } else {
                        // Outside the all-in-one case, the offer must be a non-null
                        // OfferInnerResponseItem, because this cast throws on null or on any other
                        // type.
                        val offerCardType = (offer as OfferInnerResponseItem).cardType
                        // The comparison ignores case, so "SuperCard" and "SUPERCARD" both pick
                        // this branch. A null card type on the offer skips it.
                        if (offerCardType != null && offerCardType.equals("supercard", ignoreCase = true)) {
                            composer.startReplaceGroup(315091760)
                            // Passing no inputs means no key change from this call resets the
                            // saved card-face state.
                            val inputs = arrayOfNulls<Any>(0)
                            var stateFactory = composer.rememberedValue()
                            // The factory has no inputs, so it is created once for this slot and
                            // never rebuilt.
                            if (stateFactory === empty) {
                                stateFactory = StateFactory(19)
                                composer.updateRememberedValue(stateFactory)
                            }
                            // Holds the super card's face state. superCard receives the
                            // MutableState itself rather than its current value.
                            val cardFace = Saveables.rememberSaveable(
                                inputs,
                                null,
                                stateFactory as Function0<Any?>,
                                composer,
                                0,
                                6
                            ) as MutableState<Any?>
                            // These wrappers use their own slots inside this replace group, so
                            // they do not clash with the all-in-one wrappers of the same
                            // callbacks.
                            val increaseChanged = composer.changedInstance(onIncrease)
                            var increaseCallback = composer.rememberedValue()
                            if (increaseChanged || increaseCallback === empty) {
                                increaseCallback = OfferCallback(7, onIncrease)
                                composer.updateRememberedValue(increaseCallback)
                            }
                            val onIncreaseClick = increaseCallback as Function1<Any?, Unit>
                            val decreaseChanged = composer.changedInstance(onDecrease)
                            var decreaseCallback = composer.rememberedValue()
                            if (decreaseChanged || decreaseCallback === empty) {
                                decreaseCallback = OfferCallback(8, onDecrease)
                                composer.updateRememberedValue(decreaseCallback)
                            }
                            SuperCards.superCard(
                                cardFace,
                                offer,
                                onIncreaseClick,
                                decreaseCallback as Function1<Any?, Unit>,
                                selected,
                                composer,
                                0,
                                0
                            )
                            composer.end(false)
                        } else if (cardType == "ir") {
                            // Reached when the primary card-type string is exactly "ir" and the
                            // offer's own card type is not supercard. The primary string, not the
                            // offer's field, decides this case.
                            composer.startReplaceGroup(315677722)
                            val increaseChanged = composer.changedInstance(onIncrease)
                            var increaseCallback = composer.rememberedValue()
                            if (increaseChanged || increaseCallback === empty) {
                                increaseCallback = OfferCallback(9, onIncrease)
                                composer.updateRememberedValue(increaseCallback)
                            }
                            val onIncreaseClick = increaseCallback as Function1<Any?, Unit>
                            val decreaseChanged = composer.changedInstance(onDecrease)
                            var decreaseCallback = composer.rememberedValue()
                            if (decreaseChanged || decreaseCallback === empty) {
                                decreaseCallback = OfferCallback(10, onDecrease)
                                composer.updateRememberedValue(decreaseCallback)
                            }
                            OfferCards.offerCard(
                                offer,
                                onIncreaseClick,
                                decreaseCallback as Function1<Any?, Unit>,
                                selected,
                                composer, 0, 0
                            )
                            composer.end(false)
                        } else {
                            // This is the default for every other card type, including a null one.
                            // It renders the same offerCard as the ir case but under its own group
                            // key and wrapper arguments.
                            composer.startReplaceGroup(316346361)
                            val increaseChanged = composer.changedInstance(onIncrease)
                            var increaseCallback = composer.rememberedValue()
                            if (increaseChanged || increaseCallback === empty) {
                                increaseCallback = OfferCallback(3, onIncrease)
                                composer.updateRememberedValue(increaseCallback)
                            }
                            val onIncreaseClick = increaseCallback as Function1<Any?, Unit>
                            val decreaseChanged = composer.changedInstance(onDecrease)
                            var decreaseCallback = composer.rememberedValue()
                            if (decreaseChanged || decreaseCallback === empty) {
                                decreaseCallback = OfferCallback(4, onDecrease)
                                composer.updateRememberedValue(decreaseCallback)
                            }
                            OfferCards.offerCard(
                                offer,
                                onIncreaseClick,
                                decreaseCallback as Function1<Any?, Unit>,
                                selected,
                                composer,
                                0,
                                0
                            )
                            composer.end(false)
                        }
                    }
                } else {
                    // Skipping still moves the composer past this group, so later siblings read
                    // their own slots and not this lambda's.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Kind 1 comes from the offer-first constructor, which puts the remove action in
                // primary and the offer in secondary. Tertiary is the coroutine scope and may be
                // null, and extra must be the lazy translator.
                val offer = secondary as Offer?
                val onRemove = primary as Function0<Unit>
                val scope = tertiary as CoroutineScope?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion: Modifier = ModifierCompanion.instance
                    // The column fills the width and is padded through paddingSymmetricDefault
                    // with sdp(10) as its first value and 0.0f as its second.
                    val columnModifier: Modifier = PaddingKt.paddingSymmetricDefault(
                        SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
                        AppHelpers.sdp(10, composer),
                        0.0f,
                        2
                    )
                    // Children stack from the top and align to the start edge.
                    val columnPolicy: MeasurePolicy =
                        BoxMeasurePolicy.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // What follows is the layout-node protocol repeated in every branch: capture
                    // the key hash and locals, materialize the modifier, create or reuse the node,
                    // then push the policy, locals, key hash and modifier into it.
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory: ComposeNodeFactory = ComposeUiNode.Constructor
                    // Opens the column node, which stays open until the end(true) at the bottom of
                    // this branch. Every element emitted in between becomes a child of this
                    // column.
                    composer.startReusableNode()
                    // inserting is true on first composition or at a new position, so a node is
                    // created there. Otherwise the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: Function2<Any, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when inserting or when the stored hash differs, so
                    // an unchanged hash leaves the node untouched.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, ComposeUiNode.SetModifier)
                    // Fixed gaps of 20, 14, 14, 4, 17, 12 and 9 separate the header, benefits,
                    // first divider, details, second divider and cart actions.
                    Spacers.space(null, 0, 20, composer, 384, 3)
                    Spacers.offerHeader(offer, composer, 0)
                    Spacers.space(null, 0, 14, composer, 384, 3)
                    OfferSections.offerBenefits(offer, composer, 0)
                    Spacers.space(null, 0, 14, composer, 384, 3)
                    val dividerModifier: Modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    // Both dividers share this thickness and use the divider color at 0.2 alpha.
                    val thickness = 1f
                    val dividerColor = Palette.dividerColor
                    ButtonDefaults.horizontalDivider(
                        dividerModifier,
                        thickness,
                        Colors.withAlpha(0.2f, dividerColor),
                        composer,
                        438,
                        0
                    )
                    Spacers.space(null, 0, 4, composer, 384, 3)
                    // Both branches open a group, so the end(false) below always has a match. A
                    // null offer leaves the group empty and shows no details.
                    if (offer == null) {
                        composer.startReplaceGroup(623283621)
                    } else {
                        composer.startReplaceGroup(623283622)
                        OfferExtras.offerDetails(offer, composer, 0)
                    }
                    composer.end(false)
                    Spacers.space(null, 0, 17, composer, 384, 3)
                    ButtonDefaults.horizontalDivider(
                        SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
                        thickness,
                        Colors.withAlpha(0.2f, dividerColor),
                        composer,
                        438,
                        0
                    )
                    Spacers.space(null, 0, 12, composer, 384, 3)
                    // The remove wrapper is rebuilt only when onRemove is a new instance.
                    val removeChanged = composer.changedInstance(onRemove)
                    var removeCallback = composer.rememberedValue()
                    val empty: Any = ComposerEmpty.Empty
                    if (removeChanged || removeCallback === empty) {
                        removeCallback = ActionWrapper(onRemove, 21)
                        composer.updateRememberedValue(removeCallback)
                    }
                    val onRemoveClick = removeCallback as Function0<Unit>
                    // Using or rather than || calls changed() for every input on every pass. Each
                    // call consumes a slot, and short-circuiting would shift every slot read after
                    // it.
                    val inputsChanged = composer.changed(scope) or composer.changed(offer)
                    val translatorLazy = extra
                    val checkoutChanged = inputsChanged or composer.changed(translatorLazy)
                    var checkoutCallback = composer.rememberedValue()
                    if (checkoutChanged || checkoutCallback === empty) {
                        // The checkout wrapper captures the scope, the offer and the translator,
                        // so a change to any of them rebuilds it. extra must be a Lazy here, or
                        // the cast throws.
                        checkoutCallback = CheckoutAction(scope, offer, translatorLazy as Lazy<*>, 1)
                        composer.updateRememberedValue(checkoutCallback)
                    }
                    // The constructor's flag is passed through to the cart actions unchanged,
                    // along with the two remembered callbacks.
                    Sheets.cartActions(0, composer, onRemoveClick, checkoutCallback as Function0<Unit>, flag)
                    Spacers.space(null, 0, 9, composer, 384, 3)
                    // end(true) closes the column node opened by startReusableNode near the top of
                    // this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Kind 2 also uses the offer-first constructor. The close action sits in primary,
                // and tertiary and extra hold the select and quantity callbacks.
                val offer = secondary as Offer?
                val onClose = primary as Function0<Unit>
                val onSelect = tertiary as Function1<Any?, Unit>
                val onQuantityChange = extra as Function1<Any?, Unit>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val closeChanged = composer.changedInstance(onClose)
                    var closeCallback = composer.rememberedValue()
                    val empty: Any = ComposerEmpty.Empty
                    if (closeChanged || closeCallback === empty) {
                        closeCallback = ActionWrapper(onClose, 24)
                        composer.updateRememberedValue(closeCallback)
                    }
                    val onCloseClick = closeCallback as Function0<Unit>
                    // The select wrapper captures the offer, so it is keyed on both onSelect and
                    // the offer. A new offer with the same callback still yields a new wrapper.
                    val selectChanged = composer.changedInstance(onSelect) or composer.changed(offer)
                    var selectCallback = composer.rememberedValue()
                    if (selectChanged || selectCallback === empty) {
                        selectCallback = OfferAction(onSelect, offer, 1)
                        composer.updateRememberedValue(selectCallback)
                    }
                    val onSelectClick = selectCallback as Function0<Unit>
                    // The quantity wrapper depends only on onQuantityChange and keeps its identity
                    // while that instance stays the same.
                    val quantityChanged = composer.changedInstance(onQuantityChange)
                    var quantityCallback = composer.rememberedValue()
                    if (quantityChanged || quantityCallback === empty) {
                        quantityCallback = OfferCallback(16, onQuantityChange)
                        composer.updateRememberedValue(quantityCallback)
                    }
                    // The row receives three remembered callbacks and the flag. Keeping their
                    // identity stable across passes keeps them from counting as changed arguments.
                    ComposeUtils.offerRow(
                        offer,
                        onCloseClick,
                        onSelectClick,
                        quantityCallback as Function1<Any?, Unit>,
                        flag,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // The dashboard branch casts primary to a non-null DashboardViewModel.
                // paymentViewModel and context may be null and are passed on as they are.
                val viewModel = primary as DashboardViewModel
                val paymentViewModel = secondary as PaymentViewModel?
                val context = tertiary as Context?
                val contentPadding = scopeArg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When bits 2 and 4 are both clear, the caller left the padding's state unknown,
                // so the branch checks it and sets 4 for a changed instance or 2 for the same one.
                // For example, 16 becomes 18 when the padding is unchanged and 20 when it changed.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(contentPadding)) 4 else 2)
                }
                // With the 0x13 mask the padding bits count too. 18 masks to 18, the skippable
                // case, while 20 masks to 16 and the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // collectAsState ties this composition to the view model's flow, so a new
                    // visibility value recomposes the branch. The cast assumes the flow holds
                    // Booleans.
                    val dialogVisible =
                        RuntimeHelpers.collectAsState(viewModel.dialogVisible, composer).value as Boolean
                    // Every DashboardAction wrapper is keyed only on viewModel, so it survives
                    // recompositions until the view model instance changes. Each one gets a
                    // different second argument.
                    val dismissChanged = composer.changed(viewModel)
                    var dismissCallback = composer.rememberedValue()
                    val empty: Any = ComposerEmpty.Empty
                    if (dismissChanged || dismissCallback === empty) {
                        dismissCallback = DashboardAction(viewModel, 0)
                        composer.updateRememberedValue(dismissCallback)
                    }
                    val onDismiss = dismissCallback as Function0<Unit>
                    val confirmChanged = composer.changed(viewModel)
                    var confirmCallback = composer.rememberedValue()
                    if (confirmChanged || confirmCallback === empty) {
                        confirmCallback = DashboardAction(viewModel, 1)
                        composer.updateRememberedValue(confirmCallback)
                    }
                    Dialogs.confirmDialog(48, composer, onDismiss, confirmCallback as Function0<Unit>, dialogVisible)
                    val pendingVisible =
                        RuntimeHelpers.collectAsState(viewModel.pendingDialogVisible, composer).value as Boolean
                    // extra must be the Lazy translator. Its value is read on each pass, and the
                    // first read forces its initialization.
                    val translatorLazy = extra
                    val pendingTitle =
                        ((translatorLazy as Lazy<*>).value as Translator).translate("COMMON_SCREEN_lbl_Pending")
                    val pendingDescription = (translatorLazy.value as Translator)
                        .translate("COMMON_SCREEN_pending_status_details_description")
                    val pendingDismissChanged = composer.changed(viewModel)
                    var pendingDismissCallback = composer.rememberedValue()
                    if (pendingDismissChanged || pendingDismissCallback === empty) {
                        pendingDismissCallback = DashboardAction(viewModel, 2)
                        composer.updateRememberedValue(pendingDismissCallback)
                    }
                    val onPendingDismiss = pendingDismissCallback as Function0<Unit>
                    val pendingConfirmChanged = composer.changed(viewModel)
                    var pendingConfirmCallback = composer.rememberedValue()
                    if (pendingConfirmChanged || pendingConfirmCallback === empty) {
                        pendingConfirmCallback = DashboardAction(viewModel, 3)
                        composer.updateRememberedValue(pendingConfirmCallback)
                    }
                    StatusDialogs.infoDialog(
                        pendingTitle,
                        pendingDescription,
                        pendingVisible,
                        onPendingDismiss,
                        pendingConfirmCallback as Function0<Unit>,
                        composer,
                        0
                    )
                    // Banners, header, content and footer are emitted in this fixed order,
                    // followed by the sheets and the payment status. Inserting an unkeyed call
                    // here changes the slot positions of everything after it.
                    Banners.topBanner(viewModel, composer, 0)
                    Banners.bottomBanner(viewModel, composer, 0)
                    Sections.header(viewModel, composer, 0)
                    // Only the top and bottom of the scaffold padding reach the content, and start
                    // and end are passed as zero. For a top of 56 and a bottom of 80, the content
                    // gets 0, 56, 0 and 80.
                    val topPadding = contentPadding.calculateTopPadding()
                    val bottomPadding = contentPadding.calculateBottomPadding()
                    DashboardContent.content(
                        0,
                        composer,
                        PaddingKt.paddingEachDefault(ModifierCompanion.instance, 0.0f, topPadding.value, 0.0f, bottomPadding.value, 5),
                        flag
                    )
                    Sections.footer(viewModel, composer, 0)
                    OfferSections.dashboardSheet(viewModel, composer, 0)
                    PaymentViews.paymentStatus(paymentViewModel, composer, 0)
                    Sheets.paymentSheet(paymentViewModel, composer, 0)
                    // Visibility, verifying, failure and timer are each collected as state, so a
                    // change in any of them recomposes the sheet. The timer is read as a Number
                    // and narrowed to Int.
                    val otpSheetVisible =
                        RuntimeHelpers.collectAsState(viewModel.otpSheetVisible, composer).value as Boolean
                    val otpVerifying = RuntimeHelpers.collectAsState(viewModel.otpVerifying, composer).value as Boolean
                    val otpFailed = RuntimeHelpers.collectAsState(viewModel.otpFailed, composer).value as Boolean
                    val otpTimer = (RuntimeHelpers.collectAsState(viewModel.otpTimer, composer).value as Number).toInt()
                    val sheetDismissChanged = composer.changed(viewModel)
                    var sheetDismissCallback = composer.rememberedValue()
                    if (sheetDismissChanged || sheetDismissCallback === empty) {
                        sheetDismissCallback = DashboardAction(viewModel, 4)
                        composer.updateRememberedValue(sheetDismissCallback)
                    }
                    val onSheetDismiss = sheetDismissCallback as Function0<Unit>
                    // The config may be null. For a code length of "4" the sheet gets 4, while "",
                    // "six" or a missing config all give the fallback.
                    val otpConfig: OtpConfig? = viewModel.otpConfig
                    // Falls back to six digits when the configured length is missing or not a number.
                    val codeLength: Int = otpConfig?.codeLength?.let { it.toIntOrNull() } ?: 6
                    // The OTP code is read once through .value rather than through collectAsState
                    // like the other OTP values.
                    val otpCode = viewModel.otpCode.value as String?
                    val codeChangeChanged = composer.changed(viewModel)
                    var codeChangeCallback = composer.rememberedValue()
                    if (codeChangeChanged || codeChangeCallback === empty) {
                        // The code-change handler is keyed only on viewModel, like the
                        // DashboardAction wrappers.
                        codeChangeCallback = DashboardInput(viewModel, 3)
                        composer.updateRememberedValue(codeChangeCallback)
                    }
                    val onCodeChange = codeChangeCallback as Function1<Any?, Unit>
                    val resendChanged = composer.changed(viewModel)
                    var resendCallback = composer.rememberedValue()
                    if (resendChanged || resendCallback === empty) {
                        resendCallback = DashboardAction(viewModel, 5)
                        composer.updateRememberedValue(resendCallback)
                    }
                    val onResend = resendCallback as Function0<Unit>
                    // The submit wrapper also captures context, so it is keyed on both. A
                    // different context instance yields a new wrapper.
                    val submitChanged = composer.changed(viewModel) or composer.changed(context)
                    var submitCallback = composer.rememberedValue()
                    if (submitChanged || submitCallback === empty) {
                        submitCallback = DashboardContextAction(viewModel, context, 5)
                        composer.updateRememberedValue(submitCallback)
                    }
                    val onSubmit = submitCallback as Function0<Unit>
                    // The error text may be null, and the cast allows it.
                    val otpError = RuntimeHelpers.collectAsState(viewModel.otpError, composer).value as String?
                    val otpResendEnabled =
                        RuntimeHelpers.collectAsState(viewModel.otpResendEnabled, composer).value as Boolean
                    val closeChanged = composer.changed(viewModel)
                    var closeCallback = composer.rememberedValue()
                    if (closeChanged || closeCallback === empty) {
                        closeCallback = DashboardAction(viewModel, 6)
                        composer.updateRememberedValue(closeCallback)
                    }
                    // The sheet receives every OTP state value and callback in a single call. The
                    // order of the arguments must match the sheet's parameter order exactly, since
                    // several of them share the same type.
                    OtpSheet.otpSheet(
                        otpSheetVisible, onSheetDismiss, codeLength, otpTimer, otpCode, onCodeChange, onResend,
                        onSubmit, otpVerifying, otpFailed, otpError, otpResendEnabled,
                        closeCallback as Function0<Unit>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Kind 4 reads a tag, a click action, a title and a subtitle. It is built with the
                // label-first constructor, so the tag lands in primary.
                val tag = primary as String?
                val onClick = secondary as Function0<Unit>
                val title = tertiary as String?
                val subtitle = extra as String?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val spaceBetween: HorizontalOrVertical = Arrangement.SpaceBetween
                    // The semantics block captures the tag, so a new tag rebuilds it.
                    val tagChanged = composer.changedInstance(tag)
                    var semanticsBlock = composer.rememberedValue()
                    val empty: Any = ComposerEmpty.Empty
                    if (tagChanged || semanticsBlock === empty) {
                        semanticsBlock = ScreenArgumentMapper(tag, 20)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsProperties = semanticsBlock as Function1<Any?, Unit>
                    val modifierCompanion: Modifier = ModifierCompanion.instance
                    val semanticsModifier: Modifier =
                        SemanticsModifiers.semantics(modifierCompanion, false, semanticsProperties)
                    // The click wrapper is rebuilt only when onClick is a new instance.
                    val clickChanged = composer.changedInstance(onClick)
                    var clickBlock = composer.rememberedValue()
                    if (clickChanged || clickBlock === empty) {
                        clickBlock = ClickAction(onClick, 16)
                        composer.updateRememberedValue(clickBlock)
                    }
                    val clickableModifier: Modifier =
                        ClickableKt.clickable(semanticsModifier, null, clickBlock as Function0<Unit>, 7)
                    val cardBackground = Palette.cardBackground
                    // Padding of sdp(18) and sdp(15) comes last in the chain, after the click
                    // handling and the full width. The shape passed earlier has a corner radius of
                    // sdp(10).
                    val rowModifier: Modifier = PaddingKt.padding(
                        SizeKt.fillMaxWidth(
                            BackgroundKt.b(clickableModifier, cardBackground, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(AppHelpers.sdp(10, composer)))),
                            1.0f
                        ),
                        AppHelpers.sdp(18, composer),
                        AppHelpers.sdp(15, composer)
                    )
                    val centerVertically: VerticalAlignment = Alignment.CenterVertically
                    val rowPolicy: MeasurePolicy =
                        BoxMeasurePolicyFactory.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized: Modifier = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory: ComposeNodeFactory = ComposeUiNode.Constructor
                    // This is the outer row node. It closes at the last end(true) of this branch,
                    // after the arrow image.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy: Function2<Any, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
                    RuntimeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy)
                    val setLocals: Function2<Any, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
                    RuntimeHelpers.updateNode(composer, rowLocalMap, setLocals)
                    val setKeyHash: Function2<Any, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositeKeyHashes.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier: Function2<Any, Modifier, Unit> = ComposeUiNode.SetModifier
                    RuntimeHelpers.updateNode(composer, rowMaterialized, setModifier)
                    val center: HorizontalOrVertical = Arrangement.Center
                    val columnModifier: Modifier =
                        BackgroundKt.background(modifierCompanion, cardBackground, AlignmentDefaults.rectangle)
                    val columnPolicy: MeasurePolicy =
                        BoxMeasurePolicy.columnMeasurePolicy(center, Alignment.Start, composer, 54)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val columnMaterialized: Modifier = ModifierMaterializer.materialize(composer, columnModifier)
                    // This column is nested in the row and holds the title and the subtitle row.
                    // It closes at the second of the two consecutive end(true) calls.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, columnLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeyHashes.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, columnMaterialized, setModifier)
                    val textColor = Palette.primaryText
                    val typographyKey: ProvidableCompositionLocal<androidx.compose.material3.Typography> = LocalTypography.key
                    // The title uses headlineSmall with its size replaced through TextStyles.copy
                    // by ssp(10), and it is drawn in the primary text color.
                    AppText(
                        title,
                        TextStyles.copy(
                            (composer.consume(typographyKey) as Typography).headlineSmall,
                            0L,
                            AppHelpers.ssp(10, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
                        null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    // Pads the subtitle row by sdp(10) at the top, following the same argument
                    // order as the dashboard's top and bottom padding.
                    val subtitleRowModifier: Modifier =
                        PaddingKt.paddingEachDefault(modifierCompanion, 0.0f, AppHelpers.sdp(10, composer), 0.0f, 0.0f, 13)
                    val subtitleRowPolicy: MeasurePolicy =
                        BoxMeasurePolicyFactory.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val subtitleKeyHash = composer.compoundKeyHash
                    val subtitleLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val subtitleMaterialized: Modifier = ModifierMaterializer.materialize(composer, subtitleRowModifier)
                    // This innermost row holds the subtitle, a spacer and the optional checkmark.
                    // It closes at the first end(true) after the checkmark group.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, subtitleRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, subtitleLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != subtitleKeyHash) {
                        CompositeKeyHashes.applyKeyHash(subtitleKeyHash, composer, subtitleKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, subtitleMaterialized, setModifier)
                    AppText(
                        subtitle,
                        (composer.consume(typographyKey) as Typography).bodyMedium,
                        modifierCompanion, textColor, null, 0, 0L, 0, 0, 0, composer, 3456, 1008
                    )
                    // Adds a gap of 5 between the subtitle and the checkmark.
                    SpacerHelpers.rowSpacer(5, composer, modifierCompanion, composer)
                    // The checkmark appears only when flag is set. Both branches open a group, so
                    // the end(false) always has a match.
                    if (flag) {
                        composer.startReplaceGroup(-36190925)
                        Images.image(
                            Images.painterResource(com.telmetec.R.drawable.checked_icon, composer, 0), "",
                            SizeKt.size(Images.mirrorForRtl(modifierCompanion), AppHelpers.sdp(14, composer)), null, null,
                            0.0f, null, composer, 48, 120
                        )
                    } else {
                        composer.startReplaceGroup(-39935663)
                    }
                    composer.end(false)
                    // These close the subtitle row and then the column, which makes the arrow that
                    // follows a direct child of the outer row.
                    composer.end(true)
                    composer.end(true)
                    // Places the arrow at the row's end, sized by sdp(12) and mirrored for
                    // right-to-left layouts.
                    Images.image(
                        Images.painterResource(com.telmetec.R.drawable.right_arrow, composer, 0), "",
                        Images.mirrorForRtl(SizeKt.size(modifierCompanion, AppHelpers.sdp(12, composer))), null, null,
                        0.0f, null, composer, 48, 120
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 to 4 lands here, including the 5 set by the bundle
                // constructor. tertiary must be a non-null PlanAction and extra a click callback,
                // or the casts throw.
                val bundle = primary as OfferBundle?
                val plan = tertiary as PlanAction
                val onPlanClick = extra as Function0<Unit>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion: Modifier = ModifierCompanion.instance
                    val fullWidth: Modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    // The column padding values are passed in the order sdp(12), sdp(14), sdp(12)
                    // and sdp(10) around a full-width base.
                    val startPadding = AppHelpers.sdp(12, composer)
                    val endPadding = AppHelpers.sdp(12, composer)
                    val columnModifier: Modifier = PaddingKt.paddingEach(
                        fullWidth, startPadding, AppHelpers.sdp(14, composer), endPadding,
                        AppHelpers.sdp(10, composer)
                    )
                    val columnPolicy: MeasurePolicy =
                        BoxMeasurePolicy.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val columnMaterialized: Modifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory: ComposeNodeFactory = ComposeUiNode.Constructor
                    // The outer column node stays open until the final end(true) of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy: Function2<Any, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy
                    RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                    val setLocals: Function2<Any, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals
                    RuntimeHelpers.updateNode(composer, columnLocalMap, setLocals)
                    val setKeyHash: Function2<Any, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeyHashes.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier: Function2<Any, Modifier, Unit> = ComposeUiNode.SetModifier
                    RuntimeHelpers.updateNode(composer, columnMaterialized, setModifier)
                    val headerRowModifier: Modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    val top: VerticalAlignment = Alignment.Top
                    // The header row spreads the title and badge apart and aligns them to the top.
                    // It closes at the first end(true) below.
                    val headerRowPolicy: MeasurePolicy =
                        BoxMeasurePolicyFactory.rowMeasurePolicy(Arrangement.SpaceBetween, top, composer, 54)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val headerMaterialized: Modifier = ModifierMaterializer.materialize(composer, headerRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, headerRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, headerLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        CompositeKeyHashes.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, headerMaterialized, setModifier)
                    // A null bundle or title shows an empty string. A non-null bundle must be an
                    // OfferBundleResponse, or the cast throws.
                    val title = (bundle as OfferBundleResponse?)?.title ?: ""
                    val typographyKey: ProvidableCompositionLocal<androidx.compose.material3.Typography> = LocalTypography.key
                    val titleStyle: TextStyle = (composer.consume(typographyKey) as Typography).bodyMedium
                    // The weight given to LayoutWeightElement must stay above zero, and this check
                    // throws if it does not.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 lets the title take the width the badge leaves free, which
                    // keeps the badge at the end.
                    AppText(
                        title, titleStyle, LayoutWeightElement(1.0f, true), 0L, null, 5, 0L, 2, 0, 0, composer,
                        12582912, 856
                    )
                    // A gap of 4 separates the title from the badge.
                    Spacers.space(null, 4, 0, composer, 48, 5)
                    // The badge is always laid out left-to-right.
                    RuntimeHelpers.provideLocal(
                        LocalLayoutDirection.provides(LayoutDirection.Ltr),
                        ComposableLambdas.rememberComposableLambda(776063509, OfferBadgeContent(bundle, 2), composer),
                        composer,
                        56
                    )
                    // Closes the header row, so the validity line and the price row become
                    // children of the outer column.
                    composer.end(true)
                    Spacers.space(null, 0, 4, composer, 384, 3)
                    val validity: String? = (bundle as OfferBundleResponse?)?.validityInfo?.validity
                    val translatorLazy = secondary
                    // The validity line is shown only for a non-null, non-empty validity. With a
                    // label of "Validity" and a value of "30 days", the text reads "Validity: 30
                    // days".
                    if (validity != null && validity.length != 0) {
                        composer.startReplaceGroup(-684261070)
                        val validityLabel = ((translatorLazy as Lazy<*>).value as Translator)
                            .translate("DASHBOARD_SCREEN_lbl_validity")
                        val validityText = (bundle as OfferBundleResponse?)?.validityInfo?.validity ?: ""
                        AppText(
                            validityLabel + ": " + validityText,
                            (composer.consume(typographyKey) as Typography).bodySmall, null, Palette.secondaryText,
                            null, 5, 0L, 0, 0, 0,
                            composer, 3072, 980
                        )
                    } else {
                        // The empty branch still opens a group, so the end(false) below matches in
                        // both cases.
                        composer.startReplaceGroup(-688228791)
                    }
                    composer.end(false)
                    Spacers.space(null, 0, 20, composer, 384, 3)
                    // Amount and unit sit sdp(2) apart and share the row's bottom edge.
                    val priceArrangement: HorizontalOrVertical = Arrangement.spacedBy(AppHelpers.sdp(2, composer))
                    val bottom: VerticalAlignment = Alignment.Bottom
                    val priceRowPolicy: MeasurePolicy =
                        BoxMeasurePolicyFactory.rowMeasurePolicy(priceArrangement, bottom, composer, 48)
                    val priceKeyHash = composer.compoundKeyHash
                    val priceLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val priceMaterialized: Modifier = ModifierMaterializer.materialize(composer, modifierCompanion)
                    // The price row node closes at the end(true) after the unit text.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, priceRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, priceLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != priceKeyHash) {
                        CompositeKeyHashes.applyKeyHash(priceKeyHash, composer, priceKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, priceMaterialized, setModifier)
                    // Both the amount and the unit come from the first resource. A null bundle, a
                    // null list or an empty list gives empty strings for both.
                    val amount =
                        ((bundle as OfferBundleResponse?)?.resources?.getOrNull(0) as ResourceResponseItem?)?.amount ?: ""
                    AppText(
                        amount, (composer.consume(typographyKey) as Typography).headlineLarge, null, 0L, null, 5, 0L,
                        0, 0, 0, composer, 0, 988
                    )
                    val unit =
                        ((bundle as OfferBundleResponse?)?.resources?.getOrNull(0) as ResourceResponseItem?)?.unit ?: ""
                    // The unit uses headlineLarge with its size replaced through TextStyles.copy
                    // by ssp(8).
                    val unitStyle: TextStyle = TextStyles.copy(
                        (composer.consume(typographyKey) as Typography).headlineLarge, 0L, AppHelpers.ssp(8, composer),
                        null, null, 0L, 0, 0L, null, 16777213
                    )
                    // The unit is shifted by sdp(-2) and sdp(-3) from where the row would place
                    // it.
                    val offsetY = AppHelpers.sdp(-3, composer)
                    AppText(
                        unit, unitStyle, PaddingKt.offset(modifierCompanion, AppHelpers.sdp(-2, composer), offsetY),
                        0L, null, 5, 0L, 0, 0, 0, composer, 0, 984
                    )
                    composer.end(true)
                    Spacers.space(null, 0, 10, composer, 384, 3)
                    val end: androidx.compose.foundation.layout.Arrangement.Horizontal = Arrangement.End
                    val buttonRowModifier: Modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    // The button row aligns its content to the end and the bottom, and it closes
                    // at the first of the last two end(true) calls.
                    val buttonRowPolicy: MeasurePolicy =
                        BoxMeasurePolicyFactory.rowMeasurePolicy(end, bottom, composer, 54)
                    val buttonKeyHash = composer.compoundKeyHash
                    val buttonLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val buttonMaterialized: Modifier = ModifierMaterializer.materialize(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, buttonRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, buttonLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                        CompositeKeyHashes.applyKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, buttonMaterialized, setModifier)
                    val planLabel = plan.label
                    val buttonModifier: Modifier = SizeKt.width(modifierCompanion, AppHelpers.sdp(100, composer))
                    val selected = flag
                    // A selected plan uses the accent color, and any other plan uses the primary
                    // text color.
                    val buttonColor = if (selected) app.theme.ColorTokens.accentColor else Palette.primaryText
                    // The click wrapper is rebuilt only when onPlanClick is a new instance.
                    val clickChanged = composer.changedInstance(onPlanClick)
                    var clickBlock = composer.rememberedValue()
                    if (clickChanged || clickBlock === ComposerEmpty.Empty) {
                        clickBlock = ClickAction(onPlanClick, 21)
                        composer.updateRememberedValue(clickBlock)
                    }
                    // The button has a fixed width of sdp(100). Its label is a remembered
                    // composable lambda built from selected, the plan and the lazy translator.
                    AppButton(
                        buttonModifier, planLabel, clickBlock as Function0<Unit>, null, null, 0.0f, 0.0f, false, null,
                        null, 0L, buttonColor, 0L, 0L, 0L,
                        ComposableLambdas.rememberComposableLambda(
                            181249945,
                            ButtonLabelContent(selected, plan, translatorLazy, 5),
                            composer
                        ),
                        composer, 0, 196608, 30712
                    )
                    // These close the button row and then the outer column.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * This constructor always produces kind 3, the dashboard body. scopeArg must then be a
     * PaddingValues (the scaffold's content padding) when invoked.
     */
    constructor(
        viewModel: DashboardViewModel?,
        flag: Boolean,
        paymentViewModel: PaymentViewModel?,
        context: Context?,
        translatorLazy: Lazy<*>?
    ) {
        // The fields are filled to match the kind 3 casts: viewModel in primary, the payment view
        // model in secondary, context in tertiary and the translator in extra. A null viewModel
        // fails the non-null cast there.
        this.kind = 3
        primary = viewModel
        this.flag = flag
        secondary = paymentViewModel
        tertiary = context
        extra = translatorLazy
    }

    // Sets kind 5, which invoke handles in its fallback branch. plan and onPlanClick are typed as
    // nullable here, but that branch casts both to non-null types.
    constructor(
        bundle: OfferBundle?,
        translatorLazy: Lazy<*>?,
        plan: PlanAction?,
        flag: Boolean,
        onPlanClick: Function0<Unit>?
    ) {
        this.kind = 5
        primary = bundle
        secondary = translatorLazy
        tertiary = plan
        this.flag = flag
        extra = onPlanClick
    }

    // Takes the same fields as the label-first constructor but puts the offer in secondary and an
    // action in primary, which is the layout kinds 1 and 2 read. The caller supplies kind.
    constructor(offer: Offer?, action: Function0<Unit>?, tertiary: Any?, extra: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        secondary = offer
        primary = action
        this.tertiary = tertiary
        this.extra = extra
        this.flag = flag
    }
}
