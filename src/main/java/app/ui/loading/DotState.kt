package app.ui.loading

/** Step shown by the three-segment progress bars. */
enum class DotState { One, Two, Three }

/** Step shown by the two-segment progress bar. */
enum class DotPair { One, Two }
