package l60

import app.sync.CheckoutViewModel

/**
 * R8's class `a_2` (written from its built caller, the first commit's NextButtonSection on the order's success screen,
 * kind 13): its Next opens my orders, where the placed order is listed and tracked, as the success screen's other
 * actions do (app/ixvivan/ShopClickHandler.kt: loadTrackScreen). Kinds 3 and 4 are the suitable-device result's top
 * bar (SuitableDeviceResultPage): back, and the cart icon, which opens the cart as the shop bars' does; kind 0
 * (AppUtils.ShopSearchResultsScreen) has no built caller.
 */
class a_2(private val viewModel: CheckoutViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> viewModel.navigateBack()
            4 -> viewModel.navigateTo(app.shop.cartRoute.path)
            else -> viewModel.openMyOrders()
        }
    }
}
