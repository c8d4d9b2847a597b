/*
 * Returns the serializer from DetailsResponse's companion object as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers4 {

    public final KSerializer serializer() {
        return DetailsResponse.Companion.serializer();
    }
}
