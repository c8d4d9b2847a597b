/*
 * Supplies the OverLayItemResponseSerializer singleton instance through serializer().
 */
package app.model.items;

import kotlinx.serialization.KSerializer;

public final class ItemDetailCompanion {
    public final KSerializer serializer() {
        return OverLayItemResponseSerializer.INSTANCE;
    }
}
