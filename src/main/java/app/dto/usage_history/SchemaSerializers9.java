package app.dto.usage_history;

import app.serial.a_2;

public final class SchemaSerializers9 {

    public final a_2 serializer() {
        // Returns TotalDetailsResponseSerializer.INSTANCE; no allocation happens in this method.
        return TotalDetailsResponseSerializer.INSTANCE;
    }
}
