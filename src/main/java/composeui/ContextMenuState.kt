/*
 * Wraps a State whose current value alone decides equality, hashing and the printed status.
 */
package composeui

import androidx.compose.runtime.State

class ContextMenuState {
    @JvmField
    val a: State<n_2> = c1.c_2.m(l.a)

    /**
     * Compares values read at call time, so the result can change as either state changes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.a.value == this.a.value
    }

    override fun hashCode(): Int {
        return a.value.hashCode()
    }

    override fun toString(): String {
        val state = a.value
        return "ContextMenuState(status=$state)"
    }
}
