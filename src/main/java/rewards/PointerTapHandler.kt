/*
 * Pointer-input handler that runs Compose tap detection and passes each tap to a ScreenLambda
 * built from the stored ref, source, callback and 20.
 */
package rewards

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ixvivan.ScreenLambda
import kotlin.jvm.internal.Ref
import z2.g_2

class PointerTapHandler(private val resultRef: Ref.ObjectRef<*>, private val source: g_2, private val onTap: () -> Unit): PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = ScreenLambda(resultRef, source, onTap, 20)::invoke)
    }
}
