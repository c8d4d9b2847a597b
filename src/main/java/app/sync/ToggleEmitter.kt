package app.sync

/**
 * Emits `true` on [CheckoutViewModel.orderEventChannel].
 */
internal suspend fun toggleEmitter(owner: CheckoutViewModel) {
    // The value is always true whatever the owner's state, and emit may suspend the caller.
    owner.orderEventChannel.emit(true)
}
