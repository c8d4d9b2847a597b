package app.profile.model

/** Whether a linked number is pinned on the dashboard (isPinned "1") or not. */
enum class PinState { Pined, Unpinned }
