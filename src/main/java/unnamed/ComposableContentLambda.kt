/*
 * Runs one of many small behaviours chosen by caseNumber, each using the two values captured at
 * construction. Most branches take a Composer and changed flags. They either hand the captures to
 * a screen composable or build a top bar, a button or a Row or Column node inline. Their click
 * handlers are remembered and rebuilt only when the captured view model changes. A few branches
 * instead react to input: case 4 reorders and auto-scrolls a dashboard list while dragging, case
 * 11 stores a picked LatLng, and case 25 pushes a chosen city into the coverage map. The captures
 * are read-only vals, so an instance always runs the same branch with the same values.
 */
package unnamed

import androidx.compose.foundation.d_2 as ClickableKt
import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import app.billpay.ui.BillPaymentViewModel
import billpayactions.BillPaymentAction
import components.AppButton
import app.auth2.ComposeHelpers
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import app.ui.circlecards.tabRow
import coveragemap.response.CityResponse
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import complaints.Complaint
import complaintscreens.ComplaintScreens
import app.config2.AppUtils
import contactactions.AddNumberAction
import app.refresh.ContactViewModel
import contactscreens.ContactScreens
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import app.coverage3.CoverageMap
import app.coverage3.FuelViewModel
import coveragescreens.CoverageScreen
import app.coverage2.MapContent
import app.customize.CustomizeDashboardData
import dashboard.DashboardAnimator
import dashboard.SwapItemsCoroutine
import defaulthome.DefaultHomeScreens
import delta.DeltaItem
import app.ixvivan.ButtonRenderer
import app.ixvivan.ShowIxviVanSheet
import app.ixvivan.PresenterActionLambda
import events.ParticipatedEventItem
import eventscreens.EventScreens
import app.raldetia.RaldeTiaViewModel
import app.model.orders.ManageFavouriteListItemResponse
import favouritescreens.FavouriteScreens
import androidx.compose.ui.geometry.Offset
import graphics.ComposeColors
import app.feature.help.LearnMoreCard
import app.util4.AppHelpers
import home.HomeScreenState
import home.HomeUiState
import app.language.LocalizedLabels
import lambdas.ComposableLambdaImpl
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.Columns
import layout.Rows
import androidx.compose.foundation.lazy.LazyListItemInfo
import com.google.maps.android.compose.CameraPositionState
import material.IconComposables
import androidx.compose.material3.TooltipState
import node.UiNodeSetters
import app.checkout.ui.LazyClickAction
import offerdata.OfferBundleData
import app.request.BaseDetailItem as OfferBundle
import app.offers4.OfferTypeViewModel
import app.cylebex.PackagesActionHandler
import payment.PaymentViewModel
import androidx.compose.ui.input.pointer.PointerInputChange
import app.profile3.ProfileViewModel
import promotion.PromotionItem
import app.recharge2.RechargeViewModel
import rechargescreens.RechargeScreens
import app.images.ImageComposables as ResourceHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.RuntimeHelpers
import androidx.compose.runtime.MutableIntState
import store.locator.StoreLocatorViewModel
import storelocatoractions.StoreLocatorAction
import app.storelocator.ui.StoreLocatorScreens
import app.tax.DalmeRaViewModel
import app.dalmera.ui.DalmeRaTopBar
import app.theme.AppTheme
import theme.ThemeStore
import themedhome.ThemedHomeScreens
import app.compose2.TopBar
import ui.Alignment
import app.rewards.model.ComposedModifier
import androidx.compose.ui.Modifier
import app.rewards.model.ModifierCompanion
import app.ui.screens3.WalletScreens
import kotlin.Lazy
import c1.*

// Case 0, dotsindicator's restart lambda for its Dot, is in ComposableContentLambdaLibraryMembers.kt.
// Two-argument function whose body is selected by caseNumber. Most branches render composable
// content (p1 = composer, p2 = changed flags); a few handle event callbacks with the captured values.
class ComposableContentLambda(
    @JvmField val caseNumber: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function2<Any?, Any?, Any?> {

    // Takes the captures first and caseNumber last, the reverse of the primary constructor; the
    // third Int is dropped and never stored.
    constructor(firstCapture: Any?, secondCapture: Any?, ignored: Int, caseNumber: Int) :
        this(caseNumber, firstCapture, secondCapture)

    // Fixes caseNumber to 26 and stores the view model first and the modifier second, which is the
    // order branch 26 casts them in.
    constructor(modifier: Modifier, viewModel: FuelViewModel, ignored: Int) :
        this(26, viewModel, modifier)

    /**
     * Each branch casts p1, p2 and the captures to the types it expects. A caseNumber paired with
     * captures of other types fails with ClassCastException. Every branch returns Unit, and any
     * caseNumber outside 1..28, negatives and 0 included, falls through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only one branch runs per call, and each returns as soon as it ends, so nothing after the
        // when is reached.
        when (caseNumber) {
            1 -> {
                val labels = firstCapture as LocalizedLabels
                val viewModel = secondCapture as RechargeViewModel
                val composer = p1 as Composer
                // p2 is not read in this branch; the flags passed on come from
                // RuntimeHelpers.updateChangedFlags(1). Cases 14, 16, 17 and 19 to 23 follow the
                // same delegation pattern with their own screen function.
                RechargeScreens.TranslatedContent(labels, viewModel, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val viewModel = firstCapture as OtpViewModel
                val labels = secondCapture as LocalizedLabels
                val composer = p1 as Composer
                // p2 is not read; the sheet is composed inside runtime.compose with the view model
                // and labels captured at construction.
                runtime.compose(composer) { ShowIxviVanSheet(viewModel, labels) }
                return Unit
            }
            // Case 3 (the tax certificate's title bar) is moved whole into app/dalmera/ui/DalmeRaScreenParts.kt.
            3 -> return DalmeRaTopBar(firstCapture, secondCapture).invoke(p1, p2)
            4 -> {
                // Drag handler: accumulates the vertical drag, then swaps with an overlapped item or auto-scrolls
                val customizeData = firstCapture as CustomizeDashboardData
                val dashboardAnimator = secondCapture as DashboardAnimator
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                customizeData.toString()
                // Marks the pointer change as consumed, so other pointer handlers that check
                // consumption leave this drag alone.
                change.consume()
                // Offset packs x into the high 32 bits and y into the low 32 bits, so masking with
                // 0xFFFFFFFF and reading the bits as a float gives the vertical drag. For example,
                // a drag of (0f, 12f) adds 12 to dragOffset.
                val distance = dragAmount.packedValue
                val listState = dashboardAnimator.listState
                val dragOffset = dashboardAnimator.dragOffset
                // dragOffset keeps the running vertical drag since the drag began. It is updated
                // before the null check below, so it still grows when no item is being dragged.
                val currentOffset = (dragOffset.getValue() as Number).toFloat()
                dragOffset.setValue(currentOffset + java.lang.Float.intBitsToFloat((distance and 0xFFFFFFFFL).toInt()))
                // With no dragged item there is nothing to swap or scroll, so the event stops
                // after the offset has been added.
                val hoverDetails = dashboardAnimator.draggingItem() ?: return Unit

                val hoverItem = hoverDetails as LazyListItemInfo
                val itemIndex = hoverItem.index
                val localY = hoverItem.offset
                // maxY is the dragged item's current top edge (laid-out offset plus displacement)
                // and minY its bottom edge. For example, offset 200, displacement 30 and size 80
                // give maxY 230 and minY 310.
                val translationY = dashboardAnimator.elementDisplacement()
                val maxY = localY + translationY
                val minY = maxY + hoverItem.size
                val layoutInfo = listState.layoutInfo()
                val scrollPosition = listState.scrollPosition
                // Keeps the visible items whose span overlaps the dragged span [maxY, minY],
                // leaving out the dragged item itself. With maxY 230 and minY 310, an item at
                // offset 280 and size 80 (bottom 360) is kept.
                val candidates = layoutInfo.visibleItemsInfo as Iterable<*>
                val filtered = ArrayList<Any?>()
                for (item in candidates) {
                    val element = item as LazyListItemInfo
                    val bottom = element.offset + element.size
                    if (!(bottom < maxY) && !(element.offset > minY) && itemIndex != element.index) {
                        filtered.add(item)
                    }
                }
                var selectedItem: LazyListItemInfo? = null
                for (item in filtered) {
                    val element = item as LazyListItemInfo
                    // maxY minus the item's own offset is the displacement. When it is positive,
                    // the first overlapping item whose bottom lies above the dragged bottom is
                    // picked. Otherwise, zero included, the first one whose top lies below the
                    // dragged top is picked. With displacement 100 (maxY 300, minY 380), the item
                    // with bottom 360 is chosen, since 380 > 360.
                    if (maxY - hoverItem.offset > 0.0f) {
                        if (minY > element.offset + element.size) {
                            selectedItem = element
                            break
                        }
                    } else if (maxY < element.offset) {
                        selectedItem = element
                        break
                    }
                }
                val targetItem = selectedItem
                if (targetItem != null) {
                    val targetIndex = targetItem.index
                    // When either the target or the dragged index equals
                    // scrollPosition.indexState, the other index is handed to a launched
                    // SwapItemsCoroutine. Otherwise onMove is called directly, in this same event.
                    val swapIndex: Int? = if (targetIndex == scrollPosition.indexState.getIntValue()) {
                        itemIndex
                    } else if (itemIndex == scrollPosition.indexState.getIntValue()) {
                        targetIndex
                    } else {
                        null
                    }
                    if (swapIndex != null) {
                        CoroutineBuilders.launch(
                            dashboardAnimator.scope,
                            null,
                            SwapItemsCoroutine(dashboardAnimator, swapIndex, hoverDetails, targetItem, null),
                            3
                        )
                    } else {
                        dashboardAnimator.onMove.invoke(itemIndex, targetIndex)
                    }
                    // The target index is recorded on both paths. The early return means a swap
                    // and an auto-scroll never happen in the same event.
                    dashboardAnimator.targetIndexState.setValue(targetIndex)
                    return Unit
                }
                // Auto-scroll runs only when no item was picked. The sign of the total drag
                // decides which viewport edge is checked, and a total of exactly zero scrolls
                // nothing.
                var scrollDelta = 0.0f
                if ((dragOffset.getValue() as Float) > 0.0f) {
                    val trailingOffset = listState.layoutInfo().viewportEndOffset
                    // Only a dragged bottom past the viewport end scrolls. For example, minY 1050
                    // with viewportEndOffset 1000 scrolls by 50; anything at or inside the end is
                    // clamped to 0.
                    val distanceToEnd = minY - trailingOffset
                    if (distanceToEnd < 0.0f) {
                        scrollDelta = 0.0f
                    } else {
                        scrollDelta = distanceToEnd
                    }
                } else if ((dragOffset.getValue() as Float) < 0.0f) {
                    val leadingOffset = listState.layoutInfo().viewportStartOffset
                    // Only a dragged top above the viewport start scrolls, by a negative amount.
                    // For example, maxY -20 with viewportStartOffset 0 scrolls by -20; any
                    // positive distance is clamped to 0.
                    val distanceToStart = maxY - leadingOffset
                    if (distanceToStart > 0.0f) {
                        scrollDelta = 0.0f
                    } else {
                        scrollDelta = distanceToStart
                    }
                }
                // A zero delta leaves the list where it is and skips the call to the
                // auto-scroller.
                if (scrollDelta != 0.0f) {
                    dashboardAnimator.autoScroller.scrollBy(scrollDelta)
                    return Unit
                }
                return Unit
            }
            5 -> {
                val chartState = firstCapture as ChartStyle
                val content = secondCapture as ComposableLambdaImpl
                val composer = p1 as Composer
                // The chart content must be a ComposableLambdaImpl; it runs with chartState as the
                // current chart style.
                runtime.compose(composer) {
                    ProvideChartStyle(chartState, content as @androidx.compose.runtime.Composable () -> Unit)
                }
                return Unit
            }
            6 -> {
                // p2 is not read; the card gets the captured promotion item and its click
                // callback.
                val item = firstCapture as PromotionItem
                val onClick = secondCapture as Function0<*>
                val composer = p1 as Composer
                runtime.compose(composer) { LearnMoreCard(item, onClick) }
                return Unit
            }
            7 -> {
                val offerBundle = firstCapture as OfferBundle?
                val composer = p1 as Composer
                // p2 carries the changed bits for this group. Bit 0 and the test on the low two
                // bits decide, through shouldExecute, whether the body runs. When it does not,
                // skipToGroupEnd keeps the earlier output.
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A null bundle or null title gives an empty title. A non-null bundle that is
                    // not OfferBundleData fails the cast.
                    val title = (offerBundle as OfferBundleData?)?.title ?: ""
                    val offersScreen = secondCapture
                    // The back action is built once and kept in the slot table. It is rebuilt only
                    // when the captured screen object changes or nothing has been stored yet, so
                    // TopBar gets the same lambda on later recompositions. Cases 9, 10, 12, 15,
                    // 24, 28 and the else branch remember their handlers the same way.
                    val screenChanged = composer.changed(offersScreen)
                    var backAction = composer.rememberedValue()
                    if (screenChanged || backAction === Composer.Empty) {
                        backAction = LazyClickAction(offersScreen as Lazy<*>, 2)
                        composer.updateRememberedValue(backAction)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, backAction as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val selectedState = firstCapture as MutableIntState
                val viewModel = secondCapture as StoreLocatorViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val padding = AppHelpers.scaledDp(17, composer)
                    // Adds horizontal padding of 17 scaled units and no vertical padding around
                    // the row.
                    val modifier = PaddingKt.paddingSymmetric(ModifierCompanion.INSTANCE, padding, 0.0f, 2)
                    // Emits a Row layout node holding the cards
                    val measurePolicy = Rows.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val constructor = UiNodeSetters.Constructor
                    // Emits the Row node by hand. On the first composition (inserting) a new node
                    // is created, and later it is reused. Measure policy, composition locals and
                    // modifier are written through updateNode. The key hash is rewritten only when
                    // inserting or when the remembered hash differs. end(true) closes the node
                    // once the children are composed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, measurePolicy, UiNodeSetters.SetMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, localMap, UiNodeSetters.SetResolvedCompositionLocals)
                    val setKeyHash = UiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, UiNodeSetters.SetModifier)
                    // tabRow is given the selected index state and the view model's tabs as the
                    // Row's content.
                    runtime.compose(composer) { tabRow(selectedState, viewModel.tabs) }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val viewModel = firstCapture as StoreLocatorViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The Lazy labels are resolved only when the body runs, so a skipped
                    // recomposition never touches them.
                    val labels3 = (secondCapture as Lazy<*>).value as LocalizedLabels
                    // The title comes from this label key, and the back action is keyed on the
                    // captured view model.
                    val title = labels3.getLabel("STORE_LOCATOR_SCREEN_lbl_store_locator")
                    val viewModelChanged = composer.changed(viewModel)
                    var backAction = composer.rememberedValue()
                    if (viewModelChanged || backAction === Composer.Empty) {
                        backAction = StoreLocatorAction(viewModel, 0)
                        composer.updateRememberedValue(backAction)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, backAction as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val title = firstCapture as String
                val viewModel = secondCapture as CheckoutViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val buttonColor = ComposeColors.BUTTON_COLOR
                    // Full width, 17 scaled units on the start and end, none on top, and 30 at the
                    // bottom.
                    val modifier = PaddingKt.paddingEach(
                        SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                        AppHelpers.scaledDp(17, composer),
                        0.0f,
                        AppHelpers.scaledDp(17, composer),
                        AppHelpers.scaledDp(30, composer),
                        2
                    )
                    val viewModelChanged = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick === Composer.Empty) {
                        // The button's click calls into the checkout view model through
                        // PresenterActionLambda. It is rebuilt only when that view model changes.
                        onClick = PresenterActionLambda(viewModel, 16)
                        composer.updateRememberedValue(onClick)
                    }
                    // The captured title is passed both as the button text and to ButtonRenderer,
                    // whose remembered composable lambda draws the button content.
                    AppButton(
                        modifier, title, onClick as Function0<*>, null, null, 0.0f, 0.0f, false, null, null,
                        0L, buttonColor, 0L, 0L, 0L,
                        ComposableLambdas.rememberComposableLambda(445640061, ButtonRenderer(title, 4), composer),
                        composer, 0, 196656, 30712
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val mapState = firstCapture as CameraPositionState
                val selectedLocation = secondCapture as MutableState<Any?>
                val latLng = p1 as LatLng
                val zoomChanged = p2 as Boolean
                // The LatLng is always stored. The camera moves only when the flag is true, and
                // then it keeps the current zoom and changes only its target.
                selectedLocation.value = latLng
                if (zoomChanged) {
                    val currentZoom = mapState.position.zoom
                    mapState.position = CameraPosition.fromLatLngZoom(latLng, currentZoom)
                }
                return Unit
            }
            12 -> {
                val title = firstCapture as String
                val viewModel = secondCapture as OfferTypeViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same top bar pattern as case 9, but the title comes straight from the captured
                // string.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val viewModelChanged = composer.changed(viewModel)
                    var backAction = composer.rememberedValue()
                    if (viewModelChanged || backAction === Composer.Empty) {
                        backAction = PackagesActionHandler(viewModel, 1)
                        composer.updateRememberedValue(backAction)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, backAction as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val homeState = firstCapture as HomeUiState
                val screenState = secondCapture as HomeScreenState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Picks the home content matching the current theme
                    if (RuntimeHelpers.collectAsState(ThemeStore.themeFlow, composer).getValue() == AppTheme.BridavexTheme) {
                        // Each alternative has its own replace-group key, so a theme switch
                        // replaces the other content's slots instead of reusing them.
                        composer.startReplaceGroup(-1243587929)
                        ThemedHomeScreens.HomeContent(homeState, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1243512692)
                        DefaultHomeScreens.HomeContent(screenState, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val complaint = firstCapture as Complaint
                val onComplaintClick = secondCapture as Function1<*, *>
                val composer = p1 as Composer
                ComplaintScreens.ComplaintRow(complaint, onComplaintClick, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val viewModel = firstCapture as ContactViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val height = AppHelpers.scaledDp(30, composer)
                    val companion = ModifierCompanion.INSTANCE
                    // Only the bottom padding is set, to 30 scaled units; the other three sides
                    // stay 0.
                    val modifier = PaddingKt.paddingEach(companion, 0.0f, 0.0f, 0.0f, height, 7)
                    // Emits a Column layout node holding the add-number button
                    val measurePolicy = Columns.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val constructor = UiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, measurePolicy, UiNodeSetters.SetMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, localMap, UiNodeSetters.SetResolvedCompositionLocals)
                    val setKeyHash = UiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, UiNodeSetters.SetModifier)
                    // labelsLazy is resolved here for the button text, and it is also passed
                    // unresolved into LazyLabelContent for the button's content lambda.
                    val labelsLazy = secondCapture as Lazy<*>
                    val labels4 = labelsLazy.value as LocalizedLabels
                    val addButtonText = labels4.getLabel("COMMON_SCREEN_btn_add_number")
                    // The button fills the width at a height of 38 scaled units with 17 units of
                    // horizontal padding.
                    val buttonModifier = PaddingKt.paddingSymmetric(
                        SizeKt.height(SizeKt.fillMaxWidth(companion, 1.0f), AppHelpers.scaledDp(38, composer)),
                        AppHelpers.scaledDp(17, composer),
                        0.0f,
                        2
                    )
                    val viewModelChanged = composer.changed(viewModel)
                    var onAddClick = composer.rememberedValue()
                    if (viewModelChanged || onAddClick === Composer.Empty) {
                        onAddClick = AddNumberAction(viewModel, 0)
                        composer.updateRememberedValue(onAddClick)
                    }
                    AppButton(
                        buttonModifier, addButtonText, onAddClick as Function0<*>, null, null, 0.0f, 0.0f, false, null, null,
                        0L, 0L, 0L, 0L, 0L,
                        ComposableLambdas.rememberComposableLambda(-766816170, LazyLabelContent(labelsLazy, 28), composer),
                        composer, 0, 196608, 32760
                    )
                    // Closes the Column node after its only child, the button, has been composed.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val responseItem = firstCapture as ManageFavouriteListItemResponse
                val favouriteType = secondCapture as String
                val composer = p1 as Composer
                FavouriteScreens.FavouriteItem(responseItem, favouriteType, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            17 -> {
                val deltaItem = firstCapture as DeltaItem
                val onCallClick = secondCapture as Function0<*>
                val composer = p1 as Composer
                StoreLocatorScreens.StoreCard(deltaItem, onCallClick, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val selectedState = firstCapture as MutableIntState
                val chartTruePoints = secondCapture as List<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Full width with 15 scaled units on the start and end, 10 on top, and none at
                    // the bottom.
                    val fullWidth = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
                    val startPadding = AppHelpers.scaledDp(15, composer)
                    val endPadding = AppHelpers.scaledDp(15, composer)
                    val modifier = PaddingKt.paddingEach(fullWidth, startPadding, AppHelpers.scaledDp(10, composer), endPadding, 0.0f, 8)
                    // Emits a Row layout node holding the cards
                    val measurePolicy = Rows.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val constructor = UiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, measurePolicy, UiNodeSetters.SetMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, localMap, UiNodeSetters.SetResolvedCompositionLocals)
                    val setKeyHash = UiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, UiNodeSetters.SetModifier)
                    runtime.compose(composer) { tabRow(selectedState, chartTruePoints) }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val viewModel = firstCapture as PaymentViewModel
                val onPaymentMethodClick = secondCapture as Function0<*>
                val composer = p1 as Composer
                WalletScreens.PaymentMethodSection(viewModel, onPaymentMethodClick, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val viewModel = firstCapture as ContactViewModel
                val scope = secondCapture as CoroutineScope
                val composer = p1 as Composer
                ContactScreens.ContactList(viewModel, scope, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val viewModel = firstCapture as ContactViewModel
                val onContactSelected = secondCapture as Function1<*, *>
                val composer = p1 as Composer
                ContactScreens.ContactPicker(viewModel, onContactSelected, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val viewModel = firstCapture as ProfileViewModel
                val labels5 = secondCapture as LocalizedLabels
                val composer = p1 as Composer
                AppHelpers.ProfileHeader(viewModel, labels5, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val viewModel = firstCapture as RaldeTiaViewModel
                val onFirstSlotClick = secondCapture as Function0<*>
                val composer = p1 as Composer
                AppUtils.RaldeTiaSlots(viewModel, onFirstSlotClick, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                // Same top bar pattern as case 9, with the coverage map title and CoverageScreen
                // as the back action.
                val viewModel = firstCapture as FuelViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val labels6 = (secondCapture as Lazy<*>).value as LocalizedLabels
                    val title = labels6.getLabel("Coverage_Map_Screen_title")
                    val viewModelChanged = composer.changed(viewModel)
                    var backAction = composer.rememberedValue()
                    if (viewModelChanged || backAction === Composer.Empty) {
                        backAction = CoverageScreen(viewModel, 0)
                        composer.updateRememberedValue(backAction)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, backAction as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val viewModel = firstCapture as FuelViewModel
                val coverageMap = secondCapture as CoverageMap
                // p1 is the chosen city and p2 is not read.
                val city = p1 as CityResponse
                // Builds a CoverageMap from the captured one with the chosen city, leaving the
                // other arguments null, and hands it to the view model.
                viewModel.updateCoverageMap(
                    CoverageMap.copyWith(
                        coverageMap,
                        null,
                        city,
                        null,
                        5
                    )
                )
                return Unit
            }
            26 -> {
                // The captures are cast in the order the three-argument constructor stores them:
                // view model first, modifier second.
                val modifier = secondCapture as Modifier
                val viewModel = firstCapture as FuelViewModel
                val composer = p1 as Composer
                // p2 is not read; the map content is composed with the captured modifier and view
                // model.
                runtime.compose(composer) { MapContent(modifier, viewModel) }
                return Unit
            }
            27 -> {
                val eventItem = firstCapture as ParticipatedEventItem
                val participatedEventsClick = secondCapture as Function0<*>
                val composer = p1 as Composer
                EventScreens.EventCard(eventItem, participatedEventsClick, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            28 -> {
                val viewModel = firstCapture as BillPaymentViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same top bar pattern as case 9, with this label key and BillPaymentAction as
                    // the back action.
                    val labels7 = (secondCapture as Lazy<*>).value as LocalizedLabels
                    val title = labels7.getLabel("SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_subscribe_offer")
                    val viewModelChanged = composer.changed(viewModel)
                    var backAction = composer.rememberedValue()
                    if (viewModelChanged || backAction === Composer.Empty) {
                        backAction = BillPaymentAction(viewModel, 7)
                        composer.updateRememberedValue(backAction)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, backAction as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every caseNumber outside 1..28 lands here and needs a CoroutineScope and a
                // TooltipState as captures, or the casts fail.
                val scope = firstCapture as CoroutineScope
                val popupState = secondCapture as TooltipState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val infoIcon = ResourceHelpers.painterResource(com.telmetec.R.drawable.info, composer, 0)
                    // The non-short-circuit or calls changed for both keys on every pass, so the
                    // composer reads the same number of slots whatever the first result is.
                    val keysChanged = composer.changed(scope) or composer.changed(popupState)
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick === Composer.Empty) {
                        // The click handler is rebuilt whenever the scope or the tooltip state
                        // changes, and PopupLaunchAction gets both.
                        onClick = PopupLaunchAction(15, scope, popupState)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    // Draws the info icon and makes it clickable through ClickableKt.b, with the
                    // remembered handler as its click action.
                    IconComposables.Icon(
                        infoIcon,
                        "",
                        ClickableKt.b(ModifierCompanion.INSTANCE, null, clickAction, 7),
                        0L,
                        composer,
                        48,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
