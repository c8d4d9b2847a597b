package iteration

// kotlinx.serialization's SerialDescriptor under its R8 name g_2 (invented package).
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
