/*
 * Renders the loyalty and rewards screens with Jetpack Compose. Each screen gets a
 * RewardsViewModel from Koin, starts a load in a LaunchedEffect and redraws from the StateFlows it
 * collects: history and saving, profile, loyalty offers, tab state, the selected voucher offer and
 * the login-dialog flag. Data moves one way. The view model fills the flows, the composables read
 * them, and user actions such as a date range, a tab, redeem, learn more or a dismiss go back as
 * view model calls. Several screens reuse the same pieces: the date-range filter, the history card
 * list and the offer card. Localized labels come either from an injected LanguageManager or from
 * LanguageHelper.get().
 */
package rewards

import android.app.Activity
import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import analytics.AnalyticsHelper
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.telmetec.R
import components.AppButton
import components.AppText
import components.AppTextField
import datepicker.AppDatePickerDialog
import dimens.scaledDp
import dimens.scaledSp
import emptystate.NoDataFound
import formatting.dayLabel
import formatting.formatDate
import formatting.formatEndDate
import formatting.formatMillisDate
import images.rememberUrlPainter
import kotlinx.coroutines.flow.update
import language.LanguageHelper
import localization.LanguageManager
import app.model.ProfileData
import app.model.RewardsViewModel
import loyaltypoints.HistoryAndSavingResponse
import loyaltypoints.HistoryAndSavingDetailResponse
import loyaltypoints.GetLoyaltyOffersResponse as LoyaltyOffersData
import loyaltypoints.LoyaltyOffersResponse
import app.offer.OfferState as OffersResult
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import redeem.RedeemConfirmationDialog
import redeem.RedeemResultDialog
import session.UserSession
import theme.BorderActive
import theme.BorderInactive
import theme.ButtonPrimary
import theme.CardBackground
import theme.HintText
import theme.PointsText
import theme.PrimaryText
import theme.ScreenBackground
import theme.ValidityText
import spacers.VerticalSpacer

/**
 * Requests history and saving when the composable enters composition, then shows the date filter
 * above the history list. A picked range is handed to the view model through onDateRangeSelected,
 * and the list follows whatever historyAndSaving then emits.
 */
@Composable
fun offersHeaderLambda(modifier: Modifier, viewModel: RewardsViewModel) {
    // LaunchedEffect keyed on Unit runs once per entry into composition, not on every
    // recomposition, so new emissions of historyAndSaving do not trigger another fetch.
    LaunchedEffect(Unit) { viewModel.getHistoryAndSaving() }
    val history by viewModel.historyAndSaving.collectAsState()
    Column(modifier = modifier) {
        VerticalSpacer(30)
        DateRangeFilter { start, end -> viewModel.onDateRangeSelected(start, end) }
        VerticalSpacer(20)
        // The `== true` comparison treats a null response, null results or null detail as "not
        // empty". Before data arrives, the else branch runs and offersList receives null, which it
        // draws as an empty list rather than the no-data view.
        if (history?.results?.detail?.isEmpty() == true) {
            NoDataFound()
        } else {
            offersList(history)
        }
    }
}

/**
 * Hosts offersHeaderLambda inside a white Scaffold and passes the scaffold's inner padding down so
 * the content clears the top bar slot.
 */
@Composable
fun rewardsScreen() {
    val viewModel: RewardsViewModel = koinViewModel()
    LaunchedEffect(Unit) { }
    Scaffold(topBar = { }, containerColor = Color.White) { padding ->
        offersHeaderLambda(Modifier.padding(padding), viewModel)
    }
}

/**
 * Read-only date field: it shows selectedDate and opens AppDatePickerDialog on click. The picker
 * opens at initialDate, not at selectedDate, and is bounded by minDate and maxDate. The caller
 * owns the chosen value, so the field only changes when the caller passes a new selectedDate.
 */
@Composable
fun dateSelectionField(
    minDate: Long,
    maxDate: Long,
    initialDate: Long,
    selectedDate: Long,
    isSelected: Boolean = false,
    onDateSelected: (Long) -> Unit,
    label: String,
    modifier: Modifier
) {
    // Remembered so an open picker survives recompositions. The field's click sets it to true, and
    // only the dialog's second callback sets it back to false.
    var showDatePicker by remember { mutableStateOf(false) }
    // Koin's inject returns a Lazy, so the LanguageManager is resolved on the first .value access,
    // here when the placeholder is read.
    val languageManager: Lazy<LanguageManager> = inject(LanguageManager::class.java)
    Column(modifier = modifier.padding(horizontal = scaledDp(10))) {
        AppText(text = label, style = MaterialTheme.typography.bodyLarge.copy(fontSize = 15.sp))
        VerticalSpacer(height = 7)
        // The same isSelected flag drives both the drawn border colour and the text field's
        // isActive state, so the two stay in step.
        val borderColor = if (isSelected) BorderActive else BorderInactive
        AppTextField(
            modifier = Modifier.fillMaxWidth().border(1.dp, borderColor, RoundedCornerShape(scaledDp(8))),
            value = formatDate("dd/MM/yyyy", selectedDate).replace("/", "-"),
            onValueChange = { },
            placeholder = languageManager.value.getString("COMMON_SCREEN_lbl_select_date"),
            maxLines = 1,
            trailingIcon = R.drawable.calender_ic,
            readOnly = true,
            isActive = isSelected,
            onClick = { showDatePicker = true },
            textStyle = MaterialTheme.typography.bodySmall.copy(
                color = BorderInactive,
                fontSize = scaledSp(11),
                textAlign = TextAlign.Start
            ),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            placeholderStyle = MaterialTheme.typography.bodySmall.copy(
                color = HintText,
                fontSize = scaledSp(11),
                textAlign = TextAlign.Start
            )
        )
        if (showDatePicker) {
            // The picked date is forwarded as is. showDatePicker is not reset in this callback, so
            // the picker closes only when AppDatePickerDialog invokes its dismiss lambda.
            AppDatePickerDialog(
                { date -> onDateSelected(date) },
                { showDatePicker = false },
                initialDate,
                minDate,
                maxDate
            )
        }
    }
}

/**
 * Loads the profile once and renders rewardsOverview inside the Scaffold. The login prompt and the
 * two redeem dialogs come after the Scaffold, so they are composed on top of it.
 */
@Composable
fun profileScreen() {
    val viewModel: RewardsViewModel = koinViewModel()
    val profilesData by viewModel.profileData.collectAsState()
    LaunchedEffect(Unit) { viewModel.getProfile() }
    Scaffold(topBar = { }, containerColor = Color.White) { padding ->
        rewardsOverview(Modifier.padding(padding), profilesData, viewModel)
    }
    loginPrompt()
    RedeemConfirmationDialog(viewModel)
    RedeemResultDialog(viewModel)
}

/**
 * Points are parsed from the profile's string field with toIntOrNull. A missing profile or
 * non-integer text falls back to 0: "120" gives 120, while "12.5" or "" gives 0.
 */
@Composable
fun rewardsOverview(modifier: Modifier, profilesData: ProfileData?, viewModel: RewardsViewModel) {
    val offers by viewModel.loyaltyOffers.collectAsState()
    val points = profilesData?.points?.toIntOrNull() ?: 0
    Column(modifier = modifier) {
        // Remembered locally and passed to rewardsTabs for highlighting. Tab taps go to the view
        // model together with the currently collected tabState.
        val selectedTab = remember { mutableStateOf("redeemed") }
        if (profilesData != null) {
            profileHeader(profilesData)
        }
        val tabState by viewModel.tabState.collectAsState()
        VerticalSpacer(12)
        rewardsTabs(selectedTab.value) { tab -> viewModel.onTabSelected(tab, tabState) }
        VerticalSpacer(16)
        // Expects any non-null offers value to be a LoyaltyOffersData; a different OfferState
        // subtype would fail this hard cast. A null offers value simply leaves offerItems null.
        val offerItems = offers?.let { (it as LoyaltyOffersData).offers }
        // The heading and the offer row appear only when the offer list is non-null and has at
        // least one entry.
        if (!offerItems.isNullOrEmpty()) {
            // Chooses one of three localized headings. If the session's connection type matches
            // neither of the two listed values (ignoring case), the operator name picks between
            // the first two keys; otherwise the third key is used.
            val title = if (!UserSession.connectionType.equals("ptcl", ignoreCase = true) &&
                !UserSession.connectionType.equals("broadband", ignoreCase = true)
            ) {
                if (UserSession.operatorName.equals("bridavex", ignoreCase = true)) {
                    LanguageHelper.get().getString("LOYALTY_SCREEN_lbl_bridavex_offers")
                } else {
                    LanguageHelper.get().getString("LOYALTY_SCREEN_lbl_flashfiber_offers")
                }
            } else {
                LanguageHelper.get().getString("LOYALTY_SCREEN_lbl_ptcl_offers")
            }
            AppText(
                text = title,
                style = MaterialTheme.typography.headlineLarge.copy(fontSize = scaledSp(18)),
                modifier = Modifier.padding(start = scaledDp(17)),
                color = PrimaryText
            )
            VerticalSpacer(11)
            // The value is passed on as an OfferState, and locationMap repeats the type check with
            // a checked cast.
            locationMap(offers as OffersResult?, viewModel, points)
        }
    }
}

/**
 * Starts a loyalty-offer fetch once on entry and shows a white Scaffold.
 */
@Composable
fun loyaltyScreen() {
    val viewModel: RewardsViewModel = koinViewModel()
    LaunchedEffect(Unit) { viewModel.getLoyaltyOffers() }
    Scaffold(topBar = { }, containerColor = Color.White) { }
}

/**
 * Loads the points history once on entry and renders historyScreen inside the scaffold padding,
 * passing the resolved LanguageManager.
 */
@Composable
fun rewardsPointsScreen() {
    val viewModel: RewardsViewModel = koinViewModel()
    LaunchedEffect(Unit) { viewModel.getPointsHistory() }
    val languageManager: Lazy<LanguageManager> = inject(LanguageManager::class.java)
    // The content is the points history (rewards/SettingsContent.java kind 0).
    Scaffold(topBar = { }, containerColor = Color.White) { padding ->
        historyScreen(Modifier.padding(padding), languageManager.value, viewModel)
    }
}

/**
 * Two columns weighted 0.6 and 0.5 split the padded width in the ratio 6 : 5, so the title and
 * validity column gets 6/11 of it and the points column 5/11. A null h0 renders an empty title,
 * the validity label with no day count, and "0" points.
 */
@Composable
fun validityAndPointsRow(h0: LoyaltyOffersResponse?) {
    val languageManager: Lazy<LanguageManager> = inject(LanguageManager::class.java)
    Row(modifier = Modifier.fillMaxWidth().padding(start = scaledDp(10), end = scaledDp(10))) {
        Column(modifier = Modifier.weight(0.6f)) {
            // Forces left-to-right layout for the title so it keeps its order even when the app
            // runs in a right-to-left locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                AppText(text = h0?.title ?: "", style = MaterialTheme.typography.headlineMedium)
            }
            VerticalSpacer(3)
            val validityLabel = languageManager.value.getString("COMMON_SCREEN_lbl_validity")
            val validity = h0?.validityDays ?: ""
            AppText(
                text = validityLabel + " " + validity + " " + dayLabel(validity),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.wrapContentWidth(),
                color = ValidityText,
                textAlign = TextAlign.Start
            )
        }
        Column(modifier = Modifier.weight(0.5f), horizontalAlignment = Alignment.End) {
            val points = h0?.points
            AppText(
                text = (points ?: "0") + " " + LanguageHelper.get().getString("REWARDS_SCREEN_lbl_points"),
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(15)),
                modifier = Modifier.fillMaxWidth(),
                color = PointsText,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
fun offerCard(item: LoyaltyOffersResponse, viewModel: RewardsViewModel, userPoints: Int) {
    // A fixed 200dp wide rounded card, with a 5dp start gap between neighbours in the horizontal
    // row, that wraps offerDetailsItem with its default expanded = false.
    Card(
        modifier = Modifier.width(200.dp).padding(start = scaledDp(5)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        offerDetailsItem(item, viewModel)
    }
}

/**
 * Draws one offer: thumbnail, title, validity badge and redeem button, followed by either a
 * learn-more link or a 20dp gap depending on expanded. Redeem and learn more both hand the whole
 * item to the view model, which decides what happens next.
 */
@Composable
fun offerDetailsItem(item: LoyaltyOffersResponse, viewModel: RewardsViewModel, expanded: Boolean = false) {
    Column(modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)) {
        Column(
            modifier = Modifier.padding(10.dp, 10.dp, 10.dp, 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = rememberUrlPainter(item.thumbnail ?: "", R.drawable.applify_logo_sample),
                contentDescription = "Offer Image",
                modifier = Modifier.fillMaxWidth().height(100.dp).clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Same left-to-right override as in validityAndPointsRow, so offer titles render alike
            // in both places.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                AppText(text = item.title ?: "", style = MaterialTheme.typography.headlineMedium)
            }
            Box(
                modifier = Modifier
                    .background(CardBackground, RoundedCornerShape(6.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                val validityLabel = LanguageHelper.get().getString("COMMON_SCREEN_lbl_validity")
                val validity = item.validityDays
                AppText(
                    text = validityLabel + " " + (validity ?: "") + " " + dayLabel(validity ?: ""),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Start
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The click only reports the item through onRedeemClick. profileScreen places
            // RedeemConfirmationDialog and RedeemResultDialog on its view model to show what
            // follows.
            AppButton(
                modifier = Modifier.fillMaxWidth().height(scaledDp(30)),
                text = "redeem",
                onClick = { viewModel.onRedeemClick(item) },
                shape = RoundedCornerShape(10.dp),
                contentPadding = PaddingValues(0.dp),
                containerColor = ButtonPrimary
            ) { }
            // Cards in the horizontal row use the default expanded = false, so they show the
            // learn-more link; an expanded caller gets a 20dp gap instead.
            if (!expanded) {
                Spacer(modifier = Modifier.height(8.dp))
                AppText(
                    text = LanguageHelper.get().getString("LOYALTY_SCREEN_lbl_learn_more"),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.clickable { viewModel.onLearnMoreClick(item) },
                    color = ButtonPrimary,
                    textAlign = TextAlign.Start
                )
            } else {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * A horizontal lazy row of offer cards. The checked cast turns a null result, a result of another
 * OfferState type or a null offers field into an empty row.
 */
@Composable
fun locationMap(offers: OffersResult?, viewModel: RewardsViewModel, userPoints: Int) {
    LazyRow(modifier = Modifier.fillMaxWidth()) {
        // toList() hands items() a List built from offers, whatever collection type that field
        // has.
        val offerItems = (offers as? LoyaltyOffersData)?.offers?.toList() ?: emptyList()
        items(offerItems) { offer ->
            offerCard(offer, viewModel, userPoints)
        }
    }
}

/**
 * Two equal-weight slots with 12dp between them. The tab keys "redeemed" and "history" are
 * compared with selectedTab here and are the values reported to onTabSelected, so callers must use
 * the same strings.
 */
@Composable
fun rewardsTabs(selectedTab: String, onTabSelected: (String) -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(modifier = Modifier.weight(1f)) {
            tabButton(
                text = LanguageHelper.get().getString("LOYALTY_SCREEN_lbl_redeemed_points"),
                icon = R.drawable.gift_box_new,
                selected = selectedTab == "redeemed",
                selectedColor = Color(0xFFA9CF00),
                unselectedColor = Color(0xFF37424A),
                onClick = { onTabSelected("redeemed") }
            )
        }
        Box(modifier = Modifier.weight(1f)) {
            tabButton(
                text = LanguageHelper.get().getString("LOYALTY_SCREEN_lbl_points_history"),
                icon = R.drawable.point_history,
                selected = selectedTab == "history",
                selectedColor = Color(0xFF37424A),
                unselectedColor = Color(0xFF37424A),
                onClick = { onTabSelected("history") }
            )
        }
    }
}

/**
 * One history row: icon, a name and end-date column weighted 1f to take the remaining width, and
 * the saving amount on the right. The modifier parameter is not applied; the row builds its own.
 */
@Composable
fun savedPointsItem(item: HistoryAndSavingDetailResponse, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.tap_saved_vocher),
            contentDescription = "Points",
            modifier = Modifier.size(24.dp),
            tint = Color.Gray
        )
        Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
            val businessName = item.businessName
            // Shows the business name only when it is non-null, non-empty and not the literal text
            // "null". The comparison is case-sensitive (ignoreCase = false), so "null" is hidden
            // but "NULL" is shown.
            if (businessName != null && businessName.length > 0 && !businessName.equals("null", false)) {
                AppText(
                    text = businessName,
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(14)),
                    modifier = Modifier.padding(end = 2.dp),
                    color = PrimaryText,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            VerticalSpacer(3)
            // A null end date is formatted as an empty string.
            AppText(text = formatEndDate(item.endDate ?: ""), style = MaterialTheme.typography.bodySmall)
        }
        VerticalSpacer(2)
        // The saving column is left out entirely when saving is null, rather than shown as zero.
        item.saving?.toString()?.let { saving ->
            AppText(
                text = saving,
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(14)),
                color = PointsText
            )
        }
    }
}

/**
 * Vertical lazy list of history detail cards with 10dp bottom padding. Unlike offersList, it puts
 * no spacing between cards, and it ignores the modifier parameter.
 */
@Composable
fun offerImagesList(list: List<HistoryAndSavingDetailResponse>, modifier: Modifier = Modifier) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(bottom = 10.dp)) {
        items(list) { historyItem ->
            profileCardHeader(historyItem)
        }
    }
}

/**
 * Embeds an Android VideoView. AndroidView calls factory only when the view is first created, so
 * the URI from the first composition is the one that plays; later videoUrl values do not reach the
 * existing view.
 */
@Composable
fun videoPlayer(videoUrl: String, onAddComplete: () -> Unit) {
    val uri = Uri.parse(videoUrl)
    var visible by remember { mutableStateOf(true) }
    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                setVideoURI(uri)
                // Playback starts only once the player reports it is prepared, because VideoView
                // cannot play before its source is ready.
                setOnPreparedListener { player ->
                    visible = false
                    player.start()
                }
                // onAddComplete fires when playback reaches the end. It is not called on an error.
                setOnCompletionListener { onAddComplete() }
            }
        },
        modifier = Modifier.fillMaxWidth().fillMaxHeight()
    )
}

/**
 * Shows the total-saving summary, the date filter and the history list for one view model. The
 * chosen range is kept locally as from/to millis so the summary subtitle can display it.
 */
@Composable
fun totalSavingsCard(modifier: Modifier, viewModel: RewardsViewModel) {
    val history by viewModel.historyAndSaving.collectAsState()
    val languageManager: Lazy<LanguageManager> = inject(LanguageManager::class.java)
    // Read on every recomposition, but remember keeps only its first value, so both dates start at
    // the moment the card first composed and stay equal until a range is picked.
    val currentTimeMillis = System.currentTimeMillis()
    val fromDate = remember { mutableLongStateOf(currentTimeMillis) }
    val toDate = remember { mutableLongStateOf(currentTimeMillis) }
    Column(modifier = modifier) {
        VerticalSpacer(15)
        val totalSaving = history?.results?.totalSaving
        // saved is "" while totalSaving is null and its string form otherwise, so it is never
        // null. The summary card is drawn even before data arrives, with an empty amount.
        val saved = if (totalSaving == null) "" else history?.results?.totalSaving?.toString()
        if (saved != null) {
            val title = languageManager.value.getString("LOYALTY_SCREEN_lbl_total_saved")
            val fromLabel = languageManager.value.getString("REWARDS_SCREEN_lbl_from")
            val fromText = formatMillisDate(fromDate.longValue)
            val toLabel = languageManager.value.getString("REWARDS_SCREEN_lbl_to")
            val toText = formatMillisDate(toDate.longValue)
            SavingSummaryCard(
                title,
                fromLabel + " " + fromText + " " + toLabel + " " + toText,
                R.drawable.saving_loyalty_wallets,
                0,
                saved
            )
        }
        VerticalSpacer(30)
        // The local dates are written before the view model call, so the subtitle shows the new
        // range on the next recomposition without waiting for fresh data.
        DateRangeFilter { start, end ->
            fromDate.longValue = start
            toDate.longValue = end
            viewModel.onDateRangeSelected(start, end)
        }
        VerticalSpacer(20)
        // Same null rule as in offersHeaderLambda. Here a null detail list falls into the else
        // branch and renders nothing, because of the extra null check.
        if (history?.results?.detail?.isEmpty() == true) {
            NoDataFound()
        } else {
            val details = history?.results?.detail
            if (details != null) {
                VerticalSpacer(10)
                offerImagesList(details)
            }
        }
    }
}

/**
 * Loads saving details once on entry and renders totalSavingsCard inside the scaffold padding.
 */
@Composable
fun voucherScreen() {
    val viewModel: RewardsViewModel = koinViewModel()
    LaunchedEffect(Unit) { viewModel.getSavingDetails() }
    Scaffold(topBar = { }, containerColor = Color.White) { padding ->
        totalSavingsCard(Modifier.padding(padding), viewModel)
    }
}

/**
 * A fixed-size scaled button (40 by 185) whose fill colour is selectedColor or unselectedColor
 * according to selected. Its content lambda draws the icon and label in a row, using the text as
 * the icon's content description.
 */
@Composable
fun tabButton(
    text: String,
    icon: Int,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    onClick: () -> Unit
) {
    val containerColor = if (selected) selectedColor else unselectedColor
    AppButton(
        modifier = Modifier.height(scaledDp(40)).width(scaledDp(185)),
        text = text,
        onClick = { onClick() },
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(0.3.dp, ScreenBackground),
        elevation = ButtonDefaults.buttonElevation(scaledDp(5)),
        contentPadding = PaddingValues(0.dp),
        containerColor = containerColor,
        contentColor = ScreenBackground
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(icon), contentDescription = text)
            Spacer(modifier = Modifier.width(6.dp))
            AppText(text = text, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Resolves the view model and shows an empty Dialog for as long as showLoginDialog emits true.
 * Dismissing only calls dismissLoginDialog, so the dialog stays until the flag itself turns false.
 */
@Composable
fun loginPrompt() {
    val viewModel: RewardsViewModel = koinViewModel()
    val showLogin by viewModel.showLoginDialog.collectAsState()
    if (showLogin) {
        // This is logged once each time showLogin becomes true.
        LaunchedEffect(Unit) { AnalyticsHelper.logScreenView("login screen") }
        Dialog(onDismissRequest = { viewModel.dismissLoginDialog() }) { }
    }
}

/**
 * A 250dp box with two stacked children. The card is pushed down by 40dp of top padding, so the
 * 60dp avatar circle at top centre overlaps the card's top edge by 20dp (60 − 40). The 58dp image
 * inside the 60dp white circle leaves a 1dp white ring.
 */
@Composable
fun profileHeader(profilesData: ProfileData) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
            .padding(start = scaledDp(17), end = scaledDp(17))
    ) {
        Card(
            modifier = Modifier
                .height(250.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(top = 40.dp),
            shape = RoundedCornerShape(24.dp)
        ) { }
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(Color.White)
                .align(Alignment.TopCenter)
        ) {
            Image(
                painter = rememberUrlPainter(profilesData.avatar, R.drawable.avatar_m1),
                contentDescription = "User Avatar",
                modifier = Modifier.align(Alignment.Center).size(58.dp)
            )
        }
    }
}

/**
 * Fixed 110dp flat card with the card background colour that wraps savedPointsItem; both history
 * lists render each entry through it.
 */
@Composable
fun profileCardHeader(item: HistoryAndSavingDetailResponse) {
    Card(
        modifier = Modifier.fillMaxWidth().height(110.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        savedPointsItem(item)
    }
}

/**
 * Single-item lazy column holding validityAndPointsRow, padded on the start, top and end sides. A
 * null h0 flows through to an empty title and "0" points.
 */
@Composable
fun offerSectionList(modifier: Modifier, h0: LoyaltyOffersResponse?) {
    LazyColumn(
        modifier = modifier.padding(start = scaledDp(17), top = scaledDp(20), end = scaledDp(17))
    ) {
        item { validityAndPointsRow(h0) }
    }
}

@Composable
fun voucherDetailScreen() {
    val viewModel: RewardsViewModel = koinViewModel()
    // Holds the MutableStateFlow itself rather than its value, so the restore below can write into
    // it and the screen can collect it.
    val selectedOffer = viewModel.selectedVoucherOffer
    // Restores the offer saved in preferences for the current user
    remember { selectedOffer.update {
        val repository = viewModel.repository
        // The key joins a fixed prefix with the session's msisdn and customer type, so each user
        // and customer-type pair reads its own saved offer.
        val key = "saveVoucherOfferSelectedData" + UserSession.msisdn + UserSession.customerType
        val savedOffer = repository.preferences.getString(key, "")
        // A blank stored string, including the empty default for a missing key, keeps the current
        // value. Non-blank text must be valid JSON for LoyaltyOffersResponse, or decodeFromString
        // throws.
        if (!savedOffer.isBlank()) {
            repository.json.decodeFromString(LoyaltyOffersResponse.serializer(), savedOffer)
        } else {
            it
        }
    } }
    val offer by selectedOffer.collectAsState()
    // Keyed on offer, so a screen-view event is logged on entry and again each time the collected
    // offer changes, including the change caused by the restore above.
    LaunchedEffect(offer) {
        AnalyticsHelper.logScreenView(
            "Voucher Offer Details Screen " + (offer?.title ?: "") + "_" + (offer?.desc ?: "")
        )
    }
    Scaffold(topBar = { }, bottomBar = { }, containerColor = ScreenBackground) { padding ->
        offerSectionList(Modifier.padding(padding), offer)
    }
}

/**
 * Full-size list of history detail cards with 16dp vertical spacing and 16dp side padding. A null
 * response, results or detail draws an empty list.
 */
@Composable
fun offersList(offers: HistoryAndSavingResponse?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(ScreenBackground),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(offers?.results?.detail ?: emptyList()) { historyItem ->
                profileCardHeader(historyItem)
            }
        }
    }
}

/**
 * Builds a Coil painter for an image URL with the sample logo as placeholder and error image. The
 * onSuccess and onError callbacks are wired only for a non-empty URL; for null or empty text, a
 * request with empty data is built and neither callback is passed on.
 */
@Composable
fun networkImage(
    text: String?,
    onError: (AsyncImagePainter.State.Error) -> Unit = { },
    onSuccess: (AsyncImagePainter.State.Success) -> Unit = { }
): AsyncImagePainter {
    // The two branches call rememberAsyncImagePainter from different call sites, so switching text
    // between empty and non-empty across recompositions swaps to a separately remembered painter.
    if (text != null && text.length > 0) {
        val request = ImageRequest.Builder(LocalContext.current)
            .data(text)
            .placeholder(R.drawable.applify_logo_sample)
            .build()
        return rememberAsyncImagePainter(
            model = request,
            error = painterResource(R.drawable.applify_logo_sample),
            onSuccess = onSuccess,
            onError = onError
        )
    }
    // For null or empty text, the error drawable is set both on the request and as the painter's
    // error, so a failed load shows the sample logo.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(text ?: "")
        .placeholder(R.drawable.applify_logo_sample)
        .error(R.drawable.applify_logo_sample)
        .build()
    return rememberAsyncImagePainter(
        model = request,
        error = painterResource(R.drawable.applify_logo_sample)
    )
}
