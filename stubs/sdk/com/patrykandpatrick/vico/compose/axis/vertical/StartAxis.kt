// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): the start (value) axis.
package com.patrykandpatrick.vico.compose.axis.vertical

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.compose.axis.axisGuidelineComponent
import com.patrykandpatrick.vico.compose.axis.axisLabelComponent
import com.patrykandpatrick.vico.compose.axis.axisLineComponent
import com.patrykandpatrick.vico.core.DefaultDimens
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.formatter.DecimalFormatAxisValueFormatter
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.axis.vertical.createVerticalAxis
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent

@Composable
fun rememberStartAxis(
    label: TextComponent? = axisLabelComponent(),
    axis: LineComponent? = axisLineComponent(),
    tick: LineComponent? = axisLineComponent(),
    tickLengthDp: Float = DefaultDimens.AXIS_TICK_LENGTH,
    guideline: LineComponent? = axisGuidelineComponent(),
    valueFormatter: AxisValueFormatter<AxisPosition.Vertical.Start> = DecimalFormatAxisValueFormatter(),
    itemPlacer: AxisItemPlacer.Vertical = remember { AxisItemPlacer.Vertical.default() },
    title: CharSequence? = null,
    titleComponent: TextComponent? = null,
): VerticalAxis<AxisPosition.Vertical.Start> = remember { createVerticalAxis<AxisPosition.Vertical.Start>() }.also {
    it.label = label
    it.axisLine = axis
    it.tick = tick
    it.tickLengthDp = tickLengthDp
    it.guideline = guideline
    it.valueFormatter = valueFormatter
    it.itemPlacer = itemPlacer
    it.title = title
    it.titleComponent = titleComponent
}
