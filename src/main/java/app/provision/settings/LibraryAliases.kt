package app.provision.settings

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** Json.decode / Json.encode as the provisioning request classes call them: kotlinx Json's decodeFromString / encodeToString. */
internal fun <T> Json.decode(jsonString: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, jsonString)

internal fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
