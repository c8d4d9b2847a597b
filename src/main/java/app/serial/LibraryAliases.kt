package app.serial

/** kotlinx.serialization's KSerializer under the name the callers import. */
typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
