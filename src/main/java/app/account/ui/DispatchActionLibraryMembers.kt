package app.account.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import app.screens.packOffset
import com.patrykandpatrick.vico.core.model.Point

/**
 * The tag R8 had merged into DispatchAction from library internals: tag 4 is Vico's chartTouchEvent horizontal-drag
 * callback (ModifierExtensionsKt$chartTouchEvent$2, detectHorizontalDragGestures' onHorizontalDrag), which turns the
 * change's position into a Vico Point (i2.v_2 = PointerInputChange, field c = position; hl.a_2 = Point) and hands it
 * to setTouchPoint. Its only constructor call is in app/chart/coroutines/ChartMeasureLauncher.kt, Vico's own
 * chart-measure loop, which is out of the build; Vico 1.15.0 is served. This file stays out of the build
 * (build/left-out.txt); DispatchAction keeps the app's tags.
 */
class DispatchActionLibraryMembers(@JvmField val action: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val change = first as PointerInputChange
        (second as Number).toFloat()
        // Field c is split with v1.a_2.e and v1.a_2.f, then repacked by packOffset before
        // being wrapped in hl.a_2 and sent to the action.
        val position = change.position
        val packed = packOffset(position.x, position.y)
        val offset = Point(packed)
        action.invoke(offset)
        return Unit
    }
}
