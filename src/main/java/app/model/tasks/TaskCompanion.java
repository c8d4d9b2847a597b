/*
 * Its serializer() delegates to FilterResponse.Companion rather than returning a stored
 * serializer.
 */
package app.model.tasks;

import kotlinx.serialization.KSerializer;

public final class TaskCompanion {

    /**
     * Returns the serializer
     */
    public final KSerializer serializer() {
        return FilterResponse.Companion.serializer();
    }
}
