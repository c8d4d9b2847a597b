/*
 * Hands out the shared WrappedResponseErrorSerializer instance as an untyped KSerializer.
 */
package app.remote2;

import kotlinx.serialization.KSerializer;

public final class PlanTypeSerializers {
    public final KSerializer serializer() {
        return WrappedResponseErrorSerializer.INSTANCE;
    }

}
