// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): the bottom (x) axis.
package com.patrykandpatrick.vico.compose.axis.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.compose.axis.axisGuidelineComponent
import com.patrykandpatrick.vico.compose.axis.axisLabelComponent
import com.patrykandpatrick.vico.compose.axis.axisLineComponent
import com.patrykandpatrick.vico.core.DefaultDimens
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.formatter.DecimalFormatAxisValueFormatter
import com.patrykandpatrick.vico.core.axis.horizontal.HorizontalAxis
import com.patrykandpatrick.vico.core.axis.horizontal.createHorizontalAxis
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent

@Composable
fun rememberBottomAxis(
    label: TextComponent? = axisLabelComponent(),
    axis: LineComponent? = axisLineComponent(),
    tick: LineComponent? = axisLineComponent(),
    tickLengthDp: Float = DefaultDimens.AXIS_TICK_LENGTH,
    guideline: LineComponent? = axisGuidelineComponent(),
    valueFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom> = DecimalFormatAxisValueFormatter(),
): HorizontalAxis<AxisPosition.Horizontal.Bottom> = remember { createHorizontalAxis<AxisPosition.Horizontal.Bottom>() }.also {
    it.label = label
    it.axisLine = axis
    it.tick = tick
    it.tickLengthDp = tickLengthDp
    it.guideline = guideline
    it.valueFormatter = valueFormatter
}
