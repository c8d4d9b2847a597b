/*
 * Renders the confirmation shown in the sheet after a payment method is added: a check image, a
 * localized title and message, a full-width continue button and a top-end close button. Content()
 * picks one of two fixed parameter sets by variant and hands them to addedContent, which lays out
 * the UI. Both buttons run a SheetAction built from the same scope, sheet state and view model,
 * differing only in the action code passed. The two variants therefore differ only in texts,
 * action codes, button content, close icon and semantics.
 */
package app.paymentmethod.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.accountui.AccountSemantics
import app.buttons.ButtonContent
import app.cardui.CardSemantics
import components.AppButton
import app.forms.AppText
import app.dimens.scaledDp
import app.dimens.scaledSp
import app.home.WalletAccountViewModel
import app.icons.IconContent
import app.language.LocalizedLabels
import app.sheetactions.SheetAction
import app.theme.SheetMessageColor
import app.theme.SheetTitleColor
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class PaymentAddedContent(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val listener: WalletAccountViewModel,
    private val strings: LocalizedLabels,
    // 0 shows the bank account confirmation, any other value the card one
    private val variant: Int
) {
    @Composable
    fun Content() {
        // Only exactly 0 selects the bank account set; variant 1 or -2 both yield the card texts
        // with continue code 5 and close code 6.
        if (variant == 0) {
            addedContent(
                title = "Bank Account Added",
                message = "Your new Bank Account has been added to your payment methods",
                continueAction = 3,
                closeAction = 4,
                buttonContent = 1,
                closeSemantics = { AccountSemantics(13) },
                closeIcon = 6
            )
        } else {
            addedContent(
                title = "Card Added",
                message = "Your new card has been added to your payment methods",
                continueAction = 5,
                closeAction = 6,
                buttonContent = 3,
                closeSemantics = { CardSemantics(7) },
                closeIcon = 24
            )
        }
    }

    /**
     * Builds the sheet body from the caller's parameters; title and message go through
     * strings.getLabel, so the text shown is whatever that lookup returns for them.
     */
    @Composable
    fun addedContent(
        title: String,
        message: String,
        continueAction: Int,
        closeAction: Int,
        buttonContent: Int,
        closeSemantics: () -> (SemanticsPropertyReceiver) -> Unit,
        closeIcon: Int
    ) {
        // Fixed-height box holding the column and the close button; the button comes later in the
        // block, so it is drawn over the column's top-end corner. The fixed spacers and sizes add
        // to 159 (20+53+20+8+20+38) before scaling, plus the two text heights, inside 254.
        Box(modifier = Modifier.height(scaledDp(254))) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(17)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(scaledDp(20)))
                Image(
                    painter = painterResource(R.drawable.green_arrow_check),
                    contentDescription = "",
                    modifier = Modifier
                        .size(scaledDp(53))
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(scaledDp(20)))
                val label = strings.getLabel(title)
                AppText(
                    text = label,
                    style = MaterialTheme.typography.headlineMedium,
                    color = SheetTitleColor
                )
                Spacer(modifier = Modifier.height(scaledDp(8)))
                AppText(
                    text = strings.getLabel(message),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = scaledDp(10)),
                    color = SheetMessageColor,
                    lineHeight = scaledSp(15)
                )
                Spacer(modifier = Modifier.height(scaledDp(20)))
                val cont = strings.getLabel("COMMON_SCREEN_btn_continue")
                // remember keeps one SheetAction while scope, sheet state and view model stay the
                // same, so recompositions hand AppButton the same onClick instance instead of a
                // new object each time.
                val onContinue = remember(scope, sheetState, listener) {
                    SheetAction(scope, sheetState, listener, continueAction)
                }
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(scaledDp(38)),
                    text = cont,
                    onClick = onContinue
                ) {
                    ButtonContent(strings, buttonContent).Content()
                }
            }
            val onClose = remember(scope, sheetState, listener) {
                SheetAction(scope, sheetState, listener, closeAction)
            }
            // No keys: the semantics block is built once for this composition position and reused
            // on every recomposition.
            val semanticsBlock = remember { closeSemantics() }
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = scaledDp(10))
                    .size(scaledDp(44))
                    .semantics(mergeDescendants = false, properties = semanticsBlock)
            ) {
                IconContent(closeIcon).Content()
            }
        }
    }
}
