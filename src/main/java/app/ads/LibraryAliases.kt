package app.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.design.scaledDp

/**
 * R8 outlines under their R8 name (callers import app.ads.vo0); parameters in the order the outlined calls use them:
 * - h: [value] sdp read inside its own replace group [key], ended as a node when [isNode], else as a group (the same
 *   as unnamed.ComposeOutlines.dpInGroup). Twin: app/payment/ui4/RechargeScreenKt.kt PaymentMethodItem reads its
 *   padding as startReplaceGroup, scaledDp(5 or 0), endReplaceGroup where app/config2/AppUtils.kt PaymentItem called h.
 * - r: [modifier].background([color], RoundedCornerShape([size] sdp)) (colour as the Long a Color holds). Twins:
 *   app/auth2/ComposeHelpers.kt PaymentItemCard ends the same card modifier with .background(backgroundColor); in
 *   MiscUtils the box given r(10) is bordered with RoundedCornerShape(10 sdp).
 * - t: closes [closeable] (lifecycle's close-with-RuntimeException in q5/c_2.kt wraps it).
 */
object vo0 {
    @JvmStatic fun h(composer: Composer, key: Int, value: Int, valueComposer: Composer, isNode: Boolean): Float =
        unnamed.ComposeOutlines.dpInGroup(composer, key, value, valueComposer, isNode)

    @JvmStatic fun r(size: Int, sizeComposer: Composer, modifier: Modifier, color: Long): Modifier =
        modifier.background(Color(color.toULong()), RoundedCornerShape(scaledDp(size, sizeComposer).dp))

    @JvmStatic fun t(closeable: AutoCloseable) = closeable.close()
}
