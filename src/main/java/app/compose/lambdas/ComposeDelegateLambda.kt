/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * composer and a changed int. caseIndex picks the target: 0 calls FormRunner.e, 1 calls z0.n0_2.b,
 * and any other value calls e3_2.n. Each time, state and content are cast back to that target's
 * types. The stored changedFlags gets its lowest bit set and goes through c1.c_2.u before it is
 * passed as the last argument.
 */
package app.compose.lambdas

import kotlin.jvm.internal.Lambda
import z0.e3_2
import z0.hc_2
import androidx.compose.ui.Modifier

class ComposeDelegateLambda(
    @JvmField val flag: Boolean,
    @JvmField val state: Any?,
    @JvmField val modifier: Modifier,
    @JvmField val content: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Moves function0 into the state slot and fixes caseIndex at 2, so invoke reaches the else
     * branch, which casts state back to Function0.
     */
    constructor(
        function0: Function0<*>,
        flag: Boolean,
        modifier: Modifier,
        content: k1.b_2,
        changedFlags: Int,
    ) : this(flag, function0, modifier, content, changedFlags, 2)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                val holder = state as hc_2
                val body = content as k1.b_2
                // changedFlags or 1 always sets bit 0: 4 becomes 5, and 5 stays 5.
                val updatedFlags = c1.c_2.u(changedFlags or 1)
                FormRunner.e(
                    flag, holder, modifier, body,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            1 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                val provider = state as y2.a_2
                val style = content as z0.l0_2
                val updatedFlags = c1.c_2.u(changedFlags or 1)
                z0.n0_2.b(
                    flag, provider, modifier, style,
                    composer,
                    updatedFlags
                )
                return Unit
            }
            else -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                (arg2 as Number).toInt()
                val action = state as Function0<*>
                val body = content as k1.b_2
                val updatedFlags = c1.c_2.u(changedFlags or 1)
                e3_2.n(
                    action, flag, modifier, body,
                    composer,
                    updatedFlags
                )
                return Unit
            }
        }
    }
}
