package generated

// kotlinx.serialization.internal under the names the callers import (invented package): see wo/LibraryAliases.kt.
typealias GeneratedSerializer<T> = wo.GeneratedSerializer<T>
typealias PluginGeneratedSerialDescriptor = wo.PluginGeneratedSerialDescriptor
typealias StringSerializer = wo.StringSerializer
typealias GeneratedSerializers = wo.GeneratedSerializers
val EMPTY_SERIALIZER_ARRAY get() = wo.EMPTY_SERIALIZER_ARRAY
fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) =
    wo.throwMissingFieldException(seen, goldenMask, descriptor)
