package serialization.ext

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable as builtinNullable

/** kotlinx.serialization's nullable serializer (builtins) under the name callers import. */
val <T : Any> KSerializer<T>.nullable: KSerializer<T?> get() = builtinNullable

/** The same nullable serializer as a static call for Java callers. */
object SerializerExtensionsKt {
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.builtinNullable
}
