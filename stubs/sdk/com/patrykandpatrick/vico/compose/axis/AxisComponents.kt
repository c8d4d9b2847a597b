// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): default axis parts from the style.
package com.patrykandpatrick.vico.compose.axis

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.DefaultDimens
import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent

@Composable
internal fun axisLabelComponent(): TextComponent = textComponent(currentChartStyle.axis.axisLabelColor)

@Composable
internal fun axisLineComponent(): LineComponent =
    LineComponent(currentChartStyle.axis.axisLineColor.toArgb(), DefaultDimens.AXIS_LINE_WIDTH)

@Composable
internal fun axisGuidelineComponent(): LineComponent =
    LineComponent(currentChartStyle.axis.axisGuidelineColor.toArgb(), DefaultDimens.AXIS_GUIDELINE_WIDTH, DashedShape())
