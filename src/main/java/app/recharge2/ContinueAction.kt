package app.recharge2

import app.screens2.ComposeScreens

/** Runs once a guest has logged in from the recharge screen: [kind] 0 goes on with the card payment. */
class ContinueAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        ComposeScreens.lazyInject(RechargeViewModel::class.java).value.fetchCardDetails()
    }
}
