package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers {

    public final a_2 serializer() {
        // Returns the static BillDetailResponseSerializer instance; nothing is allocated per call.
        return BillDetailResponseSerializer.INSTANCE;
    }
}
