/*
 * Returns the TranslationsResponseSerializer INSTANCE as a raw kotlinx KSerializer on every call.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerProvider {
    public final KSerializer serializer() {
        return TranslationsResponseSerializer.INSTANCE;
    }
}
