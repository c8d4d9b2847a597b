package helpers

/** Whether the soft keyboard (the IME inset) is showing. */
enum class KeyboardStatus { Opened, Closed }
