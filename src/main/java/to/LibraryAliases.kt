package to

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** BuiltinSerializersKt under its R8 name (to = kotlinx.serialization.builtins; a = nullable). */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
    fun a(serializer: wo.c0_2<*>): KSerializer<*> = a(wo.GeneratedAdapter(serializer))
}
