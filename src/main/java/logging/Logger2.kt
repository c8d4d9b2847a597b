/*
 * debug forwards to log at DEBUG level. zza returns d7_2.w.b() cast to Long, then converted to
 * Int, which keeps only the low 32 bits.
 */
package logging

import app.core2.f0_2
import app.core2.v_2
import app.util4.b7_2
import app.util4.d7_2

object Logger2 : v_2 {
    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    fun log(level: LogLevel, msg: String) {
        LogLevel.NONE.compareTo(level)
    }

    override fun zza(): Any {
        f0_2.a
        b7_2.A.get()
        return (d7_2.w.b() as Long).toInt()
    }
}
