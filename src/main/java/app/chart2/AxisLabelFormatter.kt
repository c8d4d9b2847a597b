/*
 * Turns chart axis values into label text in one of two modes chosen by kind. Kind 0 picks a
 * caption from items by the value's integer part, and any other kind rounds the value to a
 * multiple of a quarter of the largest integer in items.
 */
package app.chart2

import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.values.ChartValues
import kotlin.math.round

@Suppress("UNCHECKED_CAST")
class AxisLabelFormatter<Position : AxisPosition>(
    val kind: Int,
    val items: List<*>,
) : AxisValueFormatter<Position> {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence =
        when (kind) {
            0 -> {
                val labels = items as List<CharSequence>
                if (labels.isNotEmpty()) {
                    // The index wraps around the list, so with three labels a value of 5.7 becomes
                    // index 5 and shows labels[2].
                    labels[value.toInt() % labels.size]
                } else {
                    value.toInt().toString()
                }
            }
            else -> {
                val values = items as ArrayList<Int>
                // With values [10, 40, 100] the interval is 25, so a value of 37 gives 37 / 25 =
                // 1.48, which rounds to 1 and prints "25".
                val index = value.toInt()
                // Snap to the nearest quarter of the largest value.
                val interval = (values.maxOrNull() ?: 0) / 4.0
                (round(index / interval) * interval).toInt().toString()
            }
        }
}
