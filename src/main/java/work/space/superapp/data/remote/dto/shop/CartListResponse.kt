/*
 * Wraps the shop cart's nullable product list as a BaseCartList.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shared.BaseCartList

@Serializable
data class CartListResponse(@SerialName("list") override val list: List<CartProductResponse>?) : BaseCartList() {
    /**
     * Returns this same instance, not a converted copy.
     */
    override fun toResponse() = this
}
