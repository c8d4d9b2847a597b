/*
 * Picks a localized title from the useCase of the current account entry. It then opens
 * WebViewScreen with that title, template 2 and an HtmlCallback of kind 1.
 */
package app.recharge2

import app.screens3.WebViewScreen
import unnamed.ScreenArgumentMapper

class TitleLoader(private val viewModel: RechargeViewModel) {
    suspend fun load() {
        val tupleObj = viewModel.account().getCurrent()
        // A null entry or a useCase not listed here gives an empty title.
        val s = when (tupleObj?.useCase) {
            "recharge" -> viewModel.strings().getString("RECHARGE_SCREEN_title_recharge")
            "paybill" -> viewModel.strings().getString("PAY_BILL_SCREEN_lbl_pay_bill")
            "addNewCard" -> viewModel.strings().getString("SAVE_PAYMENT_METHODS_SCREEN_lbl_mark_primary")
            "subscribeOffer" -> viewModel.strings().getString("COMMON_SCREEN_btn_subscribe")
            else -> ""
        }
        WebViewScreen.instance.route.navigate(ScreenArgumentMapper(title = s, templateId = 2), HtmlCallback(viewModel, 1))
    }
}
