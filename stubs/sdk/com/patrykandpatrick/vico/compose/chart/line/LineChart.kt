// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): line layer from the current style.
package com.patrykandpatrick.vico.compose.chart.line

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.chart.line.LineChart

@Composable
fun lineChart(lines: List<LineChart.LineSpec> = currentChartStyle.lineChart.lines): LineChart =
    remember { LineChart() }.apply { this.lines = lines }
