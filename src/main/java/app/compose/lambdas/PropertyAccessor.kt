/*
 * Reads one property, chosen by kind, from the receiver through a property reference whose getter
 * casts the receiver to the type that kind expects. Kinds 3 to 9 read state holders on the same
 * receiver type and narrow their values to function or f_2 types; any kind above 9 reads l.
 */
package app.compose.lambdas

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import p2.w_2
import app.map.f_2
import app.map.o_2
import app.focus.k_2
import kotlin.jvm.internal.MutablePropertyReference0Impl

class PropertyAccessor(flags: Int, val kind: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as MutableState).value
            1 -> (receiver as Paint).strokeCap
            2 -> (receiver as w_2).getLayoutDirection_2()
            3 -> ((receiver as o_2).f.value) as Function1<*, *>?
            4 -> ((receiver as o_2).g.value) as Function1<*, *>?
            5 -> ((receiver as o_2).a.value) as f_2?
            6 -> ((receiver as o_2).b.value) as Function1<*, *>?
            7 -> ((receiver as o_2).c.value) as Function1<*, *>?
            8 -> ((receiver as o_2).d.value) as Function0<*>?
            9 -> ((receiver as o_2).e.value) as Function0<*>?
            else -> (receiver as k_2).l
        }
    }
}
