package app.shop.connection

import accounts.BuySimRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/**
 * The SIM number search's request model (ShopRepo.buySim's BuySimRequest; no domain model of it is in any file), built
 * from the screen's filter (BuySimSelectedData's api* values and the typed digits).
 */
data class BuySimModel(
    val choice: String,
    val option: String,
    val minCharges: String,
    val maxCharges: String,
    val pageNumber: String,
    val category: String,
) : BaseRequestModel() {
    override fun toRequestModel(): BuySimRequest =
        BuySimRequest(choice, option, minCharges, maxCharges, pageNumber, category)
}
