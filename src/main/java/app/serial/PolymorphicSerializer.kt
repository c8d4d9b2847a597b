/*
 * A serializer for a base class whose toString names that class. Its descriptor comes from
 * DescriptorFactory lazily, in PUBLICATION mode. The secondary constructor also stores in b the
 * result of cw.a_2.s applied to the annotations.
 */
package app.serial

import app.flow5.DescriptorFactory
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import wo.b_2

public class PolymorphicSerializer(private val baseClass: KClass<*>) : b_2() {
    private var b: List<Annotation> = emptyList()

    private val c: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorFactory(this, 4))

    override fun e(): SerialDescriptor = c

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

    constructor(reference: ClassReference, annotations: Array<Annotation>) : this(reference) {
        b = cw.a_2.s(annotations)
    }
}
