package app.ui.modifier

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Modifier helpers written from the tax certificate body's call (DalmeRaContent): no file declares them. */
object ModifierExtensions {
    /** [modifier] with [action] run on each tap of the element (*guess*: the body's tap clears DalmeRaViewModel.isReady). */
    @JvmStatic
    fun withAction(modifier: Modifier, action: Function0<*>, composer: androidx.compose.runtime.Composer): Modifier =
        modifier.pointerInput(action) { detectTapGestures { action.invoke() } }
}
