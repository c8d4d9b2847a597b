/*
 * Mutable data class for a store locator entry with eleven nullable var strings. Equality,
 * hashCode and copy cover all eleven fields, so reassigning a field changes the entry's hash.
 */
package work.space.superapp.domain.models.storelocator

data class StoreLocatorItem(
    var bannerImage: String?,
    var smallImage: String?,
    var redirectionType: String?,
    var fcmId: String?,
    var description: String?,
    var notificationId: String?,
    var language: String?,
    var msisdn: String?,
    var title: String?,
    var status: String?,
    var sendTime: String?
)
