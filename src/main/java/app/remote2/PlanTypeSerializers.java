package app.remote2;

import app.serial.a_2;

public final class PlanTypeSerializers {
    public final a_2 serializer() {
        // Returns the static WrappedResponseErrorSerializer instance; no serializer is built per
        // call.
        return WrappedResponseErrorSerializer.INSTANCE;
    }

}
