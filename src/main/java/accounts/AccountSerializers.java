/*
 * Hands out the shared BuySimRequestSerializer instance as an untyped KSerializer.
 */
package accounts;

import kotlinx.serialization.KSerializer;

public final class AccountSerializers {

    public final KSerializer serializer() {
        return BuySimRequestSerializer.INSTANCE;
    }
}
