/*
 * Draws a donut chart on a Compose canvas. Each item becomes an arc sized by its share of the
 * ring, and the item at the view model's selected index gets a wider translucent overlay. A
 * collection with no positive value gets one full ring in the empty color. Each draw rebuilds the
 * slice list and stores the canvas center, and both go to the tap handler.
 */
package donutchart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ixvivan.ScreenLambda2
import app.swipe.SwipeViewModel
import app.theme.ColorTokens
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.koinViewModel

object DonutChart {

    private val ringThickness: Dp = 16.dp
    /**
     * Used only as the stroke width of the selection overlay, so that overlay reaches 5 dp past
     * each edge of the 16 dp ring.
     */
    private val labelOffset: Dp = 26.dp

    @Composable
    fun DonutChartContent(
        modifier: Modifier,
        padding: Dp = 350.dp,
        collection: DonutChartDataCollection,
    ) {
        val viewModel: SwipeViewModel = koinViewModel<SwipeViewModel>()
        val selectedIndex = viewModel.selectedIndexState.collectAsState().value

        // Remembered so the draw pass and the tap handler, which pointerInput(Unit) keeps across
        // recompositions, share one list.
        val slices = remember { mutableListOf<DonutChartSlice>() }

        // This is the gap left after each slice, as a share of 360 that matches the averageValue
        // term subtracted in each sweep. With items 1 and 3, averageValue is 4 / 2 * 0 = 0, so the
        // gap is 0 degrees.
        val separationAngles = 360f * ((collection.averageValue) / (collection.total + (collection.items.size * (collection.averageValue))))
        // Packed canvas center, shared between the draw pass and the tap handler.
        val sliceState = Ref.LongRef()
        sliceState.element = Offset(0f, 0f).packedValue
        Box(
            modifier = modifier.width(150.dp).height(150.dp),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(
                modifier = Modifier.size(padding).pointerInput(Unit) {
                    detectTapGestures(onTap = ScreenLambda2(sliceState, this, slices, viewModel, 18)::invoke)
                },
            ) {
                val strokeWidth = ringThickness.toPx()
                sliceState.element = center.packedValue
                slices.clear()
                val items = collection.items
                // Needs at least one positive value; otherwise only the empty-color ring is drawn
                // and the just-cleared slice list stays empty.
                if (items.firstOrNull { it.value > 0f } != null) {
                    var startAngle = 0f
                    // Each sweep reduces to value / (n * a + total) * 360, so n sweeps plus n gaps
                    // add up to 360. With 1 and 3 and a = 0, the sweeps are 90 and 270 degrees.
                    items.forEachIndexed { index, item ->
                        val sweepAngle = (items[index].value + collection.averageValue) /
                            (collection.items.size * collection.averageValue + collection.total) * 360f -
                            collection.averageValue / (collection.items.size * collection.averageValue + collection.total) * 360f
                        // Recorded in draw order, so each slice's position in the list equals its
                        // item index.
                        slices.add(DonutChartSlice(startAngle, sweepAngle))
                        drawArc(
                            color = item.color,
                            startAngle = startAngle,
                            sweepAngle = sweepAngle,
                            useCenter = false,
                            topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                            size = Size(size.width - strokeWidth, size.height - strokeWidth),
                            style = Stroke(width = ringThickness.toPx(), cap = StrokeCap.Butt),
                        )
                        if (index == selectedIndex) {
                            // Wider translucent ring over the selected slice.
                            drawArc(
                                color = item.color.copy(alpha = 0.2f),
                                startAngle = startAngle,
                                sweepAngle = sweepAngle,
                                useCenter = false,
                                topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                                size = Size(size.width - strokeWidth, size.height - strokeWidth),
                                style = Stroke(width = labelOffset.toPx(), cap = StrokeCap.Butt),
                            )
                        }
                        // The next slice starts after this sweep and one gap, so in the example
                        // the second slice starts at 0 + 90 + 0 = 90.
                        startAngle = sweepAngle + separationAngles + startAngle
                    }
                } else {
                    drawArc(
                        color = ColorTokens.emptyChartColor,
                        startAngle = 0f,
                        sweepAngle = 360f,
                        useCenter = false,
                        topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                        size = Size(size.width - strokeWidth, size.height - strokeWidth),
                        style = Stroke(width = ringThickness.toPx(), cap = StrokeCap.Butt),
                    )
                }
            }
        }
    }

    /**
     * For any finite total this evaluates to 0, the same as for an empty list. It sets both the
     * gap and the offset inside each sweep.
     */
    val DonutChartDataCollection.averageValue: Float
        get() = if (items.isEmpty()) 0f else total / items.size * 0f
}
