package serialization.internal

// kotlinx.serialization.internal under the names the callers import (invented package): see wo/LibraryAliases.kt.
typealias GeneratedSerializer<T> = wo.GeneratedSerializer<T>
typealias PluginGeneratedSerialDescriptor = wo.PluginGeneratedSerialDescriptor
typealias StringSerializer = wo.StringSerializer
typealias GeneratedSerializers = wo.GeneratedSerializers
