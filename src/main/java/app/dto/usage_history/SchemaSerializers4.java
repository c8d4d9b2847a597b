package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers4 {

    public final a_2 serializer() {
        // Hands back the static DetailsResponseSerializer instance on every call.
        return DetailsResponseSerializer.INSTANCE;
    }
}
