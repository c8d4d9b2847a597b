package app.refresh

/** Publishes the list to the list flow unless it is null, using a CAS loop. */
internal fun List<*>?.publishList(actions: FavoritesActions) {
    val list = this ?: return
    val flow = actions.listFlow
    // Retries until the swap succeeds, so the new list always replaces the old one.
    while (true) { val current = flow.value; if (flow.compareAndSet(current, list)) break }
}
