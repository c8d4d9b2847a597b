package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

// kotlinx.serialization under the invented names callers import from this package.

/** ArrayListSerializer(element) with the kind R8 gave the merged collection serializers (callers pass 0, the list). */
class SerializerWrapper<E>(element: KSerializer<E>, kind: Int) : KSerializer<List<E>> by ListSerializer(element)

typealias CollectionSerializer<E> = SerializerWrapper<E>
