/*
 * Returns the shared RechargeOffersListResponseSerializer instance as a KSerializer.
 */
package app.serial.alpha;

import kotlinx.serialization.KSerializer;

public final class SerialAHolder {
    public final KSerializer serializer() {
        return RechargeOffersListResponseSerializer.INSTANCE;
    }
}
