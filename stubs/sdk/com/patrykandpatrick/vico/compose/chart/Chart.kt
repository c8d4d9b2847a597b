// Stand-in for com.patrykandpatrick.vico:compose 1.x (see style/ChartStyle.kt): the Chart composable. It follows
// the producer's updates and draws with vico core (layout, axes, chart layers) on the Compose canvas; the touch
// marker and scroll gestures are left out (the marker only reserves its insets, wide content is zoomed to fit).
package com.patrykandpatrick.vico.compose.chart

import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.compose.chart.scroll.ChartScrollSpec
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.DefaultDimens
import com.patrykandpatrick.vico.core.axis.AxisManager
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.AxisRenderer
import com.patrykandpatrick.vico.core.chart.dimensions.MutableHorizontalDimensions
import com.patrykandpatrick.vico.core.chart.draw.chartDrawContext
import com.patrykandpatrick.vico.core.chart.draw.getAutoZoom
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout
import com.patrykandpatrick.vico.core.chart.scale.AutoScaleUp
import com.patrykandpatrick.vico.core.chart.values.ChartValuesManager
import com.patrykandpatrick.vico.core.chart.values.ChartValuesProvider
import com.patrykandpatrick.vico.core.chart.values.toChartValuesProvider
import com.patrykandpatrick.vico.core.context.MutableMeasureContext
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.ChartModelProducer
import com.patrykandpatrick.vico.core.entry.diff.MutableExtraStore
import com.patrykandpatrick.vico.core.layout.VirtualLayout
import com.patrykandpatrick.vico.core.marker.Marker
import kotlinx.coroutines.launch
import com.patrykandpatrick.vico.core.chart.Chart as CoreChart

@Composable
fun <Model : ChartEntryModel> Chart(
    chart: CoreChart<Model>,
    chartModelProducer: ChartModelProducer<Model>,
    modifier: Modifier = Modifier,
    startAxis: AxisRenderer<AxisPosition.Vertical.Start>? = null,
    bottomAxis: AxisRenderer<AxisPosition.Horizontal.Bottom>? = null,
    marker: Marker? = null,
    chartScrollSpec: ChartScrollSpec = rememberChartScrollSpec(),
) {
    val elevationOverlayColor = currentChartStyle.elevationOverlayColor.toArgb()
    val density = LocalDensity.current
    val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    val chartValuesManager = remember(chart) { ChartValuesManager() }
    var state by remember(chart, chartModelProducer) { mutableStateOf<Pair<Model, ChartValuesProvider>?>(null) }
    val scope = rememberCoroutineScope()
    DisposableEffect(chart, chartModelProducer) {
        val key = Any()
        // Each new model is computed by the producer, its chart values set by the chart, then shown (no animation).
        chartModelProducer.registerForUpdates(
            key,
            {},
            { transformModel -> scope.launch { transformModel(key, 1f) } },
            { state?.first },
            chart.modelTransformerProvider,
            MutableExtraStore(),
            { model ->
                chartValuesManager.resetChartValues()
                if (model != null) chart.updateChartValues(chartValuesManager, model, null)
                chartValuesManager.toChartValuesProvider()
            },
            { model, values -> state = model?.let { it to values } },
        )
        onDispose { chartModelProducer.unregisterFromUpdates(key) }
    }
    val axisManager = remember { AxisManager() }
    axisManager.setAxes(startAxis, null, null, bottomAxis)
    val virtualLayout = remember { VirtualLayout(axisManager) }
    val horizontalDimensions = remember { MutableHorizontalDimensions() }
    val bounds = remember { RectF() }
    Canvas(modifier.height(DefaultDimens.CHART_HEIGHT.dp).fillMaxWidth()) {
        val (model, values) = state ?: return@Canvas
        val measureContext = MutableMeasureContext(
            bounds.apply { set(0f, 0f, size.width, size.height) }, density.density, isLtr,
            chartScrollSpec.isScrollEnabled, HorizontalLayout.Segmented, { with(density) { it.sp.toPx() } }, values,
        )
        horizontalDimensions.clear()
        chart.updateHorizontalDimensions(measureContext, horizontalDimensions, model)
        val chartBounds = virtualLayout.setBounds(
            measureContext, bounds, chart, null, horizontalDimensions, *listOfNotNull(marker).toTypedArray(),
        ) ?: return@Canvas
        val drawContext = chartDrawContext(
            drawContext.canvas.nativeCanvas, elevationOverlayColor, measureContext, null, horizontalDimensions,
            chartBounds, 0f, measureContext.getAutoZoom(horizontalDimensions, chartBounds, AutoScaleUp.Full),
        )
        axisManager.drawBehindChart(drawContext)
        chart.drawScrollableContent(drawContext, model)
        axisManager.drawAboveChart(drawContext)
        chart.drawNonScrollableContent(drawContext, model)
    }
}
