/*
 * Supplies item positions for a vertical pass (b) and a horizontal pass (c), plus a rounded
 * outline (h), all picked by a fixed kind and a spacing value. b and c route each kind to one of
 * four h_2 helpers, and c adds a true flag when the direction is not Ltr. a and toString only
 * report the spacing and a label.
 */
package app.layout.arrangement

import app.screens.l
import i0.d_2
import i0.f_2
import i0.h_2
import app.motion.i_2
import ui.density.m_2
import app.reveal.RevealShape
import graphics.matrix.g0_2
import graphics.matrix.j_2
import androidx.compose.ui.unit.Density

/**
 * Arrangement chosen by [kind]: 1 centers, 2 spaces around, 3 spaces between,
 * any other kind spaces evenly.
 */
class SpacingArrangement private constructor(
    val kind: Int,
    var spacing: Float,
) : d_2, f_2, RevealShape {

    /**
     * Kind 5 matches no branch, so b and c take the else path to h_2.h and toString falls back to
     * super.toString(). The spacing is read only by a() and h().
     */
    constructor(spacing: Float) : this(5, spacing)

    /**
     * Spacing is fixed at 0f here, so a() returns 0 and h() passes 0 for both corner values.
     */
    constructor(kind: Int) : this(kind, 0f)

    /**
     * The spacing between adjacent items.
     */
    override fun a() = spacing

    /**
     * Places items vertically according to [kind].
     */
    override fun b(
        density: Density,
        size: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        // Neither density nor spacing is read here; only kind picks the helper, and every call
        // passes false.
        when (kind) {
            1 -> h_2.c(size, sizes, outPositions, false)
            2 -> h_2.f(size, sizes, outPositions, false)
            3 -> h_2.g(size, sizes, outPositions, false)
            4 -> h_2.h(size, sizes, outPositions, false)
            else -> h_2.h(size, sizes, outPositions, false)
        }
    }

    /**
     * Places items horizontally according to [kind], mirrored for right-to-left layouts.
     */
    override fun c(
        density: Density,
        size: Int,
        sizes: IntArray,
        layoutDirection: m_2,
        outPositions: IntArray,
    ) {
        // true is passed for any layoutDirection other than m_2.Ltr, not just for one particular
        // right-to-left value.
        when (kind) {
            1 ->
                if (layoutDirection == m_2.Ltr) {
                    h_2.c(size, sizes, outPositions, false)
                } else {
                    h_2.c(size, sizes, outPositions, true)
                }

            2 ->
                if (layoutDirection == m_2.Ltr) {
                    h_2.f(size, sizes, outPositions, false)
                } else {
                    h_2.f(size, sizes, outPositions, true)
                }

            3 ->
                if (layoutDirection == m_2.Ltr) {
                    h_2.g(size, sizes, outPositions, false)
                } else {
                    h_2.g(size, sizes, outPositions, true)
                }

            // Kind 4 and the else branch make the same calls, so the two differ only in what
            // toString returns.
            4 ->
                if (layoutDirection == m_2.Ltr) {
                    h_2.h(size, sizes, outPositions, false)
                } else {
                    h_2.h(size, sizes, outPositions, true)
                }

            else ->
                if (layoutDirection == m_2.Ltr) {
                    h_2.h(size, sizes, outPositions, false)
                } else {
                    h_2.h(size, sizes, outPositions, true)
                }
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "Arrangement#Center"
            2 -> "Arrangement#SpaceAround"
            3 -> "Arrangement#SpaceBetween"
            4 -> "Arrangement#SpaceEvenly"
            else -> super.toString()
        }
    }

    // A rounded rectangle covering the whole size, with the spacing as corner radius.
    override fun h(size: Long, density: Density, layoutDirection: m_2): g0_2 {
        val path = j_2.a()
        // The converted value is given as both arguments to l.E, so the two corner values are
        // always equal.
        val spacingPx = density.T(spacing)
        qi.a_2.d(
            path, i_2.o(ha.b_2.m(0L, size), l.E(spacingPx, spacingPx)),
        )
        return path
    }
}
