/*
 * Supplies the PtclConnectionCheckoutRequestSerializer singleton instance through serializer().
 */
package app.cart;

import kotlinx.serialization.KSerializer;

public final class RefundCompanion {

    public final KSerializer serializer() {
        return PtclConnectionCheckoutRequestSerializer.INSTANCE;
    }
}
