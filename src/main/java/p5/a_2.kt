/*
 * A shared no-argument function that always returns null, held as A.
 */
package p5

class a_2 : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val A = a_2()
    }
}
