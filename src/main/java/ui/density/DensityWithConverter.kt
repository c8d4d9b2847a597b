/*
 * Implements Compose's Density with a fixed density and fontScale plus a converter. The dp and
 * pixel members divide or multiply by density, while q and x go through converter's a and b.
 * Several members pass this instance to k50.b_2 helpers. Equality and hashing cover all three
 * fields.
 */
package ui.density

import unnamed.RuntimeUtils

class DensityWithConverter(
    @JvmField val density: Float,
    @JvmField val fontScale: Float,
    @JvmField val converter: m3.a_2
) : androidx.compose.ui.unit.Density {

    override fun F(f: Float): Long = q(K(f))

    /**
     * Divides a pixel count by density: at density 2, 10 gives 5.
     */
    override fun J(i: Int): Float = i / a()

    override fun K(f: Float): Float = f / a()

    override fun R(): Float = fontScale

    /**
     * The reverse of K: 5 at density 2 gives 10.
     */
    override fun T(f: Float): Float = a() * f

    /**
     * Math.round rounds halves upward, so a result of 2.5 from h0 becomes 3.
     */
    override fun Y(l: Long): Int = Math.round(h0(l))

    override fun a(): Float = density

    override fun b0(f: Float): Int = k50.b_2.k(this, f)

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is DensityWithConverter) return false

        val dwc = obj as DensityWithConverter

        val density = dwc.density
        // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0. This
        // matches the bit-based density term in hashCode.
        if (this.density.compareTo(density) != 0) {
            return false
        }

        val scale = dwc.fontScale
        return if (this.fontScale.compareTo(scale) != 0) {
            false
        } else this.converter == dwc.converter
    }

    override fun f0(l: Long): Long = k50.b_2.o(l, this)

    override fun h0(l: Long): Float = k50.b_2.n(l, this)

    override fun hashCode(): Int =
        (RuntimeUtils.hashFloatInt(this.fontScale, this.density.toBits() * 31, 31)
                + this.converter.hashCode())

    override fun q(f: Float): Long = fa.p_2.Q(this.converter.a(f), 4294967296L)

    override fun r(l: Long): Long = k50.b_2.m(l, this)

    override fun toString(): String {
        StringBuilder("DensityWithConverter(density=").apply {
            append(this@DensityWithConverter.density)
            append(", fontScale=")
            append(this@DensityWithConverter.fontScale)
            append(", converter=")
            append(this@DensityWithConverter.converter)
            append(')')
        }.run { return toString() }
    }

    override fun x(l: Long): Float {
        // check throws IllegalStateException with this message when l3.p_2.a rejects the value
        // from l3.o_2.b. Only after that is the value from l3.o_2.c passed to converter.b.
        check(l3.p_2.a(l3.o_2.b(l), 4294967296L)) { "Only Sp can convert to Px" }
        return this.converter.b(l3.o_2.c(l))
    }
}
