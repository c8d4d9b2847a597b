/*
 * Holds the arguments of one of two composable calls and replays that call on invoke. caseIndex 0
 * treats first, second, third and fourth as properties, holder, coroutine scope and content for
 * FormRunner.d. Any other value treats them as provider, action, modifier and style for z0.n0_2.c.
 */
package app.compose.lambdas

import kotlin.jvm.internal.Lambda
import z0.hc_2
import androidx.compose.ui.Modifier

class PairedContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val fourth: Any?,
    @JvmField val changed: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Each branch casts the untyped slots to its own types, so a lambda built for one case
        // throws ClassCastException if caseIndex names the other.
        when (caseIndex) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                val properties = first as p3.u_2
                val holder = second as hc_2
                val scope = third as kotlinx.coroutines.CoroutineScope
                val content = fourth as k1.b_2
                // As in the other lambdas, bit 0 of changed is set before c1.c_2.u, and enabled is
                // passed through unchanged.
                val changedFlags = c1.c_2.u(changed or 1)
                FormRunner.d(
                    properties, holder, scope, enabled, content,
                    composer,
                    changedFlags
                )
                return Unit
            }
            else -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                val provider = first as y2.a_2
                val action = second as Function0<*>
                val modifier = third as Modifier
                val style = fourth as z0.l0_2
                val changedFlags = c1.c_2.u(changed or 1)
                z0.n0_2.c(
                    provider, action, modifier, enabled, style,
                    composer,
                    changedFlags
                )
                return Unit
            }
        }
    }
}
