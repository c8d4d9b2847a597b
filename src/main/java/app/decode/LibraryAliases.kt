package app.decode

// kotlinx.serialization's CompositeDecoder under the name the callers import (invented package).
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
