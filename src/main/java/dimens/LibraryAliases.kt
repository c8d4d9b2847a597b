package dimens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import ir.kaaveh.sdpcompose.sdp as libSdp
import ir.kaaveh.sdpcompose.ssp as libSsp
import runtime.composeValue

// sdp-compose's Int.sdp / Int.ssp (screen-scaled dp and sp) under the names the callers use. The compiled-form
// members (an explicit Composer) give the dp value as the Float that a Dp holds.

val Int.sdp: Dp @Composable get() = this.libSdp
val Int.ssp: TextUnit @Composable get() = this.libSsp
val Int.vdp: Dp @Composable get() = this.libSdp
val Int.scaledDp: Dp @Composable get() = this.libSdp
val Int.scaledSp: TextUnit @Composable get() = this.libSsp
@JvmName("sdpToDpExt") @Composable fun Int.sdpToDp(): Dp = this.libSdp
@JvmName("sdpToSpExt") @Composable fun Int.sdpToSp(): TextUnit = this.libSsp
@JvmName("sspToSpExt") @Composable fun Int.sspToSp(): TextUnit = this.libSsp
@Composable fun sdpToDp(value: Int): Dp = value.libSdp
@Composable fun sdpToSp(value: Int): TextUnit = value.libSsp
@Composable fun sspToSp(value: Int): TextUnit = value.libSsp
@Composable fun scaledDp(value: Int): Dp = value.libSdp
@Composable fun scaledSize(value: Int): Dp = value.libSdp
@Composable fun responsiveDp(value: Int): Dp = value.libSdp
@Composable fun scaledSp(value: Int): TextUnit = value.libSsp
@Composable fun responsiveSp(value: Int): TextUnit = value.libSsp
fun Dp.roundedCorners(): RoundedCornerShape = RoundedCornerShape(this)

/** The compiled-form entry points: value.sdp as a Float of dp, value.ssp as a TextUnit. */
open class ScaledUnits {
    fun scaledDp(value: Int, composer: Composer): Float = composeValue(composer) { value.libSdp.value }
    fun sdp(value: Int, composer: Composer): Float = scaledDp(value, composer)
    fun dp(value: Int, composer: Composer): Float = scaledDp(value, composer)
    fun scaled(value: Int, composer: Composer): Float = scaledDp(value, composer)
    fun spacing(value: Int, composer: Composer): Float = scaledDp(value, composer)
    fun sdpToDp(value: Int, composer: Composer): Float = scaledDp(value, composer)
    fun scaledSp(value: Int, composer: Composer): TextUnit = composeValue(composer) { value.libSsp }
    fun sp(value: Int, composer: Composer): TextUnit = scaledSp(value, composer)
    fun ssp(value: Int, composer: Composer): TextUnit = scaledSp(value, composer)
    @Composable fun dp(value: Int): Dp = value.libSdp
    @Composable fun scaledDp(value: Int): Dp = value.libSdp
    @Composable fun scaled(value: Int): Dp = value.libSdp
    @Composable fun scaledSp(value: Int): TextUnit = value.libSsp
    @Composable fun sdpToDp(value: Int): Dp = value.libSdp
    @Composable fun sp(value: Int): TextUnit = value.libSsp
    @Composable fun sdp(value: Int): Dp = value.libSdp
    @Composable fun ssp(value: Int): TextUnit = value.libSsp
}

object Dimens : ScaledUnits()
object ScaledDimens : ScaledUnits()
object Dimensions : ScaledUnits()
object Scaling : ScaledUnits()
