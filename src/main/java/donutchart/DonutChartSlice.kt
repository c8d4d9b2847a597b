package donutchart

/** One drawn ring segment of the donut chart, in degrees; the tap handler hit-tests against it. */
data class DonutChartSlice(val startAngle: Float, val sweepAngle: Float)
