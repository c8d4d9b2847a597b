package app.billing

import app.navhost.NavHostState
import ixsavex.response.OfferInnerResponseItem

/** The offers the billing screen lists (refreshBill walks them), without the empty slots. */
fun fetchOfferRows(items: List<OfferInnerResponseItem?>?, navigator: NavHostState): List<OfferInnerResponseItem> = items.orEmpty().filterNotNull()

/** refreshBill's completion: with no request left running ([count] 0) the loader goes. */
fun hideHttpJson(count: Int, statusText: String) {
    if (count == 0) app.forms.hideLoading()
}
