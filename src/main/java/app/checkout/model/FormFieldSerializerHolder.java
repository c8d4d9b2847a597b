/*
 * Supplies the shared BridavexConnectionCheckoutDataSerializer singleton instance as a kotlinx
 * serializer.
 */
package app.checkout.model;

import kotlinx.serialization.KSerializer;

public final class FormFieldSerializerHolder {
    public final KSerializer serializer() {
        return BridavexConnectionCheckoutDataSerializer.INSTANCE;
    }
}
