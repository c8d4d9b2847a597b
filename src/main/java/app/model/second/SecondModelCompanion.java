/*
 * Supplies the KSerializer for the FNF listing response model.
 */
package app.model.second;

import kotlinx.serialization.KSerializer;

public final class SecondModelCompanion {
    public final KSerializer serializer() {
        return FNFListingResponseSerializer.INSTANCE;
    }
}
