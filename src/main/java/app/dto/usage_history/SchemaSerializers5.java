/*
 * Returns the serializer from OffersResponse's companion object as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers5 {

    public final KSerializer serializer() {
        return OffersResponse.Companion.serializer();
    }
}
