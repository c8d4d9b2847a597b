package dalmera.response

data class SelectedItem(
    @JvmField val value: String,
    @JvmField val index: Int,
) {
    // The name the tax certificate pickers (app/dalmera/ui/FiscalYearPickers.kt) read the picked text under.
    val label: String get() = value
}
