package encoding

/** kotlinx.serialization's Encoder under the name the callers import (invented package). */
typealias Encoder = kotlinx.serialization.encoding.Encoder
