package rewards

import androidx.compose.foundation.lazy.LazyItemScope
import app.login.scoreboard.ScoreBoardItemResponse
import app.util4.AppHelpers
import c1.end
import c1.shouldExecute
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

/**
 * Kind 6 of the lazy rows in rewards/ListItemContent.kt (its class, which callers name `ListItemContent`, does not build),
 * moved here whole; that kind forwards here. One scoreboard entry of [data] per row (AppHelpers.ScoreBoardItem).
 */
class ScoreBoardListItem(
    val data: List<*>
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
                var dirty: Int
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if (p3.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val scoreBoardItem = data[p2] as ScoreBoardItemResponse?
                    p3.startReplaceGroup(178404743)
                    AppHelpers.ScoreBoardItem(scoreBoardItem, p3, 0)
                    p3.end(false)
                } else {
                    p3.skipToGroupEnd()
                }
    }
}
