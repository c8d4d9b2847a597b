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
    /** The scoreboard screen NavScreensA 22 shows under this name (app/scoreboard/ScoreBoardScreen.kt). */
    @Composable fun FullScreenTitleBar(title: String?) = app.scoreboard.ScoreBoardScreen(title)
    /** A scoreboard row (rewards/ListItemContent.kt kind 6; ContentSlotLambda 1 calls it `scoreboardSection`), compiled form. */
    fun ScoreBoardItem(item: app.login.scoreboard.ScoreBoardItemResponse?, composer: Composer, changed: Int) =
        app.scoreboard.ScoreBoardItem(item, composer, changed)
    @Composable fun sdpToSp(value: Int): TextUnit = value.libSsp
    /** An empty gap of [width] by [height] scaled dp. */
    @Composable fun spacer(height: Int = 0, width: Int = 0) = Spacer(Modifier.size(width.libSdp, height.libSdp))
    @Composable fun gap(height: Int = 0, width: Int = 0) = spacer(height, width)
    @Composable fun verticalGap(height: Int) = spacer(height = height)
    @Composable fun sspToSp(value: Int): TextUnit = value.libSsp
    @JvmName("sdpToDpExt") @Composable fun Int.sdpToDp(): Dp = this.libSdp
    @JvmName("sdpToSpExt") @Composable fun Int.sdpToSp(): TextUnit = this.libSsp
    @JvmStatic @JvmName("sdpToSp") fun sdpToSp(value: Int, composer: Composer): TextUnit = scaledSp(value, composer)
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

/**
 * DrawScope's defaulted members under their R8 name (the scope first, then the arguments R8 kept and the defaults
 * mask, bit i for parameter i): m = drawRect(color, topLeft, size, alpha), k = drawPath(path, color, alpha, style),
 * g = drawImage(image, dstOffset, dstSize, alpha, colorFilter) (mask bits 3, 4, 5, 7; dstOffset and dstSize packed
 * as IntOffset and IntSize hold them, x in the high 32 bits).
 * A colour is a Color or the Long that Color holds; offsets and sizes are the Longs that Offset and Size hold.
 */
object p3_2 {
    private fun color(value: Any): androidx.compose.ui.graphics.Color =
        value as? androidx.compose.ui.graphics.Color ?: androidx.compose.ui.graphics.Color((value as Long).toULong())

    @JvmStatic fun m(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Any, topLeft: Long, size: Long,
                     alpha: Float, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val offset = if (given(1)) androidx.compose.ui.geometry.Offset(topLeft) else androidx.compose.ui.geometry.Offset.Zero
        val rectSize = if (given(2)) androidx.compose.ui.geometry.Size(size)
            else androidx.compose.ui.geometry.Size(scope.size.width - offset.x, scope.size.height - offset.y)
        scope.drawRect(color(color), offset, rectSize, if (given(3)) alpha else 1f)
    }

    @JvmStatic fun k(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: androidx.compose.ui.graphics.Path, color: Any,
                     alpha: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle?, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        scope.drawPath(path, color(color), if (given(2)) alpha else 1f,
            if (given(3) && style != null) style else androidx.compose.ui.graphics.drawscope.Fill)
    }

    @JvmStatic fun g(scope: androidx.compose.ui.graphics.drawscope.DrawScope, image: androidx.compose.ui.graphics.ImageBitmap,
                     dstOffset: Long, dstSize: Long, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
                     blendMode: Int, defaults: Int) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        scope.drawImage(
            image,
            dstOffset = if (given(3)) androidx.compose.ui.unit.IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt())
                else androidx.compose.ui.unit.IntOffset.Zero,
            dstSize = if (given(4)) androidx.compose.ui.unit.IntSize((dstSize shr 32).toInt(), dstSize.toInt())
                else androidx.compose.ui.unit.IntSize(image.width, image.height),
            alpha = if (given(5)) alpha else 1f,
            colorFilter = if (given(7)) colorFilter else null,
        )
    }
}
