/*
 * Its serializer() returns the FullScreenOverlayResponseSerializer singleton, the same object each
 * call.
 */
package app.model.items;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {

    /**
     * Returns the serializer
     */
    public final KSerializer serializer() {
        return FullScreenOverlayResponseSerializer.INSTANCE;
    }
}
