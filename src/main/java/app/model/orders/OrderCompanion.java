/*
 * Its serializer() returns the ManageFavouriteListItemResponseSerializer singleton, the same
 * object each call.
 */
package app.model.orders;

import kotlinx.serialization.KSerializer;

public final class OrderCompanion {

    /**
     * Returns the serializer
     */
    public final KSerializer serializer() {
        return ManageFavouriteListItemResponseSerializer.INSTANCE;
    }

}
