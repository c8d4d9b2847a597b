/*
 * A card content object for the device-filter prompt. It implements a composable function type, so
 * an instance can be passed directly as a Card's content. With switchIndex 0 it draws a
 * half-transparent accent card with a highlight border, and the card's body is a second instance
 * with switchIndex 1. That body shows a headline and a button that calls viewModel.navigateBack.
 */
package app.devicefilter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sync.CheckoutViewModel
import components.AppButton
import components.AppText
import dimens.scaledDp
import spacing.AppSpacer
import app.theme.ColorTokens

// switchIndex 0 draws the list item with its card, any other value draws the card's body
class FilterItemContent(
    private val viewModel: CheckoutViewModel,
    private val contentState: MutableState<Boolean>,
    private val switchIndex: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override operator fun invoke(scope: Any) {
        when (switchIndex) {
            0 -> {
                // Passing a new instance with index 1 as the content lets one class draw both the
                // card and its body. The nesting stops there because index 1 never builds another
                // card.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = ColorTokens.accent.copy(alpha = 0.5f)
                    ),
                    border = BorderStroke(0.5.dp, ColorTokens.highlight),
                    content = FilterItemContent(viewModel, contentState, 1)
                )
                // The 20-unit spacer follows the card in the caller's layout, not inside the card.
                AppSpacer(height = 20)
            }
            else -> {
                Column(
                    modifier = Modifier.padding(vertical = 10.scaledDp, horizontal = 10.scaledDp),
                    verticalArrangement = Arrangement.spacedBy(12.scaledDp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppText(
                        text = "Let us find the perfect device for your requirements",
                        style = MaterialTheme.typography.headlineSmall,
                        textAlign = TextAlign.Start
                    )
                    // A tap calls only navigateBack. The headline and the button are centered,
                    // with 12 units between them.
                    AppButton(
                        modifier = Modifier.width(130.scaledDp),
                        text = "Lets Start",
                        onClick = {
                            viewModel.navigateBack()
                        },
                        content = {}
                    )
                }
            }


        }
    }
}
