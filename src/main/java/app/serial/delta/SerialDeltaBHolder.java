/*
 * Returns the shared SerialDeltaBSerializer instance as a KSerializer.
 */
package app.serial.delta;

import kotlinx.serialization.KSerializer;

public final class SerialDeltaBHolder {
    public final KSerializer serializer() {
        return SerialDeltaBSerializer.INSTANCE;
    }
}
