/*
 * Abstract shop item whose image, price and title are all nullable strings.
 */
package work.space.superapp.domain.models.shop.response

abstract class ShopItemListEntity {
    abstract val image: String?
    abstract val price: String?
    abstract val title: String?
}
