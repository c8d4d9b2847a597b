package app.rewards.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import runtime.composeValue

/** Small helpers the screens reach under this name: null-safe comparison, sdp/ssp sizes, clipping. */
object ScreenUtils {
    /** kotlin.comparisons.compareValues: null sorts before any value, else natural order. */
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** [value] scaled dp (sdp-compose), read through the given Composer. */
    @JvmStatic
    fun getDimensionInDp(value: Int, composer: Composer): Dp = composeValue(composer) { value.sdp }

    /** [value] scaled sp (sdp-compose), read through the given Composer. */
    @JvmStatic
    fun getSpSize(value: Int, composer: Composer): TextUnit = composeValue(composer) { value.ssp }

    /** [modifier] clipped to [shape]. */
    @JvmStatic
    fun withColorLayer(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** not_available_in_your_screen (RouteComposable 18): app/availability/NotAvailableScreen.kt. */
    @androidx.compose.runtime.Composable
    fun AvailabilityResultScreen() = app.availability.NotAvailableScreen()
}

/** [ScreenUtils.compareNullable] in receiver form: `a.compareNullable(b)`. */
fun <T : Comparable<*>> T?.compareNullable(other: T?): Int = ScreenUtils.compareNullable(this, other)
