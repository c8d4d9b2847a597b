/*
 * A registry of AutoCloseables whose set is changed while holding lock a. Once flag d is set, a
 * newly registered item is passed straight to b instead of being stored. b ignores null, hands the
 * item to vo0.t, and wraps any exception in a RuntimeException.
 */
package q5

import app.ads.vo0

class c_2 {

    @Volatile
    @JvmField
    var d: Boolean = false

    @JvmField
    val a = d_2()

    @JvmField
    val b = LinkedHashMap<Any, AutoCloseable>()

    @JvmField
    val c = LinkedHashSet<AutoCloseable>()

    fun a(closeable: AutoCloseable) {
        if (d) {
            c_2.b(closeable)
            return
        }
        synchronized(a) {
            c.add(closeable)
        }
    }

    companion object {

        @JvmStatic
        fun b(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    vo0.t(closeable)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
