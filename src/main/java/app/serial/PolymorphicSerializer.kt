package app.serial

import app.flow5.DescriptorFactory
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import iteration.g_2
import wo.b_2

public class PolymorphicSerializer(private val baseClass: KClass<*>) : b_2() {
    private var b: List<Annotation> = emptyList()

    private val c: g_2 by lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorFactory(this, 4))

    override fun e(): g_2 = c

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

    constructor(reference: ClassReference, annotations: Array<Annotation>) : this(reference) {
        b = cw.a_2.s(annotations)
    }
}
