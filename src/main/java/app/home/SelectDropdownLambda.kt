/*
 * Fills the view model's city data from a cities response when shouldLoad is true; otherwise it
 * does nothing.
 */
package app.home

import app.base.second.ThirdBaseNode
import app.payment.response.wallet.WalletCitiesResponse
import payment.response.upaisa.CityItemEntityResponse

class SelectDropdownLambda(
    private val shouldLoad: Boolean,
    private val viewModel: WalletAccountViewModel,
    private val connectionArgs: ThirdBaseNode?
) {
    operator fun invoke() {
        var items: List<CityItemEntityResponse>
        if (shouldLoad) {
            // A non-null argument of another type throws here; null yields an empty list.
            val args = connectionArgs as WalletCitiesResponse?
            items = args?.areaDetails ?: ArrayList()
            viewModel.transactionItems = items
            val names = ArrayList<String>()
            // Entries without an areaName stay in transactionItems but are left out of cityNames.
            for (item in items) {
                val n = item.areaName
                if (n != null) {
                    names.add(n)
                }
            }
            viewModel.cityNames = names
            if (names.isNotEmpty()) {
                viewModel.setProvinceValue(
                    viewModel.localizer.get("SHOP_CONNECTION_SCREEN_lbl_select_dropdown")
                )
            }
            if (viewModel.transactionItems.isNotEmpty()) {
                // The first entry's selectedValue becomes the reference number, or an empty string
                // if it is null.
                viewModel.referenceNumber = viewModel.transactionItems[0].selectedValue ?: ""
            }
        }
    }
}
