/*
 * Returns the shared RechargeOffersResponseSerializer instance as a KSerializer.
 */
package app.serial.alpha;

import kotlinx.serialization.KSerializer;

public final class SerialBHolder {
    public final KSerializer serializer() {
        return RechargeOffersResponseSerializer.INSTANCE;
    }
}
