/*
 * Hands out the shared WrappedResultResponseSerializer instance as an untyped KSerializer.
 */
package app.remote2;

import kotlinx.serialization.KSerializer;

public final class ChargeSerializers {

    public final KSerializer serializer() {
        return WrappedResultResponseSerializer.INSTANCE;
    }
}
