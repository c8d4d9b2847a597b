/*
 * Implements one Function2 class that stores a case number and five untyped argument slots, then
 * casts those slots back to typed values and runs one of nineteen bodies when invoked. Most cases
 * are composable: they take a Composer and an Int of changed flags, skip when Compose reports
 * nothing changed, and otherwise emit layout nodes or delegate to a screen function. Case 12
 * applies one zoom gesture step and case 17 reorders a favourites list, so neither of them
 * composes anything. Each constructor fixes which argument goes into which slot. The body for that
 * case must cast the same slots to the same types, so this mapping is the contract between the two
 * ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.screens2

import accessibility.SemanticsSetup
import actions.ActivityButtonClick
import layout.HorizontalAlignElement
import android.app.Activity
import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import c1.materializeModifier
import node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.request.BaseDetailItem
import app.request.RequestSummary
import app.checkout.model.ValidationFormState
import app.sync.CheckoutViewModel
import app.util4.AppHelpers2
import app.ui.compose.Dimens
import bundles.BundleInfo
import bundlescreens.BundleScreens
import bundlescreens.BundleState
import buttons.NextLabel
import callbacks.EmptyCallback
import checkout.CheckoutClick
import checkout.CheckoutState
import checkoutnav.BackClick
import checkoutsheets.CheckoutSheetClick
import checkoutui.CheckoutComponents
import clicks.EmptyClickHandler
import controllers.ActivityController
import details.DetailInfo
import dialogs.DialogContent
import favouritemodels.FavouriteItem
import favouritemodels.PinType
import favourites.FavouritesViewModel
import favourites.ScrollToMovedItem
import forms.FormFields
import forms.OptionRows
import icons.CloseIconContent
import images.Images
import inputs.InputType
import kotlinx.coroutines.CoroutineScope
import labels.GoHomeLabel
import localization.Localization
import navigation.NextClick
import optionactions.OptionClick
import planmodels.PlanGroup
import planmodels.PlanOption
import plans.PlanScreens
import providers.OffsetProvider
import requests.NumberRequest
import requests.PackageRequest
import requests.RequestItem
import requestsheets.EmptyClick
import requestsheets.NumberSheetClick
import requestsheets.PackageSheetClick
import spacing.SpacerOutlines
import subscriptionactions.SheetEffect
import subscriptionactions.SubscriptionClick
import subscriptionlabels.LocalizedButtonLabel
import subscriptions.SubscriptionViewModel
import successsheet.SuccessSheetClick
import successsheet.SuccessSheetContent
import texts.LabelContent
import theme.AppColors
import uikit.AppComponents
import uikit.LoaderAssets
import unnamed.ComposeOutlines
import unnamed.ContinueLabel
import widgets.Widgets
import spacers.Spacers
import zoom.PanHandler
import java.util.Objects
import w1.*
import c1.*
import z0.*
import z2.*
import app.forms.AppText
import components.AppButton
import components.customClickable
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.SheetState
import androidx.compose.ui.graphics.Color

/**
 * Case-dispatched screen lambda. The [caseId] selects which screen body to run.
 */
class ScreenLambda private constructor(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Puts the scope in first and keeps the other four arguments in their own slots, with the case
     * number supplied by the caller. The body for that case must read each slot as the type passed
     * here, or its cast throws ClassCastException.
     */
    constructor(scope: CoroutineScope, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseId: Int) :
        this(caseId, scope, second, third, fourth, fifth)

    /**
     * Stores the view model in fifth, after the three untyped arguments. Case bodies such as 5 and
     * 11 cast fifth to CheckoutViewModel and first to CoroutineScope, and they depend on this
     * placement.
     */
    constructor(scope: CoroutineScope, viewModel: CheckoutViewModel, second: Any?, third: Any?, fourth: Any?, caseId: Int) :
        this(caseId, scope, second, third, fourth, viewModel)

    /**
     * Fixes case 1, the success sheet. The message goes to second, sheetState to third, onDone to
     * fourth and the Lazy localization to fifth, which matches the casts at the top of
     * renderCaseOne.
     */
    constructor(scope: CoroutineScope, sheetState: SheetState, onDone: Function0<*>, message: String, localization: Lazy<*>) :
        this(1, scope, message, sheetState, onDone, localization)

    /**
     * Fixes case 17, the list reorder. It puts scope in first, viewModel in second, listItems in
     * third, listState in fourth and isDraggingEnable in fifth, which is the order moveListItem
     * reads.
     */
    constructor(
        viewModel: FavouritesViewModel,
        listItems: MutableState<*>,
        scope: CoroutineScope,
        listState: LazyListState,
        isDraggingEnable: MutableState<*>
    ) : this(17, scope, viewModel, listItems, listState, isDraggingEnable)

    /**
     * Takes arguments in the order second, third, fourth, first, fifth, so the fourth argument
     * lands in the first slot. A caller that passes them in slot order would shift every value and
     * break the case body's casts.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, first: Any?, fifth: Any?, caseId: Int) :
        this(caseId, first, second, third, fourth, fifth)

    /**
     * Uses the same argument-to-slot order as the overload above and takes the case number from
     * the last parameter.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, first: Any?, fifth: Any?, marker: Int, caseId: Int) :
        this(caseId, first, second, third, fourth, fifth)

    /**
     * Uses the same slot order again, but requires second to be a String and fifth to be a
     * Function when the object is built.
     */
    constructor(third: Any?, second: String, fourth: Any?, first: Any?, fifth: Function<*>, marker: Int, caseId: Int) :
        this(caseId, first, second, third, fourth, fifth)

    /**
     * Fixes case 0. It puts scope in first, heading in second, primaryText in third, secondaryText
     * in fourth and viewModel in fifth, matching renderCaseZero.
     */
    constructor(heading: String, scope: CoroutineScope, viewModel: CheckoutViewModel, primaryText: String, secondaryText: String) :
        this(0, scope, heading, primaryText, secondaryText, viewModel)

    /**
     * Fixes case 15. The localization goes to first, where renderNextButton reads it for the label
     * content. The two inputs go to second and third, formState to fourth and viewModel to fifth.
     */
    constructor(
        firstInput: String,
        secondInput: String,
        viewModel: CheckoutViewModel,
        formState: ValidationFormState,
        localization: Lazy<*>
    ) : this(15, localization, firstInput, secondInput, formState, viewModel)

    /**
     * Fixes case 16. It puts activity in first, label in second, secondLabel in third, controller
     * in fourth and viewModel in fifth, which is the order renderActionRow casts them in.
     */
    constructor(label: String, controller: ActivityController, activity: Activity, viewModel: CheckoutViewModel, secondLabel: String) :
        this(16, activity, label, secondLabel, controller, viewModel)

    /**
     * Fixes case 2. It puts info in first, title in second, subtitle in third, localization in
     * fourth and viewModel in fifth, matching renderCaseTwo.
     */
    constructor(
        localization: Localization,
        info: DetailInfo,
        title: String,
        viewModel: SubscriptionViewModel,
        subtitle: String,
        marker: Int
    ) : this(2, info, title, subtitle, localization, viewModel)

    /**
     * For composable cases, p1 must be the Composer and p2 the Int changed flags. Cases 12 and 17
     * reuse the same two parameters for gesture and index values instead. Every body shown here
     * returns Unit. A case number with no branch falls through to the option-row body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> renderCaseZero(p1 as Composer, p2 as Int)
        1 -> renderCaseOne(p1 as Composer, p2 as Int)
        2 -> renderCaseTwo(p1 as Composer, p2 as Int)
        // Cases 3 and 4 build a new object from all five slots on every call and invoke it with p1
        // and p2, so their result is that object's result.
        3 -> app.family.PreferredActionSheet(first, second, third, fourth, fifth)(p1, p2)
        4 -> app.otp3.GuestNumberResult(first, second, third, fourth, fifth)(p1, p2)
        5 -> renderCaseFive(p1 as Composer, p2 as Int)
        6 -> renderCaseSix(p1 as Composer, p2 as Int)
        // Case 7 and cases 12 and 14 to 17 receive p1 and p2 uncast, and do their own casting
        // inside the body.
        7 -> renderPackagesScreen(p1, p2)
        8 -> renderCaseEight(p1 as Composer, p2 as Int)
        9 -> renderCaseNine(p1 as Composer, p2 as Int)
        10 -> renderCaseTen(p1 as Composer, p2 as Int)
        11 -> renderCaseEleven(p1 as Composer, p2 as Int)
        // Case 12 is not a composable call: p1 must be an Offset centroid and p2 a Float zoom
        // factor from a transform gesture.
        12 -> renderCaseTwelve(p1, p2)
        13 -> renderCaseThirteen(p1 as Composer, p2 as Int)
        14 -> renderSettingsList(p1, p2)
        15 -> renderNextButton(p1, p2)
        16 -> renderActionRow(p1, p2)
        // Case 17 is not a composable call: p1 and p2 are the source and target indices of a drag
        // within the favourites list.
        17 -> moveListItem(p1, p2)
        else -> renderCaseDefault(p1 as Composer, p2 as Int)
    }

    /**
     * Case 7 builds a sheet from nested nodes. An outer box holds a column with a centered header
     * (title and message), a spacer, and a row with a single fixed-size go-home button. A close
     * button is then placed at the top end of the same box. The third and fourth slots are both
     * cast to PackageRequest: the message comes from fourth, while both callbacks capture third.
     */
    private fun renderPackagesScreen(p1: Any?, p2: Any?): Any? {
        val scope = first as CoroutineScope
        val sheetState = second as SheetState
        val request = third as PackageRequest
        val details = fourth as PackageRequest
        val composer = p1 as Composer
        val changed = p2 as Int
        // Runs the body unless the low two bits of the changed flags equal 2 and the composer
        // allows skipping. When skipped, skipToGroupEnd keeps the previously emitted nodes.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Outer box
            val boxPolicy = i0.m_2.d(Alignment.TopStart, false)
            // Every node below follows the same sequence: read the compound key hash and the
            // current locals, materialize the modifier, start a reusable node, and then pass the
            // policy, locals, key hash and modifier with their ComposeUiNode setters. The node
            // stays open until its matching endNode call.
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val base = Modifier
            val boxModifier = composer.materializeModifier(base)
            val constructor = ComposeUiNode.Constructor
            // Each startReusableNode must be closed by exactly one endNode, in reverse order. This
            // method opens five nodes and closes five, and removing either side corrupts the tree
            // built by later siblings.
            composer.startReusableNode()
            // On first composition the composer is inserting, so a new node is created from
            // ComposeUiNode.Constructor. On recomposition the existing node at this position is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            c1.c_2.q(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Writes the key hash only on insertion or when the stored value differs, so an
            // unchanged node keeps its hash without another write.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            c1.c_2.q(composer, boxModifier, setModifier)
            // Outer column
            val top = Arrangement.Top
            val columnPolicy = i0.q_2.a(top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, columnModifier, setModifier)
            // Header column
            val headerModifier = base.fillMaxWidth(1.0f).padding(horizontal = Dp(Dimens.sdp(30, composer)))
            val centerHorizontally = Alignment.CenterHorizontally
            val headerPolicy = i0.q_2.a(top, centerHorizontally, composer, 48)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materializeModifier(headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, headerPolicy, setMeasurePolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, headerMaterialized, setModifier)
            SpacerOutlines.verticalSpacer(22, composer, base, composer)
            val typography = z0.qc_2.a
            // The title is a literal string, while the go-home label further down is looked up
            // through Localization.
            AppText(
                "Update Request Received", composer.consume(typography).e, null, AppColors.titleText, null, 0, 0L,
                0, 0, 0, composer, 3078, 1012
            )
            SpacerOutlines.verticalGap(8, composer, base, composer)
            // The message comes from the fourth slot. The callbacks below capture the third slot,
            // so the two may be different PackageRequest instances.
            val message = details.message
            val messageStyle = composer.consume(typography).l
            val bodyColor = AppColors.bodyText
            AppText(
                message, messageStyle, base.padding(horizontal = Dp(Dimens.sdp(30, composer))), bodyColor, null, 0,
                Dimens.ssp(15, composer), 0, 0, 0, composer, 3072, 944
            )
            // Closes the header column. The height spacer that follows is a sibling inside the
            // outer column, between the header and the buttons.
            composer.endNode()
            i0.c_2.a(composer, base.height(Dp(Dimens.sdp(20, composer))))
            // Buttons column
            val buttonsModifier = base.fillMaxWidth(1.0f).padding(horizontal = Dp(Dimens.sdp(17, composer)))
            val buttonsPolicy = i0.q_2.a(top, centerHorizontally, composer, 48)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val buttonsMaterialized = composer.materializeModifier(buttonsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, buttonsPolicy, setMeasurePolicy)
            c1.c_2.q(composer, buttonsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, buttonsMaterialized, setModifier)
            // Buttons row
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = i0.k1_2.a(Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, rowModifier, setModifier)
            // The button has a fixed size of Dimens.sdp(133) by Dimens.sdp(43). The end padding of
            // Dimens.sdp(8) falls inside that size, not outside it.
            val buttonModifier = base.width(Dp(Dimens.sdp(133, composer))).height(Dp(Dimens.sdp(43, composer)))
                .padding(end = Dp(Dimens.sdp(8, composer)))
            val localization = fifth
            // Reading value on the Lazy initializes it on first access. The text is looked up
            // again each time this body runs, so a change in Localization shows on the next
            // recomposition.
            val goHome = ((localization as Lazy<*>).value as Localization).getText("PTCL_PACKAGES_SCREEN_btn_go_home")
            val buttonColor = AppColors.primary
            // Uses the non-short-circuit or so that every changed call runs. Each call reads and
            // updates its own slot, and skipping one would shift the slots that later remembered
            // values read.
            val goHomeInvalid = composer.changedInstance(scope) or composer.changed(sheetState) or
                composer.changedInstance(request)
            var onGoHome = composer.rememberedValue()
            val empty = Composer.Empty
            // Creates the callback on first composition, when the slot holds Composer.Empty, or
            // when scope, sheetState or request changed. Otherwise it reuses the remembered
            // instance, so AppButton receives the same lambda across recompositions.
            if (goHomeInvalid || onGoHome === empty) {
                onGoHome = PackageSheetClick(scope, sheetState, request, 1)
                composer.updateRememberedValue(onGoHome)
            }
            AppButton(
                buttonModifier, goHome, onGoHome as Function0<*>, null, null, 0.0f, 0.0f, false, null, null, 0L,
                buttonColor, 0L, 0L, 0L, k1.h_2.d(1748306089, GoHomeLabel(localization as Lazy<*>, 24), composer),
                composer, 0, 196656, 30712
            )
            // These calls close the row and then the buttons column. A Dimens.sdp(40) bottom
            // spacer is then added to the outer column before that column is closed.
            composer.endNode()
            composer.endNode()
            i0.c_2.a(composer, base.height(Dp(Dimens.sdp(40, composer))))
            composer.endNode()
            // The close callback depends on the same three inputs as go-home but uses its own
            // remembered slot. It is built with 2 instead of 1, so the two PackageSheetClick
            // instances differ.
            val closeInvalid = composer.changedInstance(scope) or composer.changed(sheetState) or
                composer.changedInstance(request)
            var onClose = composer.rememberedValue()
            if (closeInvalid || onClose === empty) {
                onClose = PackageSheetClick(scope, sheetState, request, 2)
                composer.updateRememberedValue(onClose)
            }
            val closeAction = onClose as Function0<*>
            val topEnd = Alignment.TopEnd
            // The close button's modifier is built with Alignment.TopEnd, then padded by
            // Dimens.sdp(10) horizontally and sized Dimens.sdp(44). It is a later child of the
            // outer box than the column.
            val closeModifier = androidx.compose.foundation.layout.a_2.a.a(base, topEnd)
                .padding(horizontal = Dp(Dimens.sdp(10, composer))).size(Dp(Dimens.sdp(44, composer)))
            // The semantics block captures no arguments, so it is remembered without keys and
            // created only on the first composition at this position.
            var semanticsSetup = composer.rememberedValue()
            if (semanticsSetup === empty) {
                semanticsSetup = SemanticsSetup(26)
                composer.updateRememberedValue(semanticsSetup)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsModifier = closeModifier.semantics(false, semanticsSetup as SemanticsPropertyReceiver.() -> Unit)
            // The no-op click handler is also remembered without keys. It is then passed, together
            // with the semantics modifier, to the call that wraps the close button's modifier.
            var noClick = composer.rememberedValue()
            if (noClick === empty) {
                noClick = EmptyClick(0)
                composer.updateRememberedValue(noClick)
            }
            z0.k8_2.j(
                closeAction, androidx.compose.foundation.d_2.b(semanticsModifier, null, noClick as Function0<*>, 7),
                false, null, k1.h_2.d(-1951809349, CloseIconContent(12), composer), composer, 196608, 28
            )
            // Closes the outer box, balancing the first startReusableNode at the top of the
            // method.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Case 14 delegates straight to PaymentItemsScreen, with the list from first, the modifier
     * from second, the selected item from third, the callback from fourth and the view model from
     * fifth. There is no shouldExecute check here, so every invocation reaches the delegate.
     */
    private fun renderSettingsList(p1: Any?, p2: Any?): Any? {
        val modifier = second as Modifier
        val selected = third as BaseDetailItem
        val onSelect = fourth as Function1<*, *>
        val entries = first as List<*>
        val viewModel = fifth as CheckoutViewModel
        val composer = p1 as Composer
        p2 as Int
        // Recompose with the same arguments
        AppHelpers2.PaymentItemsScreen(modifier, selected, onSelect, entries, viewModel, composer, c1.c_2.u(7))
        return Unit
    }

    /**
     * Case 15 emits one padded row holding a full-width next button. The click callback captures
     * both input strings, the view model and the form state. The button's content is built from
     * the localization held in first.
     */
    private fun renderNextButton(p1: Any?, p2: Any?): Any? {
        val firstInput = second as String
        val secondInput = third as String
        val viewModel = fifth as CheckoutViewModel
        val formState = fourth as ValidationFormState
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Both paddings are Dimens.sdp(17), read separately so each scales with the same
            // function.
            val horizontal = Dimens.sdp(17, composer)
            val vertical = Dimens.sdp(17, composer)
            val base = Modifier
            val rowModifier = base.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
            val rowPolicy = i0.k1_2.a(Arrangement.Start, Alignment.Top, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(rowModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            c1.c_2.q(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, materialized, ComposeUiNode.SetModifier)
            val buttonModifier = base.fillMaxWidth(1.0f)
            // Any change in the two strings, the view model instance or the form state rebuilds
            // NextClick. Otherwise the remembered instance is passed again.
            val invalid = composer.changed(firstInput) or composer.changed(secondInput) or
                composer.changedInstance(viewModel) or composer.changed(formState)
            var onNext = composer.rememberedValue()
            if (invalid || onNext === Composer.Empty) {
                val click = NextClick(firstInput, secondInput, viewModel, formState, 22)
                composer.updateRememberedValue(click)
                onNext = click
            }
            // The label argument is the literal key string "COMMON_SCREEN_btn_next". The NextLabel
            // content lambda receives the Lazy localization from first.
            AppButton(
                buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<*>, null, null, 0.0f, 0.0f, false, null,
                null, 0L, 0L, 0L, 0L, 0L, k1.h_2.d(365468620, NextLabel(first as Lazy<*>, 8), composer), composer, 54,
                196608, 32760
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Case 16 emits a row with SpaceBetween arrangement, holding two buttons with equal weight
     * separated by a 20-unit spacer. Both callbacks are ActivityButtonClick instances over the
     * same controller, activity and view model, built with 1 and 2 respectively. Each button's
     * content shows its own label string.
     */
    private fun renderActionRow(p1: Any?, p2: Any?): Any? {
        val label = second as String
        val controller = fourth as ActivityController
        val activity = first as Activity
        val viewModel = fifth as CheckoutViewModel
        val secondLabel = third as String
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val horizontal = Dimens.sdp(17, composer)
            val vertical = Dimens.sdp(17, composer)
            val rowModifier = Modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = i0.k1_2.a(Arrangement.SpaceBetween, centerVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(rowModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            c1.c_2.q(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, materialized, ComposeUiNode.SetModifier)
            // The weight is the constant 1.0f, so this check passes and the error call is not
            // reached.
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The clamp against Float.MAX_VALUE leaves 1.0f unchanged, so both buttons get the
            // same weight of 1.0.
            val firstWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            // The first callback is rebuilt when the controller, the activity instance or the view
            // model instance changes.
            val firstInvalid = composer.changed(controller) or composer.changedInstance(activity) or
                composer.changedInstance(viewModel)
            var onFirst = composer.rememberedValue()
            val empty = Composer.Empty
            if (firstInvalid || onFirst === empty) {
                onFirst = ActivityButtonClick(controller, activity, viewModel, 1)
                composer.updateRememberedValue(onFirst)
            }
            AppButton(
                firstWeight, label, onFirst as Function0<*>, null, null, 0.0f, 0.0f, false, null, null, 0L, Color.j,
                0L, 0L, 0L, k1.h_2.d(-28795064, LabelContent(label, 14), composer), composer, 0, 196656, 30712
            )
            // Places a horizontal gap between the two weighted buttons. Both buttons still share
            // the rest of the row width equally.
            Spacers.paddedSpacer(null, 20, 0, composer, 48, 5)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val secondWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            // Uses the same three inputs as the first callback but reads its own remembered slot.
            // It must stay after the first AppButton so the order of slot reads matches the
            // previous composition.
            val secondInvalid = composer.changed(controller) or composer.changedInstance(activity) or
                composer.changedInstance(viewModel)
            var onSecond = composer.rememberedValue()
            if (secondInvalid || onSecond === empty) {
                onSecond = ActivityButtonClick(controller, activity, viewModel, 2)
                composer.updateRememberedValue(onSecond)
            }
            val secondAction = onSecond as Function0<*>
            val secondContent = k1.h_2.d(-1212545039, LabelContent(secondLabel, 15), composer)
            AppButton(
                secondWeight, secondLabel, secondAction, null, null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                secondContent, composer, 0, 196608, 32760
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Case 17 handles one drag step from fromIndex to toIndex. It decides the moved item's new pin
     * type from the target's pin type, and sometimes from the item above the target. It then moves
     * the item inside viewModel.items and publishes the list to listItems. Nothing happens unless
     * both indices are within the size of listItems. The flag isReordered is set before that
     * bounds check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun moveListItem(p1: Any?, p2: Any?): Any? {
        val viewModel = second as FavouritesViewModel
        val listItems = third as MutableState<Any?>
        val scope = first as CoroutineScope
        val listState = fourth as LazyListState
        val isDraggingEnable = fifth as MutableState<Any?>
        val fromIndex = p1 as Int
        val toIndex = p2 as Int
        val items = viewModel.items
        viewModel.isReordered = true
        // The bounds check uses the list held in listItems. The move itself is applied to the
        // ArrayList in viewModel.items.
        val value = listItems.value as List<*>?
        if (value != null && value.size > toIndex && value.size > fromIndex) {
            val fromType = (value[fromIndex] as FavouriteItem).details.pinType
            val toType = (value[toIndex] as FavouriteItem).details.pinType
            Objects.toString(fromType)
            Objects.toString(toType)
            // Counts how many items are currently Pined. Later this count is compared with
            // viewModel.pinLimit when an item would become pinned by landing just below the pinned
            // block.
            val pinned = ArrayList<Any?>()
            for (item in value) {
                if ((item as FavouriteItem).details.pinType == PinType.Pined) {
                    pinned.add(item)
                }
            }
            val pinnedCount = pinned.size
            val targetType = (value[toIndex] as FavouriteItem).details.pinType
            val pinnedType = PinType.Pined
            // Case of a drop onto a Pined item, from a source that is not Other. Example: with
            // [Pined, Pined, Unpinned, Unpinned], moving 3 to 1 sets item 3 to Pined and gives
            // [Pined, old3, Pined, Unpinned]. A source of type Other falls through to the else
            // branch and becomes Unpinned instead.
            if (targetType == pinnedType && (value[fromIndex] as FavouriteItem).details.pinType != PinType.Other &&
                (value[toIndex] as FavouriteItem).details.pinType != PinType.Top
            ) {
                ((items.value as ArrayList<Any?>)[fromIndex] as FavouriteItem).details.pinType = pinnedType
                (items.value as ArrayList<Any?>).add(toIndex, (items.value as ArrayList<Any?>).removeAt(fromIndex))
                // Reset first so the new order is always published
                listItems.value = emptyList<Any?>()
                listItems.value = items.value
            } else {
                // A target of type Top takes no branch below: nothing moves and no pin type
                // changes, but the scroll call at the end still runs.
                val destinationType = (value[toIndex] as FavouriteItem).details.pinType
                val topType = PinType.Top
                if (destinationType != topType) {
                    // A target of type Other is handled by drag direction. Moving upward may pin
                    // or unpin the item depending on the item above the target. Moving downward,
                    // or staying in place, always unpins it.
                    if ((value[toIndex] as FavouriteItem).details.pinType == PinType.Other) {
                        if (toIndex < fromIndex) {
                            // Reads the item above the target. A target at index 0 has no item
                            // above it and is handled like an unpinned neighbour.
                            val aboveIndex = toIndex - 1
                            // If the item above the target is neither Top nor Pined, the dropped
                            // item becomes Unpinned. Example: moving 5 to 2 where item 1 is
                            // Unpinned gives the moved item type Unpinned.
                            if (aboveIndex < 0 || (value[aboveIndex] as FavouriteItem).details.pinType != topType &&
                                (value[aboveIndex] as FavouriteItem).details.pinType != pinnedType
                            ) {
                                ((items.value as ArrayList<Any?>)[fromIndex] as FavouriteItem).details.pinType = PinType.Unpinned
                                (items.value as ArrayList<Any?>).add(toIndex, (items.value as ArrayList<Any?>).removeAt(fromIndex))
                                listItems.value = emptyList<Any?>()
                                listItems.value = items.value
                            } else if (viewModel.pinLimit > pinnedCount) {
                                ((items.value as ArrayList<Any?>)[fromIndex] as FavouriteItem).details.pinType = pinnedType
                                (items.value as ArrayList<Any?>).add(toIndex, (items.value as ArrayList<Any?>).removeAt(fromIndex))
                                listItems.value = emptyList<Any?>()
                                listItems.value = items.value
                            } else {
                                // At the pin limit nothing moves, and dragging is switched off
                                // through the shared state.
                                isDraggingEnable.value = false
                            }
                        } else {
                            ((items.value as ArrayList<Any?>)[fromIndex] as FavouriteItem).details.pinType = PinType.Unpinned
                            (items.value as ArrayList<Any?>).add(toIndex, (items.value as ArrayList<Any?>).removeAt(fromIndex))
                            listItems.value = emptyList<Any?>()
                            listItems.value = items.value
                        }
                    } else {
                        ((items.value as ArrayList<Any?>)[fromIndex] as FavouriteItem).details.pinType = PinType.Unpinned
                        (items.value as ArrayList<Any?>).add(toIndex, (items.value as ArrayList<Any?>).removeAt(fromIndex))
                        listItems.value = emptyList<Any?>()
                        listItems.value = items.value
                    }
                }
            }
            // Runs for every in-range attempt, including the Top and limit-reached branches where
            // the list did not change. It passes the scope together with a ScrollToMovedItem for
            // both indices and the list state.
            eo.i0_2.p(scope, null, ScrollToMovedItem(fromIndex, toIndex, listState, null), 3)
        }
        return Unit
    }

    /**
     * Case 0 emits a padded, full-width column containing a heading text, a spacer and a
     * full-width button colored from AppColors.dialogButton. The button's click is a
     * DialogActionClick over the scope and view model. Its content is a DialogContent built from
     * the primary and secondary texts.
     */
    private fun renderCaseZero(composer: Composer, flags: Int): Any? {
        val heading = second as String
        val scope = first as CoroutineScope
        val viewModel = fifth as CheckoutViewModel
        val primaryText = third as String
        val secondaryText = fourth as String
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val horizontal = Dimens.sdp(17, composer)
            val vertical = Dimens.sdp(17, composer)
            val base = Modifier
            val columnModifier = base.padding(horizontal = Dp(horizontal), vertical = Dp(vertical)).fillMaxWidth(1.0f)
            val columnPolicy = i0.q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            c1.c_2.q(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, materialized, ComposeUiNode.SetModifier)
            // Draws the heading with the typography's e style and the default color.
            AppText(heading, composer.consume(z0.qc_2.a).e, null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988)
            Spacers.paddedSpacer(null, 0, 10, composer, 384, 3)
            val buttonModifier = base.fillMaxWidth(1.0f)
            // The button colors are resolved during composition from AppColors.dialogButton, so
            // they must be read inside this body.
            val buttonColors = z0.k8_2.w(AppColors.dialogButton, composer)
            // The click is rebuilt only when the scope or view model instance changes. The two
            // texts do not invalidate it because they reach the button through its content lambda.
            val invalid = composer.changedInstance(scope) or composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = DialogActionClick(scope, viewModel, 0)
                composer.updateRememberedValue(onClick)
            }
            z0.k8_2.e(
                onClick as Function0<*>, buttonModifier, false, null, buttonColors, null,
                k1.h_2.d(-522431134, DialogContent(primaryText, 1, secondaryText), composer), composer, 12582960, 108
            )
            // Closes the column, the only node this body opens.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Case 1 shows a success sheet. A box holds a centered column with a success image, a
     * localized title, the message from second, and a full-width button. A close button is placed
     * at the top end of the same box. Both callbacks are SuccessSheetClick instances over scope,
     * sheetState and onDone, built with 1 and 2 respectively.
     */
    private fun renderCaseOne(composer: Composer, flags: Int): Any? {
        val scope = first as CoroutineScope
        val sheetState = third as SheetState
        val onDone = fourth as Function0<*>
        val message = second as String
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // Outer box
            val boxPolicy = i0.m_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val base = Modifier
            val boxModifier = composer.materializeModifier(base)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            c1.c_2.q(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            c1.c_2.q(composer, boxModifier, setModifier)
            // Content column
            val contentModifier = base.fillMaxWidth(1.0f)
            val top = Arrangement.Top
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = i0.q_2.a(top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, columnModifier, setModifier)
            SpacerOutlines.verticalSpacer(36, composer, base, composer)
            // Passes the success drawable resource with an empty string, sized Dimens.sdp(50) and
            // centered by HorizontalAlignElement inside the column.
            yp.c_2.f(
                yp.c_2.G(com.telmetec.R.drawable.success, composer, 0), "",
                base.size(Dp(Dimens.sdp(50, composer))).then(HorizontalAlignElement(centerHorizontally)), null, null,
                0.0f, null, composer, 48, 120
            )
            i0.c_2.a(composer, base.size(Dp(Dimens.sdp(20, composer))))
            val localization = fifth
            // Looks up the title through the Lazy localization in fifth. The same Lazy is later
            // handed to ContinueLabel for the button content.
            val success = ((localization as Lazy<*>).value as Localization).getText("COMMON_SCREEN_success")
            val typography = z0.qc_2.a
            val titleStyle = composer.consume(typography).e
            val titleColor = AppColors.titleText
            AppText(success, titleStyle, null, titleColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            i0.c_2.a(composer, base.size(Dp(Dimens.sdp(15, composer))))
            // Draws the message in the k style, with Dimens.sdp(10) horizontal padding and
            // Dimens.ssp(15) passed as a numeric style argument, using the same title color.
            AppText(
                message, composer.consume(typography).k, base.padding(horizontal = Dp(Dimens.sdp(10, composer))),
                titleColor, null, 0, Dimens.ssp(15, composer), 0, 0, 0, composer, 3072, 944
            )
            SpacerOutlines.verticalSpacer(20, composer, base, composer)
            val buttonModifier = base.fillMaxWidth(1.0f).padding(horizontal = Dp(Dimens.sdp(17, composer)))
            // The continue callback is rebuilt when the scope instance, sheetState or onDone
            // changes, or when the slot still holds Composer.Empty.
            val continueInvalid = composer.changedInstance(scope) or composer.changed(sheetState) or
                composer.changed(onDone)
            var onContinue = composer.rememberedValue()
            val empty = Composer.Empty
            if (continueInvalid || onContinue === empty) {
                onContinue = SuccessSheetClick(scope, sheetState, onDone, 1)
                composer.updateRememberedValue(onContinue)
            }
            // The label argument is the literal "Continue". The ContinueLabel content receives the
            // Lazy localization.
            AppButton(
                buttonModifier, "Continue", onContinue as Function0<*>, null, null, 0.0f, 0.0f, false, null, null, 0L,
                0L, 0L, 0L, 0L, k1.h_2.d(1465461221, ContinueLabel(localization as Lazy<*>, 24), composer), composer, 48,
                196608, 32760
            )
            // Closes the content column. The close button built next is a sibling of that column
            // inside the box.
            composer.endNode()
            val closeInvalid = composer.changedInstance(scope) or composer.changed(sheetState) or
                composer.changed(onDone)
            var onClose = composer.rememberedValue()
            // The close callback reads its own slot after the continue callback, so the order of
            // these remember blocks must be kept.
            if (closeInvalid || onClose === empty) {
                onClose = SuccessSheetClick(scope, sheetState, onDone, 2)
                composer.updateRememberedValue(onClose)
            }
            val closeAction = onClose as Function0<*>
            val closeModifier = base.padding(end = Dp(Dimens.sdp(10, composer)))
            val topEnd = Alignment.TopEnd
            // Aligns the close button to the top end of the box with Dimens.sdp(10) end padding.
            // It passes SuccessSheetContent.closeIcon directly, without the semantics and no-op
            // click wrappers that cases 6 and 7 use.
            z0.k8_2.j(
                closeAction, androidx.compose.foundation.layout.a_2.a.a(closeModifier, topEnd), false, null,
                SuccessSheetContent.closeIcon, composer, 196608, 28
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Case 2 forwards title, subtitle, info, localization and the subscription view model to
     * DetailContent, without a skip check of its own.
     */
    private fun renderCaseTwo(composer: Composer, flags: Int): Any? {
        val localization = fourth as Localization
        val info = first as DetailInfo
        val title = second as String
        val viewModel = fifth as SubscriptionViewModel
        val subtitle = third as String
        Widgets.DetailContent(c1.c_2.u(1), composer, title, subtitle, info, localization, viewModel)
        return Unit
    }

    /**
     * Case 5 emits no node of its own. It remembers two callbacks and hands them, with the
     * checkout state, to BottomButtons under a Dimens.sdp(20) bottom padding.
     */
    private fun renderCaseFive(composer: Composer, flags: Int): Any? {
        val scope = first as CoroutineScope
        val viewModel = fifth as CheckoutViewModel
        val summary = second as RequestSummary
        val state = third as CheckoutState
        val sheetVisible = fourth as MutableState<*>
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val bottomPadding = Dimens.sdp(20, composer)
            val buttonsModifier = Modifier.padding(bottom = Dp(bottomPadding))
            // The first callback captures scope, viewModel and sheetVisible. It is rebuilt only
            // when the scope or view model instance changes, or on first composition.
            val firstInvalid = composer.changedInstance(scope) or composer.changedInstance(viewModel)
            var onFirst = composer.rememberedValue()
            val empty = Composer.Empty
            if (firstInvalid || onFirst === empty) {
                onFirst = CheckoutSheetClick(scope, viewModel, sheetVisible, 2)
                composer.updateRememberedValue(onFirst)
            }
            val firstAction = onFirst as Function0<*>
            // The second callback is a CheckoutClick over the view model and the request summary,
            // rebuilt when either instance changes.
            val secondInvalid = composer.changedInstance(viewModel) or composer.changedInstance(summary)
            var onSecond = composer.rememberedValue()
            if (secondInvalid || onSecond === empty) {
                onSecond = CheckoutClick(viewModel, summary, 0)
                composer.updateRememberedValue(onSecond)
            }
            CheckoutComponents.BottomButtons(buttonsModifier, firstAction, onSecond as Function0<*>, state, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Case 6 builds the same layout as case 7, with NumberRequest in place of PackageRequest. Its
     * callbacks are NumberSheetClick instances built with 3 for go-home and 4 for close. Its
     * semantics and no-op click objects are also built with their own integer arguments.
     */
    private fun renderCaseSix(composer: Composer, flags: Int): Any? {
        val scope = first as CoroutineScope
        val sheetState = second as SheetState
        val request = third as NumberRequest
        val details = fourth as NumberRequest
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // Outer box
            val boxPolicy = i0.m_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val base = Modifier
            val boxModifier = composer.materializeModifier(base)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            c1.c_2.q(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            c1.c_2.q(composer, boxModifier, setModifier)
            // Outer column
            val top = Arrangement.Top
            val columnPolicy = i0.q_2.a(top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, columnModifier, setModifier)
            // Header column
            val headerModifier = base.fillMaxWidth(1.0f).padding(horizontal = Dp(Dimens.sdp(30, composer)))
            val centerHorizontally = Alignment.CenterHorizontally
            val headerPolicy = i0.q_2.a(top, centerHorizontally, composer, 48)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materializeModifier(headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, headerPolicy, setMeasurePolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, headerMaterialized, setModifier)
            SpacerOutlines.verticalSpacer(22, composer, base, composer)
            val typography = z0.qc_2.a
            AppText(
                "Update Request Received", composer.consume(typography).e, null, AppColors.titleText, null, 0, 0L,
                0, 0, 0, composer, 3078, 1012
            )
            SpacerOutlines.verticalGap(8, composer, base, composer)
            // The message comes from the fourth slot, while both callbacks capture the third.
            val message = details.message
            val messageStyle = composer.consume(typography).l
            val bodyColor = AppColors.bodyText
            AppText(
                message, messageStyle, base.padding(horizontal = Dp(Dimens.sdp(30, composer))), bodyColor, null, 0,
                Dimens.ssp(15, composer), 0, 0, 0, composer, 3072, 944
            )
            composer.endNode()
            i0.c_2.a(composer, base.height(Dp(Dimens.sdp(20, composer))))
            // Buttons column
            val buttonsModifier = base.fillMaxWidth(1.0f).padding(horizontal = Dp(Dimens.sdp(17, composer)))
            val buttonsPolicy = i0.q_2.a(top, centerHorizontally, composer, 48)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val buttonsMaterialized = composer.materializeModifier(buttonsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, buttonsPolicy, setMeasurePolicy)
            c1.c_2.q(composer, buttonsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, buttonsMaterialized, setModifier)
            // Buttons row
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = i0.k1_2.a(Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, rowModifier, setModifier)
            val buttonModifier = base.width(Dp(Dimens.sdp(133, composer))).height(Dp(Dimens.sdp(43, composer)))
                .padding(end = Dp(Dimens.sdp(8, composer)))
            val localization = fifth
            // Uses the same localization key as case 7, so both sheets show the same go-home text.
            val goHome = ((localization as Lazy<*>).value as Localization).getText("PTCL_PACKAGES_SCREEN_btn_go_home")
            val buttonColor = AppColors.primary
            val goHomeInvalid = composer.changedInstance(scope) or composer.changed(sheetState) or
                composer.changedInstance(request)
            var onGoHome = composer.rememberedValue()
            val empty = Composer.Empty
            if (goHomeInvalid || onGoHome === empty) {
                onGoHome = NumberSheetClick(scope, sheetState, request, 3)
                composer.updateRememberedValue(onGoHome)
            }
            AppButton(
                buttonModifier, goHome, onGoHome as Function0<*>, null, null, 0.0f, 0.0f, false, null, null, 0L,
                buttonColor, 0L, 0L, 0L, k1.h_2.d(1386379649, GoHomeLabel(localization as Lazy<*>, 23), composer),
                composer, 0, 196656, 30712
            )
            composer.endNode()
            composer.endNode()
            // Adds the Dimens.sdp(40) bottom spacer to the outer column, between closing the
            // buttons column and closing the outer column.
            i0.c_2.a(composer, base.height(Dp(Dimens.sdp(40, composer))))
            composer.endNode()
            val closeInvalid = composer.changedInstance(scope) or composer.changed(sheetState) or
                composer.changedInstance(request)
            var onClose = composer.rememberedValue()
            if (closeInvalid || onClose === empty) {
                // Gives the close callback its own remembered slot, invalidated by the same three
                // inputs as go-home.
                onClose = NumberSheetClick(scope, sheetState, request, 4)
                composer.updateRememberedValue(onClose)
            }
            val closeAction = onClose as Function0<*>
            val topEnd = Alignment.TopEnd
            val closeModifier = androidx.compose.foundation.layout.a_2.a.a(base, topEnd)
                .padding(horizontal = Dp(Dimens.sdp(10, composer))).size(Dp(Dimens.sdp(44, composer)))
            var semanticsSetup = composer.rememberedValue()
            if (semanticsSetup === empty) {
                semanticsSetup = SemanticsSetup(25)
                composer.updateRememberedValue(semanticsSetup)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsModifier = closeModifier.semantics(false, semanticsSetup as SemanticsPropertyReceiver.() -> Unit)
            var noClick = composer.rememberedValue()
            if (noClick === empty) {
                noClick = EmptyClickHandler(28)
                composer.updateRememberedValue(noClick)
            }
            z0.k8_2.j(
                closeAction, androidx.compose.foundation.d_2.b(semanticsModifier, null, noClick as Function0<*>, 7),
                false, null, k1.h_2.d(-336517073, CloseIconContent(11), composer), composer, 196608, 28
            )
            // Closes the outer box. Five nodes were opened and five closed, in reverse order.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Case 8 forwards the modifier, label, input type, the MutableState value from first and the
     * done callback to InputField.
     */
    private fun renderCaseEight(composer: Composer, flags: Int): Any? {
        val modifier = third as Modifier
        val label = second as String
        val inputType = fourth as InputType
        val value = first as MutableState<*>
        val onDone = fifth as Function0<*>
        FormFields.InputField(modifier, label, inputType, value, onDone, composer, c1.c_2.u(3073))
        return Unit
    }

    /**
     * Case 9 forwards the request item, plan group and three callbacks to PlanList. The two
     * Function2 callbacks come from first and fifth.
     */
    private fun renderCaseNine(composer: Composer, flags: Int): Any? {
        val item = second as RequestItem
        val group = third as PlanGroup
        val onSelect = fourth as Function1<*, *>
        val onPrimary = first as Function2<*, *, *>
        val onSecondary = fifth as Function2<*, *, *>
        PlanScreens.PlanList(item, group, onSelect, onPrimary, onSecondary, composer, c1.c_2.u(1))
        return Unit
    }

    /**
     * Case 10 forwards the plan option, label, selection state and two callbacks to PlanRow.
     * onSelect comes from first and onDetails from fifth.
     */
    private fun renderCaseTen(composer: Composer, flags: Int): Any? {
        val option = third as PlanOption
        val label = second as String
        val selection = fourth as MutableState<*>
        val onSelect = first as Function1<*, *>
        val onDetails = fifth as Function1<*, *>
        PlanScreens.PlanRow(option, label, selection, onSelect, onDetails, composer, c1.c_2.u(1))
        return Unit
    }

    /**
     * Case 11 renders the checkout top bar. Its title is looked up through the Lazy localization
     * in fourth, and the nullable count in third passes straight through. The back action is a
     * BackClick over scope, view model and form state.
     */
    private fun renderCaseEleven(composer: Composer, flags: Int): Any? {
        val scope = first as CoroutineScope
        val viewModel = fifth as CheckoutViewModel
        val formState = second as ValidationFormState
        val count = third as Int?
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val title = ((fourth as Lazy<*>).value as Localization).getText("CHECKOUT_SCREEN_lbl_checkout")
            // Any change in the scope instance, the view model instance or the form state rebuilds
            // BackClick before it is passed to AppTopBar.
            val invalid = composer.changedInstance(scope) or composer.changedInstance(viewModel) or
                composer.changed(formState)
            var onBack = composer.rememberedValue()
            if (invalid || onBack === Composer.Empty) {
                onBack = BackClick(scope, viewModel, formState, 1)
                composer.updateRememberedValue(onBack)
            }
            AppComponents.AppTopBar(
                null, title, null, null, null, null, onBack as Function0<*>, false, 0L, 0L, 0L, 0L, count, false,
                composer, 0, 0, 24445
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Case 12 applies one pinch step. It multiplies the stored scale by the zoom factor and, if
     * the result is in range, stores it and sets isZoomed to true. It also reports a horizontal
     * pan equal to zoom times shift minus shift, where shift is the centroid x position plus the
     * current offset minus the bounds' left edge.
     */
    private fun renderCaseTwelve(p1: Any?, p2: Any?): Any? {
        val zoomState = second as MutableFloatState
        val offsetProvider = third as OffsetProvider
        val bounds = fourth as RectF
        val onPan = first as PanHandler
        val isZoomed = fifth as MutableState<Any?>
        val centroid = p1 as Offset
        val zoom = p2 as Float
        // Example: a stored scale of 2.0 and a zoom of 1.5 give 3.0, which is in range. With
        // centroid.x 100, an offset of 20 and a left edge of 10, shift is 110 and the pan passed
        // on is 1.5 × 110 − 110 = 55. A step that would reach 12.0 changes nothing.
        val scale = zoomState.floatValue * zoom
        // Only apply zoom steps that keep the scale within 0.1x..10x
        if (0.1f <= scale && scale <= 10.0f) {
            // The offset provider's result is read as a Number and converted to Float, so any
            // numeric type it returns is accepted.
            val offsetX = (offsetProvider.invoke() as Number).toFloat()
            val shift = centroid.x + offsetX - bounds.left
            zoomState.floatValue = scale
            // Reports the pan after the new scale is stored, so the handler sees the updated scale
            // if it reads zoomState.
            onPan.invoke(zoom * shift - shift)
            isZoomed.value = true
        }
        return Unit
    }

    /**
     * Case 13 forwards the bundle, localization, bundle state and two click callbacks to
     * BundleCard. onPrimary comes from first and onSecondary from fifth.
     */
    private fun renderCaseThirteen(composer: Composer, flags: Int): Any? {
        val bundle = second as BundleInfo
        val localization = third as Localization
        val state = fourth as BundleState
        val onPrimary = first as Function0<*>
        val onSecondary = fifth as Function0<*>
        BundleScreens.BundleCard(bundle, localization, state, onPrimary, onSecondary, composer, c1.c_2.u(1))
        return Unit
    }

    /**
     * The default case renders one option row with the label in second. Its click is an
     * OptionClick over the selection state in fifth, the controller, the activity and the Lazy
     * localization in first.
     */
    private fun renderCaseDefault(composer: Composer, flags: Int): Any? {
        val label = second as String
        val controller = third as ActivityController
        val activity = fourth as Activity
        val selection = fifth as MutableState<*>
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // Runs changed checks on the controller and activity first and on localization after
            // them, each with or, so every slot is read in the same order on each recomposition.
            val changedArgs = composer.changed(controller) or composer.changedInstance(activity)
            val localization = first
            val invalid = changedArgs or composer.changedInstance(localization)
            var onClick = composer.rememberedValue()
            // Rebuilds OptionClick when the controller, activity or localization instance changes.
            // The selection state is captured but does not trigger a rebuild.
            if (invalid || onClick === Composer.Empty) {
                onClick = OptionClick(selection, controller, activity, localization as Lazy<*>, 0)
                composer.updateRememberedValue(onClick)
            }
            OptionRows.OptionRow(label, false, false, 0, 0, 0L, null, onClick as Function0<*>, composer, 0, 126)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
