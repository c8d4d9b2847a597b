package unnamed

/**
 * Declared in no file; written from its callers app.pagination.CreditLimitColumnContent (kinds 2 and 3: the decrease
 * and increase buttons) and ProvisioningItemContent (kind 1: the amount button): reports value, value - 1 or
 * value + 1 to callback.
 */
class IntCallbackAction(
    @JvmField val value: Int,
    @JvmField val kind: Int,
    @JvmField val callback: (Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            2 -> callback(value - 1)
            3 -> callback(value + 1)
            else -> callback(value)
        }
    }
}
