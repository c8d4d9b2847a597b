package xo

/** kotlinx.serialization's Json under its R8 name (xo = kotlinx.serialization.json). */
typealias d_2 = kotlinx.serialization.json.Json

/** The same Json under its invented name. */
typealias JsonCodec = kotlinx.serialization.json.Json
