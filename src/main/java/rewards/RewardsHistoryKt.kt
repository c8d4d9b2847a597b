/*
 * Builds a rewards history screen in Compose: an earned-points card, cards for redeemed and
 * expired totals, a start/end date picker pair and a lazy list of history rows. historyScreen
 * reads sortedOffers, offers and filters from RewardsViewModel as state, so any change to those
 * flows recomposes the screen. Tapping a summary card builds a new LoyaltyFilterData with that
 * card's flag flipped, stores it with updateFilters and then calls sortOffers, which feeds the
 * list through sortedOffers. Picking dates updates local state, which the earned card's subtitle
 * shows, and writes the range into the view model's startDate and endDate.
 */
package rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telmetec.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.theme.ColorTokens
import theme.PointsText as TextColorPoints
import theme.PrimaryText as TextColorPrimary
import di.lazyInject
import dimens.sdpToDp
import dimens.sdpToSp
import util.FormatUtils
import formatting.toDisplayDate
import app.language.LocalizedLabels
import localization.isRtlLanguage
import loyaltypoints.LoyaltyPointsDataItemHistory
import loyaltypoints.LoyaltyPointsDataItemHistoryResponse
import emptystate.NoDataFound as NoDataView
import spacing.AppSpacer
import app.payment4.StringResources
import components.AppText
import app.model.LoyaltyFilterData
import app.model.RewardsViewModel

/**
 * Draws the large summary card. Icon, title and subtitle on the left take all spare width through
 * weight 1f. A 90dp tinted circle on the right shows the medal drawable, or the text "Rs" when
 * medalRes is 0, above the amount. A tap anywhere on the column calls onClick.
 */
@Composable
fun rewardCard(
    title: String,
    subtitle: String,
    iconRes:Int,
    medalRes: Int,
    amount: String,
    backgroundColor: Color = Color(0xFFFF8C00), // default color
    onClick: () -> Unit = {}
) {
    // Padding comes before background, so the rounded orange shape is inset 12 sdp from the
    // parent's edges instead of reaching them.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.sdpToDp())
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(10.dp)
            )
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 1st Icon and texts
            Column(modifier = Modifier.weight(1f)) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "iconRIng",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
                AppSpacer(12)
                AppText(text = title, style = MaterialTheme.typography.titleLarge, color = TextColorPrimary)
                AppSpacer(12)
                AppText(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = TextColorPrimary,
                    textAlign = TextAlign.Start
                )
            }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Tinted circle holding the medal (or currency) and the amount
                Box(
                    modifier = Modifier
                        .size(90.dp)
                        .clip(CircleShape)
                        .background(
                            color = TextColorPrimary.copy(alpha = 0.3f),
                            shape = RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // 3rd Medal Icon (optional)
                        if(medalRes!=0) {
                            Icon(
                                painter = painterResource(id = medalRes),
                                contentDescription = "Medal Icon",
                                modifier = Modifier.size(40.dp),
                                tint = Color.Unspecified
                            )
                        }else{
                            AppText(text = "Rs", style = MaterialTheme.typography.headlineMedium, color = TextColorPrimary)
                        }
                        Spacer(modifier = Modifier.height(6.dp))
                        // Amount
                        AppText(
                            text = FormatUtils.formatWithCommas(amount),
                            style = MaterialTheme.typography.headlineSmall.copy(fontSize = 9.sdpToSp()),
                            color = TextColorPrimary
                        )
                    }
                }
            }
        }
    }
}
/**
 * Composes the whole history screen and routes card taps and date picks back into the view model.
 */
@Composable
fun historyScreen(
    modifier: Modifier,
    translations: LocalizedLabels,
    viewModel: RewardsViewModel
){
    // today is read on every recomposition, but the remember blocks use it only on first
    // composition. Both dates therefore start at the moment the screen first appears and later
    // change only through dateRangeFilter.
    val today = System.currentTimeMillis()
    val startDate = remember {
        mutableLongStateOf(
            today
        )
    }
    val endDate = remember {
        mutableLongStateOf(
            today
        )
    }
    val historyItems = viewModel.sortedOffers.collectAsState().value
    val loyaltyOffersData = viewModel.offers.collectAsState().value
    val filters = viewModel.filters.collectAsState().value
    Column (modifier = modifier){
        AppSpacer(15)
        AppText(
            text = translations.getLabel("REWARDS_History_POINTS_SCREEN_lbl_your_points"),
            style = MaterialTheme.typography.headlineLarge.copy(fontSize = 20.sdpToSp()),
            modifier = Modifier.padding(start = 17.sdpToDp())
        )
        AppSpacer(15)
        // The subtitle joins the from/to labels with both local dates. The amount sums totalPoints
        // over the earned list. For example, entries with 50 and 30 give "80" followed by the
        // points label, and a null offers value gives 0.
        rewardCard(
            title = translations.getLabel("REWARDS_History_POINTS_SCREEN_lbl_earned") ,
            subtitle = "${translations.getLabel("REWARDS_SCREEN_lbl_from")} ${startDate.longValue.toDisplayDate()} ${translations.getLabel("REWARDS_SCREEN_lbl_to")} ${endDate.longValue.toDisplayDate()}",
            amount =   "${loyaltyOffersData?.earned.totalPoints()} ${translations.getLabel("REWARDS_SCREEN_lbl_points")}",
            iconRes = R.drawable.coin_rings,
            medalRes = R.drawable.reward_badge,
            backgroundColor = if (filters.isShowEarnedPoints)  Color(0xFFFF8C00) else  Color(0xFFFF8C00).copy(alpha = .5f),
            onClick = {
                val newFilters = LoyaltyFilterData(!filters.isShowEarnedPoints, filters.isShowRedeemPoints, filters.isShowExpiredPoints)
                viewModel.updateFilters(newFilters)
                viewModel.sortOffers()
            }
        )
        AppSpacer(12)
        pointStatusRow(
            redeemed = loyaltyOffersData?.reedemed.totalPoints(),
            expired = loyaltyOffersData?.expired.totalPoints(),
            viewModel = viewModel
        )
        AppSpacer(20)
        // The callback updates both the local state shown in the subtitle and the view model
        // fields. It does not call sortOffers itself.
        dateRangeFilter { start, end ->
            startDate.longValue = start
            endDate.longValue = end
            viewModel.startDate = start
            viewModel.endDate = end
        }
        AppSpacer(10)
        // Only a non-null empty list shows NoDataView. A null list falls through to historyList,
        // which turns it into an empty LazyColumn through orEmpty.
        if (historyItems != null && historyItems.isEmpty()) {
            NoDataView()
        } else {
            historyList(historyItems as List<LoyaltyPointsDataItemHistory>?)
        }
    }
}
/**
 * Emits one historyRow for each pointsData entry, and every row shares the parent's date ("" when
 * null) and icon. A null item or null pointsData draws nothing.
 */
@Composable
fun historyItems(it: LoyaltyPointsDataItemHistory?, modifier: Modifier = Modifier) {
    it?.pointsData?.forEach {data->
        historyRow(data = data, date = it.date?:"", icon = it.icon)
    }
}
/**
 * Each history item becomes one lazy item. All of that item's rows are composed together inside it
 * rather than as separate lazy entries.
 */
@Composable
fun historyList(items:List<LoyaltyPointsDataItemHistory>?,modifier: Modifier = Modifier) {
    LazyColumn(modifier = modifier.fillMaxSize().padding(bottom = 10.dp)) {
        items(items.orEmpty()) {
            historyItems(it)
        }
    }
}
/**
 * Draws a tappable card filled with pointsColor, with the title and the icon-plus-count line in
 * accentColor. The card is 120dp tall for RTL languages and 110dp otherwise.
 */
@Composable
fun clickableCard(
    title: String,
    points: Int,
    iconRes: Int,
    pointsColor: Color,
    accentColor: Color,
    modifier: Modifier,
    onCardClcik: () -> Unit
) {
    Card(
        modifier = modifier
            .clickable { onCardClcik() }
            .height((if (isRtlLanguage()) 120 else 110).dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = pointsColor)
    ) {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            Text(title, color = accentColor)

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(id = iconRes), contentDescription = null)
                Text(points.toString(), color = accentColor)
            }
        }
    }
}

/**
 * Draws one history line: the icon, a description clipped to one ellipsized line, the reformatted
 * date below it, and the points value at the end.
 */
@Composable
fun historyRow(
    data: LoyaltyPointsDataItemHistoryResponse,
    modifier: Modifier = Modifier,
    date: String,
    icon: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "Points",
            modifier = Modifier.size(23.dp),
            tint = Color.Unspecified
        )
        Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
            AppText(
                text = data.desc?:"",
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.sdpToSp()),
                modifier = Modifier.padding(end = 2.dp),
                color = ColorTokens.bodyText,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The input is read as "yyyy-MM-dd HH:mm:ss" and shown as day/month/year with the time
            // dropped. Locale.US keeps parsing and digits independent of the device locale, and
            // fresh instances per composition mean no SimpleDateFormat is shared.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // Unparseable dates are shown as empty text
            val formattedDate = try {
                // A blank date skips parsing and gives "" directly. A string that does not match
                // the pattern makes parse throw, and the catch handles it.
                if (!date.isBlank()) displayFormat.format(format.parse(date)) else ""
            } catch (e: Exception) {
                ""
            }
            AppText(
                text = formattedDate,
                style = MaterialTheme.typography.bodySmall
            )
        }
        AppSpacer(2)
        // When points is null, no trailing text is drawn, and the row ends after the spacer.
        data.points?.toString()?.let { points ->
            AppText(
                text = points,
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.sdpToSp()),
                color = TextColorPoints
            )
        }
    }
}
/**
 * Lays out the redeemed and expired cards side by side at equal width, each with weight 1f. Each
 * card shows its total and toggles its own filter flag.
 */
@Composable
fun pointStatusRow(
    redeemed: Int,
    expired: Int,
    redeemedIconRes: Int = R.drawable.small_gift,
    expiredIconRes: Int = R.drawable.expired,
    modifier: Modifier = Modifier,
    viewModel: RewardsViewModel
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Collects filters on its own rather than taking them from historyScreen. A card drawn at
        // 0.6 alpha shows that its flag is off.
        val filters = viewModel.filters.collectAsState().value
        clickableCard(
            title = StringResources.instance().getString("REWARDS_History_POINTS_SCREEN_lbl_redeemed"),
            points = redeemed,
            iconRes = redeemedIconRes,
            pointsColor = if(filters.isShowRedeemPoints)Color(0xFFB7CA39) else Color(0xFFB7CA39).copy(alpha = .6f),
            accentColor = TextColorPrimary,
            modifier = Modifier.weight(1f),
            onCardClcik = {
                val newFilters = LoyaltyFilterData(filters.isShowEarnedPoints, !filters.isShowRedeemPoints, filters.isShowExpiredPoints)
                viewModel.updateFilters(newFilters)
                viewModel.sortOffers()
            }
        )
        clickableCard(
            title = StringResources.instance().getString("REWARDS_SCREEN_lbl_expired"),
            points = expired,
            iconRes = expiredIconRes,
            pointsColor = if(filters.isShowExpiredPoints)Color(0xFF3B4651) else Color(0xFF3B4651).copy(alpha = .6f),
            accentColor = TextColorPrimary,
            modifier = Modifier.weight(1f),
            onCardClcik = {
                val newFilters = LoyaltyFilterData(filters.isShowEarnedPoints, filters.isShowRedeemPoints, !filters.isShowExpiredPoints)
                viewModel.updateFilters(newFilters)
                viewModel.sortOffers()
            }
        )
    }
}
/**
 * Shows a start field and an end field, each taking half the width, and keeps the pair consistent.
 * Whenever one pick would put end before start, the other date is moved to match, and then both
 * values go to selectedDates.
 */
@Composable
fun dateRangeFilter(
    selectedDates: (Long, Long) -> Unit,
) {


    // The lazyInject delegate resolves LocalizedLabels, which supplies the two field labels.
    val translations by lazyInject(LocalizedLabels::class.java)

    // The value holds the current time at each recomposition. It is the latest date either field
    // can select, and through remember it is also the initial start and end.
    val totalSevenDaysInMs = System.currentTimeMillis()


    val startDate = remember { mutableLongStateOf(totalSevenDaysInMs) }
    val endDate = remember { mutableLongStateOf(totalSevenDaysInMs) }

    var startDialog by remember { mutableStateOf(false) }
    // These track the last picked start and end and are passed to the fields as their
    // selectedDate.
    var minEndDate by remember { mutableStateOf(startDate.longValue) }
    var maxEndDate by remember { mutableStateOf(endDate.longValue) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The earliest selectable start is four years before now.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -4)

        dateSelectionField(
            minDate = calendar.timeInMillis,
            maxDate = totalSevenDaysInMs,
            initialDate = startDate.longValue,
            selectedDate = minEndDate,
            isSelected = startDialog,
            onDateSelected = dateRangeCallback@{ selected ->

                startDialog = false
                startDate.longValue = selected
                minEndDate = selected

                // Example: with end on day 10, picking start on day 12 moves end to day 12, giving
                // a one-day range instead of an inverted one.
                if (endDate.longValue < startDate.longValue) {
                    endDate.longValue = startDate.longValue
                }
                selectedDates(startDate.longValue, endDate.longValue)
            },
            label = translations.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_Start_date"),
            modifier = Modifier.weight(.5f)
        )
        // The end picker's minimum is one day before the current start, so the end field accepts a
        // date one day earlier than start.
        val endCalendar = Calendar.getInstance()
        endCalendar.timeInMillis = startDate.longValue
        endCalendar.add(Calendar.DAY_OF_YEAR, -1)

        dateSelectionField(
            minDate = endCalendar.timeInMillis,
            maxDate = totalSevenDaysInMs,
            initialDate = if (endDate.longValue > startDate.longValue) endDate.longValue else startDate.longValue,
            selectedDate = maxEndDate,
            onDateSelected = dateRangeCallback@{ selected ->
                startDialog = false
                endDate.longValue = selected
                maxEndDate = selected

                // Example: with start on day 12, picking end on day 11 moves start back to day 11,
                // so start never ends up after end.
                if (endDate.longValue < startDate.longValue) {
                    startDate.longValue = endDate.longValue
                }

                selectedDates(startDate.longValue, endDate.longValue)
            },
            label = translations.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_End_date"),
            modifier = Modifier.weight(.5f)
        )
    }
}
/**
 * Sums totalPoints across the list's entries. Both a null list and an empty list give 0, so
 * callers can pass nullable offers data directly.
 */
fun List<LoyaltyPointsDataItemHistory>?.totalPoints() = this?.sumOf { it.totalPoints }?:0
