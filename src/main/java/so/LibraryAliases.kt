package so

import kotlinx.serialization.SerializationException

// kotlinx.serialization under its R8 names (so = kotlinx.serialization).

typealias a_2<T> = kotlinx.serialization.KSerializer<T>
typealias f_2 = kotlinx.serialization.Serializable

/** UnknownFieldException(index) (internal to the library): a decoder met a field index the class does not have. */
fun i_2(index: Int): SerializationException = SerializationException("An unknown field for index $index")
