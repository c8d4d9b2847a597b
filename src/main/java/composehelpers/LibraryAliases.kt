package composehelpers

import androidx.compose.runtime.Composer
import app.design.scaledDp

/**
 * A scaled dp read inside its own replace group, as R8 outlined it: starts the group [key] on [composer], reads
 * [value] sdp (sdp-compose; the dp value as the Float a Dp holds), then ends a node when [node] is true, else the group.
 */
object GroupHelpers {
    @JvmStatic fun groupDp(composer: Composer, key: Int, value: Int, reader: Composer, node: Boolean): Float {
        composer.startReplaceGroup(key)
        val dp = scaledDp(value, reader)
        if (node) composer.endNode() else composer.endReplaceGroup()
        return dp
    }
}
