/*
 * Its serializer() delegates to UsageHistoryFiltersResponse.Companion rather than returning a
 * stored serializer.
 */
package app.model.tasks;

import kotlinx.serialization.KSerializer;

public final class TaskDetailCompanion {
    /**
     * Returns the serializer
     */
    public final KSerializer serializer() {
        return UsageHistoryFiltersResponse.Companion.serializer();
    }
}
