package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers2 {

    public final a_2 serializer() {
        // Each call yields the static INSTANCE field, not a fresh serializer.
        return UsageHistoryDataResponseSerializer.INSTANCE;
    }
}
