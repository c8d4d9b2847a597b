package app.sync

/** Events a screen sends to CheckoutViewModel.onEvent. */
enum class ScreenEvent {
    INITIAL_LOAD
}
