package app.account.ui

import app.sync.CheckoutViewModel

/**
 * Runs when StateActionHandler's cart job ends (kind 3: a cart applied, 4: a cart updated), declared nowhere
 * else: the cart's request is over, so the checkout's loading state is cleared.
 */
class CompletionCallback(private val owner: CheckoutViewModel, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = owner.setLoading(false)
}
