package utils

import android.graphics.Typeface
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.component.overlayingComponent
import com.patrykandpatrick.vico.compose.component.shape.shader.fromBrush
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.chart.insets.Insets
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.marker.MarkerComponent
import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.cornered.Corner
import com.patrykandpatrick.vico.core.component.shape.cornered.MarkerCorneredShape
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.extension.copyColor
import com.patrykandpatrick.vico.core.marker.Marker

/**
 * The chart style for these colours: one column and one line spec per colour, in order, on the
 * default axis colours of the system theme. Rebuilt only when the colours or the theme change.
 */
@Composable
fun rememberChartStyle(chartColors: List<Color>): ChartStyle {
    val isDarkTheme = isSystemInDarkTheme()
    return remember(chartColors, isDarkTheme) {
        val defaultColors = if (isDarkTheme) DefaultColors.Dark else DefaultColors.Light
        ChartStyle(
            ChartStyle.Axis(
                axisLabelColor = Color(defaultColors.axisLabelColor),
                axisGuidelineColor = Color(defaultColors.axisGuidelineColor),
                axisLineColor = Color(defaultColors.axisLineColor),
            ),
            ChartStyle.ColumnChart(
                chartColors.map { color ->
                    LineComponent(color.toArgb(), 8.0f, Shapes.roundedCornerShape(40))
                },
            ),
            ChartStyle.LineChart(
                chartColors.map { color ->
                    LineChart.LineSpec(
                        lineColor = color.toArgb(),
                        lineBackgroundShader = DynamicShaders.fromBrush(
                            Brush.verticalGradient(
                                listOf(color.copy(alpha = 0.5f), color.copy(alpha = 0.0f)),
                            ),
                        ),
                    )
                },
            ),
            ChartStyle.Marker(),
            Color(defaultColors.elevationOverlayColor),
        )
    }
}

private val labelBackgroundShape = MarkerCorneredShape(Corner.FullyRounded)
private val labelPadding = dimensionsOf(horizontal = 8.dp, vertical = 4.dp)
private val guidelineShape = DashedShape(Shapes.pillShape, 8f, 4f)

/**
 * The touch marker: a monospace label on a surface-coloured bubble, a three-ring indicator and a
 * dashed guideline. The indicator takes the touched entry's colour: the outer ring faint (alpha
 * 32 of 255), the middle ring solid with a glow of the same colour.
 */
@Composable
fun rememberMarker(): Marker {
    val colorScheme = MaterialTheme.colorScheme
    val labelBackground = remember(colorScheme.surface) {
        ShapeComponent(labelBackgroundShape, colorScheme.surface.toArgb())
            .setShadow(radius = 4f, dy = 2f, applyElevationOverlay = true)
    }
    val label = textComponent(
        background = labelBackground,
        lineCount = 1,
        padding = labelPadding,
        typeface = Typeface.MONOSPACE,
    )
    val indicatorInner = shapeComponent(Shapes.pillShape, colorScheme.surface)
    val indicatorCenter = shapeComponent(Shapes.pillShape, Color.White)
    val indicatorOuter = shapeComponent(Shapes.pillShape, Color.White)
    val indicator = overlayingComponent(
        outer = indicatorOuter,
        inner = overlayingComponent(
            outer = indicatorCenter,
            inner = indicatorInner,
            innerPaddingAll = 5.dp,
        ),
        innerPaddingAll = 10.dp,
    )
    val guideline = lineComponent(
        colorScheme.onSurface.copy(alpha = 0.2f),
        2.dp,
        guidelineShape,
    )
    return remember(label, indicator, guideline) {
        object : MarkerComponent(label, indicator, guideline) {
            init {
                indicatorSizeDp = 36f
                onApplyEntryColor = { entryColor ->
                    indicatorOuter.color = entryColor.copyColor(alpha = 32)
                    indicatorCenter.color = entryColor
                    indicatorCenter.setShadow(radius = 12f, color = entryColor)
                }
            }

            // Room above the chart for the label bubble, its tick and its shadow (which reaches
            // about 1.3 times its radius, less its downward offset).
            override fun getInsets(
                context: MeasureContext,
                outInsets: Insets,
                horizontalDimensions: HorizontalDimensions,
            ) = with(context) {
                outInsets.top = label.getHeight(context) + labelBackgroundShape.tickSizeDp.pixels +
                    4f.pixels * 1.3f - 2f.pixels
            }
        }
    }
}
