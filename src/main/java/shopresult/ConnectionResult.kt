package shopresult

import dto.shop.bridavex_connection.BuySimItemResponse

/**
 * The SIM number search's answer (another version's ShopViewModel.connectionResult, declared in no file): the numbers of
 * the page asked for (BuySimResponse.items), the count of pages (numberOfPages) and the answer's message when it failed.
 */
data class ConnectionResult(
    val numbers: List<BuySimItemResponse> = emptyList(),
    val pages: Int = 0,
    val error: String? = null,
)

/** The shop cart the number screen's bar counts (ShopViewModel.categories there; this version's cart answer). */
typealias CategoryResult = shop.dto.CartListResponse
