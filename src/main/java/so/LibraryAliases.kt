@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package so

import kotlinx.serialization.SerializationException

// kotlinx.serialization under its R8 names (so = kotlinx.serialization).

// @Serializable (f_2) stays at its real name in the callers: the serialization plugin does not see it through a typealias.

/** UnknownFieldException(index) (internal to the library): a decoder met a field index the class does not have. */
fun i_2(index: Int): SerializationException = kotlinx.serialization.UnknownFieldException(index)
