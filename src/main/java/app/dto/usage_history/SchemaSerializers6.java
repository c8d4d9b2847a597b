/*
 * Returns the serializer from PTCLUsageHistoryResponse's companion as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers6 {

    public final KSerializer serializer() {
        return PTCLUsageHistoryResponse.Companion.serializer();
    }
}
