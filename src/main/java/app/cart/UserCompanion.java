/*
 * Supplies the AddOnDataSerializer singleton instance through its serializer() method.
 */
package app.cart;

import kotlinx.serialization.KSerializer;

public final class UserCompanion {

    public final KSerializer serializer() {
        return AddOnDataSerializer.INSTANCE;
    }
}
