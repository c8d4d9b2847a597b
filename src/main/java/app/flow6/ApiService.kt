package app.flow6

import app.checkout.model.DeliveryOptionDataList
import app.di.lazyInject
import app.json.JsonConverter
import app.json.encode
import app.remote2.AppSession
import app.remote2.PreferenceStore

/**
 * The shop's order service that the shop and offer view models inject (CheckoutViewModel holds it as
 * its order repository). CheckoutViewModel restores and saves its forms through its preferences and
 * JSON converter.
 */
class ApiService {
    val preferences: PreferenceStore by lazyInject(PreferenceStore::class.java)
    val jsonConverter: JsonConverter by lazyInject(JsonConverter::class.java)

    /** Stores the delivery options under the key CheckoutViewModel restores them from. */
    fun saveDeliveryData(data: DeliveryOptionDataList) {
        preferences.putString(
            "deliveryData" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn,
            jsonConverter.encode(DeliveryOptionDataList.serializer(), data)
        )
    }
}
