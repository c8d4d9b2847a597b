package app.ui.loading

/** Step shown by the three-segment progress bars. */
enum class DotState {
    One, Two, Three;

    /** The step names the flows' screens use: the add-number step first, the OTP step second. */
    companion object {
        val ADD get() = One
        val OTP get() = Two
    }
}

/** Step shown by the two-segment progress bar. */
enum class DotPair {
    One, Two;

    companion object {
        val FIRST get() = One
    }
}
