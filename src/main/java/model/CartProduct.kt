package model

import work.space.superapp.data.remote.dto.shop.CartAddOnResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CartProductResponse: the fields it overrides. */
abstract class CartProduct : BaseEntity() {
    abstract val productId: String?
    abstract val productName: String?
    abstract val productPrice: String?
    abstract val totalAmount: String?
    abstract val addonItems: List<CartAddOnResponse>?
    abstract val cartId: String?
    abstract val deliveryCharges: String?
    abstract val deliveryType: String?
    abstract val category: String?
    abstract val installationCharges: String?
    abstract val billingType: String?
    abstract val categoryLabel: String?
    abstract val latitude: String?
    abstract val longitude: String?
    abstract val address: String?
    abstract val ecareNameEn: String?
    abstract val ecareNameUr: String?
    abstract val deviceCompany: String?
    abstract val deviceModal: String?
}
