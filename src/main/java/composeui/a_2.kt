/*
 * Stores three argument slots plus a flags int and, when invoked with a Composer, calls again the
 * composable its kind selects. Each constructor fills C, D and E in its own order, and the branch
 * for that kind must read them back the same way. The second argument of invoke is never read.
 */
package composeui

import android.view.View
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import m2.d1_2
import m2.g1_2
import p3.u_2
import r0.n2_2
import z0.ha_2
import z0.k8_2
import z0.ka_2
import z0.w4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

// Shared restart lambda: A selects which composable is called again with the stored arguments.
class a_2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val A: Int

    @JvmField
    val C: Any?

    @JvmField
    val E: Any?

    @JvmField
    val D: Any?

    @JvmField
    val B: Int

    /**
     * Kind 7 puts the density in E and the update block in D, the order branch 7 reads them back
     * in.
     */
    constructor(view: View, density: Density, updateBlock: Function0<*>, flags: Int) : super(2) {
        A = 7
        C = view
        E = density
        D = updateBlock
        B = flags
    }

    /**
     * The caller picks the kind here, and first, second and third land in C, D and E.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) : super(2) {
        A = kind
        C = first
        D = second
        E = third
        B = flags
    }

    /**
     * Kind 1 puts the options in D and the click callback in E, as branch 1 expects.
     */
    constructor(text: String, options: d_2, onClick: Function0<*>, flags: Int) : super(2) {
        A = 1
        C = text
        D = options
        E = onClick
        B = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Any kind other than 0 to 8, including negative values, reaches the final branch.
        when (A) {
            // The low bit is set before c1.c_2.u, so flags 6 reach it as 7, and odd flags pass
            // through unchanged.
            0 -> qp.a_2.a(
                C as ContextMenuState,
                D as Function0<Unit>,
                p1.o_2.b,
                E as a0.j_2,
                composer,
                c1.c_2.u(B or 1)
            )
            1 -> p_2.b(C as String, D as d_2, E as Function0<Unit>, composer, c1.c_2.u(B or 1))
            2 -> p_2.c(C as u_2, D as Function0<Unit>, E as a0.j_2, composer, c1.c_2.u(B or 1))
            // Here the flags are updated first and only then marked with the low bit.
            3 -> (C as k1.b_2).f(D, E, composer, c1.c_2.u(B) or 1)
            4 -> d1_2.a(C as g1_2, D as Modifier, E as Function2<Any?, Any?, Unit>, composer, c1.c_2.u(B or 1))
            5 -> {
                val holder = C as n2_2
                val values = D as Array<Any?>
                // The array is copied first, so the callee never gets the stored array itself.
                holder.b(values.copyOf(), E as Function1<Any?, Unit>, composer, c1.c_2.u(B or 1))
            }
            6 -> be.c_2.g(C as v0.m_2, D as p1.e_2, E as k1.b_2, composer, c1.c_2.u(B or 1))
            7 -> w4_2.b(C as View, E as Density, D as Function0<Unit>, composer, c1.c_2.u(B or 1))
            8 -> k8_2.g(C as ha_2, D as Modifier, E as k1.b_2, composer, c1.c_2.u(B or 1))
            else -> k8_2.o(C as ka_2, D as Modifier, E as k1.b_2, composer, c1.c_2.u(B or 1))
        }
        return Unit
    }
}
