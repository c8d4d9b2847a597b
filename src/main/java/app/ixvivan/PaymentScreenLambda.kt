/*
 * Renders many separate pieces of Compose UI through one Function3 whose kind value picks the
 * body: a checkout contact card, a save-card sheet, order and payment summaries, filter, overview
 * and profile sheets, an avatar picker, combination chips, an email field, offer sheets and a
 * permission-aware Android view. Secondary constructors store their typed arguments in seven
 * untyped slots, in the order the matching body later reads them back with casts. invoke receives
 * a scope or padding value, the Composer and the changed flags. Most bodies skip unless those
 * flags demand work, emit layout nodes with paired start and end calls, and remember callback
 * objects keyed on the inputs they capture.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
package app.ixvivan

import android.app.Activity
import androidx.compose.animation.animateContentSize
import app.images.ImageComposables
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import layout.BoxScopeInstance
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import layout.RowScopeInstance
import layout.ColumnPolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import layout.BoxPolicies
import androidx.compose.foundation.layout.padding
import layout.RowPolicies.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import fa.i_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import material.Dividers
import androidx.compose.material3.IconButton
import z0.LocalTypography
import androidx.compose.material3.MaterialTheme
import material.Scaffolds
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import lambdas.ComposableLambdaFactory.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import ui.ModifierMaterializer.materializeModifier
import node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.wrapContentWidth
import app.avatar.SheetCloseLambda
import app.avatar.StateToggleLambda
import app.avatarsheet.AvatarSheetComposables
import app.buttonlabels.ButtonLabelLambda
import app.buttons.LocalizedButtonTextLambda
import app.bundles.BundleDetailsViewModel
import app.bundles.BundlesViewModel
import app.callbacks.CallbackLambda
import app.charts.PaymentsAmountChart
import app.checkout.CheckoutEditLambda
import app.clicks.EmptyClickLambda
import app.combinationclicks.CombinationClickLambda
import app.combinations.Combination
import app.combinations.CombinationsResponse
import app.combinations.CombinationsResult
import app.common.ContentDescriptionLambda
import app.common.DateRangeDialog
import app.common.SelectionLambda
import unnamed.d_2
import z0.j0_2
import z0.k8_2
import c1.c_2
import runtime.compose
import runtime.composeValue
import app.config.AppConfig
import app.datefilter.DateRangeFilter
import app.datepicker.AppDatePickerDialog
import app.dates.parseDateToMillis
import app.design.CombinationChip
import app.design.scaledDp
import app.design.scaledSp
import app.dialogs.DismissDialogLambda
import app.dropdowns.SelectionDropdown
import app.dropdowns.ValidatedDropdown
import app.emailinput.EmailChangeLambda
import app.filteractions.FilterActions
import app.filteroptions.FilterOptionLambda
import app.filterreset.ResetFilterLambda
import app.filters.FilterLambda
import app.filterstate.FilterResetHandler
import app.helpers.updateSheetVisibility
import app.invokers.InvokeLambda
import app.localization.Localization
import localization.Localizer
import app.main.ApplifyViewModel
import app.main.MainViewModel
import app.navigation.AppNavigator
import app.offers.OfferActionHandler
import app.offers.OfferDetails
import app.offers.OfferSheetLambda
import app.offers2.OffersViewModel
import app.offers.SheetDismissLambda
import app.orderactions.OrderButtonLambda
import app.orderdetails.OrderLambda
import app.orders.OrderSummary
import app.orders.model.CheckoutFieldState
import app.orders.model.CheckoutForm
import app.orders.model.OrderItem
import app.overlay.NoOpClickLambda
import app.paymentmethodfilter.PaymentMethodFilter
import app.payments.ApplyFilterLambda
import app.payments.FilterSelectLambda
import app.payments.PaymentsLambda
import app.paymenttypefilter.PaymentTypeFilter
import app.profile.DoneClickLambda
import app.savecard.SaveCardSheetComposables
import app.ui.profile.SemanticsLambda
import app.sheets.SheetContentLambda
import app.sheets.StateDismissLambda
import app.spacing.AppSpacer
import jd.b_2
import app.spacing.SizedSpacer
import spacing.SquareSpacer
import state.StateReaders.collectInGroup
import app.statusfilter.StatusFilter
import app.steps.StepInfo
import app.steps.StepTwoRoute
import app.terms.TermsClickLambda
import app.texts.LocalizedTextLambda
import app.theme.AppColors
import app.theme.currentLayoutDirection
import components.AppButton
import app.forms.AppText
import app.ui.components.AppTextField
import app.ui.components.InputPatterns
import app.ui.components.PermissionSettingsDialog
import app.ui.components.loaderAnimationRes
import app.ui.components.noRippleClickable
import appstate.AppUtils
import app.util.OpenSettingsLambda
import app.util.PermissionEffectLambda
import app.sync.CheckoutViewModel
import app.viewmodels.IxviVanForm
import app.viewmodels.IxviVanState
import app.viewmodels.IxviVanViewModel
import app.webview.WebViewFactoryLambda
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import w1.*
import c1.*
import androidx.compose.ui.graphics.Color

/**
 * Several composable lambda bodies merged into one class; [kind] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class PaymentScreenLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val capturedE: Any?,
    @JvmField val capturedF: Any?,
    @JvmField val capturedG: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 17. No numbered branch of invoke matches 17, so it reaches the final else branch
     * that hosts the Android view and the two permission dialogs. The slots are A
     * permissionResult, B activity, C and D the first and second permission, E the location-dialog
     * flag, F the camera-dialog flag and G the lazy. The else branch casts these exact positions,
     * so reordering the delegation turns into a ClassCastException on first composition rather
     * than a compile error.
     */
    constructor(
        activity: Activity,
        permissionResult: MutableState<*>,
        showLocationDialog: MutableState<*>,
        showCameraDialog: MutableState<*>,
        firstPermission: PermissionState,
        secondPermission: PermissionState,
        strings: Lazy<*>,
    ) : this(17, permissionResult, activity, firstPermission, secondPermission, showLocationDialog, showCameraDialog, strings)

    /**
     * The caller supplies kind. The slots are A state, B first, C scope, D callback, E second, F
     * third and G fourth. Kind 1 reads this layout with B as the title, D as onSelect and G as a
     * MutableIntState. Kind 4 expects the same positions with D as onDone and E as onClose. The
     * untyped arguments must already have the types those casts expect, because a mismatch shows
     * up only when invoke runs.
     */
    constructor(
        first: Any?,
        scope: CoroutineScope,
        callback: Function1<*, *>,
        second: Any?,
        third: Any?,
        fourth: Any?,
        state: MutableState<*>,
        kind: Int,
    ) : this(kind, state, first, scope, callback, second, third, fourth)

    /**
     * Puts fifth into slot A, first through fourth into B to E, sixth into F and the lazy into G.
     * Kinds 0, 2, 6, 7, 11, 14 and 15 read this arrangement. Kind 14, for example, takes A as the
     * chip-width state and B as the nullable combinations response. Kind comes from the caller,
     * and nothing checks it against the argument types before invoke casts them.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        strings: Lazy<*>,
        kind: Int,
    ) : this(kind, fifth, first, second, third, fourth, sixth, strings)

    /**
     * Builds kind 9, the contact card. Street goes to A, name to B, phone to C, shippingName to D,
     * the view model to E, city to F and the lazy to G. renderContactCard reads the slots back in
     * that order, so the delegation order and those casts must change together.
     */
    constructor(
        name: String,
        phone: String,
        shippingName: String,
        viewModel: CheckoutViewModel,
        strings: Lazy<*>,
        street: String,
        city: String,
    ) : this(9, street, name, phone, shippingName, viewModel, city, strings)

    /**
     * Builds kind 13, the step list. The state goes to A, title to B, items to C, scope to D,
     * selectedIndex to E, step to F and the lazy to G. renderStepContent opens the lazy in G as an
     * AppNavigator, not as the Localizer that most other kinds expect in that slot.
     */
    constructor(
        title: String,
        items: List<*>,
        scope: CoroutineScope,
        strings: Lazy<*>,
        selectedIndex: MutableIntState,
        state: MutableState<*>,
        step: State<*>,
    ) : this(13, state, title, items, scope, selectedIndex, step, strings)

    /**
     * Produces the same slot arrangement as the constructor that takes the lazy last: fifth goes
     * to A, first to fourth go to B to E, sixth to F and the lazy to G. Only the parameter order
     * differs. Once built, the two cannot be told apart by their slots.
     */
    constructor(
        strings: Lazy<*>,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        kind: Int,
    ) : this(kind, fifth, first, second, third, fourth, sixth, strings)

    /**
     * Builds kind 10, the save-card sheet. onDecline goes to A, onDismiss to B, termsUrl to C,
     * strings to D, scope to E, onAccept to F and termsStrings to G. The body reads every label
     * from D and hands G only to the terms click callback, so swapping the two lazies changes
     * which one supplies the text.
     */
    constructor(
        onDismiss: Function0<*>,
        termsUrl: String,
        termsStrings: Lazy<*>,
        strings: Lazy<*>,
        scope: CoroutineScope,
        onDecline: Function0<*>,
        onAccept: Function0<*>,
    ) : this(10, onDecline, onDismiss, termsUrl, strings, scope, onAccept, termsStrings)

    /**
     * Builds kind 5, the order summary with two buttons. secondLabel goes to A, the modifier to B,
     * the summary to C, firstLabel to D, onFirstClick to E, onSecondClick to F and the lazy to G.
     * The modifier in B becomes the outer column's modifier, so a caller's size or padding applies
     * to the whole card.
     */
    constructor(
        modifier: Modifier,
        strings: Lazy<*>,
        summary: OrderSummary,
        firstLabel: String,
        onFirstClick: Function0<*>,
        secondLabel: String,
        onSecondClick: Function0<*>,
    ) : this(5, secondLabel, modifier, summary, firstLabel, onFirstClick, onSecondClick, strings)

    /**
     * The caller supplies kind. The slots are A state, B sheetState, C first, D second, E scope, F
     * third and G fourth. Kind 12 expects C to be a MainViewModel, D the date label string, F a
     * FilterResetHandler and G the lazy. Kind 16 expects C to be a StateFlow, D a list, F an
     * ApplifyViewModel and G a MutableState. Both read B as the SheetState and A as the visibility
     * holder.
     */
    constructor(
        sheetState: SheetState,
        state: MutableState<*>,
        first: Any?,
        second: Any?,
        scope: CoroutineScope,
        third: Any?,
        fourth: Any?,
        kind: Int,
    ) : this(kind, state, sheetState, first, second, scope, third, fourth)

    /**
     * Builds kind 3, the profile switch sheet. sheetValue goes to A, sheetState to B, viewModel to
     * C, listState to D, scope to E, mainViewModel to F and the lazy to G. Both view models are of
     * type MainViewModel. C supplies the profiles flow, and both are handed to the list content
     * lambda.
     */
    constructor(
        sheetState: SheetState,
        viewModel: MainViewModel,
        sheetValue: MutableState<*>,
        strings: Lazy<*>,
        listState: LazyListState,
        scope: CoroutineScope,
        mainViewModel: MainViewModel,
    ) : this(3, sheetValue, sheetState, viewModel, listState, scope, mainViewModel, strings)

    /**
     * Renders kind 9 and never reads p1. It builds a padded column with a contact header row
     * (title and edit link), the name and phone lines, a divider, an address header row with its
     * own edit link, the shipping name and a street-and-city row. Nodes open and close as column,
     * contact row closed, address row closed, street row closed, column closed. Each
     * startReusableNode needs exactly one endNode, or later children attach to the wrong parent.
     */
    private fun renderContactCard(card: Any?, composer: Any?, changed: Any?): Any? {
        val name = capturedB as String
        val phone = capturedC as String
        val shippingName = capturedD as String
        val viewModel = capturedE as CheckoutViewModel
        val street = capturedA as String
        val city = capturedF as String
        val composer = composer as Composer
        val changed = changed as Int
        // Bit 1 of changed forces execution. When the bits under mask 0x11 equal 16, the caller
        // reports no change, shouldExecute may return false, and skipToGroupEnd keeps the
        // previously emitted UI. The captured slots are not compared here, so new captured values
        // appear only when the caller recomposes this lambda with flags that require a run.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val cardPadding = scaledDp(15, composer)
            val cardModifier = Modifier.padding(Dp(cardPadding))
            val policy1 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash1 = composer.compoundKeyHash
            val locals1 = composer.currentCompositionLocalMap
            val materialized1 = materializeModifier(composer, cardModifier)
            // Hand-built layout node. On first composition (inserting) a new ComposeUiNode is
            // created; otherwise the node already at this position is reused. The measure policy,
            // composition locals and modifier are written on every run. The compound key hash is
            // written only when the node is new or the remembered slot differs from it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy1, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
            val contactRowModifier = Modifier.fillMaxWidth(1.0f)
            val policy2 = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val hash2 = composer.compoundKeyHash
            val locals2 = composer.currentCompositionLocalMap
            val materialized2 = materializeModifier(composer, contactRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash2) {
                Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
            // A weight of 1 with fill true gives the title all the width the edit link leaves
            // over, which pushes the link to the row's end. The weight modifier comes from
            // RowScopeInstance, so it only takes effect because the current node uses a row
            // measure policy.
            val contactTitleModifier = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
            val strings = capturedG
            AppText(((strings as Lazy<*>).value as Localizer).getString("CHECKOUT_SCREEN_lbl_contact_detail"),
                (composer.consume(LocalTypography) as Typography).headlineMedium.copy(fontSize = scaledSp(14, composer)), contactTitleModifier, 0L, null,
                5, 0L, 0, 0, 0, composer, 0, 984)
            SizedSpacer(8, 0, composer, 6, 2)
            val contactEditLabel = ((strings as Lazy<*>).value as Localizer).getString("CHECKOUT_SCREEN_btn_edit")
            val contactEditStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
            val accent = AppColors.accent
            // The edit callback is stored in the composer's slot table. It is rebuilt only when
            // viewModel is a different instance or the slot is still empty on first composition,
            // so the clickable modifier sees the same lambda object across recompositions.
            // Remembered slots are read by position, so adding or removing a remember call before
            // this one without a group shifts which stored value each read returns.
            val contactInvalid = composer.changedInstance(viewModel)
            var onEditContact = composer.rememberedValue()
            if (contactInvalid || onEditContact === Composer.Empty) {
                // Both edit links wrap the same view model in CheckoutEditLambda. Selector 9 here
                // and 10 on the address link decide which action runs, so the two numbers must
                // stay distinct.
                onEditContact = CheckoutEditLambda(viewModel, 9)
                composer.updateRememberedValue(onEditContact)
            }
            AppText(contactEditLabel, contactEditStyle, Modifier.clickable(onClick = onEditContact as Function0<Unit>), accent, null, 0, 0L, 0, 0, 0,
                composer, 3072, 1008)
            // Closes the contact header row. The name and phone texts that follow go back into the
            // outer column, one under the other.
            composer.endNode()
            SquareSpacer(5, composer, 6)
            val nameStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
            val secondaryText = AppColors.secondaryText
            AppText(name, nameStyle, null, secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            SquareSpacer(3, composer, 6)
            AppText(phone, (composer.consume(LocalTypography) as Typography).bodyMedium, null, secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            SquareSpacer(10, composer, 6)
            // Full-width divider between the contact block and the address block, with 10 units of
            // spacing above and below. It draws in AppColors.divider.
            Dividers.horizontalDivider(null, 0.0f, AppColors.divider, composer, 384, 3)
            SquareSpacer(10, composer, 6)
            val addressRowModifier = Modifier.fillMaxWidth(1.0f)
            val policy3 = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val hash3 = composer.compoundKeyHash
            val locals3 = composer.currentCompositionLocalMap
            val materialized3 = materializeModifier(composer, addressRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy3, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals3, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash3) {
                Updater<ComposeUiNode>(composer).set(hash3, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized3, ComposeUiNode.SetModifier)
            // Same weighting as the contact title, so the address edit link also sits at the row's
            // end.
            val addressTitleModifier = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
            AppText(((strings as Lazy<*>).value as Localizer).getString("CHECKOUT_SCREEN_lbl_shipping_address"),
                (composer.consume(LocalTypography) as Typography).headlineMedium.copy(fontSize = scaledSp(14, composer)), addressTitleModifier, 0L, null,
                5, 0L, 0, 0, 0, composer, 0, 984)
            SizedSpacer(8, 0, composer, 6, 2)
            val addressEditLabel = ((strings as Lazy<*>).value as Localizer).getString("CHECKOUT_SCREEN_btn_edit")
            val addressEditStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
            val addressInvalid = composer.changedInstance(viewModel)
            var onEditAddress = composer.rememberedValue()
            if (addressInvalid || onEditAddress === Composer.Empty) {
                // Selector 10 sets this link apart from the contact link's 9. The remember keys
                // are the same, so both callbacks are rebuilt together when the view model
                // instance changes.
                onEditAddress = CheckoutEditLambda(viewModel, 10)
                composer.updateRememberedValue(onEditAddress)
            }
            AppText(addressEditLabel, addressEditStyle, Modifier.clickable(onClick = onEditAddress as Function0<Unit>), accent, null, 0, 0L, 0, 0, 0,
                composer, 3072, 1008)
            // Closes the address header row. The shipping name below is placed directly in the
            // outer column.
            composer.endNode()
            SquareSpacer(7, composer, 6)
            AppText(shippingName, (composer.consume(LocalTypography) as Typography).headlineSmall, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            SquareSpacer(3, composer, 6)
            val streetRowModifier = Modifier.fillMaxWidth(1.0f)
            // Unlike the header rows, this row centers its children vertically. It passes 48 as
            // the flags argument where the header rows pass 0.
            val policy4 = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val hash4 = composer.compoundKeyHash
            val locals4 = composer.currentCompositionLocalMap
            val materialized4 = materializeModifier(composer, streetRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy4, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals4, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash4) {
                Updater<ComposeUiNode>(composer).set(hash4, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized4, ComposeUiNode.SetModifier)
            // isBlank also treats whitespace as empty. A street of "" or "  " with city "Pune"
            // shows just "Pune". A non-blank street is passed to j0_2.b together with ", " and the
            // city. The weight lets the text take the full row width.
            AppText(if (street.isBlank()) city else j0_2.b(street, ", ", city), (composer.consume(LocalTypography) as Typography).bodyMedium,
                with(RowScopeInstance) { Modifier.weight(1.0f, true) }, secondaryText, null, 5,
                scaledSp(13, composer), 0, 0, 0, composer, 3072, 912)
            // Two closes in a row: the first ends the street row and the second ends the padded
            // outer column opened at the start of the card.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders kind 10 and never reads p1. An outer box holds a padded, centered column and, after
     * that column is closed, the close control at the box's top end. The column holds an image,
     * title, question, a row of decline and accept buttons, and a tappable terms line. Labels come
     * from the lazy in slot D; the lazy in slot G goes only to the terms callback.
     */
    private fun renderSaveCardSheet(sheet: Any?, composer: Any?, changed: Any?): Any? {
        val onDismiss = capturedB as Function0<*>
        val termsUrl = capturedC as String
        val scope = capturedE as CoroutineScope
        val onDecline = capturedA as Function0<*>
        val onAccept = capturedF as Function0<*>
        val composer = composer as Composer
        val changed = changed as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The outer box gives the close control below a parent with box alignment, so it can
            // sit in the top-end corner over the column content.
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val hash1 = composer.compoundKeyHash
            val locals1 = composer.currentCompositionLocalMap
            val materialized1 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
            // The column takes the full width with 17 scaled units of padding at start and end.
            // Children are centered horizontally by the column policy created next.
            val contentModifier = Modifier.fillMaxWidth(1.0f)
                .padding(start = Dp(scaledDp(17, composer)), end = Dp(scaledDp(17, composer)))
            val policy2 = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val hash2 = composer.compoundKeyHash
            val locals2 = composer.currentCompositionLocalMap
            val materialized2 = materializeModifier(composer, contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash2) {
                Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
            AppSpacer(null, 0, 20, composer, 384, 3)
            ImageComposables.Image(ImageComposables.painterResource(R.drawable.save_new_card, composer, 0), "",
                Modifier.size(Dp(scaledDp(50, composer))), null, ContentScale.FillBounds, 0.0f, null, composer, 24624,
                104)
            AppSpacer(null, 0, 18, composer, 384, 3)
            val strings = capturedD
            val saveCardTitle = ((strings as Lazy<*>).value as Localizer).getString("MY_PAYMENT_SCREEN_lbl_save_card")
            AppText(saveCardTitle, (composer.consume(LocalTypography) as Typography).headlineMedium.copy(fontSize = scaledSp(18, composer)), null,
                0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            AppSpacer(null, 0, 18, composer, 384, 3)
            val questionModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(40, composer)))
            val question = ((strings as Lazy<*>).value as Localizer).getString("MY_PAYMENT_SCREEN_lbl_do_want_to_save")
            val questionStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
            val secondaryText = AppColors.secondaryText
            AppText(question, questionStyle, questionModifier, secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
            AppSpacer(null, 0, 20, composer, 384, 3)
            val buttonsModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(17, composer)))
            val policy3 = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val hash3 = composer.compoundKeyHash
            val locals3 = composer.currentCompositionLocalMap
            val materialized3 = materializeModifier(composer, buttonsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy3, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals3, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash3) {
                Updater<ComposeUiNode>(composer).set(hash3, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized3, ComposeUiNode.SetModifier)
            val declineLabel = ((strings as Lazy<*>).value as Localizer).getString("MY_PAYMENT_SCREEN_btn_no_i_dont")
            // Weight check on a constant: with 1.0f it never throws. It matters only if the
            // literal is edited to zero or below, in which case the exception fires during
            // composition. The next line caps any value above Float.MAX_VALUE.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val declineWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val declineColor = Color.j
            // The decline callback is rebuilt when the scope is a different instance or onDecline
            // is no longer equal to the stored value. SheetDismissLambda gets selector 5 here and
            // 6 for accept, so the two buttons run different paths with the same scope.
            val declineInvalid = composer.changedInstance(scope) or composer.changed(onDecline)
            var onDeclineClick = composer.rememberedValue()
            if (declineInvalid || onDeclineClick === Composer.Empty) {
                onDeclineClick = SheetDismissLambda(scope, onDecline, 5)
                composer.updateRememberedValue(onDeclineClick)
            }
            // The weight element is the button's modifier, so the two buttons split the row
            // equally. The integer passed to rememberComposableLambda is the key for the content
            // lambda at this call site. Each button uses its own key and LocalizedButtonTextLambda
            // selector (3 here, 4 for accept).
            AppButton(declineWeight, declineLabel, onDeclineClick as Function0<Unit>, null, null, 0.0f, 0.0f, false, null, null, 0L, declineColor, 0L, 0L, 0L,
                rememberComposableLambda(-1313340042, LocalizedButtonTextLambda(strings as Lazy<*>, 3), composer), composer, 0, 196656, 30712)
            // Fixed 10-unit gap between the two equally weighted buttons. The row itself uses a
            // Start arrangement with no spacing.
            SquareSpacer(10, composer, 6)
            val acceptLabel = ((strings as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_lbl_yes")
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val acceptWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                true)
            // Same keys as decline but with onAccept. A caller that passes a new accept lambda on
            // each recomposition causes this callback to be rebuilt every time.
            val acceptInvalid = composer.changedInstance(scope) or composer.changed(onAccept)
            var onAcceptClick = composer.rememberedValue()
            if (acceptInvalid || onAcceptClick === Composer.Empty) {
                onAcceptClick = SheetDismissLambda(scope, onAccept, 6)
                composer.updateRememberedValue(onAcceptClick)
            }
            AppButton(acceptWeight, acceptLabel, onAcceptClick as Function0<Unit>, null, null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                rememberComposableLambda(2120435565, LocalizedButtonTextLambda(strings as Lazy<*>, 4), composer), composer, 0, 196608, 32760)
            composer.endNode()
            AppSpacer(null, 0, 18, composer, 384, 3)
            val termsModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(17, composer)))
            // The terms callback is rebuilt when termsUrl changes by equality or a different lazy
            // instance arrives in slot G. TermsClickLambda receives both the URL and that lazy.
            val urlChanged = composer.changed(termsUrl)
            val termsStrings = capturedG
            val termsInvalid = urlChanged or composer.changedInstance(termsStrings)
            var onTermsClick = composer.rememberedValue()
            if (termsInvalid || onTermsClick === Composer.Empty) {
                onTermsClick = TermsClickLambda(termsUrl, termsStrings as Lazy<*>, 1)
                composer.updateRememberedValue(onTermsClick)
            }
            // The whole padded row is clickable, not just the accent link text, and
            // noRippleClickable is used in place of the standard clickable.
            val clickableTerms = noRippleClickable(termsModifier, onTermsClick as Function0<Unit>, composer)
            val policy4 = rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
            val hash4 = composer.compoundKeyHash
            val locals4 = composer.currentCompositionLocalMap
            val materialized4 = materializeModifier(composer, clickableTerms)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy4, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals4, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash4) {
                Updater<ComposeUiNode>(composer).set(hash4, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized4, ComposeUiNode.SetModifier)
            // The lead-in text in the secondary color and the terms text in the accent color sit
            // side by side in a row centered horizontally, with a 4-unit spacer between them.
            AppText(((strings as Lazy<*>).value as Localizer).getString("MY_PAYMENT_SCREEN_lbl_by_continuing_you_agree_to"),
                (composer.consume(LocalTypography) as Typography).bodySmall, androidx.compose.foundation.layout.c_2.v(Modifier), secondaryText, null, 5, 0L, 0, 0, 0, composer, 3456,
                976)
            SizedSpacer(4, 0, composer, 6, 2)
            AppText(((strings as Lazy<*>).value as Localizer).getString("MY_PAYMENT_SCREEN_lbl_terms_n_conditions"),
                (composer.consume(LocalTypography) as Typography).bodySmall, androidx.compose.foundation.layout.c_2.v(Modifier), AppColors.accent, null, 5, 0L, 0, 0, 0,
                composer, 3456, 976)
            composer.endNode()
            // A 40-unit vertical spacer at the bottom of the column, before the column is closed
            // on the next line.
            SizedSpacer(0, 40, composer, 48, 1)
            // Closes the column. From here on, nodes and modifiers belong to the outer box, which
            // is why the close control can use box alignment.
            composer.endNode()
            // InvokeLambda wraps onDismiss with selector 2 and is rebuilt only when onDismiss
            // stops comparing equal to the stored one.
            val dismissInvalid = composer.changed(onDismiss)
            var onCloseClick = composer.rememberedValue()
            if (dismissInvalid || onCloseClick === Composer.Empty) {
                onCloseClick = InvokeLambda(onDismiss, 2)
                composer.updateRememberedValue(onCloseClick)
            }
            val onClose = onCloseClick as Function0<Unit>
            // Top-end alignment inside the box plus 9 scaled units of top and end padding. The
            // alignment comes from BoxScopeInstance, so it depends on the enclosing box policy
            // opened at the start of this body.
            val closeModifier = with(BoxScopeInstance) { Modifier.align(Alignment.TopEnd) }
            val closeEndPadding = scaledDp(9, composer)
            k8_2.j(onClose, closeModifier.padding(top = Dp(scaledDp(9, composer)), end = Dp(closeEndPadding)), false,
                null, SaveCardSheetComposables.closeButton, composer, 196608, 28)
            // Closes the outer box. Node opens and closes balance as box, column, button row,
            // terms row.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders kind 11 and never reads p1. It builds a centered column with a title, a header block
     * (order title and amount, then a divider), a reference row, and a row of up to two buttons.
     * The reference text falls back to slot C when blank, and both buttons take their enabled flag
     * from the raw reference.
     */
    private fun renderOrderInfoCard(card: Any?, composer: Any?, changed: Any?): Any? {
        val order = capturedB as OrderItem
        val referenceFallback = capturedC as String
        val buttonText = capturedD as String
        val onFirstClick = capturedE as Function0<*>
        val secondLabel = capturedA as String
        val onSecondClick = capturedF as Function0<*>
        val composer = composer as Composer
        val changed = changed as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val policy1 = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val hash1 = composer.compoundKeyHash
            val locals1 = composer.currentCompositionLocalMap
            val materialized1 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy1, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
            AppSpacer(null, 0, 20, composer, 384, 3)
            val title = ((capturedG as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_lbl_orderInfo")
            AppText(title, (composer.consume(LocalTypography) as Typography).headlineLarge.copy(fontSize = scaledSp(18, composer)), null,
                0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            AppSpacer(null, 0, 20, composer, 384, 3)
            // Inner column that groups the header row and the divider. It is closed again after
            // the divider.
            val policy2 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash2 = composer.compoundKeyHash
            val locals2 = composer.currentCompositionLocalMap
            val materialized2 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash2) {
                Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
            // SpaceBetween places the order title at the start and the amount at the end, inside
            // 30 units of horizontal padding.
            val titleRowModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(30, composer)))
            val policy3 = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val hash3 = composer.compoundKeyHash
            val locals3 = composer.currentCompositionLocalMap
            val materialized3 = materializeModifier(composer, titleRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy3, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals3, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash3) {
                Updater<ComposeUiNode>(composer).set(hash3, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized3, ComposeUiNode.SetModifier)
            val orderTitle = order.title
            val reference = order.reference
            val titleStyle = (composer.consume(LocalTypography) as Typography).headlineSmall
            val primaryText = AppColors.primaryText
            AppText(orderTitle, titleStyle, null, primaryText, null, 5, 0L, 0, 0, 0, composer, 3072, 980)
            // Plain string concatenation with a space after the prefix: an amount of 250 shows as
            // "Rs. 250". Kind 5 uses "Rs." with no space.
            AppText(("Rs. " + order.amount), (composer.consume(LocalTypography) as Typography).bodyMedium, null, primaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            composer.endNode()
            AppSpacer(null, 0, 10, composer, 384, 3)
            // Divider inset 20 units on each side with thickness 1.0. Its color is derived from
            // the secondary text color through Color.b.
            Dividers.horizontalDivider(Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(20, composer))), 1.0f,
                Color.b(0.2f, AppColors.secondaryText), composer, 432, 0)
            // Closes the header column. A 10-unit spacer separates it from the reference block.
            composer.endNode()
            AppSpacer(null, 0, 10, composer, 384, 3)
            val policy4 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash4 = composer.compoundKeyHash
            val locals4 = composer.currentCompositionLocalMap
            val materialized4 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy4, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals4, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash4) {
                Updater<ComposeUiNode>(composer).set(hash4, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized4, ComposeUiNode.SetModifier)
            val referenceRowModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(30, composer)))
            val policy5 = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val hash5 = composer.compoundKeyHash
            val locals5 = composer.currentCompositionLocalMap
            val materialized5 = materializeModifier(composer, referenceRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy5, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals5, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash5) {
                Updater<ComposeUiNode>(composer).set(hash5, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized5, ComposeUiNode.SetModifier)
            // The fallback applies only to what is shown. A reference of "" displays slot C and
            // leaves both buttons disabled, because they test reference.length. A reference of "
            // " displays the fallback, since it is blank, yet enables the buttons, since its
            // length is 2.
            val referenceText = if (reference.isBlank()) referenceFallback else reference
            val referenceStyle = (composer.consume(LocalTypography) as Typography).headlineSmall
            AppText(referenceText, referenceStyle, with(RowScopeInstance) { Modifier.weight(1.0f, true) }, primaryText, null, 5, 0L, 0, 0, 0, composer, 3072, 976)
            // The order content from OrderLambda selector 11 is passed to c_2.a with
            // LocalLayoutDirection provided as Ltr, a fixed direction rather than
            // currentLayoutDirection() as the offer sheets use.
            c_2.a(LocalLayoutDirection.provides(LayoutDirection.Ltr),
                rememberComposableLambda(610605860, OrderLambda(order, 11), composer), composer, 56)
            // First close ends the reference row. After the 10-unit spacer, the next close ends
            // the reference column.
            composer.endNode()
            AppSpacer(null, 0, 10, composer, 384, 3)
            composer.endNode()
            AppSpacer(null, 0, 20, composer, 384, 3)
            val actionsModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(20, composer)))
            // The action row centers its children. When the first button is hidden, the weighted
            // second button fills the row on its own.
            val policy6 = rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
            val hash6 = composer.compoundKeyHash
            val locals6 = composer.currentCompositionLocalMap
            val materialized6 = materializeModifier(composer, actionsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy6, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals6, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash6) {
                Updater<ComposeUiNode>(composer).set(hash6, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized6, ComposeUiNode.SetModifier)
            // Guests get no first button. The guest branch opens an empty replace group, the other
            // branch opens its group through the height modifier below, and the single endReplaceGroup
            // after the if closes whichever one was opened.
            val isGuest = AppUtils.isTrueConfig()
            if (!isGuest) {
                val firstWeight = with(RowScopeInstance) {
                    // The replace group is opened inside the modifier chain, before the height and
                    // weight are applied. The scaledDp calls in this branch therefore run inside
                    // the group that the shared endReplaceGroup closes.
                    Modifier.also { composer.startReplaceGroup(-732197239) }.height(Dp(scaledDp(38, composer))).weight(1.0f, true)
                }
                // The semantics block is remembered against buttonText, so a new label produces a
                // new ContentDescriptionLambda and changes the button's semantics.
                val descriptionChanged = composer.changed(buttonText)
                var description = composer.rememberedValue()
                if (descriptionChanged || description === Composer.Empty) {
                    description = ContentDescriptionLambda(buttonText, 21)
                    composer.updateRememberedValue(description)
                }
                val firstButtonModifier = firstWeight.semantics(false, description as SemanticsPropertyReceiver.() -> Unit)
                    .height(Dp(scaledDp(38, composer)))
                val firstEnabled = reference.length > 0
                val firstShape = RoundedCornerShape(Dp(scaledDp(7, composer)))
                val firstInvalid = composer.changed(onFirstClick)
                var onFirst = composer.rememberedValue()
                if (firstInvalid || onFirst === Composer.Empty) {
                    onFirst = InvokeLambda(onFirstClick, 17)
                    composer.updateRememberedValue(onFirst)
                }
                // Material3 Button with a 7-unit rounded shape. Its content comes from
                // OrderButtonLambda(23, buttonText, order), keyed 134143428 in
                // rememberComposableLambda.
                compose(composer) { Button(onFirst as Function0<Unit>, firstButtonModifier, firstEnabled, firstShape,
                    content = rememberComposableLambda(134143428, OrderButtonLambda(23, buttonText, order), composer) as @Composable RowScope.() -> Unit) }
                // The 10-unit horizontal gap is emitted only in the non-guest branch, so a lone
                // second button gets no leading gap.
                AppSpacer(null, 10, 0, composer, 48, 5)
            } else {
                composer.startReplaceGroup(-738341749)
            }
            composer.endReplaceGroup()
            val secondWeight = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
            val secondEnabled = reference.length > 0
            // The second callback, InvokeLambda selector 18, is rebuilt only when onSecondClick
            // stops comparing equal. The first button uses selector 17.
            val secondInvalid = composer.changed(onSecondClick)
            var onSecond = composer.rememberedValue()
            if (secondInvalid || onSecond === Composer.Empty) {
                onSecond = InvokeLambda(onSecondClick, 18)
                composer.updateRememberedValue(onSecond)
            }
            val onSecondAction = onSecond as Function0<Unit>
            val secondContent = rememberComposableLambda(177116923, ButtonLabelLambda(secondLabel, 3), composer)
            // The second button receives the same reference-length test as the first, in the
            // argument position where the other AppButton calls in this class pass false.
            AppButton(secondWeight, secondLabel, onSecondAction, null, null, 0.0f, 0.0f, secondEnabled, null, null, 0L, 0L, 0L, 0L, 0L, secondContent, composer, 0, 196608,
                32632)
            // First close ends the action row. After the 30-unit bottom spacer, the second close
            // ends the outermost column of the card.
            composer.endNode()
            AppSpacer(null, 0, 30, composer, 384, 3)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders kind 12 and never reads p1. After passing the sheet state and visibility holder to
     * updateSheetVisibility, it builds a column 450 scaled units tall. An inner column hosts the
     * optional date range dialog, and a padded column holds the title, the type, method, status
     * and date filters, and the reset and apply actions.
     */
    private fun renderFilterSheet(sheet: Any?, composer: Any?, changed: Any?): Any? {
        val sheetState = capturedB as SheetState
        val sheetVisible = capturedA as MutableState<*>
        val viewModel = capturedC as MainViewModel
        val dateLabel = capturedD as String
        val scope = capturedE as CoroutineScope
        val resetHandler = capturedF as FilterResetHandler
        val composer = composer as Composer
        val changed = changed as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Runs on every execution of this body, before any node is emitted, with the sheet
            // state and the holder from slot A.
            updateSheetVisibility(sheetState, sheetVisible)
            val sheetHeight = scaledDp(450, composer)
            val sheetModifier = Modifier.height(Dp(sheetHeight))
            val policy1 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash1 = composer.compoundKeyHash
            val locals1 = composer.currentCompositionLocalMap
            val materialized1 = materializeModifier(composer, sheetModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy1, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
            val policy2 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash2 = composer.compoundKeyHash
            val locals2 = composer.currentCompositionLocalMap
            val materialized2 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash2) {
                Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
            // The Boolean read from viewModel.showFilterSheet decides whether the date range
            // dialog is emitted. Reading it here means a change in that value recomposes this
            // body.
            val showDateDialog = c_2.e(viewModel.showFilterSheet, composer).value as Boolean
            if (showDateDialog) {
                // Each branch opens a replace group with its own key and the shared
                // endReplaceGroup closes it, so the dialog's remembered callbacks are discarded
                // when it hides.
                composer.startReplaceGroup(1374885826)
                val dismissInvalid = composer.changedInstance(viewModel)
                var onDialogDismiss = composer.rememberedValue()
                if (dismissInvalid || onDialogDismiss === Composer.Empty) {
                    onDialogDismiss = FilterLambda(viewModel, 13)
                    composer.updateRememberedValue(onDialogDismiss)
                }
                val onDismiss = onDialogDismiss as Function0<Unit>
                val selectInvalid = composer.changedInstance(viewModel)
                var onRangeSelected = composer.rememberedValue()
                if (selectInvalid || onRangeSelected === Composer.Empty) {
                    onRangeSelected = FilterSelectLambda(viewModel, 6)
                    composer.updateRememberedValue(onRangeSelected)
                }
                // Dismiss uses FilterLambda selector 13 and selection uses FilterSelectLambda
                // selector 6. Both are rebuilt only when the view model instance changes. The
                // current date label is passed through unchanged.
                DateRangeDialog(onDismiss, onRangeSelected as Function1<Any?, Unit>, dateLabel, composer, 0)
            } else {
                composer.startReplaceGroup(1371428458)
            }
            composer.endReplaceGroup()
            // Closes the inner column that only hosts the dialog. The filter controls below go
            // into a new padded column.
            composer.endNode()
            val filtersModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(17, composer)))
            val policy3 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash3 = composer.compoundKeyHash
            val locals3 = composer.currentCompositionLocalMap
            val materialized3 = materializeModifier(composer, filtersModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy3, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals3, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash3) {
                Updater<ComposeUiNode>(composer).set(hash3, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized3, ComposeUiNode.SetModifier)
            SizedSpacer(0, 20, composer, 48, 1)
            val title = ((capturedG as Lazy<*>).value as Localizer).getString("PAYMENTS_SCREEN_lbl_filters")
            val titleStyle = (composer.consume(LocalTypography) as Typography).headlineMedium.copy(fontSize = scaledSp(16, composer))
            val primaryText = AppColors.primaryText
            val titleWidth = Modifier.fillMaxWidth(1.0f)
            // The title is full width and its text is centered with wrapContentWidth, which keeps
            // it centered whatever the label's length.
            AppText(title, titleStyle, titleWidth.wrapContentWidth(Alignment.CenterHorizontally), primaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
            SizedSpacer(0, 20, composer, 48, 1)
            // No keys: FilterOptionLambda(7) captures nothing from this body, so it is created
            // once on first composition and reused afterwards. The method filter's selector 8
            // works the same way.
            var onTypeOption = composer.rememberedValue()
            if (onTypeOption === Composer.Empty) {
                onTypeOption = FilterOptionLambda(7)
                composer.updateRememberedValue(onTypeOption)
            }
            PaymentTypeFilter(viewModel, onTypeOption as Function1<Any?, Unit>, composer, 48)
            SizedSpacer(0, 20, composer, 48, 1)
            var onMethodOption = composer.rememberedValue()
            if (onMethodOption === Composer.Empty) {
                onMethodOption = FilterOptionLambda(8)
                composer.updateRememberedValue(onMethodOption)
            }
            PaymentMethodFilter(viewModel, onMethodOption as Function1<Any?, Unit>, composer, 48)
            SizedSpacer(0, 19, composer, 48, 1)
            StatusFilter(viewModel, composer, 0)
            SizedSpacer(0, 21, composer, 48, 1)
            // The date filter's click uses FilterLambda selector 12, the same class as the dialog
            // dismiss but a different selector. Both are keyed only on the view model instance.
            val dateInvalid = composer.changedInstance(viewModel)
            var onDateClick = composer.rememberedValue()
            if (dateInvalid || onDateClick === Composer.Empty) {
                onDateClick = FilterLambda(viewModel, 12)
                composer.updateRememberedValue(onDateClick)
            }
            DateRangeFilter(0, composer, dateLabel, onDateClick as Function0<Unit>)
            SizedSpacer(0, 20, composer, 48, 1)
            // Reset is rebuilt when the scope or view model is a different instance or the reset
            // handler no longer compares equal. ResetFilterLambda receives all three with selector
            // 0.
            val resetInvalid = composer.changedInstance(scope) or composer.changed(resetHandler) or composer.changedInstance(viewModel)
            var onResetClick = composer.rememberedValue()
            if (resetInvalid || onResetClick === Composer.Empty) {
                onResetClick = ResetFilterLambda(scope, resetHandler, viewModel, 0)
                composer.updateRememberedValue(onResetClick)
            }
            val onReset = onResetClick as Function0<Unit>
            // Apply is keyed on scope, view model and sheet state, because ApplyFilterLambda
            // captures all three. A new SheetState passed in is therefore picked up here.
            val applyInvalid = composer.changedInstance(scope) or composer.changedInstance(viewModel) or composer.changed(sheetState)
            var onApplyClick = composer.rememberedValue()
            if (applyInvalid || onApplyClick === Composer.Empty) {
                onApplyClick = ApplyFilterLambda(scope, viewModel, sheetState)
                composer.updateRememberedValue(onApplyClick)
            }
            FilterActions(viewModel, onReset, onApplyClick as Function0<Unit>, composer, 0)
            d_2.w(10, 6, composer, true, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders kind 13 with p1 as the PaddingValues supplied by the caller. It emits a column with
     * a title and a list built by SheetListLambda, and it runs a navigation effect tied to the
     * current step. Slot G is passed to the list lambda as is, and the effect opens it as an
     * AppNavigator.
     */
    private fun renderStepContent(scope: Any?, composer: Any?, changed: Any?): Any? {
        val title = capturedB as String
        val items = capturedC as List<*>
        val coroutineScope = capturedD as CoroutineScope
        val selectedIndex = capturedE as MutableIntState
        val state = capturedA as MutableState<*>
        val step = capturedF as State<*>
        val padding = scope as PaddingValues
        val composer = composer as Composer
        var changed = changed as Int
        // When the caller has not said whether padding changed (both low bits clear), the composer
        // compares it and records 4 for changed or 2 for unchanged. The skip check below then uses
        // that answer.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // With a padding parameter the mask widens to 0x13. The body can be skipped only when the
        // bits equal 18, which means padding is reported unchanged and the other flags allow
        // skipping.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Only the top inset of the padding is applied. The bottom and side values from the
            // caller are ignored by this column.
            val topPadding = padding.calculateTopPadding()
            val contentModifier = Modifier.padding(top = topPadding).fillMaxWidth(1.0f)
            val policy1 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash1 = composer.compoundKeyHash
            val locals1 = composer.currentCompositionLocalMap
            val materialized1 = materializeModifier(composer, contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy1, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
            AppSpacer(null, 0, 28, composer, 384, 3)
            AppText(title, (composer.consume(LocalTypography) as Typography).bodyMedium, Modifier.padding(horizontal = Dp(scaledDp(14, composer))),
                0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016)
            val verticalPadding = scaledDp(14, composer)
            val horizontalPadding = scaledDp(14, composer)
            // PaddingValues takes start, top, end and bottom in that order. Both values are 14
            // scaled units, so the list gets equal padding on every side.
            val listPadding = PaddingValues(Dp(horizontalPadding), Dp(verticalPadding), Dp(horizontalPadding), Dp(verticalPadding))
            val arrangement = Arrangement.spacedBy(Dp(scaledDp(10, composer)))
            // The list content is rebuilt only when items, the coroutine scope or the lazy in slot
            // G is a different instance. selectedIndex and state are not keys, because they are
            // state holders read inside the content.
            val listInvalid = composer.changedInstance(items) or composer.changedInstance(coroutineScope)
            val strings = capturedG
            val invalid = listInvalid or composer.changedInstance(strings)
            var listContent = composer.rememberedValue()
            if (invalid || listContent === Composer.Empty) {
                listContent = SheetListLambda(items, coroutineScope, strings, selectedIndex, state, 15)
                composer.updateRememberedValue(listContent)
            }
            i_2.e(null, null, listPadding, arrangement, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 0, 491)
            // This runs in an effect keyed on whether the step is "step-two", so the navigation
            // happens once when the step becomes "step-two", not on every recomposition. A null
            // StepInfo or a null step never matches, because String?.equals returns false for a
            // null receiver compared with a non-null string.
            val value = step.value as StepInfo?
            val isStepTwo = value?.step.equals("step-two", ignoreCase = true)
            // The effect is keyed on the Boolean computed just above, so the navigation runs again
            // only after the step leaves "step-two" and returns to it.
            compose(composer) {
                LaunchedEffect(isStepTwo) {
                    if (isStepTwo) {
                        ((strings as Lazy<*>).value as AppNavigator).navigate(StepTwoRoute)
                    }
                }
            }
            // Closes the column opened at the start of this body. The list and the effect call sit
            // between the open and this close.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders kind 14 directly in the caller's scope and never reads p1. It emits one chip per
     * combination when the response carries items, then an empty-state box when the response has
     * an empty list. With a null response it emits neither: both replace groups open and close
     * empty.
     */
    private fun renderFlowRowItems(scope: Any?, composer: Any?, changed: Any?): Any? {
        val response = capturedB as CombinationsResponse?
        val viewModel = capturedC as CheckoutViewModel
        val order = capturedD as OrderItem
        val selectedId = capturedE as String
        val chipWidth = capturedA as MutableState<*>
        val selectedIndex = capturedF as MutableIntState
        val composer = composer as Composer
        val changed = changed as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val combinations: Iterable<*>?
            if (response != null) {
                combinations = (response as CombinationsResult).items
            } else {
                combinations = null
            }
            // A null response or a null item list still opens and closes a group under its own
            // key, so slot positions after this point stay the same whether or not chips are
            // shown.
            if (combinations == null) {
                composer.startReplaceGroup(-1892511237)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1892511236)
                // Chips are emitted in list order. Each iteration calls remember, so the slot
                // table holds one callback per chip position, and a chip's callback is rebuilt
                // when its index, view model, order or combination changes.
                combinations.forEachIndexed { index, entry ->
                    val combination = entry as Combination
                    // The width is read from the chipWidth state during composition, so changing
                    // that state recomposes every chip. The corners are clipped to a 10.dp radius.
                    val chipModifier = Modifier.width(chipWidth.value as Dp).clip(RoundedCornerShape(10.dp))
                    val invalid = composer.changed(index) or composer.changedInstance(viewModel) or composer.changedInstance(order) or composer.changed(combination)
                    var onChipClick = composer.rememberedValue()
                    if (invalid || onChipClick === Composer.Empty) {
                        // CombinationClickLambda captures the index, view model, order,
                        // combination and selectedIndex holder. selectedIndex is not a key, since
                        // the same holder is expected across recompositions.
                        val clickLambda = CombinationClickLambda(index, viewModel, order, combination, selectedIndex)
                        composer.updateRememberedValue(clickLambda)
                        onChipClick = clickLambda
                    }
                    // A chip is shown as selected when its id equals selectedId. With ids "a",
                    // "b", "c" and selectedId "b", only the second chip is selected, and an
                    // unmatched selectedId selects none.
                    CombinationChip(chipModifier.clickable(onClick = onChipClick as Function0<Unit>), combination.id == selectedId, combination,
                        composer, 0)
                }
                composer.endReplaceGroup()
            }
            val items: List<*>?
            if (response != null && (response as CombinationsResult).items.also { items = it } != null && items!!.isEmpty()) {
                composer.startReplaceGroup(-1891444712)
                // The box fills all available space with center alignment, so the localized
                // no-combination text sits in the middle of the area.
                val fullSize = Modifier.fillMaxSize()
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.Center, false)
                val hash1 = composer.compoundKeyHash
                val locals1 = composer.currentCompositionLocalMap
                val materialized1 = materializeModifier(composer, fullSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash1) {
                    Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
                AppText(((capturedG as Lazy<*>).value as Localizer).getString("SHOP_CONNECTION_SCREEN_lbl_no_combination_found"),
                    (composer.consume(LocalTypography) as Typography).headlineSmall, androidx.compose.foundation.layout.b_2.i(Modifier, 0.0f, 0.0f, 3), 0L, null, 0,
                    0L, 0, 0, 0, composer, 384, 1016)
                composer.endNode()
            } else {
                composer.startReplaceGroup(-1895118646)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders kind 15 and never reads p1. It shows an optional-email label and a text field with
     * an email input pattern, a localized error text and a change callback. The error flag comes
     * from slot B, while the callback is built from slot A, so those two field states may be
     * different objects.
     */
    private fun renderEmailField(scope: Any?, composer: Any?, changed: Any?): Any? {
        val emailState = capturedB as CheckoutFieldState
        val email = capturedC as String
        val viewModel = capturedD as CheckoutViewModel
        val form = capturedE as CheckoutForm
        val fieldState = capturedA as CheckoutFieldState
        val placeholder = capturedF as String
        val composer = composer as Composer
        val changed = changed as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            AppSpacer(null, 0, 20, composer, 384, 3)
            val strings = capturedG
            AppText(((strings as Lazy<*>).value as Localizer).getString("CHECKOUT_SCREEN_lbl_email_optional"), (composer.consume(LocalTypography) as Typography).bodyLarge,
                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            AppSpacer(null, 0, 8, composer, 384, 3)
            val isError = emailState.isError
            val emailPattern = InputPatterns.EMAIL
            val errorText = ((strings as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_lbl_enter_valid_email")
            // The change callback is rebuilt when the view model or form is a different instance
            // or the field state in slot A no longer compares equal. EmailChangeLambda uses
            // selector 2.
            val invalid = composer.changedInstance(viewModel) or composer.changedInstance(form) or composer.changed(fieldState)
            var onEmailChange = composer.rememberedValue()
            if (invalid || onEmailChange === Composer.Empty) {
                onEmailChange = EmailChangeLambda(viewModel, form, fieldState, 2)
                composer.updateRememberedValue(onEmailChange)
            }
            // The current email text comes from slot C and the placeholder from slot F. The error
            // text is always passed, and isError from slot B decides the field's error state.
            AppTextField(0L, 0.0f, null, isError, 0.0f, null, email, errorText, onEmailChange as Function1<Any?, Unit>, false, null, placeholder, 6, 0, 0L, emailPattern, 50, null,
                0L, false, null, null, null, null, true, composer, 0, 12585984, 12582912, 134010423)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders kind 16 and never reads p1. It passes the sheet state and visibility holder to
     * updateSheetVisibility, then builds a box. The box holds a column of handle bar, title, list
     * and an optional preview notice, and then a loader overlay when the StateFlow in slot C holds
     * true. Because the overlay follows the column in the same box, it is laid over the column
     * content.
     */
    private fun renderOverviewSheet(sheet: Any?, composer: Any?, changed: Any?): Any? {
        val sheetState = capturedB as SheetState
        val sheetVisible = capturedA as MutableState<*>
        val showLoader = capturedC as StateFlow<*>
        val items = capturedD as List<*>
        val scope = capturedE as CoroutineScope
        val applifyViewModel = capturedF as ApplifyViewModel
        val selectedItem = capturedG as MutableState<*>
        val composer = composer as Composer
        val changed = changed as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            updateSheetVisibility(sheetState, sheetVisible)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val hash1 = composer.compoundKeyHash
            val locals1 = composer.currentCompositionLocalMap
            val materialized1 = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
            // The column takes 79.5 percent of the available height. With 1000 px available, it is
            // 795 px tall.
            val contentModifier = Modifier.fillMaxHeight(0.795f)
            val policy2 = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val hash2 = composer.compoundKeyHash
            val locals2 = composer.currentCompositionLocalMap
            val materialized2 = materializeModifier(composer, contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash2) {
                Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
            SquareSpacer(7, composer, 6)
            // The integer form of RoundedCornerShape is a percentage, so 100 gives fully rounded
            // ends. The bar is 32 scaled units wide with a thickness of 4 scaled units.
            Dividers.horizontalDivider(Modifier.clip(RoundedCornerShape(100)).width(Dp(scaledDp(32, composer))), scaledDp(4, composer),
                AppColors.sheetHandle, composer, 384, 0)
            SquareSpacer(18, composer, 6)
            // The title reads Localization.instance() directly, because slot G in this kind holds
            // the selected-item state, not a lazy localizer.
            val title = Localization.instance().getString("COMMON_SCREEN_lbl_applify_overview")
            AppText(title, (composer.consume(LocalTypography) as Typography).headlineMedium, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            SquareSpacer(17, composer, 6)
            // The list content is keyed on items, scope, sheet state and the view model, all
            // captured by SheetListLambda selector 18. selectedItem is not a key.
            val invalid = composer.changedInstance(items) or composer.changedInstance(scope) or composer.changed(sheetState) or composer.changedInstance(applifyViewModel)
            var listContent = composer.rememberedValue()
            if (invalid || listContent === Composer.Empty) {
                listContent = SheetListLambda(items, scope, sheetState, applifyViewModel, selectedItem, 18)
                composer.updateRememberedValue(listContent)
            }
            i_2.e(null, null, null, null, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 0, 511)
            // When AppUtils.isTrueConfig() holds, b_2.l receives a weight element of 1, then a
            // padded row shows a warning image and a small preview notice. Otherwise an empty
            // group is opened and closed.
            if (AppUtils.isTrueConfig()) {
                composer.startReplaceGroup(-627128932)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight element passed to b_2.l with the same constant weight of 1 that the check
                // above validates.
                b_2.l(10, 48, composer, LayoutWeightElement(1.0f, true))
                val previewModifier = Modifier.padding(start = Dp(scaledDp(20, composer)), end = Dp(scaledDp(26, composer)))
                val policy3 = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val hash3 = composer.compoundKeyHash
                val locals3 = composer.currentCompositionLocalMap
                val materialized3 = materializeModifier(composer, previewModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy3, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals3, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash3) {
                    Updater<ComposeUiNode>(composer).set(hash3, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized3, ComposeUiNode.SetModifier)
                ImageComposables.Image(ImageComposables.painterResource(R.drawable.info_warning, composer, 0), "info_warning", null, null, null,
                    0.0f, null, composer, 48, 124)
                SquareSpacer(10, composer, 6)
                // The notice uses bodySmall with a 10-unit font size and a 12-unit line height,
                // both scaled.
                AppText(Localization.instance().getString("GUEST_LOGIN_SCREEN_lbl_this_is_aPreview_for_applify"),
                    (composer.consume(LocalTypography) as Typography).bodySmall.copy(fontSize = scaledSp(10, composer), lineHeight = scaledSp(12, composer)),
                    null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988)
                composer.endNode()
                SquareSpacer(50, composer, 6)
            } else {
                composer.startReplaceGroup(-635427105)
            }
            composer.endReplaceGroup()
            // Closes the content column. The loader that follows is a direct child of the box.
            composer.endNode()
            // Reading the StateFlow here recomposes this body when the loading flag flips. Each
            // branch opens its own replace group, so the loader's remembered composition is
            // dropped when loading ends.
            if (c_2.e(showLoader, composer).value as Boolean) {
                composer.startReplaceGroup(-800307236)
                var onOverlayClick = composer.rememberedValue()
                if (onOverlayClick === Composer.Empty) {
                    // The no-op click is remembered once with no keys. The overlay's clickable
                    // modifier is given this lambda, which does not act on any captured state.
                    onOverlayClick = NoOpClickLambda(26)
                    composer.updateRememberedValue(onOverlayClick)
                }
                val overlayClickable = noRippleClickable(Modifier, onOverlayClick as Function0<Unit>, composer)
                // The overlay column is centered in the box with a transparent background. Its
                // children are centered on both axes.
                val overlayModifier = with(BoxScopeInstance) { overlayClickable.align(Alignment.Center) }
                    .background(androidx.compose.ui.graphics.Color.Transparent, RectangleShape)
                val policy4 = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                val hash4 = composer.compoundKeyHash
                val locals4 = composer.currentCompositionLocalMap
                val materialized4 = materializeModifier(composer, overlayModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy4, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals4, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash4) {
                    Updater<ComposeUiNode>(composer).set(hash4, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized4, ComposeUiNode.SetModifier)
                val animationRes = loaderAnimationRes()
                // The Lottie composition is obtained as state from the raw resource returned by
                // loaderAnimationRes(). The animation receives null until the composition has
                // loaded.
                val composition = composeValue(composer) { rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes)) }
                val loaderModifier = Modifier.size(Dp(scaledDp(250, composer)))
                // Int.MAX_VALUE iterations keeps the animation repeating while the overlay is
                // shown, at twice normal speed, in a 250-unit square.
                compose(composer) { LottieAnimation(composition.value as LottieComposition?, loaderModifier, speed = 2.0f, iterations = Int.MAX_VALUE) }
                composer.endNode()
            } else {
                composer.startReplaceGroup(-809634795)
            }
            composer.endReplaceGroup()
            // Closes the outer box. Node opens and closes balance as box, column, preview row when
            // shown, loader column when shown.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Entry point for every kind: p1 is the receiver scope or padding, p2 must be the Composer and
     * p3 the Int changed flags, otherwise the casts throw. Kinds 0 to 7 are handled inline here, 8
     * to 16 by the named render methods or the graph card, and any other value, including 17,
     * falls to the final branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0: a date field that opens a date picker dialog, followed by a city dropdown with
        // validation. Slot B is the screen state, C the view model, D the nullable form, E the
        // city list, A the picker flag, F the selected date and G the lazy localizer.
        0 -> {
            val state = capturedB as IxviVanState
            val viewModel = capturedC as IxviVanViewModel
            val form = capturedD as IxviVanForm?
            val cities = capturedE as ArrayList<*>
            val showDatePicker = capturedA as MutableState<Boolean>
            val selectedDate = capturedF as MutableLongState
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // A null form gives an empty date, and an empty city further down, so the fields
                // render blank rather than failing.
                val date = form?.date ?: ""
                var onDateClick = composer.rememberedValue()
                // Remembered once with no keys: the toggle captures only the picker flag holder,
                // which is expected to stay the same instance. It is handed to DateField as a
                // one-argument function.
                if (onDateClick === Composer.Empty) {
                    onDateClick = StateToggleLambda(showDatePicker, 1)
                    composer.updateRememberedValue(onDateClick)
                }
                DateField(state, viewModel, date, onDateClick as Function1<Any?, Unit>, composer, 3072)
                // The picker is shown while the flag holds true. Its replace group is discarded
                // when the flag turns false, along with the selection and dismiss callbacks
                // remembered inside it.
                if (showDatePicker.value) {
                    composer.startReplaceGroup(863913433)
                    // The selection callback is rebuilt when the view model or screen state is a
                    // different instance, or the form no longer compares equal. The selected-date
                    // holder is captured but not a key.
                    val dateInvalid = composer.changedInstance(viewModel) or composer.changed(form) or composer.changedInstance(state)
                    var onDateSelected = composer.rememberedValue()
                    if (dateInvalid || onDateSelected === Composer.Empty) {
                        onDateSelected = IxviVanDateLambda(viewModel, form, state, selectedDate, 0)
                        composer.updateRememberedValue(onDateSelected)
                    }
                    val onSelect = onDateSelected as Function1<Any?, Unit>
                    var onPickerDismiss = composer.rememberedValue()
                    if (onPickerDismiss === Composer.Empty) {
                        onPickerDismiss = StateDismissLambda(showDatePicker, 3)
                        composer.updateRememberedValue(onPickerDismiss)
                    }
                    val onDismiss = onPickerDismiss as Function0<Unit>
                    val selectedMillis = selectedDate.longValue
                    // Formatting the current time as yyyy-MM-dd keeps only the day, so
                    // parseDateToMillis receives today's date without the time of day. The pattern
                    // passed to it must match the pattern used to format.
                    val currentTimeMillis = System.currentTimeMillis()
                    val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(Date(currentTimeMillis))
                    // Besides the two callbacks, the dialog receives the selected date from the
                    // MutableLongState, then 0L, then the parsed value for today.
                    AppDatePickerDialog(onSelect, onDismiss, selectedMillis, 0L, parseDateToMillis(today, "yyyy-MM-dd"), composer, 48, 8)
                } else {
                    composer.startReplaceGroup(853154883)
                }
                composer.endReplaceGroup()
                AppSpacer(null, 0, 10, composer, 384, 3)
                val city = form?.city ?: ""
                // The city error text is always passed, and showCityError from the screen state
                // decides whether the dropdown displays it.
                val showCityError = state.showCityError
                val cityError = ((capturedG as Lazy<*>).value as Localizer).getString("DUPLICATE_SIM_SCREEN_lbl_city_error")
                val cityInvalid = composer.changedInstance(viewModel) or composer.changedInstance(state) or composer.changed(form)
                var onCitySelected = composer.rememberedValue()
                // SelectionLambda selector 2 captures the view model, state and form. It is
                // rebuilt on the same keys as the date selection callback, in a different order.
                if (cityInvalid || onCitySelected === Composer.Empty) {
                    onCitySelected = SelectionLambda(viewModel, state, form, 2)
                    composer.updateRememberedValue(onCitySelected)
                }
                ValidatedDropdown(cities, onCitySelected as Function2<Any?, Any?, Unit>, city, cityError, null, 0L, 0L, 0L, showCityError, composer, 0, 240)
                // A 100-unit bottom spacer follows the dropdown, so the last field is not flush
                // with the bottom edge.
                AppSpacer(null, 0, 100, composer, 384, 3)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 1: delegates to Scaffolds.Scaffold with two composable lambdas, one built from
        // SelectionLambda(10, scope, onSelect, title) and one from SheetContentLambda with the
        // selected value, options, scope, index holder and sheet visibility state.
        1 -> {
            val title = capturedB as String
            val scope = capturedC as CoroutineScope
            val onSelect = capturedD as Function1<*, *>
            val selected = capturedE as String
            val options = capturedF as List<*>
            val selectedIndex = capturedG as MutableIntState
            val sheetVisible = capturedA as MutableState<*>
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                Scaffolds.Scaffold(null, null, rememberComposableLambda(650741985, SelectionLambda(10, scope, onSelect, title), composer), null, null,
                    0, 0L, 0L, null, rememberComposableLambda(-1226139177, SheetContentLambda(selected, options, scope, selectedIndex, sheetVisible), composer), composer,
                    805306752, 507)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 2: gives OfferSheetLambda selector 0 the offer, both action handlers, scope, sheet
        // state and an OffersViewModel, under the layout direction from currentLayoutDirection().
        // Kinds 6 and 7 have the same shape with other view models.
        2 -> {
            val offer = capturedB as OfferDetails
            val primaryHandler = capturedC as OfferActionHandler
            val secondaryHandler = capturedD as OfferActionHandler
            val scope = capturedE as CoroutineScope
            val sheetState = capturedA as SheetState
            val offersViewModel = capturedF as OffersViewModel
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                c_2.a(LocalLayoutDirection.provides(currentLayoutDirection()),
                    rememberComposableLambda(-1964697052, OfferSheetLambda(capturedG as Lazy<*>, offer, primaryHandler, secondaryHandler, scope, sheetState, offersViewModel, 0), composer), composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 3: a sheet 448 scaled units tall with a centered title and a list of profiles. Slot
        // A holds a mirror of the sheet's current value, D the LazyListState handed to the list,
        // and C and F the two MainViewModel references.
        3 -> {
            val sheetState = capturedB as SheetState
            val viewModel = capturedC as MainViewModel
            val profiles = viewModel.profiles
            val sheetValue = capturedA as MutableState<Any?>
            val listState = capturedD as LazyListState
            val scope = capturedE as CoroutineScope
            val mainViewModel = capturedF as MainViewModel
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Copies the sheet state's current value into the holder each time this body runs,
                // so the list callbacks, which capture the holder, see the latest sheet value.
                sheetValue.value = sheetState.currentValue
                c_2.e(profiles, composer).value.toString()
                val sheetHeight = scaledDp(448, composer)
                val sheetModifier = Modifier.height(Dp(sheetHeight))
                val policy1 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash1 = composer.compoundKeyHash
                val locals1 = composer.currentCompositionLocalMap
                val materialized1 = materializeModifier(composer, sheetModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy1, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash1) {
                    Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
                SizedSpacer(0, 20, composer, 48, 1)
                val title = ((capturedG as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_lbl_switch_profile")
                val titleStyle = (composer.consume(LocalTypography) as Typography).headlineMedium.copy(fontSize = scaledSp(16, composer))
                val primaryText = AppColors.primaryText
                AppText(title, titleStyle, Modifier.fillMaxWidth(1.0f).wrapContentWidth(Alignment.CenterHorizontally), primaryText, null, 0,
                    0L, 0, 0, 0, composer, 3072, 1008)
                // collectInGroup is given a group key and is followed by a single endReplaceGroup
                // after the list. Keep the two paired when moving or removing either.
                val profileList = collectInGroup(composer, -1678519791, profiles, composer) as List<*>
                val listModifier = Modifier.padding(top = 10.dp).background(AppColors.screenBackground, RectangleShape).fillMaxWidth(1.0f)
                val listPadding = PaddingValues(horizontal = Dp(scaledDp(17, composer)))
                val arrangement = Arrangement.spacedBy(Dp(scaledDp(13, composer)))
                // The list content is keyed on both view models, the scope, the sheet value holder
                // and the sheet state. All five are captured by SheetListLambda, so a replacement
                // for any of them rebuilds it.
                val invalid = composer.changedInstance(viewModel) or composer.changedInstance(scope) or composer.changed(sheetValue) or composer.changed(sheetState) or composer.changedInstance(mainViewModel)
                var listContent = composer.rememberedValue()
                if (invalid || listContent === Composer.Empty) {
                    val content = SheetListLambda(viewModel, scope, sheetValue, sheetState, mainViewModel)
                    composer.updateRememberedValue(content)
                    listContent = content
                }
                i_2.e(listModifier, listState, listPadding, arrangement, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 6, 488)
                // Closes the replace group that goes with the collectInGroup call above. The
                // endNode after it closes the sheet column.
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 4: an avatar picker sheet. Slot B is the avatar list, C the scope, D the done
        // callback, E the close callback, F the sheet state, A the selected-avatar holder and G
        // the lazy localizer.
        4 -> {
            val avatars = capturedB as List<*>
            val scope = capturedC as CoroutineScope
            val onDone = capturedD as Function1<*, *>
            val onClose = capturedE as Function1<*, *>
            val sheetState = capturedF as SheetState
            val selectedAvatar = capturedA as MutableState<*>
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // This spacer is emitted before the sheet column opens, so it lands in the
                // caller's layout above the column.
                SizedSpacer(0, 20, composer, 48, 1)
                // Fixed height of 614 scaled units, full width, children centered horizontally.
                val sheetModifier = Modifier.fillMaxWidth(1.0f).height(Dp(scaledDp(614, composer)))
                val policy1 = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                val hash1 = composer.compoundKeyHash
                val locals1 = composer.currentCompositionLocalMap
                val materialized1 = materializeModifier(composer, sheetModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy1, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash1) {
                    Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
                val headerModifier = Modifier.fillMaxWidth(1.0f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                val hash2 = composer.compoundKeyHash
                val locals2 = composer.currentCompositionLocalMap
                val materialized2 = materializeModifier(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals2, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash2) {
                    Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
                val strings = capturedG
                val title = ((strings as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_choose_avatar")
                val titleStyle = (composer.consume(LocalTypography) as Typography).headlineMedium.copy(fontSize = scaledSp(14, composer))
                AppText(title, titleStyle, with(BoxScopeInstance) { Modifier.align(Alignment.Center) }, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016)
                // The close action is rebuilt when the scope is a different instance, or the sheet
                // state or onClose no longer compares equal. SheetCloseLambda uses selector 3.
                val closeInvalid = composer.changedInstance(scope) or composer.changed(sheetState) or composer.changed(onClose)
                var onCloseClick = composer.rememberedValue()
                if (closeInvalid || onCloseClick === Composer.Empty) {
                    onCloseClick = SheetCloseLambda(scope, sheetState, onClose, 3)
                    composer.updateRememberedValue(onCloseClick)
                }
                val onCloseAction = onCloseClick as Function0<Unit>
                val closeModifier = with(BoxScopeInstance) {
                    Modifier.padding(horizontal = Dp(scaledDp(10, composer))).size(Dp(scaledDp(44, composer))).align(Alignment.TopEnd)
                }
                // The semantics block captures nothing, so it is remembered once with no keys and
                // reused by the close control.
                var closeSemantics = composer.rememberedValue()
                if (closeSemantics === Composer.Empty) {
                    closeSemantics = SemanticsLambda(25)
                    composer.updateRememberedValue(closeSemantics)
                }
                k8_2.j(onCloseAction, closeModifier.semantics(false, closeSemantics as SemanticsPropertyReceiver.() -> Unit), false, null, AvatarSheetComposables.closeButton, composer, 196608, 28)
                // Closes the header box. The grid and the done button below go into the sheet
                // column.
                composer.endNode()
                SizedSpacer(0, 20, composer, 48, 1)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The grid's modifier chain starts with a weight of 1, so the grid takes the
                // height left between the header and the done button, with 5 scaled units of
                // bottom padding.
                val gridModifier = LayoutWeightElement(1.0f, true).padding(bottom = Dp(scaledDp(5, composer)))
                // Four columns, as in the edit-profile avatar grid.
                val gridCells = androidx.compose.foundation.lazy.grid.GridCells.Fixed(4)
                val gridArrangement = Arrangement.spacedBy(Dp(scaledDp(20, composer)))
                // The grid content is keyed on the avatar list and scope. The selected-avatar
                // holder is captured by AvatarGridLambda but not a key.
                val gridInvalid = composer.changedInstance(avatars) or composer.changedInstance(scope)
                var gridContent = composer.rememberedValue()
                if (gridInvalid || gridContent === Composer.Empty) {
                    gridContent = AvatarGridLambda(avatars, scope, selectedAvatar, 17)
                    composer.updateRememberedValue(gridContent)
                }
                compose(composer) { LazyVerticalGrid(gridCells, gridModifier, verticalArrangement = gridArrangement, content = gridContent as LazyGridScope.() -> Unit) }
                val doneModifier = Modifier.padding(bottom = Dp(scaledDp(40, composer))).fillMaxWidth(1.0f)
                    .height(Dp(scaledDp(38, composer))).padding(horizontal = Dp(scaledDp(17, composer)))
                // The done action is keyed on scope, onDone and onClose. DoneClickLambda also
                // captures the selected-avatar holder, which it reads when clicked.
                val doneInvalid = composer.changedInstance(scope) or composer.changed(onDone) or composer.changed(onClose)
                var onDoneClick = composer.rememberedValue()
                if (doneInvalid || onDoneClick === Composer.Empty) {
                    onDoneClick = DoneClickLambda(scope, onDone, selectedAvatar, onClose, 10)
                    composer.updateRememberedValue(onDoneClick)
                }
                // The label argument is the raw key string, while the visible content comes from
                // LocalizedTextLambda selector 14 using the lazy in slot G.
                AppButton(doneModifier, "EDIT_PROFILE_SCREEN_btn_done", onDoneClick as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, 0L, 0L, 0L, 0L, rememberComposableLambda(-1877752964, LocalizedTextLambda(strings as Lazy<*>, 14), composer),
                    composer, 48, 196608, 32760)
                // Closes the sheet column opened after the leading spacer.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 5: an order summary card whose outer column takes the caller's modifier from slot
        // B. It holds a title, a row with the summary title and its price, and a row with an
        // optional first button and a second button.
        5 -> {
            val columnModifier = capturedB as Modifier
            val summary = capturedC as OrderSummary
            val firstLabel = capturedD as String
            val onFirstClick = capturedE as Function0<*>
            val secondLabel = capturedA as String
            val onSecondClick = capturedF as Function0<*>
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val policy1 = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                val hash1 = composer.compoundKeyHash
                val locals1 = composer.currentCompositionLocalMap
                val materialized1 = materializeModifier(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy1, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash1) {
                    Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
                AppSpacer(null, 0, 20, composer, 384, 3)
                val title = ((capturedG as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_lbl_orderInfo")
                AppText(title,
                    (composer.consume(LocalTypography) as Typography).headlineLarge.copy(fontSize = scaledSp(18, composer)), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                AppSpacer(null, 0, 20, composer, 384, 3)
                val policy2 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash2 = composer.compoundKeyHash
                val locals2 = composer.currentCompositionLocalMap
                val materialized2 = materializeModifier(composer, Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy2, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals2, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash2) {
                    Updater<ComposeUiNode>(composer).set(hash2, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
                val summaryRowModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(30, composer)))
                val policy3 = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                val hash3 = composer.compoundKeyHash
                val locals3 = composer.currentCompositionLocalMap
                val materialized3 = materializeModifier(composer, summaryRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy3, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals3, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash3) {
                    Updater<ComposeUiNode>(composer).set(hash3, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized3, ComposeUiNode.SetModifier)
                val summaryTitle = summary.title
                val summaryStyle = (composer.consume(LocalTypography) as Typography).headlineMedium.copy(fontSize = scaledSp(12, composer))
                // The summary title takes weight 0.3 of the row. The price column that follows has
                // no weight, so it keeps its natural width at the end.
                AppText(summaryTitle, summaryStyle, with(RowScopeInstance) { Modifier.weight(0.3f, true) }, 0L, null, 5, 0L, 3, 2, 0, composer, 113246208, 600)
                val policy4 = columnMeasurePolicy(Arrangement.Top, Alignment.End, composer, 48)
                val hash4 = composer.compoundKeyHash
                val locals4 = composer.currentCompositionLocalMap
                val materialized4 = materializeModifier(composer, Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy4, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals4, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash4) {
                    Updater<ComposeUiNode>(composer).set(hash4, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized4, ComposeUiNode.SetModifier)
                // No space after the prefix: an amount of 250 shows as "Rs.250", drawn in the
                // price color and aligned to the end of its column.
                AppText("Rs." + summary.amount, (composer.consume(LocalTypography) as Typography).headlineMedium, null, AppColors.priceText, null, 0, 0L, 0, 0, 0, composer,
                    3072, 1012)
                composer.endNode()
                composer.endNode()
                AppSpacer(null, 0, 10, composer, 384, 3)
                composer.endNode()
                AppSpacer(null, 0, 20, composer, 384, 3)
                val buttonsModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(scaledDp(17, composer)))
                // spacedBy(18) puts an 18-unit gap between the buttons, so no spacer is emitted,
                // and a lone second button gets no stray gap.
                val policy5 = rowMeasurePolicy(Arrangement.spacedBy(Dp(scaledDp(18, composer))), Alignment.Top, composer, 0)
                val hash5 = composer.compoundKeyHash
                val locals5 = composer.currentCompositionLocalMap
                val materialized5 = materializeModifier(composer, buttonsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy5, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals5, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash5) {
                    Updater<ComposeUiNode>(composer).set(hash5, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized5, ComposeUiNode.SetModifier)
                // String.toBoolean is true only for "true" in any letter case. "TRUE" hides the
                // first button, while "yes", "1" or an empty value show it. Each branch opens its
                // own replace group, closed by the shared endReplaceGroup.
                if (!AppConfig.hideSecondaryButton.toBoolean()) {
                    composer.startReplaceGroup(168142676)
                    val firstWeight = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
                    val firstColor = Color.j
                    val firstInvalid = composer.changed(onFirstClick)
                    var onFirst = composer.rememberedValue()
                    if (firstInvalid || onFirst === Composer.Empty) {
                        // CallbackLambda selector 25 wraps onFirstClick and is rebuilt only when
                        // onFirstClick stops comparing equal. The second button uses selector 26.
                        onFirst = CallbackLambda(onFirstClick, 25)
                        composer.updateRememberedValue(onFirst)
                    }
                    AppButton(firstWeight, firstLabel, onFirst as Function0<Unit>, null, null, 0.0f, 0.0f, false, null, null, 0L, firstColor,
                        0L, 0L, 0L, rememberComposableLambda(1930627360, ButtonTextLambda(firstLabel, 17), composer), composer, 0, 196656, 30712)
                } else {
                    composer.startReplaceGroup(163842945)
                }
                composer.endReplaceGroup()
                val secondWeight = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
                val secondInvalid = composer.changed(onSecondClick)
                var onSecond = composer.rememberedValue()
                if (secondInvalid || onSecond === Composer.Empty) {
                    onSecond = CallbackLambda(onSecondClick, 26)
                    composer.updateRememberedValue(onSecond)
                }
                // Both buttons use a weight of 1, so they split the row equally. When the first is
                // hidden, the second takes the whole width.
                AppButton(secondWeight, secondLabel, onSecond as Function0<Unit>, null, null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L,
                    0L, 0L, rememberComposableLambda(-1369266107, ButtonTextLambda(secondLabel, 18), composer), composer, 0, 196608, 32760)
                composer.endNode()
                // First close ends the button row, second ends the outer column that uses the
                // caller's modifier.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 6: same shape as kind 2 but with a BundlesViewModel and OfferSheetLambda selector
        // 3. The rememberComposableLambda key differs from kind 2.
        6 -> {
            val offer = capturedB as OfferDetails
            val primaryHandler = capturedC as OfferActionHandler
            val secondaryHandler = capturedD as OfferActionHandler
            val scope = capturedE as CoroutineScope
            val sheetState = capturedA as SheetState
            val bundlesViewModel = capturedF as BundlesViewModel
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                c_2.a(LocalLayoutDirection.provides(currentLayoutDirection()),
                    rememberComposableLambda(-609008586, OfferSheetLambda(capturedG as Lazy<*>, offer, primaryHandler, secondaryHandler, scope, sheetState, bundlesViewModel, 3), composer), composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 7: same shape as kinds 2 and 6 with a BundleDetailsViewModel and OfferSheetLambda
        // selector 4.
        7 -> {
            val offer = capturedB as OfferDetails
            val primaryHandler = capturedC as OfferActionHandler
            val secondaryHandler = capturedD as OfferActionHandler
            val scope = capturedE as CoroutineScope
            val sheetState = capturedA as SheetState
            val detailsViewModel = capturedF as BundleDetailsViewModel
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                c_2.a(LocalLayoutDirection.provides(currentLayoutDirection()),
                    rememberComposableLambda(1363459604, OfferSheetLambda(capturedG as Lazy<*>, offer, primaryHandler, secondaryHandler, scope, sheetState, detailsViewModel, 4), composer), composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // A new PaymentGraphCard receives the seven slots in order A to G on every call and is
        // invoked at once with the same three arguments. Nothing is remembered here, and there is
        // no skip check.
        K_PAYMENTS_NUMBERS -> PaymentGraphCard(capturedA, capturedB, capturedC, capturedD, capturedE, capturedF, capturedG).invoke(p1, p2, p3)
        K_CONTACT_CARD -> renderContactCard(p1, p2, p3)
        K_SAVE_CARD_SHEET -> renderSaveCardSheet(p1, p2, p3)
        K_ORDER_INFO_CARD -> renderOrderInfoCard(p1, p2, p3)
        K_FILTER_SHEET -> renderFilterSheet(p1, p2, p3)
        K_STEP_CONTENT -> renderStepContent(p1, p2, p3)
        K_FLOW_ROW_ITEMS -> renderFlowRowItems(p1, p2, p3)
        K_EMAIL_FIELD -> renderEmailField(p1, p2, p3)
        K_OVERVIEW_SHEET -> renderOverviewSheet(p1, p2, p3)
        else -> {
            // Any kind not listed above, including 17 from the permission constructor: a box with
            // the screen background holds an Android view built by WebViewFactoryLambda. It is
            // followed by dialogs that point to the settings screen for location and camera
            // permissions. p1 is the caller's PaddingValues.
            val activity = capturedB as Activity
            val firstPermission = capturedC as PermissionState
            val secondPermission = capturedD as PermissionState
            val permissionResult = capturedA as MutableState<*>
            val showLocationDialog = capturedE as MutableState<Boolean>
            val showCameraDialog = capturedF as MutableState<Boolean>
            val padding = p1 as PaddingValues
            val composer = p2 as Composer
            var changed = p3 as Int
            // Same padding change bookkeeping as renderStepContent: 4 when the padding changed, 2
            // when it did not, used only if the caller left both bits clear.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(padding)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val background = AppColors.screenBackground
                val boxModifier = Modifier.background(background, RectangleShape)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                val hash1 = composer.compoundKeyHash
                val locals1 = composer.currentCompositionLocalMap
                val materialized1 = materializeModifier(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals1, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash1) {
                    Updater<ComposeUiNode>(composer).set(hash1, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized1, ComposeUiNode.SetModifier)
                // The grant status of the first permission, read during composition, becomes the
                // key of the effect below.
                val granted: Boolean? = firstPermission.status.isGranted
                // PermissionEffectLambda captures the first permission and the result holder. It
                // is rebuilt when the permission state no longer compares equal.
                val effectInvalid = composer.changed(firstPermission)
                var permissionEffect = composer.rememberedValue()
                if (effectInvalid || permissionEffect === Composer.Empty) {
                    permissionEffect = PermissionEffectLambda(firstPermission, permissionResult, null)
                    composer.updateRememberedValue(permissionEffect)
                }
                // A LaunchedEffect keyed on the grant status restarts its block when the status
                // changes, for example from false to true after the user grants access, and
                // cancels the previous run.
                compose(composer) { LaunchedEffect(granted, permissionEffect as suspend CoroutineScope.() -> Unit) }
                // The Android view gets only the top inset from the padding, plus the same
                // background color as the box.
                val viewModifier = Modifier.padding(top = padding.calculateTopPadding()).background(background, RectangleShape)
                val activityChanged = composer.changedInstance(activity)
                val strings = capturedG
                // The factory is rebuilt when the activity or lazy is a different instance, or
                // either permission state no longer compares equal. AndroidView calls the factory
                // when it creates the view, so a rebuilt factory does not replace a view that
                // already exists.
                val factoryInvalid = activityChanged or composer.changedInstance(strings) or composer.changed(secondPermission) or composer.changed(firstPermission)
                var viewFactory = composer.rememberedValue()
                if (factoryInvalid || viewFactory === Composer.Empty) {
                    viewFactory = WebViewFactoryLambda(activity, permissionResult, showLocationDialog, showCameraDialog, secondPermission, firstPermission, strings as Lazy<*>)
                    composer.updateRememberedValue(viewFactory)
                }
                compose(composer) { AndroidView(viewFactory as (android.content.Context) -> android.view.View, viewModifier) }
                composer.endNode()
                // The location dialog is shown while its flag holds true. Its replace group
                // discards its callbacks when the flag turns false.
                if (showLocationDialog.value) {
                    composer.startReplaceGroup(-2118529183)
                    // Back presses and taps outside do not dismiss the dialog, so it closes only
                    // through its own actions.
                    val dialogProperties = androidx.compose.ui.window.DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
                    val settingsInvalid = composer.changedInstance(activity)
                    var onOpenSettings = composer.rememberedValue()
                    if (settingsInvalid || onOpenSettings === Composer.Empty) {
                        // OpenSettingsLambda selector 2 takes the activity and the location flag.
                        // It is rebuilt only when the activity is a different instance.
                        onOpenSettings = OpenSettingsLambda(activity, showLocationDialog, 2)
                        composer.updateRememberedValue(onOpenSettings)
                    }
                    val openSettings = onOpenSettings as Function0<Unit>
                    var onDialogDismiss = composer.rememberedValue()
                    if (onDialogDismiss === Composer.Empty) {
                        // The dismiss callback captures only the flag holder, so it is remembered
                        // once. Selector 9 here and 10 for the camera dialog select the behavior.
                        onDialogDismiss = DismissDialogLambda(showLocationDialog, 9)
                        composer.updateRememberedValue(onDialogDismiss)
                    }
                    // The message is a fixed English string, not read through the lazy localizer.
                    PermissionSettingsDialog("To Continue please allow location permissions from settings", dialogProperties, openSettings,
                        onDialogDismiss as Function0<Unit>, composer, 1772976)
                } else {
                    composer.startReplaceGroup(-2131187010)
                }
                composer.endReplaceGroup()
                // Camera counterpart of the location dialog: same properties and structure, with
                // the camera flag, OpenSettingsLambda selector 3 and DismissDialogLambda selector
                // 10.
                if (showCameraDialog.value) {
                    composer.startReplaceGroup(-2117877935)
                    val dialogProperties = androidx.compose.ui.window.DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
                    val settingsInvalid = composer.changedInstance(activity)
                    var onOpenSettings = composer.rememberedValue()
                    if (settingsInvalid || onOpenSettings === Composer.Empty) {
                        onOpenSettings = OpenSettingsLambda(activity, showCameraDialog, 3)
                        composer.updateRememberedValue(onOpenSettings)
                    }
                    val openSettings = onOpenSettings as Function0<Unit>
                    var onDialogDismiss = composer.rememberedValue()
                    if (onDialogDismiss === Composer.Empty) {
                        onDialogDismiss = DismissDialogLambda(showCameraDialog, 10)
                        composer.updateRememberedValue(onDialogDismiss)
                    }
                    PermissionSettingsDialog("To Continue please allow camera permissions from settings", dialogProperties, openSettings,
                        onDialogDismiss as Function0<Unit>, composer, 1772976)
                } else {
                    composer.startReplaceGroup(-2131187010)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }

    /**
     * Named kinds 8 to 16 for the branches that delegate. Kinds 0 to 7 are matched by literal
     * numbers in invoke, and every other value goes to the final branch.
     */
    private companion object {
        const val K_PAYMENTS_NUMBERS = 8
        const val K_CONTACT_CARD = 9
        const val K_SAVE_CARD_SHEET = 10
        const val K_ORDER_INFO_CARD = 11
        const val K_FILTER_SHEET = 12
        const val K_STEP_CONTENT = 13
        const val K_FLOW_ROW_ITEMS = 14
        const val K_EMAIL_FIELD = 15
        const val K_OVERVIEW_SHEET = 16
    }
}
