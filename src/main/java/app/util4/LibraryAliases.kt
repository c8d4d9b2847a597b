package app.util4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import dimens.ScaledUnits
import ir.kaaveh.sdpcompose.sdp as libSdp
import ir.kaaveh.sdpcompose.ssp as libSsp
import runtime.ComposerUtils
import runtime.compose
import java.nio.charset.Charset

/** sdp-compose's screen-scaled sizes under the name these callers use (see dimens/LibraryAliases.kt). */
object AppHelpers : ScaledUnits() {
    @Composable fun sdpToSp(value: Int): TextUnit = value.libSsp
    /** An empty gap of [width] by [height] scaled dp. */
    @Composable fun spacer(height: Int = 0, width: Int = 0) = Spacer(Modifier.size(width.libSdp, height.libSdp))
    @Composable fun gap(height: Int = 0, width: Int = 0) = spacer(height, width)
    @Composable fun verticalGap(height: Int) = spacer(height = height)
    @Composable fun sspToSp(value: Int): TextUnit = value.libSsp
    @JvmName("sdpToDpExt") @Composable fun Int.sdpToDp(): Dp = this.libSdp
    @JvmName("sdpToSpExt") @Composable fun Int.sdpToSp(): TextUnit = this.libSsp
    fun sdpToSp(value: Int, composer: Composer): TextUnit = scaledSp(value, composer)
    fun sspToSp(value: Int, composer: Composer): TextUnit = scaledSp(value, composer)
    fun dimen(value: Int, composer: Composer): Float = scaledDp(value, composer)
    /** A gap of [height] scaled dp in compiled form. */
    fun VerticalSpacer(height: Int, composer: Composer, changed: Int) = compose(composer) { spacer(height = height) }
    /** Compose runtime's updateChangedFlags, for Java callers. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = ComposerUtils.updateChangedFlags(flags)
    /** The charset's canonical name (what Ktor's Charset.name gives on the JVM). */
    @JvmStatic fun charsetName(charset: Charset): String = charset.name()
    @JvmStatic fun getCharsetName(charset: Charset): String = charset.name()
}

/** The same under R8's name of sdp-compose's merged accessors (compiled form): t = value.sdp as the Float of dp,
 *  u = value.ssp. */
object c5_2 : ScaledUnits() {
    @JvmStatic fun t(value: Int, composer: androidx.compose.runtime.Composer): Float = scaledDp(value, composer)
    @JvmStatic fun u(value: Int, composer: androidx.compose.runtime.Composer): TextUnit = scaledSp(value, composer)
}

/** sdp-compose's sizes as this package's own names, also in compiled form (t = value.sdp as a Float of dp). */
object Dimens : ScaledUnits() {
    @Composable fun sdpToSp(value: Int): TextUnit = value.libSsp
    fun t(value: Int, composer: Composer): Float = scaledDp(value, composer)
}

val Int.sdp: Dp @Composable get() = this.libSdp
val Int.ssp: TextUnit @Composable get() = this.libSsp
val Int.sdpToDp: Dp @Composable get() = this.libSdp
val Int.scaledDp: Dp @Composable get() = this.libSdp
val Int.scaledSp: TextUnit @Composable get() = this.libSsp
@JvmName("sdpToDpExt") @Composable fun Int.sdpToDp(): Dp = this.libSdp
@Composable fun sdpToDp(value: Int): Dp = value.libSdp
@Composable fun sdpToSp(value: Int): TextUnit = value.libSsp
@Composable fun scaledDp(value: Int): Dp = value.libSdp
@Composable fun scaledSp(value: Int): TextUnit = value.libSsp
