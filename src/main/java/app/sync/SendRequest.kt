/*
 * Passes the key to submit on the owner's analyticsLazy value.
 */
package app.sync

internal class SendRequest(
    private val owner: CheckoutViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        owner.analyticsLazy.value.submit(key)
    }
}
