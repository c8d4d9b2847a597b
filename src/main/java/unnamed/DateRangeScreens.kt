/*
 * Shows a date-range picking dialog and a swipeable strip of web pages. DateRangePickerDialog
 * splits a "start - end" text into two dd/MM/yyyy dates and turns them into millis to seed a
 * Material 3 range picker. Close and Save buttons sit over the picker, and Save hands the selected
 * pair back through its callback. IndicatorRow pages through a list of URLs, each shown by
 * WebViewContent, and DotsIndicator shares the same PagerState. Title draws a nullable text on a
 * coloured surface.
 */
package unnamed

import com.tbuonomo.viewpagerdotsindicator.compose.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.compose.model.DotGraphic
import com.tbuonomo.viewpagerdotsindicator.compose.type.ShiftIndicatorType
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import components.AppButton
import dimens.scaledDp
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import spacers.HorizontalSpacer
import theme.AppColors
import utils.AppUtils
import w1.*
import androidx.compose.ui.graphics.Color

/**
 * Passed as the range picker's title slot, so no title is drawn above the headline.
 */
val dialogContentLambda: @Composable () -> Unit = {}

/**
 * Each entry of list is used as the URL for one pager page. An empty list gives zero pages and
 * zero dots.
 */
@Composable
fun IndicatorRow(list: ArrayList<String>) {
    Column {
        // The page count is read from list.size, and this same PagerState drives DotsIndicator
        // below, so the highlighted dot follows swipes.
        val pagerState = rememberPagerState { list.size }
        val shownPage = remember { mutableIntStateOf(0) }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            SideEffect { shownPage.intValue = page }
            WebViewContent(list[page])
        }
        Spacer(modifier = Modifier.height(scaledDp(5)))
        DotsIndicator(
            dotCount = list.size,
            type = ShiftIndicatorType(
                dotsGraphic = DotGraphic(
                    size = scaledDp(6),
                    color = Color(Color.c.toULong()),
                    borderWidth = scaledDp(1),
                    borderColor = Color(Color.c.toULong()),
                ),
                shiftSizeFactor = 5f,
            ),
            pagerState = pagerState,
        )
    }
}

/**
 * A null title is drawn as an empty string rather than skipped, so the Surface is still laid out.
 */
@Composable
fun Title(modifier: Modifier, title: String?) {
    Surface(color = Color(Color.f.toULong())) {
        Text(
            text = title.orEmpty(),
            modifier = modifier,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(
    onCloseClickListener: () -> Unit,
    onSaveDateClickListener: (Pair<Long?, Long?>) -> Unit,
    initialSelectedDateRange: String,
) {
    val labels: Lazy<LocalizedLabels> = ha.b_2.x(LocalizedLabels::class.java)
    // For "01/03/2024 - 15/03/2024", start is "01/03/2024" and end is "15/03/2024". With no dash,
    // both substringBefore and substringAfter return the whole string, so one date becomes both
    // start and end.
    val start = initialSelectedDateRange.substringBefore("-").trim()
    // Both parsed dates are moved from local midnight to UTC midnight of the same day before being shown in the picker.
    val startDateSelected = AppUtils.parseDateWithPattern(start.ifEmpty { "" }, "dd/MM/yyyy").let { it + TimeZone.getDefault().getOffset(it) }
    val end = initialSelectedDateRange.substringAfter("-").trim()
    // An empty end part reaches the parser as null, while an empty start part reaches it as the
    // empty string itself.
    val endDateSelected = AppUtils.parseDateWithPattern(end.ifEmpty { null }, "dd/MM/yyyy").let { it + TimeZone.getDefault().getOffset(it) }
    // Today's time is taken on each composition and passed to LongLimitPredicate: only days before
    // it can be picked.
    val todayInMilliSec = Calendar.getInstance().timeInMillis
    // The initial millis are read when the state is first created and then kept across
    // recompositions, so a later initialSelectedDateRange does not move the selection.
    val dateRangePickerState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = startDateSelected,
        initialSelectedEndDateMillis = endDateSelected,
        selectableDates = LongLimitPredicate(todayInMilliSec),
    )

    // The Box stacks the button row, drawn second, on top of the full-size picker.
    Box {
        Column(
            modifier = Modifier.fillMaxSize().padding(start = scaledDp(10)),
        ) {
            // The headline shows the current start and end through the default formatter. That
            // formatter is remembered, so it is built once. The mode toggle is hidden, so the
            // picker stays in its default display mode.
            DateRangePicker(
                state = dateRangePickerState,
                modifier = Modifier.fillMaxSize(),
                title = dialogContentLambda,
                headline = {
                    DateRangePickerDefaults.DateRangePickerHeadline(
                        selectedStartDateMillis = dateRangePickerState.selectedStartDateMillis,
                        selectedEndDateMillis = dateRangePickerState.selectedEndDateMillis,
                        displayMode = dateRangePickerState.displayMode,
                        dateFormatter = remember { DatePickerDefaults.dateFormatter() },
                    )
                },
                showModeToggle = false,
                colors = DatePickerDefaults.colors(containerColor = Color(Color.f.toULong())),
            )
        }
        // The background is applied before the padding, so it also fills the 40 bottom padding
        // that lifts the buttons off the edge.
        Row(
            modifier = Modifier
                .background(Color(Color.f.toULong()))
                .align(Alignment.BottomCenter)
                .padding(bottom = scaledDp(40)),
        ) {
            HorizontalSpacer(8)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each button is 133 wide with 5 padding on the side facing the other button,
                // leaving a 10 gap. Close only forwards to onCloseClickListener and never reads
                // the picker state.
                AppButton(
                    modifier = Modifier.width(scaledDp(133)).height(scaledDp(38)).padding(end = scaledDp(5)),
                    text = labels.value.getLabel("COMMON_SCREEN_lbl_close"),
                    borderColor = AppColors.secondaryButtonColor,
                    onClick = { onCloseClickListener() },
                ) {
                    Text(text = labels.value.getLabel("COMMON_SCREEN_lbl_close"))
                }
                // Save stays disabled until an end date is chosen. It then passes both selected
                // millis, as the picker's UTC midnights, to onSaveDateClickListener.
                AppButton(
                    modifier = Modifier.width(scaledDp(133)).height(scaledDp(38)).padding(start = scaledDp(5)),
                    text = labels.value.getLabel("COMMON_SCREEN_lbl_save"),
                    enabled = dateRangePickerState.selectedEndDateMillis != null,
                    onClick = {
                        onSaveDateClickListener(
                            Pair(
                                dateRangePickerState.selectedStartDateMillis,
                                dateRangePickerState.selectedEndDateMillis,
                            ),
                        )
                    },
                ) {
                    Text(text = labels.value.getLabel("COMMON_SCREEN_lbl_save"))
                }
            }
            HorizontalSpacer(8)
        }
    }
}

/**
 * The url is loaded only inside factory, which AndroidView runs once when the view is created, so
 * a later url for the same view is not loaded. A null url leaves the WebView blank.
 */
@Composable
fun WebViewContent(url: String?) {
    val modifier = Modifier.fillMaxWidth().height(scaledDp(200))
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                url?.let { loadUrl(it) }
            }
        },
        modifier = modifier,
    )
}
