/*
 * Calls b() on the sheet state, passes false to onVisibleChange if one is set, then starts
 * AfterDismissLambda with that state, its text and an empty ObjectRef.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package launch

import kotlinx.coroutines.CoroutineScope
import eo.f0_2
import eo.i0_2

import kotlin.jvm.internal.Ref

import sheet.AfterDismissLambda
import sheet.ScaffoldState

import androidx.compose.material3.SheetState
import z0.*

class DialogLaunchLambda(
    val animatable: SheetState,
    val tileState: ScaffoldState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        animatable.b()
        val t = this.tileState
        t.onVisibleChange?.invoke(false)
        // text is read once here, so the launched work gets the value held at this moment.
        val text = t.text
        val resultRef = Ref.ObjectRef<Any?>()
        // continue in a new scope on the background dispatcher
        i0_2.p(f0_2.a(lo.d_2.B), null, AfterDismissLambda(t, text, resultRef, null), 3)
    }
}
