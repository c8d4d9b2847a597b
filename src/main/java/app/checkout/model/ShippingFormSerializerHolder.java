/*
 * Supplies the shared SimPackagesSerializer singleton as a kotlinx serializer.
 */
package app.checkout.model;

import kotlinx.serialization.KSerializer;

public final class ShippingFormSerializerHolder {
    public final KSerializer serializer() {
        return SimPackagesSerializer.INSTANCE;
    }
}
