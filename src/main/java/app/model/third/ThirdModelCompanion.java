/*
 * Supplies the KSerializer for the open wallet account request.
 */
package app.model.third;

import kotlinx.serialization.KSerializer;

public final class ThirdModelCompanion {
    public final KSerializer serializer() {
        return OpenWalletAccountRequestSerializer.INSTANCE;
    }
}
