package app.ui.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Computes an offset from the width of the graphics layer and stores it in [offsetState].
 *
 * The offset is (layer width - [adjustmentValue]) divided by 4 for modes 2, 3, 5, 6 and 7,
 * and divided by 2 for every other mode.
 *
 * @param adjustmentValue Subtracted from the layer width before dividing.
 * @param offsetState Compose state where computed offset will be saved.
 * @param mode Determines the divisor used to compute offset.
 */
class OffsetUpdater(private val adjustmentValue : Float, private val offsetState : MutableState<Dp> , private val mode : Int) : (GraphicsLayerScope) -> Unit {

    /**
     * This writes offsetState each time the layer block runs, so readers of that state see the
     * latest layer width.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.run {
             // For example, a 360dp layer with adjustmentValue 40 gives (360 - 40) / 2 = 160dp in
             // modes 0, 1, 4 and 8. In modes 2, 3, 5, 6 and 7 it gives (360 - 40) / 4 = 80dp.
             when(mode) {
                 0 -> {
                     // toDpSize converts pixels using the layer's density, so the result is in dp
                     // on any screen. If adjustmentValue exceeds the width, a negative offset is
                     // stored unchanged.
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 2
                 }
                 1 -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 2
                 }
                 2 -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 4
                 }
                 3 -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 4
                 }
                 4 -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 2
                 }
                 5 -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 4
                 }
                 6 -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 4
                 }
                 7 -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 4
                 }
                 8 -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 2
                 }
                 else -> {
                     offsetState.value = (this.size.toDpSize().width - adjustmentValue.dp) / 2
                 }
            }
        }
    }

}
