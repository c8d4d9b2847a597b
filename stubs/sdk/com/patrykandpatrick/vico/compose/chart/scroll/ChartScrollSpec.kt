// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): whether the chart scrolls sideways.
package com.patrykandpatrick.vico.compose.chart.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ChartScrollSpec(val isScrollEnabled: Boolean)

@Composable
fun rememberChartScrollSpec(isScrollEnabled: Boolean = true): ChartScrollSpec =
    remember(isScrollEnabled) { ChartScrollSpec(isScrollEnabled) }
