package donutchart

import androidx.compose.ui.graphics.Color

/** One slice of a donut chart: its value, colour, label, the text shown for it and its icon (a drawable id). */
data class DonutChartItem(
    val value: Float,
    val color: Color,
    val label: String?,
    val percentage: String,
    val amount: Int
)
