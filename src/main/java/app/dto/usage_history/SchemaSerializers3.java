/*
 * Returns the serializer from BillResponse's companion object as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers3 {

    public final KSerializer serializer() {
        return BillResponse.Companion.serializer();
    }
}
