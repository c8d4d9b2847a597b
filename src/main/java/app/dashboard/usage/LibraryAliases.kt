package app.dashboard.usage

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** Json.decode / Json.encode as the dashboard's request classes call them: kotlinx Json's decodeFromString / encodeToString. */
internal fun <T> Json.decode(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)

internal fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

/** The reified forms SuperOverviewLoader calls: the serializer is the type's own. */
internal inline fun <reified T> Json.decode(string: String): T = decodeFromString(string)

internal inline fun <reified T> Json.encode(value: T): String = encodeToString(value)
