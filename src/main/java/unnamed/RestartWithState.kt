package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import be.UiHelpers

/** The restart block of be/UiHelpers.kt AnimatedValueCanvas, written from its one call: composes it again over the same state. */
class RestartWithState(private val changed: Int, private val kind: Int, private val newTemPValue: State<Any?>) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.AnimatedValueCanvas(newTemPValue, p1 as Composer, c1.c_2.u(changed or 1))
    }
}
