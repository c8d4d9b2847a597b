/*
 * Returns the CumulativeUsageResponseSerializer INSTANCE, typed only as a raw kotlinx KSerializer.
 */
package app.codec3;

import kotlinx.serialization.KSerializer;

public final class DescriptorSerializerProvider {
    public final KSerializer serializer() {
        return CumulativeUsageResponseSerializer.INSTANCE;
    }
}
