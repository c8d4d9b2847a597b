package app.model2;

import app.serial.ValueCodec;

public final class ModelSerializerProvider {
    /**
     * Every call returns the TranslationsResponseSerializer INSTANCE field instead of building a
     * new codec.
     */
    public final ValueCodec serializer() {
        return TranslationsResponseSerializer.INSTANCE;
    }
}
