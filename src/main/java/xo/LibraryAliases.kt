package xo

/** The same Json under its invented name. */
typealias JsonCodec = kotlinx.serialization.json.Json
