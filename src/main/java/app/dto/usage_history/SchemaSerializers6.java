package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers6 {

    public final a_2 serializer() {
        // Yields PartnerUsageHistoryResponseSerializer.INSTANCE; nothing new is allocated per
        // call.
        return PartnerUsageHistoryResponseSerializer.INSTANCE;
    }
}
