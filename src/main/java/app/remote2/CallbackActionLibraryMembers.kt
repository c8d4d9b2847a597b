package app.remote2

/**
 * The lambdas R8 had merged into CallbackAction from library internals, both kotlinx.serialization's: tag 5 builds an
 * enum serializer's descriptor (wo.y_2 = the enum serializer with its values in a, wo.x_2 = the enum descriptor, k =
 * addElement), tag 10 builds the JsonNames alternative-name map of a descriptor (yo.o_2.n = its naming-strategy check).
 * Nothing in the app constructs CallbackAction with these tags, so this file stays out of the build
 * (build/left-out.txt).
 */
class CallbackActionLibraryMembers(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : kotlin.jvm.functions.Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (tag) {

        5 -> {
            val map = first as wo.y_2
            val biometric = second as String
            wo.x_2(biometric, map.a.size).apply {
                map.a.forEach { enumEntry ->
                    k(enumEntry.name, false)
                }
            }
        }

        10 -> {
            val descriptor = first as kotlinx.serialization.descriptors.SerialDescriptor
            val json = second as kotlinx.serialization.json.Json
            // LinkedHashMap keeps names in element order. A name repeated within one element's own
            // list also throws, because it is already mapped after its first occurrence.
            val namesMap: MutableMap<String, Int> = LinkedHashMap()
            val configuration = json.configuration
            yo.o_2.n(descriptor, json)
            val elementsCount = descriptor.elementsCount
            for (i in 0 until elementsCount) {
                // Only a single names annotation per element is taken into account
                val jsonNames = descriptor.getElementAnnotations(i).filterIsInstance<kotlinx.serialization.json.JsonNames>().singleOrNull()
                jsonNames?.names?.forEach { name ->
                    val entity = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) "enum value" else "property"
                    if (namesMap.containsKey(name)) {
                        throw kotlinx.serialization.SerializationException(
                            "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(i) +
                                " is already one of the names for " + entity + " " +
                                descriptor.getElementName(namesMap.getValue(name)) + " in " + descriptor
                        )
                    }
                    namesMap[name] = i
                }
            }
            // When no element declares extra names, emptyMap() is returned instead of the mutable
            // map.
            if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
        }

        else -> Unit
    }
}
