/*
 * Returns the serializer from UsageHistoryDataResponse's companion as an untyped KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers2 {

    public final KSerializer serializer() {
        return UsageHistoryDataResponse.Companion.serializer();
    }
}
