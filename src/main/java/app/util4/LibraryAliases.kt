package app.util4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import dimens.ScaledUnits
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/** sdp-compose's screen-scaled sizes under the name these callers use (see dimens/LibraryAliases.kt). */
object AppHelpers : ScaledUnits() {
    @Composable fun sdpToSp(value: Int): TextUnit = value.ssp
    /** An empty gap of [width] by [height] scaled dp. */
    @Composable fun spacer(height: Int = 0, width: Int = 0) = Spacer(Modifier.size(width.sdp, height.sdp))
}

/** The same under R8's name of sdp-compose's merged accessors (compiled form): t = value.sdp as the Float of dp,
 *  u = value.ssp. */
object c5_2 : ScaledUnits() {
    @JvmStatic fun t(value: Int, composer: androidx.compose.runtime.Composer): Float = scaledDp(value, composer)
    @JvmStatic fun u(value: Int, composer: androidx.compose.runtime.Composer): TextUnit = scaledSp(value, composer)
}
