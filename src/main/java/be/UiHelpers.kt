@file:Suppress("UNCHECKED_CAST")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package be

import layout.ColumnScopeInstance
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import layout.LayoutWeightElement
import appcore.ViewModelSupport
import bottomsheets.SheetToggle
import app.reorder.ReorderLambda
import app.sync.CheckoutViewModel
import app.checkout.model.BridavexConnectionCheckoutData
import app.ui.screens2.ActionBlock
import app.ui.screens2.ComposableActionBlock
import checkoutstate.PaymentState
import checks.Preconditions
import clipshapes.RoundedClip
import theme.AppColors
import com.telmetec.R
import commentinput.TextValueUpdate
import common.CommonUtils
import app.complaints.ComplaintFormHandler
import app.complaints3.ComplaintViewModel
import app.forms.AppText
import components.AppButton
import components.Dialogs
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import u7.g_2
import app.content.ContentLambda
import contactrestart.ContactRestart
import contactscreen.ContactTopBar
import app.contactinfo.ContactDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import dashboard.DashboardViewModel
import dashboardbar.DashboardBottomBar
import dashboardbar.DashboardTopBar
import app.dashboard2.DashboardRepository
import dashboardrestart.DashboardRestart
import androidx.compose.ui.unit.IntSize
import feedbackrestart.FeedbackIntroRestart
import feedbacksheet.HideFeedbackSheet
import feedbackstate.ConfirmStateChange
import feedbackstate.FeedbackRestart
import feedbackvm.FeedbackViewModel
import androidx.compose.ui.graphics.RectangleShape
import app.ui.shared.ComposeUiHelpers
import injection.Injector
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import runtime.composeValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutHelpers
import layout.RowPolicies
import material.BottomSheets
import material.Cards
import material.Scaffolds
import androidx.compose.material3.ModalBottomSheetProperties
import material.SheetState
import material.Typography
import material.TypographyLocals
import measure.ContentScales
import app.dalmera.ui.ScreenContentLambda
import menuitem.MenuEntry
import menuitems.MenuItemClick
import menuitems.MenuItemRestart
import menuitems.MenuItemSemantics
import data.dashboard.MenuItemResponse
import ui.Alignments
import ui.BaseModifier
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import node.NodeSetters
import ordersheet.OrderViewModel
import images.Images
import app.paymentmethod.sheet.PaymentMethodSheetContent
import paymentmethods.PaymentSheetRestart
import paymentsheets.DismissSheet
import navigation.savable.UserProfileDetails
import provisioncard.ProvisionCardContent
import caltetia.ProvisionResponse
import provisionsettings.ProvisionRestart
import provisionvm.CalteTiaViewModel
import ratingoptions.RatingIcon
import ratingoptions.SelectRating
import androidx.compose.runtime.Composer
import runtime.updateBlock
import runtime.Composers
import runtime.EffectsHelpers
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import runtime.RuntimeHelpers
import androidx.compose.runtime.State
import schedulepayment.ScheduleRestart
import app.schedulepayment2.SchedulePaymentsListItemResponse
import schedulesheet.InitialSheetState
import app.payment3.ScheduleNewPaymentViewModel
import selectionclicks.OptionClick
import semantics.SemanticsModifiers
import shapes.Shapes
import sharedui.OrderCardContent
import app.ixvivan.PaymentScreenLambda
import sharedui.SurveyRestart
import sharedui.TopBarClick
import sheetactions.ButtonLabel
import sheetactions.DismissAction
import sheetactions.SheetToggleAction
import sheetcontent.InitialSheetVisibility
import sheetcontent.SheetContent
import sheetcontent.TopBarRestart
import sheetdismiss.StateToggle
import sheetvisibility.InitialVisibility
import spacers.Spacers
import surveystate.ShowSurveySheet
import surveysubmit.SubmitSurvey
import text.TextStyles
import textfieldlabels.CommentPlaceholder
import e3.TextFieldValue
import app.topbar.TopBarItem
import topbarcontent.TopBarItemContent
import app.language.LocalizedLabels
import tutorialclicks.TutorialClick
import tutorialitems.TutorialItemRestart
import tutorialitems.TutorialSemantics
import app.helpsupport.videodetail.VideoDetailItem
import uiutils.Dimensions
import unnamed.ComposeHelpers
import unnamed.DrawLambda
import unnamed.RestartWithState
import unnamed.SemanticsBlock
import ixrorix.PaymentMethodsViewModel
import app.home.IxrorixAccountViewModel
import vas.VasDialogState
import app.subscription.VasListingViewModel
import vaslisting.DialogDismissAction
import vaslisting.VasListContent
import vaslisting.VasScreenRestart
import p5.LocalViewModelStoreOwnerProvider
import c1.*

abstract class UiHelpers {

    // @Throws puts IOException into the JVM signature, so Java code calling an implementation of
    // writeBytes must catch or declare it; the body is supplied by each subclass.
    @Throws(IOException::class)
    abstract fun writeBytes(index: Int, data: ByteArray?, length: Int)

    // Every member here is marked @JvmStatic, so Java callers reach them as static methods on
    // UiHelpers instead of going through the Companion instance.
    companion object {

        @JvmStatic
        fun copyToClipboard(act: Activity, text: String) {
            // Any exception, whether from the cast to ClipboardManager or from setPrimaryClip, is
            // caught and only printed, so the caller gets no signal when the copy did not happen.
            try {
                val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is always the fixed word "text"; the caller's string becomes the
                // single plain-text item, and an empty string is copied as it is.
                val clip = ClipData.newPlainText("text", text)
                clipboard.setPrimaryClip(clip)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun AnimatedValueCanvas(newTemPValue: State<Any?>, composer: Composer, changed: Int) {
            // The restart group opened with this constant key brackets the whole body;
            // endRestartGroup at the bottom closes it on both the execute and the skip path, so
            // the two calls must stay paired.
            composer.startRestartGroup(1844346948)
            // The low bits record whether newTemPValue is the same State object as last time: 4
            // when it differs, 2 when it is the same, combined with the caller's flags. Example:
            // the same object with changed = 0 gives dirty = 2, (2 and 3) == 2, the test is false
            // and the else branch may skip; a new object gives 4 and the body runs.
            val dirty = (if (composer.changed(newTemPValue)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                composer.startReplaceableGroup(-1614864554)
                // The view model store owner comes from the composition local; when none is
                // provided the function throws IllegalStateException with that message instead of
                // continuing without a store.
                val owner = LocalViewModelStoreOwnerProvider.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(owner)
                // Koin resolves IxrorixAccountViewModel against the owner's ViewModelStore with
                // default extras and the current Koin scope, so the same owner keeps returning the
                // same instance. The two replaceable groups opened here are closed by the two
                // end(false) calls in reverse order.
                val scope = composeValue(composer) { currentKoinScope() }
                composer.startReplaceableGroup(-924953623)
                val resolved = resolveViewModel(IxrorixAccountViewModel::class, owner.viewModelStore, extras = extras, scope = scope)
                composer.end(false)
                composer.end(false)
                val viewModel = resolved as IxrorixAccountViewModel
                // The state's value must be a Number, such as Int, Long or Double, or the cast
                // throws ClassCastException. Each new target is approached over a 200 ms tween, so
                // a change from 20 to 30 is drawn through the intermediate floats instead of in a
                // single jump.
                val animatedValue = composeValue(composer) {
                    animateFloatAsState((newTemPValue.value as Number).toFloat(), tween(200), label = "")
                }
                (newTemPValue.value as Number).toFloat().toString()
                val canvasModifier = androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.c_2.f(BaseModifier.instance, Dimensions.scaledDp(6, composer)),
                    Dimensions.scaledDp(10, composer)
                )
                // DrawLambda captures the view model and the animated state. It is rebuilt only
                // when the view model is a different instance or the animated state reports a
                // change, so Canvas otherwise gets the same onDraw reference on every pass.
                val invalid = composer.changedInstance(viewModel) or composer.changed(animatedValue)
                var onDraw = composer.rememberedValue()
                // Composers.empty marks a slot that has never been written, so the first
                // composition always builds the lambda and stores it with updateRememberedValue.
                if (invalid || onDraw === Composers.empty) {
                    onDraw = DrawLambda(16, viewModel, animatedValue)
                    composer.updateRememberedValue(onDraw)
                }
                runtime.compose(composer) { androidx.compose.foundation.Canvas(canvasModifier, onDraw as DrawScope.() -> Unit) }
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means nothing inside this group read snapshot state, so no restart
            // block is installed; otherwise RestartWithState is built from the same changed flags
            // and state so this function can recompose on its own.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RestartWithState(changed, 13, newTemPValue)
            }
        }

        @JvmStatic
        fun VasListingScreen(vasViewModel: VasListingViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(860820484)
            // Only the view model instance is compared here: a different VasListingViewModel puts
            // 4 into dirty and forces the body to run, while the same one with changed = 0 gives 2
            // and allows a skip.
            val dirty = (if (composer.changedInstance(vasViewModel)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // items is collected from the view model's flow, so each emission recomposes this
                // function; a null value or a value that is not a List makes the cast throw.
                val items = RuntimeHelpers.collectAsState(vasViewModel.vasItems, composer).value as List<*>
                // The success label is looked up through the injected LocalizedLabels on every
                // execution of the body and becomes the title of the message dialog at the end.
                val successLabel = (Injector.inject(LocalizedLabels::class.java).value as LocalizedLabels)
                    .getLabel("COMMON_SCREEN_success")
                val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
                // dialogState is read straight from the state's value, not collected. When it is
                // null, dialogMessage stays at its initial value and showDialog is false.
                val dialogState = vasViewModel.dialogState.value as VasDialogState?
                val banner = vasViewModel.bannerConfig()
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierMaterializer.materialize(composer, BaseModifier.instance)
                val factory = NodeSetters.nodeFactory
                // The column node is emitted by hand: startReusableNode opens it, createNode runs
                // only on first insertion, and useNode reuses the existing node on later passes.
                // The measure policy, the composition locals and the modifier are then set on that
                // node through setNodeProperty.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered hash
                // differs from the current one, so a node whose key is unchanged is not re-keyed
                // on every pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                // The lazy list state is remembered here, outside the list content, so the scroll
                // position survives recompositions caused by new items or by dialog changes.
                val listState = composeValue(composer) { rememberLazyListState(0) }
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                if (!(1.0f > 0.0)) {
                    Preconditions.invalidArgument("invalid weight; must be greater than zero")
                }
                // A LayoutWeightElement with weight 1.0 and fill = true makes the list take the
                // column's leftover height, which leaves room below it for the banner when the
                // banner is shown.
                val listModifier = fillMaxSize.then(LayoutWeightElement(1.0f, true))
                // The list content lambda captures items, the view model and the Android context;
                // it is rebuilt when any of the three is a different instance, so a newly emitted
                // list always reaches LazyColumn.
                val listInvalid = composer.changedInstance(items) or composer.changedInstance(vasViewModel) or
                    composer.changedInstance(context)
                var listContent = composer.rememberedValue()
                val empty = Composers.empty
                if (listInvalid || listContent === empty) {
                    listContent = VasListContent(items, vasViewModel, context, 0)
                    composer.updateRememberedValue(listContent)
                }
                runtime.compose(composer) { LazyColumn(listModifier, listState, content = listContent as LazyListScope.() -> Unit) }
                // The banner shows only when its enabled field equals the string "true". A null
                // banner yields null == "true", which is false, and values such as "True" or
                // "false" also hide it.
                val showBanner = (if (banner != null) banner.enabled else null) == "true"
                var dialogMessage = ""
                if (showBanner) {
                    // Each branch opens a replace group with its own key, and the shared
                    // end(false) closes whichever one was opened, so switching between banner and
                    // no banner replaces that slot content cleanly.
                    composer.startReplaceGroup(-1804901705)
                    val bannerTitle = banner!!.title
                    // A null title is shown as an empty string. The flag 384 sets the third
                    // argument's slot (bits 7 and 8), which holds the constant "vas_listing" tag,
                    // to the static state.
                    CommonUtils.ScreenBanner(bannerTitle ?: "", banner.action, "vas_listing", composer, 384)
                } else {
                    composer.startReplaceGroup(-1807163372)
                }
                composer.end(false)
                // end(true) closes the column node opened by startReusableNode; the dialog that
                // follows is emitted after the column, not inside it.
                composer.end(true)
                if (dialogState != null) {
                    val message = dialogState.message
                    if (message != null) {
                        dialogMessage = message
                    }
                }
                val showDialog = if (dialogState != null) dialogState.visible else false
                // The dismiss handler is keyed on the view model instance and on dialogState
                // equality, so each new dialog state gets a DialogDismissAction bound to that
                // state.
                val dismissInvalid = composer.changedInstance(vasViewModel) or composer.changed(dialogState)
                var onDismiss = composer.rememberedValue()
                if (dismissInvalid || onDismiss === empty) {
                    onDismiss = DialogDismissAction(vasViewModel, dialogState, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                Dialogs.MessageDialog(
                    successLabel, dialogMessage, onDismiss as Function1<Any?, Unit>, showDialog, false,
                    composer, 0, 16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = VasScreenRestart(vasViewModel, changed, 1)
            }
        }

        @JvmStatic
        fun PaymentMethodSheet(
            translations: LocalizedLabels,
            viewModel: PaymentMethodsViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1985154545)
            // Slot 1 holds translations and slot 2 (bits 4 to 6) the view model; the view model is
            // compared only when the caller left its slot at zero. Example: changed = 0 with the
            // same translations and view model gives 2 or 16 = 18, (18 and 0x13) == 18, so the
            // body may be skipped.
            var dirty = changed or (if (composer.changedInstance(translations)) 4 else 2)
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The coroutine scope is remembered with no key, so it lives as long as this call
                // site stays composed, and the toggle and the sheet content share the same scope.
                var scopeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (scopeValue === empty) {
                    scopeValue = EffectsHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val sheetState = BottomSheets.rememberSheetState(true, null, composer, 6, 2)
                // The InitialVisibility object is remembered once and passed to g_2.F as the
                // initial-value factory, so the same factory instance is supplied on every pass.
                var initialValue = composer.rememberedValue()
                if (initialValue === empty) {
                    initialValue = InitialVisibility(5)
                    composer.updateRememberedValue(initialValue)
                }
                // showSheet must hold a Boolean, because it is cast with as Boolean below, and the
                // sheet is emitted only while that value is true.
                val showSheet = g_2.F(
                    arrayOf<Any?>(), null, initialValue as Function0<Any?>, composer, 0, 6
                ) as MutableState<Boolean>
                // The toggle closes over the scope, the sheet state and the visibility flag; it is
                // rebuilt when the scope is a different instance or either state reports a change.
                val toggleInvalid = composer.changedInstance(coroutineScope) or composer.changed(showSheet) or
                    composer.changed(sheetState)
                var toggle = composer.rememberedValue()
                if (toggleInvalid || toggle === empty) {
                    toggle = SheetToggle(coroutineScope, sheetState, showSheet, 14)
                    composer.updateRememberedValue(toggle)
                }
                // The toggle is written onto the view model on every composition. The view model
                // can therefore show or hide the sheet only after this host has composed once, and
                // if two hosts share one view model, the one composed last owns onShowSheet.
                viewModel.onShowSheet = toggle as Function1<Any?, Unit>
                if (showSheet.value as Boolean) {
                    composer.startReplaceGroup(1961481068)
                    val containerColor = AppColors.background
                    val sheetModifier = LayoutHelpers.insetsPadding(
                        androidx.compose.foundation.layout.c_2.d(BaseModifier.instance, 1.0f)
                    )
                    // Dismissal needs only the visibility flag, so DismissSheet is keyed on
                    // showSheet alone and is rebuilt only when that state reports a change.
                    val dismissInvalid = composer.changed(showSheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = DismissSheet(showSheet, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    // The sheet body is a composable lambda under a constant key. It captures the
                    // sheet state, the visibility flag, the scope, the view model and the
                    // translations, so the content works on the same objects as the toggle.
                    val content = ComposableLambdas.composableLambda(
                        1551591175,
                        PaymentMethodSheetContent(sheetState, showSheet, coroutineScope, viewModel, translations, 0),
                        composer
                    )
                    BottomSheets.ModalBottomSheet(
                        dismiss, sheetModifier, sheetState, 0.0f, RectangleShape, containerColor, 0L,
                        0.0f, 0L, null, null, null, content, composer, 805527552, 384, 3528
                    )
                } else {
                    composer.startReplaceGroup(1958367955)
                }
                // This closes whichever replace group the branch opened; because the two keys
                // differ, turning showSheet false drops the sheet's slots instead of mismatching
                // them with the empty branch.
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = PaymentSheetRestart(translations, viewModel, changed, 0)
            }
        }

        // The services menu, moved whole into be/DashboardMenuScreen.kt.
        @JvmStatic
        fun DashboardMenuScreen(changed: Int, composer: Composer) {
            be.DashboardMenuScreen(changed, composer)
        }

        @JvmStatic
        fun SchedulePaymentSheet(
            schedulePaymentViewModel: ScheduleNewPaymentViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1922960445)
            val dirty: Int
            // (changed and 6) == 0 means the caller passed no information about the view model, so
            // it is compared here; otherwise the caller's bits are taken as they are and no
            // comparison is made.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInstance(schedulePaymentViewModel)) 4 else 2)
            } else {
                dirty = changed
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // labels is the injected holder itself, not its value; it is handed unread to
                // SheetContent along with the schedules.
                val labels = Injector.inject(LocalizedLabels::class.java)
                // The collected schedules value may be null and is passed to SheetContent as it
                // is; any non-null value must be a SchedulePaymentsListItemResponse or the cast
                // throws.
                val schedules = RuntimeHelpers.collectAsState(schedulePaymentViewModel.schedules, composer).value
                    as SchedulePaymentsListItemResponse?
                var scopeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (scopeValue === empty) {
                    scopeValue = EffectsHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val sheetState = BottomSheets.rememberSheetState(true, null, composer, 6, 2)
                var initialValue = composer.rememberedValue()
                if (initialValue === empty) {
                    initialValue = InitialSheetState(24)
                    composer.updateRememberedValue(initialValue)
                }
                val showSheet = g_2.F(
                    arrayOf<Any?>(), null, initialValue as Function0<Any?>, composer, 0, 6
                ) as MutableState<Any?>
                val toggleInvalid = composer.changedInstance(coroutineScope) or composer.changed(showSheet) or
                    composer.changed(sheetState)
                var toggle = composer.rememberedValue()
                if (toggleInvalid || toggle === empty) {
                    toggle = SheetToggle(coroutineScope, sheetState, showSheet, 7)
                    composer.updateRememberedValue(toggle)
                }
                // As in PaymentMethodSheet, the view model reaches the sheet only through this
                // callback, which is installed again on each composition.
                schedulePaymentViewModel.onShowSheet = toggle as Function1<Any?, Unit>
                if (showSheet.value as Boolean) {
                    composer.startReplaceGroup(641997012)
                    val containerColor = AppColors.background
                    val sheetModifier = LayoutHelpers.insetsPadding(BaseModifier.instance)
                    val dismissInvalid = composer.changed(showSheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        // StateToggle is bound only to showSheet, so the handler is rebuilt only
                        // when that state object reports a change.
                        onDismiss = StateToggle(showSheet, 9)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val content = ComposableLambdas.composableLambda(
                        -1849755579,
                        SheetContent(sheetState, showSheet, labels, schedules, coroutineScope, schedulePaymentViewModel, 22),
                        composer
                    )
                    BottomSheets.ModalBottomSheet(
                        dismiss, sheetModifier, sheetState, 0.0f, RectangleShape, containerColor, 0L,
                        0.0f, 0L, null, null, null, content, composer, 805527552, 384, 3528
                    )
                } else {
                    composer.startReplaceGroup(638151493)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ScheduleRestart(schedulePaymentViewModel, changed, 6)
            }
        }

        @JvmStatic
        fun FeedbackSheetHost(changed: Int, composer: Composer) {
            composer.startRestartGroup(253226005)
            // With no parameters to compare, the body runs whenever changed is nonzero; with
            // changed = 0 and the force bit clear, the runtime may take the skip path.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                var confirm = composer.rememberedValue()
                val empty = Composers.empty
                if (confirm === empty) {
                    // ConfirmStateChange is remembered once and passed to rememberSheetState as a
                    // function returning Boolean; the flag 54 (6 or 48) marks the first two
                    // arguments as static.
                    confirm = ConfirmStateChange(20)
                    composer.updateRememberedValue(confirm)
                }
                val sheetState = BottomSheets.rememberSheetState(true, confirm as Function1<Any?, Boolean>, composer, 54, 0)
                // The feedback view model comes from the injector as a holder; its value is read
                // further down, while the holder itself is passed to SheetContent.
                val feedbackViewModel = Injector.inject(FeedbackViewModel::class.java)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = EffectsHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val labels = Injector.inject(LocalizedLabels::class.java)
                // Visibility starts as false and the survey key as an empty string. Both live in
                // remembered MutableStates that are created once and then given to ShowSurveySheet
                // and SheetContent.
                var visibleValue = composer.rememberedValue()
                if (visibleValue === empty) {
                    visibleValue = RuntimeHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(visibleValue)
                }
                val showSheet = visibleValue as MutableState<Any?>
                var surveyKeyValue = composer.rememberedValue()
                if (surveyKeyValue === empty) {
                    surveyKeyValue = RuntimeHelpers.mutableStateOf("")
                    composer.updateRememberedValue(surveyKeyValue)
                }
                val surveyKey = surveyKeyValue as MutableState<Any?>
                val viewModel = feedbackViewModel.value as FeedbackViewModel
                // The show action is keyed on the scope instance and on the sheet state. It is not
                // keyed on the two MutableStates, because those are remembered once and never
                // replaced.
                val showInvalid = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
                var onShow = composer.rememberedValue()
                if (showInvalid || onShow === empty) {
                    val showAction = ShowSurveySheet(coroutineScope, surveyKey, showSheet, sheetState, 1)
                    composer.updateRememberedValue(showAction)
                    onShow = showAction
                }
                // Installing this callback is the only path shown by which the view model can open
                // the survey sheet; until the host composes, onShowSurvey keeps whatever value it
                // held before.
                viewModel.onShowSurvey = onShow as Function1<Any?, Unit>
                if (showSheet.value as Boolean) {
                    composer.startReplaceGroup(1894270670)
                    val containerColor = AppColors.background
                    val sheetModifier = LayoutHelpers.insetsPadding(BaseModifier.instance)
                    // This host passes its own ModalBottomSheetProperties, built with false, where
                    // the other sheet hosts pass null, and the flags given to ModalBottomSheet
                    // differ accordingly (432 and 1480).
                    val properties = ModalBottomSheetProperties(false)
                    val dismissInvalid = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        // HideFeedbackSheet gets the scope and the sheet state along with
                        // showSheet, so it is rebuilt when the scope instance or the sheet state
                        // changes.
                        onDismiss = HideFeedbackSheet(showSheet, coroutineScope, sheetState)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val content = ComposableLambdas.composableLambda(
                        642772509,
                        SheetContent(coroutineScope, showSheet, sheetState, feedbackViewModel, labels, surveyKey),
                        composer
                    )
                    BottomSheets.ModalBottomSheet(
                        dismiss, sheetModifier, sheetState, 0.0f, RectangleShape, containerColor, 0L,
                        0.0f, 0L, null, null, properties, content, composer, 805527552, 432, 1480
                    )
                } else {
                    composer.startReplaceGroup(1890344365)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = FeedbackRestart(changed, 18)
            }
        }

        @JvmStatic
        fun LeaveFeedbackIntro(
            translations: LocalizedLabels,
            showSurvey: MutableState<Any?>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(128244573)
            // Only translations is compared here; the showSurvey slot comes entirely from the
            // caller's bits. Example: changed = 16 with the same translations gives 2 or 16 = 18,
            // which masks to 18 and allows a skip.
            val dirty = changed or (if (composer.changedInstance(translations)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val base = BaseModifier.instance
                // The column is centred horizontally; the flag 48 passed to the policy helper
                // marks its second argument, the alignment, as static.
                val columnModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), Dimensions.scaledDp(30, composer), 0.0f, 2
                )
                val arrangement = Arrangements.top
                val centerHorizontally = Alignments.centerHorizontally
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                Spacers.verticalSpace(21, composer, 6)
                // The image comes from the leave_feedback drawable, is sized from scaled 53 and 59
                // values, and is aligned to centerHorizontally inside the column scope; its
                // content description is empty.
                Images.Image(
                    Images.painterResource(R.drawable.leave_feedback, composer, 0), "",
                    with(ColumnScopeInstance) {
                        androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.layout.c_2.f(base, Dimensions.scaledDp(53, composer)),
                            Dimensions.scaledDp(59, composer)
                        ).align(centerHorizontally)
                    },
                    null, null, 0.0f, null, composer, 48, 120
                )
                Spacers.verticalSpace(20, composer, 6)
                val title = translations.getLabel("COMMON_SCREEN_lbl_leave_feedback")
                val typography = TypographyLocals.localTypography
                AppText(
                    title, (composer.consume(typography) as Typography).headlineMedium, null, 0L, null, 0, 0L, 0, 0, 0,
                    composer, 0, 1020
                )
                Spacers.verticalSpace(8, composer, 6)
                val subtitle = translations.getLabel("COMMON_SCREEN_lbl_rate_our_services")
                val subtitleColor = AppColors.secondaryText
                // The subtitle uses bodySmall with a scaled 15 sp value copied into the style and
                // the secondary text colour; the 0.88 passed with its modifier differs from the
                // 1.0 passed with the button's modifier.
                AppText(
                    subtitle,
                    TextStyles.copy(
                        (composer.consume(typography) as Typography).bodySmall, 0L, 0L, null, null, 0L, 0,
                        Dimensions.scaledSp(15, composer), null, 16646143
                    ),
                    androidx.compose.foundation.layout.c_2.d(base, 0.88f), subtitleColor, null, 0, 0L, 0, 0, 0,
                    composer, 3456, 1008
                )
                Spacers.verticalSpace(16, composer, 6)
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                // The next handler is remembered once with no key, so it stays bound to the
                // showSurvey state it saw on first composition, even if a later call passes a
                // different state.
                var onNext = composer.rememberedValue()
                if (onNext === Composers.empty) {
                    onNext = StateToggle(showSurvey, 21)
                    composer.updateRememberedValue(onNext)
                }
                // AppButton receives the label key string and also a composable label built from
                // translations through ButtonLabel; the flags 54 mark the modifier and the key
                // string as static.
                AppButton(
                    buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<Unit>, null, null, 0.0f, 0.0f,
                    false, null, null, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdas.composableLambda(475369699, ButtonLabel(translations, 24), composer),
                    composer, 54, 196608, 32760
                )
                Spacers.verticalSpace(40, composer, 6)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = FeedbackIntroRestart(translations, showSurvey, changed, 20)
            }
        }

        @JvmStatic
        fun CheckoutPaymentOptions(
            viewModel: CheckoutViewModel,
            enabled: Boolean,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2015441437)
            // dirty reflects only the view model; the slot for enabled comes only from the
            // caller's bits, and enabled is passed on only to the restart block.
            val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val cornerRadius = Dimensions.scaledDp(10, composer)
                var sizeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (sizeValue === empty) {
                    // The size starts as IntSize.Zero. The clip block and the payment lambda both
                    // receive this same state object.
                    sizeValue = RuntimeHelpers.mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(sizeValue)
                }
                val sizeState = sizeValue as MutableState<Any?>
                // paymentState may be null, while checkoutData must be non-null or the cast
                // throws; selectedValue is read from checkoutData once per execution.
                val paymentState = viewModel.paymentState.value as PaymentState?
                val checkoutData = viewModel.checkoutData.value as BridavexConnectionCheckoutData
                val selectedValue = checkoutData.selectedValue
                val labels = Injector.inject(LocalizedLabels::class.java)
                // When nothing is remembered yet, the selected index starts at -1, below any valid
                // list index; otherwise the remembered MutableIntState is reused, so a selection
                // survives recomposition.
                val rememberedIndex = composer.rememberedValue()
                val selectedIndex = (if (rememberedIndex === empty) ComposeHelpers.createIntState(-1, composer) else rememberedIndex)
                    as MutableIntState
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val base = BaseModifier.instance
                val nodeModifier = ModifierMaterializer.materialize(composer, base)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                val horizontalArrangement = Arrangements.spaceBetween
                // The option content receives spaceBetween horizontally and a scaled 14 dp spacing
                // vertically, and the 1.0 value is passed with the modifier.
                val verticalArrangement = Arrangements.spacedBy(Dimensions.scaledDp(14, composer))
                val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                // The clip block reads the corner radius and the remembered size state. It is
                // rebuilt only when the radius changes, because sizeState is the same object on
                // every pass.
                val radiusChanged = composer.changed(cornerRadius)
                var clipBlock = composer.rememberedValue()
                if (radiusChanged || clipBlock === empty) {
                    clipBlock = RoundedClip(cornerRadius, sizeState, 9)
                    composer.updateRememberedValue(clipBlock)
                }
                // All option data flows into PaymentScreenLambda: payment state, view model,
                // checkout data, selected value, size state, selected index and labels, under one
                // constant group key.
                i0.g0_2.b(
                    androidx.compose.ui.graphics.a_2.a(rowModifier, clipBlock as Function1<Any?, Unit>),
                    horizontalArrangement, verticalArrangement, null, 2, 0,
                    ComposableLambdas.composableLambda(
                        1988328568,
                        PaymentScreenLambda(paymentState, viewModel, checkoutData, selectedValue, sizeState, selectedIndex, labels, 14),
                        composer
                    ),
                    composer, 1597488, 40
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ComposableActionBlock(viewModel, enabled, changed, 4)
            }
        }

        @JvmStatic
        fun ProvisionSettingsContent(
            modifier: Modifier,
            calteTiaViewModel: CalteTiaViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-32116887)
            // Slot 1 is the modifier, compared with equals, and slot 2 is the view model, compared
            // by instance. Example: an equal modifier and the same view model with changed = 0
            // give 2 or 16 = 18, which allows a skip.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(calteTiaViewModel)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Provision data and the user profile are collected as state, and either may be
                // null; the code below substitutes empty strings for a missing profile.
                val provision = RuntimeHelpers.collectAsState(calteTiaViewModel.provisionData, composer).value as ProvisionResponse?
                val profile = RuntimeHelpers.collectAsState(calteTiaViewModel.userProfile, composer).value as UserProfileDetails?
                val labels = Injector.inject(LocalizedLabels::class.java)
                // The context from LocalContext must be an Activity; any other Context makes this
                // cast throw ClassCastException. The activity is handed to ProvisionCardContent.
                val activity = composer.consume(androidx.compose.ui.platform.LocalContext) as Activity
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                // The caller's modifier is materialised onto this column node, so the caller
                // controls how the whole block is sized and placed.
                val nodeModifier = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                Spacers.vertical(0, 20, composer, 48, 1)
                // A null profile or a null avatar leaves the image as an empty string, and a null
                // name or number becomes empty text, so ProfileHeader always receives three
                // non-null strings.
                var profileImage = ""
                val displayName = profile?.name ?: ""
                val msisdn = profile?.msisdn ?: ""
                if (profile != null) {
                    val image = profile.avatar
                    if (image != null) {
                        profileImage = image
                    }
                }
                ViewModelSupport.ProfileHeader(displayName, msisdn, profileImage, composer, 0)
                Spacers.vertical(0, 10, composer, 48, 1)
                val base = BaseModifier.instance
                val labelModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), Dimensions.scaledDp(17, composer), 0.0f, 2
                )
                // Here the label is read through labels.value, where other functions pass the
                // holder on; the instruction text uses bodySmall with a scaled 14 sp value.
                AppText(
                    (labels.value as LocalizedLabels).getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_here_are_pin_puk_code_number"),
                    TextStyles.copy(
                        (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall, 0L, 0L, null, null,
                        0L, 5, 0L, null, 16744447
                    ),
                    labelModifier, 0L, null, 5, Dimensions.scaledSp(14, composer), 0, 0, 0, composer, 0, 920
                )
                // The card has scaled 20 dp rounded corners, a scaled 1 dp border in borderGray
                // and a white container, and its content comes from ProvisionCardContent with the
                // activity and provision data.
                val shape = Shapes.roundedCorner(Dimensions.scaledDp(20, composer))
                val border = BorderStroke(Dimensions.scaledDp(1, composer).dp, AppColors.borderGray)
                val cardColors = Cards.cardColors(androidx.compose.ui.graphics.Color.White, composer, 6)
                Cards.Card(
                    androidx.compose.foundation.layout.b_2.l(base, Dimensions.scaledDp(19, composer), Dimensions.scaledDp(20, composer)),
                    shape, cardColors, null, border,
                    ComposableLambdas.composableLambda(570171729, ProvisionCardContent(activity, provision, 0), composer),
                    composer, 196608, 8
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ProvisionRestart(modifier, calteTiaViewModel, changed, 3)
            }
        }

        @JvmStatic
        fun ExperienceOption(
            iconRes: Int,
            changed: Int,
            composer: Composer,
            label: String,
            onSelect: Function1<Any?, Unit>,
            selected: Boolean
        ) {
            composer.startRestartGroup(-36067701)
            // Slots hold iconRes (4 or 2), label (32 or 16) and selected (256 or 128); the fourth
            // slot, bits 10 to 12, comes only from the caller. Example: callers pass 3072, so with
            // all three the same dirty is 2, 16, 128 and 1024, totalling 1170, which equals the
            // skip pattern.
            val dirty = changed or (if (composer.changed(iconRes)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
                (if (composer.changed(selected)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // labelDirty isolates the label slot; a value of 32 means the label text differs
                // from the last pass, and that is the only case that rebuilds both the semantics
                // block and the click handler.
                val labelDirty = dirty and 0x70
                val labelChanged = if (labelDirty == 32) 1 else 0
                var semanticsValue = composer.rememberedValue()
                val empty = Composers.empty
                if (labelChanged != 0 || semanticsValue === empty) {
                    semanticsValue = SemanticsBlock(label, 17)
                    composer.updateRememberedValue(semanticsValue)
                }
                val semanticsBlock = semanticsValue as Function1<Any?, Unit>
                val base = BaseModifier.instance
                val semanticsModifier = SemanticsModifiers.semantics(base, false, semanticsBlock)
                val clickLabelChanged = if (labelDirty == 32) 1 else 0
                var onClick = composer.rememberedValue()
                if (clickLabelChanged != 0 || onClick === empty) {
                    // OptionClick pairs onSelect with the label. Because onSelect is not part of
                    // the key, a new onSelect with the same label keeps the old handler;
                    // SurveyQuestionContent passes remembered lambdas.
                    onClick = OptionClick(onSelect, label, 2)
                    composer.updateRememberedValue(onClick)
                }
                val clickableModifier = androidx.compose.foundation.d_2.b(semanticsModifier, null, onClick as Function0<Unit>, 7)
                val centerHorizontally = Alignments.centerHorizontally
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierMaterializer.materialize(composer, clickableModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                // An unselected option gets a border in the background colour, so the 1 dp ring
                // shows only when the option is selected.
                val border = BorderStroke(1.dp, if (selected) AppColors.primary else AppColors.background)
                val cardColors = Cards.cardColors(AppColors.background, composer, 6)
                // roundedCornerPercent(100) rounds all corners fully, so a square card is drawn as
                // a circle.
                val shape = Shapes.roundedCornerPercent(100)
                val groupKey: Int
                val iconSize: Int
                // Selected options use a scaled 60 dp card and unselected ones 50 dp; each size is
                // read inside its own replace group key, so changing the selection swaps that
                // group.
                if (selected) {
                    groupKey = 1621935032
                    iconSize = 60
                } else {
                    groupKey = 1621935416
                    iconSize = 50
                }
                composer.startReplaceGroup(groupKey)
                val iconDp = Dimensions.scaledDp(iconSize, composer)
                composer.end(false)
                Cards.Card(
                    androidx.compose.foundation.layout.c_2.n(base, iconDp),
                    shape, cardColors, null, border,
                    ComposableLambdas.composableLambda(856737187, RatingIcon(iconRes, label, selected), composer),
                    composer, 196608, 8
                )
                Spacers.verticalSpace(5, composer, 6)
                val textColor = AppColors.secondaryText
                // dirty shr 3 and 0xe moves the label's bits (4 to 6) down into AppText's first
                // slot. Example: a changed label gives 32, shifted to 4, so AppText sees its text
                // as different. 0xc00 marks AppText's fourth argument, the colour, as static.
                AppText(
                    label, (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall, null, textColor,
                    null, 0, 0L, 0, 0, 0, composer, dirty shr 3 and 0xe or 0xc00, 1012
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ActionBlock(iconRes, changed, label, onSelect, selected)
            }
        }

        @JvmStatic
        fun SurveyQuestionContent(
            translations: LocalizedLabels,
            surveyKey: String,
            viewModel: FeedbackViewModel,
            coroutineScope: CoroutineScope,
            showSheet: MutableState<Any?>,
            sheetState: SheetState,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-2027661921)
            // The slots cover translations, surveyKey, view model, coroutine scope and sheet
            // state; the showSheet slot (bits 13 to 15) is never compared here and comes only from
            // the caller's bits.
            val dirty = changed or (if (composer.changedInstance(translations)) 4 else 2) or
                (if (composer.changed(surveyKey)) 32 else 16) or (if (composer.changedInstance(viewModel)) 256 else 128) or
                (if (composer.changedInstance(coroutineScope)) 2048 else 1024) or
                (if (composer.changed(sheetState)) 131072 else 65536)
            // 0x12493 checks the force bit and the low bits of six slots; 74898 (0x12492) is the
            // pattern in which all six read as unchanged, which is the only case where the body
            // may be skipped.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // Three remembered states follow: comment visibility starting false, the chosen
                // rating label starting as an empty string, and the comment text starting as an
                // empty TextFieldValue. They persist as long as this call site stays composed.
                var commentVisibleValue = composer.rememberedValue()
                val empty = Composers.empty
                if (commentVisibleValue === empty) {
                    commentVisibleValue = RuntimeHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(commentVisibleValue)
                }
                val showComment = commentVisibleValue as MutableState<Any?>
                var ratingValue = composer.rememberedValue()
                if (ratingValue === empty) {
                    ratingValue = RuntimeHelpers.mutableStateOf("")
                    composer.updateRememberedValue(ratingValue)
                }
                val selectedRating = ratingValue as MutableState<Any?>
                var commentValue = composer.rememberedValue()
                if (commentValue === empty) {
                    commentValue = RuntimeHelpers.mutableStateOf(TextFieldValue())
                    composer.updateRememberedValue(commentValue)
                }
                val commentState = commentValue as MutableState<Any?>
                val base = BaseModifier.instance
                val columnModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), Dimensions.scaledDp(30, composer), 0.0f, 2
                )
                val centerHorizontally = Alignments.centerHorizontally
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                RuntimeHelpers.setNodeProperty(composer, localMap, setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, setModifier)
                Spacers.verticalSpace(20, composer, 6)
                // The question key is built by appending surveyKey, so a surveyKey of "home" looks
                // up "COMMON_SCREEN_inapp_survay_question_home"; each survey needs its own
                // translated entry.
                val question = translations.getLabel("COMMON_SCREEN_inapp_survay_question_" + surveyKey)
                val textGrey = AppColors.secondaryText
                val typography = TypographyLocals.localTypography
                AppText(
                    question,
                    TextStyles.copy(
                        (composer.consume(typography) as Typography).bodySmall, 0L, 0L, null, null, 0L, 0,
                        Dimensions.scaledSp(15, composer), null, 16646143
                    ),
                    androidx.compose.foundation.layout.c_2.d(base, 0.88f), textGrey, null, 0, 0L, 0, 0, 0,
                    composer, 3456, 1008
                )
                Spacers.verticalSpace(17, composer, 6)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.centerVertically, composer, 54)
                // The row is a second node nested inside the column. It reuses the same factory
                // and setter references, and its end(true) below must run before the column's own
                // end.
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowNodeModifier = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, rowLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, rowNodeModifier, setModifier)
                val veryBad = translations.getLabel("FEEDBACK_SCREEN_lbl_very_bad")
                // An option counts as selected when the stored rating string equals that option's
                // localized label text; the label is fetched again for the comparison instead of
                // reusing veryBad.
                val veryBadSelected = selectedRating.value as String == translations.getLabel("FEEDBACK_SCREEN_lbl_very_bad")
                var selectVeryBad = composer.rememberedValue()
                if (selectVeryBad === empty) {
                    // Each SelectRating is built once with no key and differs only in its index 0,
                    // 1 or 2; all three share the rating state and the comment visibility state.
                    selectVeryBad = SelectRating(selectedRating, showComment, 0)
                    composer.updateRememberedValue(selectVeryBad)
                }
                // 3072 puts ExperienceOption's fourth slot, the one it never compares itself, into
                // the static state, so the remembered onSelect lambda is taken as unchanged.
                ExperienceOption(R.drawable.bad_experience_ic, 3072, composer, veryBad, selectVeryBad as Function1<Any?, Unit>, veryBadSelected)
                val okay = translations.getLabel("FEEDBACK_SCREEN_lbl_okay")
                val okaySelected = selectedRating.value as String == translations.getLabel("FEEDBACK_SCREEN_lbl_okay")
                var selectOkay = composer.rememberedValue()
                if (selectOkay === empty) {
                    selectOkay = SelectRating(selectedRating, showComment, 1)
                    composer.updateRememberedValue(selectOkay)
                }
                ExperienceOption(R.drawable.okay_experience_ic, 3072, composer, okay, selectOkay as Function1<Any?, Unit>, okaySelected)
                val excellent = translations.getLabel("FEEDBACK_SCREEN_lbl_excellent")
                val excellentSelected = selectedRating.value as String == translations.getLabel("FEEDBACK_SCREEN_lbl_excellent")
                var selectExcellent = composer.rememberedValue()
                if (selectExcellent === empty) {
                    selectExcellent = SelectRating(selectedRating, showComment, 2)
                    composer.updateRememberedValue(selectExcellent)
                }
                ExperienceOption(R.drawable.excelent_experiece_ic, 3072, composer, excellent, selectExcellent as Function1<Any?, Unit>, excellentSelected)
                composer.end(true)
                // The comment field and the submit button appear only while showComment is true;
                // both branches open differently keyed replace groups, which the single end(false)
                // below closes.
                if (showComment.value as Boolean) {
                    composer.startReplaceGroup(-831755103)
                    Spacers.verticalSpace(26, composer, 6)
                    AppText(
                        translations.getLabel("COMMON_SCREEN_lbl_leave_comment"), null,
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f), 0L, null, 5, 0L, 0, 0, 0,
                        composer, 384, 986
                    )
                    Spacers.verticalSpace(10, composer, 6)
                    // The comment field has a 1 dp borderGray border with 10 percent rounded
                    // corners, applied before the 1.0 value given to c_2.d.
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(
                        base.border(1.dp, AppColors.borderGray, Shapes.roundedCornerPercent(10)), 1.0f
                    )
                    val currentComment = commentState.value as TextFieldValue
                    // Material's default TextField colours are read once and copied with
                    // overrides: focused text in primary, disabled text grey, and the containers
                    // and focused, unfocused and disabled indicators all in the background colour.
                    // The field therefore shows no filled box or underline inside its own border.
                    val defaultColors = composeValue(composer) { androidx.compose.material3.TextFieldDefaults.colors() }
                    val background = AppColors.background
                    val fieldColors = defaultColors.copy(
                        AppColors.primary, defaultColors.unfocusedTextColor, textGrey, defaultColors.errorTextColor,
                        background, background, background, defaultColors.errorContainerColor,
                        defaultColors.cursorColor, defaultColors.errorCursorColor, defaultColors.textSelectionColors,
                        background, background, background, defaultColors.errorIndicatorColor,
                        defaultColors.focusedLeadingIconColor, defaultColors.unfocusedLeadingIconColor,
                        defaultColors.disabledLeadingIconColor, defaultColors.errorLeadingIconColor,
                        defaultColors.focusedTrailingIconColor, defaultColors.unfocusedTrailingIconColor,
                        defaultColors.disabledTrailingIconColor, defaultColors.errorTrailingIconColor,
                        defaultColors.focusedLabelColor, defaultColors.unfocusedLabelColor,
                        defaultColors.disabledLabelColor, defaultColors.errorLabelColor,
                        defaultColors.focusedPlaceholderColor, defaultColors.unfocusedPlaceholderColor,
                        defaultColors.disabledPlaceholderColor, defaultColors.errorPlaceholderColor,
                        defaultColors.focusedSupportingTextColor, defaultColors.unfocusedSupportingTextColor,
                        defaultColors.disabledSupportingTextColor, defaultColors.errorSupportingTextColor,
                        defaultColors.focusedPrefixColor, defaultColors.unfocusedPrefixColor,
                        defaultColors.disabledPrefixColor, defaultColors.errorPrefixColor,
                        defaultColors.focusedSuffixColor, defaultColors.unfocusedSuffixColor,
                        defaultColors.disabledSuffixColor, defaultColors.errorSuffixColor
                    )
                    val fieldTextStyle = TextStyles.copy(
                        (composer.consume(typography) as Typography).bodySmall, 0L, 0L, null, null, 0L, 5,
                        Dimensions.scaledSp(14, composer), null, 16613375
                    )
                    // TextValueUpdate is bound to commentState and is remembered without a key,
                    // because commentState itself is remembered once and never replaced.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = TextValueUpdate(commentState, 16)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val placeholder = ComposableLambdas.composableLambda(746334507, CommentPlaceholder(translations, 2), composer)
                    // minLines and maxLines are both 4, which gives a fixed four-line box; the
                    // placeholder text comes from CommentPlaceholder using translations.
                    runtime.compose(composer) {
                        androidx.compose.material3.TextField(
                            currentComment, onValueChange as (TextFieldValue) -> Unit, fieldModifier, textStyle = fieldTextStyle,
                            placeholder = placeholder as @Composable () -> Unit, maxLines = 4, minLines = 4, colors = fieldColors
                        )
                    }
                    Spacers.verticalSpace(23, composer, 6)
                    val submitModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    // The submit handler is rebuilt when the scope or the view model is a
                    // different instance, or when the sheetState slot (0x70000 equal to 131072) or
                    // the surveyKey slot (0x70 equal to 32) reads as changed. showSheet,
                    // commentState and selectedRating are captured but not keyed.
                    val submitInvalid = composer.changedInstance(coroutineScope) or ((dirty and 0x70000) == 131072) or
                        composer.changedInstance(viewModel) or ((dirty and 0x70) == 32)
                    var onSubmit = composer.rememberedValue()
                    if (submitInvalid || onSubmit === empty) {
                        val submitAction = SubmitSurvey(coroutineScope, viewModel, commentState, surveyKey, sheetState, showSheet, selectedRating)
                        composer.updateRememberedValue(submitAction)
                        onSubmit = submitAction
                    }
                    AppButton(
                        submitModifier, "COMMON_SCREEN_btn_submit", onSubmit as Function0<Unit>, null, null, 0.0f,
                        0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                        ComposableLambdas.composableLambda(957184756, ButtonLabel(translations, 23), composer),
                        composer, 54, 196608, 32760
                    )
                } else {
                    composer.startReplaceGroup(-842362931)
                }
                composer.end(false)
                Spacers.verticalSpace(40, composer, 6)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SurveyRestart(translations, surveyKey, viewModel, coroutineScope, showSheet, sheetState, changed)
            }
        }

        @JvmStatic
        fun MenuGridItem(
            item: MenuEntry,
            size: Float,
            selected: Boolean,
            showRemove: Boolean,
            onClick: Function1<Any?, Unit>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var isSelected = selected
            var isRemovable = showRemove
            composer.startRestartGroup(-87026213)
            // item and size are always compared. For selected, showRemove and onClick, the
            // defaults mask says whether the caller omitted them, using bits 4, 8 and 0x10.
            val itemDirty = (if (composer.changed(item)) 4 else 2) or changed or (if (composer.changed(size)) 32 else 16)
            val selectedDefault = defaults and 4
            var dirty: Int
            // When selected was omitted, its slot is forced to 0x180 without comparing anything,
            // and the value becomes false inside the body.
            if (selectedDefault != 0) {
                dirty = itemDirty or 0x180
            } else {
                dirty = itemDirty or (if (composer.changed(isSelected)) 256 else 128)
            }
            val removeDefault = defaults and 8
            // showRemove is compared only when no default covers it and the caller left its slot
            // at zero; otherwise 0xc00 or the caller's bits stand.
            if (removeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isRemovable)) 2048 else 1024)
            }
            val clickDefault = defaults and 0x10
            val fullDirty: Int
            if (clickDefault != 0) {
                fullDirty = dirty or 0x6000
            } else {
                fullDirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            // 0x2493 checks the force bit and five slots; 9362 (0x2492) means all five read as
            // unchanged, that is 2, 16, 128, 1024 and 8192. Example: the same item, size,
            // selection, removal flag and click give exactly 9362, so the body may be skipped.
            val onItemClick: Function1<Any?, Unit>?
            if (composer.shouldExecute(fullDirty and 1, (fullDirty and 0x2493) != 9362)) {
                if (selectedDefault != 0) {
                    isSelected = false
                }
                if (removeDefault != 0) {
                    isRemovable = false
                }
                // An omitted onClick becomes null, so MenuItemClick may receive a null function; a
                // supplied onClick is used as it is.
                if (clickDefault != 0) {
                    onItemClick = null
                } else {
                    onItemClick = onClick
                }
                // item must be a MenuItemResponse; any other MenuEntry subtype throws
                // ClassCastException here.
                val menuItem = item as MenuItemResponse
                val title = menuItem.tileName
                // The icon painter is loaded from tileIcon. title may be null, and every use below
                // shows it as an empty string in that case.
                val iconPainter = ComposeUiHelpers.rememberImagePainter(menuItem.tileIcon, 0, composer, 0, 6)
                val vertical = Dimensions.scaledDp(6, composer)
                val horizontal = Dimensions.scaledDp(2, composer)
                val base = BaseModifier.instance
                val paddedModifier = androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.b_2.l(base, horizontal, vertical), size
                )
                // itemBits == 4 means item differs from the last pass; that alone rebuilds the
                // semantics block, and together with a changed click slot (16384) it also rebuilds
                // the click handler.
                val itemBits = fullDirty and 0xe
                val itemChanged = if (itemBits == 4) 1 else 0
                var semanticsValue = composer.rememberedValue()
                val empty = Composers.empty
                if (itemChanged != 0 || semanticsValue === empty) {
                    semanticsValue = MenuItemSemantics(item, 0)
                    composer.updateRememberedValue(semanticsValue)
                }
                val semanticsModifier = SemanticsModifiers.semantics(paddedModifier, false, semanticsValue as Function1<Any?, Unit>)
                // The click handler is keyed on the onClick slot reading as changed and on the
                // item slot, so a new item or a new onClick both produce a fresh MenuItemClick.
                val clickInvalid = (if ((fullDirty and 0xe000) == 16384) 1 else 0) or (if (itemBits == 4) 1 else 0)
                var clickAction = composer.rememberedValue()
                if (clickInvalid != 0 || clickAction === empty) {
                    clickAction = MenuItemClick(onItemClick, item, 0)
                    composer.updateRememberedValue(clickAction)
                }
                val clickableModifier = androidx.compose.foundation.d_2.b(semanticsModifier, null, clickAction as Function0<Unit>, 7)
                val topArrangement = Arrangements.top
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierMaterializer.materialize(composer, clickableModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                RuntimeHelpers.setNodeProperty(composer, localMap, setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, setModifier)
                val backgroundModifier: Modifier
                // A selected tile gets a scaled 42 dp area clipped with 10-unit rounded corners
                // and filled with defaultBackground; an unselected tile uses the plain base
                // modifier, and each case has its own group key.
                if (isSelected) {
                    composer.startReplaceGroup(-1562064386)
                    backgroundModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.n(base, Dimensions.scaledDp(42, composer)).clip(Shapes.roundedCorner(10f)),
                        AppColors.defaultBackground, RectangleShape
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1561873643)
                    composer.end(false)
                    backgroundModifier = base
                }
                // Below the tile column the nodes nest as follows: a box carrying the selection
                // background, a column centred in a scaled 28 dp area, and a box holding the
                // icons, with the title after them.
                val topStart = Alignments.topStart
                val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxNodeModifier = ModifierMaterializer.materialize(composer, backgroundModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, boxLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, boxNodeModifier, setModifier)
                val iconBoxModifier = androidx.compose.foundation.layout.c_2.n(base, Dimensions.scaledDp(28, composer))
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val center = Alignments.center
                val centeredModifier = boxScope.a(iconBoxModifier, center)
                val innerColumnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                val innerColumnKeyHash = composer.compoundKeyHash
                val innerColumnLocalMap = composer.currentCompositionLocalMap()
                val innerColumnModifier = ModifierMaterializer.materialize(composer, centeredModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, innerColumnPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, innerColumnLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != innerColumnKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(innerColumnKeyHash, composer, innerColumnKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, innerColumnModifier, setModifier)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val iconBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val iconBoxKeyHash = composer.compoundKeyHash
                val iconBoxLocalMap = composer.currentCompositionLocalMap()
                val iconBoxNodeModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, iconBoxPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, iconBoxLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != iconBoxKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, iconBoxNodeModifier, setModifier)
                // A removable tile shows the minus_list drawable at a scaled 12 dp size in the
                // top-end corner, with the title as its content description.
                if (isRemovable) {
                    composer.startReplaceGroup(-900602337)
                    val removePainter = Images.painterResource(R.drawable.minus_list, composer, 0)
                    val description = if (title == null) "" else title
                    Images.Image(
                        removePainter, description,
                        boxScope.a(androidx.compose.foundation.layout.c_2.n(base, Dimensions.scaledDp(12, composer)), Alignments.topEnd),
                        null, null, 0.0f, null, composer, 0, 120
                    )
                } else {
                    composer.startReplaceGroup(-903104161)
                }
                composer.end(false)
                // The icon is drawn at a scaled 18 dp size; it moves to the bottom-end corner when
                // the remove badge is shown, and is centred otherwise.
                Images.Image(
                    iconPainter, if (title == null) "" else title,
                    boxScope.a(
                        androidx.compose.foundation.layout.c_2.n(base, Dimensions.scaledDp(18, composer)),
                        if (isRemovable) Alignments.bottomEnd else center
                    ),
                    null, null, 0.0f, null, composer, 0, 120
                )
                z0.j0_2.d(composer, true, true, true)
                Spacers.verticalSpacer(7, composer, base, composer)
                // The title text uses bodySmall with a scaled 12 sp value and shows an empty
                // string for a null title.
                AppText(
                    if (title == null) "" else title,
                    (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall, null, 0L, null, 0,
                    Dimensions.scaledSp(12, composer), 0, 0, 0, composer, 0, 956
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                // On the skip path onItemClick keeps the caller's onClick, and isSelected and
                // isRemovable keep the passed values, so the restart block re-invokes the function
                // with the same arguments.
                onItemClick = onClick
            }
            // MenuItemRestart receives the defaults mask as well, so a restarted call applies the
            // same default handling to the omitted arguments.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = MenuItemRestart(item, size, isSelected, isRemovable, onItemClick, changed, defaults)
            }
        }

        @JvmStatic
        fun ReorderCard(
            translations: LocalizedLabels,
            state: MutableState<Any?>,
            viewModel: OrderViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-477140104)
            var dirty: Int
            // Each slot is compared only when the caller left it at zero; 6, 0x30 and 0x180 are
            // the masks for the translations, state and view model slots.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(translations)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewModel)) 256 else 128)
            }
            // 0x93 checks the force bit and the low bits of three slots; 146 (2, 16 and 128) means
            // all three read as unchanged, and only then may the body be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val cardColors = Cards.cardColors(AppColors.cardBackground, composer, 6)
                val border = BorderStroke(0.05.dp, AppColors.cardBorder)
                // The card uses cardBackground as its colour and a very thin 0.05 dp cardBorder,
                // and OrderCardContent draws everything inside from translations, state and the
                // view model.
                Cards.Card(
                    null, null, cardColors, Cards.cardElevation(62, 0.2f), border,
                    ComposableLambdas.composableLambda(952325354, OrderCardContent(translations, state, viewModel), composer),
                    composer, 221184, 3
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ReorderLambda(translations, state, viewModel, changed)
            }
        }

        @JvmStatic
        fun TopBarActionButton(
            topBarItem: TopBarItem,
            click: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2014241825)
            // Slot 1 holds topBarItem and slot 2 the click function, both compared by instance;
            // the same item and function with changed = 0 give 18, which allows a skip.
            val dirty = (if (composer.changedInstance(topBarItem)) 4 else 2) or changed or (if (composer.changedInstance(click)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val bottom = Dimensions.scaledDp(16, composer)
                val start = Dimensions.scaledDp(20, composer)
                val end = Dimensions.scaledDp(20, composer)
                val paddingModifier = androidx.compose.foundation.layout.b_2.o(BaseModifier.instance, start, 0.0f, end, bottom, 2)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierMaterializer.materialize(composer, paddingModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                val cardColors = Cards.cardColors(AppColors.defaultBackground, composer, 6)
                // clickChanged reads the click slot from dirty, while topBarItem is compared again
                // by instance; either result rebuilds TopBarClick with both values.
                val clickChanged = (dirty and 0x70) == 32
                val clickInvalid = composer.changedInstance(topBarItem) or clickChanged
                var onClick = composer.rememberedValue()
                if (clickInvalid || onClick === Composers.empty) {
                    onClick = TopBarClick(click, topBarItem, 4)
                    composer.updateRememberedValue(onClick)
                }
                // ClickableCard takes the remembered handler, defaultBackground colours and a
                // content lambda from TopBarItemContent, and it is the only child of a top-start
                // box built from scaled 20, 20 and 16 values.
                Cards.ClickableCard(
                    onClick as Function0<Unit>, null, false, null, cardColors, null, null,
                    ComposableLambdas.composableLambda(1762994694, TopBarItemContent(topBarItem, 1), composer),
                    composer, 100663296, 238
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TopBarRestart(topBarItem, click, changed, 2)
            }
        }

        @JvmStatic
        fun ComplaintSheet(viewModel: ComplaintViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(1017062233)
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                var scopeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (scopeValue === empty) {
                    scopeValue = EffectsHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val sheetState = BottomSheets.rememberSheetState(true, null, composer, 6, 2)
                var initialValue = composer.rememberedValue()
                if (initialValue === empty) {
                    initialValue = InitialSheetVisibility(18)
                    composer.updateRememberedValue(initialValue)
                }
                val showSheet = g_2.F(
                    arrayOf<Any?>(), null, initialValue as Function0<Any?>, composer, 0, 6
                ) as MutableState<Any?>
                // listState is remembered outside the sheet branch, so the list's scroll position
                // survives the sheet being hidden and shown again as long as ComplaintSheet stays
                // composed.
                val listState = composeValue(composer) { rememberLazyListState(0) }
                val labels = Injector.inject(LocalizedLabels::class.java)
                val toggleInvalid = composer.changedInstance(coroutineScope) or composer.changed(showSheet) or
                    composer.changed(sheetState)
                var toggle = composer.rememberedValue()
                if (toggleInvalid || toggle === empty) {
                    // SheetToggleAction is installed on the view model as onShowSheet on each
                    // composition, just as in the other sheet hosts, so the view model opens the
                    // complaint sheet through it.
                    toggle = SheetToggleAction(coroutineScope, sheetState, showSheet, 6)
                    composer.updateRememberedValue(toggle)
                }
                viewModel.onShowSheet = toggle as Function1<Any?, Unit>
                if (showSheet.value as Boolean) {
                    composer.startReplaceGroup(-1692318032)
                    val containerColor = AppColors.background
                    // The sheet modifier applies insets padding first and then passes 1.0 to
                    // c_2.d; the dismiss handler is DismissAction, bound only to showSheet.
                    val sheetModifier = androidx.compose.foundation.layout.c_2.d(
                        LayoutHelpers.insetsPadding(BaseModifier.instance), 1.0f
                    )
                    val dismissInvalid = composer.changed(showSheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = DismissAction(showSheet, 8)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val content = ComposableLambdas.composableLambda(
                        1327434593,
                        SheetContent(sheetState, showSheet, viewModel, labels, listState, coroutineScope, 2),
                        composer
                    )
                    BottomSheets.ModalBottomSheet(
                        dismiss, sheetModifier, sheetState, 0.0f, RectangleShape, containerColor, 0L,
                        0.0f, 0L, null, null, null, content, composer, 805527552, 384, 3528
                    )
                } else {
                    composer.startReplaceGroup(-1695535863)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ComplaintFormHandler(viewModel, changed)
            }
        }

        @JvmStatic
        fun VideoTutorialItem(
            item: VideoDetailItem,
            itemClick: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(474335599)
            // Slot 1 holds item, compared with equals, and slot 2 holds itemClick, compared by
            // instance; an equal item with the same click and changed = 0 gives 18, which allows a
            // skip.
            val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changedInstance(itemClick)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val base = BaseModifier.instance
                val rowModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.t(base), 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                RuntimeHelpers.setNodeProperty(composer, localMap, setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, setModifier)
                // The thumbnail box has weight 0.8 and the title weight 1.0, so the two split the
                // row's leftover width 0.8 to 1.0. Example: 360 dp left after the 12 dp spacer
                // gives the box 160 dp and the title 200 dp.
                val weight = 0.8f
                if (!(0.8f > 0.0)) {
                    Preconditions.invalidArgument("invalid weight; must be greater than zero")
                }
                // The comparison with Float.MAX_VALUE caps the weight at the largest float; for
                // 0.8 it has no effect and the weight stays 0.8.
                val weightElement = LayoutWeightElement(if (0.8f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxNodeModifier = ModifierMaterializer.materialize(composer, weightElement)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, boxLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, boxNodeModifier, setModifier)
                // A null image URL is passed as an empty string, and the video_tutorials_sample
                // drawable is passed alongside it to rememberImagePainter.
                val thumbnailUrl = item.image
                var title = ""
                val thumbnail = ComposeUiHelpers.rememberImagePainter(
                    if (thumbnailUrl == null) "" else thumbnailUrl, R.drawable.video_tutorials_sample, composer, 0, 4
                )
                composer.startReplaceGroup(-403936481)
                // The semantics block is rebuilt only when the item slot reads as changed (4);
                // otherwise the remembered TutorialSemantics for the previous item is kept.
                val itemChanged = if ((dirty and 0xe) == 4) 1 else 0
                var semanticsValue = composer.rememberedValue()
                val empty = Composers.empty
                if (itemChanged != 0 || semanticsValue === empty) {
                    semanticsValue = TutorialSemantics(item, 1)
                    composer.updateRememberedValue(semanticsValue)
                }
                val thumbnailModifier = androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.c_2.f(
                        SemanticsModifiers.semantics(base, false, semanticsValue as Function1<Any?, Unit>),
                        Dimensions.scaledDp(71, composer)
                    ),
                    Dimensions.scaledDp(127, composer)
                ).clip(Shapes.roundedCorner(Dimensions.scaledDp(10, composer)))
                // The click handler is rebuilt only when the itemClick slot reads as changed (32);
                // it wraps itemClick in TutorialClick and is attached to the clipped thumbnail.
                val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
                var onClick = composer.rememberedValue()
                if (clickChanged != 0 || onClick === empty) {
                    onClick = TutorialClick(itemClick, 24)
                    composer.updateRememberedValue(onClick)
                }
                val clickableModifier = androidx.compose.foundation.d_2.b(thumbnailModifier, null, onClick as Function0<Unit>, 7)
                val fullWeight = 1.0f
                Images.Image(thumbnail, null, clickableModifier, null, null, 0.0f, null, composer, 48, 120)
                composer.end(false)
                // The play icon is a fixed 30 size, centred in the box over the thumbnail, and
                // scaled with ContentScales.fit; its content description is empty.
                val playPainter = Images.painterResource(R.drawable.play_icon, composer, 0)
                val playModifier = androidx.compose.foundation.layout.c_2.n(base, 30f)
                val center = Alignments.center
                Images.Image(
                    playPainter, "", androidx.compose.foundation.layout.a_2.a.a(playModifier, center), null,
                    ContentScales.fit, 0.0f, null, composer, 24624, 104
                )
                composer.end(true)
                // end(true) just before this closes the thumbnail box, so the 12 spacer and the
                // title sit beside it in the row.
                Spacers.vertical(12, 0, composer, 6, 2)
                // A null title leaves the text empty; otherwise the title is shown in
                // headlineSmall in the primary colour.
                val itemTitle = item.title
                if (itemTitle != null) {
                    title = itemTitle
                }
                val titleStyle = (composer.consume(TypographyLocals.localTypography) as Typography).headlineSmall
                val titleColor = AppColors.primary
                val titleModifier = androidx.compose.foundation.layout.b_2.o(base, 0.0f, 8f, 0.0f, 0.0f, 13)
                if (!(1.0f > 0.0)) {
                    Preconditions.invalidArgument("invalid weight; must be greater than zero")
                }
                AppText(
                    title, titleStyle,
                    titleModifier.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)),
                    titleColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // TutorialItemRestart receives the same item, click and changed flags, so a
                // restart repeats exactly the same comparisons against the stored slots.
                restartScope.updateBlock = TutorialItemRestart(item, itemClick, changed, 1)
            }
        }
    }
}
