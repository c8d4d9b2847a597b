// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): dimensions from Dp values.
package com.patrykandpatrick.vico.compose.dimensions

import androidx.compose.ui.unit.Dp
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions

/** Start and end take [horizontal], top and bottom take [vertical]. */
fun dimensionsOf(horizontal: Dp, vertical: Dp): MutableDimensions =
    MutableDimensions(horizontal.value, vertical.value, horizontal.value, vertical.value)
