package app.schema;

import app.serial.ValueCodec;

public final class SchemaSerializerProvider {
    /**
     * Every call returns the OffersPromotionRequestSerializer INSTANCE field instead of building a
     * new codec.
     */
    public final ValueCodec serializer() {
        return OffersPromotionRequestSerializer.INSTANCE;
    }
}
