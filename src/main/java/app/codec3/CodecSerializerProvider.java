/*
 * Returns the shared BalanceDetailsSerializer INSTANCE as a raw kotlinx KSerializer on every call.
 */
package app.codec3;

import kotlinx.serialization.KSerializer;

public final class CodecSerializerProvider {
    public final KSerializer serializer() {
        return BalanceDetailsSerializer.INSTANCE;
    }
}
