// Stand-in for com.patrykandpatrick.vico:compose 1.x (Compose bindings of the Vico chart library), which no
// registry here serves (its POM imports an unserved compose-bom). Only what the app calls; drawing is done by the
// served vico core 1.15. This file: the chart style and the composition local that provides it.
package com.patrykandpatrick.vico.compose.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.DefaultDimens
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes

/** Colours and components that the chart composables use when the caller passes none. */
data class ChartStyle(
    val axis: Axis,
    val columnChart: ColumnChart,
    val lineChart: LineChart,
    val marker: Marker,
    val elevationOverlayColor: Color,
) {
    data class Axis(val axisLabelColor: Color, val axisGuidelineColor: Color, val axisLineColor: Color)
    data class ColumnChart(val columns: List<LineComponent>)
    data class LineChart(val lines: List<com.patrykandpatrick.vico.core.chart.line.LineChart.LineSpec>)
    class Marker

    companion object {
        /** The library's default style: entity colours 1–3 of the light or dark palette. */
        fun fromColors(colors: DefaultColors): ChartStyle {
            val entities = listOf(colors.entity1Color, colors.entity2Color, colors.entity3Color).map { it.toInt() }
            return ChartStyle(
                Axis(Color(colors.axisLabelColor), Color(colors.axisGuidelineColor), Color(colors.axisLineColor)),
                ColumnChart(entities.map {
                    LineComponent(it, DefaultDimens.COLUMN_WIDTH, Shapes.roundedCornerShape(DefaultDimens.COLUMN_ROUNDNESS_PERCENT))
                }),
                LineChart(entities.map { com.patrykandpatrick.vico.core.chart.line.LineChart.LineSpec(lineColor = it) }),
                Marker(),
                Color(colors.elevationOverlayColor),
            )
        }
    }
}

private val LocalChartStyle = staticCompositionLocalOf<ChartStyle?> { null }

/** The provided style, or the default one for the system's light or dark theme. */
val currentChartStyle: ChartStyle
    @Composable get() = LocalChartStyle.current ?: isSystemInDarkTheme().let { dark ->
        remember(dark) { ChartStyle.fromColors(if (dark) DefaultColors.Dark else DefaultColors.Light) }
    }

@Composable
fun ProvideChartStyle(chartStyle: ChartStyle = currentChartStyle, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalChartStyle provides chartStyle, content = content)
}
