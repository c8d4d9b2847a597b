package app.remote2;

import app.serial.a_2;

public final class ChargeSerializers {

    public final a_2 serializer() {
        // Hands back the static instance rather than allocating a new one.
        return WrappedResultResponseSerializer.INSTANCE;
    }
}
