/*
 * Returns the serializer from TotalDetailsResponse's companion object as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers9 {

    public final KSerializer serializer() {
        return TotalDetailsResponse.Companion.serializer();
    }
}
