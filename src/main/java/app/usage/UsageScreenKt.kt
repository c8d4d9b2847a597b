/*
 * Declares the usage summary screen and the total-calls card shown in it. UsageSummaryScreen
 * collects the SwipeViewModel's form state, total calls and scroll state flows, then passes them
 * with the localized labels to UsageHistoryColumn, whose result becomes the LazyColumn content.
 * TotalCallsRow renders a rounded card with a call icon, a label, and a value with its unit,
 * falling back to translated labels and "0" when the response lacks them.
 */
package app.usage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telmetec.R
import dimens.responsiveDp
import components.AppText
import components.clickableWhen
import app.language.LocalizedLabels
import app.account.ui.UsageHistoryColumn
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import spacing.AppSpacer
import spacing.WidthSpacer
import app.swipe.SwipeViewModel
import theme.AppColors
import app.dto.usage_history.TotalCallsResponse

@Composable
fun UsageSummaryScreen() {
    // inject returns a Lazy handle, not the labels object itself, and that handle is what is
    // passed on.
    val appLang = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    val vm = koinViewModel<SwipeViewModel>()
    // collectAsState makes the screen recompose whenever the corresponding flow emits.
    val fs  = vm.formStateState.collectAsState().value
    val tc  = vm.totalCalls.collectAsState().value
    val bn  = vm.scrollStateFlow.collectAsState().value
    // A missing year or number list becomes empty, so the column never receives null.
    val yl  = bn.yearList ?: emptyList()
    val mn  = bn.myNumberList ?: emptyList()
    val pad = responsiveDp(17)
    // UsageHistoryColumn (ContentLazyColumn case 2) builds the LazyListScope content from the state read on this composition.
    LazyColumn(
        modifier = Modifier.padding(horizontal = pad),
        content  = UsageHistoryColumn(vm, fs, yl, mn, appLang, tc) as LazyListScope.() -> Unit,
    )
}

@Composable
fun TotalCallsRow(totalCalls: TotalCallsResponse?, translations: LocalizedLabels, showArrow: Boolean) {
    // Remembered without keys, so the first value of showArrow is kept
    val rowCondition = remember { { showArrow } }
    // Clip and background use the same 10 dp corner shape, so the content and the fill share the
    // rounded edges.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .background(AppColors.CardBackground, RoundedCornerShape(10.dp))
            .clickableWhen(rowCondition)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = responsiveDp(6), vertical = responsiveDp(14)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidthSpacer(9)
            Icon(
                painter = painterResource(R.drawable.call_help),
                contentDescription = "",
                modifier = Modifier.size(responsiveDp(20)),
                tint = AppColors.IconTint
            )
            WidthSpacer(9)
            // The label uses the server-supplied text when details and its label are present, and
            // otherwise the translated total-calls key.
            AppText(
                totalCalls?.totalCalls?.details?.label
                    ?: translations.translate("USAGE_SUMMARY_SCREEN_lbl_total_calls"),
                MaterialTheme.typography.bodySmall,
                Modifier.weight(1f),
                textAlign = TextAlign.Start
            )
            AppSpacer(width = 17)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The value shows 0 when totalCalls or any step down to value is null.
                AppText(
                    totalCalls?.totalCalls?.details?.value ?: "0",
                    MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center
                )
                AppSpacer(height = 1)
                // The unit text follows the same rule and falls back to the translated minutes
                // label.
                AppText(
                    totalCalls?.totalCalls?.details?.unit
                        ?: translations.translate("USAGE_SUMMARY_SCREEN_lbl_Mins"),
                    MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
            AppSpacer(width = 11)
            // showArrow is read directly here, so unlike rowCondition the arrow follows each new
            // value; when it is false, the row ends with the 11-unit spacer.
            if (showArrow) {
                Image(
                    painter = painterResource(R.drawable.right_arrow),
                    contentDescription = "",
                    modifier = yp.c_2.F(Modifier.size(responsiveDp(10)))
                )
                AppSpacer(width = 7)
            }
        }
    }
}
