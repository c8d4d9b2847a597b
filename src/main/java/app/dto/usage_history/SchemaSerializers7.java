/*
 * Returns the serializer from RecordsResponse's companion object as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers7 {

    public final KSerializer serializer() {
        return RecordsResponse.Companion.serializer();
    }
}
