/*
 * Renders one preference entry as an indented name = value line, listing a byte array's elements
 * separated by commas.
 */
package app.state

/** Formats preference entries for display. */
object PreferenceEntryFormatter : (Map.Entry<PreferenceKey<*>, Any>) -> Any {
    override fun invoke(entry: Map.Entry<PreferenceKey<*>, Any>): Any =
        "  ${entry.key.name} = ${(entry.value as? ByteArray)?.joinToString(", ") ?: entry.value.toString()}"
}
