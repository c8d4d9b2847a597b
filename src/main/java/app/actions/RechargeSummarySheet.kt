/*
 * Builds the content of a sheet that summarises a recharge: a headline with a close icon, the
 * entered amount, the tax for the selected city with a change-region link, an optional loan row,
 * and the resulting total. Its values come from three sources: the constructor (loan amount, tax
 * item, callbacks and scopes), RechargeViewModel state (amount text, tax calculator result,
 * commission), and the lazily resolved LocalizedLabels for every caption. The class is itself a
 * composable ColumnScope extension, so a caller passes an instance where column content is
 * expected and Compose calls invoke. The two click targets hand the stored callbacks and scopes to
 * handler objects built in place during composition.
 */
package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.LocalizedLabels
import app.recharge2.RechargeViewModel
import app.model.fourth.TaxCalculatorItemResponse
import app.model.fourth.TaxCalculatorResponse
import app.theme.BalanceIconTint
import app.theme.RegionLinkColor
import app.theme.TotalAmountColor
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import unnamed.RegionChangeClickHandler
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.Lazy

/**
 * Implementing the composable function type lets an instance stand in for a content lambda. The
 * constructor fields are fixed for the life of the instance, so a different loan, tax item or
 * callback needs a new instance. Amount text and the tax calculator result, by contrast, are read
 * from the view model on each composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
class RechargeSummarySheet(
    private val loanAmount: Double,
    private val selectedRegion: CoroutineScope,
    private val regionScope: SheetState,
    private val onRegionClick: (Unit) -> Unit,
    private val localizer: Lazy<LocalizedLabels>,
    private val viewModel: RechargeViewModel,
    private val taxInfo: TaxCalculatorItemResponse?,
    private val onRegionChanged: (Unit) -> Unit,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Collecting the amount flow as state makes this composable recompose when the amount text
        // changes, so the amount row follows the input.
        val amount by viewModel.amountText.collectAsState()
        // Delegating to the Lazy resolves the labels on first read, at the first getLabel call
        // below, and reuses the same instance afterwards.
        val labels by localizer
        val typo = MaterialTheme.typography
        // Height is fixed rather than wrapping the content: 320dp when loanAmount is positive and
        // the loan block is added, 300dp otherwise.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (loanAmount > 0.0) 320.dp else 300.dp)
                .padding(horizontal = 17.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = labels.getLabel("RECHARGE_SCREEN_lbl_how_much_do_I_receive"),
                    style = typo.headlineMedium,
                )
                // The offset modifier moves only the drawn icon 30dp to the right, so the centred
                // headline keeps its position and the row's layout is unchanged.
                Icon(
                    painterResource(R.drawable.close_cross_icon_complaint),
                    "cross",
                    modifier = Modifier
                        .offset(x = 30.dp)
                        .clickable(
                            onClick = AddNumberClickHandler(
                                selectedRegion,
                                regionScope,
                                onRegionClick,
                                0,
                            )
                        )
                )
            }
            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = labels.getLabel("RECHARGE_SCREEN_lbl_recharge_amount"),
                        style = typo.bodySmall,
                        textAlign = TextAlign.Start
                    )
                    // Shows the amount text exactly as held in the view model, without the
                    // two-decimal formatting applied to the total below.
                    Text(text = "Rs. $amount", style = typo.bodySmall, textAlign = TextAlign.Start)
                }
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )
                Divider(
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        // When taxInfo or its cityName is null, the caption still ends with empty
                        // parentheses after the tax label.
                        Text(
                            text = "${labels.getLabel("COMMON_SCREEN_lbl_tax")} (${taxInfo?.cityName ?: ""})",
                            style = typo.bodySmall,
                            textAlign = TextAlign.Start
                        )
                        Spacer(
                            modifier = Modifier
                                .height(3.dp)
                        )
                        // The link passes onRegionChanged, the constant 1 and onRegionClick to
                        // RegionChangeClickHandler. The underline and RegionLinkColor set it apart
                        // from the plain captions.
                        Text(
                            text = labels.getLabel("RECHARGE_SCREEN_lbl_change_region"),
                            style = typo.headlineSmall,
                            modifier = Modifier.clickable(
                                onClick = RegionChangeClickHandler(
                                    onRegionChanged,
                                    1,
                                    onRegionClick,
                                )
                            ),
                            color = RegionLinkColor,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                    // Forcing left-to-right keeps the tax figure's digits and symbols in reading
                    // order when the surrounding layout is right-to-left.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        TaxAmountLambda(viewModel, 0)()
                    }
                }
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )

                // The loan block adds a divider, the loan row and a spacer only when loanAmount is
                // nonzero. With zero, the spacer after the tax row is followed directly by the
                // divider before the total.
                if (loanAmount != 0.0) {
                    Divider(
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(
                        modifier = Modifier
                            .height(12.dp)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = labels.getLabel("RECHARGE_SCREEN_lbl_loan_amount"),
                            style = typo.bodySmall,
                            textAlign = TextAlign.Start
                        )
                        // Same left-to-right override as the tax figure, so the loan amount reads
                        // in order in right-to-left layouts.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            AmountLambda(loanAmount)()
                        }
                    }
                    Spacer(
                        modifier = Modifier
                            .height(12.dp)
                    )
                }

                Divider(
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = labels.getLabel("COMMON_SCREEN_lbl_total_amount"),
                        style = typo.bodySmall,
                        textAlign = TextAlign.Start
                    )
                    // The pattern always prints exactly two decimals. DecimalFormat rounds
                    // half-even by default and uses the default locale's decimal separator.
                    val amountFormat: NumberFormat = DecimalFormat("0.00")

                    // Recharge amount minus the tax and the loan amount
                    val rechargeAmount = viewModel.amountText.value.toDoubleOrNull() ?: 0.0
                    val commission = viewModel.computeCommission()
                    // The loan deducted here comes from the view model's tax calculator result,
                    // not from the loanAmount field shown in the loan row. A null result or an
                    // unparsable loan string counts as zero, and a non-null value of another type
                    // would throw on the cast.
                    val loan = (viewModel.taxCalculatorResult.value as TaxCalculatorResponse?)
                        ?.loanAmount?.toDoubleOrNull() ?: 0.0
                    // Example: amount text "500", commission 20.0 and loan "100" give 500 - 20 -
                    // 100 = 380, shown as "Rs. 380.00".
                    Text(
                        text = "Rs. ${amountFormat.format(rechargeAmount - commission - loan)}",
                        style = typo.headlineMedium,
                        color = TotalAmountColor,
                        textAlign = TextAlign.Start
                    )
                }
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )
                Divider(
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            // The row starts at the left edge rather than being centred, so the icon lines up with
            // the captions above.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.usebalancemark),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp),
                    tint = BalanceIconTint
                )
                Spacer(
                    modifier = Modifier
                        .width(4.dp)
                )
                Text(
                    text = labels.getLabel("RECHARGE_SCREEN_lbl_tax_will_be_deducted_based_on_SIM_Location"),
                    style = typo.bodySmall.copy(fontSize = 9.sp),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
