/*
 * Returns the serializer from TotalCallsResponse's companion object as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers8 {

    public final KSerializer serializer() {
        return TotalCallsResponse.Companion.serializer();
    }
}
