package app.checkout4

import app.sync.CheckoutViewModel

/**
 * An action of the order's success screen, declared nowhere, written from its built caller: the first commit's
 * OrderSuccessContent (mode 1, the top bar) passes kind 2, its back, which leaves the success screen. Its other kinds
 * (0, 3, 4, 5: the interstitial callbacks of app/ixvivan/ShopClickHandler.kt) have no built caller.
 */
class PlaceOrderCallbackAction(private val viewModel: CheckoutViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.navigateBack()
    }
}
