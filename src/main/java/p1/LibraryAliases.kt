package p1

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Compose ui's Modifier and Alignment under their R8 names (p1 = androidx.compose.ui).

typealias j_2 = Alignment

/** Modifier.Companion: b = the empty Modifier. */
object o_2 {
    @JvmField val b: Modifier = Modifier
}

/**
 * Alignment.Companion, in the order it declares them: a TopStart, b TopCenter, c TopEnd, d CenterStart, e Center,
 * f CenterEnd, g BottomStart, h BottomCenter, i BottomEnd, j Top, k CenterVertically, l Bottom, m Start,
 * n CenterHorizontally, o End.
 */
object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}

/** Alignment.Vertical under its R8 name (the type of c_2.j, c_2.k, c_2.l). */
typealias i_2 = Alignment.Vertical

/** Alignment.Horizontal under its R8 name (the type of c_2.m, c_2.n, c_2.o). */
typealias h_2 = Alignment.Horizontal

/** Modifier.then under its R8 name. */
fun Modifier.c(other: Modifier): Modifier = then(other)
