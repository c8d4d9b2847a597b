/*
 * Its serializer() delegates to ProductData.Companion on every call instead of holding a
 * serializer itself.
 */
package app.cart;

import kotlinx.serialization.KSerializer;

public final class PaymentCompanion {

    /**
     * Returns the serializer
     */
    public final KSerializer serializer() {
        return ProductData.Companion.serializer();
    }
}
