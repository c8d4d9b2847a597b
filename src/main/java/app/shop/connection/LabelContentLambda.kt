/*
 * Renders the price text shown inside a slider thumb's tooltip. It reads the current value from
 * the RangeSliderState shared with AmountRangeSlider each time it composes, in white small text on
 * the label background colour.
 */
package app.shop.connection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.AppText
import dimens.scaledSp
import theme.labelBackgroundColor
import z0.f

@OptIn(ExperimentalMaterial3Api::class)
class LabelContentLambda(
    private val sliderState:  RangeSliderState,
    private val index: Int
) {
    @Composable
    operator fun invoke(scope: TooltipScope) {
        // Index 0 shows the end of the active range and any other index shows the start.
        // ButtonContentLambda passes 1 for the start thumb and 0 for the end thumb.
        when (index) {
            0 -> AppText(
                text = "Rs. ${sliderState.activeRangeEnd.toInt()}",
                style = MaterialTheme.typography.f.copy(fontSize = scaledSp(9)),
                modifier = Modifier
                    .background(labelBackgroundColor)
                    .padding(4.dp),
                color = Color.White,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            else -> AppText(
                text = "Rs. ${sliderState.activeRangeStart.toInt()}",
                style = MaterialTheme.typography.f.copy(fontSize = scaledSp(9)),
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .background(labelBackgroundColor)
                    .padding(4.dp),
                color = Color.White,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
    }
}
