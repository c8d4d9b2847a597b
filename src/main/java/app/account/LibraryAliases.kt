package app.account

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.registry.InstanceRegistry

/** Json's decodeFromString/encodeToString under the names and argument order the callers use. */
internal fun <T> Json.decode(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)

internal fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

/** Koin's instance registry and loadModules under the names AccountManager uses. */
@OptIn(KoinInternalApi::class)
internal val Koin.registry: InstanceRegistry get() = instanceRegistry

internal fun Koin.invalidate(modules: List<Module>, allowOverride: Boolean) = loadModules(modules, allowOverride)
