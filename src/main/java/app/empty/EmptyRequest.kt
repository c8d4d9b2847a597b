package app.empty

import kotlinx.serialization.Serializable

/** A request without fields, {} on the wire. */
@Serializable(with = EmptyRequestSerializer::class)
class EmptyRequest
