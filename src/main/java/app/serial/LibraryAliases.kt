@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial

import kotlinx.serialization.SerializationException

// kotlinx.serialization under the names the callers import (app.serial = kotlinx.serialization; i_2 is an R8 name).

// @Serializable (f_2) stays at its real name in the callers: the serialization plugin does not see it through a typealias.

/** UnknownFieldException(index) (internal to the library): a decoder met an element index the class does not have. */
fun UnknownFieldException(index: Int): SerializationException = kotlinx.serialization.UnknownFieldException(index)
fun i_2(index: Int): SerializationException = kotlinx.serialization.UnknownFieldException(index)
