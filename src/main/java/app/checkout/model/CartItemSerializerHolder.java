/*
 * Supplies the kotlinx serializer that the DeliveryOptionDataList companion provides.
 */
package app.checkout.model;

import kotlinx.serialization.KSerializer;

public final class CartItemSerializerHolder {
    public final KSerializer serializer() {
        return DeliveryOptionDataList.Companion.serializer();
    }
}
