package work.space.superapp.presentation.activities.user.spin_wheel_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * This interface is for the multiples sizes used by Wheel
 */
interface SpinWheelDimensions{

    /**
     * Returns the size to use for a Wheel
     *
     * @return [State] representing the current value to use
     */
    @Composable
    fun spinWheelSize() : State<Dp>

    /**
     * Returns the frame size to drawn around a Wheel
     *
     * @return [State] representing the current value to use
     */
    @Composable
    fun frameWidth() : State<Dp>

    /**
     * Returns the width of a Wheel's selector
     *
     * @return [State] representing the current value to use
     */
    @Composable
    fun selectorWidth() : State<Dp>

}
