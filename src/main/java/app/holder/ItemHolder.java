/*
 * Exposes a public, initially empty ArrayList named items to callers.
 */
package app.holder;

import java.util.ArrayList;

import app.source.ItemSource;

public final class ItemHolder {
    public final ArrayList items = new ArrayList();

    public ItemHolder(ItemSource source) {
    }
}
