/*
 * Stores four argument slots plus an int and, when invoked with a Composer, calls again the
 * composable its kind selects. Each constructor writes the slots in its own order, and the branch
 * for that kind must read them back the same way.
 */
package composeui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import p3.u_2
import z0.a2_2
import z0.g7_2
import z0.k8_2
import z0.pc
import z0.u1_2
import z0.u8
import z0.x5
import z0.z0_2
import androidx.compose.ui.Modifier

// Shared restart lambda: A selects which composable is called again with the stored arguments.
class b_2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val A: Int

    @JvmField
    val E: Any?

    @JvmField
    val B: Any?

    @JvmField
    val F: Any?

    @JvmField
    val C: Any?

    @JvmField
    val D: Int

    /**
     * The caller chooses the kind here, and first to fourth land in E, B, F and C.
     */
    constructor(flags: Int, kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) : super(2) {
        A = kind
        E = first
        B = second
        F = third
        C = fourth
        D = flags
    }

    /**
     * Kind 3: branch 3 reads B, F, E and C back as callback, modifier, options and content.
     */
    constructor(callback: Function0<*>, modifier: Modifier, options: p3.o_2, content: k1.b_2, flags: Int) : super(2) {
        A = 3
        B = callback
        F = modifier
        E = options
        C = content
        D = flags
    }

    /**
     * Kind 6 has no branch of its own, so it reaches the last branch, which reads B, E, F and C in
     * this same layout.
     */
    constructor(callback: Function0<*>, state: g7_2, spacing: b0.d_2, content: k1.b_2, flags: Int) : super(2) {
        A = 6
        B = callback
        E = state
        F = spacing
        C = content
        D = flags
    }

    /**
     * Kind 4: D holds the amount here, not flags, and no flags are stored.
     */
    constructor(receiver: u1_2, value: Long?, amount: Int, options: a2_2, modifier: Modifier, flags: Int) : super(2) {
        A = 4
        E = receiver
        B = value
        D = amount
        C = options
        F = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        when (A) {
            // The low bit is set before c1.c_2.u, so flags 4 reach it as 5.
            0 -> qp.a_2.a(
                E as ContextMenuState,
                B as Function0<Unit>,
                F as Modifier,
                C as a0.j_2,
                composer,
                c1.c_2.u(D or 1)
            )
            1 -> p_2.d(E as u_2, B as Function0<Unit>, F as d_2, C as a0.j_2, composer, c1.c_2.u(D or 1))
            // Here the flags are updated first and only then marked with the low bit.
            2 -> (E as k1.b_2).g(B, F, C, composer, c1.c_2.u(D) or 1)
            3 -> z0.i_2.d(B as Function0<Unit>, F as Modifier, E as p3.o_2, C as k1.b_2, composer, c1.c_2.u(D or 1))
            // D is an argument of the call here; the flags are a fixed value.
            4 -> (E as u1_2).a(B as Long?, D, C as a2_2, F as Modifier, composer, c1.c_2.u(27649))
            5 -> x5.a(E as z0_2, B as u8, F as pc, C as k1.b_2, composer, c1.c_2.u(D or 1))
            else -> k8_2.k(B as Function0<Unit>, E as g7_2, F as b0.d_2, C as k1.b_2, composer, c1.c_2.u(D or 1))
        }
        return Unit
    }
}
