/*
 * Wraps owner's numeric functions: mode 0 clamps the input to owner.e..owner.f before calling
 * owner.n.f, and any other mode calls owner.k.f and clamps its result.
 */
package app.core3

import kotlin.jvm.internal.Lambda
import app.core3.r_2

class ClampLambda(val owner: r_2, val mode: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        when (mode) {
            0 -> {
                val vDouble = (t as Number).toDouble()
                // coerceIn throws if owner.e exceeds owner.f.
                return owner.n.f(vDouble.coerceIn(owner.e, owner.f))
            }
            else -> {
                val vDouble = (t as Number).toDouble()
                return owner.k.f(vDouble).coerceIn(owner.e, owner.f)
            }
        }
    }
}
