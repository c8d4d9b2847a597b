package serialization.internal

// kotlinx.serialization.internal under the names the callers import (invented package): see wo/LibraryAliases.kt.
typealias GeneratedSerializer<T> = wo.GeneratedSerializer<T>
typealias PluginGeneratedSerialDescriptor = wo.PluginGeneratedSerialDescriptor
typealias StringSerializer = wo.StringSerializer
typealias GeneratedSerializers = wo.GeneratedSerializers

/** ArrayListSerializer(element) with the kind R8 gave the merged collection serializers (callers pass 0, the list). */
class ListSerializer<E>(element: kotlinx.serialization.KSerializer<E>, kind: Int) :
    kotlinx.serialization.KSerializer<List<E>> by kotlinx.serialization.builtins.ListSerializer(element)

/** PairSerializer(key, value) with the kind R8 gave the merged tuple serializers (callers pass 0, the pair). */
class PairSerializer<K, V>(key: kotlinx.serialization.KSerializer<K>, value: kotlinx.serialization.KSerializer<V>, kind: Int) :
    kotlinx.serialization.KSerializer<Pair<K, V>> by kotlinx.serialization.builtins.PairSerializer(key, value)
