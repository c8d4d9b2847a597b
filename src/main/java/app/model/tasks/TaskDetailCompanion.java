package app.model.tasks;

import app.serial.ValueCodec;

public final class TaskDetailCompanion {
    /**
     * Returns the serializer
     */
    public final ValueCodec serializer() {
        // Returns the same shared serializer instance on every call.
        return UsageHistoryFiltersResponseSerializer.INSTANCE;
    }
}
