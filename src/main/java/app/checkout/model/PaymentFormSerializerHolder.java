/*
 * Supplies the kotlinx serializer provided by the DeliveryOptionData companion object.
 */
package app.checkout.model;

import kotlinx.serialization.KSerializer;

public final class PaymentFormSerializerHolder {
    public final KSerializer serializer() {
        return DeliveryOptionData.Companion.serializer();
    }
}
