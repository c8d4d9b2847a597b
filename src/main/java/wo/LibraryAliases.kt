@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class, SealedSerializationApi::class)
package wo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.NullableSerializer

// kotlinx.serialization.internal under invented and R8 names (wo = kotlinx.serialization.internal). The library's
// PluginGeneratedSerialDescriptor, StringSerializer and EMPTY_SERIALIZER_ARRAY are internal to it: public forwarders.

/** kotlinx.serialization's String serializer, with its nullable form. */
object StringSerializer : KSerializer<String> by String.serializer() {
    val nullable: KSerializer<String?> get() = String.serializer().nullable
}

/** GeneratedSerializer (what the serialization plugin implements for a class). */
interface GeneratedSerializer<T> : kotlinx.serialization.internal.GeneratedSerializer<T>

val EMPTY_SERIALIZER_ARRAY: Array<KSerializer<*>> = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

fun throwMissingFieldException(seenProperties: Int, goldenMask: Int, descriptor: SerialDescriptor) =
    kotlinx.serialization.internal.throwMissingFieldException(seenProperties, goldenMask, descriptor)

/** PluginGeneratedSerialDescriptor: the descriptor of a plugin-generated serializer, built element by element. */
open class PluginGeneratedSerialDescriptor private constructor(
    private val real: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
) : SerialDescriptor by real {
    constructor(serialName: String, generatedSerializer: GeneratedSerializer<*>? = null, elementsCount: Int) :
        this(kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount))
    fun addElement(name: String, isOptional: Boolean = false) = real.addElement(name, isOptional)
    fun pushAnnotation(annotation: Annotation) = real.pushAnnotation(annotation)
    override fun equals(other: Any?) = other is PluginGeneratedSerialDescriptor && real == other.real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

/** PluginGeneratedSerialDescriptor under its R8 name (k = addElement). */
class d1_2(serialName: String, generatedSerializer: c0_2<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer?.let { GeneratedAdapter(it) }, elementsCount) {
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}

/** GeneratedSerializer under its R8 member names: a = serialize, b = typeParametersSerializers,
 *  c = deserialize, d = childSerializers, e = descriptor. [serializer] is the same serializer as a KSerializer. */
interface c0_2<T> {
    fun a(encoder: yo.y_2, value: T)
    fun b(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    fun c(decoder: vo.b_2): T
    fun d(): Array<KSerializer<*>>
    fun e(): SerialDescriptor
}

/** A c0_2 seen as a kotlinx GeneratedSerializer. */
class GeneratedAdapter<T>(private val s: c0_2<T>) : GeneratedSerializer<T> {
    override val descriptor: SerialDescriptor get() = s.e()
    override fun serialize(encoder: Encoder, value: T) = s.a(yo.y_2(encoder), value)
    override fun deserialize(decoder: Decoder): T = s.c(vo.b_2(decoder))
    override fun childSerializers(): Array<KSerializer<*>> = s.d()
    override fun typeParametersSerializers(): Array<KSerializer<*>> = s.b()
}

/** PluginExceptionsKt under its R8 name: h = throwMissingFieldException, g = throwArrayMissingFieldException;
 *  b = EMPTY_SERIALIZER_ARRAY (PluginHelperInterfacesKt). */
object b1_2 {
    @JvmField val b: Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    fun h(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Unit =
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
    fun g(seen: IntArray, goldenMask: IntArray, descriptor: SerialDescriptor): Unit =
        kotlinx.serialization.internal.throwArrayMissingFieldException(seen, goldenMask, descriptor)
}

/** StringSerializer under its R8 name (a = INSTANCE). */
object o1_2 { @JvmField val a: KSerializer<String> = String.serializer() }

/** IntSerializer under its R8 name (a = INSTANCE). */
object j0_2 { @JvmField val a: KSerializer<Int> = Int.serializer() }

/** NullableSerializer under its R8 name. */
fun <T : Any> x0(serializer: KSerializer<T>): KSerializer<T?> = NullableSerializer(serializer)

/** The plugin's helpers in one place (EMPTY_SERIALIZER_ARRAY, throwMissingFieldException), as the callers name them. */
object GeneratedSerializers {
    @JvmField val EMPTY_SERIALIZER_ARRAY: Array<KSerializer<*>> = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
    @JvmField val typeParametersSerializers: Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) =
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
}
