package dalmera.response

data class SelectedItem(
    @JvmField val value: String,
    @JvmField val index: Int,
)
