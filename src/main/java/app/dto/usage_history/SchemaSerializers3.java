package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers3 {

    public final a_2 serializer() {
        // Returns BillResponseSerializer.INSTANCE directly; this method creates no objects.
        return BillResponseSerializer.INSTANCE;
    }
}
