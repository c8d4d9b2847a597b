package app.language

/** The checkout main screen's label lookup (no file declares it; written from its calls): [source], else [default]. */
object LocalizedResources {
    fun orDefault(source: String?, default: String): String = if (source.isNullOrEmpty()) default else source
}
