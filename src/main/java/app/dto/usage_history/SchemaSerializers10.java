package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers10 {

    public final a_2 serializer() {
        // Hands back the static OperatorUsageHistoryResponseSerializer instance on each call.
        return OperatorUsageHistoryResponseSerializer.INSTANCE;
    }
}
