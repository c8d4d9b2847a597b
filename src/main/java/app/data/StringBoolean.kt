package app.data

/** One feedback option: its text and whether the user ticked it. */
data class StringBoolean(
    val label: String,
    val checked: Boolean,
)
