package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers5 {

    public final a_2 serializer() {
        // Returns the static INSTANCE field; no serializer is built here.
        return OffersResponseSerializer.INSTANCE;
    }
}
