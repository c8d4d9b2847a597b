package iteration

// kotlinx.serialization's SerialDescriptor under the names callers import (invented package; g_2 its R8 name).
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
