package app.model.tasks;

import app.serial.ValueCodec;

public final class TaskCompanion {

    /**
     * Returns the serializer
     */
    public final ValueCodec serializer() {
        // Returns the same shared serializer instance on every call.
        return FilterResponseSerializer.INSTANCE;
    }
}
