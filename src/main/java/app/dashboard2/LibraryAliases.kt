package app.dashboard2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Json.decode as the repository calls it: kotlinx Json's decodeFromString. */
internal fun <T> Json.decode(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)
