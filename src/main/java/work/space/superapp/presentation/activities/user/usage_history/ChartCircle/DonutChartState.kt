package work.space.superapp.presentation.activities.user.usage_history.ChartCircle

import androidx.compose.ui.unit.Dp
import o.DonutStroke

/**
 * Class for managing the state of a DonutChart
 */
class DonutChartState(val state: State = State.Unselected) {

    /**
     * The stroke value of the DonutChart item
     */
    val stroke: Dp
        get() = when (state) {
            // The state is a read-only val, so changing the stroke takes a new DonutChartState.
            State.Selected -> DonutStroke.selected
            State.Unselected -> DonutStroke.unselected
        }

    /**
     * State of the DonutChart item
     */
    enum class State {
        Selected,
        Unselected
    }
}
