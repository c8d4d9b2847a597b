/*
 * Returns the shared RemainingUsageBridavexResponseSerializer instance as a KSerializer.
 */
package app.serial.beta;

import kotlinx.serialization.KSerializer;

public final class SerialBetaHolder {
    public final KSerializer serializer() {
        return RemainingUsageBridavexResponseSerializer.INSTANCE;
    }
}
