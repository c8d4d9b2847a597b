package drawables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** ui's painterResource under the names these callers use. */
object CoroutineLauncher {
    @Composable
    fun drawablePainter(id: Int): Painter = painterResource(id)
}
