package app.ads

/** The number between a prefix and a suffix, as "$prefix$value$suffix". */
fun formatLabel(prefix: String, suffix: String, value: Long): String = prefix + value + suffix
