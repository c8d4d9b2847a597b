/*
 * Returns the OffersPromotionRequestSerializer INSTANCE, exposed only as a raw kotlinx
 * KSerializer.
 */
package app.schema;

import kotlinx.serialization.KSerializer;

public final class SchemaSerializerProvider {
    public final KSerializer serializer() {
        return OffersPromotionRequestSerializer.INSTANCE;
    }
}
