// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): column layer from the current style.
package com.patrykandpatrick.vico.compose.chart.column

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.component.shape.LineComponent

@Composable
fun columnChart(columns: List<LineComponent> = currentChartStyle.columnChart.columns): ColumnChart =
    remember { ColumnChart() }.apply { this.columns = columns }
