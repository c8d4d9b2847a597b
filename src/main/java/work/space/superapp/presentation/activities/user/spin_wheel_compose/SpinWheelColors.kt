package work.space.superapp.presentation.activities.user.spin_wheel_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * This interface is for the multiples colors used by Wheel
 */
interface SpinWheelColors {

    /**
     * The colors used for every portion of the Wheel
     *
     * @return [State]  representing the current colors to use
     */
    @Composable
    fun pieColors(): State<List<Color>>

    /**
     * The color used for the divider between each portion of the Wheel
     *
     * @return [State] representing the current color to use
     */
    @Composable
    fun dividerColor(): State<Color>

    /**
     * The color used for the surrounding frame of the wheel
     *
     * @return [State] representing the current color to use
     */
    @Composable
    fun frameColor(): State<Color>

    /**
     * The color used for the wheel selector
     *
     * @return [State] representing the current color to use
     */
    @Composable
    fun selectorColor(): State<Color>

}
