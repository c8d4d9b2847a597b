package app.remote2;

import app.serial.a_2;

public final class BillSerializers {
    public final a_2 serializer() {
        // Always returns HeadersSerializer.INSTANCE; nothing is created on each call.
        return HeadersSerializer.INSTANCE;
    }
}
