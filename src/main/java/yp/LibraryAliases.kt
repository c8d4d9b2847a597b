package yp

import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** kotlinx `launch` (a new scope on [context], the IO dispatcher when null) under the names this package's callers use. */
object CoroutineLauncher {
    fun launch(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launcher.CoroutineLauncher.launch(context, block)

    fun launchTask(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launch(context, block)

    fun launchAfter(block: suspend () -> Unit, context: CoroutineContext?): Job = launch(context) { block() }

    /** Launches [first] and then [second] in one coroutine (e.g. a wait, then an idle check). */
    fun launchSequential(first: suspend () -> Unit, second: suspend () -> Unit): Job = launch(null) { first(); second() }
}

/**
 * Library calls R8 merged into one class, under its R8 name: G = painterResource, f = Image (compiled form: the
 * arguments in the library's order, then the Composer, the changed flags and the defaults mask, a defaulted
 * argument arriving as null or 0), M = String.toBoolean (a "true" flag, any case), C / E = launch(context, block) and
 * D = launch(block, context), all three through [CoroutineLauncher] (the IO dispatcher when the context is null).
 */
object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun C(context: CoroutineContext?, block: Any): Job =
        CoroutineLauncher.launch(context, block as suspend CoroutineScope.() -> Unit)
    @JvmStatic fun E(context: CoroutineContext?, block: Any): Job = C(context, block)
    @JvmStatic fun D(block: Any, context: CoroutineContext?): Job = C(context, block)

    @JvmStatic fun G(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter =
        runtime.composeValue(composer) { androidx.compose.ui.res.painterResource(id) }
    @androidx.compose.runtime.Composable @JvmName("GComposable")
    fun G(id: Int): androidx.compose.ui.graphics.painter.Painter = androidx.compose.ui.res.painterResource(id)

    @JvmStatic fun f(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?,
                     modifier: androidx.compose.ui.Modifier?, alignment: androidx.compose.ui.Alignment?,
                     contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
                     colorFilter: androidx.compose.ui.graphics.ColorFilter?,
                     composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) = runtime.compose(composer) {
        androidx.compose.foundation.Image(painter, contentDescription, modifier ?: androidx.compose.ui.Modifier,
            alignment ?: androidx.compose.ui.Alignment.Center, contentScale ?: androidx.compose.ui.layout.ContentScale.Fit,
            if (defaults and 32 != 0) androidx.compose.ui.graphics.DefaultAlpha else alpha, colorFilter)
    }

    @JvmStatic fun M(value: String?): Boolean = value.toBoolean()

    /**
     * F = the app's mirror-for-RTL modifier (what ContentSlot and CardContent call mirrorForRtl on the same arrow
     * icons): draws the content flipped horizontally when the layout direction is right-to-left.
     */
    @JvmStatic fun F(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.drawWithContent {
            if (layoutDirection == LayoutDirection.Rtl) scale(-1f, 1f) { this@drawWithContent.drawContent() } else drawContent()
        }
}

/** [CoroutineLauncher]'s launch and two-step launch as the bare calls these callers import (yp.launch, yp.launchPair). */
fun launch(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = CoroutineLauncher.launch(context, block)
fun launchPair(first: suspend () -> Unit, then: suspend () -> Unit): Job = CoroutineLauncher.launchSequential(first, then)
