/*
 * Returns the serializer from BillDetailResponse's companion as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers {

    public final KSerializer serializer() {
        return BillDetailResponse.Companion.serializer();
    }
}
