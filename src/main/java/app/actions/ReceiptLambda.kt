package app.actions

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screens.LinkedWalletContent
import spacing.AppUtils
import app.forms.TextComposables
import app.paymentsuccess.RechargeScreens
import app.payment.ui4.LinkedWalletsSection
import app.payment.ui4.RechargeContainer
import app.payment.ui4.RechargeResultSection
import app.recharge.SavedCardItemListResponse
import app.recharge.ui.RechargeScaffold
import app.recharge2.RechargeViewModel
import app.theme.ColorTokens
import java.text.DecimalFormat
import kotlinx.coroutines.flow.update
import z0.pc
import z0.qc_2
import z0.*

/**
 * Runs exactly one branch per call, chosen by the kind fixed at construction. Any kind outside 0
 * to 11 falls back to RechargeContainer.
 */
class ReceiptLambda(
    val viewModel: RechargeViewModel, val kind: Int
) : Function2<Any?, Any?, Unit> {

    // The middle argument is not used.
    constructor(viewModel: RechargeViewModel, unused: Int, kind: Int) : this(viewModel, kind)

    // Each kind is a separate content block or callback.
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> run {
                val typographyLocal = qc_2.a
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                ) {
                    TextComposables.Text(
                        text = "-",
                        style = (typographyLocal.current as pc).j,
                        color = ColorTokens.separatorColor,
                        fontWeight = 5,
                    )
                    AppUtils.Spacer(
                        height = 2,
                    )
                    // Commission
                    val commission = viewModel.computeCommission()
                    TextComposables.Text(
                        "Rs. ${
                            DecimalFormat("0.00").format(
                                commission
                            )
                        }",
                        style = (typographyLocal.current as pc).l,
                        fontWeight = 5
                    )

                }
            }

            1 -> run { RechargeScaffold(viewModel) }
            2 -> run { LinkedWalletContent(viewModel) }
            3 -> run {
                // The cast is nullable, so passing null clears the selected card. An argument of
                // any other type throws ClassCastException.
                val item = first as SavedCardItemListResponse?
                viewModel.selectedCardState.update { item }
            }

            4 -> run { RechargeScaffold(viewModel) }
            5 -> run { RechargeScreens.showRechargeSheet(viewModel) }
            6 -> run { RechargeScreens.showLoadingSheet(viewModel) }
            7 -> run { RechargeScreens.showTransactionDetails(viewModel) }
            8 -> run { RechargeContainer(viewModel) }
            9 -> run {
                // Both casts run before either field is assigned. A null or wrongly typed argument
                // throws first, so the offer and the plan index are only ever updated together.
                val item = first as SavedCardItemListResponse
                val index = second as Int
                viewModel.selectedOffer = item
                viewModel.selectedPlanIndex = index
            }

            10 -> run { LinkedWalletsSection(viewModel) }
            11 -> run { RechargeResultSection(viewModel) }
            else -> run { RechargeContainer(viewModel) }
        }
    }
}
