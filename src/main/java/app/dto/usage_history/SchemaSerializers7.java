package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers7 {

    public final a_2 serializer() {
        // Returns the static RecordsResponseSerializer instance rather than constructing one.
        return RecordsResponseSerializer.INSTANCE;
    }
}
