package uo

/** kotlinx.serialization.descriptors under its R8 name (g_2 = SerialDescriptor). */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
