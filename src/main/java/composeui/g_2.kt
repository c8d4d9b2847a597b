package composeui

import e0.g4_2
import i2.j0_2
import i2.v_2

// One gesture: takes the change from ra.d_2.q, passes its value to block,
// then waits for the next change on the main pass.
fun g_2(block: (v1.a_2) -> Unit): suspend j0_2.() -> Unit = {
    val down: v_2 = ra.d_2.q(this)
    down.a()
    block(v1.a_2(down.c))
    val up: v_2? = g4_2.g(this, i2.o_2.Main)
    up?.a()
}
