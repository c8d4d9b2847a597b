/*
 * Builds the recharge flow's Compose UI by calling the runtime's composer directly. It covers the
 * screen host, the digital-wallet entry form, linked wallets, payment-method tiles, the
 * wallet-number field, two receipt dialogs, an OTP dialog host and a terms link. RechargeScreen
 * resolves RechargeViewModel, parses a gateway result saved in the navigator and sets the view
 * model's isFormDirty flag, which RechargeReceipt collects to open its receipt dialog. Every
 * function follows one protocol: open a restart group, build a dirty bitmask from its parameters,
 * run or skip the body, and register a restart block that calls it again with the same inputs.
 * Remembered slots are read in a fixed order and every opened group or node is closed in reverse
 * order, so a remember, group or node call added on only one path shifts every later slot.
 */
package app.payment.ui4

import runtime.updateBlock
import runtime.compose
import runtime.composeValue
import android.app.Activity
import android.content.Context
import android.graphics.Picture
import layout.LayoutWeightElement
import cnicactions.LazyViewModelActions
import com.telmetec.R
import app.forms.AppText
import app.forms.ValidationPatterns
import app.design.scaledDp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.style.TextDecoration
import dialogs.DialogDismissAction
import lo.IoDispatcher
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import formparts.FormRestart
import androidx.compose.foundation.text.ClickableText
import graphics.Colors
import graphics.Shapes
import org.koin.viewmodel.defaultExtras
import e3.TextFieldValue
import org.koin.compose.currentKoinScope
import org.koin.java.KoinJavaComponent
import lambdas.ComposableLambdaImpl
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.Columns
import androidx.compose.foundation.layout.PaddingValues
import layout.Rows
import spacing.SpacerHelpers
import linkedwallets.WalletWidgets
import loading.LoadingOverlay
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import material.Scaffolds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import measure.ContentScales
import navigation.NavState
import node.NodeSetters
import otp.OtpRequestHandler
import otpui.OtpDialogContent
import payment.PaymentActions
import payment.PaymentViewModel
import paymentitems.PaymentItemRestart
import paymentparts.PaymentReceiptRestart
import paymentparts.ReviewDoneAction
import platform.PlatformLocals
import checks.Preconditions
import receipt.ReceiptItem
import receipt.ReceiptValueContent
import receiptparts.FieldCallbacks
import app.paymentsuccess.RechargeClickAction
import receiptparts.RechargeReceiptContent
import receiptparts.ReviewFinishedAction
import rechargecomponents.RechargeComposables
import rechargeparts.LinkedWalletClick
import rechargeparts.RechargeTopBar
import app.recharge2.InputChangeHandler
import app.recharge2.ScreenActionRunner
import rechargevm.RechargeReceipt
import rechargevm.RechargeReceiptTask
import app.recharge2.RechargeViewModel
import app.recharge2.WalletSelectionStatus
import rechargevm.WalletsLoadTask
import app.paymentsuccess.LaunchInitialDataLambda
import images.Images
import rows.ReceiptRowRestart
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Effects
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import saveable.Saveables
import screenlambdas.ViewModelLambdas
import semantics.SemanticsModifiers
import app.remote2.AppSession
import spacing.Spacers
import stateinit.StateFactories
import termsparts.TermsRestart
import androidx.compose.ui.text.AnnotatedString
import text.SpanStyle
import text.TextStyles
import textactions.TextClickHandler
import theme.AppColors
import ui.Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import app.rewards.model.ModifierCompanion
import uikit.Dimens
import ui.density.LayoutDirection
import app.analytics4.AnalyticsTracker
import utils.PaymentUtils
import app.analytics4.StartupHelper
import appstate.AppUtils
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import p5.LocalViewModelStoreOwnerProvider as LocalViewModelStoreOwner
import app.payment4.PaymentModel
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import clickwrappers.ClickActions
import kotlin.coroutines.EmptyCoroutineContext
import c1.*

val switchThumb: ComposableLambdaImpl = ComposableLambdaImpl(RechargeComposables(10), false, -748217946)
/**
 * Like switchThumb above, each of these wraps a RechargeComposables instance under its own fixed
 * key. As top-level values they are built once, and every composition shares the same objects.
 */
val secondSlot: ComposableLambdaImpl = ComposableLambdaImpl(RechargeComposables(11), false, 1685086763)
val thirdSlot: ComposableLambdaImpl = ComposableLambdaImpl(RechargeComposables(12), false, -615721702)
val fourthSlot: ComposableLambdaImpl = ComposableLambdaImpl(RechargeComposables(13), false, 999132074)
val fifthSlot: ComposableLambdaImpl = ComposableLambdaImpl(RechargeComposables(14), false, -1485006646)

/**
 * Root of the recharge screen. It has no data parameters, so changed only carries the runtime's
 * flags: with changed 0 and nothing invalidated, shouldExecute lets the whole body be skipped.
 * Otherwise the body resolves the view model, handles a returned gateway result, mounts the
 * loading overlay and the OTP dialog host, and hands the rest of the layout to a scaffold.
 */
fun RechargeScreen(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1334205809)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        // Koin lookup through a Lazy: the labels are resolved only when something first reads
        // labels.value, and the same Lazy goes to the top bar and the content lambda.
        val labels: Lazy<LocalizedLabels> = KoinJavaComponent.inject(LocalizedLabels::class.java)
        composer.startReplaceableGroup(-1614864554)
        // Precondition: this function must be composed under a ViewModelStoreOwner, or it throws
        // before anything is drawn. The owner's store scopes the view model, so the same
        // RechargeViewModel comes back for as long as that owner lives.
        val storeOwner = LocalViewModelStoreOwner.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        @OptIn(org.koin.core.annotation.KoinInternalApi::class) val extras = defaultExtras(storeOwner)
        val koinScope = composeValue(composer) { currentKoinScope() }
        // The two nested replaceable groups must both be closed, inner first, before any other
        // slot is read. Otherwise later remembered values would be looked up at the wrong
        // positions.
        composer.startReplaceableGroup(-924953623)
        val resolved = app.screens.p_2.S(RechargeViewModel::class, storeOwner.viewModelStore, extras, koinScope)
        composer.end(false)
        composer.end(false)
        val viewModel = resolved as RechargeViewModel
        val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
        val changedViewModel = composer.changedInstance(viewModel)
        // The effect lambda is rebuilt only when a different view model instance arrives or the
        // slot is still empty; otherwise the remembered one is reused.
        var startEffect = composer.rememberedValue()
        if (changedViewModel || startEffect === Composer.Empty) {
            startEffect = LaunchInitialDataLambda(viewModel, null)
            composer.updateRememberedValue(startEffect)
        }
        // The key is the constant true, so the effect starts once when the screen enters
        // composition. Later recompositions do not restart it, even when the remembered lambda
        // above has been replaced.
        Effects.launchedEffect(composer, true, startEffect as Function2<*, *, *>)
        // The payment gateway returns its result as a query string under "success".
        val success = viewModel.navigator.getSavedValue("success") as String?
        var handledSlot = composer.rememberedValue()
        if (handledSlot === Composer.Empty) {
            handledSlot = arrayOfNulls<String>(1)
            composer.updateRememberedValue(handledSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val handledResult = handledSlot as Array<String?>
        // A result is handled only when it is present, differs from the last handled one and
        // contains resCode=200, matched case-sensitively because ignoreCase is false. For example,
        // the same success string seen on two recompositions is parsed on the first and skipped on
        // the second. A string carrying resCode=500 is never parsed.
        if (success != null && success != handledResult[0] && success.contains("resCode=200", false)) {
            handledResult[0] = success
            // Outside the JazzCash flow the result is parsed right here on the composing thread.
            // In the JazzCash flow the work goes to RechargeReceiptTask in a new coroutine
            // instead.
            if (!viewModel.isJazzCashFlow) {
                AnalyticsTracker.instance.trackScreenView("Recharge")
                AnalyticsTracker.instance.logEvent("Recharge")
                // Drops the repository's cached entry under this key, so the next read fetches
                // fresh data after the payment.
                viewModel.getBillRepository.invalidate("3scale_dashboard/dashboard/get/bridavex", "")
                // Fields are cut out between known keys with substringAfter and substringBefore.
                // When a key is absent, those calls return the whole input, so a missing key
                // yields the full query rather than an empty field. paymentMode has no end marker
                // and takes everything after it to the end of the string, so this assumes it is
                // the final key.
                val paymentMethod = success.substringAfter("&paymentMode=").trim()
                val payMode = success.substringAfter("&payMode=").substringBefore("&transId=").trim()
                // Slashes become dashes, so a transId of A/17 is stored as A-17.
                val transactionId = success.substringAfter("&transId=").substringBefore("&date=").trim().replace("/", "-")
                // Only plus and %2C are decoded here, so a+b%2Cc becomes a b,c; any other
                // percent-escape stays as it is.
                val date = success.substringAfter("&date=").substringBefore("&time=").trim()
                    .replace("+", " ").replace("%2C", ",")
                // A time of 10%3A30+AM becomes 10:30 AM.
                val time = success.substringAfter("&time=").substringBefore("&productName=").trim()
                    .replace("%3A", ":").replace("+", " ")
                val productName = success.substringAfter("&productName=").substringBefore("&amount=").trim()
                val amount = success.substringAfter("&amount=").substringBefore("&totalAmount=").trim()
                success.substringAfter("&totalAmount=").substringBefore("&status=").trim()
                success.substringAfter("&status=").substringBefore("&paymentMode=").trim()
                // productName has its plus signs turned into spaces only at this point. payMode is
                // passed in both the second and the last position.
                viewModel.receipt = RechargeReceipt(transactionId, payMode, paymentMethod, date, time, amount,
                    productName.replace("+", " "), payMode)
                // isFormDirty is treated as an atomic flag: the loop retries compareAndSet until
                // it succeeds, leaving the flag true whatever it held before. RechargeReceipt
                // collects this same flag and opens its receipt dialog when it turns true, so this
                // is the step that moves the screen from entry to receipt.
                val receiptFlag = viewModel.isFormDirty
                var current: Any?
                do {
                    current = receiptFlag.value
                    current as Boolean
                } while (!receiptFlag.compareAndSet(current, true))
            } else {
                // The scope is created on the spot and is not tied to composition, so the launched
                // task is not cancelled when the screen leaves composition.
                kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch(block = RechargeReceiptTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        // trackScreen, resetPaymentState and the wallet load below sit outside any effect. They
        // therefore run every time this body executes, not only on first display.
        viewModel.trackScreen()
        // The overlay and the OTP dialog host are emitted before the scaffold, in that order. Both
        // receive changed 0, so they are skipped whenever nothing they read has been invalidated.
        LoadingOverlay.overlay(0, composer)
        RechargeDialogHost(0, composer)
        viewModel.resetPaymentState()
        // Wallet loading runs on the I/O dispatcher, in a fresh scope that is not tied to
        // composition, each time this body executes.
        kotlinx.coroutines.CoroutineScope(IoDispatcher.Instance).launch(block = WalletsLoadTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
        // Scaffold slots: RechargeTopBar for the top bar, ViewModelLambdas variant 8 for the
        // second lambda, and ScreenComposable variant 0 for the body; RechargeCard uses variant 1
        // of the same class. Each lambda is remembered under its own fixed key, so the same object
        // survives recomposition.
        Scaffolds.scaffold(null,
            ComposableLambdas.rememberComposableLambda(-856008621, RechargeTopBar(viewModel, labels, 1), composer),
            ComposableLambdas.rememberComposableLambda(1504752276, ViewModelLambdas(viewModel, 8), composer), null, null,
            0, AppColors.screenBackground, 0L, null,
            ComposableLambdas.rememberComposableLambda(-1749783074, ScreenComposable(viewModel, context, labels, 0),
                composer), composer, 806879664, 441)
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope means this call read state that can change. The stored block then
    // recomposes only this function, passing the original changed flags on through
    // RechargeComposables variant 9.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = RechargeComposables(changed, 9)
    }
}

/**
 * Digital-wallet entry form. An outer column holds a scrolling area with the wallet chooser, the
 * wallet-number field and, except for ixrorix, a save switch; below it sits a terms checkbox row.
 * Selections and edits go back to the view model through remembered handlers, and WalletFormEffect
 * starts once when the form enters composition.
 */
fun DigitalWalletForm(modifier: Modifier, viewModel: RechargeViewModel, paddingValues: PaddingValues,
                      composer: Composer, changed: Int) {
    // Read before the restart group opens; its contents are read only inside the branches that run
    // when the wallet is not ixrorix.
    val walletFormState = viewModel.walletStatus
    composer.startRestartGroup(1668520629)
    // Each parameter has a slot in dirty: modifier uses mask 6, viewModel mask 0x30 and
    // paddingValues mask 0x180. A slot is probed only when the caller left it zero, and then reads
    // 4, 32 or 256 for changed and 2, 16 or 128 for unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(paddingValues)) 256 else 128)
    }
    // The body may be skipped only when every slot reads unchanged and bit 0 is clear, which gives
    // 2 + 16 + 128 = 146 under mask 0x93. A changed modifier gives 4 instead of 2, so the masked
    // value is 144 and the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val changedViewModel = composer.changedInstance(viewModel)
        var formEffect = composer.rememberedValue()
        val empty = Composer.Empty
        if (changedViewModel || formEffect === empty) {
            // The key is the constant true, so the effect starts when the form enters composition
            // and is not restarted later.
            formEffect = WalletFormEffect(viewModel, null)
            composer.updateRememberedValue(formEffect)
        }
        Effects.launchedEffect(composer, true, formEffect as Function2<*, *, *>)
        // The field's error-message state is bound to defaultPhone and its value state to
        // subscriberName, and isTermsAccepted below becomes the field's error flag. The local
        // names follow the roles these states take in WalletNumberField.
        val errorMessage = ComposeRuntime.collectAsState(viewModel.defaultPhone, composer) as MutableState<String>
        val walletNumber = ComposeRuntime.collectAsState(viewModel.subscriberName, composer) as MutableState<String>
        // The selected provider string drives both the highlighted tile and isIxrorix. A value of
        // ixrorix hides the save switch, the terms row and the CNIC block.
        var selectedWallet = ComposeRuntime.collectAsState(viewModel.paymentProvider, composer).value as String
        val isIxrorix = selectedWallet == "ixrorix"
        val spaceBetween = Arrangements.SpaceBetween
        val companion = ModifierCompanion.Instance
        val columnModifier = companion.navigationBarsPadding().then(androidx.compose.foundation.layout.c_2.c)
        val start = Alignments.Start
        // SpaceBetween spreads the outer column's children over its full height: the scrolling
        // column goes to the top and the last child, the trailing spacer after the terms row, goes
        // to the bottom.
        val columnPolicy = Columns.columnMeasurePolicy(spaceBetween, start, composer, 6)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
        val constructor = NodeSetters.Constructor
        // Node protocol used for every layout in this file. The first composition creates a new
        // node and later ones reuse it. Measure policy, locals and modifier are applied on every
        // pass, while the composite key hash is written only when inserting or when it differs
        // from the remembered one. Each node opened this way is closed by a later end(true).
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.SetMeasurePolicy
        ComposeRuntime.applyToNode(composer, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = NodeSetters.SetCompositionLocals
        ComposeRuntime.applyToNode(composer, columnLocals, setCompositionLocals)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.SetModifier
        ComposeRuntime.applyToNode(composer, columnMaterialized, setModifier)
        // The scroll state is remembered, so the scroll position survives recompositions of the
        // form.
        val scrollModifier = modifier.verticalScroll(composeValue(composer) { rememberScrollState() }, true)
        val innerPolicy = Columns.columnMeasurePolicy(Arrangements.Top, start, composer, 0)
        val innerKeyHash = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap()
        val innerMaterialized = ComposedModifiers.materialize(composer, scrollModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.applyToNode(composer, innerPolicy, setMeasurePolicy)
        ComposeRuntime.applyToNode(composer, innerLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            composer.updateRememberedValue(innerKeyHash)
            composer.apply(innerKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.applyToNode(composer, innerMaterialized, setModifier)
        Spacers.verticalSpace(20, composer, 6)
        // The JazzCash flow offers only the JazzCash tile; other flows list ixrorix first and
        // JazzCash second. Each PaymentModel uses the same drawable for its active and its
        // inactive icon.
        val candidates = if (viewModel.isJazzCashFlow) {
            listOf(PaymentModel("jazzcash", R.drawable.jazz_cash_for_digital_wallet, R.drawable.jazz_cash_for_digital_wallet,
                "jazzcash"))
        } else {
            listOf(
                PaymentModel("ixrorix", R.drawable.ixrorix_for_wallet, R.drawable.ixrorix_for_wallet, "ixrorix"),
                PaymentModel("jazzcash", R.drawable.jazz_cash_for_digital_wallet, R.drawable.jazz_cash_for_digital_wallet,
                    "jazzcash")
            )
        }
        // JazzCash is dropped when isJazzCashHidden is set. In the JazzCash flow that leaves an
        // empty list and the chooser shows no tiles; in other flows only ixrorix remains.
        val wallets = candidates.filterNot { viewModel.isJazzCashHidden && it.identifier == "jazzcash" }
        if (selectedWallet == "ixrorix") {
            selectedWallet = "ixrorix"
        }
        val changedForSelection = composer.changedInstance(viewModel)
        var onWalletSelected = composer.rememberedValue()
        if (changedForSelection || onWalletSelected === empty) {
            // Tile clicks go to InputChangeHandler variant 13, which is rebuilt only when the view
            // model instance changes.
            onWalletSelected = InputChangeHandler(viewModel, 13)
            composer.updateRememberedValue(onWalletSelected)
        }
        PaymentMethodSelector.paymentMethodList(wallets, selectedWallet, onWalletSelected as Function1<*, *>, 0.0f,
            false, composer, 0)
        Spacers.verticalSpace(20, composer, 6)
        SpacerHelpers.spacerHeight(11, composer, companion, composer)
        val fieldModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.d(companion, 1.0f), Dimens.dp(17, composer), 0.0f, 2)
        val walletError = ComposeRuntime.collectAsState(viewModel.isTermsAccepted, composer) as MutableState<Boolean>
        val phonePattern = ValidationPatterns.phonePattern
        // onNext and onDone capture nothing from this function, so they are created once and never
        // rebuilt. onChange captures the view model and is rebuilt along with it.
        var onNext = composer.rememberedValue()
        if (onNext === empty) {
            onNext = FieldCallbacks(14)
            composer.updateRememberedValue(onNext)
        }
        val changedForInput = composer.changedInstance(viewModel)
        var onChange = composer.rememberedValue()
        if (changedForInput || onChange === empty) {
            onChange = InputChangeHandler(viewModel, 14)
            composer.updateRememberedValue(onChange)
        }
        var onDone = composer.rememberedValue()
        if (onDone === empty) {
            onDone = FieldCallbacks(15)
            composer.updateRememberedValue(onDone)
        }
        // The value 805506048 passed as changed is even, so bit 0 is clear and WalletNumberField
        // applies its own defaults. Placeholder and mode become empty, which selects the editable,
        // non-balance look and the 0.8 weight there.
        WalletNumberField(fieldModifier, null, phonePattern, onNext as Function1<*, *>, onChange as Function1<*, *>,
            onDone as Function1<*, *>, walletError, errorMessage, walletNumber, 11, true, false, null, isIxrorix, composer,
            805506048)
        val centerVertically = Alignments.CenterVertically
        // Both branches open a replace group with their own key, and the shared end(false) after
        // the if closes whichever one was opened, so the slot table has a group here on either
        // path.
        if (!isIxrorix) {
            composer.startReplaceGroup(998210870)
            Spacers.verticalSpace(20, composer, 6)
            val rowModifier = androidx.compose.foundation.layout.b_2.m(companion, Dimens.dp(17, composer), 0.0f, 2)
            val rowPolicy = Rows.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap()
            val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
            val rowConstructor = NodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            ComposeRuntime.applyToNode(composer, rowPolicy, NodeSetters.SetMeasurePolicy)
            ComposeRuntime.applyToNode(composer, rowLocals, NodeSetters.SetCompositionLocals)
            val rowSetKeyHash = NodeSetters.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, rowSetKeyHash)
            }
            ComposeRuntime.applyToNode(composer, rowMaterialized, NodeSetters.SetModifier)
            // The switch state is read from walletStatus directly rather than from a collected
            // flow, and only while this branch composes.
            val saveEnabled = (walletFormState.value as WalletSelectionStatus).savePaymentSelected
            val white = Colors.White
            // The switch colours are remembered once and do not depend on any state.
            val switchColors = composeValue(composer) {
                SwitchDefaults.colors(checkedThumbColor = white, checkedTrackColor = AppColors.switchTrackOn, uncheckedThumbColor = white,
                    uncheckedTrackColor = AppColors.switchTrackOff, uncheckedBorderColor = Colors.Transparent)
            }
            // The switch is drawn at 85 percent size and tagged saveWalletSwitch for UI tests.
            val switchModifier = companion.scale(0.85f, 0.85f).testTag("saveWalletSwitch")
            val changedForSwitch = composer.changedInstance(viewModel)
            var onSaveChange = composer.rememberedValue()
            if (changedForSwitch || onSaveChange === empty) {
                onSaveChange = InputChangeHandler(viewModel, 15)
                composer.updateRememberedValue(onSaveChange)
            }
            // Toggling the switch calls InputChangeHandler variant 15, which is rebuilt only for a
            // new view model instance.
            androidx.compose.material3.a_2.a(saveEnabled, onSaveChange as Function1<*, *>, switchModifier, switchThumb,
                false, switchColors, composer, 3456, 80)
            Spacers.verticalSpace(5, composer, 6)
            // The caption depends on the flow: the JazzCash flow shows the mark-primary label and
            // other flows the save-my-payment label. Both are looked up through a fresh lazyInject
            // on each execution.
            AppText.text(
                if (viewModel.isJazzCashFlow) ComposeScreens.lazyInject(LocalizedLabels::class.java).value.getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_mark_primary")
                else ComposeScreens.lazyInject(LocalizedLabels::class.java).value.getLabel("ADD_DIGITAL_WALLET_SCREEN_lbl_save_my_payment"),
                TextStyles.copy(composeValue(composer) { MaterialTheme.typography }.labelMedium, 0L,
                    Dimens.sp(12, composer), null, null, 0L, 0, 0L, null, 16777213),
                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            // Closes the row node opened for the switch.
            composer.end(true)
        } else {
            composer.startReplaceGroup(993336089)
        }
        // end(false) closes whichever replace group the branch opened, and end(true) then closes
        // the scrolling column node. Swapping the two would unbalance the groups.
        composer.end(false)
        composer.end(true)
        if (!isIxrorix) {
            composer.startReplaceGroup(-1100190127)
            val startArrangement = Arrangements.Start
            // Bottom padding comes from the scaffold's paddingValues, so the row sits above
            // whatever the scaffold reserves at the bottom.
            val bottomModifier = androidx.compose.foundation.layout.b_2.o(companion, 0.0f, 0.0f, 0.0f,
                paddingValues.calculateBottomPadding().value, 7)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weightedModifier = with(layout.RowScopeInstance) { bottomModifier.weight(1.0f, true) }
            val outerRowPolicy = Rows.rowMeasurePolicy(startArrangement, Alignments.Bottom, composer, 54)
            val outerKeyHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap()
            val outerMaterialized = ComposedModifiers.materialize(composer, weightedModifier)
            val rowConstructor = NodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val rowSetMeasurePolicy = NodeSetters.SetMeasurePolicy
            ComposeRuntime.applyToNode(composer, outerRowPolicy, rowSetMeasurePolicy)
            val rowSetLocals = NodeSetters.SetCompositionLocals
            ComposeRuntime.applyToNode(composer, outerLocals, rowSetLocals)
            val rowSetKeyHash = NodeSetters.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                composer.updateRememberedValue(outerKeyHash)
                composer.apply(outerKeyHash, rowSetKeyHash)
            }
            val rowSetModifier = NodeSetters.SetModifier
            ComposeRuntime.applyToNode(composer, outerMaterialized, rowSetModifier)
            val termsRowPolicy = Rows.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
            val termsKeyHash = composer.compoundKeyHash
            val termsLocals = composer.currentCompositionLocalMap()
            val termsMaterialized = ComposedModifiers.materialize(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            ComposeRuntime.applyToNode(composer, termsRowPolicy, rowSetMeasurePolicy)
            ComposeRuntime.applyToNode(composer, termsLocals, rowSetLocals)
            if (composer.inserting || composer.rememberedValue() != termsKeyHash) {
                composer.updateRememberedValue(termsKeyHash)
                composer.apply(termsKeyHash, rowSetKeyHash)
            }
            ComposeRuntime.applyToNode(composer, termsMaterialized, rowSetModifier)
            Spacers.verticalSpace(20, composer, 6)
            // The checkbox image follows termsConditionSelected: the orange checked box when it is
            // true, the unchecked box otherwise.
            val checkbox = Images.painterResource(
                if ((walletFormState.value as WalletSelectionStatus).termsConditionSelected) R.drawable.checked_orange_box
                else R.drawable.unchecked_user, composer, 0)
            val checkboxModifier = androidx.compose.foundation.layout.c_2.n(companion, Dimens.dp(20, composer)).testTag("walletTermsCheckbox")
            val changedForCheck = composer.changedInstance(viewModel)
            var onCheck = composer.rememberedValue()
            if (changedForCheck || onCheck === empty) {
                // Tapping the checkbox runs ScreenActionRunner variant 22 and tapping the link
                // text runs variant 23. Each is rebuilt only for a new view model instance.
                onCheck = ScreenActionRunner(viewModel, 22)
                composer.updateRememberedValue(onCheck)
            }
            Images.image(checkbox, "", androidx.compose.foundation.d_2.b(checkboxModifier, null, onCheck as Function0<*>, 7),
                null, null, 0.0f, null, composer, 48, 120)
            val changedForTerms = composer.changedInstance(viewModel)
            var onTerms = composer.rememberedValue()
            if (changedForTerms || onTerms === empty) {
                onTerms = ScreenActionRunner(viewModel, 23)
                composer.updateRememberedValue(onTerms)
            }
            ReadTermsAndConditions(onTerms as Function0<*>, composer, 0)
            // Closes the inner terms row and then the outer bottom row, the reverse of the order
            // they were opened in.
            composer.end(true)
            composer.end(true)
            Spacers.verticalSpace(50, composer, 6)
        } else {
            composer.startReplaceGroup(-1107071197)
        }
        // Closes the replace group, then the outer column node opened at the top of the body.
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block calls the form again with the same modifier, view model and padding
    // through FormRestart variant 17.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = FormRestart(modifier, viewModel, paddingValues, changed, 17)
    }
}

/**
 * Linked-wallet section: a column holding a WalletWidgets list fed by filteredBundles, the
 * selected plan index and an add-wallet action. dirty is 4 for a new view model instance and 2 for
 * the same one. With changed 0 and the same instance, dirty masked with 3 is 2, so the body may be
 * skipped.
 */
fun LinkedWallets(viewModel: RechargeViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-663168699)
    val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val labels: Lazy<LocalizedLabels> = KoinJavaComponent.inject(LocalizedLabels::class.java)
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, ModifierCompanion.Instance)
        val constructor = NodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.applyToNode(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
        ComposeRuntime.applyToNode(composer, locals, NodeSetters.SetCompositionLocals)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setCompositeKeyHash)
        }
        ComposeRuntime.applyToNode(composer, materialized, NodeSetters.SetModifier)
        val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
        val labelValue = labels.value
        // Collected as state, so each new emission of filteredBundles recomposes this section with
        // the new list.
        val wallets = ComposeRuntime.collectAsState(viewModel.filteredBundles, composer).value as List<*>
        val changedViewModel = composer.changedInstance(viewModel)
        var onWalletAction = composer.rememberedValue()
        val empty = Composer.Empty
        if (changedViewModel || onWalletAction === empty) {
            // Per-wallet actions go to ViewModelLambdas variant 9, a two-argument function.
            onWalletAction = ViewModelLambdas(viewModel, 9)
            composer.updateRememberedValue(onWalletAction)
        }
        val walletAction = onWalletAction as Function2<*, *, *>
        val title = labels.value.getLabel("RECHARGE_SCREEN_lbl_linked_wallets")
        val selectedIndex = viewModel.selectedPlanIndex
        // The add-wallet action captures both the view model and the context, so it is rebuilt
        // when either instance changes.
        val changedDependencies = composer.changedInstance(viewModel) or composer.changedInstance(context)
        var onAddWallet = composer.rememberedValue()
        if (changedDependencies || onAddWallet === empty) {
            onAddWallet = LinkedWalletClick(viewModel, context, 2)
            composer.updateRememberedValue(onAddWallet)
        }
        WalletWidgets.linkedWalletList(labelValue, wallets, walletAction, false, title, selectedIndex,
            onAddWallet as Function0<*>, composer, 0)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = ViewModelLambdas(viewModel, changed, 10)
    }
}

/**
 * One selectable wallet tile: a clickable box 70 units high that draws the selected or unselected
 * background and, centred on top, the wallet's active or inactive logo. isPadded adds 5 scaled
 * units of horizontal padding; otherwise the padding is 0.
 */
fun PaymentMethodItem(wallet: PaymentModel, isPadded: Boolean, isSelected: Boolean, isLastItem: Boolean,
                      paymentItemClick: Function0<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1374455584)
    // Slots: wallet reads 4 or 2, isPadded 32 or 16, isSelected 256 or 128, paymentItemClick 16384
    // or 8192. Mask 0x2093 covers bit 0 and the low bit of those four slots, and 8338 = 2 + 16 +
    // 128 + 8192 means all four are unchanged, which is the only case where the tile is skipped.
    val dirty = changed or (if (composer.changedInstance(wallet)) 4 else 2) or
        (if (composer.changed(isPadded)) 32 else 16) or
        (if (composer.changed(isSelected)) 256 else 128) or
        (if (composer.changedInstance(paymentItemClick)) 16384 else 8192)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2093) != 8338)) {
        // Each padding branch opens its own replace group around its scaledDp call, so the two
        // paths keep separate groups.
        val horizontalPadding = if (isPadded) {
            composer.startReplaceGroup(1812155693)
            val dp = scaledDp(5, composer)
            composer.endReplaceGroup()
            dp
        } else {
            composer.startReplaceGroup(1812182477)
            val dp = scaledDp(0, composer)
            composer.endReplaceGroup()
            dp
        }
        val itemHeight = Dimens.dp(70, composer)
        val companion = ModifierCompanion.Instance
        val itemModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.n(companion, itemHeight), horizontalPadding, 0.0f, 2)
        // 16384 is the changed value 4 shifted into the click slot, so the wrapper is rebuilt only
        // when the caller passes a different click function.
        val clickChanged = (dirty and 0xe000) == 16384
        var onClick = composer.rememberedValue()
        if (clickChanged || onClick === Composer.Empty) {
            onClick = ClickActions(paymentItemClick, 29)
            composer.updateRememberedValue(onClick)
        }
        val clickableModifier = androidx.compose.foundation.d_2.b(itemModifier, null, onClick as Function0<*>, 7)
        val boxPolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, clickableModifier)
        val constructor = NodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.applyToNode(composer, boxPolicy, NodeSetters.SetMeasurePolicy)
        ComposeRuntime.applyToNode(composer, locals, NodeSetters.SetCompositionLocals)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setCompositeKeyHash)
        }
        ComposeRuntime.applyToNode(composer, materialized, NodeSetters.SetModifier)
        // The background image is emitted first and the logo second, so the logo is drawn on top
        // inside the box.
        Images.image(Images.painterResource(
            if (isSelected) R.drawable.digital_wallet_selected else R.drawable.digital_wallet_unselected, composer, 0),
            "", androidx.compose.foundation.layout.c_2.c, null, null, 0.0f, null, composer, 432, 120)
        // The logo is sized from 60 and 40 units, centred in the box and scaled with Fit, so it
        // keeps its aspect ratio.
        val logo = Images.painterResource(if (isSelected) wallet.activeIcon else wallet.inActiveIcon, composer, 0)
        val logoModifier = androidx.compose.foundation.layout.c_2.r(
            androidx.compose.foundation.layout.c_2.f(companion, Dimens.dp(60, composer)), Dimens.dp(40, composer))
        val center = Alignments.Center
        Images.image(logo, "", androidx.compose.foundation.layout.a_2.a.a(logoModifier, center), null,
            ContentScales.Fit, 0.0f, null, composer, 24624, 104)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = PaymentItemRestart(wallet, isPadded, isSelected, isLastItem, paymentItemClick, changed)
    }
}

/**
 * Wallet-number input: a caption, a row holding the text field and, for a narrow set of users, a
 * CNIC field below it. When mode equals UseBalance the field is read-only, uses grey colours and
 * keeps weight 1.0; any other mode keeps it editable at weight 0.8.
 */
fun WalletNumberField(modifier: Modifier, placeholder: String?, regex: Regex, onNext: Function1<*, *>,
                      onChange: Function1<*, *>, onDone: Function1<*, *>, isError: MutableState<*>,
                      errorMessage: MutableState<*>, value: MutableState<*>, imeAction: Int, enabled: Boolean,
                      clearable: Boolean, mode: String?, isIxrorix: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(1445125422)
    // Packs the caller's bits with probes for modifier, regex, onChange, isError, errorMessage and
    // value. dirty1 covers the later parameters, where only isIxrorix is probed and the rest are
    // fixed by 0xc36.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or 0x30 or
        (if (composer.changedInstance(regex)) 256 else 128) or
        (if (composer.changedInstance(onChange)) 16384 else 8192) or
        (if (composer.changed(isError)) 1048576 else 524288) or
        (if (composer.changed(errorMessage)) 8388608 else 4194304) or
        (if (composer.changed(value)) 67108864 else 33554432)
    val dirty1 = (if (composer.changed(isIxrorix)) 16384 else 8192) or 0xc36
    val placeholderValue: String?
    val modeValue: String?
    var clearableValue = clearable
    // Under mask 0x12492493, the value 306783378 (0x12492492) means bit 0 is clear and every slot
    // is unchanged. The body still runs if dirty1 differs from its own unchanged pattern 9232.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x2411) != 9232)) {
        composer.startDefaults()
        // Caller values are kept only when bit 0 of changed is set and defaults are still valid.
        // Otherwise placeholder and mode become empty and clearable becomes true, whatever was
        // passed. DigitalWalletForm passes an even changed, so it always lands in the default
        // branch.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            placeholderValue = placeholder
            modeValue = mode
        } else {
            modeValue = ""
            placeholderValue = ""
            clearableValue = true
        }
        composer.endDefaults()
        val labels: Lazy<LocalizedLabels> = KoinJavaComponent.inject(LocalizedLabels::class.java)
        // The view model is looked up again through Koin instead of being passed in, so this field
        // shares state with its caller only if Koin returns the same instance.
        val viewModel: Lazy<RechargeViewModel> = KoinJavaComponent.inject(RechargeViewModel::class.java)
        val usesBalance = modeValue == "UseBalance"
        val editable = !usesBalance
        // The CNIC text is collected as state, so each edit recomposes the field.
        val cnic = ComposeRuntime.collectAsState(viewModel.value.cnic, composer).value as String
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifiers.materialize(composer, modifier)
        val constructor = NodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.SetMeasurePolicy
        ComposeRuntime.applyToNode(composer, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = NodeSetters.SetCompositionLocals
        ComposeRuntime.applyToNode(composer, columnLocals, setCompositionLocals)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.SetModifier
        ComposeRuntime.applyToNode(composer, columnMaterialized, setModifier)
        val walletLabel = labels.value.getLabel("Wallet_SCREEN_lbl_wallet_number")
        AppText.text(walletLabel, TextStyles.copy(composeValue(composer) { MaterialTheme.typography }.bodyMedium, 0L,
            Dimens.sp(13, composer), null, null, 0L, 0, 0L, null, 16777213), null,
            0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
        val companion = ModifierCompanion.Instance
        var weight = 1.0f
        val rowModifier = androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.c_2.d(companion, 1.0f), 0.0f, Dimens.dp(5, composer), 0.0f, 0.0f, 13)
        val top = Alignments.Top
        val rowPolicy = Rows.rowMeasurePolicy(Arrangements.Start, top, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.applyToNode(composer, rowPolicy, setMeasurePolicy)
        ComposeRuntime.applyToNode(composer, rowLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.applyToNode(composer, rowMaterialized, setModifier)
        val fullWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
        // The semantics block captures nothing, so it is created once for this position.
        var semanticsBlock = composer.rememberedValue()
        val empty = Composer.Empty
        if (semanticsBlock === empty) {
            semanticsBlock = FieldCallbacks(16)
            composer.updateRememberedValue(semanticsBlock)
        }
        val semanticModifier = SemanticsModifiers.semantics(fullWidth, false, semanticsBlock as Function1<*, *>)
        // Every mode except UseBalance narrows the weight from 1.0 to 0.8. The Float.MAX_VALUE
        // clamp below keeps an infinite weight finite.
        if (!usesBalance) {
            weight = 0.8f
        }
        if (!(weight > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        val fieldModifier = semanticModifier.then(
            LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
        // An empty placeholder falls back to the recharge number placeholder label. With the
        // defaults above, this is the path taken for DigitalWalletForm.
        val hint = if (placeholderValue!!.length == 0) {
            labels.value.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")
        } else {
            placeholderValue
        }
        // A null error text and a null value both show as the empty string.
        val hasError = isError.value as Boolean
        val errorText = errorMessage.value as String? ?: ""
        val fieldValue = value.value as String? ?: ""
        val fieldText = value.value as String? ?: ""
        // Colours switch on balance mode. UseBalance gets a grey border, a disabled background and
        // black text; any other mode gets the input-background border, a grey container and white
        // text.
        val borderColor = if (usesBalance) AppColors.borderGray else AppColors.inputBackground
        val containerColor = if (usesBalance) AppColors.disabledBackground else AppColors.borderGray
        val textColor = if (usesBalance) AppColors.textBlack else Colors.White
        // onChange, onNext and onDone pass straight through to the input, along with the caller's
        // regex and imeAction; editable is false only in balance mode. The last three integers
        // carry the caller's dirty bits, shifted into the input's own slot layout.
        AppText.inputField(fieldModifier, hint, fieldText, fieldValue, 4, 0, hasError, errorText, false, borderColor,
            null, 0L, 0L, containerColor, null, onChange, false, editable,
            0, onNext, null, onDone, null, null, regex,
            composeValue(composer) {
                TextFieldDefaults.colors(focusedContainerColor = if (usesBalance) AppColors.textBlack else Colors.White,
                    unfocusedContainerColor = if (usesBalance) AppColors.textBlack else Colors.White, disabledContainerColor = textColor,
                    focusedIndicatorColor = if (usesBalance) AppColors.textBlack else Colors.White)
            },
            imeAction, 0, composer, 24576,
            ((dirty shl 3) and 0x70000) or 0x30180000, (0xe000 and (dirty shl 6)) or 0x180030, 148135200)
        composer.end(true)
        // The CNIC block shows only when all four hold: saving the payment method is not selected,
        // the user has no CNIC on record, the wallet is not ixrorix, and the screen is not in the
        // JazzCash flow.
        if (!(viewModel.value.walletStatus.value as WalletSelectionStatus).savePaymentSelected &&
            !(viewModel.value.userInfo().hasCnic as Boolean) && !isIxrorix && !viewModel.value.isJazzCashFlow) {
            composer.startReplaceGroup(1011806343)
            Spacers.space(null, 0, 20, composer, 384, 3)
            AppText.text(labels.value.getLabel("COMMON_SCREEN_lbl_cnic"),
                composeValue(composer) { MaterialTheme.typography }.bodyMedium, null, 0L, null, 0,
                0L, 0, 0, 0, composer, 0, 1020)
            Spacers.space(null, 0, 8, composer, 384, 3)
            // The cursor goes to the end of a fully formatted CNIC.
            val selection = if (cnic.length == 0) 0 else 15
            val cnicValue = TextFieldValue(cnic, WalletWidgets.textRange(selection, selection))
            // cnicError is collected as state, and invalidCnic is the message shown alongside it.
            val cnicError = ComposeRuntime.collectAsState(viewModel.value.cnicError, composer).value as Boolean
            val invalidCnic = labels.value.getLabel("COMMON_SCREEN_lbl_enter_valid_cnic")
            val cnicHint = labels.value.getLabel("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder")
            // postalCodePattern is the input pattern handed to the CNIC field.
            val cnicPattern = ValidationPatterns.postalCodePattern
            val changedViewModel = composer.changedInstance(viewModel)
            var onCnicChange = composer.rememberedValue()
            if (changedViewModel || onCnicChange === empty) {
                // CNIC edits go to LazyViewModelActions variant 23, which holds the Lazy rather
                // than the resolved view model.
                onCnicChange = LazyViewModelActions(viewModel, 23)
                composer.updateRememberedValue(onCnicChange)
            }
            AppText.cnicField(0L, 0.0f, null, cnicError, 0.0f, null, cnicValue, invalidCnic,
                onCnicChange as Function1<*, *>, false, null, cnicHint, 3, 0, 0L,
                cnicPattern, 15, 0L, null, null, null, null, composer, 0)
        } else {
            composer.startReplaceGroup(1005890954)
        }
        // Closes the CNIC replace group, then the outer column node.
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
        // When the body is skipped, the restart block below still receives the caller's
        // placeholder and mode, so a later recomposition sees the same inputs.
        placeholderValue = placeholder
        modeValue = mode
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // clearableValue is passed on as resolved above, so after a default pass the restart block
        // carries true.
        recomposeScope.updateBlock = WalletNumberFieldRestart(modifier, placeholderValue, regex, onNext, onChange, onDone,
            isError, errorMessage, value, imeAction, enabled, clearableValue, modeValue, isIxrorix, changed)
    }
}

/**
 * Recharge receipt dialog. It builds the rows from viewModel.receipt and, while isFormDirty is
 * true, shows them in a dialog that may lead to an in-app review request. RechargeScreen sets
 * isFormDirty to true after a successful gateway result, which is what opens this dialog.
 */
fun RechargeReceipt(viewModel: RechargeViewModel, composer: Composer, changed: Int) {
    val starIcon: Int? = R.drawable.subscribe_star
    composer.startRestartGroup(-1448561761)
    val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val labels: Lazy<LocalizedLabels> = KoinJavaComponent.inject(LocalizedLabels::class.java)
        // A coroutine scope tied to this composition, remembered once and later handed to the
        // review-finished action.
        var scopeSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (scopeSlot === empty) {
            scopeSlot = Effects.createCompositionScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        var reviewSlot = composer.rememberedValue()
        // showReview starts false and is passed into the receipt content. Only a true value here
        // leads to the in-app review request below.
        if (reviewSlot === empty) {
            reviewSlot = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(reviewSlot)
        }
        val showReview = reviewSlot as MutableState<*>
        val msisdn = viewModel.msisdn
        // A subscribeOffer transaction gets six rows: transaction ID, bundle name, number, payment
        // mode, date and time. Any other transaction gets the same rows without the bundle name.
        val isSubscribeOffer = viewModel.transactionReference == "subscribeOffer"
        val sharer = viewModel.getRechargeCategory()
        val items: List<ReceiptItem>
        if (isSubscribeOffer) {
            composer.startReplaceGroup(1728610951)
            val transactionLabel = labels.value.getLabel("COMMON_SCREEN_lbl_transaction_id")
            val transactionItem = ReceiptItem(transactionLabel, viewModel.receipt.transactionId ?: "", null)
            val bundleLabel = labels.value.getLabel("COMMON_SCREEN_lbl_bundle_name")
            val bundleItem = ReceiptItem(bundleLabel, viewModel.receipt.productName ?: "", null)
            val numberLabel = labels.value.getLabel("COMMON_SCREEN_lbl_number")
            // The number row gets the star icon only when hasSavedCard is true and the number
            // differs from the session's primary number.
            val numberIcon = if (viewModel.hasSavedCard() && msisdn != AppSession.primaryMsisdn) starIcon else null
            val numberItem = ReceiptItem(numberLabel, msisdn, numberIcon)
            val paymentModeLabel = labels.value.getLabel("COMMON_SCREEN_lbl_payment_mode")
            val paymentMode = viewModel.receipt.paymentMode ?: ""
            // In this branch the payment icon comes from the collected paymentProvider; the other
            // branch takes it from the receipt's paymentMethod.
            val paymentIcon = PaymentUtils.paymentModeIcon(
                ComposeRuntime.collectAsState(viewModel.paymentProvider, composer).value as String)
            val paymentItem = ReceiptItem(paymentModeLabel, paymentMode, paymentIcon)
            val dateLabel = labels.value.getLabel("COMMON_SCREEN_lbl_date")
            val dateItem = ReceiptItem(dateLabel, viewModel.receipt.date ?: "", null)
            val timeLabel = labels.value.getLabel("COMMON_SCREEN_lbl_time")
            val time = viewModel.receipt.time
            // The time is uppercased, so 10:30 am shows as 10:30 AM; a null time shows as empty.
            val timeText = if (time != null) time.uppercase() else ""
            items = listOf(transactionItem, bundleItem, numberItem, paymentItem, dateItem,
                ReceiptItem(timeLabel, timeText, null))
            composer.end(false)
        } else {
            // This branch opens and closes its group before building the rows, whereas the branch
            // above closes its group after them. Either way, each path records exactly one group
            // here.
            composer.startReplaceGroup(1730162501)
            composer.end(false)
            val transactionLabel = labels.value.getLabel("COMMON_SCREEN_lbl_transaction_id")
            val transactionItem = ReceiptItem(transactionLabel, viewModel.receipt.transactionId ?: "", null)
            val numberLabel = labels.value.getLabel("COMMON_SCREEN_lbl_number")
            val numberIcon = if (viewModel.hasSavedCard() && msisdn != AppSession.primaryMsisdn) starIcon else null
            val numberItem = ReceiptItem(numberLabel, msisdn, numberIcon)
            val paymentModeLabel = labels.value.getLabel("COMMON_SCREEN_lbl_payment_mode")
            val receipt = viewModel.receipt
            val paymentMode = receipt.paymentMode ?: ""
            val paymentIcon = PaymentUtils.paymentModeIcon(receipt.paymentMethod ?: "")
            val paymentItem = ReceiptItem(paymentModeLabel, paymentMode, paymentIcon)
            val dateLabel = labels.value.getLabel("COMMON_SCREEN_lbl_date")
            val dateItem = ReceiptItem(dateLabel, viewModel.receipt.date ?: "", null)
            val timeLabel = labels.value.getLabel("COMMON_SCREEN_lbl_time")
            val time = viewModel.receipt.time
            val timeText = if (time != null) time.uppercase() else ""
            items = listOf(transactionItem, numberItem, paymentItem, dateItem, ReceiptItem(timeLabel, timeText, null))
        }
        // One Picture is remembered while this function stays in composition and is handed to the
        // receipt content.
        var pictureSlot = composer.rememberedValue()
        if (pictureSlot === empty) {
            pictureSlot = Picture()
            composer.updateRememberedValue(pictureSlot)
        }
        val picture = pictureSlot as Picture
        // Precondition: LocalContext must be an Activity, or this cast throws. It runs on every
        // execution of the body, not only when the dialog shows.
        val activity = composer.consume(androidx.compose.ui.platform.LocalContext) as Activity
        if (ComposeRuntime.collectAsState(viewModel.isFormDirty, composer).value as Boolean) {
            composer.startReplaceGroup(1732179950)
            var shownEffect = composer.rememberedValue()
            if (shownEffect === empty) {
                // Keyed on Unit, so the effect starts once each time the dialog branch enters
                // composition and is cancelled when the branch leaves.
                shownEffect = ReceiptShownEffect(2, null)
                composer.updateRememberedValue(shownEffect)
            }
            Effects.launchedEffect(composer, Unit, shownEffect as Function2<*, *, *>)
            val changedShare = composer.changed(sharer) or composer.changedInstance(activity) or
                composer.changedInstance(viewModel)
            var onDismiss = composer.rememberedValue()
            if (changedShare || onDismiss === empty) {
                // Dismissal runs RechargeClickAction with the getRechargeCategory value, the
                // activity and the view model, and is rebuilt when any of them changes.
                onDismiss = RechargeClickAction(sharer, activity, viewModel, 0)
                composer.updateRememberedValue(onDismiss)
            }
            val receiptContent = ComposableLambdas.rememberComposableLambda(1814202952,
                    RechargeReceiptContent(sharer, activity, viewModel, picture, labels, items, msisdn, showReview, 2),
                    composer)
            @Suppress("UNCHECKED_CAST")
            compose(composer) { Dialog(onDismiss as () -> Unit, content = receiptContent as @Composable () -> Unit) }
            // This is written on every composition while the dialog shows, not just once.
            NavState.lastScreen = "recharge"
            // A review request needs all three conditions: showReview is true, rechargeSuccess is
            // still pending in StartupHelper, and StartupHelper is enabled.
            if (showReview.value as Boolean && StartupHelper.pendingItems.contains("rechargeSuccess") && StartupHelper.enabled) {
                composer.startReplaceGroup(1747414497)
                val changedReview = composer.changedInstance(viewModel) or composer.changedInstance(scope)
                var onReviewDone = composer.rememberedValue()
                if (changedReview || onReviewDone === empty) {
                    // When the review flow ends, ReviewFinishedAction runs with the view model and
                    // the composition scope.
                    onReviewDone = ReviewFinishedAction(viewModel, scope, 1)
                    composer.updateRememberedValue(onReviewDone)
                }
                AppUtils.requestInAppReview(activity, "InApp Review Rating Dialog for Recharge",
                    onReviewDone as () -> Unit)
            } else {
                composer.startReplaceGroup(1724416899)
            }
            composer.end(false)
        } else {
            // This empty branch reuses the inner else's key, so the slot table holds a matching
            // group whether the outer check or the inner check failed.
            composer.startReplaceGroup(1724416899)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = ViewModelLambdas(viewModel, changed, 11)
    }
}

/**
 * Receipt dialog for the general payment flow, built like RechargeReceipt but from
 * PaymentViewModel. The rows come from receipt, the number row's star depends on isPremiumUser,
 * and the dialog shows while showReceipt is true.
 */
fun PaymentReceipt(paymentViewModel: PaymentViewModel, composer: Composer, changed: Int) {
    val starIcon: Int? = R.drawable.subscribe_star
    val selectedPaymentFlow = paymentViewModel.selectedPaymentMethod
    val receipt = paymentViewModel.receipt
    composer.startRestartGroup(1870783630)
    val dirty = changed or (if (composer.changedInstance(paymentViewModel)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val labels: Lazy<LocalizedLabels> = KoinJavaComponent.inject(LocalizedLabels::class.java)
        var scopeSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (scopeSlot === empty) {
            scopeSlot = Effects.createCompositionScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        var reviewSlot = composer.rememberedValue()
        if (reviewSlot === empty) {
            reviewSlot = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(reviewSlot)
        }
        val showReview = reviewSlot as MutableState<*>
        val msisdn = paymentViewModel.msisdn
        val items: List<ReceiptItem>
        // A source of subscribeOffer adds a bundle-name row; any other source gets five rows.
        if (paymentViewModel.source == "subscribeOffer") {
            composer.startReplaceGroup(1020076630)
            val transactionLabel = labels.value.getLabel("COMMON_SCREEN_lbl_transaction_id")
            val transactionItem = ReceiptItem(transactionLabel, receipt.transactionId ?: "", null)
            val bundleLabel = labels.value.getLabel("COMMON_SCREEN_lbl_bundle_name")
            val bundleItem = ReceiptItem(bundleLabel, receipt.productName ?: "", null)
            val numberLabel = labels.value.getLabel("COMMON_SCREEN_lbl_number")
            val numberIcon = if (paymentViewModel.isPremiumUser() && msisdn != AppSession.primaryMsisdn) starIcon else null
            val numberItem = ReceiptItem(numberLabel, msisdn, numberIcon)
            val paymentModeLabel = labels.value.getLabel("COMMON_SCREEN_lbl_payment_mode")
            val paymentMethod = receipt.paymentMethod ?: ""
            // In both branches the icon follows the collected selectedPaymentMethod, while the row
            // text comes from receipt.paymentMethod.
            val paymentIcon = PaymentUtils.paymentModeIcon(
                ComposeRuntime.collectAsState(selectedPaymentFlow, composer).value as String)
            val paymentItem = ReceiptItem(paymentModeLabel, paymentMethod, paymentIcon)
            val dateLabel = labels.value.getLabel("COMMON_SCREEN_lbl_date")
            val dateItem = ReceiptItem(dateLabel, receipt.date ?: "", null)
            val timeLabel = labels.value.getLabel("COMMON_SCREEN_lbl_time")
            val time = receipt.time
            val timeText = if (time != null) time.uppercase() else ""
            items = listOf(transactionItem, bundleItem, numberItem, paymentItem, dateItem,
                ReceiptItem(timeLabel, timeText, null))
            composer.end(false)
        } else {
            composer.startReplaceGroup(1021661319)
            val transactionLabel = labels.value.getLabel("COMMON_SCREEN_lbl_transaction_id")
            val transactionItem = ReceiptItem(transactionLabel, receipt.transactionId ?: "", null)
            val numberLabel = labels.value.getLabel("COMMON_SCREEN_lbl_number")
            val numberIcon = if (paymentViewModel.isPremiumUser() && msisdn != AppSession.primaryMsisdn) starIcon else null
            val numberItem = ReceiptItem(numberLabel, msisdn, numberIcon)
            val paymentModeLabel = labels.value.getLabel("COMMON_SCREEN_lbl_payment_mode")
            val paymentMethod = receipt.paymentMethod ?: ""
            val paymentIcon = PaymentUtils.paymentModeIcon(
                ComposeRuntime.collectAsState(selectedPaymentFlow, composer).value as String)
            val paymentItem = ReceiptItem(paymentModeLabel, paymentMethod, paymentIcon)
            val dateLabel = labels.value.getLabel("COMMON_SCREEN_lbl_date")
            val dateItem = ReceiptItem(dateLabel, receipt.date ?: "", null)
            val timeLabel = labels.value.getLabel("COMMON_SCREEN_lbl_time")
            val time = receipt.time
            val timeText = if (time != null) time.uppercase() else ""
            items = listOf(transactionItem, numberItem, paymentItem, dateItem, ReceiptItem(timeLabel, timeText, null))
            composer.end(false)
        }
        var pictureSlot = composer.rememberedValue()
        if (pictureSlot === empty) {
            pictureSlot = Picture()
            composer.updateRememberedValue(pictureSlot)
        }
        val picture = pictureSlot as Picture
        // The context is cast to Activity only inside the review branch below, so this receipt
        // composes under any context until a review is requested.
        val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
        if (ComposeRuntime.collectAsState(paymentViewModel.showReceipt, composer).value as Boolean) {
            composer.startReplaceGroup(1023645691)
            val changedViewModel = composer.changedInstance(paymentViewModel)
            var onDismiss = composer.rememberedValue()
            if (changedViewModel || onDismiss === empty) {
                // Dismissal runs PaymentActions variant 5, which is rebuilt only for a new view
                // model instance.
                onDismiss = PaymentActions(paymentViewModel, 5)
                composer.updateRememberedValue(onDismiss)
            }
            val receiptContent = ComposableLambdas.rememberComposableLambda(1773063351,
                    PaymentReceiptContent(paymentViewModel, picture, labels, items, context, msisdn, showReview, 0),
                    composer)
            @Suppress("UNCHECKED_CAST")
            compose(composer) { Dialog(onDismiss as () -> Unit, content = receiptContent as @Composable () -> Unit) }
            NavState.lastScreen = "recharge"
            if (showReview.value as Boolean && StartupHelper.pendingItems.contains("rechargeSuccess") && StartupHelper.enabled) {
                composer.startReplaceGroup(1037765478)
                val activity = context as Activity
                val changedReview = composer.changedInstance(paymentViewModel) or composer.changedInstance(scope)
                var onReviewDone = composer.rememberedValue()
                if (changedReview || onReviewDone === empty) {
                    // When the review flow ends, ReviewDoneAction runs with the payment view model
                    // and the composition scope.
                    onReviewDone = ReviewDoneAction(paymentViewModel, scope, 1)
                    composer.updateRememberedValue(onReviewDone)
                }
                AppUtils.requestInAppReview(activity, "InApp Review Rating Dialog for Recharge",
                    onReviewDone as () -> Unit)
            } else {
                composer.startReplaceGroup(1016102740)
            }
            composer.end(false)
        } else {
            composer.startReplaceGroup(1016102740)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = PaymentReceiptRestart(paymentViewModel, changed, 3)
    }
}

/**
 * Hosts the OTP verification dialog. On every execution it installs a request handler on
 * RechargeViewModel.onVerifyRequest. The handler holds the scope, sheet state, loading flag, OTP
 * text, countdown and dialog flag created here, so requests raised through the view model act on
 * this host's state, and showDialog decides whether the dialog below is shown.
 */
fun RechargeDialogHost(changed: Int, composer: Composer) {
    composer.startRestartGroup(-532989565)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        var scopeSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (scopeSlot === empty) {
            scopeSlot = Effects.createCompositionScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        // The bottom-sheet state is remembered here and shared by the handler, the dismiss action
        // and the dialog content.
        val sheetState = composeValue(composer) { rememberModalBottomSheetState() }
        var showDialogFactory = composer.rememberedValue()
        if (showDialogFactory === empty) {
            showDialogFactory = StateFactories(7)
            composer.updateRememberedValue(showDialogFactory)
        }
        // showDialog, countdown and the OTP value are saveable, so they survive configuration
        // changes; their starting values come from StateFactories variants 7, 8 and 9. isLoading
        // is only remembered, so it starts over whenever the host re-enters composition.
        val showDialog = Saveables.rememberSaveable(arrayOf<Any?>(), null, showDialogFactory as Function0<*>, composer,
            0, 6) as MutableState<*>
        var countdownFactory = composer.rememberedValue()
        if (countdownFactory === empty) {
            countdownFactory = StateFactories(8)
            composer.updateRememberedValue(countdownFactory)
        }
        val countdown = Saveables.rememberSaveable(arrayOf<Any?>(), null, countdownFactory as Function0<*>, composer,
            0, 6) as MutableIntState
        val labels: Lazy<LocalizedLabels> = KoinJavaComponent.inject(LocalizedLabels::class.java)
        // A Koin Lazy, not resolved here; the handler and the dialog content receive the Lazy
        // itself.
        val viewModel: Lazy<RechargeViewModel> = KoinJavaComponent.inject(RechargeViewModel::class.java)
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(loadingSlot)
        }
        val isLoading = loadingSlot as MutableState<*>
        val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
        var otpFactory = composer.rememberedValue()
        if (otpFactory === empty) {
            otpFactory = StateFactories(9)
            composer.updateRememberedValue(otpFactory)
        }
        val otpValue = Saveables.rememberSaveable(arrayOf<Any?>(), null, otpFactory as Function0<*>, composer, 0,
            6) as MutableState<*>
        val rechargeViewModel = viewModel.value
        // The handler is rebuilt whenever the scope or any captured state object changes, so it
        // never holds an outdated instance.
        val changedDependencies = composer.changedInstance(scope) or composer.changed(showDialog) or
            composer.changedInstance(viewModel) or composer.changed(otpValue) or composer.changed(countdown) or
            composer.changed(sheetState)
        var requestHandler = composer.rememberedValue()
        if (changedDependencies || requestHandler === empty) {
            requestHandler = OtpRequestHandler(scope, isLoading, sheetState, viewModel, otpValue, countdown, showDialog)
            composer.updateRememberedValue(requestHandler)
        }
        // Assigned on every execution, so the view model holds the handler built for the current
        // states.
        rechargeViewModel.onVerifyRequest = requestHandler as Function1<*, *>
        if (showDialog.value as Boolean) {
            composer.startReplaceGroup(203545600)
            var shownEffect = composer.rememberedValue()
            if (shownEffect === empty) {
                // Keyed on Unit, so the effect starts once each time the dialog branch opens.
                shownEffect = DialogShownEffect(2, null)
                composer.updateRememberedValue(shownEffect)
            }
            Effects.launchedEffect(composer, Unit, shownEffect as Function2<*, *, *>)
            val changedDismiss = composer.changedInstance(scope) or composer.changed(sheetState) or
                composer.changed(showDialog) or composer.changed(otpValue)
            var onDismiss = composer.rememberedValue()
            if (changedDismiss || onDismiss === empty) {
                // Dismissal receives the scope, the sheet state, the dialog flag and the OTP
                // value, and is rebuilt when any of them changes.
                onDismiss = DialogDismissAction(scope, sheetState, showDialog, otpValue)
                composer.updateRememberedValue(onDismiss)
            }
            val otpContent = ComposableLambdas.rememberComposableLambda(138758069,
                    OtpDialogContent(scope, sheetState, showDialog, labels, viewModel, context, countdown, otpValue,
                        isLoading), composer)
            // DialogProperties(true) sets its first parameter, dismissOnBackPress, to true.
            @Suppress("UNCHECKED_CAST")
            compose(composer) { Dialog(onDismiss as () -> Unit, DialogProperties(true), otpContent as @Composable () -> Unit) }
        } else {
            composer.startReplaceGroup(198677887)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = RechargeComposables(changed, 16)
    }
}

/**
 * Card form of the screen body: the same ScreenComposable class as the scaffold content but
 * variant 1, drawn on the screen background with a rectangle shape and 12 scaled units of
 * elevation.
 */
fun RechargeCard(viewModel: RechargeViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(734887685)
    val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val labels: Lazy<LocalizedLabels> = KoinJavaComponent.inject(LocalizedLabels::class.java)
        val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
        val elevationDp = Dp(Dimens.dp(12, composer))
        // The elevation and the colours are both remembered.
        val elevation = composeValue(composer) { CardDefaults.cardElevation(defaultElevation = elevationDp) }
        val cardColors = composeValue(composer) { CardDefaults.cardColors(containerColor = AppColors.screenBackground) }
        val content = ComposableLambdas.rememberComposableLambda(1255290816,
            ScreenComposable(viewModel, context, labels, 1), composer)
        @Suppress("UNCHECKED_CAST")
        compose(composer) {
            // The card's content calls the remembered lambda with the current composer and changed
            // 0.
            Card(shape = Shapes.Rectangle, colors = cardColors, elevation = elevation, content = { content.invoke(this, androidx.compose.runtime.currentComposer, 0) })
        }
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = ViewModelLambdas(viewModel, changed, 12)
    }
}

/**
 * One receipt row: the label in grey at the start, the value at the end through
 * ReceiptValueContent variant 5, a 10-unit gap, then a faded divider unless isLast is true. item
 * reads 4 or 2 and isLast 32 or 16; under mask 0x13, the value 18 means both are unchanged and
 * skipping is allowed.
 */
fun ReceiptRow(item: ReceiptItem, isLast: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(298078327)
    val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changed(isLast)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val companion = ModifierCompanion.Instance
        val columnMaterialized = ComposedModifiers.materialize(composer, companion)
        val constructor = NodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.SetMeasurePolicy
        ComposeRuntime.applyToNode(composer, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = NodeSetters.SetCompositionLocals
        ComposeRuntime.applyToNode(composer, columnLocals, setCompositionLocals)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.SetModifier
        ComposeRuntime.applyToNode(composer, columnMaterialized, setModifier)
        // SpaceBetween puts the label at the start and the value at the end of the full-width row.
        val spaceBetween = Arrangements.SpaceBetween
        val rowModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.d(companion, 1.0f), Dimens.dp(20, composer), 0.0f, 2)
        val rowPolicy = Rows.rowMeasurePolicy(spaceBetween, Alignments.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.applyToNode(composer, rowPolicy, setMeasurePolicy)
        ComposeRuntime.applyToNode(composer, rowLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.applyToNode(composer, rowMaterialized, setModifier)
        AppText.text(item.label, composeValue(composer) { MaterialTheme.typography }.bodySmall, null,
            AppColors.labelGray, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
        // The value is always laid out left to right, also in right-to-left locales.
        ComposeRuntime.provideLocals(PlatformLocals.LocalLayoutDirection.provides(LayoutDirection.Ltr),
            ComposableLambdas.rememberComposableLambda(635397905, ReceiptValueContent(item, 5, 0.toByte()), composer),
            composer, 56)
        // Closes the row node before the gap and the divider, which belong to the column.
        composer.end(true)
        Spacers.sizedSpace(0, 10, composer, 48, 1)
        // The last row gets no divider, so a list of five rows shows four dividers.
        if (!isLast) {
            composer.startReplaceGroup(-1695263367)
            val dividerModifier = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.f(companion, 0.3f), 1.0f),
                Dimens.dp(20, composer), 0.0f, 2)
            // The divider colour is dividerGray at half alpha.
            compose(composer) { HorizontalDivider(dividerModifier, color = Colors.copyWithAlpha(0.5f, AppColors.dividerGray)) }
        } else {
            composer.startReplaceGroup(-1720473931)
        }
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = ReceiptRowRestart(item, isLast, changed, 4)
    }
}

/**
 * Same layout and skip rule as ReceiptRow. It differs only in its group keys and in using
 * ReceiptValueContent variant 6 for the value.
 */
fun OfferReceiptRow(offerSubScribed: ReceiptItem, isLast: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1862080712)
    val dirty = changed or (if (composer.changed(offerSubScribed)) 4 else 2) or
        (if (composer.changed(isLast)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val companion = ModifierCompanion.Instance
        val columnMaterialized = ComposedModifiers.materialize(composer, companion)
        val constructor = NodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.SetMeasurePolicy
        ComposeRuntime.applyToNode(composer, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = NodeSetters.SetCompositionLocals
        ComposeRuntime.applyToNode(composer, columnLocals, setCompositionLocals)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.SetModifier
        ComposeRuntime.applyToNode(composer, columnMaterialized, setModifier)
        val spaceBetween = Arrangements.SpaceBetween
        val rowModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.d(companion, 1.0f), Dimens.dp(20, composer), 0.0f, 2)
        val rowPolicy = Rows.rowMeasurePolicy(spaceBetween, Alignments.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.applyToNode(composer, rowPolicy, setMeasurePolicy)
        ComposeRuntime.applyToNode(composer, rowLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.applyToNode(composer, rowMaterialized, setModifier)
        AppText.text(offerSubScribed.label, composeValue(composer) { MaterialTheme.typography }.bodySmall,
            null, AppColors.labelGray, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
        ComposeRuntime.provideLocals(PlatformLocals.LocalLayoutDirection.provides(LayoutDirection.Ltr),
            ComposableLambdas.rememberComposableLambda(1394314334, ReceiptValueContent(offerSubScribed, 6, 0.toByte()),
                composer), composer, 56)
        composer.end(true)
        Spacers.sizedSpace(0, 10, composer, 48, 1)
        // As in ReceiptRow, no divider follows the last row.
        if (!isLast) {
            composer.startReplaceGroup(-214654300)
            val dividerModifier = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.f(companion, 0.3f), 1.0f),
                Dimens.dp(20, composer), 0.0f, 2)
            compose(composer) { HorizontalDivider(dividerModifier, color = Colors.copyWithAlpha(0.5f, AppColors.dividerGray)) }
        } else {
            composer.startReplaceGroup(-238547488)
        }
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = ReceiptRowRestart(offerSubScribed, isLast, changed, 5)
    }
}

/**
 * Renders text with a tappable terms phrase. The English phrase is found ignoring case and wins
 * over the Urdu one. A match splits the text into leading text, the phrase and trailing text; the
 * phrase is bold, underlined, in the link colour and wrapped in a TERMS annotation. Without either
 * phrase the whole text is plain, and taps go to TextClickHandler with the built string and
 * onTermsClick.
 */
fun TermsAndConditionsText(text: String, onTermsClick: Function0<*>, modifier: Modifier?, textColor: Long,
                           linkColor: Long, fontSize: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1543150340)
    // Only text and onTermsClick are probed; 0x32d80 fixes the remaining slots.
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
        (if (composer.changedInstance(onTermsClick)) 32 else 16) or 0x32d80
    val textModifier: Modifier?
    var normalColor = textColor
    var highlightColor = linkColor
    var size = fontSize
    // Under mask 0x12493, the value 74898 (0x12492) means every slot is unchanged and bit 0 is
    // clear; only then is the body skipped.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.startDefaults()
        val dirtyDefaults: Int
        // Caller values are kept only when bit 0 of changed is set and defaults are valid.
        // Otherwise the defaults replace them: black text, the theme's primary colour for the
        // link, size 16 and a plain modifier. ReadTermsAndConditions passes changed 0, so its 0L
        // colours and 0 size are always replaced.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            textModifier = modifier
            dirtyDefaults = dirty and 0xe000.inv()
        } else {
            normalColor = Colors.Black.value.toLong()
            highlightColor = composeValue(composer) { MaterialTheme.colorScheme }.primary.value.toLong()
            textModifier = ModifierCompanion.Instance
            dirtyDefaults = dirty and 0xe000.inv()
            size = 16
        }
        composer.endDefaults()
        val englishIndex = text.indexOf("Terms & Conditions", 0, true)
        // The Urdu phrase is matched case-sensitively and used only when there is no English
        // match.
        val urduIndex = text.indexOf("\u0634\u0631\u0627\u0626\u0637 \u0648 \u0636\u0648\u0627\u0628\u0637")
        val builder = AnnotatedString.Builder()
        val underline = TextDecoration.Underline
        if (englishIndex != -1) {
            // Each pushStyle is popped in a finally block, so a failing substring still leaves the
            // builder's style stack balanced.
            val leadingStyle = builder.pushStyle(SpanStyle(normalColor, app.screens.p_2.C(size), null, null, null, null,
                null, 0L, null, null, null, 0L, null, null, 65532))
            try {
                builder.append(text.substring(0, englishIndex))
            } finally {
                builder.pop(leadingStyle)
            }
            // The annotation opens before the link style and is closed by the bare pop() after it,
            // so it spans exactly the phrase.
            builder.pushStringAnnotation("TERMS", "TERMS")
            val linkStyle = builder.pushStyle(SpanStyle(highlightColor, app.screens.p_2.C(size), FontWeight.Bold, null,
                null, null, null, 0L, null, null, null, 0L, underline, null, 61432))
            // 18 is the length of "Terms & Conditions".
            val termsEnd = englishIndex + 18
            try {
                builder.append(text.substring(englishIndex, termsEnd))
            } finally {
                builder.pop(linkStyle)
            }
            builder.pop()
            val trailingStyle = builder.pushStyle(SpanStyle(normalColor, app.screens.p_2.C(size), null, null, null, null,
                null, 0L, null, null, null, 0L, null, null, 65532))
            try {
                // substring(termsEnd) is empty when the phrase ends the text, which gives an empty
                // trailing span.
                builder.append(text.substring(termsEnd))
            } finally {
                builder.pop(trailingStyle)
            }
        } else if (urduIndex != -1) {
            val leadingStyle = builder.pushStyle(SpanStyle(normalColor, app.screens.p_2.C(size), null, null, null, null,
                null, 0L, null, null, null, 0L, null, null, 65532))
            try {
                builder.append(text.substring(0, urduIndex))
            } finally {
                builder.pop(leadingStyle)
            }
            builder.pushStringAnnotation("TERMS", "TERMS")
            val linkStyle = builder.pushStyle(SpanStyle(highlightColor, app.screens.p_2.C(size), FontWeight.Bold, null,
                null, null, null, 0L, null, null, null, 0L, underline, null, 61432))
            // 13 is the length of the Urdu phrase.
            val termsEnd = urduIndex + 13
            try {
                builder.append(text.substring(urduIndex, termsEnd))
            } finally {
                builder.pop(linkStyle)
            }
            builder.pop()
            val trailingStyle = builder.pushStyle(SpanStyle(normalColor, app.screens.p_2.C(size), null, null, null, null,
                null, 0L, null, null, null, 0L, null, null, 65532))
            try {
                builder.append(text.substring(termsEnd))
            } finally {
                builder.pop(trailingStyle)
            }
        } else {
            val plainStyle = builder.pushStyle(SpanStyle(normalColor, app.screens.p_2.C(size), null, null, null, null,
                null, 0L, null, null, null, 0L, null, null, 65532))
            try {
                builder.append(text)
            } finally {
                builder.pop(plainStyle)
            }
        }
        val annotated = builder.toAnnotatedString()
        // The click handler is rebuilt when the built text changes or when onTermsClick is a new
        // function; 32 is the changed value of that parameter's slot.
        val changedClick = composer.changed(annotated) or ((dirtyDefaults and 0x70) == 32)
        var onTextClick = composer.rememberedValue()
        if (changedClick || onTextClick === Composer.Empty) {
            onTextClick = TextClickHandler(6, annotated, onTermsClick)
            composer.updateRememberedValue(onTextClick)
        }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        compose(composer) {
            // A null modifier falls back to the plain Modifier.
            ClickableText(annotated, textModifier ?: ModifierCompanion.Instance, onClick = onTextClick as (Int) -> Unit)
        }
    } else {
        composer.skipToGroupEnd()
        // When the body is skipped, the caller's modifier, colours and size go to the restart
        // block unchanged.
        textModifier = modifier
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateBlock = TermsTextRestart(text, onTermsClick, textModifier, normalColor, highlightColor, size,
            changed)
    }
}

/**
 * Shows the read-terms label with its terms phrase as a link. onTermsClick is wrapped in
 * ClickActions variant 28, rebuilt only when (dirty and 0xe) equals 4, meaning the caller passed a
 * new function. The wrapper goes to TermsAndConditionsText with changed 0, so that function's
 * defaults decide colours and size.
 */
fun ReadTermsAndConditions(onTermsClick: Function0<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1085042721)
    val dirty = (if (composer.changedInstance(onTermsClick)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val paddedModifier = androidx.compose.foundation.layout.b_2.o(ModifierCompanion.Instance, 10f, 0.0f, 0.0f,
            0.0f, 14)
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, paddedModifier)
        val constructor = NodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.applyToNode(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
        ComposeRuntime.applyToNode(composer, locals, NodeSetters.SetCompositionLocals)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setCompositeKeyHash)
        }
        ComposeRuntime.applyToNode(composer, materialized, NodeSetters.SetModifier)
        // The label must contain Terms & Conditions or the Urdu phrase for any part of it to be
        // tappable.
        val label = ComposeScreens.lazyInject(LocalizedLabels::class.java).value.getLabel("COMMON_SCREEN_lbl_read_terms_condition")
        val clickChanged = (dirty and 0xe) == 4
        var onClick = composer.rememberedValue()
        if (clickChanged || onClick === Composer.Empty) {
            onClick = ClickActions(onTermsClick, 28)
            composer.updateRememberedValue(onClick)
        }
        TermsAndConditionsText(label, onClick as Function0<*>, null, 0L, 0L, 0, composer, 0)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart block passes changed and the callback back through TermsRestart variant 7.
        recomposeScope.updateBlock = TermsRestart(changed, 7, onTermsClick)
    }
}
