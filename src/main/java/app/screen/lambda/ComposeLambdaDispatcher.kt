/*
 * Dispatches a set of composable and event lambdas through one class, using a stored switch id and
 * four untyped captured values. Each constructor fills the four slots in its own order, and invoke
 * casts them back in that same order for the branch the switch id picks. Most branches cast the
 * arguments to a Composer and Int flags and forward to a screen-level composable. Branches 1, 5
 * and 12 build their UI inline. Branch 13 and the fallback branch instead react to a top-bar click
 * or an option choice.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.screen.lambda

import unnamed.ComposeOutlines
import actions.ActionCallback
import actions.SemanticsCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import c1.m_2
import androidx.compose.runtime.Composer
import callbacks.NavigatorCallback
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.entry.composed.ComposedChartEntryModelProducer
import common.CommonUi
import common.Dimens
import components.DialogComponents
import components.UiComponents
import config.ScreenConfig
import content.ButtonContent
import detailactions.DetailsActions
import detailoptions.DetailsOptions
import details.DetailsState
import detailscreen.DetailsScreen
import dialog.DialogContent
import kotlinx.coroutines.CoroutineScope
import eo.i0_2
import franchise.FranchiseListState
import handlers.ClickHandler
import home.HomeViewModel
import i0.h_2
import i0.k1_2
import inputs.InputFields
import lists.ItemLists
import localization.Localizer
import navigation.AppNavigator
import o2.k_2
import options.OptionItem
import overlay.OverlayAction
import plancategories.PlanCategory
import planlist.PlanListState
import plans.Plan
import planselection.PlanSelection
import planui.PlanComposables
import preferences.OptionsUiState
import preferences.OptionsViewModel
import app.feed.UserSelectedData
import screen.ScreenViewModel
import screens.ScreenComposables
import selection.SelectableLists
import singletons.ScreenSingletons
import spacing.Spacers
import tasks.TopBarItemTask
import theme.AppColors
import work.space.superapp.presentation.widgets.bargraphs.ChartContent
import app.topbar.TopBarItem
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import w2.n_2
import z0.k8_2
import z0.pc
import z0.qc_2
import androidx.compose.material3.SheetState
import c1.*
import z0.*
import w1.*
import androidx.compose.ui.Modifier

/**
 * Shared implementation of several composable lambdas; [switchId] selects which body runs.
 */
class ComposeLambdaDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and never changed. Ids 0–13 have their own branch in invoke, and any
     * other id, including the 14 set by the selections constructor, falls through to the else
     * branch.
     */
    val switchId: Int
    /**
     * The four slots have no fixed meaning. Each branch decides their types, so a slot filled in
     * the wrong order fails with a ClassCastException when invoke runs, not at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(arity: Int, switchId: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        // The captures are stored in the order they are passed, so callers of this constructor
        // must already match the slot order the chosen branch casts from. The leading arity is not
        // stored.
        this.switchId = switchId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Branches 0–12 expect a composer (Composer) in arg1 and Int change flags in arg2. Branch 13
     * expects a Boolean and a TopBarItem. The else branch expects two Strings. Every branch
     * returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val switchId = this.switchId
        // These two values are read on every call, whichever branch runs. Only branches 1 and 12
        // use them: empty is the marker that stored callbacks are compared against, and
        // baseModifier is the start of every modifier chain in branch 12.
        val baseModifier = p1.o_2.b
        val empty = m_2.a
        when (switchId) {
            0 -> {
                val title = first as String
                val localizer = second as Localizer
                val config = third as ScreenConfig
                val content = fourth as Function2<*, *, *>
                val composer = arg1 as Composer
                // The incoming flags are only type-checked. The composable receives c1.c_2.u(1) in
                // their place, and this is the same pattern branches 2 and 4 and 6 through 11
                // follow.
                arg2 as Int
                ScreenComposables.titledScreen(title, localizer, config, content, composer, c1.c_2.u(1))
                return Unit
            }
            1 -> {
                val scope = first as CoroutineScope
                val navigator = second as AppNavigator
                val dialogContent = third as DialogContent
                val visibleState = fourth as MutableState<Boolean>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The body runs only when Q accepts the flags. For changed = 2, Q gets 0 and false
                // (2 and 3 is 2); for changed = 3 it gets 1 and true. When Q declines, T is called
                // and nothing is built.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Boolean or does not short-circuit, so all three j calls run on every pass.
                    // The sequence of composer calls therefore stays the same even when an earlier
                    // input already reports a change.
                    val inputsChanged = composer.j(scope) or composer.j(navigator) or composer.j(dialogContent)
                    var confirmValue = composer.N()
                    // The confirm callback is rebuilt and stored only when one of its three inputs
                    // changed or the stored value is still the empty marker. Otherwise the
                    // instance stored on an earlier pass is reused.
                    if (inputsChanged || confirmValue === empty) {
                        confirmValue = ActionCallback(scope, navigator, dialogContent, 26)
                        composer.k0(confirmValue)
                    }
                    val onConfirm = confirmValue as Function0<*>
                    // The dismiss callback is keyed on the navigator alone. A different
                    // visibleState passed alongside the same navigator therefore keeps the
                    // callback that captured the earlier state.
                    val navigatorChanged = composer.j(navigator)
                    var dismissValue = composer.N()
                    if (navigatorChanged || dismissValue === empty) {
                        dismissValue = NavigatorCallback(navigator, visibleState, 1)
                        composer.k0(dismissValue)
                    }
                    CommonUi.actionDialog(onConfirm, dismissValue as Function0<*>, dialogContent, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }
            2 -> {
                // The slots are read in the order the five-argument constructor below fills them:
                // modifier first, items second, navigator third, content fourth.
                val modifier = first as Modifier
                val content = fourth as Function2<*, *, *>
                val items = second as List<*>
                val navigator = third as AppNavigator
                val composer = arg1 as Composer
                arg2 as Int
                ItemLists.itemList(modifier, content, items, navigator, composer, c1.c_2.u(1))
                return Unit
            }
            3 -> {
                // The payment web view dialog's confirm button (moved whole into payment/webview/ResultDialogButton.kt).
                return payment.webview.ResultDialogButton(first, second, third, fourth)(arg1, arg2)
            }
            4 -> {
                val message = first as String
                val properties = second as p3.o_2
                val onConfirm = third as Function0<*>
                val onDismiss = fourth as Function0<*>
                val composer = arg1 as Composer
                arg2 as Int
                // This call follows the same cast-and-forward pattern as branch 0, but with its
                // own constant passed to c1.c_2.u.
                DialogComponents.messageDialog(message, properties, onConfirm, onDismiss, composer, c1.c_2.u(1772977))
                return Unit
            }
            5 -> {
                // The title sits in first and the start-axis formatter in second. The chart
                // constructor below stores them in that swapped order.
                val startAxisFormatter = second as AxisValueFormatter<AxisPosition.Vertical.Start>
                val startAxisTitle = first as String
                val bottomAxisFormatter = third as AxisValueFormatter<AxisPosition.Horizontal.Bottom>
                val modelProducer = fourth as ComposedChartEntryModelProducer
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // This uses the same flag check as branch 1. The chart is only built when Q
                // accepts the flags; otherwise T is called.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // R8 had inlined ChartContent of MakeGraph.kt here (the column chart, its start and bottom
                    // axes, utils.rememberMarker and the scroll spec, over vico's compose API); it is called instead.
                    runtime.compose(composer) { ChartContent(startAxisFormatter, startAxisTitle, bottomAxisFormatter, modelProducer) }
                } else {
                    composer.T()
                }
                return Unit
            }
            6 -> {
                val localizer = second as Localizer
                // Details come from first and the localizer from second, matching the details
                // constructor at the bottom of the class.
                val details = first as DetailsState
                val options = third as DetailsOptions
                val actions = fourth as DetailsActions
                val composer = arg1 as Composer
                arg2 as Int
                DetailsScreen.detailsContent(localizer, details, options, actions, composer, c1.c_2.u(1))
                return Unit
            }
            7 -> {
                val modifier = first as Modifier
                val onSelect = second as Function1<*, *>
                val items = third as List<*>
                val navigator = fourth as AppNavigator
                val composer = arg1 as Composer
                arg2 as Int
                SelectableLists.selectableList(modifier, onSelect, items, navigator, composer, c1.c_2.u(1))
                return Unit
            }
            8 -> {
                val plan = first as Plan
                val planSelection = second as PlanSelection
                val onSelect = third as Function1<*, *>
                val onDetails = fourth as Function1<*, *>
                val composer = arg1 as Composer
                arg2 as Int
                PlanComposables.planDetails(plan, planSelection, onSelect, onDetails, composer, c1.c_2.u(1))
                return Unit
            }
            9 -> {
                val category = first as PlanCategory
                val planSelection = second as PlanSelection
                val plan = third as Plan
                val onSelect = fourth as Function1<*, *>
                val composer = arg1 as Composer
                arg2 as Int
                PlanComposables.planCategory(category, planSelection, plan, onSelect, composer, c1.c_2.u(1))
                return Unit
            }
            10 -> {
                val modifier = first as Modifier
                val listState = second as PlanListState
                val onSelect = third as Function1<*, *>
                val onDetails = fourth as Function1<*, *>
                val composer = arg1 as Composer
                arg2 as Int
                PlanComposables.planList(modifier, listState, onSelect, onDetails, composer, c1.c_2.u(7))
                return Unit
            }
            11 -> {
                val label = first as String
                val onChange = second as Function1<*, *>
                val option = third as OptionItem
                val onSelect = fourth as Function1<*, *>
                val composer = arg1 as Composer
                arg2 as Int
                InputFields.optionInput(label, onChange, option, onSelect, composer, c1.c_2.u(1))
                return Unit
            }
            12 -> {
                // Only three slots are cast up front. The fourth is a Lazy that yields the
                // Localizer, and it is read only when the header text is built.
                val onClose = first as Function1<*, *>
                val loadingFlow = second as kotlinx.coroutines.flow.MutableStateFlow<Boolean>
                val franchiseState = third as FranchiseListState
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // An outer box node holds everything else: a column with the header and list,
                    // the close button, and, while loading, the overlay.
                    val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = p1.a_2.c(composer, baseModifier)
                    val constructor = k_2.b
                    // Each of the four nodes in this branch takes the same ordered steps. It first
                    // reads the policy, key hash, locals and materialized modifier. It then calls
                    // d0, then m with the shared constructor when O is true or n0 otherwise. Last
                    // it applies policy, locals, key hash and modifier through the k_2 setters.
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = k_2.f
                    c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = k_2.e
                    c1.c_2.q(composer, boxLocals, setLocals)
                    val setKeyHash = k_2.g
                    // The key hash is written only when O is true or the value returned by N
                    // differs from the hash read for this node.
                    if (composer.O || composer.N() != boxKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = k_2.d
                    c1.c_2.q(composer, boxModifier, setModifier)
                    val top = h_2.c
                    // The column takes the top arrangement h_2.c with p1.c_2.o and flag 48. It
                    // stacks the header above the franchise list.
                    val columnPolicy = i0.q_2.a(top, p1.c_2.o, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = p1.a_2.c(composer, baseModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, columnModifier, setModifier)
                    val headerColor = AppColors.headerBackground
                    val rectangle = h0_2.a
                    // The header background applies headerColor with the rectangle shape to
                    // baseModifier, and the result is then passed with 1.0f to the layout call.
                    val headerModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.b(baseModifier, headerColor,
                        rectangle), 1.0f)
                    val centerHorizontally = p1.c_2.n
                    // The header reuses the top arrangement but centres its children horizontally.
                    val headerPolicy = i0.q_2.a(top, centerHorizontally, composer, 48)
                    val headerKeyHash = composer.P
                    val headerLocals = composer.n()
                    val headerMaterialized = p1.a_2.c(composer, headerModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, headerPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, headerLocals, setLocals)
                    if (composer.O || composer.N() != headerKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, headerMaterialized, setModifier)
                    // The header content is a 20-unit spacer, the localized button text in the
                    // text style read from qc_2.a, and a 5-unit spacer.
                    Spacers.verticalSpace(20, composer, 6)
                    UiComponents.text(((fourth as Lazy<*>).value as Localizer).getString("DUPLICATE_SIM_SCREEN_btn_see_nearby_franchise"),
                        (composer.l(qc_2.a) as pc).e, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    Spacers.verticalSpace(5, composer, 6)
                    // This closes the header node, so the franchise list that follows is placed in
                    // the column, not in the header.
                    composer.q(true)
                    val baseColor = Color.j
                    // The franchise list gets its own background of baseColor with the same
                    // rectangle shape.
                    ScreenComposables.franchiseList(androidx.compose.foundation.a_2.b(baseModifier, baseColor, rectangle), franchiseState, composer, 6)
                    // This closes the column. The close button and the overlay below are therefore
                    // children of the outer box, not of the column.
                    composer.q(true)
                    // The close click handler is rebuilt only when h reports onClose changed or
                    // nothing has been stored yet.
                    val closeChanged = composer.h(onClose)
                    var closeValue = composer.N()
                    if (closeChanged || closeValue === empty) {
                        closeValue = ClickHandler(11, onClose)
                        composer.k0(closeValue)
                    }
                    val onCloseClick = closeValue as Function0<*>
                    val topEnd = p1.c_2.c
                    // The close button is aligned to the top end of the box, sized at 40 scaled
                    // units, and uses the shared icon content.
                    k8_2.j(onCloseClick,
                        androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.a.a(baseModifier,
                            topEnd), Dimens.scaled(40, composer)), false, null, ScreenSingletons.iconContent, composer, 196608, 28)
                    // The overlay is built only while the value read from loadingFlow through
                    // c1.c_2.e is true. Setting the flow back to false drops the overlay on the
                    // next pass.
                    if (c1.c_2.e(loadingFlow, composer).value as Boolean) {
                        // Both arms call Z with their own constant. The shared q(false) after the
                        // if closes either one.
                        composer.Z(1094090546)
                        val fillMax = androidx.compose.foundation.layout.c_2.c
                        var overlayClickValue = composer.N()
                        // This click action has no inputs to compare, so it is created once and
                        // reused until the stored value is lost.
                        if (overlayClickValue === empty) {
                            overlayClickValue = OverlayAction(6)
                            composer.k0(overlayClickValue)
                        }
                        // Full-screen overlay that swallows clicks while loading
                        val overlayModifier = androidx.compose.foundation.a_2.b(UiComponents.noRippleClickable(fillMax,
                            overlayClickValue as Function0<*>, composer), baseColor, rectangle)
                        // The overlay node uses h_2.e with horizontal centring and flag 54, unlike
                        // the top-arranged columns above.
                        val overlayPolicy = i0.q_2.a(h_2.e, centerHorizontally, composer, 54)
                        val overlayKeyHash = composer.P
                        val overlayLocals = composer.n()
                        val overlayMaterialized = p1.a_2.c(composer, overlayModifier)
                        composer.d0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, overlayPolicy, setMeasurePolicy)
                        c1.c_2.q(composer, overlayLocals, setLocals)
                        if (composer.O || composer.N() != overlayKeyHash) {
                            ComposeOutlines.setCompositeKeyHash(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
                        }
                        c1.c_2.q(composer, overlayMaterialized, setModifier)
                        val animationRes = DialogComponents.loadingAnimationRes()
                        // The loading animation resource is resolved into a composition, and its
                        // value is drawn inside the overlay at 250 scaled units.
                        val composition = ra.d_2.G(j8.p_2(animationRes), composer)
                        val animationModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, Dimens.scaled(250, composer))
                        qp.a_2.i(composition.value as com.airbnb.lottie.LottieComposition, animationModifier, 2.0f, Int.MAX_VALUE, null, composer, 1769472, 0,
                            4194204)
                        // This closes the overlay node before the shared q(false) closes the
                        // loading arm.
                        composer.q(true)
                    } else {
                        composer.Z(1089232753)
                    }
                    composer.q(false)
                    // This closes the outer box node opened at the start of the branch.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            13 -> {
                val scope = first as CoroutineScope
                val menuState = second as SheetState
                val homeViewModel = third as HomeViewModel
                val itemState = fourth as MutableState<Any?>
                // Here the two arguments are a selection Boolean and the tapped item, not a
                // composer and flags, so nothing is drawn.
                val selected = arg1 as Boolean
                val topBarItem = arg2 as TopBarItem
                // A TopBarItemTask is built from the click, the sheet state, the view model and
                // the item state, and handed to i0_2.p together with the scope.
                i0_2.p(scope, null, TopBarItemTask(selected, menuState, homeViewModel, topBarItem, itemState, null), 3)
                return Unit
            }
            else -> {
                // This branch handles switch id 14 from the selections constructor, and also any
                // other id above 13. Both arguments must be Strings.
                val selections = second as HashMap<Any?, Any?>
                val selectedState = third as State<*>
                val title = first as String
                val option = arg1 as String
                val key = arg2 as String
                // The choice is recorded in the map under arg2 before either view-model value is
                // updated.
                selections[key] = option
                val viewModel = (fourth as Lazy<*>).value as OptionsViewModel
                selectedState.value as UserSelectedData
                // For example, title "Plan" with option "Gold" and key "tier" stores "Gold" under
                // "tier" and publishes UserSelectedData("Plan", "Gold").
                val selectedData = UserSelectedData(title, option)
                viewModel.selectedData.setValue(selectedData)
                val uiState = viewModel.uiState
                val currentState = uiState.getValue() as OptionsUiState
                val selectedList = listOf(selectedData)
                val options = currentState.options
                // The options list is carried over from the current state, and the selected list
                // is replaced by a single entry. Earlier selections are therefore not kept in
                // uiState, only in the map.
                uiState.setValue(OptionsUiState(options, selectedList))
                return Unit
            }
        }
    }

    /**
     * This builds the chart dispatcher with id 5. The title goes to first and the start formatter
     * to second, because branch 5 reads them from those slots.
     */
    constructor(startAxisFormatter: AxisValueFormatter<AxisPosition.Vertical.Start>, startAxisTitle: String,
                bottomAxisFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom>, modelProducer: ComposedChartEntryModelProducer) {
        this.switchId = 5
        this.second = startAxisFormatter
        this.first = startAxisTitle
        this.third = bottomAxisFormatter
        this.fourth = modelProducer
    }

    /**
     * This is the same as the positional constructor but with the switch id last. Callers choose
     * the branch explicitly and must fill the slots in that branch's order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, switchId: Int) {
        this.switchId = switchId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The id 14 has no matching case in invoke, so lambdas built here always run the else branch.
     * The view model is kept as a Lazy until a choice is made.
     */
    constructor(selections: HashMap<*, *>, selectedState: State<*>, title: String, viewModel: Lazy<*>) {
        this.switchId = 14
        this.second = selections
        this.third = selectedState
        this.first = title
        this.fourth = viewModel
    }

    /**
     * This fixes id 2 and reorders the captures: items go to second, navigator to third and
     * content to fourth. The flags argument is not stored.
     */
    constructor(modifier: Modifier, content: Function2<*, *, *>, items: List<*>, navigator: AppNavigator, flags: Int) {
        this.switchId = 2
        this.first = modifier
        this.fourth = content
        this.second = items
        this.third = navigator
    }

    /**
     * This fixes id 6 and stores details in first with the localizer in second, which is the order
     * branch 6 casts. The flags argument is not stored.
     */
    constructor(localizer: Localizer, details: DetailsState, options: DetailsOptions, actions: DetailsActions, flags: Int) {
        this.switchId = 6
        this.second = localizer
        this.first = details
        this.third = options
        this.fourth = actions
    }
}
