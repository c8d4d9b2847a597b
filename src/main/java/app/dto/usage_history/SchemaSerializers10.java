/*
 * Returns the serializer from BRIDAVEXUsageHistoryResponse's companion object as an untyped
 * KSerializer.
 */
package app.dto.usage_history;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializers10 {

    public final KSerializer serializer() {
        return BRIDAVEXUsageHistoryResponse.Companion.serializer();
    }
}
