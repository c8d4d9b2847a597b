package composeui

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import z0.a9_2
import z0.ca
import z0.z9_2
import androidx.compose.foundation.interaction.MutableInteractionSource

// Shared restart lambda: A selects which composable is called again with the stored arguments.
class c_2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val A: Int

    @JvmField
    val F: Any?

    @JvmField
    val G: Any?

    @JvmField
    val I: Function<*>

    @JvmField
    val B: Modifier

    @JvmField
    val C: Boolean

    @JvmField
    val H: Any?

    @JvmField
    val D: k1.b_2

    /**
     * Holds the flags for both kinds; invoke sets its low bit before passing it to c1.c_2.u, so 2
     * becomes 3.
     */
    @JvmField
    val E: Int

    constructor(
        menuState: ContextMenuState,
        callback: Function0<*>,
        block: a0.j_2,
        modifier: Modifier,
        enabled: Boolean,
        secondCallback: Function0<*>,
        content: k1.b_2,
        flags: Int
    ) : super(2) {
        A = 0
        F = menuState
        G = callback
        I = block
        B = modifier
        C = enabled
        H = secondCallback
        D = content
        E = flags
    }

    constructor(
        item: ca,
        modifier: Modifier,
        enabled: Boolean,
        style: a9_2,
        source: MutableInteractionSource,
        content: k1.b_2,
        block: Function3<*, *, *, *>,
        flags: Int
    ) : super(2) {
        A = 1
        F = item
        B = modifier
        C = enabled
        G = style
        H = source
        D = content
        I = block
        E = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // Kind 0 goes to qp.a_2.b; every other value, not just 1, goes to z9_2.d.
        when (A) {
            0 -> qp.a_2.b(
                F as ContextMenuState,
                G as Function0<Unit>,
                I as a0.j_2,
                B,
                C,
                H as Function0<Unit>,
                D,
                composer,
                c1.c_2.u(E or 1)
            )
            else -> z9_2.d(
                F as ca,
                B,
                C,
                G as a9_2,
                H as MutableInteractionSource,
                D,
                I as Function3<Any?, Any?, Any?, Unit>,
                composer,
                c1.c_2.u(E or 1)
            )
        }
        // The second invoke argument is never read, and the result is always Unit.
        return Unit
    }
}
