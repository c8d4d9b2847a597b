/*
 * Draws one thumb of the amount range slider as a tooltip-style Label that stays on screen and
 * reacts to that thumb's own interaction source. Index 0 shows the range start and any other index
 * shows the range end, by passing the opposite index to LabelContentLambda.
 */
package app.shop.connection

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Label
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
class ButtonContentLambda(
    private val state: MutableInteractionSource,
    private val sliderState:  RangeSliderState,
    private val index: Int
) {
    @Composable
    operator fun invoke(it: RangeSliderState) {
        // The index mapping is crossed. Index 0 (the start thumb) builds LabelContentLambda with
        // 1, which renders activeRangeStart. Any other index builds it with 0, which renders
        // activeRangeEnd. isPersistent = true keeps the label visible instead of showing it only
        // while the thumb is pressed or hovered.
        when (index) {
            0 -> {
                Label(
                    label = { LabelContentLambda(sliderState, 1)(this) },
                    modifier = Modifier,
                    interactionSource = state,
                    isPersistent = true,
                    content = amountRangeLambda
                )
            }

            else -> Label(
                label = { LabelContentLambda(sliderState, 0)(this) },
                interactionSource = state,
                isPersistent = true,
                content = tickLambda
            )
        }
    }
}
