package app.sync

/**
 * Emits `true` on [CheckoutViewModel.eventsState].
 */
internal suspend fun toggleEmitter(owner: CheckoutViewModel) {
    // The value is always true whatever the owner's state, and emit may suspend the caller.
    owner.eventsState.emit(true)
}
