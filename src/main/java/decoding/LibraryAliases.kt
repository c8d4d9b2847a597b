package decoding

// kotlinx.serialization's Decoder and CompositeDecoder under the names the callers import (invented package).
typealias Decoder = kotlinx.serialization.encoding.Decoder
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
