/*
 * Supplies the shared PtclConnectionCheckOutSerializer singleton as a kotlinx serializer.
 */
package app.checkout.model;

import kotlinx.serialization.KSerializer;

public final class OrderSummarySerializerHolder {
    public final KSerializer serializer() {
        return PtclConnectionCheckOutSerializer.INSTANCE;
    }
}
