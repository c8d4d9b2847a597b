package l60

import app.sync.CheckoutViewModel

/**
 * R8's class `a_2` (written from its built caller, the first commit's NextButtonSection on the order's success screen,
 * kind 13): its Next opens my orders, where the placed order is listed and tracked, as the success screen's other
 * actions do (app/ixvivan/ShopClickHandler.kt: loadTrackScreen). Its other kinds (0, 3, 4 in app/config2/AppUtils.kt)
 * have no built caller.
 */
class a_2(private val viewModel: CheckoutViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.openMyOrders()
    }
}
