package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers8 {

    public final a_2 serializer() {
        // Each call returns the static TotalCallsResponseSerializer INSTANCE field.
        return TotalCallsResponseSerializer.INSTANCE;
    }
}
