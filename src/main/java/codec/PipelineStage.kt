/*
 * Flow stage that converts each emitted value using the stored charset, type info and response
 * body, then forwards the converted result to the next collector.
 */
package codec

import content.ResponseBody
import deserialization.Deserializer
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset
import serialization.Serializer
import types.TypeInfo

// Mode 0 converts each value with a Serializer, any other mode with a Deserializer
class PipelineStage(
    val next: FlowCollector<Any?>,
    val charset: Charset,
    val config: TypeInfo,
    val context: ResponseBody,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the value is not a Serializer, so upstream must emit the kind
                // that matches the mode.
                val result = (value as Serializer).serialize(charset, config, context)
                next.emit(result)
            }
            else -> {
                val result = (value as Deserializer).deserialize(charset, config, context)
                next.emit(result)
            }
        }
    }
}
