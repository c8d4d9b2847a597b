/*
 * Renders a price-plan screen in Jetpack Compose: a top bar, a header, a card that can open a
 * bottom sheet, and a horizontal pager of plan cards. Each plan card shows two columns of prices
 * parsed from colon-separated attribute strings. pricingPlanScreen looks up the view model and
 * translator through Koin and hands them to pricingPlanContent, which collects the view model's
 * state flows and passes plain values down. User taps travel back up as callbacks that end in view
 * model calls. The bottom sheet is composed in two places, inside the card behind a local flag and
 * at content level, and both show only while the management data's sheet flag is set.
 */
@file:JvmName("PricingPlanScreenKt")

package app.offers5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ixsavex.response.OfferInnerResponseItem as PricePlan
import androidx.compose.runtime.collectAsState
import app.util4.AppHelpers.spacer
import app.util4.AppHelpers.spacer as verticalSpacer
import caltetia.ProvisionResponse
import app.billing.BillingViewModel as ProvisioningViewModel
import kotlinx.coroutines.launch
import app.theme.ColorTokens.textBlack as BlackText
import app.theme.ColorTokens.CardBorder
import app.theme.ColorTokens.cardBackground as CardSurface
import app.theme.ColorTokens.listBackground as RowBackground
import app.theme.ColorTokens.SubtitleText
import app.theme.ColorTokens.TitleText
import org.koin.java.KoinJavaComponent
import app.language.LocalizedLabels as TranslationsProvider
import ry.Item as RecyclerViewItem
import app.billing.pricing.PricePlaneRowData as PriceColumnData
import app.billing.pricing.PricingPlaneData as PricePlaneManagementData
import app.forms.TextComposables.AppText as FontyText
import navigation.savable.UserProfileDetails as UserProfile
import app.util4.sdp
import app.util4.ssp
import app.analytics4.AnalyticsTracker as AnalyticsLogger

/**
 * Shows a square-cornered bottom sheet with a heading and one tappable "continue as" line. A
 * swipe-down or scrim tap reports onDismiss(false), and tapping the line reports onSelect(true).
 * Neither callback hides the sheet by itself: it stays while isShowUpdatePricingPlanSheet is true,
 * so the caller must clear that flag or stop composing this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pricingPlaneSheet(
    pricingPlaneData: PricePlaneManagementData,
    provisionResponse: ProvisionResponse?,
    onDismiss: (Boolean) -> Unit,
    onSelect: (Boolean) -> Unit
) {
    // Scope bound to this composition, so work launched from the sheet's click is cancelled once
    // the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded false, the sheet may rest half open until the user drags it to
    // full height.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Resolved from Koin through a lazy delegate; translate turns each fixed key into display
    // text.
    val translationProvider: TranslationsProvider by KoinJavaComponent.inject(TranslationsProvider::class.java)

    // The sheet appears only while isShowUpdatePricingPlanSheet is true, whatever the caller's own flags are. When it
    // is false, nothing is composed and the callbacks cannot fire.
    if (pricingPlaneData.isShowUpdatePricingPlanSheet) {
        // dragHandle null removes the grab bar, and navigationBarsPadding keeps the sheet's
        // content above the system navigation bar.
        ModalBottomSheet(
            onDismissRequest = { onDismiss(false) },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = modalBottomSheetState,
            shape = RectangleShape,
            containerColor = CardSurface,
            dragHandle = null
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.sdp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                FontyText(
                    text = translationProvider.translate("PROVISIONING_SETTINGS_SCREEN_lbl_how_your_account_works"),
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.W700,
                        fontSize = 12.sp
                    ),
                    textAlign = TextAlign.Center
                )

                // The whole padded width is the touch target, because clickable comes before
                // padding in the modifier chain.
                FontyText(
                    text = translationProvider.translate("PROVISIONING_SETTINGS_SCREEN_lbl_continue_as"),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // onSelect runs in a coroutine of the sheet's scope rather than
                            // directly inside the click handler.
                            coroutineScope.launch {
                                onSelect(true)
                            }
                        }
                        .padding(16.dp)
                )
            }
        }
    }
}


/**
 * Dark card with a "more details" row that opens a bottom sheet. The sheet needs two flags at
 * once: the local showPriceaPlanSheet, which the tap sets, and the data's
 * isShowUpdatePricingPlanSheet, which pricingPlaneSheet checks. With only the local flag set, the
 * tap shows nothing. Dismissing or selecting clears the local flag, and a selection is then
 * forwarded to onSelect with the sheet's value.
 */
@Composable
fun pricingPlanCard(
    userProfile: UserProfile?,
    provisionResponse: ProvisionResponse?,
    pricingPlane: PricePlaneManagementData,
    onSelect: (Boolean) -> Unit,
) {
    val translationProvider: TranslationsProvider by KoinJavaComponent.inject(TranslationsProvider::class.java)

    // Plain remember, so the open state is lost on configuration change or when the card's lazy
    // item leaves composition.
    val showPriceaPlanSheet = remember { mutableStateOf(false) }

    Card(
        shape = RoundedCornerShape(10.sdp),
        colors = CardDefaults.cardColors(containerColor = BlackText),
        modifier = Modifier
            .padding(start = 17.sdp, end = 17.sdp)
    ) {
        // The sheet is composed inside the card's content, but ModalBottomSheet draws in its own
        // window, so the card's shape and padding do not clip it.
        if (showPriceaPlanSheet.value)
            pricingPlaneSheet(
                pricingPlane, provisionResponse,
                onDismiss = {
                    showPriceaPlanSheet.value = false
                },
                onSelect = {
                    showPriceaPlanSheet.value = false
                    onSelect(it)
                }
            )

        // Only the area inside the padding is clickable, since padding is applied before
        // clickable.
        Row(
            modifier = Modifier
                .padding(10.sdp)
                .clickable { showPriceaPlanSheet.value = true }
        ) {
            FontyText(
                text = translationProvider.translate("PROVISIONING_SETTINGS_SCREEN_lbl_more_details"),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}


/**
 * Draws an 11.sdp tall vertical rule in the given color at 40% alpha; copy replaces any alpha
 * already in the color rather than multiplying it.
 */
@Composable
fun divider(modifier: Modifier = Modifier, color: Color) {
    VerticalDivider(
        modifier = modifier.height(11.sdp),
        color = color.copy(alpha = 0.4f)
    )
}


/**
 * One pager page. The comparison row reports onSelect and the "more details" line below it reports
 * onDetails, both with the same item. That item may be null when the page index falls outside the
 * list.
 */
@Composable
fun pricingPlanItem(
    modifier: Modifier,
    pricingPlan: RecyclerViewItem?,
    onSelect: (RecyclerViewItem?) -> Unit,
    onDetails: (RecyclerViewItem?) -> Unit
) {
    val translationProvider: TranslationsProvider by KoinJavaComponent.inject(TranslationsProvider::class.java)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.sdp),
        colors = CardDefaults.cardColors(containerColor = CardSurface),
        border = BorderStroke(0.3.dp, CardBorder)
    ) {
        // The Box confines the select tap to the comparison row, so it does not overlap the
        // details line.
        Box(modifier = Modifier.clickable { onSelect(pricingPlan) }) {
            planComparisonRow(pricingPlane = pricingPlan)
        }

        // clickable before padding makes the whole padded line tappable for details.
        FontyText(
            text = translationProvider.translate("PROVISIONING_SETTINGS_SCREEN_lbl_more_details"),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDetails(pricingPlan) }
                .padding(10.sdp)
        )
    }
}


/**
 * Horizontal pager with one pricingPlanItem per entry. A null or empty list shows a centred
 * message after verticalSpacer(160). The pager is still composed in that case but has zero pages,
 * so no plan cards appear.
 */
@Composable
fun pricingPlanList(
    provisionPlans: List<RecyclerViewItem?>?,
    onSelect: (RecyclerViewItem?) -> Unit,
    onDetails: (RecyclerViewItem?) -> Unit
) {

    val translationProvider: TranslationsProvider by KoinJavaComponent.inject(TranslationsProvider::class.java)

    // pageCount is a lambda that the pager reads again, so the page count follows changes in the
    // list size; a null list counts as 0.
    val pagerState = rememberPagerState(pageCount = { provisionPlans?.size ?: 0 })

    // Null and empty lists are treated alike here, since both give a size of 0.
    if ((provisionPlans?.size ?: 0) == 0) {
        verticalSpacer(160)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            FontyText(
                text = translationProvider
                    .translate("PROVISIONING_SETTINGS_SCREEN_lbl_no_existing_price_plan"),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier
                    .padding(horizontal = 14.sdp)
                    .fillMaxHeight(),
                textAlign = TextAlign.Center
            )
        }
    }

    // getOrNull stops a page index that no longer fits the list from throwing; that page receives
    // null instead.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 17.sdp),
        pageSpacing = 10.sdp
    ) { page ->
        pricingPlanItem(
            Modifier.fillMaxWidth(),
            provisionPlans?.getOrNull(page),
            onSelect,
            onDetails
        )
    }
}


/**
 * Splits one plan's attributes into two equal columns. The wholesale1, retail1 and onFarm1 strings
 * go to priceSummary on the left, and the matching 2 strings go to priceDetailsColumn on the
 * right. Each attribute is split on ':' into a title, an amount and a trailing part; for example,
 * "A:120:B" yields the title "A" and the line "Rs. 120 B". The colors default to theme tokens and
 * are bundled with the strings into one PriceColumnData per column.
 */
@Composable
@JvmName("planComparisonRow")
fun planComparisonRow(
    pricingPlane: RecyclerViewItem?,
    backgroundColor: Color = RowBackground,
    titleColor: Color = TitleText,
    subtitleColor: Color = SubtitleText,
    dividerColor: Color = SubtitleText
) {
    // A null item gives null attributes and empty columns. A non-null item that is not a PricePlan
    // makes this cast throw ClassCastException.
    val planInfo = (pricingPlane as PricePlan?)?.attributes

    // split keeps empty parts, so "A::B" gives ["A", "", "B"] and an empty amount.
    val plan1WholeSale = planInfo?.wholesale1?.split(":")
    val plan1Retail = planInfo?.retail1?.split(":")
    val plan1FarmedIn = planInfo?.onFarm1?.split(":")

    val plan2WholeSale = planInfo?.wholesale2?.split(":")
    val plan2Retail = planInfo?.retail2?.split(":")
    val plan2FarmedIn = planInfo?.onFarm2?.split(":")

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = backgroundColor)
            .padding(vertical = 10.sdp, horizontal = 14.sdp)
    ) {
        // weight(1f) on both columns gives each one half of the row's width after padding.
        priceSummary(
            modifier = Modifier
                .weight(1f),
            PriceColumnData(
                firstPlan = planInfo?.wholesale1,
                secondPlan = planInfo?.retail1,
                thirdPlan = planInfo?.onFarm1,
                firstPlanList = plan1WholeSale,
                secondPlanList = plan1Retail,
                thirdPlanList = plan1FarmedIn,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                dividerColor = dividerColor
            )
        )


        priceDetailsColumn(
            modifier = Modifier
                .weight(1f),
            PriceColumnData(
                firstPlan = planInfo?.wholesale2,
                secondPlan = planInfo?.retail2,
                thirdPlan = planInfo?.onFarm2,
                firstPlanList = plan2WholeSale,
                secondPlanList = plan2Retail,
                thirdPlanList = plan2FarmedIn,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                dividerColor = dividerColor
            )
        )
    }


}


/**
 * Left column. Each of the three entries appears only when its raw string is non-empty, so a
 * missing attribute removes its row and the column gets shorter instead of showing a blank. Parts
 * are trimmed before display, and missing parts fall back to empty text. For example, "Retail"
 * with no colon shows the title "Retail" and the line "Rs.  " with no amount.
 */
@Composable
fun priceSummary(
    modifier: Modifier,
    data: PriceColumnData,
) {
    val plan1Retail = data.secondPlanList
    val plan1WholeSale = data.firstPlanList
    val plan1FarmedIn = data.thirdPlanList

    Column(
        verticalArrangement = Arrangement.spacedBy(14.sdp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The check uses the unsplit string, so ":" passes it and yields an empty title over "Rs.
        // ".
        if (!data.firstPlan.isNullOrEmpty()) {
            titleWithSubtitle(
                plan1WholeSale?.firstOrNull()?.trim() ?: "",
                "Rs. ${plan1WholeSale?.getOrNull(1)?.trim() ?: ""} ${plan1WholeSale?.getOrNull(2)?.trim() ?: ""}",
                data.titleColor,
                data.subtitleColor
            )
        }
        if (!data.secondPlan.isNullOrEmpty()) {
            titleWithSubtitle(
                plan1Retail?.firstOrNull()?.trim() ?: "",
                "Rs. ${plan1Retail?.getOrNull(1)?.trim() ?: ""} ${plan1Retail?.getOrNull(2)?.trim() ?: ""}",
                data.titleColor,
                data.subtitleColor
            )
        }
        if (!data.thirdPlan.isNullOrEmpty()) {
            titleWithSubtitle(
                plan1FarmedIn?.firstOrNull()?.trim() ?: "",
                "Rs. ${plan1FarmedIn?.getOrNull(1)?.trim() ?: ""} ${plan1FarmedIn?.getOrNull(2)?.trim() ?: ""}",
                data.titleColor,
                data.subtitleColor
            )
        }
    }
}

/**
 * Centres a small title above a larger subtitle; fillMaxWidth lets the centring span the full
 * width the parent allows.
 */
@Composable
@JvmName("titleWithSubtitle")
fun titleWithSubtitle(
    title: String,
    subtitle: String,
    titleColor: Color,
    subTitleColor: Color
) {
    // Titles use 9.ssp and subtitles 11.ssp, so the text scales with the ssp unit rather than
    // staying at a fixed sp size.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.sdp),
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FontyText(
            text = title,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 9.ssp),
            color = titleColor
        )
        FontyText(
            text = subtitle,
            style = MaterialTheme.typography.headlineSmall.copy(fontSize = 11.ssp),
            color = subTitleColor
        )
    }
}


/**
 * Right column. As in priceSummary, each entry shows only when its raw string is non-empty, but
 * here the parts are not trimmed, so spaces around the colons stay in the text. The first two
 * entries place a divider to the left of the text. The third entry aligns to the end and draws its
 * divider over its own Box instead.
 */
@Composable
fun priceDetailsColumn(
    modifier: Modifier,
    data: PriceColumnData
) {
    val plan1FarmedIn = data.thirdPlanList
    val plan1Retail = data.secondPlanList
    val plan1WholeSale = data.firstPlanList

    Column(
        verticalArrangement = Arrangement.spacedBy(14.sdp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        if (!data.firstPlan.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spacer sits above the divider, so the rule starts 10 units below the top of
                // this small column.
                Column {
                    spacer(height = 10)
                    divider(color = data.dividerColor)
                }
                // SpaceBetween with two children puts the divider at the start edge and the text
                // at the end edge.
                titleWithSubtitle(
                    plan1WholeSale?.firstOrNull() ?: "",
                    "Rs. ${plan1WholeSale?.getOrNull(1) ?: ""} ${plan1WholeSale?.getOrNull(2) ?: ""}",
                    data.titleColor,
                    data.subtitleColor
                )
            }
        }
        if (!data.secondPlan.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    spacer(height = 10)
                    divider(color = data.dividerColor)
                }
                titleWithSubtitle(
                    plan1Retail?.firstOrNull() ?: "",
                    "Rs. ${plan1Retail?.getOrNull(1) ?: ""} ${plan1Retail?.getOrNull(2) ?: ""}",
                    data.titleColor,
                    data.subtitleColor
                )
            }
        }

        // Arrangement.End pushes the Box to the right edge; this row has no separate divider
        // child, so the rule is drawn from inside the Box.
        if (!data.thirdPlan.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Box stacks its children at the top start, so the divider begins at the title's
                // top-left corner before its offset applies.
                Box {
                    titleWithSubtitle(
                        plan1FarmedIn?.firstOrNull() ?: "",
                        "Rs. ${plan1FarmedIn?.getOrNull(1) ?: ""} ${plan1FarmedIn?.getOrNull(2) ?: ""}",
                        data.titleColor,
                        data.subtitleColor
                    )
                    // offset moves only the drawing, not the layout. The rule is painted 50.sdp to
                    // the left of the Box and 4.sdp down, outside the Box's bounds, and the row's
                    // measured size ignores it.
                    divider(
                        Modifier.offset(y = 4.sdp, x = (-50).sdp),
                        data.dividerColor
                    )
                }
            }
        }

    }
}

/**
 * Screen entry point: a black top bar with a white title above a white body that holds
 * pricingPlanContent. The view model and translator are looked up from Koin here and passed down,
 * so the content function does no lookups of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pricingPlanScreen() {
    // Koin resolves the view model by class rather than through a ViewModelStore, so its lifetime
    // is whatever the Koin definition declares.
    val pricingPlanViewModel: ProvisioningViewModel by KoinJavaComponent.inject(ProvisioningViewModel::class.java)
    val translationProvider: TranslationsProvider by KoinJavaComponent.inject(TranslationsProvider::class.java)
    val coroutineScope = rememberCoroutineScope()

    // Logged once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) { AnalyticsLogger.trackScreenView("Pricing Plan Screen") }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = translationProvider.translate("PROVISIONING_SETTINGS_SCREEN_lbl_price_plans"),
                        style = TextStyle(
                            fontSize = 16.sp,
                            letterSpacing = 0.24.sp
                        ),
                        modifier = Modifier
                            .padding(12.dp),
                        color = Color.White
                    )
                }, navigationIcon = {}, colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Black
                )
            )
        },
        containerColor = Color.White,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
            ) {
                // weight(1f) gives the content all the height left under the top bar, so the
                // LazyColumn inside gets a bounded height to scroll in.
                pricingPlanContent(
                    Modifier.weight(1f),
                    pricingPlanViewModel,
                    translationProvider
                )
            }
        },
    )
}


/**
 * Collects the view model's state and lays out a header, the card and the pager in a LazyColumn.
 * It then composes the view-model-driven bottom sheet outside the list. Each collected value
 * recomposes this function when its flow emits, and the callbacks capture the values from the
 * latest composition.
 */
@Composable
fun pricingPlanContent(
    modifier: Modifier,
    provisioningVM: ProvisioningViewModel,
    translations: TranslationsProvider
) {
    // collectAsState without an initial value reads each StateFlow's current value, so the first
    // frame already has data.
    val userProfile = provisioningVM.userProfile.collectAsState().value
    val provisionResponse = provisioningVM.provisionResponse.collectAsState().value
    val pricePlaneManagementData = provisioningVM.pricePlaneManagementData.collectAsState().value
    val provisionPlans = provisioningVM.provisionPlans.collectAsState().value
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(modifier = modifier.fillMaxSize()) {
        item {
            FontyText(
                text = translations.translate("PROVISIONING_SETTINGS_SCREEN_lbl_price_plans"),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(16.dp)
            )
        }
        // The card's sheet appears only when both its local flag and the data's flag are set. A
        // selection there calls selectPlan with the data current at the last recomposition.
        item {
            pricingPlanCard(
                userProfile,
                provisionResponse,
                pricePlaneManagementData,
                onSelect = {
                    coroutineScope.launch {
                        provisioningVM.selectPlan(pricePlaneManagementData)
                    }
                }
            )
        }
        // Pager taps call the view model directly, not in a coroutine, passing the tapped item or
        // null.
        item {
            pricingPlanList(
                provisionPlans,
                onSelect = {
                    provisioningVM.onPlanSelected(it)
                },
                onDetails = {
                    provisioningVM.onPlanDetails(it)
                }
            )
        }
    }

    // This sheet sits outside the LazyColumn, so scrolling never disposes it. It depends only on
    // isShowUpdatePricingPlanSheet, so while that flag is set it shows even if the card's sheet is
    // closed.
    pricingPlaneSheet(
        pricePlaneManagementData,
        provisionResponse,
        onDismiss = {
            coroutineScope.launch {
                // The sheet is closed through the view model; the Boolean passed to onDismiss is
                // not used on this path.
                provisioningVM.closePlanSheet(pricePlaneManagementData)
            }
        },
        onSelect = {
            coroutineScope.launch {
                // This is the same call as the card's selection path, so both sheets lead to
                // selectPlan with the current management data.
                provisioningVM.selectPlan(pricePlaneManagementData)
            }
        }
    )
}
