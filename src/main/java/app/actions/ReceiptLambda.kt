/*
 * Acts as one dispatcher for the recharge flow, with an integer kind fixed at construction
 * choosing what each call does. Most kinds treat the first argument as the Composer and emit a
 * composable screen or section for the shared view model. The other kinds work as selection
 * callbacks that write into that same view model. The composable kinds read state from the view
 * model, and the selection kinds change it, so the content can reflect a selection made through
 * another instance.
 */
package app.actions

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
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
import runtime.compose
import z0.pc
import z0.qc_2
import z0.*

class ReceiptLambda(
    val viewModel: RechargeViewModel, val kind: Int
) : Function2<Any?, Any?, Unit> {

    // The middle argument is not used.
    constructor(viewModel: RechargeViewModel, unused: Int, kind: Int) : this(viewModel, kind)

    // Each kind is a separate content block (first is then its Composer) or callback.
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> compose(first as Composer) {
                val typographyLocal = qc_2.a
                // This row has the same layout as the fixed-amount line, but its amount is the
                // commission computed from the view model.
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
                    // DecimalFormat "0.00" always shows two decimals, so a commission of 12.5
                    // appears as "Rs. 12.50" and 7 as "Rs. 7.00". The decimal separator follows
                    // the default locale.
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

            // Kinds 1 and 4 emit the same scaffold, and kind 8 and every unlisted kind emit the
            // same container.
            1 -> compose(first as Composer) { RechargeScaffold(viewModel) }
            2 -> compose(first as Composer) { LinkedWalletContent(viewModel) }
            3 -> run {
                // The cast allows null, so passing null clears the selected card. A non-null value
                // replaces the selection through an atomic flow update.
                val item = first as SavedCardItemListResponse?
                viewModel.selectedCardState.update { item }
            }

            4 -> compose(first as Composer) { RechargeScaffold(viewModel) }
            5 -> compose(first as Composer) { RechargeScreens.showRechargeSheet(viewModel) }
            6 -> compose(first as Composer) { RechargeScreens.showLoadingSheet(viewModel) }
            7 -> compose(first as Composer) { RechargeScreens.showTransactionDetails(viewModel) }
            8 -> compose(first as Composer) { RechargeContainer(viewModel) }
            9 -> run {
                // Here both arguments are data rather than a Composer. A null item, or a second
                // argument that is not an Int, makes the cast throw before either field is
                // written.
                val item = first as SavedCardItemListResponse
                val index = second as Int
                // The offer and the plan index are set one after the other, so they are only
                // updated as a pair when both casts succeed.
                viewModel.selectedOffer = item
                viewModel.selectedPlanIndex = index
            }

            10 -> compose(first as Composer) { LinkedWalletsSection(viewModel) }
            11 -> compose(first as Composer) { RechargeResultSection(viewModel) }
            else -> compose(first as Composer) { RechargeContainer(viewModel) }
        }
    }
}
